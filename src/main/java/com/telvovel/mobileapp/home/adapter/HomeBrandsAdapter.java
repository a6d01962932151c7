/*
 * Shows popular brands as rows of row_home_brand, one per HomeBrand in the list held by
 * BaseAdapter. onCreateViewHolder inflates a row, onBindViewHolder gives the holder the item at
 * its position, and the holder loads the logo through PicturesManager.
 */
package com.telvovel.mobileapp.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular brands in a horizontal row: the brand's logo and title; a tap reaches onItemSelected.
 */
public class HomeBrandsAdapter extends BaseAdapter<HomeBrand, HomeBrandsAdapter.ItemViewHolder> {

    /**
     * Inflation uses this context rather than the parent's, so it must stay usable for as long as
     * the adapter creates rows.
     */
    private final Context mContext;
    private final PicturesManager mPicturesManager;

    public HomeBrandsAdapter(Context context, PicturesManager picturesManager) {
        // Starts with an empty list.
        this(context, new ArrayList<>(), picturesManager);
    }

    public HomeBrandsAdapter(Context context, List<HomeBrand> brands, PicturesManager picturesManager) {
        super(brands);
        mContext = context;
        mPicturesManager = picturesManager;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_home_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setBrand(get(position));
    }

    class ItemViewHolder extends BaseAdapter<HomeBrand, ItemViewHolder>.ViewHolder {
        private final LoadingImageView mImage;
        private final TextView mTitle;

        ItemViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.image);
            mTitle = view.findViewById(R.id.title);
        }

        void setBrand(HomeBrand brand) {
            // A recycled holder would otherwise keep the previous brand's logo, so an absent or
            // empty logo sets the placeholder explicitly.
            if (brand.getLogo() == null || brand.getLogo().isEmpty()) {
                mImage.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadBrandImage(mImage, brand.getLogo());
            }
            mTitle.setText(brand.getTitle());
        }
    }
}
