/*
 * Declares customer-account calls as RxJava Observables. These cover profile and author data,
 * recent searches, and changes to name, password, email, birthday, timezone and security question.
 * They also cover Facebook login, linking and registration, order and credit histories, order
 * import and invitations. Most profile updates emit a Customer, so callers can take the updated
 * copy from the emission. A few calls emit Boolean, String or a raw Retrofit Response.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.data.repository.response.OpFacebookLoginResponse;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.domain.model.customer.InvitationResponse;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.legacy.models.account.SubscribeModel;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.CustomerAuthor;

import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import rx.Observable;

public interface OpCustomerRepository {

    Observable<Customer> customer();

    Observable<List<OpRecentSearch>> loadRecentSearches();

    Observable<Author> author();

    /**
     * Removes one search by its OpRecentSearch and emits a Boolean, as removeAllRecentSearches
     * does for the whole list.
     */
    Observable<Boolean> removeRecentSearch(final OpRecentSearch recentSearch);

    Observable<Boolean> removeAllRecentSearches();

    /**
     * resultsCount is an int and searchScope may hold the scope's type and id; the raw Retrofit
     * Response is returned, so callers check the status themselves.
     */
    Observable<Response> saveRecentSearch(final String query, final String originalQuery, final boolean isSpellchecked, String searchType, int resultsCount, Map<String, String> searchScope);

    Observable<Customer> updateName(final String firstName, final String lastName);

    /**
     * The date parts come as day, month, year. updateBirthday and updateCustomerInfo take them as
     * year, month, day, so passing 1990, 5, 12 in that order here would put 1990 into the day.
     */
    Observable<Customer> updateCustomer(final Customer customer, final Integer day,
                                        final Integer month, final Integer year);

    /**
     * Takes the old password, then the new one, then its confirmation, all as Strings.
     */
    Observable<Customer> updatePassword(final String oldPassword, final String newPassword, final String newPasswordConfirm);

    /**
     * Takes the same day, month, year order as updateCustomer, together with both the Author and
     * the Customer.
     */
    Observable<CustomerAuthor> updateAuthor(final Author author, final Customer customer,
                                                   final Integer day, final Integer month,
                                                   final Integer year);

    /**
     * Here the birthday comes last, as year, month, day, which is the reverse of updateCustomer
     * and updateAuthor.
     */
    Observable<Customer> updateCustomerInfo(final String firstName, final String lastName,
                                      final String securityQuestion, final String securityAnswer,
                                      final String password, final Timezone timezone,
                                      final Integer birthdayYear, final Integer birthdayMonth, final Integer birthdayDay);

    /**
     * Two linkFacebook overloads return different types: this one gives the Customer, while the
     * three-argument form returns the login response and takes a password.
     */
    Observable<Customer> linkFacebook(final String token);

    Observable<Boolean> unlinkFacebook();

    /**
     * This one-argument overload emits an Author, while the five-argument form emits a
     * CustomerAuthor.
     */
    Observable<Author> updateAuthor(final Author author);

    /**
     * Three flags follow the token: confirmed, apiKeyRequired, bindOrder.
     */
    Observable<OpFacebookLoginResponse> loginFacebook(final String facebookToken, final boolean confirmed,
                                                   final boolean apiKeyRequired, final boolean bindOrder);

    Observable<OpFacebookLoginResponse> linkFacebook(final String facebookToken, final boolean confirmed, final String password);

    /**
     * apiKeyRequired is sent as 1 or 0.
     */
    Observable<OpFacebookLoginResponse> registerWithFacebook(final String facebookToken, final String password,
                                                             String passwordConfirmation, final boolean apiKeyRequired);

    /**
     * Takes the timezone as an Integer id, while updateCustomerInfo takes a Timezone object.
     */
    Observable<Customer> updateTimezone(final Integer id);

    /**
     * Both this call and updateEmail take the current password along with the new value.
     */
    Observable<Customer> updateSecurityQuestion(final String question, final String answer, final String password);

    Observable<Customer> updateEmail(final String email, final String password);

    /**
     * Takes the new password first and the token second.
     */
    Observable<Boolean> setNewPassword(final String newPassword, final String token);

    Observable<String> forgotPassword(final String email);

    Observable<String> resendVerificationEmail();

    /**
     * Takes year, month, day as boxed Integers, which may be null.
     */
    Observable<Customer> updateBirthday(final Integer year, final Integer month, final Integer day);

    Observable<Boolean> cancelEmailChange();

    /**
     * The argument is a Map, so each key occurs once; putting the same key twice keeps only the
     * last value.
     */
    Observable<List<String>> importOrders(final Map<String, String> orderAndEmail);

    /**
     * The boolean selects the customer form of the subscription rather than the guest one.
     */
    Observable<SubscribeModel> subscribeWithEmail(final String email, final boolean forCustomer);

    /**
     * The order history takes an offset, -1 for none; the credit histories take a page number.
     */
    Observable<OrderHistoryContainer> orderHistory(final int offset);

    /**
     * The store and promo histories share one shape: an int page in, a list of CreditHistoryItem
     * out.
     */
    Observable<List<CreditHistoryItem>> getStoreCreditsHistory(final int page);

    Observable<List<CreditHistoryItem>> getPromoCreditsHistory(final int page);

    /**
     * Fetches one Order by its header order id.
     */
    Observable<Order> getOrderById(final String headerOrderId);

    Observable<InvitationResponse> invite(final String email, final String note);

}
