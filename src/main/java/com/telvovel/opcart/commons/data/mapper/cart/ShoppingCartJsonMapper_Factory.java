/*
 * Builds ShoppingCartJsonMapper instances for the dependency graph. It holds one Provider per
 * collaborator mapper, and get() first creates the mapper with its no-arg constructor, then asks
 * each provider for a value and writes it into the matching field through
 * ShoppingCartJsonMapper_MembersInjector. The returned mapper is ready for fromJson only after all
 * of these injections, whereas newInstance alone returns an instance with no collaborators set.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.telvovel.opcart.commons.data.mapper.catalog.GridProductJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.PaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.GiftCertificateJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.ShippingMethodJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartJsonMapper_Factory implements Factory<ShoppingCartJsonMapper> {
  /**
   * Each provider is queried only inside get(), so resolving a collaborator is deferred until a
   * mapper is requested.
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

  public ShoppingCartJsonMapper_Factory(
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
   * Each call constructs a new mapper and queries every provider again; whether collaborators are
   * shared across mappers depends on how those providers are scoped.
   */
  @Override
  public ShoppingCartJsonMapper get() {
    ShoppingCartJsonMapper instance = newInstance();
    // Injection must follow construction because the mapper's constructor sets nothing; skipping
    // any of these calls leaves a field null that fromJson dereferences.
    ShoppingCartJsonMapper_MembersInjector.injectMVariantJsonMapper(
        instance, mVariantJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMShippingMethodJsonMapper(
        instance, mShippingMethodJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMGiftCertificateJsonMapper(
        instance, mGiftCertificateJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMConflictJsonMapper(
        instance, mConflictJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMCouponJsonMapper(
        instance, mCouponJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMAddressJsonMapper(
        instance, mAddressJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMPaymentJsonMapper(
        instance, mPaymentJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMTaxReliefJsonMapper(
        instance, mTaxReliefJsonMapperProvider.get());
    ShoppingCartJsonMapper_MembersInjector.injectMGridProductJsonMapper(
        instance, mGridProductJsonMapperProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same nine providers in the same order.
   */
  public static ShoppingCartJsonMapper_Factory create(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider,
      Provider<ShippingMethodJsonMapper> mShippingMethodJsonMapperProvider,
      Provider<GiftCertificateJsonMapper> mGiftCertificateJsonMapperProvider,
      Provider<ConflictJsonMapper> mConflictJsonMapperProvider,
      Provider<CouponJsonMapper> mCouponJsonMapperProvider,
      Provider<AddressJsonMapper> mAddressJsonMapperProvider,
      Provider<PaymentJsonMapper> mPaymentJsonMapperProvider,
      Provider<TaxReliefJsonMapper> mTaxReliefJsonMapperProvider,
      Provider<GridProductJsonMapper> mGridProductJsonMapperProvider) {
    return new ShoppingCartJsonMapper_Factory(
        mVariantJsonMapperProvider,
        mShippingMethodJsonMapperProvider,
        mGiftCertificateJsonMapperProvider,
        mConflictJsonMapperProvider,
        mCouponJsonMapperProvider,
        mAddressJsonMapperProvider,
        mPaymentJsonMapperProvider,
        mTaxReliefJsonMapperProvider,
        mGridProductJsonMapperProvider);
  }

  /**
   * Returns an uninjected mapper, so callers must supply the collaborators themselves before
   * mapping.
   */
  public static ShoppingCartJsonMapper newInstance() {
    return new ShoppingCartJsonMapper();
  }
}
