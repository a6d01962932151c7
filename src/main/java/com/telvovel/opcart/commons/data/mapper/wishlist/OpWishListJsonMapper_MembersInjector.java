/*
 * Fills the mVariantJsonMapper field of an OpWishListJsonMapper that is already built.
 * injectMembers takes a value from the stored provider, while the static injectMVariantJsonMapper
 * takes the value directly, which is the path the factory uses.
 */
package com.telvovel.opcart.commons.data.mapper.wishlist;

import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpWishListJsonMapper_MembersInjector
    implements MembersInjector<OpWishListJsonMapper> {
  private final Provider<VariantJsonMapper> mVariantJsonMapperProvider;

  public OpWishListJsonMapper_MembersInjector(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider) {
    this.mVariantJsonMapperProvider = mVariantJsonMapperProvider;
  }

  public static MembersInjector<OpWishListJsonMapper> create(
      Provider<VariantJsonMapper> mVariantJsonMapperProvider) {
    return new OpWishListJsonMapper_MembersInjector(mVariantJsonMapperProvider);
  }

  @Override
  public void injectMembers(OpWishListJsonMapper instance) {
    injectMVariantJsonMapper(instance, mVariantJsonMapperProvider.get());
  }

  public static void injectMVariantJsonMapper(OpWishListJsonMapper instance,
      VariantJsonMapper mVariantJsonMapper) {
    // A direct field write works because the field is package-private and this class is in the
    // same package.
    instance.mVariantJsonMapper = mVariantJsonMapper;
  }
}
