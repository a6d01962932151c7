/*
 * Supplies OrderJsonMapper to dagger from seven providers, one for each mapper the constructor
 * takes. create wraps the providers in a new factory without resolving any of them. Each get call
 * asks every provider again and builds a new mapper, so whether the inner mappers are shared
 * depends on how the providers scope them. newInstance takes mappers that are already built and
 * skips the providers entirely.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.telvovel.opcart.commons.legacy.mapper.product.DiscountJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderJsonMapper_Factory implements Factory<OrderJsonMapper> {
  /**
   * Providers are held instead of instances, so resolving the dependencies waits until each get
   * call.
   */
  private final Provider<ShippingJsonMapper> shippingMapperProvider;

  private final Provider<CheckoutPaymentJsonMapper> paymentMapperProvider;

  private final Provider<DiscountJsonMapper> discountMapperProvider;

  private final Provider<VariantJsonMapper> variantMapperProvider;

  private final Provider<TotalsJsonMapper> totalsMapperProvider;

  private final Provider<TrackingsJsonMapper> trackingsMapperProvider;

  private final Provider<OrderStatusDetailsJsonMapper> statusDetailsJsonMapperProvider;

  /**
   * Only stores the providers; none is asked for a value here.
   */
  public OrderJsonMapper_Factory(
      Provider<ShippingJsonMapper> shippingMapperProvider,
      Provider<CheckoutPaymentJsonMapper> paymentMapperProvider,
      Provider<DiscountJsonMapper> discountMapperProvider,
      Provider<VariantJsonMapper> variantMapperProvider,
      Provider<TotalsJsonMapper> totalsMapperProvider,
      Provider<TrackingsJsonMapper> trackingsMapperProvider,
      Provider<OrderStatusDetailsJsonMapper> statusDetailsJsonMapperProvider) {
    this.shippingMapperProvider = shippingMapperProvider;
    this.paymentMapperProvider = paymentMapperProvider;
    this.discountMapperProvider = discountMapperProvider;
    this.variantMapperProvider = variantMapperProvider;
    this.totalsMapperProvider = totalsMapperProvider;
    this.trackingsMapperProvider = trackingsMapperProvider;
    this.statusDetailsJsonMapperProvider = statusDetailsJsonMapperProvider;
  }

  @Override
  public OrderJsonMapper get() {
    // Arguments follow the OrderJsonMapper constructor order: shipping, payment, discount,
    // variant, totals, trackings, status details. Each call resolves all seven providers.
    return newInstance(shippingMapperProvider.get(), paymentMapperProvider.get(), discountMapperProvider.get(), variantMapperProvider.get(), totalsMapperProvider.get(), trackingsMapperProvider.get(), statusDetailsJsonMapperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike BannerJsonMapper_Factory.create, because each
   * factory holds the providers it was given.
   */
  public static OrderJsonMapper_Factory create(
      Provider<ShippingJsonMapper> shippingMapperProvider,
      Provider<CheckoutPaymentJsonMapper> paymentMapperProvider,
      Provider<DiscountJsonMapper> discountMapperProvider,
      Provider<VariantJsonMapper> variantMapperProvider,
      Provider<TotalsJsonMapper> totalsMapperProvider,
      Provider<TrackingsJsonMapper> trackingsMapperProvider,
      Provider<OrderStatusDetailsJsonMapper> statusDetailsJsonMapperProvider) {
    return new OrderJsonMapper_Factory(shippingMapperProvider, paymentMapperProvider, discountMapperProvider, variantMapperProvider, totalsMapperProvider, trackingsMapperProvider, statusDetailsJsonMapperProvider);
  }

  /**
   * Builds the mapper directly for callers that already hold all seven mappers, with no providers
   * involved.
   */
  public static OrderJsonMapper newInstance(ShippingJsonMapper shippingMapper,
      CheckoutPaymentJsonMapper paymentMapper, DiscountJsonMapper discountMapper,
      VariantJsonMapper variantMapper, TotalsJsonMapper totalsMapper,
      TrackingsJsonMapper trackingsMapper, OrderStatusDetailsJsonMapper statusDetailsJsonMapper) {
    return new OrderJsonMapper(shippingMapper, paymentMapper, discountMapper, variantMapper, totalsMapper, trackingsMapper, statusDetailsJsonMapper);
  }
}
