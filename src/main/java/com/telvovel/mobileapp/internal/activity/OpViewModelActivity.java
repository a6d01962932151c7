/*
 * Lazily gets M from a ViewModelProvider owned by this activity, using the injected factory.
 */
package com.telvovel.mobileapp.internal.activity;

import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;

import javax.inject.Inject;

/**
 * A progress activity with a view model made by its injected factory; the activity owns the view
 * model, so its fragments can share it.
 */
public abstract class OpViewModelActivity<F extends ViewModelProvider.Factory, M extends BaseViewModel>
        extends OpProgressActivity {

    @Inject
    F mViewModelFactory;

    private M mViewModel;

    protected abstract Class<M> getViewModelClass();

    /**
     * Must run after injection, because the factory is null before it. The result is kept, and
     * because the activity owns it, the same view model comes back after a configuration change.
     */
    public M getViewModel() {
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this, mViewModelFactory).get(getViewModelClass());
        }
        return mViewModel;
    }
}
