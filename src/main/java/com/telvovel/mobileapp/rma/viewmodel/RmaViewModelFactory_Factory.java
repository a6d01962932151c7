/*
 * Builds an RmaViewModelFactory on each get() call. newInstance passes the Context to the
 * constructor, then five more providers are asked for their values, which
 * RmaViewModelFactory_MembersInjector writes into the new object's fields. Because only the
 * Context reaches the constructor, this code does not assign the dispatcher, the configuration,
 * RMA and customer repositories, or the session until after the constructor returns. The static
 * newInstance gives the same construction without the injection step.
 */
package com.telvovel.mobileapp.rma.viewmodel;

import android.content.Context;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository;
import com.telvovel.opcart.commons.domain.repository.order.RmaRepository;
import com.telvovel.opcart.commons.session.ApplicationSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RmaViewModelFactory_Factory implements Factory<RmaViewModelFactory> {
  /**
   * The only dependency passed as a constructor argument; the other five are field-injected in
   * get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<RmaRepository> rmaRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ApplicationSession> applicationSessionProvider;

  public RmaViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RmaRepository> rmaRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    this.contextProvider = contextProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.rmaRepositoryProvider = rmaRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
  }

  /**
   * Each call constructs a new RmaViewModelFactory and queries every provider again, so two calls
   * can receive separate repository or session objects if their providers return new ones.
   */
  @Override
  public RmaViewModelFactory get() {
    // The object has to exist before the injector methods can write into it, which is why
    // construction comes first.
    RmaViewModelFactory instance = newInstance(contextProvider.get());
    RmaViewModelFactory_MembersInjector.injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    RmaViewModelFactory_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    RmaViewModelFactory_MembersInjector.injectRmaRepository(instance, rmaRepositoryProvider.get());
    RmaViewModelFactory_MembersInjector.injectCustomerRepository(instance, customerRepositoryProvider.get());
    RmaViewModelFactory_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    return instance;
  }

  public static RmaViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<RmaRepository> rmaRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ApplicationSession> applicationSessionProvider) {
    return new RmaViewModelFactory_Factory(contextProvider, coroutineDispatcherProvider, configurationRepositoryProvider, rmaRepositoryProvider, customerRepositoryProvider, applicationSessionProvider);
  }

  /**
   * Only constructs the object; the fields that get() sets stay unassigned by this method.
   */
  public static RmaViewModelFactory newInstance(Context currentContext) {
    return new RmaViewModelFactory(currentContext);
  }
}
