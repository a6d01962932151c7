/*
 * Arguments are injected in onCreate. onViewCreated then sets the play mark and the arrows from
 * the item's type and position, loads the image through the base class's pictures manager, and
 * installs one tap listener that toggles zoom and reports the position, each only when its flag is
 * on. Taps leave through a subject that the pager's owner reads via onImageClicked.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.product.UrlItem;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * One page of a product gallery: the item's picture (a play mark on videos). A clickable page
 * reports its position on tap; a zoomable page doubles its scale on each tap and returns to the
 * normal size on the next one. Without an item the page shows the placeholder.
 */
@FragmentWithArgs
public class GalleryViewPagerFragment extends OpProgressFragment {

    /**
     * The scale a tap sets on a zoomable page; a page already scaled above 1 goes back to 1.
     */
    private static final float ZOOM_SCALE = 2f;

    @Arg
    int mPosition;

    @Arg
    int mCount;

    @Arg
    boolean mIsHostActivity;

    @Arg(required = false)
    UrlItem mItem;

    @Arg(required = false)
    boolean mIsClickable;

    @Arg(required = false)
    boolean mAreArrowsVisible;

    @Arg(required = false)
    boolean mIsZoomable;

    /**
     * One subject per page; it never completes here, and each tap on a clickable page pushes
     * mPosition.
     */
    private final PublishSubject<Integer> onImageClickedSubject = PublishSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalleryViewPagerFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_gallery_view_pager);

        View root = getView();
        LoadingImageView image = root.findViewById(R.id.iv_gallery_image);
        // Both Video and Youtube items count as video; any other item, or a null one, does not.
        boolean isVideo = mItem instanceof Video || mItem instanceof Youtube;
        root.findViewById(R.id.iv_gallery_play).setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // The left arrow shows only after the first page and the right arrow only before the last.
        // With count 3, position 0 shows right only, position 2 shows left only, and position 1
        // shows both.
        root.findViewById(R.id.iv_gallery_arrow_left)
                .setVisibility(mAreArrowsVisible && mPosition > 0 ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.iv_gallery_arrow_right)
                .setVisibility(mAreArrowsVisible && mPosition < mCount - 1 ? View.VISIBLE : View.GONE);

        if (mItem instanceof Youtube) {
            // Youtube items load from getUrl, other items from getFullUrl.
            mPicturesManager.loadYoutubeImage(image, mItem.getUrl(), R.drawable.no_photo_image, true, false);
        } else {
            // A null item passes a null url, so the page shows the no-photo drawable.
            mPicturesManager.loadGalleryImage(image, mItem != null ? mItem.getFullUrl() : null,
                    R.drawable.no_photo_image, isVideo, null);
        }

        image.setOnClickListener(v -> {
            if (mIsZoomable) {
                // The toggle reads the current X scale: 1 becomes 2, and 2 becomes 1.
                float scale = image.getScaleX() > 1f ? 1f : ZOOM_SCALE;
                image.setScaleX(scale);
                image.setScaleY(scale);
            }
            // Runs after the zoom step, so a page that is both zoomable and clickable zooms and
            // reports on the same tap.
            if (mIsClickable) {
                onImageClickedSubject.onNext(mPosition);
            }
        });
    }

    /** Positions of the taps on a clickable page. */
    public Observable<Integer> onImageClicked() {
        return onImageClickedSubject.asObservable();
    }
}
