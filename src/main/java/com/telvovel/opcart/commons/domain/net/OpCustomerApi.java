/*
 * Declares the account endpoints as a Retrofit service. Retrofit builds an implementation of this
 * interface, and each method turns its arguments into the path, headers, query or form fields of
 * one HTTP request. Every call takes the API key and user agent as header arguments from the
 * caller, except forgotPassword, which sends a signature header instead. Most calls yield the
 * parsed JSON body, while those that return Response give the caller the raw status and headers.
 * Several endpoints are reached by POST with an x-http-method-override header that names the verb
 * to apply, such as PATCH, DELETE, LINK or UNLINK.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit service for the customer's own account: profile, password, Facebook, author profile,
 * orders, credits, recent searches and invitations.
 */
public interface OpCustomerApi {
    String URL_CUSTOMER = "/api/0.2/customers/me";
    String URL_CANCEL_EMAIL_CHANGE = "/api/0.2/customers/me/email";
    String URL_VERIFICATION = "/api/0.2/customers/me/verifications/new";
    String URL_PASSWORD = "/api/0.2/customer/password";
    String URL_FACEBOOK = "/api/0.2/customer/facebook";
    String URL_LINK_FACEBOOK = "/api/0.2/customers/me/facebook";
    String URL_AUTHOR = "/api/0.2/customers/me/author";
    String URL_ORDERS = "/api/0.2/customers/me/orders/all";
    String URL_ORDER = "/api/0.2/customers/me/orders/{id}";
    String URL_IMPORT_ORDERS = "/api/0.2/customers/me/orders/import";
    String URL_CREDITS = "/api/0.2/customers/me/credits";
    String URL_NEWSLETTER = "/api/0.2/customer/newsletter-subscription";
    String URL_RECENT_SEARCHES = "/api/0.2/customer/me/recent-searches";
    String URL_INVITE = "/api/0.2/invite";
    String URL_MY_WISHLIST = "/api/0.3/wishlist-myaccount/default";
    String URL_SHARED_WISHLIST = "/api/0.3/wishlist/{id}";
    String URL_WISHLIST_ITEM = "/api/0.3/wishlist-myaccount/item";
    String URL_WISHLIST_REMOVED_ITEM = "/api/0.3/wishlist-myaccount/item-deleted/{id}";

    @GET(URL_CUSTOMER)
    Observable<JsonElement> getCustomer(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent);

    /**
     * Each map entry becomes one form field named by its key, with the value sent as its text, so
     * a caller can update any set of profile fields in one request.
     */
    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    Observable<JsonElement> updateCustomer(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @FieldMap Map<String, Object> fields);

    /**
     * The update methods below post to the same URL and differ only in which customer[...] fields
     * and which type value they send; here the new email goes twice, as first and second, together
     * with the current password.
     */
    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    Observable<JsonElement> updateEmail(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Field("customer[email][first]") String email,
                                        @Field("customer[email][second]") String emailConfirmation,
                                        @Field("customer[currentPassword]") String currentPassword,
                                        @Field("type") String type);

    /**
     * The only update on this URL that adds a PATCH override header; the new password is also sent
     * twice, as first and second.
     */
    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    @Headers("x-http-method-override:PATCH")
    Observable<JsonElement> updatePassword(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Field("customer[currentPassword]") String currentPassword,
                                           @Field("customer[password][first]") String newPassword,
                                           @Field("customer[password][second]") String newPasswordConfirmation,
                                           @Field("type") String type);

    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    Observable<JsonElement> updateName(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Field("customer[firstName]") String firstName,
                                       @Field("customer[lastName]") String lastName,
                                       @Field("type") String type);

    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    Observable<JsonElement> updateTimezone(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Field("customer[timezone]") Integer timezoneId,
                                           @Field("type") String type);

    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    Observable<JsonElement> updateSecurityQuestion(@Header("x-apikey") String apiKey,
                                                   @Header("user-agent") String userAgent,
                                                   @Field("customer[securityQuestion]") String question,
                                                   @Field("customer[securityAnswer]") String answer,
                                                   @Field("customer[currentPassword]") String password,
                                                   @Field("type") String type);

    /**
     * The birthday goes as three separate bracketed fields, year, month and day, each sent as
     * decimal text; a null part is left out of the form.
     */
    @FormUrlEncoded
    @POST(URL_CUSTOMER)
    Observable<JsonElement> updateBirthday(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Field("customer[birthday][year]") Integer year,
                                           @Field("customer[birthday][month]") Integer month,
                                           @Field("customer[birthday][day]") Integer day,
                                           @Field("type") String type);

    /**
     * A plain GET with no body or parameters beyond the two headers.
     */
    @GET(URL_VERIFICATION)
    Observable<JsonElement> resendVerificationEmail(@Header("x-apikey") String apiKey,
                                                    @Header("user-agent") String userAgent);

    /**
     * A delete sent as POST with a DELETE override header.
     */
    @FormUrlEncoded
    @POST(URL_CANCEL_EMAIL_CHANGE)
    @Headers("x-http-method-override:DELETE")
    Observable<JsonElement> cancelEmailChange(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent,
                                              @Field("") String empty);

    /**
     * Signed with the device signature rather than an API key.
     */
    @FormUrlEncoded
    @POST(URL_PASSWORD)
    Observable<JsonElement> forgotPassword(@Header("x-signature") String signature,
                                           @Header("user-agent") String userAgent,
                                           @Field("customer[email]") String email,
                                           @Field("type") String type);

    /**
     * Not form-encoded: the service's converter writes the body object as JSON, and the token
     * travels in the query string after the password path.
     */
    @POST(URL_PASSWORD)
    Observable<JsonElement> setNewPassword(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Query("token") String token,
                                           @Body JsonObject body);

    /**
     * Returns the raw Response so the caller can read the status and headers itself; the int
     * fields go as decimal text, bindOrder as true or false, and x-session-id is sent as an extra
     * header.
     */
    @FormUrlEncoded
    @POST(URL_FACEBOOK)
    Observable<Response> loginFacebook(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Header("x-session-id") String sessionId,
                                       @Field("accessToken") String facebookToken,
                                       @Field("confirmed") int confirmed,
                                       @Field("api-key-required") int apiKeyRequired,
                                       @Field("bindOrder") boolean bindOrder);

    /**
     * Uses PUT on the same path that loginFacebook posts to, with the password given twice, as
     * first and second.
     */
    @FormUrlEncoded
    @PUT(URL_FACEBOOK)
    Observable<Response> registerWithFacebook(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent,
                                              @Field("accessToken") String facebookToken,
                                              @Field("api-key-required") int apiKeyRequired,
                                              @Field("type") String type,
                                              @Field("customer[password][first]") String password,
                                              @Field("customer[password][second]") String passwordConfirmation);

    /**
     * The two linkFacebook overloads share the path and the LINK override; this one sends only the
     * token and yields the parsed body.
     */
    @FormUrlEncoded
    @POST(URL_LINK_FACEBOOK)
    @Headers("x-http-method-override:LINK")
    Observable<JsonElement> linkFacebook(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Field("accessToken") String facebookToken);

    /**
     * Adds the password and the confirmed flag, and returns the raw Response instead of parsed
     * JSON.
     */
    @FormUrlEncoded
    @POST(URL_LINK_FACEBOOK)
    @Headers("x-http-method-override:LINK")
    Observable<Response> linkFacebook(@Header("x-apikey") String apiKey,
                                      @Header("user-agent") String userAgent,
                                      @Field("accessToken") String facebookToken,
                                      @Field("password") String password,
                                      @Field("confirmed") int confirmed);

    /**
     * Uses the same path as linking, with the verb switched to UNLINK by the override header.
     */
    @FormUrlEncoded
    @POST(URL_LINK_FACEBOOK)
    @Headers("x-http-method-override:UNLINK")
    Observable<JsonElement> unlinkFacebook(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Field("") String empty);

    @GET(URL_AUTHOR)
    Observable<JsonElement> getAuthor(@Header("x-apikey") String apiKey,
                                      @Header("user-agent") String userAgent);

    /**
     * Sends any set of author fields as form fields, one per map entry, like updateCustomer.
     */
    @FormUrlEncoded
    @POST(URL_AUTHOR)
    Observable<JsonElement> updateAuthor(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @FieldMap Map<String, Object> fields);

    /**
     * The DESC sort is fixed into the path itself, so every call asks for the list in that order.
     */
    @GET(URL_ORDERS + "?sort=DESC")
    Observable<JsonElement> getOrderHistory(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent);

    /**
     * Retrofit appends the offset after the fixed sort, so an offset of 20 gives
     * orders/all?sort=DESC&offset=20.
     */
    @GET(URL_ORDERS + "?sort=DESC")
    Observable<JsonElement> getOrderHistory(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Query("offset") int offset);

    /**
     * The order id replaces {id} in the path; Retrofit URL-encodes it by default, so a slash in
     * the id is sent as %2F.
     */
    @GET(URL_ORDER)
    Observable<JsonElement> getOrderById(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Path("id") String orderId);

    /**
     * Body: [{orderNumber, postCode}].
     */
    @POST(URL_IMPORT_ORDERS)
    Observable<JsonElement> importOrders(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Body JsonArray orders);

    /**
     * All three values go in the query string in parameter order; for example, page 2 and
     * newFormat 1 add page=2 and new_format=1 after the type parameter.
     */
    @GET(URL_CREDITS)
    Observable<JsonElement> getStoreCreditsHistory(@Header("x-apikey") String apiKey,
                                                   @Header("user-agent") String userAgent,
                                                   @Query("type") String type,
                                                   @Query("page") int page,
                                                   @Query("new_format") int newFormat);

    /**
     * A form post with a single email field.
     */
    @FormUrlEncoded
    @POST(URL_NEWSLETTER)
    Observable<JsonElement> subscribeWithEmail(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Field("email") String email);

    /**
     * newFormat is sent as the new_format query value; the same path also takes the post and the
     * override delete below.
     */
    @GET(URL_RECENT_SEARCHES)
    Observable<JsonElement> getRecentSearches(@Header("x-apikey") String apiKey,
                                              @Header("user-agent") String userAgent,
                                              @Query("new_format") int newFormat);

    /**
     * A delete with a JSON body (one search, or an empty object for all), sent as POST with a
     * DELETE override header.
     */
    @POST(URL_RECENT_SEARCHES)
    @Headers("x-http-method-override:DELETE")
    Observable<JsonElement> removeRecentSearch(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Body JsonElement search);

    /**
     * Returns the raw Response; the two int fields go as decimal text, and a null scopeType or
     * scopeId is left out of the form.
     */
    @FormUrlEncoded
    @POST(URL_RECENT_SEARCHES)
    Observable<Response> postRecentSearch(@Header("x-apikey") String apiKey,
                                          @Header("user-agent") String userAgent,
                                          @Field("query") String query,
                                          @Field("originalQuery") String originalQuery,
                                          @Field("isSpellchecked") int isSpellchecked,
                                          @Field("searchType") String searchType,
                                          @Field("resultsCount") int resultsCount,
                                          @Field("scopeType") String scopeType,
                                          @Field("scopeId") String scopeId);

    /**
     * Uses PUT with a form body of the email and the note; a null note is not sent.
     */
    @FormUrlEncoded
    @PUT(URL_INVITE)
    Observable<JsonElement> invite(@Header("x-apikey") String apiKey,
                                   @Header("user-agent") String userAgent,
                                   @Field("email") String email,
                                   @Field("note") String note);

    /**
     * The same default-wishlist path is patched through changeWishlistStatus to set its access
     * level.
     */
    @GET(URL_MY_WISHLIST)
    Observable<JsonElement> getMyAccountWishlist(@Header("x-apikey") String apiKey,
                                                 @Header("user-agent") String userAgent);

    /**
     * A wishlist its owner shares; id is the share id of its public URL.
     */
    @GET(URL_SHARED_WISHLIST)
    Observable<JsonElement> getWishlist(@Header("x-apikey") String apiKey,
                                        @Header("user-agent") String userAgent,
                                        @Path("id") String wishlistId);

    /**
     * Adds an item by SKU, sent as a single form field on the item path.
     */
    @FormUrlEncoded
    @POST(URL_WISHLIST_ITEM)
    Observable<JsonElement> addToWishlist(@Header("x-apikey") String apiKey,
                                          @Header("user-agent") String userAgent,
                                          @Field("sku") String sku);

    /**
     * One of the few calls that use a real DELETE verb; the item id is appended to the item path,
     * so id 42 gives wishlist-myaccount/item/42.
     */
    @DELETE(URL_WISHLIST_ITEM + "/{id}")
    Observable<JsonElement> removeFromWishlist(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Path("id") String itemId);

    /**
     * Patches the deleted item named by id with the given status, using a POST with a PATCH
     * override.
     */
    @FormUrlEncoded
    @POST(URL_WISHLIST_REMOVED_ITEM)
    @Headers("x-http-method-override:PATCH")
    Observable<JsonElement> restoreRemoved(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Path("id") String itemId,
                                           @Field("status") String status);

    /**
     * accessLevel: shareable or private.
     */
    @FormUrlEncoded
    @POST(URL_MY_WISHLIST)
    @Headers("x-http-method-override:PATCH")
    Observable<JsonElement> changeWishlistStatus(@Header("x-apikey") String apiKey,
                                                 @Header("user-agent") String userAgent,
                                                 @Field("accessLevel") String accessLevel);
}
