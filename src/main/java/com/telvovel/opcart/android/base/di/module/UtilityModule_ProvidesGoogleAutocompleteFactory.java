/*
 * Dagger factory that produces the autocomplete repository. It takes an implementation from the
 * provider and runs it through UtilityModule.providesGoogleAutocomplete. The static helpers let
 * callers build the factory, or invoke the module method, without holding an instance. The factory
 * does no caching of its own, so keeping one instance for the @Singleton scope is left to whatever
 * wraps it.
 */
package com.telvovel.opcart.android.base.di.module;

import com.telvovel.opcart.commons.data.repository.OpGoogleAutocompleteRepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvidesGoogleAutocompleteFactory
    implements Factory<OpGoogleAutocompleteRepository> {
  private final UtilityModule module;

  private final Provider<OpGoogleAutocompleteRepositoryImpl>
      googleAutocompleteRepositoryProvider;

  public UtilityModule_ProvidesGoogleAutocompleteFactory(
      UtilityModule module,
      Provider<OpGoogleAutocompleteRepositoryImpl> googleAutocompleteRepositoryProvider) {
    this.module = module;
    this.googleAutocompleteRepositoryProvider = googleAutocompleteRepositoryProvider;
  }

  @Override
  public OpGoogleAutocompleteRepository get() {
    // Every call asks the provider again, so whether the result is a new object depends on that
    // provider.
    return providesGoogleAutocomplete(module, googleAutocompleteRepositoryProvider.get());
  }

  public static UtilityModule_ProvidesGoogleAutocompleteFactory create(
      UtilityModule module,
      Provider<OpGoogleAutocompleteRepositoryImpl> googleAutocompleteRepositoryProvider) {
    return new UtilityModule_ProvidesGoogleAutocompleteFactory(module, googleAutocompleteRepositoryProvider);
  }

  public static OpGoogleAutocompleteRepository providesGoogleAutocomplete(
      UtilityModule instance,
      OpGoogleAutocompleteRepositoryImpl googleAutocompleteRepository) {
    // If the module method returns null, a NullPointerException is thrown here instead of a null
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleAutocomplete(googleAutocompleteRepository));
  }
}
