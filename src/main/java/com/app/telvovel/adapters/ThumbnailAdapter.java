/*
 * Shows UrlItem thumbnails through the GenericRecycleAdapter hooks and keeps one of them marked as
 * selected. A position reported through onPosition goes to mAction, which records the selection,
 * redraws the whole list and then passes the position to the callback given to setActionCallback.
 * onSet loads the picture and shows a video marker for Video and Youtube items, onSetPosition
 * applies the selected state, and onViewRecycled clears the image of a row before it is reused.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.product.UrlItem;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;

import java.util.List;

import rx.functions.Action1;

public class ThumbnailAdapter extends GenericRecycleAdapter<UrlItem, Holders.TextImageHolder> {
    /**
     * Defaults to 0, so the first thumbnail counts as selected until setSelectedPosition is
     * called.
     */
    private int mSelected;
    private final PicturesManager mPicturesManager;

    public ThumbnailAdapter(Context context, List<UrlItem> items, PicturesManager picturesManager) {
        super(items, context);
        mPicturesManager = picturesManager;
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new selected thumbnail
     * update.
     */
    public void setSelectedPosition(int pos) {
        mSelected = pos;
        notifyDataSetChanged();
    }


    @Override
    protected void onItem(UrlItem item) {
    }

    @Override
    protected void onPosition(int position) {
        // set selected image
        mAction.call(position);
    }

    /**
     * Updates the selection before calling returnAction, so the outside callback sees the list
     * already marked.
     */
    private Action1<Integer> mAction = new Action1<Integer>() {
        @Override
        public void call(Integer pos) {
            setSelectedPosition(pos);
            if (returnAction != null)
                returnAction.call(pos);
        }
    };

    /**
     * Optional; while it is null the selection still changes but no one is notified.
     */
    private Action1<Integer> returnAction;

    public void setActionCallback(Action1<Integer> action) {
        returnAction = action;
    }

    @Override
    public void onSet(UrlItem item, Holders.TextImageHolder holder) {
        boolean isYouTubeVideo = item instanceof Youtube;
        if (isYouTubeVideo) {
            // Youtube items load through the YouTube loader and other items with a URL through the
            // thumbnail loader; a null URL falls back to the placeholder.
            mPicturesManager.loadYoutubeImage(holder.image, item.getUrl(), R.drawable.placeholder, false, false);
        } else if (item.getUrl() != null) {
            mPicturesManager.loadThumbnailImage(holder.image, item.getUrl(), R.drawable.placeholder, false, false);
        } else {
            holder.image.setImageResource(R.drawable.placeholder);
        }

        // The video marker shows for both Video and Youtube items.
        if (item instanceof Video || isYouTubeVideo) {
            holder.video.setVisibility(View.VISIBLE);
        } else {
            holder.video.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSetPosition(Holders.TextImageHolder holder, int position) {
        if (position == mSelected) {
            holder.image.setSelected(true);
        } else {
            holder.image.setSelected(false);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            if (((Holders.TextImageHolder) holder).image != null) {
                // Hands the row's ImageView to PicturesManager.clear before the base class
                // recycles the holder.
                mPicturesManager.clear(((Holders.TextImageHolder) holder).image.getImageView());
            }
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayout() {
        return R.layout.thumbnail_row;
    }
}
