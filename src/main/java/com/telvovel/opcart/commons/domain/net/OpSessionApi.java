/*
 * Declares the authentication and account endpoints as a Retrofit 1 interface returning RxJava
 * Observables of raw Gson JsonElement responses. Calls that obtain keys or accounts (login, guest
 * key, 2FA, impersonation, password reset, registration) send an x-signature header instead of an
 * API key. cartSession sends an x-apikey header, and one register overload sends no headers at
 * all. A key obtained from these calls is what the other interfaces pass as x-apikey.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface OpSessionApi {
    /**
     * URL_CUSTOMER_API_KEY is shared by four of the register overloads, while
     * URL_CUSTOMER_API_KEY_V2 is used by one POST overload.
     */
    String URL_SESSION_KEY = "/api/0.2/customer/key";
    String URL_IMPERSONATION_KEY = "/api/0.4/impersonation/key";
    String URL_SESSION_KEY_2FA = "/api/0.4/customer/key-2fa";
    String URL_FORGOT_PASS = "/api/0.2/customer/password";
    String URL_CUSTOMER_API_KEY = "/api/0.2/customer";
    String URL_CUSTOMER_API_KEY_V2 = "/api/0.2/customers/me";
    String URL_CART_SESSION = "/api/0.2/checkout/session";
    String URL_GUEST_API_KEY = "/api/0.2/guest/key";
    String URL_RESEND_2FA_CODE = "/api/0.3/customer/{identifier}/2fa-send";

    /**
     * Username and password go as form fields in a POST. The 2FA variant of this exchange is
     * login2FA.
     */
    @FormUrlEncoded
    @POST(URL_SESSION_KEY)
    Observable<JsonElement> customerApiKey(
            @Header("x-signature") String signature,
            @Header("user-agent") String userAgent,
            @Field("username") String login,
            @Field("password") String password);

    /**
     * A GET with only the signature and user-agent headers, and no credentials.
     */
    @GET(URL_GUEST_API_KEY)
    Observable<JsonElement> guestApiKey(@Header("x-signature") String signature,
                                        @Header("user-agent") String userAgent);

    /**
     * The shortest PUT register overload: email, the password twice, and a type field.
     */
    @FormUrlEncoded
    @PUT(URL_CUSTOMER_API_KEY)
    Observable<JsonElement> register(@Header("x-signature") String signature,
                                     @Header("user-agent") String userAgent,
                                     @Field("customer[email]") String email,
                                     @Field("customer[password][first]") String passFirst,
                                     @Field("customer[password][second]") String passSecond,
                                     @Field("type") String type
    );

    /**
     * Adds an x-session-id header and a bindOrder field to the short form, so a registration can
     * carry the current checkout session.
     */
    @FormUrlEncoded
    @PUT(URL_CUSTOMER_API_KEY)
    Observable<JsonElement> register(@Header("x-signature") String signature,
                                     @Header("user-agent") String userAgent,
                                     @Header("x-session-id") String sessionId,
                                     @Field("customer[email]") String email,
                                     @Field("customer[password][first]") String passFirst,
                                     @Field("customer[password][second]") String passSecond,
                                     @Field("type") String type,
                                     @Field("bindOrder") String bindOrder
    );

    @FormUrlEncoded
    @PUT(URL_CUSTOMER_API_KEY)
    Observable<JsonElement> register(@Header("x-signature") String signature,
                                     @Header("user-agent") String userAgent,
                                     @Field("customer[email]") String email,
                                     @Field("customer[firstName]") String name,
                                     @Field("customer[lastName]") String lastName,
                                     @Field("customer[password][first]") String passFirst,
                                     @Field("customer[password][second]") String passSecond,
                                     @Field("customer[gender]") String gender,
                                     @Field("customer[Country]") Integer country,
                                     @Field("customer[timezone]") Integer timezone,
                                     @Field("customer[birthday][day]") Integer day,
                                     @Field("customer[birthday][month]") Integer month,
                                     @Field("customer[birthday][year]") Integer year,
                                     @Field("type") String email_type
    );

    /**
     * Carries no headers at all and uses POST on customers/me rather than PUT on customer. It also
     * sends a security question and answer instead of gender and country.
     */
    @FormUrlEncoded
    @POST(URL_CUSTOMER_API_KEY_V2)
    Observable<JsonElement> register(@Field("customer[email]") String email,
                                     @Field("customer[password][first]") String passFirst,
                                     @Field("customer[password][second]") String passSecond,
                                     @Field("customer[securityQuestion]") String securityQuestion,
                                     @Field("customer[securityAnswer]") String securityAnswer,
                                     @Field("customer[timezone]") Integer timezone,
                                     @Field("customer[firstName]") String name,
                                     @Field("customer[lastName]") String lastName,
                                     @Field("customer[birthday][day]") Integer day,
                                     @Field("customer[birthday][month]") Integer month,
                                     @Field("customer[birthday][year]") Integer year);

    /**
     * The argument order is user agent first, then API key, which is the reverse of the other
     * interfaces. Swapping two String arguments here compiles without error.
     */
    @GET(URL_CART_SESSION)
    Observable<JsonElement> cartSession(@Header("user-agent") String userAgent,
                                        @Header("x-apikey") String apiKey);

    /**
     * A POST of the email and type to the password path.
     */
    @FormUrlEncoded
    @POST(URL_FORGOT_PASS)
    Observable<JsonElement> forgotPassword(@Header("x-signature") String signature,
                                           @Header("user-agent") String userAgent,
                                           @Field("customer[email]") String email,
                                           @Field("type") String type
    );

    /**
     * Exchanges a code for a key on the 0.4 impersonation path, signed like the other key
     * requests.
     */
    @FormUrlEncoded
    @POST(URL_IMPERSONATION_KEY)
    Observable<JsonElement> impersonation(@Header("x-signature") String signature,
                                          @Header("user-agent") String userAgent,
                                          @Field("code") String code);

    /**
     * Resends the username and password together with the tfa_token and the user's tfa_code as
     * form fields.
     */
    @FormUrlEncoded
    @POST(URL_SESSION_KEY_2FA)
    Observable<JsonElement> login2FA(@Header("x-signature") String signature,
                                     @Header("user-agent") String userAgent,
                                     @Field("username") String login,
                                     @Field("password") String password,
                                     @Field("tfa_token") String token2FA,
                                     @Field("tfa_code") String inputCode
    );

    /**
     * identifier is encoded into the path. The JSON body is sent as is.
     */
    @POST(URL_RESEND_2FA_CODE)
    Observable<JsonElement> resend2FACode(@Header("x-signature") String signature,
                                          @Header("user-agent") String userAgent,
                                          @Path("identifier") String identifier,
                                          @Body JsonElement json);

    /**
     * Another register overload on the same PUT path, but it takes a prebuilt JsonObject body
     * instead of form fields, so the field names are the caller's responsibility.
     */
    @PUT(URL_CUSTOMER_API_KEY)
    Observable<JsonElement> register(@Header("x-signature") String signature,
                                     @Header("user-agent") String userAgent,
                                     @Body JsonObject registerForm);

}
