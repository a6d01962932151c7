/*
 * Pages through the customer's reviews from OpReviewRepository, filtered by a status value. It
 * holds the page, the status and the last total, and merges each response into a BehaviorSubject
 * that replays the newest list to subscribers. The constructor starts the first load, setStatus
 * starts again from page 1, and loadMore asks for the next page.
 */
package com.telvovel.mobileapp.account.reviews.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class MyReviewsViewModel extends BaseViewModel {

    private final OpReviewRepository mReviewRepository;

    /**
     * Holds only the latest list, so a subscriber that comes back after a restart receives the
     * current reviews right away.
     */
    private final BehaviorSubject<List<ReviewResource>> mReviewsStream = BehaviorSubject.create();

    private int mPage = 1;

    private String mStatus = "";

    /**
     * Null means no response has come in since the last reset, so the next response replaces the
     * list.
     */
    @Nullable
    private Integer mTotalReviews;

    // An unchanged total means the response is a further page and gets appended; otherwise the list is replaced.
    private Action1<ReviewsFromAuthor> mResponseAction = reviewResponse -> {
        int totalCount = reviewResponse.getTotalCount();
        // Example: stored total 25, response total 25, so the page is appended. After setStatus
        // the total is null, so the response replaces the list; a changed total also replaces it.
        boolean loadMore = mTotalReviews != null && totalCount == mTotalReviews;
        mTotalReviews = totalCount;
        if (!loadMore) {
            mReviewsStream.onNext(reviewResponse.getReviewResources());
        } else {
            List<ReviewResource> reviews = mReviewsStream.hasValue() ? mReviewsStream.getValue() : new ArrayList<>();
            reviews.addAll(reviewResponse.getReviewResources());
            mReviewsStream.onNext(reviews);
        }
    };

    MyReviewsViewModel(@NonNull final OpReviewRepository reviewRepository) {
        mReviewRepository = reviewRepository;
        load();
    }

    public Observable<List<ReviewResource>> reviews() {
        // Under backpressure only the newest list is kept, since older lists are superseded.
        return mReviewsStream.asObservable().onBackpressureLatest();
    }

    public void loadMore() {
        // The page counter advances only once the page arrives, so a failed page is asked again.
        final int page = mPage + 1;
        subscribe(mReviewRepository.getMyReviews(page, mStatus).doOnNext(result -> mPage = page), mResponseAction);
    }

    public void setStatus(@NonNull final String status) {
        mPage = 1;
        mStatus = status;
        // Clearing the total makes the first response for the new status replace the list instead
        // of being appended to it.
        mTotalReviews = null;
        load();
    }

    public Integer getTotalReviews() {
        return mTotalReviews;
    }

    private void load() {
        loading(mReviewRepository.getMyReviews(mPage, mStatus), mResponseAction);
    }

}
