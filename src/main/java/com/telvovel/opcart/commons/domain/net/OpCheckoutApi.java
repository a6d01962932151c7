/*
 * Declares the checkout and cart HTTP endpoints as a Retrofit 1 interface. Each method returns an
 * RxJava Observable of the raw Gson JsonElement response and leaves parsing to the caller. Every
 * method takes the API key as a header. All but getSession also take the checkout session id, so a
 * caller needs a session before using the rest. Form-encoded calls that must act as PATCH or
 * DELETE go out as POST with an x-http-method-override header. JSON-body calls use PATCH or PUT
 * directly. Several methods share one path and differ only in HTTP method or fields.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface OpCheckoutApi {
    /**
     * Interface fields are implicitly public static final, which is what lets these strings serve
     * as annotation values below. The version segment (0.2, 0.3, 0.5) differs per endpoint, so
     * moving one endpoint to another version does not move the others.
     */
    String URL_CHECKOUT_SESSION = "/api/0.2/checkout/session";
    String URL_CHECKOUT_PERSONAL_INFO_SHIPPING = "/api/0.2/checkout/shipping/address";
    String URL_CHECKOUT_PERSONAL_INFO_BILLING = "/api/0.5/checkout/payment/address";
    String URL_CHECKOUT_SHIP_METHOD = "/api/0.2/checkout/shippingmethod";
    /**
     * The coupon is applied on the 0.3 path but deleted through the separate 0.2 constant below,
     * so the two constants must be changed independently.
     */
    String URL_COUPON_CODE = "/api/0.3/checkout/coupon";
    String URL_DELETE_COUPON_CODE = "/api/0.2/checkout/coupon";
    /**
     * This path is identical to URL_PATCH_ITEM_COUNT. putItem and patchItemCount reach the same
     * resource and differ only by PUT versus overridden PATCH and by their fields.
     */
    String URL_UPDATE_ESTIMATE = "/api/0.2/checkout/item";
    String URL_REMOVE_ITEM = "/api/0.3/checkout/item";
    String URL_PAYPAL_PROCEED_CHECKOUT = "/api/0.2/checkout/paypal-save";
    String URL_PAYPAL_AUTH_URL = "/api/0.2/checkout/paypal-auth-url";
    /**
     * URL_ORDER_INFO and URL_PLACE_ORDER hold the same path. getOrder and putOrder both reference
     * URL_ORDER_INFO.
     */
    String URL_ORDER_INFO = "/api/0.2/checkout/order";
    String URL_PLACE_ORDER = "/api/0.2/checkout/order";
    String URL_SHIPPING_METHOD_LIST = "/api/0.2/checkout/shippingmethods";
    /**
     * The same path as URL_PATCH_SAVED_AS_BILLING, which patchPaymentMethod uses.
     */
    String URL_CHECKOUT_PAY_METHOD = "/api/0.2/checkout/order/payment";
    String URL_INFO_ORDER_QUICK = "/api/0.2/checkout/cart/quick-info";
    String URL_EMAIL_CART = "/api/0.2/cart/snapshot";
    String URL_RETRIEVE_CART = "/api/0.2/cart/snapshot/validate";
    String PATH_MERGE_OR_REPLACE_CART = "/api/0.2/cart/snapshots/{code}/restore";
    String URL_PATCH_ITEM_COUNT = "/api/0.2/checkout/item";
    String URL_GET_SAVED_FOR_LATER_LIST = "/api/0.2/cart/item/list";
    String URL_POST_MOVE_SAVED_ITEM = "/api/0.2/cart/item/{hash}/move";
    String URL_GET_PAYMENT_BY_ID = "/api/0.2/customers/me/payments/{paymentId}";
    String URL_PATCH_CART_REPLACE = "/api/0.2/carts/replace/storage";
    String URL_PATCH_CART_MERGE = "/api/0.2/carts/merge/storage";
    String URL_DELETE_GIFT_CERT = "/api/0.2/checkout/giftCertificate";
    String URL_POST_GIFT_CERT = "/api/0.2/checkout/giftCertificate";
    String URL_POST_PAYMENT_METHOD = "/api/0.2/checkout/payment-method";
    String URL_PATCH_SAVED_AS_BILLING = "/api/0.2/checkout/order/payment";
    String URL_APPLY_CREDIT = "/api/0.2/checkout/credits";
    String URL_APPLY_TAX_RELIEF = "/api/0.3/checkout/order/tax-relief-discount";
    String URL_REBUY_ITEM = "/api/0.2/checkout/reserve-again";
    String URL_SET_NEW_PAYPAL_V3_FLOW = "/api/0.5/braintree_paypal/cart";
    String URL_REMOVE_AMMO = "/api/0.5/checkout/remove-ammo";

    @FormUrlEncoded
    @Headers("x-http-method-override:PATCH")
    @POST(URL_PATCH_SAVED_AS_BILLING)
    Observable<JsonElement> patchPaymentMethod(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Header("x-session-id") String sessionId,
                                               @Field("paymentId") String paymentId);

    /**
     * Uses a real PATCH, unlike the form-encoded methods, because the body is a JSON element
     * serialized by the converter rather than form fields.
     */
    @PATCH(URL_REMOVE_AMMO)
    Observable<JsonElement> removeAmmo(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Header("x-session-id") String sessionId,
                                       @Body JsonElement body);

    /**
     * code is URL-encoded into the {code} segment and must not be null, since Retrofit 1 rejects
     * null path values. mode goes into the query string, so a call with code "AB12" and mode
     * "merge" requests .../snapshots/AB12/restore?mode=merge.
     */
    @POST(PATH_MERGE_OR_REPLACE_CART)
    Observable<JsonElement> mergeOrReplaceCartByCode(@Header("x-apikey") String apiKey,
                                                     @Header("user-agent") String userAgent,
                                                     @Header("x-session-id") String sessionId,
                                                     @Path("code") String code,
                                                     @Query("mode") String mode,
                                                     @Body JsonElement body);

    /**
     * Get the shipping methods for a destination
     *
     * @param zipcode    destination zip code
     * @param country_id destination country id
     * @return all list of shipping methods
     */
    @GET(URL_SHIPPING_METHOD_LIST)
    Observable<JsonElement> getShippingMethods(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Header("x-session-id") String sessionId,
                                               @Query("zipcode") String zipcode,
                                               @Query("country_id") int country_id
    );

    /**
     * Reads the order for the session named by the x-session-id header. There are no query
     * parameters.
     */
    @GET(URL_ORDER_INFO)
    Observable<JsonElement> getOrder(@Header("x-apikey") String apiKey,
                                     @Header("user-agent") String userAgent,
                                     @Header("x-session-id") String sessionId);

    /**
     * Same path as getOrder, but PUT with a JSON body, so the caller builds the whole payload.
     */
    @PUT(URL_ORDER_INFO)
    Observable<JsonElement> putOrder(@Header("x-apikey") String apiKey,
                                     @Header("user-agent") String userAgent,
                                     @Header("x-session-id") String sessionId,
                                     @Body JsonElement body);

    /**
     * Save PayPal as the payment
     *
     * @param token PayPal token
     * @return response data
     */
    @PUT(URL_PAYPAL_PROCEED_CHECKOUT)
    Observable<JsonElement> putPayPalAsPayment(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Header("x-session-id") String sessionId,
                                               @Query("token") String token,
                                               @Body JsonElement body);

    /**
     * Each list entry becomes its own repeated field. For ids ["7","9"] the form body is
     * items[]=7&items[]=9 (brackets URL-encoded). Both go out in one POST that carries the DELETE
     * override.
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:DELETE")
    @POST(URL_REMOVE_ITEM)
    Observable<JsonElement> removeItems(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Header("x-session-id") String sessionId,
                                        @Field("items[]") List<String> itemIds);

    /**
     * Get the checkout session
     *
     * @return session response
     */
    @GET(URL_CHECKOUT_SESSION)
    Observable<JsonElement> getSession(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent);

    /**
     * Every map entry becomes a form field, so the keys must already be the server's field names.
     * Retrofit 1 skips entries whose value is null.
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:PATCH")
    @POST(URL_CHECKOUT_PERSONAL_INFO_SHIPPING)
    Observable<JsonElement> patchShippingAddress(@Header("x-apikey") String apiKey,
                                                 @Header("user-agent") String userAgent,
                                                 @Header("x-session-id") String sessionId,
                                                 @FieldMap Map<String, String> personalInfo);

    /**
     * Same form-map shape as patchShippingAddress, but the billing address lives on the 0.5
     * payment path rather than the 0.2 shipping path.
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:PATCH")
    @POST(URL_CHECKOUT_PERSONAL_INFO_BILLING)
    Observable<JsonElement> patchBillingAddress(@Header("x-apikey") String apiKey,
                                                @Header("user-agent") String userAgent,
                                                @Header("x-session-id") String sessionId,
                                                @FieldMap Map<String, String> personalInfo);

    /**
     * Form-encoded and sent as a genuine PUT, with no override header, unlike the PATCH calls
     * above.
     */
    @FormUrlEncoded
    @PUT(URL_CHECKOUT_SHIP_METHOD)
    Observable<JsonElement> putShippingMethod(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent,
                                              @Header("x-session-id") String sessionId,
                                              @Field("shipping_method") String shipMethod);

    /**
     * Besides the usual three headers, the cart type travels as an x-cart-type header rather than
     * as a query parameter.
     */
    @GET(URL_PAYPAL_AUTH_URL)
    Observable<JsonElement> getPayPalUrl(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Header("x-cart-type") String type);

    /**
     * Apply promo code
     *
     * @param code user's promo code
     * @return response data
     */
    @FormUrlEncoded
    @PUT(URL_COUPON_CODE)
    Observable<JsonElement> putCoupon(@Header("x-apikey") String apiKey,
                                      @Header("user-agent") String userAgent,
                                      @Header("x-session-id") String sessionId,
                                      @Field("code") String code);

    /**
     * Delete previously added promo code
     *
     * @return response data
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:DELETE")
    @POST(URL_DELETE_COUPON_CODE)
    Observable<JsonElement> deleteCoupon(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Field("") String code);

    /**
     * Send request to update item count in cart
     *
     * @param field item attributes
     * @return response data
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:PATCH")
    @POST(URL_PATCH_ITEM_COUNT)
    Observable<JsonElement> patchItemCount(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Header("x-session-id") String sessionId,
                                           @FieldMap Map<String, String> field);

    /**
     * Sends the whole queue as one form field named cartQueue. Its internal format is whatever the
     * caller serialized.
     */
    @FormUrlEncoded
    @PUT(URL_UPDATE_ESTIMATE)
    Observable<JsonElement> putItem(@Header("x-apikey") String apiKey,
                                    @Header("user-agent") String userAgent,
                                    @Header("x-session-id") String sessionId,
                                    @Field("cartQueue") String cartQueue);

    /**
     * Shares URL_EMAIL_CART and PUT with getCartCode; only the form field differs.
     */
    @FormUrlEncoded
    @PUT(URL_EMAIL_CART)
    Observable<JsonElement> putCartToEmail(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Header("x-session-id") String sessionId,
                                           @Field("email") String email);

    /**
     * A GET on the validate path. The snapshot code goes in the query string, e.g. code=XYZ gives
     * .../snapshot/validate?code=XYZ.
     */
    @GET(URL_RETRIEVE_CART)
    Observable<JsonElement> retrieveCart(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Query("code") String code);

    /**
     * sourceList picks which stored list to return. The same name appears as a form field in
     * postMoveItem.
     */
    @GET(URL_GET_SAVED_FOR_LATER_LIST)
    Observable<JsonElement> getSavedForLaterList(@Header("x-apikey") String apiKey,
                                                 @Header("user-agent") String userAgent,
                                                 @Header("x-session-id") String sessionId,
                                                 @Query("sourceList") String source);

    /**
     * paymentId is encoded into the path under customers/me, so the lookup is scoped to the
     * customer behind the API key.
     */
    @GET(URL_GET_PAYMENT_BY_ID)
    Observable<JsonElement> getPaymentById(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Header("x-session-id") String sessionId,
                                           @Path("paymentId") String paymentId);

    /**
     * The item hash selects the path segment. sourceList and destinationList go as form fields
     * naming the lists the item moves between.
     */
    @FormUrlEncoded
    @POST(URL_POST_MOVE_SAVED_ITEM)
    Observable<JsonElement> postMoveItem(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Path("hash") String hash,
                                         @Field("sourceList") String src,
                                         @Field("destinationList") String dest);


    /**
     * Carries no user-agent header, unlike the other checkout calls. The JSON body is sent by POST
     * with a PATCH override.
     */
    @Headers("x-http-method-override:PATCH")
    @POST(URL_PATCH_CART_REPLACE)
    Observable<JsonElement> patchCartsReplace(@Header("x-apikey") String apiKey,
                                              @Header("x-session-id") String sessionId,
                                              @Body JsonElement body);

    /**
     * Same shape as patchCartsReplace but on the merge path, so choosing between them decides
     * whether the stored cart replaces or merges.
     */
    @Headers("x-http-method-override:PATCH")
    @POST(URL_PATCH_CART_MERGE)
    Observable<JsonElement> patchCartsMerge(@Header("x-apikey") String apiKey,
                                            @Header("x-session-id") String sessionId,
                                            @Body JsonElement body);

    /**
     * Adding and deleting a gift certificate share one path. This one is a true PUT, while
     * deleteGiftCertificate uses POST with a DELETE override.
     */
    @FormUrlEncoded
    @PUT(URL_POST_GIFT_CERT)
    Observable<JsonElement> putGiftCertificate(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Header("x-session-id") String sessionId,
                                               @Field("code") String code);

    /**
     * Sends the certificate code as a form field so the server can tell which certificate to drop.
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:DELETE")
    @POST(URL_DELETE_GIFT_CERT)
    Observable<JsonElement> deleteGiftCertificate(@Header("x-apikey") String apiKey,
                                                  @Header("user-agent") String userAgent,
                                                  @Header("x-session-id") String sessionId,
                                                  @Field("code") String code);

    /**
     * Combines a payment_method query parameter with a JSON body. A null payment_method leaves the
     * query parameter out.
     */
    @PUT(URL_POST_PAYMENT_METHOD)
    Observable<JsonElement>
    putPaymentMethod(@Header("x-apikey") String apiKey,
                     @Header("user-agent") String userAgent,
                     @Header("x-session-id") String sessionId,
                     @Query("payment_method") String payment_method,
                     @Body JsonElement body);

    /**
     * PUT on the same snapshot path as putCartToEmail, with a single unnamed form field.
     */
    @FormUrlEncoded
    @PUT(URL_EMAIL_CART)
    Observable<JsonElement> getCartCode(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Header("x-session-id") String sessionId,
                                        @Field("") String cartCodeField);

    /**
     * A plain GET of the quick-info resource with no parameters beyond the headers.
     */
    @GET(URL_INFO_ORDER_QUICK)
    Observable<JsonElement> getOrderSize(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId);

    /**
     * The float overload is chosen when callers pass a float. Retrofit writes it with
     * String.valueOf, so 12.5f becomes amount=12.5.
     */
    @FormUrlEncoded
    @PUT(URL_APPLY_CREDIT)
    Observable<JsonElement> applyCredits(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Field("amount") float amount,
                                         @Field("type") String type);

    /**
     * The String overload sends amount exactly as given, e.g. "12.50" stays "12.50". Java picks
     * this overload or the float one by the static type of the argument.
     */
    @FormUrlEncoded
    @PUT(URL_APPLY_CREDIT)
    Observable<JsonElement> applyCredits(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Field("amount") String amount,
                                         @Field("type") String type);

    /**
     * Same path, method and fields as the String applyCredits. Removal differs only in the amount
     * and type values the caller supplies.
     */
    @FormUrlEncoded
    @PUT(URL_APPLY_CREDIT)
    Observable<JsonElement> removeCredits(@Header("x-apikey") String apiKey,
                                          @Header("user-agent") String userAgent,
                                          @Header("x-session-id") String sessionId,
                                          @Field("amount") String amount,
                                          @Field("type") String type);

    /**
     * is_applied is an int sent as text, e.g. 1 gives is_applied=1. The request is POST with a
     * PATCH override on the 0.3 tax-relief path.
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:PATCH")
    @POST(URL_APPLY_TAX_RELIEF)
    Observable<JsonElement> applyTaxRelief(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Header("x-session-id") String sessionId,
                                           @Field("is_applied") int isApplied);

    /**
     * A plain form POST with one field naming the item to reserve again.
     */
    @FormUrlEncoded
    @POST(URL_REBUY_ITEM)
    Observable<JsonElement> reserveAgain(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Header("x-session-id") String sessionId,
                                         @Field("item") String item);

    /**
     * A real PATCH with a JSON body against the 0.5 braintree_paypal cart path, separate from the
     * 0.2 PayPal save and auth-url calls.
     */
    @PATCH(URL_SET_NEW_PAYPAL_V3_FLOW)
    Observable<JsonElement> setPayPalPaymentV3(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Header("x-session-id") String sessionId,
                                               @Body JsonElement body);

}
