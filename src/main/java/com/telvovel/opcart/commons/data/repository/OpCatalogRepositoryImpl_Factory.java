/*
 * Creates OpCatalogRepositoryImpl objects for Dagger in two phases. The API data store and the
 * session repository are passed to the constructor through newInstance. The eleven mapper
 * dependencies are then written onto the new object's fields through the static helpers of
 * OpCatalogRepositoryImpl_MembersInjector. All thirteen providers are captured once and asked for
 * values only inside get, so each call to get builds a new repository and requests every
 * dependency again. Whether those dependencies are shared objects depends on how the providers
 * themselves are scoped.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.data.mapper.catalog.FacetsHolderJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.GridProductJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.HomeModelJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.OpProductAvailabilityJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.PageDetailsJsonMapper;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.net.OpCatalogApi;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.mapper.catalog.BannerJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.CategoryJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.DepartmentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.HomeBrandJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.deals.DealsJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.ProductJsonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpCatalogRepositoryImpl_Factory implements Factory<OpCatalogRepositoryImpl> {
  /**
   * Supplies the first constructor argument; it and sessionRepositoryProvider are the only
   * dependencies the repository receives before its constructor runs.
   */
  private final Provider<OpApiDataStore<OpCatalogApi>> apiDataStoreProvider;

  private final Provider<OpSessionRepository> sessionRepositoryProvider;

  /**
   * This provider and the ten after it feed field injection rather than the constructor, and each
   * one matches one inject helper of the members injector.
   */
  private final Provider<FacetsHolderJsonMapper> facetsHolderJsonMapperProvider;

  private final Provider<GridProductJsonMapper> gridProductJsonMapperProvider;

  private final Provider<CategoryJsonMapper> categoryMapperProvider;

  private final Provider<DepartmentJsonMapper> departmentMapperProvider;

  private final Provider<OpProductAvailabilityJsonMapper> availabilityMapperProvider;

  private final Provider<DealsJsonMapper> dealsJsonMapperProvider;

  private final Provider<ProductJsonMapper> productJsonMapperProvider;

  private final Provider<HomeModelJsonMapper> homeModelJsonMapperProvider;

  private final Provider<BannerJsonMapper> bannerJsonMapperProvider;

  private final Provider<PageDetailsJsonMapper> mPageDetailsJsonMapperProvider;

  private final Provider<HomeBrandJsonMapper> mHomeBrandJsonMapperProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails or returns an
   * unusable value shows up only when get runs.
   */
  public OpCatalogRepositoryImpl_Factory(Provider<OpApiDataStore<OpCatalogApi>> apiDataStoreProvider, Provider<OpSessionRepository> sessionRepositoryProvider, Provider<FacetsHolderJsonMapper> facetsHolderJsonMapperProvider, Provider<GridProductJsonMapper> gridProductJsonMapperProvider, Provider<CategoryJsonMapper> categoryMapperProvider, Provider<DepartmentJsonMapper> departmentMapperProvider, Provider<OpProductAvailabilityJsonMapper> availabilityMapperProvider, Provider<DealsJsonMapper> dealsJsonMapperProvider, Provider<ProductJsonMapper> productJsonMapperProvider, Provider<HomeModelJsonMapper> homeModelJsonMapperProvider, Provider<BannerJsonMapper> bannerJsonMapperProvider, Provider<PageDetailsJsonMapper> mPageDetailsJsonMapperProvider, Provider<HomeBrandJsonMapper> mHomeBrandJsonMapperProvider) {
    this.apiDataStoreProvider = apiDataStoreProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.facetsHolderJsonMapperProvider = facetsHolderJsonMapperProvider;
    this.gridProductJsonMapperProvider = gridProductJsonMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.departmentMapperProvider = departmentMapperProvider;
    this.availabilityMapperProvider = availabilityMapperProvider;
    this.dealsJsonMapperProvider = dealsJsonMapperProvider;
    this.productJsonMapperProvider = productJsonMapperProvider;
    this.homeModelJsonMapperProvider = homeModelJsonMapperProvider;
    this.bannerJsonMapperProvider = bannerJsonMapperProvider;
    this.mPageDetailsJsonMapperProvider = mPageDetailsJsonMapperProvider;
    this.mHomeBrandJsonMapperProvider = mHomeBrandJsonMapperProvider;
  }

  @Override
  public OpCatalogRepositoryImpl get() {
    // The constructor runs before this factory sets any mapper field, so constructor code cannot
    // rely on those mappers. An exception from either provider or from the constructor stops get
    // before injection starts.
    OpCatalogRepositoryImpl instance = newInstance(apiDataStoreProvider.get(), sessionRepositoryProvider.get());
    // Each line pulls one value from its provider and assigns one field, and the object is not
    // ready for use until the last assignment. A failure part-way leaves it partly wired, but get
    // then throws and never returns it.
    OpCatalogRepositoryImpl_MembersInjector.injectFacetsHolderJsonMapper(instance, facetsHolderJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectGridProductJsonMapper(instance, gridProductJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectCategoryMapper(instance, categoryMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectDepartmentMapper(instance, departmentMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectAvailabilityMapper(instance, availabilityMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectDealsJsonMapper(instance, dealsJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectProductJsonMapper(instance, productJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectHomeModelJsonMapper(instance, homeModelJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectBannerJsonMapper(instance, bannerJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectMPageDetailsJsonMapper(instance, mPageDetailsJsonMapperProvider.get());
    OpCatalogRepositoryImpl_MembersInjector.injectMHomeBrandJsonMapper(instance, mHomeBrandJsonMapperProvider.get());
    // Callers receive the instance only after all eleven mapper fields are set.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; the arguments are taken in the same order
   * and stored unchanged.
   */
  public static OpCatalogRepositoryImpl_Factory create(
      Provider<OpApiDataStore<OpCatalogApi>> apiDataStoreProvider,
      Provider<OpSessionRepository> sessionRepositoryProvider,
      Provider<FacetsHolderJsonMapper> facetsHolderJsonMapperProvider,
      Provider<GridProductJsonMapper> gridProductJsonMapperProvider,
      Provider<CategoryJsonMapper> categoryMapperProvider,
      Provider<DepartmentJsonMapper> departmentMapperProvider,
      Provider<OpProductAvailabilityJsonMapper> availabilityMapperProvider,
      Provider<DealsJsonMapper> dealsJsonMapperProvider,
      Provider<ProductJsonMapper> productJsonMapperProvider,
      Provider<HomeModelJsonMapper> homeModelJsonMapperProvider,
      Provider<BannerJsonMapper> bannerJsonMapperProvider,
      Provider<PageDetailsJsonMapper> mPageDetailsJsonMapperProvider,
      Provider<HomeBrandJsonMapper> mHomeBrandJsonMapperProvider) {
    return new OpCatalogRepositoryImpl_Factory(apiDataStoreProvider, sessionRepositoryProvider, facetsHolderJsonMapperProvider, gridProductJsonMapperProvider, categoryMapperProvider, departmentMapperProvider, availabilityMapperProvider, dealsJsonMapperProvider, productJsonMapperProvider, homeModelJsonMapperProvider, bannerJsonMapperProvider, mPageDetailsJsonMapperProvider, mHomeBrandJsonMapperProvider);
  }

  /**
   * Runs only the constructor with already-resolved values and sets none of the mapper fields. A
   * caller using it outside get must inject the mappers itself, for example with
   * OpCatalogRepositoryImpl_MembersInjector.injectMembers, before the repository uses them.
   */
  public static OpCatalogRepositoryImpl newInstance(
      OpApiDataStore<OpCatalogApi> apiDataStore, OpSessionRepository sessionRepository) {
    return new OpCatalogRepositoryImpl(apiDataStore, sessionRepository);
  }
}
