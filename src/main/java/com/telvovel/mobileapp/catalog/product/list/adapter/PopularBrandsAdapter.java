/*
 * Lists popular items in two styles: the first mSpanCount positions are brand images and every
 * later position is a text name. The adapter starts with an empty list, and the span count decides
 * which row type each position gets. With a span count of 3, positions 0 to 2 show images and the
 * rest show names.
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

public class PopularBrandsAdapter extends BaseAdapter<PopularItems.Item, BaseAdapter.ViewHolder> {

    private final static int VIEW_TYPE_BRAND_IMAGE = 1;
    private final static int VIEW_TYPE_BRAND_TEXT = 2;
    private final PicturesManager mPicturesManager;
    private final Context mContext;
    /**
     * This starts at 0, so until setSpanCount is called every row is a text row.
     */
    private int mSpanCount;

    public PopularBrandsAdapter(Context context, PicturesManager picturesManager) {
        super(Collections.emptyList());
        mContext = context;
        mPicturesManager = picturesManager;
    }

    /**
     * This does not refresh the rows, so rows already bound keep their old type until they are
     * bound again.
     */
    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the span count fill the image row, and all others are text rows.
        return position < mSpanCount ? VIEW_TYPE_BRAND_IMAGE : VIEW_TYPE_BRAND_TEXT;
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_BRAND_IMAGE) {
            return new BrandViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.row_popular_brand, parent, false));
        }

        return new TextViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.row_popular_text, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // The holder's class decides how it is bound, and it matches the type chosen in
        // onCreateViewHolder.
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).setItem(get(position));
        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).setItem(get(position));
        }
    }

    class BrandViewHolder extends ViewHolder {

        @BindView(R.id.iv_popular_item_image)
        LoadingImageView mImageView;

        BrandViewHolder(View view) {
            super(view);
        }

        void setItem(PopularItems.Item item) {
            // An empty image value shows the placeholder directly. Otherwise the loader is given
            // the image and the same placeholder resource.
            if (TextUtilities.isEmpty(item.getImage())) {
                mImageView.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadPopularItemImage(mImageView,
                        item.getImage(),
                        R.drawable.placeholder);
            }
        }
    }

    class TextViewHolder extends ViewHolder {

        @BindView(R.id.tv_item_title)
        TextView mTitle;

        TextViewHolder(View view) {
            super(view);
        }

        void setItem(PopularItems.Item item) {
            // Only the item's name is shown, with no image.
            mTitle.setText(item.getName());
        }
    }
}
