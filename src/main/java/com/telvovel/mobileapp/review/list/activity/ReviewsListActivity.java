/*
 * Shows a product's reviews screen. It reads product details and review statistics from the
 * launching intent and builds a title from the total review count. On every start it binds to a
 * ReviewListViewModel, and each reviews emission decides which fragments fill the screen: a
 * ReviewsListFragment when reviews exist or a filter is active, a NoReviewsFragment otherwise,
 * plus a ReviewProductPictureFragment on non-phone layouts. Fragments already registered under
 * their tag are reused rather than recreated. Their view-product and write-review events lead to
 * viewProduct and writeReview, and writeReview offers an AuthorizationDialog to customers who are
 * not logged in.
 */
package com.telvovel.mobileapp.review.list.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.review.list.fragment.NoReviewsFragment;
import com.telvovel.mobileapp.review.list.fragment.NoReviewsFragmentBuilder;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment;
import com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragmentBuilder;
import com.telvovel.mobileapp.review.list.fragment.ReviewsListFragment;
import com.telvovel.mobileapp.review.list.fragment.ReviewsListFragmentBuilder;
import com.telvovel.mobileapp.review.list.viewmodel.ReviewListViewModel;
import com.telvovel.mobileapp.review.list.viewmodel.ReviewListViewModelFactory;
import com.telvovel.mobileapp.review.write.dialog.AuthorizationDialog;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.functions.Action0;

public class ReviewsListActivity extends OpProgressActivity {
    /**
     * Intent extra keys read by setupParams. REVIEW_STATISTICS must hold a Parcels-wrapped
     * ReviewsStatistics, since it is read back with Parcels.unwrap; the other keys hold strings.
     */
    public static final String REVIEW_PRODUCT_ID = "review_product_id";
    public static final String REVIEW_PRODUCT_TITLE = "review_product_title";
    public static final String REVIEW_PRODUCT_PIC_URL = "review_product_pic_url";
    public static final String REVIEW_PRODUCT_OLD_PRICE = "review_product_old_price";
    public static final String REVIEW_PRODUCT_PRICE = "review_product_price";
    public static final String REVIEW_PRODUCT_SAVE = "review_product_save";
    public static final String REVIEW_STATISTICS = "review_statistics";

    /**
     * Assigned by ReviewsListActivity_MembersInjector.injectMViewModelFactory; it must be set
     * before onStart, because setupViewModel hands it to ViewModelProviders.
     */
    @Inject
    ReviewListViewModelFactory mViewModelFactory;

    @Inject
    AuthorizationManager mAuthorizationManager;

    @Inject
    NavigationController mNavigationController;

    /**
     * setupTitle checks this view for null and skips the whole title when it is null.
     */
    @BindView(R.id.tv_reviews_title)
    TextView mTitle;

    /**
     * Copies of the intent string extras, null for any extra the caller left out; they are passed
     * unchanged to the fragment builders and to NavigationController.
     */
    private String mProductId;
    private String mProductTitle;
    private String mProductPicUrl;
    private String mProductOldPrice;
    private String mProductPrice;
    private String mProductSave;
    private ReviewsStatistics mReviewsStatistics;

    private ReviewListViewModel mViewModel;
    /**
     * The list fragment whose view-product and write-review events are currently subscribed;
     * updateReviews compares against it by identity so repeated reviews emissions within one start
     * subscribe only once.
     */
    private ReviewsListFragment mSubscribedListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_list);

        // setupParams must run first because setupTitle reads mProductTitle and
        // mReviewsStatistics.
        setupParams();
        setupTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribes to the view model on every start, while loading reviews only when the view
        // model reports no data yet.
        setupViewModel();
    }

    private void setupParams() {
        mProductId = getIntent().getStringExtra(REVIEW_PRODUCT_ID);
        mProductTitle = getIntent().getStringExtra(REVIEW_PRODUCT_TITLE);
        mProductPicUrl = getIntent().getStringExtra(REVIEW_PRODUCT_PIC_URL);
        // Unwraps the Parceler-wrapped extra back into ReviewsStatistics; setupTitle treats a null
        // result as zero reviews.
        mReviewsStatistics = Parcels.unwrap(getIntent().getParcelableExtra(REVIEW_STATISTICS));
        mProductOldPrice = getIntent().getStringExtra(REVIEW_PRODUCT_OLD_PRICE);
        mProductPrice = getIntent().getStringExtra(REVIEW_PRODUCT_PRICE);
        mProductSave = getIntent().getStringExtra(REVIEW_PRODUCT_SAVE);
    }

    private void setupTitle() {
        if (mTitle != null) {
            // Null statistics count as empty. Example: with 12 reviews, isEmpty is false, so the
            // title uses reviews_title with the product title and the plural quantity 12; with
            // null statistics it uses reviews_title_zero and quantity 0.
            boolean isEmpty = mReviewsStatistics == null || mReviewsStatistics.getTotalReviewCount() == 0;
            String title = getString(isEmpty ? R.string.reviews_title_zero : R.string.reviews_title, mProductTitle);
            // The count text is appended after the title; the quantity selects the plural form and
            // IntegerFormatter formats the number, getting 0L when statistics are null.
            String addInfo = getResources().getQuantityString(
                    R.plurals.reviews_title_count,
                    isEmpty ? 0 : mReviewsStatistics.getTotalReviewCount(),
                    IntegerFormatter.format(mReviewsStatistics == null ? 0L : mReviewsStatistics.getTotalReviewCount()));
            // Only the title part is passed to SpanUtil.colorize with dark grey, so the appended
            // count keeps the TextView's own style.
            SpannableString spannable = new SpannableString(title + addInfo);
            SpanUtil.colorize(spannable, title, ContextCompat.getColor(this, R.color.dark_grey));
            mTitle.setText(spannable);
        }
    }

    private void setupViewModel() {
        // ViewModelProviders returns the same view model for this activity across configuration
        // changes, so hasData can stop a recreated activity from calling loadReviews again.
        mViewModel = ViewModelProviders
                .of(this, mViewModelFactory)
                .get(ReviewListViewModel.class);
        // Cleared so the first reviews emission after this start subscribes again to the list
        // fragment's events, even when the same fragment instance is found by tag.
        mSubscribedListFragment = null;
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisible);
        // The emitted list itself is ignored; updateReviews rebuilds the layout from the view
        // model's reviewCount and isFiltered.
        subscribe(mViewModel.reviews(), list -> updateReviews());
        if (!mViewModel.hasData()) {
            mViewModel.loadReviews(mProductId);
        }
    }

    private void updateReviews() {
        // Empty only when there are no reviews and no filter is active. Example: reviewCount 0
        // with a filter set gives the list fragment; reviewCount 0 without a filter gives
        // NoReviewsFragment.
        boolean empty = mViewModel.reviewCount() <= 0 && !mViewModel.isFiltered();

        if (!isPhone()) {
            ReviewProductPictureFragment fragment = (ReviewProductPictureFragment) getSupportFragmentManager().findFragmentByTag(ReviewProductPictureFragment.TAG);
            // A fragment found by tag is reused and only its listener is replaced; the builder
            // runs only when none exists.
            boolean create = fragment == null;
            if (create) {
                // The !empty flag reaches the picture fragment only when it is first built; a
                // reused fragment keeps whatever value it was built with.
                fragment = new ReviewProductPictureFragmentBuilder(mProductTitle, !empty)
                        .save(mProductSave).price(mProductPrice).oldPrice(mProductOldPrice).pictureUrl(mProductPicUrl).build();
            }

            fragment.setOnActionsListener(new ReviewProductPictureFragment.OnActionsListener() {
                @Override
                public void onViewProduct() {
                    ReviewsListActivity.this.viewProduct();
                }

                @Override
                public void onWriteReview() {
                    ReviewsListActivity.this.writeReview();
                }
            });

            if (create) {
                addFragment(R.id.fl_review_picture_container, fragment, ReviewProductPictureFragment.TAG, false);
            }
        }

        if (!empty) {
            // A new or restored list fragment is wired to viewProduct and writeReview once per
            // start.
            ReviewsListFragment fragment = (ReviewsListFragment) getSupportFragmentManager().findFragmentByTag(ReviewsListFragment.TAG);
            boolean create = fragment == null;
            if (create) {
                // On phones the list fragment receives the product title; on other layouts it gets
                // an empty string.
                fragment = new ReviewsListFragmentBuilder(isPhone() ? mProductTitle : "")
                        .reviewsStatistics(mReviewsStatistics).build();
            }
            if (fragment != mSubscribedListFragment) {
                mSubscribedListFragment = fragment;
                subscribe(fragment.onViewProduct(), o -> viewProduct());
                subscribe(fragment.onWriteReview(), o -> writeReview());
            }
            if (create) {
                addFragment(R.id.fl_review_fragment_container, fragment, ReviewsListFragment.TAG, false);
            }
        } else {
            NoReviewsFragment fragment = (NoReviewsFragment) getSupportFragmentManager().findFragmentByTag(NoReviewsFragment.TAG);
            boolean create = fragment == null;
            if (create) {
                fragment = new NoReviewsFragmentBuilder(isPhone() ? mProductTitle : "").build();
            }

            subscribe(fragment.onViewProduct(), o -> viewProduct());
            subscribe(fragment.onWriteReview(), o -> writeReview());

            if (create) {
                addFragment(R.id.fl_review_fragment_container, fragment, NoReviewsFragment.TAG, false);
            }
        }
    }

    /**
     * A logged-in customer goes straight to the write-review screen. Otherwise an
     * AuthorizationDialog is shown, and sign-in, registration and continuing as guest are each
     * handed the same navigation action.
     */
    private void writeReview() {
        if (isCustomerLoggedIn()) {
            mNavigationController.writeReview(
                    mProductId,
                    mProductTitle,
                    mProductPicUrl,
                    mProductOldPrice,
                    mProductPrice,
                    mProductSave
            );
        } else {
            // Built once, so all three dialog paths open the write-review screen with identical
            // product data.
            Action0 action = () -> mNavigationController.writeReview(mProductId,
                    mProductTitle,
                    mProductPicUrl,
                    mProductOldPrice,
                    mProductPrice,
                    mProductSave
            );
            new AuthorizationDialog.Builder()
                    .title(getString(R.string.write_a_review))
                    .onSignIn(() -> mAuthorizationManager.login(this, action))
                    .onRegister(() -> mAuthorizationManager.createAccount(getSupportFragmentManager(), session -> action.call()))
                    .onContinueAsGuest(action::call)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Opens the product details screen for the id taken from the intent.
     */
    private void viewProduct() {
        mNavigationController.productDetails(mProductId);
    }
}
