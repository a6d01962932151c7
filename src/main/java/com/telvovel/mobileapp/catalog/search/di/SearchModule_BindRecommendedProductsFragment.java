/*
 * Registers an injector factory for RecommendedProductsFragment in Dagger's class-keyed map of
 * AndroidInjector factories, backed by a subcomponent that builds the injector for that fragment.
 */
package com.telvovel.mobileapp.catalog.search.di;

import com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchModule_BindRecommendedProductsFragment.RecommendedProductsFragmentSubcomponent.class)
public abstract class SearchModule_BindRecommendedProductsFragment {
  /**
   * The private constructor prevents instantiation; only the module declarations are used.
   */
  private SearchModule_BindRecommendedProductsFragment() {}

  /**
   * The subcomponent's factory is exposed as the general AndroidInjector.Factory stored under the
   * fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(RecommendedProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecommendedProductsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecommendedProductsFragmentSubcomponent
      extends AndroidInjector<RecommendedProductsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecommendedProductsFragment> {}
  }
}
