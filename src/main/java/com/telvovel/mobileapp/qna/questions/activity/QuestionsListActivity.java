/*
 * Shows a product's questions-and-answers screen. onCreate reads the product from the intent, and
 * onStart builds the view model, the questions list and, on non-phone layouts, a product picture
 * panel and optionally the ask-question form. Each fragment is looked up by tag before it is
 * created, so fragments that already exist are reused and only their listeners and subscriptions
 * are attached again. A posted question or submitted answer swaps in a success fragment, and
 * leaving it returns to the list. Profile edits come back through onActivityResult and update the
 * author shown in the list and the form.
 */
package com.telvovel.mobileapp.qna.questions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;
import com.telvovel.mobileapp.qna.questions.fragment.AskQuestionFragment;
import com.telvovel.mobileapp.qna.questions.fragment.AskQuestionFragmentBuilder;
import com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragmentBuilder;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListFragmentBuilder;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragment;
import com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragmentBuilder;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModel;
import com.telvovel.mobileapp.qna.questions.viewmodel.QuestionsViewModelFactory;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

public class QuestionsListActivity extends OpProgressActivity
{

  @Inject
  AuthorizationManager mAuthorizationManager;
  public static final String EXTRA_PRODUCT_PRESENTATION = "com.telvovel.mobileapp.qna.questions.activity.EXTRA_PRODUCT_PRESENTATION";

  /**
   * Both the list and the ask form pass this code to aboutMe, and onActivityResult matches it
   * before pushing the edited profile back into them.
   */
  private static final int Q_N_A_EDIT_PROFILE_REQUEST_CODE = 42;

  /**
   * On non-phone layouts a true value opens the ask form at start; when present, the value is also
   * handed to the list fragment builder.
   */
  public static final String EXTRA_IS_WRITE_QUESTION = "com.telvovel.mobileapp.qna.questions.activity.EXTRA_IS_WRITE_QUESTION";

  /**
   * Some layouts lack these views, which is why every use of them checks for null.
   */
  @BindView(R.id.tv_questions_title)
  TextView mQuestionsTitle;

  @BindView(R.id.sr_rating)
  StarRating mReviewRating;

  /**
   * Assigned once in onCreate and used by nearly every method, so the intent must carry
   * EXTRA_PRODUCT_PRESENTATION.
   */
  private ProductPresentation mProductPresentation;

  @Inject
  QuestionsViewModelFactory mViewModelFactory;
  private QuestionsViewModel mViewModel;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_questions_list);


    mProductPresentation = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PRODUCT_PRESENTATION));

  }

  /**
   * onStart runs each time the screen becomes visible, so the subscriptions below are made again
   * each time. The view model is set up first so that mViewModel is assigned before any fragment
   * callback can reach showSuccessFragment, which reads its counts.
   */
  @Override protected void onStart() {
    super.onStart();

    setupViewModel();

    showList();

    if(!isPhone()) {
      if(getIntent().getBooleanExtra(EXTRA_IS_WRITE_QUESTION, false)) {
        showAskQuestionFragment();
      }
      showProductPicture();
    }

    // The title is reset to the plain name first, so the counts can be appended once without
    // doubling.
    if(mQuestionsTitle != null) {
      mQuestionsTitle.setText(getString(R.string.q_n_a_for_something, mProductPresentation.getName()));

      // The counts are appended only when the product reports at least one question.
      if(mProductPresentation.getQuestionsCount() > 0 && mProductPresentation.getQuestionsCount() > 0) {
        appendTitle();
      }
    }

    // Fragments restored by the FragmentManager lose the listeners and subscriptions this activity
    // gave them, so they are found by tag and wired again.
    AskQuestionFragment askQuestionFragment = (AskQuestionFragment) getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.TAG);
    if(askQuestionFragment != null) {
      setupAskQuestionFragment(askQuestionFragment);
    }

    QnASuccessFragment successFragment = (QnASuccessFragment) getSupportFragmentManager().findFragmentByTag(QnASuccessFragment.TAG);
    if(successFragment != null) {
      setupQuestionSuccessFragment(successFragment);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The same "edit_profile_external" extra goes to both fragments, and each is updated only if
    // it is currently attached.
    if(requestCode == Q_N_A_EDIT_PROFILE_REQUEST_CODE && resultCode == RESULT_OK) {
      QuestionsListFragment listFragment = (QuestionsListFragment) getSupportFragmentManager().findFragmentByTag(QuestionsListFragment.TAG);
      if(listFragment != null) {
        listFragment.updateAuthor(Parcels.unwrap(data.getParcelableExtra("edit_profile_external")));
      }
      AskQuestionFragment askQuestionFragment = (AskQuestionFragment) getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.TAG);
      if(askQuestionFragment != null) {
        askQuestionFragment.updateAuthor(Parcels.unwrap(data.getParcelableExtra("edit_profile_external")));
      }
    }
  }

  @Optional
  @OnClick(R.id.ll_rating_container)
  void onRatingClicked() {
    getNavigationController().reviews(mProductPresentation);
  }

  private void setupViewModel() {
    // ViewModelProviders hands back the same instance for this activity across configuration
    // changes, so this runs again on the existing model after a rotation.
    mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(QuestionsViewModel.class);

    subscribe(mViewModel.error(), this::showError);
    subscribe(mViewModel.loading(), setLoadingVisible);
    // The emitted info is ignored; appendTitle reads its counts from mProductPresentation.
    subscribe(mViewModel.questionsInfo(), info -> appendTitle());
    // The author is requested only once the customer stream emits a non-null customer.
    subscribe(mAuthorizationManager.customer(), customer -> {
      if(customer != null) {
        mViewModel.requestAuthor();
      }
    });

    // The product URL serves as the view model's identifier.
    mViewModel.setIdentifier(mProductPresentation.getUrl());

  }

  /**
   * Builds " " plus the formatted counts and colors only the counts, leaving the leading space
   * uncolored. The contains check compares plain characters, so when both onStart and a
   * questionsInfo emission call this, the counts are added only once.
   */
  private void appendTitle() {
    String questionsCount = getString(R.string.num_questions_num_answers,
      mProductPresentation.getQuestionsCount(),
      mProductPresentation.getAnswersCount());

    SpannableString append = new SpannableString(" "+questionsCount);
    SpanUtil.colorize(append, questionsCount, getResources().getColor(R.color.text_disabled));

    if(mQuestionsTitle != null && !mQuestionsTitle.getText().toString().contains(append)) {
      mQuestionsTitle.append(append);
    }
  }

  /**
   * The listener is set on new and reused fragments alike, but only a new fragment is added to the
   * container.
   */
  private void showProductPicture() {
    QuestionsListPictureFragment pictureFragment = (QuestionsListPictureFragment) getSupportFragmentManager().findFragmentByTag(QuestionsListPictureFragment.TAG);

    boolean newFragment = pictureFragment == null;

    if(newFragment) {
      pictureFragment = new QuestionsListPictureFragmentBuilder(mProductPresentation).build();
    }

    pictureFragment.setOnActionsListener(new QuestionsListPictureFragment.OnActionsListener() {
      @Override public void onViewProduct() {
        QnASuccessFragment fragment = (QnASuccessFragment) getSupportFragmentManager().findFragmentByTag(QnASuccessFragment.TAG);

        // A visible success fragment is removed first so the product page or the ask form does not
        // open on top of it.
        if(fragment != null && fragment.isVisible()) {
          removeSuccessFragment(fragment);
        }
        getNavigationController().productDetails(mProductPresentation.getUrl(), null, true);
      }

      @Override public void onAskAQuestion() {
        QnASuccessFragment fragment = (QnASuccessFragment) getSupportFragmentManager().findFragmentByTag(QnASuccessFragment.TAG);

        if(fragment != null && fragment.isVisible()) {
          removeSuccessFragment(fragment);
        }

        showAskQuestionFragment();
      }
    });

    if(newFragment){
      addFragment(R.id.fl_questions_picture_container, pictureFragment, QuestionsListPictureFragment.TAG, false);
    }
  }

  /**
   * Subscribes to all of the list's events and, when a rating view exists, copies its rating pair
   * into that view (first is the rating, second the count).
   */
  private void showList() {
    QuestionsListFragment fragment = (QuestionsListFragment) getSupportFragmentManager().findFragmentByTag(QuestionsListFragment.TAG);

    boolean newFragment = fragment == null;

    String productName = mProductPresentation.getName();
    String productUrl = mProductPresentation.getUrl();
    ReviewsStatistics reviewsStatistics = mProductPresentation.getReviewsStatistics();
    // A product with no review statistics counts as having 0 reviews.
    int reviewsCount = reviewsStatistics == null? 0 : reviewsStatistics.getTotalReviewCount();

    if(newFragment) {
      QuestionsListFragmentBuilder fragmentBuilder = new QuestionsListFragmentBuilder(productName, productUrl, reviewsCount);
      // The builder's default is left alone when the extra is absent.
      if(getIntent().hasExtra(EXTRA_IS_WRITE_QUESTION)) {
        fragmentBuilder.isWriteQuestion(getIntent().getBooleanExtra(EXTRA_IS_WRITE_QUESTION, false));
      }
      fragment = fragmentBuilder.build();
    }

    subscribe(fragment.onContactUs(), b -> showContactUsDialog());
    subscribe(fragment.onEditProfile(), b -> getNavigationController().aboutMe(Q_N_A_EDIT_PROFILE_REQUEST_CODE));
    subscribe(fragment.onViewProduct(), b -> getNavigationController().productDetails(productUrl, null, true));
    subscribe(fragment.onReviews(), b -> onRatingClicked());
    // Viewing all answers and writing an answer open the same screen; only the boolean passed to
    // answers differs.
    subscribe(fragment.onViewAllAnswers(), question -> getNavigationController().answers(question.getUuid(), false, mProductPresentation));
    subscribe(fragment.onWriteAnswer(), question -> getNavigationController().answers(question.getUuid(), true, mProductPresentation));
    // Only true emissions show the success fragment: false marks a question, true an answer.
    subscribe(fragment.onQuestionPosted(), newQuestion -> {if(newQuestion) showSuccessFragment(false);});
    subscribe(fragment.onAnswerSubmitted(), answerSubmitted -> { if (answerSubmitted) showSuccessFragment(true); });
    if(mReviewRating != null) {
      subscribe(fragment.onReviewInfo(), reviewInfo -> {
        mReviewRating.setRating(reviewInfo.first);
        mReviewRating.setCount(reviewInfo.second);
      });
    }

    if(newFragment) {
      addFragment(R.id.fl_questions_fragment_container, fragment, QuestionsListFragment.TAG, false);
    }
  }

  /**
   * The early return keeps repeated posted or submitted events from stacking a second success
   * fragment. Its answer and question counts come from the view model, not from the product.
   */
  private void showSuccessFragment(boolean isSubmitAnswer) {
    ReviewsStatistics reviewsStatistics = mProductPresentation.getReviewsStatistics();

    if(getSupportFragmentManager().findFragmentByTag(QnASuccessFragment.TAG) != null) {
      return;
    }

    int reviewsCount = reviewsStatistics == null ? 0 : reviewsStatistics.getTotalReviewCount();
    QnASuccessFragmentBuilder fragmentBuilder = new QnASuccessFragmentBuilder(mViewModel.getAnswersCount(),
      mProductPresentation.getUrl(), mViewModel.getQuestionsCount(), reviewsCount)
      .isSubmitAnswer(isSubmitAnswer)
      .showAllAnswersForQuestion(false);
    QnASuccessFragment successFragment = fragmentBuilder.build();
    setupQuestionSuccessFragment(successFragment);

    addFragment(R.id.fl_questions_fragment_container, successFragment, QnASuccessFragment.TAG, true);
  }

  /**
   * Every exit except continue shopping removes the fragment afterward. Reviews and product
   * navigate first, then remove it, so the list is restored underneath.
   */
  private void setupQuestionSuccessFragment(QnASuccessFragment qNASuccessFragment) {
    subscribe(qNASuccessFragment.onContinueShopping(), aVoid -> getNavigationController().home());
    subscribe(qNASuccessFragment.onQuestionsAnswers(), aVoid -> removeSuccessFragment(qNASuccessFragment));
    subscribe(qNASuccessFragment.onReviews(), aVoid -> {
      onRatingClicked();
      removeSuccessFragment(qNASuccessFragment);
    });
    subscribe(qNASuccessFragment.onProduct(), aVoid -> {
      getNavigationController().productDetails(mProductPresentation.getUrl(), null, true);
      removeSuccessFragment(qNASuccessFragment);
    });
  }

  /**
   * If the list fragment is no longer attached, showList builds it again; otherwise its question
   * state is reset.
   */
  private void removeSuccessFragment(QnASuccessFragment fragment) {
    removeFragment(fragment);

    QuestionsListFragment listFragment = (QuestionsListFragment) getSupportFragmentManager().findFragmentByTag(QuestionsListFragment.TAG);
    if (listFragment == null) {
      showList();
    } else {
      listFragment.resetQuestion();
    }
  }

  private void showContactUsDialog() {
    WantHelpPlacingOrderDialogBuilder builder = new WantHelpPlacingOrderDialogBuilder()
      .title(getString(R.string.contact_us));
    builder.build()
      .show(getSupportFragmentManager(), WantHelpPlacingOrderDialog.TAG);
  }

  /**
   * Reuses an existing form and only wires it again. The review count is 0 when the product has no
   * statistics.
   */
  private void showAskQuestionFragment() {
    ReviewsStatistics reviewsStatistics = mProductPresentation.getReviewsStatistics();

    AskQuestionFragment askQuestionFragment = (AskQuestionFragment) getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.TAG);
    boolean newFragment = askQuestionFragment == null;
    if(newFragment) {
      askQuestionFragment = new AskQuestionFragmentBuilder(reviewsStatistics == null ? 0 : reviewsStatistics.getTotalReviewCount())
        .build();
    }

    setupAskQuestionFragment(askQuestionFragment);

    if (newFragment) {
      addFragment(R.id.fl_questions_fragment_container, askQuestionFragment, AskQuestionFragment.TAG, true);
    }
  }

  private void setupAskQuestionFragment(AskQuestionFragment fragment) {
    // While the form is started, the picture panel hides its own ask button so the form cannot be
    // offered twice; stopping the form shows the button again.
    fragment.setLifecycleListener(new AskQuestionFragment.LifecycleListener() {

      @Override public void onStart() {
        QuestionsListPictureFragment pictureFragment = (QuestionsListPictureFragment) getSupportFragmentManager().findFragmentByTag(QuestionsListPictureFragment.TAG);
        if(pictureFragment != null) {
          pictureFragment.setAskQuestionVisibility(false);
        }
      }

      @Override public void onStop() {
        QuestionsListPictureFragment pictureFragment = (QuestionsListPictureFragment) getSupportFragmentManager().findFragmentByTag(QuestionsListPictureFragment.TAG);
        if(pictureFragment != null) {
          pictureFragment.setAskQuestionVisibility(true);
        }
      }
    });

    subscribe(fragment.onEditProfile(), aVoid -> getNavigationController().aboutMe(Q_N_A_EDIT_PROFILE_REQUEST_CODE));
    subscribe(fragment.onQuestionsAnswers(), aVoid -> getNavigationController().questions(mProductPresentation, false));
    subscribe(fragment.onReviews(), aVoid -> onRatingClicked());
    subscribe(fragment.onContactUs(), aVoid -> showContactUsDialog());
    // After a post, the form is removed and the back stack is popped at once to drop the entry
    // added with it. Only then is the success fragment shown.
    subscribe(fragment.onQuestionPosted(), posted -> {if(posted) { removeFragment(fragment); getSupportFragmentManager().popBackStackImmediate(); showSuccessFragment(false);}});
  }
}
