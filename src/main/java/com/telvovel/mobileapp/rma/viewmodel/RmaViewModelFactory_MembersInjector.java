/*
 * Injects five dependencies into the fields of an existing RmaViewModelFactory: a coroutine
 * dispatcher, the configuration, RMA and customer repositories, and the application session.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * inject method, which assigns the field without any check. RmaViewModelFactory_Factory calls
 * those static methods itself after constructing the object. So the providers stored here are read
 * only when injectMembers is called on an instance created elsewhere.
 */
package com.telvovel.mobileapp.rma.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;
import com.telvovel.opcart.commons.domain.repository.order.RmaRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RmaViewModelFactory_MembersInjector implements MembersInjector<RmaViewModelFactory> {
  /**
   * Like every provider in this class, it is read only inside injectMembers.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RmaRepository> rmaRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  public RmaViewModelFactory_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RmaRepository> rmaRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.rmaRepositoryProvider = rmaRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
  }

  public static MembersInjector<RmaViewModelFactory> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RmaRepository> rmaRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new RmaViewModelFactory_MembersInjector(coroutineDispatcherProvider, configurationRepositoryProvider, rmaRepositoryProvider, customerRepositoryProvider, applicationSessionProvider);
  }

  /**
   * Calling this twice overwrites every field with fresh provider values. The order of the five
   * writes matches RmaViewModelFactory_Factory.get, so both paths leave the object in the same
   * state for the same provider results.
   */
  @Override
  public void injectMembers(RmaViewModelFactory instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectRmaRepository(instance, rmaRepositoryProvider.get());
    injectCustomerRepository(instance, customerRepositoryProvider.get());
    injectApplicationSession(instance, applicationSessionProvider.get());
  }

  /**
   * Each static injector writes one field directly, so the RmaViewModelFactory fields must be
   * reachable from this package and not final.
   */
  public static void injectCoroutineDispatcher(RmaViewModelFactory instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectConfigurationRepository(RmaViewModelFactory instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectRmaRepository(RmaViewModelFactory instance,
      RmaRepository rmaRepository) {
    instance.rmaRepository = rmaRepository;
  }

  public static void injectCustomerRepository(RmaViewModelFactory instance,
      CustomerRepository customerRepository) {
    instance.customerRepository = customerRepository;
  }

  /**
   * Accepts any ApplicationSession, while the fragment injectors supply a TelvovelSession to their
   * own session field.
   */
  public static void injectApplicationSession(RmaViewModelFactory instance,
      ApplicationSession applicationSession) {
    instance.applicationSession = applicationSession;
  }
}
