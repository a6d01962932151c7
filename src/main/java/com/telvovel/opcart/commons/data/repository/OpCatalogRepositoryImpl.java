/*
 * Serves catalog data: brands, categories, departments, home content, deals, banners, products,
 * availability, listings, facets and best sellers. Each public method wraps an API call in
 * session(...), which hands the lambda a session (supplying API key and user agent) and the API,
 * then usually retries, maps the JSON into domain models and applies the shared scheduler
 * transformer. Brands, categories and departments are kept in memory and share one expiry time, so
 * fetching any of them resets the expiry for all three. The three private mapper classes at the
 * end read fields of this repository, so they are non-static inner classes.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.catalog.FacetsHolderJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.GridProductJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.HomeModelJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.OpProductAvailabilityJsonMapper;
import com.telvovel.opcart.commons.data.mapper.catalog.PageDetailsJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.BestSellersContainer;
import com.telvovel.opcart.commons.domain.model.catalog.BrandKt;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfoKt;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage;
import com.telvovel.opcart.commons.domain.model.catalog.SearchListItem;
import com.telvovel.opcart.commons.domain.net.OpCatalogApi;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.mapper.catalog.BannerJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.CategoryJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.DepartmentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.HomeBrandJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.deals.DealsJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.ProductJsonMapper;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.departments.Department;
import com.telvovel.opcart.commons.legacy.models.product.HomeModel;
import com.telvovel.opcart.commons.legacy.models.product.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * Network and session handling come from the base repository; this class chooses the endpoint,
 * retry, backpressure and mapping for each catalog call.
 */
public class OpCatalogRepositoryImpl extends OpBaseApiRepository<OpCatalogApi> implements OpCatalogRepository {

    // Data
    private List<Category> categoryList;
    /**
     * Cached brand list; it is reused only while expirationDate is still in the future.
     */
    private List<Brand> brandList;
    private List<Department> departmentList;
    /**
     * One expiry shared by the three cached lists, set to one hour after whichever of them was
     * fetched last. Brands fetched at 10:00 and categories fetched at 10:50 push the brand expiry
     * to 11:50.
     */
    private Date expirationDate;
    private ProductsContainerJsonMapper mProductsContainerJsonMapper;
    private SearchListItemJsonMapper mSearchListItemJsonMapper;
    private BestSellersJsonMapper mBestSellersJsonMapper;


    // Mappers
    @Inject OpProductAvailabilityJsonMapper availabilityMapper;
    @Inject CategoryJsonMapper categoryMapper;
    @Inject DepartmentJsonMapper departmentMapper;
    @Inject HomeModelJsonMapper homeModelJsonMapper;
    @Inject BannerJsonMapper bannerJsonMapper;
    @Inject DealsJsonMapper dealsJsonMapper;
    @Inject ProductJsonMapper productJsonMapper;
    @Inject GridProductJsonMapper gridProductJsonMapper;
    @Inject FacetsHolderJsonMapper facetsHolderJsonMapper;
    @Inject PageDetailsJsonMapper mPageDetailsJsonMapper;
    @Inject HomeBrandJsonMapper mHomeBrandJsonMapper;

    /**
     * The three inner mappers are built with new rather than injected because they are private
     * classes of this repository.
     */
    @Inject
    public OpCatalogRepositoryImpl(OpApiDataStore<OpCatalogApi> apiDataStore, OpSessionRepository sessionRepository) {
        super(sessionRepository, apiDataStore);
        this.mProductsContainerJsonMapper = new ProductsContainerJsonMapper();
        this.mSearchListItemJsonMapper = new SearchListItemJsonMapper();
        this.mBestSellersJsonMapper = new BestSellersJsonMapper();
    }

    /**
     * Returns the cached list as a single item while it is fresh; otherwise fetches, converts with
     * BrandKt.toOldBrands and caches the result.
     */
    @Override
    public Observable<List<Brand>> brands() {

        // Memory cache
        boolean isValidMemoryCache = brandList != null && expirationDate != null && new Date().before(expirationDate);
        // The list must be non-null as well as unexpired, so a fresh expiry set by a categories or
        // departments fetch does not serve brands that were never loaded.
        if (isValidMemoryCache) return Observable.just(brandList);

        // Fetch from data
        return session((session, api) ->
                api.getBrands(session.getApiKey(), session.getUserAgent())
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(BrandKt::toOldBrands)
                .map(brands -> {
                    // The cache is written inside map, so it is refreshed only when a mapped
                    // result actually arrives; a failed request leaves the old list and expiry
                    // untouched.
                    this.brandList = brands;
                    // 3600000 ms is one hour from the moment the response is mapped.
                    this.expirationDate = new Date(System.currentTimeMillis() + 3600000L);
                    return brands;
                })
                .compose(applySchedulers());
    }

    /**
     * Same cache-or-fetch pattern as brands, with the JSON mapped through the category mapper.
     */
    @Override
    public Observable<List<Category>> categories() {

        // Memory cache
        boolean isValidMemoryCache = categoryList != null && expirationDate != null && new Date().before(expirationDate);
        if (isValidMemoryCache) return Observable.just(categoryList);

        // Fetch from data
        return session((session, api) ->
                api.getCategories(session.getApiKey(), session.getUserAgent())
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(this::fromCategoryResponse)
                .map(categories -> {
                    this.categoryList = categories;
                    this.expirationDate = new Date(System.currentTimeMillis() + 3600000L);
                    return categories;
                })
                .compose(applySchedulers());
    }

    /**
     * Lets the categories pipeline use a method reference for the category collection mapping.
     */
    private List<Category> fromCategoryResponse(JsonElement jsonElement) {
        return categoryMapper.collectionFromJson(jsonElement);
    }

    /**
     * Same cache-or-fetch pattern as brands, keeping departments in departmentList under the
     * shared expiry.
     */
    @Override
    public Observable<List<Department>> departments() {

        // Memory cache
        boolean isValidMemoryCache = departmentList != null && expirationDate != null && new Date().before(expirationDate);
        if (isValidMemoryCache) return Observable.just(departmentList);

        // Fetch from data
        return session((session, api) ->
                api.getDepartments(session.getApiKey(), session.getUserAgent())
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(departmentMapper::collectionFromJson)
                .map(departments -> {
                    this.departmentList = departments;
                    this.expirationDate = new Date(System.currentTimeMillis() + 3600000L);
                    return departments;
                })
                .compose(applySchedulers());
    }

    /**
     * Fetched again on every call; parseAllBlocks is passed on to the home model mapper on each
     * emission.
     */
    @Override
    public Observable<HomeModel> homeEvents(boolean parseAllBlocks) {

        // No cache
        return session((session, api) ->
                api.getHomeEvents(session.getApiKey(), session.getUserAgent())
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(json -> fromEvents(json, parseAllBlocks))
                .compose(applySchedulers());
    }

    /**
     * Passes both the JSON and parseAllBlocks on to the home model mapper.
     */
    private HomeModel fromEvents(JsonElement jsonElement, boolean parseAllBlocks) {
        return homeModelJsonMapper.fromJson(jsonElement, parseAllBlocks);
    }

    /**
     * Deals are fetched on every call, with no memory cache.
     */
    @Override
    public Observable<Deals> deals() {

        // No cache
        return session((session, api) ->
                api.getDeals(session.getApiKey(), session.getUserAgent())
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(dealsJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Asks for banners of the "homepage" placement and reads the collection under the "banners"
     * key of the response.
     */
    @Override
    public Observable<List<Banner>> homeBanners() {
        return session((session, api) ->
                api.getBanners(session.getApiKey(), session.getUserAgent(), "homepage")
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(json -> bannerJsonMapper.collectionFromJson(json, "banners"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<ProductInfo> product(String id) {
        // The last argument lists the related review and question data the product request asks
        // for, as one comma-separated string.
        return session((session, api) ->
                api.getProduct(session.getApiKey(), session.getUserAgent(), id, "mostHelpfulPositiveReview,mostHelpfulPositiveReview.author,mostHelpfulNegativeReview,mostHelpfulNegativeReview.author,reviewsStatistics,questionsFeed")
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(ProductInfoKt::toProduct)
                .compose(applySchedulers());
    }

    /**
     * Unlike most calls here, the scheduler transformer is composed before map, so the
     * availability mapping runs after the thread switch that applySchedulers sets up.
     */
    @Override
    public Observable<OpProductAvailability> productAvailability(String id) {
        return session((session, api) ->
                api.productAvailability(session.getApiKey(), session.getUserAgent(), id)
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .compose(applySchedulers())
                .map(availabilityMapper::fromJson);
    }

    /**
     * Overload that queries availability for a set of ids in one request, with the same operator
     * order as the single-id version.
     */
    @Override
    public Observable<OpProductAvailability> productAvailability(Set<String> id) {
        return session((session, api) ->
                api.productAvailability(session.getApiKey(), session.getUserAgent(), id)
        )
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .compose(applySchedulers())
                .map(availabilityMapper::fromJson);
    }

    /**
     * No retry and no API key. Any request error is replaced by an empty JSON object, so the
     * caller receives whatever the banner mapper makes of it instead of an error. flatMapIterable
     * plus toList gathers every emitted banner into one list, emitted once when the source
     * completes.
     */
    @Override
    public Observable<List<Banner>> siteWideBanners(String url) {
        return session((session, api) ->
                api.siteWideBanners(session.getUserAgent(), url))
                .onBackpressureLatest()
                .onErrorResumeNext(e -> Observable.just(new JsonObject()))
                .map(json -> bannerJsonMapper.collectionFromJson(json, "banners"))
                .flatMapIterable(list -> list)
                .toList()
                .compose(applySchedulers());

    }

    /**
     * Retry is applied before the backpressure operator here, the reverse of the catalog calls
     * above; the response is mapped by ProductsContainerJsonMapper.
     */
    @Override
    public Observable<ProductsContainer> getProductsList(String keyword, int pageId, Map<String, String> options) {
        Observable<JsonElement> productsListObservable = session((session, api) ->
                api.getProductsList(session.getUserAgent(), session.getApiKey(), keyword, pageId, options));
        return productsListObservable
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(mProductsContainerJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Facets request, sent without the API key, mapped by the facets holder mapper.
     */
    @Override
    public Observable<FacetsContainer> getProductsFacets(String keyword, Map<String, String> options) {
        return session((session, api) ->
                api.getProductsFacets(session.getUserAgent(), keyword, options))
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(facetsHolderJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * The operators are applied to the inner API observable inside the session lambda, not to the
     * observable session returns.
     */
    @Override
    public Observable<PageDetails> getProductsPage(String keyword) {
        return session((session, api) ->
                api.getProductsPageDetails(session.getUserAgent(), keyword)
                        .retryWhen(RetryWithDelay.defaultRetry())
                        .onBackpressureLatest()
                        .map(mPageDetailsJsonMapper::fromJson)
                        .compose(applySchedulers()));
    }

    /**
     * Combines page one of the product list with the page details into one ProductsListPage.
     */
    @Override
    public Observable<ProductsListPage> getProductsListPage(String keyword, Map<String, String> options) {
        return session((session, api) -> {
            // Both inner calls go through session again themselves and already carry their own
            // retry and schedulers.
            Observable<ProductsContainer> productsList = getProductsList(keyword, 1, options);
            Observable<PageDetails> productsPage = getProductsPage(keyword);
            // zip pairs the first page-details item with the first list item. A page-details error
            // is logged to Crashlytics and turned into null, so the listing still appears without
            // details; a list error fails the whole result.
            return Observable.zip(
                    productsPage
                            .doOnError(FirebaseCrashlytics.getInstance()::recordException)
                            .onErrorReturn(throwable -> null),
                    productsList,
                    ProductsListPage::new
            );
        })
                .onBackpressureLatest()
                .map(listPage -> listPage)
                .compose(applySchedulers());
    }

    /**
     * Same pipeline as getProductsList, against the dynamic landing page list endpoint.
     */
    @Override
    public Observable<ProductsContainer> getDlpList(String keyword, int pageId, Map<String, String> options) {
        Observable<JsonElement> dlpListObservable = session((session, api) ->
                api.getDynamicLandingPageList(session.getUserAgent(), session.getApiKey(), keyword, pageId, options));

        return dlpListObservable
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(mProductsContainerJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Dynamic landing page facets, sent without the API key, mapped like the product facets.
     */
    @Override
    public Observable<FacetsContainer> getDlpFacets(String keyword, Map<String, String> options) {
        return session((session, api) ->
                api.getDynamicLandingPageFacets(session.getUserAgent(), keyword, options))
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(facetsHolderJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * As in getProductsPage, retry, mapping and schedulers are attached to the inner API
     * observable.
     */
    @Override
    public Observable<PageDetails> getDlpPage(String keyword) {
        return session((session, api) ->
                api.getDynamicLandingPageDetails(session.getUserAgent(), keyword)
                        .retryWhen(RetryWithDelay.defaultRetry())
                        .onBackpressureLatest()
                        .map(mPageDetailsJsonMapper::fromJson)
                        .compose(applySchedulers()));
    }

    /**
     * Search listing is sent without the API key but parsed by the same container mapper as
     * product and landing page lists.
     */
    @Override
    public Observable<ProductsContainer> getSearchList(String keyword, int pageId, Map<String, String> options) {
        Observable<JsonElement> searchListObservable = session((session, api) ->
                api.getSearchList(session.getUserAgent(), keyword, pageId, options));
        return searchListObservable
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(mProductsContainerJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<FacetsContainer> getSearchFacets(String keyword, Map<String, String> options) {
        return session((session, api) ->
                api.getSearchFacets(session.getUserAgent(), keyword, options))
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(facetsHolderJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Best sellers skip the backpressure operator; parsing is done by the inner
     * BestSellersJsonMapper.
     */
    @Override
    public Observable<BestSellersContainer> getBestsellers() {
        return session((session, api) ->
                api.getBestSellers(session.getUserAgent(), session.getApiKey()))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(mBestSellersJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * The "banners" element is taken out first and then mapped as a plain collection, rather than
     * by passing the key to the mapper.
     */
    @Override
    public Observable<List<Banner>> getProductsListBanners(String keyword) {
        return session((session, api) ->
                api.getProductsListBanners(session.getUserAgent(), keyword))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(json -> {
                    JsonElement bannersJSON = bannerJsonMapper.getJsonElement(json, "banners");
                    return bannerJsonMapper.collectionFromJson(bannersJSON);
                })
                .compose(applySchedulers());
    }

    /**
     * Brand logos are read from the "vendorLogos" array of the response.
     */
    @Override
    public Observable<List<HomeBrand>> homeBrands() {
        return session((session, api) ->
                api.getHomeBrands(session.getUserAgent(), session.getApiKey()))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(json -> {
                    JsonArray logos = mHomeBrandJsonMapper.getJsonArray(json, "vendorLogos");
                    return mHomeBrandJsonMapper.collectionFromJson(logos);
                })
                .compose(applySchedulers());
    }

    /**
     * Inner class so it can use the injected grid product mapper and the search item mapper of the
     * enclosing repository; it only reads JSON.
     */
    private class ProductsContainerJsonMapper extends OpJsonMapper<ProductsContainer> {

        @Override
        public ProductsContainer fromJson(JsonElement json) {
            // Checked first, so the field reads below always run on a JSON object.
            assertJsonObject(json);
            ProductsContainer item = new ProductsContainer();
            item.setTotalProducts(getInteger(json, "total"));
            item.setFilteredProducts(getInteger(json, "filtered"));
            item.setTotalVariants(getInteger(json, "total_variants"));
            item.setGridSize(getInteger(json, "grid_size"));

            // Grid products are nested one level down, under gridProducts.elements.
            item.setProducts(gridProductJsonMapper.collectionFromJson(
                    getJsonElement(json, "gridProducts"), "elements"));

            // The corrected query is read from the nested searchParams object.
            String spellCheckedQuery = getString(getJsonElement(json, "searchParams"), "spellCheckedQuery");
            item.setCorrectedSearchQuery(spellCheckedQuery);

            // Direct matches and related searches share one item mapper, which accepts either of
            // two field names for each value.
            JsonElement directMatchesElement = getJsonElement(json, "directMatches");
            item.setDirectMatches(mSearchListItemJsonMapper.collectionFromJson(directMatchesElement));


            JsonElement relatedSearchesElement = getJsonElement(json, "relatedSearches");
            item.setRelatedSearches(mSearchListItemJsonMapper.collectionFromJson(relatedSearchesElement));

            return item;
        }

        /**
         * Only reading is supported; serializing throws.
         */
        @Override
        public JsonElement toJson(ProductsContainer obj) {
            throw new UnsupportedOperationException("Should not be called");
        }
    }

    /**
     * Turns one direct-match or related-search entry into a text and url pair.
     */
    private class SearchListItemJsonMapper extends OpJsonMapper<SearchListItem> {

        @Override
        public SearchListItem fromJson(JsonElement json) {

            SearchListItem item = new SearchListItem();

            // The text falls back to "title" when "anchor_text" is absent:
            // {"title":"Shoes","keyword":"shoes"} gives text "Shoes".
            String anchor = getString(json, "anchor_text");
            if (anchor == null) {
                anchor = getString(json, "title");
            }
            item.setText(anchor);

            // The url falls back to "keyword" when "page_identifier" is absent; in the same
            // example it becomes "shoes".
            String url = getString(json, "page_identifier");
            if (url == null) {
                url = getString(json, "keyword");
            }
            item.setUrl(url);

            return item;
        }

        @Override
        public JsonElement toJson(SearchListItem obj) {
            throw new UnsupportedOperationException("Should not be called");
        }
    }

    /**
     * Parses the best sellers response, taking products and total from its "data" object.
     */
    private class BestSellersJsonMapper extends OpJsonMapper<BestSellersContainer> {

        @Override
        public BestSellersContainer fromJson(JsonElement json) {

            BestSellersContainer container = new BestSellersContainer();
            List<Product> products = new ArrayList<>();
            // When "data" is missing, the container still gets an empty product list and its total
            // is left unset.
            JsonObject data = getJsonObject(json, "data");
            // Each product in the array goes through the injected legacy product mapper.
            if (data != null && data.has("products")) {
                JsonArray list = data.getAsJsonArray("products");
                for (JsonElement productObject : list) {
                    products.add(productJsonMapper.fromResponse(productObject));
                }
            }
            container.setProducts(products);
            // The total is set only when present; getAsInt assumes it is a number.
            if (data != null && data.has("total")) {
                int total = data.get("total").getAsInt();
                container.setTotalProducts(total);
            }
            return container;
        }

        /**
         * Serializing best sellers returns null instead of JSON.
         */
        @Override
        public JsonElement toJson(BestSellersContainer obj) {
            return null;
        }
    }
}
