/*
 * Shows one product's image, title and prices, plus an optional "ask a question" block, and passes
 * button taps to an OnActionsListener. mProductPresentation must be set before onViewCreated,
 * which reads it to load the image, title and prices. The ask-question visibility flag is written
 * to the saved state and restored from it, so it survives recreation. The flag set through
 * setAskQuestionVisibility is the value that gets saved.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

import javax.inject.Inject;

public class QuestionsListPictureFragment extends OpProgressFragment {

  public static final String TAG = "QuestionsListPictureFragment";

  /**
   * Saved-state key for mIsAskQuestionVisible.
   */
  private static final String KEY_IS_ASK_Q_VISIBLE = "is_ask_q_visible";

  @Inject
  PicturesManager mPicturesManager;
  @BindView(R.id.liv_image)
  LoadingImageView mImageView;
  @BindView(R.id.tv_product_title)
  TextView mProductTitleView;
  @BindView(R.id.tv_old_price)
  TextView mOldPriceView;
  @BindView(R.id.tv_price)
  TextView mPriceView;
  @BindView(R.id.tv_save)
  TextView mSaveView;
  @BindView(R.id.prb_prices)
  ProgressBar mPricesProgressBar;
  @BindView(R.id.ll_ask_question)
  LinearLayout mAskQuestionBlock;

  /**
   * Must be non-null by onViewCreated, which calls its getters without checks.
   */
  ProductPresentation mProductPresentation;
  /**
   * Do we need to show "Ask A Question" button or not
   */
  boolean mIsAskQuestionVisible = true;

  /**
   * Must be set before either button is tapped, since both click handlers call it directly.
   */
  private OnActionsListener mOnActionsListener;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setContentView(R.layout.fragment_questions_list_picture);

    mPicturesManager.loadDealImage(mImageView, mProductPresentation.getImageUrl(),
        R.drawable.placeholder, true, false);
    mProductTitleView.setText(DeprecationManager.fromHtml(mProductPresentation.getName()));

    // Tints the indeterminate spinner grey; SRC_IN keeps the spinner's shape and replaces its
    // colour.
    mPricesProgressBar.getIndeterminateDrawable().setColorFilter(
        getResources().getColor(R.color.progress_indicator_grey), PorterDuff.Mode.SRC_IN);
    updatePriceViews();

    // A restored value wins over the current field value, so a user-changed visibility is kept
    // after rotation.
    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_ASK_Q_VISIBLE)) {
      setAskQuestionVisibility(savedInstanceState.getBoolean(KEY_IS_ASK_Q_VISIBLE));
    } else {
      setAskQuestionVisibility(mIsAskQuestionVisible);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Guards against a null bundle by writing into a fresh one before passing it to super.
    if (outState == null) {
      outState = new Bundle();
    }
    outState.putBoolean(KEY_IS_ASK_Q_VISIBLE, mIsAskQuestionVisible);

    super.onSaveInstanceState(outState);
  }

  @OnClick(R.id.btn_view_product)
  public void onViewProductClicked() {
    mOnActionsListener.onViewProduct();
  }

  @OnClick(R.id.btn_ask_a_question)
  public void onAskAQuestionClicked() {
    mOnActionsListener.onAskAQuestion();
  }

  public void setOnActionsListener(OnActionsListener listener) {
    mOnActionsListener = listener;
  }

  /**
   * Records the flag as well as applying it, so the next onSaveInstanceState stores it; GONE also
   * removes the block's space from the layout.
   */
  public void setAskQuestionVisibility(boolean isVisible) {
    mIsAskQuestionVisible = isVisible;
    mAskQuestionBlock.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Fills the price views from mProductPresentation; an empty price means prices are still
   * loading, so the spinner shows and the price view is left as the layout set it.
   */
  private void updatePriceViews() {
    String oldPrice = mProductPresentation.getOldPrice();
    String price = mProductPresentation.getPrice();
    String save = mProductPresentation.getSave();

    mPricesProgressBar.setVisibility(TextUtils.isEmpty(price) ? View.VISIBLE : View.GONE);

    if (!TextUtils.isEmpty(oldPrice)) {
      mOldPriceView.setText(oldPrice);
      // Strike-through is applied only to a dollar-prefixed old price, e.g. "$19.99" is struck
      // while a non-price label is shown plain.
      if (oldPrice.startsWith("$")) {
        mOldPriceView.setPaintFlags(mOldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      }
      mOldPriceView.setVisibility(View.VISIBLE);
    } else {
      mOldPriceView.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(price)) {
      // A price of exactly "$0.00" is replaced by the "currently unavailable" text instead of
      // showing zero.
      if ("$0.00".equals(price)) {
        price = getString(R.string.currently_unavailable);
      }
      mPriceView.setText(price);
      mPriceView.setVisibility(View.VISIBLE);
    }

    // An empty save value leaves the view unchanged here, so its starting visibility comes from
    // the layout.
    if (!TextUtils.isEmpty(save)) {
      mSaveView.setText(save);
      mSaveView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Actions performed inside fragment
   */
  public interface OnActionsListener {
    void onViewProduct();

    void onAskAQuestion();
  }
}
