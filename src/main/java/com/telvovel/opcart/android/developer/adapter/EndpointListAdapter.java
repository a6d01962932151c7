/*
 * Shows endpoint URLs in a list, one row per string, with the checkbox ticked on the row whose URL
 * equals the endpoint given at construction; each row view is inflated once per holder and
 * refilled by position on every bind.
 */
package com.telvovel.opcart.android.developer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;

import java.util.List;

public class EndpointListAdapter extends BaseAdapter<String, EndpointListAdapter.EndpointViewHolder> {

    /**
     * Final and private, so the tick stays on the same URL for this adapter's whole life.
     */
    private final String selectedEndpoint;

    public EndpointListAdapter(List<String> items, final String selectedEndpoint) {
        super(items);
        this.selectedEndpoint = selectedEndpoint;
    }

    @Override
    public EndpointViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.op_recycler_row_endpoint, parent, false);
        return new EndpointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EndpointViewHolder holder, final int position) {
        final String endpoint = get(position);
        holder.url.setText(endpoint);
        // equals is called on the list item, so a null item would throw, while a null
        // selectedEndpoint just leaves every box unticked.
        holder.selected.setChecked(endpoint.equals(selectedEndpoint));
    }

    class EndpointViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_url)
        TextView url;
        @BindView(R.id.cb_selected)
        CheckBox selected;

        EndpointViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
