/*
 * Shows the customer's own reviews as a scrolling list that loads more pages as the user scrolls.
 * On each start it builds or reuses the list's adapter, layout manager and decorations, then
 * subscribes to MyReviewsViewModel. Every review list the view model emits goes into the adapter
 * and also decides whether the paging scroll listener stays attached. The adapter reports filter
 * choices, banner loads and verify taps back to this fragment. The single InfinityListener is
 * state shared by setInfiniteLoadingEnabled and getInfinityListener.
 */
package com.telvovel.mobileapp.account.reviews.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.telvovel.mobileapp.account.main.fragment.AccountNotVerifiedMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.reviews.adapter.MyReviewsAdapter;
import com.telvovel.mobileapp.account.reviews.view.MyReviewsItemDecoration;
import com.telvovel.mobileapp.account.reviews.viewmodel.MyReviewsViewModel;
import com.telvovel.mobileapp.account.reviews.viewmodel.MyReviewsViewModelFactory;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;

import java.util.Collections;

import javax.inject.Inject;

public class MyReviewsFragment extends AccountNotVerifiedMenuFragment {

    public static final String TAG = "MyReviewsFragment";

    @BindView(R.id.rv_my_reviews)
    RecyclerView mRecyclerView;

    @Inject
    PicturesManager mPicturesManager;

    @Inject
    NavigationController mNavigationController;

    @Inject
    MyReviewsViewModelFactory mViewModelFactory;

    private MyReviewsViewModel mViewModel;

    private LinearLayoutManager mLayoutManager;

    private MyReviewsAdapter mAdapter;

    private InfinityListener mInfinityListener;

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so the flag already holds when onViewCreated later calls
        // setContentView.
        useBindings = false;
    }

    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_my_reviews);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for the same view, so setupViews reuses what already exists
        // and setupViewModel subscribes again.
        setupViews();
        setupViewModel();
    }

    private void setupViews() {
        // Kept hidden until the first review list arrives; the reviews subscriber makes it
        // visible.
        mRecyclerView.setVisibility(View.INVISIBLE);
        // Adding the decorations only when none exist stops a restart from stacking duplicate
        // offsets and footers.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new FooterItemDecoration());
            mRecyclerView.addItemDecoration(new MyReviewsItemDecoration());
        }
        // A new adapter is made when none exists yet or when the RecyclerView holds none, and it
        // starts empty until the view model emits.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new MyReviewsAdapter(getProgressActivity(), Collections.<ReviewResource>emptyList(), mNavigationController, mPicturesManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.onBannerLoaded().observe(this, new Observer<Void>() {
                @Override
                public void onChanged(final @Nullable Void v) {
                    // Posted so that the decorations are redrawn after a banner finishes loading.
                    mRecyclerView.postInvalidate();
                }
            });
        }
        if (mLayoutManager == null || mRecyclerView.getLayoutManager() == null) {
            mLayoutManager = new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // The factory is used only when this fragment has no MyReviewsViewModel yet, so a restart
        // gets the existing one and its list instead of a fresh load.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(MyReviewsViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);
        // Example: with 25 reviews in total and 10 received, 10 < 25 keeps paging on and tells the
        // adapter more remain; once all 25 have arrived, paging is switched off.
        subscribe(mViewModel.reviews(), reviews -> {
            final int totalReviewsCount = mViewModel.getTotalReviews();
            setInfiniteLoadingEnabled(reviews.size() < totalReviewsCount);
            mAdapter.setItems(reviews, reviews.size() < totalReviewsCount, totalReviewsCount);
            // Decorations depend on the items and the footer state, so their offsets must be
            // worked out again after new items arrive.
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });
        // A filter choice goes to setStatus, which starts again from page 1 and replaces the list.
        subscribe(mAdapter.onFilter(), mViewModel::setStatus);
        subscribe(onCustomerLoaded, customer -> {
            // The unverified notice applies only on phones, and only when the customer's email is
            // not validated.
            mAdapter.setCustomerUnverified(getProgressActivity().isPhone() && !customer.isEmailValidated());
        });
        subscribe(mAdapter.onVerifyClicked(), v -> verifyEmailClicked());
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.MyReviews;
    }

    /**
     * Enabling adds a listener only when none is held, so repeated emissions never attach a second
     * one; disabling removes it and drops the reference, so the next enable makes a fresh one.
     */
    private void setInfiniteLoadingEnabled(final boolean enabled) {
        if (enabled) {
            if (mInfinityListener == null) {
                mRecyclerView.addOnScrollListener(getInfinityListener());
            }
        } else {
            mRecyclerView.removeOnScrollListener(mInfinityListener);
            mInfinityListener = null;
        }
    }

    @NonNull
    private InfinityListener getInfinityListener() {
        if (mInfinityListener == null) {
            mInfinityListener = new InfinityListener(mLayoutManager, 2) {
                @Override
                public void onLoadMore() {
                    // Paging is switched off before the request, so further scrolling cannot ask
                    // for the same page twice; the next reviews emission turns it back on if more
                    // remain.
                    setInfiniteLoadingEnabled(false);
                    mViewModel.loadMore();
                }
            };
        }
        return mInfinityListener;
    }

}
