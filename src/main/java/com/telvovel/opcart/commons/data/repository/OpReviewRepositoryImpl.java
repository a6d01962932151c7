/*
 * Backs the review screens with REST calls made through the session-aware base repository: each
 * public method hands a lambda to session(...), which receives the current session and the API and
 * builds one request from the API key and user agent. Each response body is turned into a model by
 * an injected mapper, and applySchedulers() is composed last on every chain. Posting a review is
 * the only outgoing body built by a mapper. That mapper is picked by isCustomer and created lazily
 * from one of two local author serialisers, so customer and guest reviews send different author
 * fields.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.catalog.OpReviewJsonMapper;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.net.OpReviewApi;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.mapper.account.AuthorJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.catalog.CouponJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.review.ReviewFeedbackJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.review.ReviewSuggestJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.review.ReviewsFromAuthorJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.review.ReviewsJsonMapper;
import com.telvovel.opcart.commons.legacy.models.ReviewFeedback;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResourceKt;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;
import com.telvovel.opcart.commons.utility.InputStreamKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Repository implementation to work with Review.
 */
public class OpReviewRepositoryImpl extends OpBaseApiRepository<OpReviewApi> implements OpReviewRepository {

    /**
     * These mappers are filled by field injection after the constructor runs, so they are non-null
     * only once the injector has processed this instance.
     */
    @Inject CouponJsonMapper couponJsonMapper;
    @Inject ReviewsJsonMapper reviewsJsonMapper;
    @Inject ReviewFeedbackJsonMapper reviewFeedbackJsonMapper;
    @Inject ReviewsFromAuthorJsonMapper reviewsFromAuthorJsonMapper;
    @Inject ReviewSuggestJsonMapper mReviewSuggestMapper;

    /**
     * These four fields are created lazily by the private getters below and stay null until the
     * first review is posted with the matching isCustomer value.
     */
    private AuthorJsonMapper authorJsonMapper;
    private AuthorJsonMapper guestJsonMapper;
    private OpReviewJsonMapper guestReviewJsonMapper;
    private OpReviewJsonMapper customerReviewJsonMapper;

    /**
     * Constructor of the class.
     *
     * @param dataStore         {@link OpApiDataStore}.
     */
    @Inject
    public OpReviewRepositoryImpl(OpApiDataStore<OpReviewApi> dataStore, OpSessionRepository sessionRepository) {
        // The base class receives the session repository and the data store, and session(...) in
        // the methods below relies on them.
        super(sessionRepository, dataStore);
    }

    @Override
    public Observable<Coupon> postReview(OpReview review, String productUrl, boolean isCustomer) {
        // The review is serialised with the customer or guest mapper, posted to productUrl, and
        // only the "coupon" member of the response is mapped into the returned Coupon.
        return session((session, api) -> api.postReview(session.getApiKey(), session.getUserAgent(), productUrl,
                getReviewJsonMapper(isCustomer).toJson(review)))
                .map(body -> couponJsonMapper.fromJson(body, "coupon"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<Reviews> getReviews(String id, String embed, String sort, int page, Integer rating) {
        // All filters pass straight through to the API, including a null rating.
        return session((session, api) -> api.getReviews(session.getApiKey(), session.getUserAgent(),
                id, embed, sort, page, rating))
                .map(reviewsJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewFeedback> postReviewFeedback(String reviewId, boolean isHelpful) {
        // The request body is a single-entry map, e.g. isHelpful=true sends {"helpful": true}.
        Map<String, Object> feedback = new HashMap<>();
        feedback.put("helpful", isHelpful);

        return session((session, api) -> api.postReviewFeedback(session.getApiKey(), session
                .getUserAgent(), reviewId, feedback))
                .map(reviewFeedbackJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Object> deleteReviewFeedback(String reviewId) {
        // The literal "my" is passed along with the review id, and the response body is replaced
        // by a null item, so callers learn only completion or error.
        return session((session, api) -> api.deleteReviewFeedback(session.getApiKey(), session.getUserAgent(),
                reviewId, "my"))
                .map(element -> null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewsFromAuthor> getReviewsForAuthor(String authorId, String sort) {
        // The embed list asks for pros, cons, best-used-for, author, the caller's feedback report
        // and the product with each review.
        return session((session, api) -> api.getReviewsFromAuthor(session.getApiKey(), session.getUserAgent(),
                authorId, sort,
                "pros,cons,bestUsedFor,author,myFeedbackReport,product"))
                .map(reviewsFromAuthorJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Object> postAbuseReport(String reviewId, String comment) {
        // The abuse report body is {"comment": comment}, and the response is again replaced by a
        // null item.
        Map<String, Object> abuseReport = new HashMap<>();
        abuseReport.put("comment", comment);

        return session((session, api) -> api.postAbuseReports(session.getApiKey(), session.getUserAgent(),
                reviewId, abuseReport))
                .map(element -> null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewSuggest> getAutoSuggest(final String query, final String filterType) {
        return session((session, api) -> api.getAutoSuggest(session.getApiKey(), session
                .getUserAgent(), query, filterType))
                .map(mReviewSuggestMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewsFromAuthor> getMyReviews(int page, String sort) {
        // Unlike the author lookup above, this embed list includes "coupon" but not
        // "myFeedbackReport".
        return session((session, api) -> api.getMyReviews(session.getApiKey(), session.getUserAgent(),
                page, sort, "author,bestUsedFor,cons,coupon,product,pros"))
                .map(reviewsFromAuthorJsonMapper::fromJson)
                .onErrorReturn(throwable -> new ReviewsFromAuthor(){{
                    setTotalCount(0);
                    setReviewResources(Collections.emptyList());
                }})
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewsFromAuthor> getAuthorsReviewByUrl(String url, int page, String sort) {
        // One leading slash is stripped so the path joins the API base cleanly, e.g. "/authors/42"
        // becomes "authors/42". Only one slash is removed, so "//x" becomes "/x".
        String urlPath = url.startsWith("/") ? url.substring(1) : url;

        return session((session, api) -> api.getAuthorsReviewsByUrl(session.getApiKey(), session.getUserAgent(),
                urlPath, page, sort, "author,bestUsedFor,cons,product,pros"))
                .map(reviewsFromAuthorJsonMapper::fromJson)
                .onErrorReturn(throwable -> new ReviewsFromAuthor(){{
                    setTotalCount(0);
                    setReviewResources(Collections.emptyList());
                }})
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewsFromAuthor> getAuthorsReviewById(String authorId, int page, String sort) {
        return session((session, api) -> api.getAuthorsReviewsById(session.getApiKey(), session.getUserAgent(),
                authorId, page, sort, "author,bestUsedFor,cons,product,pros"))
                .map(reviewsFromAuthorJsonMapper::fromJson)
                .onErrorReturn(throwable -> new ReviewsFromAuthor(){{
                    setTotalCount(0);
                    setReviewResources(Collections.emptyList());
                }})
                .compose(applySchedulers());
    }

    @Override
    public Observable<ReviewResource> getReview(String id) {
        // The "data" member of the top-level JSON object is converted to a JSON object and then to
        // a ReviewResource. A response that is not a JSON object yields a null item instead of an
        // error.
        return session((session, api) -> api
                .getSingleReview(session.getApiKey(), session.getUserAgent(), id, "pros,cons,bestUsedFor,author"))
                .map(element -> element.isJsonObject() ?
                        ReviewResourceKt.toReviewResource(
                                InputStreamKt.toJSONObject(((JsonObject) element).get("data"))) : null)
                .compose(applySchedulers());
    }

    /**
     * true selects the serialiser that writes real-name or nickname fields; false selects the one
     * that writes displayName and email.
     */
    private OpReviewJsonMapper getReviewJsonMapper(boolean isCustomer) {
        return isCustomer ? getCustomerReviewJsonMapper() : getGuestReviewJsonMapper();
    }

    /**
     * The customer mapper is built on the first call and reused afterwards, wrapping the customer
     * author serialiser.
     */
    private OpReviewJsonMapper getCustomerReviewJsonMapper() {
        if (customerReviewJsonMapper == null) {
            customerReviewJsonMapper = new OpReviewJsonMapper(getCustomerJsonMapper());
        }
        return customerReviewJsonMapper;
    }

    /**
     * The guest mapper is built on the first call and reused afterwards, wrapping the guest author
     * serialiser.
     */
    private OpReviewJsonMapper getGuestReviewJsonMapper() {
        if (guestReviewJsonMapper == null) {
            guestReviewJsonMapper = new OpReviewJsonMapper(getGuestJsonMapper());
        }
        return guestReviewJsonMapper;
    }

    private AuthorJsonMapper getCustomerJsonMapper() {
        if (authorJsonMapper == null) {
            // Only toJson is overridden. State and country are written only when present, as the
            // state key and the two-letter ISO code. With useRealName true the output is e.g.
            // {"state":"TX","customer":{"firstName":"A","lastName":"B"},"useRealName":true}; with
            // it false, a "nickname" member replaces "customer".
            authorJsonMapper = new AuthorJsonMapper() {
                @Override
                public JsonElement toJson(Author value) {
                    JsonObject json = new JsonObject();

                    if (value.getState() != null) {
                        json.addProperty("state", value.getState().getKey());
                    }

                    if (value.getCountry() != null) {
                        json.addProperty("country", value.getCountry().getIsoCode2());
                    }

                    if (value.isUseRealName()) {
                        JsonObject customer = new JsonObject();

                        customer.addProperty("firstName", value.getFirstName());
                        customer.addProperty("lastName", value.getLastName());

                        json.add("customer", customer);
                    } else {
                        json.addProperty("nickname", value.getNickname());
                    }

                    json.addProperty("useRealName", value.isUseRealName());

                    return json;
                }
            };
        }
        return authorJsonMapper;
    }

    private AuthorJsonMapper getGuestJsonMapper() {
        if (guestJsonMapper == null) {
            // The guest form never writes "useRealName" or "customer". The nickname is sent under
            // "displayName" next to "email", e.g. {"country":"US","displayName":"n","email":"e"}.
            guestJsonMapper = new AuthorJsonMapper() {
                @Override
                public JsonElement toJson(Author value) {
                    JsonObject json = new JsonObject();

                    if (value.getState() != null) {
                        json.addProperty("state", value.getState().getKey());
                    }

                    if (value.getCountry() != null) {
                        json.addProperty("country", value.getCountry().getIsoCode2());
                    }

                    json.addProperty("displayName", value.getNickname());
                    json.addProperty("email", value.getEmail());

                    return json;
                }
            };
        }
        return guestJsonMapper;
    }
}
