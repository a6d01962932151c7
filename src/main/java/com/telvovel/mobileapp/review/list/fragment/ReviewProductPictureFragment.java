/*
 * Shows a product header on the reviews screen: image, HTML title, prices and an optional
 * write-review block, with buttons that report to an OnActionsListener. Initial values come from
 * ReviewProductPictureFragmentBuilder.injectArguments. updatePrices can later replace the three
 * price strings and re-renders them through updatePriceViews. A grey spinner stays visible while
 * no price is known.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import javax.inject.Inject;

public class ReviewProductPictureFragment extends OpProgressFragment {

    public static final String TAG = ReviewProductPictureFragment.class.getSimpleName();

    @BindView(R.id.liv_image) LoadingImageView mImageView;
    @BindView(R.id.tv_product_title) TextView mProductTitleView;

    @BindView(R.id.ll_write_review) View mWriteReviewBlock;

    @BindView(R.id.tv_old_price) TextView mOldPriceView;
    @BindView(R.id.tv_price) TextView mPriceView;
    @BindView(R.id.tv_save) TextView mSaveView;
    @BindView(R.id.prb_prices) ProgressBar mPricesProgressBar;

    @Inject PicturesManager mPicturesManager;

    String mPrice;
    String mPictureUrl;
    String mProductTitle;
    boolean mShowWriteReviewBlock;

    String mOldPrice;
    String mSave;

    /**
     * Set by the host through setOnActionsListener. Both button handlers call it directly, so it
     * must be set before either button is clicked.
     */
    private OnActionsListener mOnActionsListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_review_product_pic);

        // The block shows only when the builder passed true.
        mWriteReviewBlock.setVisibility(mShowWriteReviewBlock ? View.VISIBLE : View.GONE);

        mPicturesManager.loadDealImage(mImageView, mPictureUrl, R.drawable.placeholder, true, false);
        // The title is parsed as HTML, so markup in the product name renders as formatted text.
        mProductTitleView.setText(DeprecationManager.fromHtml(mProductTitle));

        // Tints the spinner grey; SRC_IN keeps the drawable's shape and replaces its color.
        mPricesProgressBar.getIndeterminateDrawable()
                .setColorFilter(getResources().getColor(R.color.progress_indicator_grey), PorterDuff.Mode.SRC_IN);

        updatePriceViews();
    }

    @OnClick(R.id.btn_view_product)
    public void onViewProductClicked() {
        mOnActionsListener.onViewProduct();
    }

    @OnClick(R.id.btn_write_review)
    public void onWriteReviewClicked() {
        mOnActionsListener.onWriteReview();
    }

    /**
     * Stores all three values, even null or empty ones, then re-renders. A price or save view
     * already shown keeps its old text when its new value is empty.
     */
    public void updatePrices(String oldPrice, String price, String save) {
        this.mOldPrice = oldPrice;
        this.mPrice = price;
        this.mSave = save;

        updatePriceViews();
    }

    public void setOnActionsListener(OnActionsListener listener) {
        mOnActionsListener = listener;
    }

    private void updatePriceViews() {
        // The spinner is shown exactly while mPrice is null or empty.
        mPricesProgressBar.setVisibility(TextUtils.isEmpty(mPrice) ? View.VISIBLE : View.GONE);

        if (!TextUtilities.isEmpty(mOldPrice)) {
            mOldPriceView.setText(mOldPrice);

            // Strike-through is added only to old prices starting with "$". The flag is OR-ed in,
            // so the other paint flags are kept.
            if (mOldPrice.startsWith("$")) {
                mOldPriceView.setPaintFlags(mOldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            mOldPriceView.setVisibility(View.VISIBLE);
        } else {
            mOldPriceView.setVisibility(View.GONE);
        }

        if (!TextUtilities.isEmpty(mPrice)) {
            // A price of exactly "$0.00" is replaced by the unavailable text, and mPrice keeps
            // that text, so the spinner stays hidden on later renders.
            if ("$0.00".equals(mPrice)) {
                mPrice = getString(R.string.currently_unavailable);
            }

            mPriceView.setText(mPrice);
            mPriceView.setVisibility(View.VISIBLE);
        }

        // The save text is shown only when it is non-empty.
        if (!TextUtilities.isEmpty(mSave)) {
            mSaveView.setText(mSave);
            mSaveView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnActionsListener {

        void onViewProduct();

        void onWriteReview();

    }
}
