/*
 * Lists price-range facets as radio rows for a filter screen and writes the chosen range into the
 * shared FilterData. When bound, the first range is labelled "under" its upper bound, the last
 * "above" its lower bound, and the others as a from–to span. A row is checked when the filter's
 * min and max match that facet's bounds. Tapping a row updates mFilters, rebinds every row so that
 * only the new match stays checked, and then passes the FilterData to the listener if one is set.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.opticsplanet.views.selection.RadioRow;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.PriceRangeFacet;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class PriceFacetsAdapter extends RecyclerView.Adapter<PriceFacetsAdapter.ViewHolder> {

    /**
     * Count suffix: a facet with 12 products shows as (12).
     */
    private static final String COUNT_MODEL = "(%d)";

    private Context mContext;
    private List<PriceRangeFacet> mItems;
    private FilterData mFilters;
    private rx.functions.Action1<FilterData> onItemSelected = null;

    public PriceFacetsAdapter(Context context, List<PriceRangeFacet> items, FilterData filters) {
        mContext = context;
        mItems = items;
        mFilters = filters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.radio_adapter_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PriceRangeFacet facet = mItems.get(holder.getAdapterPosition());

        // With only one facet, position 0 is also the last, and the "under" label is used.
        if (holder.getAdapterPosition() == 0) {
            holder.row.setTitle(mContext.getString(R.string.under) + PriceFormattersKt.toPriceWithoutDecimal(facet.getTo()));
        } else if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.row.setTitle(PriceFormattersKt.toPriceWithoutDecimal(facet.getFrom()) + mContext.getString(R.string.above));
        } else {
            holder.row.setTitle(PriceFormattersKt.toPriceWithoutDecimal(facet.getFrom()) + " - " + PriceFormattersKt.toPriceWithoutDecimal(facet.getTo()));
        }

        holder.row.setSubText(String.format(Locale.getDefault(), COUNT_MODEL, facet.getCount()));
        // A filter set elsewhere to a range that matches no facet here leaves every row unchecked.
        holder.row.setChecked(mFilters.getMinPrice() == facet.getFrom() && mFilters.getMaxPrice() == facet.getTo());
        holder.row.setColor(R.color.black);
        // Empty ranges stay visible but cannot be chosen.
        holder.row.setEnabled(facet.getCount() == 0 ? false : true);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Optional. Without a listener, a tap still updates mFilters and refreshes the rows.
     */
    public void onItemSelected(Action1<FilterData> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RadioRow row;

        public ViewHolder(View itemView) {
            super(itemView);

            row = itemView.findViewById(R.id.radio_row);
            row.onRadioRowClicked(row -> {
                PriceRangeFacet facet = mItems.get(getAdapterPosition());
                mFilters.setMinPrice(facet.getFrom());
                mFilters.setMaxPrice(facet.getTo());
                // The full refresh is needed because the previously checked row must also be
                // rebound to clear its check.
                notifyDataSetChanged();
                if (onItemSelected != null) onItemSelected.call(mFilters);
            });
        }
    }
}
