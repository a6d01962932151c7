/*
 * Runs the screen for asking a question. It shows prompts that point to existing questions,
 * answers and reviews, a line saying how the author will appear, and a question box with a live
 * length counter. On every start it fetches the activity-scoped QuestionsViewModel and subscribes
 * to its author and posted-question streams. Only then does it build the views from the view
 * model's counts, so setupViewModel must run before setupViews. Posting goes through
 * onAskAQuestionClicked: after a minimum-length check it either asks the view model directly or
 * first opens an author-details or authorization dialog, whose shared listener completes the
 * request. User actions reach the host as Boolean streams backed by PublishSubjects.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragmentBuilder;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragmentBuilder;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModel;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModelFactory;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AskQuestionFragment extends OpProgressFragment {

    public static final String TAG = "AskQuestionFragment";

    /**
     * Fewest characters accepted: a 9-character question gets the inline error and no dialog
     * opens.
     */
    private static final int QUESTION_MIN_LENGTH = 10;

    /**
     * Passed to ViewModelProviders in setupViewModel to create the view model, so it must be
     * injected before the first onStart.
     */
    @Inject
    QuestionsViewModelFactory mViewModelFactory;

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its author and counts. It stays null until the first onStart.
     */
    private QuestionsViewModel mViewModel;

    /**
     * Each subject emits when its action happens, and the host listens through the matching public
     * accessor. PublishSubject replays nothing, so events fired before the host subscribes are
     * lost.
     */
    private final PublishSubject<Boolean> mOnEditProfile = PublishSubject.create();
    private final PublishSubject<Boolean> mOnQuestionsAnswers = PublishSubject.create();
    private final PublishSubject<Boolean> mOnReviews = PublishSubject.create();
    private final PublishSubject<Boolean> mOnContactUs = PublishSubject.create();
    private final PublishSubject<Boolean> mOnQuestionPosted = PublishSubject.create();

    @BindView(R.id.tv_have_you_seen)
    TextView mHaveYouSeenTitleView;

    @BindView(R.id.tv_questions_and_reviews)
    TextView mQuestionsAndReviews;

    @BindView(R.id.tv_user_info)
    TextView mUserInfo;

    @BindView(R.id.met_question)
    MultilineEditText mQuestionEditText;

    @BindView(R.id.tv_question_counter)
    TextView mQuestionCounter;

    /**
     * Package-private and only read in this class. setupViews uses it to pick the title and the
     * reviews link, so it must hold its value before onStart.
     */
    int mReviewsCount;

    /**
     * Optional host callback. The null checks let the fragment run without one.
     */
    private LifecycleListener mLifecycleListener;

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // The layout is set here, but its bound views are first read in onStart through
        // setupViews.
        setContentView(R.layout.fragment_ask_question);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: setupViews reads counts from mViewModel, which setupViewModel assigns.
        setupViewModel();
        setupViews();
        // The listener is told only after the view model and views are set up.
        if (mLifecycleListener != null) {
            mLifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        // The listener is notified before the base class stops the fragment.
        if (mLifecycleListener != null) {
            mLifecycleListener.onStop();
        }
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change is also reported as onStart, so the listener must cope with
        // repeated onStart calls without an onStop in between.
        if (mLifecycleListener != null) {
            mLifecycleListener.onStart();
        }
    }

    @OnClick(R.id.tv_contact_us)
    void onContactUsClicked() {
        mOnContactUs.onNext(true);
    }

    @OnClick(R.id.sb_ask_a_question)
    void onAskAQuestionClicked() {
        // Uses the length of the text from getText. For example, "Why?" has 4 characters, which is
        // below 10, so the error shows and the method returns before any dialog.
        final int length = mQuestionEditText.getText().length();
        if (length < QUESTION_MIN_LENGTH) {
            mQuestionEditText.showCustomError(getString(R.string.question_is_too_short));
            return;
        }
        // Shared by both dialogs: a guest submit sends the entered name, email, country and state
        // with the question, while a user submit sends only the question. The field is rechecked
        // because the callback can arrive after unbind has nulled the view.
        final QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener submitAuthorListener = new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {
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
        // Logged-in customers post at once unless their chosen display name is empty; guests
        // always go through the authorization dialog.
        if (isCustomerLoggedIn()) {
            QnAAuthorDetailsDialogFragment authorDetailsDialogFragment = null;
            // a logged-in user without a first name or nickname must fill in the author info first
            final Author author = mViewModel.getAuthor();
            // The dialog asks for a real name when the author wants it shown but has no first
            // name. The else branch asks for a nickname, e.g. isUseRealName false with an empty
            // nickname builds the dialog with useName(false).
            if (author.isUseRealName() && TextUtils.isEmpty(author.getFirstName())) {
                authorDetailsDialogFragment = new QnAAuthorDetailsDialogFragmentBuilder()
                        .useName(true)
                        .build();
            } else if (!author.isUseRealName() && TextUtils.isEmpty(author.getNickname())) {
                authorDetailsDialogFragment = new QnAAuthorDetailsDialogFragmentBuilder()
                        .useName(false)
                        .build();
            }
            // With no dialog needed the question is posted directly. If no fragment manager is
            // attached, the dialog is not shown and nothing is posted.
            if (authorDetailsDialogFragment != null) {
                authorDetailsDialogFragment.setOnSubmitListener(submitAuthorListener);
                if (getFragmentManager() != null) {
                    authorDetailsDialogFragment.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
                }
            } else if (mQuestionEditText != null) {
                mViewModel.askQuestion(mQuestionEditText.getText());
            }
        } else {
            final QnAAuthorizationDialogFragmentBuilder builder = new QnAAuthorizationDialogFragmentBuilder();
            // Stored guest details, when present, are handed to the dialog builder.
            final QnAGuestAuthor guestAuthor = mViewModel.getGuestAuthor();
            if (guestAuthor != null) {
                builder.qnAGuestAuthor(guestAuthor);
            }
            final QnAAuthorizationDialogFragment qnAAuthorizeDialog = builder.build();
            qnAAuthorizeDialog.setOnSubmitListener(submitAuthorListener);
            if (getFragmentManager() != null) {
                qnAAuthorizeDialog.show(getFragmentManager(), QnAAuthorizationDialogFragment.TAG);
            }
        }
    }

    @OnClick(R.id.tv_user_info)
    void onEditProfileClicked() {
        mOnEditProfile.onNext(true);
    }

    /**
     * Each accessor wraps its subject with onBackpressureLatest and asObservable, so subscribers
     * cannot push into the subject and slow consumers get only the newest event.
     */
    public Observable<Boolean> onEditProfile() {
        return mOnEditProfile.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onQuestionsAnswers() {
        return mOnQuestionsAnswers.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onReviews() {
        return mOnReviews.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onContactUs() {
        return mOnContactUs.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onQuestionPosted() {
        return mOnQuestionPosted.onBackpressureLatest().asObservable();
    }

    /**
     * Replaces any earlier listener; null turns callbacks off.
     */
    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.mLifecycleListener = lifecycleListener;
    }

    /**
     * Needs mViewModel, which is assigned in the first onStart.
     */
    public void updateAuthor(Author author) {
        mViewModel.setAuthor(author);
    }

    private void setupViews() {
        final int questionsCount = mViewModel.getQuestionsCount();
        final int answersCount = mViewModel.getAnswersCount();

        // title logic
        boolean hasQuestions = questionsCount > 0 || answersCount > 0;
        boolean hasReviews = mReviewsCount > 0;
        // Picks one of three titles. For example, 0 questions, 2 answers and 0 reviews make
        // hasQuestions true and hasReviews false, so the "other questions" title is used. With no
        // counts at all, both views are hidden.
        if (hasQuestions || hasReviews) {
            mHaveYouSeenTitleView.setVisibility(View.VISIBLE);
            mQuestionsAndReviews.setVisibility(View.VISIBLE);
            if (!hasQuestions) { // review only
                mHaveYouSeenTitleView.setText(R.string.have_you_seen_reviews);
            } else if (!hasReviews) { // q & a only
                mHaveYouSeenTitleView.setText(R.string.have_you_seen_other_questions);
            } else { // q & a & reviews
                mHaveYouSeenTitleView.setText(R.string.have_you_seen_other_questions_reviews);
            }
        } else {
            mHaveYouSeenTitleView.setVisibility(View.GONE);
            mQuestionsAndReviews.setVisibility(View.GONE);
        }

        // A non-breaking space keeps each count on the same line as its word, and the plural form
        // follows the count, so a count of 1 picks the singular entry.
        String questionsText = questionsCount + "\u00A0"
                + getResources().getQuantityString(R.plurals.questions, questionsCount).toLowerCase();
        String answersText = answersCount + "\u00A0"
                + getResources().getQuantityString(R.plurals.answers, answersCount).toLowerCase();
        String reviewsText = mReviewsCount + "\u00A0"
                + getResources().getQuantityString(R.plurals.reviews, mReviewsCount).toLowerCase();
        String questionsAndAnswersMessage = getString(R.string.please_consider_checking_questions, questionsText, answersText);
        String reviewsMessage = getString(R.string.please_consider_checking_reviews, reviewsText);

        // The two messages are joined by one space only when both apply.
        StringBuilder sb = new StringBuilder();
        if (hasQuestions) {
            sb.append(questionsAndAnswersMessage);
            if (hasReviews) {
                sb.append(" ");
            }
        }
        if (hasReviews) {
            sb.append(reviewsMessage);
        }

        SpannableString sp = new SpannableString(sb);
        // Each span is placed by searching for its text inside sp. The questions message must
        // therefore contain the questions text, the "and" string and the answers text joined by
        // single spaces, or that link has no target.
        SpanUtil.setClickableSpan(sp, questionsText + " " + getString(R.string.and) + " " + answersText, getProgressActivity(),
                () -> mOnQuestionsAnswers.onNext(true));
        SpanUtil.setClickableSpan(sp, reviewsText, getProgressActivity(), () -> mOnReviews.onNext(true));

        mQuestionsAndReviews.setText(sp);
        // LinkMovementMethod is what lets the clickable spans receive taps.
        mQuestionsAndReviews.setMovementMethod(LinkMovementMethod.getInstance());

        // The counter starts at 0 against a limit of 150. Each change clears any error, updates
        // the count and turns the counter red past 150, e.g. at 151 characters.
        mQuestionCounter.setText("0/150");
        mQuestionEditText.addTextListener(text -> {
            mQuestionEditText.hideError();
            final int currentLength = text.length();
            mQuestionCounter.setText(currentLength + "/150");
            mQuestionCounter.setTextColor(ContextCompat.getColor(getProgressActivity(),
                    currentLength > 150 ? R.color.red : R.color.text_disabled));
        });
    }

    private void setupViewModel() {
        // Keyed by the activity rather than this fragment, so the instance outlives a recreated
        // fragment.
        mViewModel = ViewModelProviders
                .of(getProgressActivity(), mViewModelFactory)
                .get(QuestionsViewModel.class);

        // Author updates redraw the user info line.
        subscribe(mViewModel.author(), this::setUserInfo);
        // The keyboard is hidden before the posted flag is forwarded to the host.
        subscribe(mViewModel.onQuestionPosted(), posted -> {
            getProgressActivity().getKeyboardManager().hideKeyboard();
            mOnQuestionPosted.onNext(posted);
        });

        // The current author is applied at once, so the line is filled even before the author
        // stream emits.
        final Author author = mViewModel.getAuthor();
        if (author != null) {
            setUserInfo(author);
        }
    }

    private void setUserInfo(Author author) {
        // No author, or an empty one, hides the line entirely.
        if (author == null || author.isEmpty()) {
            mUserInfo.setVisibility(View.GONE);
            return;
        }

        // Location is "state key, country" or just the country; a state key "CA" with country "US"
        // gives "CA, US".
        String location = (author.getState() != null ? author.getState().getKey() + ", " : "") + author.getCountry();
        // Same rule as the dialog check in onAskAQuestionClicked: full name when isUseRealName is
        // set, nickname otherwise.
        String displayName = author.isUseRealName() ? author.getFullName() : author.getNickname();
        StringBuilder text = new StringBuilder(getString(R.string.your_question_will_be_shown, displayName, location));
        String editProfileText = getString(R.string.edit_your_profile);
        text.append(" ").append(editProfileText);
        SpannableString spannableString = new SpannableString(text);
        // The underline runs from the edit-profile text to the end of the string, which relies on
        // that text having been appended last.
        spannableString.setSpan(new UnderlineSpan(), text.indexOf(editProfileText), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only coloured, not a clickable span; taps anywhere on mUserInfo reach
        // onEditProfileClicked through the click binding.
        SpanUtil.colorize(spannableString, editProfileText, ContextCompat.getColor(getProgressActivity(), R.color.hyper_link));
        mUserInfo.setText(spannableString);

        mUserInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Host hooks driven by onStart, onStop and onConfigurationChanged; onStart can arrive more
     * than once before onStop.
     */
    public interface LifecycleListener {

        void onStart();

        void onStop();

    }
}
