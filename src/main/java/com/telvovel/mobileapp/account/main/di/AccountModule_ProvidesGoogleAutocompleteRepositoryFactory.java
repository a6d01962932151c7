/*
 * Supplies OpGoogleAutocompleteRepository on demand. get() resolves the Context and
 * OpStaticRepository providers and calls AccountModule.providesGoogleAutocompleteRepository, which
 * builds a new implementation per call. The static method serves callers that already hold both
 * values, and the result is null-checked before it is returned.
 */
package com.telvovel.mobileapp.account.main.di;

import android.content.Context;

import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesGoogleAutocompleteRepositoryFactory implements Factory<OpGoogleAutocompleteRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  public AccountModule_ProvidesGoogleAutocompleteRepositoryFactory(Provider<Context> contextProvider,
      Provider<OpStaticRepository> staticRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
  }

  @Override
  public OpGoogleAutocompleteRepository get() {
    return providesGoogleAutocompleteRepository(contextProvider.get(), staticRepositoryProvider.get());
  }

  public static AccountModule_ProvidesGoogleAutocompleteRepositoryFactory create(
      Provider<Context> contextProvider, Provider<OpStaticRepository> staticRepositoryProvider) {
    return new AccountModule_ProvidesGoogleAutocompleteRepositoryFactory(contextProvider, staticRepositoryProvider);
  }

  public static OpGoogleAutocompleteRepository providesGoogleAutocompleteRepository(
      Context context, OpStaticRepository staticRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing repository fails at provision time.
    return Preconditions.checkNotNullFromProvides(AccountModule.providesGoogleAutocompleteRepository(context, staticRepository));
  }
}
