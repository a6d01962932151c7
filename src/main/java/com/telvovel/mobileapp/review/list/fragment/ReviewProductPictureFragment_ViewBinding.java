/*
 * Wires a ReviewProductPictureFragment's views and two click handlers to its layout, on top of
 * what the parent OpProgressFragment binding wires, and undoes all of it in unbind. The
 * constructor first lets the parent bind, then looks up each view by id in the source view through
 * Utils, whose required lookups carry a description naming the field or method being bound. The
 * two clickable buttons are kept in fields so that unbind can detach their listeners after
 * clearing the fragment's fields, before handing over to the parent.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class ReviewProductPictureFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Doubles as the bound or unbound flag: unbind sets it to null, so a second unbind finds null
   * and throws.
   */
  private ReviewProductPictureFragment target;

  /**
   * The write-review button, kept only so unbind can remove its click listener.
   */
  private View view7f0a00df;

  /**
   * The view-product button, kept only so unbind can remove its click listener.
   */
  private View view7f0a00e8;

  public ReviewProductPictureFragment_ViewBinding(final ReviewProductPictureFragment target,
      View source) {
    // The parent binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.liv_image, "field 'mImageView'", LoadingImageView.class);
    target.mProductTitleView = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mProductTitleView'", TextView.class);
    target.mOldPriceView = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mOldPriceView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mSaveView = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mSaveView'", TextView.class);
    target.mWriteReviewBlock = Utils.findRequiredView(source, R.id.ll_write_review, "field 'mWriteReviewBlock'");
    target.mPricesProgressBar = Utils.findRequiredViewAsType(source, R.id.prb_prices, "field 'mPricesProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_view_product, "method 'onViewProductClicked'");
    view7f0a00e8 = view;
    // The debouncing listener routes each accepted tap to doClick, which just calls the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewProductClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_write_review, "method 'onWriteReviewClicked'");
    view7f0a00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteReviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReviewProductPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mProductTitleView = null;
    target.mOldPriceView = null;
    target.mPriceView = null;
    target.mSaveView = null;
    target.mWriteReviewBlock = null;
    target.mPricesProgressBar = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the buttons
    // no longer reach it.
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00df.setOnClickListener(null);
    view7f0a00df = null;

    // The parent is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
