/*
 * Shows the checkout footer: a grand-total label with the item count, the formatted total, an
 * optional savings row, an optional PayPal alternative and a cashback line. Taps on its buttons go
 * to a ButtonsListener, and taps on the Login and Register words of the cashback prompt go to an
 * OnLoginRegisterListener. The host sets both listeners, then calls setData whenever the cart
 * changes; setData also calls setPlaceOrderText, which can be called alone. Several paths cast
 * getContext() to ProgressActivity or OpProgressActivity, so the view must be hosted by such an
 * activity. Views are bound once in the constructor and unbound on detach.
 */
package com.telvovel.mobileapp.checkout.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DividedButtonWithImage;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.utils.OpPriceFormattersKt;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

public class PlaceOrderView extends FrameLayout {

    /**
     * Savings text that counts as no saving; setData compares against it ignoring case and hides
     * the savings row on a match, so any other spelling of zero, such as "$0 (0%)", still shows
     * the row.
     */
    private static final String SAVE_ZERO = "$0.00 (0%)";

    @BindView(R.id.tv_grand_total_label) TextView mGrandTotalLabel;
    @BindView(R.id.tv_grand_total_price) TextView mGrandTotalPrice;
    @BindView(R.id.ll_or_paypal) LinearLayout mOrPayPalContainer;
    @BindView(R.id.tv_save_amount) TextView mSaveAmount;
    @BindView(R.id.ll_you_save_container) LinearLayout mYouSaveContainer;
    @BindView(R.id.pb_place_order) DividedButtonWithImage mPlaceOrderButton;
    @BindView(R.id.tv_cashback) TextView mCashback;
    @BindView(R.id.iv_paypal_credit) View mPayPalCredit;

    /**
     * Holds the binding made in the constructor; null before binding and after unbind().
     */
    private Unbinder mUnbinder;
    private ButtonsListener mButtonsListener;
    private OnLoginRegisterListener mLoginRegisterListener;

    public PlaceOrderView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added as the only child, so the bound ids are looked
        // up inside this tree.
        View root = inflater.inflate(R.layout.layout_place_order_view, null);
        addView(root);
        // mUnbinder is still null at this point, so this call does nothing before the binding
        // below.
        unbind();
        // ButterKnife.bind(this) uses PlaceOrderView_ViewBinding with this view as both target and
        // source, filling the @BindView fields and click handlers.
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound fields and click listeners and nulls mUnbinder, so a second detach does
        // nothing.
        unbind();
    }

    @OnClick(R.id.pb_place_order) void onPlaceOrderClicked() {
        // Taps are ignored while no listener is set or while the button is not activated; setData
        // activates it only when the cart has at least one item.
        if (mButtonsListener != null && mPlaceOrderButton.isActivated()) {
            mButtonsListener.onPlaceOrder();
        }
    }

    @OnClick(R.id.iv_paypal) void onPayPalClicked() {
        if (mButtonsListener != null) {
            mButtonsListener.onPayPal();
        }
    }

    @OnClick(R.id.iv_paypal_credit) void onPayPalCreditClicked() {
        if (mButtonsListener != null) {
            mButtonsListener.onPayPalCredit();
        }
    }

    @OnClick(R.id.iv_question) void onQuestionClicked() {
        // Assumes the hosting context is a ProgressActivity; any other context throws
        // ClassCastException.
        new InfoDialog().show(((ProgressActivity) getContext()).getSupportFragmentManager(),
                InfoDialog.TAG, getContext().getString(R.string.how_calculate_shipping));
    }

    public void setButtonsListener(ButtonsListener buttonsListener) {
        mButtonsListener = buttonsListener;
    }

    public void setLoginRegisterListener(OnLoginRegisterListener loginRegisterListener) {
        mLoginRegisterListener = loginRegisterListener;
    }


    /**
     * Fills every row from the cart; shoppingCart must be non-null and the context must be an
     * OpProgressActivity, since both are dereferenced or cast without checks.
     */
    public void setData(final ShoppingCart shoppingCart, OrderSummaryItem orderGrandTotal,
                        String saveAmount) {
        final int count = shoppingCart.getItemsCount();
        // The plural form is chosen from count and inserted into the grand-total label; a count of
        // 0 also deactivates the place-order button below.
        final String items = getContext().getResources()
                .getQuantityString(R.plurals.count_items, count, count);
        final String label = getContext().getString(R.string.grand_order_count, items);
        mGrandTotalLabel.setText(label);
        String price = OpPriceFormattersKt.getPrice(orderGrandTotal);
        mGrandTotalPrice.setText(price);
        mPlaceOrderButton.setActivated(count > 0);

        // A null saveAmount does not equal SAVE_ZERO, so the row is shown with empty text.
        if (SAVE_ZERO.equalsIgnoreCase(saveAmount)) {
            mYouSaveContainer.setVisibility(GONE);
        } else {
            mSaveAmount.setText(saveAmount);
            mYouSaveContainer.setVisibility(VISIBLE);
        }

        // The PayPal alternative is offered only when PayPal is available and not already the
        // chosen method; available and chosen hides it, since the main button then says it uses
        // PayPal.
        mOrPayPalContainer.setVisibility(shoppingCart.isPaypalAvailable() && !shoppingCart
                .isPaymentMethodPayPal() ? VISIBLE : GONE);
        setPlaceOrderText(shoppingCart.isPaymentMethodPayPal());

        OpProgressActivity opProgressActivity = (OpProgressActivity) getContext();
        boolean isLoggedIn = opProgressActivity.isCustomerLoggedIn();

        // An empty result hides the cashback line entirely.
        final String totalCashback = PriceFormattersKt.getCashback(shoppingCart, getContext());
        if (!totalCashback.isEmpty()) {
            // Logged-in customers see the earn text; others see a prompt whose Login and Register
            // words get click callbacks below.
            final int textId = isLoggedIn
                    ? R.string.earn_n_after_items_ship
                    : R.string.login_or_register_to_get;
            SpannableString string = new SpannableString(opProgressActivity.getString(textId,
                    totalCashback));
            // The color and the bold style are both keyed to the cashback amount inside the
            // formatted sentence.
            SpanUtil.colorize(string, totalCashback, ContextCompat
                    .getColor(opProgressActivity, R.color.green));
            SpanUtil.setTextStyle(string, totalCashback, Typeface.BOLD);

            if (!isLoggedIn) {
                // The words are passed as literal texts, not string resources; each callback does
                // nothing while no OnLoginRegisterListener is set.
                SpanUtil.setClickableSpan(string, "Login", getContext(),
                        () -> {
                            if (mLoginRegisterListener != null) {
                                mLoginRegisterListener.login();
                            }
                        });
                SpanUtil.setClickableSpan(string, "Register", getContext(),
                        () -> {
                            if (mLoginRegisterListener != null) {
                                mLoginRegisterListener.register();
                            }
                        });
            }

            // The text view needs a movement method for its clickable spans to react to taps.
            mCashback.setMovementMethod(new ForgivingMovementMethod());
            // The last character becomes a clickable info icon
            string.setSpan(new ImageSpan(getContext(), R.drawable.question_icon_blue, 0),
                    string.length() - 1,
                    string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Tapping the icon opens an InfoDialog with two HTML-parsed texts, the second carrying
            // the same cashback amount; it casts the context to ProgressActivity.
            string.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    new InfoDialog()
                            .show(((ProgressActivity) (getContext())).getSupportFragmentManager(),
                                    InfoDialog.TAG,
                                    DeprecationManager.fromHtml(getContext().getString(R.string.order_now_and_get_promo_credits)),
                                    DeprecationManager.fromHtml(
                                            getContext().getString(R.string.op_bucks_tooltip,
                                                    totalCashback)));
                }
            }, string.length() - 1, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mCashback.setText(string);
            mCashback.setVisibility(VISIBLE);
        } else {
            mCashback.setVisibility(GONE);
        }
    }

    /**
     * Builds the main button label; for PayPal, the using_paypal part of the label is passed to
     * SpanUtil with the default text color and a relative size of 0.7f.
     */
    public void setPlaceOrderText(boolean isPayPal) {
        int textId = isPayPal ? R.string.place_your_order_using_paypal : R.string.place_your_order;
        SpannableString spannableString = new SpannableString(getContext().getString(textId));
        if (isPayPal) {
            String usingPayPal = getContext().getString(R.string.using_paypal);
            SpanUtil.colorize(spannableString, usingPayPal, ContextCompat
                    .getColor(getContext(), R.color.default_text_color));
            SpanUtil.setRelativeSize(spannableString, usingPayPal, 0.7f);
        }
        mPlaceOrderButton.setText(spannableString);
    }

    public void showPayPalCredit(boolean visible) {
        mPayPalCredit.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The field is nulled afterwards, so a later call finds null and does nothing.
     */
    private void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    /**
     * Receives the three button taps; onPlaceOrder fires only while the place-order button is
     * activated.
     */
    public interface ButtonsListener {

        void onPlaceOrder();

        void onPayPal();

        void onPayPalCredit();
    }

    /**
     * Receives taps on the Login and Register words of the cashback prompt, which is shown only to
     * customers not logged in.
     */
    public interface OnLoginRegisterListener {

        void login();

        void register();
    }
}
