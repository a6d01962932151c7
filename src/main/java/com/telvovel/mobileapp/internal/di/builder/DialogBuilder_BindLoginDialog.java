/*
 * Makes LoginDialog injectable by declaring a @PerActivity subcomponent over LoginDialogModule and
 * binding that subcomponent's factory into the injector map under LoginDialog.class.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.authorization.login.di.LoginDialogModule;
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialog;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DialogBuilder_BindLoginDialog.LoginDialogSubcomponent.class})
public abstract class DialogBuilder_BindLoginDialog {
    private DialogBuilder_BindLoginDialog() {
    }

    // Only instances whose runtime class is exactly LoginDialog use this factory; LoginDialogKt
    // has its own entry.
    @Binds
    @IntoMap
    @ClassKey(LoginDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginDialogSubcomponent.Factory factory);

    // A new subcomponent is created for each injection, so @PerActivity bindings in
    // LoginDialogModule are shared only within one injection.
    @Subcomponent(modules = {LoginDialogModule.class})
    @PerActivity
    public interface LoginDialogSubcomponent extends AndroidInjector<LoginDialog> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<LoginDialog> {
        }
    }

}
