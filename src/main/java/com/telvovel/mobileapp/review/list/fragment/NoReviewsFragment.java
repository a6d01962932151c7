/*
 * Shows the empty state for a product with no reviews. It has a statistics view without rating
 * bars, a title built from the product name with a zero count, and a footer only on phones. The
 * write-review button and the statistics view's write action both emit on onWriteReview, and the
 * statistics view's view action emits on onViewProduct; the host subscribes to these observables
 * to act on them. mProductTitle comes from NoReviewsFragmentBuilder.injectArguments.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.review.list.view.ReviewsStatisticsView;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.utility.SpanUtil;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NoReviewsFragment extends OpProgressFragment {

    public static final String TAG = NoReviewsFragment.class.getSimpleName();

    String mProductTitle;

    @BindView(R.id.rs_reviews_statistics) ReviewsStatisticsView mReviewsStatisticsView;
    @BindView(R.id.view_footer) FooterView mBottomView;
    @BindView(R.id.tv_no_reviews_title) TextView mTitle;

    private final PublishSubject<Boolean> mOnWriteReview = PublishSubject.create();
    private final PublishSubject<Boolean> mOnViewProduct = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_no_reviews);

        // isPhone drives both the footer visibility and the value passed to setButtonsVisibility.
        boolean isPhone = getProgressActivity().isPhone();

        if (!isPhone) {
            mBottomView.setVisibility(View.GONE);
        }

        // Passes null statistics, since this screen has no reviews, and hides the rating bars.
        mReviewsStatisticsView.setReviewStatistics(null);
        mReviewsStatisticsView.hideRatingBars();

        mReviewsStatisticsView.setButtonsVisibility(isPhone);
        mReviewsStatisticsView.setStatisticsListener(new ReviewsStatisticsView.ReviewsStatisticsListener() {

            @Override
            public void toggle(int star, boolean checked) {

            }

            @Override
            public void viewReview() {
                mOnViewProduct.onNext(true);
            }

            @Override
            public void writeReview() {
                mOnWriteReview.onNext(true);
            }
        });

        if (!TextUtils.isEmpty(mProductTitle)) {
            // The count is fixed at zero, so getQuantityString picks the plural form the locale
            // uses for zero.
            int reviewCount = 0;
            String reviewTitleNoCount = getString(R.string.reviews_title_zero, mProductTitle);
            String reviewCountSuffix = getResources()
                    .getQuantityString(R.plurals.reviews_title_count, reviewCount, IntegerFormatter.format(reviewCount));

            SpannableString title = new SpannableString(reviewTitleNoCount + reviewCountSuffix);
            // Only the part before the count is colored dark grey; the suffix keeps the TextView's
            // own color.
            SpanUtil.colorize(title, reviewTitleNoCount, ContextCompat.getColor(getProgressActivity(), R.color.dark_grey));

            mTitle.setText(title);
        } else {
            // An empty title hides the whole title row rather than showing a bare count.
            mTitle.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_no_reviews_write_review)
    void onWriteReviewClicked() {
        // Emits the same signal as the statistics view's writeReview, so subscribers handle both
        // taps alike.
        mOnWriteReview.onNext(true);
    }

    public Observable<Boolean> onWriteReview() {
        return mOnWriteReview.asObservable();
    }

    public Observable<Boolean> onViewProduct() {
        return mOnViewProduct.asObservable();
    }
}
