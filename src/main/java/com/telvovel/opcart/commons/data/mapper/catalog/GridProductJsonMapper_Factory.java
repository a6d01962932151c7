/*
 * Dagger factory that creates a GridProductJsonMapper from its two mapper dependencies, either
 * through providers or directly.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GridProductJsonMapper_Factory implements Factory<GridProductJsonMapper> {
  private final Provider<ProductSpecificationJsonMapper> specMapperProvider;
  private final Provider<VariantDealJsonMapper> mapperProvider;

  public GridProductJsonMapper_Factory(Provider<ProductSpecificationJsonMapper> specMapperProvider,
      Provider<VariantDealJsonMapper> mapperProvider) {
    this.specMapperProvider = specMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Asks both providers for a value on every call, so each get returns a new
   * GridProductJsonMapper.
   */
  @Override
  public GridProductJsonMapper get() {
    return newInstance(specMapperProvider.get(), mapperProvider.get());
  }

  public static GridProductJsonMapper_Factory create(Provider<ProductSpecificationJsonMapper> specMapperProvider,
      Provider<VariantDealJsonMapper> mapperProvider) {
    return new GridProductJsonMapper_Factory(specMapperProvider, mapperProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both mappers.
   */
  public static GridProductJsonMapper newInstance(
      ProductSpecificationJsonMapper specMapper, VariantDealJsonMapper mapper) {
    return new GridProductJsonMapper(specMapper, mapper);
  }
}
