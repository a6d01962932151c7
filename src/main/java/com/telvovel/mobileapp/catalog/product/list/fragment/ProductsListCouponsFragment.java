/*
 * Shows the coupons of the shared product-list page in an expandable list. The view model comes
 * from the activity's ViewModelProvider with the injected factory, so this fragment reads the same
 * page details as the activity and its other fragments. Each set of page details it receives
 * replaces the list's adapter with one built from that page's coupons.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.lifecycle.ViewModelProviders;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.list.adapter.GridCouponsAdapter;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.catalog.GridCoupon;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;

import java.util.List;

import javax.inject.Inject;

/**
 * The coupons of the list's page above the products: one row per coupon code that opens to its
 * details.
 */
public class ProductsListCouponsFragment extends OpProgressFragment {

    /**
     * Must be injected before onViewCreated, which hands it to the provider; the provider calls it
     * only when the activity has no ProductListViewModel yet.
     */
    @Inject
    ProductListViewModelFactory mViewModelFactory;

    private ProductListViewModel mViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_products_list_coupons);
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ProductListViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribe(mViewModel.pageDetails(), this::showCoupons);
    }

    private void showCoupons(PageDetails pageDetails) {
        // Page details that are null, or that arrive after the view is gone, change nothing.
        if (pageDetails == null || getView() == null) return;
        List<GridCoupon> coupons = pageDetails.getGridCoupons();
        // A page without a coupon list keeps whatever adapter was set before; an empty list still
        // replaces it and shows no rows.
        if (coupons == null) return;
        ExpandableListView couponsView = getView().findViewById(R.id.elv_coupons);
        couponsView.setAdapter(new GridCouponsAdapter(coupons, getProgressActivity()));
    }
}
