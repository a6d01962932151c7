/*
 * Finds its views in onViewCreated, then in onStart subscribes to the product of the
 * activity-scoped ProductDetailViewModel. Each product rebuilds the image list and installs a
 * fresh pager adapter whose pages forward their tap positions into onGalleryOpenSubject. It then
 * resets the page counter, which reads mImageList, so the list must be filled before setPageNumber
 * runs.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.detail.adapter.GalleryImageAdapter;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.UrlItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The phone product gallery: the product's images in a pager with an "n of N" counter. A tap on
 * an image reports its index among the images, which opens the full-screen gallery.
 */
public class ProductGalleryFragment extends OpProgressFragment {

    @Inject
    ProductDetailViewModelFactory viewModelFactory;

    private ViewPager mImages;
    private TextView mPageNumber;
    /**
     * Filled in place for each product; both the adapter and the counter read this one list.
     */
    private final List<Image> mImageList = new ArrayList<>();
    private final PublishSubject<Integer> onGalleryOpenSubject = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.catalog_product_gallery_fragment);
        mImages = getView().findViewById(R.id.vp_product_gallery);
        mPageNumber = getView().findViewById(R.id.tv_product_gallery_page);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scoped to the activity, so this fragment sees the same view model, and so the same
        // product, as the activity's other fragments and dialogs.
        ProductDetailViewModel viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(ProductDetailViewModel.class);
        subscribe(viewModel.product(), this::setProduct);
    }

    public Observable<Integer> onGalleryOpen() {
        return onGalleryOpenSubject.asObservable();
    }

    private void setProduct(ProductInfo product) {
        mImageList.clear();
        // A product without images leaves the list empty instead of failing.
        if (product.getImages() != null) {
            mImageList.addAll(product.getImages());
        }

        mImages.setAdapter(new GalleryImageAdapter(getChildFragmentManager(), mImageList) {
            @Override
            public Fragment giveFragment(List<? extends UrlItem> imageList, int position) {
                // Gallery pages get the host-activity flag set, no arrows and no zoom, and only a
                // real image is tappable. With an empty list the page gets no item and is not
                // clickable, so it shows the placeholder and never opens the full-screen gallery.
                GalleryViewPagerFragment page = new GalleryViewPagerFragmentBuilder(position, getCount(), true)
                        .item(!imageList.isEmpty() ? imageList.get(position) : null)
                        .isClickable(!imageList.isEmpty())
                        .areArrowsVisible(false)
                        .isZoomable(false)
                        .build();
                // The subject subscribes as an observer to the page's taps, so each tapped page
                // index reaches the subscribers of onGalleryOpen.
                page.onImageClicked().subscribe(onGalleryOpenSubject);
                return page;
            }
        });
        // Cleared before adding, so repeated products do not stack listeners that would each
        // update the counter.
        mImages.clearOnPageChangeListeners();
        mImages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageNumber(position);
            }
        });
        // The fresh adapter starts at the first page, so the counter starts at 1.
        setPageNumber(0);
    }

    private void setPageNumber(int position) {
        // Shown only for two or more images. For example, position 2 of 5 images reads "3", then
        // the space_of_space string, then "5".
        mPageNumber.setVisibility(mImageList.size() > 1 ? View.VISIBLE : View.GONE);
        mPageNumber.setText(String.valueOf(position + 1) + getString(R.string.space_of_space) + mImageList.size());
    }
}
