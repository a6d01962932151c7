/*
 * Renders the cart's order summary: a RecyclerView of lines from OrderSummaryAdapter, an optional
 * savings line, and a cashback message with an info icon. setShoppingCart rebuilds the savings and
 * cashback texts and then hands the cart to the adapter. setUsePastTense must be called before it
 * to affect those texts, because they are built there. Logged-out users get tappable Login and
 * Register words that are passed to an OnLoginRegisterListener.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;
import com.telvovel.mobileapp.cart.adapter.OrderSummaryAdapter;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.utils.ContextKt;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

public class OrderSummaryView extends FrameLayout {
    @BindView(R.id.rv_summary) RecyclerView mRecyclerView;
    @BindView(R.id.tv_cashback) TextView mCashback;
    @BindView(R.id.saving_total) TextView mSavingTotal;
    @BindView(R.id.saving_question) SvgImageView mSavingIcon;
    @BindView(R.id.ll_savings) LinearLayout mSavings;

    /**
     * Created in init, so the adapter setters can be used any time after construction.
     */
    private OrderSummaryAdapter mAdapter;
    private OnLoginRegisterListener mListener;
    /**
     * Read when the texts are built in setShoppingCart, and read again when the cashback icon is
     * tapped, so the tooltip follows the current value.
     */
    private boolean mUsePastTense = false;

    public OrderSummaryView(Context context) {
        super(context);
        init();
    }

    public OrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The whole savings row opens an info dialog on the activity resolved from this view's
     * context.
     */
    @OnClick(R.id.ll_savings)
    void onSavingsClicked() {
        new InfoDialog().show(ContextKt.activity(getContext()).getSupportFragmentManager(),
                InfoDialog.TAG, getContext().getString(R.string.how_calculate_shipping));
    }

    /**
     * Binds this view after adding the inflated child, so the lookups search a hierarchy that
     * already contains the layout. Nested scrolling is turned off so the list does not take part
     * in nested scrolling with an enclosing scroll container.
     */
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_summary, this, false);
        addView(view);

        ButterKnife.bind(this);

        mAdapter = new OrderSummaryAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Same as the three-argument form with savings shown.
     */
    public void setShoppingCart(ShoppingCart shoppingCart, boolean loggedIn) {
        setShoppingCart(shoppingCart, loggedIn, true);
    }

    public void setShoppingCart(ShoppingCart shoppingCart, boolean loggedIn, boolean showSavings) {
        // The savings text, icon and row share one condition. With showSavings false they stay
        // hidden even for a discounted cart.
        mSavingTotal.setVisibility((showSavings && shoppingCart.hasDiscount()) ? View.VISIBLE : View.GONE);
        mSavingIcon.setVisibility((showSavings && shoppingCart.hasDiscount()) ? View.VISIBLE : View.GONE);
        mSavings.setVisibility((showSavings && shoppingCart.hasDiscount()) ? View.VISIBLE : View.GONE);
        if (showSavings && shoppingCart.hasDiscount()) {
            setTotalSavings(shoppingCart.getDiscount());
        }
        final String cashback = PriceFormattersKt.getCashback(shoppingCart, getContext());
        if (!cashback.isEmpty()) {
            // Message choice: a logged-out user gets the login-or-register text whatever the
            // tense. A logged-in user gets the after-items-ship text, or the total-received text
            // when past tense is set.
            int messageId = loggedIn ? R.string.earn_n_after_items_ship : R.string.login_or_register_to_get;
            if (loggedIn && mUsePastTense) {
                messageId = R.string.total_received;
            }
            SpannableString cashbackString = new SpannableString(getContext().getString(messageId, cashback));
            SpanUtil.colorize(cashbackString, cashback, ContextCompat.getColor(getContext(), R.color.green));
            SpanUtil.setTextStyle(cashbackString, cashback, Typeface.BOLD);
            // Clickable spans go on the literal words Login and Register in the message. Their
            // taps reach the listener only if one is set.
            if (!loggedIn) {
                SpanUtil.setClickableSpan(cashbackString, "Login", getContext(),
                        () -> {
                            if (mListener != null) {
                                mListener.login();
                            }
                        });
                SpanUtil.setClickableSpan(cashbackString, "Register", getContext(),
                        () -> {
                            if (mListener != null) {
                                mListener.register();
                            }
                        });
            }
            mCashback.setMovementMethod(new ForgivingMovementMethod());

            // Draws the message's last character as the blue question icon and makes that same
            // one-character range clickable. For example, a 40-character message gets both spans
            // on the range 39 to 40. Tapping opens a dialog whose explanation uses the
            // confirmation tooltip when past tense is set.
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.question_icon_blue, DynamicDrawableSpan.ALIGN_BOTTOM);
            cashbackString.setSpan(imageSpan, cashbackString.length() - 1, cashbackString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cashbackString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    String getPromoCredits = getContext().getString(R.string.order_now_and_get_promo_credits);
                    String explanation = getContext().getString(mUsePastTense? R.string.op_bucks_tooltip_confirmation: R.string.op_bucks_tooltip, cashback);

                    new InfoDialog().show(ContextKt.activity(getContext()).getSupportFragmentManager(),
                            InfoDialog.TAG,
                            DeprecationManager.fromHtml(getPromoCredits),
                            DeprecationManager.fromHtml(explanation));
                }
            }, cashbackString.length() - 1, cashbackString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mCashback.setText(cashbackString);
            mCashback.setVisibility(View.VISIBLE);
        } else {
            mCashback.setVisibility(View.GONE);
        }
        // The adapter gets the cart after the header texts are built, whether or not cashback is
        // shown.
        mAdapter.setShoppingCart(shoppingCart);
    }

    /**
     * Makes the cashback and savings texts use their past tense versions.
     */
    public void setUsePastTense(boolean usePastTense) {
        mUsePastTense = usePastTense;
    }

    public void setUseGrandTotalLine(boolean useGrandTotalLine) {
        mAdapter.setUseGrandTotalLine(useGrandTotalLine);
    }

    public void setShippingCalculatorListener(OrderSummaryAdapter.OnShippingCalculatorListener listener) {
        mAdapter.setShippingCalculatorListener(listener);
    }

    /**
     * Builds "<label> <amount and percent>", using the "you saved" label in past tense, and
     * colours and bolds only the amount part.
     */
    private void setTotalSavings(Discount discount) {
        String saving = getContext().getString(R.string.shopping_cart_you_save_numbers,
                PriceFormattersKt.toPrice(discount.getValue()),
                discount.getPercent());
        String savedLabel;
        if (mUsePastTense) {
            savedLabel = getContext().getString(R.string.shopping_cart_you_saved);
        } else  {
            savedLabel = getContext().getString(R.string.shopping_cart_you_save);
        }
        SpannableString totalSavings = new SpannableString(savedLabel + " " + saving);

        SpanUtil.colorize(totalSavings, saving, ContextCompat.getColor(getContext(), R.color.green));
        SpanUtil.setTextStyle(totalSavings, saving, Typeface.BOLD);
        mSavingTotal.setText(totalSavings);
    }

    public void setOnLoginRegisterListener(OnLoginRegisterListener listener) {
        mListener = listener;
    }

    public interface OnLoginRegisterListener {
        void login();

        void register();
    }
}
