/*
 * Wires LoginDialogKt the same way with LoginDialogModuleKt. A subcomponent injects the dialog,
 * and its factory is bound into the class-keyed injector map.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.authorization.login.di.LoginDialogModuleKt;
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialogKt;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DialogBuilder_BindLoginDialogKt.LoginDialogKtSubcomponent.class})
public abstract class DialogBuilder_BindLoginDialogKt {
    private DialogBuilder_BindLoginDialogKt() {
    }

    // @Binds adds no code of its own; it exposes the subcomponent's Factory as the map value for
    // LoginDialogKt.class.
    @Binds
    @IntoMap
    @ClassKey(LoginDialogKt.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginDialogKtSubcomponent.Factory factory);

    @Subcomponent(modules = {LoginDialogModuleKt.class})
    @PerActivity
    public interface LoginDialogKtSubcomponent extends AndroidInjector<LoginDialogKt> {

        // Calling create(instance) on this factory yields the subcomponent, and that
        // subcomponent's inject(instance) fills the dialog's fields.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LoginDialogKt> {
        }
    }

}
