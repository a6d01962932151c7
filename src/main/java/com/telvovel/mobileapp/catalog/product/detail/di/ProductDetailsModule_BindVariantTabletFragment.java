/*
 * Dagger module that registers an injector for VariantTabletFragment. It declares a subcomponent
 * for that fragment and places the subcomponent's factory into a map keyed by the fragment class.
 * dagger.android looks up this map when a VariantTabletFragment asks to be injected.
 */
package com.telvovel.mobileapp.catalog.product.detail.di;

import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantTabletFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger 2 can generate a subcomponent for {@link
 * VariantTabletFragment}.
 */
@dagger.Module(subcomponents = ProductDetailsModule_BindVariantTabletFragment.VariantTabletFragmentSubcomponent.class)
public abstract class ProductDetailsModule_BindVariantTabletFragment {

    /**
     * The private constructor keeps the module from being instantiated; only its abstract bindings
     * are used.
     */
    private ProductDetailsModule_BindVariantTabletFragment() {
    }

    /**
     * Puts the subcomponent factory into the map under the VariantTabletFragment class key, where
     * the injector lookup finds it.
     */
    @Binds
    @IntoMap
    @ClassKey(VariantTabletFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VariantTabletFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface VariantTabletFragmentSubcomponent
            extends AndroidInjector<VariantTabletFragment> {

        /**
         * Creates a subcomponent for a given fragment instance, which then injects that fragment.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VariantTabletFragment> {
        }
    }
}
