/*
 * Shows four fixed rows for minimum star ratings, from 4 down to 1, each with its product count
 * from the map passed in and a radio button marking the rating stored in the shared FilterData.
 * castPositionToKey turns a row position into a rating key, which is used both to look up the
 * count and to compare against the filter. Tapping an enabled row writes that key into FilterData,
 * redraws every row so only one radio stays checked, and pushes the same FilterData object to
 * onItemClicked subscribers.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.buttons.OpRadioButton;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;

import java.util.Locale;
import java.util.Map;

import rx.subjects.PublishSubject;

public class RatingFacetsAdapter extends RecyclerView.Adapter<RatingFacetsAdapter.ViewHolder>
{
    private final Context    mContext;
    /**
     * Product counts keyed by rating string ("4" to "1"); a missing key is shown as zero and its
     * row is disabled.
     */
    private final Map<String, Integer> mItems;
    /**
     * Replaced by updateData and written to on row clicks, so it holds the currently selected
     * rating.
     */
    private       FilterData mFilters;
    private final PublishSubject<FilterData> mOnItemClicked = PublishSubject.create();

    public RatingFacetsAdapter(final Context context, final Map<String, Integer> items, final FilterData filters)
    {
        mContext = context;
        mItems = items;
        mFilters = filters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.rating_row_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String key = castPositionToKey(holder.getAdapterPosition());
        final Integer value = mItems.get(key);
        final int count = value != null ? value : 0;
        final String rating = mFilters.getRating();
        holder.text.setText(String.format(mContext.getString(R.string.and_up), key));
        holder.stars.setRating(Integer.valueOf(key));
        holder.info.setText(String.format(Locale.getDefault(), "(%s)", IntegerFormatter.format(count)));
        // Only the row whose key equals the stored rating is checked; an empty or null rating
        // leaves all four unchecked.
        holder.radioButton.setChecked(!TextUtils.isEmpty(rating) && rating.equals(key));
        // A zero count shows the overlay, which the click listener also checks, so rows with no
        // products cannot be selected.
        holder.disabledOverlay.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Fixed at four because castPositionToKey maps only positions 0 to 3.
        return 4;
    }

    public void updateData(final FilterData filters) {
        mFilters = filters;
        notifyDataSetChanged();
    }

    public rx.Observable<FilterData> onItemClicked() {
        return mOnItemClicked.asObservable();
    }

    /**
     * Maps row order to rating keys so the highest rating is listed first.
     */
    private String castPositionToKey(final int position)
    {
        switch (position)
        {
            case 0:
                return "4";

            case 1:
                return "3";

            case 2:
                return "2";

            case 3:
                return "1";
        }

        return "No!";
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {

        StarRating      stars;
        TextView        text;
        TextView        info;
        OpRadioButton   radioButton;
        View disabledOverlay;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.stars = itemView.findViewById(R.id.star);
            this.text = itemView.findViewById(R.id.text);
            this.info = itemView.findViewById(R.id.info);
            this.radioButton = itemView.findViewById(R.id.radio);
            this.disabledOverlay = itemView.findViewById(R.id.disabled_overlay);
            itemView.setOnClickListener(v -> {
                // Reads the overlay state set in onBindViewHolder to ignore taps on rows with zero
                // products.
                if (disabledOverlay.getVisibility() != View.VISIBLE) {
                    mFilters.setRating(castPositionToKey(getAdapterPosition()));
                    // Rebinds every row so the previously checked radio button is cleared.
                    notifyDataSetChanged();
                    mOnItemClicked.onNext(mFilters);
                }
            });
        }


    }
}
