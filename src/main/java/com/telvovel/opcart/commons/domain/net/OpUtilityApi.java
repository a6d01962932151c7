/*
 * Declares the Retrofit endpoints for app update checks, URL routing, info pages, zip code lookup,
 * address validation and crash reports. Each returns an Observable of the raw JsonElement.
 * getRoutingDetect and validateAddress send no headers at all, while the rest send x-apikey and
 * user-agent.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit service for app updates, URL routing, info pages, zip codes, address validation and
 * crash reports.
 */
public interface OpUtilityApi {
    String URL_APP_VERSIONS = "/api/0.2/app/versions";
    String URL_ROUTING_DETECT = "/api/0.2/routing/detect";
    String URL_INFO_PAGE = "/api/0.2/pages/{slug}";
    String URL_ZIP_CODE = "/api/0.2/checkout/zipcode";
    String URL_VALIDATE_ADDRESS = "/api/0.2/validate/address";
    String URL_CRASH_REPORTS = "/api/0.2/crash-reports";

    /**
     * Answers resources[] whose type is deprecated or prohibited for this version.
     */
    @GET(URL_APP_VERSIONS)
    Observable<JsonElement> checkUpdates(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Query("packageId") String packageId,
                                         @Query("versionCode") String versionCode);

    /**
     * Sends only the url query and no api key or user agent.
     */
    @GET(URL_ROUTING_DETECT)
    Observable<JsonElement> getRoutingDetect(@Query("url") String url);

    /**
     * slug uses the default encoding, so a slash inside it is escaped rather than opening a deeper
     * path.
     */
    @GET(URL_INFO_PAGE)
    Observable<JsonElement> getInfoPage(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Path("slug") String slug);

    /**
     * The zip code goes as the zipcode query and the response gives the matching state.
     */
    @GET(URL_ZIP_CODE)
    Observable<JsonElement> stateByZipCode(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Query("zipcode") String zipCode);

    /**
     * Parameter names differ from the query keys: street1 and street2 go out as addressOne and
     * addressTwo; no headers are sent.
     */
    @GET(URL_VALIDATE_ADDRESS)
    Observable<JsonElement> validateAddress(@Query("city") String city,
                                            @Query("addressOne") String street1,
                                            @Query("addressTwo") String street2,
                                            @Query("zip") String zip,
                                            @Query("state") String state);

    /**
     * Body: the crash {id, message, exceptionClass, throwFileName, throwClassName, throwMethodName,
     * throwLineNumber, stacktrace} with the app's packageId.
     */
    @POST(URL_CRASH_REPORTS)
    Observable<JsonElement> sendCrash(@Header("x-apikey") String apiKey,
                                      @Header("user-agent") String userAgent,
                                      @Body JsonElement crash);
}
