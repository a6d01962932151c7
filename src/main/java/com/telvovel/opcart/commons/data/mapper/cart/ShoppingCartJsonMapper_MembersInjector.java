/*
 * Assigns nine JSON mapper dependencies onto a ShoppingCartJsonMapper that has already been
 * constructed, following Dagger's MembersInjector contract. The injector holds one Provider per
 * dependency, fixed at construction. injectMembers asks each Provider for a value and passes it to
 * a matching static setter, which writes the target's field directly. Because these setters write
 * fields of another class, those fields must be visible within this package. Each static setter
 * can also be called on its own to fill a single field, for example when wiring an instance by
 * hand.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.telvovel.opcart.commons.data.mapper.catalog.GridProductJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.PaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.GiftCertificateJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.ShippingMethodJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartJsonMapper_MembersInjector implements MembersInjector<ShoppingCartJsonMapper> {
  /**
   * One Provider per target field; they are only read and never replaced, so one injector can
   * serve many instances.
   */
  private final Provider<VariantJsonMapper> mVariantJsonMapperProvider;
  private final Provider<ShippingMethodJsonMapper> mShippingMethodJsonMapperProvider;
  private final Provider<GiftCertificateJsonMapper> mGiftCertificateJsonMapperProvider;
  private final Provider<ConflictJsonMapper> mConflictJsonMapperProvider;
  private final Provider<CouponJsonMapper> mCouponJsonMapperProvider;
  private final Provider<AddressJsonMapper> mAddressJsonMapperProvider;
  private final Provider<PaymentJsonMapper> mPaymentJsonMapperProvider;
  private final Provider<TaxReliefJsonMapper> mTaxReliefJsonMapperProvider;
  private final Provider<GridProductJsonMapper> mGridProductJsonMapperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public ShoppingCartJsonMapper_MembersInjector(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider,
      Provider<ShippingMethodJsonMapper> mShippingMethodJsonMapperProvider,
      Provider<GiftCertificateJsonMapper> mGiftCertificateJsonMapperProvider,
      Provider<ConflictJsonMapper> mConflictJsonMapperProvider,
      Provider<CouponJsonMapper> mCouponJsonMapperProvider,
      Provider<AddressJsonMapper> mAddressJsonMapperProvider,
      Provider<PaymentJsonMapper> mPaymentJsonMapperProvider,
      Provider<TaxReliefJsonMapper> mTaxReliefJsonMapperProvider,
      Provider<GridProductJsonMapper> mGridProductJsonMapperProvider) {
    this.mVariantJsonMapperProvider = mVariantJsonMapperProvider;
    this.mShippingMethodJsonMapperProvider = mShippingMethodJsonMapperProvider;
    this.mGiftCertificateJsonMapperProvider = mGiftCertificateJsonMapperProvider;
    this.mConflictJsonMapperProvider = mConflictJsonMapperProvider;
    this.mCouponJsonMapperProvider = mCouponJsonMapperProvider;
    this.mAddressJsonMapperProvider = mAddressJsonMapperProvider;
    this.mPaymentJsonMapperProvider = mPaymentJsonMapperProvider;
    this.mTaxReliefJsonMapperProvider = mTaxReliefJsonMapperProvider;
    this.mGridProductJsonMapperProvider = mGridProductJsonMapperProvider;
  }

  /**
   * Forwards to the constructor with the parameter order unchanged, and returns the interface type
   * so callers depend only on MembersInjector.
   */
  public static MembersInjector<ShoppingCartJsonMapper> create(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider,
      Provider<ShippingMethodJsonMapper> mShippingMethodJsonMapperProvider,
      Provider<GiftCertificateJsonMapper> mGiftCertificateJsonMapperProvider,
      Provider<ConflictJsonMapper> mConflictJsonMapperProvider,
      Provider<CouponJsonMapper> mCouponJsonMapperProvider,
      Provider<AddressJsonMapper> mAddressJsonMapperProvider,
      Provider<PaymentJsonMapper> mPaymentJsonMapperProvider,
      Provider<TaxReliefJsonMapper> mTaxReliefJsonMapperProvider,
      Provider<GridProductJsonMapper> mGridProductJsonMapperProvider) {
    return new ShoppingCartJsonMapper_MembersInjector(mVariantJsonMapperProvider, mShippingMethodJsonMapperProvider, mGiftCertificateJsonMapperProvider, mConflictJsonMapperProvider, mCouponJsonMapperProvider, mAddressJsonMapperProvider, mPaymentJsonMapperProvider, mTaxReliefJsonMapperProvider, mGridProductJsonMapperProvider);
  }

  /**
   * Calls get on every provider once for each injected instance and assigns the result; whether
   * two calls hand back the same object is up to each Provider. A null instance fails with a
   * NullPointerException on the first assignment, after the first provider has already been asked
   * for its value.
   */
  @Override
  public void injectMembers(ShoppingCartJsonMapper instance) {
    // No assignment reads another field, so this order only decides which provider is asked first.
    injectMVariantJsonMapper(instance, mVariantJsonMapperProvider.get());
    injectMShippingMethodJsonMapper(instance, mShippingMethodJsonMapperProvider.get());
    injectMGiftCertificateJsonMapper(instance, mGiftCertificateJsonMapperProvider.get());
    injectMConflictJsonMapper(instance, mConflictJsonMapperProvider.get());
    injectMCouponJsonMapper(instance, mCouponJsonMapperProvider.get());
    injectMAddressJsonMapper(instance, mAddressJsonMapperProvider.get());
    injectMPaymentJsonMapper(instance, mPaymentJsonMapperProvider.get());
    injectMTaxReliefJsonMapper(instance, mTaxReliefJsonMapperProvider.get());
    injectMGridProductJsonMapper(instance, mGridProductJsonMapperProvider.get());
  }

  /**
   * Each inject method below writes exactly one field and nothing else; it does no null check, so
   * a null value is stored as is.
   */
  public static void injectMVariantJsonMapper(ShoppingCartJsonMapper instance,
      VariantJsonMapper mVariantJsonMapper) {
    instance.mVariantJsonMapper = mVariantJsonMapper;
  }

  public static void injectMShippingMethodJsonMapper(ShoppingCartJsonMapper instance,
      ShippingMethodJsonMapper mShippingMethodJsonMapper) {
    instance.mShippingMethodJsonMapper = mShippingMethodJsonMapper;
  }

  public static void injectMGiftCertificateJsonMapper(ShoppingCartJsonMapper instance,
      GiftCertificateJsonMapper mGiftCertificateJsonMapper) {
    instance.mGiftCertificateJsonMapper = mGiftCertificateJsonMapper;
  }

  public static void injectMConflictJsonMapper(ShoppingCartJsonMapper instance,
      ConflictJsonMapper mConflictJsonMapper) {
    instance.mConflictJsonMapper = mConflictJsonMapper;
  }

  public static void injectMCouponJsonMapper(ShoppingCartJsonMapper instance,
      CouponJsonMapper mCouponJsonMapper) {
    instance.mCouponJsonMapper = mCouponJsonMapper;
  }

  public static void injectMAddressJsonMapper(ShoppingCartJsonMapper instance,
      AddressJsonMapper mAddressJsonMapper) {
    instance.mAddressJsonMapper = mAddressJsonMapper;
  }

  public static void injectMPaymentJsonMapper(ShoppingCartJsonMapper instance,
      PaymentJsonMapper mPaymentJsonMapper) {
    instance.mPaymentJsonMapper = mPaymentJsonMapper;
  }

  public static void injectMTaxReliefJsonMapper(ShoppingCartJsonMapper instance,
      TaxReliefJsonMapper mTaxReliefJsonMapper) {
    instance.mTaxReliefJsonMapper = mTaxReliefJsonMapper;
  }

  public static void injectMGridProductJsonMapper(ShoppingCartJsonMapper instance,
      GridProductJsonMapper mGridProductJsonMapper) {
    instance.mGridProductJsonMapper = mGridProductJsonMapper;
  }
}
