/*
 * Registers OneButtonInformationDialog for injection through a subcomponent over
 * OneButtonInformationDialogModule. The class takes its name from the bindOrderCompletedDialog
 * method in DialogBuilder, not from the dialog type.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.account.order.history.details.di.OneButtonInformationDialogModule;
import com.telvovel.mobileapp.account.order.history.details.dialog.OneButtonInformationDialog;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents and modules values are given as single classes rather than arrays, which Java
 * annotation syntax treats the same way.
 */
@Module(subcomponents = DialogBuilder_BindOrderCompletedDialog.OneButtonInformationDialogSubcomponent.class)
public abstract class DialogBuilder_BindOrderCompletedDialog {

    private DialogBuilder_BindOrderCompletedDialog() {
    }

    /**
     * The key is OneButtonInformationDialog.class, so that type is what gets injected, whatever
     * this class is named.
     */
    @Binds
    @IntoMap
    @ClassKey(OneButtonInformationDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OneButtonInformationDialogSubcomponent.Factory factory);

    @Subcomponent(modules = OneButtonInformationDialogModule.class)
    @PerActivity
    public interface OneButtonInformationDialogSubcomponent extends AndroidInjector<OneButtonInformationDialog> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<OneButtonInformationDialog> {
        }
    }
}
