/*
 * Assigns VariantJsonMapper's four package-private collaborator fields in one of two ways.
 * injectMembers sets all four from the stored providers, and the static inject methods set one
 * field each and are called by VariantJsonMapper_Factory. Direct field assignment works because
 * both classes are in the same package. The order of assignment does not matter, but all four
 * fields must be set before the mapper parses anything.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import com.telvovel.opcart.commons.data.mapper.catalog.VariantDealJsonMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VariantJsonMapper_MembersInjector implements MembersInjector<VariantJsonMapper> {
    private final Provider<DiscountJsonMapper> discountJsonMapperProvider;

    private final Provider<CouponDataJsonMapper> mCouponDataJsonMapperProvider;

    private final Provider<WishlistPurchaseJsonMapper> mWishlistPurchaseJsonMapperProvider;

    private final Provider<VariantDealJsonMapper> mVariantDealJsonMapperProvider;

    public VariantJsonMapper_MembersInjector(
            Provider<DiscountJsonMapper> discountJsonMapperProvider,
            Provider<CouponDataJsonMapper> mCouponDataJsonMapperProvider,
            Provider<WishlistPurchaseJsonMapper> mWishlistPurchaseJsonMapperProvider,
            Provider<VariantDealJsonMapper> mVariantDealJsonMapperProvider) {
        this.discountJsonMapperProvider = discountJsonMapperProvider;
        this.mCouponDataJsonMapperProvider = mCouponDataJsonMapperProvider;
        this.mWishlistPurchaseJsonMapperProvider = mWishlistPurchaseJsonMapperProvider;
        this.mVariantDealJsonMapperProvider = mVariantDealJsonMapperProvider;
    }

    /**
     * The providers are taken in the same order as the constructor's parameters.
     */
    public static MembersInjector<VariantJsonMapper> create(
            Provider<DiscountJsonMapper> discountJsonMapperProvider,
            Provider<CouponDataJsonMapper> mCouponDataJsonMapperProvider,
            Provider<WishlistPurchaseJsonMapper> mWishlistPurchaseJsonMapperProvider,
            Provider<VariantDealJsonMapper> mVariantDealJsonMapperProvider) {
        return new VariantJsonMapper_MembersInjector(
                discountJsonMapperProvider,
                mCouponDataJsonMapperProvider,
                mWishlistPurchaseJsonMapperProvider,
                mVariantDealJsonMapperProvider);
    }

    @Override
    public void injectMembers(VariantJsonMapper instance) {
        // Each provider is asked once per call. Calling this again on the same mapper replaces all
        // four fields with whatever the providers return at that time.
        injectDiscountJsonMapper(instance, discountJsonMapperProvider.get());
        injectMCouponDataJsonMapper(instance, mCouponDataJsonMapperProvider.get());
        injectMWishlistPurchaseJsonMapper(instance, mWishlistPurchaseJsonMapperProvider.get());
        injectMVariantDealJsonMapper(instance, mVariantDealJsonMapperProvider.get());
    }

    /**
     * Stores the given mapper straight into the field. The injector's own providers are not
     * consulted, so the factory can use this method without creating an injector.
     */
    public static void injectDiscountJsonMapper(VariantJsonMapper instance,
            DiscountJsonMapper discountJsonMapper) {
        instance.discountJsonMapper = discountJsonMapper;
    }

    public static void injectMCouponDataJsonMapper(VariantJsonMapper instance,
            CouponDataJsonMapper mCouponDataJsonMapper) {
        instance.mCouponDataJsonMapper = mCouponDataJsonMapper;
    }

    public static void injectMWishlistPurchaseJsonMapper(VariantJsonMapper instance,
            WishlistPurchaseJsonMapper mWishlistPurchaseJsonMapper) {
        instance.mWishlistPurchaseJsonMapper = mWishlistPurchaseJsonMapper;
    }

    public static void injectMVariantDealJsonMapper(VariantJsonMapper instance,
            VariantDealJsonMapper mVariantDealJsonMapper) {
        instance.mVariantDealJsonMapper = mVariantDealJsonMapper;
    }
}
