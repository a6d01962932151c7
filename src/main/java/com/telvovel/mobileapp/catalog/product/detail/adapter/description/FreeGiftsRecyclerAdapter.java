/*
 * Binds a list of gift images to row_free_gift rows in a RecyclerView: each row loads the image's
 * full URL through PicturesManager and shows the image's title. The list is kept as given, with no
 * copy and no null check.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.description;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.image.Image;

import java.util.List;

/**
 * The gifts of a free-gift promotion on the product page: each gift's picture with its title.
 */
public class FreeGiftsRecyclerAdapter extends RecyclerView.Adapter<FreeGiftsRecyclerAdapter.ViewHolder> {

    private final Context mContext;
    private final List<Image> mImages;
    private final PicturesManager mPicturesManager;

    public FreeGiftsRecyclerAdapter(Context context, List<Image> images, PicturesManager picturesManager) {
        mContext = context;
        mImages = images;
        mPicturesManager = picturesManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attached later by the RecyclerView, so the row's
        // layout params come from the parent.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_free_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Image image = mImages.get(position);
        // no_photo_image is the placeholder passed for the picture.
        mPicturesManager.loadSmallSquareImage(holder.image, image.getFullUrl(), R.drawable.no_photo_image, true, false);
        holder.title.setText(image.getTitle());
    }

    @Override
    public int getItemCount() {
        // The count tracks the given list directly, so a caller who changes it must also notify
        // the adapter.
        return mImages.size();
    }

    /**
     * Caches the two row views so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final LoadingImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_free_gift_image);
            title = itemView.findViewById(R.id.tv_free_gift_title);
        }
    }
}
