/*
 * Supplies DatabaseHelper instances to Dagger by taking a Context from a provider and passing it
 * to SearchModule.providesDatabaseHelper.
 */
package com.telvovel.mobileapp.catalog.search.di;

import android.content.Context;

import com.telvovel.mobileapp.internal.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvidesDatabaseHelperFactory implements Factory<DatabaseHelper> {
  /**
   * The Context provider is read only when get() runs, not at construction.
   */
  private final Provider<Context> contextProvider;

  public SearchModule_ProvidesDatabaseHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Each get() calls the module method again, so this factory makes a new helper on every call.
    return providesDatabaseHelper(contextProvider.get());
  }

  public static SearchModule_ProvidesDatabaseHelperFactory create(
      Provider<Context> contextProvider) {
    return new SearchModule_ProvidesDatabaseHelperFactory(contextProvider);
  }

  public static DatabaseHelper providesDatabaseHelper(Context context) {
    // Throws if the module method returns null, so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(SearchModule.providesDatabaseHelper(context));
  }
}
