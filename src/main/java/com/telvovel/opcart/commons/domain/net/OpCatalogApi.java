/*
 * Declares Retrofit endpoints for catalog browsing: home content, deals, banners, categories,
 * brands, departments, single products, stock availability, and paged product lists with their
 * facets and page details for catalog, search and dynamic landing pages. All calls except
 * getProducts return an RxJava Observable of Gson JSON. The order of header parameters differs
 * between methods, so callers must match each signature rather than assume the API key comes
 * first.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.Set;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

public interface OpCatalogApi {
    /**
     * The user agent comes before the API key here, unlike most methods in this interface;
     * getBestSellers at the end follows the same order.
     */
    @GET("/api/0.2/vendor_logos") Observable<JsonElement> getHomeBrands(@Header("user-agent") String ua, @Header("x-apikey") String apiKey);
    @GET("/api/0.2/pages/oc-index") Observable<JsonElement> getHomeEvents(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/promotion/deals") Observable<JsonElement> getDeals(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    /**
     * Returns the raw Retrofit Response instead of parsed JSON, so the caller reads the body and
     * headers itself. The page size goes out as _iv_gridSize, and the map adds any further query
     * parameters.
     */
    @GET("/api/0.2/products") Observable<Response> getProducts(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Query(value = "_iv_gridSize") int pageSize, @QueryMap Map<String, String> params);
    @GET("/api/0.2/categories") Observable<JsonElement> getCategories(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/brands") Observable<JsonElement> getBrands(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/departments") Observable<JsonElement> getDepartments(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/banners") Observable<JsonElement> getBanners(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Query(value = "type") String type);
    @GET("/api/0.3/products/{product_id}")
    Observable<JsonElement> getProduct(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("product_id") String productId, @Query("embed") String embed);
    /**
     * Two overloads share this name: the 0.4 endpoint takes one product id, while the 0.5 one
     * sends each id in the set as its own productIds[] query parameter.
     */
    @GET("/api/0.4/catalog/stock-availability")
    Observable<JsonElement> productAvailability(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Query(value = "productId") String productId);
    @GET("/api/0.5/catalog/stock-availability")
    Observable<JsonElement> productAvailability(@Header("x-apikey") String apiKey, @Header("user-agent") String userAgent, @Query(value = "productIds[]") Set<String> productIds);
    /**
     * The banner calls below send only the user agent, with no API key header.
     */
    @GET("/api/0.2/banners/sitewide")
    Observable<JsonElement> siteWideBanners(@Header("user-agent") String userAgent, @Query(value = "url") String url);
    @GET("/api/0.2/banners/listpage")
    Observable<JsonElement> getProductsListBanners(@Header("user-agent") String userAgent, @Query(value = "pageId") String pageId);
    /**
     * The include parameter is fixed in the path, and the identifier is inserted unencoded, so
     * slashes in it become path segments. The page number and map entries are appended as further
     * query parameters.
     */
    @GET("/iv-api/0.3/catalog/{identifier}/products?_iv_include=gridProducts")
    Observable<JsonElement> getProductsList(@Header("user-agent") String userAgent, @Header("x-apikey") String apiKey, @Path(value = "identifier", encode = false) String identifier, @Query(value = "_iv_page") int pageNumber, @QueryMap Map<String, String> params);
    /**
     * Facet and page-details requests for catalog, search and landing pages take the same
     * unencoded identifier but no API key and no page number.
     */
    @GET("/iv-api/0.3/catalog/{identifier}/facets")
    Observable<JsonElement> getProductsFacets(@Header("user-agent") String userAgent, @Path(value = "identifier", encode = false) String identifier, @QueryMap Map<String, String> params);
    @GET("/iv-api/0.3/catalog/{identifier}/page-details")
    Observable<JsonElement> getProductsPageDetails(@Header("user-agent") String userAgent, @Path(value = "identifier", encode = false) String identifier);
    @GET("/iv-api/0.3/search/{identifier}/products?_iv_include=gridProducts")
    Observable<JsonElement> getSearchList(@Header("user-agent") String userAgent, @Path(value = "identifier", encode = false) String identifier, @Query(value = "_iv_page") int pageNumber, @QueryMap Map<String, String> params);
    @GET("/iv-api/0.3/search/{identifier}/facets")
    Observable<JsonElement> getSearchFacets(@Header("user-agent") String userAgent, @Path(value = "identifier", encode = false) String identifier, @QueryMap Map<String, String> params);
    /**
     * Landing page lists use the 0.4 iv-api and, like catalog lists, carry the API key after the
     * user agent.
     */
    @GET("/iv-api/0.4/dlp/{identifier}/products?_iv_include=gridProducts")
    Observable<JsonElement> getDynamicLandingPageList(@Header("user-agent") String userAgent, @Header("x-apikey") String apiKey, @Path(value = "identifier", encode = false) String identifier, @Query(value = "_iv_page") int pageNumber, @QueryMap Map<String, String> params);
    @GET("/iv-api/0.4/dlp/{identifier}/facets")
    Observable<JsonElement> getDynamicLandingPageFacets(@Header("user-agent") String userAgent, @Path(value = "identifier", encode = false) String identifier, @QueryMap Map<String, String> params);
    @GET("/iv-api/0.4/dlp/{identifier}/page-details")
    Observable<JsonElement> getDynamicLandingPageDetails(@Header("user-agent") String userAgent, @Path(value = "identifier", encode = false) String identifier);
    @GET("/api/0.2/best/sellers") Observable<JsonElement> getBestSellers(@Header("user-agent") String ua, @Header("x-apikey") String apiKey);
}
