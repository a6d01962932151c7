/*
 * Builds ReferralViewModelFactory objects for Dagger. get() creates an instance through the
 * no-argument constructor, then fills its coroutine dispatcher, configuration repository and
 * referral repository fields through the static setters of
 * ReferralViewModelFactory_MembersInjector. Each get() call makes a new instance and asks every
 * provider for a value, so any sharing of dependencies depends on the providers themselves.
 */
package com.telvovel.mobileapp.account.referral.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.referral.ReferralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReferralViewModelFactory_Factory implements Factory<ReferralViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ReferralRepository> referralProvider;

  public ReferralViewModelFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ReferralRepository> referralProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.referralProvider = referralProvider;
  }

  @Override
  public ReferralViewModelFactory get() {
    // The object starts with no dependencies set and is not ready for use until the three inject
    // calls below have run.
    ReferralViewModelFactory instance = newInstance();
    ReferralViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    ReferralViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    ReferralViewModelFactory_MembersInjector.injectReferral(instance, referralProvider.get());
    return instance;
  }

  public static ReferralViewModelFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ReferralRepository> referralProvider) {
    return new ReferralViewModelFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider, referralProvider);
  }

  /**
   * Returns an instance whose three injected fields are still unset, so callers must fill them as
   * get() does.
   */
  public static ReferralViewModelFactory newInstance() {
    return new ReferralViewModelFactory();
  }
}
