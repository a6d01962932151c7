/*
 * Loads remote and local images into views through Glide. Most public methods only build a URL, by
 * formatting a size token and the caller's path into IMAGE_BASE_URL or an id into one of the other
 * two templates. They then choose scaling flags and hand off to one of two loadImage overloads.
 * The LoadingImageView overload loads into an RxViewTarget, which shows the view's progress bar
 * while loading and forwards the resulting or error drawable to an optional ImageListener. The
 * ImageView overload instead adds a cache signature built from the URL and a version number. All
 * requests share the RequestManager created from the injected activity context.
 */
package com.telvovel.opcart.android.base.manager.impl;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PicturesManagerImpl implements PicturesManager {

    /**
     * Each token is passed as the first format argument of IMAGE_BASE_URL and the caller's path as
     * the second. For example, loadSmallImage with path a/b.jpg formats the template with
     * "480-320-ffffff" and "a/b.jpg". The tokens are inserted unchanged.
     */
    private static final String IMAGE_SIZE_GALLERY = "978-550-ffffff";
    private static final String IMAGE_SIZE_SMALL = "480-320-ffffff";
    private static final String IMAGE_SIZE_BRAND = "270-270-ffffff";
    private static final String IMAGE_SIZE_PRODUCTS_LIST_BANNER = "758-205";
    private static final String IMAGE_SIZE_BANNER = "original";
    private static final String IMAGE_SIZE_BRAND_SMALL = "160-80-ffffff";
    private static final String IMAGE_SITE_WIDE_BANNER = "full-size";
    private static final String IMAGE_SIZE_LARGE = "640-640";
    private static final String IMAGE_SIZE_POPULAR_ITEMS = "252-158";
    private static final String IMAGE_SIZE_THUMBNAIL = "180-180-ffffff";
    private static final String IMAGE_SIZE_BUNDLE = "160-160-ffffff";
    private static final String IMAGE_PRODUCT_GRID = "460-410-ffffff";

    /**
     * IMAGE_BASE_URL uses positional %1$s and %2$s for size token and path; the other two
     * templates each take a single value, a video key or an id.
     */
    private static final String IMAGE_BASE_URL = "https://images.example/%1$s/%2$s";
    private static final String YOUTUBE_IMAGE = "http://img.youtube.com/vi/%1$s/hqdefault.jpg";
    private static final String FACEBOOK_IMAGE = "http://graph.facebook.com/%s/picture?type=large";

    /**
     * Created once in the constructor; every load, setBitmap and clear call goes through it.
     */
    private RequestManager mRequestManager;

    private Context mContext;

    @Inject
    public PicturesManagerImpl(@ActivityContext Context context) {
        mContext = context;
        // Glide.with on an activity context binds these requests to that activity's lifecycle, so
        // they pause and are cleared along with it.
        mRequestManager = Glide.with(context);
    }

    @Override
    public void loadPopularItemImage(LoadingImageView container, String browseImageUrl, int placeHolderRes) {
        // Always fit-centre with no crop. In the LoadingImageView overload, placeHolderRes serves
        // only as the error drawable and not as a placeholder during loading.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_POPULAR_ITEMS, browseImageUrl), placeHolderRes, true, false, false, false, null);
    }

    @Override
    public void loadSquareImage(LoadingImageView container,
                                String browseImageUrl,
                                int placeHolderRes,
                                boolean fitCenter,
                                boolean centerCrop) {
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_BRAND, browseImageUrl), placeHolderRes, fitCenter, centerCrop, false, false, null);
    }

    @Override
    public void loadSmallSquareImage(LoadingImageView container,
                                     String browseImageUrl,
                                     int placeHolderRes,
                                     boolean fitCenter,
                                     boolean centerCrop) {
        // An empty or null path becomes a null model instead of a formatted URL, so Glide treats
        // the load as failed and shows the error drawable without making a request.
        browseImageUrl = !TextUtilities.isEmpty(browseImageUrl) ? String.format(IMAGE_BASE_URL, IMAGE_SIZE_BUNDLE, browseImageUrl) : null;
        loadImage(container, browseImageUrl, placeHolderRes, fitCenter, centerCrop, false, false, null);
    }

    @Override
    public void loadSmallImage(LoadingImageView container,
                               String browseImageUrl,
                               int placeHolderRes,
                               boolean fitCenter,
                               boolean centerCrop) {
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_SMALL, browseImageUrl), placeHolderRes, fitCenter, centerCrop, false, false, null);
    }

    @Override
    public void loadThumbnailImage(LoadingImageView container, String thumbnailImageURL, int placeHolderRes, boolean fitCenter, boolean centerCrop) {
        // Thumbnails and product-grid images pass centerInside as true in addition to the caller's
        // flags.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_THUMBNAIL, thumbnailImageURL), placeHolderRes, fitCenter, centerCrop, true, false, null);
    }

    @Override
    public void loadProductGridImage(LoadingImageView container, String imageURL, int placeHolderRes, boolean fitCenter, boolean centerCrop) {
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_PRODUCT_GRID, imageURL), placeHolderRes, fitCenter, centerCrop, true, false, null);
    }

    @Override
    public void loadFacebookImage(LoadingImageView container, String facebookId, int placeHolderRes, boolean fitCenter, boolean centerCrop) {
        loadImage(container, String.format(FACEBOOK_IMAGE, facebookId), placeHolderRes, fitCenter, centerCrop, false, false, null);
    }

    @Override
    public void loadProductsListBannerImage(LoadingImageView container, String bannerImageURL, boolean isAdjustedHeight) {
        // isAdjustedHeight picks the products-list banner token, otherwise the site-wide token is
        // used. -1 means no error drawable, and no scaling flags are set.
        bannerImageURL = String.format(IMAGE_BASE_URL, isAdjustedHeight ? IMAGE_SIZE_PRODUCTS_LIST_BANNER : IMAGE_SITE_WIDE_BANNER, bannerImageURL);
        loadImage(container, bannerImageURL, -1, false, false, false, false, null);
    }

    @Override
    public void loadDealsListBannerImage(LoadingImageView container, String bannerImageURL, boolean isAdjustedHeight) {
        bannerImageURL = String.format(IMAGE_BASE_URL, isAdjustedHeight ? IMAGE_SIZE_PRODUCTS_LIST_BANNER : IMAGE_SITE_WIDE_BANNER, bannerImageURL);
        // Same URL choice as the products-list banner, but fitCenter is always requested and
        // centerCrop follows isAdjustedHeight.
        loadImage(container, bannerImageURL, -1, true, isAdjustedHeight, false, false, null);
    }

    @Override
    public void loadBannerImage(LoadingImageView container, String bannerImageURL) {
        // Uses the IMAGE_SIZE_BANNER token with centerCrop as the only scaling flag and no error
        // drawable.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_BANNER, bannerImageURL), -1, false, true, false, false, null);
    }

    @Override
    public void loadDealImage(LoadingImageView container, String browseImageUrl, int placeHolderRes, boolean fitCenter, boolean centerCrop) {
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_LARGE, browseImageUrl), placeHolderRes, fitCenter, centerCrop, false, false, null);
    }

    @Override
    public void loadShareImage(CustomViewTarget<? extends View, Bitmap> container, String browseImageUrl) {
        // Goes through the private overload, which loads a bitmap rather than a drawable into the
        // caller's custom target with a cross-fade.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_LARGE, browseImageUrl));
    }

    @Override
    public void loadGalleryImage(LoadingImageView container,
                                 String browseImageUrl,
                                 int placeHolderRes,
                                 boolean isVideo,
                                 ImageListener imageListener) {
        // isVideo is passed as the centerInside flag, so only video entries get centerInside;
        // fitCenter is always on.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_GALLERY, browseImageUrl), placeHolderRes, true, false, isVideo, false, imageListener);
    }

    @Override
    public void loadYoutubeImage(LoadingImageView container, String videoKey, int placeHolderRes, boolean fitCenter, boolean centerCrop) {
        // The video key fills YOUTUBE_IMAGE instead of the size template.
        loadImage(container, String.format(YOUTUBE_IMAGE, videoKey), placeHolderRes, fitCenter, centerCrop, false, false, null);
    }

    @Override
    public void loadSiteWideBanner(ImageView container, String url, int ver) {
        // Uses the ImageView overload, so ver becomes part of the cache signature; all three
        // scaling flags are set and no listener is attached.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SITE_WIDE_BANNER, url), -1, true, true, false, null, ver);
    }

    /**
     * A null container makes the call do nothing, and scaling options are applied only when at
     * least one flag is set.
     */
    @Override
    public void loadFileImage(LoadingImageView container, File file, boolean fitCenter, boolean centerCrop) {
        if (container != null) {
            RequestBuilder requestBuilder = mRequestManager.load(file);
            if (fitCenter || centerCrop) {
                RequestOptions requestOptions = new RequestOptions();
                if (fitCenter) {
                    requestOptions = requestOptions.fitCenter();
                }
                if (centerCrop) {
                    requestOptions = requestOptions.centerCrop();
                }
                requestBuilder = requestBuilder.apply(requestOptions);
            }

            // The target is bound to the inner image view, while the drawable updates and the
            // progress bar go through the container.
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
                    .into(new CustomViewTarget<View, Drawable>(container.getImageView()) {
                        @Override
                        public void onResourceLoading(Drawable placeholder) {
                            super.onResourceLoading(placeholder);
                            container.setProgressBarVisibility(true);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadStarted(errorDrawable);
                            container.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            container.setImageDrawable(resource);
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the request the drawable is removed, so the view
                            // does not keep showing a released image.
                            container.setImageDrawable(null);
                        }
                    });
        }
    }

    @Override
    public void loadBrandImage(LoadingImageView container, String brandImage) {
        // Brand logos use the small brand token, fit-centre and no error drawable.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_BRAND_SMALL, brandImage), -1, true, false, false, false, null);
    }

    @Override
    public void loadNotificationIcon(CustomTarget<Bitmap> target, String notificationImage) {
        // Skips the URL templates and loads notificationImage exactly as given, as a bitmap into a
        // target the caller owns, with no view attached.
        mRequestManager.asBitmap()
                .load(notificationImage)
                .apply((new RequestOptions()).fitCenter())
                .into(target);
    }

    @Override
    public void loadProductsListBanner(LoadingImageView container, String url, ImageListener imageListener) {
        // override is true, so the image loads at its original size instead of the view's measured
        // size, and imageListener receives the result.
        loadImage(container, String.format(IMAGE_BASE_URL, IMAGE_SIZE_BANNER, url), -1, false, false, false, true, imageListener);
    }

    @Override
    public void loadImage(ImageView container,
                          String browseImageUrl,
                          @DrawableRes int placeHolderRes,
                          boolean fitCenter,
                          boolean centerCrop,
                          boolean centerInside,
                          RequestListener<Drawable> listener,
                          int ver) {
        // A null container makes the call do nothing.
        if (container != null) {
            RequestOptions requestOptions = new RequestOptions();

            // -1 is the no-placeholder value. A real resource here is used both while loading and
            // on failure.
            if (fitCenter || centerCrop || centerInside || placeHolderRes != -1) {
                if (fitCenter) {
                    requestOptions = requestOptions.fitCenter();
                }
                if (centerCrop) {
                    requestOptions = requestOptions.centerCrop();
                }
                if (centerInside) {
                    requestOptions = requestOptions.centerInside();
                }
                if (placeHolderRes != -1) {
                    requestOptions = requestOptions.placeholder(placeHolderRes).error(placeHolderRes);
                }

            }
            // The version is part of the cache key so a new version reloads the same URL
            RequestOptions requestOptionsWithSignature = requestOptions.signature(new ObjectKey(browseImageUrl + ver));

            // Because the signature includes ver, a cached copy is reused only while both URL and
            // version match. For example, url x with ver 2 keys on "x2", and moving to ver 3
            // fetches again.
            mRequestManager
                    .load(browseImageUrl)
                    .apply(requestOptionsWithSignature)
                    .listener(listener)
                    .into(container);
        }
    }

    @Override
    public void loadLogoImage(ImageView container,
                              String imageUrl,
                              int placeHolderRes) {
        if (container != null) {
            // An empty URL bypasses Glide and sets placeHolderRes directly on the view.
            if (TextUtils.isEmpty(imageUrl)) {
                container.setImageResource(placeHolderRes);
                return;
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.fitCenter();
            if (placeHolderRes != -1) {
                requestOptions = requestOptions
                        .error(placeHolderRes)
                        .placeholder(placeHolderRes);
            }

            // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
            requestOptions = requestOptions
                    .dontTransform()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);


            // The signature is a GlideUrl of the same URL, so the cache key follows the URL alone.
            mRequestManager.asDrawable()
                    .load(imageUrl)
                    .apply(requestOptions)
                    .signature(new GlideUrl(imageUrl))
                    .into(container);
        }
    }

    @Override
    public void loadImage(LoadingImageView container,
                          String imageUrl,
                          @DrawableRes int placeHolderRes,
                          boolean fitCenter,
                          boolean centerCrop,
                          boolean centerInside,
                          boolean override, final ImageListener listener) {
        // A null container makes the call do nothing.
        if (container != null) {
            RequestOptions requestOptions = new RequestOptions();

            if (fitCenter || centerCrop || centerInside || placeHolderRes != -1) {
                if (fitCenter) {
                    requestOptions = requestOptions.fitCenter();
                }
                if (centerCrop) {
                    requestOptions = requestOptions.centerCrop();
                }
                if (centerInside) {
                    requestOptions = requestOptions.centerInside();
                }
                if (placeHolderRes != -1) {
                    // In this overload the resource is only the error drawable; during loading,
                    // RxViewTarget clears the image and shows the progress bar instead.
                    requestOptions = requestOptions.error(placeHolderRes);
                }
            }

            // SIZE_ORIGINAL for both dimensions loads the image at its source size rather than the
            // target view's size.
            if (override)
                requestOptions = requestOptions.override(SIZE_ORIGINAL, SIZE_ORIGINAL);

            requestOptions = requestOptions
                    .dontTransform()
                    .dontAnimate();

            // A new target is made on each call. The listener subscribes before the request starts
            // because the PublishSubject does not replay, so an emission before subscribing would
            // be lost.
            RxViewTarget target = new RxViewTarget(container);
            if (listener != null)
                target.onImage().subscribe(listener::onImageLoaded);

            mRequestManager.asDrawable()
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(target);

        }
    }

    @Override
    public void setBitmap(ImageView container, Bitmap bitmap) {
        // Passing the bitmap through Glide, instead of setting it on the view, lets Glide replace
        // any request still pending for that view.
        mRequestManager.load(bitmap).into(container);
    }

    @Override
    public void clear(ImageView container) {
        // Cancels Glide's request for this view and releases its resource.
        mRequestManager.clear(container);
    }

    @Override
    public void clearMemory() {
        // Clears Glide's memory caches for the whole app, not just this manager's requests; Glide
        // requires this call on the main thread.
        Glide.get(mContext).clearMemory();
    }

    private void loadImage(CustomViewTarget<? extends View, Bitmap> container, String url) {
        if (container != null) {
            // A null container makes the call do nothing; the cross-fade applies to the bitmap
            // once it is ready.
            mRequestManager.asBitmap()
                    .load(url)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(container);
        }
    }

    /**
     * The constructor casts the view, so it must be a LoadingImageView or construction throws
     * ClassCastException.
     */
    private static class RxViewTarget extends CustomViewTarget<View, Drawable> {
        private LoadingImageView container;

        RxViewTarget(View view) {
            super(view);
            container = (LoadingImageView) view;
        }

        /**
         * Each target has its own stream; a subscriber added after an emission does not receive
         * it.
         */
        private PublishSubject<Drawable> drawableStream = PublishSubject.create();

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
            container.setImageDrawable(null);
        }

        Observable<Drawable> onImage() {
            return drawableStream.asObservable();
        }

        @Override
        public void onResourceLoading(Drawable placeholder) {
            super.onResourceLoading(placeholder);
            // Clears the previous image first, so the view shows only the progress bar while
            // loading.
            container.setImageResource(0);
            container.setProgressBarVisibility(true);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // The listener is notified before the drawable is set on the view.
            drawableStream.onNext(resource);
            container.setImageDrawable(resource);
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Failure also emits, passing errorDrawable, which is null when no error resource was
            // set, so listeners must accept null.
            drawableStream.onNext(errorDrawable);
            container.setImageDrawable(errorDrawable);
        }
    }
}
