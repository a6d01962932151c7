/*
 * Shows the product grid and keeps it in sync with a ProductListViewModel that is obtained at
 * activity scope. onCreate gets the view model and restores a saved filter. onViewCreated wires
 * the filter panel's sort and view-type callbacks. onStart either reuses the adapter or builds one
 * once the request-quote config flag arrives. setupAdapter subscribes to adapter events and then
 * hands over to setupViewModel, which reacts to product and facet updates by refreshing items,
 * infinite loading, breadcrumbs and the details pane. The layout mode lives in the static
 * FilterPanel.chosenView, which both the callbacks and the product updates read.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.telvovel.views.filter.FilterPanel;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.adapter.ProductsListAdapter;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ProductsListFragment extends ProductsListBaseFragment {

    public static final String TAG = "ProductsListFragment";
    /**
     * Bundle key under which the current filter is saved and restored across recreation.
     */
    private static final String FILTER = "product-list filter";

    @Inject
    ProductListViewModelFactory mViewModelFactory;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    PicturesManager mPicturesManager;

    private ProductsListAdapter mAdapter;
    private ProductListViewModel mViewModel;

    /**
     * Relays breadcrumb taps from whichever adapter is current. It exists before any adapter, so
     * callers can subscribe through onBreadcrumb early.
     */
    private final PublishSubject<String> mOnBreadcrumb = PublishSubject.create();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to the activity means every component of that activity asking for this class
        // gets the same instance, and its filter outlives this fragment's recreation.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory)
                .get(ProductListViewModel.class);

        // The saved filter overrides the view model only when one was stored. Otherwise the view
        // model keeps whatever filter it already holds.
        if (savedInstanceState != null) {
            final FilterData filter = Parcels.unwrap(savedInstanceState.getParcelable(FILTER));
            if (filter != null) {
                mViewModel.setFilter(filter);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The filter is written only when one exists, which matches the null check in onCreate.
        if (mViewModel.getFilter() != null) {
            outState.putParcelable(FILTER, Parcels.wrap(mViewModel.getFilter()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. A surviving adapter is re-subscribed; otherwise a new one is built.
        setupRecyclerView();
    }

    private void setupViews() {
        filterPanel.setSortOptions(
                ShowProductsWithId.ProductSort.defaultSortOptions);
        // Sort choices are passed on through the inherited onSortChanged stream after the
        // analytics event is sent.
        filterPanel.setOnSortChangeListener(sort -> {
            mAnalyticsRepository.sendGoogleAnalyticsEvent("List page", "tapped", "sorting");
            onSortChanged.onNext(sort);
        });
        filterPanel.setOnViewChangeListener(viewType -> {
            mAnalyticsRepository.sendGoogleAnalyticsEvent("List page", "tapped", viewType.getAnalyticsKey());
            // Before the adapter exists, view-type taps reach analytics but change nothing else.
            if (mAdapter == null) { // not setuped yet
                return;
            }
            // The layout is reapplied when the type changes. On phones it is reapplied even for
            // the same type. chosenView is static, so the new value is seen wherever
            // FilterPanel.chosenView is read.
            if (filterPanel.chosenView != viewType || getProgressActivity().isPhone()) {
                FilterPanel.chosenView = viewType;
                mAdapter.setViewType(viewType);
                ((GridLayoutManager) productsRecyclerView.getLayoutManager())
                        .setSpanCount(getSpanCount());
                // DETAILS opens the pane for the adapter's selected product. Any other view type
                // closes it.
                if (viewType == FilterPanel.VIEW.DETAILS) {
                    showProductDetails(String.valueOf(mAdapter.getSelectedProductId()));
                } else {
                    hideProductDetails();
                }
            }
        });
    }

    private void setupRecyclerView() {
        // Both the adapter and its attachment must still exist to skip rebuilding. The flag
        // defaults to false, and the adapter is created inside its callback.
        if (mAdapter != null && productsRecyclerView.getAdapter() != null) {
            setupAdapter();
        } else {
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false),
                    requestQuoteEnabled -> {
                        mAdapter = new ProductsListAdapter(getProgressActivity(), mPicturesManager, requestQuoteEnabled);
                        productsRecyclerView.setAdapter(mAdapter);
                        setupAdapter();
                    });
            ((GridLayoutManager) productsRecyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (mAdapter.getItemViewType(position)) {
                        case 4:
                            return getSpanCount();
                    }
                    if (!mAdapter.isLoadingVisible() && mAdapter.isBreadcrumbsVisible() && position == mAdapter.getItemCount() - 2) {
                        return getSpanCount();
                    }
                    if (position == mAdapter.getItemCount() - 1) {
                        return getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    private void setupAdapter() {
        // In DETAILS view a tap opens the side pane instead of emitting onItemClicked.
        subscribe(mAdapter.onItemClicked(), product -> {
            if (FilterPanel.chosenView == FilterPanel.VIEW.DETAILS) {
                showProductDetails(String.valueOf(product.getProductId()));
            } else {
                onItemClicked.onNext(product);
            }
        });
        subscribe(mAdapter.onBreadcrumb(), mOnBreadcrumb::onNext);
        // Order matters: the candidate is cleared first, so the apply that follows installs an
        // empty filter.
        mAdapter.setOnResetClicked(() -> {
            mViewModel.clearFilterCandidate();
            mViewModel.applyCandidateFilter();
        });

        setupViewModel();
    }

    private void setupViewModel() {
        subscribe(mViewModel.products(), products -> {
                    // On page 1 in DETAILS view, if the first product is the selected one, the
                    // list jumps to the top without animation.
                    if (FilterPanel.VIEW.DETAILS.equals(FilterPanel.chosenView) &&
                            mViewModel.getPage() == 1 &&
                            mAdapter != null && !products.isEmpty() &&
                            products.get(0).getProductId() == mAdapter.getSelectedProductId()) {
                        productsRecyclerView.scrollToPosition(0);
                    }

                    filterPanel.hideControls(mViewModel.isRecentlyViewed());
                    // The placeholder appears only for an empty result under a non-empty filter.
                    // An empty list with no filter shows no placeholder.
                    mAdapter.setShouldShowEmptyPlaceholder(products.size() == 0 && mViewModel.getFilter() != null && !mViewModel.getFilter().isEmpty());
                    // Items are replaced, and page 1 scrolled to the top, only when the list
                    // actually differs, so a repeated emission leaves the scroll position alone.
                    if (!mAdapter.getItems().equals(products)) {
                        mAdapter.setItems(products);
                        if (mViewModel.getPage() == 1) {
                            productsRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                    // Example: 50 filtered products, grid size 20, and 20 items loaded gives 50 >=
                    // 20 and 20 < 50, so loading is on. With 15 filtered products the first test
                    // fails and loading is off.
                    boolean isLoadingAvailable = mViewModel.getFilteredProducts() >= mViewModel.getGridSize() && mAdapter.getOriginalItemCount() < mViewModel.getFilteredProducts();
                    setInfiniteLoadingEnabled(isLoadingAvailable);
                    mAdapter.setLoadingVisible(isLoadingAvailable);
                    mAdapter.setBreadcrumbs(mViewModel.getBreadcrumbs());

                    setupProductCount(products, mViewModel);

                    mAdapter.setViewType(FilterPanel.chosenView);
                    // On page 1 in DETAILS view with no details fragment present, the pane is
                    // opened after a 100 ms timer delivered on the main thread.
                    if (FilterPanel.chosenView == FilterPanel.VIEW.DETAILS && mViewModel.getPage() == 1 && getFragmentManager() != null) {
                        if (getFragmentManager().findFragmentByTag(ProductsListDetailsFragment.TAG) == null) {
                            subscribe(rx.Observable.timer(100, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread()),
                                    o -> showProductDetails(String.valueOf(mAdapter.getSelectedProductId())));
                        }
                    }
                }
        );
        // Null facets are ignored. Otherwise a facet candidate is created and the filter panel is
        // shown with the applied-filter count and availability state.
        subscribe(mViewModel.facets(), facets -> {
            if (facets != null) {
                mViewModel.createFacetCandidate();
                filterPanel.hideFilter(false);
                filterPanel.setFilterActive(mViewModel.getFilter().getAppliedFiltersCount(facets));
                filterPanel.setAvailabilityChecked(mViewModel.getFilter().isAvailableOnly());
                // The availability toggle is enabled only when the availability facet count is
                // above zero.
                filterPanel.setAvailabilityEnabled(facets.getAvailability().getCount() > 0);
            }
        });
    }

    /**
     * asObservable hides the subject, so callers can subscribe but cannot emit.
     */
    public Observable<String> onBreadcrumb() {
        return mOnBreadcrumb.asObservable();
    }

}
