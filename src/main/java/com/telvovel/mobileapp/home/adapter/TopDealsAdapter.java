/*
 * Shows a list of TopDeal items as deals_row rows, each with an image and a name.
 * onCreateViewHolder inflates a row with the adapter's context, and onBindViewHolder passes the
 * item at the position to the holder's setItem. The holder's two fields are filled by
 * TopDealsAdapter$ItemViewHolder_ViewBinding from the ids in their annotations.
 */
package com.telvovel.mobileapp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.deals.TopDeal;

import java.util.List;

public class TopDealsAdapter extends BaseAdapter<TopDeal, TopDealsAdapter.ItemViewHolder> {

    private Context mContext;

    public TopDealsAdapter(Context context, List<TopDeal> items) {
        super(items);
        this.mContext = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.deals_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setItem(get(position));
    }

    class ItemViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.text)
        TextView mText;

        /**
         * The BaseAdapter.ViewHolder constructor receives the inflated row.
         */
        public ItemViewHolder(View view) {
            super(view);
        }

        void setItem(TopDeal topDeal) {
            // getImage is used directly as a drawable resource id, so it must name an existing
            // resource. The image is set at once, without any pictures manager.
            mImage.setImageResource(topDeal.getImage());
            mText.setText(topDeal.getName());
        }
    }
}
