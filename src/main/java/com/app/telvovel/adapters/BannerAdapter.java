/*
 * Supplies banner pages to a ViewPager and pads the banner list with a wrap-around copy at each
 * end so the pager can loop: with n > 1 banners getCount returns n + 2, and getActualPosition maps
 * each pager page back to a banner index. Each page is a LoadingResizableImageView whose image is
 * loaded through PicturesManager. Clicks on banners that have a mobile link are logged to
 * Crashlytics and emitted through the subject exposed by onItemClicked(). The height listener is
 * read when a page is created, so it reaches only pages instantiated after it is set.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView;
import com.telvovel.opcart.android.base.view.loadingimageview.ResizableImageView;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BannerAdapter extends PagerAdapter {
    private static final String CRASHLYTICS_TAG = "BannerAdapter";
    private List<Banner> mBannerList;
    private final Context mContext;
    private ResizableImageView.OnHeightChangedListener mListener;
    /**
     * As a PublishSubject, it delivers a click only to subscribers present at that moment; earlier
     * clicks are not replayed.
     */
    private final PublishSubject<Banner> onItemClicked = PublishSubject.create();
    private final PicturesManager mPicturesManager;
    /**
     * Starts at 1, the pager page of the first real banner when wrap-around copies are in use;
     * this class only stores and returns it.
     */
    private int mPosition = 1;

    public BannerAdapter(Context context, List<Banner> bannerList, PicturesManager picturesManager) {
        mContext = context;
        mBannerList = bannerList;
        mPicturesManager = picturesManager;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int originalPosition) {
        // With 3 banners the pager has 5 pages, and pages 0..4 map to banners 2, 0, 1, 2, 0.
        final int position = getActualPosition(originalPosition);

        LoadingResizableImageView item = new LoadingResizableImageView(mContext);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        item.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ResizableImageView) item.getImageView()).setOnHeightChangedListener(mListener);
        final Banner banner = mBannerList.get(position);
        String imageLink;
        // The context is cast to OpProgressActivity; on a phone the mobile image is used when
        // present, otherwise the regular image.
        if (((OpProgressActivity) mContext).isPhone() && !TextUtils.isEmpty(banner.getMobileImage())) {
            imageLink = banner.getMobileImage();
        } else {
            imageLink = banner.getImage();
        }
        mPicturesManager.loadBannerImage(item, imageLink);

        if (mListener != null) {
            item.getImageView().setAdjustViewBounds(true);
        }

        item.setOnClickListener(view -> {
            // A banner without a mobile link ignores clicks: nothing is logged or emitted.
            if (!TextUtils.isEmpty(banner.getMobileLink())) {
                FirebaseCrashlytics.getInstance()
                    .setCustomKey(CRASHLYTICS_TAG, "Banner URL: " + banner.getMobileLink()
                        + "; Banner type: " + banner.getType());
                onItemClicked.onNext(banner);
            }
        });

        // The pager expects instantiateItem to attach the page itself; the returned view is the
        // key that isViewFromObject compares against.
        collection.addView(item);
        return item;
    }

    // The first and last pager pages are wrap-around copies of the last and first banners.
    public int getActualPosition(int originalPosition) {
        int actualPosition;
        if (originalPosition == 0) {
            actualPosition = getRealSize() - 1;
        } else if (originalPosition == getCount() - 1) {
            actualPosition = 0;
        } else {
            actualPosition = originalPosition - 1;
        }
        return actualPosition;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        if (mBannerList != null) {
            // With zero or one banner no copies are added; a single banner still resolves
            // correctly because page 0 maps to getRealSize() - 1, which is 0.
            if (mBannerList.size() <= 1) {
                return mBannerList.size();
            } else {
                return getRealSize() + 2;
            }
        } else {
            return 0;
        }
    }

    public int getRealSize() {
        return mBannerList.size();
    }

    public Observable<Banner> onItemClicked() {
        return onItemClicked.asObservable();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    public void setOnHeightChangedListener(ResizableImageView.OnHeightChangedListener listener) {
        mListener = listener;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
