/*
 * Shows a flat list of InterestWrapper.Group rows and InterestWrapper.Option rows. A group owns
 * the run of options directly after it, up to the next non-Option. A tap flips the wrapper in
 * place. Flipping a group copies its new state onto its run and refreshes the whole range before
 * the listener runs.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;

import java.util.List;

/**
 * Interest groups, each followed by its options, with a check box each. A group and its options
 * are switched on and off together; the listener hears every change.
 */
public class InterestsViewAdapter extends RecyclerView.Adapter<InterestsViewAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<InterestWrapper<?>> mItems;
    private Runnable mOnStateChangedListener;

    public InterestsViewAdapter(Context context, List<InterestWrapper<?>> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    public void setOnStateChangedListener(Runnable onStateChangedListener) {
        mOnStateChangedListener = onStateChangedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.row_cp_interest_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InterestWrapper<?> item = mItems.get(position);
        // Group rows are bold and option rows are normal weight.
        boolean group = item instanceof InterestWrapper.Group;
        holder.name.setText(item.getName());
        holder.name.setTypeface(null, group ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        Integer icon = item.getIcon();
        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned with or without
        // an icon.
        holder.icon.setVisibility(icon == null ? View.INVISIBLE : View.VISIBLE);
        if (icon != null) holder.icon.setImageResource(icon);
        // Clears any change listener before setChecked, so setting the state while binding
        // triggers nothing.
        holder.enabled.setOnCheckedChangeListener(null);
        holder.enabled.setChecked(item.isEnabled());
        // The position is read at click time, because it may have shifted since binding.
        holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        holder.enabled.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        InterestWrapper<?> item = mItems.get(position);
        // The group's new state comes from flipping its own flag, not from its options' states.
        // Toggling a single option never changes its group.
        boolean enabled = !item.isEnabled();
        item.setEnabled(enabled);
        if (item instanceof InterestWrapper.Group) {
            // For example, Group(off) at 0, two options at 1 and 2, and another group at 3:
            // enabled becomes true, options 1 and 2 are switched on, the loop stops at 3, and
            // positions 0 to 2 are refreshed.
            int end = position + 1;
            while (end < mItems.size() && mItems.get(end) instanceof InterestWrapper.Option) {
                mItems.get(end).setEnabled(enabled);
                end++;
            }
            notifyItemRangeChanged(position, end - position);
        } else {
            notifyItemChanged(position);
        }
        if (mOnStateChangedListener != null) mOnStateChangedListener.run();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final OpCheckBox enabled;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_interest_icon);
            name = view.findViewById(R.id.tv_interest_name);
            enabled = view.findViewById(R.id.cb_interest_enabled);
        }
    }
}
