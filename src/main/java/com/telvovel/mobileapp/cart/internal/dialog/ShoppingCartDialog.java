/*
 * Subclasses inherit the base fragment's view-model lookup. This class pins its type to
 * ShoppingCartViewModel, so getViewModel in subclasses returns that type.
 */
package com.telvovel.mobileapp.cart.internal.dialog;

import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModel;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;

/**
 * Base of the legacy cart dialogs: they share the cart screen's ShoppingCartViewModel, made by the
 * injected factory and owned by the hosting activity.
 */
public abstract class ShoppingCartDialog
        extends OpViewModelDialogFragment<ShoppingCartViewModelFactory, ShoppingCartViewModel> {

    /**
     * The class token the base needs to look up the view model.
     */
    @Override
    protected Class<ShoppingCartViewModel> getViewModelClass() {
        return ShoppingCartViewModel.class;
    }
}
