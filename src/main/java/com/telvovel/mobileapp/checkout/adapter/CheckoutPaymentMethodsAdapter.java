/*
 * Same row layout and click wiring as the address book adapter, but for saved Payment entries.
 * Rows start empty and are filled through the base adapter. Each listener is optional, and call()
 * skips a null listener or a null item. Handlers fetch the item by layout position at click time.
 * The info line is built from the payment's issuer and last numbers rather than a stored text.
 */
package com.telvovel.mobileapp.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The customer's saved payment methods in checkout: tapping a row selects it, the star marks it preferred, and
 * the edit and delete buttons hand it to their listeners.
 */
public class CheckoutPaymentMethodsAdapter extends BaseAdapter<Payment, CheckoutPaymentMethodsAdapter.PaymentViewHolder> {

    private final Context mContext;
    private Action1<Payment> mSelectionListener;
    private Action1<Payment> mPreferredListener;
    private Action1<Payment> mEditListener;
    private Action1<Payment> mDeletionListener;

    public CheckoutPaymentMethodsAdapter(Context context) {
        // Empty until items are set through the base adapter.
        super(new ArrayList<>());
        mContext = context;
    }

    public void setSelectionListener(Action1<Payment> listener) {
        mSelectionListener = listener;
    }

    public void setPreferredListener(Action1<Payment> listener) {
        mPreferredListener = listener;
    }

    public void setEditListener(Action1<Payment> listener) {
        mEditListener = listener;
    }

    public void setDeletionListener(Action1<Payment> listener) {
        mDeletionListener = listener;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the address book row layout, so the ids below are the shared tv_book_item_* and
        // iv_book_item_* views.
        return new PaymentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_checkout_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        Payment item = get(position);
        holder.mTitle.setText(item.getTitle());
        // Formats issuer and last numbers through card_type_ends_with, e.g. an issuer and "1234"
        // placed into that string's two slots.
        holder.mInfo.setText(mContext.getString(R.string.card_type_ends_with, item.getIssuer(), item.getLastNumbers()));
        // The star's selected state shows isPrimary; a tap goes to mPreferredListener and does not
        // change the state here.
        holder.mPreferred.setSelected(item.isPrimary());
    }

    private static void call(Action1<Payment> listener, Payment item) {
        // Skips a missing listener and a position that yields no item.
        if (listener != null && item != null) {
            listener.call(item);
        }
    }

    class PaymentViewHolder extends BaseAdapter.ViewHolder {
        final TextView mTitle;
        final TextView mInfo;
        final ImageView mPreferred;

        PaymentViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_book_item_title);
            mInfo = itemView.findViewById(R.id.tv_book_item_info);
            mPreferred = itemView.findViewById(R.id.iv_book_item_preferred);
            // Position is resolved when clicked, so reused holders act on their current row.
            mPreferred.setOnClickListener(v -> call(mPreferredListener, get(getLayoutPosition())));
            itemView.findViewById(R.id.tv_book_item_edit).setOnClickListener(v -> call(mEditListener, get(getLayoutPosition())));
            itemView.findViewById(R.id.tv_book_item_delete).setOnClickListener(v -> call(mDeletionListener, get(getLayoutPosition())));
        }

        @Override
        public void onClick(View v) {
            // Only mSelectionListener is told; the base onClick is not called.
            call(mSelectionListener, get(getLayoutPosition()));
        }
    }
}
