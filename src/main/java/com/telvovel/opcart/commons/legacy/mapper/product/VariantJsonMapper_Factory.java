/*
 * Builds fully wired VariantJsonMapper instances for Dagger. get creates a bare mapper and then
 * fills its four collaborator fields through the members injector's static methods, each value
 * taken from its own provider. Every get call asks each provider once, so whether collaborators
 * are shared between mappers follows from the providers' scopes. newInstance on its own returns a
 * mapper with no collaborators, which cannot parse until they are assigned.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import com.telvovel.opcart.commons.data.mapper.catalog.VariantDealJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantJsonMapper_Factory implements Factory<VariantJsonMapper> {
    private final Provider<DiscountJsonMapper> discountJsonMapperProvider;

    private final Provider<CouponDataJsonMapper> mCouponDataJsonMapperProvider;

    private final Provider<WishlistPurchaseJsonMapper> mWishlistPurchaseJsonMapperProvider;

    private final Provider<VariantDealJsonMapper> mVariantDealJsonMapperProvider;

    public VariantJsonMapper_Factory(
            Provider<DiscountJsonMapper> discountJsonMapperProvider,
            Provider<CouponDataJsonMapper> mCouponDataJsonMapperProvider,
            Provider<WishlistPurchaseJsonMapper> mWishlistPurchaseJsonMapperProvider,
            Provider<VariantDealJsonMapper> mVariantDealJsonMapperProvider) {
        this.discountJsonMapperProvider = discountJsonMapperProvider;
        this.mCouponDataJsonMapperProvider = mCouponDataJsonMapperProvider;
        this.mWishlistPurchaseJsonMapperProvider = mWishlistPurchaseJsonMapperProvider;
        this.mVariantDealJsonMapperProvider = mVariantDealJsonMapperProvider;
    }

    @Override
    public VariantJsonMapper get() {
        // The mapper must be constructed before the four injections, and all four must complete
        // before it is returned, because fromJson dereferences every one of these fields.
        VariantJsonMapper instance = newInstance();
        VariantJsonMapper_MembersInjector.injectDiscountJsonMapper(instance, discountJsonMapperProvider.get());
        VariantJsonMapper_MembersInjector.injectMCouponDataJsonMapper(instance, mCouponDataJsonMapperProvider.get());
        VariantJsonMapper_MembersInjector.injectMWishlistPurchaseJsonMapper(instance, mWishlistPurchaseJsonMapperProvider.get());
        VariantJsonMapper_MembersInjector.injectMVariantDealJsonMapper(instance, mVariantDealJsonMapperProvider.get());
        return instance;
    }

    /**
     * The providers are taken in the same order as the constructor's parameters: discount, coupon,
     * wishlist purchase, deals.
     */
    public static VariantJsonMapper_Factory create(
            Provider<DiscountJsonMapper> discountJsonMapperProvider,
            Provider<CouponDataJsonMapper> mCouponDataJsonMapperProvider,
            Provider<WishlistPurchaseJsonMapper> mWishlistPurchaseJsonMapperProvider,
            Provider<VariantDealJsonMapper> mVariantDealJsonMapperProvider) {
        return new VariantJsonMapper_Factory(
                discountJsonMapperProvider,
                mCouponDataJsonMapperProvider,
                mWishlistPurchaseJsonMapperProvider,
                mVariantDealJsonMapperProvider);
    }

    /**
     * The mapper returned here has none of its collaborator fields set.
     */
    public static VariantJsonMapper newInstance() {
        return new VariantJsonMapper();
    }
}
