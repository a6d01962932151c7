/*
 * Shows a product's variants in a tablet dialog with a text query and specification filters, and
 * stores the chosen variant. onStart fetches the ProductDetailViewModel scoped to the activity and
 * wires the query field. When the product arrives, setProduct reads a config flag and then builds
 * the VariantSelectionAdapter, and it sets up the specification filter list. Filter state lives in
 * the view model: typed queries and specification edits are pushed to it, and its variantFilter
 * LiveData reapplies the filter to the adapter, the reset button and the title. Picking a variant
 * writes it to the view model and dismisses the dialog.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.variant;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.adapters.VariantSelectionAdapter;
import com.app.telvovel.modul.VariantFilter;
import com.app.telvovel.views.buttons.DialogCloseButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.telvovel.mobileapp.catalog.product.detail.adapter.recyclerview.SpecificationAdapterKt;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.base.view.decoration.ColorItemDecoration;
import com.telvovel.opcart.android.base.view.friendly.FriendlyRecyclerView;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class VariantTabletFragment extends OpDialogFragment {

    @BindView(R.id.cv_dialog_close_button)
    DialogCloseButton cv_dialog_close_button;
    @BindView(R.id.vrv_variants)
    FriendlyRecyclerView mVrvVariants;
    @Inject
    PicturesManager mPicturesManager;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @Inject
    UrlUtils mUrlUtils;
    @Inject
    OpCatalogRepository catalogRepository;
    @BindView(R.id.et_query)
    EditText et_query;
    @Inject
    AuthorizationManager mAuthorizationManager;

    @BindView(R.id.filters_holder)
    View mFiltersHolder;
    @BindView(R.id.reset)
    View mResetFilters;

    @BindView(R.id.tv_size_chart)
    TextView mSizeChart;

    @BindView(R.id.vrv_filters)
    RecyclerView rv_filters;

    /**
     * Created in the constructor with an empty list so filter, onReset and setProduct can call it
     * before setupFilters replaces it with one built from the product's specifications.
     */
    private SpecificationAdapterKt specificationsAdapter;

    @Inject
    ProductDetailViewModelFactory viewModelFactory;
    private ProductDetailViewModel mViewModel;
    private ProductInfo mProduct;
    private VariantSelectionAdapter mVariantAdapter;

    /**
     * A fresh filter until setupViewModel swaps in the view model's instance; the constructor sees
     * this default because field initializers run before the constructor body.
     */
    private VariantFilter mVariantFilter = new VariantFilter();

    /**
     * Makes the auto-scroll to the selected variant happen once per fragment instance; it is set
     * only after a scroll actually happens.
     */
    private boolean hasScrolledToSelectedVariant;
    @Inject
    OpAnalyticsRepository analyticsRepository;
    @Inject
    NavigationController mNavigationController;
    @Inject
    OpUtilityRepository mUtilityRepository;
    @Inject
    OpConfigurationRepository mConfigurationRepository;


    public VariantTabletFragment()
    {
        specificationsAdapter = new SpecificationAdapterKt(Collections.emptyList(), mVariantFilter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        setScrollingEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        setContentView(R.layout.dialog_fragment_variant_tablet);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view model is set up before the query field because the query callback writes to
        // mViewModel; both run on every start, so the guards in setProduct keep repeated calls
        // from stacking layout managers or decorations.
        setupViewModel();
        setupQueryTextField();
    }

    private void setupViewModel() {
        // Scoping to the activity returns the same instance that other fragments of that activity
        // get, which is how the chosen variant and the filter are shared with the product screen.
        mViewModel = ViewModelProviders
                .of(getProgressActivity(), viewModelFactory)
                .get(ProductDetailViewModel.class);
        // Reading the current filter now lets setProduct restore the stored query before the
        // LiveData observer first fires.
        mVariantFilter = mViewModel.getVariantFilter();

        // Subscribed here, not through subscribe(observable, onNext), which delivers on a later
        // main-thread turn: the held product is set before the filter observer below runs.
        subscribe(mViewModel.product().subscribe(this::setProduct, loadingFailed));
        // Bound to the view lifecycle, so updates stop once the view is destroyed; the field is
        // assigned before filter runs because filter reads the field for the reset button.
        mViewModel.variantFilter().observe(getViewLifecycleOwner(), variantFilter -> {
            this.mVariantFilter = variantFilter;
            filter(mVariantFilter);
            specificationsAdapter.setVariantFilter(variantFilter);
        });
    }

    private void setupQueryTextField() {
        // skip(1) drops the text that textChanges emits on subscribe. debounce waits for 400 ms of
        // no typing, so typing "abc" quickly yields one emission. onBackpressureLatest keeps only
        // the newest text, and observeOn moves delivery back to the main thread after the
        // debounce.
        subscribe(RxTextView.textChanges(et_query)
                .skip(1)
                .debounce(400, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread()),
                charSequence -> {
                    analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Filter words");

                    mViewModel.setVariantFilterQuery(charSequence);
                });
    }


    private void setProduct( ProductInfo product ) {
        this.mProduct = product;

        // Restores the stored query into the field; setupQueryTextField subscribes after this in
        // onStart, and its skip(1) drops the restored text, so it is not sent back.
        et_query.setText(mVariantFilter.getQuery());

        setTitle();
        setListeners();

        // The adapter exists only after this flag arrives (default false), so mVariantAdapter
        // stays null until then, which is why filter, setTitle and the other callbacks check it.
        subscribe( mConfigurationRepository.getBoolConfig("feature_request_quote", false), featureRequestQuote -> {

            mVariantAdapter = new VariantSelectionAdapter(getProgressActivity(), product.getVariants(), mPicturesManager, mNavigationController, featureRequestQuote);

            // Choosing a row stores the variant in the shared view model and closes the dialog;
            // the product screen reads it from there.
            subscribe( mVariantAdapter.onItemSelected(), variant -> {
                mViewModel.setSelectedVariant(variant);
                dismiss();
            });

            mVariantAdapter.setSelectedItem(mVariantAdapter.getItemPosition(mViewModel.getSelectedVariant()));
            mVariantAdapter.setIsDialog(true);
            if (mVrvVariants.getLayoutManager() == null) {
                mVrvVariants.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            }

            if (mVrvVariants.getItemDecorationCount() == 0) {
                mVrvVariants.addItemDecoration(new ColorItemDecoration(getContext(), R.color.grey_stroke));
            }

            // On an availability check, each listed variant gets its message from the loaded
            // availability; a null or empty message falls back to the extended backorder text,
            // then the whole list is redrawn.
            mVariantAdapter.setOnCheckAvailabilityListener(() -> {
                analyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Availability check");
                execute(mViewModel.loadAvailability(), productAvailability -> {
                    if (mVariantAdapter == null) return;
                    for (Variant variant : mVariantAdapter.getItems()) {
                        String availabilityMessage = productAvailability.getVariantAvailability(variant.getVariantId());
                        if (TextUtils.isEmpty(availabilityMessage)) {
                            availabilityMessage = getString(R.string.extended_backorder);
                        }

                        variant.setAvailabilityMessage(availabilityMessage);
                    }

                    mVariantAdapter.notifyDataSetChanged();
                });
            });

            mVariantAdapter.setOnFinalSaleDealAction(() -> getProgressActivity().makeSnack(R.string.final_deal_message, getView()));

            mVrvVariants.setAdapter(mVariantAdapter);

            mVariantAdapter.setIsDetailed(true);

            // Applies the current filter right after the adapter is attached, so the first list
            // shown already respects the stored query and checks.
            filter(mVariantFilter);

            // After each filter pass, the title is updated and the list scrolls once toward the
            // selected variant. An index below 1, including 0 which needs no scroll, returns
            // without setting the flag, so a later pass can still try.
            subscribe(mVariantAdapter.onFilter(), variants -> {

                if (!isAdded()) return;
                if (mVariantAdapter == null) return;

                setTitle();

                if (mViewModel.getSelectedVariant() != null && !hasScrolledToSelectedVariant) {
                    int selectedIndex = mVariantAdapter.getItemPosition(mViewModel.getSelectedVariant());
                    int size = mVrvVariants.getAdapter().getItemCount();

                    if (selectedIndex < 1 || size == 0) {
                        return;
                    }

                    LinearLayoutManager layout = (LinearLayoutManager) mVrvVariants.getLayoutManager();

                    int lastVisibleItem = layout.findLastVisibleItemPosition();
                    int firstVisibleItem = layout.findFirstVisibleItemPosition();

                    // Scroll past the selected item by half a screen so it ends up near the middle
                    int scrollTo = selectedIndex + (lastVisibleItem - firstVisibleItem + 1) / 2;
                    scrollTo = Math.min(size - 1, scrollTo);

                    mVrvVariants.scrollToPosition(scrollTo);
                    hasScrolledToSelectedVariant = true;
                }
            });

            subscribe(mVariantAdapter.onCouponClicked(), couponData -> {
                mNavigationController.navigateAddingBaseUrl(couponData.getCouponUrl());
            });

            subscribe(mVariantAdapter.onCashbackClicked(), variant -> {
                InfoDialog opDialog = new InfoDialog();

                Spanned dialogMessage = DeprecationManager.fromHtml(getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(variant, getContext())));

                opDialog.show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG, DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)), dialogMessage);
            });
        });


        // Keeps the highlighted row in sync when the selection changes elsewhere; a null variant,
        // or an update that arrives before the adapter is built, is ignored.
        subscribe(mViewModel.selectedVariant(),
                variant -> {
                    if (variant != null && mVariantAdapter != null) {
                        mVariantAdapter.setSelectedItem(mVariantAdapter.getItemPosition(variant));
                    }
                });

        // Specification filters are shown only when there are at least two specifications; with
        // zero or one the whole filter area is hidden.
        if (mProduct.getSpecifications().size() > 1) {
            setupFilters();
        } else {
            mFiltersHolder.setVisibility(View.GONE);
        }

        mSizeChart.setVisibility(product.getSizeChart() == null ? View.GONE : View.VISIBLE);

        specificationsAdapter.setVariantFilter(mViewModel.getVariantFilter());
    }

    /**
     * Clearing the text also produces a text change, so after the debounce the empty query is sent
     * to the view model and an analytics event is logged.
     */
    @OnClick(R.id.reset)
    void onReset() {

        mViewModel.clearVariantFilter();
        et_query.setText("");
        specificationsAdapter.setVariantFilter(mViewModel.getVariantFilter());
    }

    @OnClick(R.id.tv_size_chart)
    void sizeChartClicked() {
        if (mProduct.getSizeChart() != null) {
            String url = mProduct.getSizeChart().getFullUrl();

            getProgressActivity().getNavigationController().launchBrowserAddingBaseUrl(url);
        }
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    /**
     * A square sized from the shorter screen side minus 100 px, so a 1200 by 1920 display gives a
     * 1100 by 1100 dialog in either orientation.
     */
    @Override
    public Rect dialogPreferredSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = Math.min( displayMetrics.heightPixels, displayMetrics.widthPixels ) - 100;

        return new Rect(0, 0, width, width);
    }

    private void setupFilters() {

        // The adapter is built and attached only on the first call; later calls only push the
        // current filter into the existing one.
        if( rv_filters.getAdapter() == null ) {

            specificationsAdapter = new SpecificationAdapterKt( mProduct.getSpecifications(), mVariantFilter );
            rv_filters.setAdapter( specificationsAdapter );
            rv_filters.setLayoutManager( new LinearLayoutManager( getActivity(),  LinearLayoutManager.VERTICAL, false ) );
        } else {

            specificationsAdapter.setVariantFilter( mVariantFilter );
        }

        specificationsAdapter.onFilterUpdate().observe(getViewLifecycleOwner(), filter -> mViewModel.setVariantFilter(filter));

    }

    /**
     * Counts the shown variants against the total: 3 of 12 uses the "showing out of" text, 12 of
     * 12 uses the plural "n models" text. Before the adapter exists, both counts equal the
     * product's variant count.
     */
    private void setTitle() {
        int nModels = mVariantAdapter == null ? mProduct.getVariants().size() : mVariantAdapter.getItems().size();
        int totalOfModels = mProduct.getVariants().size();

        String title = nModels != totalOfModels ?
                getString(R.string.select_model_showing_out_of, nModels, totalOfModels) :
                getResources().getQuantityString(R.plurals.select_model_n_models, nModels, nModels);

        tv_title.setText(DeprecationManager.fromHtml(title));
    }

    private void setListeners() {
        cv_dialog_close_button.setOnClickListener(v -> dismiss());
    }

    /**
     * The reset button is visible only while the filter has something checked; it reads the field
     * rather than the argument, so callers assign the field first.
     */
    private void filter(VariantFilter variantFilter) {
        if( mVariantAdapter != null ) mVariantAdapter.applyFilter( variantFilter );
        mResetFilters.setVisibility(mVariantFilter.isNothingChecked() ? View.GONE : View.VISIBLE);
        setTitle();
        if (specificationsAdapter != null) specificationsAdapter.notifyDataSetChanged();
    }
}
