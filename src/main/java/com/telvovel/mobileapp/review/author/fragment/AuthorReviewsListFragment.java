/*
 * Shows an author's reviews in a vertical RecyclerView and passes user actions out as Rx streams
 * for a caller to consume. The layout is set in onViewCreated, and each onStart builds the
 * adapter, layout manager and decoration unless they are already attached. A caller feeds pages
 * through addReviews, which also turns on a scroll listener that fires onLoadMore once and then
 * removes itself until the next page arrives with loadable true. Votes go out through onRate,
 * while reports open a dialog and product taps navigate directly.
 */
package com.telvovel.mobileapp.review.author.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.author.view.AuthorReviewItemDecoration;
import com.telvovel.mobileapp.review.list.adapter.ReviewListAdapter;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragmentBuilder;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AuthorReviewsListFragment extends OpProgressFragment {
    public static final String TAG = AuthorReviewsListFragment.class.getSimpleName();
    @BindView(R.id.rv_author_reviews)
    RecyclerView mRecyclerView;
    /**
     * Fed by the scroll listener and the vote callback; callers read them through onLoadMore and
     * onRate.
     */
    private final PublishSubject<Boolean> mOnLoadMore = PublishSubject.create();
    private final PublishSubject<Pair<ReviewResource, Integer>> mOnRate = PublishSubject.create();
    @Inject
    NavigationController mNavigationController;
    /**
     * Null until the first onStart; addReviews checks this.
     */
    @Nullable
    private ReviewListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private InfinityListener mInfinityListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_author_reviews);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Saving the first visible row, detaching and reattaching the adapter and layout manager
        // forces a full re-layout for the new configuration, and the final scroll restores the
        // saved row. Requires setupViews to have run, since mLayoutManager and mAdapter must be
        // set.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        mRecyclerView.setAdapter(null);
        mRecyclerView.setLayoutManager(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(firstVisibleItemPosition);
    }

    public void addReviews(List<ReviewResource> reviews, boolean loadable) {
        // Reviews passed in before the first onStart are dropped, because the adapter does not
        // exist yet.
        if (mAdapter == null)
            return;
        mAdapter.setItems(reviews, loadable);
        // true keeps or adds the scroll listener; false removes it so no further pages are
        // requested.
        setInfiniteLoadingEnabled(loadable);
    }

    public Observable<Boolean> onLoadMore() {
        // Only the latest event is kept under backpressure, and asObservable hides the subject so
        // callers cannot emit into it.
        return mOnLoadMore.onBackpressureLatest().asObservable();
    }

    public Observable<Pair<ReviewResource, Integer>> onRate() {
        return mOnRate.onBackpressureLatest().asObservable();
    }

    private void setupViews() {
        // Runs on every onStart; once this RecyclerView holds the adapter, later starts keep the
        // loaded list and layout manager.
        if (mAdapter != null && mRecyclerView.getAdapter() == mAdapter)
            return;
        // Starts with an empty list; rows come later through addReviews.
        mAdapter = new ReviewListAdapter(getProgressActivity(), mPicturesManager, Collections.emptyList(), false);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Checked so repeated setups do not stack a second decoration on the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new AuthorReviewItemDecoration(getProgressActivity(), getProgressActivity().isPhone()));
        // Votes are forwarded as (review, new value) pairs to onRate subscribers; this fragment
        // does not send them anywhere itself.
        mAdapter.setReviewActionsListener(new ReviewListAdapter.ReviewActionsListener() {
            @Override
            public void vote(ReviewResource review, int newValue) {
                mOnRate.onNext(Pair.create(review, newValue));
            }

            @Override
            public void report(ReviewResource review) {
                reportAbuse(review);
            }

            @Override
            public void navigateToProduct(String url) {
                mNavigationController.productDetails(url, null, true);
            }
        });
    }

    private void setInfiniteLoadingEnabled(boolean enabled) {
        if (enabled) {
            // A null field means no listener is attached, so this guard keeps a single instance
            // registered.
            if (mInfinityListener == null)
                mRecyclerView.addOnScrollListener(getInfinityListener());
        } else {
            mRecyclerView.removeOnScrollListener(mInfinityListener);
            // Clearing the field makes the next enable create and attach a new listener.
            mInfinityListener = null;
        }
    }

    private InfinityListener getInfinityListener() {
        if (mInfinityListener == null)
            mInfinityListener = new InfinityListener(mLayoutManager, 2) {
                @Override
                public void onLoadMore() {
                    // Disabling first makes the request fire at most once per page; addReviews
                    // with loadable true arms it again.
                    setInfiniteLoadingEnabled(false);
                    mOnLoadMore.onNext(true);
                }
            };
        return mInfinityListener;
    }

    private void reportAbuse(ReviewResource review) {
        // The dialog gets only the review id and is shown on the activity's fragment manager under
        // its TAG.
        new ReportAbuseDialogFragmentBuilder(review.getReviewId())
                .build()
                .show(getProgressActivity().getSupportFragmentManager(), ReportAbuseDialogFragment.TAG);
    }
}
