/*
 * Shows the shopping cart screen. It draws the cart supplied by a view model into summary, item,
 * adjustment and checkout views, and turns gestures on those views into view model calls, dialogs,
 * navigation and analytics events. On each start it configures the views, obtains the
 * activity-scoped view model, wires the event streams, then redraws the last cart it holds. Later
 * carts arrive on the view model's cart stream and pass through setShoppingCart, which either
 * reports an empty cart to the registered listener or refreshes every view. The mShoppingCart
 * field is the state that click handlers, checkout and the shipping calculator read; the
 * saved-for-later and wishlist sections are driven by their own view model streams.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.cart.adapter.CartWishlistAdapter;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog;
import com.telvovel.mobileapp.cart.dialog.GiftCertificatesDialog;
import com.telvovel.mobileapp.cart.dialog.RetrieveShoppingCartDialog;
import com.telvovel.mobileapp.cart.dialog.SaveShoppingCartDialog;
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog;
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogBuilder;
import com.telvovel.mobileapp.cart.dialog.ShoppingCartApplyCouponDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModel;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelFactory;
import com.telvovel.mobileapp.cart.views.BundleItemDecoration;
import com.telvovel.mobileapp.cart.views.CartAdjustmentsView;
import com.telvovel.mobileapp.cart.views.CartItemsView;
import com.telvovel.mobileapp.cart.views.CheckoutButtonsView;
import com.telvovel.mobileapp.cart.views.CouponMessageView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.cart.views.SavedForLaterItemsView;
import com.telvovel.mobileapp.cart.views.TaxReliefView;
import com.telvovel.mobileapp.checkout.fragment.PayPalFragment;
import com.telvovel.mobileapp.checkout.fragment.PayPalFragmentBuilder;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;

/**
 * Several bound views are null-checked before every use, while the item list, the saved-for-later
 * list, the item count text and the coupon message view are used directly.
 */
@Deprecated
public class ShoppingCartFragment extends OpProgressFragment {

    /**
     * Also serves as the Crashlytics custom key under which setupCrashlytics stores the cart
     * details.
     */
    public static final String TAG = "ShoppingCartFragment";

    // Injected objects
    @Inject ShoppingCartViewModelFactory mViewModelFactory;
    /**
     * Supplies the tax relief feature flag read in taxReliefFeature.
     */
    @Inject OpConfigurationRepository mConfigurationRepository;
    /**
     * Used to open the home screen, product details and checkout.
     */
    @Inject NavigationController mNavigationController;
    /**
     * Starts login or account creation from the order summaries and tells the adjustments view
     * whether the user is a customer.
     */
    @Inject AuthorizationManager mAuthorizationManager;
    @Inject OpCustomerRepository mCustomerRepository;

    // Binded views
    @BindView(R.id.cartAdjustmentsView) CartAdjustmentsView mCartAdjustmentsView;
    /**
     * Made visible in setupViews when the layout contains it.
     */
    @BindView(R.id.cartContainer) View mCartContainer;
    @BindView(R.id.cartItemsView) CartItemsView mCartItemsView;
    @BindView(R.id.coupon_message_view) CouponMessageView mCouponMessageView;
    /**
     * The top and bottom checkout button views share one listener, so both lead to the same
     * checkout paths.
     */
    @BindView(R.id.topCheckoutButtonView) CheckoutButtonsView mCheckoutButtonsTopView;
    @BindView(R.id.bottomCheckoutButtonView) CheckoutButtonsView mCheckoutButtonsBottomView;
    /**
     * Both summaries receive the same cart and the same shipping calculator and login listeners;
     * they are wired only when both are present.
     */
    @BindView(R.id.bottomCartSummary) OrderSummaryView mOrderSummaryBottomView;
    @BindView(R.id.topCartSummary) OrderSummaryView mOrderSummaryTopView;
    /**
     * Shows a pluralised item count built in updateViews.
     */
    @BindView(R.id.numberOfItems) TextView mNumberOfItemsInCart;
    /**
     * Vertical list of wishlist products, hidden while the wishlist is empty.
     */
    @BindView(R.id.wishlistView) RecyclerView mWishlistRecyclerView;
    @BindView(R.id.wishlistLabel) TextView mWishlistTitle;
    /**
     * Hidden unless the feature flag, the cart's eligibility and the relief amount all allow it.
     */
    @BindView(R.id.v_tax_relief) TaxReliefView mTaxReliefView;
    /**
     * Besides listing items, this view tracks a pending undo prompt, which keeps the section
     * visible even when the list is empty.
     */
    @BindView(R.id.savedForLaterView) SavedForLaterItemsView mSavedForLaterRecyclerView;
    /**
     * Shown and hidden together with the saved-for-later list.
     */
    @BindView(R.id.savedForLaterLabel) TextView savedForLaterListTitle;

    // Local objects
    ShoppingCart mShoppingCart;
    /**
     * Taken from the activity's view model store in setupViewModel, so fragments of the same
     * activity share one instance.
     */
    private ShoppingCartViewModel mViewModel;
    /**
     * May be null; notifyEmptyCartListener then does nothing.
     */
    private EmptyCartListener mEmptyCartListener;
    /**
     * Created in setupViews with an empty list and filled by the wishlist observer.
     */
    private CartWishlistAdapter mWishlistAdapter;

    public ShoppingCartFragment() {
        // Required empty public constructor
    }

    /**
     * Installs the cart layout into the progress fragment, then records the current cart's
     * payment, address, coupon and gift certificate details for crash reports.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_shopping_cart_layout);

        setupCrashlytics(mShoppingCart);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setupViews must come before setupViewModel because the wishlist observer writes into the
        // adapter that setupViews creates.
        setupViews();
        setupViewModel();
        setupEvents();
        // Redraws with the cart kept in the field, which is the last one delivered by
        // setShoppingCart.
        updateViews(mShoppingCart);

    }

    @Optional
    @OnClick({R.id.want_help_bottom, R.id.want_help_top})
    void onWantHelpClicked() {
        if(getActivity() == null) { return; }

        new WantHelpPlacingOrderDialogBuilder()
                .build()
                .show(getActivity().getSupportFragmentManager(), WantHelpPlacingOrderDialog.TAG);
    }

    @OnClick(R.id.save_cart)
    void saveCart() {
        // getFragmentManager returns null while the fragment is not attached, so the dialog is
        // skipped in that state.
        FragmentManager fm = getFragmentManager();
        if(fm == null) { return; }

        new SaveShoppingCartDialog().show(fm, SaveShoppingCartDialog.TAG);
    }

    @OnClick(R.id.retrieve_cart)
    void retrieveCart() {
        FragmentManager fm = getFragmentManager();
        if(fm == null) { return; }

        new RetrieveShoppingCartDialog().show(fm, RetrieveShoppingCartDialog.TAG);
    }

    @OnClick(R.id.addMoreItemsLabel)
    void continueShopping() {
        // Returns the user to the home screen.
        mNavigationController.home();
    }

    /**
     * Connects the views' callbacks and event streams to view model actions, dialogs and
     * navigation; the handlers read mViewModel and mShoppingCart when events fire, not when they
     * are registered.
     */
    private void setupEvents() {
        if(mOrderSummaryTopView != null && mOrderSummaryBottomView != null) {
            mOrderSummaryTopView.setShippingCalculatorListener(this::showShippingCalculator);
            mOrderSummaryBottomView.setShippingCalculatorListener(this::showShippingCalculator);

            // One listener serves both summaries: login passes the activity, while registration
            // passes the activity's fragment manager.
            OrderSummaryView.OnLoginRegisterListener loginRegisterListener = new OrderSummaryView.OnLoginRegisterListener() {
                @Override
                public void login() {
                    mAuthorizationManager.login(getProgressActivity());
                }

                @Override
                public void register() {
                    mAuthorizationManager.createAccount(getProgressActivity().getSupportFragmentManager());
                }
            };

            mOrderSummaryTopView.setOnLoginRegisterListener(loginRegisterListener);
            mOrderSummaryBottomView.setOnLoginRegisterListener(loginRegisterListener);

        }

        subscribe(mCartItemsView.onItemClicked(), url -> mNavigationController.productDetails(url, null, true));
        // A removal logs an analytics event only when a context is available, then dismisses any
        // pending saved-for-later undo prompt before sending the removal to the view model; the
        // saved-for-later handlers below clear the cart's undo views the same way.
        subscribe(mCartItemsView.onItemDelete(), variant -> {
            if(getContext() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(variant.getVariantId()));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, variant.getName());
                FirebaseAnalytics.getInstance(getContext()).logEvent("remove_from_cart", bundle);
            }
            mSavedForLaterRecyclerView.clearUndoView();
            mViewModel.removeItem(variant);
        });
        subscribe(mCartItemsView.onRestoreItem(), variant -> mViewModel.restoreItem(variant));
        // Quantity taps are only reported to analytics; the actual change arrives on
        // onQuantityChanged.
        subscribe(mCartItemsView.onQuantityClicked(), ignored -> mViewModel.analyticsQuantityClicked());
        subscribe(mCartItemsView.onQuantityChanged(), variantQuantity -> {
            // The callback shows a confirmation toast once the view model has applied the new
            // quantity.
            mViewModel.updateQuantity(variantQuantity, () -> {
                Toast.makeText(getProgressActivity(), "Quantity Changed", Toast.LENGTH_SHORT).show();
            });
        });
        subscribe(mCartItemsView.onClearClicked(), ignored -> {
            // Checks the cart held in the field: when it is empty the host is told, otherwise the
            // whole list is rebuilt from it.
            if (mShoppingCart.isEmpty()) {
                notifyEmptyCartListener();
            } else {
                // Redraw the entire list
                mCartItemsView.setShoppingCart(mShoppingCart);
            }
        });
        // The pair's first value is the variant id and the second is passed straight through as
        // the view model's second argument.
        subscribe(mCartItemsView.onMoveToSavedForLater(), variantIdAndUseWishlist -> {
            mSavedForLaterRecyclerView.clearUndoView();
            mViewModel.moveToSavedForLater(variantIdAndUseWishlist.first, variantIdAndUseWishlist.second);
        });
        subscribe(mCartItemsView.onRestoreFromSavedForLater(), variantId -> mViewModel.restoreFromSavedForLater(variantId));
        subscribe(mCartItemsView.onCashbackClicked(), variant -> {
            InfoDialog infoDialog = new InfoDialog();

            // The tooltip template is filled with the variant's formatted cashback and parsed as
            // HTML for the dialog body.
            Spanned infoDetail = DeprecationManager.fromHtml(
                getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(variant, getContext())));

            infoDialog.show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
                DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)), infoDetail);
        });

        subscribe(mSavedForLaterRecyclerView.onItemSelected(), savedForLaterItem -> mNavigationController.productDetails(savedForLaterItem.getProductUrl(), null, true));
        // Moving an item back to the cart dismisses the cart's undo views before restoring it.
        subscribe(mSavedForLaterRecyclerView.onMoveToCart(), variantId -> {
            mCartItemsView.clearUndoViews();
            mViewModel.restoreFromSavedForLater(variantId);
        });
        // Tapping a removed saved item opens its product page by URL.
        subscribe(mSavedForLaterRecyclerView.onRemovedItem(), productUrl -> mNavigationController.productDetails(productUrl, null, true));
        subscribe(mSavedForLaterRecyclerView.onDelete(), variantId -> {
            mCartItemsView.clearUndoViews();
            mViewModel.removeFromSaveForLater(variantId);
        });
        // Undo puts the variant back into the saved list, always passing true as the second
        // argument.
        subscribe(mSavedForLaterRecyclerView.onUndo(), variantId -> mViewModel.moveToSavedForLater(variantId, true));
        // Closing the undo prompt asks the view model to reload the saved-for-later list.
        subscribe(mSavedForLaterRecyclerView.onCloseUndo(), ignored -> mViewModel.reloadSavedForLaterItems());

        if(mCheckoutButtonsTopView != null && mCheckoutButtonsBottomView != null) {
            // PayPal and PayPal Credit both run the same payPalCheckout flow.
            CheckoutButtonsView.OnButtonsListener buttonsListener = new CheckoutButtonsView.OnButtonsListener() {
                @Override
                public void onCheckout() {
                    proceedToCheckout();
                }

                @Override
                public void onPayPal() {
                    payPalCheckout();
                }

                @Override
                public void onPayPalCredit() {
                    payPalCheckout();
                }
            };

            mCheckoutButtonsTopView.setListener(buttonsListener);
            mCheckoutButtonsBottomView.setListener(buttonsListener);
        }

        if(mCartAdjustmentsView != null) {
            // Switching the coupon on opens the apply dialog; switching it off asks for
            // confirmation, and the coupon is removed only when the user confirms.
            mCartAdjustmentsView.setCouponToggleListener(on -> {
                if (on) {
                    FragmentManager fm = getFragmentManager();
                    if(fm == null) { return; }

                    mViewModel.analyticsCouponsTriggered();
                    new ShoppingCartApplyCouponDialog().show(fm, ShoppingCartApplyCouponDialog.TAG);
                } else {
                    new ConfirmationDialog.Builder(getContext())
                            .title(getString(R.string.want_delete_coupon))
                            .confirmTitle(R.string.delete)
                            .onConfirm(() -> mViewModel.removeCoupon())
                            .build()
                            .show(getFragmentManager(), "ConfirmationDialog");
                }
            });

            mCartAdjustmentsView.setStoreCreditToggleListener(on -> {
                // On applies the whole remaining store credit, off applies zero; for example, with
                // 25 remaining the view model receives 25, and switching off sends 0.
                mViewModel.applyStoreCredits(on ? mShoppingCart.getStoreCreditsRemaining() : 0);
            });

            mCartAdjustmentsView.setPromoCreditToggleListener(promoCredits -> {
                // Promo credits follow the same rule: the full remaining amount when on, zero when
                // off.
                mViewModel.applyPromoCredits(promoCredits ? mShoppingCart.getPromoCreditsRemaining() : 0);
            });

            // The toggle value is ignored; any change opens the gift certificates dialog when a
            // fragment manager is available.
            mCartAdjustmentsView.setGCToggleListener(gc -> {
                FragmentManager fm = getFragmentManager();
                if(fm == null) { return; }

                mViewModel.analyticsGiftCertificateTriggered();

                new GiftCertificatesDialog().show(fm, ApplyGiftCertificateDialog.TAG);
            });
        }
    }

    /**
     * Logs the checkout start, then attaches a PayPal fragment seeded with the cart's current
     * payment method and reacts to its error, success and cancel results.
     */
    private void payPalCheckout() {
        mViewModel.analyticsPayPalCheckout();

        if(getContext() != null) {
            Bundle analyticsBundle = new Bundle();

            // The analytics checkout option depends on whether a customer is logged in.
            String checkoutOption = isCustomerLoggedIn() ? "Member Paypal" : "Guest Paypal";
            analyticsBundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, checkoutOption);
            FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, analyticsBundle);
        }

        PayPalFragment payPalFragment = new PayPalFragmentBuilder(mShoppingCart.getPaymentMethod()).build();
        // These subscriptions are made before the fragment is attached, so results it emits once
        // attached reach the handlers.
        subscribe(payPalFragment.onError(), this::showError);
        // On success the view model records PayPal as the payment method and then navigates to
        // checkout through the supplied callback.
        subscribe(payPalFragment.onSuccess(), intent -> mViewModel.setPaymentMethodPayPal(intent, mNavigationController::checkout));
        subscribe(payPalFragment.onCancel(), isCancelled -> {
            // A cancel event carrying false is ignored; only a confirmed cancellation reverts the
            // payment method to credit card.
            if(!isCancelled){
                return;
            }

            mViewModel.setPaymentMethodCreditCard();
        });

        // Attach the PayPal fragment
        addFragment(payPalFragment, PayPalFragment.TAG);
    }

    /**
     * Records the event, then opens checkout, passing whether a customer is logged in.
     */
    private void proceedToCheckout() {
        mViewModel.analyticsProceedToCheckout();

        mNavigationController.checkout(isCustomerLoggedIn());
    }

    /**
     * Shares the pictures manager with every list, sets up the wishlist list and its callbacks,
     * then initialises the footer.
     */
    private void setupViews() {
        if (mCartContainer != null) {
            mCartContainer.setVisibility(View.VISIBLE);
        }
        mCartItemsView.setPicturesManager(mPicturesManager);
        mSavedForLaterRecyclerView.setPicturesManager(mPicturesManager);

        mWishlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mWishlistRecyclerView.addItemDecoration(new BundleItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.default_divider)));
        // Nested scrolling is turned off so the wishlist scrolls with the surrounding page instead
        // of on its own.
        mWishlistRecyclerView.setNestedScrollingEnabled(false);
        mWishlistAdapter = new CartWishlistAdapter(getContext(), Collections.emptyList());
        mWishlistRecyclerView.setAdapter(mWishlistAdapter);
        mWishlistAdapter.setPicturesManager(mPicturesManager);
        mWishlistAdapter.setOnItemActionsListener(new CartWishlistAdapter.OnItemActionsListener() {
            @Override
            public void onAddToCart(Variant variant) {
                // The item is handed to the view model before the add_to_cart event is logged.
                mViewModel.addToCart(variant);

                Bundle bundle = new Bundle();
                bundle.putString("Product", variant.getSku());
                bundle.putString("Page", "Shopping Cart");
                FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("add_to_cart", bundle);
            }

            @Override
            public void onRemoveFromList(final Variant variant) {
                // The adapter is updated and the event logged only if the removal succeeded and
                // the activity is still in the foreground; otherwise the list is left unchanged.
                mViewModel.removeFromWishlist(variant, success -> {
                    if (success && getProgressActivity().isActivityInForeground()) {
                        mWishlistAdapter.confirmItemRemoved(variant);

                        Bundle bundle = new Bundle();
                        bundle.putString("Product", variant.getSku());
                        bundle.putString("Page", "Shopping Cart");
                        FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("remove_from_wishlist", bundle);
                    }
                });
            }

            @Override
            public void onRestoreRemovedItem(final Variant variant) {
                // Mirrors removal: the item is restored in the adapter only on success while the
                // activity is in the foreground.
                mViewModel.restoreRemovedFromWishlist(variant, success -> {
                    if (success && getProgressActivity().isActivityInForeground()) {
                        mWishlistAdapter.restoreItem(variant);

                        Bundle bundle = new Bundle();
                        bundle.putString("Product", variant.getSku());
                        bundle.putString("Page", "Shopping Cart");
                        FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("add_to_wishlist", bundle);
                    }
                });
            }

            @Override
            public void onClearRemovedItem() {
                // The wishlist is reloaded only for logged-in customers.
                if (isCustomerLoggedIn()) {
                    mViewModel.loadWishlist();
                }
            }
        });

        // Wishlist taps open product details by product id.
        subscribe(mWishlistAdapter.onItemSelected(), variant -> mNavigationController.productDetails(variant.getProductId()));
        // Closing the coupon message also hides the coupon messages inside the item list.
        mCouponMessageView.onClose(() -> mCartItemsView.hideCouponMessages());

        initFooterView();
    }

    private void setupViewModel() {
        // Scoping to the activity makes this the same instance that other fragments of the
        // activity obtain, and it outlives configuration changes.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ShoppingCartViewModel.class);
        // Every cart emission goes through setShoppingCart, which updates the held cart and the
        // views.
        subscribe(mViewModel.cart(), this::setShoppingCart);
        mViewModel.cart()
            .filter(shoppingCart -> shoppingCart.hasConfirmIdentityConflict());

        subscribe(mViewModel.savedForLaterItems(), savedForLaterItems -> {
            // Because && binds tighter than ||, the section shows when the list is non-null and
            // non-empty, or whenever an undo prompt is pending.
            if(savedForLaterItems != null && !savedForLaterItems.isEmpty() || mSavedForLaterRecyclerView.hasUndo()) {
                mSavedForLaterRecyclerView.setVisibility(View.VISIBLE);
                savedForLaterListTitle.setVisibility(View.VISIBLE);
                mSavedForLaterRecyclerView.setList(savedForLaterItems);
            } else {
                mSavedForLaterRecyclerView.setVisibility(View.GONE);
                savedForLaterListTitle.setVisibility(View.GONE);
            }
        });
        // A cart reset dismisses pending undo views in both the cart list and the saved-for-later
        // list.
        subscribe(mViewModel.resetCart(), shoppingCartEmpty -> {
            // Drop pending undo views when the cart is reset.
            mCartItemsView.clearUndoViews();
            mSavedForLaterRecyclerView.clearUndoView();
        });

        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed; an empty result hides the title and the list.
        mViewModel.wishlist().observe(this, products -> {
            if (products.isEmpty()) {
                mWishlistTitle.setVisibility(View.GONE);
                mWishlistRecyclerView.setVisibility(View.GONE);
            } else {
                mWishlistAdapter.setItems(products);
                mWishlistTitle.setVisibility(View.VISIBLE);
                mWishlistRecyclerView.setVisibility(View.VISIBLE);
            }
        });
        // The first load happens only for logged-in customers, and each later invalidation repeats
        // the same check.
        if (isCustomerLoggedIn()) {
            mViewModel.loadWishlist();
        }
        subscribe(mViewModel.invalidated(), ignored -> {
            if (isCustomerLoggedIn()) {
                mViewModel.loadWishlist();
            }
        });

    }
    /**
     * A failing config lookup resumes with false, so tax relief stays hidden when the flag cannot
     * be read.
     */
    private Observable<Boolean> taxReliefFeature() {
        return mConfigurationRepository.getBoolConfig("feature_tax_relief").onErrorResumeNext(Observable.just(false));
    }

    /**
     * The cart is stored before anything else so handlers read the newest one. An empty cart is
     * reported to the host only while the item list has no pending undo and no pending move; for
     * example, deleting the last item leaves an undo prompt, so the views are redrawn with the
     * empty cart instead.
     */
    private void setShoppingCart(ShoppingCart shoppingCart) {
        this.mShoppingCart = shoppingCart;
        if (shoppingCart.isEmpty() && !mCartItemsView.hasUndo() && !mCartItemsView.hasMoved()) {
            notifyEmptyCartListener();
        } else {
            setupCrashlytics(shoppingCart);
            updateViews(shoppingCart);
        }
    }

    /**
     * Pushes one cart into every view, skipping optional views that are null; the summaries get
     * the logged-in state, while the adjustments view gets the authorization manager's customer
     * check.
     */
    private void updateViews(ShoppingCart shoppingCart) {
        if(mOrderSummaryTopView != null) {
            mOrderSummaryTopView.setShoppingCart(shoppingCart, isCustomerLoggedIn());
        }

        if (mOrderSummaryBottomView != null) {
            mOrderSummaryBottomView.setShoppingCart(shoppingCart, isCustomerLoggedIn());
        }
        if(mCartAdjustmentsView != null) {
            mCartAdjustmentsView.setShoppingCart(shoppingCart, mAuthorizationManager.isCustomer());
        }
        mCartItemsView.setShoppingCart(shoppingCart);

        if (mCheckoutButtonsTopView != null) {
            mCheckoutButtonsTopView.setShoppingCart(shoppingCart);
        }
        if (mCheckoutButtonsBottomView != null) {
            mCheckoutButtonsBottomView.setShoppingCart(shoppingCart);
        }

        // The count both selects the plural form and fills the placeholder; for example, 1 picks
        // the singular form and 3 the plural one.
        mNumberOfItemsInCart.setText(getResources().getQuantityString(R.plurals.number_of_items_in_cart, shoppingCart.getItemsCount(), shoppingCart.getItemsCount()));

        // The flag arrives asynchronously, so visibility is decided inside the callback.
        execute(taxReliefFeature(), isTaxReliefFeatureON -> {
            boolean showTaxRelief = isTaxReliefFeatureON
                    && shoppingCart.isTaxReliefEligible()
                    && shoppingCart.getTaxReliefAmount() > 0.009f;

            // The null check comes after the decision, and nothing is applied when the view is
            // absent.
            if (mTaxReliefView == null) { return; }

            mTaxReliefView.setVisibility(showTaxRelief ? View.VISIBLE : View.GONE);
            if(!showTaxRelief) { return; }

            mTaxReliefView.setTaxSummary(shoppingCart.getSummary().getSalesTax());
            mTaxReliefView.setTaxReliefApplied(shoppingCart.isTaxReliefApplied());
            // Toggling relief sends the new state to the view model.
            mTaxReliefView.setToggleListener(taxReliefApplied -> mViewModel.applyTaxRelief(taxReliefApplied));
        });

        // The coupon message view receives the navigation controller along with the cart.
        mCouponMessageView.setShoppingCart(shoppingCart, mNavigationController);
    }

    /**
     * Prefills the calculator with the country and zip of the cart's shipping address, or with
     * those of a new empty Address when the cart has none.
     */
    private void showShippingCalculator() {
        FragmentManager fm = getFragmentManager();
        if(fm == null) { return; }

        // Logged only after the fragment manager check, so no event is recorded when the dialog
        // cannot be shown.
        mViewModel.analyticsShippingCalculatorTriggered();

        Address address;

        if (mShoppingCart.getShippingAddress() != null) {
            address = mShoppingCart.getShippingAddress();
        } else {
            address = new Address();
        }

        new ShippingCalculatorDialogBuilder()
                .country(address.getCountry())
                .zipcode(address.getZip())
                .build()
                .show(fm, ShippingCalculatorDialog.TAG);
    }

    /**
     * Does nothing when no host has registered a listener.
     */
    private void notifyEmptyCartListener() {
        if (mEmptyCartListener == null) {
            return;
        }
        mEmptyCartListener.onEmptyCart();
    }

    /**
     * Builds one line such as "Payment method: X, Shipping address ID: null, Coupon: null, Gift
     * certificates: null", where absent parts print as null and each applied certificate id is
     * followed by ", ". It is stored under TAG, so each call replaces the previous value.
     */
    private void setupCrashlytics(ShoppingCart shoppingCart) {
        StringBuilder auxInfo = new StringBuilder()
                .append("Payment method: ").append(shoppingCart.getPaymentMethod() == null ? null : shoppingCart.getPaymentMethod().value()).append(", ")
                .append("Shipping address ID: ").append(shoppingCart.getShippingAddress() == null ? null : shoppingCart.getShippingAddress().getId()).append(", ")
                .append("Coupon: ").append(shoppingCart.getAppliedCoupon() != null ? shoppingCart.getAppliedCoupon().getCode() : null).append(", ")
                .append("Gift certificates: ");
        if (shoppingCart.hasAppliedGiftCertificates()) {
            for (GiftCertificate gc : shoppingCart.getAppliedGiftCertificates()) {
                auxInfo.append(gc.getId()).append(", ");
            }
        } else {
            auxInfo.append("null");
        }
        FirebaseCrashlytics.getInstance().setCustomKey(TAG, auxInfo.toString());
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setEmptyCartListener(EmptyCartListener emptyCartListener) {
        mEmptyCartListener = emptyCartListener;
    }

    /**
     * Implemented by the host to react when the cart has been emptied.
     */
    public interface EmptyCartListener {
        void onEmptyCart();
    }
}
