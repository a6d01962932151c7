/*
 * Declares catalog reads as RxJava Observables: home content, deals, departments, brands,
 * categories, products and their availability, bestsellers, banners and listing pages. Products
 * lists, DLP pages and search each come as a pair. One call returns a page of products and takes
 * an int page and a String filter map. The other returns facets and takes the same filters with no
 * page, so both can be requested with matching filters.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.catalog.BestSellersContainer;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.departments.Department;
import com.telvovel.opcart.commons.legacy.models.product.HomeModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

public interface OpCatalogRepository {

    /**
     * The flag decides whether all home blocks are parsed.
     */
    Observable<HomeModel> homeEvents(final boolean parseAllBlocks);

    Observable<Deals> deals();

    Observable<List<Department>> departments();

    Observable<List<Brand>> brands();

    Observable<List<Category>> categories();

    Observable<ProductInfo> product(final String productId);

    /**
     * This single-id overload returns the same OpProductAvailability type that the Set overload
     * gives for many ids.
     */
    Observable<OpProductAvailability> productAvailability(final String productId);

    /**
     * Because the argument is a Set, duplicate ids collapse before the call; for example, passing
     * "a", "a", "b" sends two ids.
     */
    Observable<OpProductAvailability> productAvailability(final Set<String> allIds);

    Observable<BestSellersContainer> getBestsellers();

    Observable<List<Banner>> siteWideBanners(final String url);

    Observable<List<HomeBrand>> homeBrands();

    Observable<List<Banner>> homeBanners();

    Observable<List<Banner>> getProductsListBanners(final String url);

    Observable<PageDetails> getProductsPage(final String url);

    /**
     * Unlike getProductsPage, this takes a params map alongside the URL.
     */
    Observable<ProductsListPage> getProductsListPage(final String url, final Map<String, String> params);

    /**
     * Pair this with getProductsFacets, using the same path and filters, so the facets describe
     * the same product set as this page.
     */
    Observable<ProductsContainer> getProductsList(final String path,
                                                  final int page, final Map<String, String> filters);

    Observable<FacetsContainer> getProductsFacets(final String path, final Map<String, String> filters);

    Observable<PageDetails> getDlpPage(final String url);

    /**
     * Has the same shape as getProductsList, keyed by a DLP path; getDlpFacets is its facet
     * partner.
     */
    Observable<ProductsContainer> getDlpList(final String path,
                                             final int page, final Map<String, String> filters);

    Observable<FacetsContainer> getDlpFacets(final String path, final Map<String, String> filters);

    /**
     * Is keyed by a search query instead of a path, and otherwise matches getProductsList, with
     * getSearchFacets as the facet partner.
     */
    Observable<ProductsContainer> getSearchList(final String query, final int page, final Map<String, String> filters);

    Observable<FacetsContainer> getSearchFacets(final String query, final Map<String, String> filters);

}
