/*
 * Shows a product's variants in a list under a heading that offers search, a detail or simple
 * toggle, a size chart and a specification filter, and passes the user's choice back into the
 * activity-wide product view model. On each start it gets that shared view model, restores the
 * saved filter and waits for the product. When a product arrives, configureModel wires up the
 * adapter, the heading and the dialog callbacks. Filtering runs one way: search text or
 * ModelFilterDialog updates mFilter, applyFilter hands it to the adapter, and the adapter's
 * filtered output drives the title, the no-match message and an EventBus post. Picking a variant
 * stores it in the view model and leaves the screen.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.variant;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.adapters.VariantSelectionAdapter;
import com.app.telvovel.modul.VariantFilter;
import com.app.telvovel.views.variant.VariantHeading;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.base.view.friendly.FriendlyRecyclerView;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class VariantFragment extends OpProgressFragment {

    @Inject
    UrlUtils mUrlUtils;
    @Inject
    OpAnalyticsRepository analyticsRepository;
    @Inject
    ProductDetailViewModelFactory viewModelFactory;
    @Inject
    OpSessionRepository mSessionRepository;
    @Inject
    OpUtilityRepository mUtilityRepository;
    @Inject
    OpCatalogRepository catalogRepository;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    NavigationController mNavigationController;
    @Inject
    OpSessionDataStore mSessionDataStore;
    @BindView(R.id.variant_list_view)
    FriendlyRecyclerView rv_variant_list;
    @BindView(R.id.vh_header)
    VariantHeading mVariantHeading;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsing_toolbar_layout;
    @BindView(R.id.no_match)
    TextView mNoMatch;
    /**
     * Full variant list of the current product; the filter dialog and fitCount work on this list,
     * not on the filtered subset.
     */
    private List<Variant> mVariants;
    private VariantSelectionAdapter mVariantAdapter;
    /**
     * Current filter: replaced from the view model in onStart and by the dialog callback, and
     * changed in place by search queries.
     */
    private VariantFilter mFilter = new VariantFilter();
    private ModelFilterDialog mDialog;
    private ProductInfo mProduct;
    private ProductDetailViewModel mViewModel;
    private List<Specification> specifications;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.variant_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViewModel();
    }

    private void setupViewModel() {
        // Scoping to the activity shares this view model, and with it the selected variant and
        // filter, with the activity's other fragments.
        ProductDetailViewModel model = ViewModelProviders.of(getProgressActivity(), viewModelFactory)
                .get(ProductDetailViewModel.class);
        mViewModel = model;
        subscribe(model.product(), this::setProduct);

        // Restores the filter saved by setFilter, so a filter chosen earlier is kept across
        // restarts of this fragment; an empty filter is used when none was saved.
        mFilter = mViewModel.getVariantFilter();
        if (mFilter == null) {
            mFilter = new VariantFilter();
        }
    }

    public void setProduct(final ProductInfo product) {
        mProduct = product;
        mVariants = mProduct.getVariants();
        this.specifications = mProduct.getSpecifications();
        configureModel();
    }

    private void configureModel() {
        // Builds the no-match message as HTML: the opening text, a line break, then the closing
        // text in small type in the third text color.
        mNoMatch.setText(Html.fromHtml(getString(R.string.no_matches_begin)
                + "<br><font color=\""
                + getResources().getColor(R.color.third_text_color)
                + "\"><small>" + getString(R.string.no_matches_end) + "</small></font>"));

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Tags crash reports with the ID of the product being shown.
        crashlytics.setCustomKey("VariantFragment",
                "VariantFragment for product with ID " + mProduct.getId());

        // The adapter is built once, on the first emission of the request-quote flag (default
        // false), and receives that flag; later emissions reuse the existing adapter.
        subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isAllowed -> {
            if (mVariantAdapter == null) {
                mVariantAdapter = new VariantSelectionAdapter(getProgressActivity(), mVariants, mPicturesManager,
                        mNavigationController, isAllowed);
                if (mViewModel.getSelectedVariant() != null) {
                    // Restores the highlight for a variant chosen earlier, found by equals in the
                    // full list.
                    int index = mVariants.indexOf(mViewModel.getSelectedVariant());
                    mVariantAdapter.setSelectedItem(index);
                }
            }

            // Applies the current filter so the list opens already filtered.
            applyFilter();
            subscribe(mVariantAdapter.onFilter(), filtered -> {
                // Results that arrive after the fragment is detached are dropped, since its
                // resources and views are then unusable.
                if (!isAdded()) return;
                onListChanged(filtered);
                setTitle(filtered.size());
            });

            subscribe(mVariantAdapter.onCouponClicked(), coupon -> {
                OpSession session = mSessionDataStore.session();
                if (session == null) {
                    return;
                }

                // The coupon path is joined to the session's base URL, forced to end in .html (for
                // example coupons/spring becomes coupons/spring.html), then passed through
                // pathNoHtml before navigating. A missing session or an empty path stops here.
                String couponUrl = mUrlUtils.path(session.getBaseApiUrl(), coupon.getCouponUrl());
                if (TextUtils.isEmpty(couponUrl))
                    return;

                if (!couponUrl.endsWith(".html"))
                    couponUrl += ".html";

                couponUrl = mUrlUtils.pathNoHtml(session.getBaseApiUrl(), couponUrl);
                mNavigationController.navigateAddingBaseUrl(couponUrl);
            });

            // Shows an info dialog about promo credits, filled with the cashback amount formatted
            // for the tapped product.
            subscribe(mVariantAdapter.onCashbackClicked(), product -> new InfoDialog().show(getProgressActivity()
                            .getSupportFragmentManager(),
                    InfoDialog.TAG,
                    DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)),
                    DeprecationManager.fromHtml(getString(R.string.op_bucks_tooltip,
                            PriceFormattersKt.getCashback(product, getContext())))));

            subscribe(mVariantAdapter.onItemSelected(), item -> {
                // The choice is handed over through the shared view model before this screen is
                // left.
                mViewModel.setSelectedVariant(item);
                getProgressActivity().onBackPressed();
            });

            // Only the first adapter is attached; the guards below likewise stop repeated product
            // emissions from stacking layout managers or dividers.
            if (rv_variant_list.getAdapter() == null) {
                rv_variant_list.setAdapter(mVariantAdapter);
            }

            mVariantAdapter.setOnCheckAvailabilityListener(() -> {
                analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Availability check");
                // Availability is loaded only on request and written into the rows by
                // updateAvailability.
                execute(mViewModel.loadAvailability(), this::updateAvailability);
            });

            mVariantAdapter.setOnFinalSaleDealAction(() -> getProgressActivity()
                    .makeSnack(R.string.final_deal_message, getView()));
        });

        if (rv_variant_list.getLayoutManager() == null) {
            rv_variant_list.setLayoutManager(new LinearLayoutManager(getProgressActivity(),
                    LinearLayoutManager.VERTICAL, false));
        }

        if (rv_variant_list.getItemDecorationCount() == 0) {
            rv_variant_list.addItemDecoration(new DividerItemDecoration(getProgressActivity(),
                    DividerItemDecoration.VERTICAL));
        }

        // Keeps the highlight in step when the selected variant changes elsewhere; ignored until
        // the adapter exists.
        subscribe(mViewModel.selectedVariant(), variant -> {
            if (variant != null && mVariantAdapter != null) {
                int index = mVariants.indexOf(variant);
                mVariantAdapter.setSelectedItem(index);
            }
        });

        // The title starts from the full variant count and is replaced with the filtered count as
        // results arrive.
        setTitle(mVariants.size());
        checkIfShowFilters();
        configureListeners();
        configureSizeChart();
    }

    private void configureSizeChart() {
        if (mProduct.getSizeChart() != null) {
            mVariantHeading.setSizeChartVisible(true);
            String url = mProduct.getSizeChart().getFullUrl();
            // The size chart URL is captured once for the click subscription.
            subscribe(mVariantHeading.onSizeChartClicked(),
                    Void -> getProgressActivity().getNavigationController().launchBrowserAddingBaseUrl(url));
        }
    }

    private void checkIfShowFilters() {
       // Maps each specification to whether it is a model, and contains(true) then emits one
       // boolean that is true if any specification is a model.
       Observable.from(specifications)
                .onBackpressureLatest()
                .map(specification -> {
                    // The filter button is hidden when any specification is a model
                    boolean isModel = specification.isModel();
                    if (isModel) {
                        return true;
                    }
                    return false;
                }).contains(true)
               .subscribe(isModelModeNotActive -> {
                   // The filter button shows only when no specification is a model; an empty list
                   // also gives a shown button.
                   boolean isFilterMenuVisible = !isModelModeNotActive || specifications.size() == 0;
                   mVariantHeading.setFilterVisible(isFilterMenuVisible);
               });
    }

    private void updateAvailability(OpProductAvailability availability) {
        if (mVariantAdapter == null) {
            return;
        }
        // Every adapter row gets a message, and a variant with no entry in the response falls back
        // to the extended-backorder text.
        for (Variant variant : mVariantAdapter.getItems()) {
            String msg = availability.getVariantAvailability(variant.getVariantId());
            if (TextUtils.isEmpty(msg)) {
                msg = getString(R.string.extended_backorder);
            }
            variant.setAvailabilityMessage(msg);
        }
        mVariantAdapter.notifyDataSetChanged();
    }

    private void setTitle(int count) {
        // Example: a count of 3 picks the plural form for 3 and inserts 3 into it.
        String plurals = getResources().getQuantityString(R.plurals.select_models, count, count);
        mVariantHeading.setTitle(plurals);
    }

    private void configureListeners() {
        subscribe(mVariantHeading.onSearchPressed(), isActive -> {
            if (isActive) {
                getKeyboardManager().showKeyboard(mVariantHeading.getSearchEditView());
            } else {
                getKeyboardManager().hideKeyboard();
            }
        });
        subscribe(mVariantHeading.onModeChange(), isDetail -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used",
                    isDetail ? "Full view" : "Simple view");
            mVariantAdapter.setIsDetailed(isDetail);
        });
        subscribe(mVariantHeading.onFilterClicked(), item -> {
            // Filter button clicked
            int[] location = new int[2];
            // The dialog is anchored at the search button's position in the window, which
            // ModelFilterDialog uses as its top-left offset.
            mVariantHeading.getSearchButton().getLocationInWindow(location);
            // Passes the full variant list and the live filter; setFilter receives every change
            // the dialog makes.
            mDialog = new ModelFilterDialog(getActivity(), specifications, location, mVariants, mFilter, this::setFilter);
            mDialog.show();
        });
        subscribe(mVariantHeading.onQuerySearch(), query -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Filter words");
            // The query is stored on the same filter object the dialog edits, so it is kept
            // alongside the checked values.
            mFilter.setQuery(query);
            applyFilter();
        });
    }

    private void applyFilter() {
        // Does nothing until the adapter exists; configureModel applies the filter once the
        // adapter is built.
        if (mVariantAdapter != null) {
            mVariantAdapter.applyFilter(mFilter);
        }
    }

    private void setFilter(VariantFilter filter) {
        mFilter = filter;
        // Saving the filter and the count of matching variants in the view model makes them
        // available to other screens and to the next onStart.
        mViewModel.setVariantFilter(filter);
        mViewModel.setMatchedVariantCount(mFilter.fitCount(mVariants));
        applyFilter();
    }

    private void onListChanged(List<Variant> filtered) {
        // The no-match message appears only for an empty result.
        mNoMatch.setVisibility(filtered.isEmpty() ? View.VISIBLE : View.GONE);
        // Marks the heading as filtered whenever at least one value is checked.
        mVariantHeading.setFiltered(!mFilter.isNothingChecked());
        // Posts the filtered list on the default EventBus to any subscriber for lists.
        EventBus.getDefault().post(filtered);
    }
}
