/*
 * Shows one product's detail page inside a host activity and rebuilds it whenever a new product id
 * is set. setProductId starts the load, either through loadData or by asking the view model again.
 * ProductDetailViewModel is taken from the activity scope, and its product stream drives
 * setupViewModel's handler, which fills the header, child fragments, related rows and documents.
 * Variant selection, add-to-cart, wishlist and Q&A events flow back through the view model's
 * streams and the child fragments' click streams. The Subscription fields hold handles that are
 * dropped before being replaced, so a reload does not stack duplicate handlers. setupViewModel
 * (run from onStart) must run before setProductId, because both loading paths use mViewModel.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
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
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAEmptyListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.detail.fragment.review.ProductReviewFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantTabletFragment;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.home.adapter.HomeProductsAdapter;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;
import com.telvovel.mobileapp.internal.view.decoration.FrameItemDecorator;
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
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.Product;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.IntentsKt;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Fragment for the product detail screen, built on OpProgressFragment, whose subscribe, execute,
 * recycleFragment and getProgressActivity helpers it uses throughout.
 */
public class ProductsListDetailsFragment extends OpProgressFragment {
    private static final String CRASHLYTICS_TAG = ProductsListDetailsFragment.class.getSimpleName();
    public static final String TAG = "ProductsListDetailsFragment";

    @BindView(R.id.ll_activity_product_details)
    ViewGroup ll_activity_product_details;

    @BindView(R.id.ll_wishlist_share_btns)
    View mWishlistShareBtnsContainer;

    @BindView(R.id.tv_activity_title)
    TextView mActivityTitle;

    @BindView(R.id.cv_breadcrumb)
    BreadCrumbsView cv_breadcrumb;

    @BindView(R.id.cv_star_rating)
    StarRating cv_star_rating;

    @BindView(R.id.tv_questions)
    TextView mQuestions;

    @BindView(R.id.iv_logo)
    LoadingImageView iv_logo;

    @BindView(R.id.fl_selected_variant)
    View fl_selected_variant;

    @BindView(R.id.fl_product_info)
    View fl_product_info;

    @BindView(R.id.fl_product_bundle)
    FrameLayout fl_product_bundle;

    @BindView(R.id.fl_product_added_to_cart)
    View fl_product_added_to_cart;

    @Inject
    NavigationController navigationController;

    @BindView(R.id.rl_made_in_usa_expand)
    View rl_made_in_usa_expand;

    @BindView(R.id.tv_made_in_usa_description)
    TextView tv_made_in_usa_description;

    @BindView(R.id.iv_made_in_usa_expand_state)
    View iv_made_in_usa_expand_state;

    @BindView(R.id.ll_made_in_usa_container)
    View ll_made_in_usa_container;

    @BindView(R.id.v_rating_questions_divider)
    View mRatingQuestionsDivider;

    @BindView(R.id.product_details_scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.progress_bar_overlay)
    View progressBarOverlay;

    @BindView(R.id.rad_sticky_banner)
    View radStickyBanner;

    @Inject
    ProductDetailViewModelFactory viewModelFactory;

    @BindView(R.id.ll_horizontal_views_holder)
    LinearLayout mHorizontalViewsHolder;

    @BindView(R.id.free_shipping)
    TextView mFreeShipping;

    @BindView(R.id.free_shipping_container)
    View mFreeShippingContainer;

    @BindView(R.id.documents_title)
    TextView mDocumentsTitle;

    @BindView(R.id.documents_list_layout)
    LinearLayout mDocumentsListLayout;

    @Inject
    OpAccountRepository accountRepository;

    @Inject
    OpAnalyticsRepository analyticsRepository;

    @Inject
    OpCustomerRepository mCustomerRepository;

    /**
     * Kept so the dialog's own buttons can dismiss it after it has been shown.
     */
    private AlertDialog mAddedToCartDialog;

    @Inject
    PicturesManager mPicturesManager;

    @Inject
    ProductDescLinkMovementMethod mProductDescLinkMovementMethod;

    @Inject
    AuthorizationManager mAuthorizationManager;

    @Inject
    ProductsController mProductsController;

    @Inject
    OpCommunicationRepository mCommunicationRepository;

    @Inject
    OpUtilityRepository utilityRepository;

    @Inject
    OpWishlistRepository mWishlistRepository;

    @Inject
    UrlUtils mUrlUtils;

    @BindView(R.id.rv_product_ymal)
    RecyclerView mYmal;

    @BindView(R.id.tv_ymal_title)
    View mYmalTitle;

    @Inject
    OpConfigurationRepository mConfigurationRepository;

    /**
     * Taken from the activity scope in setupViewModel, so its state, such as the selected variant,
     * the variant filter and the wishlist flag, is shared with other fragments of the same
     * activity.
     */
    private ProductDetailViewModel mViewModel;
    /**
     * Null until the first matching product arrives. The product handler uses that null to choose
     * between building every child fragment and only updating them.
     */
    private ProductInfo mProduct;

    /**
     * Set by setProductId and compared case-insensitively with each incoming product's id, so it
     * must be set before the view model emits a product.
     */
    private String mProductId;

    /**
     * Null means the "feature_request_quote" flag has not been fetched yet. After the first fetch
     * the stored value is reused, so the configuration is not queried again.
     */
    private Boolean mUseRequestQuote;
    /**
     * Null until the "feature_wishlist" flag is first fetched. Later calls to setupViews reuse the
     * stored value instead of subscribing again.
     */
    private Boolean mShowWishlist;

    /**
     * These handles let each setup method unsubscribe its earlier handler before subscribing to a
     * fresh fragment stream, so one click triggers one action after repeated reloads.
     */
    private Subscription mSingleVariantAddToCartSub;
    private Subscription mAddToCartResultSub;
    private Subscription mCheckOutNowSub;
    private Subscription mViewYourCartSub;
    private Subscription mMultiVariantSelectSub;
    private Subscription mMultiVariantAddToCartSub;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set here, after super.onViewCreated, and the overlay's progress bar is
        // then looked up inside it.
        setContentView(R.layout.catalog_products_list_product_details_activity);
        ProgressBar pbar = progressBarOverlay.findViewById(com.app.telvovel.R.id.progress_bar);
        // Tints the overlay spinner's indeterminate drawable in place with a MULTIPLY colour
        // filter.
        pbar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, android.graphics.PorterDuff.Mode.MULTIPLY);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model and all its stream subscriptions are set up on every start, before any
        // product can be loaded through setProductId.
        setupViewModel();
    }

    /**
     * Guests are sent to login first, and this method is passed back as the callback so the
     * request is retried after signing in. Without a selected variant, a dialog asks for one.
     * Otherwise the SKU is added and both results are combined.
     */
    @OnClick(R.id.btn_add_to_wishlist)
    void onAddToWishListClicked() {

        OpProgressActivity activity = getProgressActivity();

        if (mAuthorizationManager.isCustomer()) {

            if (mViewModel.getSelectedVariant() == null) {
                // The tag lookup stops a second dialog from stacking when the button is tapped
                // again while one is already showing.
                if (activity.getSupportFragmentManager().findFragmentByTag(VariantNotSelectedDialog.TAG) == null) {
                    boolean isPhone = activity.isPhone();
                    // Only tablets with three or fewer variants get the inline variant list in the
                    // dialog. For example, a tablet product with 5 variants gets the plain dialog
                    // and then the variant picker.
                    boolean showVariantList = !isPhone && mProduct.getVariantCount() <= 3;

                    VariantNotSelectedDialog dialog = new VariantNotSelectedDialogBuilder(showVariantList).build();
                    dialog.setOnSelect(() -> {
                        // Setting this flag makes the selectedVariant handler call this method
                        // again once a variant is chosen, which completes the wishlist add.
                        mViewModel.setAddToWishlist(true);
                        if (mProduct.getVariantCount() > 3 || isPhone) {
                            startVariantSelection.call(mProduct);
                        }
                    });

                    dialog.show(activity.getSupportFragmentManager(), VariantNotSelectedDialog.TAG);
                }
            } else {
                // execute waits for both the wishlist add and the subscription status. The status
                // pair's first and second values configure the confirmation dialog.
                execute(
                        mWishlistRepository.addToWishlist(mViewModel.getSelectedVariant().getSku()),
                        mCommunicationRepository.getSubscriptionStatus(),
                        (isAdded, status) -> {
                            // The dialog and the analytics event only follow a successful add. A
                            // false result is ignored silently.
                            if (isAdded) {
                                WishlistConfirmationDialogBuilder builder = new WishlistConfirmationDialogBuilder().status(status.first).isVerified(status.second);

                                WishlistConfirmationDialog alertDialog = builder.build();
                                alertDialog.show(activity.getSupportFragmentManager(), WishlistConfirmationDialog.TAG);

                                Bundle params = new Bundle();
                                Variant variant = ProductsListDetailsFragment.this.mViewModel.getSelectedVariant();
                                String variantTitle = variant.getSku();
                                params.putString("Product", variantTitle);
                                params.putString("Page", "Product List Details");
                                FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("add_to_wishlist", params);
                            }
                        }
                );
            }
        } else {
            mAuthorizationManager.login(activity, this::onAddToWishListClicked);
        }
    }

    @OnClick(R.id.iv_share_product)
    void shareProduct() {
        // Works only once a session is available, because the share URL is built from the
        // session's base API URL plus the product URL. An empty result aborts without sharing.
        execute(mAuthorizationManager.session(), session -> {
            if (session != null) {
                String url = mUrlUtils.fullUrl(session.getBaseApiUrl(), mProduct.getUrl());
                if (TextUtils.isEmpty(url)) return;

                Variant variant = mViewModel.getSelectedVariant();

                // Ensures the page suffix once. For example, product URL "chair" becomes
                // "<base>/chair.html", and with a selected variant whose code is "V1" the text
                // ends in "chair.html?_iv_code=V1".
                if (!url.endsWith(".html")) {
                    url += ".html";
                }

                String shareText = url;
                if (variant != null) {
                    shareText += "?_iv_code=" + variant.getCode();
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(intent, "Share Product"));

                Bundle params = new Bundle();

                // The analytics event carries the product's full name, plus the variant name when
                // a variant is selected.
                params.putString("content_type", mProduct.getFullName());

                if (variant != null) {
                    params.putString("item_id", variant.getName());
                }

                FirebaseAnalytics.getInstance(requireContext()).logEvent("share", params);
            }
        });
    }

    @OnClick(R.id.tv_question_answer_button)
    void onQnAClicked() {
        navigationController.questions(mProduct, false);
    }

    /**
     * On the first call (no product yet) it records crash keys and runs the full load with the
     * overlay. On later calls it only shows the overlay and asks the view model to reload, and the
     * result arrives through the product stream handled in setupViewModel.
     */
    public void setProductId(String productId) {
        mProductId = productId;

        if (mProduct == null) {
            setupCrashlyticsProperties();
            loadData();
        } else {
            progressBarOverlay.setVisibility(View.VISIBLE);
            mViewModel.loadProduct(productId, false, false);
        }
    }

    /**
     * Hides the content and shows the overlay until the first product emission. The product
     * handler in setupViewModel makes the content visible again.
     */
    private void loadData() {
        ll_activity_product_details.setVisibility(View.GONE);
        progressBarOverlay.setVisibility(View.VISIBLE);
        Observable<ProductInfo> loadProdInfo = mViewModel.loadProduct(mProductId, true, false);
        subscribe(loadProdInfo, productInfo -> {
            progressBarOverlay.setVisibility(View.GONE);
            scrollView.setFillViewport(true);
            // The sticky banner needs four things in turn: a non-null eligible product, the
            // "rad_banners_enabled" flag, the current time inside the configured working hours,
            // and then getRadDelay seconds of waiting before the scroll listener is attached.
            if (productInfo != null && productInfo.isRadEligible()) {
                subscribe(mConfigurationRepository.getBoolConfig("rad_banners_enabled"), enabled -> {
                    if (enabled) {
                        subscribe(mConfigurationRepository.workingHours(), workingHours -> {
                            if (utilityRepository.isNowInChicagoWorkTime(workingHours)) {
                                // timer emits a single value after the delay, so the listener is
                                // installed once per load.
                                Observable<Long> delay = Observable.timer(
                                        productInfo.getRadDelay(), TimeUnit.SECONDS)
                                        .onBackpressureLatest();
                                subscribe(delay, (l) -> {
                                    // Add scroll listener only for "in chicago work time"
                                    scrollView.setOnScrollChangeListener(new ScrollChangeListener());
                                });
                            }
                        });
                    }
                });
            }
            progressBarOverlay.setVisibility(View.GONE);
        });
    }

    /**
     * Uses the product URL once a product is loaded, otherwise the raw id, so crash reports made
     * before loading still identify the page.
     */
    private void setupCrashlyticsProperties() {
        String productId = this.mProductId;

        if (mProduct != null && mProduct.getUrl() != null) {
            productId = mProduct.getUrl();
        }

        FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_TAG, "Product URL: " + productId);
        FirebaseCrashlytics.getInstance().setCustomKey("Referral URL", getReferralUrl());

    }

    /**
     * Mirrors setupCrashlyticsProperties: the raw id is used before loading, and after it the
     * product URL with ".html" appended, formatted with the default locale after a fixed prefix
     * and base address.
     */
    private String getReferralUrl() {

        String productUrl = mProductId;

        if (mProduct != null && mProduct.getUrl() != null) {
            productUrl = mProduct.getUrl() + ".html";
        }

        return String.format(Configuration.defaultLocale, "ProductDetails: %s%s",
                "https://www.store.example/", productUrl);
    }

    private void setupViewModel() {
        // The activity-scoped provider means this fragment and its child fragments can share one
        // ProductDetailViewModel instance and its state.
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory)
                .get(ProductDetailViewModel.class);

        subscribe(mViewModel.error(), this::showError);

        subscribe(mViewModel.product(), product -> {

            boolean firstTime = mProduct == null;

            // Emissions for other product ids are ignored, since the shared view model's stream
            // can carry products this fragment did not request.
            if (!mProductId.equalsIgnoreCase(product.getId())) {
                return;
            }

            mProduct = product;
            // Clears any variant chosen on a previous product, so the selectedVariant handler
            // starts from no selection.
            mViewModel.setSelectedVariant(null);

            // Transitions are off while the whole page is rebuilt and are turned back on
            // afterwards, so only later changes such as the made-in-USA expand are animated.
            disableLayoutTransitions();
            setupCrashlyticsProperties();

            if (firstTime) {
                setupFragments();
            } else {
                updateFragments();
            }

            setupViews();
            setBreadCrumbs();
            setListeners();

            enableLayoutTransitions();
            ll_activity_product_details.setVisibility(View.VISIBLE);
            // A new product always starts at the top of the page, even if the previous one was
            // scrolled down.
            scrollView.scrollTo(0, 0);

            progressBarOverlay.setVisibility(View.GONE);

            // The previous add-to-cart subscription is dropped first, so results are handled
            // once however many products are loaded.
            if (mAddToCartResultSub != null) {
                mAddToCartResultSub.unsubscribe();
            }
            // Each add-to-cart result logs analytics, shows or refreshes the added-to-cart panel,
            // and clears the activity's loading indicator.
            mAddToCartResultSub = subscribe(mViewModel.onAddToCart(), createOrderResponse -> {
                logFirebaseAddToCart(createOrderResponse);
                setupAddedToCartFragment(createOrderResponse);

                OpProgressActivity mainActivity = getProgressActivity();

                mainActivity.setLoadingVisible(false);
            });
        });

        // A separate subscription saves each orderable product via saveWithTime, with errors sent
        // to Crashlytics, so a failure there does not reach the main product handler.
        subscribe(mViewModel.product()
                        .doOnNext(productInfo -> {
                            if (productInfo.isOrderable()) {
                                productInfo.toProduct().saveWithTime();
                            }
                        }),
                productInfo -> {
                },
                FirebaseCrashlytics.getInstance()::recordException);

        // Recomputes visibility on each selection. For example, with a tablet product of 5
        // variants and a variant chosen, the info panel hides and the selected-variant panel
        // shows; with 2 variants the inline list is used, so the selected-variant panel stays
        // hidden.
        subscribe(mViewModel.selectedVariant(), variant -> {

            boolean singleVariant = mProduct != null && mProduct.isSingleVariant();

            fl_product_info.setVisibility(singleVariant ? View.VISIBLE : View.GONE);

            fl_selected_variant.setVisibility(variant != null
                    && !singleVariant
                    && !shouldShowVariantList() ? View.VISIBLE : View.GONE);

            if (variant != null) {
                // The bundle panel follows the chosen variant's own bundles; with no variant
                // selected it keeps whatever visibility it had.
                fl_product_bundle.setVisibility(variant.getVariantBundles().isEmpty() ? View.GONE : View.VISIBLE);
            }

            // Completes a wishlist add that was waiting for a variant choice. The flag is cleared
            // first, so the retry cannot loop.
            if (mViewModel.isAddToWishlist()) {
                mViewModel.setAddToWishlist(false);
                onAddToWishListClicked();
            }
        });


        // A second error handler routes the same errors to the activity's showError.
        subscribe(mViewModel.error(), getProgressActivity()::showError);
    }

    /**
     * The path for products after the first: it hides the added-to-cart panel, recomputes bundle
     * visibility and breadcrumbs, and refreshes only the variants fragment. The other child
     * fragments are left as they are.
     */
    private void updateFragments() {
        mViewModel.hideAddedToCart();

        fl_product_bundle.setVisibility(
                mProduct.getProductBundle().isEmpty() || mProduct.isCallToOrder() ? View.GONE : View.VISIBLE);
        fl_product_added_to_cart.setVisibility(View.GONE);

        setBreadCrumbs();
        setupVariantsFragment();
    }

    private void disableLayoutTransitions() {
        ll_activity_product_details.setLayoutTransition(null);
    }

    /**
     * True only on non-phone devices with two or three variants. For example, a tablet with 3
     * variants gets the inline list, while a tablet with 4 variants, any single-variant product,
     * and every phone do not.
     */
    private boolean shouldShowVariantList() {
        boolean showVariantList = false;

        OpProgressActivity activity = getProgressActivity();
        boolean isPhone = activity.isPhone();

        if (mProduct.getVariantCount() > 1 && mProduct.getVariantCount() <= 3 && !isPhone) {
            showVariantList = true;
        }

        return showVariantList;
    }

    /**
     * Ignores null or empty carts and carts without a subtotal. Free-shipping eligibility means a
     * subtotal of at least 50, so 50.00 qualifies and 49.99 does not.
     */
    private void setupAddedToCartFragment(ShoppingCart response) {
        if (response == null || response.isEmpty()) {
            return;
        }

        OrderSummaryItem subTotal = response.getSummary().getSubtotal();
        if (subTotal == null) return;
        boolean isEligibleForFreeShipping = subTotal.getValue() >= 50;

        fl_product_added_to_cart.setVisibility(View.VISIBLE);

        ProductAddedToCartFragment addedToCartFragment = null;

        if (getFragmentManager() != null) {
            addedToCartFragment = (ProductAddedToCartFragment) getFragmentManager().findFragmentByTag(ProductAddedToCartFragment.TAG);
        }

        // An existing fragment is reused, so the isEligibleForFreeShipping value from its first
        // build stays in place. Its click streams are subscribed again on each call, replacing the
        // earlier ones.
        if (addedToCartFragment == null) {
            addedToCartFragment = new ProductAddedToCartFragmentBuilder(isEligibleForFreeShipping).build();
            getProgressActivity().replaceFragment(R.id.fl_product_added_to_cart, addedToCartFragment, ProductAddedToCartFragment.TAG, false);
        }

        if (mCheckOutNowSub != null) {
            mCheckOutNowSub.unsubscribe();
        }
        if (mViewYourCartSub != null) {
            mViewYourCartSub.unsubscribe();
        }
        // Checkout goes straight through for logged-in customers. Guests first see the sign-in or
        // continue-as-guest dialog.
        mCheckOutNowSub = subscribe(addedToCartFragment.onCheckOutNow(), unused -> {
            if (!isCustomerLoggedIn()) {
                showAddedToCartDialog();
            } else {
                navigationController.checkout(isCustomerLoggedIn());
            }
        });
        mViewYourCartSub = subscribe(addedToCartFragment.onViewYourCart(), unused -> navigationController.shoppingCart());
    }

    /**
     * The sign-in button starts login without closing the dialog. Continue-as-guest starts
     * checkout with the login state read at the moment of the tap, then dismisses. The close cross
     * only dismisses.
     */
    private void showAddedToCartDialog() {
        final View view = LayoutInflater.from(getProgressActivity()).inflate(R.layout.dialog_login_or_guest_continue, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getProgressActivity());
        builder.setView(view);
        builder.setCancelable(true);
        mAddedToCartDialog = builder.show();
        view.findViewById(R.id.sign_in).setOnClickListener(v -> {
            mAuthorizationManager.login(getProgressActivity());
        });
        view.findViewById(R.id.continue_as_guest).setOnClickListener(v -> {
            navigationController.checkout(isCustomerLoggedIn());
            mAddedToCartDialog.dismiss();
        });
        view.findViewById(R.id.close_cross).setOnClickListener(v -> {
            mAddedToCartDialog.dismiss();
        });
    }

    /**
     * Runs only for the first product. The order places the variants fragment before the
     * selected-variant and info panels that react to its selections.
     */
    private void setupFragments() {
        if (mProduct == null) return;

        setupVariantsFragment();
        setupSelectedVariantFragment();
        setupProductInfoFragment();
        setupGalleryFragment();
        setupBundleFragment();
        setupDescriptionFragment();
        setupReviewsFragment();
        setupQnAListFragment();
    }

    private void setupViews() {
        // The first call fetches the wishlist flag asynchronously, so the buttons appear once it
        // arrives. Later calls apply the stored value at once.
        if (mShowWishlist == null) {
            subscribe(mConfigurationRepository.getBoolConfig("feature_wishlist"), isVisible -> {
                mShowWishlist = isVisible;
                mWishlistShareBtnsContainer.setVisibility(mShowWishlist ? View.VISIBLE : View.GONE);
            });
        } else {
            mWishlistShareBtnsContainer.setVisibility(mShowWishlist ? View.VISIBLE : View.GONE);
        }

        setupHeader();

        setupFreeShippingText();

        setupMadeInUsa();

        // Old rows are removed before the asynchronous flag fetch adds new ones, so a reload does
        // not append a second set. The rows are added in this order: related, you-may-also-like,
        // recently viewed. The vertical list is filled last.
        mHorizontalViewsHolder.removeAllViews();
        subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isVisible -> {
            setupRelatedProducts(isVisible);
            setupYMALHorizontalView(isVisible);
            setupRecentlyViewed(isVisible);
            setupYMALList(isVisible);
        });

        setupDocuments();
    }

    /**
     * Picks the variants UI in this order: one variant, customizable, call-to-order, everything
     * else. For example, a 4-variant product that is neither customizable nor call-to-order gets
     * ProductMultipleVariantsFragment with both select and add-to-cart streams. Products with no
     * variants get nothing.
     */
    private void setupVariantsFragment() {
        if (mProduct.getVariants() == null || mProduct.getVariants().isEmpty()) return;

        if (mProduct.getVariantCount() == 1) { // ProductSingleVariantFragment
            ProductSingleVariantFragment f = recycleFragment(
                    "ProductSingleVariantFragment", ProductSingleVariantFragment.class, R.id.fl_product_variants);

            if (mSingleVariantAddToCartSub != null) {
                mSingleVariantAddToCartSub.unsubscribe();
            }

            mSingleVariantAddToCartSub = subscribe(f.onAddToCart(), addToCartOrCall);

        } else if (mProduct.isCustomizable()) { // CustomizableProductMultipleVariantFragment
            CustomizableProductMultipleVariantFragment f = recycleFragment(
                    "CustomizableProductMultipleVariantFragment", CustomizableProductMultipleVariantFragment.class, R.id.fl_product_variants);
            subscribe(f.onStartSelectingVariant(), startVariantSelection);
        } else if (mProduct.isCallToOrder()) {
            // The call-to-order branch fetches and stores the request-quote flag the first time,
            // and then attaches the same customizable fragment in both paths.
            if (mUseRequestQuote == null) {
                subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isVisible -> {
                    mUseRequestQuote = isVisible;
                    CustomizableProductMultipleVariantFragment f = recycleFragment(
                            "CustomizableProductMultipleVariantFragment", CustomizableProductMultipleVariantFragment.class, R.id.fl_product_variants);

                    subscribe(f.onStartSelectingVariant(), startVariantSelection);
                });
            } else {
                CustomizableProductMultipleVariantFragment f = recycleFragment(
                        "CustomizableProductMultipleVariantFragment", CustomizableProductMultipleVariantFragment.class, R.id.fl_product_variants);

                subscribe(f.onStartSelectingVariant(), startVariantSelection);
            }
        } else { // ProductMultipleVariantsFragment
            ProductMultipleVariantsFragment f = recycleFragment(
                    "ProductMultipleVariantsFragment", ProductMultipleVariantsFragment.class, R.id.fl_product_variants);
            if (mMultiVariantSelectSub != null) {
                mMultiVariantSelectSub.unsubscribe();
            }
            if (mMultiVariantAddToCartSub != null) {
                mMultiVariantAddToCartSub.unsubscribe();
            }
            mMultiVariantSelectSub = subscribe(f.onStartSelectingVariant(), startVariantSelection);
            mMultiVariantAddToCartSub = subscribe(f.onAddToCart(), addToCartOrCall);
        }
    }

    /**
     * Starts hidden. The selectedVariant handler shows it once a variant is picked on a
     * multi-variant product that does not use the inline list.
     */
    private void setupSelectedVariantFragment() {
        ProductSelectedVariantFragment f = recycleFragment(
                "ProductSelectedVariantFragment", ProductSelectedVariantFragment.class, R.id.fl_selected_variant);
        subscribe(f.onSelectNewVariant(), startVariantSelection);
        fl_selected_variant.setVisibility(View.GONE);
    }

    private void setBreadCrumbs() {
        // Breadcrumbs are shown only when the list is non-empty. An empty list leaves the view's
        // earlier visibility unchanged.
        List breadCrumbsArray = mProduct.getBreadcrumbs();
        if (cv_breadcrumb != null && breadCrumbsArray != null && !breadCrumbsArray.isEmpty()) {
            cv_breadcrumb.initializeBreadCrumbsView(
                    breadCrumbsArray,
                    this::openCorrectPageFromBreadCrumb
            );
            cv_breadcrumb.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        // The reviews screen gets the old price, current price and savings already formatted for
        // display, along with the product's name, id, image and review statistics.
        cv_star_rating.setOnClickListener(v -> {
            String oldPrice = PriceFormattersKt.getOldPrice(mProduct, getContext());
            String currentPrice = PriceFormattersKt.getCurrentPrice(mProduct, getContext(), true);
            String savings = PriceFormattersKt.getSavings(mProduct, getContext());
            navigationController.reviews(mProduct.getFullName(),
                    mProduct.getId(),
                    mProduct.getPrimaryImage(),
                    oldPrice,
                    currentPrice,
                    savings,
                    mProduct.getReviewsStatistics());
        });

        mQuestions.setOnClickListener(v -> {
            getProgressActivity().getNavigationController().questions(mProduct, false);
        });

        // Tapping the brand logo opens the product list filtered by this product's brand.
        iv_logo.setOnClickListener(v -> {
            navigationController.productList(mProduct.getBrand());
        });
    }

    private void setupHeader() {
        // The variant count chooses the plural form and is also passed as a format argument after
        // the full name. The result is parsed as HTML before display.
        mActivityTitle.setText(
                DeprecationManager.fromHtml(
                        getResources().getQuantityString(
                                R.plurals.product_title,
                                mProduct.getVariantCount(),
                                mProduct.getFullName(),
                                mProduct.getVariantCount()
                        )
                )
        );

        setRating(mProduct.getReviewRating(), mProduct.getReviewCount());
        setQuestionsCount();
        setBrandImage(mProduct.getBrand());
    }

    private void setRating(double rating, int count) {
        cv_star_rating.setShowFullText(true);

        cv_star_rating.setRating(rating);
        cv_star_rating.setCount(count);
    }

    /**
     * Hides the questions link and divider only when both the count is 0 and the question list is
     * empty. For example, 3 questions with 5 answers shows "3 <questions plural> / 5 <answers
     * plural>". The answers part is omitted when there are no answers.
     */
    private void setQuestionsCount() {
        final int qCount = mProduct.getQuestionsCount();

        if (qCount == 0 && mProduct.getQuestions().isEmpty()) {
            mRatingQuestionsDivider.setVisibility(View.GONE);
            mQuestions.setVisibility(View.GONE);
        } else {
            String text = qCount + " " + getResources().getQuantityString(R.plurals.questions, qCount);

            if (mProduct.getAnswerCount() > 0) {
                int aCount = mProduct.getAnswerCount();
                text += " / " + aCount + " " + getResources().getQuantityString(R.plurals.answers, aCount);
            }

            mQuestions.setText(text);

            mRatingQuestionsDivider.setVisibility(View.VISIBLE);
            mQuestions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by every variant-selection stream. It ensures the view model has a variant filter,
     * then opens the variant picker dialog. The product passed in is not used.
     */
    private final Action1<ProductInfo> startVariantSelection = selectedProduct -> {
        if (mViewModel.getVariantFilter() == null) {
            mViewModel.setVariantFilter(new VariantFilter());
        }
        new VariantTabletFragment().show(getProgressActivity().getSupportFragmentManager(), "VariantTabletFragment");
    };

    /**
     * Branch order matters: customizable products always dial the phone number, even if they are
     * also call-to-order. Call-to-order, at product or variant level, emails a quote request when
     * the flag is on and otherwise dials. All other products follow the free-gift,
     * gift-certificate or plain add-to-cart path.
     */
    private final Action1<Variant> addToCartOrCall = variant -> {
        if (mProduct.isCustomizable()) {
            String number = getString(R.string.op_planet_phone_number);
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + number));
            startActivity(callIntent);
        } else if (mProduct.isCallToOrder() || (variant != null && variant.isCallToOrder())) {
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isVisible -> {
                if (isVisible) {
                    String email = getString(R.string.request_quote_email);
                    String message = mProduct.getFullName();
                    if (variant != null) {
                        // With a variant, the email text becomes "name (sku)", for example "Red
                        // Chair (RC-1)". Otherwise it is the product's full name.
                        message = String.format("%s (%s)", variant.getName(), variant.getSku());
                    }

                    IntentsKt.startEmailActivity(requireContext(), email, message);
                } else {
                    String number = getString(R.string.op_planet_phone_number);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + number));
                    startActivity(callIntent);
                }
            });
        } else {
            if (mProduct.isHasFreeGifts()) {
                addToCartWithFreeGift();
            } else if (mProduct.isGiftCertificate()) {
                analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart");
                new GiftCertificateDetailsDialog().show(getProgressActivity().getSupportFragmentManager(), "GiftCertificateDetailsDialog");
            } else {
                analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart");
                // The result comes back through the view model's onAddToCart stream handled in
                // setupViewModel.
                mViewModel.addToCart(mProduct, variant);
            }
        }
    };

    /**
     * Only the brand's first image is loaded. A null brand or empty image list leaves the logo
     * untouched.
     */
    private void setBrandImage(Brand brand) {
        if (brand != null) {
            List<Image> logos = brand.getImages();
            if (logos != null && !logos.isEmpty()) {
                mPicturesManager.loadBannerImage(iv_logo, logos.get(0).getUrl());
            }
        }
    }

    private void enableLayoutTransitions() {
        // Enables the CHANGING animation, so sibling views animate as panels change size, and
        // removes the default delay before collapsing changes.
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        ll_activity_product_details.setLayoutTransition(transition);
    }

    /**
     * Non-orderable products hide the info panel, and so do tablets that use the inline variant
     * list (2–3 variants). In those cases no fragment is attached.
     */
    private void setupProductInfoFragment() {
        if (!mProduct.isOrderable()) {
            fl_product_info.setVisibility(View.GONE);
            return;
        } else {
            fl_product_info.setVisibility(shouldShowVariantList() ? View.GONE : View.VISIBLE);
        }

        if (!shouldShowVariantList()) {
            ProductInfoFragment f = recycleFragment("ProductInfoFragment", ProductInfoFragment.class, R.id.fl_product_info);

            // Each availability check shows the overlay, loads availability through the view
            // model, and passes the result into the fragment before hiding the overlay.
            subscribe(f.onCheckAvailability(), intentAwareQualifiedForFslp -> {
                progressBarOverlay.setVisibility(View.VISIBLE);
                subscribe(mViewModel.loadAvailability(),
                        opProductAvailability -> {
                            f.updateAvailability(opProductAvailability);
                            progressBarOverlay.setVisibility(View.GONE);
                        });
            });
        }
    }

    private void setupGalleryFragment() {
        ProductDetailedGalleryFragment f = recycleFragment(
                "ProductDetailedGalleryFragment", ProductDetailedGalleryFragment.class, R.id.fl_product_gallery);

        // Opens the full-screen gallery at the tapped position with the product's images, videos
        // and YouTube entries.
        final Action1<Integer> openDetailedGallery = (position) -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Gallery");
            addFragment(
                    new DeepGalleryFragmentBuilder(mProduct.getImages(), position, mProduct.getVideos(), mProduct.getYoutubes()).build(),
                    "DeepGalleryFragment");
        };

        subscribe(f.onGalleryOpen(), openDetailedGallery);
    }

    private void setupBundleFragment() {
        // Bundles show only when the product has bundle entries and is not call-to-order.
        // Otherwise the panel is hidden and no fragment is attached.
        boolean showBundle = !mProduct.getProductBundle().isEmpty() && !mProduct.isCallToOrder();
        fl_product_bundle.setVisibility(showBundle ? View.VISIBLE : View.GONE);

        if (!showBundle) return;

        recycleFragment("ProductBundleFragment", ProductBundleFragment.class, R.id.fl_product_bundle);
    }

    /**
     * The logged variant is the only variant for single-variant products, otherwise the selection.
     * Without one, the SKU is empty and the price is 0. Quantity is summed over every item in the
     * returned cart, so items of 2 and 1 log 3.
     */
    private void logFirebaseAddToCart(ShoppingCart response) {
        Bundle params = new Bundle();

        params.putString(FirebaseAnalytics.Param.ITEM_ID, mProduct.getId());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, mProduct.getFullName());

        Variant variant = mProduct.getVariants().size() == 1 ? mProduct.getVariants().get(0) : mViewModel.getSelectedVariant();
        params.putString("item_variant", variant != null ? variant.getSku() : "");

        params.putDouble(FirebaseAnalytics.Param.PRICE, variant != null ? variant.getPrice() : 0);
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        params.putString(FirebaseAnalytics.Param.VALUE, String.valueOf(response.getSummary().getGrandTotal()));

        int qty = 0;
        for (Variant item : response.getItems()) {
            qty += item.getQuantity();
        }

        params.putLong(FirebaseAnalytics.Param.QUANTITY, qty);

        FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("add_to_cart", params);
    }

    private void setupDescriptionFragment() {
        recycleFragment("ProductDescriptionFragment", ProductDescriptionFragment.class, R.id.fl_product_description);
    }

    private void setupReviewsFragment() {
        recycleFragment("ProductReviewFragment", ProductReviewFragment.class, R.id.fl_product_review);
    }

    @SuppressWarnings("ConstantConditions")
    private void setupQnAListFragment() {

        // The Q&A section appears when the "feature_q_a" flag is on or the device manufacturer
        // string contains the checked text. Otherwise the header's questions link and divider are
        // hidden.
        execute(mConfigurationRepository.getBoolConfig("feature_q_a"), isVisible -> {
            if (isVisible || Build.MANUFACTURER.toLowerCase().contains("amazon")) {
                // Questions empty fragment
                if (mProduct.getQuestions().isEmpty() && mProduct.getQuestionsCount() == 0) {
                    // An existing fragment is found by tag and reused, and new click subscriptions
                    // are added to it before it is inserted into the Q&A container.
                    ProductQnAEmptyListFragment qnAFragment = (ProductQnAEmptyListFragment) getFragmentManager().findFragmentByTag(ProductQnAEmptyListFragment.TAG);

                    if (qnAFragment == null) {
                        qnAFragment = new ProductQnAEmptyListFragment();
                    }

                    subscribe(qnAFragment.onAskQuestion(), aVoid -> {
                        getProgressActivity().getNavigationController().questions(mProduct, true);
                    });

                    getProgressActivity().insertFragment(R.id.fl_product_q_n_a, qnAFragment, ProductQnAEmptyListFragment.TAG);
                } else {
                    ProductQnAListFragment qnAFragment = (ProductQnAListFragment) getFragmentManager().findFragmentByTag(ProductQnAListFragment.TAG);

                    if (qnAFragment == null) {
                        // A new list fragment is built with the product's questions and total
                        // count.
                        qnAFragment = new ProductQnAListFragmentBuilder(mProduct.getQuestions(), mProduct.getQuestionsCount()).build();
                    }

                    subscribe(qnAFragment.onViewAllQuestions(), answeredOnly -> {
                        getProgressActivity().getNavigationController().questions(mProduct, answeredOnly);
                    });

                    // Built once and shared by the view-answers and write-answer handlers. Those
                    // two differ only in the boolean passed to answers.
                    ProductPresentation presentation = new ProductPresentation().setProductInfo(mProduct, getProgressActivity());

                    subscribe(qnAFragment.onViewAnswers(), question -> {
                        getProgressActivity().getNavigationController().answers(question.getUuid(), false, presentation);
                    });

                    subscribe(qnAFragment.onWriteAnswer(), question -> {
                        getProgressActivity().getNavigationController().answers(question.getUuid(), true, presentation);
                    });

                    subscribe(qnAFragment.onVoteAnswer(), kv -> mViewModel.voteAnswer(kv.first, kv.second));

                    subscribe(qnAFragment.onShareQuestion(), question -> {
                        // The share text is filled from a string resource using the session base
                        // URL, the product URL and the question's UUID.
                        String baseUrl = mAuthorizationManager.getSession().getBaseApiUrl();
                        ShareCompat.IntentBuilder.from(getProgressActivity())
                                .setType("text/plain")
                                .setChooserTitle(R.string.share_question)
                                .setText(getString(R.string.question_share_url, baseUrl, mProduct.getUrl(), question.getUuid()))
                                .startChooser();
                    });

                    // qnAFragment is assigned twice in this method, so it is not effectively
                    // final. This final copy lets the report lambda use it.
                    ProductQnAListFragment listFragment = qnAFragment;
                    subscribe(qnAFragment.onReportQuestion(), question -> {
                        QnAReportDialog dialog = new QnAReportDialogBuilder(R.string.question_lower_case, R.string.report_question).build();
                        // A submitted reason is sent through the view model. Only on completion is
                        // the dialog closed, a toast shown and the question marked as reported in
                        // the list.
                        dialog.onSubmit().subscribe(reason -> {
                            mViewModel.reportQuestion(question.getUuid(), reason, () -> {
                                dialog.dismiss();
                                Toast.makeText(getProgressActivity(), R.string.report_submitted, Toast.LENGTH_LONG).show();
                                listFragment.addReportedQuestionToList(question);
                            });
                        });

                        dialog.show(getFragmentManager(), QnAReportDialog.TAG);
                        // The view model's loading stream drives the report dialog's loading
                        // indicator while the report is in flight.
                        subscribe(mViewModel.loading(), dialog.setLoadingVisible);
                    });

                    getProgressActivity().insertFragment(R.id.fl_product_q_n_a, qnAFragment, ProductQnAListFragment.TAG);
                }
            } else {
                mRatingQuestionsDivider.setVisibility(View.GONE);
                mQuestions.setVisibility(View.GONE);
            }
        });
    }

    private void setupFreeShippingText() {
        // red highlight for the "free shipping" prefix
        SpannableString spanString = new SpannableString(getString(R.string.free_shipping_on_most));
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getProgressActivity(), R.color.red));

        // The span length comes from the separate caps string, so the full string must start with
        // text of that length for the highlight to cover only the prefix.
        spanString.setSpan(span, 0, getString(R.string.free_shipping_caps).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mFreeShipping.setText(spanString);
        // Tapping the container opens the info dialog, passing the product's return-policy flag.
        mFreeShippingContainer.setOnClickListener(v ->
                InfoHeading.showAlertDialog(
                        getProgressActivity(),
                        mProduct.getShowReturnPolicy()
                )
        );
    }

    private void setupMadeInUsa() {

        // A null description keeps the previous text. Section visibility depends only on
        // isMadeInUSA.
        if (mProduct.getMadeInUSADescription() != null) {
            tv_made_in_usa_description.setText(mProduct.getMadeInUSADescription());
        }

        ll_made_in_usa_container.setVisibility(
                mProduct.isMadeInUSA() ? View.VISIBLE : View.GONE);

        // The initial state comes from the view model without animation. Later toggles from
        // onMadeInUsa animate.
        setMadeInUSAExpandState(mViewModel.isMadeInUsaExpanded(), false);
        subscribe(mViewModel.onMadeInUsa(), expand -> setMadeInUSAExpandState(expand, true));
    }

    /**
     * Shows or hides the expanded text and rotates the arrow to match, with pivots at 0.4 of its
     * width and height.
     */
    private void setMadeInUSAExpandState(boolean expandState, boolean animate) {
        rl_made_in_usa_expand.setVisibility(expandState ? View.VISIBLE : View.GONE);
        Animation animation = AnimUtils.rotationAnimation(getProgressActivity(), expandState, 0.4f, 0.4f, animate);
        iv_made_in_usa_expand_state.startAnimation(animation);
    }

    /**
     * Unlike the you-may-also-like and recently-viewed rows, there is no empty check here, so this
     * row is added for whatever list the product holds. Taps navigate by product id.
     */
    private void setupRelatedProducts(boolean isCallForQuote) {
        HorizontalRecyclerViewWithTitle relatedProductsView = new HorizontalRecyclerViewWithTitle(getProgressActivity(), null);
        relatedProductsView.setViewAllVisibility(false, 0, null);
        HomeProductsAdapter adapter = new HomeProductsAdapter(getProgressActivity(), mProduct.getRelatedProducts(), mPicturesManager, isCallForQuote);

        adapter.onItemSelected().subscribe(product -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Related");
            navigationController.productDetails(product.getId());
        });

        relatedProductsView.setAdapter(getString(R.string.related_products), adapter);
        relatedProductsView.addItemDecoration(FrameItemDecorator.defaultInstance(getContext()));
        relatedProductsView.removeRecyclerViewPadding();
        relatedProductsView.setMarginStartEnd(0, getResources().getDimensionPixelSize(R.dimen.default_margin));

        mHorizontalViewsHolder.addView(relatedProductsView);
    }

    /**
     * Returns early for a null or empty list. Taps navigate by product URL rather than id.
     */
    private void setupYMALHorizontalView(boolean isCallForQuote) {
        if (mProduct.getYMALList() == null || mProduct.getYMALList().isEmpty()) return;

        HorizontalRecyclerViewWithTitle YMALView = new HorizontalRecyclerViewWithTitle(getProgressActivity(), null);
        YMALView.setViewAllVisibility(false, 0, null);
        HomeProductsAdapter adapter = new HomeProductsAdapter(getProgressActivity(), mProduct.getYMALList(), mPicturesManager, isCallForQuote);

        adapter.onItemSelected().subscribe(product -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "You May Also Like");
            navigationController.productDetails(product.getUrl(), null, true);
        });

        YMALView.setAdapter(getString(R.string.ymal), adapter);
        YMALView.addItemDecoration(FrameItemDecorator.defaultInstance(getContext()));
        YMALView.removeRecyclerViewPadding();
        YMALView.setMarginStartEnd(0, getResources().getDimensionPixelSize(R.dimen.default_margin));

        mHorizontalViewsHolder.addView(YMALView);
    }

    private void setupRecentlyViewed(boolean isCallForQuote) {
        // The list comes from a static accessor on the adapter class, not from the product, so it
        // is independent of the product being shown.
        List<Product> recentlyViewed = RecentlyViewedProductsAdapter.getList();

        if (recentlyViewed == null || recentlyViewed.isEmpty()) {
            return;
        }

        HorizontalRecyclerViewWithTitle recentlyViewedView = new HorizontalRecyclerViewWithTitle(getProgressActivity(), null);
        recentlyViewedView.setViewAllVisibility(false, 0, null);
        // The adapter reads its items itself through the products controller. The list above is
        // only used to decide whether to show the row.
        RecentlyViewedProductsAdapter adapter = new RecentlyViewedProductsAdapter(getProgressActivity(), mProductsController, isCallForQuote);

        adapter.setOnItemClicked(product -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Recently viewed");
            navigationController.productDetails(product.getProductId());
        });

        recentlyViewedView.setAdapter(getString(R.string.products_viewed), adapter);
        recentlyViewedView.addItemDecoration(FrameItemDecorator.defaultInstance(getContext()));
        recentlyViewedView.removeRecyclerViewPadding();
        recentlyViewedView.setMarginStartEnd(0, getResources().getDimensionPixelSize(R.dimen.default_margin));

        mHorizontalViewsHolder.addView(recentlyViewedView);
    }

    private void setupDocuments() {
        // Returns without changes when the layout lacks the documents views.
        if (mDocumentsTitle == null || mDocumentsListLayout == null)
            return;

        boolean hasDocuments = mProduct.getDocuments() != null && !mProduct.getDocuments().isEmpty();
        mDocumentsTitle.setVisibility(hasDocuments ? View.VISIBLE : View.GONE);
        mDocumentsListLayout.setVisibility(hasDocuments ? View.VISIBLE : View.GONE);

        if (!hasDocuments)
            return;

        setListViewLayout();
    }

    /**
     * Each adapter row is inflated directly into the LinearLayout, with a throwaway ListView as
     * the parent, so every document is laid out at full height inside the outer scroll view
     * instead of in a nested scrolling list.
     */
    private void setListViewLayout() {
        mDocumentsListLayout.removeAllViews();

        DocumentsAdapter adapter = new DocumentsAdapter(getProgressActivity(), mProduct.getDocuments(), mProductDescLinkMovementMethod);

        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, new ListView(getContext()));
            mDocumentsListLayout.addView(item);
        }
    }

    /**
     * The emptiness flag is computed before the view null-check. Both the title and the list are
     * hidden when there are no items, and the adapter is only built when there are.
     */
    private void setupYMALList(boolean isCallForQuote) {
        List<ProductInfo> ymalList = mProduct.getYMALList();

        boolean show = ymalList != null && !ymalList.isEmpty();

        if (mYmal == null || mYmalTitle == null) {
            return;
        }

        mYmalTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        mYmal.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            YouMayAlsoLikeAdapter adapter = new YouMayAlsoLikeAdapter(getProgressActivity(), ymalList, mProductsController, isCallForQuote);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false);
            mYmal.setLayoutManager(layoutManager);
            mYmal.setAdapter(adapter);
        }
    }

    private void openCorrectPageFromBreadCrumb(String path) {
        navigationController.productList(path);
    }

    /**
     * Looks for the first free bundle starting at index 1, so index 0 is never examined. For
     * example, bundles [A, B(free), C(free)] pick B. Nothing is added without both a free bundle
     * and a selected variant.
     */
    private void addToCartWithFreeGift() {
        analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart w/ Free Gift");

        List<AddToCartObject> data = new ArrayList();
        List<ProductBundle> bundles = mProduct.getProductBundle();
        ProductBundle freeProduct = null;

        for (int i = 1; i < bundles.size(); i++) {
            ProductBundle bundle = bundles.get(i);

            if (bundle.isFree()) {
                freeProduct = bundle;
                break;
            }
        }

        Variant selectedVariant = mViewModel.getSelectedVariant();

        if (freeProduct != null && selectedVariant != null) {
            // Both cart entries carry the same key, for example "101-202" for selected variant 101
            // and free variant 202: the paid item through setOPBP and the gift through setOPBC.
            String hash = selectedVariant.getVariantId() + "-" + freeProduct.getVariantId();

            data.add(new AddToCartObject(selectedVariant.getSku(), selectedVariant.getVariantId(),
                    mProduct.getUrl(), mProduct.getUrl()) {
                {
                    setHasBundle(true);
                    setOPBP(hash);
                }
            });

            data.add(new AddToCartObject(freeProduct.getVariantId(), mProduct.getUrl(),
                    freeProduct.getBundleId()) {
                {
                    setOPBC(hash);
                }
            });

            // Both entries go to the view model in one call, and the result arrives through the
            // onAddToCart stream.
            mViewModel.addToCart(data);
        }
    }

    /**
     * Fades the sticky banner in or out by scroll position. It is attached only after loadData's
     * eligibility, flag, working-hours and delay checks pass.
     */
    class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * The display height in pixels, measured once when the listener is created. It is the
         * boundary for showing and hiding the banner.
         */
        int mMaxY;
        /**
         * Set while a fade is running, so scroll events ignore further changes until the
         * animator's end callback clears it.
         */
        boolean mAnimationIsRunning;

        ScrollChangeListener() {
            Point size = new Point();

            getProgressActivity().getWindowManager().getDefaultDisplay().getSize(size);
            mMaxY = size.y;
            mAnimationIsRunning = false;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mAnimationIsRunning) return;

            // scrolling down
            if (scrollY > oldScrollY &&
                    scrollY > mMaxY + 20 &&
                    radStickyBanner.getVisibility() != View.VISIBLE) {

                mAnimationIsRunning = true;

                // The alpha is set to zero before the view becomes visible, so the fade starts
                // from transparent rather than flashing in fully opaque.
                radStickyBanner.setAlpha(0f);
                radStickyBanner.setVisibility(View.VISIBLE);

                radStickyBanner.animate()
                        .alpha(1f)
                        .setDuration(300L)
                        .setListener(new AnimatorListenerAdapter() {

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                mAnimationIsRunning = false;
                            }
                        });
            }

            if (scrollY < oldScrollY &&
                    scrollY <= mMaxY &&
                    radStickyBanner.getVisibility() != View.GONE) {

                mAnimationIsRunning = true;

                // The view is only marked GONE once the fade-out ends, so it stays visible while
                // fading.
                radStickyBanner.animate()
                        .alpha(0f)
                        .setDuration(300L)
                        .setListener(new AnimatorListenerAdapter() {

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
