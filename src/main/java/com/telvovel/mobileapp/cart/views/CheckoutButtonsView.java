/*
 * Shows the cart's checkout button, PayPal and PayPal Credit image buttons, an "or use third
 * party" label and an optional savings line with an info icon, and passes taps to an
 * OnButtonsListener. The owner calls setShoppingCart to set visibility, savings text and enabled
 * state from the cart. showPayPalCredit is called separately, because setShoppingCart never
 * touches that button. Each tap handler needs the view to be enabled and a listener to be set, so
 * an empty cart or an unset listener makes the buttons do nothing.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;
import com.app.telvovel.views.buttons.DividedButtonWithImage;
import com.telvovel.mobileapp.internal.dialog.InfoDialogKtBuilder;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

public class CheckoutButtonsView extends FrameLayout {

    @BindView(R.id.db_checkout) DividedButtonWithImage checkoutBtn;
    @BindView(R.id.iv_paypal) ImageView mPayPalButton;
    @BindView(R.id.iv_paypal_credit) ImageView mPayPalCreditButton;
    @BindView(R.id.or_use_third_party) TextView mUseThirdParty;
    @BindView(R.id.saving_total) TextView mSavingTotal;
    @BindView(R.id.saving_question) SvgImageView mSavingIcon;

    /**
     * Receives the payment taps. It is null until setListener is called, and taps are dropped
     * while it is null.
     */
    private OnButtonsListener mListener;

    public CheckoutButtonsView(Context context) {
        super(context);
        init();
    }

    public CheckoutButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Besides the normal enabled flag, this copies the state into the checkout button's activated
     * state so that button's look follows it. Since isEnabled gates every tap handler, this is the
     * switch that mutes all three payment buttons.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        checkoutBtn.setActivated(enabled);
    }

    /**
     * Inflates the layout without attaching it, adds it as a child, then binds the fields and
     * click handlers against that child. The fields are null until the bind runs.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_checkout_button_view, this, false);
        addView(view);

        ButterKnife.bind(this, view);
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        // PayPal and its "or use third party" label appear only when PayPal is available and the
        // grand total is not already covered. For example, available but covered hides both.
        mPayPalButton.setVisibility((shoppingCart.isPaypalAvailable() && !shoppingCart.isGrandTotalCovered()) ? View.VISIBLE : View.GONE);
        mUseThirdParty.setVisibility((shoppingCart.isPaypalAvailable() && !shoppingCart.isGrandTotalCovered()) ? View.VISIBLE : View.GONE);
        if (mSavingTotal != null) {
            mSavingTotal.setVisibility(shoppingCart.hasDiscount() ? View.VISIBLE : View.GONE);
        }
        if (mSavingIcon != null) {
            mSavingIcon.setVisibility(shoppingCart.hasDiscount() ? View.VISIBLE : View.GONE);
        }

        if (shoppingCart.hasDiscount()) {
            setTotalSavings(shoppingCart.getDiscount());
        }
        // An empty cart disables the view, which silences every button tap through the isEnabled
        // checks.
        setEnabled(!shoppingCart.isEmpty());
    }


    /**
     * Builds "<you save label> <saving>", where saving holds the formatted amount and percent.
     * Only the saving part is coloured green and made bold, found by matching its text. Nothing
     * happens when the text view is absent.
     */
    private void setTotalSavings(Discount discount) {
        if (mSavingTotal != null) {
            String saving = getContext().getString(R.string.shopping_cart_you_save_numbers,
                    PriceFormattersKt.toPrice(discount.getValue()),
                    discount.getPercent());
            SpannableString totalSavings = new SpannableString(getContext().getString(R.string.shopping_cart_you_save) + " " + saving);

            SpanUtil.colorize(totalSavings, saving, ContextCompat.getColor(getContext(), R.color.green));
            SpanUtil.setTextStyle(totalSavings, saving, Typeface.BOLD);
            mSavingTotal.setText(totalSavings);
        }
    }

    public void showPayPalCredit(boolean show) {
        mPayPalCreditButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Optional because the icon may be missing from the layout. Shows an info dialog on the
     * hosting activity, and the cast needs the view's context to be an AppCompatActivity.
     */
    @Optional
    @OnClick(R.id.saving_question)
    void onSavingsClick() {
        new InfoDialogKtBuilder()
            .message(getContext().getString(R.string.how_calculate_shipping))
            .build()
            .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "InfoDialogKt");
    }

    @OnClick(R.id.db_checkout)
    void onCheckoutClicked() {
        if (isEnabled() && mListener != null) {
            mListener.onCheckout();
        }
    }

    @OnClick(R.id.iv_paypal)
    void onPayPalClicked() {
        if (isEnabled() && mListener != null) {
            mListener.onPayPal();
        }
    }

    @OnClick(R.id.iv_paypal_credit)
    void onPayPalCreditClicked() {
        if (isEnabled() && mListener != null) {
            mListener.onPayPalCredit();
        }
    }

    public void setListener(OnButtonsListener listener) {
        mListener = listener;
    }

    public interface OnButtonsListener {
        void onCheckout();

        void onPayPal();

        void onPayPalCredit();
    }
}
