/*
 * Makes NewPasswordDialog injectable. A @PerActivity subcomponent over NewPasswordModule injects
 * it, and its factory is bound into the injector map keyed by NewPasswordDialog.class.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.authorization.login.di.NewPasswordModule;
import com.telvovel.mobileapp.authorization.login.dialog.NewPasswordDialog;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DialogBuilder_BindNewPasswordDialog.NewPasswordDialogSubcomponent.class})
public abstract class DialogBuilder_BindNewPasswordDialog {
    // The private constructor blocks instances, since only the annotations are read.
    private DialogBuilder_BindNewPasswordDialog() {
    }

    // If this entry is removed, injecting a NewPasswordDialog fails at run time because no factory
    // is found for it.
    @Binds
    @IntoMap
    @ClassKey(NewPasswordDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPasswordDialogSubcomponent.Factory factory);

    // NewPasswordModule is installed only here, so its bindings reach NewPasswordDialog and no
    // other dialog.
    @Subcomponent(modules = {NewPasswordModule.class})
    @PerActivity
    public interface NewPasswordDialogSubcomponent extends AndroidInjector<NewPasswordDialog> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<NewPasswordDialog> {
        }
    }

}
