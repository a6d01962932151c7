/*
 * Declares the app's image loading calls, expressed in Glide types. Each call takes a destination
 * and a reference to the image. Most destinations are a LoadingImageView or ImageView, while a few
 * are Glide targets that receive a Bitmap. Where a method takes an ImageListener or a Glide
 * RequestListener, that is how the caller learns the load has ended.
 */
package com.telvovel.opcart.android.base.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

import java.io.File;

/**
 * Loads the store's pictures (by image path and size) into views and targets. A placeholder
 * resource of -1 means none.
 */
public interface PicturesManager {

    void loadPopularItemImage(LoadingImageView container, String browseImageUrl, int placeHolderRes);

    void loadSquareImage(LoadingImageView container, String browseImageUrl, int placeHolderRes,
                         boolean fitCenter, boolean centerCrop);

    void loadSmallSquareImage(LoadingImageView container, String browseImageUrl, int placeHolderRes,
                              boolean fitCenter, boolean centerCrop);

    void loadSmallImage(LoadingImageView container, String browseImageUrl, int placeHolderRes,
                        boolean fitCenter, boolean centerCrop);

    void loadThumbnailImage(LoadingImageView container, String thumbnailImageURL, int placeHolderRes,
                            boolean fitCenter, boolean centerCrop);

    void loadProductGridImage(LoadingImageView container, String imageURL, int placeHolderRes,
                              boolean fitCenter, boolean centerCrop);

    /**
     * Takes a Facebook id rather than an image URL.
     */
    void loadFacebookImage(LoadingImageView container, String facebookId, int placeHolderRes,
                           boolean fitCenter, boolean centerCrop);

    void loadProductsListBannerImage(LoadingImageView container, String bannerImageURL, boolean isAdjustedHeight);

    void loadDealsListBannerImage(LoadingImageView container, String bannerImageURL, boolean isAdjustedHeight);

    void loadBannerImage(LoadingImageView container, String bannerImageURL);

    void loadDealImage(LoadingImageView container, String browseImageUrl, int placeHolderRes,
                       boolean fitCenter, boolean centerCrop);

    /**
     * The result arrives as a Bitmap in a CustomViewTarget, which is bound to a view but leaves
     * handling the Bitmap to the caller.
     */
    void loadShareImage(CustomViewTarget<? extends View, Bitmap> container, String browseImageUrl);

    /**
     * Unlike its neighbours it has no fitCenter or centerCrop flags; it takes isVideo and an
     * imageListener instead.
     */
    void loadGalleryImage(LoadingImageView container, String browseImageUrl, int placeHolderRes,
                          boolean isVideo, ImageListener imageListener);

    /**
     * Takes a video key instead of an image URL.
     */
    void loadYoutubeImage(LoadingImageView container, String videoKey, int placeHolderRes,
                          boolean fitCenter, boolean centerCrop);

    /**
     * Raising ver reloads a banner whose URL did not change.
     */
    void loadSiteWideBanner(ImageView container, String url, int ver);

    /**
     * Loads from a local File, so there is no placeholder parameter.
     */
    void loadFileImage(LoadingImageView container, File file, boolean fitCenter, boolean centerCrop);

    void loadBrandImage(LoadingImageView container, String brandImage);

    /**
     * CustomTarget is not bound to any view, so this works where there is no view to load into;
     * the Bitmap arrives in the target's callbacks.
     */
    void loadNotificationIcon(CustomTarget<Bitmap> target, String notificationImage);

    void loadProductsListBanner(LoadingImageView container, String url, ImageListener imageListener);

    /**
     * The only ImageView overload that takes a Glide RequestListener, which hears success or
     * failure straight from Glide.
     */
    void loadImage(ImageView container, String browseImageUrl, @DrawableRes int placeHolderRes,
                   boolean fitCenter, boolean centerCrop, boolean centerInside,
                   RequestListener<Drawable> listener, int ver);

    void loadLogoImage(ImageView container, String imageUrl, int placeHolderRes);

    /**
     * The LoadingImageView counterpart: it adds an override flag that no other overload has and
     * reports through ImageListener instead of a RequestListener.
     */
    void loadImage(LoadingImageView container, String imageUrl, @DrawableRes int placeHolderRes,
                   boolean fitCenter, boolean centerCrop, boolean centerInside,
                   boolean override, ImageListener listener);

    /**
     * Shows a Bitmap the caller already holds, with no loading step.
     */
    void setBitmap(ImageView container, Bitmap bitmap);

    void clear(ImageView container);

    /**
     * Takes no container, so it acts on shared state rather than on one view.
     */
    void clearMemory();

    /**
     * Hears the drawable of a finished load (null when it failed without an error drawable).
     */
    interface ImageListener {
        /**
         * Every implementation must accept null, since a failed load without an error drawable
         * passes null.
         */
        void onImageLoaded(Drawable drawable);
    }
}
