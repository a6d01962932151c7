/*
 * Shows one product page: it takes the product URL, optional list filters and an optional variant
 * identifier from the launching intent, has ProductDetailViewModel load the product, and rebuilds
 * its fragments and views each time the view model emits a product. The product, selected-variant
 * and cart streams subscribed in setupViewModel drive most of the screen. mProduct is set by the
 * product stream and read by nearly every setup method, so those methods run only from inside that
 * stream once it is non-null. Add-to-cart requests from the variant fragments go through
 * addToCartOrCall or addToCartPaypal, and the cart stream then opens the checkout dialog on phones
 * or the added-to-cart fragment on larger screens. Analytics events and Crashlytics keys are
 * recorded along the way.
 */
package com.telvovel.mobileapp.catalog.product.detail.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ProductsController;
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter;
import com.app.telvovel.modul.VariantFilter;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.app.telvovel.views.BreadCrumbsView;
import com.app.telvovel.views.InfoHeading;
import com.app.telvovel.views.StarRating;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.catalog.product.detail.adapter.recyclerview.YouMayAlsoLikeAdapter;
import com.telvovel.mobileapp.catalog.product.detail.adapter.spinner.DocumentsAdapter;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0DialogBuilder;
import com.telvovel.mobileapp.catalog.product.detail.dialog.GiftCertificateDetailsDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialogBuilder;
import com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialogBuilder;
import com.telvovel.mobileapp.catalog.product.detail.fragment.CustomizableProductMultipleVariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductAddedToCartFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductAddedToCartFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductBundleFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductInfoFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductMultipleVariantsFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductSelectedVariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductSingleVariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.description.ProductDescriptionFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.DeepGalleryFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.ProductDetailedGalleryFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.ProductGalleryFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAEmptyListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.detail.fragment.rad.SpecialOfferDialogFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.review.ProductReviewFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantTabletFragment;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.home.adapter.HomeProductsAdapter;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;
import com.telvovel.mobileapp.internal.view.decoration.FrameItemDecorator;
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;
import com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialog;
import com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialogBuilder;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.util.AnimUtils;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.configuration.Configuration;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.IntentsKt;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.functions.Action1;

public class ProductDetailsActivity extends OpProgressActivity {

    /**
     * Subtotal threshold for free shipping, compared with >= in setupAddedToCartFragment: a
     * subtotal value of 50 qualifies and 49.99 does not.
     */
    private static final int FREE_SHIPPING_MIN_VALUE = 50;

    /**
     * String extra holding the product URL; loadData passes it to the view model, and
     * getReferralUrl and setupCrashlyticsProperties fall back to it before a product has loaded.
     */
    public static final String EXTRA_PRODUCT_ID = "com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_PRODUCT_ID";
    /**
     * Variant code, SKU or numeric variant id used to preselect a variant;
     * setupDeepLinkSelectedVariant removes it from the intent once it matches.
     */
    public static final String EXTRA_VARIANT_IDENTIFIER = "com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_VARIANT_IDENTIFIER";
    /**
     * Parcelable extras from the product list; either may be absent, leaving the matching field
     * null, and both feed every VariantFilter built here.
     */
    public static final String EXTRA_PRODUCT_FILTER_CONTAINER = "com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_PRODUCT_FILTER_CONTAINER";
    public static final String EXTRA_PRODUCT_FILTER_DATA = "com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_PRODUCT_FILTER_DATA";
    /**
     * Optional int extra that replaces the product's own variant count as the matched count,
     * unless filter data is present, in which case the filter recounts.
     */
    public static final String EXTRA_MATCHED_VARIANT_COUNT = "com.telvovel.mobileapp.catalog.product.detail.activity.EXTRA_MATCHED_VARIANT_COUNT";

    /**
     * Also used as the Crashlytics custom key name, set in setupCrashlyticsProperties and cleared
     * in onStop.
     */
    private static final String CRASHLYTICS_TAG = "ProductDetailsActivity";

    @BindView(R.id.free_shipping)
    TextView mFreeShipping;

    @BindView(R.id.ll_activity_product_details)
    ViewGroup ll_activity_product_details;

    @BindView(R.id.product_details_scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rl_made_in_usa_expand)
    View rl_made_in_usa_expand;

    @BindView(R.id.iv_made_in_usa_expand_state)
    View iv_made_in_usa_expand_state;

    /**
     * onStart reloads the product when this container has no children, so an empty container means
     * data still has to be loaded.
     */
    @BindView(R.id.fl_product_variants)
    ViewGroup fl_product_variants;

    @BindView(R.id.fl_selected_variant)
    View fl_selected_variant;

    @BindView(R.id.fl_product_info)
    View fl_product_info;

    @BindView(R.id.fl_product_bundle)
    FrameLayout fl_product_bundle;

    @BindView(R.id.fl_product_added_to_cart)
    View fl_product_added_to_cart;

    @BindView(R.id.ll_horizontal_views_holder)
    LinearLayout mHorizontalViewsHolder;

    @BindView(R.id.cv_star_rating)
    StarRating cv_star_rating;

    @BindView(R.id.tv_ymal_title)
    View mYmalTitle;

    @BindView(R.id.cv_breadcrumb)
    BreadCrumbsView cv_breadcrumb;

    @BindView(R.id.iv_logo)
    LoadingImageView iv_logo;

    @BindView(R.id.tv_questions)
    TextView mQuestions;

    @BindView(R.id.v_rating_questions_divider)
    View mRatingQuestionsDivider;

    @BindView(R.id.rv_product_ymal)
    RecyclerView mYmal;

    @BindView(R.id.documents_list_layout)
    LinearLayout mDocumentsListLayout;

    @BindView(R.id.documents_title)
    TextView mDocumentsTitle;

    @BindView(R.id.tv_made_in_usa_description)
    TextView tv_made_in_usa_description;

    @BindView(R.id.ll_made_in_usa_container)
    View ll_made_in_usa_container;

    @BindView(R.id.tv_activity_title)
    TextView mActivityTitle;

    /**
     * Hidden at first; ScrollChangeListener fades it in and out once loadData has installed that
     * listener.
     */
    @BindView(R.id.rad_sticky_banner)
    View radStickyBanner;

    @BindView(R.id.ll_wishlist_share_btns)
    View mWishlistShareBtnsContainer;

    @BindView(R.id.variant_deals)
    VariantDealsBadgeView mVariantDeals;

    @BindView(R.id.variant_code)
    TextView mVariantCode;

    @Inject
    UrlUtils mUrlUtils;

    @Inject
    AuthorizationManager mAuthorizationManager;

    @Inject
    PicturesManager mPicturesManager;

    @Inject
    ProductsController mProductsController;

    @Inject
    OpAccountRepository accountRepository;

    @Inject
    NavigationController mNavigationController;

    @Inject
    OpCommunicationRepository mCommunicationRepository;

    /**
     * Supplies feature flags as Rx streams through getBoolConfig, while mConfigurationRepositoryKt
     * below is read synchronously through config() in setupTitle.
     */
    @Inject
    OpConfigurationRepository mConfigurationRepository;

    @Inject
    OpWishlistRepository mWishlistRepository;

    @Inject
    ProductDescLinkMovementMethod mProductDescLinkMovementMethod;

    @Inject
    OpAnalyticsRepository analyticsRepository;

    @Inject
    OpUtilityRepository utilityRepository;

    @Inject
    ConfigurationRepository mConfigurationRepositoryKt;

    @Inject
    ProductDetailViewModelFactory viewModelFactory;

    /**
     * Both come from the intent in onCreate and may be null; they are only used to build
     * VariantFilter instances.
     */
    private FilterData mFilterData;
    private FacetsContainer mFacetContainer;
    /**
     * Latest product from the view model; null until the first emission and reassigned on every
     * later emission, including a null one.
     */
    private ProductInfo mProduct;
    private ProductDetailViewModel mViewModel;
    /**
     * Wishlist feature flag: null means the configuration has not been read yet, so setupViews
     * fetches it once and then reuses the cached value.
     */
    private Boolean mShowWishlist;
    private AlertDialog mAddedToCartDialog;
    /**
     * Kept so that a later cart emission updates the dialog already on screen instead of opening a
     * second one.
     */
    private CheckoutStep0Dialog mCheckoutStep0Dialog;
    /**
     * Null until setupVariantsFragment has fetched the request-quote flag for a call-to-order
     * product; afterwards that method skips the fetch.
     */
    private Boolean mUseRequestQuote;

    /**
     * Crashlytics keys are set before the layout is inflated; no product is loaded yet, so the
     * intent's URL is recorded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupCrashlyticsProperties();
        setContentView(R.layout.catalog_product_details_activity);

        mFacetContainer = getIntent().getParcelableExtra(EXTRA_PRODUCT_FILTER_CONTAINER);
        mFilterData = getIntent().getParcelableExtra(EXTRA_PRODUCT_FILTER_DATA);
    }

    /**
     * Runs on every start. The view model is fetched and subscribed again, the product is loaded
     * only when needed, and layout transitions are switched on after the first layout pass.
     */
    @Override
    protected void onStart() {
        super.onStart();

        setupViewModel();

        // A missing product, or a variants container left empty (for example for a non-orderable
        // product, which adds no variant fragment), triggers a fresh load.
        if (mProduct == null || fl_product_variants.getChildCount() == 0) loadData();

        // Restores the added-to-cart area from view-model state, which survives this activity
        // being stopped.
        fl_product_added_to_cart.setVisibility(mViewModel.shouldShowAddToCart() ? VISIBLE : GONE);

        // One-shot listener: it enables layout transitions only after the first global layout, so
        // the initial layout does not animate, and then removes itself so it fires once per
        // onStart.
        final View view = getWindow().getDecorView();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimUtils.enableLayoutTransitions(ll_activity_product_details);
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Only the product key is cleared; the referral key set alongside it stays.
     */
    @Override
    protected void onStop() {
        clearCrashlyticsProperties();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // When focus moves to a dialog or another window, transitions are turned off and the view
        // model is told to hide the added-to-cart state.
        if (!hasFocus) {
            AnimUtils.disableLayoutTransitions(ll_activity_product_details);

            mViewModel.hideAddedToCart();
        }
    }

    /**
     * Prefers the loaded product's URL with ".html" appended, for example "widget" becomes
     * "widget.html" after the site root. Before loading it uses the raw intent extra with no
     * suffix added.
     */
    @Override
    public String getReferralUrl() {
        final String newScreenName;
        final String productUrl = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

        if (mProduct != null && mProduct.getUrl() != null) {
            newScreenName = mProduct.getUrl() + ".html";
        } else {
            newScreenName = productUrl;
        }

        return String.format(Configuration.defaultLocale, "ProductDetails: %s%s", "https://www.shop.example/", newScreenName);
    }

    /**
     * Each tap creates and shows a new special-offer dialog.
     */
    @OnClick(R.id.rad_sticky_banner)
    void radBannerClicked() {
        SpecialOfferDialogFragment fragment = new SpecialOfferDialogFragment();
        fragment.show(getSupportFragmentManager(), "SpecialOfferDialogFragment");
    }

    /**
     * Only flips view-model state; the visible change comes from the onMadeInUsa subscription made
     * in setupMadeInUsa.
     */
    @OnClick(R.id.rl_made_in_usa_expand)
    void onMadeInUSAToggle() {
        mViewModel.toggleMadeInUsa();
    }

    /**
     * Guests are sent to login with this method as the callback, so it runs again after sign-in. A
     * customer without a selected variant gets a prompt to pick one, and a customer with a variant
     * triggers the wishlist add. Needs mProduct to be loaded.
     */
    @OnClick(R.id.ll_wishlist)
    void onAddToWishListClicked() {
        if (mAuthorizationManager.isCustomer()) {
            if (mViewModel.getSelectedVariant() == null) {
                final FragmentManager fm = getSupportFragmentManager();
                final Fragment userDialog = fm.findFragmentByTag(VariantNotSelectedDialog.TAG);

                if (userDialog == null) {

                    // The prompt is shown as a dialog only on non-phones with at most
                    // VARIANTS_THRESHOLD variants, where the variant list is already on the page.
                    boolean isDialog = (mProduct.getVariantCount() <= ProductMultipleVariantsFragment.VARIANTS_THRESHOLD && !isPhone());
                    final VariantNotSelectedDialog notSelectedDialog = new VariantNotSelectedDialogBuilder(isDialog).build();
                    // The flag makes the selected-variant subscription call this method again once
                    // a variant is picked. Phones and products above the threshold need the
                    // selection screen opened here to make that pick.
                    notSelectedDialog.setOnSelect(() -> {
                        mViewModel.setAddToWishlist(true);
                        if (mProduct.getVariantCount() > ProductMultipleVariantsFragment.VARIANTS_THRESHOLD || isPhone()) {
                            startVariantSelection.call(mProduct);
                        }

                    });
                    notSelectedDialog.show(fm, VariantNotSelectedDialog.TAG);
                }
            } else {
                // Runs the wishlist add and the subscription-status request together; the status
                // is a pair whose first value is the status string and whose second is the
                // verified flag passed to the confirmation dialog.
                execute(
                        mWishlistRepository.addToWishlist(mViewModel.getSelectedVariant().getSku()),
                        mCommunicationRepository.getSubscriptionStatus(),
                        (success, subscriptionStatus) -> {
                            if (success) {
                                new WishlistConfirmationDialogBuilder().status((String) subscriptionStatus.first)
                                        .isVerified((Boolean) subscriptionStatus.second).build()
                                        .show(getSupportFragmentManager(), WishlistConfirmationDialog.TAG);
                                Bundle bundle = new Bundle();
                                bundle.putString("Product", mViewModel.getSelectedVariant().getSku());
                                bundle.putString("Page", "Product Details");
                                FirebaseAnalytics.getInstance(this).logEvent("add_to_wishlist", bundle);
                            }
                        }
                );
            }
        } else {
            mAuthorizationManager.login(this, this::onAddToWishListClicked);
        }
    }

    /**
     * Does nothing when the session is null or the built URL is empty. Otherwise it shares a
     * plain-text product link through the system chooser and logs a share event.
     */
    @OnClick(R.id.share_layout)
    void shareProduct() {
        execute(mAuthorizationManager.session(), session -> {
            if (session != null) {
                String fullUrl = mUrlUtils.fullUrl(session.getBaseApiUrl(), mProduct.getUrl());

                if (TextUtils.isEmpty(fullUrl)) return;

                final Variant selectedVariant = mViewModel.getSelectedVariant();

                // Example: "<root>/widget" becomes "<root>/widget.html", and with a selected
                // variant coded "AB1" it becomes "<root>/widget.html?_iv_code=AB1".
                if (!fullUrl.endsWith(".html")) fullUrl += ".html";

                String url = selectedVariant != null
                        ? fullUrl + "?_iv_code=" + selectedVariant.getCode()
                        : fullUrl;

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                startActivity(Intent.createChooser(intent, "Share Product"));

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, mProduct.getFullName());
                if (selectedVariant != null) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, selectedVariant.getName());
                }
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SHARE, bundle);
            }
        });
    }

    /**
     * Requires a loaded product; the dialog content depends on the product's return-policy flag.
     */
    @OnClick(R.id.free_shipping)
    void onFreeShippingClick() {
        InfoHeading.showAlertDialog(this, mProduct.getShowReturnPolicy());
    }

    @Override
    public NavigationController getNavigationController() {
        return mNavigationController;
    }

    /**
     * Adds {@link ProductDetailViewModel} as a delegate for this view and subscribes to all its observables.
     */
    private void setupViewModel() {
        // ViewModelProviders returns the same instance for this activity on every call, so
        // view-model state survives stop and start while the subscriptions are made again.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProductDetailViewModel.class);

        subscribe(mViewModel.loading(), setLoadingVisible);
        subscribe(mViewModel.error(), this::showError);

        /* Product subscription */
        subscribe(mViewModel.product(), product -> {
            // Stored before the null check, so a null emission clears mProduct.
            this.mProduct = product;

            if (product != null) {
                // Sets the matched count from the intent extra when present, otherwise from the
                // product's own variant count. The default in getIntExtra is never used because
                // hasExtra was checked first.
                if (getIntent().hasExtra(EXTRA_MATCHED_VARIANT_COUNT)) {
                    final int matchedVariantCount = getIntent().getIntExtra(EXTRA_MATCHED_VARIANT_COUNT, mProduct.getVariantCount());
                    mViewModel.setMatchedVariantCount(matchedVariantCount);
                } else {
                    mViewModel.setMatchedVariantCount(mProduct.getVariantCount());
                }

                // Transitions stay off while fragments and views are rebuilt, so this bulk change
                // does not animate. They are turned back on afterwards.
                AnimUtils.disableLayoutTransitions(ll_activity_product_details);

                setupCrashlyticsProperties();
                setupFragments();
                setupViews();

                setBreadCrumbs();

                setListeners();

                AnimUtils.enableLayoutTransitions(ll_activity_product_details);

                // loadData hid the content before loading; it is shown again only once a non-null
                // product has been applied.
                ll_activity_product_details.setVisibility(VISIBLE);

                loadSiteWideBanner(mProduct.getUrl());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, mProduct.getUrl());
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

                // The deep-link variant is applied first. A single filter match below then selects
                // the first fitting variant, which replaces any deep-link choice.
                setupDeepLinkSelectedVariant();
                // Reads back the count set just above, so the intent extra or the total count
                // decides this, not the filter count computed next. For example, a count of 1 with
                // filters that accept the second variant selects that variant.
                if (mViewModel.matchedVariantCountLd().getValue() != null &&
                        mViewModel.matchedVariantCountLd().getValue() == 1) {
                    VariantFilter filter = new VariantFilter(mFacetContainer, mFilterData, mProduct.getSpecifications());

                    for (Variant variant : mProduct.getVariants()) {
                        if (filter.fit(variant)) {
                            mViewModel.setSelectedVariant(variant);
                            break;
                        }
                    }
                }
                // With filter data present, the filter is stored for variant selection and the
                // matched count is recomputed from it, overriding the value set earlier.
                if (mFilterData != null) {
                    VariantFilter filter = new VariantFilter(mFacetContainer, mFilterData, mProduct.getSpecifications());

                    mViewModel.setVariantFilter(filter);
                    mViewModel.setMatchedVariantCount(filter.fitCount(mProduct.getVariants()));
                }
            }

            // Also runs for a null product, so the spinner never stays up after an emission.
            if (isLoadingVisible()) setLoadingVisible(false);
        });

        // Second subscription to the same stream: orderable products are saved with a timestamp as
        // a side effect, and failures go to Crashlytics instead of the error handler.
        subscribe(mViewModel.product().doOnNext(product -> {
                    if (product.isOrderable()) product.toProduct().saveWithTime();
                }),
                product -> {
                },
                FirebaseCrashlytics.getInstance()::recordException
        );

        /* Selected variant subscription */
        subscribe(mViewModel.selectedVariant(), selectedVariant -> {
            // The selected variant is dereferenced without a check, so this stream must only emit
            // non-null variants.
            final boolean singleVariant = mProduct != null && mProduct.isSingleVariant();

            // The selected-variant frame appears only for multi-variant products that do not show
            // the inline list, and the product-info frame only for single-variant products. Both
            // override what the fragment setup methods set.
            final boolean showSelectedVariant = !singleVariant && !shouldShowVariantList();

            fl_product_info.setVisibility(singleVariant ? VISIBLE : GONE);

            fl_selected_variant.setVisibility(showSelectedVariant ? VISIBLE : GONE);

            // Completes a wishlist request deferred by onAddToWishListClicked until a variant was
            // chosen; the flag is cleared first so the call does not repeat.
            if (mViewModel.isAddToWishlist()) {
                mViewModel.setAddToWishlist(false);

                onAddToWishListClicked();
            }

            if (singleVariant) {
                updateVariantInfo(selectedVariant);

                updateVariantDeals(selectedVariant);
            }

            // Bundle visibility follows the selected variant's own bundles and replaces the
            // product-level choice made in setupBundleFragment.
            fl_product_bundle.setVisibility(selectedVariant.getVariantBundles().isEmpty() ? GONE : VISIBLE);

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, mProduct != null ? mProduct.getUrl() : null);
            bundle.putString("item_sku", selectedVariant.getSku());
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        });

        /* Cart subscription */
        subscribe(mViewModel.cart(), cart -> {
            // Cart emissions are ignored until an add made here sets the added-to-cart flag, so an
            // unrelated cart refresh does not open checkout UI.
            if (mProduct == null || !mViewModel.didAddToCart()) return;

            logFirebaseAddToCart(cart);

            // On phones an open step-0 dialog is refreshed in place with a snackbar; otherwise a
            // new one is built. Larger screens use the inline added-to-cart fragment instead.
            if (isPhone()) {
                if (mCheckoutStep0Dialog != null && mCheckoutStep0Dialog.isVisible()) {
                    if (mCheckoutStep0Dialog != null && mCheckoutStep0Dialog.isVisible()) {
                        makeSnack(R.string.item_added_to_cart, mCheckoutStep0Dialog.getView(), false);
                        mCheckoutStep0Dialog.updateViews(cart);
                    }
                } else {
                    mCheckoutStep0Dialog = new CheckoutStep0DialogBuilder(cart)
                            .build();
                    // Adds from inside the dialog go straight to the view model; the Kotlin
                    // callbacks must return Unit.INSTANCE.
                    mCheckoutStep0Dialog.setOnAddItemToCartListener(product -> {
                        mViewModel.addToCart(product);

                        return Unit.INSTANCE;
                    });
                    // Clearing the flag on dismiss stops later cart emissions from reopening the
                    // dialog.
                    mCheckoutStep0Dialog.setOnDismissListener(() -> {
                        mViewModel.setAddedToCart(false);

                        return Unit.INSTANCE;
                    });
                    mCheckoutStep0Dialog.show(getSupportFragmentManager(), "CheckoutStep0Dialog");

                }
            } else {
                setupAddedToCartFragment(cart);
            }
        });
    }

    /**
     * Skips when the badge view is null. It is hidden for a null variant or a null or empty deal
     * list; otherwise it shows the deals and reports coupon copies and final deals with snackbars.
     */
    private void updateVariantDeals(Variant variant) {
        if (mVariantDeals == null) return;

        if (variant == null || variant.getVariantDeals() == null || variant.getVariantDeals().isEmpty()) {
            mVariantDeals.setVisibility(GONE);
        } else {
            mVariantDeals.setVisibility(VISIBLE);
            mVariantDeals.useMarginLeft(true);
            mVariantDeals.setDeals(variant.getVariantDeals());
            mVariantDeals.setOnCouponCodeListener(text -> makeSnack(R.string.coupon_code_copied_message));
            mVariantDeals.setOnFinalDealListener(() -> makeSnack(R.string.final_deal_message));
        }
    }

    /**
     * Builds the code and MPN lines, then the UPC when one is set. The UPC goes on its own line on
     * phones or when cashback exceeds 0.009f, and otherwise follows on the MPN line after three
     * spaces, e.g. "...MPN: M9   UPC: 012". The variant must be non-null.
     */
    private void updateVariantInfo(Variant variant) {
        if (mVariantCode == null) return;

        mVariantCode.setVisibility(VISIBLE);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.code))
                .append(variant.getCode())
                .append("\nMPN: ")
                .append(variant.getManufacturerCode());
        if (!TextUtils.isEmpty(variant.getUpc())) {
            if (isPhone() || isPhone() || variant.getCashback() != null && variant.getCashback() > 0.009f) {
                sb.append("\nUPC: ");
            } else {
                sb.append("   UPC: ");
            }
            if (!TextUtils.isEmpty(variant.getUpc())) {
                sb.append(variant.getUpc());
            }
        }
        mVariantCode.setText(sb);
    }

    /**
     * Every setup method here reads mProduct, so this runs only from the product subscription
     * after the field is set.
     */
    private void setupFragments() {
        setupVariantsFragment();
        setupSelectedVariantFragment();
        setupProductInfoFragment();

        setupGalleryFragment();
        setupBundleFragment();
        setupDescriptionFragment();

        setupReviewsFragment();
        setupQnAListFragment();
    }

    /**
     * Can run again for each product emission, which is why the horizontal list holder is emptied
     * before the lists are added again.
     */
    private void setupViews() {
        /* Wishlist visibility is not known yet, read it from the configuration */
        if (mShowWishlist == null) {
            subscribe(mConfigurationRepository.getBoolConfig("feature_wishlist"), isWishListEnabled -> {
                this.mShowWishlist = isWishListEnabled;
                mWishlistShareBtnsContainer.setVisibility(isWishListEnabled ? VISIBLE : GONE);
            });
        } else {
            mWishlistShareBtnsContainer.setVisibility(mShowWishlist ? VISIBLE : GONE);
        }

        setupHeader();
        setupFreeShippingText();
        setupMadeInUsa();

        /* Clear horizontal views */
        mHorizontalViewsHolder.removeAllViews();

        // The three horizontal lists are appended only after the request-quote flag arrives (false
        // as the default argument), in this order: related, you may also like, then recently
        // viewed.
        subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), requestQuote -> {
            setupRelatedProducts(requestQuote);
            setupYMALHorizontalView(requestQuote);
            setupRecentlyViewed(requestQuote);
            setupYMALList(requestQuote);
        });
        setupDocuments();
    }

    /**
     * Chooses the variant fragment by checking, in order: orderable, has variants, exactly one
     * variant, customizable, call-to-order, and otherwise multi-variant. An orderable product with
     * no variants keeps a visible but empty container.
     */
    private void setupVariantsFragment() {
        if (!mProduct.isOrderable()) {
            fl_product_variants.setVisibility(GONE);
            return;
        }

        fl_product_variants.setVisibility(VISIBLE);

        if (mProduct.getVariants() == null || mProduct.getVariants().isEmpty()) return;

        // Tested before customizability, so a customizable product with one variant gets this
        // fragment; its add-to-cart then reaches addToCartOrCall, which dials for customizable
        // products.
        if (mProduct.getVariantCount() == 1) {
            final ProductSingleVariantFragment fragment = (ProductSingleVariantFragment) recycleFragment("ProductSingleVariantFragment", ProductSingleVariantFragment.class, R.id.fl_product_variants);
            subscribe(fragment.onAddToCart(), addToCartOrCall);
            fragment.onPaypal(this::addToCartPaypal);

        } else if (mProduct.isCustomizable()) {
            final CustomizableProductMultipleVariantFragment fragment = (CustomizableProductMultipleVariantFragment) recycleFragment("CustomizableProductMultipleVariantFragment", CustomizableProductMultipleVariantFragment.class, R.id.fl_product_variants);
            subscribe(fragment.onStartSelectingVariant(), startVariantSelection);
        } else if (mProduct.isCallToOrder()) {
            if (mUseRequestQuote == null) {
                subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false),
                        useRequestQuote -> {
                            this.mUseRequestQuote = useRequestQuote;

                            final CustomizableProductMultipleVariantFragment fragment = (CustomizableProductMultipleVariantFragment) recycleFragment("CustomizableProductMultipleVariantFragment", CustomizableProductMultipleVariantFragment.class, R.id.fl_product_variants);
                            subscribe(fragment.onStartSelectingVariant(), startVariantSelection);
                        });
            } else {
                final CustomizableProductMultipleVariantFragment fragment = (CustomizableProductMultipleVariantFragment) recycleFragment("CustomizableProductMultipleVariantFragment", CustomizableProductMultipleVariantFragment.class, R.id.fl_product_variants);
                subscribe(fragment.onStartSelectingVariant(), startVariantSelection);
            }
        } else {
            // Only this multi-variant fragment wires selection, add-to-cart and PayPal together.
            final ProductMultipleVariantsFragment fragment = (ProductMultipleVariantsFragment) recycleFragment("ProductMultipleVariantsFragment", ProductMultipleVariantsFragment.class, R.id.fl_product_variants);
            subscribe(fragment.onStartSelectingVariant(), startVariantSelection);
            subscribe(fragment.onAddToCart(), addToCartOrCall);
            fragment.onPaypal(this::addToCartPaypal);
        }
    }

    /**
     * Adds the selected-variant fragment for orderable products but always leaves it hidden; the
     * selected-variant subscription decides when to show it.
     */
    private void setupSelectedVariantFragment() {
        if (!mProduct.isOrderable()) {
            fl_selected_variant.setVisibility(GONE);
            return;
        }

        final ProductSelectedVariantFragment fragment = (ProductSelectedVariantFragment) recycleFragment("ProductSelectedVariantFragment", ProductSelectedVariantFragment.class, R.id.fl_selected_variant);

        subscribe(fragment.onSelectNewVariant(), startVariantSelection);

        fl_selected_variant.setVisibility(GONE);
    }

    /**
     * Returns early for a null or empty cart or a missing subtotal. The fragment is built only
     * when none is attached under its tag, so the free-shipping flag is fixed when the fragment is
     * first inserted.
     */
    private void setupAddedToCartFragment(ShoppingCart cart) {
        if (cart == null || cart.isEmpty()) return;

        final OrderSummaryItem totalCost = cart.getSummary().getSubtotal();
        if (totalCost == null) return;

        // Example: a subtotal of 49.99 gives false and 50 gives true.
        final boolean isEligibleForFreeShipping = totalCost.getValue() >= FREE_SHIPPING_MIN_VALUE;
        fl_product_added_to_cart.setVisibility(VISIBLE);

        final FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag(ProductAddedToCartFragment.TAG) == null) {
            final ProductAddedToCartFragment fragment = new ProductAddedToCartFragmentBuilder(isEligibleForFreeShipping)
                    .build();

            insertFragment(R.id.fl_product_added_to_cart, fragment, ProductAddedToCartFragment.TAG);

            // Guests get the sign-in-or-guest dialog; logged-in customers leave the fragment and
            // go to checkout.
            subscribe(fragment.onCheckOutNow(), aVoid -> {
                if (!isCustomerLoggedIn()) {
                    showAddedToCartDialog();
                } else {
                    removeFragment(fragment);
                    mNavigationController.checkout(isCustomerLoggedIn());
                }
            });

            subscribe(fragment.onViewYourCart(), aVoid -> {
                removeFragment(fragment);

                mNavigationController.shoppingCart();
            });
        }

        // Requests focus for the frame through its parent, for inserted and existing fragments
        // alike.
        fl_product_added_to_cart.getParent().requestChildFocus(fl_product_added_to_cart, fl_product_added_to_cart);
    }

    /**
     * Skips when either view is null. Both views are hidden when the product has no documents, and
     * otherwise the rows are rebuilt.
     */
    private void setupDocuments() {
        if (mDocumentsTitle == null || mDocumentsListLayout == null) return;

        final boolean hasDocuments = mProduct.getDocuments() != null && !mProduct.getDocuments().isEmpty();

        mDocumentsTitle.setVisibility(hasDocuments ? VISIBLE : GONE);
        mDocumentsListLayout.setVisibility(hasDocuments ? VISIBLE : GONE);

        if (!hasDocuments) return;

        setListViewLayout();
    }

    /**
     * Builds document rows by calling the adapter's getView directly and adding each view to a
     * LinearLayout, with a new ListView only as the parent argument. Rows are never recycled, and
     * old ones are removed first so repeated calls do not duplicate them.
     */
    private void setListViewLayout() {
        if (mDocumentsListLayout == null) return;

        mDocumentsListLayout.removeAllViews();

        final DocumentsAdapter adapter = new DocumentsAdapter(this, mProduct.getDocuments(), mProductDescLinkMovementMethod);

        for (int i = 0; i < adapter.getCount(); i++) {
            final View view = adapter.getView(i, null, new ListView(ProductDetailsActivity.this));

            mDocumentsListLayout.addView(view);
        }
    }

    /**
     * Adds the list only when the shared recently-viewed list is non-empty; a tap navigates by
     * product id.
     */
    private void setupRecentlyViewed(boolean isRequestQuote) {
        if (!RecentlyViewedProductsAdapter.getList().isEmpty()) {

            final HorizontalRecyclerViewWithTitle listView = new HorizontalRecyclerViewWithTitle(this);
            listView.addItemDecoration(FrameItemDecorator.defaultInstance(this));
            listView.setViewAllVisibility(false, 0, null);
            updateListsPadding(listView);

            RecentlyViewedProductsAdapter adapter = new RecentlyViewedProductsAdapter(this, mProductsController, isRequestQuote);
            adapter.setOnItemClicked(product -> {
                analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Recently viewed");
                mNavigationController.productDetails(product.getProductId());
            });

            listView.setAdapter(getString(R.string.products_viewed), adapter);

            mHorizontalViewsHolder.addView(listView);
        }
    }

    /**
     * Added even when the product has no related products; a tap navigates by product id.
     */
    private void setupRelatedProducts(boolean isRequestQuote) {
        final HorizontalRecyclerViewWithTitle listView = new HorizontalRecyclerViewWithTitle(this);
        listView.addItemDecoration(FrameItemDecorator.defaultInstance(this));
        listView.setViewAllVisibility(false, 0, null);
        updateListsPadding(listView);

        final HomeProductsAdapter adapter = new HomeProductsAdapter(this, mProduct.getRelatedProducts(), mPicturesManager, isRequestQuote);
        adapter.onItemSelected().subscribe(product -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Related");
            mNavigationController.productDetails(product.getId());
        });

        listView.setAdapter(getString(R.string.related_products), adapter);
        mHorizontalViewsHolder.addView(listView);
    }

    /**
     * The vertical list; when the views are null it returns before touching visibility. The item
     * decoration is added only if none exists, so repeated setupViews runs do not stack spacing.
     */
    private void setupYMALList(boolean isRequestQuote) {
        final List<ProductInfo> ymal = mProduct.getYMALList();

        final boolean shouldShowYmal = ymal != null && !ymal.isEmpty();

        if (mYmal == null || mYmalTitle == null) return;

        mYmalTitle.setVisibility(shouldShowYmal ? VISIBLE : GONE);
        mYmal.setVisibility(shouldShowYmal ? VISIBLE : GONE);

        if (!shouldShowYmal) return;

        // Pass data to adapter
        final YouMayAlsoLikeAdapter adapter = new YouMayAlsoLikeAdapter(this, ymal, mProductsController, isRequestQuote);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mYmal.setLayoutManager(layoutManager);
        mYmal.setAdapter(adapter);

        if (mYmal.getItemDecorationCount() == 0)
            mYmal.addItemDecoration(OpGridItemDecoration.defaultInstance(this));
    }

    /**
     * Skipped for a null or empty list. Unlike the related list, a tap navigates by product URL.
     */
    private void setupYMALHorizontalView(boolean isRequestQuote) {
        if (mProduct.getYMALList() == null || mProduct.getYMALList().isEmpty())
            return;

        final HorizontalRecyclerViewWithTitle listView = new HorizontalRecyclerViewWithTitle(this);
        listView.addItemDecoration(FrameItemDecorator.defaultInstance(this));
        listView.setViewAllVisibility(false, 0, null);
        updateListsPadding(listView);

        final HomeProductsAdapter adapter = new HomeProductsAdapter(this, mProduct.getYMALList(), mPicturesManager, isRequestQuote);
        adapter.onItemSelected().subscribe(product -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "You May Also Like");
            mNavigationController.productDetails(product.getUrl(), null, true);
        });

        listView.setAdapter(getString(R.string.ymal), adapter);

        mHorizontalViewsHolder.addView(listView);
    }

    /**
     * Phones and any landscape screen use default_margin, while non-phone portrait uses
     * default_margin_double. Landscape sets 0 as the start margin and the padding as the end
     * margin; portrait passes the one value to the single-argument setMarginStartEnd.
     */
    private void updateListsPadding(HorizontalRecyclerViewWithTitle listView) {
        final int orientation = getResources().getConfiguration().orientation;
        final boolean isLandscape = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        final int padding = isPhone() || isLandscape ? R.dimen.default_margin : R.dimen.default_margin_double;
        final int scaledPadding = getResources().getDimensionPixelSize(padding);

        listView.removeRecyclerViewPadding();

        if (isLandscape) {
            listView.setMarginStartEnd(0, scaledPadding);
        } else {
            listView.setMarginStartEnd(scaledPadding);
        }
    }

    private void setupReviewsFragment() {
        recycleFragment("ProductReviewFragment", ProductReviewFragment.class, R.id.fl_product_review);
    }

    /**
     * Shown when the feature_q_a flag is on or Build.MANUFACTURER contains the checked text.
     * Otherwise the header's questions link and divider are hidden.
     */
    private void setupQnAListFragment() {
        execute(mConfigurationRepository.getBoolConfig("feature_q_a"),
                feature_q_a -> {
                    if (feature_q_a || Build.MANUFACTURER.toLowerCase().contains("amazon")) {
                        // Empty only when the loaded question list is empty and the total count is
                        // 0; a count above 0 with no loaded questions still uses the list
                        // fragment.
                        final boolean isEmptyList = mProduct.getQuestions().isEmpty() && mProduct.getQuestionsCount() == 0;
                        if (!isEmptyList) {
                            final FragmentManager fm = getSupportFragmentManager();
                            ProductQnAListFragment qnaFragment = (ProductQnAListFragment) fm.findFragmentByTag(ProductQnAListFragment.TAG);
                            // Reuses a fragment attached under the same tag and builds one only
                            // when none exists; either way its events are subscribed and it is
                            // inserted.
                            if (qnaFragment == null) {
                                qnaFragment = new ProductQnAListFragmentBuilder(mProduct.getQuestions(), mProduct.getQuestionsCount()).build();
                            }

                            subscribe(qnaFragment.onViewAllQuestions(), showMoreAnswers -> mNavigationController.questions(mProduct, showMoreAnswers));

                            final ProductPresentation presentation = new ProductPresentation().setProductInfo(mProduct, this);

                            subscribe(qnaFragment.onViewAnswers(), question -> getNavigationController().answers(question.getUuid(), false, presentation));

                            subscribe(qnaFragment.onWriteAnswer(), question -> getNavigationController().answers(question.getUuid(), true, presentation));

                            subscribe(qnaFragment.onVoteAnswer(), voteAnswer -> mViewModel.voteAnswer(voteAnswer.first, voteAnswer.second));

                            subscribe(qnaFragment.onShareQuestion(), question -> {
                                final String siteRoot = mAuthorizationManager.getSession().getBaseApiUrl();
                                final String productUrl = mProduct.getUrl();

                                final String shareUrl = getString(R.string.question_share_url, siteRoot, productUrl, question.getUuid());

                                ShareCompat.IntentBuilder.from(this)
                                        .setType("text/plain")
                                        .setChooserTitle(R.string.share_question)
                                        .setText(shareUrl)
                                        .startChooser();
                            });

                            // qnaFragment is reassigned above, so it is not effectively final;
                            // lambdas can only capture this final copy.
                            final ProductQnAListFragment reportableFragment = qnaFragment;
                            subscribe(qnaFragment.onReportQuestion(), question -> {
                                final QnAReportDialog dialog = new QnAReportDialogBuilder(R.string.question_lower_case, R.string.report_question).build();
                                dialog.onSubmit().subscribe(reason ->
                                        mViewModel.reportQuestion(question.getUuid(), reason, () -> {
                                            dialog.dismiss();
                                            Toast.makeText(ProductDetailsActivity.this, R.string.report_submitted, Toast.LENGTH_LONG).show();
                                            reportableFragment.addReportedQuestionToList(question);
                                        })
                                );
                                dialog.show(getSupportFragmentManager(), QnAReportDialog.TAG);
                                // Mirrors the view model's loading stream into the report dialog.
                                subscribe(mViewModel.loading(), dialog.setLoadingVisible);
                            });

                            insertFragment(R.id.fl_product_q_n_a, qnaFragment, ProductQnAListFragment.TAG);
                        } else {
                            final FragmentManager fm = getSupportFragmentManager();
                            ProductQnAEmptyListFragment emptyQnAFragment = (ProductQnAEmptyListFragment) fm.findFragmentByTag(ProductQnAEmptyListFragment.TAG);
                            if (emptyQnAFragment == null) {
                                emptyQnAFragment = new ProductQnAEmptyListFragment();
                            }

                            subscribe(emptyQnAFragment.onAskQuestion(), aVoid -> mNavigationController.questions(mProduct, true));

                            insertFragment(R.id.fl_product_q_n_a, emptyQnAFragment, ProductQnAEmptyListFragment.TAG);
                        }
                    } else {
                        mRatingQuestionsDivider.setVisibility(View.GONE);
                        mQuestions.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * The description is set only when non-null, so a null value keeps any earlier text. The
     * initial expand state is applied without animation, and later toggles animate.
     */
    private void setupMadeInUsa() {
        if (mProduct.getMadeInUSADescription() != null) {
            tv_made_in_usa_description.setText(mProduct.getMadeInUSADescription());
        }

        ll_made_in_usa_container.setVisibility(mProduct.isMadeInUSA() ? VISIBLE : GONE);

        setMadeInUSAExpandState(mViewModel.isMadeInUsaExpanded(), false);

        subscribe(mViewModel.onMadeInUsa(), expanded -> setMadeInUSAExpandState(expanded, true));
    }

    /**
     * The expanded state sets the visibility of rl_made_in_usa_expand and rotates the indicator,
     * with 0.4f passed to rotationAnimation twice.
     */
    private void setMadeInUSAExpandState(boolean expanded, boolean animate) {
        rl_made_in_usa_expand.setVisibility(expanded ? View.VISIBLE : View.GONE);

        final Animation animation = AnimUtils.rotationAnimation(
                this,
                expanded,
                0.4f, 0.4f, animate);

        iv_made_in_usa_expand_state.startAnimation(animation);
    }

    /**
     * Transitions are enabled on the description container so its size changes animate.
     */
    private void setupDescriptionFragment() {
        recycleFragment("ProductDescriptionFragment", ProductDescriptionFragment.class, R.id.fl_product_description);

        AnimUtils.enableLayoutTransitions(findViewById(R.id.fl_product_description));
    }

    /**
     * Non-orderable products hide the frame. When the inline variant list is shown the frame is
     * hidden and no fragment is added; otherwise the fragment's availability request loads
     * availability and passes the result back to it.
     */
    private void setupProductInfoFragment() {
        if (!mProduct.isOrderable()) {
            fl_product_info.setVisibility(GONE);
            return;
        }

        fl_product_info.setVisibility(shouldShowVariantList() ? GONE : VISIBLE);
        if (!shouldShowVariantList()) {
            final ProductInfoFragment fragment = (ProductInfoFragment) recycleFragment("ProductInfoFragment", ProductInfoFragment.class, R.id.fl_product_info);

            subscribe(fragment.onCheckAvailability(), requestAvailability ->
                    execute(mViewModel.loadAvailability(), fragment::updateAvailability));
        }
    }

    /**
     * True only on non-phones with 2 to VARIANTS_THRESHOLD variants: 1 variant gives false, and
     * threshold plus one gives false.
     */
    private boolean shouldShowVariantList() {
        return !isPhone() && mProduct.getVariantCount() > 1 && mProduct.getVariantCount() <= ProductMultipleVariantsFragment.VARIANTS_THRESHOLD;
    }

    /**
     * Phones get the compact gallery and other screens the detailed one. Both report a tapped
     * index that opens the deep gallery at that image, together with the product's videos and
     * YouTube entries.
     */
    private void setupGalleryFragment() {
        final ProductGalleryFragment productGalleryFragment;

        Action1<Integer> chosenImageIndex = index -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Gallery");
            addFragment("DeepGallery", new DeepGalleryFragmentBuilder(mProduct.getImages(), index, mProduct.getVideos(), mProduct.getYoutubes()).build());
        };

        if (isPhone()) {
            productGalleryFragment = (ProductGalleryFragment) recycleFragment("ProductGalleryFragment", ProductGalleryFragment.class, R.id.fl_product_gallery);
            subscribe(productGalleryFragment.onGalleryOpen(), chosenImageIndex);
        } else {
            ProductDetailedGalleryFragment tabletGalleryFragment = (ProductDetailedGalleryFragment) recycleFragment("ProductDetailedGalleryFragment", ProductDetailedGalleryFragment.class, R.id.fl_product_gallery);
            subscribe(tabletGalleryFragment.onGalleryOpen(), chosenImageIndex);
        }

    }

    /**
     * Bundles show only for products that have some and are not call-to-order.
     */
    private void setupBundleFragment() {
        final boolean hasBundles = !mProduct.getProductBundle().isEmpty() && !mProduct.isCallToOrder();
        fl_product_bundle.setVisibility(hasBundles ? VISIBLE : GONE);
        if (!hasBundles) return;

        recycleFragment("ProductBundleFragment", ProductBundleFragment.class, R.id.fl_product_bundle);
    }

    /**
     * Hides the content until the product stream shows it again, then loads by the intent URL. The
     * special-offer banner listener is installed only for eligible products, when its flag is on
     * and the working-hours check passes, after the product's delay.
     */
    private void loadData() {
        String productUrl = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

        ll_activity_product_details.setVisibility(GONE);
        execute(mViewModel.loadProduct(productUrl, true, true), product -> {
            scrollView.setFillViewport(true);

            if (product != null && product.isRadEligible()) {
                subscribe(mConfigurationRepository.getBoolConfig("rad_banners_enabled"), bool -> {
                    if (bool) {
                        subscribe(mConfigurationRepository.workingHours(), workingHours -> {
                            if (utilityRepository.isNowInChicagoWorkTime(workingHours)) {
                                // The timer emits once after getRadDelay seconds; only then is the
                                // scroll listener set, so the banner cannot appear earlier.
                                subscribe(Observable.timer(product.getRadDelay(), TimeUnit.SECONDS)
                                        .onBackpressureLatest(), delay -> scrollView.setOnScrollChangeListener(new ScrollChangeListener()));
                            }
                        });
                    }
                });

            }
            if (isLoadingVisible()) setLoadingVisible(false);
        });
    }

    /**
     * Uses the loaded product URL when there is one, and otherwise the intent extra, as happens in
     * onCreate.
     */
    private void setupCrashlyticsProperties() {
        final String productUrl = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

        final String crashProductUrl;
        if (mProduct != null && mProduct.getUrl() != null) {
            crashProductUrl = mProduct.getUrl();
        } else {
            crashProductUrl = productUrl;
        }
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_TAG, "Product URL: " + crashProductUrl);
        FirebaseCrashlytics.getInstance().setCustomKey("Referral URL", getReferralUrl());
    }

    private void clearCrashlyticsProperties() {
        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_TAG, null);
    }

    /**
     * Logs an add_to_cart event. The variant is the only one for single-variant products and
     * otherwise the selected one; with none it logs an empty SKU and price 0.0.
     */
    private void logFirebaseAddToCart(ShoppingCart cart) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, mProduct.getId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mProduct.getFullName());

        Variant variant;
        if (mProduct.getVariants().size() == 1) {
            variant = mProduct.getVariants().get(0);
        } else {
            variant = mViewModel.getSelectedVariant();
        }

        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variant != null ? variant.getSku() : "");
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, variant != null ? variant.getPrice() : 0.0d);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        // VALUE is stored as the string form of the grand total, not as a number.
        bundle.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(cart.getSummary().getGrandTotal()));
        // Quantity covers the whole cart, not just the added item: items with quantities 2 and 3
        // log 5.
        long quantity = 0;
        for (Variant v : cart.getItems()) {
            quantity += v.getQuantity();
        }
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    /**
     * Rating taps open reviews with prices formatted from the product, question taps open the
     * questions screen, and logo taps open the brand's product list.
     */
    private void setListeners() {
        cv_star_rating.setOnClickListener(v -> {
            final String oldPrice = PriceFormattersKt.getOldPrice(mProduct, this);
            final String currentPrice = PriceFormattersKt.getCurrentPrice(mProduct, this, true);
            final String savings = PriceFormattersKt.getSavings(mProduct, this);
            mNavigationController.reviews(mProduct.getFullName(), mProduct.getId(), mProduct.getPrimaryImage(), oldPrice, currentPrice, savings, mProduct.getReviewsStatistics());
        });

        mQuestions.setOnClickListener(v -> mNavigationController.questions(mProduct, false));
        iv_logo.setOnClickListener(v -> mNavigationController.productList(mProduct.getBrand()));
    }

    private void setupHeader() {
        setupTitle();
        setRating(mProduct.getReviewRating(), mProduct.getReviewCount());
        setQuestionsCount();
        setBrandImage(mProduct.getBrand());
    }

    /**
     * Sets the product's title: the long title when the configuration asks for it,
     * otherwise the full name, together with the variant count when the product
     * has more than one variant.
     */
    private void setupTitle() {
        final String textToPut;

        // When the long title is used, <em> tags become grey font tags before HTML parsing, so
        // "Widget <em>Blue</em>" shows "Blue" in grey.
        if (mConfigurationRepositoryKt.config().getUseLongProductPageTitle()) {
            textToPut = mProduct.getFullNameLong()
                    .replace("<em>", "<font color=\"#bbbbbb\">")
                    .replace("</em>", "</font>");
        } else if (mProduct.getVariantCount() > 1) {
            // The plural form is chosen by the variant count, which is also passed as a format
            // argument after the full name.
            textToPut = getResources().getQuantityString(
                    R.plurals.product_title,
                    mProduct.getVariantCount(),
                    mProduct.getFullName(),
                    mProduct.getVariantCount());
        } else {
            textToPut = mProduct.getFullName();
        }

        mActivityTitle.setText(DeprecationManager.fromHtml(textToPut));
    }

    /**
     * Shows the product's rating with full text in the cv_star_rating view.
     *
     * @param rating value of a rating a cv_star_rating view should show.
     * @param count  quantity of reviews on current product.
     */
    private void setRating(double rating, int count) {
         cv_star_rating.setShowFullText(true);
         cv_star_rating.setRating(rating);
         cv_star_rating.setCount(count);
    }

    /**
     * Hidden only when the count is 0 and no questions are loaded; a count of 0 with loaded
     * questions still shows "0 ...".
     */
    private void setQuestionsCount() {
        final int cnt = mProduct.getQuestionsCount();

        if (cnt == 0 && mProduct.getQuestions().isEmpty()) {
            mRatingQuestionsDivider.setVisibility(View.GONE);
            mQuestions.setVisibility(View.GONE);
        } else {
            // Example: 3 questions and 5 answers give "3 " plus the questions plural, then " / 5 "
            // plus the answers plural; the answers part is left out when there are 0 answers.
            String textValue = cnt + " " + getResources().getQuantityString(R.plurals.questions, cnt);

            if (mProduct.getAnswerCount() > 0) {
                textValue += " / " + mProduct.getAnswerCount() + " "
                        + getResources().getQuantityString(R.plurals.answers, mProduct.getAnswerCount());
            }

            mQuestions.setText(textValue);
            mRatingQuestionsDivider.setVisibility(View.VISIBLE);
            mQuestions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first brand image is loaded; a missing brand or an empty image list hides the logo.
     */
    private void setBrandImage(Brand brand) {
        if (brand != null && brand.getImages() != null && !brand.getImages().isEmpty()) {
            final List<Image> images = brand.getImages();
            iv_logo.setVisibility(VISIBLE);
            mPicturesManager.loadBannerImage(iv_logo, images.get(0).getUrl());
        } else {
            iv_logo.setVisibility(GONE);
        }
    }

    private void setBreadCrumbs() {
        List breadcrumbs = mProduct.getBreadcrumbs();
        // An absent view or empty breadcrumbs leaves visibility unchanged, so the view is never
        // hidden here.
        if (cv_breadcrumb == null || (breadcrumbs == null || breadcrumbs.isEmpty())) return;

        cv_breadcrumb.initializeBreadCrumbsView(breadcrumbs, this::openCorrectPageFromBreadCrumb);
        cv_breadcrumb.setVisibility(View.VISIBLE);
    }

    private void openCorrectPageFromBreadCrumb(String url) {
        mNavigationController.productList(url);
    }


    /**
     * Non-orderable products hide the text. Otherwise the text is the free_shipping_on_most string
     * with part of it coloured red.
     */
    private void setupFreeShippingText() {
        if (!mProduct.isOrderable()) {
            mFreeShipping.setVisibility(GONE);
            return;
        }

        final SpannableString ss = new SpannableString(getString(R.string.free_shipping_on_most));
        // The red span covers as many leading characters as free_shipping_caps has, so
        // free_shipping_on_most must start with that text for the span to line up.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)),
                0, getString(R.string.free_shipping_caps).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mFreeShipping.setText(ss);
    }

    /**
     * Inflates the sign-in-or-guest layout into a cancelable dialog; each button dismisses it
     * after starting its action.
     */
    private void showAddedToCartDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_or_guest_continue, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(true);

        // Stored in the field because the button listeners dismiss it through that field.
        mAddedToCartDialog = builder.show();

        final View signIn = view.findViewById(R.id.sign_in);
        final View guest = view.findViewById(R.id.continue_as_guest);
        final View close = view.findViewById(R.id.close_cross);

        // Checkout starts only through the login callback, once sign-in completes.
        signIn.setOnClickListener(v -> {
            mAuthorizationManager.login(this, mNavigationController::checkout);
            mAddedToCartDialog.dismiss();
        });

        guest.setOnClickListener(v -> {
            mNavigationController.checkout();
            mAddedToCartDialog.dismiss();
        });

        close.setOnClickListener(v -> mAddedToCartDialog.dismiss());
    }

    /**
     * Variant selection entry point shared by several fragments. The emitted product is ignored,
     * and mProduct supplies the specifications.
     */
    private final Action1<ProductInfo> startVariantSelection = product -> {
        // A filter is created lazily from whatever filter extras exist (possibly null) so the
        // selection screen always has one; an existing filter is kept.
        if (mViewModel.getVariantFilter() == null) {
            final VariantFilter filter = new VariantFilter(mFacetContainer, mFilterData, mProduct.getSpecifications());
            mViewModel.setVariantFilter(filter);
        }

        // Phones get a full fragment and other screens a dialog fragment shown without a tag.
        if (isPhone()) {
            addFragment("VariantFragment", new VariantFragment());
        } else {
            new VariantTabletFragment().show(getSupportFragmentManager(), null);
        }
    };

    /**
     * Add-to-cart handler whose checks run in order: customizable, call-to-order product or
     * variant, free gifts, gift certificate, then a plain add. Only the plain add sets the
     * added-to-cart flag itself.
     */
    private final Action1<Variant> addToCartOrCall = variant -> {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        if (mProduct.isCustomizable()) {
            final String phoneNumber = getString(R.string.op_planet_phone_number);

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));

            startActivity(intent);
        } else if (mProduct.isCallToOrder() || (variant != null && variant.isCallToOrder())) {

            // With request-quote on, an email is started whose subject text is the variant as
            // "name (sku)", e.g. "Blue Widget (BW-1)", or the product name without a variant;
            // otherwise the dialer opens.
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false),
                    isEnabled -> {
                        if (isEnabled) {
                            final String productFullName = mProduct.getFullName();
                            final String emailTo = getString(R.string.request_quote_email);
                            final String productName = variant != null
                                    ? String.format("%s (%s)", variant.getName(), variant.getSku())
                                    : productFullName;

                            IntentsKt.startEmailActivity(this, emailTo, productName);
                        } else {
                            final String phoneNumber = getString(R.string.op_planet_phone_number);

                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));

                            startActivity(intent);
                        }
                    });

        } else if (mProduct.isHasFreeGifts()) {
            addToCartWithFreeGift(false);
        } else if (mProduct.isGiftCertificate()) {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart");

            new GiftCertificateDetailsDialog().show(getSupportFragmentManager(), "GiftCertificateDetailsDialog");
        } else {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart");

            // The flag must be set before the add so the cart subscription reacts to the resulting
            // cart.
            mViewModel.setAddedToCart(true);

            mViewModel.addToCart(mProduct, variant);
        }
    };

    /**
     * Adds the selected variant together with the first free bundle as a linked pair. Without a
     * free bundle or a selected variant nothing is added and no flag is set, though the analytics
     * event is still sent.
     */
    private void addToCartWithFreeGift(boolean isPaypal) {
        analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart w/ Free Gift");
        List<AddToCartObject> cartObjectList = new ArrayList<>();

        ProductBundle freeProductBundle = null;
        for (ProductBundle productBundle : mProduct.getProductBundle()) {
            if (productBundle.isFree()) {
                freeProductBundle = productBundle;
                break;
            }
        }
        Variant mainVariant = mViewModel.getSelectedVariant();
        if (freeProductBundle != null && mainVariant != null) {
            mViewModel.setAddedToCart(true);
            // Shared hash linking the pair, e.g. variant ids 101 and 202 give "101-202". The main
            // item carries it as OPBP and the free item as OPBC.
            String OPBCHash = mainVariant.getVariantId() + "-" + freeProductBundle.getVariantId();

            cartObjectList.add(new AddToCartObject(mainVariant.getSku(),
                    mainVariant.getVariantId(), mProduct.getUrl(), mProduct.getUrl()) {{
                setHasBundle(true);
                setOPBP(OPBCHash);
            }});
            cartObjectList.add(new AddToCartObject(freeProductBundle.getVariantId(),
                    mProduct.getUrl(), freeProductBundle.getBundleId()) {{
                setOPBC(OPBCHash);
            }});

            // After the add, PayPal requests continue to the cart's PayPal flow; regular adds stop
            // here.
            mViewModel.addToCart(cartObjectList, () -> {
                if (isPaypal) {
                    mNavigationController.shoppingCartWithPaypal();
                }
            });
        }
    }

    /**
     * PayPal add: products with free gifts go through the bundle path, and others are added with
     * the PayPal cart opened on completion.
     */
    private void addToCartPaypal(Variant variant) {
        if (mProduct.isHasFreeGifts()) {
            addToCartWithFreeGift(true);
        } else {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart");
            mViewModel.setAddedToCart(true);

            mViewModel.addToCart(mProduct, variant, () -> mNavigationController.shoppingCartWithPaypal());
        }
    }

    /**
     * Selects the first variant matching the intent identifier, either by code or SKU, or by
     * numeric variant id. An empty or missing identifier selects nothing.
     */
    private void setupDeepLinkSelectedVariant() {
        String selectedIV = getIntent().getStringExtra(EXTRA_VARIANT_IDENTIFIER);

        if (!TextUtils.isEmpty(selectedIV)) {
            for (Variant variant : mProduct.getVariants()) {
                // Each variant is tested by code or SKU first and then by numeric id. The first
                // variant matching either way wins, and the loop stops.
                if (variant.getCode().equals(selectedIV) || variant.getSku().equals(selectedIV)) {
                    mViewModel.setSelectedVariant(variant);

                    // Removing the extra stops later product emissions from reselecting this
                    // variant over the user's choice.
                    getIntent().removeExtra(EXTRA_VARIANT_IDENTIFIER);
                    break;
                } else if (TextUtils.isDigitsOnly(selectedIV) && selectedIV.length() <= 18 && variant.getVariantId() == Long.parseLong(selectedIV)) {
                    // The numeric test runs only for all-digit strings of at most 18 characters;
                    // such values are below Long.MAX_VALUE, so parseLong cannot overflow.
                    mViewModel.setSelectedVariant(variant);

                    getIntent().removeExtra(EXTRA_VARIANT_IDENTIFIER);
                    break;
                }
            }
        }
    }

    /**
     * Fades the sticky banner in when scrolling down past one screen height and out when scrolling
     * back up to it, ignoring scroll events while a fade is running.
     */
    class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * Display height in pixels, read once when the listener is created.
         */
        int mMaxY;
        boolean mAnimationIsRunning;

        {
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            mMaxY = point.y;
            mAnimationIsRunning = false;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Events during a fade are dropped rather than queued, so the two fades never overlap.
            if (mAnimationIsRunning) return;

            if (scrollY > oldScrollY) {//down
                // Example: with a height of 1920 the banner appears past 1940 and hides at 1920 or
                // less; the 20-pixel gap stops it flickering at the boundary.
                if (scrollY > mMaxY + 20) {
                    if (radStickyBanner.getVisibility() != View.VISIBLE) {
                        // Alpha is set to zero before making the view visible so it fades in
                        // instead of popping up.
                        mAnimationIsRunning = true;
                        radStickyBanner.setAlpha(0.0f);
                        radStickyBanner.setVisibility(View.VISIBLE);
                        radStickyBanner.animate().alpha(1.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mAnimationIsRunning = false;
                            }
                        });
                    }
                }
            }

            if (scrollY < oldScrollY) {//up
                if (scrollY <= mMaxY) {
                    if (radStickyBanner.getVisibility() != View.GONE) {
                        mAnimationIsRunning = true;
                        // Visibility becomes GONE only when the fade-out ends, which keeps the
                        // visibility checks consistent with what is shown.
                        radStickyBanner.animate().alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                radStickyBanner.setVisibility(View.GONE);
                                mAnimationIsRunning = false;
                            }
                        });
                    }
                }
            }
        }
    }
}
