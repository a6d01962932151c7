/*
 * Shows the answers to one product question, using the product presentation and question id taken
 * from the launching Intent. An AnswersFragment goes in the main container, and when isPhone() is
 * false a product picture pane is added beside it. The view model supplies loading, error and
 * title data; the title shows the question text followed by a dimmed answer count. When the
 * answers fragment reports a submitted answer, a success fragment is added to the same container,
 * and its buttons lead home, to questions, to reviews or to product details. Each fragment is
 * looked up by tag first, so one restored by the system is reused, and its listeners are attached
 * again either way.
 */
package com.telvovel.mobileapp.qna.answers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.qna.answers.fragment.AnswersFragment;
import com.telvovel.mobileapp.qna.answers.fragment.AnswersFragmentBuilder;
import com.telvovel.mobileapp.qna.answers.viewmodel.AnswersViewModel;
import com.telvovel.mobileapp.qna.answers.viewmodel.AnswersViewModelFactory;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;
import com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragmentBuilder;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragmentBuilder;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

public class AnswersListActivity extends OpProgressActivity {

    /**
     * The product extra must hold a Parceler-wrapped ProductPresentation, because onCreate unwraps
     * it with Parcels.unwrap; setupViews and the success pane use the result without a null check.
     */
    public static final String EXTRA_PRODUCT_PRESENTATION = "com.telvovel.mobileapp.qna.answers.activity.EXTRA_PRODUCT_PRESENTATION";
    public static final String EXTRA_QUESTION_UUID = "com.telvovel.mobileapp.qna.answers.activity.EXTRA_QUESTION_UUID";
    /**
     * Read with a default of false, and only passed on when a new AnswersFragment is built.
     */
    public static final String EXTRA_SUBMIT_ANSWER = "com.telvovel.mobileapp.qna.answers.activity.EXTRA_SUBMIT_ANSWER";

    /**
     * Set by AnswersListActivity_MembersInjector, which assigns the field directly, so it cannot
     * be private; setupViewModel needs it set by onStart.
     */
    @Inject
    AnswersViewModelFactory mViewModelFactory;

    /**
     * Both views are optional bindings and stay null when the layout lacks their ids, so every use
     * checks for null first.
     */
    @BindView(R.id.tv_questions_title)
    TextView mQuestionsTitle;
    @BindView(R.id.sr_rating)
    StarRating mReviewRating;

    private AnswersViewModel mViewModel;

    private ProductPresentation mProductPresentation;
    private String mQuestionUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_question);

        mProductPresentation = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PRODUCT_PRESENTATION));
        mQuestionUuid = getIntent().getStringExtra(EXTRA_QUESTION_UUID);

        // Runs in onCreate rather than onStart, so the picture pane is set up once per creation.
        if (!isPhone()) {
            showProductPicture();
        }
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the views, the view model subscriptions and the answers lookup
        // are redone each time the activity becomes visible.
        super.onStart();
        setupViews();
        setupViewModel();

        showAnswers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the answers fragment if one is attached under its tag;
        // otherwise only super sees it.
        AnswersFragment answersFragment = (AnswersFragment) getSupportFragmentManager().findFragmentByTag(
                AnswersFragment.TAG);
        if (answersFragment != null) {
            answersFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Optional
    @OnClick(R.id.sr_rating)
    void onRatingClicked() {
        getNavigationController().reviews(mProductPresentation);
    }


    private void setupViews() {
        if (mReviewRating != null) {
            ReviewsStatistics reviewsStatistics = mProductPresentation.getReviewsStatistics();
            // Missing statistics show as rating 0 with count 0.
            mReviewRating.setRating(reviewsStatistics != null ? reviewsStatistics.getAverageRating() : 0);
            mReviewRating.setCount(reviewsStatistics != null ? reviewsStatistics.getTotalReviewCount() : 0);
        }
    }

    private void setupViewModel() {
        // The provider returns the same AnswersViewModel for this activity each time, so repeated
        // onStart calls reuse one model.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AnswersViewModel.class);

        subscribe(mViewModel.loading(), setLoadingVisible);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.answersInfo(), answersInfo -> {
            if (mQuestionsTitle != null) {
                // The count picks both the number and the plural form; for 3 answers both
                // arguments come from 3. The exact dash string is then passed to
                // SpanUtil.colorize, so only that trailing part gets the text_disabled color.
                String dash = getString(R.string.dash_n_answers, answersInfo.getAnswersCount(),
                        getResources().getQuantityString(R.plurals.answers, answersInfo.getAnswersCount()));
                String questionText = answersInfo.getQuestionText() + " " + dash;
                mQuestionsTitle.setText(questionText);
                SpanUtil.colorize(mQuestionsTitle, dash, getResources().getColor(R.color.text_disabled));
            }
        });
    }

    private void showAnswers() {
        AnswersFragment fragment = (AnswersFragment) getSupportFragmentManager().findFragmentByTag(AnswersFragment.TAG);
        boolean isNewFragment = fragment == null;
        boolean submitAnswer = getIntent().getBooleanExtra(EXTRA_SUBMIT_ANSWER, false);
        if (isNewFragment) {
            fragment = new AnswersFragmentBuilder(submitAnswer, mProductPresentation,
                    mQuestionUuid).build();
        }
        // The submission observer is attached to both new and restored fragments, since a
        // fragment restored by the system keeps no link to the success pane otherwise.
        subscribe(fragment.onAnswerSubmitted(), submitted -> {
            if (submitted) {
                showSuccessSubmittedFragment();
            }
        });
        if (isNewFragment) {
            // A restored fragment is already in the manager, so only a new one is added.
            addFragment(R.id.fl_questions_fragment_container, fragment, AnswersFragment.TAG, false);
        }
    }

    private void showProductPicture() {
        QuestionsListPictureFragment productPicture = (QuestionsListPictureFragment) getSupportFragmentManager().findFragmentByTag(
                QuestionsListPictureFragment.TAG);

        boolean isNewPictureFragment = (productPicture == null);

        if (isNewPictureFragment) {
            productPicture = new QuestionsListPictureFragmentBuilder(mProductPresentation).isAskQuestionVisible(false).build();
        }
        // Set on new and restored panes alike, in the same way showAnswers attaches its observer.
        productPicture.setOnActionsListener(new QuestionsListPictureFragment.OnActionsListener() {
            @Override
            public void onViewProduct() {
                getNavigationController().productDetails(mProductPresentation.getUrl(), null, true);
            }

            @Override
            public void onAskAQuestion() {
                getNavigationController().questions(mProductPresentation, true);
            }
        });
        if (isNewPictureFragment) {
            addFragment(R.id.fl_questions_picture_container, productPicture, QuestionsListPictureFragment.TAG, false);
        }
    }

    private void showSuccessSubmittedFragment() {
        getKeyboardManager().hideKeyboard();

        ReviewsStatistics reviewsStatistics = mProductPresentation.getReviewsStatistics();
        // Falls back to 0 when the product has no review statistics.
        int reviewsCount = (reviewsStatistics != null ? reviewsStatistics.getTotalReviewCount() : 0);

        // The counts come from the presentation read in onCreate, not from the view model's
        // answersInfo.
        QnASuccessFragment successFragment = new QnASuccessFragmentBuilder(mProductPresentation.getAnswersCount(),
                mProductPresentation.getUrl(), mProductPresentation.getQuestionsCount(), reviewsCount).isSubmitAnswer(true).build();

        // Continue shopping goes home without removing the pane; each other action below removes
        // it first.
        subscribe(successFragment.onContinueShopping(), aBoolean -> getNavigationController().home());
        subscribe(successFragment.onQuestionsAnswers(), aBoolean -> {
            removeFragment(successFragment);
            getNavigationController().questions(mProductPresentation, false);
        });
        subscribe(successFragment.onReviews(), aBoolean -> {
            removeFragment(successFragment);
            onRatingClicked();
        });
        subscribe(successFragment.onProduct(), aBoolean -> {
            removeFragment(successFragment);
            getNavigationController().productDetails(mProductPresentation.getUrl(), null, true);
        });
        // Only removes the pane, so the user stays on this screen.
        subscribe(successFragment.onViewMoreAnswers(), aBoolean -> removeFragment(successFragment));

        // The last argument is true here, while the answers and picture fragments are added with
        // false.
        addFragment(R.id.fl_questions_fragment_container, successFragment, QnASuccessFragment.TAG, true);
    }
}
