/*
 * Declares the injector for VariantTabletFragment as a subcomponent and puts its factory into
 * Dagger's multibound map under VariantTabletFragment.class. A lookup by the fragment's class then
 * finds the factory that creates its injector.
 */
package com.telvovel.mobileapp.catalog.product.list.di;

import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantTabletFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ProductListModule_BindVariantTabletFragment.VariantTabletFragmentSubcomponent.class)
public abstract class ProductListModule_BindVariantTabletFragment {

    @Subcomponent
    public interface VariantTabletFragmentSubcomponent extends AndroidInjector<VariantTabletFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VariantTabletFragment> {
        }
    }

    private ProductListModule_BindVariantTabletFragment() {}

    /**
     * Exposes the concrete subcomponent factory as the wildcard AndroidInjector.Factory the map's
     * value type requires.
     */
    @Binds
    @IntoMap
    @ClassKey(VariantTabletFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VariantTabletFragmentSubcomponent.Factory builder);
}
