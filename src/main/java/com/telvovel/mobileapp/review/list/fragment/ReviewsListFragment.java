/*
 * Shows a product's reviews with a title, star statistics that act as filters, a sort picker, a
 * "showing N of M" line and endless scrolling, all driven by a ReviewListViewModel scoped to the
 * hosting activity. onStart builds the views and then subscribes to the view model's error,
 * loading and review streams. Each review emission runs updateReviews, which sets visibility,
 * adapter items, the count line and the scroll listener. Filter, sort and reset actions call the
 * view model and then replace the InfinityListener. Write-review and view-product taps are only
 * published on two subjects for whoever hosts the fragment to observe.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.list.adapter.ReviewListAdapter;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragmentBuilder;
import com.telvovel.mobileapp.review.list.view.ReviewItemDecoration;
import com.telvovel.mobileapp.review.list.view.ReviewSortView;
import com.telvovel.mobileapp.review.list.view.ReviewsStatisticsView;
import com.telvovel.mobileapp.review.list.viewmodel.ReviewListViewModel;
import com.telvovel.mobileapp.review.list.viewmodel.ReviewListViewModelFactory;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReviewsListFragment extends OpProgressFragment {

    @Inject ReviewListViewModelFactory mViewModelFactory;
    @Inject NavigationController mNavigationController;

    @BindView(R.id.cl_reviews_content)
    CoordinatorLayout mContent;
    @BindView(R.id.tv_reviews_title)
    TextView mTitle;
    @BindView(R.id.rs_reviews_statistics)
    ReviewsStatisticsView mReviewsStatisticsView;
    @BindView(R.id.ll_review_sort_container)
    ViewGroup mReviewSortContainer;
    @BindView(R.id.tv_sort)
    ReviewSortView mSort;
    @BindView(R.id.rv_reviews_list)
    RecyclerView mReviews;
    @BindView(R.id.tv_showing_count)
    TextView mShowingCount;

    public static final String TAG = "ReviewsListFragment";

    /**
     * Required argument, copied in by ReviewsListFragmentBuilder.injectArguments; setupViews still
     * skips the title when it is empty.
     */
    @Arg
    String mProductTitle;

    /**
     * Optional argument that stays null when the builder was not given statistics; the title code
     * treats null like zero reviews.
     */
    @Arg(required = false, bundler = ParcelerArgsBundler.class)
    ReviewsStatistics mReviewsStatistics;

    private ReviewListViewModel mViewModel;
    private ReviewListAdapter mReviewListAdapter;
    /**
     * Null means no scroll listener is attached; updateLoadMore and clearLoadMoreListener keep
     * this field and the RecyclerView in step.
     */
    private InfinityListener loadMoreListener;

    /**
     * PublishSubject delivers only to subscribers present when onNext is called, so a tap made
     * before the host subscribes is not replayed.
     */
    private final PublishSubject<Boolean> mOnViewProduct = PublishSubject.create();
    private final PublishSubject<Boolean> mOnWriteReview = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_reviews_list);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setupViews must come first because it creates the adapter that setupViewModel then gives
        // its actions listener.
        setupViews();
        setupViewModel();
        loadSiteWideBanner("/reviews/");
    }

    public Observable<Boolean> onViewProduct(){
        return mOnViewProduct.asObservable();
    }

    public Observable<Boolean> onWriteReview(){
        return mOnWriteReview.asObservable();
    }

    private void setupViews() {
        if (!TextUtils.isEmpty(mProductTitle) && mTitle != null) {
            // Example: statistics of 12 reviews give reviews_title plus the plural count for 12,
            // formatted by IntegerFormatter; null statistics or a total of 0 give
            // reviews_title_zero and quantity 0.
            boolean noReviews = mReviewsStatistics == null || mReviewsStatistics.getTotalReviewCount() == 0;
            String title = getString(noReviews ? R.string.reviews_title_zero : R.string.reviews_title, mProductTitle);
            // When mReviewsStatistics is null, noReviews is true, so the quantity and the
            // formatted argument both fall back to 0 and nothing is read from null.
            String count = getResources().getQuantityString(R.plurals.reviews_title_count, noReviews ? 0 : mReviewsStatistics.getTotalReviewCount()
                    , IntegerFormatter.format(mReviewsStatistics == null ? 0L : mReviewsStatistics.getTotalReviewCount()));
            SpannableString formattedTitle = new SpannableString(title + count);
            // Only the title part is colored dark grey; the appended count keeps the TextView's
            // own color.
            SpanUtil.colorize(formattedTitle, title, ContextCompat.getColor(getProgressActivity(), R.color.dark_grey));
            mTitle.setText(formattedTitle);
        }
        setupRecyclerView();
        setupStatisticsView();
        setupSorting();
    }

    private void setupRecyclerView(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter starts empty and receives items only when the view model's reviews stream
        // emits.
        mReviewListAdapter = new ReviewListAdapter(getProgressActivity(), mPicturesManager, Collections.emptyList(), false);
        subscribe(mReviewListAdapter.onReviewAuthor(), mNavigationController::authorsReviewsList);
        mReviews.setAdapter(mReviewListAdapter);
        mReviews.setLayoutManager(mLayoutManager);
        // Decoration is phone-only, and the count check stops a second decoration from being
        // stacked when onStart runs again.
        if (getProgressActivity().isPhone() && mReviews.getItemDecorationCount() == 0) mReviews.addItemDecoration(new ReviewItemDecoration(getProgressActivity()));
    }

    private void setupViewModel() {
        // Getting the view model from the activity rather than the fragment lets it, and its
        // loaded reviews, outlive this fragment's restarts.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ReviewListViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), getProgressActivity().setLoadingVisible);
        subscribe(mViewModel.reviews(), this::updateReviews);
        mReviewListAdapter.setReviewActionsListener(new ReviewListAdapter.ReviewActionsListener() {
            @Override
            public void vote(ReviewResource review, int helpful) {
                mViewModel.reviewVote(review, helpful);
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

    private void setupStatisticsView() {
        mReviewsStatisticsView.setReviewStatistics(mReviewsStatistics);
        mReviewsStatisticsView.setStatisticsListener(new ReviewsStatisticsView.ReviewsStatisticsListener() {
            @Override
            public void toggle(int star, boolean checked) {
                // After a filter change the scroll listener is replaced, not reused, so paging for
                // the new result set runs through a fresh InfinityListener.
                mViewModel.filterReviews(star, checked);
                clearLoadMoreListener();
                setupLoadMoreListener();
            }
            @Override
            public void writeReview() {
                mOnWriteReview.onNext(true);
            }
            @Override
            public void viewReview() {
                mOnViewProduct.onNext(true);
            }
        });
        // The statistics view's write and view buttons are shown on phones only.
        mReviewsStatisticsView.setButtonsVisibility(getProgressActivity().isPhone());
    }

    private void setupSorting() {
        mSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes every item in the sort view is a ReviewsSort value.
                mViewModel.sortReviews((ShowProductsWithId.ReviewsSort) mSort.getSelectedItem());
                clearLoadMoreListener();
                setupLoadMoreListener();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupLoadMoreListener() {
        // Relies on setupRecyclerView having installed a LinearLayoutManager.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mReviews.getLayoutManager();
        loadMoreListener = new InfinityListener(mLayoutManager) {
            @Override
            public void onLoadMore() {
                // Once the view model reports no more pages, the listener removes itself instead
                // of asking for more.
                if (!mViewModel.hasMore()) clearLoadMoreListener();
                else mViewModel.loadMore();
            }
        };
        mReviews.addOnScrollListener(loadMoreListener);
    }

    private void updateReviews(List<ReviewResource> reviews) {
        // The list and sort bar are hidden only when nothing is loaded and no filter is active, so
        // a filter matching nothing still leaves the controls to change it.
        boolean show = mViewModel.reviewCount() > 0 || mViewModel.isFiltered();
        mReviews.setVisibility(show ? View.VISIBLE : View.GONE);
        mReviewSortContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        mReviewListAdapter.setItems(reviews, mViewModel.hasMore());
        // The whole content area becomes visible on the first reviews emission.
        if (mContent.getVisibility() != View.VISIBLE) mContent.setVisibility(View.VISIBLE);
        updateShowingCount();
        updateLoadMore();
    }

    private void updateLoadMore() {
        // Example: hasMore true with no listener attaches one; hasMore false with a listener
        // detaches it; the other two cases need no change.
        if (mViewModel.hasMore() && loadMoreListener == null) {
            setupLoadMoreListener();
        } else if (!mViewModel.hasMore() && loadMoreListener != null) {
            clearLoadMoreListener();
        }
    }

    private void clearLoadMoreListener() {
        // The field is reset even when mReviews is null and nothing can be removed.
        if (loadMoreListener != null && mReviews != null) mReviews.removeOnScrollListener(loadMoreListener);
        loadMoreListener = null;
    }

    private void clearFilter() {
        // Reached from the reset link that updateShowingCount adds while a filter is active; it
        // clears both the view model filter and the star checkboxes.
        mViewModel.filterReset();
        mReviewsStatisticsView.clearFilter();
        clearLoadMoreListener();
        setupLoadMoreListener();
    }

    private void updateShowingCount() {
        // Example: 25 loaded of 140 total gives "1-25" and "140", both bolded; nothing loaded
        // gives "0".
        String shown = "0";
        if (mViewModel.reviewCount() > 0){
            shown = "1-" + IntegerFormatter.format(mViewModel.reviewCount());
        }
        String total = IntegerFormatter.format(mViewModel.reviewTotalCount());

        String format = getString(mViewModel.isFiltered() ? R.string.reviews_showing_N_of_M_filtered : R.string.reviews_showing_N_of_M, shown, total);
        SpannableString formatted = new SpannableString(format);
        SpanUtil.setTextStyle(formatted, shown, Typeface.BOLD);
        SpanUtil.setTextStyle(formatted, total, Typeface.BOLD);

        mShowingCount.setText(formatted);

        if (mViewModel.isFiltered()) {
            // The reset link is added only while filtered.
            SpanUtil.setClickableText(mShowingCount, R.string.reviews_reset, this::clearFilter);
        }
    }

    private void reportAbuse(ReviewResource review){
        ReportAbuseDialogFragment mReportAbuseDialog = new ReportAbuseDialogFragmentBuilder(review.getReviewId()).build();
        // A true close result marks the review as reported in the adapter and redraws the whole
        // list; false leaves it unchanged.
        subscribe(mReportAbuseDialog.onCloseDialog(), s -> {
            if(s) {
                mReviewListAdapter.addReported(review.getReviewId());
                mReviewListAdapter.notifyDataSetChanged();
            }
        });
        mReportAbuseDialog.show(getProgressActivity().getSupportFragmentManager(), ReportAbuseDialogFragment.TAG);
    }
}
