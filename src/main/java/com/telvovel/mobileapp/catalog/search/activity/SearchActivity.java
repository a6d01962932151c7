/*
 * Runs the product search screen, where typing in the search bar shows suggestions and clearing it
 * shows recent searches. Each non-empty text change, after the bar's request delay, asks the
 * product repository for auto-suggestions filtered by the selected department, then fills the
 * suggestion and recommended-product fragments. Empty text cancels the pending request, hides
 * those panels and shows recent searches, which come from the server for a logged-in customer and
 * from the local database for a guest. The department spinner is filled from the catalog
 * repository with an entire-store entry put first. Every way of starting a search (keyboard
 * action, search icon, suggestion, jump-to link, recent search) ends in the private six-argument
 * search, which logs a Firebase event and opens ProductsListActivity.
 */
package com.telvovel.mobileapp.catalog.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.adapters.SearchDepartmentSpinnerAdapter;
import com.app.telvovel.views.textviews.OpSearchViewV2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity;
import com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragment;
import com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragmentBuilder;
import com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragment;
import com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragmentBuilder;
import com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragment;
import com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragmentBuilder;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.database.DatabaseHelper;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpProductRepository;
import com.telvovel.opcart.commons.legacy.models.departments.Department;
import com.telvovel.opcart.commons.legacy.models.search.ScopeModel;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;
import com.telvovel.opcart.commons.legacy.models.search.Taxonomy;
import com.telvovel.opcart.commons.legacy.models.search.UserSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Subscription;

public class SearchActivity extends OpProgressActivity {

    public static final String KEY_IS_LANDSCAPE = "is_landscape";
    /**
     * Intent extra giving the search bar's request delay; onStart falls back to 400 when the
     * caller does not pass it.
     */
    public static final String KEY_INPUT_DELAY = "input_delay";
    /**
     * Every use below checks this spinner for null, and without it searches fall back to group
     * "0".
     */
    @BindView(R.id.department_spinner)
    AppCompatSpinner departmentsSpinner;

    @BindView(R.id.search_bar)
    OpSearchViewV2 searchView;

    @BindView(R.id.fl_search_suggestions)
    View searchSuggestionsTarget;
    /**
     * Null-checked before each visibility change, like the spinner.
     */
    @BindView(R.id.ll_search_suggestions_recommended_products)
    View searchSuggestionsRecommendedProductsHolder;
    @BindView(R.id.fl_recent_searches)
    View recentSearchesTarget;
    @BindView(R.id.fl_recommended_products)
    View recommendedProductsTarget;
    @BindView(R.id.activity_search_scroll_view)
    NestedScrollView scrollView;

    @Inject
    NavigationController mNavigationController;
    @Inject
    OpCustomerRepository customerRepository;
    @Inject
    OpProductRepository productRepository;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    OpCatalogRepository catalogRepository;

    @Inject
    OpAnalyticsRepository analyticsRepository;

    @Inject
    DatabaseHelper databaseHelper;

    /**
     * Created on the first suggestion result and then reused, with later lists pushed into it
     * instead of building a new fragment.
     */
    private SearchSuggestionsFragment mSearchSuggestionsFragment;
    /**
     * Stays null until departments first load, which lets showDepartments add the entire-store
     * entry and the listener only once.
     */
    private SearchDepartmentSpinnerAdapter mAdapter;
    private ArrayList<Department> mDepartmentsList;
    /**
     * False until the spinner's first selection callback, which lets that first callback apply the
     * restored category instead of a tapped position.
     */
    private boolean mSequentialSelection;
    private boolean mTextListenerInitialized;

    /**
     * Only the layout is set here; listeners and data loading live in onStart, so they are set up
     * again each time the screen becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onStart() {
        super.onStart();
        cv_default_heading.setVisibility(View.GONE);

        searchView.setRequestDelay(getIntent().getIntExtra(KEY_INPUT_DELAY, 400));
        // The listener receives the text and the currently selected department, or null when there
        // is no spinner.
        searchView.setListeners(s -> autoSuggests(s, departmentsSpinner == null ? null : (Department) departmentsSpinner.getSelectedItem()));
        // Only the keyboard's search action starts a search and consumes the event; other actions
        // return false so default handling goes on.
        searchView.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        scrollView.setNestedScrollingEnabled(false);

        // Departments are requested on every start, but once the adapter exists, showDepartments
        // ignores the new list.
        if (departmentsSpinner != null) {
            execute(catalogRepository.departments(), departments -> {
                        mDepartmentsList = new ArrayList<>();
                        mDepartmentsList.addAll(departments);
                        showDepartments();
                    }, exception -> {
                        // On failure an empty list is still shown, so the spinner holds at least
                        // the entire-store entry.
                        mDepartmentsList = new ArrayList<>();
                        showDepartments();
                    }
            );
        }
        // Each session emission reloads recent searches, so logging in or out switches between
        // server and guest storage.
        subscribe(mAuthorizationManager.session(), opMyAccount -> showRecentSearches());
    }

    /**
     * Kept so that clearing the text can cancel an auto-suggest request that is still in flight.
     */
    private Subscription mAutoSuggestSubscription;

    private void autoSuggests(String query, Department department) {

        // Refreshes the referral string, which getReferralUrl builds from the current text and
        // department.
        setReferralUrl();
        if (query.isEmpty()) {

            if (mAutoSuggestSubscription != null) {
                mAutoSuggestSubscription.unsubscribe();
            }

            searchSuggestionsTarget.setVisibility(View.GONE);
            recommendedProductsTarget.setVisibility(View.GONE);
            if (null != searchSuggestionsRecommendedProductsHolder)
                searchSuggestionsRecommendedProductsHolder.setVisibility(View.GONE);
            // The first empty-text callback comes from listener setup, so recent searches are not reloaded then
            if (mTextListenerInitialized) {
                showRecentSearches();
            } else {
                mTextListenerInitialized = true;
            }
        } else {
            // A department id such as "12" becomes "department_12"; the entire-store entry has a
            // null id, so the request is then unfiltered.
            String departmentId = null;
            if (department != null && department.getDepartmentId() != null) {
                departmentId = "department_" + department.getDepartmentId();
            }
            // On a result, a search event is logged, recent searches are hidden and both
            // suggestion panels are filled from the same result.
            mAutoSuggestSubscription = execute(productRepository.getAutoSuggest(query, departmentId), (autoSuggests) -> {

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SEARCH, params);

                recentSearchesTarget.setVisibility(View.GONE);
                if (null != searchSuggestionsRecommendedProductsHolder)
                    searchSuggestionsRecommendedProductsHolder.setVisibility(View.VISIBLE);
                displaySearchSuggestions(autoSuggests);
                displayRecommendedProducts(autoSuggests);
            });
        }
    }

    /**
     * Saves the category chosen through taxonomy autocomplete so it survives recreation; the
     * spinner's first selection callback applies it again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putParcelable(SELECTED_CATEGORY, mCategoryItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the category back before the base restore, so it is set when the spinner listener
     * first fires.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCategoryItem = savedInstanceState.getParcelable(SELECTED_CATEGORY);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * With base "X", text "tv" and the entire-store entry selected, this gives "X Search query: tv
     * in" plus that entry's short name; with empty text it gives "X Recent searches".
     */
    @Override
    public String getReferralUrl() {

        StringBuilder url = new StringBuilder(super.getReferralUrl());

        if (null != searchView && !TextUtils.isEmpty(searchView.getText())) {

            String searchQuery = searchView.getText();
            url.append(" ").append("Search query: ").append(searchQuery);

            if (null != departmentsSpinner && null != departmentsSpinner.getSelectedItem()) {
                Department department = (Department) departmentsSpinner.getSelectedItem();
                // The department is added only once the spinner has a selection; showDepartments
                // always inserts the entire-store entry first.
                url.append(" in ").append(department.getShortName());
            }
        } else {
            url.append(" ").append("Recent searches");
        }

        return url.toString();
    }

    /**
     * The first press only closes a visible keyboard; a press with the keyboard hidden leaves the
     * screen.
     */
    @OnClick(R.id.back_button)
    public void onBackButton() {

        if (getKeyboardManager().isKeyboardVisible()) {
            getKeyboardManager().hideKeyboard();
        } else {
            onBackPressed();
        }

    }

    @OnClick(R.id.search_icon)
    @Optional
    public void search() {
        final String query = searchView.getText();
        // Whitespace-only text is rejected by the trimmed-length check, and the query is saved to
        // recent searches before navigating.
        if (!TextUtils.isEmpty(query) && TextUtils.getTrimmedLength(query) > 0) {
            saveRecentSearch(query);
            searchText(query);
        }
    }

    private static final String SELECTED_CATEGORY = "selected_category";
    /**
     * Category chosen from a taxonomy suggestion of Category scope; it is handed to the adapter
     * apart from the department list.
     */
    private Department mCategoryItem;

    /**
     * Builds the adapter once, putting the entire-store entry, with a null id, at index 0 of the
     * loaded list.
     */
    private void showDepartments() {
        if (mAdapter == null) {
            Department everyWhere = new Department();
            everyWhere.setShortName(getResources().getString(R.string.entire_store));
            everyWhere.setDepartmentId(null);
            mDepartmentsList.add(0, everyWhere);
            mAdapter = new SearchDepartmentSpinnerAdapter(mDepartmentsList, this);
            departmentsSpinner.setAdapter(mAdapter);
            departmentsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The initial selection keeps the restored category; later ones select the tapped item
                    if (mSequentialSelection) {
                        mAdapter.setCategoryItem(null);
                        mAdapter.setSelected(position);
                    } else {
                        mAdapter.setCategoryItem(mCategoryItem);
                        mAdapter.setSelected(-1);
                        mSequentialSelection = true;
                    }
                    // Each selection, including the first one fired when the adapter is set,
                    // reruns suggestions for the current text; empty text takes the
                    // recent-searches path.
                    autoSuggests(searchView.getText(), mAdapter.getItem(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Recent searches load only while the suggestion panel is hidden, so they never appear under
     * live suggestions.
     */
    private void showRecentSearches() {
        if (searchSuggestionsTarget.getVisibility() == View.GONE) {
            if (isCustomerLoggedIn()) {
                execute(customerRepository.loadRecentSearches(), this::displayRecentSearches);
            } else {
                displayRecentSearches(databaseHelper.getGuestRecentSearches());
            }
        }
    }

    /**
     * Takes the top five suggestions; with no suggested block it passes an empty list, so the
     * panel is still shown.
     */
    private void displaySearchSuggestions(SearchResult searchResult) {
        ArrayList<UserSearch> topSuggests = new ArrayList<>();
        if (searchResult.getSuggested() != null) {
            topSuggests = searchResult.getSuggested().getTop5Suggested();
        }
        if (mSearchSuggestionsFragment == null) {
            mSearchSuggestionsFragment = new SearchSuggestionsFragmentBuilder(topSuggests).build();
            mSearchSuggestionsFragment.onJumpTo().subscribe(this::searchJumpTo);
            mSearchSuggestionsFragment.onAutocomplete().subscribe(search -> autocomplete(searchResult, search));
            mSearchSuggestionsFragment.onItemClicked().subscribe(this::searchUserSearchItem);
        } else {
            mSearchSuggestionsFragment.newList().onNext(topSuggests);
        }
        searchSuggestionsTarget.setVisibility(View.VISIBLE);
        // The fragment is inserted again on every result, whether it was just built or reused.
        insertFragment(R.id.fl_search_suggestions, mSearchSuggestionsFragment);
    }

    /**
     * Copies the suggestion text into the result and the search bar; for a taxonomy it also
     * narrows the spinner's scope.
     */
    private void autocomplete(SearchResult searchResult, UserSearch search) {
        searchResult.setQuery(search.getText());
        searchView.setText(search.getText());

        if (departmentsSpinner != null && search instanceof Taxonomy) {
            autocompleteOfTaxonomy((Taxonomy) search);
        }
    }

    /**
     * A scope of type Category, matched case-insensitively, becomes a new Department shown as the
     * category item with selection -1; any other scope is selected by its id; no scope selects
     * index 0, the entire-store entry.
     */
    private void autocompleteOfTaxonomy(Taxonomy taxonomy) {
        ScopeModel scope = taxonomy.getPayload().getScope();
        if (scope != null) {
            if (OpRecentSearch.ScopeType.Category.getValue().equalsIgnoreCase(scope.getType())) {
                mCategoryItem = new Department() {{
                    setDepartmentId(scope.getId());
                    setShortName(scope.getName());
                }};
                mAdapter.setCategoryItem(mCategoryItem);
                mAdapter.setSelected(-1);
            } else {
                mAdapter.setSelected(scope.getId());
            }
        } else {
            mAdapter.setSelected(0);
        }
    }

    /**
     * With no suggested block the products panel is hidden; otherwise the fragment is built and
     * inserted once, then fed later lists, and a tapped product opens its details page.
     */
    private void displayRecommendedProducts(SearchResult searchResult) {
        if (searchResult.getSuggested() != null) {
            if (mRecommendedProductsFragment == null) {
                mRecommendedProductsFragment = new RecommendedProductsFragmentBuilder(searchResult.getSuggested().getTopProducts()).build();
                mRecommendedProductsFragment.onItemClicked().subscribe(url ->
                        mNavigationController.productDetails(url));

                insertFragment(R.id.fl_recommended_products, mRecommendedProductsFragment);
            } else {
                mRecommendedProductsFragment.newList().onNext(searchResult.getSuggested().getTopProducts());
            }
            recommendedProductsTarget.setVisibility(View.VISIBLE);
        } else {
            recommendedProductsTarget.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list changes nothing; otherwise a new fragment is built each time and replaces the
     * old one in the container.
     */
    private void displayRecentSearches(List<OpRecentSearch> recentSearches) {
        if (!recentSearches.isEmpty()) {
            RecentSearchesFragment f = new RecentSearchesFragmentBuilder(recentSearches).build();
            f.onRecentSearchSelected().subscribe(this::searchRecentSearchItem);
            // For a logged-in customer the panel hides only after the server call returns; for a
            // guest the database is cleared and the panel hides at once.
            f.onClearAll().subscribe(nothing -> {
                if (isCustomerLoggedIn()) {
                    execute(customerRepository.removeAllRecentSearches(), watchProgress ->
                            recentSearchesTarget.setVisibility(View.GONE)
                    );
                } else {
                    databaseHelper.removeAllRecentSearches();
                    recentSearchesTarget.setVisibility(View.GONE);
                }
            });
            // Removing one entry leaves the panel visible; logged-in customers remove it on the
            // server, guests in the local database.
            f.onRemoveRecentSearch().subscribe(recentSearch -> {
                if (isCustomerLoggedIn()) {
                    execute(customerRepository.removeRecentSearch(recentSearch), watchProgress -> {
                    });
                } else {
                    databaseHelper.removeRecentSearch(recentSearch);
                }
            });
            recentSearchesTarget.setVisibility(View.VISIBLE);
            insertFragment(R.id.fl_recent_searches, f);
        }
    }

    private RecommendedProductsFragment mRecommendedProductsFragment;

    /**
     * Runs for typed searches and takes the scope from the spinner's current selection.
     */
    private void searchText(String query) {
        analyticsRepository.sendGoogleAnalyticsEvent("Search", "tapped", "Search button");
        String categoryId;
        String categoryName;
        OpRecentSearch.ScopeType scopeType = OpRecentSearch.ScopeType.Unknown;
        if (null != departmentsSpinner && null != departmentsSpinner.getSelectedItem()) {
            final Department selected = (Department) departmentsSpinner.getSelectedItem();
            categoryId = selected.getDepartmentId();
            categoryName = selected.getFullName();
            // Id "0" gives Category when the department has no URL and Department when it has one;
            // any other id, null included, gives Department.
            scopeType = Objects.equals(categoryId, "0") ? (TextUtils.isEmpty(selected.getUrl()) ? OpRecentSearch.ScopeType.Category : OpRecentSearch.ScopeType.Department) : OpRecentSearch.ScopeType.Department;
        } else {
            // Without a spinner or selection the search uses group "0", which the other search paths also use
            // when no scope is known.
            categoryId = "0";
            categoryName = "";
        }
        search(query, categoryId, scopeType, false, false, categoryName);

    }

    /**
     * Opens a product list directly rather than search results, using the link's last segment as
     * identifier.
     */
    private void searchJumpTo(Taxonomy taxonomy) {
        ScopeModel scope = taxonomy.getPayload().getScope();

        // Without a scope the group is "0" and the type Unknown.
        String scopeId = scope != null ? scope.getId() : "0";
        OpRecentSearch.ScopeType scopeType = scope != null ? OpRecentSearch.ScopeType.lookup(scope.getType()) : OpRecentSearch.ScopeType.Unknown;

        // The identifier is the last path segment of the direct link
        int lastIndex = taxonomy.getPayload().getDirectLink().lastIndexOf("/");
        // For a link ending "/phones/tvs.html" the identifier is "tvs.html", which search then
        // trims to "tvs".
        search(taxonomy.getPayload().getDirectLink().substring(lastIndex + 1, taxonomy.getPayload().getDirectLink().length())
                , scopeId, scopeType, true, true, "");
    }

    /**
     * A plain suggestion searches group "0" with Unknown scope; a taxonomy is flagged as one even
     * without a scope, and then keeps those defaults.
     */
    private void searchUserSearchItem(UserSearch item) {
        String query = item.getText();
        String scopeId = "0";
        ScopeModel scope;
        OpRecentSearch.ScopeType scopeType = OpRecentSearch.ScopeType.Unknown;
        String name = "";
        boolean isTaxonomy = item instanceof Taxonomy;
        if (isTaxonomy && ((scope = ((Taxonomy) item).getPayload().getScope()) != null)) {
            scopeId = scope.getId();
            scopeType = OpRecentSearch.ScopeType.lookup(scope.getType());
            name = scope.getName();
        }

        search(query, scopeId, scopeType, isTaxonomy, false, name);
    }

    private void searchRecentSearchItem(OpRecentSearch item) {
        // An empty stored scope id becomes "0", and the search counts as a taxonomy whenever the
        // stored scope type is not Unknown.
        search(item.getKeyword(), !TextUtils.isEmpty(item.getScopeId()) ? item.getScopeId() : "0", item.getScopeType(), !item.getScopeType().equals(OpRecentSearch.ScopeType.Unknown), false, item.getScopeName());
    }

    /**
     * Common end point: logs the search, strips ".html" and opens the product list, either as a
     * product list for jump-to or as search results.
     */
    private void search(String query, String scopeId, OpRecentSearch.ScopeType scopeType, boolean isTaxonomy, boolean isJumpTo, String name) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);

        // The check only needs the suffix, but replace removes every ".html", so "a.html" becomes
        // "a".
        if (query.endsWith(".html")) {
            query = query.replace(".html", "");
        }
        Intent intent = new Intent(this, ProductsListActivity.class);
        intent.putExtra("com.telvovel.mobileapp.catalog.product.list.activity.EXTRA_PAGE_TYPE", isJumpTo ? ProductsListActivity.PageType.PRODUCT_LIST : ProductsListActivity.PageType.SEARCH_RESULTS);
        intent.putExtra("identifier", query);
        intent.putExtra("group_id", scopeId);
        // The scope type enum goes in as a Serializable extra.
        intent.putExtra("group_type", scopeType);
        intent.putExtra("is_taxonomy", isTaxonomy);
        intent.putExtra("group_name", name);
        startActivity(intent);
    }

    /**
     * Saves the query with the spinner's scope: on the server for a logged-in customer, or in the
     * local database for a guest.
     */
    private void saveRecentSearch(String query) {
        Department department = null;
        if (null != departmentsSpinner) {
            department = (Department) departmentsSpinner.getSelectedItem();
        }
        // Without a spinner or a selection the entry is saved as group "0", "Entire store", with
        // Unknown type.
        String categoryId = department != null ? department.getDepartmentId() : "0";
        String categoryName = department != null ? department.getFullName() : "Entire store";
        // Unlike searchText, id "0" gives Unknown here; other ids give Category without a URL and
        // Department with one.
        OpRecentSearch.ScopeType scopeType = department != null && !"0".equals(department.getDepartmentId()) ? (TextUtils.isEmpty(department.getUrl()) ? OpRecentSearch.ScopeType.Category : OpRecentSearch.ScopeType.Department) : OpRecentSearch.ScopeType.Unknown;
        if (isCustomerLoggedIn()) {
            HashMap<String, String> scope = new HashMap<>();
            // The scope map stays empty for Unknown type, so the server entry carries no scope.
            if (scopeType != OpRecentSearch.ScopeType.Unknown) {
                scope.put("id", categoryId);
                scope.put("type", scopeType.getValue());
            }

            // The success result is ignored; failures are printed and sent to Crashlytics, and the
            // search still goes ahead.
            subscribe(customerRepository.saveRecentSearch(query, query, false, "manual", 0, scope), recentSearch -> {
            }, error -> {
                error.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(error);
            });
        } else {
            databaseHelper.saveRecentSearch(new OpRecentSearch() {{
                setKeyword(query);
                setScopeId(categoryId);
                setScopeName(categoryName);
                setScopeType(scopeType);
            }});
        }
    }
}
