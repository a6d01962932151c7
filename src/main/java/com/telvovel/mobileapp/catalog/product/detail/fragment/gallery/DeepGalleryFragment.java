/*
 * Shows a full-screen, zoomable gallery of a product's videos, YouTube items and images, with a
 * swipeable pager, a horizontal thumbnail strip, a page counter and a title.
 * DeepGalleryFragmentBuilder.injectArguments places the lists and the starting position in the
 * package-private fields. onViewCreated then builds one merged list, with videos first, YouTube
 * items next and images last, and drives both the pager and the thumbnail strip from it. mPosition
 * keeps the two in step: picking a thumbnail moves the pager, and each page change updates the
 * selected thumbnail, the counter and the title. A delayed task hides the tap-to-zoom banner, and
 * the activity heading stays hidden while this view exists.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ThumbnailAdapter;
import com.app.opticsplanet.adapters.decoration.RecycleViewDecoration;
import com.telvovel.mobileapp.catalog.product.detail.adapter.GalleryImageAdapter;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.UrlItem;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;

import java.util.ArrayList;
import java.util.List;

public class DeepGalleryFragment extends OpProgressFragment {

    @BindView(R.id.vp_images)
    ViewPager vp_images;

    @BindView(R.id.tv_page_num)
    TextView tv_page_num;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_thumbnail_view)
    RecyclerView rv_thumbnail_view;

    @BindView(R.id.ll_tap_to_zoom)
    LinearLayout ll_tap_to_zoom;

    /**
     * Index into mUrlItemList of the item shown. It arrives as the builder's position argument,
     * and getData shifts it on phones.
     */
    int mPosition;

    List<Image> mImageList;

    List<Video> mVideoList;

    List<Youtube> mYoutubeList;

    /**
     * Merged list of videos, then YouTube items, then images. Its indices match both the pager
     * pages and the thumbnails.
     */
    private ArrayList<UrlItem> mUrlItemList;
    private ThumbnailAdapter mThumbnailAdapter;
    /**
     * Number of video and YouTube items at the head of mUrlItemList, so image n (counted from 0)
     * sits at index n + mVideoCount.
     */
    private int mVideoCount;
    private Handler mHandler;
    private Runnable mRunnable;

    @OnClick(R.id.back)
    public void onBack(){
        getProgressActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.catalog_product_details_gallery_deep_fragment);
        // getData must run before setListeners, because setListeners uses the thumbnail adapter
        // that getData creates.
        getData();
        setListeners();
        getProgressActivity().setHeadingVisibility(false);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the heading hidden in onViewCreated and drops the pending banner task so it
        // cannot run against a torn-down view.
        getProgressActivity().setHeadingVisibility(true);
        mHandler.removeCallbacks(mRunnable);
    }

    public void getData() {
        createEndItem();
        setVideoCount();
        // On phones the position is moved past the leading video items; for example, position 1
        // with 2 video items becomes index 3.
        if (getProgressActivity().isPhone()) mPosition += mVideoCount;
        setPageSelectedText();
        setViewPager();
        setAdapter();
        setTimer();
    }

    private void createEndItem() {
        mUrlItemList = new ArrayList<>();
        if (mVideoList != null) {
            mUrlItemList.addAll(mVideoList);
        }
        if (mYoutubeList != null) {
            mUrlItemList.addAll(mYoutubeList);
        }
        if (mImageList != null) {
            mUrlItemList.addAll(mImageList);
        }
    }

    private void setVideoCount() {
        mVideoCount = 0;
        if (mVideoList != null) {
            mVideoCount += mVideoList.size();
        }
        if (mYoutubeList != null) {
            mVideoCount += mYoutubeList.size();
        }
    }

    private void setTimer(){
        mHandler = new Handler();
        mRunnable = () -> {
            // The null check covers the case where the view binding has already been cleared when
            // the delay ends.
            if (ll_tap_to_zoom != null)ll_tap_to_zoom.setVisibility(View.GONE);
        };
        // Hides the banner 3000 ms after the gallery opens.
        mHandler.postDelayed(mRunnable, 3000);
    }


    private void setAdapter() {
        mThumbnailAdapter = new ThumbnailAdapter(getProgressActivity(), mUrlItemList, mPicturesManager);
        rv_thumbnail_view.setAdapter(mThumbnailAdapter);
        rv_thumbnail_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_thumbnail_view.addItemDecoration(new RecycleViewDecoration(this.getResources().getDrawable(R.drawable.abc_list_divider_mtrl_alpha)));

        mThumbnailAdapter.setSelectedPosition(mPosition);
    }

    private void setPageSelectedText() {
        // An empty gallery has nothing to show, and returning here keeps get(mPosition) from
        // failing.
        if (mUrlItemList.isEmpty())return;

        if (mUrlItemList.get(mPosition) instanceof Image) {
            // The counter is 1-based among images only. With 3 video items and mPosition 5, it
            // shows 3, then the space_of_space text, then the image count.
            tv_page_num.setText(String.valueOf(mPosition + 1 - mVideoCount) +
                    getString(R.string.space_of_space) +
                    mImageList.size());
        } else {
            // Video items show no counter.
            tv_page_num.setText(null);
        }
        tv_title.setText(mUrlItemList.get(mPosition).getTitle());
    }

    public void setListeners() {
        // Thumbnail indices equal pager indices, so a tapped thumbnail maps straight to a page.
        mThumbnailAdapter.setActionCallback(thumbnailPosition -> vp_images.setCurrentItem(thumbnailPosition));

        vp_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the shared index in step so the thumbnail highlight, strip scroll, counter
                // and title all follow swipes.
                mPosition = position;
                mThumbnailAdapter.setSelectedPosition(mPosition);
                rv_thumbnail_view.getLayoutManager().scrollToPosition(position);
                setPageSelectedText();
            }
        });
    }

    private void setViewPager() {
        vp_images.setAdapter(new GalleryImageAdapter(this.getChildFragmentManager(), mUrlItemList) {

            @Override
            public Fragment giveFragment(List<? extends UrlItem> imageList, int position) {
                // Each page gets its index and the total count and shows one item. Pages are
                // zoomable, and clicks and arrows are turned off.
                return new GalleryViewPagerFragmentBuilder(position, this.getCount(), true)
                        .item(imageList.get(position))
                        .isClickable(false)
                        .areArrowsVisible(false)
                        .isZoomable(true).build();
            }
        });
        // Opens on the starting item; setPageSelectedText has already run for the same index.
        vp_images.setCurrentItem(mPosition);
    }
}
