/*
 * Registers the injector for RegisterDialogKt with dagger.android. The factory of a subcomponent
 * built from RegisterModuleKt goes into the injector map keyed by the dialog's class, so a
 * dispatching injector can find it and inject the dialog's fields.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.authorization.register.di.RegisterModuleKt;
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialogKt;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogBuilder_BindRegisterDialogKt.RegisterDialogKtSubcomponent.class)
public abstract class DialogBuilder_BindRegisterDialogKt {
    private DialogBuilder_BindRegisterDialogKt() {
    }

    /**
     * Lookup uses the object's runtime class, so only a RegisterDialogKt instance gets this
     * factory.
     */
    @Binds
    @IntoMap
    @ClassKey(RegisterDialogKt.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterDialogKtSubcomponent.Factory builder);

    @PerActivity
    @Subcomponent(modules = RegisterModuleKt.class)
    public interface RegisterDialogKtSubcomponent extends AndroidInjector<RegisterDialogKt> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RegisterDialogKt> {
        }
    }
}
