/*
 * Makes ContactUsHelpDialogFragmentKt injectable. A subcomponent built from
 * ContactUsHelpDialogModuleKt injects it, and that subcomponent's factory is bound into the
 * class-keyed map of injector factories.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.feedback.di.ContactUsHelpDialogModuleKt;
import com.telvovel.mobileapp.feedback.fragment.ContactUsHelpDialogFragmentKt;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DialogBuilder_BindContactUsHelpDialogFragmentKt.ContactUsHelpDialogFragmentKtSubcomponent.class})
public abstract class DialogBuilder_BindContactUsHelpDialogFragmentKt {
    // The private constructor means the class is never instantiated; it only carries Dagger
    // declarations.
    private DialogBuilder_BindContactUsHelpDialogFragmentKt() {
    }

    // Puts the factory into the map under the exact class, which is how the dispatching injector
    // finds it. A second entry with the same key fails the build.
    @Binds
    @IntoMap
    @ClassKey(ContactUsHelpDialogFragmentKt.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactUsHelpDialogFragmentKtSubcomponent.Factory factory);

    @Subcomponent(modules = {ContactUsHelpDialogModuleKt.class})
    @PerActivity
    public interface ContactUsHelpDialogFragmentKtSubcomponent extends AndroidInjector<ContactUsHelpDialogFragmentKt> {

        // This Factory is package-private. Dagger supplies its implementation, so only this
        // package needs to name it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactUsHelpDialogFragmentKt> {
        }
    }

}
