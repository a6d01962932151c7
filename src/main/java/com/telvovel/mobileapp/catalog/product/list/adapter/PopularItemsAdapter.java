/*
 * Shows popular items as tiles chosen by each item's own type: Category items get an image with a
 * title, and every other type gets an image-only brand tile. getItemViewType reads the item's
 * type, onCreateViewHolder inflates the matching row layout, and onBindViewHolder routes the item
 * by holder class. Both holders load pictures through the shared PicturesManager and fall back to
 * the placeholder drawable when an item has no image. The list starts empty and items arrive
 * through BaseAdapter.
 */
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

public class PopularItemsAdapter extends BaseAdapter<PopularItems.Item, BaseAdapter.ViewHolder> {

    private final static int VIEW_TYPE_CATEGORY = 1;
    private final static int VIEW_TYPE_BRAND = 2;

    private final Context mContext;
    private final PicturesManager mPicturesManager;

    public PopularItemsAdapter(Context context, PicturesManager picturesManager) {
        super(Collections.emptyList());
        mContext = context;
        mPicturesManager = picturesManager;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than Category, including a null type, maps to the brand view type.
        return get(position).getType() == PopularItems.Type.Category ? VIEW_TYPE_CATEGORY : VIEW_TYPE_BRAND;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_CATEGORY) {
            return new CategoryViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_popular_category, parent, false));
        } else {
            return new BrandViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_popular_brand, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        if(holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).setItem(get(position));
        } else if(holder instanceof BrandViewHolder){
            ((BrandViewHolder) holder).setItem(get(position));
        }
    }

    /**
     * Binds the same way as the category tile in PopularCategoriesAdapter: the image or the
     * placeholder, with the title hidden when the name is empty.
     */
    class CategoryViewHolder extends ViewHolder {

        @BindView(R.id.iv_popular_item_image)
        LoadingImageView mImageView;
        @BindView(R.id.tv_popular_item_title)
        TextView mTitle;

        CategoryViewHolder(View view) {
            super(view);
        }

        void setItem(PopularItems.Item item) {
            if (TextUtilities.isEmpty(item.getImage())) {
                mImageView.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadPopularItemImage(mImageView, item.getImage(), R.drawable.placeholder);
            }
            mTitle.setText(item.getName());
            mTitle.setVisibility(TextUtilities.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Brand tiles have no title, so only the image is bound. It uses the same image id as the
     * category layout.
     */
    class BrandViewHolder extends ViewHolder {

        @BindView(R.id.iv_popular_item_image)
        LoadingImageView mImageView;

        BrandViewHolder(View view) {
            super(view);
        }

        void setItem(PopularItems.Item item) {
            // The placeholder is set explicitly so a recycled brand tile does not keep the
            // previous item's logo.
            if (TextUtilities.isEmpty(item.getImage())) {
                mImageView.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadPopularItemImage(mImageView, item.getImage(), R.drawable.placeholder);
            }
        }
    }
}
