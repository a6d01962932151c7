/*
 * Shows the screen for writing a product review. It reads product details from the launching
 * Intent, puts the product title into the header and hosts the review form, plus a product picture
 * pane on layouts that are not phones. On every start it looks up existing fragments by tag,
 * reuses any the fragment manager restored, and inserts only the missing ones, so listeners and
 * the success subscription are attached again each time. When the form emits a Coupon on success,
 * a confirmation fragment replaces the form in its container, and later starts then leave that
 * container untouched.
 */
package com.telvovel.mobileapp.review.write.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragmentBuilder;
import com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment;
import com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragmentBuilder;
import com.telvovel.mobileapp.review.write.fragment.WriteReviewFragment;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;

import javax.inject.Inject;

public class WriteReviewActivity extends OpProgressActivity {
    /**
     * Filled by WriteReviewActivity_MembersInjector, not in onCreate. Here it is used only when
     * the picture fragment reports a view-product action, which opens details for the product id
     * from the Intent.
     */
    @Inject
    NavigationController mNavigationController;

    /**
     * Intent extra keys, all read with getStringExtra, so a caller must store every value, prices
     * included, as a String. An absent extra arrives as null and is passed unchanged to the
     * fragments.
     */
    public static final String
        REVIEW_PRODUCT_ID = "review_product_id",
        REVIEW_PRODUCT_TITLE = "review_product_title",
        REVIEW_PRODUCT_PIC_URL = "review_product_pic_url",
        REVIEW_PRODUCT_OLD_PRICE = "review_product_old_price",
        REVIEW_PRODUCT_PRICE = "review_product_price",
        REVIEW_PRODUCT_SAVE = "review_product_save";

    /**
     * Bound from the layout. It may be null when the current layout has no such view, which is why
     * setupViews checks it before setting the title.
     */
    @BindView(R.id.tv_reviews_title) TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_review_write);
    }

    /**
     * Setup runs on each start, not once, so a fragment restored after the activity is recreated
     * gets its listener and success subscription attached again.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setupViews();
    }

    private void setupViews() {
        String productId = getIntent().getStringExtra(REVIEW_PRODUCT_ID);
        String productTitle = getIntent().getStringExtra(REVIEW_PRODUCT_TITLE);
        String productPictureUrl = getIntent().getStringExtra(REVIEW_PRODUCT_PIC_URL);
        String productOldPrice = getIntent().getStringExtra(REVIEW_PRODUCT_OLD_PRICE);
        String productPrice = getIntent().getStringExtra(REVIEW_PRODUCT_PRICE);
        String productSave = getIntent().getStringExtra(REVIEW_PRODUCT_SAVE);

        if (mTitle != null) {
            mTitle.setText(getString(R.string.submit_your_review, productTitle));
        }

        setupFragments(productId, productTitle, productPictureUrl, productOldPrice,
                productPrice, productSave);
    }

    private void setupFragments(String productId, String productTitle, String productPictureUrl, String productOldPrice,
                                String productPrice, String productSave) {
        // The picture pane is built only on non-phone layouts; on phones only the review form is
        // shown.
        if (!isPhone()) {
            ReviewProductPictureFragment pictureFragment = (ReviewProductPictureFragment)
                    getSupportFragmentManager().findFragmentByTag(ReviewProductPictureFragment.TAG);
            // Remembered so the fragment is inserted only when it was just built; a restored
            // fragment is already in its container.
            boolean isNewPictureFragment = pictureFragment == null;
            if (isNewPictureFragment) {
                pictureFragment = new ReviewProductPictureFragmentBuilder(productTitle, false)
                        .price(productPrice)
                        .save(productSave)
                        .oldPrice(productOldPrice)
                        .pictureUrl(productPictureUrl)
                        .build();
            }

            // The listener is reattached to a restored fragment as well
            pictureFragment.setOnActionsListener(new ReviewProductPictureFragment.OnActionsListener() {
                @Override
                public void onWriteReview() {}

                @Override
                public void onViewProduct() {
                    mNavigationController.productDetails(productId);
                }
            });

            // Insertion comes after setOnActionsListener, so a new fragment already has its
            // listener when it is added.
            if (isNewPictureFragment) {
                insertFragment(R.id.fl_review_picture_container, pictureFragment);
            }
        }

        // Posting to the container view defers the form setup until the UI thread's message queue
        // reaches it, after onStart has returned. The layout must contain this container, or
        // findViewById returns null.
        findViewById(R.id.fl_write_review_container).post(() -> {
            // Once the confirmation fragment is present under its tag, a later start must not put
            // the form back into the same container.
            if (getSupportFragmentManager().findFragmentByTag(WriteReviewConfirmationFragment.TAG) != null) {
                return;
            }
            WriteReviewFragment writeReviewFragment = (WriteReviewFragment)
                    getSupportFragmentManager().findFragmentByTag(WriteReviewFragment.TAG);
            boolean isNewWriteReviewFragment = writeReviewFragment == null;
            if (isNewWriteReviewFragment) {
                writeReviewFragment = new WriteReviewFragment();
            }

            // Subscribed for both new and restored forms. Each success value, a Coupon, goes to
            // showSuccessFragment.
            subscribe(writeReviewFragment.onSuccess(), this::showSuccessFragment);

            if (isNewWriteReviewFragment) {
                insertFragment(R.id.fl_write_review_container, writeReviewFragment, WriteReviewFragment.TAG);
            }
        });
    }

    /**
     * The confirmation replaces the form in the shared container under
     * WriteReviewConfirmationFragment.TAG. setupFragments looks for that tag to skip rebuilding
     * the form on later starts.
     */
    public void showSuccessFragment(Coupon coupon) {
        WriteReviewConfirmationFragment successFragment = new WriteReviewConfirmationFragmentBuilder(coupon)
                .build();

        replaceFragment(R.id.fl_write_review_container, successFragment, WriteReviewConfirmationFragment.TAG, false);
    }
}
