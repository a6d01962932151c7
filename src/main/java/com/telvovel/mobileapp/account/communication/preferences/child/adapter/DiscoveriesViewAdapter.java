/*
 * Binds a list of Option objects that the caller owns and changes them in place. A tap on the row
 * or its check box flips Option.enabled, rebinds that row and runs the listener. The caller's list
 * therefore already holds the new state when the listener runs.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;

import java.util.List;

/**
 * Discovery options with a name, a description and a check box; the listener hears every change.
 */
public class DiscoveriesViewAdapter extends RecyclerView.Adapter<DiscoveriesViewAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Held by reference and mutated by the toggle, never copied.
     */
    private final List<Option> mOptions;
    private Runnable mOnChangeListener;

    public DiscoveriesViewAdapter(Context context, List<Option> options) {
        mInflater = LayoutInflater.from(context);
        mOptions = options;
    }

    public void setOnChangeListener(Runnable onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.row_cp_discovery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Option option = mOptions.get(position);
        holder.name.setText(option.getName());
        holder.description.setText(option.getDescription());
        // Only a null description hides the view. An empty string keeps it visible.
        holder.description.setVisibility(option.getDescription() == null ? View.GONE : View.VISIBLE);
        holder.enabled.setChecked(option.isEnabled());
        // Reads the position at click time, since the bound position can be stale after moves.
        // NO_POSITION means the holder is being removed, and the tap is ignored.
        View.OnClickListener toggle = v -> {
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) return;
            Option item = mOptions.get(at);
            item.setEnabled(!item.isEnabled());
            // Rebinding sets the check box from the Option, so its shown state always follows the
            // model.
            notifyItemChanged(at);
            if (mOnChangeListener != null) mOnChangeListener.run();
        };
        holder.itemView.setOnClickListener(toggle);
        holder.enabled.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final OpCheckBox enabled;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_discovery_name);
            description = view.findViewById(R.id.tv_discovery_description);
            enabled = view.findViewById(R.id.cb_discovery_enabled);
        }
    }
}
