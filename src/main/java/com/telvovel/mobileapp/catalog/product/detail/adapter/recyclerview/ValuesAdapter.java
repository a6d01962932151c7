/*
 * Binds product specification values to checkbox rows in a RecyclerView and leaves the selection
 * rules to subclasses. Each bind fills the row's text, shows the disabled overlay when
 * isSelectable rejects the value, and restores the checked state from isSelected. User toggles are
 * then passed to isChecked together with the bound value.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.product.Value;

import java.util.List;

public abstract class ValuesAdapter extends BaseAdapter<Value, ValuesAdapter.ViewHolder> {

    private final Context context;

    public ValuesAdapter(Context context, List<Value> options) {
        super(options);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument leaves attaching the row to the RecyclerView, which it requires.
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_specification_value_cb, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Value item = get(position);

        holder.checkBox.setText(item.getValue());
        // The overlay is shown for unselectable values and hidden otherwise, so a recycled row
        // never keeps the previous item's overlay.
        holder.disabled_overlay.setVisibility(isSelectable(item) ? View.GONE : View.VISIBLE);
        // The old listener is cleared and checked state is set before the new listener is attached,
        // so a recycled row's old listener is not fired with the new item's state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(isSelected(item));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> isChecked(item, isChecked));
        // Clears any click listener left on the whole row, so only the checkbox reacts to taps.
        holder.itemView.setOnClickListener(null);
    }

    public Context getContext() {
        return context;
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.cb_text) OpCheckBox checkBox;
        @BindView(R.id.disabled_overlay) ViewGroup disabled_overlay;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Called only for user or later programmatic toggles, because the listener is detached while
     * the bound state is restored.
     */
    public abstract void isChecked(Value value, boolean isChecked);

    public abstract boolean isSelectable(Value value);

    public abstract boolean isSelected(Value value);
}
