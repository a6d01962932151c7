/*
 * Shows search results in a grid driven by a ProductListViewModel obtained at activity scope. Each
 * `onStart` runs `setupRecyclerView`. On the first start it waits for the "feature_request_quote"
 * flag before building the adapter. `setupAdapter` forwards the adapter's jump-to, related-search
 * and feedback events into the fragment's own subjects. `setupViewModel` pushes product lists into
 * the adapter and facets into the filter panel. The chosen layout lives in the static
 * `FilterPanel.chosenView`, which click handling and list updates read.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.content.res.Configuration;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.telvovel.views.filter.FilterPanel;
import com.telvovel.mobileapp.catalog.product.list.adapter.SearchResultsAdapter;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;

import javax.annotation.Nullable;
import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SearchResultsFragment extends ProductsListBaseFragment {

    public static final String TAG = "SearchResultsFragment";

    /**
     * The fragment owns these subjects, so outside subscribers stay attached while the forwarding
     * subscriptions from the adapter are recreated on each start.
     */
    private final PublishSubject<String> onJumpTo = PublishSubject.create();
    private final PublishSubject<String> onRelatedSearch = PublishSubject.create();
    private final PublishSubject<Void> onFeedback = PublishSubject.create();

    @Inject
    ProductListViewModelFactory mViewModelFactory;
    @Inject
    PicturesManager mPicturesManager;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    private ProductListViewModel mViewModel;

    /**
     * Null until the config flag first emits; several callbacks below return early while it is
     * null.
     */
    @Nullable
    private SearchResultsAdapter mAdapter;

    @Override
    public void onStart() {
        super.onStart();
        setupRecyclerView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAdapter != null) {
            mAdapter.setSpanCount(getSpanCount());
        }
    }

    /**
     * `asObservable` hides the subject, so callers can listen but cannot emit.
     */
    public Observable<String> onJumpTo() {
        return onJumpTo.asObservable();
    }

    public Observable<String> onRelatedSearch() {
        return onRelatedSearch.asObservable();
    }

    public Observable<Void> onFeedback() {
        return onFeedback.asObservable();
    }

    private void setupRecyclerView() {
        if (mAdapter == null) {
            // Adapter creation waits for the config value, while the span lookup and filter-panel
            // setup below run right away, before any adapter exists.
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), requestQuoteEnabled -> {
                mAdapter = new SearchResultsAdapter(getProgressActivity(), mPicturesManager, getSpanCount(), requestQuoteEnabled);
                productsRecyclerView.setAdapter(mAdapter);
                setupAdapter();
            });
        } else {
            setupAdapter();
        }

        // The last item and any special block take a whole row, and a product takes one cell: with
        // spanCount 3 and 10 items, position 9 returns 3 and a product at position 4 returns 1.
        if (productsRecyclerView.getLayoutManager() != null) {
            ((GridLayoutManager) productsRecyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    final int spanCount = getSpanCount();

                    if (position == mAdapter.getItemCount() - 1){
                        // Dummy item
                        return spanCount;
                    }
                    if(mAdapter.getSpecialBlocksPositions().contains(position)){
                        // Non-product items
                        return spanCount;
                    }
                    return 1;
                }
            });
        }

        filterPanel.setSortOptions(ShowProductsWithId.ProductSort.searchResultSortOptions);
        // Sort choices go to the inherited `onSortChanged` subject rather than to the view model
        // directly.
        filterPanel.setOnSortChangeListener(option -> onSortChanged.onNext(option));
        filterPanel.setOnViewChangeListener(option -> {
            // The analytics event is sent even when the adapter is not built yet.
            mAnalyticsRepository.sendGoogleAnalyticsEvent("List page", "tapped", option.getAnalyticsKey());

            if (mAdapter == null) return;
            // On a non-phone device, picking the already chosen view does nothing; on a phone the
            // layout is always reapplied.
            if (FilterPanel.chosenView != option || getProgressActivity().isPhone()) {
                FilterPanel.chosenView = option;

                ((GridLayoutManager) productsRecyclerView.getLayoutManager()).setSpanCount(getSpanCount());
                mAdapter.setViewType(option, getSpanCount());

                // Entering DETAILS shows the adapter's selected product; any other view hides the
                // details.
                if (option == FilterPanel.VIEW.DETAILS) {
                    showProductDetails(String.valueOf(mAdapter.getSelectedProductId()));
                } else {
                    hideProductDetails();
                }
            }
        });
    }

    /**
     * Called on every start once the adapter exists; the subscriptions of the previous start ended
     * when the fragment stopped.
     */
    private void setupAdapter() {
        if (mAdapter == null) return;
        subscribe(mAdapter.onJumpTo(), onJumpTo::onNext);
        subscribe(mAdapter.onRelatedSearch(), onRelatedSearch::onNext);
        subscribe(mAdapter.onFeedback(), onFeedback::onNext);

        // In the details view a tap swaps the shown product instead of emitting on
        // `onItemClicked`.
        subscribe(mAdapter.onItemClicked(), product -> {
            if (FilterPanel.VIEW.DETAILS == FilterPanel.chosenView) {
                showProductDetails(String.valueOf(product.getProductId()));
            } else {
                onItemClicked.onNext(product);
            }
        });
        setupViewModel();
    }

    private void setupViewModel() {
        // Scoped to the activity, so the same view-model instance comes back on each start of this
        // fragment.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ProductListViewModel.class);

        subscribe(mViewModel.products(), list -> {
            if (mAdapter == null) return;

            // On page 1 in the details view, if the first product is the selected one, the list
            // jumps to the top without animation.
            if (FilterPanel.VIEW.DETAILS.equals(FilterPanel.chosenView) && mViewModel.getPage() == 1 &&
                    !list.isEmpty() && list.get(0).getProductId().intValue() == mAdapter.getSelectedProductId()) {
                productsRecyclerView.scrollToPosition(0);
            }

            // Items are replaced only when the list differs, so a repeated emission keeps the
            // scroll position; a changed first page scrolls smoothly to the top.
            if (!mAdapter.getItems().equals(list)) {
                mAdapter.setItems(list, mViewModel.getDirectMatches(), mViewModel.getRelatedSearches());

                if (mViewModel.getPage() == 1) {
                    productsRecyclerView.smoothScrollToPosition(0);
                }
            }

            // With 45 filtered products, a grid size of 20 and 20 items loaded, this is true and
            // the loading row shows; at 45 loaded, or with only 12 filtered products, it is false.
            final boolean infiniteLoadingEnabled = mViewModel.getFilteredProducts() >= mViewModel.getGridSize() &&
                    mAdapter.getOriginalItemCount() < mViewModel.getFilteredProducts();
            setInfiniteLoadingEnabled(infiniteLoadingEnabled);
            mAdapter.setLoadingVisible(infiniteLoadingEnabled);

            setupProductCount(list, mViewModel);

            // Reapplied on each emission so newly set items use the current layout.
            mAdapter.setViewType(FilterPanel.chosenView);

            // Only the first page shows details; later pages append items and must not override
            // the selection. With no results the activity hides the details.
            if (FilterPanel.chosenView == FilterPanel.VIEW.DETAILS && mViewModel.getPage() == 1 && !list.isEmpty()) {
                showProductDetails(String.valueOf(mAdapter.getSelectedProductId()));
            }
        });

        // A null facets value leaves the filter panel as it was.
        subscribe(mViewModel.facets(), facetsContainer -> {
            if (facetsContainer != null) {
                mViewModel.createFacetCandidate();

                // Shows the filter, its applied-filter count and the availability state; the
                // availability toggle is enabled only when the facet reports a count above zero.
                filterPanel.hideFilter(false);
                filterPanel.setFilterActive(mViewModel.getFilter().getAppliedFiltersCount(facetsContainer));
                filterPanel.setAvailabilityChecked(mViewModel.getFilter().isAvailableOnly());
                filterPanel.setAvailabilityEnabled(facetsContainer.getAvailability().getCount() > 0);
            }
        });
    }

}
