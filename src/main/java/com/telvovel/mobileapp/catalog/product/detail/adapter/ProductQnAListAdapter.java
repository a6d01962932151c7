/*
 * Shows a product's questions as a list that always ends in one footer row, and turns user actions
 * into events. A question row shows its text and then either the best answer with like and dislike
 * counts or a not-answered prompt. The footer offers view-all and ask-question. View-all, ask,
 * view-more-answers and write-answer clicks are pushed into PublishSubjects that callers subscribe
 * to through the on... methods. Share, report and vote go to an OnActionsListener, which is called
 * without a null check, so it has to be set first. Question uuids that the caller adds as reported
 * block row clicks and write-answer, and turn the report icon red.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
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
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class ProductQnAListAdapter extends BaseAdapter<Question, BaseAdapter.ViewHolder> {

    private static final int VIEW_TYPE_QUESTION = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    private final Context mContext;
    private final NavigationController mNavigationController;
    /**
     * The Boolean subjects only ever emit true; the value means no more than "clicked".
     */
    private final PublishSubject<Boolean> mOnViewAllQuestions = PublishSubject.create();
    private final PublishSubject<Question> mOnViewAnswers = PublishSubject.create();
    private final PublishSubject<Question> mOnWriteAnswer = PublishSubject.create();
    private final PublishSubject<Boolean> mOnAskQuestion = PublishSubject.create();
    /**
     * Used only by the footer: when it is zero or less, the view-all link and divider are hidden.
     */
    private final int questionsCount;
    private OnActionsListener mOnActionsListener;
    /**
     * Only ever appended to; lookups use contains, so a duplicate entry does no harm.
     */
    private List<String> mReportedQuestionsList;


    public ProductQnAListAdapter(final Context context,
            final List<Question> data,
            final NavigationController navigationController,
            final int questionsCount) {
        super(data);
        this.mContext = context;
        mNavigationController = navigationController;
        this.questionsCount = questionsCount;
        mReportedQuestionsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer. With 3 questions the count is 4: positions 0 to 2 are
        // questions and 3 is the footer. An empty list still gives 1, which shows only the footer.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(final int position) {
        // The footer always occupies the last position
        if (position == getItemCount() - 1)
            return VIEW_TYPE_FOOTER;

        return VIEW_TYPE_QUESTION;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
            switch (viewType) {
                case VIEW_TYPE_QUESTION:
                    return new QuestionViewHolder(
                            inflater.inflate(R.layout.row_product_qna_item, parent, false));
                case VIEW_TYPE_FOOTER:
                    return new FooterViewHolder(
                            inflater.inflate(R.layout.row_product_qna_footer, parent, false));
            }
        // Reached only for a view type other than the two that getItemViewType returns.
        throw new IllegalArgumentException("Unknown View Type");
    }

    @Override
    public void onBindViewHolder(final BaseAdapter.ViewHolder holder, final int position) {
            // The footer's content is fixed when it is created, so nothing is bound for it.
            // Because the footer is last, a question's position is also its data index.
            if (holder instanceof QuestionViewHolder)
                ((QuestionViewHolder) holder).setQuestion(get(position));
    }

    public Observable<Boolean> onViewAllQuestions() {
        // PublishSubject does not replay, so subscribers see only clicks made after they
        // subscribe. onBackpressureLatest keeps the newest event when a subscriber lags, and
        // asObservable stops callers from pushing events into the subject.
        return mOnViewAllQuestions.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onAskQuestion() {
        return mOnAskQuestion.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onViewAnswers() {
        return mOnViewAnswers.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onWriteAnswer() {
        return mOnWriteAnswer.onBackpressureLatest().asObservable();
    }

    public void setOnActionsListener(final OnActionsListener actionsListener) {
        mOnActionsListener = actionsListener;
    }

    class QuestionViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_question)
        TextView mQuestion;
        @BindView(R.id.tv_specialist_answer)
        TextView mSpecialistAnswer;
        @BindView(R.id.tv_a_author_info)
        TextView mAnswerAuthorInfo;
        @BindView(R.id.tv_answer)
        TextView mAnswer;
        @BindView(R.id.tv_view_more_answers)
        TextView mViewMoreAnswers;
        @BindView(R.id.tv_question_not_answered)
        TextView mQuestionNotAnswered;
        @BindView(R.id.tv_dislike)
        TextView mDislike;
        @BindView(R.id.tv_like)
        TextView mLike;
        @BindView(R.id.tv_a)
        TextView mTvA;
        /**
         * Holds the vote-click pipeline for the answer currently bound to this holder.
         */
        private Subscription mSubscription;

        QuestionViewHolder(final View itemView) {
            super(itemView);
            // StateListDrawable uses the first state that matches. The selected entry is added
            // before the empty default, because the default matches every state and would
            // otherwise always win.
            final StateListDrawable upDrawable = new StateListDrawable();
            upDrawable.addState(new int[] {android.R.attr.state_selected},
                    ContextCompat.getDrawable(mContext, R.drawable.thumb_up_blue));
            upDrawable.addState(new int[] {},
                    ContextCompat.getDrawable(mContext, R.drawable.thumb_up));
            // Built once per holder. The voting code's setSelected calls switch between the blue
            // and plain thumbs.
            mLike.setCompoundDrawablesWithIntrinsicBounds(upDrawable, null, null, null);
            final StateListDrawable downDrawable = new StateListDrawable();
            downDrawable.addState(new int[] {android.R.attr.state_selected},
                    ContextCompat.getDrawable(mContext, R.drawable.thumb_down_blue));
            downDrawable.addState(new int[] {},
                    ContextCompat.getDrawable(mContext, R.drawable.thumb_down));
            mDislike.setCompoundDrawablesWithIntrinsicBounds(downDrawable, null, null, null);
        }

        @Override
        public void onClick(final View v) {
            // Rows whose question uuid has been reported skip the base click handling.
            if(!mReportedQuestionsList.contains(ProductQnAListAdapter.this.get(
                    getAdapterPosition()).getUuid())) {
                super.onClick(v);
            }
        }

        @OnClick(R.id.tv_view_more_answers)
        void onViewMoreAnswers() {
            // Emits the question at the holder's current adapter position, read at click time.
            mOnViewAnswers.onNext(get(getAdapterPosition()));
        }

        @OnClick(R.id.tv_question_not_answered)
        void onSubmitYourAnswer() {
            // The same reported-question guard as the row click, so reported questions cannot be
            // answered from here.
            if(!mReportedQuestionsList.contains(ProductQnAListAdapter.this.get(
                    getAdapterPosition()).getUuid())) {
                mOnWriteAnswer.onNext(get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.iv_more_actions)
        void onMoreActions(final View clickedView) {
            // The menu is rebuilt on every click, so the flag icon always reflects the reported
            // list as it is now.
            final MenuBuilder menuBuilder = new MenuBuilder(mContext);
            final MenuInflater inflater = new MenuInflater(mContext);
            inflater.inflate(R.menu.menu_question_actions, menuBuilder);
            final MenuPopupHelper optionsMenuHelper = new MenuPopupHelper(mContext, menuBuilder, clickedView);
            optionsMenuHelper.setForceShowIcon(true);
            if(mReportedQuestionsList.contains(ProductQnAListAdapter.this.get(
                    getAdapterPosition()).getUuid())) {
                // Only the icon changes; the report item can still be chosen.
                menuBuilder.findItem(R.id.mi_report_question).setIcon(R.drawable.flag_red);
            }
            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.mi_share_question:
                            // The position is read when the item is selected, not when the menu
                            // was opened.
                            mOnActionsListener.onShare(get(getAdapterPosition()));
                            return true;
                        case R.id.mi_report_question:
                            mOnActionsListener.onReport(get(getAdapterPosition()));
                            return true;
                    }

                    // Returning false for any other item leaves it to the menu's default handling.
                    return false;
                }

                @Override
                public void onMenuModeChange(final MenuBuilder menu) {
                }
            });

            optionsMenuHelper.show();
        }

        void setQuestion(final Question question) {
            showQuestion(question);

            // Holders are recycled, so each bind sets both branches explicitly, to clear what the
            // previous question showed.
            if (question.getBestAnswer() != null) {
                hideEmptyAnswer();
                showAnswer(question);
            } else {
                hideAnswer();
                showEmptyAnswer();
            }
        }

        private void showQuestion(final Question question) {
            mQuestion.setText(question.getText());
        }

        private void hideAnswer() {
            mTvA.setVisibility(View.GONE);
            mAnswerAuthorInfo.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
            // showAnswer never sets this view VISIBLE itself; it only passes it to
            // QnaHelper.fillSpecialistAnswer.
            mSpecialistAnswer.setVisibility(View.GONE);
            mDislike.setVisibility(View.GONE);
            mLike.setVisibility(View.GONE);
            mViewMoreAnswers.setVisibility(View.GONE);
        }

        private void hideEmptyAnswer() {
            mQuestionNotAnswered.setVisibility(View.GONE);
        }

        private void showAnswer(final Question question) {
            mTvA.setVisibility(View.VISIBLE);
            mAnswerAuthorInfo.setVisibility(View.VISIBLE);
            mAnswer.setVisibility(View.VISIBLE);
            mDislike.setVisibility(View.VISIBLE);
            mLike.setVisibility(View.VISIBLE);

            // An answersCount of 3 shows the link with remainingAnswers 2 and the plural form for
            // 2. A count of 1 hides the link.
            final boolean moreAnswersExists = question.getAnswersCount() > 1;

            mViewMoreAnswers.setVisibility(moreAnswersExists ? View.VISIBLE : View.GONE);

            final Answer bestAnswer = question.getBestAnswer();

            QnaHelper.INSTANCE.fillSpecialistAnswer(mSpecialistAnswer, bestAnswer);

            final Author author = bestAnswer.getAuthor();

            final boolean isExpert = author.isExpert();
            final boolean isManufacturer = author.isManufacturer();

            String authorTypeString = mContext.getString(R.string.guest);

            // A member flagged as expert or manufacturer gets gear_expert, and any other member
            // gets member. A non-member stays guest even when flagged as expert.
            if (author.isMember() && (isExpert || isManufacturer)) {
                authorTypeString = mContext.getString(R.string.gear_expert);
            } else if (author.isMember()) {
                authorTypeString = mContext.getString(R.string.member);
            }

            mAnswerAuthorInfo.setText(mContext.getString(R.string.answer_author_info_short,
                    author.getName(), authorTypeString,
                    OpDateUtils.formatQnADate(bestAnswer.getAddedAt())));

            // The answer text is parsed as HTML, and links in it are handled by a
            // UrlMovementMethod that is given the navigation controller.
            mAnswer.setText(DeprecationManager.fromHtml(bestAnswer.getText()));

            mAnswer.setMovementMethod(new UrlMovementMethod(mNavigationController));

            if (moreAnswersExists) {
                final int remainingAnswers = question.getAnswersCount() - 1;
                final String plurality = mContext.getResources().getQuantityString(R.plurals.answers, remainingAnswers);
                mViewMoreAnswers.setText(mContext.getString(R.string.view_n_more_something, remainingAnswers, plurality));
            }

            setupVotingButtons(bestAnswer);
        }

        private void showEmptyAnswer() {
            // The click listener is on the whole TextView, so tapping any part of this text calls
            // onSubmitYourAnswer, not only the coloured link part.
            final String linkPart = mContext.getString(R.string.submit_your_answer);

            final SpannableString clickableText = new SpannableString(
                    mContext.getString(R.string.question_not_answered) + ". " + linkPart);

            SpanUtil.colorize(clickableText, linkPart,
                    ContextCompat.getColor(mContext, R.color.hyper_link));

            mQuestionNotAnswered.setText(clickableText);
            mQuestionNotAnswered.setVisibility(View.VISIBLE);
        }

        private void setupVotingButtons(final Answer answer) {
            updateAnswerFeedback(answer);

            // A recycled holder cancels the pipeline of the previous answer first, so the old
            // pipeline cannot report votes against that answer.
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
                mSubscription = null;
            }

            // A null vote counts as 0 and seeds startWith. Trace with seed 0: a like click then a
            // dislike click within a second apply 1, then -1 locally, and debounce passes only -1.
            // The stream 0, -1 then survives distinctUntilChanged, and skip(1) drops the seed, so
            // onVote gets -1. A like then an unlike settles on 0, which distinctUntilChanged drops
            // against the seed, so nothing is reported.
            final int userVote = answer.getVote() != null ? answer.getVote() : 0;

            // Votes are applied locally at once and reported only after clicks settle;
            // the initial state is skipped so only real changes are reported
            mSubscription = Observable.create((final Subscriber<? super Integer> s) -> {
                // Each new pipeline replaces these click listeners. Clicking an already selected
                // thumb sends 0 to clear the vote; otherwise like sends 1.
                mLike.setOnClickListener(v -> {
                    s.onNext(mLike.isSelected() ? 0 : 1);
                    v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
                });
                mDislike.setOnClickListener(v -> {
                    // Dislike sends -1, or 0 when it is already selected.
                    s.onNext(mDislike.isSelected() ? 0 : -1);
                    v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
                });
            })
                    .doOnNext(v -> {
                        // doOnNext runs on every click, before debounce, so the selection and the
                        // counts update at once.
                        mLike.setSelected(v == 1);
                        mDislike.setSelected(v == -1);

                        // Changes the Answer object itself, so its counts and vote survive a
                        // rebind of the same answer.
                        localVote(answer, v);
                    })
                    .debounce(1, TimeUnit.SECONDS)
                    .startWith(userVote)
                    .distinctUntilChanged()
                    .skip(1)
                    .onBackpressureDrop()
                    .subscribe(v -> mOnActionsListener.onVote(answer, v), e -> {});
        }

        private void localVote(final Answer answer, int vote) {
            final boolean hasVote = answer.getVote() != null;
            // Example: likes 5, dislikes 2, previous vote 1. A new vote of -1 gives likes 4,
            // dislikes 3 and vote -1. A new vote of 0 gives likes 4, dislikes 2 and vote null.
            // hasVote guards the unboxing when the vote is null.
            final boolean prevVoteIsLike = hasVote && answer.getVote() == 1;
            final boolean prevVoteIsDislike = hasVote && answer.getVote() == -1;

            if (vote == 0) {
                answer.setLikesCount(answer.getLikesCount() + (prevVoteIsLike ? -1 : 0));
                answer.setDislikesCount(answer.getDislikesCount() + (prevVoteIsDislike ? -1 : 0));
                answer.setVote(null);
            } else if (vote < 0) {
                answer.setLikesCount(answer.getLikesCount() + (prevVoteIsLike ? -1 : 0));
                answer.setDislikesCount(answer.getDislikesCount() + 1);
                answer.setVote(-1);
            } else {
                answer.setLikesCount(answer.getLikesCount() + 1);
                answer.setDislikesCount(answer.getDislikesCount() + (prevVoteIsDislike ? -1 : 0));
                answer.setVote(1);
            }

            // Also rewrites the count texts, which doOnNext does not touch.
            updateAnswerFeedback(answer);
        }

        private void updateAnswerFeedback(final Answer answer) {
            final Integer vote = answer.getVote();
            // A null vote leaves both thumbs unselected.
            mLike.setSelected(vote != null && vote == 1);
            mDislike.setSelected(vote != null && vote == -1);

            mLike.setText(String.valueOf(answer.getLikesCount()));
            mDislike.setText(String.valueOf(answer.getDislikesCount()));
        }
    }

    class FooterViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_view_all_questions)
        TextView mViewAllQuestions;
        @BindView(R.id.v_divider)
        View mDivider;

        FooterViewHolder(View itemView) {
            super(itemView);
            // Example: 12 fills the view-all text with 12 and shows the link and divider. 0 hides
            // both, and the ask-question view stays as inflated.
            if(questionsCount>0) {
                mViewAllQuestions.setText(mContext.getString(R.string.view_all_questions, questionsCount));
                mViewAllQuestions.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
            }
            else {
                mViewAllQuestions.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

        }

        @OnClick(R.id.tv_view_all_questions)
        void onViewAllClicked() {
            mOnViewAllQuestions.onNext(true);
        }

        @OnClick(R.id.tv_ask_your_question)
        void onAskQuestionClicked() {
            mOnAskQuestion.onNext(true);
        }
    }

    public interface OnActionsListener {
        /**
         * Receives 1, -1, or 0 for a cleared vote, only after clicks settle for a second and only
         * when the value differs from the last one reported. The answer's counts have already been
         * updated locally by then.
         */
        void onVote(final Answer answer, final int vote);

        void onShare(final Question question);

        void onReport(final Question question);
    }

    public void addReportedQuestionToList(String uuid){
        // No rows are refreshed. Already shown rows pick up the block at once, because the checks
        // read this list on each click.
        mReportedQuestionsList.add(uuid);
    }
}
