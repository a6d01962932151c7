package com.telvovel.opcart.commons.legacy.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.legacy.models.Code;
import com.telvovel.opcart.commons.legacy.models.Message;
import com.telvovel.opcart.commons.legacy.models.RoutingDetect;
import com.telvovel.opcart.commons.legacy.models.Session;
import com.telvovel.opcart.commons.legacy.models.Token;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.AddressContainer;
import com.telvovel.opcart.commons.legacy.models.account.PaymentContainer;
import com.telvovel.opcart.commons.legacy.models.account.Preference;
import com.telvovel.opcart.commons.legacy.models.account.SubscribeModel;
import com.telvovel.opcart.commons.legacy.models.autocomplete.ZipCode;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.checkout.CartCode;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.checkout.ItemCount;
import com.telvovel.opcart.commons.legacy.models.checkout.PayPalUrl;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.departments.Department;
import com.telvovel.opcart.commons.legacy.models.page.Page;
import com.telvovel.opcart.commons.legacy.models.product.HomeModel;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;
import com.telvovel.opcart.commons.legacy.models.search.HistorySearches;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Network service with all the methods that make server calls
 * to the REST API of the online store.
 */
public interface NetworkService {

    /**
     * Method get the guest {@link Token} from server.
     *
     * @return {@link Observable<Token>}
     */
    @GET("/guest/key")
    Observable<Token> getGuestToken();

    /**
     * Method get an server unique token for getting private data.
     *
     * @param username user mail
     * @param password user password
     * @return {@link Observable<Token>}
     */
    @FormUrlEncoded
    @POST("/customer/key")
    Observable<Token> login(@Field("username") String username, @Field("password") String password);

    /**
     * Method that calls a server to receive home page sections from {@link HomeModel}.
     *
     * @return {@link Observable<HomeModel>}
     */
    @GET("/pages/oc-index.json")
    Observable<HomeModel> getHomeEvents();

    /**
     * Method that calls a server to receive all homepage banners from {@link Banner}.
     *
     * @return {@link Observable<List<Banner>>}
     */
    @GET("/banners")
    @Headers({"type:homepage"})
    Observable<List<Banner>> getBanners();

    /**
     * Method that calls a server to receive all monthly featured brand banners.
     *
     * @return {@link Observable<Object>}
     */
    @GET("/banners/featured/brands/banners")
    @Headers({"types:monthly"})
    Observable<Object> getMonthlyBanners();

    /**
     * Method that calls the server to get all weekly featured brand banners.
     *
     * @return {@link Observable<Object>}
     */
    @GET("/banners/featured/brands/banners")
    @Headers({"types:weekly"})
    Observable<Object> getWeeklyBanners();

    /**
     * Method that calls the server to get all main list view banners.
     *
     * @return {@link Observable<Object>}
     */
    @GET("/banners/listpage")
    Observable<Object> getListPage();

    /**
     * Method that calls the server to get the sitewide banners.
     *
     * @return {@link Observable<List<Banner>>}
     */
    @GET("/banners/sitewide")
    Observable<List<Banner>> getSiteWide();

    /**
     * Method that calls a server to receive promo categories from {@link Category}.
     *
     * @return {@link Observable<List<Category>>}
     */
    @GET("/promotion/categories")
    Observable<List<Category>> getPromoCategories();

    /**
     * Method that calls a server to receive top categories from {@link Category}.
     *
     * @return {@link Observable< List < Category>>}
     */
    @GET("/categories")
    Observable<List<Category>> getCategories();

    /**
     * Method that calls a server to receive top departments from {@link Department}.
     *
     * @return {@link Observable< List<Department> >}
     */
    @GET("/departments")
    Observable<List<Department>> getDepartments();

    /**
     * Method that calls a server to receive featured promotions from {@link Promo}.
     *
     * @return {@link Observable<List<Promo>>}
     */
    @GET("/featured/promotions")
    Observable<List<Promo>> getFeaturedPromotions();

    /**
     * Method that calls a server to receive deal list from {@link Deals}.
     *
     * @return {@link Observable<Deals>}
     */
    @GET("/promotion/deals")
    Observable<Deals> getDeals();

    /**
     * Method that calls a server to receive deal products by Deal ID.
     *
     * @param name        url encoded Deal name
     * @param queryParams additional param as
     *                    Limit, Offset etc
     * @return {@link Observable<Deals>}
     */
    @GET("/{name}")
    @Headers({
            "X-Requested-With: XMLHttpRequest"
    })
    Observable<Deals> getDealsList(@Path(value = "name", encode = false) String name,
                                   @QueryMap Map<String, String> queryParams);

    /**
     * Method that calls a server to receive all Brands from {@link Brand}.
     *
     * @return {@link Observable<List<Brand>>}
     */
    @GET("/brands")
    Observable<List<Brand>> getBrands();

    /**
     * Fetches one product's reviews. The sort and embed values go out as their own query
     * parameters, and paging or filter values go through queryParams. A null sort or embed is left
     * out of the URL. Putting "sort" or "embed" in the map as well would send those names twice.
     */
    @GET("/products/{product_id}/reviews")
    Observable<Reviews> getReviews(@Path("product_id") String productId,
                                   @Query("sort") String sort,
                                   @QueryMap Map<String, String> queryParams,
                                   @Query("embed") String embed);

    /**
     * Returns review term suggestions for the typed query. The second argument is sent as the
     * "type" query parameter.
     */
    @GET("/review-term-suggestions")
    Observable<ReviewSuggest> getReviewsAutoSuggest(@Query("query") String query,
                                                    @Query("type") String type);

    /**
     * Lists every review written by one author. The id is placed in the path, and the order is
     * chosen with the "sort" parameter.
     */
    @GET("/authors/{author_id}/reviews")
    Observable<ReviewsFromAuthor> getReviewsFromAuthor(@Path("author_id") String userId,
                                                       @Query("sort") String sortBy);

    /**
     * Posts a new review for the product. The map is serialized as the request body by the
     * configured converter, not sent as form fields, so its values may be nested objects.
     */
    @POST("/products/{product_id}/reviews")
    Observable<JsonObject> postReview(@Path("product_id") String productId,
                                      @Body Map<String, Object> queryParams);

    /**
     * Files an abuse report against a review. The map is serialized as the JSON body. The response
     * is kept as a raw JsonElement, so callers parse whatever shape the server returns.
     */
    @POST("/reviews/{review_id}/abuse-reports")
    Observable<JsonElement> postAbuseReports(@Path("review_id") String reviewId,
                                             @Body Map<String, Object> queryParams);

    /**
     * Sends helpfulness feedback for a review. Like the abuse report, the map becomes the body and
     * the raw JsonElement is returned.
     */
    @POST("/reviews/{review_id}/feedback-reports")
    Observable<JsonElement> postReviewFeedback(@Path("review_id") String reviewId,
                                               @Body Map<String, Object> queryParams);

    /**
     * Posts arbitrary customer fields to /customers/me as a form. Each map entry becomes one form
     * field, with its value converted to a string. The other update methods on this path send
     * fixed field sets instead.
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonObject> updateCustomer(@FieldMap Map<String, Object> queryParams);

    /**
     * Same as updateCustomer, but targets the author profile of the signed-in customer.
     */
    @FormUrlEncoded
    @POST("/customers/me/author")
    Observable<JsonObject> updateAuthor(@FieldMap Map<String, Object> queryParams);

    /**
     * Method that calls a server to receive page info from {@link Page}.
     *
     * @param page_url the url to get data
     * @return {@link Observable< Page >}
     */
    @GET("/pages/{page_url}.json")
    Observable<Page> getPageInfo(@Path("page_url") String page_url);

    /**
     * Method that calls a server to receive order size from {@link ItemCount} (amount of products in the cart).
     *
     * @return {@link Observable<ItemCount>}
     */
    @GET("/checkout/cart/quick-info")
    Observable<ItemCount> getOrderSize();

    /**
     * Method that calls the server along with the HTTP method in the response,
     * for adding to the cart and calculating prices {@link CheckoutObject}.
     *
     * @param queue json string with items form cart
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @PUT("/checkout/item")
    Observable<CheckoutObject> addItem(@Field("cartQueue") String queue);

    /**
     * Method that calls the server along with the HTTP method in the response,
     * for removing to the cart and calculating prices {@link CheckoutObject}.
     *
     * @param hash the product id
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:DELETE"})
    @POST("/checkout/item")
    Observable<CheckoutObject> removeItem(@Field("items[]") String hash);

    /**
     * Moves the cart item identified by hash from one list to another. The hash goes in the URL
     * path, and the source and destination list names are sent as form fields. The returned
     * CheckoutObject reflects the cart after the move.
     */
    @FormUrlEncoded
    @POST("/checkout/item/{hash}/move")
    Observable<CheckoutObject> moveItem(@Path("hash") String hash,
                                        @Field("sourceList") String source,
                                        @Field("destinationList") String destination);

    /**
     * Method that calls the server along with the HTTP method in the response,
     * for adding to the cart and calculating prices {@link CheckoutObject}.
     *
     * @param params json string with items cart
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/checkout/item")
    Observable<CheckoutObject> changeItemCount(@FieldMap Map<String, String> params);

    /**
     * Method for getting the session id of server yet.
     *
     * @return {@link Observable<Session>}
     */
    @GET("/checkout/session")
    Observable<Session> getSessionId();

    /**
     * Method for setting token from Facebook and returning result token from the request.
     *
     * @return {@link Observable<Code>}
     */
    @FormUrlEncoded
    @PUT("/customer/facebook")
    Observable<Code> loginWithFacebook(@Field("accessToken") String token,
                                       @Query("confirmed") int confirmed,
                                       @Query("api-key-required") int keyRequired);

    /**
     * Method for registration using a Facebook account.
     *
     * @return {@link Observable<Code>}
     */
    @FormUrlEncoded
    @POST("/customer/facebook")
    Observable<Code> registerWithFacebook(@Field("accessToken") String token,
                                          @Query("api-key-required") int keyRequired,
                                          @Field("type") String type,
                                          @Field("customer[password][first]") String password,
                                          @Field("customer[password][second]") String passwordConfirmation);

    /**
     * Method for setting coupon code and getting total in checkout.
     *
     * @param couponCode Coupon Code
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @PUT("/checkout/coupon")
    Observable<CheckoutObject> setCoupon(@Field("code") String couponCode);

    /**
     * Method for removing coupon code and getting total in checkout.
     *
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:DELETE"})
    @POST("/checkout/coupon")
    Observable<CheckoutObject> deleteCoupon(@Field("") String data);

    /**
     * Applies a gift certificate code to the current checkout and returns the recalculated
     * CheckoutObject.
     */
    @FormUrlEncoded
    @PUT("/checkout/giftCertificate")
    Observable<CheckoutObject> setGiftCertificate(@Field("code") String certificateId);

    /**
     * Removes a gift certificate from the checkout with a DELETE override on a POST. The code
     * tells the server which certificate to remove, since the path names none.
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:DELETE"})
    @POST("/checkout/giftCertificate")
    Observable<CheckoutObject> removeGiftCertificate(@Field("code") String certificateId);

    /**
     * Method for getting cart code.
     *
     * @return {@link Observable<CartCode>}
     */
    @FormUrlEncoded
    @PUT("/cart/snapshot")
    Observable<CartCode> getCartCode(@Field("") String snapshot);

    /**
     * Method for restoring the previous shopping cart.
     *
     * @return {@link Observable<Object>}
     */
    @PATCH("/carts/merge/storage")
    Observable<Object> mergeSession(@Query("x-session-id") String xSessionId,
                                    @Query("x-session-id-guest") String xSessionIdGuest);

    /**
     * Method for sending email cart item.
     *
     * @param email Email address to send the cart to
     * @return {@link Observable<Object>}
     */
    @FormUrlEncoded
    @PUT("/cart/snapshot")
    Observable<Object> sendCartToEmail(@Field("email") String email);

    /**
     * Method for setting the shipping address of the checkout.
     *
     * @param fields Address fields
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/checkout/shipping/address")
    Observable<CheckoutObject> setAddress(@FieldMap Map<String, String> fields);

    /**
     * Method for preparing to check by passing TM.
     *
     * @return {@link Observable<JsonElement>}
     */
    @GET("/checkout/order")
    Observable<JsonElement> getOrder();

    /**
     * Method for AVS part of TM check.
     *
     * @param addressOne Address
     * @param addressTwo Address2
     * @param city       City
     * @param state      State
     * @param zip        Zip code
     * @return {@link Observable<Address>}
     */
    @GET("/validate/address")
    Observable<Address> getUSPNValidation(@Query("addressOne") String addressOne,
                                          @Query("addressTwo") String addressTwo,
                                          @Query("city") String city,
                                          @Query("state") String state,
                                          @Query("zip") String zip);

    /**
     * Method to edit an existing address.
     *
     * @return {@link Observable<AddressContainer>}
     */
    @FormUrlEncoded
    @POST("/customers/me/addresses/{id}")
    Observable<AddressContainer> editAddress(@Field("customer_address[title]") String title,
                                             @Field("customer_address[country]") int country,
                                             @Field("customer_address[firstName]") String firstName,
                                             @Field("customer_address[lastName]") String lastName,
                                             @Field("customer_address[company]") String company,
                                             @Field("customer_address[addressOne]") String addressOne,
                                             @Field("customer_address[addressTwo]") String addressTwo,
                                             @Field("customer_address[city]") String city,
                                             @Field("customer_address[state]") String state,
                                             @Field("customer_address[zip]") String zip,
                                             @Field("customer_address[phone]") String phone,
                                             @Field("customer_address[phoneExtension]") String phoneExt,
                                             @Field("customer_address[primary]") int primary,
                                             @Path("id") int id);

    /**
     * Overload of editAddress without the primary field. Because primary is an int and cannot be
     * left null, this overload is the only way to edit an address without sending a primary flag.
     * It targets the same URL as the overload above. Any field the two share must keep the same
     * name in both.
     */
    @FormUrlEncoded
    @POST("/customers/me/addresses/{id}")
    Observable<AddressContainer> editAddress(@Field("customer_address[title]") String title,
                                             @Field("customer_address[country]") int country,
                                             @Field("customer_address[firstName]") String firstName,
                                             @Field("customer_address[lastName]") String lastName,
                                             @Field("customer_address[company]") String company,
                                             @Field("customer_address[addressOne]") String addressOne,
                                             @Field("customer_address[addressTwo]") String addressTwo,
                                             @Field("customer_address[city]") String city,
                                             @Field("customer_address[state]") String state,
                                             @Field("customer_address[zip]") String zip,
                                             @Field("customer_address[phone]") String phone,
                                             @Field("customer_address[phoneExtension]") String phoneExt,
                                             @Path("id") int id);

    /**
     * Method for making preferred address.
     *
     * @return {@link Observable<AddressContainer>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/customers/me/addresses/{id}")
    Observable<AddressContainer> makePreferredAddress(@Path("id") String id, @Field("") String data);

    /**
     * Method to create an address strings.
     *
     * @return {@link Observable<AddressContainer>}
     */
    @FormUrlEncoded
    @PUT("/customers/me/address")
    Observable<AddressContainer> createAddress(@Field("customer_address[title]") String title,
                                               @Field("customer_address[country]") int countryId,
                                               @Field("customer_address[firstName]") String firstName,
                                               @Field("customer_address[lastName]") String lastName,
                                               @Field("customer_address[company]") String company,
                                               @Field("customer_address[addressOne]") String addressOne,
                                               @Field("customer_address[addressTwo]") String addressTwo,
                                               @Field("customer_address[city]") String city,
                                               @Field("customer_address[state]") String state,
                                               @Field("customer_address[zip]") String zip,
                                               @Field("customer_address[phone]") String phone,
                                               @Field("customer_address[phoneExtension]") String phoneExt);

    /**
     * Overload of createAddress that also sends customer_address[primary]. Use it only when the
     * new address should carry an explicit primary flag. The overload above leaves the field out
     * entirely.
     */
    @FormUrlEncoded
    @PUT("/customers/me/address")
    Observable<AddressContainer> createAddress(@Field("customer_address[title]") String title,
                                               @Field("customer_address[country]") int countryId,
                                               @Field("customer_address[firstName]") String firstName,
                                               @Field("customer_address[lastName]") String lastName,
                                               @Field("customer_address[company]") String company,
                                               @Field("customer_address[addressOne]") String addressOne,
                                               @Field("customer_address[addressTwo]") String addressTwo,
                                               @Field("customer_address[city]") String city,
                                               @Field("customer_address[state]") String state,
                                               @Field("customer_address[zip]") String zip,
                                               @Field("customer_address[phone]") String phone,
                                               @Field("customer_address[phoneExtension]") String phoneExt,
                                               @Field("customer_address[primary]") int primary);
    /**
     * Method for deleting address by id.
     *
     * @param id Id of address
     * @return {@link Observable<AddressContainer>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:DELETE"})
    @POST("/customers/me/addresses/{id}")
    Observable<AddressContainer> deleteAddress(@Path("id") int id, @Field("") String data);

    /**
     * Method to get all addresses.
     *
     * @return {@link Observable<AddressContainer>}
     */
    @GET("/customers/me/addresses")
    Observable<AddressContainer> getAddresses();

    /**
     * Method for obtaining information about the user from {@link JsonObject}.
     *
     * @return {@link Observable<JsonObject>}
     */
    @GET("/customers/me")
    Observable<JsonObject> getCustomer();

    /**
     * Method for obtaining information about the
     * author's account of the user from {@link JsonObject}.
     *
     * @return {@link Observable< JsonObject >}
     */
    @GET("/customers/me/author")
    Observable<JsonObject> getAuthor();

    /**
     * Method for getting the customer key from the server.
     *
     * @return {@link Observable<String>}
     */
    @GET("/customer/key")
    Observable<String> getCustomerToken();

    /**
     * Method for getting payment methods.
     *
     * @return {@link Observable < PaymentContainer >}
     */
    @GET("/customers/me/payments")
    Observable<PaymentContainer> getPayments();

    /**
     * Method for making preferred payment.
     *
     * @return {@link Observable<PaymentContainer>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/customers/me/payments/{id}")
    Observable<PaymentContainer> makePreferredPayment(@Path("id") int id, @Field("") String data);

    /**
     * Method for creatin an new payment.
     *
     * @param title        Title
     * @param number       Number
     * @param expMonth     Expiration Month
     * @param expYear      Expiration Year
     * @param verification Verification Code
     * @param addressChoice      Address
     * @return {@link Observable< PaymentContainer >}
     */
    @FormUrlEncoded
    @PUT("/customers/me/payment")
    Observable<PaymentContainer> createPayment(@Field("customer_payment[title]") String title,
                                               @Field("customer_payment[number]") String number,
                                               @Field("customer_payment[expirationMonth]") String expMonth,
                                               @Field("customer_payment[expirationYear]") String expYear,
                                               @Field("customer_payment[verificationCode]") String verification,
                                               @Field("customer_payment[address_choice]") int addressChoice);

    /**
     * Overload of createPayment that also sends customer_payment[primary]. The int cannot be null,
     * so the overload above is the only way to create a payment without a primary flag.
     */
    @FormUrlEncoded
    @PUT("/customers/me/payment")
    Observable<PaymentContainer> createPayment(@Field("customer_payment[title]") String title,
                                               @Field("customer_payment[number]") String number,
                                               @Field("customer_payment[expirationMonth]") String expMonth,
                                               @Field("customer_payment[expirationYear]") String expYear,
                                               @Field("customer_payment[verificationCode]") String verification,
                                               @Field("customer_payment[address_choice]") int addressChoice,
                                               @Field("customer_payment[primary]") int primary);

    /**
     * Method for editing payment.
     *
     * @param title    Title
     * @param expMonth Expiration month
     * @param expYear  Expiration year
     * @return {@link Observable<PaymentContainer>}
     */
    @FormUrlEncoded
    @POST("/customers/me/payments/{id}")
    Observable<PaymentContainer> editPayment(@Field("customer_payment[title]") String title,
                                             @Field("customer_payment[expirationMonth]") String expMonth,
                                             @Field("customer_payment[expirationYear]") String expYear,
                                             @Field("customer_payment[address_choice]") int addr, @Path("id") int id);

    /**
     * Overload of editPayment that also sends customer_payment[primary]. The payment id always
     * goes in the path, never in the form body.
     */
    @FormUrlEncoded
    @POST("/customers/me/payments/{id}")
    Observable<PaymentContainer> editPayment(@Field("customer_payment[title]") String title,
                                             @Field("customer_payment[expirationMonth]") String expMonth,
                                             @Field("customer_payment[expirationYear]") String expYear,
                                             @Field("customer_payment[address_choice]") int addr,
                                             @Field("customer_payment[primary]") int primary,
                                             @Path("id") int id);
    /**
     * Method for deleting payment by id.
     *
     * @param id ID of payment.
     * @return {@link Observable<PaymentContainer>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:DELETE"})
    @POST("/customers/me/payments/{id}")
    Observable<PaymentContainer> deletePayment(@Path("id") int id, @Field("") String data);

    /**
     * Method for getting page to pass PayPal.
     *
     * @return {@link Observable<PayPalUrl>}
     */
    @GET("/checkout/paypal-auth-url")
    Observable<PayPalUrl> getPayPalUrl();

    /**
     * Method for setting PayPal token for further network communication.
     *
     * @param token PayPal token
     * @return {@link Observable<Object>}
     */
    @FormUrlEncoded
    @PUT("/checkout/paypal-save")
    Observable<Object> setPayPalAsPayment(@Query("token") String token, @Field("") String data);

    /**
     * Method for setting the payment of the order.
     *
     * @param paymentId Payment Id
     * @return {@link Observable<JsonElement>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/checkout/order/payment")
    Observable<JsonElement> setPayment(@Field("paymentId") String paymentId);

    /**
     * Method for setting type of payment to Credit Card.
     *
     * @return {@link Observable<Object>}
     */
    @FormUrlEncoded
    @PUT("/checkout/payment-method?payment_method=creditcard")
    Observable<Object> setPaymentCreditCard(@Field("") String data);

    /**
     * Method to set new shipping address from the available already.
     *
     * @param id Shiping ID
     * @return {@link Observable<JsonElement>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/checkout/shipping/address")
    Observable<JsonElement> setShippingAddress(@Field("id") String id);

    /**
     * Method for setting shipping metod.
     *
     * @return {@link Observable<CheckoutObject>}
     */
    @FormUrlEncoded
    @PUT("/checkout/shippingmethod")
    Observable<CheckoutObject> setShippingMethod(@Field("shipping_method") String id);

    /**
     * Method for creating new order.
     *
     * @return {@link Observable<CheckoutSubmitObject>}
     */
    @FormUrlEncoded
    @PUT("/checkout/order")
    Observable<CheckoutSubmitObject> submitOrder(@FieldMap Map<String, String> queryParams);

    /**
     * Method calls the server passing the parameters received from
     * the user — e-mail password of the new account — the response.
     *
     * @return {@link Observable < Object >}
     */
    @FormUrlEncoded
    @PUT("/customer")
    Observable<Object> register(@Field("customer[email]") String email,
                                @Field("customer[password][first]") String password,
                                @Field("customer[password][second]") String passwordConfirmation,
                                @Field("type") String type);

    /**
     * Method calls the server passing the parameters received from
     * the user — e-mail password of the new account — the response.
     *
     * @return {@link Observable < Void >}
     */
    @FormUrlEncoded
    @PUT("/customer")
    Observable<Void> registerShort(@Field("customer[firstName]") String firstName,
                                   @Field("customer[lastName]") String lastName,
                                   @Field("customer[email]") String email,
                                   @Field("customer[password][first]") String password,
                                   @Field("customer[password][second]") String passwordConfirmation,
                                   @FieldMap Map<String, String> fields,
                                   @Field("type") String type);

    /**
     * Method for page request forgotten password.
     *
     * @return {@link Observable< Message >}
     */
    @FormUrlEncoded
    @POST("/customer/password")
    Observable<Message> forgotPassword(@Field("customer[email]") String email, @Field("type") String type);

    /**
     * Method for register a new user after entering data.
     *
     * @return {@link Observable< JsonElement >}
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonElement> registerFull(@Field("customer[email]") String email,
                                         @Field("customer[password][first]") String password,
                                         @Field("customer[password][second]") String passwordConfirmation,
                                         @Field("customer[securityQuestion]") String secQuestion,
                                         @Field("customer[securityAnswer]") String securityAnswer,
                                         @Field("customer[timezone]") Integer timezone,
                                         @Field("customer[firstName]") String fName,
                                         @Field("customer[lastName]") String lName,
                                         @Field("customer[birthday][day]") Integer day,
                                         @Field("customer[birthday][month]") Integer month,
                                         @Field("customer[birthday][year]") Integer year);

    /**
     * Method for sending new email.
     *
     * @return {@link Observable< JsonObject >}
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonObject> updateEmail(@Field("customer[email][first]") String newEmail,
                                       @Field("customer[email][second]") String newEmailSec,
                                       @Field("customer[currentPassword]") String pswd,
                                       @Field("type") String type);

    /**
     * Method for update name.
     *
     * @return {@link Observable< JsonObject >}
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonObject> updateName(@Field("customer[firstName]") String firstName,
                                      @Field("customer[lastName]") String lastName,
                                      @Field("type") String type);

    /**
     * Method for update password.
     *
     * @return {@link Observable< JsonObject >}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/customers/me")
    Observable<JsonObject> updatePassword(@Field("customer[currentPassword]") String curPass,
                                          @Field("customer[password][first]") String password,
                                          @Field("customer[password][second]") String passwordConfirmation,
                                          @Field("type") String type);

    /**
     * Method for updates birthdate.
     *
     * @return {@link Observable< JsonObject >}
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonObject> updateBirthDate(@Field("customer[birthday][year]") Integer year,
                                           @Field("customer[birthday][month]") Integer month,
                                           @Field("customer[birthday][day]") Integer day,
                                           @Field("type") String type);

    /**
     * Method to update time zone.
     *
     * @return {@link Observable< JsonObject >}
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonObject> updateTimezone(@Field("customer[timezone]") int timezone,
                                          @Field("type") String type);

    /**
     * Method for unlink FB account.
     *
     * @return {@link Observable<Void>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:UNLINK"})
    @POST("/customers/me/facebook")
    Observable<Void> unlinkFromFacebook(@Field("") String params);

    /**
     * Method for link FB account.
     *
     * @return {@link Observable<Void>}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:LINK"})
    @POST("/customers/me/facebook")
    Observable<Void> linkWithFacebook(@Field("accessToken") String token);

    /**
     * Method For Searching.
     *
     * @return {@link Observable<SearchResult>}
     */
    @GET("/iv-api/0.2/search/auto-suggest")
    Observable<SearchResult> getAutoSuggest(@Query("_iv_query") String query);

    /**
     * Method for Send Email message.
     *
     * @return {@link Observable< Void >}
     */
    @FormUrlEncoded
    @PUT("/invite")
    Observable<Void> sendInviteByEmail(@Field("email") String email, @Field("comment") String comment);

    /**
     * List of Invites.
     *
     * @return {@link Observable< JsonElement >}
     */
    @GET("/customer/invites")
    Observable<JsonElement> getInvites();

    /**
     * Method for initiating resend invite.
     *
     * @return {@link Observable< Void >}
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/invites/{invite_uuid}")
    Observable<Void> resendInvite(@Path("invite_uuid") String id, @Field("") String data);

    /**
     * Method for Invites Counter.
     *
     * @return {@link Observable< JsonElement >}
     */
    @GET("/invite/counters")
    Observable<JsonElement> getInvitesCounters();

    /**
     * Method for getting the credit transaction history.
     *
     * @return {@link Observable< JsonElement >}
     */
    @GET("/credit/transactions")
    Observable<JsonElement> getDvorCreditTransactionHistory();

    /**
     * Method for Subscribe.
     *
     * @return {@link Observable< SubscribeModel >}
     */
    @FormUrlEncoded
    @POST("/customer/newsletter-subscription")
    Observable<SubscribeModel> subscribeWithEmail(@Field("email") String email);

    /**
     * Communication the server for the list of past orders and getting their data.
     *
     * @return {@link Observable< OrderHistoryContainer >}
     */
    @GET("/customers/me/orders/all?sort=DESC")
    Observable<OrderHistoryContainer> getOrderHistory(@Query("offset") int offset);

    /**
     * Method for canceling an order.
     *
     * @return {@link Observable< Void >}
     */
    @FormUrlEncoded
    @PUT("/checkout/order/cancel/{orderId}")
    Observable<Void> cancelOrder(@Path("orderId") String orderId, @Field("") String data);

    /**
     * Method for setting the security question and answer.
     *
     * @return {@link Observable< JsonObject >}
     */
    @FormUrlEncoded
    @POST("/customers/me")
    Observable<JsonObject> setSecQuestion(@Field("customer[currentPassword]") String pass,
                                          @Field("customer[securityQuestion]") String secQuestion,
                                          @Field("customer[securityAnswer]") String secAnswer,
                                          @Field("type") String type);

    /**
     * Method for getting email verification.
     *
     * @return {@link Observable< Void >}
     */
    @GET("/customers/me/verifications/new")
    Observable<Void> resendVerificationEmail();

    /**
     * Links a gift certificate code to the customer account. The request goes out as a POST, and
     * the LINK override header gives the server the intended method. The path here is the singular
     * "certificate", while unlinking uses "certificates/{id}".
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:LINK"})
    @POST("/customers/me/certificate")
    Observable<JsonElement> linkGiftCertificate(@Field("code") String crtCode);

    /**
     * A form-encoded request must carry at least one field, so a placeholder field named "empty"
     * is sent along with the id. The UNLINK override header turns this POST into the unlink action
     * on the certificate with that id.
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:UNLINK"})
    @POST("/customers/me/certificates/{id}")
    Observable<JsonElement> unlinkGiftCertificate(@Path("id") int id, @Field("empty") String data);

    /**
     * Reads the newsletter status as a Preference from the same path that
     * setCommunicationPreferences writes to.
     */
    @GET("/customer/me/newsletter-status")
    Observable<Preference> getCommunicationPreferences();

    /**
     * Updates the newsletter status with a PATCH override on a POST. The status string is sent as
     * is, and the server returns the resulting Preference. The path uses "/customer/me", which
     * differs from the "/customers/me" used by the account methods.
     */
    @FormUrlEncoded
    @Headers({"x-http-method-override:PATCH"})
    @POST("/customer/me/newsletter-status")
    Observable<Preference> setCommunicationPreferences(@Field("status") String status);

    /**
     * Checks whether an email is registered by putting the address in the URL path. Retrofit
     * percent-encodes path values by default, so characters such as '@' are escaped rather than
     * breaking the path.
     */
    @GET("/is_customer_registered/{email}")
    Observable<JsonElement> isEmailRegistered(@Path("email") String email);

    /**
     * Asks the server how a given URL should be routed. The URL is passed as a query parameter and
     * gets query-encoded.
     */
    @GET("/routing/detect")
    Observable<RoutingDetect> getRoutingDetect(@Query("url") String url);

    /**
     * Looks up state information for a zip code during checkout.
     */
    @GET("/checkout/zipcode")
    Observable<ZipCode> getStateByZipCode(@Query("zipcode") String zipcode);

    /**
     * Gets the shipping methods available for a zip code and country id. The result comes back as
     * a CheckoutObject, the same type the other checkout calls return.
     */
    @GET("/checkout/shippingmethods")
    Observable<CheckoutObject> getShippingMethods(@Query("zipcode") String zipcode,
                                                  @Query("country_id") int countryId);

    /**
     * Fetches the list of contact-us topics as raw JSON.
     */
    @GET("/forms/me/contact_us/topics")
    Observable<JsonElement> getContactUsTopics();

    /**
     * Submits the contact-us form for a signed-in customer. Each map entry becomes a form field.
     * The guest variant below has the same shape but uses a different path.
     */
    @FormUrlEncoded
    @POST("/forms/me/contact_us")
    Observable<JsonElement> postContactUsFormForCustomer(@FieldMap Map<String, String> params);

    /**
     * Submits the contact-us form without a customer account. Callers choose between this and the
     * customer variant based on whether a user is signed in.
     */
    @FormUrlEncoded
    @POST("/forms/guest/contact_us")
    Observable<JsonElement> postContactUsFormForGuest(@FieldMap Map<String, String> params);

    /**
     * Lists the customer's recent searches. The new-format query value is always sent because an
     * int cannot be omitted.
     */
    @GET("/customer/me/recent-searches")
    Observable<HistorySearches> getRecentSearches(@Query("new-format") int format);

    /**
     * Sends a DELETE override on a POST to remove one keyword from the customer's recent searches.
     * The keyword is passed as the search-element[keyword] form field.
     */
    @FormUrlEncoded
    @Headers({
            "x-http-method-override:DELETE"
    })
    @POST("/customer/me/recent-searches")
    Observable<JsonElement> postRecentSearches(@Field("search-element[keyword]") String element);
}
