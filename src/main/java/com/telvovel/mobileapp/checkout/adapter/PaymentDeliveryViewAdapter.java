/*
 * Drives a fixed list of up to four checkout rows (email, shipping address, shipping method and
 * payment method), all inflated from one row layout and filled from state held in fields. Setters
 * store new state and ask the list to redraw the affected row. getItemCount and getItemViewType
 * derive which rows exist from the electronic-order, hideable-payment and grand-total-covered
 * flags. onBindViewHolder picks each row's content by view type and then applies read-only mode
 * over every row. Taps on a row, and on links inside the shipping-method details, go to the
 * optional Listener.
 */
package com.telvovel.mobileapp.checkout.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.decorator.ShippingMethodDecorator;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Collections;

public class PaymentDeliveryViewAdapter extends BaseAdapter<Void, PaymentDeliveryViewAdapter.ViewHolder> {
    /**
     * These constants also equal the rows' positions in the full four-row layout, which is why
     * setters pass them straight to notifyItemChanged.
     */
    public static final int VIEW_TYPE_EMAIL = 0;
    public static final int VIEW_TYPE_SHIPPING_ADDRESS = 1;
    public static final int VIEW_TYPE_SHIPPING_METHOD = 2;
    public static final int VIEW_TYPE_PAYMENT_METHOD = 3;
    private final Context mContext;
    private Payment mPayment;
    private Address mShipping;
    private ShippingMethodDecorator mShippingMethod;
    /**
     * Boxed, so null means not set; binding treats null like false.
     */
    private Boolean mIsFreightDelivery;
    private Boolean mIsExceededWeight;
    private String mEmail;
    private Listener mListener;
    /**
     * Set together with the email; when true, or when PayPal is chosen, the email row shows no
     * action or accessory.
     */
    private boolean mCustomer;
    private boolean mReadOnly;
    private boolean mPaypal;
    /**
     * Together with mHideablePayment this removes the payment row; on its own it still makes
     * isValid accept the payment section.
     */
    private boolean mGrandTotalCovered;
    private boolean mHideablePayment;
    private boolean mIsElectronicOrder;


    public PaymentDeliveryViewAdapter(Context context) {
        // The base list stays empty; all row content comes from this adapter's fields.
        super(Collections.emptyList());
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // Starts from four rows, drops the payment row when it is hideable and covered, and drops
        // both shipping rows for electronic orders. For example, electronic and uncovered gives 4
        // - 0 - 2 = 2 rows (email, payment). Not electronic but hideable and covered gives 4 - 1 =
        // 3 rows, so position 3 is never requested.
        return 4 - (mHideablePayment && mGrandTotalCovered ? 1 : 0) - (mIsElectronicOrder ? 2 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_EMAIL;
            case 1:
                // Electronic orders skip the shipping rows, so payment follows the email row
                if (mIsElectronicOrder) {
                    return VIEW_TYPE_PAYMENT_METHOD;
                }
                return VIEW_TYPE_SHIPPING_ADDRESS;
            case 2:
                return VIEW_TYPE_SHIPPING_METHOD;
            case 3:
                return VIEW_TYPE_PAYMENT_METHOD;
            default:
                // With a count of at most four, positions above 3 do not occur.
                throw new IllegalStateException("PaymentDeliveryView should have only 4 types, defined in PaymentDeliveryViewAdapter");
        }
    }

    @Override
    public PaymentDeliveryViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same row layout; binding alone decides the icon, the texts and
        // which parts show.
        return new PaymentDeliveryViewAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_payment_delivery, parent, false));
    }

    @Override
    public void onBindViewHolder(final PaymentDeliveryViewAdapter.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_EMAIL:
                holder.mIcon.setImageResource(R.drawable.ic_mail);
                holder.mTitle.setText(TextUtilities.isEmpty(mEmail) ? getContext().getString(R.string.email) : mEmail);
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mDetails.setVisibility(View.GONE);
                // Action and accessory appear only when neither mCustomer nor mPaypal is set.
                holder.mAction.setVisibility((!mCustomer && !mPaypal) ? View.VISIBLE : View.GONE);
                int visibility = mCustomer || mPaypal ? View.GONE : View.VISIBLE;
                holder.mAccessory.setVisibility(visibility);
                break;
            case VIEW_TYPE_SHIPPING_ADDRESS:
                // The whole row is hidden for electronic orders. Otherwise visibility is reset to
                // VISIBLE, because a recycled holder may carry GONE from an earlier bind.
                if (mIsElectronicOrder) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.mIcon.setImageResource(R.drawable.location_icon);
                    holder.mTitle.setVisibility(View.VISIBLE);
                    holder.mAccessory.setVisibility(View.VISIBLE);
                    holder.mAction.setVisibility(View.VISIBLE);
                    // Without an address the row shows a generic title and an Add action; with one
                    // it shows the full name, the short address and Edit.
                    if (mShipping == null) {
                        holder.mTitle.setText(R.string.shipping_address);
                        holder.mDetails.setVisibility(View.GONE);
                        holder.mAction.setText(R.string.add);
                    } else {
                        holder.mTitle.setText(mShipping.getFullName());
                        holder.mDetails.setText(mShipping.getShortInfo());
                        holder.mDetails.setVisibility(View.VISIBLE);
                        holder.mAction.setText(R.string.edit);
                    }
                }
                break;
            case VIEW_TYPE_SHIPPING_METHOD:
                if (mIsElectronicOrder) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.mIcon.setImageResource(R.drawable.clock_icon);
                    holder.mTitle.setVisibility(View.VISIBLE);
                    holder.mAccessory.setVisibility(View.VISIBLE);
                    holder.mAction.setVisibility(View.VISIBLE);
                    // setShippingMethod always stores a decorator, so a method also counts as
                    // missing when getOrigin() returns null.
                    if (mShippingMethod == null || mShippingMethod.getOrigin() == null) {
                        holder.mTitle.setText(R.string.shipping_method);
                        holder.mDetails.setVisibility(View.GONE);
                        holder.mAction.setText(R.string.add);
                    } else {
                        // Freight is checked before exceeded weight, so when both flags are true
                        // only the freight message shows.
                        if (mIsFreightDelivery != null && mIsFreightDelivery) {
                            holder.mTitle.setText(R.string.freight_delivery);
                            SpannableString spanString = new SpannableString(mContext.getString(R.string.freight_only_shipping_message));
                            // The callback reads mListener at tap time, so a listener set after
                            // binding still receives the shipping policy tap.
                            SpanUtil.setClickableSpan(spanString, mContext.getString(R.string.shipping_policy), mContext, () -> {
                                if (mListener != null) {
                                    mListener.onShippingPolicy();
                                }
                            });
                            holder.mDetails.setText(spanString);
                            // LinkMovementMethod is needed for the clickable spans in the details
                            // text to receive taps.
                            holder.mDetails.setMovementMethod(LinkMovementMethod.getInstance());
                            holder.mDetails.setVisibility(View.VISIBLE);
                            // With these notices the row offers no edit action and no accessory.
                            holder.mAction.setVisibility(View.GONE);
                            holder.mAccessory.setVisibility(View.GONE);
                        } else if (mIsExceededWeight != null && mIsExceededWeight) {
                            holder.mTitle.setText(R.string.exceeded_weight);
                            SpannableString spanString = new SpannableString(mContext.getString(R.string.exceeded_weight_details));

                            // Two spans sit in one message: the contact phrase calls onContactUs
                            // and the shipping policy phrase calls onShippingPolicy.
                            SpanUtil.setClickableSpan(spanString, mContext.getString(R.string.contact_us_lower_case), mContext, () -> {
                                if (mListener != null) {
                                    mListener.onContactUs();
                                }
                            });
                            SpanUtil.setClickableSpan(spanString, mContext.getString(R.string.shipping_policy), mContext, () -> {
                                if (mListener != null) {
                                    mListener.onShippingPolicy();
                                }
                            });

                            holder.mDetails.setText(spanString);
                            holder.mDetails.setMovementMethod(LinkMovementMethod.getInstance());
                            holder.mDetails.setVisibility(View.VISIBLE);
                            holder.mAction.setVisibility(View.GONE);
                            holder.mAccessory.setVisibility(View.GONE);
                        } else {
                            holder.mTitle.setText(mShippingMethod.getTitle());
                            holder.mAction.setText(R.string.edit);
                            // Null or empty estimates hide the details line instead of leaving a
                            // blank one.
                            if (TextUtils.isEmpty(mShippingMethod.getEstimates())) {
                                holder.mDetails.setVisibility(View.GONE);
                            } else {
                                holder.mDetails.setText(mShippingMethod.getEstimates());
                                holder.mDetails.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            case VIEW_TYPE_PAYMENT_METHOD:
                // Mirrors getItemCount: when payment is hideable and the total is covered, the row
                // is hidden even if it is bound.
                if (mHideablePayment && mGrandTotalCovered) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.mAccessory.setVisibility(View.VISIBLE);
                    // PayPal takes precedence over any stored card, shows a Cancel action and
                    // hides the accessory.
                    if (mPaypal) {
                        holder.mIcon.setImageResource(R.drawable.paypal_first_letter);
                        holder.mTitle.setText(getContext().getString(R.string.pay_pal));
                        holder.mAction.setText(R.string.cancel);
                        holder.mAction.setVisibility(View.VISIBLE);
                        holder.mAccessory.setVisibility(View.GONE);
                        holder.mDetails.setVisibility(View.GONE);
                    } else {
                        if (mPayment != null) {
                            // One string resource combines the card issuer and the last numbers
                            // into the title.
                            holder.mTitle.setText(getContext().getString(R.string.card_type_ends_with, mPayment.getIssuer(), mPayment.getLastNumbers()));
                            holder.mAction.setText(R.string.edit);
                            if (mPayment.getAddress() != null) {
                                holder.mDetails.setText(mPayment.getAddress().getShortInfo());
                                holder.mDetails.setVisibility(View.VISIBLE);
                            } else {
                                holder.mDetails.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mTitle.setText(R.string.payment_method);
                            holder.mAction.setText(R.string.add);
                            holder.mDetails.setVisibility(View.GONE);
                        }
                        // The card icon is set for both the stored-card and the empty state.
                        holder.mIcon.setImageResource(R.drawable.credit_card_icon);
                        holder.mAction.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                throw new IllegalStateException("PaymentDeliveryView should have only 4 types, defined in PaymentDeliveryViewAdapter");
        }
        // Read-only is applied after every branch and overrides any action or accessory shown
        // above, which is why setReadOnly redraws all rows.
        if (mReadOnly) {
            holder.mAction.setVisibility(View.GONE);
            holder.mAccessory.setVisibility(View.GONE);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Compares its argument with the view-type constants, which equal the positions in the full
     * four-row layout.
     */
    public boolean isValid(int position) {
        switch (position) {
            case VIEW_TYPE_SHIPPING_ADDRESS:
                // Electronic orders make the address section valid with no address.
                return mShipping != null || mIsElectronicOrder;
            case VIEW_TYPE_SHIPPING_METHOD:
                // Needs a stored decorator whose isEmpty returns false.
                return mShippingMethod != null && !mShippingMethod.isEmpty();
            case VIEW_TYPE_PAYMENT_METHOD:
                // A covered grand total makes the payment section valid with no card and no
                // PayPal.
                return mPayment != null || mPaypal || mGrandTotalCovered;
            case VIEW_TYPE_EMAIL:
                return !TextUtilities.isEmpty(mEmail);
            default:
                return true;
        }
    }

    public void setEmail(String email, boolean isCustomer) {
        this.mEmail = email;
        this.mCustomer = isCustomer;
        // The email row is always at position 0, so it is redrawn directly.
        notifyItemChanged(VIEW_TYPE_EMAIL);
    }

    public void setPayment(Payment payment) {
        this.mPayment = payment;
        this.mPaypal = false;
        // The payment row sits at position 1 for electronic orders and at 3 otherwise, so the
        // refresh targets the row where it is shown.
        notifyItemChanged(mIsElectronicOrder ? 1 : VIEW_TYPE_PAYMENT_METHOD);
    }

    public void setPaymentMethodPayPal() {
        // Choosing PayPal drops any card, so mPayment and mPaypal are never both set by these two
        // setters.
        this.mPayment = null;
        this.mPaypal = true;
        notifyItemChanged(mIsElectronicOrder ? 1 : VIEW_TYPE_PAYMENT_METHOD);
    }

    public void setShipping(Address address) {
        this.mShipping = address;
        notifyItemChanged(VIEW_TYPE_SHIPPING_ADDRESS);
    }

    public void setShippingMethod(ShippingMethod shippingMethod, Boolean isFreightDelivery, Boolean isExceededWeight) {
        // Even a null method is wrapped; binding and isValid then judge emptiness through the
        // decorator.
        this.mShippingMethod = new ShippingMethodDecorator(getContext(), shippingMethod);
        this.mIsFreightDelivery = isFreightDelivery;
        this.mIsExceededWeight = isExceededWeight;
        notifyItemChanged(VIEW_TYPE_SHIPPING_METHOD);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public void setReadOnly(boolean isReadOnly) {
        this.mReadOnly = isReadOnly;
        // Read-only changes every row, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setGrandTotalCovered(boolean grandTotalCovered) {
        // Only stores the flag. The row count and the payment row reflect it after the next full
        // refresh, such as one from setReadOnly or setElectronicOrder.
        this.mGrandTotalCovered = grandTotalCovered;
    }

    public void setHideablePayment(boolean isHideable) {
        this.mHideablePayment = isHideable;
    }

    public void setElectronicOrder(boolean isElectronicOrder) {
        this.mIsElectronicOrder = isElectronicOrder;
        // Changes both the row count and the position of the payment row, so the whole list must
        // be refreshed.
        notifyDataSetChanged();
    }

    /**
     * onSectionSelected receives the adapter position of the tapped row; the other two callbacks
     * come from links in the shipping-method details.
     */
    public interface Listener {
        void onSectionSelected(int position);

        void onContactUs();

        void onShippingPolicy();
    }

    /**
     * Its fields are filled and cleared by the matching binding class, which looks each one up by
     * the same id.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView mIcon;
        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_details)
        TextView mDetails;
        @BindView(R.id.tv_action)
        TextView mAction;
        @BindView(R.id.iv_accessory)
        ImageView mAccessory;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (PaymentDeliveryViewAdapter.this.mListener != null) {
                // Reports the layout position, not the view type, so for electronic orders a tap
                // on the payment row reports 1. The listener is read on each click, so it may be
                // set or cleared at any time.
                PaymentDeliveryViewAdapter.this.mListener.onSectionSelected(getLayoutPosition());
            }
        }
    }
}
