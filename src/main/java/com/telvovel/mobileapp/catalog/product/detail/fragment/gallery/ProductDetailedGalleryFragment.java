/*
 * Shows a product's videos, YouTube items and images in a swipeable pager with a thumbnail strip,
 * a page counter, a title and left/right arrows, fed from the activity-scoped
 * ProductDetailViewModel. onStart subscribes to the view model. Each product it delivers rebuilds
 * the merged item list (videos, then YouTube items, then images), the pager, the thumbnails and
 * the arrows, and attaches the listeners. mPosition is the shared index that keeps pager,
 * thumbnails, counter, title and arrows in step, and a variant filter can move it to the first
 * matching image. Image clicks inside the pages are forwarded through onGalleryOpen, and the
 * arrows hide on a repeating timer that restarts on each touch.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ThumbnailAdapter;
import com.app.telvovel.views.SvgImageView;
import com.telvovel.mobileapp.catalog.product.detail.adapter.GalleryImageAdapter;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.UrlItem;
import com.telvovel.opcart.commons.legacy.models.product.VariantKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ProductDetailedGalleryFragment extends OpProgressFragment {

    /**
     * Interval, in seconds, between arrow-hide ticks after a touch.
     */
    private static final int DISAPPEAR_TIME_SECONDS = 4;

    @BindView(R.id.vp_images_container)
    ViewPager mImages;

    @BindView(R.id.tv_page_num)
    TextView mPageNumber;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.rv_thumbnail_view)
    RecyclerView mThumbnailView;

    /**
     * Merged list whose indices match the pager pages and thumbnails; images start at index
     * mVideoCount.
     */
    private ArrayList<UrlItem> mUrlItemList;
    private ThumbnailAdapter mThumbnailAdapter;
    private GalleryImageAdapter mGalleryImageAdapter;
    private int mPosition;
    private int mVideoCount;

    private ProductInfo mProduct;
    private ProductDetailViewModel mViewModel;

    @Inject
    ProductDetailViewModelFactory viewModelFactory;

    @BindView(R.id.siv_left)
    SvgImageView mSivArrowLeft;
    @BindView(R.id.siv_right)
    SvgImageView mSivArrowRight;
    /**
     * Arrow-hide timer. It is replaced on each touch and cancelled in onStop.
     */
    private Subscription mArrowSubscription;
    /**
     * Receives image-click values from every page fragment and relays them to onGalleryOpen
     * subscribers.
     */
    private final PublishSubject<Integer> onGalleryOpenSubject = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.catalog_product_detailed_gallery_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViewModel();
    }

    @Override
    public void onStop() {
        // Stops the repeating arrow timer so it does not keep ticking while the fragment is
        // stopped.
        if (mArrowSubscription != null) {
            mArrowSubscription.unsubscribe();
        }

        super.onStop();
    }

    @OnClick(R.id.siv_left)
    public void onPreviousImage() {
        int previousImagePosition = mImages.getCurrentItem() - 1;

        // Does nothing on the first page.
        if (previousImagePosition >= 0) {
            mImages.setCurrentItem(previousImagePosition, true);
        }
    }

    @OnClick(R.id.siv_right)
    public void onNextImage() {
        int nextImagePosition = mImages.getCurrentItem() + 1;

        // Does nothing on the last page; with 5 pages, index 4 stays where it is.
        if (nextImagePosition <= mGalleryImageAdapter.getCount() - 1) {
            mImages.setCurrentItem(nextImagePosition, true);
        }
    }

    public Observable<Integer> onGalleryOpen() {
        return onGalleryOpenSubject.asObservable();
    }

    private void setupViewModel() {
        // Keyed to the activity, so this fragment shares one view model instance with the other
        // fragments under that activity.
        mViewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(ProductDetailViewModel.class);

        // Each product delivered rebuilds the whole gallery through setProduct.
        subscribe(mViewModel.product(), this::setProduct);

        // Jumps to the first image whose variant matches the filter. The image index is offset by
        // the video count, since videos come first in the pager. Does nothing until mProduct with
        // images is set.
        mViewModel.variantFilter().observe(getViewLifecycleOwner(), variantFilter -> {
            if (mProduct == null || mProduct.getImages() == null) {
                return;
            }

            for (int i = 0; i < mProduct.getImages().size(); i++) {
                Image image = mProduct.getImages().get(i);

                if (variantFilter.fit(VariantKt.findById(mProduct.getVariants(), image.getVariantId()))) {
                    mPosition = i + mVideoCount;

                    mImages.setCurrentItem(mPosition);

                    break;
                }
            }
        });
    }

    private void setProduct(ProductInfo product) {
        // mProduct must be set before getData runs, because getData reads its lists.
        mProduct = product;

        getData();
        // setListeners needs the thumbnail adapter that getData has just created.
        setListeners();
    }

    private void getData() {
        createEndItem();
        setVideoCount();
        // Starts on the first image, which comes right after all video items, or on the first
        // item when there are no images.
        mPosition = mVideoCount < mUrlItemList.size() ? mVideoCount : 0;
        setPageSelectedText();
        setViewPager();
        setAdapter();
        setArrows();

        // An empty gallery hides the counter, the title and the thumbnail strip.
        mPageNumber.setVisibility(mUrlItemList.isEmpty() ? View.GONE : View.VISIBLE);
        mTitle.setVisibility(mUrlItemList.isEmpty() ? View.GONE : View.VISIBLE);
        mThumbnailView.setVisibility(mUrlItemList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setArrows() {
        // Page total is the image count, taken as 1 when there are no images, plus the video
        // items. For example, 2 video items and 3 images give 5: index 0 hides the left arrow,
        // index 4 hides the right arrow, and indices 1 to 3 show both.
        int totalElementCount = (mProduct.getImages() != null ? mProduct.getImages().size() : 1) + mVideoCount;

        if (totalElementCount == 1) {
            mSivArrowLeft.setVisibility(View.GONE);
            mSivArrowRight.setVisibility(View.GONE);
        } else if (mPosition == 0) {
            mSivArrowLeft.setVisibility(View.GONE);
            mSivArrowRight.setVisibility(View.VISIBLE);
        } else if (mPosition == totalElementCount - 1) {
            mSivArrowLeft.setVisibility(View.VISIBLE);
            mSivArrowRight.setVisibility(View.GONE);
        } else {
            mSivArrowLeft.setVisibility(View.VISIBLE);
            mSivArrowRight.setVisibility(View.VISIBLE);
        }
    }

    private void createEndItem() {
        mUrlItemList = new ArrayList<>();

        if (mProduct.getVideos() != null) {
            mUrlItemList.addAll(mProduct.getVideos());
        }

        if (mProduct.getYoutubes() != null) {
            mUrlItemList.addAll(mProduct.getYoutubes());
        }

        if (mProduct.getImages() != null) {
            mUrlItemList.addAll(mProduct.getImages());
        }
    }

    private void setVideoCount() {
        mVideoCount = 0;

        if (mProduct.getVideos() != null) {
            mVideoCount += mProduct.getVideos().size();
        }

        if (mProduct.getYoutubes() != null) {
            mVideoCount += mProduct.getYoutubes().size();
        }
    }

    private void setAdapter() {
        // A new adapter is made for each product, and the current index is selected on it.
        mThumbnailAdapter = new ThumbnailAdapter(getProgressActivity(), mUrlItemList, mPicturesManager);

        mThumbnailView.setAdapter(mThumbnailAdapter);
        mThumbnailAdapter.setSelectedPosition(mPosition);
        mThumbnailView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    private void setPageSelectedText() {
        if (mUrlItemList.isEmpty()) {
            return;
        }

        // The counter is 1-based among images only. With 2 video items and mPosition 4, it reads
        // 3, then the space_of_space text, then the image count.
        if (mUrlItemList.get(mPosition) instanceof Image) {
            mPageNumber.setText(String.valueOf(mPosition + 1 - mVideoCount) +
                    getString(R.string.space_of_space) +
                    mProduct.getImages().size());

        } else {
            // Video items show no counter.
            mPageNumber.setText(null);
        }

        mTitle.setText(mUrlItemList.get(mPosition).getTitle());
    }

    private void setListeners() {
        // Thumbnail and pager indices are the same, so the tapped index becomes the page.
        mThumbnailAdapter.setActionCallback(thumbnailPosition -> mImages.setCurrentItem(thumbnailPosition));

        mImages.setOnTouchListener((v, event) -> {
            // A touch shows the arrows for the current page again and restarts the hide timer.
            setArrows();

            if (mArrowSubscription != null) {
                mArrowSubscription.unsubscribe();
            }

            setHideArrowListener();

            // Returning false leaves the touch to the pager, so swiping still works.
            return false;
        });
        mImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // The shared index is updated first because setArrows and setPageSelectedText read
                // it.
                mPosition = position;
                setArrows();
                mThumbnailAdapter.setSelectedPosition(mPosition);
                mThumbnailView.getLayoutManager().scrollToPosition(position);
                setPageSelectedText();
            }
        });
    }

    private void setHideArrowListener() {
        // interval emits every DISAPPEAR_TIME_SECONDS, not just once, so the arrows are hidden
        // again on each tick until a touch or onStop cancels the subscription.
        mArrowSubscription = Observable.interval(DISAPPEAR_TIME_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(notification -> {
                    // The views are null once unbound, while the timer may still tick.
                    if (mSivArrowLeft != null && mSivArrowRight != null) {
                        mSivArrowLeft.setVisibility(View.GONE);
                        mSivArrowRight.setVisibility(View.GONE);
                    }
                }).subscribe();
    }

    private void setViewPager() {
        mGalleryImageAdapter = new GalleryImageAdapter(this.getChildFragmentManager(), mUrlItemList) {

            @Override
            public Fragment giveFragment(List<? extends UrlItem> imageList, int position) {
                // Pages here show arrows and cannot zoom. With an empty list, a page gets no item
                // and takes no clicks.
                GalleryViewPagerFragment galleryViewPagerFragment = new GalleryViewPagerFragmentBuilder(position,
                        this.getCount(), mViewModel.isHostActivity())
                        .item(!imageList.isEmpty() ? imageList.get(position) : null)
                        .isClickable(!imageList.isEmpty())
                        .areArrowsVisible(true)
                        .isZoomable(false)
                        .build();

                // Relays this page's click events into the fragment-wide subject behind
                // onGalleryOpen.
                galleryViewPagerFragment.onImageClicked().subscribe(onGalleryOpenSubject);

                return galleryViewPagerFragment;
            }
        };

        mImages.setAdapter(mGalleryImageAdapter);
        // Opens on the index chosen in getData: the first image, or the first item when there are
        // no images.
        mImages.setCurrentItem(mPosition);
    }

}
