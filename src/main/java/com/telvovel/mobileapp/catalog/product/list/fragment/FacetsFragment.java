/*
 * Shows a facet filter panel whose state lives in a ProductListViewModel scoped to the hosting
 * progress activity, so other screens of that activity see the same filter. Each start fetches the
 * view model, then builds a FilterController: at once if facets are already loaded, or only after
 * the first facets() emission, once a facet candidate exists. The controller is built at most once
 * per fragment and inflated into fl_dialog_content. Its cancel, apply and reset callbacks close
 * this fragment or change the view model's candidate filter. The heading is hidden from onStart
 * until onStop.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.controller.FilterController;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;

import javax.inject.Inject;

public class FacetsFragment extends OpProgressFragment {

    @Inject
    ProductListViewModelFactory mViewModelFactory;
    @BindView(R.id.fl_dialog_content)
    ViewGroup fl_dialog_content;
    /**
     * Obtained from the activity's ViewModelProviders, so it outlives this fragment and is shared
     * with whatever else uses that activity's store.
     */
    private ProductListViewModel mViewModel;

    private FilterController mFilterController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_facets);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start; the null check in setupFilterController stops a second start from
        // building another controller.
        setupViewModel();

        setHeadingVisibility(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        setHeadingVisibility(true);
    }

    /**
     * The controller is made once for this fragment, so it ends with the fragment.
     */
    @Override
    public void onDestroy() {
        // The controller is still null if the fragment is destroyed before facets arrived.
        if (mFilterController != null) {
            mFilterController.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Not an override, so the host must forward back presses here; before the controller exists it
     * does nothing.
     */
    public void onBackPressed() {
        if (mFilterController != null) {
            mFilterController.goBack();
        }
    }

    private void setupViewModel() {
        ProductListViewModelFactory viewModelFactory;

        viewModelFactory = mViewModelFactory;
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory).get(ProductListViewModel.class);

        // A null facetsValue means facets are not loaded yet, so the candidate cannot be made
        // until they arrive.
        if (mViewModel.facetsValue() == null) {
            // take(1) keeps later facet emissions from re-creating the candidate and discarding
            // the user's edits.
            execute(mViewModel.facets().take(1), facetsContainer -> {
                mViewModel.createFacetCandidate();
                setupFilterController();
            });
        } else {
            setupFilterController();
        }
    }

    private void setupFilterController() {
        if (mFilterController == null) {
            mFilterController = new FilterController(getProgressActivity(), getFragmentManager()) {
                @Override
                public void cancel() {
                    removeFragment(FacetsFragment.this);
                }

                @Override
                public void apply() {
                    // The fragment is removed before the candidate is applied.
                    removeFragment(FacetsFragment.this);
                    mViewModel.applyCandidateFilter();
                }

                @Override
                public void reset() {
                    // Only the candidate is cleared; the panel stays open for new choices.
                    mViewModel.clearFilterCandidate();
                }

                @Override
                public void setLoadingVisible(boolean isVisible) {

                }
            };

            mFilterController.inflate(fl_dialog_content);
        }
    }
}
