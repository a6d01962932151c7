/*
 * Static facade that turns app requests into REST calls and delivers the results through RxJava
 * callbacks. init must run first, because it fills the shared static Call and NetworkService
 * fields that every other method reads. Each method builds an Observable from a NetworkService
 * method, sometimes maps the raw JSON into a model, and hands it with its callbacks to the
 * matching Call's start or hiddenStart. Deal listings go through searchCall and searchService; the
 * other requests go through call and service.
 */
package com.telvovel.opcart.commons.legacy.facades;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.telvovel.opcart.commons.legacy.mapper.account.CustomerJsonMapper;
import com.telvovel.opcart.commons.legacy.models.Code;
import com.telvovel.opcart.commons.legacy.models.ContactUs;
import com.telvovel.opcart.commons.legacy.models.RoutingDetect;
import com.telvovel.opcart.commons.legacy.models.Token;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.AddressContainer;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.account.PaymentContainer;
import com.telvovel.opcart.commons.legacy.models.account.Preference;
import com.telvovel.opcart.commons.legacy.models.autocomplete.ZipCode;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.invitehistory.Invited;
import com.telvovel.opcart.commons.legacy.models.invitehistory.Invites;
import com.telvovel.opcart.commons.legacy.models.page.Page;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;
import com.telvovel.opcart.commons.legacy.models.utility.IsInteger;
import com.telvovel.opcart.commons.legacy.network.NetworkService;
import com.telvovel.opcart.commons.legacy.network.adapter.Call;
import com.telvovel.opcart.commons.legacy.network.adapter.GoogleAutoCompleteCall;
import com.telvovel.opcart.commons.legacy.network.adapter.SearchCall;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;

public class MainFacade {

    /**
     * Shared by every request method. It is null until init runs, so any call made before then
     * throws a NullPointerException.
     */
    private static Call call;
    private static GoogleAutoCompleteCall autoCompleteCall;
    private static SearchCall searchCall;


    /**
     * Each service comes from the to() of the Call built next to it in init. Keep the pairs
     * matched: requests from service are started on call, and requests from searchService on
     * searchCall.
     */
    private static NetworkService service;
    private static NetworkService autoCompleteService;
    private static NetworkService searchService;

    /**
     * Each call replaces all six static fields, so calling it again rebuilds every client.
     */
    public static void init(final Application app, final String endpoint){
        call = new Call(app){
            @Override
            public String getHost() {
                // The suffix is added to the inherited host exactly as it is, with no separator
                // between them. Every request made through call therefore goes under this
                // versioned path.
                return super.getHost() + "api/0.2";
            }
        };
        autoCompleteCall = new GoogleAutoCompleteCall(app);
        searchCall = new SearchCall(app);

        service = call.to();
        autoCompleteService = autoCompleteCall.to();
        searchService = searchCall.to();
    }

    public static void getRoutingDetect(String host, Action1<RoutingDetect> callback) {
        call.start(service.getRoutingDetect(host), callback);
    }

    public static void login(Action1<Token> callback, String user_login, String user_password) {
        call.start( service.login(user_login, user_password), callback);
    }

    public static void postReviewFeedback(String product_slug, boolean is_helpful, Action1<JsonElement> callback) {
        Map<String, Object> data = new HashMap<>();
        // The request body is a single-key map, for example {"helpful": true}.
        data.put("helpful", is_helpful);
        call.start( service.postReviewFeedback(product_slug, data), callback);
    }

    public static void postAbuseReports(String product_slug, String comment , Action1<JsonElement> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("comment", comment);
        call.start( service.postAbuseReports(product_slug, data), callback);
    }

    public static void getReviewsAutoSuggest(String search_term, String product_slug, Action1<ReviewSuggest> callback, Action1<Throwable> errorCall) {
        call.start( service.getReviewsAutoSuggest(search_term, product_slug), callback, errorCall);
    }

    public static void registerWithFacebook(String access_token, String user_password, String user_password_confirmation, Action1<Code> callback) {
        // The constant 1 and "facebook" are sent with the caller's token and passwords.
        call.start( service.registerWithFacebook(access_token, 1, "facebook", user_password, user_password_confirmation), callback);
    }

    public static void getReviews(Action1<Reviews> callback, String sort, String page_no , Map<String, String> filter,
                                  String per_page){
        // The facade takes sort before page_no, but the service takes page_no first. Keep this
        // swap if either signature changes.
        call.start( service.getReviews(page_no, sort, filter, per_page), callback);
    }

    public static void getReviewsFromAuthor(String author, String sort, Action1<ReviewsFromAuthor> callback){
        call.start( service.getReviewsFromAuthor(author, sort), callback);
    }

    public static void getOrder(Action1<CheckoutObject> callback) {
        // A null or non-object response maps to a null CheckoutObject, and the callback receives
        // that null.
        Observable<CheckoutObject> order = service.getOrder().map(jsonElement -> {
            if (jsonElement != null && jsonElement.isJsonObject()){
                return new CheckoutObject(jsonElement.getAsJsonObject());
            }
            return null;
        });
        call.start(order, callback);
    }

    public static void getCustomer(Action1<Customer> callback, Action1<Throwable> errorCall) {
        final CustomerJsonMapper customerJsonMapper = new CustomerJsonMapper();
        // The mapper reads the "customer" member of the response.
        Observable<Customer> customerObservable = service.getCustomer().map(jsonObject -> customerJsonMapper.fromJson(jsonObject, "customer"));
        call.start(customerObservable, callback, errorCall);
    }

    public static void unlinkWithFacebook(Action1<Void> callback) {
        // The service method needs a second argument, and an empty string fills it.
        call.start( service.unlinkFromFacebook(""), callback);
    }

    public static void getInvites(Action1<List<Invites>> callback) {
        Observable<List<Invites>> invitesObservable = service.getInvites().map(jsonElement -> {
            // If the response is null or not an object, the callback gets this immutable empty
            // list, not null.
            List<Invites> invitesList = Collections.emptyList();
            if (jsonElement != null && jsonElement.isJsonObject()) {
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                invitesList = new ArrayList<>();
                // A new Gson is built for each response. It skips final, transient and static
                // fields and reads dates as year-month-day hour:minute:second.
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                        .setDateFormat("yyyy-MM-dd HH:mm:ss")
                        .create();
                try {
                    for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                        // Only entries with numeric keys are treated as invites. For example,
                        // {"0":{...},"1":{...},"total":2} gives two Invites, and "total" is
                        // skipped. Results keep the order of the object's entries.
                        if (IsInteger.isInteger(entry.getKey())) {
                            Invites invites = gson.fromJson(entry.getValue(), Invites.class);
                            if (invites != null) {
                                invitesList.add(invites);
                            }
                        }
                    }
                } catch (JsonSyntaxException exception) {
                    exception.fillInStackTrace();
                }
            }
            return invitesList;
        });
        call.start(invitesObservable, callback);
    }

    public static void getInviteCounters(Action1<Invited> callback) {
        Observable<Invited> counters = service.getInvitesCounters().map(jsonElement -> {
            // Stays null when parsing fails, so the callback then receives null.
            Invited invited = null;
            try {
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                        .create();
                invited = gson.fromJson(jsonElement, Invited.class);
            } catch (JsonParseException exception) {
                exception.fillInStackTrace();
            }
            return invited;
        });
        call.start(counters, callback);
    }

    public static void resendInvite(String inviteUuid, Action1<Void> callback) {
        call.start( service.resendInvite(inviteUuid, ""), callback);
    }

    public static void sendInviteByEmail(String emails, String message, Action1<Void> callback) {
        call.start( service.sendInviteByEmail(emails, message), callback);
    }

    public static void resendVerificationEmail(Action1<Void> callback) {
        call.start( service.resendVerificationEmail(), callback);
    }

    public static void updatePassword(String currentPassword, String user_password, String password_confirmation,
                                      Action1<Customer> callback) {
        // The "change_password" tag goes with the fields. The response is read from its "customer"
        // member, as in the other update methods below.
        Observable<Customer> updatePassword = service.updatePassword(currentPassword,
                user_password,
                password_confirmation,
                "change_password").map(jsonObject -> new CustomerJsonMapper().fromJson(jsonObject, "customer"));
        call.start(updatePassword, callback);
    }

    public static void updateTimezone(int timezoneId, Action1<Customer> callback) {
        // Same pattern as updatePassword, with the "change_timezone" tag.
        Observable<Customer> updateTimezone = service.updateTimezone(timezoneId, "change_timezone").map(
                jsonObject -> new CustomerJsonMapper().fromJson(jsonObject, "customer"));
        call.start(updateTimezone, callback);
    }

    public static void updateEmail(String user_email, String user_email_confirmation, String user_password,
                                   Action1<Customer> callback) {
        // Same pattern, with the "change_email" tag. The password is sent with the new address and
        // its confirmation.
        Observable<Customer> updateEmail = service.updateEmail(user_email, user_email_confirmation,
                user_password, "change_email").map(jsonObject -> new CustomerJsonMapper().fromJson(jsonObject, "customer"));
        call.start(updateEmail, callback);
    }

    public static void updateBirthDate(Integer birth_year, Integer birth_month, Integer birth_day,
                                       Action1<Customer> callback) {
        // Birth date parts are boxed Integers, so a caller can pass null for any of them.
        Observable<Customer> updateBirthDate = service.updateBirthDate(birth_year, birth_month, birth_day,
                "change_birthday").map(jsonObject -> new CustomerJsonMapper().fromJson(jsonObject, "customer"));
        call.start(updateBirthDate, callback);
    }

    public static void updateName(String first_name, String last_name,
                                  Action1<Customer> callback) {
        // Same pattern, with the "change_name" tag.
        Observable<Customer> updateName = service.updateName(first_name, last_name,
                "change_name").map(jsonObject -> new CustomerJsonMapper().fromJson(jsonObject, "customer"));
        call.start(updateName, callback);
    }

    // is primary
    public static void createAddress(Action1<AddressContainer> callback, String custom_fields, int country_id, String first_name,
                                     String last_name, String company, String address1, String address2, String city,
                                     String state, String zip, String phone, String phone_extension, int is_primary) {
        // Only the value 1 picks the overload that sends is_primary. Any other value, such as 0 or
        // 2, uses the overload that leaves the field out entirely.
        if (is_primary == 1) {
            call.start( service.createAddress(custom_fields, country_id, first_name, last_name, company,
                    address1, address2, city, state, zip, phone, phone_extension, is_primary), callback);
        } else {
            call.start( service.createAddress(custom_fields, country_id, first_name, last_name, company,
                    address1, address2, city, state, zip, phone, phone_extension), callback);
        }
    }

    /**
     * Same branching as the overload above, but failures are passed to error_call.
     */
    public static void createAddress(Action1<AddressContainer> callback, Action1<Throwable> error_call, String custom_fields,
                                     int country_id, String first_name, String last_name, String company,
                                     String address1, String address2, String city, String state, String zip,
                                     String phone, String phone_extension, int is_primary) {
        if (is_primary == 1) {
            call.start( service.createAddress(custom_fields, country_id, first_name, last_name, company,
                    address1, address2, city, state, zip, phone, phone_extension, is_primary), callback, error_call);
        } else {
            call.start( service.createAddress(custom_fields, country_id, first_name, last_name, company,
                    address1, address2, city, state, zip, phone, phone_extension), callback, error_call);
        }
    }

    // is primary
    public static void editAddress(Action1<AddressContainer> callback, String custom_fields, int country_id, String first_name,
                                   String last_name, String company, String address1, String address2, String city,
                                   String state, String zip, String phone, String phone_extension,
                                   int is_primary, int id) {
        // Same is_primary rule as createAddress. The address id is always passed last.
        if (is_primary == 1) {
            call.start( service.editAddress(custom_fields, country_id, first_name, last_name, company,
                    address1, address2, city, state, zip, phone, phone_extension, is_primary, id), callback);
        } else {
            call.start( service.editAddress(custom_fields, country_id, first_name, last_name, company,
                    address1, address2, city, state, zip, phone, phone_extension, id), callback);
        }
    }

    /**
     * An empty string fills the service's second argument.
     */
    public static void makePreferredAddress(Action1<AddressContainer> callback, String addressId) {
        call.start( service.makePreferredAddress(addressId, ""), callback);
    }

    public static void getStateByZip(Action1<ZipCode> callback, String zip) {
        call.start( service.getStateByZipCode(zip), callback);
    }

    public static void getUSPNValidation(Action1<Address> callback, String street1, String street2, String state,
                                         String city, String zip) {
        // Starts with hiddenStart instead of start, unlike the other requests here.
        call.hiddenStart( service.getUSPNValidation(street1, street2, state, city, zip), callback);
    }

    public static void getOrderHistory(Action1<OrderHistoryContainer> callback, int page) {
        call.start( service.getOrderHistory(page), callback);
    }

    public static void cancelOrder(String orderUuid, Action1<Void> callback) {
        // An empty string fills the service's second argument, as in the other action endpoints.
        call.start( service.cancelOrder(orderUuid, ""), callback);
    }

    public static void getPayments(Action1<PaymentContainer> callback) {
        call.start( service.getPayments(), callback);
    }

    public static void makePreferredPayment(Action1<PaymentContainer> callback, int orderId) {
        // The id parameter is an int named orderId, and it is passed as the payment to prefer.
        call.start( service.makePreferredPayment(orderId, ""), callback);
    }

    public static void setCommunicationPreferences(Action1<Preference> callback, boolean option) {
        // true sends "subscribed" and false sends "unsubscribed".
        if (option) {
            call.start( service.setCommunicationPreferences("subscribed"), callback);
        } else {
            call.start( service.setCommunicationPreferences("unsubscribed"), callback);
        }
    }

    public static void getCommunicationPreferences(Action1<Preference> callback) {
        call.start( service.getCommunicationPreferences(), callback);
    }

    public static void setShippingAndPaymentAndCallBackAfter(final Action1<CheckoutObject> callBackAfter,
                                                             CheckoutObject checkoutObject) {
        // checkoutObject and its preferred data must be non-null. A missing payment or shipping
        // entry is allowed and handled below.
        Payment payment = checkoutObject.getPreferredData().getPayment();
        Address address = checkoutObject.getPreferredData().getShipping();

        // A missing entry becomes Observable.just(null), which emits one null item. Without that
        // item zip would get nothing from this side and would never call its function.
        Observable<JsonElement> setPayment = (payment == null) ? Observable.just(null)
                : service.setPayment(payment.getId());
        Observable<JsonElement> setShipping = (address == null) ? Observable.just(null)
                : service.setShippingAddress(address.getId());
        // zip waits for both requests. The CheckoutObject is built only from the shipping
        // response, and the payment response j1 is ignored. When no shipping address is set, the
        // callback receives null.
        Observable<CheckoutObject> checkoutObjectObservable = Observable.zip(setPayment, setShipping, new Func2<JsonElement, JsonElement, CheckoutObject>() {
            @Override
            public CheckoutObject call(JsonElement j1, JsonElement jsonElement) {
                if (jsonElement != null && jsonElement.isJsonObject()){
                    return new CheckoutObject(jsonElement.getAsJsonObject());
                }
                return null;
            }
        });
        call.start(checkoutObjectObservable, callBackAfter);
    }

    public static void postRecentSearches(Action1<JsonElement> callback, Action1<Throwable> errorCall, String link) {
        // A blank link such as "   " is sent as null. A null link stays null, and a non-blank link
        // is sent unchanged.
        if (link != null && link.trim().isEmpty()) {
            link = null;
        }
        call.start( service.postRecentSearches(link), callback, errorCall);
    }

    public static void getAllDeals(List<DealType> linkToDealsTypeTexts, final Action1<List<List<Promo>>> dealTypeSectionListAction1) {
        // The deals page is fetched with the given types as filters, then regrouped into one list
        // per filterable type.
        getBaseDealsList("deals.html", linkToDealsTypeTexts, new Action1<Deals>() {
            @Override
            public void call(Deals deals) {
                // Sections follow the order of DealType.filterableTypes. A type with no matching
                // promos still gets an empty section, so the indexes stay aligned.
                List<List<Promo>> dealTypeSectionList = new ArrayList<>();
                for (DealType dealsType : DealType.filterableTypes) {
                    List<Promo> dealTypeSection = new ArrayList<>();
                    for (Promo promo : deals.getPromos()) {
                        // The SeasonalPromotions section also collects Umbrella and Timeline
                        // promos. If either of those types is also filterable, its promos appear
                        // in two sections.
                        if (dealsType == DealType.SeasonalPromotions)
                            if (promo.getDealType() == DealType.Umbrella ||
                                    promo.getDealType() == DealType.Timeline)
                                dealTypeSection.add(promo);
                        if (promo.getDealType() == dealsType)
                            dealTypeSection.add(promo);
                    }
                    dealTypeSectionList.add(dealTypeSection);
                }
                // The caller's action runs only from inside the deals callback, after every
                // section is built.
                dealTypeSectionListAction1.call(dealTypeSectionList);
            }
        });
    }

    public static void getDealsList(String url, DealType dealType, final Action1<Deals> backCall) {
        // With a url, the page url + ".html" is loaded with no type filter. With a null url,
        // "deals.html" is loaded, filtered to the single dealType.
        if (url != null)
            getBaseDealsList(url + ".html", Collections.<DealType>emptyList(), backCall);
        else
            getBaseDealsList("deals.html", Collections.singletonList(dealType), backCall);
    }

    public static void getBaseDealsList(String url, List<DealType> linkToDealsTypeTexts, final Action1<Deals> backCall) {
        List<String> filterParams = new ArrayList<>();
        // Each type's key becomes one filter value.
        for (DealType dealsType : linkToDealsTypeTexts) {
            filterParams.add(dealsType.getKey());
        }
        Map<String, String> params = new HashMap<>();
        // Keys are joined with commas, for example keys a and b give "a,b". An empty type list
        // still sends the parameter, with no keys in it.
        params.put("_iv_deals", TextUtils.join(",", filterParams));
        // Asks for a fixed grid of 500 items per request.
        params.put("_iv_gridSize", "500");

        // Deals use searchCall and searchService, not the main versioned API client.
        searchCall.start(searchService.getDealsList(url, params), backCall);
    }

    public static void getPageDetails(String slug, Action1<Page> callback) {
        call.start(service.getPageInfo(slug), callback);
    }

    public static void postDvorContactUsForm(ContactUs contactUs, final Action0 onComplete) {
        Map<String, String> map = new HashMap<>();
        // The question and topic are always sent, under bracketed form-field names.
        map.put("dvor_contact_form[question]", contactUs.getMessage());
        map.put("dvor_contact_form[topic]", contactUs.getTopic());
        // Email and name are added only when they are non-empty. A null or "" value leaves the
        // field out of the form.
        if (!TextUtils.isEmpty(contactUs.getEmail()))
            map.put("dvor_contact_form[privacyEmail]", contactUs.getEmail());
        if (!TextUtils.isEmpty(contactUs.getName()))
            map.put("dvor_contact_form[name]", contactUs.getName());
        // The response body is discarded. onComplete runs from the success callback passed to
        // start.
        call.start(service.postContactUsFormForCustomer(map), element -> onComplete.call());
    }
}
