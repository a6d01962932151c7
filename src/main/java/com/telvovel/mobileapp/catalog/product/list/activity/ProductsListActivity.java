/*
 * Shows a catalog screen of products, search results, a dynamic landing page or recently viewed
 * items, chosen by the page type passed in the intent. onCreate reads the intent extras, and each
 * onStart builds the view model and then loads data, in that order, because loadData reads the
 * view model. If the view model already holds products, the header and list fragments are rebuilt
 * from them; otherwise a load runs and its result decides coupon and banner visibility and which
 * fragments to show. Fragment events such as filters, sort, paging and item clicks are routed to
 * the view model or to the navigation controller.
 */
package com.telvovel.mobileapp.catalog.product.list.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.filter.FilterPanel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.dialog.FacetsDialog;
import com.telvovel.mobileapp.catalog.product.list.fragment.FacetsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.NoProductsFragmentKtBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductListBannersFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListBannerHeaderFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListBaseFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListCouponsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListHeaderFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.SearchResultsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.SearchResultsHeaderFragment;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;
import com.telvovel.opcart.commons.domain.model.catalog.GridCoupon;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsContainer;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ProductsListActivity extends OpProgressActivity {

    /**
     * Selects both the load source and the fragments. RECENTLY_VIEWED loads through
     * recentlyViewed(), and every other value goes through load(...). SEARCH_RESULTS uses the
     * search header and results fragments, and the other three values share the product list
     * fragments.
     */
    public enum PageType {
        PRODUCT_LIST,
        SEARCH_RESULTS,
        DLP,
        RECENTLY_VIEWED,
    }

    /**
     * Must hold a PageType: loadData switches on it, and a switch on a null enum throws
     * NullPointerException.
     */
    public static final String EXTRA_PAGE_TYPE = "com.telvovel.mobileapp.catalog.product.list.activity.EXTRA_PAGE_TYPE";
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_NAME = "group_name";
    public static final String EXTRA_IV_PARAMETERS = "com.telvovel.mobileapp.catalog.product.list.activity.EXTRA_PARAMETERS";
    public static final String EXTRA_OTHER_PARAMETERS = "com.telvovel.mobileapp.catalog.product.list.activity.OTHER_PARAMETERS";
    /**
     * Read as a parcelable list of DealType in setupViewModel and turned into an initial deal
     * filter.
     */
    public static final String EXTRA_DEAL_TYPE = "com.telvovel.mobileapp.catalog.product.list.activity.EXTRA_DEAL_TYPE";
    public static final String IDENTIFIER = "identifier";
    public static final String GROUP_TYPE = "group_type";
    public static final String IS_TAXONOMY = "is_taxonomy";
    /**
     * When true, item clicks also log a "promo_click" analytics event.
     */
    public static final String EXTRA_IS_PROMO = "com.telvovel.mobileapp.catalog.product.list.activity.EXTRA_IS_PROMO";

    @Inject
    ProductListViewModelFactory mViewModelFactory;
    @Inject
    NavigationController mNavigationController;

    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    OpUtilityRepository utilityRepository;
    @Inject
    UrlUtils urlUtils;

    @BindView(R.id.flProductListBanners)
    ViewGroup productsListBannersHolder;
    @BindView(R.id.fl_products_list_coupon)
    ViewGroup productsListCouponsHolder;
    @BindView(R.id.fl_products_list_header)
    ViewGroup productHeaderPlaceHolder;
    @BindView(R.id.fl_products_list_holder)
    ViewGroup productListPlaceHolder;

    private PageType mPageType;
    /**
     * Never null after onCreate, because a missing extra is replaced by an empty map; it is passed
     * unchanged to the view model's load call.
     */
    private HashMap<String, List<String>> mivParameters;
    private HashMap<String, List<String>> mOtherParameters;
    private ProductListViewModel mViewModel;
    /**
     * Set from the view model in loadData. It supplies coupons, banners, the header choice and the
     * buying info dialog text.
     */
    private PageDetails mProductPageDetails;

    /**
     * Shared by the product list and search results fragments, so every item click goes through
     * the same path. For a promo page it first logs the view model identifier and the product id.
     * It then opens product details with the current filter, the facet candidate and the product's
     * matched variant count.
     */
    private final Action1<GridProduct> mOnItemClicked = product -> {

        boolean isPromo = getIntent().getBooleanExtra(EXTRA_IS_PROMO, false);
        String item_id = String.valueOf(product.getProductId());
        if (isPromo){
            Bundle bundle = new Bundle();
            bundle.putString("promo_viewed", mViewModel.getIdentifier());
            bundle.putString("item_id", item_id);
            FirebaseAnalytics.getInstance(this).logEvent("promo_click", bundle);
        }

        mNavigationController.productDetails(item_id, mViewModel.getFilter(),
                mViewModel.getFacetCandidate(), product.getMatchedVariantCount());

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extras are read before super.onCreate, so the page type and parameter maps are already
        // set when the superclass setup runs.
        mPageType = PageType.class.cast(getIntent().getSerializableExtra(EXTRA_PAGE_TYPE));
        mivParameters = HashMap.class.cast(getIntent().getSerializableExtra(EXTRA_IV_PARAMETERS));
        if (mivParameters == null) {
            mivParameters = new HashMap<>();
        }

        mOtherParameters = HashMap.class.cast(getIntent().getSerializableExtra(EXTRA_OTHER_PARAMETERS));
        if (mOtherParameters == null) {
            mOtherParameters = new HashMap<>();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first. The hasProducts check in loadData keeps a
        // return to the screen from reloading once products are held.
        setupViewModel();
        loadData();
    }

    @Override
    public void onBackPressed() {
        // While the facets fragment added by showFacets on phones is present, back is handed to
        // it, so it can handle back itself instead of finishing the activity.
        FacetsFragment facetsFragment = FacetsFragment.class.cast(getSupportFragmentManager().findFragmentByTag("FacetsFragment"));
        if (facetsFragment != null) {
            facetsFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getReferralUrl() {
        // The view model is only created in onStart, so before that the superclass referral URL is
        // used.
        return mViewModel == null ? super.getReferralUrl() : mViewModel.getReferralUrl();
    }

    private void loadData() {
        // Cached path: the fragments are rebuilt straight from the view model's data, with no
        // network call and no analytics event. Search results here always get the header, whereas
        // the load path below adds it only for a non-empty list.
        if (mViewModel.hasProducts()) {
            mProductPageDetails = mViewModel.getPageDetails();
            switch (mPageType) {
                case RECENTLY_VIEWED:
                case DLP:
                case PRODUCT_LIST:
                    setupProductsHeaderFragment();
                    setupProductListFragment();
                    break;

                case SEARCH_RESULTS:
                    setupSearchHeaderFragment();
                    setupSearchResultFragment(mViewModel.getProducts());
                    break;
            }
            return;
        }

        String identifier = getIntent().getStringExtra(IDENTIFIER);
        String groupName = getIntent().getStringExtra(GROUP_NAME);
        String groupId = getIntent().getStringExtra(GROUP_ID);
        OpRecentSearch.ScopeType scopeType = (OpRecentSearch.ScopeType) getIntent().getSerializableExtra(GROUP_TYPE);

        // Raw type because the two sources are used with different element types; the result is
        // consumed below as a List<GridProduct>.
        Observable observable;
        if (PageType.RECENTLY_VIEWED == mPageType) {
            observable = mViewModel.recentlyViewed();
        } else {
            observable = mViewModel.load(identifier, mPageType, groupId, groupName, scopeType, mivParameters, mOtherParameters);
        }

        Bundle bundle = new Bundle();

        // PRODUCT_LIST has no case in the switch and keeps this default label.
        String pageType = "Products List";
        switch (mPageType) {
            case RECENTLY_VIEWED:
                pageType = "Recently Viewed Products";
                break;

            case DLP:
                pageType = "Dynamic Landing Page";
                break;

            case SEARCH_RESULTS:
                pageType = "Search Results";
                break;
        }

        bundle.putString("type", pageType);
        if (PageType.SEARCH_RESULTS == mPageType) {
            // An empty or null group name is logged as "Entire Store", so every search event
            // carries a scope.
            groupName = TextUtils.isEmpty(groupName) ? "Entire Store" : groupName;
            bundle.putString("search_scope", groupName);
        }
        // Recently viewed pages load no identifier, so no item_category is sent for them.
        if (PageType.RECENTLY_VIEWED != mPageType) {
            bundle.putString("item_category", identifier);
        }
        // Logged when the load starts, before its result arrives. Search pages log
        // "view_search_results" and all others log "view_item_list".
        FirebaseAnalytics.getInstance(this)
                .logEvent(PageType.SEARCH_RESULTS == mPageType ?
                        "view_search_results" : "view_item_list", bundle);

        // Holder visibility is updated first, so coupons and banners follow the page details
        // whether or not the screen is in the foreground.
        execute(observable, (Action1<List<GridProduct>>) list -> {
            mProductPageDetails = mViewModel.getPageDetails();
            if (mProductPageDetails != null) {
                List<GridCoupon> coupons = mProductPageDetails.getGridCoupons();
                // A null or empty coupon list hides the coupon holder; only a non-empty list adds
                // the coupons fragment.
                if (coupons == null || coupons.isEmpty()) {
                    productsListCouponsHolder.setVisibility(View.GONE);
                } else {
                    productsListCouponsHolder.setVisibility(View.VISIBLE);
                    showCoupons();
                }

                List<ProductListBanner> banners = mProductPageDetails.getProductListBanners();
                if (banners == null || banners.isEmpty()) {
                    productsListBannersHolder.setVisibility(View.GONE);
                } else {
                    insertFragment(R.id.flProductListBanners,
                            new ProductListBannersFragmentBuilder(banners).build(),
                            "ProductListBannersFragment");
                    productsListBannersHolder.setVisibility(View.VISIBLE);
                }
            } else {
                productsListCouponsHolder.setVisibility(View.GONE);
            }
            productHeaderPlaceHolder.setVisibility(View.VISIBLE);
            productListPlaceHolder.setVisibility(View.VISIBLE);
            // Stops here when the activity is no longer in the foreground, so no fragments are set
            // up for it.
            if (!isActivityInForeground()) {
                return;
            }

            switch (mPageType) {
                case RECENTLY_VIEWED:
                case DLP:
                case PRODUCT_LIST:
                    setupProductsHeaderFragment();
                    setupProductListFragment();
                    break;

                case SEARCH_RESULTS:
                    // The search header is added only when there are results; with an empty or
                    // null list, setupSearchResultFragment shows the no-products fragment alone.
                    if (list != null && !list.isEmpty()) {
                        setupSearchHeaderFragment();
                    }
                    setupSearchResultFragment(list);
                    break;
            }
        });
    }

    private void setupViewModel() {
        // The provider is keyed to this activity, so calling this on each onStart returns the same
        // ProductListViewModel instance while the activity lives.
        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(ProductListViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        // Each filter emission runs a reload. For search results, an empty or null product list
        // swaps in the no-products fragment.
        subscribe(mViewModel.filter(), aVoid -> execute(mViewModel.reload(), (Action1<ProductsContainer>) container -> {
            if (PageType.SEARCH_RESULTS == mPageType
                    && container != null) {
                List<GridProduct> list = container.getProducts();
                if (list == null || list.size() == 0) {
                    replaceFragment(new NoProductsFragmentKtBuilder(mViewModel.getIdentifier()).build(),
                            "NoProductsFragmentKt", false);
                }
            }

            // When the filter panel is in details mode, the visible list fragment is found by tag.
            // It then shows details for the first reloaded product, or hides them when the reload
            // returned none.
            if (FilterPanel.chosenView == FilterPanel.VIEW.DETAILS) {
                String tag = PageType.SEARCH_RESULTS == mPageType ? "SearchResultsFragment" : "ProductsListFragment";

                ProductsListBaseFragment fragment = (ProductsListBaseFragment)
                        getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null && container != null) {
                    if (!container.getProducts().isEmpty()) {
                        fragment.showProductDetails(String.valueOf(container.getProducts().get(0).getProductId()));
                    } else {
                        fragment.hideProductDetails();
                    }
                }
            }
        }));

        subscribe(mViewModel.onBannersList(), gridBannerList -> {
            if (!gridBannerList.isEmpty()) {
                // Banners are only passed to the header on phones, and only if the fragment under
                // that tag is a ProductsListHeaderFragment.
                if (isPhone()) {
                    Fragment headerFragment = getSupportFragmentManager().findFragmentByTag("ProductsListHeaderFragment");
                    if (headerFragment instanceof ProductsListHeaderFragment) {
                        ((ProductsListHeaderFragment) headerFragment).setBannersList(gridBannerList);
                    }
                }
            }
        });

        List dealTypeList = getIntent().getParcelableArrayListExtra(EXTRA_DEAL_TYPE);
        // The deal filter from the intent is applied only before any products are loaded, so it
        // does not override a filter already held by a retained view model.
        if (!mViewModel.hasProducts() && dealTypeList != null && !dealTypeList.isEmpty()) {
            FilterData filterData = new FilterData();
            for (DealType dealType : (List<DealType>) dealTypeList) {
                // Non-filterable deal types and SeasonalPromotions are skipped; each remaining
                // type adds a deal facet built from its URL.
                if (dealType.isFilterable() && dealType != DealType.SeasonalPromotions) {
                    filterData.addDeal(new Facet(dealType.getUrl()));
                }
            }
            mViewModel.setFilter(filterData);
        }
    }

    private void setupProductsHeaderFragment() {
        // Recently viewed pages get the plain header with no buying info subscription and no hero
        // banner.
        if (mViewModel.isRecentlyViewed()) {
            recycleFragment("ProductsListHeaderFragment",
                    ProductsListHeaderFragment.class,
                    R.id.fl_products_list_header);
            return;
        }

        // The plain header is used when there are no page details or no banner image; otherwise
        // the banner header is used. Both open the same buying info dialog.
        if (mProductPageDetails == null || TextUtils.isEmpty(mProductPageDetails.getBannerImage())) {
            ProductsListHeaderFragment fragment = (ProductsListHeaderFragment) recycleFragment("ProductsListHeaderFragment",
                    ProductsListHeaderFragment.class,
                    R.id.fl_products_list_header);
            subscribe(fragment.onBuyingInfoClicked(), aVoid -> showBuyingInfoDialog());
            if (mProductPageDetails != null && mProductPageDetails.getHeroBanner() != null) {
                fragment.displayHeroBanner(mProductPageDetails.getHeroBanner());
            }
        } else {
            ProductsListBannerHeaderFragment fragment = (ProductsListBannerHeaderFragment) recycleFragment("ProductsListBannerHeaderFragment",
                    ProductsListBannerHeaderFragment.class,
                    R.id.fl_products_list_header);
            subscribe(fragment.onReadMoreClicked(), aVoid -> showBuyingInfoDialog());
        }
    }

    /**
     * Reads mProductPageDetails, so it relies on page details having been loaded. The description
     * and the additional description are appended with no separator, and either one is left out
     * when empty. For example, "A" and "B" give "AB".
     */
    private void showBuyingInfoDialog() {
        StringBuilder builder = new StringBuilder();
        String description = mProductPageDetails.getDescription();
        if (!TextUtils.isEmpty(description)) {
            builder.append(description);
        }

        String additionalDescription = mProductPageDetails.getAdditionalDescription();
        if (!TextUtils.isEmpty(additionalDescription)) {
            builder.append(additionalDescription);
        }

        // The combined text, videos and YouTube videos go into a WebViewDialog titled with the
        // buying_info string.
        new WebViewDialogBuilder(getString(R.string.buying_info),
                builder.toString())
                .videos(mProductPageDetails.getVideos())
                .youtubes(mProductPageDetails.getYoutubeVideos())
                .build()
                .show(getSupportFragmentManager(), WebViewDialog.TAG);
    }

    /**
     * Connects the list fragment: filters open facets, sort changes and paging go to the view
     * model, item clicks use the shared handler, and breadcrumbs navigate with the base URL added.
     */
    private void setupProductListFragment() {
        ProductsListFragment fragment = (ProductsListFragment)
                recycleFragment("ProductsListFragment",
                        ProductsListFragment.class,
                        R.id.fl_products_list_holder);
        subscribe(fragment.onFiltersPressed(), aVoid -> showFacets());
        subscribe(fragment.onSortChanged(), sort -> mViewModel.setSort(sort));
        subscribe(fragment.onLoadNewPage(), aVoid -> mViewModel.loadMore());
        subscribe(fragment.onItemClicked(), mOnItemClicked);
        subscribe(fragment.onBreadcrumb(), mNavigationController::navigateAddingBaseUrl);
        fragment.setOnAvailabilityToggle(mViewModel::availabilityToggle);
    }

    private void setupSearchHeaderFragment() {
        // The recycled header fragment is then passed to insertFragment for the header container.
        insertFragment(R.id.fl_products_list_header,
                (SearchResultsHeaderFragment) recycleFragment("SearchResultsHeaderFragment",
                        SearchResultsHeaderFragment.class,
                        R.id.fl_products_list_header));
    }

    /**
     * A null or empty product list shows the no-products fragment for the current identifier, and
     * no result listeners are subscribed. Otherwise the search fragment gets the same filter,
     * sort, paging, item and availability wiring as the product list, plus related search,
     * feedback and jump-to navigation.
     */
    private void setupSearchResultFragment(List<GridProduct> products) {
        if (products == null || products.size() == 0) {
            insertFragment(R.id.fl_products_list_holder,
                    new NoProductsFragmentKtBuilder(mViewModel.getIdentifier()).build());
        } else {
            SearchResultsFragment searchResultsFragment = (SearchResultsFragment)
                    recycleFragment("SearchResultsFragment",
                            SearchResultsFragment.class,
                            R.id.fl_products_list_holder);
            subscribe(searchResultsFragment.onFiltersPressed(), aVoid -> showFacets());
            subscribe(searchResultsFragment.onSortChanged(), sort -> mViewModel.setSort(sort));
            subscribe(searchResultsFragment.onLoadNewPage(), aVoid -> mViewModel.loadMore());
            subscribe(searchResultsFragment.onItemClicked(), mOnItemClicked);
            subscribe(searchResultsFragment.onRelatedSearch(), (Action1<String>) mNavigationController::searchResults);
            subscribe(searchResultsFragment.onFeedback(), aVoid -> mNavigationController.feedback());
            subscribe(searchResultsFragment.onJumpTo(), mNavigationController::productList);
            searchResultsFragment.setOnAvailabilityToggle(mViewModel::availabilityToggle);
        }
    }

    /**
     * On phones the facets fragment is tagged "FacetsFragment", which is the tag onBackPressed
     * looks for. On larger screens a dialog is shown instead, so back is not routed through the
     * activity.
     */
    private void showFacets() {
        if (isPhone()) {
            replaceFragment(new FacetsFragment(), "FacetsFragment");
        } else {
            new FacetsDialog().show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Called only when the page details hold a non-empty coupon list.
     */
    private void showCoupons() {
        recycleFragment("ProductsListCouponsFragment",
                ProductsListCouponsFragment.class,
                R.id.fl_products_list_coupon);
    }
}
