/*
 * Declares review reads, posts, helpfulness feedback and abuse reports as RxJava Observables.
 * Reads are keyed by product id, author id, author URL or the current customer's own reviews. Most
 * of them take an int page and a sort String.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.legacy.models.ReviewFeedback;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;

import rx.Observable;

public interface OpReviewRepository {

    /**
     * rating is boxed and may be null, meaning no filter; page is a plain int.
     */
    Observable<Reviews> getReviews(final String id, final String embed, final String sort,
                                   final int page, final Integer rating);

    Observable<ReviewSuggest> getAutoSuggest(final String query, final String filterType);

    /**
     * Takes no page, unlike getAuthorsReviewById and getAuthorsReviewByUrl.
     */
    Observable<ReviewsFromAuthor> getReviewsForAuthor(final String authorId, final String sort);

    /**
     * The order is author id, page, sort, while getReviews puts sort before page.
     */
    Observable<ReviewsFromAuthor> getAuthorsReviewById(final String authorId, final int page, final String sort);

    Observable<ReviewResource> getReview(final String id);

    Observable<ReviewsFromAuthor> getAuthorsReviewByUrl(final String authorUrl,
                                    final int page, final String sort);

    /**
     * isCustomer picks the customer or the guest form of the review; the result is a Coupon given
     * for the review.
     */
    Observable<Coupon> postReview(final OpReview review, final String productUrl, final boolean isCustomer);

    /**
     * Records whether the review was useful; deleteReviewFeedback removes it by review id.
     */
    Observable<ReviewFeedback> postReviewFeedback(final String id, final boolean isUseful);

    /**
     * Emits a plain Object, which gives callers no typed result, so they can only cast it or react
     * to completion or error.
     */
    Observable<Object> postAbuseReport(final String reviewId, final String reason);

    Observable<ReviewsFromAuthor> getMyReviews(final int page, final String sort);

    /**
     * Like postAbuseReport, this emits an untyped Object.
     */
    Observable<Object> deleteReviewFeedback(final String reviewId);
}
