/*
 * Shows popular categories as rows of row_home_category, one per Category in the list held by
 * BaseAdapter. Each holder takes its image from the category's first image and loads it through
 * PicturesManager.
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
import com.telvovel.opcart.commons.legacy.models.categories.Category;

import java.util.List;

/**
 * Popular categories of the older home screen: the category's first image and its short name; a
 * tap reaches onItemSelected.
 */
public class HomeCategoriesAdapter extends BaseAdapter<Category, HomeCategoriesAdapter.ItemViewHolder> {

    private final Context mContext;
    private final PicturesManager mPicturesManager;

    public HomeCategoriesAdapter(Context context, List<Category> categories, PicturesManager picturesManager) {
        super(categories);
        mContext = context;
        mPicturesManager = picturesManager;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the stored context with attachToRoot false, because RecyclerView attaches
        // the row itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.setCategory(get(position));
    }

    class ItemViewHolder extends BaseAdapter<Category, ItemViewHolder>.ViewHolder {
        private final LoadingImageView mImage;
        private final TextView mTitle;

        ItemViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.image);
            mTitle = view.findViewById(R.id.title);
        }

        void setCategory(Category category) {
            // Only the first image counts: with images [a, b] the row uses a's URL. A null or
            // empty list gives null, and so does a first image without a URL.
            String image = category.getImages() == null || category.getImages().isEmpty()
                    ? null : category.getImages().get(0).getUrl();
            // Null and empty both set the placeholder, which also replaces a recycled holder's old
            // image.
            if (image == null || image.isEmpty()) {
                mImage.setImageResource(R.drawable.placeholder);
            } else {
                mPicturesManager.loadSquareImage(mImage, image, R.drawable.placeholder, true, false);
            }
            mTitle.setText(category.getShortName());
        }
    }
}
