/*
 * Supplies OpGoogleAutocompleteRepositoryImpl to Dagger by storing a Context provider and an
 * OpStaticRepository provider. Each get call asks both providers for a value and passes them
 * through newInstance to the constructor. create and newInstance are the static entry points for
 * wiring with providers or with ready objects.
 */
package com.telvovel.opcart.commons.data.repository;

import android.content.Context;

import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpGoogleAutocompleteRepositoryImpl_Factory implements Factory<OpGoogleAutocompleteRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OpStaticRepository> repositoryProvider;

  public OpGoogleAutocompleteRepositoryImpl_Factory(
      Provider<Context> contextProvider, Provider<OpStaticRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpGoogleAutocompleteRepositoryImpl get() {
    // No caching: each call builds a new repository, which in turn creates its own GeoDataClient
    // and Geocoder from the context.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static OpGoogleAutocompleteRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<OpStaticRepository> repositoryProvider) {
    return new OpGoogleAutocompleteRepositoryImpl_Factory(contextProvider, repositoryProvider);
  }

  public static OpGoogleAutocompleteRepositoryImpl newInstance(
      Context context, OpStaticRepository opStaticRepository) {
    return new OpGoogleAutocompleteRepositoryImpl(context, opStaticRepository);
  }
}
