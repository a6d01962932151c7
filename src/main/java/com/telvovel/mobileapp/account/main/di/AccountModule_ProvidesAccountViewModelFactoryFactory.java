/*
 * Supplies AccountViewModelFactory through the Provider interface. The constructor and create()
 * only store the two providers, so nothing is resolved until get() runs. Then get() pulls a
 * Context and an OpCustomerRepository and delegates to
 * AccountModule.providesAccountViewModelFactory, yielding a new factory on each call.
 */
package com.telvovel.mobileapp.account.main.di;

import android.content.Context;

import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidesAccountViewModelFactoryFactory implements Factory<AccountViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<OpCustomerRepository> repositoryProvider;

  public AccountModule_ProvidesAccountViewModelFactoryFactory(Provider<Context> contextProvider,
      Provider<OpCustomerRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountViewModelFactory get() {
    return providesAccountViewModelFactory(contextProvider.get(), repositoryProvider.get());
  }

  public static AccountModule_ProvidesAccountViewModelFactoryFactory create(
      Provider<Context> contextProvider, Provider<OpCustomerRepository> repositoryProvider) {
    return new AccountModule_ProvidesAccountViewModelFactoryFactory(contextProvider, repositoryProvider);
  }

  /**
   * Callers that already hold both values can use this static entry point and skip the providers.
   */
  public static AccountViewModelFactory providesAccountViewModelFactory(Context context,
      OpCustomerRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AccountModule.providesAccountViewModelFactory(context, repository));
  }
}
