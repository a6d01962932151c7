/*
 * Loads an author's reviews page by page, looked up by author id or by URL, and publishes the
 * running list through a BehaviorSubject that reviews() exposes. loadReviewsByUrl or
 * loadReviewsByAuthorId picks the key and fetches the current page through loading; loadMore
 * fetches the next page through subscribe; sort resets to page 1 and reloads. Every response
 * passes through mResponseAction, which tracks the total count to decide between replacing and
 * appending. Votes are sent to the repository with results and errors ignored.
 */
package com.telvovel.mobileapp.review.author.viewmodel;

import android.text.TextUtils;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AuthorReviewsViewModel extends BaseViewModel {

    private final OpReviewRepository mReviewRepository;
    private final BehaviorSubject<List<ReviewResource>> mReviewsStream = BehaviorSubject.create();
    /**
     * Starts at 1; raised only by a successful loadMore and reset only by sort.
     */
    private int mPage = 1;
    private String mAuthorUrl;
    private String mAuthorId;
    private ShowProductsWithId.ReviewsSort mSort = ShowProductsWithId.ReviewsSort.Newest;
    /**
     * Null until a response arrives and again after sort; getTotalReviews unboxes it, so calling
     * that first throws NullPointerException.
     */
    private Integer mTotalReviews;

    // A new or changed total replaces the list; otherwise the page is appended to it.
    private Action1<ReviewsFromAuthor> mResponseAction = reviewsFromAuthor -> {
        int total = reviewsFromAuthor.getTotalCount();
        boolean totalChanged = mTotalReviews == null || total != mTotalReviews;
        mTotalReviews = total;
        if (totalChanged)
            mReviewsStream.onNext(reviewsFromAuthor.getReviewResources());
        else {
            List<ReviewResource> reviews;
            // Appends into the list object the subject already holds, so earlier emissions change
            // too; with the total staying at 57, a first page of 20 plus a second of 20 gives 40
            // in that same list.
            if (mReviewsStream.hasValue())
                reviews = mReviewsStream.getValue();
            else
                reviews = new ArrayList<>();
            reviews.addAll(reviewsFromAuthor.getReviewResources());
            mReviewsStream.onNext(reviews);
        }
    };

    public AuthorReviewsViewModel(OpReviewRepository reviewRepository) {
        mReviewRepository = reviewRepository;
    }

    public void loadReviewsByUrl(String url) {
        // Clearing the other key makes the id check in loadReviews choose the URL lookup.
        mAuthorUrl = url;
        mAuthorId = null;
        loadReviews();
    }

    public void loadReviewsByAuthorId(String id) {
        mAuthorUrl = null;
        mAuthorId = id;
        loadReviews();
    }

    public void loadMore() {
        // The page counter advances only once the page arrives, so a failed page is asked again.
        final int page = mPage + 1;
        // A null or empty id falls back to the URL lookup.
        if (!TextUtils.isEmpty(mAuthorId))
            subscribe(mReviewRepository.getAuthorsReviewById(mAuthorId, page, mSort.getValue()).doOnNext(result -> mPage = page), mResponseAction);
        else
            subscribe(mReviewRepository.getAuthorsReviewByUrl(mAuthorUrl, page, mSort.getValue()).doOnNext(result -> mPage = page), mResponseAction);
    }

    public void sort(ShowProductsWithId.ReviewsSort sort) {
        mPage = 1;
        mSort = sort;
        // Resetting the total forces the next response to replace the list instead of appending to
        // the old sort order.
        mTotalReviews = null;
        loadReviews();
    }

    private void loadReviews() {
        // Fetches mPage, which loadReviewsByUrl and loadReviewsByAuthorId do not reset; only sort
        // sets it back to 1.
        if (!TextUtils.isEmpty(mAuthorId))
            loading(mReviewRepository.getAuthorsReviewById(mAuthorId, mPage, mSort.getValue()), mResponseAction);
        else
            loading(mReviewRepository.getAuthorsReviewByUrl(mAuthorUrl, mPage, mSort.getValue()), mResponseAction);
    }

    public Observable<List<ReviewResource>> reviews() {
        return mReviewsStream.onBackpressureLatest().asObservable();
    }

    public int getTotalReviews() {
        return mTotalReviews;
    }

    public int reviewCount() {
        // Needs a value in the stream, since getValue returns null before the first response.
        return mReviewsStream.getValue().size();
    }

    public List<ReviewResource> reviewsList() {
        return mReviewsStream.getValue();
    }

    public void reviewVote(ReviewResource item, int state) {
        // State 0 removes the feedback; 1 posts it as true and any other value posts it as false.
        if (state == 0)
            subscribe(mReviewRepository.deleteReviewFeedback(item.getReviewId()), o -> {
            }, e -> {
            });
        else
            subscribe(mReviewRepository.postReviewFeedback(item.getReviewId(), state == 1), o -> {
            }, e -> {
            });
    }
}
