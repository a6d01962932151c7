/*
 * Backs a scrolling list of product questions in which each data item becomes a question row,
 * followed by one trailing slot and, when enabled, a footer row. The trailing slot shows a loading
 * indicator while more pages are expected, and otherwise a closing row that offers reviews and
 * contact links. Rows read shared adapter state: the signed-in author, the reported question ids,
 * the reviews count and the reopen flag. User actions leave the adapter through PublishSubject
 * streams and an OnActionsListener that the host must set before the menu or vote buttons are
 * used.
 */
package com.telvovel.mobileapp.qna.questions.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.app.telvovel.views.buttons.ThirdButton;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.qna.QnaHelper;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class QuestionsListAdapter extends BaseAdapter<Question, BaseAdapter.ViewHolder> {

    /**
     * The numeric values only need to be distinct. onCreateViewHolder maps each value to a layout,
     * and any other value throws.
     */
    public static final int VIEW_TYPE_LOADING = 2;
    public static final int VIEW_TYPE_FOOTER = 4;
    private static final int VIEW_TYPE_LAST_ITEM = 3;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Upper bound shown in the character counter. Longer input turns the counter red but is not
     * blocked in this class.
     */
    private static final int ANSWER_LENGTH = 5000;
    /**
     * Answers shorter than this many characters are rejected in onSubmitAnswerClicked before
     * anything is emitted.
     */
    private static final int ANSWER_MIN_LENGTH = 10;

    private final Context mContext;
    private final NavigationController mNavigationController;
    /**
     * Each subject below is exposed read-only through its matching on… method. Since a
     * PublishSubject replays nothing, only subscribers attached before a click receive it.
     */
    private final PublishSubject<Question> mOnViewAnswers = PublishSubject.create();
    private final PublishSubject<Question> mOnWriteAnswer = PublishSubject.create();
    private final PublishSubject<Boolean> mOnSeeReviews = PublishSubject.create();
    private final PublishSubject<Boolean> mOnContactUs = PublishSubject.create();
    private final PublishSubject<Boolean> mOnEditProfile = PublishSubject.create();
    private final PublishSubject<Pair<Question, String>> mOnSubmitAnswer = PublishSubject.create();
    private final boolean mIsFooterVisible;
    private OnActionsListener mOnActionsListener;

    private boolean mIsLoadingVisible = true;
    private Author mAuthor;
    private int mReviewsCount = 0;
    /**
     * Holds the uuids of reported questions. Rows check it with contains() to disable answering,
     * viewing answers and row clicks, and to show a red report flag. Duplicate entries are
     * harmless because only membership is tested.
     */
    private List<String> mReportedQuestionsList;
    /**
     * When false, the next bind of an unanswered row whose holder had its answer input open
     * reopens that input, then sets this back to true. So only the first such row rebound after
     * setAuthor gets it back.
     */
    private boolean mCloseOpenedItems = true;

    public QuestionsListAdapter(Context context, List<Question> data,
                                NavigationController navigationController, boolean isFooterVisible) {
        super(data);

        mContext = context;
        mNavigationController = navigationController;
        mIsFooterVisible = isFooterVisible;
        mReportedQuestionsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the loading or last-item row, plus one for the footer when enabled.
        // For example, 5 questions with a footer give 7 positions: 0–4 are questions, 5 is the
        // trailing slot and 6 is the footer.
        return super.getItemCount() + 1 + (mIsFooterVisible ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so with a footer the last position is never taken for the
        // trailing slot.
        if (mIsFooterVisible && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        // The trailing slot sits just before the footer, or at the end without one. With 5
        // questions and a footer that is position 5. Its type depends only on mIsLoadingVisible.
        if (mIsLoadingVisible && position == getItemCount() - (mIsFooterVisible ? 2 : 1)) {
            return VIEW_TYPE_LOADING;
        }
        // Same position as the loading case. This branch picks the closing row once loading is
        // turned off.
        if (!mIsLoadingVisible && position == getItemCount() - (!mIsFooterVisible ? 1 : 2)) {
            return VIEW_TYPE_LAST_ITEM;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.row_question_item, parent, false));
            case VIEW_TYPE_LOADING:
                return new LoadingViewHolder(inflater.inflate(R.layout.row_loading_indicator, parent, false));
            case VIEW_TYPE_LAST_ITEM:
                return new LastItemViewHolder(inflater.inflate(R.layout.row_question_last_item, parent, false));
            case VIEW_TYPE_FOOTER:
                // The footer is built in code instead of inflated, so its layout params are set in
                // FooterViewHolder.
                return new FooterViewHolder(new FooterView(mContext));
            default:
                throw new IllegalArgumentException("Unknown View Type");
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Only question rows carry per-position data. The loading, last and footer rows are fully
        // set up in their constructors.
        if (holder instanceof ItemViewHolder) {
            Question question = get(position);
            // A null question leaves the row showing whatever it was bound to before.
            if (question == null) {
                return;
            }
            ((ItemViewHolder) holder).setQuestion(question);
        }
    }

    public void setReviewsCount(int value) {
        mReviewsCount = value;
    }

    /**
     * Does not notify the adapter. The trailing slot switches between loading and last item only
     * when the caller next refreshes the list.
     */
    public void setLoadingVisible(boolean loadingVisible) {
        mIsLoadingVisible = loadingVisible;
    }

    public void setAuthor(Author author) {
        mAuthor = author;

        // Lets a row whose answer input was open reopen it during the full rebind below, so the
        // author line inside the input can be redrawn.
        mCloseOpenedItems = false;

        // Rebinds every row, which redraws the author line in any reopened answer input.
        notifyDataSetChanged();
    }

    public Observable<Question> onViewAllAnswers() {
        // Keeps only the latest question when a subscriber falls behind. The same holds for
        // onWriteAnswer and onEditProfile, but not for the reviews, contact and submit streams.
        return mOnViewAnswers.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onWriteAnswer() {
        return mOnWriteAnswer.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onSeeReviews() {
        return mOnSeeReviews.asObservable();
    }

    public Observable<Boolean> onContactUs() {
        return mOnContactUs.asObservable();
    }

    public Observable<Boolean> onEditProfile() {
        return mOnEditProfile.onBackpressureLatest().asObservable();
    }

    public void setOnActionsListener(OnActionsListener onActionsListener) {
        mOnActionsListener = onActionsListener;
    }

    /**
     * Does not rebind any row. The new entry takes effect on the next click or the next menu
     * opening for that question.
     */
    public void addReportedQuestionToList(String uuid) {
        mReportedQuestionsList.add(uuid);
    }

    public Observable<Pair<Question, String>> onSubmitAnswer() {
        return mOnSubmitAnswer.asObservable();
    }

    public interface OnActionsListener {
        void onReport(Question question);

        void onShare(Question question);

        /**
         * The vote is 1 for like, -1 for dislike and 0 for a cleared vote, as emitted by
         * setupVotingButtons.
         */
        void onVote(Answer answer, int vote);
    }

    class FooterViewHolder extends ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);

            // The cast below requires the adapter's context to be an OpProgressActivity. Any other
            // context throws ClassCastException when the footer row is created.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ((OpProgressActivity) mContext).initFooterView((FooterView) itemView);
        }

        /**
         * The empty override leaves taps on the footer row without an action here.
         */
        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Renders one question together with either its best answer and vote buttons, or a prompt and
     * inline form for submitting an answer. Its input state survives rebinds of the same question.
     */
    class ItemViewHolder extends ViewHolder {

        @BindView(R.id.tv_question) TextView mQuestionTextView;
        @BindView(R.id.tv_view_more_answers) TextView mViewMoreAnswers;
        @BindView(R.id.v_buttons_divider) View mButtonsDivider;
        @BindView(R.id.ll_answers_buttons) LinearLayout mButtonsContainer;
        @BindView(R.id.v_divider) View mDivider;
        @BindView(R.id.tv_dislike) TextView mDislike;
        @BindView(R.id.tv_like) TextView mLike;
        @BindView(R.id.tb_submit_your_answer) ThirdButton mSubmitYourAnswer;
        @BindView(R.id.tv_a) TextView mTvA;
        @BindView(R.id.tv_specialist_answer) TextView mSpecialistAnswer;
        @BindView(R.id.tv_answer) TextView mAnswer;
        @BindView(R.id.tv_a_author_info) TextView mAnswerAuthorInfo;
        @BindView(R.id.tv_q_author_info) TextView mQuestionAuthorInfo;
        @BindView(R.id.tv_question_not_answered) TextView mQuestionNotAnswered;
        @BindView(R.id.met_answer) MultilineEditText mAnswerEditText;
        @BindView(R.id.tv_counter) TextView mCounter;
        @BindView(R.id.pb_submit_answer) PrimaryButton mSubmitAnswer;
        @BindView(R.id.tv_answer_user_info) TextView mUserInfo;

        private MenuPopupHelper mMenu;
        private Subscription mSubscription;
        /**
         * Set when the inline answer form is opened. While true, row clicks are ignored and
         * setQuestion may reopen the form.
         */
        private boolean mSubmitAnswerInputIsOpen = false;
        /**
         * The uuid of the question this holder last showed. setQuestion compares it to tell a
         * rebind of the same question from a recycled row.
         */
        private String mBoundQuestionUuid;

        ItemViewHolder(View itemView) {
            super(itemView);

            // A selected view shows the blue thumb and any other state shows the plain one. The
            // empty state set matches everything, so it must be added after the selected entry or
            // it would always win.
            StateListDrawable likeDrawable = new StateListDrawable();
            likeDrawable.addState(new int[]{android.R.attr.state_selected},
                                  ContextCompat.getDrawable(mContext, R.drawable.thumb_up_blue));
            likeDrawable.addState(new int[]{},
                                  ContextCompat.getDrawable(mContext, R.drawable
                                          .thumb_up));
            mLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);

            StateListDrawable dislikeDrawable = new StateListDrawable();
            dislikeDrawable.addState(new int[]{android.R.attr.state_selected},
                                     ContextCompat.getDrawable(mContext, R.drawable
                                             .thumb_down_blue));
            dislikeDrawable.addState(new int[]{},
                                     ContextCompat.getDrawable(mContext, R.drawable
                                             .thumb_down));
            mDislike.setCompoundDrawablesWithIntrinsicBounds(dislikeDrawable, null, null, null);
        }

        @OnClick(R.id.tb_submit_your_answer)
        void onSubmitYourAnswer() {
            // Reported questions cannot be answered. Clicks on them leave the row unchanged.
            if (!mReportedQuestionsList.contains(get(getAdapterPosition()).getUuid())) {
                hideEmptyAnswer();
                showAnswerInput();
                mSubmitAnswerInputIsOpen = true;
            }
        }

        @OnClick(R.id.tv_view_more_answers)
        void onViewMoreAnswers() {
            if (!mReportedQuestionsList.contains(get(getAdapterPosition()).getUuid())) {
                mOnViewAnswers.onNext(get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.tv_write_answer)
        void onWriteAnswer() {
            if (!mReportedQuestionsList.contains(get(getAdapterPosition()).getUuid())) {
                mOnWriteAnswer.onNext(get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.tv_edit_profile)
        void onEditProfile() {
            mOnEditProfile.onNext(true);
        }

        @OnClick(R.id.iv_menu)
        void onMoreActions(View anchor) {
            // Returns early so repeated taps do not stack several popups for the same row.
            if (mMenu != null && mMenu.isShowing()) {
                return;
            }

            MenuBuilder menuBuilder = new MenuBuilder(mContext);
            MenuInflater inflater = new MenuInflater(mContext);
            inflater.inflate(R.menu.menu_question_actions, menuBuilder);
            mMenu = new MenuPopupHelper(mContext, menuBuilder, anchor);
            mMenu.setForceShowIcon(true);

            // Marks an already reported question with a red flag in place of the menu's default
            // icon.
            if (mReportedQuestionsList.contains(get(getAdapterPosition()).getUuid())) {
                MenuItem menuItem = menuBuilder.findItem(R.id.mi_report_question);
                menuItem.setIcon(R.drawable.flag_red);
            }

            menuBuilder.setCallback(new MenuBuilder.Callback() {
                @Override
                public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.mi_report_question:
                            // The position is read again when an item is picked, so the question
                            // passed is the one at the row's current position. mOnActionsListener
                            // must be set or this throws.
                            mOnActionsListener.onReport(get(getAdapterPosition()));
                            return true;
                        case R.id.mi_share_question:
                            mOnActionsListener.onShare(get(getAdapterPosition()));
                            return true;
                    }
                    return false;
                }

                @Override
                public void onMenuModeChange(MenuBuilder menu) { }
            });

            mMenu.show();
        }

        @OnClick(R.id.pb_submit_answer)
        void onSubmitAnswerClicked() {
            // Only the minimum length is checked here. For example, a 9-character answer shows the
            // error and emits nothing, while a 10-character one is emitted with its question.
            if (mAnswerEditText.getText().length() < ANSWER_MIN_LENGTH) {
                mAnswerEditText.showCustomError(mContext.getString(R.string.answer_is_too_short));
                return;
            }

            mOnSubmitAnswer.onNext(new Pair<>(get(getAdapterPosition()), mAnswerEditText.getText()));
        }

        @Override
        public void onClick(View v) {
            // Suppresses the default row click while the answer form is open or the question is
            // reported, so typing or tapping the form does not also act on the row.
            if (mSubmitAnswerInputIsOpen ||
                    mReportedQuestionsList.contains(get(getAdapterPosition()).getUuid())) {
                return;
            }

            super.onClick(v);
        }

        void setQuestion(Question question) {
            // A row that now holds another question drops the input state and draft of the last one.
            if (!TextUtils.equals(mBoundQuestionUuid, question.getUuid())) {
                mSubmitAnswerInputIsOpen = false;
                mAnswerEditText.setText("");
            }
            mBoundQuestionUuid = question.getUuid();
            showQuestion(question);

            // An answered question shows its best answer and hides the submit form. An unanswered
            // one shows the "not answered" prompt unless the form is being restored.
            if (question.getBestAnswer() != null) {
                hideEmptyAnswer();
                showAnswer(question);
            } else {
                hideAnswer();
                showEmptyAnswer();

                // Restores an open form only during the rebind triggered by setAuthor. On ordinary
                // rebinds the empty-answer prompt stays shown, even though
                // mSubmitAnswerInputIsOpen remains true.
                if (!mCloseOpenedItems && mSubmitAnswerInputIsOpen) {
                    hideEmptyAnswer();
                    showAnswerInput();
                    mCloseOpenedItems = true;
                }
            }
        }

        private void showQuestion(Question question) {
            mQuestionTextView.setText(question.getText());

            com.telvovel.opcart.commons.domain.model.catalog.Author author = question.getAuthor();

            String isMember = mContext.getString(author.isMember() ? R.string.member
                    : R.string.guest);
            // With a state the location reads "state, country", for example "Ohio, USA". With an
            // empty or null state it is just the country.
            String country = TextUtils.isEmpty(author.getState()) ? author.getCountry()
                    : author.getState() + ", " + author.getCountry();

            mQuestionAuthorInfo.setText(
                    mContext.getString(R.string.question_by_name_from,
                            author.getName(), isMember, country, OpDateUtils.formatQnADate(question.getAddedAt())));
        }

        /**
         * hideAnswer leaves mViewMoreAnswers and mButtonsDivider as they were. showAnswer sets
         * both on each call.
         */
        private void hideAnswer() {
            mTvA.setVisibility(View.GONE);
            mAnswerAuthorInfo.setVisibility(View.GONE);
            mAnswer.setVisibility(View.GONE);
            mDislike.setVisibility(View.GONE);
            mLike.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mButtonsContainer.setVisibility(View.GONE);
            mSpecialistAnswer.setVisibility(View.GONE);
        }

        private void hideEmptyAnswer() {
            mQuestionNotAnswered.setVisibility(View.GONE);
            mSubmitYourAnswer.setVisibility(View.GONE);
            mAnswerEditText.setVisibility(View.GONE);
            mCounter.setVisibility(View.GONE);
            mSubmitAnswer.setVisibility(View.GONE);
            mUserInfo.setVisibility(View.GONE);
        }

        private void showAnswer(Question question) {
            mTvA.setVisibility(View.VISIBLE);
            mAnswerAuthorInfo.setVisibility(View.VISIBLE);
            mAnswer.setVisibility(View.VISIBLE);
            mDislike.setVisibility(View.VISIBLE);
            mLike.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mButtonsContainer.setVisibility(View.VISIBLE);

            // A single answer is the best answer itself, so "view more" appears only from two
            // answers on.
            boolean showMore = question.getAnswersCount() > 1;
            mViewMoreAnswers.setVisibility(showMore ? View.VISIBLE : View.GONE);
            mButtonsDivider.setVisibility(showMore ? View.VISIBLE : View.GONE);

            Answer answer = question.getBestAnswer();

            QnaHelper.INSTANCE.fillSpecialistAnswer(mSpecialistAnswer, answer);

            //Add Author Info
            com.telvovel.opcart.commons.domain.model.catalog.Author answerAuthor = answer.getAuthor();

            boolean isExpert = answerAuthor.isExpert();
            boolean isManufacturer = answerAuthor.isManufacturer();
            String isMember = mContext.getString(R.string.guest);

            // An expert or manufacturer is labelled a gear expert only if they are also a member.
            // Non-members are always shown as guests.
            if (answerAuthor.isMember() && (isExpert || isManufacturer)) {
                isMember = mContext.getString(R.string.gear_expert);
            } else if (answerAuthor.isMember()) {
                isMember = mContext.getString(R.string.member);
            }

            String country = TextUtils.isEmpty(answerAuthor.getState()) ? answerAuthor.getCountry()
                    : answerAuthor.getState() + ", " + answerAuthor.getCountry();
            mAnswerAuthorInfo.setText(
                    mContext.getString(R.string.answer_author_info,
                            answerAuthor.getName(), isMember, country, OpDateUtils.formatQnADate(answer.getAddedAt())));

            mAnswer.setText(DeprecationManager.fromHtml(answer.getText()));
            // Taps on links go through the navigation controller. Any other tap on the answer text
            // is forwarded to this row's onClick, so the row still reacts to taps.
            mAnswer.setMovementMethod(new UrlMovementMethod(mNavigationController).setDefaultAction(
                    () -> onClick(mAnswer)));

            if (showMore) {
                // Excludes the best answer already shown. For example, 4 answers give amount 3,
                // and the plural resource picks the matching word for 3.
                int amount = question.getAnswersCount() - 1;
                String answers = mContext.getResources().getQuantityString(R.plurals.answers,
                        amount);
                mViewMoreAnswers.setText(mContext.getString(R.string.view_n_more_something, amount, answers));
            }

            setupVotingButtons(answer);
        }

        private void showEmptyAnswer() {
            mQuestionNotAnswered.setVisibility(View.VISIBLE);
            mSubmitYourAnswer.setVisibility(View.VISIBLE);
            // Resets the form to its collapsed state: the prompt and the "submit your answer"
            // button are visible, and the input, counter, submit button and user line are hidden.
            mAnswerEditText.setVisibility(View.GONE);
            mCounter.setVisibility(View.GONE);
            mSubmitAnswer.setVisibility(View.GONE);
            mUserInfo.setVisibility(View.GONE);
        }

        private void showAnswerInput() {
            mQuestionNotAnswered.setVisibility(View.VISIBLE);
            mAnswerEditText.setVisibility(View.VISIBLE);
            mCounter.setVisibility(View.VISIBLE);
            mSubmitAnswer.setVisibility(View.VISIBLE);
            // A missing or empty author hides the "answering as" line. The rest of the form still
            // shows.
            boolean userIsEmpty = mAuthor == null || mAuthor.isEmpty();
            mUserInfo.setVisibility(userIsEmpty ? View.GONE : View.VISIBLE);

            // Starts at 0 because no listener has fired yet. The listener below rewrites the
            // counter on each change, for example "12/5000", and turns it red above 5000
            // characters.
            mCounter.setText("0/" + ANSWER_LENGTH);
            mAnswerEditText.addTextListener(text -> {
                mAnswerEditText.hideError();
                int length = text.length();
                mCounter.setText(length + "/" + ANSWER_LENGTH);
                mCounter.setTextColor(ContextCompat.getColor(mContext,
                        (length > ANSWER_LENGTH) ? R.color.red : R.color.default_grey));
            });

            if (!userIsEmpty) {
                // Drops the separator when the author has no state, so the location becomes just
                // the country.
                String location = (mAuthor.getState() != null ? mAuthor.getState().getKey()
                        + ", " : "") + mAuthor.getCountry();

                StringBuilder builder = new StringBuilder(mContext.getString(
                        R.string.as_someone, mAuthor.getFullName(), location));

                String editYourProfile = mContext.getString(R.string.edit_your_profile);
                builder.append(" ").append(editYourProfile);

                SpannableString str = new SpannableString(builder);
                // Underlines from the edit-profile text to the end of the string. The text was
                // appended last, so the underline covers that trailing text as long as it does not
                // also occur earlier in the string.
                str.setSpan(new UnderlineSpan(), builder.indexOf(editYourProfile), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpanUtil.colorize(str, editYourProfile, ContextCompat.getColor(mContext, R.color.hyper_link));

                mUserInfo.setText(str);
            }
        }

        /**
         * Shows the current counts, then cancels the stream left from the previous bind. Without
         * that, a recycled row would keep reporting votes for the answer it showed before.
         */
        private void setupVotingButtons(Answer answer) {
            updateAnswerFeedback(answer);
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
                mSubscription = null;
            }

            int vote = answer.getVote() != null ? answer.getVote() : 0;

            // Each tap emits the new vote. Tapping an already selected thumb emits 0, which clears
            // the vote.
            mSubscription = Observable.create((Subscriber<? super Integer> subscriber) -> {
                        mLike.setOnClickListener(v -> {
                            subscriber.onNext(mLike.isSelected() ? 0 : 1);
                            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
                        });
                        mDislike.setOnClickListener(v -> {
                            subscriber.onNext(mDislike.isSelected() ? 0 : -1);
                            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.q_n_a_bounce_animation));
                        });
                    })
                    .doOnNext(value -> {
                        mLike.setSelected(value == 1);
                        mDislike.setSelected(value == -1);
                        localVote(answer, value);
                    })
                    .startWith(vote)
                    .debounce(1, TimeUnit.SECONDS)
                    .distinctUntilChanged()
                    .skip(1)
                    .onBackpressureDrop()
                    .subscribe(value -> mOnActionsListener.onVote(answer, value), e -> {/*do nothing*/});
        }

        /**
         * Adjusts the counts from the stored vote before overwriting it. For example, with vote 1,
         * 5 likes and 2 dislikes, value -1 gives 4 likes, 3 dislikes and vote -1. Value 0 removes
         * only the stored vote's count.
         */
        private void localVote(Answer answer, int value) {
            boolean hasVote = answer.getVote() != null;
            boolean isLiked = hasVote && answer.getVote() == 1;
            boolean isDisliked = hasVote && answer.getVote() == -1;

            if (value == 0) {
                answer.setLikesCount(answer.getLikesCount() + (isLiked ? -1 : 0));
                answer.setDislikesCount(answer.getDislikesCount() + (isDisliked ? -1 : 0));
                answer.setVote(null);
            } else if (value < 0) {
                answer.setLikesCount(answer.getLikesCount() + (isLiked ? -1 : 0));
                answer.setDislikesCount(answer.getDislikesCount() + 1);
                answer.setVote(-1);
            } else {
                answer.setLikesCount(answer.getLikesCount() + 1);
                answer.setDislikesCount(answer.getDislikesCount() + (isDisliked ? -1 : 0));
                answer.setVote(1);
            }

            updateAnswerFeedback(answer);
        }

        /**
         * A null vote selects neither thumb. The selected state picks the blue drawable set up in
         * the constructor.
         */
        private void updateAnswerFeedback(Answer answer) {
            Integer vote = answer.getVote();
            mLike.setSelected(vote != null && vote == 1);
            mDislike.setSelected(vote != null && vote == -1);
            mLike.setText(String.valueOf(answer.getLikesCount()));
            mDislike.setText(String.valueOf(answer.getDislikesCount()));
        }
    }

    /**
     * Closes the list once loading is off. It offers a link to the product reviews when there are
     * any, and a contact link.
     */
    class LastItemViewHolder extends ViewHolder {

        @BindView(R.id.tv_message) TextView mMessage;
        @BindView(R.id.tv_or) TextView mOr;

        LastItemViewHolder(View itemView) {
            super(itemView);

            // Reads mReviewsCount when the row is created, so a count set later only shows in a
            // newly created last row.
            if (mReviewsCount > 0) {
                String reviews = mContext.getString(R.string.n_reviews, mReviewsCount);
                String message = mContext.getString(R.string.you_can_also_check_reviews, reviews);
                SpannableString str = new SpannableString(message);

                // Colours the reviews count within the message so it reads as a link.
                SpanUtil.colorize(str, reviews, ContextCompat.getColor(mContext, R.color.hyper_link));
                mMessage.setText(str);
                mMessage.setVisibility(View.VISIBLE);
                mOr.setVisibility(View.VISIBLE);
            } else {
                mMessage.setVisibility(View.GONE);
                mOr.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tv_reviews)
        void onReviewsClicked() {
            mOnSeeReviews.onNext(true);
        }

        @OnClick(R.id.tv_contact_us)
        void onContactUs() {
            mOnContactUs.onNext(true);
        }

        /**
         * Taps outside the reviews and contact links do nothing on this row.
         */
        @Override
        public void onClick(View v) {

        }
    }

    class LoadingViewHolder extends ViewHolder {

        @BindView(R.id.progress) ProgressBar mProgressBar;

        LoadingViewHolder(View itemView) {
            super(itemView);

            // The background and the grey MULTIPLY tint on the spinner are applied once when the
            // holder is created. No binding happens for this row.
            itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));

            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }

        /**
         * The loading row ignores taps.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
