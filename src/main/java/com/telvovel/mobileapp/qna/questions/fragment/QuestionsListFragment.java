/*
 * Shows a product's question-and-answer screen: a paged, sortable and filterable question list, a
 * form for asking a question, and inline answer submission, all backed by a QuestionsViewModel
 * kept at activity scope. onStart runs setupViews, which builds the spinners, adapter, counters
 * and click forwarding, and then setupViewModel, which subscribes to the view model's streams and
 * loads the first page only when the view model holds no data. That order matters because the
 * view-model callbacks use the adapter that setupViews creates. Actions the host handles, such as
 * opening reviews, contact, profile editing or an answer list, are pushed into PublishSubjects and
 * exposed as Observables. Posting a question or an answer first decides whether an author-details
 * or sign-in dialog is needed, and sends the text to the view model once that dialog reports back.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.buttons.SecondaryButton;
import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.google.android.material.appbar.AppBarLayout;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragmentBuilder;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragmentBuilder;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.mobileapp.qna.questions.adapter.FilterByAdapter;
import com.telvovel.mobileapp.qna.questions.adapter.QuestionsListAdapter;
import com.telvovel.mobileapp.qna.questions.adapter.SortByAdapter;
import com.telvovel.mobileapp.qna.questions.data.QuestionsFilter;
import com.telvovel.mobileapp.qna.questions.data.QuestionsSort;
import com.telvovel.mobileapp.qna.questions.decoration.QuestionsListDecoration;
import com.telvovel.mobileapp.qna.questions.view.AppBarLinearLayoutManager;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModel;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModelFactory;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QuestionsListFragment extends OpProgressFragment {
    public final static String TAG = "QuestionsListFragment";
    /**
     * Submitting fewer characters than this is refused with an inline error; for example, a
     * 9-character question shows the too-short message and nothing is sent.
     */
    private final static int QUESTION_MIN_LENGTH = 10;
    /**
     * Upper bound shown in the counter as "n/150"; it only turns the counter red above 150, since
     * the submit handler checks just the minimum.
     */
    public final static int QUESTION_LENGTH = 150;
    @Inject
    QuestionsViewModelFactory mViewModelFactory;
    @Inject
    NavigationController mNavigationController;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @BindView(R.id.met_question)
    MultilineEditText mQuestionEditText;
    @BindView(R.id.tv_question_counter)
    TextView mQuestionCounter;
    @BindView(R.id.ll_questions_sticky_header)
    LinearLayout mStickyHeader;
    @BindView(R.id.tv_questions_title)
    TextView mQuestionsTitleView;
    @BindView(R.id.tv_need_answer_contact_us)
    TextView mNeedAnswerNowContactUs;
    @BindView(R.id.sp_sort_by)
    Spinner mSortBySpinner;
    @BindView(R.id.sp_filter_by)
    Spinner mFilterBySpinner;
    @BindView(R.id.sr_rating)
    StarRating mStarRatingView;
    @BindView(R.id.rv_questions_list)
    RecyclerView mQuestionsListView;
    @BindView(R.id.tv_showing_count)
    TextView mQuestionsCountView;
    @BindView(R.id.tv_user_info)
    TextView mUserInfo;
    @BindView(R.id.rl_ask_question_container)
    RelativeLayout mAskQuestionContainer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.seb_write_question)
    SecondaryButton mWriteQuestion;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * When true, setupViews opens the ask-question form and focuses the text field as soon as the
     * screen starts.
     */
    boolean mIsWriteQuestion;

    /**
     * Each subject relays a UI event to whoever subscribed through the matching public method; a
     * PublishSubject delivers only to current subscribers, so events raised before the host
     * subscribes are not replayed.
     */
    private final PublishSubject<Question> mOnViewAllAnswers = PublishSubject.create();
    private final PublishSubject<Question> mOnWriteAnswer = PublishSubject.create();
    private final PublishSubject<Boolean> mOnViewProduct = PublishSubject.create();
    private final PublishSubject<Boolean> mOnReviews = PublishSubject.create();
    private final PublishSubject<Boolean> mOnEditProfile = PublishSubject.create();
    private final PublishSubject<Boolean> mOnContactUs = PublishSubject.create();
    /**
     * Carries the average rating and the review count to the host when this layout has no
     * star-rating view of its own.
     */
    private final PublishSubject<Pair<Float, Integer>> mOnReviewInfo = PublishSubject.create();
    private final PublishSubject<Boolean> mOnQuestionPosted = PublishSubject.create();
    private final PublishSubject<Boolean> mOnAnswerSubmitted = PublishSubject.create();
    private SortByAdapter mSortByAdapter;
    private FilterByAdapter mFilterByAdapter;
    private QuestionsViewModel mViewModel;
    /**
     * mProductName, mProductUrl and mReviewCount are read in setupViews, so they must hold their
     * values before onStart; mProductUrl is also built into the banner path and the share text.
     */
    String mProductName;
    String mProductUrl;
    int mReviewCount;
    private QuestionsListAdapter mAdapter;
    /**
     * Non-null only while infinite loading is enabled; setInfiniteLoadingEnabled uses null as the
     * "not attached" marker.
     */
    private InfinityListener mInfinityListener;
    private AppBarLinearLayoutManager mLayoutManager;

    /**
     * Created on the thread that builds the fragment, and used to delay the toolbar update until
     * after the current message has run.
     */
    private final Handler mHandler = new Handler();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set here, but views are set up in onStart, so widgets are configured again
        // each time the fragment restarts.
        setContentView(R.layout.fragment_questions_list);
    }


    @Override
    public void onStart() {
        super.onStart();
        // setupViews must run first: the subscriptions made in setupViewModel call mAdapter, which
        // setupViews creates.
        setupViews();
        setupViewModel();
    }


    @OnClick(R.id.seb_write_question)
    @Optional
    void onWriteQuestionClicked() {
        // Swaps the write button for the question form; the container starts at alpha 0 and fades
        // to fully opaque over 200 ms.
        if (mWriteQuestion != null) {
            mWriteQuestion.setVisibility(View.GONE);
        }
        if (mAskQuestionContainer != null) {
            mAskQuestionContainer.setVisibility(View.VISIBLE);
            mAskQuestionContainer.setAlpha(0);
            mAskQuestionContainer.setVisibility(View.VISIBLE);
            mAskQuestionContainer.animate()
                    .alpha(1.0f)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
    }

    @OnClick(R.id.seb_submit_question)
    @Optional
    void onSubmitQuestionClicked() {
        // Only the lower bound is checked here; text longer than QUESTION_LENGTH is still
        // submitted.
        if (mQuestionEditText.getText().length() < QUESTION_MIN_LENGTH) {
            mQuestionEditText.showCustomError(getString(R.string.question_is_too_short));
            return;
        }

        // Shared by both dialog paths below; the question text is read when the dialog reports
        // back, not when the listener is built, and the edit text is checked for null again at
        // that later point.
        QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener submitAuthorListener = new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {
            @Override
            public void onGuestAuthorDone(String displayName, String email, int countryId, String state) {
                if (mQuestionEditText != null) {
                    mViewModel.askQuestion(mQuestionEditText.getText(), displayName, email, countryId, state);
                }
            }

            @Override
            public void onUserAuthorDone() {
                if (mQuestionEditText != null) {
                    mViewModel.askQuestion(mQuestionEditText.getText());
                }
            }
        };

        // A signed-in author gets a details dialog only when the name field chosen for display is
        // empty; for example, useRealName true with an empty first name asks for a name, while a
        // filled nickname with useRealName false posts at once.
        if (isCustomerLoggedIn()) {
            QnAAuthorDetailsDialogFragment dialogFragment = null;
            Author author = mViewModel.getAuthor();
            if (author.isUseRealName() && TextUtils.isEmpty(author.getFirstName())) {
                dialogFragment = new QnAAuthorDetailsDialogFragmentBuilder().useName(true).build();
            } else if (!author.isUseRealName() && TextUtils.isEmpty(author.getNickname())) {
                dialogFragment = new QnAAuthorDetailsDialogFragmentBuilder().useName(false).build();
            }
            if (dialogFragment != null) {
                dialogFragment.setOnSubmitListener(submitAuthorListener);
                if (getFragmentManager() != null) {
                    dialogFragment.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
                }
            } else {
                if (mQuestionEditText != null) {
                    mViewModel.askQuestion(mQuestionEditText.getText());
                }
            }
        } else {
            // Guests always see the sign-in dialog, pre-filled with the guest author the view
            // model holds, when there is one.
            QnAAuthorizationDialogFragmentBuilder builder = new QnAAuthorizationDialogFragmentBuilder();
            QnAGuestAuthor qnAGuestAuthor = mViewModel.getGuestAuthor();
            if (qnAGuestAuthor != null) {
                builder.qnAGuestAuthor(qnAGuestAuthor);
            }
            QnAAuthorizationDialogFragment dialogFragment = builder.build();
            dialogFragment.setOnSubmitListener(submitAuthorListener);
            if (getFragmentManager() != null) {
                dialogFragment.show(getFragmentManager(), QnAAuthorizationDialogFragment.TAG);
            }
        }
    }


    @OnClick(R.id.tv_edit_profile)
    @Optional
    void onEditProfileClicked() {
        mOnEditProfile.onNext(true);
    }

    @OnClick(R.id.sr_rating)
    @Optional
    void onRatingClicked() {
        mOnReviews.onNext(true);
    }

    @OnClick(R.id.tv_view_product)
    @Optional
    void onViewProductClicked() {
        mOnViewProduct.onNext(true);
    }

    @OnClick(R.id.tv_need_answer_contact_us)
    @Optional
    void onNeedAnswerNowClicked() {
        mOnContactUs.onNext(true);
    }

    /**
     * Each public stream keeps only the newest event if the subscriber falls behind, and
     * asObservable hides the subject so callers cannot push events into it.
     */
    public Observable<Question> onViewAllAnswers() {
        return mOnViewAllAnswers.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onWriteAnswer() {
        return mOnWriteAnswer.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onReviews() {
        return mOnReviews.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onViewProduct() {
        return mOnViewProduct.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onContactUs() {
        return mOnContactUs.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onEditProfile() {
        return mOnEditProfile.onBackpressureLatest().asObservable();
    }

    public Observable<Pair<Float, Integer>> onReviewInfo() {
        return mOnReviewInfo.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onQuestionPosted() {
        return mOnQuestionPosted.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onAnswerSubmitted() {
        return mOnAnswerSubmitted.onBackpressureLatest().asObservable();
    }

    /**
     * Uses mViewModel, which setupViewModel assigns, so this must only be called after onStart has
     * run.
     */
    public void updateAuthor(Author author) {
        mViewModel.setAuthor(author);
    }

    /**
     * Reverses onWriteQuestionClicked: shows the write button again, hides the form and clears the
     * typed text.
     */
    public void resetQuestion() {
        if (mWriteQuestion != null) {
            mWriteQuestion.setVisibility(View.VISIBLE);
        }
        if (mAskQuestionContainer != null) {
            mAskQuestionContainer.setVisibility(View.GONE);
        }
        if (mQuestionEditText != null) {
            mQuestionEditText.setText("");
        }
    }

    private void setupViews() {
        // On phones a banner is loaded for a path built from the product URL; with mProductUrl
        // "abc" the path is "/questions/questions-abc.html".
        if (getProgressActivity().isPhone()) {
            loadSiteWideBanner("/questions/questions-" + mProductUrl + ".html");
        }
        if (mQuestionsTitleView != null) {
            mQuestionsTitleView.setText(getString(R.string.q_n_a_for_something, mProductName));
        }
        mSortByAdapter = new SortByAdapter(getProgressActivity(), QuestionsSort.sortOptions());
        mFilterByAdapter = new FilterByAdapter(getProgressActivity(), QuestionsFilter.filterOptions());

        mSortBySpinner.setAdapter(mSortByAdapter);
        mFilterBySpinner.setAdapter(mFilterByAdapter);
        mSortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The request is sent only when the reported position differs from the one the
                // adapter already marks, so a callback that repeats the current choice makes no
                // new sort request.
                if (mSortByAdapter.getSelectedPosition() != position) {
                    mSortByAdapter.setSelectedPosition(position);
                    QuestionsSort selectedItem = mSortByAdapter.getItem(position);
                    if (selectedItem != null) {
                        mViewModel.sortBy(selectedItem.getKey());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mFilterBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same guard as the sort spinner: only a change of position stores the new choice
                // and asks the view model to filter by its key.
                if (mFilterByAdapter.getSelectedPosition() != position) {
                    mFilterByAdapter.setSelectedPosition(position);
                    QuestionsFilter selectedItem = mFilterByAdapter.getItem(position);
                    if (selectedItem != null) {
                        mViewModel.filterBy(selectedItem.getKey());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The adapter and layout manager are created once and reused on later starts, so the list
        // keeps its items and scroll state across restarts.
        if (mAdapter == null) {
            mAdapter = new QuestionsListAdapter(getProgressActivity(), Collections.emptyList(), mNavigationController, getProgressActivity().isPhone());
            mAdapter.setReviewsCount(mReviewCount);
            mAdapter.setOnActionsListener(new QuestionsListAdapter.OnActionsListener() {
                @Override
                public void onVote(Answer answer, int vote) {
                    // A vote is keyed by the answer's UUID; the vote value comes straight from the
                    // adapter.
                    mViewModel.voteAnswer(answer.getUuid(), vote);
                }

                @Override
                public void onShare(Question question) {
                    // The shared text is a string resource filled with the session's base API URL,
                    // the product URL and the question UUID, sent as plain text through the system
                    // chooser.
                    String url = mAuthorizationManager.getSession().getBaseApiUrl();
                    ShareCompat.IntentBuilder.from(getProgressActivity())
                            .setType("text/plain")
                            .setChooserTitle(R.string.share_question)
                            .setText(getString(R.string.question_share_url, url, mProductUrl, question.getUuid()))
                            .startChooser();
                }

                @Override
                public void onReport(Question question) {
                    // The dialog's submit stream passes the report text; on success the callback
                    // closes the dialog, shows a toast and tells the adapter to mark the question
                    // as reported.
                    QnAReportDialog dialog = new QnAReportDialogBuilder(R.string.question_lower_case, R.string.report_question).build();
                    dialog.onSubmit().subscribe(s -> mViewModel.reportQuestion(question.getUuid(), s, () -> {
                        dialog.dismiss();
                        Toast.makeText(getProgressActivity(), R.string.report_submitted, Toast.LENGTH_LONG).show();
                        mAdapter.addReportedQuestionToList(question.getUuid());
                    }));
                    dialog.show(getFragmentManager(), QnAReportDialog.TAG);
                    // Binds the view model's loading state to the dialog's progress display while
                    // the report request runs.
                    subscribe(mViewModel.loading(), dialog.setLoadingVisible);
                }
            });

            mLayoutManager = new AppBarLinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false);
        }
        // These subscriptions run on every setupViews call and forward adapter events to the
        // fragment's own subjects; selecting a row emits on the same stream as "view all answers",
        // so both reach one handler.
        subscribe(mAdapter.onSeeReviews(), mOnReviews::onNext);
        subscribe(mAdapter.onEditProfile(), mOnEditProfile::onNext);
        subscribe(mAdapter.onViewAllAnswers(), mOnViewAllAnswers::onNext);
        subscribe(mAdapter.onWriteAnswer(), mOnWriteAnswer::onNext);
        subscribe(mAdapter.onContactUs(), mOnContactUs::onNext);
        subscribe(mAdapter.onItemSelected(), mOnViewAllAnswers::onNext);
        // The adapter emits a pair of the question and the typed answer text, which is split into
        // submitAnswer's two arguments.
        subscribe(mAdapter.onSubmitAnswer(), question -> submitAnswer(question.first, question.second));
        mQuestionsListView.setAdapter(mAdapter);
        mQuestionsListView.setLayoutManager(mLayoutManager);
        // Guards against stacking another decoration each time setupViews runs again on restart.
        if (mQuestionsListView.getItemDecorationCount() == 0) {
            mQuestionsListView.addItemDecoration(new QuestionsListDecoration(getProgressActivity()));
        }
        // Pull-to-refresh asks the view model to reload; the spinner is stopped in the questions
        // subscription once new items arrive.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reload());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_indicator_grey);

        if (mQuestionEditText != null && mQuestionCounter != null) {
            // The counter starts at "0/150" and is updated on every text change, which also clears
            // any too-short error; 150 characters show in the neutral color, 151 turn it red.
            String counterText = 0 + "/" + QUESTION_LENGTH;
            mQuestionCounter.setText(counterText);
            mQuestionEditText.addTextListener(s -> {
                mQuestionEditText.hideError();
                int length = s.length();
                String text = length + "/" + QUESTION_LENGTH;
                mQuestionCounter.setText(text);
                mQuestionCounter.setTextColor(ContextCompat.getColor(getProgressActivity(), length > QUESTION_LENGTH ? R.color.red : R.color.text_disabled));
            });
        }

        // The "contact us now" link text is appended only when not already present, so restarts do
        // not add it a second time; the whole appended span, including its leading space, is
        // colored as a link.
        if (mNeedAnswerNowContactUs != null && !mNeedAnswerNowContactUs.getText().toString().contains(getString(R.string.contact_us_now))) {
            SpannableString spannableString = new SpannableString(" " + getString(R.string.contact_us_now));
            SpanUtil.colorize(spannableString, spannableString.toString(), ContextCompat.getColor(getProgressActivity(), R.color.hyper_link));
            mNeedAnswerNowContactUs.append(spannableString);
        }

        // Opens the form automatically for a write-question entry, reusing the button handler so
        // the same fade-in runs, then focuses the field.
        if (mAskQuestionContainer != null && mIsWriteQuestion) {
            onWriteQuestionClicked();
            mQuestionEditText.requestFocus();
        }
    }

    /**
     * Follows the same dialog rules as onSubmitQuestionClicked, but the builders are told via
     * submitAnswer(true) that an answer is being posted, and the answer text is already captured
     * in the arguments, so no field is read later.
     */
    private void submitAnswer(Question question, String answer) {
        QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener submitAuthorListener = new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {
            @Override
            public void onGuestAuthorDone(String displayName, String email, int countryId, String state) {
                mViewModel.submitAnswer(question, answer, displayName, email, countryId, state);
            }

            @Override
            public void onUserAuthorDone() {
                mViewModel.submitAnswer(question, answer);
            }
        };

        // As with questions, a signed-in author is only asked for details when the display name
        // field they chose is empty; otherwise the answer goes straight to the view model.
        if (isCustomerLoggedIn()) {
            QnAAuthorDetailsDialogFragment dialogFragment = null;
            Author author = mViewModel.getAuthor();
            if (author.isUseRealName() && TextUtils.isEmpty(author.getFirstName())) {
                dialogFragment = new QnAAuthorDetailsDialogFragmentBuilder()
                        .useName(true)
                        .submitAnswer(true)
                        .build();
            } else if (!author.isUseRealName() && TextUtils.isEmpty(author.getNickname())) {
                dialogFragment = new QnAAuthorDetailsDialogFragmentBuilder()
                        .useName(false)
                        .submitAnswer(true)
                        .build();
            }
            if (dialogFragment != null) {
                dialogFragment.setOnSubmitListener(submitAuthorListener);
                if (getFragmentManager() != null) {
                    dialogFragment.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
                }
            } else {
                mViewModel.submitAnswer(question, answer);
            }
        } else {
            // Guests go through the sign-in dialog, pre-filled with any guest author the view
            // model holds.
            QnAAuthorizationDialogFragmentBuilder builder = new QnAAuthorizationDialogFragmentBuilder()
                    .submitAnswer(true);
            QnAGuestAuthor qnAGuestAuthor = mViewModel.getGuestAuthor();
            if (qnAGuestAuthor != null) {
                builder.qnAGuestAuthor(qnAGuestAuthor);
            }
            QnAAuthorizationDialogFragment dialogFragment = builder.build();
            dialogFragment.setOnSubmitListener(submitAuthorListener);
            if (getFragmentManager() != null) {
                dialogFragment.show(getFragmentManager(), QnAAuthorizationDialogFragment.TAG);
            }
        }
    }

    private void setUserInfo(Author author) {
        if (mUserInfo != null) {
            // A null or empty author hides the line completely rather than showing a blank name.
            if (author == null || author.isEmpty()) {
                mUserInfo.setVisibility(View.GONE);
            } else {
                // Location is "state key, country" when a state exists, else just the country; for
                // example state key "CA" and country "US" give "CA, US".
                String location = "";
                if (author.getState() != null) {
                    location += author.getState().getKey() + ", ";
                }
                location += author.getCountry();
                // The shown name follows the author's choice: the full name when real names are
                // used, otherwise the nickname.
                String name = author.isUseRealName() ? author.getFullName() : author.getNickname();
                StringBuilder userInfoStringBuilder = new StringBuilder(getString(R.string.your_question_will_be_shown, name, location));
                String editProfileString = getString(R.string.edit_your_profile);
                userInfoStringBuilder.append(" ").append(editProfileString);
                SpannableString userInfo = new SpannableString(userInfoStringBuilder);
                // The underline runs from the first occurrence of the edit-profile text to the end
                // of the string, so it covers just that appended part.
                userInfo.setSpan(new UnderlineSpan(), userInfoStringBuilder.indexOf(editProfileString), userInfoStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                SpanUtil.colorize(userInfo, editProfileString, ContextCompat.getColor(getProgressActivity(), R.color.hyper_link));
                mUserInfo.setText(userInfo);
                mUserInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupViewModel() {
        // Scoped to the activity, so the same view model instance, with its loaded pages, is
        // returned after the fragment is recreated.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(QuestionsViewModel.class);
        subscribe(mViewModel.questionsInfo(), questionsInfo -> {
            // The count text is colored as secondary text and appended to the title only when the
            // title does not already contain it, so repeated emissions do not add it twice.
            String questionsString = getString(R.string.num_questions_num_answers, questionsInfo.getQuestionsCount(), questionsInfo.getAnswersCount());
            SpannableString questionsInfoText = new SpannableString(" " + questionsString);
            SpanUtil.colorize(questionsInfoText, questionsString, ContextCompat.getColor(getProgressActivity(), R.color.text_disabled));
            if (mQuestionsTitleView != null && !mQuestionsTitleView.getText().toString().contains(questionsInfoText)) {
                mQuestionsTitleView.append(questionsInfoText);
            }
            // With a star-rating view in the layout the rating is shown there; without one, the
            // rating and count are sent to the host through mOnReviewInfo instead.
            if (mStarRatingView != null) {
                mStarRatingView.setRating(questionsInfo.getAverageRating());
                mStarRatingView.setCount(questionsInfo.getReviewCount());
                mStarRatingView.setVisibility(View.VISIBLE);
            } else {
                mOnReviewInfo.onNext(Pair.create(questionsInfo.getAverageRating(), questionsInfo.getReviewCount()));
            }
            mAdapter.setReviewsCount(questionsInfo.getReviewCount());

            // With no questions the sticky sort and filter header is hidden and the write button
            // and form get a 16 dp bottom margin.
            if (questionsInfo.getQuestionsCount() == 0) {
                mStickyHeader.setVisibility(View.GONE);
                if (mWriteQuestion != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWriteQuestion.getLayoutParams();
                    layoutParams.bottomMargin = PixelUtil.dpToPx(getProgressActivity(), 16);
                }
                if (mAskQuestionContainer != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAskQuestionContainer.getLayoutParams();
                    layoutParams.bottomMargin = PixelUtil.dpToPx(getProgressActivity(), 16);
                }
            } else {
                mStickyHeader.setVisibility(View.VISIBLE);
            }
        });
        subscribe(mViewModel.questions(), questions -> {
            // The loading row and infinite scrolling stay on only while the view model reports
            // more pages; a first page scrolls the list back to the top.
            mAdapter.setLoadingVisible(mViewModel.hasMore());
            setInfiniteLoadingEnabled(mViewModel.hasMore());
            mAdapter.setItems(questions);
            if (mViewModel.isFirstPage()) {
                mQuestionsListView.scrollToPosition(0);
            }
            // Count text has three cases: zero, exactly one, or "n of total", for example 20 shown
            // of 57 items.
            if (questions.isEmpty()) {
                mQuestionsCountView.setText(R.string.showing_zero_questions);
            } else if (questions.size() == 1) {
                mQuestionsCountView.setText(R.string.showing_one_question);
            } else {
                mQuestionsCountView.setText(getString(R.string.showing_n_questions, questions.size(), mViewModel.getItemsCount()));
            }
            if (mViewModel.isFirstPage()) {
                // Posted so the toolbar check runs after this callback returns, once the list has
                // had a chance to lay out the new items whose positions it measures.
                mHandler.post(() -> updateToolbarBehaviour(questions.size()));
            }
            // Ends the pull-to-refresh spinner started by the refresh listener.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Author changes update both the adapter and the "your question will be shown as" line.
        subscribe(mViewModel.author(), author -> {
            mAdapter.setAuthor(author);
            setUserInfo(author);
        });

        // Each result hides the keyboard before being relayed to the host.
        subscribe(mViewModel.onQuestionPosted(), posted -> {
            getProgressActivity().getKeyboardManager().hideKeyboard();
            mOnQuestionPosted.onNext(posted);
        });
        subscribe(mViewModel.onAnswerSubmitted(), submitted -> {
            // Only a successful answer hides the keyboard and redraws the list; the result is
            // relayed to the host either way.
            if (submitted) {
                getProgressActivity().getKeyboardManager().hideKeyboard();
                mAdapter.notifyDataSetChanged();
            }
            mOnAnswerSubmitted.onNext(submitted);
        });
        // Loads the first page only when the activity-scoped view model has nothing yet, so a
        // restart keeps already loaded pages.
        if (!mViewModel.hasData()) {
            mViewModel.loadQuestions(false);
        }
    }

    private void setInfiniteLoadingEnabled(boolean enabled) {
        // Enabling adds the listener only when none is attached, so repeated emissions do not
        // register it twice; disabling removes it and clears the field so the next enable builds a
        // fresh one.
        if (enabled) {
            if (mInfinityListener == null) {
                mQuestionsListView.addOnScrollListener(getInfinityListener());
            }
        } else {
            mQuestionsListView.removeOnScrollListener(mInfinityListener);
            mInfinityListener = null;
        }
    }

    private InfinityListener getInfinityListener() {
        if (mInfinityListener == null) {
            // The listener is built on the same layout manager the list uses, with 2 passed as its
            // constructor argument.
            mInfinityListener = new InfinityListener(mLayoutManager, 2) {
                @Override
                public void onLoadMore() {
                    // Infinite loading is switched off before the next page is requested, so
                    // further scroll events cannot request the same page again; the next questions
                    // emission turns it back on if more pages remain.
                    setInfiniteLoadingEnabled(false);
                    mViewModel.loadNextPage();
                }
            };
        }
        return mInfinityListener;
    }

    // turn off app bar scrolling when the last item is already fully visible
    private void updateToolbarBehaviour(int itemsCount) {
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // Disables app-bar collapsing when the last item is already fully on screen. The position
        // is compared with the item count rather than count - 1, so it matches only when the
        // adapter shows one row beyond the questions, such as a header or a loading row. With 5
        // questions, a fully visible position 5 removes the behavior; any other value installs a
        // fresh Behavior. The list reaches under the app bar by the bar's height, so the row must
        // end that far above the list's bottom: without its behavior the app bar is no taller than
        // the screen, and a header and list that don't fit would be cut.
        AppBarLayout.Behavior behavior = mLayoutManager.findLastCompletelyVisibleItemPosition() == itemsCount
                && mLayoutManager.findViewByPosition(itemsCount).getBottom() + mAppBarLayout.getHeight() <= mQuestionsListView.getHeight()
                ? null : new AppBarLayout.Behavior();
        // The layout params are set back on the app bar so the new behavior, or its removal, takes
        // effect.
        p.setBehavior(behavior);
        mAppBarLayout.setLayoutParams(p);
    }
}
