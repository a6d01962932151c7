/*
 * Lays out a scrolling list of product reviews, where each data item becomes one review row and
 * extra rows are appended for a loading spinner and, on phones, a footer. setItems decides whether
 * the loading row is shown, and getItemCount and getItemViewType agree on where the extra rows sit
 * so that onBindViewHolder only calls get(position) for real reviews. ReviewViewHolder fills a row
 * from a ReviewResource, keeps helpful votes in a local state that updates the counts at once and
 * reports the settled vote through ReviewActionsListener after a quiet second. It also sends
 * author-link taps to onReviewAuthor subscribers and shows a red flag for ids passed to
 * addReported.
 */
package com.telvovel.mobileapp.review.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.textviews.TextLeadingMarginSpan;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.product.MyFeedbackReport;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class ReviewListAdapter extends BaseAdapter<ReviewResource, BaseAdapter.ViewHolder> {

    private static final int VIEW_TYPE_REVIEW_ITEM = 1;
    public static final int VIEW_TYPE_LOADING = 2;
    public static final int VIEW_TYPE_FOOTER = 3;

    private final Context mContext;
    private final PicturesManager mPicturesManager;
    /**
     * Locale.US keeps month abbreviations in English whatever the device locale is.
     */
    private final DateFormat mDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    /**
     * Receives a ReviewAuthor each time a linked author name is tapped in any row; exposed through
     * onReviewAuthor.
     */
    private final PublishSubject<ReviewAuthor> mOnReviewAuthor = PublishSubject.create();
    /**
     * Read once in the constructor, so the footer row and the row positions stay fixed for the
     * adapter's lifetime.
     */
    private final boolean mIsPhone;
    private final boolean mIsSingleProductReviews;

    /**
     * True while more data is expected; adds the loading row and is only changed by setItems.
     */
    private boolean mLoadingVisible;

    private ReviewActionsListener mReviewActionsListener;

    /**
     * Review ids already reported, compared with contains, so the flag check walks the whole list
     * and duplicates are allowed.
     */
    private ArrayList<String> mReportedReviewIds = new ArrayList<>();

    public static interface ReviewActionsListener {
        void navigateToProduct(String productUrl);

        void report(ReviewResource review);

        void vote(ReviewResource review, int vote);
    }

    public ReviewListAdapter(OpProgressActivity context, PicturesManager picturesManager, List<ReviewResource> dataItems, boolean isSingleProductReviews) {
        super(dataItems);
        this.mContext = context;
        this.mIsPhone = context.isPhone();
        this.mPicturesManager = picturesManager;
        this.mIsSingleProductReviews = isSingleProductReviews;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading row comes just before the footer on phones and is last otherwise. With 5
        // reviews on a phone while loading, the count is 7, so the loader is at 5 and the footer
        // at 6.
        final int loadingIndex = mIsPhone ? getItemCount() - 2 : getItemCount() - 1;

        if (mLoadingVisible && position == loadingIndex) {
            return VIEW_TYPE_LOADING;
        }

        // The footer check runs after the loading check, but the two indexes never collide because
        // the loader is placed one row earlier on phones.
        if (mIsPhone && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }

        return VIEW_TYPE_REVIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        // Real items plus one footer row on phones plus one loading row when it is visible.
        return super.getItemCount() + (mIsPhone ? 1 : 0) + (mLoadingVisible ? 1 : 0);
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_REVIEW_ITEM:
                return new ReviewViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_review_item, parent, false));
            case VIEW_TYPE_LOADING:
                return new LoadingViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_default_loading, parent, false));
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_review_footer, parent, false));
            default:
                // Reached only for a view type other than the three that getItemViewType returns.
                throw new IllegalStateException("Unsupported row type acquired for order history list");
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Only review rows need data. Loading and footer rows always sit after the last real item,
        // so get(position) is never called past the data.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_REVIEW_ITEM:
                ((ReviewViewHolder) holder).setReview(get(position));

                break;

            default:
                break;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setItems(List<ReviewResource> dataItems, boolean moreDataAvailable) {
        // Must be set before super.setItems, which may trigger a refresh that reads getItemCount
        // and getItemViewType with the new flag.
        this.mLoadingVisible = moreDataAvailable;

        super.setItems(dataItems);
    }

    public void setReviewActionsListener(ReviewActionsListener reviewActionListener) {
        this.mReviewActionsListener = reviewActionListener;
    }

    public rx.Observable<ReviewAuthor> onReviewAuthor() {
        // Backpressure keeps only the newest author if the subscriber falls behind.
        return mOnReviewAuthor.onBackpressureLatest().asObservable();
    }

    public void addReported(String reviewId) {
        // This does not redraw anything; the red flag appears when the row is next bound through
        // setReview.
        mReportedReviewIds.add(reviewId);
    }


    /**
     * Holds one review row; its fields are filled by the matching binding class when the holder is
     * created.
     */
    class ReviewViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.iv_product_image) LoadingImageView mProductImage;

        @BindView(R.id.tv_helpful_label) TextView mHelpfulLabel;
        @BindView(R.id.tv_review_title) TextView mReviewTitle;
        @BindView(R.id.tv_review_text) TextView mReviewText;
        @BindView(R.id.sr_rating) StarRating mRating;
        @BindView(R.id.tv_author) TextView mAuthor;
        @BindView(R.id.tv_pros) TextView mPros;
        @BindView(R.id.tv_cons) TextView mCons;
        @BindView(R.id.tv_best_used_for) TextView mBestUsedFor;
        @BindView(R.id.tv_would_recommend) TextView mWouldRecommend;
        @BindView(R.id.iv_vote_up) TextView mUpVote;
        @BindView(R.id.iv_vote_down) TextView mDownVote;
        @BindView(R.id.tv_expert_review) TextView mExpertReview;
        @BindView(R.id.ll_product_title_container) View mProductTitleContainer;
        @BindView(R.id.tv_review_for) TextView mProductTitle;

        @BindView(R.id.iv_report_flag)
        ImageView mReportFlag;

        private ReviewResource mReview;
        /**
         * Vote stream for the review currently bound. It is replaced on each setReview so that
         * votes from a recycled row do not reach the new review.
         */
        private Subscription mSubscription;

        ReviewViewHolder(View itemView) {
            super(itemView);

            // The thumbs switch to the blue images when the view is selected, so vote state is
            // shown simply by toggling setSelected.
            StateListDrawable upDrawable = new StateListDrawable();
            upDrawable.addState(new int[]{android.R.attr.state_selected},
                    ContextCompat.getDrawable(getContext(), R.drawable.thumb_up_blue));
            upDrawable.addState(new int[]{},
                    ContextCompat.getDrawable(getContext(), R.drawable.thumb_up));
            mUpVote.setCompoundDrawablesWithIntrinsicBounds(upDrawable, null, null, null);

            StateListDrawable downDrawable = new StateListDrawable();
            downDrawable.addState(new int[]{android.R.attr.state_selected},
                    ContextCompat.getDrawable(getContext(), R.drawable.thumb_down_blue));
            downDrawable.addState(new int[]{},
                    ContextCompat.getDrawable(getContext(), R.drawable.thumb_down));
            mDownVote.setCompoundDrawablesWithIntrinsicBounds(downDrawable, null, null, null);
        }

        /**
         * Fills every part of the row. Voting and the report flag are wired first, and
         * updateReviewFeedback runs near the end, so its counts and helpful text are what remain
         * on screen.
         */
        public void setReview(final ReviewResource r) {
            mReview = r;

            setupVotingButtons(r);
            setupReportButton(r);

            String peopleCount = IntegerFormatter.format(r.getHelpfulYes());
            String peopleTotalCount = IntegerFormatter.format(r.getHelpfulTotal());

            // The helpful line is hidden when nobody has voted, so a zero total is never shown as
            // text.
            mHelpfulLabel.setVisibility(r.getHelpfulTotal() == 0 ? View.GONE : View.VISIBLE);
            ReviewAuthor reviewAuthor = r.getAuthor();
            // The author line is shown if there is either an author or a positive timestamp, since
            // formatAuthorName can build text from the date alone.
            mAuthor.setVisibility(reviewAuthor == null && r.getAddedAt() <= 0L ? View.GONE : View.VISIBLE);
            mPros.setVisibility(r.getPros() == null || r.getPros().isEmpty() ? View.GONE : View.VISIBLE);
            mCons.setVisibility(r.getCons() == null || r.getCons().isEmpty() ? View.GONE : View.VISIBLE);
            mBestUsedFor.setVisibility(r.getBestUsedFor() == null || r.getBestUsedFor().isEmpty() ? View.GONE : View.VISIBLE);

            mHelpfulLabel.setText(getContext()
                    .getResources()
                    .getString(R.string.people_found_this_helpful, peopleCount, peopleTotalCount));

            mReviewTitle.setText(r.getTitle());
            mReviewText.setText(r.getText());
            mRating.setRating(r.getRating());

            // Each list is joined with spaces into its string resource, and the label part is then
            // colored separately below.
            SpannableString pros = new SpannableString(getContext()
                    .getString(R.string.review_pros, TextUtilities.join(" ", r.getPros())));

            SpannableString cons = new SpannableString(getContext()
                    .getString(R.string.review_cons, TextUtilities.join(" ", r.getCons())));

            SpannableString bestUsedFor = new SpannableString(getContext()
                    .getString(R.string.review_best_used_for, TextUtilities.join(" ", r.getBestUsedFor())));

            SpannableString wouldRecommend = new SpannableString(getContext()
                    .getString(R.string.review_would_recommend, getContext().getString(r.isRecommend() ? R.string.yes : R.string.no)));

            SpanUtil.colorize(pros, getContext().getString(R.string.pros), ContextCompat.getColor(getContext(), R.color.third_text_color));
            SpanUtil.colorize(cons, getContext().getString(R.string.cons), ContextCompat.getColor(getContext(), R.color.third_text_color));
            SpanUtil.colorize(bestUsedFor, getContext().getString(R.string.best_used_for), ContextCompat.getColor(getContext(), R.color.third_text_color));
            SpanUtil.colorize(wouldRecommend, getContext().getString(R.string.would_recommend), ContextCompat.getColor(getContext(), R.color.third_text_color));

            mPros.setText(pros);
            mCons.setText(cons);
            mBestUsedFor.setText(bestUsedFor);
            mWouldRecommend.setText(wouldRecommend);

            // Measuring with zero specs (unspecified) gives the stars' natural width even before
            // the row has been laid out.
            mRating.measure(0, 0);

            // indent the author line so it starts after the rating stars
            final int textIndent = mRating.getMeasuredWidth() + PixelUtil.dpToPx(getContext(), 2);

            SpannableString author = new SpannableString(formatAuthorName(r));
            // The first line is indented by textIndent so it does not overlap the stars, for
            // example 80 px of stars plus 2 dp.
            author.setSpan(new TextLeadingMarginSpan(1, textIndent), 0, author.length(), 0);

            if (reviewAuthor != null) {
                List<ReviewLink> reviewLinks = reviewAuthor.getLinks();
                // Only authors with at least one link get a clickable name and a link movement
                // method; otherwise the line is plain text.
                if (reviewLinks != null && !reviewLinks.isEmpty()) {
                    SpanUtil.setClickableSpan(author, reviewAuthor.getName(), mContext, () -> mOnReviewAuthor.onNext(reviewAuthor));
                    mAuthor.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            mAuthor.setText(author);

            mExpertReview.setVisibility(r.isExpertReview() ? View.VISIBLE : View.GONE);

            updateReviewFeedback(r);
            setReviewProduct(r);
        }

        /**
         * Decides whether the product image and title are shown, and makes both navigate to the
         * product's URL.
         */
        private void setReviewProduct(ReviewResource review) {
            ProductInfo product = review.getProduct();

            if (product == null) {
                mProductImage.setVisibility(View.GONE);
                mProductTitleContainer.setVisibility(View.GONE);
                return;
            }

            // On a phone listing reviews for a single product, the product is implied by the
            // screen, so both views are hidden.
            if (mIsPhone && mIsSingleProductReviews) {
                mProductImage.setVisibility(View.GONE);
                mProductTitleContainer.setVisibility(View.GONE);
                return;
            }

            // The phone-and-single case has already returned. What is left: on a phone across
            // several products, both are shown. On a larger screen for one product, both are
            // hidden. On a larger screen across several products, both are shown.
            mProductImage.setVisibility((mIsPhone || !mIsSingleProductReviews) ? View.VISIBLE : View.GONE);
            mProductTitleContainer.setVisibility(!mIsSingleProductReviews ? View.VISIBLE : View.GONE);

            // The image is loaded even when the line above has hidden it.
            mPicturesManager.loadSquareImage(mProductImage, product.getPrimaryImage(), R.drawable.placeholder, true, false);

            mProductImage.setOnClickListener(v -> {
                // The listener is read when the tap happens, so a listener set after binding still
                // receives it.
                if (null != mReviewActionsListener) {
                    mReviewActionsListener.navigateToProduct(product.getUrl());
                }
            });

            String productTitle = product.getFullName();
            SpannableString productName = new SpannableString(productTitle);
            SpanUtil.setClickableSpan(productName, productTitle, mContext, () -> {
                if (null != mReviewActionsListener) {
                    mReviewActionsListener.navigateToProduct(product.getUrl());
                }
            });

            mProductTitle.setText(productName);
            mProductTitle.setMovementMethod(new ForgivingMovementMethod());
        }

        /**
         * Tears down the previous vote stream, then builds a new one for review r. Nothing is
         * subscribed when there is no actions listener.
         */
        private void setupVotingButtons(final ReviewResource r) {
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
                mSubscription = null;
            }

            if (mReviewActionsListener == null) {
                return;
            }

            // Vote state uses 1 for up, -1 for down and 0 for none. The seed reflects the stored
            // vote, if any.
            final int initialValue = r.getFeedbackReport() == null ? 0 : (r.getFeedbackReport().isHelpful() ? 1 : -1);

            // votes are applied locally at once and sent after a second without further changes
            mSubscription = Observable.<Integer>create(subscriber -> {
                // The click listeners are installed when the stream is subscribed, which happens
                // at the end of this method. Tapping an already selected thumb emits 0, which
                // clears the vote.
                mUpVote.setOnClickListener(v -> {
                    subscriber.onNext(mUpVote.isSelected() ? 0 : 1);
                    //for visual effect
                    v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
                });

                mDownVote.setOnClickListener(v -> {
                    subscriber.onNext(mDownVote.isSelected() ? 0 : -1);
                    //for visual effect
                    v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
                });
            })
                    .doOnNext(vote -> {
                        // Applied to every tap before the debounce, so the selection and counts
                        // change immediately even though the report is delayed.
                        mUpVote.setSelected(vote == 1);
                        mDownVote.setSelected(vote == -1);

                        localVote(r, vote);
                    })
                    .debounce(1, TimeUnit.SECONDS)
                    .startWith(initialValue)
                    .distinctUntilChanged()
                    .skip(1)
                    .onBackpressureDrop()
                    .subscribe(vote -> mReviewActionsListener.vote(r, vote), e -> {
                    });
        }

        /**
         * The red flag marks reviews whose id was passed to addReported.
         */
        private void setupReportButton(ReviewResource r) {

            if (mReportedReviewIds.contains(r.getReviewId())) {
                mReportFlag.setImageResource(R.drawable.flag_red);
            } else {
                mReportFlag.setImageResource(R.drawable.flag);
            }
        }

        /**
         * Adjusts the review's counters from its old feedback report to the new vote and then
         * stores the new report. If the old vote was yes with yes 3, no 1 and total 4, a down vote
         * gives yes 2, no 2 and total 4, since the total only changes when a vote is added or
         * removed.
         */
        private void localVote(ReviewResource review, int newValue) {
            final boolean hasVoted = review.getFeedbackReport() != null;
            final boolean votedYes = hasVoted && review.getFeedbackReport().isHelpful();
            final boolean votedNo = hasVoted && !review.getFeedbackReport().isHelpful();

            if (newValue == 0) {
                review.setHelpfulYes(review.getHelpfulYes() + (votedYes ? -1 : 0));
                review.setHelpfulNo(review.getHelpfulNo() + (votedNo ? -1 : 0));
                review.setHelpfulTotal(review.getHelpfulTotal() + (hasVoted ? -1 : 0));
                review.setFeedbackReport(null);
            } else if (newValue < 0) {
                review.setHelpfulYes(review.getHelpfulYes() + (votedYes ? -1 : 0));
                review.setHelpfulNo(review.getHelpfulNo() + 1);
                review.setHelpfulTotal(review.getHelpfulTotal() + (hasVoted ? 0 : 1));
                review.setFeedbackReport(new MyFeedbackReport(false));
            } else {
                review.setHelpfulYes(review.getHelpfulYes() + 1);
                review.setHelpfulNo(review.getHelpfulNo() + (votedNo ? -1 : 0));
                review.setHelpfulTotal(review.getHelpfulTotal() + (hasVoted ? 0 : 1));
                review.setFeedbackReport(new MyFeedbackReport(true));
            }

            updateReviewFeedback(review);
        }

        @OnClick(R.id.iv_report_flag)
        void reportAbusePressed(View v) {
            // An already reported review ignores further taps, with no animation and no callback.
            if (!mReportedReviewIds.contains(mReview.getReviewId())) {
                v.startAnimation(AnimationUtils.loadAnimation(
                        mContext, R.anim.q_n_a_bounce_animation));

                if (mReviewActionsListener != null) {
                    // Passes the item at the holder's current layout position to the listener.
                    mReviewActionsListener.report(get(getLayoutPosition()));
                }
            }
        }

        /**
         * Shows raw counts with String.valueOf, which replaces the formatted helpful text that
         * setReview set earlier in the same bind.
         */
        private void updateReviewFeedback(ReviewResource review) {
            final MyFeedbackReport feedbackReport = review.getFeedbackReport();
            final String peopleCount = String.valueOf(review.getHelpfulYes());
            final String peopleTotalCount = String.valueOf(review.getHelpfulTotal());

            // Selection follows the stored report: helpful selects up, not helpful selects down,
            // and no report leaves both unselected.
            mUpVote.setSelected(feedbackReport != null && feedbackReport.isHelpful());
            mDownVote.setSelected(feedbackReport != null && !feedbackReport.isHelpful());

            mUpVote.setText(peopleCount);
            mDownVote.setText(String.valueOf(review.getHelpfulNo()));

            mHelpfulLabel.setText(getContext()
                    .getResources()
                    .getString(R.string.people_found_this_helpful, peopleCount, peopleTotalCount));
        }
    }

    class LoadingViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.progress) ProgressBar mProgressBar;

        LoadingViewHolder(View itemView) {
            super(itemView);

            // Only larger screens paint the loader row with the background color.
            if (!mIsPhone) {
                itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
            }

            // Tints the indeterminate spinner gray by multiplying its colors.
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
    }

    class FooterViewHolder extends BaseAdapter.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);

            ((OpProgressActivity) getContext()).initFooterView(itemView);
        }
    }

    /**
     * Builds "by <name>, <date>, from <country>, <state>", leaving out the name part and the
     * country part when they are empty. The state is shown only when a country is present.
     */
    private String formatAuthorName(ReviewResource review) {
        StringBuilder sb = new StringBuilder();
        // getAddedAt is multiplied by 1000, so it is in seconds since the epoch; a missing value
        // of 0 still formats as a date.
        String reviewDate = mDateFormat.format(new Date(review.getAddedAt() * 1000L));

        String name = null;
        String country = null;
        String state = null;

        ReviewAuthor author = review.getAuthor();
        if (null != author) {
            name = author.getName();
            country = author.getCountry();
            state = author.getState();
        }

        if (!TextUtils.isEmpty(name)) {
            sb.append("by ").append(name).append(", ");
        }

        if (!reviewDate.isEmpty()) {
            sb.append(reviewDate);
        }

        if (!TextUtils.isEmpty(country)) {
            sb.append(", from ").append(country);

            if (!TextUtils.isEmpty(state)) {
                sb.append(", ").append(state);
            }
        }

        return sb.toString();
    }
}
