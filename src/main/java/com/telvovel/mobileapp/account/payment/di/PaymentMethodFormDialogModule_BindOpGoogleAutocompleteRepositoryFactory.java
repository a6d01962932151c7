/*
 * Builds the autocomplete repository for injection by reading a Context and a static repository
 * from their providers on every get call. The static method holds the construction step and
 * delegates to the module's provides method, failing if that returns null. create is the way to
 * obtain an instance from the two providers.
 */
package com.telvovel.mobileapp.account.payment.di;

import android.content.Context;

import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodFormDialogModule_BindOpGoogleAutocompleteRepositoryFactory implements Factory<OpGoogleAutocompleteRepository> {
  /**
   * Supplies the context passed to the module method, which expects the activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  public PaymentMethodFormDialogModule_BindOpGoogleAutocompleteRepositoryFactory(Provider<Context> contextProvider,
      Provider<OpStaticRepository> staticRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
  }

  @Override
  public OpGoogleAutocompleteRepository get() {
    // Each call pulls fresh values from both providers and builds a new repository through the
    // module.
    return bindOpGoogleAutocompleteRepository(contextProvider.get(), staticRepositoryProvider.get());
  }

  public static PaymentMethodFormDialogModule_BindOpGoogleAutocompleteRepositoryFactory create(
      Provider<Context> contextProvider, Provider<OpStaticRepository> staticRepositoryProvider) {
    // Holds the providers only; nothing is built until get is called.
    return new PaymentMethodFormDialogModule_BindOpGoogleAutocompleteRepositoryFactory(contextProvider, staticRepositoryProvider);
  }

  public static OpGoogleAutocompleteRepository bindOpGoogleAutocompleteRepository(Context context,
      OpStaticRepository staticRepository) {
    // Throws a NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(PaymentMethodFormDialogModule.bindOpGoogleAutocompleteRepository(context, staticRepository));
  }
}
