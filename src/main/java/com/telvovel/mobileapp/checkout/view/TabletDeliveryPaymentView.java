/*
 * Renders the tablet checkout summary of contact email, shipping address, shipping method and
 * payment, each as a tappable section that forwards taps to a Listener. Callers push state in
 * through the setters. Each setter switches its section between a filled look (details text shown,
 * "edit" label) and an empty look (details hidden, error background, "add" label), then calls
 * internalValidate. internalValidate reads back which detail texts are visible and recolours the
 * dividers between sections red or neutral. An electronic-order flag, stored by
 * setElectronicOrder, makes later address and method calls hide those sections instead of filling
 * them.
 */
package com.telvovel.mobileapp.checkout.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.utility.SpanUtil;

/**
 * A FrameLayout wrapper around one inflated layout, whose child views are bound by ButterKnife.
 * All bound fields are valid only between construction and onDetachedFromWindow.
 */
public class TabletDeliveryPaymentView extends FrameLayout {

    @BindView(R.id.iv_shipping_method_icon) ImageView mShippingMethodIcon;
    @BindView(R.id.tv_shipping_method_header) TextView mShippingMethodHeader;
    @BindView(R.id.tv_shipping_method) TextView mShippingMethod;
    @BindView(R.id.tv_shipping_method_edit) TextView mShippingMethodEditAction;
    @BindView(R.id.iv_shipping_method_edit) ImageView mShippingMethodEditIcon;
    @BindView(R.id.cl_shipping_method) ConstraintLayout mShippingMethodContainer;
    @BindView(R.id.rl_edit_shipping_method) RelativeLayout mEditShippingMethodBtn;

    @BindView(R.id.v_method_payment_divider) View mMethodPaymentDivider;

    @BindView(R.id.iv_payment_icon) ImageView mPaymentIcon;
    @BindView(R.id.tv_payment_header) TextView mPaymentHeader;
    @BindView(R.id.tv_payment) TextView mPayment;
    @BindView(R.id.tv_payment_edit) TextView mPaymentEditAction;
    @BindView(R.id.iv_payment_edit) ImageView mPaymentEditIcon;
    @BindView(R.id.cl_payment) ConstraintLayout mPaymentContainer;

    @BindView(R.id.tv_shipping_address_header) TextView mShippingAddressHeader;
    @BindView(R.id.iv_address_icon) ImageView mAddressIcon;
    @BindView(R.id.tv_shipping_address) TextView mShippingAddress;
    @BindView(R.id.cl_shipping_address) ConstraintLayout mShippingAddressContainer;
    @BindView(R.id.tv_address_edit) TextView mAddressEditAction;
    @BindView(R.id.iv_address_edit) ImageView mAddressEditIcon;
    @BindView(R.id.v_payment_bottom_divider) View mPaymentBottomDivider;

    @BindView(R.id.v_address_method_divider) View mAddressMethodDivider;

    @BindView(R.id.rl_edit_email) RelativeLayout mEditEmailBtn;
    @BindView(R.id.tv_contact_email) TextView mEmail;
    @BindView(R.id.v_email_address_divider) View mEmailAddressDivider;

    /**
     * Receives section taps. It is null until setOnSelectedListener is called, so every click
     * handler checks it first.
     */
    private Listener mListener;
    private Unbinder mUnbinder;

    /**
     * Set only by setPayment and read by internalValidate. When true, the payment section counts
     * as valid even with no payment shown.
     */
    private boolean mGrandTotalCovered = false;
    /**
     * Set only by setElectronicOrder. While true, setShippingAddress and setShippingMethod hide
     * their sections and return without validating.
     */
    private boolean mIsElectronicOrder;

    /**
     * Inflating with a null parent ignores the layout root's own layout params, and addView then
     * gives it FrameLayout defaults. Binding must come after addView so ButterKnife can find the
     * child ids under this view.
     */
    public TabletDeliveryPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_checkout_delivery_payment_info_view, null);
        addView(root);
        mUnbinder = ButterKnife.bind(this);
    }

    /**
     * unbind clears the bound view fields, so calling any setter after detachment would
     * dereference null views. The Unbinder is nulled so a second detach does not unbind twice.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        super.onDetachedFromWindow();
    }

    /**
     * Like the other click handlers, this one quietly drops the tap when no listener is set.
     */
    @OnClick(R.id.rl_edit_email)
    void onEmailClicked() {
        if (mListener != null) {
            mListener.onEmail();
        }
    }

    /**
     * The whole address container is the tap target, not a separate edit button.
     */
    @OnClick(R.id.cl_shipping_address)
    void onAddressClicked() {
        if (mListener != null) {
            mListener.onAddress();
        }
    }

    @OnClick(R.id.rl_edit_shipping_method)
    void onShippingMethodClicked() {
        if (mListener != null) {
            mListener.onShippingMethod();
        }
    }

    @OnClick(R.id.cl_payment)
    void onPaymentClicked() {
        if (mListener != null) {
            mListener.onPayment();
        }
    }

    /**
     * Sets the email text, then hands the payment arguments unchanged to setPayment, which also
     * runs validation.
     */
    public void setEmailAndPayment(String email, boolean isLoggedIn, PaymentMethod method,
                                   Payment payment, boolean grandTotalCovered) {
        mEmail.setText(email);

        // Editing the email is offered only to guests not paying with PayPal. For example, a
        // logged-in user or a PayPal payment hides the button.
        mEditEmailBtn.setVisibility(isLoggedIn || method == PaymentMethod.PAYPAL ? View.GONE : View.VISIBLE);

        setPayment(method, payment, grandTotalCovered);
    }

    /**
     * Has no effect on validation for electronic orders, because that branch returns before
     * internalValidate.
     */
    public void setShippingAddress(Address shippingAddress) {
        if (mIsElectronicOrder) {
            mShippingAddressContainer.setVisibility(GONE);
            mEmailAddressDivider.setVisibility(GONE);
        } else {
            mShippingAddressContainer.setVisibility(VISIBLE);
            // An address missing either its full name or its short info is treated the same as a
            // null address and shown in the empty state.
            if (shippingAddress == null ||
                    TextUtils.isEmpty(shippingAddress.getFullName()) ||
                    TextUtils.isEmpty(shippingAddress.getShortInfo())) {
                // The empty state hides the details text, which is what internalValidate later
                // reads as "address invalid". It also moves the top margin from the header to the
                // icon, the reverse of the filled state.
                mShippingAddress.setVisibility(View.GONE);
                mShippingAddressContainer.setBackgroundResource(R.drawable.delivery_payment_error_background);
                mAddressEditAction.setText(R.string.add);
                mAddressEditIcon.setVisibility(View.GONE);
                ((ConstraintLayout.LayoutParams) mShippingAddressHeader.getLayoutParams()).setMargins(0, 0, 0, 0);
                ((ConstraintLayout.LayoutParams) mAddressIcon.getLayoutParams()).setMargins(0, getResources()
                        .getDimensionPixelSize(R.dimen.default_margin), 0, 0);
            } else {
                String name = shippingAddress.getFullName();
                String address = shippingAddress.getShortInfo();

                // Builds a two-line text with the name on the first line and the short address
                // below it. The second line is then shrunk to 80% and greyed through SpanUtil,
                // matched by the address string.
                SpannableStringBuilder sp = new SpannableStringBuilder();
                sp.append(name).append("\n").append(address);
                SpanUtil.setRelativeSize(sp, address, 0.8f);
                SpanUtil.colorize(sp, address,
                        ContextCompat.getColor(getContext(), R.color.middle_gray));
                mShippingAddress.setText(sp);
                mShippingAddress.setVisibility(View.VISIBLE);
                mShippingAddressContainer.setBackgroundResource(getSelectableBackground());
                mAddressEditAction.setText(R.string.edit);
                mAddressEditIcon.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) mShippingAddressHeader.getLayoutParams()).setMargins(0, getResources()
                        .getDimensionPixelSize(R.dimen.default_margin), 0, 0);
                ((ConstraintLayout.LayoutParams) mAddressIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            // Must run after the visibility change above, because validity is derived from
            // mShippingAddress's visibility.
            internalValidate();
        }
    }

    /**
     * The boolean flags are boxed, so null is treated as false. The freight flag is checked first:
     * when both are true, the freight wording and single link win.
     */
    public void setShippingMethod(ShippingMethod method, NavigationController controller, Boolean isFreightDelivery, Boolean isExceededWeight) {
        if (mIsElectronicOrder) {
            mShippingMethodContainer.setVisibility(GONE);
            mAddressMethodDivider.setVisibility(GONE);
        } else {
            mShippingMethodContainer.setVisibility(VISIBLE);
            // A null method or a blank name gives the empty state: hidden details, error
            // background and a visible "add" button.
            if (method == null || TextUtils.isEmpty(method.getName())) {
                mShippingMethod.setVisibility(View.GONE);
                mShippingMethodContainer.setBackgroundResource(R.drawable.delivery_payment_error_background);
                mShippingMethodEditAction.setText(R.string.add);
                mShippingMethodEditIcon.setVisibility(View.GONE);
                mEditShippingMethodBtn.setVisibility(View.VISIBLE);
                ((ConstraintLayout.LayoutParams) mShippingMethodHeader.getLayoutParams()).setMargins(0, 0, 0, 0);
                ((ConstraintLayout.LayoutParams) mShippingMethodIcon.getLayoutParams()).setMargins(0, getResources()
                        .getDimensionPixelSize(R.dimen.default_margin), 0, 0);
            } else {
                String name = method.getName();
                String price = method.getPrice();
                String estimates = method.getEstimates();

                SpannableStringBuilder sp = new SpannableStringBuilder();
                // Freight and exceeded-weight branches ignore the method's name, price and
                // estimates. Both show the same 80%, grey details string instead, with its header
                // text changed.
                if (isFreightDelivery != null && isFreightDelivery) {
                    mShippingMethodHeader.setText(R.string.freight_delivery);

                    String exceededWeight = getContext().getString(R.string.exceeded_weight_details);
                    SpannableString ss = new SpannableString(exceededWeight);
                    ss.setSpan(new RelativeSizeSpan(0.8f), 0, exceededWeight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.middle_gray)),
                            0, exceededWeight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Makes the shipping-policy phrase inside the details text tappable, opening
                    // the "free-shipping" info page through the controller passed in.
                    SpanUtil.setClickableSpan(ss, getContext().getString(R.string.shipping_policy),
                            getContext(), () -> controller.infoPage("free-shipping"));
                    sp.append(ss);
                    // Without LinkMovementMethod the TextView would not route taps to the
                    // clickable spans.
                    mShippingMethod.setMovementMethod(LinkMovementMethod.getInstance());
                    mShippingMethod.setVisibility(View.VISIBLE);
                    mShippingMethodContainer.setBackgroundResource(getSelectableBackground());
                    // These two special branches hide the edit button, while the normal branch
                    // shows it.
                    mEditShippingMethodBtn.setVisibility(GONE);
                } else if (isExceededWeight != null && isExceededWeight) {
                    mShippingMethodHeader.setText(R.string.exceeded_weight);

                    String exceededWeight = getContext().getString(R.string.exceeded_weight_details);
                    SpannableString ss = new SpannableString(exceededWeight);
                    ss.setSpan(new RelativeSizeSpan(0.8f), 0, exceededWeight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.middle_gray)),
                            0, exceededWeight.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    SpanUtil.setClickableSpan(ss, getContext().getString(R.string.contact_us_lower_case),
                            getContext(), controller::wantHelp);
                    SpanUtil.setClickableSpan(ss, getContext().getString(R.string.shipping_policy),
                            getContext(), () -> controller.infoPage("free-shipping"));
                    sp.append(ss);
                    mShippingMethod.setMovementMethod(LinkMovementMethod.getInstance());
                    mShippingMethod.setVisibility(View.VISIBLE);
                    mShippingMethodContainer.setBackgroundResource(getSelectableBackground());
                    mEditShippingMethodBtn.setVisibility(GONE);
                } else {
                    mShippingMethodHeader.setText(R.string.shipping_method);
                    // A price equal to the localized "free" string, ignoring case, counts as free.
                    // It then gets no "$" prefix and is later bolded in dark blue.
                    boolean isFree = getContext().getString(R.string.free).equalsIgnoreCase(price);
                    sp.append(name).append("\n");
                    if (!isFree) {
                        sp.append("$");
                    }
                    sp.append(price);
                    if (!TextUtils.isEmpty(estimates)) {
                        sp.append(" — ").append(estimates);
                    }

                    // Picks where the small grey tail starts. For name "Ground", price "5.99" and
                    // estimates "3-5 days", the text is "Ground\n$5.99 — 3-5 days" and start is 7,
                    // the "$". Everything from there to the end is shrunk and greyed, leaving the
                    // name at full size.
                    String text = sp.toString();
                    int start;
                    if (isFree) {
                        start = text.indexOf(price);
                    } else {
                        start = text.indexOf("$");
                    }
                    sp.setSpan(new RelativeSizeSpan(0.8f), start, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.middle_gray)),
                            start, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Applied after the grey span, so for a free price the dark-blue colour and
                    // bold style sit over the grey on the price text.
                    if (isFree) {
                        SpanUtil.colorize(sp, price, ContextCompat.getColor(getContext(), R.color.dark_blue));
                        SpanUtil.setTextStyle(sp, price, Typeface.BOLD);
                    }
                    mShippingMethodEditAction.setText(R.string.edit);
                    mShippingMethodEditIcon.setVisibility(View.VISIBLE);
                    mEditShippingMethodBtn.setVisibility(VISIBLE);
                }

                // Common to all three non-empty branches. Making mShippingMethod visible is what
                // internalValidate treats as a valid method.
                mShippingMethod.setText(sp);
                mShippingMethod.setVisibility(View.VISIBLE);
                mShippingMethodContainer.setBackgroundResource(getSelectableBackground());
                ((ConstraintLayout.LayoutParams) mShippingMethodHeader.getLayoutParams()).setMargins(0, getResources()
                        .getDimensionPixelSize(R.dimen.default_margin), 0, 0);
                ((ConstraintLayout.LayoutParams) mShippingMethodIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            internalValidate();
        }
    }

    /**
     * Each getter returns the section's container view itself, so callers can act on it directly.
     */
    public View getAddressContainer() {
        return mShippingAddressContainer;
    }

    public View getShippingMethodContainer() {
        return mShippingMethodContainer;
    }

    public View getPaymentContainer() {
        return mPaymentContainer;
    }

    /**
     * Replaces any previous listener. Passing null disables all tap forwarding.
     */
    public void setOnSelectedListener(Listener listener) {
        if (mListener != null) {
            mListener = null;
        }
        mListener = listener;
    }

    /**
     * A missing payment with grandTotalCovered true still shows the empty "add" state, but with
     * the normal selectable background instead of the error one. internalValidate then also treats
     * payment as valid.
     */
    public void setPayment(PaymentMethod paymentMethod, Payment payment, boolean grandTotalCovered) {
        if (paymentMethod == null || paymentMethod == PaymentMethod.UNKNOWN || payment == null) {
            mPayment.setVisibility(View.GONE);
            mPaymentContainer.setBackgroundResource(grandTotalCovered ? getSelectableBackground() :
                    R.drawable.delivery_payment_error_background);
            mPaymentEditAction.setText(R.string.add);
            mPaymentEditIcon.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) mPaymentHeader.getLayoutParams()).setMargins(0, 0, 0, 0);
            ((ConstraintLayout.LayoutParams) mPaymentIcon.getLayoutParams()).setMargins(0, getResources()
                    .getDimensionPixelSize(R.dimen.default_margin), 0, 0);
        } else {
            // PayPal shows just its name. A card shows the issuer and last numbers through the
            // issuer_ending_in_card format and, when the payment has an address, that address on a
            // second, 80% line.
            boolean isPayPal = paymentMethod == PaymentMethod.PAYPAL;
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (isPayPal) {
                mPaymentIcon.setImageResource(R.drawable.paypal_first_letter);
                sb.append(getContext().getString(R.string.pay_pal));
            } else {
                mPaymentIcon.setImageResource(R.drawable.credit_card_icon);
                String card = getContext().getString(R.string.issuer_ending_in_card,
                        payment.getIssuer(), payment.getLastNumbers());
                sb.append(card);
                Address address = payment.getAddress();
                if (address != null) {
                    sb.append("\n").append(address.getShortInfo());
                    SpanUtil.setRelativeSize(sb, address.getShortInfo(), 0.8f);
                }
                // Greys everything from the first "(" to the end: issuer_ending_in_card's
                // "(ending in ...)" and the address.
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.middle_gray)),
                        sb.toString().indexOf("("), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            mPayment.setText(sb);
            mPayment.setVisibility(View.VISIBLE);
            mPaymentContainer.setBackgroundResource(getSelectableBackground());
            // For PayPal the action reads "cancel" with no edit icon. For cards it reads "edit"
            // with the icon.
            mPaymentEditAction.setText(isPayPal ? R.string.cancel : R.string.edit);
            mPaymentEditIcon.setVisibility(isPayPal ? View.GONE : View.VISIBLE);
            ((ConstraintLayout.LayoutParams) mPaymentHeader.getLayoutParams()).setMargins(0, getResources()
                    .getDimensionPixelSize(R.dimen.default_margin), 0, 0);
            ((ConstraintLayout.LayoutParams) mPaymentIcon.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        // Stored before internalValidate because the divider colours read this field.
        mGrandTotalCovered = grandTotalCovered;
        internalValidate();
    }

    /**
     * Always hides the address and method sections and their dividers. The stored flag keeps them
     * hidden on later setShippingAddress and setShippingMethod calls.
     */
    public void setElectronicOrder(boolean isElectronicOrder) {
        mIsElectronicOrder = isElectronicOrder;

        mShippingAddressContainer.setVisibility(GONE);
        mEmailAddressDivider.setVisibility(GONE);
        mShippingMethodContainer.setVisibility(GONE);
        mAddressMethodDivider.setVisibility(GONE);

    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a drawable resource id for
     * setBackgroundResource. Resolving references follows the theme attribute through to the
     * actual resource.
     */
    private int getSelectableBackground() {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        return value.resourceId;
    }

    /**
     * Each divider sits between two sections and is red unless both neighbours are valid, while
     * the outer dividers depend on one section each. For example, with address valid, method
     * missing and payment shown, the email/address divider is neutral, and the address/method and
     * method/payment dividers are red. The bottom divider is neutral.
     */
    private void internalValidate() {
        boolean isAddressValid = mShippingAddress.getVisibility() == View.VISIBLE;
        boolean isMethodValid = mShippingMethod.getVisibility() == View.VISIBLE;
        boolean isPaymentValid = mPayment.getVisibility() == View.VISIBLE || mGrandTotalCovered;
        int lineColor = ContextCompat.getColor(getContext(), R.color.menu_divider);
        int errorColor = ContextCompat.getColor(getContext(), R.color.red);
        mEmailAddressDivider.setBackgroundColor(isAddressValid ? lineColor : errorColor);
        mAddressMethodDivider.setBackgroundColor(isAddressValid && isMethodValid ?
                lineColor : errorColor);
        mMethodPaymentDivider.setBackgroundColor(isMethodValid && isPaymentValid ?
                lineColor : errorColor);
        mPaymentBottomDivider.setBackgroundColor(isPaymentValid ? lineColor : errorColor);
    }

    /**
     * Implemented by the host to react to taps on the email, address, shipping-method and payment
     * sections. Each callback takes no arguments.
     */
    public interface Listener {
        void onEmail();
        void onAddress();
        void onShippingMethod();
        void onPayment();
    }
}
