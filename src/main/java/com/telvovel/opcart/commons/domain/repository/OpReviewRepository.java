package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.legacy.models.ReviewFeedback;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;

import rx.Observable;

/**
 * Review reading, posting and feedback contract.
 */
public interface OpReviewRepository {

    /**
     * filter is boxed and may be null, meaning no filter; page is a plain int.
     */
    Observable<Reviews> getReviews(final String productId, final String productName, final String productUrl,
                                   final int page, final Integer filter);

    Observable<ReviewSuggest> getAutoSuggest(final String merchantSku, final String query);

    Observable<ReviewsFromAuthor> getReviewsForAuthor(final String authorId, final String sales);

    Observable<ReviewsFromAuthor> getAuthorsReviewById(final String authorId, final int page, final String id);

    Observable<ReviewResource> getReview(final String id);

    Observable<ReviewsFromAuthor> getAuthorsReviewByUrl(final String authorUrl,
                                    final int page, final String sort);

    /**
     * isFacebook marks reviews posted through Facebook; the result is a Coupon given for the
     * review.
     */
    Observable<Coupon> postReview(final OpReview review, final String productId, final boolean isFacebook);

    Observable<ReviewFeedback> postReviewFeedback(final String id, final boolean isUseful);

    /**
     * These calls return Object, so callers should rely on completion or error, not on the value.
     */
    Observable<Object> postAbuseReport(final String reviewId, final String reason);

    Observable<ReviewsFromAuthor> getMyReviews(final int page, final String id);

    Observable<Object> deleteReviewFeedback(final String reviewId);
}
