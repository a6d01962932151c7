/*
 * Shows a wishlist in a vertical RecyclerView and turns the adapter's item actions into
 * WishlistViewModel calls and Firebase Analytics events. Each onStart first runs setupViews, which
 * creates the decorations, adapter, listeners and layout manager only when they are missing. It
 * then runs setupViewModel, which subscribes to the loading, error and cart streams and starts a
 * load: the no-argument load, or the id overload when mWishlistId is set. The list stays invisible
 * until the first wishlist emission arrives. Cart emissions go to onCheckout, which on phones
 * keeps one checkout dialog in sync and on other devices shows a snackbar.
 */
package com.telvovel.mobileapp.account.wishlist.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.wishlist.adapter.WishlistAdapter;
import com.telvovel.mobileapp.account.wishlist.adapter.WishlistDecoration;
import com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialog;
import com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialogBuilder;
import com.telvovel.mobileapp.account.wishlist.viewmodel.WishlistViewModel;
import com.telvovel.mobileapp.account.wishlist.viewmodel.WishlistViewModelFactory;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0DialogBuilder;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import javax.inject.Inject;

import kotlin.Unit;

public class WishlistFragment extends AccountMenuFragment {


    public static final String TAG = "WishlistFragment";
    /**
     * Package-private so WishlistFragmentBuilder.injectArguments can write it. When it is
     * non-null, the adapter is put into shared-wishlist mode and the id overload of loadWishlist
     * is used.
     */
    String mWishlistId;
    @Inject
    WishlistViewModelFactory mViewModelFactory;
    @Inject
    PicturesManager mPicturesManager;

    @BindView(R.id.rv_wishlist)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;
    private WishlistAdapter mAdapter;
    private WishlistViewModel mViewModel;
    private CheckoutStep0Dialog mCheckoutStep0Dialog;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_wishlist);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order matters: setupViews creates mAdapter, and the wishlist observer registered in
        // setupViewModel writes into it.
        setupViews();
        setupViewModel();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The first fully visible row is read before the layout manager is replaced, so the scroll
        // position survives the swap; findFirstCompletelyVisibleItemPosition returns
        // RecyclerView.NO_POSITION (-1) when no row is fully visible.
        int itemVisiblePosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        // Setting the same adapter again makes the RecyclerView rebind its rows for the new
        // configuration.
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.scrollToPosition(itemVisiblePosition);
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.Wishlist;
    }

    private void setupViews() {
        // Hidden here and shown only by the wishlist observer, so the list stays out of sight
        // until data has loaded.
        mRecyclerView.setVisibility(View.INVISIBLE);
        // onStart runs on every return to the foreground; this count check keeps the two
        // decorations from being added a second time.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new FooterItemDecoration());
            mRecyclerView.addItemDecoration(new WishlistDecoration());
        }
        // The existing adapter is kept unless it was never created or the RecyclerView has lost
        // it; a new adapter stays empty until the next wishlist emission.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new WishlistAdapter(
                    getProgressActivity(),
                    mPicturesManager,
                    getProgressActivity().getNavigationController()
            );
            if (mWishlistId != null)
                mAdapter.setSharedWishlist(true);
            mRecyclerView.setAdapter(mAdapter);
        }
        // Runs on every onStart, so each call sets the item listener again and registers a new
        // onBannerLoaded observer tied to this fragment's lifecycle.
        setupListeners();

        if (mLayoutManager == null || mRecyclerView.getLayoutManager() == null) {
            mLayoutManager = new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);

        }
    }

    private void setupViewModel() {
        // ViewModelProvider gives back the same WishlistViewModel for this fragment on later
        // onStart calls, so state already loaded is kept; the injected factory builds it the first
        // time.
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(WishlistViewModel.class);
        subscribe(mViewModel.loading(), getProgressActivity()::setLoadingVisible);
        subscribe(mViewModel.error(), getProgressActivity()::handleError);
        subscribe(mViewModel.cart(), this::onCheckout);
        // Each emission replaces the adapter's data, and invalidateItemDecorations makes both
        // decorations recompute their offsets for the new items.
        mViewModel.onWishlist().observe(this, wishlist -> {
            mAdapter.setWishlist(wishlist);
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });
        if (mWishlistId != null)
            mViewModel.loadWishlist(mWishlistId);
        else
            mViewModel.loadWishlist();
    }

    private void setupListeners() {
        mAdapter.setOnItemActionsListener(new WishlistAdapter.OnItemActionsListener() {
            @Override
            public void onAddToCart(Variant toAdd) {
                // The resulting cart arrives later through mViewModel.cart() and onCheckout. The
                // analytics event is logged right away, before the add has completed.
                mViewModel.addToCart(toAdd);
                Bundle bundle = new Bundle();
                bundle.putString("Product", toAdd.getSku());
                bundle.putString("Page", "Account Wishlist");
                FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("add_to_cart", bundle);
            }

            @Override
            public void onRemoveFromList(Variant toRemove) {
                // The callback reports whether the removal worked. The adapter, snackbar and event
                // are updated only when it did and the activity is still in the foreground.
                mViewModel.removeFromWishlist(
                        toRemove,
                        removed -> {
                            if (removed && getProgressActivity().isActivityInForeground()) {
                                mAdapter.setItemRemoved(toRemove);
                                getProgressActivity().makeSnack(R.string.item_removed);
                                Bundle bundle = new Bundle();
                                bundle.putString("Product", toRemove.getSku());
                                bundle.putString("Page", "Account Wishlist");
                                FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("remove_from_wishlist", bundle);
                            }

                        }
                );
            }

            @Override
            public void onRestoreRemovedItem(Variant toRestore) {
                // Mirrors removal: a restored item goes back into the adapter and is logged as
                // add_to_wishlist, again only on success while in the foreground.
                mViewModel.restoreRemoved(
                        toRestore,
                        restored -> {
                            if (restored && getProgressActivity().isActivityInForeground()) {
                                mAdapter.restoreItem(toRestore);
                                Bundle bundle = new Bundle();
                                bundle.putString("Product", toRestore.getSku());
                                bundle.putString("Page", "Account Wishlist");
                                FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("add_to_wishlist", bundle);
                            }
                        }
                );
            }

            @Override
            public void onShare() {
                // The dialog is handed this fragment's view model, so sharing acts on the same
                // wishlist state.
                new ShareWishlistDialogBuilder(mViewModel)
                        .build()
                        .show(
                                getProgressActivity().getSupportFragmentManager(),
                                ShareWishlistDialog.TAG
                        );
            }

            @Override
            public void onCheckAvailability() {
                mViewModel.checkAvailability();
            }
        });
        // postInvalidate schedules a redraw of the list whenever the adapter reports that a banner
        // has loaded.
        mAdapter.onBannerLoaded().observe(this, aVoid -> mRecyclerView.postInvalidate());
    }

    private void onCheckout(ShoppingCart cart) {
        if (getProgressActivity().isPhone()) {
            // On phones a cart emission opens or updates the dialog only when isAddedToCart is
            // set; the dialog's dismiss listener clears that flag again.
            if (!mViewModel.isAddedToCart()) {
                return;
            }
            // If the dialog is already showing, the snackbar is anchored to the dialog's view and
            // the dialog is refreshed with the new cart instead of opening a second one.
            if (mCheckoutStep0Dialog != null && mCheckoutStep0Dialog.isVisible()) {
                if (mCheckoutStep0Dialog == null || !mCheckoutStep0Dialog.isVisible()) {
                    return;
                }
                getProgressActivity().makeSnack(R.string.item_added_to_cart,
                        mCheckoutStep0Dialog.getView(), false);
                mCheckoutStep0Dialog.updateViews(cart);
            } else {
                // Items added from inside the dialog go through the same view model, so their cart
                // updates come back here and take the visible-dialog branch.
                mCheckoutStep0Dialog = new CheckoutStep0DialogBuilder(cart).build();
                mCheckoutStep0Dialog.setOnAddItemToCartListener(product -> {
                    mViewModel.addToCart(product);
                    return Unit.INSTANCE;
                });
                mCheckoutStep0Dialog.setOnDismissListener(() -> {
                    mViewModel.setAddedToCart(false);
                    return Unit.INSTANCE;
                });
                mCheckoutStep0Dialog.show(getParentFragmentManager(), "CheckoutStep0Dialog");
            }
        } else {
            // Non-phone devices only get a snackbar, without any isAddedToCart check.
            getProgressActivity().makeSnack(R.string.item_added_to_cart);
        }
    }

}
