/*
 * Adds one lazily created view model to a progress fragment. The injected factory builds it
 * through ViewModelProvider, which keeps one instance per owner and class, so fragments that pass
 * the same owner share it. Subclasses name the class in getViewModelClass.
 */
package com.telvovel.mobileapp.internal.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import javax.inject.Inject;

/**
 * A progress fragment with a view model made by its injected factory. The owner given to
 * {@link #setupViewModel(ViewModelStoreOwner)} decides who shares the view model (the activity for
 * a flow of fragments, the fragment for its own).
 */
public abstract class OpViewModelFragment<F extends ViewModelProvider.Factory, VM extends ViewModel>
        extends OpProgressFragment {

    @Inject
    protected F mViewModelFactory;

    private VM mViewModel;

    protected abstract Class<VM> getViewModelClass();

    /**
     * Needs mViewModelFactory injected first. Calling it again replaces the field with the
     * instance kept by the new owner.
     */
    protected void setupViewModel(ViewModelStoreOwner owner) {
        mViewModel = new ViewModelProvider(owner, mViewModelFactory).get(getViewModelClass());
    }

    /** The view model; set up with the hosting activity as its owner if nothing set it up yet. */
    public VM getViewModel() {
        // A subclass that wants a view model of its own must call setupViewModel(this) before the
        // first call here; otherwise it gets the activity's shared one.
        if (mViewModel == null) {
            setupViewModel(requireActivity());
        }
        return mViewModel;
    }
}
