/*
 * Shows the place-order button together with PayPal options. The hosting screen attaches click
 * handlers through the on methods and toggles visibility and enablement. The button label switches
 * between the plain order text and a PayPal variant, with the PayPal phrase styled differently.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.telvovel.opcart.commons.utility.SpanUtil;

/**
 * View to place an order.
 */
public class OrderPlacementView extends FrameLayout {



  @BindView(R.id.pb_place_order) PrimaryButton mPlaceButton;
  @BindView(R.id.iv_paypal) ImageView mPayPal;
  @BindView(R.id.iv_paypal_credit) ImageView mPayPalCredit;
  @BindView(R.id.tv_alternative_payment_methods) TextView mAlternativeMethods;

  public OrderPlacementView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Inflating against this view with attachToRoot false gives the child layout parameters from
    // this frame. It is then added by hand.
    addView(LayoutInflater.from(context).inflate(R.layout.order_placement_layout, this, false));
    // Binding looks up views in this view's own hierarchy, so it has to follow addView.
    ButterKnife.bind(this);

    // In the layout editor preview, the PayPal wording is shown so that the styled label is
    // visible.
    if (isInEditMode()) {
      setPayPal(true);
    }
  }

  public void onPayPal(View.OnClickListener listener) {
    mPayPal.setOnClickListener(listener);
  }

  public void onPayPalCredit(View.OnClickListener listener) {
    mPayPalCredit.setOnClickListener(listener);
  }

  public void onSubmit(View.OnClickListener listener) {
    mPlaceButton.setOnClickListener(listener);
  }

  /**
   * The PayPal button and the alternative payment text are shown or hidden together. GONE also
   * frees their space in the layout.
   */
  public void setPayPalEnabled(boolean enabled) {
    mPayPal.setVisibility(enabled ? View.VISIBLE : View.GONE);
    mAlternativeMethods.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  public void setPayPal(boolean enabled) {
    // Only the label text changes. Whether PayPal buttons are visible is controlled separately.
    SpannableString span = new SpannableString(getContext().getString(enabled ? R.string.place_your_order_using_paypal : R.string.place_your_order));
    if (enabled) {
      // The using-PayPal phrase inside the label gets the default text colour and 70 percent of
      // the text size.
      SpanUtil.colorize(span, getContext().getString(R.string.using_paypal), ContextCompat.getColor(getContext(), R.color.default_text_color));
      SpanUtil.setRelativeSize(span, getContext().getString(R.string.using_paypal), 0.7f);
    }
    mPlaceButton.setText(span);
  }

  public void setPlaceOrderEnabled(boolean enabled) {
    mPlaceButton.setEnabled(enabled);
  }

  public void showPayPalCredit(boolean show) {
    mPayPalCredit.setVisibility(show ? View.VISIBLE : View.GONE);
  }
  
}
