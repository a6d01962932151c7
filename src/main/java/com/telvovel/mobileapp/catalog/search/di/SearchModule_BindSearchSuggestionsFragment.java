/*
 * Registers an injector factory for SearchSuggestionsFragment in Dagger's class-keyed map of
 * AndroidInjector factories, backed by a subcomponent that builds the injector for that fragment.
 */
package com.telvovel.mobileapp.catalog.search.di;

import com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchModule_BindSearchSuggestionsFragment.SearchSuggestionsFragmentSubcomponent.class)
public abstract class SearchModule_BindSearchSuggestionsFragment {
  /**
   * The private constructor prevents instantiation; the class exists only for its module
   * annotations.
   */
  private SearchModule_BindSearchSuggestionsFragment() {}

  /**
   * The map entry is keyed by the fragment class, and its value is this subcomponent's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchSuggestionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchSuggestionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchSuggestionsFragmentSubcomponent
      extends AndroidInjector<SearchSuggestionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchSuggestionsFragment> {}
  }
}
