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

/**
 * Customer profile, recent search, social login and history contract.
 */
public interface OpCustomerRepository {

    Observable<Customer> customer();

    Observable<List<OpRecentSearch>> loadRecentSearches();

    Observable<Author> author();

    Observable<Boolean> removeRecentSearch(final OpRecentSearch recentSearch);

    Observable<Boolean> removeAllRecentSearches();

    /**
     * price is an int and ammoFacet may hold extra facet pairs; the raw Retrofit Response is
     * returned, so callers check the status themselves.
     */
    Observable<Response> saveRecentSearch(final String url, final String name, final boolean isAdvanced, String imageUrl, int price, Map<String, String> ammoFacet);

    Observable<Customer> updateName(final String firstName, final String lastName);

    /**
     * Birth-date parts are boxed Integers, so null may be passed for a part that was not given.
     */
    Observable<Customer> updateCustomer(final Customer customer, final Integer month,
                                        final Integer day, final Integer year);

    Observable<Customer> updatePassword(final String oldPassword, final String newPassword, final String newPasswordConfirm);

    /**
     * Updates the author and the customer in a single call, returning the combined CustomerAuthor.
     */
    Observable<CustomerAuthor> updateAuthor(final Author author, final Customer customer,
                                                   final Integer month, final Integer day,
                                                   final Integer year);

    Observable<Customer> updateCustomerInfo(final String firstName, final String lastName,
                                      final String email, final String phone,
                                      final String company, final Timezone timezone,
                                      final Integer month, final Integer day, final Integer year);

    /**
     * Two linkFacebook overloads return different types: this one gives the Customer, while the
     * three-argument form returns the login response and takes an explicit auth token.
     */
    Observable<Customer> linkFacebook(final String token);

    Observable<Boolean> unlinkFacebook();

    Observable<Author> updateAuthor(final Author author);

    /**
     * The three flags are positional booleans; a swap compiles silently, so keep this order at
     * call sites.
     */
    Observable<OpFacebookLoginResponse> loginFacebook(final String accessToken, final boolean registerUser,
                                                   final boolean keepPhoneSecret, final boolean ignoreData);

    Observable<OpFacebookLoginResponse> linkFacebook(final String facebookToken, final boolean deleteUnused, final String authToken);

    /**
     * ignoreOldData decides whether existing data is kept when the account is created.
     */
    Observable<OpFacebookLoginResponse> registerWithFacebook(final String accessToken, final String email,
                                                             String password, final boolean ignoreOldData);

    Observable<Customer> updateTimezone(final Integer id);

    Observable<Customer> updateSecurityQuestion(final String question, final String answer, final String password);

    Observable<Customer> updateEmail(final String password, final String email);

    Observable<Boolean> setNewPassword(final String password, final String confirmPassword);

    Observable<String> forgotPassword(final String email);

    Observable<String> resendVerificationEmail();

    Observable<Customer> updateBirthday(final Integer month, final Integer day, final Integer year);

    Observable<Boolean> cancelEmailChange();

    /**
     * The map joins an order id with an email; the result lists strings returned per import.
     */
    Observable<List<String>> importOrders(final Map<String, String> orderAndEmail);

    Observable<SubscribeModel> subscribeWithEmail(final String email, final boolean smsOptIn);

    /**
     * The history calls take a page number and each call returns one page.
     */
    Observable<OrderHistoryContainer> orderHistory(final int page);

    Observable<List<CreditHistoryItem>> getStoreCreditsHistory(final int page);

    Observable<List<CreditHistoryItem>> getPromoCreditsHistory(final int page);

    /**
     * Takes the header order id, the same id reserveAgain uses.
     */
    Observable<Order> getOrderById(final String headerOrderId);

    Observable<InvitationResponse> invite(final String friendName, final String friendEmail);

}
