/*
 * mViewModelFactory is filled by injection. setupViewModel asks a ViewModelProvider for the view
 * model under the given owner. When the result is a BaseViewModel, its loading and error streams
 * are forwarded to this dialog. getViewModel sets it up lazily with the activity as owner, so a
 * subclass that wants another owner must call setupViewModel first.
 */
package com.telvovel.mobileapp.internal.dialog;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import javax.inject.Inject;

/**
 * A progress dialog with a view model made by its injected factory; the owner given to
 * {@link #setupViewModel(ViewModelStoreOwner)} decides who shares the view model.
 */
public abstract class OpViewModelDialogFragment<F extends ViewModelProvider.Factory, VM extends ViewModel>
        extends OpDialogFragment {

    @Inject
    protected F mViewModelFactory;

    private VM mViewModel;

    protected abstract Class<VM> getViewModelClass();

    protected void setupViewModel(ViewModelStoreOwner owner) {
        // Passing the activity shares one instance with the activity and its other fragments;
        // passing this dialog gives it its own.
        mViewModel = new ViewModelProvider(owner, mViewModelFactory).get(getViewModelClass());
        if (mViewModel instanceof BaseViewModel) {
            // Loading toggles this dialog's indicator, and errors go to onError, which subclasses
            // can override.
            subscribe(((BaseViewModel) mViewModel).loading(), this::setLoadingVisible);
            subscribe(((BaseViewModel) mViewModel).error(), this::onError);
        }
    }

    /** The view model; set up with the hosting activity as its owner if nothing set it up yet. */
    public VM getViewModel() {
        if (mViewModel == null) {
            setupViewModel(requireActivity());
        }
        return mViewModel;
    }

    /** Errors of the view model; shown through the hosting screen unless a dialog handles some. */
    protected void onError(@NonNull Throwable error) {
        showError(error);
    }
}
