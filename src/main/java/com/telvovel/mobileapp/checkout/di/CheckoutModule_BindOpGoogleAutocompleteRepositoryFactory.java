/*
 * Supplies OpGoogleAutocompleteRepository instances by calling CheckoutModule's provider method
 * with values taken from two injected providers. get() resolves the context and static repository
 * at call time. The static method lets a caller that already holds both values skip creating the
 * factory object.
 */
package com.telvovel.mobileapp.checkout.di;

import android.content.Context;

import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutModule_BindOpGoogleAutocompleteRepositoryFactory implements Factory<OpGoogleAutocompleteRepository> {
  /**
   * Providers are stored rather than values, so dependencies are resolved on each get(). This
   * factory caches nothing, and every call builds a new repository.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OpStaticRepository> opStaticRepositoryProvider;

  public CheckoutModule_BindOpGoogleAutocompleteRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<OpStaticRepository> opStaticRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.opStaticRepositoryProvider = opStaticRepositoryProvider;
  }

  @Override
  public OpGoogleAutocompleteRepository get() {
    return bindOpGoogleAutocompleteRepository(contextProvider.get(), opStaticRepositoryProvider.get());
  }

  public static CheckoutModule_BindOpGoogleAutocompleteRepositoryFactory create(
      Provider<Context> contextProvider, Provider<OpStaticRepository> opStaticRepositoryProvider) {
    return new CheckoutModule_BindOpGoogleAutocompleteRepositoryFactory(contextProvider, opStaticRepositoryProvider);
  }

  public static OpGoogleAutocompleteRepository bindOpGoogleAutocompleteRepository(Context context,
      OpStaticRepository opStaticRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // since the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(CheckoutModule.bindOpGoogleAutocompleteRepository(context, opStaticRepository));
  }
}
