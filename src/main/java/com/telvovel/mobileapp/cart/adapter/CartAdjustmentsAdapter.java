/*
 * Builds a list of toggle rows from a shopping cart and forwards taps to one listener per
 * adjustment kind. setShoppingCart replaces the rows with a snapshot of the cart's coupon, gift
 * certificate and credit state, then refreshes everything. onBindViewHolder binds a row's title,
 * optional subtitle and switch. A click finds the current row, rebinds it, and calls the matching
 * listener with the opposite of its applied flag. Rows are immutable, so only a new cart changes
 * what they show.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the cart adjustments: coupon, gift certificates and, for customers with a balance, store
 * credits and promo credits. Each row shows whether its adjustment is applied; a tap only asks its
 * listener for the other state, the row keeps showing the cart's state until the cart changes.
 */
public class CartAdjustmentsAdapter extends RecyclerView.Adapter<CartAdjustmentsAdapter.AdjustmentViewHolder> {

    /**
     * Each row carries one of these; listenerFor maps it to the matching listener field.
     */
    public enum Adjustment { COUPON, GIFT_CERTIFICATES, STORE_CREDITS, PROMO_CREDITS }

    /** Asks for an adjustment to be turned on or off. */
    public interface ToggleListener {
        void onToggle(boolean on);
    }

    private final Context mContext;
    /**
     * Rows come in the order coupon, gift certificates, then store and promo credits when present.
     * A null cart leaves the list empty, so the adapter shows nothing.
     */
    private final List<Row> mRows = new ArrayList<>();
    private ToggleListener mCouponListener;
    private ToggleListener mGCListener;
    private ToggleListener mStoreCreditListener;
    private ToggleListener mPromoCreditListener;

    public CartAdjustmentsAdapter(Context context) {
        mContext = context;
    }

    /** Rebuilds the rows from the cart; credits are offered to customers only. */
    public void setShoppingCart(ShoppingCart cart, boolean isCustomer) {
        mRows.clear();
        if (cart != null) {
            // The subtitle is the coupon code only when a coupon is applied; otherwise it is null
            // and hidden at bind time.
            boolean couponApplied = cart.getAppliedCoupon() != null;
            mRows.add(new Row(Adjustment.COUPON, mContext.getString(R.string.coupon),
                    couponApplied ? cart.getAppliedCoupon().getCode() : null, couponApplied));
            mRows.add(new Row(Adjustment.GIFT_CERTIFICATES, mContext.getString(R.string.gift_certificate_s),
                    null, cart.hasAppliedGiftCertificates()));
            if (isCustomer) {
                // Anything under one cent counts as none.
                if (cart.getStoreCreditsApplied() > 0.009f || cart.getStoreCreditsRemaining() > 0.009f) {
                    boolean applied = cart.getStoreCreditsApplied() > 0.009f;
                    mRows.add(new Row(Adjustment.STORE_CREDITS, mContext.getString(R.string.store_credits),
                            mContext.getString(applied ? R.string.you_have_money_remaining : R.string.you_have_money_available,
                                    PriceFormattersKt.formatRemainingStoreCredits(cart)), applied));
                }
                // Same rule as the store credits block, applied to the promo credit amounts and
                // formatter.
                if (cart.getPromoCreditsApplied() > 0.009f || cart.getPromoCreditsRemaining() > 0.009f) {
                    boolean applied = cart.getPromoCreditsApplied() > 0.009f;
                    mRows.add(new Row(Adjustment.PROMO_CREDITS, mContext.getString(R.string.optics_planet_bucks),
                            mContext.getString(applied ? R.string.you_have_money_remaining : R.string.you_have_money_available,
                                    PriceFormattersKt.formatRemainingPromoCredits(cart)), applied));
                }
            }
        }
        // A full refresh, since the row count can change between carts, from two to four rows.
        notifyDataSetChanged();
    }

    public void setCouponToggleListener(ToggleListener listener) {
        mCouponListener = listener;
    }

    public void setGCToggleListener(ToggleListener listener) {
        mGCListener = listener;
    }

    public void setStoreCreditToggleListener(ToggleListener listener) {
        mStoreCreditListener = listener;
    }

    public void setPromoCreditToggleListener(ToggleListener listener) {
        mPromoCreditListener = listener;
    }

    @Override
    public AdjustmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustmentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_cart_adjustment, parent, false));
    }

    @Override
    public void onBindViewHolder(AdjustmentViewHolder holder, int position) {
        Row row = mRows.get(position);
        holder.title.setText(row.title);
        holder.subtitle.setText(row.subtitle);
        holder.subtitle.setVisibility(row.subtitle == null ? View.GONE : View.VISIBLE);
        holder.toggle.setChecked(row.applied);
        View.OnClickListener click = v -> {
            // The position is read at click time rather than captured at bind time, so a holder
            // that moved after binding still finds its current row.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            Row clicked = mRows.get(adapterPosition);
            // The switch shows the cart's state again until the cart reloads with the change.
            notifyItemChanged(adapterPosition);
            // The listener is looked up on each click, so one set after binding is still used.
            // Without a listener, the tap only resets the row.
            ToggleListener listener = listenerFor(clicked.adjustment);
            if (listener != null) {
                // Asks for the opposite of the cart's state: an applied coupon row sends false, an
                // unapplied one sends true.
                listener.onToggle(!clicked.applied);
            }
        };
        holder.itemView.setOnClickListener(click);
        // The row and the switch share one handler, so either tap reaches the listener and is then
        // rebound to the cart's state.
        holder.toggle.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    private ToggleListener listenerFor(Adjustment adjustment) {
        switch (adjustment) {
            case COUPON: return mCouponListener;
            case GIFT_CERTIFICATES: return mGCListener;
            case STORE_CREDITS: return mStoreCreditListener;
            default: return mPromoCreditListener;
        }
    }

    /**
     * Immutable snapshot of one adjustment, taken from the cart in setShoppingCart.
     */
    private static class Row {
        final Adjustment adjustment;
        final String title;
        final String subtitle;
        final boolean applied;

        Row(Adjustment adjustment, String title, String subtitle, boolean applied) {
            this.adjustment = adjustment;
            this.title = title;
            this.subtitle = subtitle;
            this.applied = applied;
        }
    }

    static class AdjustmentViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;
        final SwitchCompat toggle;

        AdjustmentViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_adjustment_title);
            subtitle = itemView.findViewById(R.id.tv_adjustment_subtitle);
            toggle = itemView.findViewById(R.id.sw_adjustment);
        }
    }
}
