/*
 * Declares Retrofit endpoints for the signed-in customer's account: addresses, saved payment
 * methods, Braintree client tokens, gift certificates, credit history, registration checks and
 * order cancellation. Each returns an RxJava Observable of Gson JSON. Many changes travel as POST
 * requests carrying an x-http-method-override header that names the real verb. The same id path
 * serves several of them, so that header alone tells the server whether to patch or delete.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

import rx.Observable;

public interface OpAccountApi {
    @GET("/api/0.2/customers/me/addresses")
    Observable<JsonElement> addresses(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @FormUrlEncoded
    @POST("/api/0.2/customers/me/addresses/{id}") @Headers("x-http-method-override:PATCH")
    Observable<JsonElement> patchAddressPreferred(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String id, @Field("") String fieldNullValue);
    /**
     * Uses the same path as the patch and delete calls but sends no override header and a JSON
     * body, so the request goes out as a plain POST for an edit.
     */
    @POST("/api/0.2/customers/me/addresses/{id}")
    Observable<JsonElement> editAddress(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String id, @Body JsonElement body);
    @FormUrlEncoded @POST("/api/0.2/customers/me/addresses/{id}") @Headers("x-http-method-override:DELETE")
    Observable<JsonElement> deleteAddress(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String addressId, @Field("") String fieldNullValue);
    /**
     * New addresses go by PUT to the singular address path rather than the plural collection.
     */
    @PUT("/api/0.2/customers/me/address")
    Observable<JsonElement> addAddress(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Body JsonElement body);
    @GET("/api/0.2/customers/me/payments")
    Observable<JsonElement> paymentMethods(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @FormUrlEncoded @POST("/api/0.2/customers/me/payments/{id}") @Headers("x-http-method-override:DELETE")
    Observable<JsonElement> deletePayment(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String paymentId, @Field("") String fieldNullValue);
    @FormUrlEncoded
    @POST("/api/0.2/customers/me/payments/{id}") @Headers("x-http-method-override:PATCH")
    Observable<JsonElement> patchPaymentPreferred(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String id, @Field("") String fieldNullValue);
    /**
     * The bracketed names nest the fields under customer_payment in the form body; primary and the
     * card-update flag travel as integers.
     */
    @FormUrlEncoded
    @POST("/api/0.2/customers/me/payments/{id}")
    Observable<JsonElement> updatePayment(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String id,
                                          @Field("customer_payment[title]") String title,
                                          @Field("customer_payment[address_choice]") String addressChoice,
                                          @Field("customer_payment[primary]") int primary,
                                          @Field("customer_payment[should_credit_card_be_updated]") int flagShouldCreditCardBeUpdated);
    @GET("/api/0.2/customer/me/payments/braintree-client-token")
    Observable<JsonElement> braintreeClientToken(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/checkout/guest-braintree-client-token")
    Observable<JsonElement> braintreeGuestToken(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    /**
     * Each map entry becomes one form field, so the caller decides the full set of keys sent for a
     * new payment method.
     */
    @FormUrlEncoded
    @PUT("/api/0.2/customers/me/payment")
    Observable<JsonElement> addPaymentMethod(
            @Header("x-apikey") String apiKey,
            @Header("user-agent") String ua,
            @FieldMap Map<String, Object> params
    );
    /**
     * Gift certificates are attached and detached with LINK and UNLINK overrides; the unlink call
     * sends a placeholder field named empty to keep the form non-empty.
     */
    @FormUrlEncoded
    @Headers("x-http-method-override:LINK")
    @POST("/api/0.2/customers/me/certificate")
    Observable<JsonElement> putGiftCertificate(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Field("code") String code);

    @FormUrlEncoded
    @Headers("x-http-method-override:UNLINK")
    @POST("/api/0.2/customers/me/certificates/{id}")
    Observable<JsonElement> deleteGiftCertificate(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("id") String certificateId, @Field("empty") String stub);

    @GET("/api/0.2/customers/me/certificates")
    Observable<JsonElement> getGiftCertificates(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    @GET("/api/0.2/credit/transactions")
    Observable<JsonElement> getDvorCreditTransactionHistory(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    /**
     * The email goes into the path with Retrofit's default encoding, so characters such as @ are
     * percent-escaped.
     */
    @GET("/api/0.2/is_customer_registered/{email}")
    Observable<JsonElement> getEmailRegistered(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("email") String email);
    @GET("/api/0.3/order-cancel-reasons")
    Observable<JsonElement> getOrderCancellationReasons(@Header("x-apikey") String apiKey, @Header("user-agent") String ua);
    /**
     * Uses a real PATCH with the reason id as a form field, while item cancellation below sends a
     * JSON object body.
     */
    @FormUrlEncoded
    @PATCH("/api/0.3/order/{orderUuid}/cancel")
    Observable<JsonElement> cancelOrder(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("orderUuid") String orderUuid, @Field("reasonId") String reasonId);
    @PATCH("/api/0.3/order/{orderUuid}/items/cancel")
    Observable<JsonElement> cancelItems(@Header("x-apikey") String apiKey, @Header("user-agent") String ua, @Path("orderUuid") String orderUuid, @Body JsonObject body);
}
