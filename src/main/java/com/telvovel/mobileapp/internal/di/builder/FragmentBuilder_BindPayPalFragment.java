/*
 * Registers the injector for PayPalFragment. The factory of a subcomponent that installs
 * PayPayModule is bound into the dagger.android injector map under the fragment's class, where a
 * dispatching injector finds it.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.checkout.di.PayPayModule;
import com.telvovel.mobileapp.checkout.fragment.PayPalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_BindPayPalFragment.PayPalFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindPayPalFragment {
    private FragmentBuilder_BindPayPalFragment() {
    }

    /**
     * Matching is by exact runtime class, so only a PayPalFragment instance uses this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PayPalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayPalFragmentSubcomponent.Factory builder);

    /**
     * Unscoped, so a scoped binding in PayPayModule would fail the build.
     */
    @Subcomponent(modules = PayPayModule.class)
    public interface PayPalFragmentSubcomponent extends AndroidInjector<PayPalFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayPalFragment> {
        }
    }
}
