/*
 * Feeds a RecyclerView with one row per answer plus one trailing summary row, so there is always
 * one more row than there are answers. Answer rows show the author and the vote counts. A vote is
 * counted locally before it reaches the OnActionsListener. The popup menu marks the report entry
 * red for uuids the caller has added. The summary row reads the review, question and answer counts
 * when it is bound and pushes its clicks into three subjects exposed as observables.
 */
package com.telvovel.mobileapp.qna.answers.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.qna.QnaHelper;
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.Author;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The answers of one question, each with its author, specialist label, helpful votes and a menu to
 * report or share it, followed by a last row pointing to the reviews, the other questions and
 * contact us.
 */
public class AnswersListAdapter extends BaseAdapter<Answer, BaseAdapter.ViewHolder> {

    /**
     * There are two view types: every position except the last is an answer row, and the last is
     * the summary row.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LAST_ITEM = 2;

    private final Context mContext;
    private final NavigationController mNavigationController;
    /**
     * These streams carry clicks from the summary row, and each click emits true; as
     * PublishSubjects, they reach only the subscribers present at that moment.
     */
    private final PublishSubject<Boolean> mOnReviews = PublishSubject.create();
    private final PublishSubject<Boolean> mOnContactUs = PublishSubject.create();
    private final PublishSubject<Boolean> mOnQna = PublishSubject.create();
    /**
     * Uuids the caller has marked as reported; only addAnswerToReportedList adds to it, and a
     * repeated uuid does no harm to contains().
     */
    private final List<String> mReportedAnswers = new ArrayList<>();

    private OnActionsListener mOnActionsListener;
    /**
     * The counts shown by the summary row default to zero, and a zero review count hides the
     * reviews message.
     */
    private int mReviewsCount;
    private int mQuestionsCount;
    private int mAnswersCount;

    public AnswersListAdapter(Context context, List<Answer> data, NavigationController navigationController) {
        super(data);
        mContext = context;
        mNavigationController = navigationController;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the summary: with 3 answers there are 4 rows and position 3 is the
        // summary, and with no answers the summary is the only row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? VIEW_TYPE_LAST_ITEM : VIEW_TYPE_ITEM;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_LAST_ITEM) {
            return new LastItemViewHolder(inflater.inflate(R.layout.row_answer_last_item, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.row_answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Rows are dispatched by holder class rather than by view type, and an answer row is
        // filled only when get(position) returns an answer.
        if (holder instanceof ItemViewHolder) {
            Answer answer = get(position);
            if (answer != null) {
                ((ItemViewHolder) holder).setAnswer(answer);
            }
        } else if (holder instanceof LastItemViewHolder) {
            ((LastItemViewHolder) holder).bind();
        }
    }

    /**
     * These setters only store the value and notify nothing, so the summary shows a new count the
     * next time it is bound.
     */
    public void setReviewsCount(int reviewsCount) {
        mReviewsCount = reviewsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        mQuestionsCount = questionsCount;
    }

    public void setAnswersCount(int answersCount) {
        mAnswersCount = answersCount;
    }

    public void setOnActionsListener(OnActionsListener onActionsListener) {
        mOnActionsListener = onActionsListener;
    }

    /** A reported answer shows the red flag in its menu. */
    public void addAnswerToReportedList(String uuid) {
        // The adapter never adds uuids itself, so the caller must add the uuid before the red flag
        // and the report guard apply; the menu is rebuilt on each open, so the next open reflects
        // the change.
        mReportedAnswers.add(uuid);
    }

    public Observable<Boolean> onReviews() {
        return mOnReviews.asObservable();
    }

    public Observable<Boolean> onContactUs() {
        return mOnContactUs.asObservable();
    }

    public Observable<Boolean> onQna() {
        return mOnQna.asObservable();
    }

    public interface OnActionsListener {
        void onVote(Answer answer, int vote);

        void onShare(Answer answer);

        void onReport(Answer answer);
    }

    /**
     * The class is inner, not static, so it can use the adapter's context, listener, reported list
     * and get().
     */
    class ItemViewHolder extends ViewHolder {

        @BindView(R.id.tv_specialist_answer) TextView mSpecialistAnswer;
        @BindView(R.id.tv_answer) TextView mAnswer;
        @BindView(R.id.tv_a_author_info) TextView mAuthorInfo;
        @BindView(R.id.tv_like) TextView mLike;
        @BindView(R.id.tv_dislike) TextView mDislike;

        private MenuPopupHelper mMenu;

        ItemViewHolder(View itemView) {
            super(itemView);

            // The selected state must be added before the empty state set, because a
            // StateListDrawable uses the first matching entry and an empty set matches every
            // state; updateFeedback toggles selection to switch between the icons.
            StateListDrawable likeDrawable = new StateListDrawable();
            likeDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(mContext, R.drawable.thumb_up_blue));
            likeDrawable.addState(new int[]{}, ContextCompat.getDrawable(mContext, R.drawable.thumb_up));
            mLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);

            StateListDrawable dislikeDrawable = new StateListDrawable();
            dislikeDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(mContext, R.drawable.thumb_down_blue));
            dislikeDrawable.addState(new int[]{}, ContextCompat.getDrawable(mContext, R.drawable.thumb_down));
            mDislike.setCompoundDrawablesWithIntrinsicBounds(dislikeDrawable, null, null, null);
        }

        void setAnswer(Answer answer) {
            QnaHelper.INSTANCE.fillSpecialistAnswer(mSpecialistAnswer, answer);

            Author author = answer.getAuthor();
            // Label rule: a member who is an expert or a manufacturer gets the gear expert label,
            // any other member gets the member label, and everyone else stays guest, including a
            // non-member flagged as expert.
            String member = mContext.getString(R.string.guest);
            if (author.isMember() && (author.isExpert() || author.isManufacturer())) {
                member = mContext.getString(R.string.gear_expert);
            } else if (author.isMember()) {
                member = mContext.getString(R.string.member);
            }
            // The location is the country alone when the state is empty, and "state, country"
            // otherwise.
            String country = TextUtils.isEmpty(author.getState()) ? author.getCountry()
                    : author.getState() + ", " + author.getCountry();
            mAuthorInfo.setText(mContext.getString(R.string.answer_author_info, author.getName(), member,
                    country, OpDateUtils.formatQnADate(answer.getAddedAt())));

            mAnswer.setText(DeprecationManager.fromHtml(answer.getText()));
            mAnswer.setMovementMethod(new UrlMovementMethod(mNavigationController));

            updateFeedback(answer);
            // Tapping a selected button sends 0 to take the vote back; otherwise like sends 1 and
            // dislike sends -1. The lambdas capture this answer, so the listeners are replaced on
            // every bind.
            mLike.setOnClickListener(v -> vote(v, answer, mLike.isSelected() ? 0 : 1));
            mDislike.setOnClickListener(v -> vote(v, answer, mDislike.isSelected() ? 0 : -1));
        }

        @OnClick(R.id.iv_menu)
        void onMoreActions(View anchor) {
            // A tap while the popup is already open is ignored, so menus never stack.
            if (mMenu != null && mMenu.isShowing()) {
                return;
            }
            // The answer is looked up from the adapter position at tap time, not from the one
            // bound earlier.
            Answer answer = get(getAdapterPosition());
            if (answer == null) {
                return;
            }

            MenuBuilder menuBuilder = new MenuBuilder(mContext);
            new MenuInflater(mContext).inflate(R.menu.menu_answer_actions, menuBuilder);
            mMenu = new MenuPopupHelper(mContext, menuBuilder, anchor);
            mMenu.setForceShowIcon(true);

            // The menu is built fresh on every open, so the red flag reflects the reported list as
            // it is right now.
            if (mReportedAnswers.contains(answer.getUuid())) {
                menuBuilder.findItem(R.id.mi_report_answer).setIcon(R.drawable.flag_red);
            }

            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    if (item.getItemId() == R.id.mi_report_answer) {
                        // Reporting an answer that is already reported does nothing, but the item
                        // still returns true, so the menu treats it as handled.
                        if (!mReportedAnswers.contains(answer.getUuid())) {
                            mOnActionsListener.onReport(answer);
                        }
                        return true;
                    } else if (item.getItemId() == R.id.mi_share_answer) {
                        mOnActionsListener.onShare(answer);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) {
                }
            });
            mMenu.show();
        }

        @Override
        public void onClick(View v) {
        }

        /** Counts the vote here at once and hands it on; value 0 takes the vote back. */
        private void vote(View button, Answer answer, int value) {
            button.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
            Integer vote = answer.getVote();
            boolean liked = vote != null && vote == 1;
            boolean disliked = vote != null && vote == -1;
            // The old vote's share is removed and the new one added. For example, with 5 likes, 2
            // dislikes and a current vote of 1, tapping dislike (value -1) gives likes 5-1+0=4 and
            // dislikes 2-0+1=3, and the vote becomes -1. From the same start, tapping the selected
            // like (value 0) gives 4 likes, 2 dislikes and a null vote.
            answer.setLikesCount(answer.getLikesCount() - (liked ? 1 : 0) + (value == 1 ? 1 : 0));
            answer.setDislikesCount(answer.getDislikesCount() - (disliked ? 1 : 0) + (value == -1 ? 1 : 0));
            answer.setVote(value == 0 ? null : value);
            // The row is redrawn before the listener hears of the vote, so the new counts show
            // whatever the listener then does.
            updateFeedback(answer);
            if (mOnActionsListener != null) {
                mOnActionsListener.onVote(answer, value);
            }
        }

        private void updateFeedback(Answer answer) {
            Integer vote = answer.getVote();
            mLike.setSelected(vote != null && vote == 1);
            mDislike.setSelected(vote != null && vote == -1);
            mLike.setText(String.valueOf(answer.getLikesCount()));
            mDislike.setText(String.valueOf(answer.getDislikesCount()));
        }
    }

    class LastItemViewHolder extends ViewHolder {

        @BindView(R.id.tv_message) TextView mMessage;
        @BindView(R.id.tv_questions_answers) TextView mQuestionsAnswers;

        LastItemViewHolder(View itemView) {
            super(itemView);
        }

        void bind() {
            // The reviews message appears only for a positive count, and the part of the sentence
            // naming the count is coloured like a link.
            if (mReviewsCount > 0) {
                String reviews = mContext.getString(R.string.n_reviews, mReviewsCount);
                SpannableString message = new SpannableString(mContext.getString(R.string.you_can_also_check_reviews, reviews));
                SpanUtil.colorize(message, reviews, ContextCompat.getColor(mContext, R.color.hyper_link));
                mMessage.setText(message);
                mMessage.setVisibility(View.VISIBLE);
            } else {
                mMessage.setVisibility(View.GONE);
            }
            mQuestionsAnswers.setText(mContext.getString(R.string.num_questions_num_answers, mQuestionsCount, mAnswersCount));
        }

        @OnClick(R.id.tv_message)
        void onReviewsClicked() {
            mOnReviews.onNext(true);
        }

        @OnClick(R.id.tv_questions_answers)
        void onQnaClicked() {
            mOnQna.onNext(true);
        }

        @OnClick(R.id.tv_contact_us)
        void onContactUsClicked() {
            mOnContactUs.onNext(true);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
