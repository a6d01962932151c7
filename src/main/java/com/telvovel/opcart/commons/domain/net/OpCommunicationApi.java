/*
 * Declares the customer and guest communication endpoints (subscriptions, preferences, coupons and
 * mobile push tokens) as a Retrofit 1 interface returning RxJava Observables of raw Gson
 * JsonElement responses. Every method sends only x-apikey and user-agent headers, with no session
 * id. Signed-in customer calls use /customers/me paths. Guest calls put a sid and hash into the
 * path, and some also pass _iv_sid and _iv_hash query values. Push-token calls key the
 * subscription by the current token in the path.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface OpCommunicationApi {
    String URL_UPDATE_SUBSCRIPTION = "/api/0.3/communication/subscription/widget";
    String URL_GET_COMMUNICATION_PREFERENCE = "/api/0.3/customers/me/communication/preferences";
    String URL_GET_COMMUNICATION_PREFERENCE_CHILD = "/api/0.3/customers/me/communication/preferences/{section}";
    /**
     * {sid} and {hash} identify the guest in the path itself, while the customer variant relies on
     * the API key alone.
     */
    String URL_GET_GUEST_COMMUNICATION_PREFERENCE = "/api/0.3/guests/{sid}/{hash}/communication/preferences";
    String URL_GET_GUEST_COMMUNICATION_PREFERENCE_CHILD = "/api/0.3/guests/{sid}/{hash}/communication/preferences/{section}";
    String URL_FILL_EMPTY_CUSTOMER = "/api/0.4/communication/subscription/personal-data";
    String URL_GET_PERSONAL_COUPON = "/api/0.3/communication/coupons";
    String URL_GET_GUEST_COUPON = "/api/0.3/guests/{sid}/{hash}/communication/preferences/coupons";
    String URL_GET_SUBSCRIPTION_STATUS = "/api/0.3/communication/subscription/tag-group/deal_alerts/status";
    String URL_RESUBSCRIBE = "/api/0.3/communication/subscription/tag-group/deal_alerts";
    String URL_POST_FIRST_TOKEN = "/api/0.3/communication/subscription-mobile-push";
    String URL_GET_SUBSCRIPTION_MOBILE_PUSH = "/api/0.3/communication/subscription-mobile-push/{currentToken}";
    String URL_PATCH_MOBILE_PUSH_TOKEN = "/api/0.3/communication/subscription-mobile-push/{currentToken}";
    String URL_POST_LINK_TO_TOKEN = "/api/0.3/communication/link-mobile-push-media-with-customer";

    /**
     * Here sid and hash travel as query parameters rather than path segments. The JSON body goes
     * by POST with a PATCH override header.
     */
    @Headers("x-http-method-override:PATCH")
    @POST(URL_UPDATE_SUBSCRIPTION)
    Observable<JsonElement> updateSubscription(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Query("sid") String sid,
                                               @Query("hash") String hash,
                                               @Body JsonElement body);

    @GET(URL_GET_COMMUNICATION_PREFERENCE)
    Observable<JsonElement> getCommunicationPreferences(@Header("x-apikey") String apiKey,
                                                        @Header("user-agent") String userAgent);

    /**
     * Same path as the two-argument overload. When sid or hash is null, Retrofit 1 drops that
     * query parameter, so the request can fall back to the plain customer form.
     */
    @GET(URL_GET_COMMUNICATION_PREFERENCE)
    Observable<JsonElement> getCommunicationPreferences(@Header("x-apikey") String apiKey,
                                                        @Header("user-agent") String userAgent,
                                                        @Query("_iv_sid") String sid,
                                                        @Query("_iv_hash") String hash);

    @GET(URL_GET_COMMUNICATION_PREFERENCE_CHILD)
    Observable<JsonElement> getCommunicationPreferenceChild(@Header("x-apikey") String apiKey,
                                                            @Header("user-agent") String userAgent,
                                                            @Path("section") String section);

    /**
     * Takes two identifier pairs: sid and hash fill the path, while ivSid and ivHash go out as
     * _iv_sid and _iv_hash query values.
     */
    @GET(URL_GET_GUEST_COMMUNICATION_PREFERENCE)
    Observable<JsonElement> getGuestCommunicationPreferences(@Header("x-apikey") String apiKey,
                                                             @Header("user-agent") String userAgent,
                                                             @Path("sid") String sid,
                                                             @Path("hash") String hash,
                                                             @Query("_iv_sid") String ivSid,
                                                             @Query("_iv_hash") String ivHash);

    /**
     * Fills all three placeholders in the path. A null sid, hash or section is rejected by
     * Retrofit 1 before any request is sent.
     */
    @GET(URL_GET_GUEST_COMMUNICATION_PREFERENCE_CHILD)
    Observable<JsonElement> getGuestCommunicationPreferenceChild(@Header("x-apikey") String apiKey,
                                                                 @Header("user-agent") String userAgent,
                                                                 @Path("sid") String sid,
                                                                 @Path("hash") String hash,
                                                                 @Path("section") String section);

    /**
     * Posts a JsonObject body, not a JsonElement, to the 0.4 personal-data path, so callers must
     * build an object at the top level.
     */
    @POST(URL_FILL_EMPTY_CUSTOMER)
    Observable<JsonElement> fillEmptyCustomer(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent,
                                              @Body JsonObject checkout);

    @GET(URL_GET_PERSONAL_COUPON)
    Observable<JsonElement> getPersonalCoupon(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent);

    /**
     * Overloads getPersonalCoupon. The two-argument form hits the customer coupons path, and this
     * one hits the guest path built from sid and hash.
     */
    @GET(URL_GET_GUEST_COUPON)
    Observable<JsonElement> getPersonalCoupon(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent,
                                              @Path("sid") String sid,
                                              @Path("hash") String hash);

    @GET(URL_GET_SUBSCRIPTION_STATUS)
    Observable<JsonElement> getSubscriptionStatus(@Header("x-apikey") String apiKey,
                                                  @Header("user-agent") String userAgent);

    /**
     * PATCH with a JSON body on the deal_alerts tag-group path, whose status is read by
     * getSubscriptionStatus.
     */
    @PATCH(URL_RESUBSCRIBE)
    Observable<JsonElement> resubscribe(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Body JsonElement body);

    @GET(URL_GET_SUBSCRIPTION_MOBILE_PUSH)
    Observable<JsonElement> getSubscriptionMobilePush(@Header("x-apikey") String apiKey,
                                                      @Header("user-agent") String userAgent,
                                                      @Path("currentToken") String currentToken);

    /**
     * Registers a push token for the first time. The token is in the JSON body because there is no
     * existing token to put in the path.
     */
    @POST(URL_POST_FIRST_TOKEN)
    Observable<JsonElement> postFirstToken(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Body JsonElement json);

    /**
     * The parameter named previousToken fills the {currentToken} placeholder, so the path names
     * the old token and the body carries the new one.
     */
    @PATCH(URL_PATCH_MOBILE_PUSH_TOKEN)
    Observable<JsonElement> updateToken(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Path("currentToken") String previousToken,
                                        @Body JsonElement body);

    /**
     * Links a push subscription to the customer behind the API key. The details, token included,
     * go in the JSON body.
     */
    @POST(URL_POST_LINK_TO_TOKEN)
    Observable<JsonElement> linkToToken(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Body JsonElement body);
}
