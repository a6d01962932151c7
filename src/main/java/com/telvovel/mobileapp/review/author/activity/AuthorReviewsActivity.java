/*
 * Shows the reviews written by one author, with a header naming the author, an optional about
 * section, a "showing N of M" count and a sort control. onStart wires the views and gets the view
 * model. It then starts a load by author id or by URL from the launching intent, but only while
 * the view model holds no reviews. Each reviews emission feeds the list fragment, refreshes the
 * header from the first review's author and updates the count. The list fragment's load-more and
 * rate events flow back into the view model, and the sort selection calls its sort method.
 */
package com.telvovel.mobileapp.review.author.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.review.author.fragment.AuthorInfoFragment;
import com.telvovel.mobileapp.review.author.fragment.AuthorInfoFragmentBuilder;
import com.telvovel.mobileapp.review.author.fragment.AuthorReviewsListFragment;
import com.telvovel.mobileapp.review.author.viewmodel.AuthorReviewsViewModel;
import com.telvovel.mobileapp.review.author.viewmodel.AuthorReviewsViewModelFactory;
import com.telvovel.mobileapp.review.list.view.ReviewSortView;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

import javax.inject.Inject;

public class AuthorReviewsActivity extends OpProgressActivity {

    /**
     * Intent extra keys for the load; a non-empty id wins, and the URL is used only when the id is
     * null or empty.
     */
    public static final String KEY_AUTHOR_ID = "author_id";
    public static final String KEY_AUTHOR_URL = "author_url";

    /**
     * Optional extras that let the header be filled before any review has loaded; they are read
     * only when the name extra is present.
     */
    public static final String KEY_AUTHOR_NAME = "author_name";
    public static final String KEY_AUTHOR_COUNTRY = "author_country";
    public static final String KEY_AUTHOR_STATE = "author_state";
    public static final String KEY_AUTHOR_ABOUT = "author_about";

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_reviews_by)
    TextView mReviewsBy;
    @BindView(R.id.ll_review_sort_container)
    View mCountSortContainer;
    @BindView(R.id.tv_showing_count)
    TextView mShowingCount;
    @BindView(R.id.tv_sort)
    ReviewSortView mSort;
    @BindView(R.id.fl_author_info_container)
    View mAuthorInfoContainer;

    @Inject
    AuthorReviewsViewModelFactory mViewModelFactory;

    /**
     * Both are read again from the intent on every start.
     */
    private String mAuthorUrl;
    private String mAuthorId;

    private AuthorReviewsViewModel mViewModel;

    /**
     * The list fragment whose load-more and rate streams are subscribed; it is compared by
     * identity so the same fragment is not wired twice within one start.
     */
    private AuthorReviewsListFragment mSubscribedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_author_reviews);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupViews();
        // setupViewModel assigns mViewModel, so it must run before the emptiness check and load
        // below.
        setupViewModel();

        mAuthorUrl = getIntent().getStringExtra(KEY_AUTHOR_URL);
        mAuthorId = getIntent().getStringExtra(KEY_AUTHOR_ID);

        // A view model from ViewModelProviders outlives configuration changes, so a restart that
        // finds reviews already held skips a second fetch.
        if (mViewModel.reviewsList() == null || mViewModel.reviewsList().isEmpty()) {
            if (!TextUtils.isEmpty(mAuthorId)) {
                mViewModel.loadReviewsByAuthorId(mAuthorId);
            } else {
                mViewModel.loadReviewsByUrl(mAuthorUrl);
            }
        }
    }

    private void setupViews() {
        Intent intent = getIntent();

        if (intent != null && intent.hasExtra(KEY_AUTHOR_NAME)) {
            updateAuthor(
                    intent.getStringExtra(KEY_AUTHOR_NAME),
                    intent.getStringExtra(KEY_AUTHOR_COUNTRY),
                    intent.getStringExtra(KEY_AUTHOR_STATE),
                    intent.getStringExtra(KEY_AUTHOR_ABOUT)
            );
        }

        // The listener reads mViewModel when a selection happens, not when it is registered, and
        // casts the selected item to the reviews sort type.
        mSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                mViewModel.sort((ShowProductsWithId.ReviewsSort) mSort.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Phones get a white strip behind the count and sort controls; other devices get a
        // transparent one.
        mCountSortContainer.setBackgroundColor(getResources()
                .getColor(isPhone() ? R.color.white : android.R.color.transparent));

        loadSiteWideBanner("/reviews/");
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AuthorReviewsViewModel.class);

        // onStop ends every subscription, so the list fragment is wired again on each start.
        mSubscribedList = null;
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), this::setLoadingVisible);
        // hasMore stays true while fewer reviews are held than the total: 20 loaded of 45 sets it,
        // and 45 of 45 clears it so the fragment stops offering more.
        subscribe(mViewModel.reviews(), reviews -> {
            Integer total = mViewModel.getTotalReviews();

            setReviewsList(reviews, reviews.size() < total);

            if (reviews.size() > 0) {
                // The header is rebuilt from the first review's author, which replaces whatever
                // the intent extras showed.
                updateAuthor(reviews.get(0).getAuthor());
            }

            updateShowingCount();
        });
    }

    private void updateAuthor(String name, String country, String state, String about) {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.someone_from_somewhere, name, country));

        if (!TextUtils.isEmpty(state)) {
            builder.append(", ").append(state);
        }

        // The no-break space keeps both words of the suffix on one line when the title wraps.
        builder.append(" ").append("Public\u00a0Profile");
        mTitle.setText(builder);

        // The reviews-by label is written only when that view is bound in the current layout.
        if (mReviewsBy != null) {
            StringBuilder sb = new StringBuilder(getString(R.string.reviews_by));
            sb.append(" ").append(name);
            mReviewsBy.setText(sb);
        }

        // Runs on the intent path and again on each reviews emission, so the info fragment is
        // added only when none is held yet.
        if (!TextUtils.isEmpty(about)) {
            if (getSupportFragmentManager().findFragmentByTag(AuthorInfoFragment.TAG) == null) {
                addFragment(
                        R.id.fl_author_info_container,
                        new AuthorInfoFragmentBuilder(about).build(),
                        AuthorInfoFragment.TAG,
                        false
                );
            }
        } else {
            // Nothing in this class makes the container visible again once it is hidden here.
            mAuthorInfoContainer.setVisibility(View.GONE);
        }
    }

    private void updateAuthor(ReviewAuthor author) {
        updateAuthor(author.getName(), author.getCountry(), author.getState(), author.getAbout());
    }

    private void setReviewsList(List<ReviewResource> reviews, boolean hasMore) {
        FragmentManager fm = getSupportFragmentManager();
        // Reuses a fragment the manager already holds, such as one restored after recreation,
        // instead of adding a second copy.
        AuthorReviewsListFragment fragment = (AuthorReviewsListFragment) fm.findFragmentByTag(AuthorReviewsListFragment.TAG);

        if (fragment == null) {
            fragment = new AuthorReviewsListFragment();
            addFragment(R.id.fl_author_reviews_container, fragment, AuthorReviewsListFragment.TAG, false);
        }

        // After a restart the fragment differs from mSubscribedList, which was reset, so its
        // events get subscribed once; later emissions in the same start skip this block.
        if (fragment != mSubscribedList) {
            mSubscribedList = fragment;
            subscribe(fragment.onLoadMore(), obj -> mViewModel.loadMore());
            subscribe(fragment.onRate(), this::rate);
        }

        fragment.addReviews(reviews, hasMore);
    }

    private void rate(Pair<ReviewResource, Integer> item) {
        // A missing vote value is sent as 0.
        mViewModel.reviewVote(item.first, item.second != null ? item.second : 0);
    }

    private void updateShowingCount() {
        int reviewCnt = mViewModel.reviewCount();

        // The count appears only when more than one review is held. With 20 of 45 the range is
        // "1-20" and the total "45", and both strings are passed to SpanUtil to be set bold. With
        // 0 or 1 the container keeps its earlier visibility.
        if (reviewCnt > 1) {
            String n = "1-" + IntegerFormatter.format(reviewCnt);
            String m = IntegerFormatter.format(mViewModel.getTotalReviews());
            String strCnt = getString(R.string.reviews_showing_N_of_M, n, m);
            SpannableString strCount = new SpannableString(strCnt);
            SpanUtil.setTextStyle(strCount, n, Typeface.BOLD);
            SpanUtil.setTextStyle(strCount, m, Typeface.BOLD);
            mShowingCount.setText(strCount);
            mCountSortContainer.setVisibility(View.VISIBLE);
        }
    }
}
