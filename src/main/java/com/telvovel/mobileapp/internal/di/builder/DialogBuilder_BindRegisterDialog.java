/*
 * Makes RegisterDialog injectable. A @PerActivity subcomponent over RegisterModule injects it, and
 * its factory is bound into the injector map under RegisterDialog.class.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.authorization.register.di.RegisterModule;
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialog;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DialogBuilder_BindRegisterDialog.RegisterDialogSubcomponent.class})
public abstract class DialogBuilder_BindRegisterDialog {
    private DialogBuilder_BindRegisterDialog() {
    }

    // Keyed by RegisterDialog.class alone, so RegisterDialogKt is not served by this entry and
    // relies on its own.
    @Binds
    @IntoMap
    @ClassKey(RegisterDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterDialogSubcomponent.Factory factory);

    // A fresh subcomponent is built for each injection, so scoped bindings in RegisterModule do
    // not carry over between two dialogs.
    @Subcomponent(modules = {RegisterModule.class})
    @PerActivity
    public interface RegisterDialogSubcomponent extends AndroidInjector<RegisterDialog> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RegisterDialog> {
        }
    }

}
