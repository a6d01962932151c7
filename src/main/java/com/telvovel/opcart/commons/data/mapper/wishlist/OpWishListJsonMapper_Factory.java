/*
 * Dagger factory for OpWishListJsonMapper. The get method first builds the mapper with its empty
 * constructor, then sets mVariantJsonMapper through the members injector. Each get asks the
 * provider again, so the provider's scope decides whether mappers share one VariantJsonMapper.
 */
package com.telvovel.opcart.commons.data.mapper.wishlist;

import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpWishListJsonMapper_Factory
    implements Factory<OpWishListJsonMapper> {
  private final Provider<VariantJsonMapper> mVariantJsonMapperProvider;

  public OpWishListJsonMapper_Factory(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider) {
    this.mVariantJsonMapperProvider = mVariantJsonMapperProvider;
  }

  @Override
  public OpWishListJsonMapper get() {
    OpWishListJsonMapper instance = newInstance();
    // The constructor takes no arguments, so the field has to be set here; skipping this would
    // leave fromJson with no variant mapper.
    OpWishListJsonMapper_MembersInjector.injectMVariantJsonMapper(instance, mVariantJsonMapperProvider.get());
    return instance;
  }

  public static OpWishListJsonMapper_Factory create(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider) {
    return new OpWishListJsonMapper_Factory(mVariantJsonMapperProvider);
  }

  public static OpWishListJsonMapper newInstance() {
    return new OpWishListJsonMapper();
  }
}
