/*
 * Drives a filter panel: it inflates a layout, binds a heading and two lists, and keeps them in
 * step with a view model taken from the activity. Each new filter candidate redraws the heading
 * and asks the view model to reload facets. Each facet result updates the product count, fills the
 * top list with fixed facet labels and fills the bottom list with specification names. Tapping a
 * row either toggles a flag on the view model or pushes a facet fragment that edits a copy of the
 * candidate, which the heading's back action writes back before popping. inflate must run first,
 * and subclasses supply the loading, apply, cancel and reset hooks.
 */
package com.telvovel.mobileapp.catalog.product.list.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.FacetHeading;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.adapter.FacetsBottomAdapter;
import com.telvovel.mobileapp.catalog.product.list.adapter.FacetsTopAdapter;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.BrandsFacetFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.CategoriesFacetFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.DealsFacetFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.PriceFacetsFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.RatingFacetFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.SpecificationFacetFragmentBuilder;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.AbstractFacetFragment;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.view.decoration.DividerItemDecoration;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.PricesFacet;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Filter Controller
 */
public abstract class FilterController {

    /**
     * These labels are the row keys passed to the top adapter, the keys matched in
     * sectionSelected, and the tag and back-stack name of the opened fragment.
     */
    public static final String CATEGORIES = "Categories";
    private static final String AVAILABILITY = "Show In Stock Only";
    public static final String BRANDS = "Brands";
    public static final String DEALS = "Deals";
    private static final String MADE_IN_USA = "Made in USA";
    private static final String CUSTOMER_RATING = "Customer Rating";
    private static final String PRICE = "Price";

    /**
     * Must be injected before inflate, because setupViewModel uses it to obtain the view model.
     */
    @Inject
    ViewModelProvider.Factory mViewModelFactory;

    /**
     * Records whether setLoadingVisible(true) is outstanding, so loading is turned on once in
     * setupViewModel and off once on the first facet result rather than on every emission.
     */
    private boolean mIsLoadingVisible = false;

    /**
     * Only stores its arguments; the bound view fields stay null until inflate runs.
     */
    protected FilterController(OpProgressActivity activity, FragmentManager fragmentManager) {
        mActivity = activity;
        mFragmentManager = fragmentManager;
    }

    /**
     * Bound by ButterKnife from the controller_filter layout during inflate.
     */
    @BindView(R.id.heading)
    FacetHeading mHeading;
    @BindView(R.id.sub_title)
    TextView mSubTitle;
    @BindView(R.id.top_list)
    RecyclerView mTopList;
    @BindView(R.id.bottom_list)
    RecyclerView mBottomList;

    private final OpProgressActivity mActivity;
    private final FragmentManager mFragmentManager;

    private ProductListViewModel mViewModel;
    private FacetsTopAdapter mTopAdapter;
    private FacetsBottomAdapter mBottomAdapter;
    /**
     * Set when sectionSelected opens a facet fragment and cleared by goBack; updateHeading picks
     * its mode from whether this is null.
     */
    private AbstractFacetFragment facetFragment;
    /**
     * Holds only the two view-model subscriptions, which unsubscribe ends together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * The order is required: binding fills the list fields that setupAdapters uses, and both
     * adapters must exist before setupViewModel's facet subscription calls updateAdapters.
     */
    public void inflate(ViewGroup rootView) {
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.controller_filter, rootView);
        ButterKnife.bind(this, view);
        setupAdapters();
        setupViewModel();
    }

    /**
     * The view model is scoped to the activity, so this controller shares filter state with
     * anything else on the same activity and outlives this controller, whose owner ends the
     * subscriptions below through unsubscribe.
     */
    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(mActivity, mViewModelFactory).get(ProductListViewModel.class);
        // A new candidate first refreshes the heading, then requests facets for it; the result
        // comes back through the facetCandidate subscription below.
        mSubscriptions.add(mViewModel.filterCandidate().subscribe(pFilterData -> {
            updateHeading();
            mViewModel.reloadFacetCandidate();
        }));
        if (!mIsLoadingVisible) {
            mIsLoadingVisible = true;
            setLoadingVisible(true);
        }
        mSubscriptions.add(mViewModel.facetCandidate().subscribe(pFacetsContainer -> {
            // With no narrowing, only the total is shown; otherwise the filtered count comes
            // first. For example, 1200 of 1200 gives the total followed by _products, while 35 of
            // 1200 gives 35, then _of_, then 1200, then _products.
            if (pFacetsContainer.getTotalProducts() == pFacetsContainer.getFilteredProducts()) {
                String result = IntegerFormatter.format(pFacetsContainer.getTotalProducts());
                mHeading.setCount(result + getContext().getString(R.string._products));
            } else {
                String filtered = IntegerFormatter.format(pFacetsContainer.getFilteredProducts());
                String total = IntegerFormatter.format(pFacetsContainer.getTotalProducts());
                mHeading.setCount(filtered + getContext().getString(R.string._of_) + total + getContext().getString(R.string._products));
            }
            // The candidate, not the applied filter, is passed so that rows reflect pending
            // selections.
            updateAdapters(pFacetsContainer, mViewModel.getFilterCandidate());
        }));
    }

    /**
     * Ends the view model subscriptions: the owner calls it when the controller's views go.
     */
    public void unsubscribe() {
        mSubscriptions.unsubscribe();
    }

    /**
     * Top rows are built in a fixed order. Availability and Made in USA need only a non-null
     * value, list facets must be non-empty, and price needs a valid prices facet plus a non-null
     * range list. For example, availability, two brands and empty categories give [Show In Stock
     * Only, Brands].
     */
    private void updateAdapters(FacetsContainer pFacetsHolder, FilterData pCurrentFacets) {
        List<String> top = new ArrayList<>();
        if (pFacetsHolder.getAvailability() != null) {
            top.add(AVAILABILITY);
        }
        if (pFacetsHolder.getCategories() != null && !pFacetsHolder.getCategories().isEmpty()) {
            top.add(CATEGORIES);
        }
        if (pFacetsHolder.getBrands() != null && !pFacetsHolder.getBrands().isEmpty()) {
            top.add(BRANDS);
        }
        if (pFacetsHolder.getDeals() != null && !pFacetsHolder.getDeals().isEmpty()) {
            top.add(DEALS);
        }
        if (pFacetsHolder.getPricesFacet() != null && pFacetsHolder.getPricesFacet().isValid() && pFacetsHolder.getPriceRangeFacets() != null) {
            top.add(PRICE);
        }
        if (pFacetsHolder.getRatings() != null && !pFacetsHolder.getRatings().keySet().isEmpty()) {
            top.add(CUSTOMER_RATING);
        }
        if (pFacetsHolder.getMadeInUsa() != null) {
            top.add(MADE_IN_USA);
        }
        // show top list only if at least one facet is available
        if (!top.isEmpty()) {
            // When no top facet exists, the adapter keeps whatever rows it had before.
            mTopAdapter.updateData(top, pFacetsHolder, pCurrentFacets);
        }

        if (pFacetsHolder.getSpecifications() != null && !pFacetsHolder.getSpecifications().isEmpty()) {
            // Bottom rows are specification names in container order; sectionSelected later maps a
            // tapped name back to its facet.
            mBottomAdapter.updateData(getSpecifications(pFacetsHolder), pFacetsHolder, pCurrentFacets);
            mSubTitle.setVisibility(View.VISIBLE);
            mBottomList.setVisibility(View.VISIBLE);
        } else { //hide sub-title, specifications list is not available
            mSubTitle.setVisibility(View.GONE);
            mBottomList.setVisibility(View.GONE);
        }
        // Loading is hidden after the first facet result whatever lists were shown.
        if (mIsLoadingVisible) {
            mIsLoadingVisible = false;
            setLoadingVisible(false);
        }
    }

    /**
     * Each list keeps an adapter, layout manager or decoration it already has, so inflating again
     * adds no duplicate dividers; new adapters start with no rows, an empty container and an empty
     * filter.
     */
    private void setupAdapters() {

        mTopList.setNestedScrollingEnabled(false);
        // A new adapter is made when none exists yet or when the list has lost its adapter.
        if (mTopAdapter == null || mTopList.getAdapter() == null) {
            mTopAdapter = new FacetsTopAdapter(getContext(), new ArrayList<>(), new FacetsContainer(), new FilterData());
            mTopList.setAdapter(mTopAdapter);
        }
        // Both adapters send the tapped row's label string to sectionSelected.
        mTopAdapter.onItemSelected().subscribe(this::sectionSelected);
        if (mTopList.getLayoutManager() == null) {
            mTopList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        if (mTopList.getItemDecorationCount() == 0) {
            mTopList.addItemDecoration(new DividerItemDecoration(getContext(), null, false, false));
        }

        mBottomList.setNestedScrollingEnabled(false);
        if (mBottomAdapter == null || mBottomList.getAdapter() == null) {
            mBottomAdapter = new FacetsBottomAdapter(getContext(), new ArrayList<>(), new FacetsContainer(), new FilterData());
            mBottomList.setAdapter(mBottomAdapter);
        }
        mBottomAdapter.onItemSelected().subscribe(this::sectionSelected);
        if (mBottomList.getLayoutManager() == null) {
            mBottomList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        if (mBottomList.getItemDecorationCount() == 0) {
            mBottomList.addItemDecoration(new DividerItemDecoration(getContext(), null, false, false));
        }
    }

    private void updateHeading() {
        updateHeading(mViewModel.getFilterCandidate());
    }

    private void updateHeading(FilterData pFilterCandidate) {
        boolean noFacetFragment = facetFragment == null;
        if (noFacetFragment) { //no facet fragment is shown
            // In list mode, back reads done when the candidate equals the applied filter and then
            // calls cancel; otherwise it reads apply, shows the back image and calls apply.
            boolean appliedAndCandidateEquals = pFilterCandidate != null && pFilterCandidate.equals(mViewModel.getFilter());
            mHeading.setBackImageViewVisible(!appliedAndCandidateEquals);
            mHeading.setBackText(getContext().getString(appliedAndCandidateEquals ? R.string.done : R.string.apply));
            // Reset all is offered only when the candidate is non-null and non-empty.
            mHeading.showReset(pFilterCandidate != null && !pFilterCandidate.isEmpty());
            mHeading.setResetText(getContext().getString(R.string.reset_all));
            // The handler captures the equality computed now; it stays current because every
            // candidate change calls updateHeading again and rebinds it.
            mHeading.onBack(view -> {
                if (!appliedAndCandidateEquals) {
                    apply();
                } else {
                    cancel();
                }
            });
            mHeading.onReset(view -> reset());
            mHeading.setTitle(getContext().getString(R.string.filter));
        } else { //facet fragment is shown
            // Called from onFilterModified, pFilterCandidate is the fragment's edited filter;
            // called through the no-argument overload, it is the view model's own candidate, so it
            // compares equal and the label reads back.
            boolean candidateEquals = pFilterCandidate != null && pFilterCandidate.equals(mViewModel.getFilterCandidate());
            mHeading.setBackImageViewVisible(true);
            mHeading.setBackText(getContext().getString(candidateEquals ? R.string.back : R.string.apply));
            // Reset here clears only the open facet, through the fragment.
            mHeading.showReset(!facetFragment.isEmpty());
            mHeading.setResetText(getContext().getString(R.string.reset));
            mHeading.onBack(view -> {
                if (!candidateEquals) {
                    // Only changed filters are written back; that emits a new candidate, which
                    // redraws the heading and reloads facets before goBack pops the fragment.
                    mViewModel.setFilterCandidate(facetFragment.getFilters());
                }
                goBack();
            });
            mHeading.onReset(view -> facetFragment.resetFacet());
            mHeading.setTitle(facetFragment.getTitle());
        }
    }

    /**
     * go back to previous fragment
     */
    public void goBack() {
        // An empty back stack means no facet fragment is open, so back closes the whole panel.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            cancel();
        } else {
            // Fragment transactions are skipped while the activity is not in the foreground, but
            // facetFragment is still cleared and the heading redrawn.
            if (mActivity.isActivityInForeground()) {
                // let's cancel old facets fragment and remove it from memory
                FragmentManager.BackStackEntry backEntry = getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1);
                String tag = backEntry.getName();
                Fragment fragment = getFragmentManager().findFragmentByTag(tag);

                if (fragment != null) {
                    getFragmentManager()
                            .beginTransaction().remove(fragment)
                            .commit();
                }
                getFragmentManager().popBackStackImmediate();
            }
            facetFragment = null;
            updateHeading();
        }
    }

    private void sectionSelected(String section) {
        // Made in USA and availability flip a flag directly and open no fragment; every other
        // label leads to a fragment transaction.
        if (section.equals(MADE_IN_USA)) {
            mViewModel.toggleMadeInUsa();
        } else if (section.equals(AVAILABILITY)) {
            mViewModel.toggleAvailability();
        } else {
            switch (section) {
                case DEALS: {
                    // Each fragment receives a copy of the candidate, so its edits stay local
                    // until the heading's back action writes them; its onFilterModified stream
                    // re-runs updateHeading.
                    List deals = mViewModel.getFacetCandidate().getDeals();
                    facetFragment = new DealsFacetFragmentBuilder(
                            deals, mViewModel.getFilterCandidate().copy()
                    ).build();
                    facetFragment.onFilterModified().subscribe(this::updateHeading);
                    break;
                }
                case CATEGORIES: {
                    List categories = mViewModel.getFacetCandidate().getCategories();
                    facetFragment = new CategoriesFacetFragmentBuilder(
                            categories, mViewModel.getFilterCandidate().copy()
                    ).build();
                    facetFragment.onFilterModified().subscribe(this::updateHeading);
                    break;
                }
                case BRANDS: {
                    List brands = mViewModel.getFacetCandidate().getBrands();
                    facetFragment = new BrandsFacetFragmentBuilder(
                            brands, mViewModel.getFilterCandidate().copy()
                    ).build();
                    facetFragment.onFilterModified().subscribe(this::updateHeading);
                    break;
                }
                case CUSTOMER_RATING: {
                    Map ratings = mViewModel.getFacetCandidate().getRatings();
                    facetFragment = new RatingFacetFragmentBuilder(
                            ratings, mViewModel.getFilterCandidate().copy()
                    ).build();
                    facetFragment.onFilterModified().subscribe(this::updateHeading);
                    break;
                }
                case PRICE: {
                    // Price needs both the prices facet and the range list, matching the condition
                    // that put the Price row in the top list.
                    PricesFacet priceFacet = mViewModel.getFacetCandidate().getPricesFacet();
                    List priceRanges = mViewModel.getFacetCandidate().getPriceRangeFacets();
                    facetFragment = new PriceFacetsFragmentBuilder(
                            mViewModel.getFilterCandidate().copy(), priceFacet, priceRanges
                    ).build();
                    facetFragment.onFilterModified().subscribe(this::updateHeading);
                    break;
                }
                // Any other label is taken as a specification name and matched case-insensitively;
                // the first match wins.
                default: {
                    List<SpecificationFacet> specifications = mViewModel.getFacetCandidate().getSpecifications();
                    SpecificationFacet facet = null;
                    for (SpecificationFacet specification : specifications) {
                        if (specification.getName().equalsIgnoreCase(section)) {
                            facet = specification;
                            break;
                        }
                    }
                    // An unmatched name returns before any transaction and leaves facetFragment
                    // unchanged.
                    if (facet == null) return; //do nothing
                    facetFragment = new SpecificationFacetFragmentBuilder(mViewModel.getFilterCandidate().copy(), facet.getSlug(), section, facet.getValues()).build();
                    facetFragment.onFilterModified().subscribe(this::updateHeading);
                    break;
                }
            }
            // The section is used as both the fragment tag and the back-stack name, which goBack
            // relies on to find the fragment.
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_dialog_placeholder, facetFragment, section)
                    .addToBackStack(section)
                    .commit();
        }
    }

    /**
     * Called with true by setupViewModel and with false after the first facet result.
     */
    public abstract void setLoadingVisible(boolean pVisible);

    /**
     * Called from the list-mode heading back action when the candidate differs from the applied
     * filter.
     */
    public abstract void apply();

    public abstract void cancel();

    /**
     * Called from the list-mode heading reset action.
     */
    public abstract void reset();

    /**
     * Maps each specification to its name in order; the caller has already checked that the list
     * is non-null and non-empty.
     */
    private List<String> getSpecifications(FacetsContainer pFacetsHolder) {
        List<SpecificationFacet> specifications = pFacetsHolder.getSpecifications();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < specifications.size(); i++) {
            list.add(specifications.get(i).getName());
        }
        return list;
    }

    /**
     * The activity serves as the Context for inflation, strings, adapters and layout managers.
     */
    private Context getContext() {
        return mActivity;
    }

    private FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

}
