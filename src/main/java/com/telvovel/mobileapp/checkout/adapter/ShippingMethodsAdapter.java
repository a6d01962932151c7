/*
 * The current choice is kept in mSelected and compared with Objects.equals, so checking depends on
 * ShippingMethod.equals; a null selection leaves every radio unchecked. The radio buttons take no
 * clicks of their own, so a tap lands on the row. The holder's onClick stores the new choice,
 * rebinds all rows and then passes the click to the base holder.
 */
package com.telvovel.mobileapp.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The shipping methods for the address, one radio row each (name, estimate, price). Tapping a row
 * checks it and emits it on {@link #onItemSelected()}.
 */
public class ShippingMethodsAdapter extends BaseAdapter<ShippingMethod, ShippingMethodsAdapter.MethodViewHolder> {

    private final Context mContext;
    /**
     * Starts as the method given at construction; updated by row taps and read through
     * getSelected.
     */
    private ShippingMethod mSelected;

    public ShippingMethodsAdapter(Context context, ShippingMethod selected) {
        super(new ArrayList<>());
        mContext = context;
        mSelected = selected;
    }

    public ShippingMethod getSelected() {
        return mSelected;
    }

    @Override
    public MethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MethodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_shipping_method, parent, false));
    }

    @Override
    public void onBindViewHolder(MethodViewHolder holder, int position) {
        ShippingMethod method = get(position);
        holder.mName.setText(method.getName());
        holder.mEstimates.setText(method.getEstimates());
        // A null estimate hides its line instead of leaving an empty gap.
        holder.mEstimates.setVisibility(method.getEstimates() == null ? View.GONE : View.VISIBLE);
        holder.mPrice.setText(method.getPrice());
        // Objects.equals treats two nulls as equal, but get() supplies the method and mSelected
        // may be null, so no row is checked when there is no selection.
        holder.mRadio.setChecked(Objects.equals(method, mSelected));
    }

    class MethodViewHolder extends BaseAdapter.ViewHolder {
        final RadioButton mRadio;
        final TextView mName;
        final TextView mEstimates;
        final TextView mPrice;

        MethodViewHolder(View itemView) {
            super(itemView);
            mRadio = itemView.findViewById(R.id.rb_shipping_method);
            mName = itemView.findViewById(R.id.tv_shipping_method_name);
            mEstimates = itemView.findViewById(R.id.tv_shipping_method_estimates);
            mPrice = itemView.findViewById(R.id.tv_shipping_method_price);
            // The radio cannot take taps itself, so every tap goes to the row and through onClick
            // below.
            mRadio.setClickable(false);
        }

        @Override
        public void onClick(View v) {
            ShippingMethod method = get(getLayoutPosition());
            // A position without an item is ignored and nothing is selected.
            if (method == null) {
                return;
            }
            mSelected = method;
            // Rebinds every row, so the previously checked radio is unchecked and only the new one
            // is checked.
            notifyDataSetChanged();
            // Called after the selection is stored, so anything the base click triggers already
            // sees the new selection.
            super.onClick(v);
        }
    }
}
