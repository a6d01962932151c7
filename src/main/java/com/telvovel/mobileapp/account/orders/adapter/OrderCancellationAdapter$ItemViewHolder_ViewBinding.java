/*
 * Binds an ItemViewHolder's check box, image, name, count spinner, question icon and three bundle
 * markers, plus its price, quantity and SKU views when the layout has them. Check changes reach
 * onCheckChanged with only the new state, and taps on the question icon reach onQuestionClicked.
 * unbind nulls every field and removes both listeners.
 */
package com.telvovel.mobileapp.account.orders.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.account.orders.view.ItemCountSpinner;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class OrderCancellationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderCancellationAdapter.ItemViewHolder target;

  /**
   * The two views that carry listeners are kept so unbind can remove those listeners after the
   * target fields are nulled.
   */
  private View orderItemCheckboxView;

  private View questionView;

  public OrderCancellationAdapter$ItemViewHolder_ViewBinding(final OrderCancellationAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the row layout has no such id, so every
    // layout used for this row must contain it.
    view = Utils.findRequiredView(source, R.id.cb_order_item, "field 'mOrderItemCheckbox' and method 'onCheckChanged'");
    target.mOrderItemCheckbox = Utils.castView(view, R.id.cb_order_item, "field 'mOrderItemCheckbox'", OpCheckBox.class);

    orderItemCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckChanged(p1);
        }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", LoadingImageView.class);

    target.mItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'mItemName'", TextView.class);
    target.mItemCountSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_item_count, "field 'mItemCountSpinner'", ItemCountSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'mQuestion' and method 'onQuestionClicked'");
    target.mQuestion = Utils.castView(view, R.id.iv_question, "field 'mQuestion'", ImageView.class);

    questionView = view;
    // ButterKnife's DebouncingOnClickListener discards clicks that follow too closely on a
    // previous one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClicked();
      }
    });
    target.mBundleFirst = Utils.findRequiredViewAsType(source, R.id.v_bundle_first, "field 'mBundleFirst'", FrameLayout.class);

    target.mBundleMiddle = Utils.findRequiredViewAsType(source, R.id.v_bundle_middle, "field 'mBundleMiddle'", FrameLayout.class);

    target.mBundleLast = Utils.findRequiredViewAsType(source, R.id.v_bundle_last, "field 'mBundleLast'", FrameLayout.class);

    // Optional lookups leave the field null when the layout has no such id, which is why the
    // holder checks these three fields before using them.
    target.mPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);

    target.mQuantity = Utils.findOptionalViewAsType(source, R.id.tv_quantity, "field 'mQuantity'", TextView.class);

    target.mSku = Utils.findOptionalViewAsType(source, R.id.tv_sku, "field 'mSku'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancellationAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrderItemCheckbox = null;
    target.mImage = null;
    target.mItemName = null;
    target.mItemCountSpinner = null;
    target.mQuestion = null;
    target.mBundleFirst = null;
    target.mBundleMiddle = null;
    target.mBundleLast = null;
    target.mPrice = null;
    target.mQuantity = null;
    target.mSku = null;

    ((CompoundButton) orderItemCheckboxView).setOnCheckedChangeListener(null);
    orderItemCheckboxView = null;

    questionView.setOnClickListener(null);
    questionView = null;

    this.target = null;
  }
}
