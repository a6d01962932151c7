/*
 * Loads a product's reviews page by page from OpReviewRepository and publishes the accumulated
 * list through a BehaviorSubject that views observe via reviews(). loadReviews replaces the list
 * with a fresh first page, and loadMore appends the next page to it. Changing the rating filter or
 * sort order also restarts from page 1. fetch remembers the product id, and the page number is
 * recorded only once a result arrives, so later filter, sort and paging calls reuse them.
 */
package com.telvovel.mobileapp.review.list.viewmodel;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId.ReviewsSort;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ReviewListViewModel extends BaseViewModel {

	private final OpReviewRepository mReviewRepository;

	public static final String DEFAULT_REVIEW_PARAMS =  "pros,cons,bestUsedFor,author,myFeedbackReport,product";

	private final BehaviorSubject<List<ReviewResource>> mReviews = BehaviorSubject.create();
	private String mProductId;
	private Integer mRating;
	/**
	 * Stays at Integer.MIN_VALUE until the first result sets the server's total.
	 */
	private int mTotalReviews = Integer.MIN_VALUE;
	private int mPage = 1;
	private ReviewsSort mSort = ReviewsSort.Newest;


	ReviewListViewModel(OpReviewRepository reviewRepository) {
		mReviewRepository = reviewRepository;
	}

	public void loadReviews(String productId) {
		loadReviews(productId, 1);
	}

	public void loadReviews(String productId, int page) {
		if (productId == null) {
			throw new IllegalArgumentException("missing product identifier");
		}

		// No need to start multiple pending requests
		if (isLoading()) {
			return;
		}

		Observable<Reviews> reviews = fetch(productId, page);
		loading(reviews, result -> {
			mTotalReviews = result.getTotalCount();
			mReviews.onNext(result.getReviewResources());
		});
	}

	public Observable<Reviews> fetch(String productId, int page) {
		mProductId = productId;
		// A null mRating requests reviews of every rating.
		return mReviewRepository.getReviews(productId, DEFAULT_REVIEW_PARAMS, mSort.getValue(), page, mRating)
				.doOnNext(result -> mPage = page);
	}

	public Observable<List<ReviewResource>> reviews() {
		return mReviews.asObservable();
	}

	public void filterReviews(int rating, boolean state) {
		// Unchecking a rating clears the filter: filterReviews(4, false) sets mRating to null.
		// These reload calls need an earlier load, because loadReviews rejects a null product id.
		mRating = state ? rating : null;
		loadReviews(mProductId, 1);
	}

	public void sortReviews(ReviewsSort sort) {
		mSort = sort;
		loadReviews(mProductId, 1);
	}

	public boolean hasMore() {
		if (!mReviews.hasValue()) {
			return false;
		}

		// For example, with 20 of 45 reviews loaded this is true; it stays false until the first
		// page has arrived.
		return reviewCount() < reviewTotalCount();
	}

	public void loadMore() {
		if (isLoading() || !mReviews.hasValue()) {
			return;
		}

		// mPage only advances in fetch's doOnNext, so a failed request retries the same next page.
		Observable<Reviews> reviews = fetch(mProductId, mPage + 1);
		subscribe(reviews, result -> {
			mTotalReviews = result.getTotalCount();

			List<ReviewResource> reviewResources;
			if (mReviews.hasValue()) {
				// Appends into the list instance already held by the subject, then re-emits that
				// same instance.
				reviewResources = mReviews.getValue();
			} else {
				reviewResources = new ArrayList<>();
			}

			reviewResources.addAll(result.getReviewResources());
			mReviews.onNext(reviewResources);
		});
	}


	public int reviewCount() {
		return (mReviews.hasValue()) ? mReviews.getValue().size() : 0;
	}

	public int reviewTotalCount() {
		return mTotalReviews;
	}

	public boolean isFiltered() {
		return mRating != null;
	}

	public void filterReset() {
		mRating = null;
		mSort = ReviewsSort.Newest;
		loadReviews(mProductId, 1);
	}

	public void reviewVote(ReviewResource review, int helpful) {
		// 0 removes the user's vote; 1 posts helpful, and any other nonzero value posts
		// not-helpful. Results and errors are both ignored.
		if (helpful == 0) {
			subscribe(mReviewRepository.deleteReviewFeedback(review.getReviewId()),
					(result) -> {
					},
					(error) -> {
					});
		} else {
			subscribe(mReviewRepository.postReviewFeedback(review.getReviewId(), helpful == 1),
					(result) -> {
					},
					(error) -> {
					});
		}
	}

	public boolean hasData() {
		return mReviews.hasValue();
	}
}
