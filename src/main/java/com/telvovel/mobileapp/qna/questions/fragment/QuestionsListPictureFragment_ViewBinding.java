/*
 * Binds QuestionsListPictureFragment's views and both button handlers from the layout root, and
 * clears them in unbind. Every lookup here is required, so a layout missing any of these ids makes
 * the constructor throw. The two buttons get debounced listeners that call the fragment's click
 * methods. unbind nulls the fragment's fields, detaches both listeners, then calls the base
 * unbind.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class QuestionsListPictureFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private QuestionsListPictureFragment target;

  /**
   * Button views kept so unbind can detach their listeners.
   */
  private View viewProductButton;

  private View askAQuestionButton;

  public QuestionsListPictureFragment_ViewBinding(final QuestionsListPictureFragment target,
      View source) {
    // The base binding runs before this class binds its own views.
    super(target, source);

    this.target = target;

    // Each lookup throws through Utils if the id is missing or the view has the wrong type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.liv_image, "field 'mImageView'", LoadingImageView.class);
    target.mProductTitleView = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mProductTitleView'", TextView.class);
    target.mOldPriceView = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mOldPriceView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mSaveView = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mSaveView'", TextView.class);
    target.mPricesProgressBar = Utils.findRequiredViewAsType(source, R.id.prb_prices, "field 'mPricesProgressBar'", ProgressBar.class);
    target.mAskQuestionBlock = Utils.findRequiredViewAsType(source, R.id.ll_ask_question, "field 'mAskQuestionBlock'", LinearLayout.class);
    View view;
    // Required: the description names the handler method, so a missing button produces an error
    // pointing at onViewProductClicked.
    view = Utils.findRequiredView(source, R.id.btn_view_product, "method 'onViewProductClicked'");
    viewProductButton = view;
    // The debouncing listener drops rapid repeat taps and forwards one click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewProductClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ask_a_question, "method 'onAskAQuestionClicked'");
    askAQuestionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskAQuestionClicked();
      }
    });
  }

  /**
   * Unlike the list fragment's binding, no null checks are needed: the constructor either set both
   * button fields or threw.
   */
  @Override
  public void unbind() {
    QuestionsListPictureFragment target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mProductTitleView = null;
    target.mOldPriceView = null;
    target.mPriceView = null;
    target.mSaveView = null;
    target.mPricesProgressBar = null;
    target.mAskQuestionBlock = null;

    // Detaching the listeners releases their captured reference to the fragment.
    viewProductButton.setOnClickListener(null);
    viewProductButton = null;
    askAQuestionButton.setOnClickListener(null);
    askAQuestionButton = null;

    // Base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
