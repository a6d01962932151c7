/*
 * Fills in the eleven mapper fields of an OpCatalogRepositoryImpl that already exists and leaves
 * its constructor arguments alone. Two routes lead to the same assignments. injectMembers draws
 * one value from each stored provider and writes it. The static inject helpers take a ready value
 * and write it directly, which is how OpCatalogRepositoryImpl_Factory.get wires a repository it
 * has just constructed. Every helper assigns the repository's field from outside that class, so
 * those fields must stay accessible within this package, and making any of them private would
 * break these helpers.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.data.mapper.catalog.FacetsHolderJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.GridProductJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.HomeModelJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.OpProductAvailabilityJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.PageDetailsJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.BannerJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.CategoryJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.DepartmentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.HomeBrandJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.deals.DealsJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.ProductJsonMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides its providers, so one injector can be reused on any number of repository
 * objects.
 */
public final class OpCatalogRepositoryImpl_MembersInjector implements MembersInjector<OpCatalogRepositoryImpl> {
  /**
   * There is one provider per injected field, in the same order as the fields are assigned in
   * injectMembers and in the factory's get.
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
   * Stores the providers without calling them; values are requested only when injectMembers runs,
   * once per call.
   */
  public OpCatalogRepositoryImpl_MembersInjector(Provider<FacetsHolderJsonMapper> facetsHolderJsonMapperProvider, Provider<GridProductJsonMapper> gridProductJsonMapperProvider, Provider<CategoryJsonMapper> categoryMapperProvider, Provider<DepartmentJsonMapper> departmentMapperProvider, Provider<OpProductAvailabilityJsonMapper> availabilityMapperProvider, Provider<DealsJsonMapper> dealsJsonMapperProvider, Provider<ProductJsonMapper> productJsonMapperProvider, Provider<HomeModelJsonMapper> homeModelJsonMapperProvider, Provider<BannerJsonMapper> bannerJsonMapperProvider, Provider<PageDetailsJsonMapper> mPageDetailsJsonMapperProvider, Provider<HomeBrandJsonMapper> mHomeBrandJsonMapperProvider) {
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

  /**
   * Returned as the MembersInjector interface so callers depend only on injectMembers; the
   * arguments are stored unchanged in the given order.
   */
  public static MembersInjector<OpCatalogRepositoryImpl> create(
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
    return new OpCatalogRepositoryImpl_MembersInjector(facetsHolderJsonMapperProvider, gridProductJsonMapperProvider, categoryMapperProvider, departmentMapperProvider, availabilityMapperProvider, dealsJsonMapperProvider, productJsonMapperProvider, homeModelJsonMapperProvider, bannerJsonMapperProvider, mPageDetailsJsonMapperProvider, mHomeBrandJsonMapperProvider);
  }

  @Override
  public void injectMembers(OpCatalogRepositoryImpl instance) {
    // Assignments run in declaration order and are independent of each other. If a provider
    // throws, the fields set before it keep their new values and the later ones keep whatever they
    // held.
    injectFacetsHolderJsonMapper(instance, facetsHolderJsonMapperProvider.get());
    injectGridProductJsonMapper(instance, gridProductJsonMapperProvider.get());
    injectCategoryMapper(instance, categoryMapperProvider.get());
    injectDepartmentMapper(instance, departmentMapperProvider.get());
    injectAvailabilityMapper(instance, availabilityMapperProvider.get());
    injectDealsJsonMapper(instance, dealsJsonMapperProvider.get());
    injectProductJsonMapper(instance, productJsonMapperProvider.get());
    injectHomeModelJsonMapper(instance, homeModelJsonMapperProvider.get());
    injectBannerJsonMapper(instance, bannerJsonMapperProvider.get());
    injectMPageDetailsJsonMapper(instance, mPageDetailsJsonMapperProvider.get());
    // After this last assignment all eleven mapper fields have been overwritten, including any
    // values set by an earlier injection.
    injectMHomeBrandJsonMapper(instance, mHomeBrandJsonMapperProvider.get());
  }

  /**
   * Each static helper is a plain field write with no provider call and no check, so a null
   * argument is stored as null and a second call replaces the earlier value.
   */
  public static void injectFacetsHolderJsonMapper(OpCatalogRepositoryImpl instance,
      FacetsHolderJsonMapper facetsHolderJsonMapper) {
    instance.facetsHolderJsonMapper = facetsHolderJsonMapper;
  }

  public static void injectGridProductJsonMapper(OpCatalogRepositoryImpl instance,
      GridProductJsonMapper gridProductJsonMapper) {
    instance.gridProductJsonMapper = gridProductJsonMapper;
  }

  public static void injectCategoryMapper(OpCatalogRepositoryImpl instance,
      CategoryJsonMapper categoryMapper) {
    instance.categoryMapper = categoryMapper;
  }

  public static void injectDepartmentMapper(OpCatalogRepositoryImpl instance,
      DepartmentJsonMapper departmentMapper) {
    instance.departmentMapper = departmentMapper;
  }

  public static void injectAvailabilityMapper(OpCatalogRepositoryImpl instance,
      OpProductAvailabilityJsonMapper availabilityMapper) {
    instance.availabilityMapper = availabilityMapper;
  }

  /**
   * Mappers from the legacy packages, such as this deals mapper, are injected exactly like the
   * others, and the injector makes no distinction by package.
   */
  public static void injectDealsJsonMapper(OpCatalogRepositoryImpl instance,
      DealsJsonMapper dealsJsonMapper) {
    instance.dealsJsonMapper = dealsJsonMapper;
  }

  public static void injectProductJsonMapper(OpCatalogRepositoryImpl instance,
      ProductJsonMapper productJsonMapper) {
    instance.productJsonMapper = productJsonMapper;
  }

  public static void injectHomeModelJsonMapper(OpCatalogRepositoryImpl instance,
      HomeModelJsonMapper homeModelJsonMapper) {
    instance.homeModelJsonMapper = homeModelJsonMapper;
  }

  public static void injectBannerJsonMapper(OpCatalogRepositoryImpl instance,
      BannerJsonMapper bannerJsonMapper) {
    instance.bannerJsonMapper = bannerJsonMapper;
  }

  /**
   * The m-prefixed helper names follow the field names mPageDetailsJsonMapper and
   * mHomeBrandJsonMapper exactly, so renaming either field needs matching changes here and in the
   * factory's get.
   */
  public static void injectMPageDetailsJsonMapper(OpCatalogRepositoryImpl instance,
      PageDetailsJsonMapper mPageDetailsJsonMapper) {
    instance.mPageDetailsJsonMapper = mPageDetailsJsonMapper;
  }

  public static void injectMHomeBrandJsonMapper(OpCatalogRepositoryImpl instance,
      HomeBrandJsonMapper mHomeBrandJsonMapper) {
    instance.mHomeBrandJsonMapper = mHomeBrandJsonMapper;
  }
}
