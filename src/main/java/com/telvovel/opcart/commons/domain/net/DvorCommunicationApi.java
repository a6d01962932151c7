/*
 * Declares Retrofit endpoints for a customer's communication settings: preferences, product
 * availability notifications, push token subscription and widget subscriptions. Each call returns
 * an RxJava Observable of raw Gson JSON, and most take the API key and user agent as headers.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface DvorCommunicationApi {
    @GET("/api/0.2/customers/me/communication/preferences") Observable<JsonElement> getCommunicationPreferences(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/customers/me/notifications/product-availability") Observable<JsonElement> getProductAvailability(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    /**
     * Sends a real DELETE and also the override header. The id is inserted without URL encoding,
     * so reserved characters in it pass into the path as they are.
     */
    @DELETE("/api/0.2/customers/me/notifications/product-availability/{id}") @Headers("x-http-method-override:DELETE") Observable<JsonElement> removeProductAvailability(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path(value = "id", encode = false) String id);
    /**
     * The browser subscription sends token and os as form fields; the overload below with the same
     * name posts a JSON body to the mobile push endpoint instead.
     */
    @FormUrlEncoded @POST("/api/0.3/communication/subscription-browser") Observable<JsonElement> postFirstToken(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Field("token") String token, @Field("os") String os);
    @POST("/api/0.3/communication/subscription-mobile-push") Observable<JsonElement> postFirstToken(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Body JsonElement body);
    @PATCH("/api/0.3/communication/subscription-mobile-push/{currentToken}") Observable<JsonElement> updateToken(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("currentToken") String currentToken, @Body JsonElement body);
    /**
     * Authenticates with sid and hash query parameters rather than the API key headers, and
     * tunnels PATCH through POST with the override header.
     */
    @Headers("x-http-method-override:PATCH") @POST("/api/0.2/communication/subscription/widget") Observable<JsonElement> modifyWidget(@Query("sid") String sid, @Query("hash") String hash, @Body JsonElement body);
    @POST("/api/0.3/communication/link-mobile-push-media-with-customer") Observable<JsonElement> linkToToken(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Body JsonElement body);
}
