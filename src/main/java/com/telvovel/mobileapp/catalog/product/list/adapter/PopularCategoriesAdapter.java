package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.PopularItems;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.Collections;

/**
 * Shows popular items in a grid where the first mSpanCount positions are image tiles and the rest
 * are text-only rows. getItemViewType picks the type from position alone, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sends the item to the holder's setItem based
 * on the holder's class. The list starts empty and is filled through BaseAdapter. mSpanCount
 * starts at zero, so until setSpanCount is called every row is text.
 */
public class PopularCategoriesAdapter extends BaseAdapter<PopularItems.Item, BaseAdapter.ViewHolder> {

    private static final int VIEW_TYPE_CATEGORY_IMAGE = 1;
    private static final int VIEW_TYPE_CATEGORY_TEXT = 2;

    private final Context mContext;
    private final PicturesManager mPicturesManager;

    /**
     * Number of leading positions drawn as image tiles. For example, with a span count of 3,
     * positions 0 to 2 are images and position 3 onward is text, which fills exactly one image row
     * of the grid.
     */
    private int mSpanCount;

    public PopularCategoriesAdapter(Context context, PicturesManager picturesManager) {
        super(Collections.emptyList());
        mContext = context;
        mPicturesManager = picturesManager;
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mSpanCount ? VIEW_TYPE_CATEGORY_IMAGE : VIEW_TYPE_CATEGORY_TEXT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_CATEGORY_IMAGE) {
            return new CategoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_popular_category, parent, false));
        } else {
            return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_popular_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, so a holder of any other ViewHolder
        // subclass is left unbound.
        if(holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).setItem(get(position));
        } else if(holder instanceof TextViewHolder){
            ((TextViewHolder) holder).setItem(get(position));
        }
    }

    class TextViewHolder extends ViewHolder {

        @BindView(R.id.tv_item_title)
        TextView mTitle;

        TextViewHolder(View view) {
            super(view);
        }

        void setItem(PopularItems.Item item) {
            mTitle.setText(item.getName());
        }
    }

    class CategoryViewHolder extends ViewHolder {

        @BindView(R.id.iv_popular_item_image)
        LoadingImageView mImageView;
        @BindView(R.id.tv_popular_item_title)
        TextView mTitle;

        CategoryViewHolder(View view) {
            super(view);
        }

        void setItem(PopularItems.Item item) {
            // An item with no image gets the placeholder set directly, without a load request.
            // This also clears any picture left from an earlier item when a recycled tile is
            // reused.
            if (TextUtilities.isEmpty(item.getImage())) {
                mImageView.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadPopularItemImage(mImageView, item.getImage(), R.drawable.placeholder);
            }
            mTitle.setText(item.getName());
            // An empty name hides the title, so the tile shows only the picture.
            mTitle.setVisibility(TextUtilities.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
        }
    }
}
