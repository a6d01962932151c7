/*
 * Registers the injector for ResetPasswordDialog with dagger.android. The factory of a
 * subcomponent that installs ResetPasswordModule is added to the injector map under the dialog's
 * class, so a dispatching injector can locate it and fill the dialog's fields.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.authorization.login.di.ResetPasswordModule;
import com.telvovel.mobileapp.authorization.login.dialog.ResetPasswordDialog;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DialogBuilder_BindResetPasswordDialog.ResetPasswordDialogSubcomponent.class)
public abstract class DialogBuilder_BindResetPasswordDialog {
    private DialogBuilder_BindResetPasswordDialog() {
    }

    /**
     * Keyed by the exact class, so only an object whose runtime class is ResetPasswordDialog finds
     * this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ResetPasswordDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResetPasswordDialogSubcomponent.Factory builder);

    @PerActivity
    @Subcomponent(modules = ResetPasswordModule.class)
    public interface ResetPasswordDialogSubcomponent extends AndroidInjector<ResetPasswordDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResetPasswordDialog> {
        }
    }
}
