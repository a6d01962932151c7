/*
 * Sets the three injected fields of an existing ReferralViewModelFactory. injectMembers takes one
 * value from each provider and passes it to the matching static setter.
 * ReferralViewModelFactory_Factory.get() also calls those setters directly, so both paths write
 * the fields in one place. The setters assign the fields directly, which requires the fields to be
 * visible from this package.
 */
package com.telvovel.mobileapp.account.referral.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.referral.ReferralRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReferralViewModelFactory_MembersInjector implements MembersInjector<ReferralViewModelFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ReferralRepository> referralProvider;

  public ReferralViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ReferralRepository> referralProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.referralProvider = referralProvider;
  }

  public static MembersInjector<ReferralViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ReferralRepository> referralProvider) {
    return new ReferralViewModelFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, referralProvider);
  }

  @Override
  public void injectMembers(ReferralViewModelFactory instance) {
    // Each provider is queried on every injectMembers call, so injecting the same object twice may
    // replace its dependencies with different instances.
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectReferral(instance, referralProvider.get());
  }

  public static void injectCoroutineDispatcher(ReferralViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    // This is a plain assignment: whatever the provider returned, null included, is stored as is.
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(ReferralViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectReferral(ReferralViewModelFactory instance, ReferralRepository referral) {
    instance.referral = referral;
  }
}
