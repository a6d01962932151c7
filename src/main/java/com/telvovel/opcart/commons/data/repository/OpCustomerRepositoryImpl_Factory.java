/*
 * Builds OpCustomerRepositoryImpl instances for Dagger from ten providers: one each for the
 * customer API, the session data store and the static repository, and seven for JSON and model
 * mappers. The constructor and create only store the providers. Each get call asks every provider
 * for a value in declaration order and passes the values to newInstance, which calls the
 * repository constructor directly. Callers that already hold the objects can skip the providers
 * and call newInstance themselves.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.data.mapper.customer.OpCreditHistoryJsonMapper;
import com.telvovel.opcart.commons.data.mapper.customer.OrderHistoryJsonMapper;
import com.telvovel.opcart.commons.data.mapper.search.OpRecentSearchJsonMapper;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.net.OpCustomerApi;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.mapper.SubscribeModelMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.AuthorJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.CustomerJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.OrderJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpCustomerRepositoryImpl_Factory implements Factory<OpCustomerRepositoryImpl> {
  /**
   * Providers are held instead of values so that each get resolves its dependencies at call time,
   * under whatever scoping the component gives them.
   */
  private final Provider<OpCustomerApi> customerApiProvider;

  private final Provider<OpSessionDataStore> sessionDataStoreProvider;

  private final Provider<OpStaticRepository> staticRepositoryProvider;

  private final Provider<CustomerJsonMapper> customerMapperProvider;

  private final Provider<AuthorJsonMapper> authorMapperProvider;

  /**
   * This provider supplies OrderHistoryJsonMapper, while OrderJsonMapper comes from
   * orderJsonMapperProvider, so the two names are easy to swap when editing argument lists.
   */
  private final Provider<OrderHistoryJsonMapper> orderMapperProvider;

  private final Provider<SubscribeModelMapper> subscribeModelMapperProvider;

  private final Provider<OpRecentSearchJsonMapper> opRecentSearchJsonMapperProvider;

  private final Provider<OpCreditHistoryJsonMapper> creditHistoryJsonMapperProvider;

  private final Provider<OrderJsonMapper> orderJsonMapperProvider;

  /**
   * The parameter order here must stay in step with get, create and newInstance, because all of
   * them pass the ten values by position.
   */
  public OpCustomerRepositoryImpl_Factory(
      Provider<OpCustomerApi> customerApiProvider,
      Provider<OpSessionDataStore> sessionDataStoreProvider,
      Provider<OpStaticRepository> staticRepositoryProvider,
      Provider<CustomerJsonMapper> customerMapperProvider,
      Provider<AuthorJsonMapper> authorMapperProvider,
      Provider<OrderHistoryJsonMapper> orderMapperProvider,
      Provider<SubscribeModelMapper> subscribeModelMapperProvider,
      Provider<OpRecentSearchJsonMapper> opRecentSearchJsonMapperProvider,
      Provider<OpCreditHistoryJsonMapper> creditHistoryJsonMapperProvider,
      Provider<OrderJsonMapper> orderJsonMapperProvider) {
    this.customerApiProvider = customerApiProvider;
    this.sessionDataStoreProvider = sessionDataStoreProvider;
    this.staticRepositoryProvider = staticRepositoryProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.authorMapperProvider = authorMapperProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.subscribeModelMapperProvider = subscribeModelMapperProvider;
    this.opRecentSearchJsonMapperProvider = opRecentSearchJsonMapperProvider;
    this.creditHistoryJsonMapperProvider = creditHistoryJsonMapperProvider;
    this.orderJsonMapperProvider = orderJsonMapperProvider;
  }

  /**
   * Nothing is cached, so each call builds a new OpCustomerRepositoryImpl. Any single-instance
   * behaviour has to come from the component that wraps this factory.
   */
  @Override
  public OpCustomerRepositoryImpl get() {
    return newInstance(
        customerApiProvider.get(),
        sessionDataStoreProvider.get(),
        staticRepositoryProvider.get(),
        customerMapperProvider.get(),
        authorMapperProvider.get(),
        orderMapperProvider.get(),
        subscribeModelMapperProvider.get(),
        opRecentSearchJsonMapperProvider.get(),
        creditHistoryJsonMapperProvider.get(),
        orderJsonMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same ten providers in the same order, used when
   * wiring the factory into a component.
   */
  public static OpCustomerRepositoryImpl_Factory create(
      Provider<OpCustomerApi> customerApiProvider,
      Provider<OpSessionDataStore> sessionDataStoreProvider,
      Provider<OpStaticRepository> staticRepositoryProvider,
      Provider<CustomerJsonMapper> customerMapperProvider,
      Provider<AuthorJsonMapper> authorMapperProvider,
      Provider<OrderHistoryJsonMapper> orderMapperProvider,
      Provider<SubscribeModelMapper> subscribeModelMapperProvider,
      Provider<OpRecentSearchJsonMapper> opRecentSearchJsonMapperProvider,
      Provider<OpCreditHistoryJsonMapper> creditHistoryJsonMapperProvider,
      Provider<OrderJsonMapper> orderJsonMapperProvider) {
    return new OpCustomerRepositoryImpl_Factory(customerApiProvider, sessionDataStoreProvider,
        staticRepositoryProvider, customerMapperProvider, authorMapperProvider, orderMapperProvider,
        subscribeModelMapperProvider, opRecentSearchJsonMapperProvider,
        creditHistoryJsonMapperProvider, orderJsonMapperProvider);
  }

  /**
   * The argument order mirrors the OpCustomerRepositoryImpl constructor exactly, so reordering
   * that constructor's parameters means updating this call and the get call above.
   */
  public static OpCustomerRepositoryImpl newInstance(
      OpCustomerApi customerApi, OpSessionDataStore sessionDataStore,
      OpStaticRepository staticRepository, CustomerJsonMapper customerMapper,
      AuthorJsonMapper authorMapper, OrderHistoryJsonMapper orderMapper,
      SubscribeModelMapper subscribeModelMapper,
      OpRecentSearchJsonMapper opRecentSearchJsonMapper,
      OpCreditHistoryJsonMapper creditHistoryJsonMapper, OrderJsonMapper orderJsonMapper) {
    return new OpCustomerRepositoryImpl(customerApi, sessionDataStore, staticRepository,
        customerMapper, authorMapper, orderMapper, subscribeModelMapper, opRecentSearchJsonMapper,
        creditHistoryJsonMapper, orderJsonMapper);
  }
}
