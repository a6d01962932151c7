/*
 * Binds a product's labelled reviews and a closing footer into one RecyclerView. The constructor
 * flattens the label-to-review map into two parallel lists and seeds each review's vote from its
 * feedback report. The view holders read those lists along with the vote and reported sets, and
 * write back into them when the user votes or addToReportedList is called. Every user action goes
 * to the optional listener, and votes and reports first pass through asCustomer, so a guest is
 * sent to log in before the action runs.
 */
package com.telvovel.mobileapp.catalog.product.review.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The reviews tab of the product page: one row per labelled review (most helpful positive and
 * critical, or the most recent), then a footer with the average rating, "View all" and "Write a
 * review". Votes, reports and navigation go to the ReviewActionsListener; guests are asked to log
 * in before voting or reporting.
 */
public class ProductPageReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions below the review count are reviews; the one position after them is the footer.
     */
    private static final int VIEW_TYPE_REVIEW = 1;
    private static final int VIEW_TYPE_FOOTER = 2;

    /** Vote values handed to the listener: removal, helpful, not helpful. */
    public static final int VOTE_NONE = 0;
    public static final int VOTE_UP = 1;
    public static final int VOTE_DOWN = -1;

    private final OpProgressActivity mActivity;
    /**
     * Parallel lists: index i of mLabels is the label for review i. Both follow the map's
     * iteration order, which a HashMap does not tie to insertion order.
     */
    private final List<String> mLabels = new ArrayList<>();
    private final List<ReviewResource> mReviews = new ArrayList<>();
    private final AuthorizationManager mAuthorizationManager;
    /**
     * The review total shown in the footer. It comes from the caller and can exceed the number of
     * rows.
     */
    private final int mTotalCount;
    private final double mAverageRating;
    /**
     * Maps a review id to the user's current vote, VOTE_UP or VOTE_DOWN. A missing entry means no
     * vote, and VOTE_NONE is never stored.
     */
    private final Map<String, Integer> mVotes = new HashMap<>();
    /**
     * Ids reported during this adapter's lifetime. Only addToReportedList fills it, so the
     * constructor's feedback reports never mark a review as reported.
     */
    private final Set<String> mReported = new HashSet<>();
    private ReviewActionsListener mListener;

    public ProductPageReviewsAdapter(OpProgressActivity activity, HashMap<String, ReviewResource> reviewMap,
                                     AuthorizationManager authorizationManager, int totalCount,
                                     double averageRating) {
        mActivity = activity;
        mAuthorizationManager = authorizationManager;
        mTotalCount = totalCount;
        mAverageRating = averageRating;
        for (Map.Entry<String, ReviewResource> entry : reviewMap.entrySet()) {
            mLabels.add(entry.getKey());
            mReviews.add(entry.getValue());
            ReviewResource review = entry.getValue();
            // A review with a feedback report starts with the matching vote selected: helpful
            // gives VOTE_UP, anything else gives VOTE_DOWN.
            if (review.getFeedbackReport() != null) {
                mVotes.put(review.getReviewId(), review.getFeedbackReport().isHelpful() ? VOTE_UP : VOTE_DOWN);
            }
        }
    }

    /**
     * Until a listener is set, taps on the author, report, view all and write review do nothing,
     * though votes still change locally.
     */
    public void setReviewActionsListener(ReviewActionsListener listener) {
        mListener = listener;
    }

    /** Marks the review as reported by this user, so its report flag is no longer offered. */
    public void addToReportedList(String reviewId) {
        // The set ignores a repeated id. The whole list is rebound because no id-to-position map
        // is kept here.
        mReported.add(reviewId);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mReviews.size() ? VIEW_TYPE_REVIEW : VIEW_TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // One more than the number of reviews, for the footer, so an empty map still shows the
        // footer alone.
        return mReviews.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_REVIEW) {
            return new ReviewViewHolder(inflater.inflate(R.layout.row_product_page_review, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.row_product_page_reviews_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReviewViewHolder) {
            ((ReviewViewHolder) holder).bind(mLabels.get(position), mReviews.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind();
        }
    }

    /** Runs the action for a customer; a guest logs in first and the action runs afterwards. */
    private void asCustomer(Runnable action) {
        if (mAuthorizationManager.isCustomer()) {
            action.run();
        } else {
            // The action is handed to login as its callback rather than run here.
            mAuthorizationManager.login(mActivity, action::run);
        }
    }

    class ReviewViewHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final StarRating rating;
        final TextView title;
        final TextView text;
        final TextView author;
        final TextView helpful;
        final TextView voteUp;
        final TextView voteDown;
        final TextView report;

        ReviewViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_review_label);
            rating = itemView.findViewById(R.id.sr_review_rating);
            title = itemView.findViewById(R.id.tv_review_title);
            text = itemView.findViewById(R.id.tv_review_text);
            author = itemView.findViewById(R.id.tv_review_author);
            helpful = itemView.findViewById(R.id.tv_review_helpful);
            voteUp = itemView.findViewById(R.id.tv_review_vote_up);
            voteDown = itemView.findViewById(R.id.tv_review_vote_down);
            report = itemView.findViewById(R.id.tv_review_report);
        }

        /**
         * Every bind resets visibility, selection, text and click listeners, since a recycled
         * holder still carries the previous review's state.
         */
        void bind(String reviewLabel, ReviewResource review) {
            label.setText(reviewLabel);
            rating.setRating(review.getRating());
            title.setText(review.getTitle());
            text.setText(review.getText());

            ReviewAuthor reviewAuthor = review.getAuthor();
            // The author line is hidden when there is no author or the name is empty; only a shown
            // name is clickable.
            if (reviewAuthor != null && !TextUtils.isEmpty(reviewAuthor.getName())) {
                author.setVisibility(View.VISIBLE);
                author.setText(mActivity.getString(R.string.by_n, reviewAuthor.getName()));
                author.setOnClickListener(v -> {
                    if (mListener != null) mListener.navigateToAuthor(reviewAuthor);
                });
            } else {
                author.setVisibility(View.GONE);
            }

            // The string gets the yes count first and the total second, e.g. 3 and 5.
            helpful.setText(mActivity.getString(R.string.n_of_n_found_this_helpful,
                    review.getHelpfulYes(), review.getHelpfulTotal()));

            // The vote is read once per bind. The click lambdas recompute it inside vote, so a tap
            // always toggles against the latest state.
            Integer vote = mVotes.get(review.getReviewId());
            voteUp.setSelected(vote != null && vote == VOTE_UP);
            voteDown.setSelected(vote != null && vote == VOTE_DOWN);
            voteUp.setOnClickListener(v -> asCustomer(() -> vote(review, VOTE_UP)));
            voteDown.setOnClickListener(v -> asCustomer(() -> vote(review, VOTE_DOWN)));

            boolean reported = mReported.contains(review.getReviewId());
            report.setText(reported ? R.string.reported : R.string.report);
            // Once a review is reported, the flag shows the reported text and is disabled, so this
            // row can't send a second report.
            report.setEnabled(!reported);
            report.setOnClickListener(v -> asCustomer(() -> {
                if (mListener != null) mListener.report(review);
            }));
        }

        /** A second tap on the chosen vote takes it back. */
        private void vote(ReviewResource review, int vote) {
            Integer current = mVotes.get(review.getReviewId());
            // Tapping up on a review already voted up yields VOTE_NONE, so the entry is removed
            // and the listener gets 0. Tapping up on a review voted down replaces the vote with
            // VOTE_UP, and the listener gets 1.
            int newVote = current != null && current == vote ? VOTE_NONE : vote;
            if (newVote == VOTE_NONE) {
                mVotes.remove(review.getReviewId());
            } else {
                mVotes.put(review.getReviewId(), newVote);
            }
            // The local map changes before the listener hears of it, so the row shows the new vote
            // whatever the listener does.
            if (mListener != null) mListener.vote(review, newVote);
            // Rebinding this row refreshes the selected state of both arrows.
            notifyItemChanged(getAdapterPosition());
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        final StarRating rating;
        final TextView viewAll;
        final TextView writeReview;

        FooterViewHolder(View itemView) {
            super(itemView);
            rating = itemView.findViewById(R.id.sr_reviews_average);
            viewAll = itemView.findViewById(R.id.tv_reviews_view_all);
            writeReview = itemView.findViewById(R.id.tv_reviews_write);
        }

        void bind() {
            rating.setRating(mAverageRating);
            rating.setCount(mTotalCount);
            // mTotalCount both picks the plural form and fills in the number shown.
            viewAll.setText(mActivity.getResources().getQuantityString(R.plurals.view_all_n_reviews, mTotalCount, mTotalCount));
            viewAll.setOnClickListener(v -> {
                if (mListener != null) mListener.viewAll();
            });
            writeReview.setOnClickListener(v -> {
                if (mListener != null) mListener.navigateToWriteReview();
            });
        }
    }

    /**
     * Callbacks for the row actions. vote receives VOTE_UP, VOTE_DOWN or VOTE_NONE, already
     * applied to the adapter's own state.
     */
    public interface ReviewActionsListener {
        void vote(ReviewResource review, int vote);

        void report(ReviewResource review);

        void viewAll();

        void navigateToWriteReview();

        void navigateToAuthor(ReviewAuthor author);
    }
}
