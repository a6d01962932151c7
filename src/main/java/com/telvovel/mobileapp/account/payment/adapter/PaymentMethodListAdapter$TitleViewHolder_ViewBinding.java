/*
 * Connects a TitleViewHolder's banner field to its view in the title row and clears it again on
 * unbind, which can succeed only once per instance.
 */
package com.telvovel.mobileapp.account.payment.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.app.telvovel.R;

public class PaymentMethodListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private PaymentMethodListAdapter.TitleViewHolder target;

    public PaymentMethodListAdapter$TitleViewHolder_ViewBinding(PaymentMethodListAdapter.TitleViewHolder target,
                                                                View source) {
        this.target = target;

        // A plain lookup rather than a required one, so a row without sw_banner leaves mBanner
        // null instead of throwing.
        target.mBanner = source.findViewById(R.id.sw_banner);
    }

    @Override
    public void unbind() {
        PaymentMethodListAdapter.TitleViewHolder target = this.target;
        // Null means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBanner = null;
    }
}
