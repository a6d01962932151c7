/*
 * Shows the confirmation screen after a question or an answer is submitted, and offers links
 * onward to the product's Q&A, its reviews, the product itself and, for answers, the other answers
 * to that question. The counts, product URL and flags must be assigned before onViewCreated, which
 * reads them once to pick row visibility and texts. Clicks reach the @OnClick methods through
 * QnASuccessFragment_ViewBinding, and each one is pushed as a true value into its own
 * PublishSubject. A host subscribes through the public Observable getters to react to those
 * clicks.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QnASuccessFragment extends OpProgressFragment {
    public static final String TAG = "QnASuccessFragment";

    @BindView(R.id.rl_view_questions_answers) RelativeLayout mQnAContainer;
    @BindView(R.id.rl_view_answers_for_question) RelativeLayout mAnswersForQuestionContainer;
    @BindView(R.id.rl_view_reviews) RelativeLayout mReviewsContainer;

    @BindView(R.id.tv_questions_answers) TextView mQuestionsAnswers;
    @BindView(R.id.tv_reviews) TextView mReviews;
    @BindView(R.id.tv_submitted) TextView mSubmittedTitle;
    @BindView(R.id.tv_we_ll_email_you) TextView mSubmittedSubtitle;

    /**
     * Package-private so QnASuccessFragmentBuilder.injectArguments, in the same package, can
     * assign them directly from the argument Bundle.
     */
    int mAnswersCount;
    String mProductUrl;
    int mReviewsCount;
    int mQuestionsCount;
    /**
     * Defaults that hold when the builder leaves the optional keys out: question mode, and the
     * all-answers row allowed.
     */
    boolean mIsSubmitAnswer = false;
    boolean mShowAllAnswersForQuestion = true;

    /**
     * PublishSubjects replay nothing, so a click made before the host subscribes is lost. Each
     * subject only ever emits true.
     */
    private final PublishSubject<Boolean> mOnContinueShopping = PublishSubject.create();
    private final PublishSubject<Boolean> mOnQuestionsAnswers = PublishSubject.create();
    private final PublishSubject<Boolean> mOnReviews = PublishSubject.create();
    private final PublishSubject<Boolean> mOnProduct = PublishSubject.create();
    private final PublishSubject<Boolean> mOnViewMoreAnswers = PublishSubject.create();

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_question_success);

        // The banner path embeds the product URL; for example, a productUrl of "abc" gives
        // "/questions/question-success-abc.html". It loads on phones only.
        if (getProgressActivity().isPhone()) {
            loadSiteWideBanner("/questions/question-success-" + mProductUrl + ".html");
        }

        // The Q&A row hides only when both counts are zero. For example, 0 questions and 3 answers
        // still shows the row, with both numbers formatted into the text.
        if( mQuestionsCount == 0 && mAnswersCount == 0 ){
            mQnAContainer.setVisibility(View.GONE);
        }else{
            mQuestionsAnswers.setText(getString(R.string.view_questions_answers_for_product, mQuestionsCount, mAnswersCount));
            mQnAContainer.setVisibility(View.VISIBLE);
        }
        // The reviews row follows the same rule, driven by the single review count.
        if( mReviewsCount == 0 ){
            mReviewsContainer.setVisibility(View.GONE);
        }else{
            mReviews.setText(getString(R.string.view_reviews_for_product, mReviewsCount));
            mReviewsContainer.setVisibility(View.VISIBLE);
        }

        // Both flags must be true: the row never appears for question submissions, and
        // showAllAnswersForQuestion=false suppresses it for answers.
        mAnswersForQuestionContainer.setVisibility(mIsSubmitAnswer && mShowAllAnswersForQuestion ? View.VISIBLE : View.GONE);

        // The title and subtitle switch on the same flag, so they always describe the same kind of
        // submission.
        mSubmittedTitle.setText(mIsSubmitAnswer ? R.string.answer_submitted : R.string.question_submitted);
        mSubmittedSubtitle.setText(mIsSubmitAnswer ? R.string.we_ll_email_you_answer : R.string.we_ll_email_you_question);


        initFooterView();
    }

    /**
     * The bound click handlers do nothing but signal; every navigation decision is left to the
     * subscriber.
     */
    @OnClick(R.id.btn_continue_shopping) void onContinueShoppingClicked() {
        mOnContinueShopping.onNext(true);
    }

    @OnClick(R.id.rl_view_questions_answers) void onQuestionsAnswersClicked() {
        mOnQuestionsAnswers.onNext(true);
    }

    @OnClick(R.id.rl_view_reviews) void onReviewsClicked() {
        mOnReviews.onNext(true);
    }

    @OnClick(R.id.rl_view_product) void onProductClicked() {
        mOnProduct.onNext(true);
    }

    @OnClick(R.id.rl_view_answers_for_question) void onAnswersForQuestion() {
        mOnViewMoreAnswers.onNext(true);
    }

    /**
     * onBackpressureLatest keeps only the newest pending click for a slow subscriber. asObservable
     * hides the subject, so callers can observe but cannot emit.
     */
    public Observable<Boolean> onContinueShopping() {
        return mOnContinueShopping.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onQuestionsAnswers() {
        return mOnQuestionsAnswers.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onReviews() {
        return mOnReviews.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onProduct() {
        return mOnProduct.onBackpressureLatest().asObservable();
    }

    public Observable<Boolean> onViewMoreAnswers() {
        return mOnViewMoreAnswers.onBackpressureLatest().asObservable();
    }
}
