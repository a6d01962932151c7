/*
 * Holds the state of a product list screen, which can be a product list, search results or a DLP
 * page, and exposes that state as RxJava subjects. load decides whether a fetch is needed, seeds
 * the filter and picks the repository call by page type. SuccessResponse records the counts and
 * emits the merged product list, and loadFacets fills facetStream. The filter panel edits a
 * separate candidate filter and candidate facets, copied from the live state by
 * createFacetCandidate and committed by applyCandidateFilter. mPage drives paging: load and reload
 * reset it to 1, and loadMore increments it and rolls it back on error.
 */
package com.telvovel.mobileapp.catalog.product.list.viewmodel;

import android.text.TextUtils;

import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.PopularItems;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage;
import com.telvovel.opcart.commons.domain.model.catalog.SearchListItem;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.product.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;

public class ProductListViewModel extends BaseViewModel {
	private final OpCatalogRepository mCatalogRepository;
	private final UrlUtils mUrlUtils;

	/**
	 * BehaviorSubjects keep their latest value, so the getters read it synchronously with
	 * getValue, which returns null before the first emission.
	 */
	private final BehaviorSubject<List<GridProduct>> productStream = BehaviorSubject.create();
	private final BehaviorSubject<FacetsContainer> facetStream = BehaviorSubject.create();
	private final BehaviorSubject<FilterData> filterStream = BehaviorSubject.create();
	private final BehaviorSubject<PageDetails> pageStream = BehaviorSubject.create();
	private final BehaviorSubject<List<SearchListItem>> directMatchesStream = BehaviorSubject.create();
	private final BehaviorSubject<List<SearchListItem>> relatedSearchesStream = BehaviorSubject.create();
	private final BehaviorSubject<List<Banner>> mBannersStream = BehaviorSubject.create();

	private final BehaviorSubject<FacetsContainer> facetCandidateStream = BehaviorSubject.create();
	/**
	 * Starts with an empty FilterData, so getFilterCandidate is non-null even before
	 * createFacetCandidate runs.
	 */
	private final BehaviorSubject<FilterData> filterCandidateStream = BehaviorSubject.create(new FilterData());
	/**
	 * One shared handler, so every load path records counts and merges pages the same way.
	 */
	private final SuccessResponse productLoadSuccess = new SuccessResponse();
	/**
	 * Kept so that loadMore can skip a request while the previous page's subscription is still
	 * active.
	 */
	private Subscription loadMoreSubscription;

	private ProductsListActivity.PageType mPageType;
	/**
	 * Page number sent to the paged repository calls. SuccessResponse appends to the held list
	 * only when this is not 1.
	 */
	private int mPage = 1;

	// Identifies the product list; used to build all the API calls
	private String mIdentifier;
	private int totalProducts;
	private int filteredProducts;
	private int totalVariants;
	private String mCorrectedSearchQuery;
	private String mGroupName;
	private boolean mIsRecentlyViewed;
	private int mGridSize;

	public ProductListViewModel(OpCatalogRepository catalogRepository, UrlUtils urlUtils) {
		this.mCatalogRepository = catalogRepository;
		this.mUrlUtils = urlUtils;
	}

	// Public observables to retrieve product list items
	public Observable<List<GridProduct>> products() {
		return productStream.asObservable().onBackpressureLatest();
	}

	public Observable<FacetsContainer> facets() {
		return facetStream.asObservable().onBackpressureLatest();
	}

	public Observable<FacetsContainer> facetCandidate() {
		return facetCandidateStream.asObservable().onBackpressureLatest();
	}

	public Observable<FilterData> filter() {
		// skip(1) drops the value a BehaviorSubject hands each new subscriber at once, so
		// observers only see filter changes made after they subscribe.
		return filterStream.asObservable().onBackpressureLatest().skip(1);
	}

	public Observable<FilterData> filterCandidate() {
		return filterCandidateStream.asObservable().onBackpressureLatest();
	}

	public Observable<PageDetails> pageDetails() {
		return pageStream.asObservable().onBackpressureLatest().defaultIfEmpty(null);
	}

	// Product value retrieval functions
	public boolean hasProducts() {
		return productStream.hasValue();
	}

	public List<GridProduct> getProducts()  {
		return productStream.getValue();
	}

	/**
	 * Starts loading the product list and its facets, unless the identifier is empty or unchanged.
	 *
	 * @param identifier The identifier of the product list
	 * @param pageType The type of the list page
	 * @param groupId The group id used for search results
	 * @param specParams Specification parameters added to the initial filter
	 * @param otherParams Other parameters added to the initial filter
	 */
	public Observable<List<GridProduct>> load(String identifier, ProductsListActivity.PageType pageType, String groupId, String groupName, OpRecentSearch.ScopeType groupType, Map<String, List<String>> specParams, Map<String, List<String>> otherParams) {
		boolean isEmptyIdentifier = TextUtils.isEmpty(identifier);
		// Only a non-empty identifier that equals the stored one counts as unchanged. The first
		// load, when mIdentifier is still empty, always fetches.
		boolean isEqualIdentifier = !isEmptyIdentifier && !TextUtils.isEmpty(mIdentifier) && identifier.equals(mIdentifier);

		// No request is made here; take(1) yields the held product list, or waits for the next
		// one. Example: calling load("tools", ...) twice makes one fetch only.
		if(isEmptyIdentifier || isEqualIdentifier) return products().take(1);
		mIdentifier = identifier;
		mPage = 1;
		mPageType = pageType;
		mGroupName = groupName;

		// Build the initial filter
		if(!filterStream.hasValue()) {
			FilterData filterData = new FilterData();
			if (ProductsListActivity.PageType.SEARCH_RESULTS == mPageType) {
				filterData.setGroupId(groupId);
				filterData.setGroupType(groupType);
				// Search results default to the first search sort option, and every other page
				// type defaults to the first default sort option.
				filterData.setSort(ShowProductsWithId.ProductSort.searchResultSortOptions[0].getValue());
			} else {
				filterData.setSort(ShowProductsWithId.ProductSort.defaultSortOptions[0].getValue());
			}

			if (!specParams.isEmpty()) {
				for (String key : specParams.keySet()) {
					filterData.addSpecification(key, specParams.get(key));
				}
			}
			for (String key : otherParams.keySet()) {
				filterData.addOtherParam(key, otherParams.get(key));
			}
			filterStream.onNext(filterData);
		}

		// unsubscribe runs before the new requests are subscribed, so whatever it cancels belongs
		// to the previous list.
		unsubscribe();

		// Load the product list
		switch (mPageType) {
			case PRODUCT_LIST:
				subscribe(loadProductList(), productLoadSuccess);
				break;
			case SEARCH_RESULTS:
				subscribe(loadSearchList(), productLoadSuccess);
				break;
			case DLP:
				subscribe(loadDlpList(), productLoadSuccess);
				subscribe(loadDlpPageDetails(), pageStream::onNext);
				break;
		}
		// Load the associated facets
		loadFacets();
		// Return the product list observable
		return products().take(1);
	}

	/**
	 * Unlike load, reload skips the identifier check and treats any page type other than search or
	 * DLP as a product list; DLP page details are not fetched again. The loader is published and
	 * connected only after SuccessResponse and loadFacets are attached, so a single request serves
	 * both the handler and the caller.
	 */
	public ConnectableObservable<ProductsContainer> reload() {
		mPage = 1;
		unsubscribe();
		ConnectableObservable<ProductsContainer> loader;
		switch (mPageType) {
			case SEARCH_RESULTS:
				loader = loadSearchList().publish();
				break;
			case DLP:
				loader = loadDlpList().publish();
				break;
			default:
				loader = loadProductList().publish();
				break;
		}

		subscribe(loader, productLoadSuccess);
		loadFacets();
		loader.connect();
		return loader;
	}

	/**
	 * Builds the list from locally stored products instead of the repository. Nothing in this
	 * class sets mIsRecentlyViewed back to false, so loadFacets does nothing after this has run.
	 */
	public Observable<List<GridProduct>> recentlyViewed() {
		unsubscribe();
		mIsRecentlyViewed = true;
		mIdentifier = "recently_viewed";
		subscribe(Observable.from(Product.all())
				  		    .onBackpressureLatest()
				  		    .map(GridProduct::new)
				  		    .toList()
				  		    .doOnNext(productList -> totalProducts = productList.size()),
				  new RecentlyViewsSuccessResponse());
		return products().take(1);
	}

	public void loadMore() {
		// Repeated triggers while a page is still loading are ignored, so they collapse into one
		// request.
		if(loadMoreSubscription == null || loadMoreSubscription.isUnsubscribed()) {
			Action1<ProductsContainer> success = productsContainer -> {
				// The list held in productStream is appended to in place, and that same instance
				// is emitted again.
				List<GridProduct> old = new ArrayList<>();
				if(productStream.hasValue()) old = productStream.getValue();
				old.addAll(productsContainer.getProducts());
				productStream.onNext(old);
			};
			// The increment comes before the loader is built, because loadSearchList and
			// loadDlpList read mPage.
			mPage += 1;
			Observable<ProductsContainer> loader;

			switch (mPageType) {
				case SEARCH_RESULTS:
					loader = loadSearchList();
					break;
				case DLP:
					loader = loadDlpList();
					break;
				default:
					// Product lists use the paged getProductsList call here instead of
					// getProductsListPage, so pageStream does not change on later pages.
					loader = mCatalogRepository
							.getProductsList(mIdentifier, mPage, filterStream.getValue().getFiltersMap(true));
					break;
			}
			// On error the page is rolled back so the same page is retried. Example: going from
			// page 2 to 3 and failing leaves mPage at 2.
			loadMoreSubscription = subscribe(loader.doOnError(throwable -> mPage -= 1), success);
		}
	}

	public void searchEntireStore() {
		// With mPage at 1, the next SuccessResponse replaces the list instead of appending to it.
		mPage = 1;

		// Clears the live filter object in place and removes its group scope, then emits it again.
		FilterData filterData = getFilter();
		filterData.clearAll();
		filterData.setGroupId(null);
		filterData.setGroupType(OpRecentSearch.ScopeType.Unknown);

		mGroupName = null;
		filterStream.onNext(filterData);
	}

	public void searchNoSpell(String query) {
		// Spaces become hyphens, so "red shoes" becomes "red-shoes". getSearchIdentifier
		// lower-cases and cleans it further when a search request is built.
		mIdentifier = query.replaceAll(" ", "-");
		FilterData filterData = getFilter();
		filterData.setForceNospell(true);
		filterStream.onNext(filterData);
	}

	// Product list filter actions
	public void setSort(ShowProductsWithId.ProductSort sort) {
		// Assumes load has already seeded filterStream, since getValue returns null before that.
		// The same instance is mutated and emitted again.
		FilterData filterData = filterStream.getValue();
		filterData.setSort(sort.getValue());
		filterStream.onNext(filterData);
	}

	public void availabilityToggle(boolean value) {
		final FilterData filterData = filterStream.getValue();
		filterData.setAvailableOnly(value);
		filterStream.onNext(filterData);
	}

	public void loadProductsListBanners() {
		Observable<List<Banner>> observable = mCatalogRepository.getProductsListBanners(mIdentifier);
		   subscribe(observable, mBannersStream::onNext);
	}

	public Observable<List<Banner>> onBannersList() {
		return mBannersStream.asObservable();
	}

	public FacetsContainer getFacetCandidate() {
		return facetCandidateStream.getValue();
	}

	public FilterData getFilter() {
		return filterStream.getValue();
	}

	public void setFilter(FilterData filter) {
		filterStream.onNext(filter);
	}

	public FilterData getFilterCandidate() {
		return filterCandidateStream.getValue();
	}

	public boolean isRecentlyViewed() {
		return mIsRecentlyViewed;
	}

	public String getCorrectedSearchQuery() {
		return mCorrectedSearchQuery;
	}

	public String getIdentifier() {
		return mIdentifier;
	}

	public int getPage() {
		return mPage;
	}

	public PageDetails getPageDetails() {
		return pageStream.getValue();
	}

	public int getTotalProducts() {
		return totalProducts;
	}

	public int getFilteredProducts() {
		return filteredProducts;
	}

	public int getTotalVariants() {
		return totalVariants;
	}

	public String getGroupName() {
		return mGroupName;
	}

	public List<SearchListItem> getDirectMatches() {
		return directMatchesStream.hasValue() ? directMatchesStream.getValue() : null;
	}

	public List<SearchListItem> getRelatedSearches() {
		return relatedSearchesStream.hasValue() ? relatedSearchesStream.getValue() : null;
	}

	/**
	 * The candidate filter is a copy, so edits to it leave the live filter alone until
	 * applyCandidateFilter. The candidate facets start as the live facets object itself.
	 */
	public void createFacetCandidate() {
		setFilterCandidate(filterStream.getValue().copy());
		facetCandidateStream.onNext(facetStream.getValue());
	}

	public void clearFilterCandidate() {
		// Copies before clearing, because after applyCandidateFilter the candidate is the live
		// filter's own instance and clearing it in place would empty the live filter too.
		FilterData candidate = (getFilterCandidate() == null) ? new FilterData() : getFilterCandidate().copy();
		candidate.clearAll();
		setFilterCandidate(candidate);
	}

	public void setFilterCandidate(FilterData filterData) {
		filterCandidateStream.onNext(filterData);
	}

	public void applyCandidateFilter() {
		// Commits the candidate instance itself, so both streams hold the same FilterData until a
		// new candidate is set.
		filterStream.onNext(filterCandidateStream.getValue());
	}

	public void toggleMadeInUsa() {
		FilterData candidate = getFilterCandidate();
		// Mutates the candidate in place. If applyCandidateFilter ran and no new candidate was set
		// since, this object is also filterStream's value.
		candidate.setMadeInUsa(!candidate.isMadeInUsa());
		filterCandidateStream.onNext(candidate);
	}

	public void toggleAvailability() {
		FilterData candidate = getFilterCandidate();
		candidate.setAvailableOnly(!candidate.isAvailableOnly());
		filterCandidateStream.onNext(candidate);
	}

	/**
	 * Loads the facets matching the current filter candidate and pushes them to the candidate facet stream.
	 *
	 * @return Connected observable handling the retrieval of the candidate facets
	 */
	public ConnectableObservable<FacetsContainer> reloadFacetCandidate() {
		// Mirrors reload's page type rules, and search uses the cleaned identifier. loading
		// attaches the facetCandidateStream update before connect starts the shared request.
		ConnectableObservable<FacetsContainer> observable;
		switch (mPageType) {
			case SEARCH_RESULTS:
				observable = mCatalogRepository.getSearchFacets(getSearchIdentifier(), getFilterCandidate().getFiltersMap(true)).publish();
				break;
			case DLP:
				observable = mCatalogRepository.getDlpFacets(getIdentifier(), getFilterCandidate().getFiltersMap(true)).publish();
				break;
			default: //Products List
				observable = mCatalogRepository.getProductsFacets(getIdentifier(), getFilterCandidate().getFiltersMap(true)).publish();
				break;
		}
		loading(observable, facetCandidateStream::onNext);
		observable.connect();
		return observable;
	}

	public List<Breadcrumb> getBreadcrumbs() {
		return (getPageDetails() == null) ? null : getPageDetails().getBreadcrumbs();
	}

	public int getGridSize() { return mGridSize; }

	public String getReferralUrl() {
		boolean isSearch = (ProductsListActivity.PageType.SEARCH_RESULTS == mPageType);
		// Search pages send the cleaned search identifier. A null filter gives an empty map.
		String identifier = isSearch ? getSearchIdentifier() : getIdentifier();
		Map<String, String> filters = (getFilter() != null) ? getFilter().getFiltersMap(true) : new HashMap<>();
		return mUrlUtils.getProductListReferralUrl("https://www.shop.example/", identifier, filters, isSearch);
	}

	public List<PopularItems.Item> getPopularCategories(List<PopularItems.Item> items) {
		List<PopularItems.Item> categories = new ArrayList<>();
		// Keeps only Category items in input order; an empty input gives an empty list.
		for(PopularItems.Item item : items) {
			if(item.getType() == PopularItems.Type.Category) categories.add(item);
		}
		return categories;
	}

	public List<PopularItems.Item> getPopularBrands(List<PopularItems.Item> items) {
		List<PopularItems.Item> brands = new ArrayList<>();
		for(PopularItems.Item item : items) {
			if(item.getType() == PopularItems.Type.Brand) brands.add(item);
		}
		return brands;
	}

	public FacetsContainer facetsValue() {
		return facetStream.getValue();
	}

	// Helper functions
	private String getSearchIdentifier() {
		// Lower-cases the identifier, then turns each run of characters other than a-z, 0-9,
		// hyphen, underscore, comma, backslash and dot into one hyphen, then collapses repeated
		// hyphens. Example: "Red - Shoes" gives "red---shoes", which becomes "red-shoes".
		return mIdentifier.toLowerCase()
				.replaceAll("[^a-z0-9-_,\\\\.]+", "-")
				.replaceAll("-{2,}", "-");
	}

	private Observable<ProductsContainer> loadSearchList() {
		String searchTerm = getSearchIdentifier();
		return mCatalogRepository
				.getSearchList(searchTerm, mPage, getFilter()
				.getFiltersMap(true))
				.onBackpressureLatest();
	}

	/**
	 * Takes no page number and always fetches the page together with its details. Those details
	 * are pushed to pageStream before the products container is extracted.
	 */
	private Observable<ProductsContainer> loadProductList() {
		return mCatalogRepository
				.getProductsListPage(mIdentifier, filterStream.getValue().getFiltersMap(true))
				.onBackpressureLatest()
				.doOnNext(productsListPage -> pageStream.onNext(productsListPage.getPageDetails()))
				.map(ProductsListPage::getProductsContainer);
	}

	private void loadFacets() {
		// Once recentlyViewed has run, no facets are fetched for any page type.
		if(isRecentlyViewed()) return;
		switch (mPageType) {
			case PRODUCT_LIST:
				subscribe(mCatalogRepository
						.getProductsFacets(getIdentifier(), filterStream.getValue().getFiltersMap(true)), facetStream::onNext);
				break;
			case SEARCH_RESULTS:
				subscribe(mCatalogRepository
						.getSearchFacets(getSearchIdentifier(), filterStream.getValue().getFiltersMap(true)), facetStream::onNext);
				break;
			case DLP:
				subscribe(mCatalogRepository
						.getDlpFacets(getIdentifier(), filterStream.getValue().getFiltersMap(true)), facetStream::onNext);
				break;
		}
	}

	private Observable<ProductsContainer> loadDlpList() {
		return mCatalogRepository
				.getDlpList(mIdentifier, mPage, filterStream.getValue().getFiltersMap(true))
				.onBackpressureLatest();
	}

	private Observable<PageDetails> loadDlpPageDetails() {
		return mCatalogRepository.getDlpPage(mIdentifier).onBackpressureLatest();
	}

	/**
	 * Counts, the corrected query and the search suggestions change only for a non-null container.
	 * A null container still emits: an empty list on page 1, otherwise the held list unchanged.
	 */
	private class SuccessResponse implements Action1<ProductsContainer> {
		@Override
		public void call(ProductsContainer products) {
			if(products != null) {
				mCorrectedSearchQuery = products.getCorrectedSearchQuery();
				totalProducts = products.getTotalProducts();
				filteredProducts = products.getFilteredProducts();
				mGridSize = products.getGridSize();
				totalVariants = products.getTotalVariants();
			}

			// Example: at mPage 2 with 20 products held and 20 received, the same list instance is
			// emitted again, now holding 40.
			List<GridProduct> list = (productStream.hasValue() && mPage != 1) ? productStream.getValue() : new ArrayList<>();
			if(products != null) {
				list.addAll(products.getProducts());
				directMatchesStream.onNext(products.getDirectMatches());
				relatedSearchesStream.onNext(products.getRelatedSearches());
			}
			productStream.onNext(list);
		}
	}

	private class RecentlyViewsSuccessResponse implements Action1<List<GridProduct>> {
		@Override
		public void call(List<GridProduct> gridProducts) {
			// Both totals are set to the list size.
			totalProducts = gridProducts.size();
			filteredProducts = gridProducts.size();
			productStream.onNext(gridProducts);
		}
	}
}
