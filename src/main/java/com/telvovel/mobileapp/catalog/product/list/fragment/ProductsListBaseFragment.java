package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.app.telvovel.R;
import com.app.telvovel.views.filter.FilterPanel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The part that the product list and the search results share: the filter panel (filter, sort,
 * view type, availability), the product grid with its infinite loading, and on the details view
 * the product details pane beside the list.
 */
public abstract class ProductsListBaseFragment extends OpProgressFragment {

    protected FilterPanel filterPanel;
    protected RecyclerView productsRecyclerView;
    private View productDetailsHolder;

    protected final PublishSubject<ShowProductsWithId.ProductSort> onSortChanged = PublishSubject.create();
    protected final PublishSubject<GridProduct> onItemClicked = PublishSubject.create();
    private final PublishSubject<Void> onFiltersPressed = PublishSubject.create();
    private final PublishSubject<Void> onLoadNewPage = PublishSubject.create();

    private boolean mInfiniteLoadingEnabled;
    private InfinityListener mInfinityListener;
    private int mSpanCount = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_products_list);

        filterPanel = getView().findViewById(R.id.filter_panel);
        productsRecyclerView = getView().findViewById(R.id.rv_products_list);
        productDetailsHolder = getView().findViewById(R.id.fl_products_list_details);

        filterPanel.setAnalyticsRepository(mAnalyticsRepository);
        filterPanel.onFilter(v -> onFiltersPressed.onNext(null));

        GridLayoutManager layoutManager = new GridLayoutManager(getProgressActivity(), getSpanCount());
        productsRecyclerView.setLayoutManager(layoutManager);
        mInfinityListener = new InfinityListener(layoutManager) {
            @Override
            public void onLoadMore() {
                if (mInfiniteLoadingEnabled) {
                    onLoadNewPage.onNext(null);
                }
            }
        };
        productsRecyclerView.addOnScrollListener(mInfinityListener);
    }

    /**
     * The list and the search results subscribe to their adapter and view model again on every
     * start, so what they subscribed to ends when they stop.
     */
    @Override
    public void onStop() {
        unsubscribe();
        super.onStop();
    }

    public Observable<Void> onFiltersPressed() {
        return onFiltersPressed.asObservable();
    }

    public Observable<ShowProductsWithId.ProductSort> onSortChanged() {
        return onSortChanged.asObservable();
    }

    public Observable<Void> onLoadNewPage() {
        return onLoadNewPage.asObservable();
    }

    public Observable<GridProduct> onItemClicked() {
        return onItemClicked.asObservable();
    }

    public void setOnAvailabilityToggle(FilterPanel.OnAvailabilityToggle onAvailabilityToggle) {
        filterPanel.setOnAvailabilityToggle(onAvailabilityToggle);
    }

    /**
     * With loading off, the end of the list asks for no further page; turning it back on starts
     * counting from the items now shown.
     */
    protected void setInfiniteLoadingEnabled(boolean enabled) {
        if (enabled && !mInfiniteLoadingEnabled && mInfinityListener != null) {
            mInfinityListener.reset();
        }
        mInfiniteLoadingEnabled = enabled;
    }

    /**
     * Columns of the grid: as many product columns as fit the screen (at most 2 on a phone, 4
     * otherwise); the list and details views show one product a row.
     */
    protected int getSpanCount() {
        if (FilterPanel.chosenView != FilterPanel.VIEW.GRID) {
            return 1;
        }
        if (mSpanCount == -1) {
            int colWidthPix = getResources().getDimensionPixelSize(R.dimen.product_row_width);
            int screenWidthPix = getResources().getDisplayMetrics().widthPixels;
            int maxSpanCount = getProgressActivity().isPhone() ? 2 : 4;
            mSpanCount = Math.min(maxSpanCount, Math.max(1, screenWidthPix / colWidthPix));
        }
        return mSpanCount;
    }

    /**
     * Shows how many products the current filter finds.
     */
    protected void setupProductCount(List<GridProduct> products, ProductListViewModel viewModel) {
        int count = Math.max(viewModel.getFilteredProducts(), products.size());
        filterPanel.setCount(new SpannableString(count + getString(R.string._products)));
    }

    /**
     * Opens (or reloads) the details pane beside the list for the product.
     */
    public void showProductDetails(String productId) {
        if (productDetailsHolder == null || getFragmentManager() == null) return;
        productDetailsHolder.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(ProductsListDetailsFragment.TAG);
        ProductsListDetailsFragment details;
        if (fragment instanceof ProductsListDetailsFragment && fragment.getView() != null) {
            details = (ProductsListDetailsFragment) fragment;
        } else {
            details = new ProductsListDetailsFragment();
            fragmentManager.beginTransaction()
                    .replace(R.id.fl_products_list_details, details, ProductsListDetailsFragment.TAG)
                    .commitNow();
        }
        details.setProductId(productId);
    }

    public void hideProductDetails() {
        if (productDetailsHolder != null) {
            productDetailsHolder.setVisibility(View.GONE);
        }
        if (getFragmentManager() == null) return;
        Fragment fragment = getFragmentManager().findFragmentByTag(ProductsListDetailsFragment.TAG);
        if (fragment != null) {
            getFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
