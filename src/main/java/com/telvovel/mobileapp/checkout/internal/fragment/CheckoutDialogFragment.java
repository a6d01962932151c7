/*
 * Supplies the class literal that the generic dialog base needs to look up its view model, and
 * binds the base's factory and model type parameters to the checkout ones.
 */
package com.telvovel.mobileapp.checkout.internal.fragment;

import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModel;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;

/**
 * Base of the checkout dialogs: they share the checkout steps' CheckoutViewModel, made by the
 * injected factory and owned by the hosting activity.
 */
public abstract class CheckoutDialogFragment
        extends OpViewModelDialogFragment<CheckoutViewModelFactory, CheckoutViewModel> {

    @Override
    protected Class<CheckoutViewModel> getViewModelClass() {
        return CheckoutViewModel.class;
    }
}
