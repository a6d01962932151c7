/*
 * Shows a product's review summary: the average star rating, the review count, the recommendation
 * percentage, and five rows (five stars down to one), each with a count and a proportional bar.
 * Callers pass statistics through setReviewStatistics, which refreshes the labels and rebuilds the
 * rows; attaching to a window rebuilds the rows again. Tapping a row that has reviews selects or
 * deselects it as a single-choice rating filter. The filter is kept in mRatingFilter across state
 * saves and reported to the listener, along with clicks on the write and view buttons.
 */
package com.telvovel.mobileapp.review.list.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.opticsplanet.views.flowlayout.FlowLayout;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.buttons.OpRadioButton;
import com.evernote.android.state.State;
import com.evernote.android.state.StateSaver;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;

import java.util.ArrayList;
import java.util.List;

public class ReviewsStatisticsView extends FrameLayout {

    @BindView(R.id.fl_average_rating)
    FlowLayout mFlowLayout;
    @BindView(R.id.sr_average_rating)
    StarRating mAverageRating;
    @BindView(R.id.tv_statistics_reviews_count)
    TextView mReviewsCount;
    @BindView(R.id.tv_customers_recommendations)
    TextView mCustomerRecommendations;
    @BindView(R.id.v_top_separator_1)
    View mTopSeparator;
    @BindView(R.id.rg_review_statistics_content)
    LinearLayout mReviewStatisticsContent;
    @BindView(R.id.tv_write_review)
    TextView mWriteReview;
    @BindView(R.id.tv_view_product)
    TextView mViewProduct;
    @BindView(R.id.buttons_separator)
    View mButtonsSeparator;

    /**
     * Null until setReviewStatistics is called; each read below substitutes zeros, and a bar
     * maximum of 1, while it is null.
     */
    private ReviewsStatistics mReviewStatistics;
    private ReviewsStatisticsListener mStatisticsListener;
    /**
     * Read once after inflation, so the doubled padding in updateLabels is computed from the
     * original value and does not grow on repeated calls.
     */
    private int mFlowLayoutPaddingStart;

    // NOTE: State Saver doesn't serialize private field, to avoid error use package protected modifier
    @State
    Integer mRatingFilter;

    /**
     * Callbacks to the host: writeReview and viewReview for the two buttons, and toggle with the
     * star value and whether that rating is now selected.
     */
    public interface ReviewsStatisticsListener {

        void writeReview();

        void viewReview();

        void toggle(int rating, boolean checked);

    }

    /**
     * Both constructors inflate the layout and bind the child fields before anything else reads
     * them.
     */
    public ReviewsStatisticsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(21)
    public ReviewsStatisticsView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // StateSaver wraps the superclass state together with the @State fields, so mRatingFilter
        // survives recreation; the restore path must unwrap it before passing it to the
        // superclass.
        return StateSaver.saveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        super.onRestoreInstanceState(StateSaver.restoreInstanceState(this, state));
    }

    private void init(final Context context) {
        // Inflating with attachToRoot true makes this FrameLayout the parent; ButterKnife.bind
        // must follow so the bound fields are non-null before the padding is read.
        LayoutInflater.from(context).inflate(R.layout.layout_review_statistics, this, true);
        ButterKnife.bind(this);
        mFlowLayoutPaddingStart = mFlowLayout.getPaddingStart();
    }

    public void setReviewStatistics(final ReviewsStatistics reviewStatistics) {
        mReviewStatistics = reviewStatistics;
        updateViews();
    }

    /**
     * Labels first, then rows; both paths tolerate a null statistics object.
     */
    private void updateViews() {
        updateLabels();
        updateStatisticsView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilding on attach re-applies a restored mRatingFilter to the radio buttons.
        updateStatisticsView();
    }

    private void updateStatisticsView() {
        // The container is emptied, then one row is added per rating from 5 down to 1, so five
        // stars appears at the top.
        mReviewStatisticsContent.removeAllViews();

        final List<TextView> labels = new ArrayList<>();
        final List<TextView> counts = new ArrayList<>();

        // The widest label and widest count across the five rows, applied afterwards so every row
        // gets the same column widths.
        int maxLabelWidth = 0;
        int maxCountWidth = 0;

        for (int i = 5; i > 0; i--) {

            View view = mReviewStatisticsContent.findViewWithTag(tagForRating(i));
            if (view == null) {
                view =
                        LayoutInflater
                                .from(getContext())
                                .inflate(
                                        R.layout.layout_review_statistics_item,
                                        mReviewStatisticsContent,
                                        false
                                );

            }

            // The tag lets clearFilter and hideRatingBars find this row later.
            view.setTag(tagForRating(i));

            final OpRadioButton radioButton = view.findViewById(R.id.rb_radio_button);
            final TextView label = view.findViewById(R.id.tv_rating);
            final ProgressBar progressBar = view.findViewById(R.id.pb_rating);
            final TextView count = view.findViewById(R.id.tv_reviews_count);

            labels.add(label);

            label.setText(getResources().getQuantityString(R.plurals.review_rating_star, i, i));

            label.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            maxLabelWidth = Math.max(label.getMeasuredWidth(), maxLabelWidth);

            // Number of reviews with exactly i stars; for example, 3 four-star reviews out of 10
            // total draw that bar at 3 of a maximum of 10.
            final int progress =
                    mReviewStatistics == null ? 0 : mReviewStatistics.ratingCount(i);

            final String valueString = IntegerFormatter.format(progress);
            count.setText(getResources().getString(R.string.count_in_brackets, valueString));

            // With no statistics the bar gets a maximum of 1 and a progress of 0, so it renders
            // empty.
            progressBar.setMax(
                    mReviewStatistics == null ? 1 : mReviewStatistics.getTotalReviewCount()
            );

            progressBar.setProgress(progress);

            mReviewStatisticsContent.addView(view);

            counts.add(count);
            count.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            maxCountWidth = Math.max(count.getMeasuredWidth(), maxCountWidth);

            final int starsCount = i;

            // Only rows with at least one review get a click listener, and the widgets of
            // zero-count rows are disabled below.
            if (0 < progress) {
                view.setOnClickListener((v) -> toggle(v, starsCount));
            }

            // The selection is re-applied from mRatingFilter because the row views were just
            // rebuilt.
            radioButton.setChecked(mRatingFilter != null && starsCount == mRatingFilter);
            radioButton.setEnabled(0 < progress);
            label.setEnabled(0 < progress);
            progressBar.setEnabled(0 < progress);
            count.setEnabled(0 < progress);
        }

        // Setting every count and label to the widest measured width keeps the bars aligned across
        // rows whatever the digit count or plural text.
        for (final TextView count : counts) {
            final ViewGroup.LayoutParams params = count.getLayoutParams();
            params.width = maxCountWidth;
            count.setLayoutParams(params);
        }

        for (final TextView label : labels) {
            final ViewGroup.LayoutParams params = label.getLayoutParams();
            params.width = maxLabelWidth;
            label.setLayoutParams(params);
        }

        counts.clear();
    }

    /**
     * Single-selection toggle. If the filter is 4, tapping 4 gives check false, the filter becomes
     * null and the listener gets (4, false); tapping 3 instead unchecks row 4 via clearFilter,
     * sets the filter to 3 and the listener gets (3, true).
     */
    private void toggle(View v, final int starsCount) {
        // Must be computed before clearFilter resets mRatingFilter to null.
        boolean check = !(mRatingFilter != null && mRatingFilter == starsCount);
        clearFilter();
        final OpRadioButton radioButton = v.findViewById(R.id.rb_radio_button);
        mRatingFilter = check ? starsCount : null;
        radioButton.setChecked(check);

        if (mStatisticsListener != null) {
            mStatisticsListener.toggle(starsCount, check);
        }
    }

    private void updateLabels() {
        // Missing statistics show a zero rating and zero reviews, and hide the recommendation
        // line.
        final boolean noStatistics = mReviewStatistics == null;
        final double avg = noStatistics ? 0 : mReviewStatistics.getAverageRating();
        final double recommendPercent =
                noStatistics ? 0 : mReviewStatistics.getRecommendPercent();
        final int reviewsCount = noStatistics ? 0 : mReviewStatistics.getTotalReviewCount();

        mAverageRating.setRating(avg);

        final String reviewCountFormatted = IntegerFormatter.format(reviewsCount);
        // The raw count selects the plural form, while the formatted string is what gets
        // displayed.
        final String reviewsCountText = getResources().getQuantityString(
                R.plurals.review_statistics_reviews_count,
                reviewsCount,
                reviewCountFormatted
        );

        mReviewsCount.setText(reviewsCountText);

        if (noStatistics) {
            mCustomerRecommendations.setVisibility(View.GONE);
            // The start padding is set to double its original value while no statistics are set.
            mFlowLayout.setPaddingRelative(mFlowLayoutPaddingStart * 2, 0, mFlowLayout.getPaddingEnd(), 0);
        } else {
            final String recommendations =
                    getResources().getString(
                            R.string.review_statistics_recommendations,
                            IntegerFormatter.format(recommendPercent)
                    );

            mCustomerRecommendations.setText(recommendations);
        }
    }

    /**
     * Unchecks only the row of the current filter, found by its tag; if that row is gone the field
     * is still reset. The listener is not notified.
     */
    public void clearFilter() {
        if (mRatingFilter != null) {
            final View view = mReviewStatisticsContent.findViewWithTag(tagForRating(mRatingFilter));
            if (view != null) {
                final OpRadioButton radioButton = view.findViewById(R.id.rb_radio_button);
                radioButton.setChecked(false);
            }
        }
        mRatingFilter = null;
    }

    /**
     * Row creation, clearFilter and hideRatingBars all look rows up by this format, so the three
     * must agree.
     */
    private String tagForRating(final Integer rating) {
        return "rating_item_" + rating;
    }

    public void setStatisticsListener(final ReviewsStatisticsListener statisticsListener) {
        mStatisticsListener = statisticsListener;
    }

    /**
     * Button clicks are ignored until a listener is set.
     */
    @OnClick(R.id.tv_write_review)
    void writeReview() {
        if (mStatisticsListener == null) {
            return;
        }

        mStatisticsListener.writeReview();
    }

    @OnClick(R.id.tv_view_product)
    void viewReview() {
        if (mStatisticsListener == null) {
            return;
        }

        mStatisticsListener.viewReview();
    }

    /**
     * Both action buttons and their separator are shown or hidden together.
     */
    public void setButtonsVisibility(final boolean areVisible) {
        mWriteReview.setVisibility(areVisible ? VISIBLE : GONE);
        mViewProduct.setVisibility(areVisible ? VISIBLE : GONE);
        mButtonsSeparator.setVisibility(areVisible ? VISIBLE : GONE);
    }

    /**
     * Removes the five tagged rows and hides the container and top separator; a later rebuild,
     * such as on attach, adds rows back but leaves the container GONE.
     */
    public void hideRatingBars() {
        for (int i = 5; i > 0; i--) {
            final View view = mReviewStatisticsContent.findViewWithTag(tagForRating(i));
            if (view != null) {
                mReviewStatisticsContent.removeView(view);
            }
        }

        mReviewStatisticsContent.setVisibility(GONE);
        mTopSeparator.setVisibility(GONE);
    }
}
