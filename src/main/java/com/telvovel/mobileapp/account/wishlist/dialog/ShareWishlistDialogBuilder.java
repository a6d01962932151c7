/*
 * Builds a ShareWishlistDialog bound to a given view model, with the model both set on the
 * dialog's field and stored in its arguments. It can also restore the model from those arguments.
 */
package com.telvovel.mobileapp.account.wishlist.dialog;

import android.os.Bundle;

import com.telvovel.mobileapp.account.wishlist.viewmodel.WishlistViewModel;

import java.util.Objects;

/**
 * Builds ShareWishlistDialog for the wishlist screen's view model, which it shares with that
 * screen; build() hands the model to the dialog as well as putting it in the arguments.
 */
public final class ShareWishlistDialogBuilder {
    private final Bundle mArguments = new Bundle();
    private final WishlistViewModel mViewModel;

    public ShareWishlistDialogBuilder(WishlistViewModel viewModel) {
        // A null model fails here with a NullPointerException, before anything is stored.
        Objects.requireNonNull(viewModel, "Argument 'viewModel' must not be null.");
        mViewModel = viewModel;
        mArguments.putParcelable("viewModel", viewModel);
    }

    public ShareWishlistDialog build() {
        ShareWishlistDialog fragment = new ShareWishlistDialog();
        fragment.setArguments(mArguments);
        fragment.mViewModel = mViewModel;
        return fragment;
    }

    /** Reads the view model back from the dialog's arguments. */
    public static void injectArguments(ShareWishlistDialog fragment) {
        Bundle args = fragment.getArguments();
        // When the arguments hold no model, the field is left as it was.
        if (args != null && args.containsKey("viewModel")) fragment.mViewModel = args.getParcelable("viewModel");
    }
}
