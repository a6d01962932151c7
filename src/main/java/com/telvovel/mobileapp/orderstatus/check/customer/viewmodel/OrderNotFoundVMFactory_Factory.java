/*
 * Builds OrderNotFoundVMFactory instances for Dagger: the constructor stores two providers, and
 * each get() call pulls a dispatcher and a configuration repository from them and passes both to
 * newInstance, which calls the constructor directly. The static create and newInstance let a
 * component build either this factory or the target object without first holding an instance.
 */
package com.telvovel.mobileapp.orderstatus.check.customer.viewmodel;

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderNotFoundVMFactory_Factory implements Factory<OrderNotFoundVMFactory> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public OrderNotFoundVMFactory_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public OrderNotFoundVMFactory get() {
    // Both providers are asked for a value on every call, so whether two calls share a dispatcher
    // or repository depends on how those providers are scoped, not on this class.
    return newInstance(coroutineDispatcherProvider.get(), configurationRepositoryProvider.get());
  }

  public static OrderNotFoundVMFactory_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new OrderNotFoundVMFactory_Factory(coroutineDispatcherProvider, configurationRepositoryProvider);
  }

  public static OrderNotFoundVMFactory newInstance(CoroutineDispatcher coroutineDispatcher,
      ConfigurationRepository configurationRepository) {
    return new OrderNotFoundVMFactory(coroutineDispatcher, configurationRepository);
  }
}
