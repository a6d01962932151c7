/*
 * Shows a tax-relief offer whose title, description and button label all depend on two pieces of
 * state: whether relief is applied, and the tax summary item whose price is shown. Each setter
 * stores its value and redraws all three texts through updateViews, so the setters may be called
 * in any order. A tap on the apply button does not change the state itself; it asks the listener
 * for the opposite state, and the view changes only when setTaxReliefApplied is called. A separate
 * toggle shows or hides the expandable area and rotates its arrow.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.telvovel.mobileapp.internal.utils.OpPriceFormattersKt;
import com.telvovel.opcart.android.base.util.AnimUtils;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;

public class TaxReliefView extends FrameLayout {

  private OrderSummaryItem mTaxSummary;
  /**
   * Stays false until setTaxReliefApplied is called, and picks the wording and button label that
   * are shown.
   */
  private boolean mApplied;

  @BindView(R.id.tv_tax_relief_title) TextView mTitle;
  @BindView(R.id.tv_tax_relief_description) TextView mDescription;

  @BindView(R.id.ll_expand_area) LinearLayout mExpandArea;
  @BindView(R.id.expand_state_arrow) ImageView mExpandState;

  @BindView(R.id.pb_apply) PrimaryButton mToggleButton;

  private OnToggleListener mToggleListener;

  public TaxReliefView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    // The layout is inflated with attachToRoot false and then added by hand, so its root becomes a
    // child of this FrameLayout before ButterKnife looks up ids inside it.
    addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_tax_relief, this, false));
    // Must run before updateViews, which writes into the bound text views.
    ButterKnife.bind(this);
    updateViews();
  }

  @OnClick(R.id.fl_expand_toggle)
  void onExpandAreaToggle() {
    // True when the area is visible now, that is, when this tap collapses it; the same flag picks
    // the arrow's rotation direction.
    final boolean expand = mExpandArea.getVisibility() == VISIBLE;
    mExpandArea.setVisibility(expand ? GONE : VISIBLE);
    mExpandState.startAnimation(AnimUtils.rotationAnimation(getContext(), expand, 0.5f, 0.5f, false));
  }

  @OnClick(R.id.pb_apply)
  void onTaxReliefToggle() {
    // With no listener set the tap is ignored; otherwise it requests the reverse of the current
    // state, e.g. applied true sends onToggle(false).
    if (mToggleListener == null) return;
    mToggleListener.onToggle(!mApplied);
  }

  private void updateViews() {
    updateTaxReliefTitle();
    updateTaxReliefDescription();
    updateTaxReliefButton();
  }


  public void setTaxReliefApplied(boolean applied) {
    mApplied = applied;
    updateViews();
  }

  public void setTaxSummary(OrderSummaryItem taxSummary) {
    mTaxSummary = taxSummary;
    updateViews();
  }

  private void updateTaxReliefTitle() {
    CharSequence title;
    // Applied shows one fixed message. Not applied shows the offer phrase, then the tax price in
    // red, then the relief phrase, joined by single spaces.
    if(mApplied)
      title = new SpannableUtil(getContext(), R.string.we_ve_got_your_tax_covered);
    else {
      title = new SpannableUtil(getContext(), R.string.checkout_now_and_save)
          .append(" ")
          .append(
              new SpannableUtil(OpPriceFormattersKt.getPrice(mTaxSummary))
                  .foregroundColor(ContextCompat.getColor(getContext(), R.color.price_red)))
          .append(" ")
          .append(
              new SpannableUtil(getContext(), R.string.with_our_tax_relief)
          );
    }
    mTitle.setText(title);
  }

  private void updateTaxReliefDescription() {
    final CharSequence description;
    // In both branches the sales tax relief phrase is found in the text and replaced with a bold
    // copy; only the applied text includes the tax price.
    if(mApplied)
      description = new SpannableUtil(getContext(), R.string.tax_relief_checkout_now, OpPriceFormattersKt.getPrice(mTaxSummary))
          .replace(getContext().getString(R.string.sales_tax_relief), new SpannableUtil(getContext(), R.string.sales_tax_relief).bold());
    else
      description = new SpannableUtil(getContext(), R.string.tax_relief_description)
          .replace(getContext().getString(R.string.sales_tax_relief), new SpannableUtil(getContext(), R.string.sales_tax_relief).bold());
    mDescription.setText(description);
  }

  private void updateTaxReliefButton() {
    // The label names the action a tap will request, so it is the reverse of the current state.
    mToggleButton.setText(mApplied ? R.string.remove_tax_relief : R.string.apply_tax_relief);
  }

  /**
   * Replaces any earlier listener; passing null makes the apply button do nothing.
   */
  public void setToggleListener(OnToggleListener toggleListener) {
    mToggleListener = toggleListener;
  }

  public interface OnToggleListener {
    void onToggle(boolean apply);
  }

}
