/*
 * Registers an injector factory for RecentSearchesFragment in Dagger's class-keyed map of
 * AndroidInjector factories, backed by a subcomponent whose factory builds the injector for that
 * fragment.
 */
package com.telvovel.mobileapp.catalog.search.di;

import com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchModule_BindRecentSearchesFragment.RecentSearchesFragmentSubcomponent.class)
public abstract class SearchModule_BindRecentSearchesFragment {
  /**
   * The private constructor prevents instantiation; the class only holds module declarations.
   */
  private SearchModule_BindRecentSearchesFragment() {}

  /**
   * Keyed by the fragment class, so the injector is found by the fragment's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(RecentSearchesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecentSearchesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecentSearchesFragmentSubcomponent
      extends AndroidInjector<RecentSearchesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecentSearchesFragment> {}
  }
}
