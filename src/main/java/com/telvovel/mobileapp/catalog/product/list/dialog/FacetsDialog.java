/*
 * Shows the filter panel as a dialog. Once the view exists, it sets the facets layout and takes
 * the ProductListViewModel shared with the host activity. It then builds a FilterController whose
 * callbacks dismiss the dialog or edit the view model's candidate filter. Errors and loading state
 * from the view model go to the dialog's own handlers.
 */
package com.telvovel.mobileapp.catalog.product.list.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.controller.FilterController;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import javax.inject.Inject;

public class FacetsDialog extends OpDialogFragment {

    @Inject
    ProductListViewModelFactory mViewModelFactory;
    @BindView(R.id.fl_dialog_content)
    ViewGroup fl_dialog_content;

    private ProductListViewModel mViewModel;
    private FilterController mFilterController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is set up before the controller because the controller's apply and reset
        // callbacks read mViewModel.
        setContentView(R.layout.fragment_facets);
        setupViewModel();
        setupFilterController();
    }

    /**
     * The controller is made with each view, so it ends with the view.
     */
    @Override
    public void onDestroyView() {
        // Unsubscribed before super so the controller is released while the view is still in
        // place.
        mFilterController.unsubscribe();
        super.onDestroyView();
    }

    private void setupViewModel() {
        // Scoped to the progress activity rather than this dialog, so the filter state outlives a
        // dismissal. It is the same instance any other caller using that activity and class
        // receives.
        mViewModel = ViewModelProviders
                .of(getProgressActivity(), mViewModelFactory)
                .get(ProductListViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), this::setLoadingVisible);
    }

    private void setupFilterController() {
        mFilterController = new FilterController(getProgressActivity(), getChildFragmentManager()) {
            @Override
            public void cancel() {
                FacetsDialog.this.dismiss();
            }

            @Override
            public void apply() {
                // Apply commits the candidate filter. Cancel leaves it untouched, and reset clears
                // it while keeping the dialog open.
                FacetsDialog.this.dismiss();
                FacetsDialog.this.mViewModel.applyCandidateFilter();
            }

            @Override
            public void reset() {
                FacetsDialog.this.mViewModel.clearFilterCandidate();
            }

            @Override
            public void setLoadingVisible(boolean isVisible) {
                FacetsDialog.this.setLoadingVisible.call(isVisible);
            }
        };
        mFilterController.inflate(fl_dialog_content);
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        if (getDialog().getWindow() != null) {
            int maxDesiredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
            int maxDesiredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, getResources().getDisplayMetrics());
            // Caps the size at 400x600 dp and keeps 100 px of the screen spare on each axis. At
            // density 2.0 on a 1080x1920 screen the caps are 800x1200 px, giving min(980, 800) =
            // 800 by min(1820, 1200) = 1200.
            int x = Math.min(getResources().getDisplayMetrics().widthPixels - 100,
                    maxDesiredWidth);
            int y = Math.min(getResources().getDisplayMetrics().heightPixels - 100,
                    maxDesiredHeight);
            return new Rect(0, 0, x, y);
        }
        // Fallback size returned when the dialog has no window yet.
        return new Rect(0, 0, -2, -2);
    }
}
