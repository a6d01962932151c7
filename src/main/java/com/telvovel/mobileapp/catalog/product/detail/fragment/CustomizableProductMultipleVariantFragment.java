/*
 * Shows a product's variants and its ordering actions, driven by the shared product-detail view
 * model. onStart gets the activity-scoped view model and subscribes to its product and
 * selected-variant streams. setProduct then rebuilds the variant list and chooses between an
 * inline list and a browse button, while setSelectedVariant highlights the chosen row. Several
 * branches read boolean remote configuration flags, so ordering labels and click actions are
 * decided asynchronously and kept in step by reading the same flag in both places. Taps on the
 * browse button go out through onStartSelectingVariant so a host can open a full variant picker.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ProductVariantsAdapter;
import com.telvovel.mobileapp.catalog.product.detail.fragment.rad.SpecialOfferDialogFragment;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.view.decoration.DividerItemDecoration;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.IntentsKt;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CustomizableProductMultipleVariantFragment extends OpProgressFragment {

    /**
     * Emits the current product when the user asks to browse variants. As a PublishSubject it
     * replays nothing, so a host must subscribe before the tap to receive it.
     */
    private final PublishSubject<ProductInfo> onStartSelectingVariant = PublishSubject.create();
    @BindView(R.id.tv_size_chart)
    TextView mSizeChart;
    @BindView(R.id.tv_call_to_order)
    TextView mCallToOrderButtonText;
    @BindView(R.id.tv_call_to_order_number)
    TextView mCallToOrderNumberText;
    @BindView(R.id.special_offer_button)
    View mSpecialOfferButtonView;
    /**
     * Last product delivered by the view model. It is null until the first emission or after a
     * null emission, and each click handler checks it before use.
     */
    private ProductInfo mProduct;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    OpUtilityRepository utilityRepository;
    @BindView(R.id.button_text)
    TextView mButtonText;
    @BindView(R.id.button_sub_text)
    TextView mButtonSubText;
    @BindView(R.id.button)
    View mButtonView;
    @BindView(R.id.variants_list)
    RecyclerView mVariantsList;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Handle of the product subscription, checked in setProduct so emissions after it has been
     * cancelled are dropped.
     */
    private Subscription mProductSubscribe;
    /**
     * Mirror of the view model's selected variant. It restores the adapter highlight when the list
     * is rebuilt and names the item in a quote request.
     */
    private Variant mSelectedVariant;
    private ProductVariantsAdapter mVariantAdapter;
    @Inject
    ProductDetailViewModelFactory viewModelFactory;
    private ProductDetailViewModel mViewModel;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_customizable_product_m_variants);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model is looked up on every start, so the product and selection streams are
        // subscribed again each time the fragment starts.
        setupViewModel();
    }

    @OnClick(R.id.ll_call_to_order)
    void onCallToOrderClicked() {
        if (mProduct == null)
            return;
        // Customizable products always dial the phone number. Other products depend on the
        // request-quote flag, which matches the label chosen in setProduct.
        if (mProduct.isCustomizable()) {
            String phone = getString(R.string.op_planet_phone_number);
            final Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            subscribe(
                    mConfigurationRepository.getBoolConfig("feature_request_quote", false), isEnabled -> {
                        if (isEnabled) {
                            String email = getString(R.string.request_quote_email);
                            // Identifier for the email is the product's full name, or the selected
                            // variant's name and SKU. For example, a variant named Blue with SKU
                            // B-12 gives "Blue (B-12)".
                            String orderId = mProduct.getFullName();
                            if (mSelectedVariant != null)
                                orderId = String.format("%s (%s)", mSelectedVariant.getName(), mSelectedVariant.getSku());
                            IntentsKt.startEmailActivity(requireContext(), email, orderId);
                        } else {
                            String phone = getString(R.string.op_planet_phone_number);
                            final Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
            );
        }
    }

    @OnClick(R.id.button)
    void onButtonClick() {
        // Emits in the same cases where setProduct shows the button: always on phones, and on
        // tablets only when the variant count exceeds the threshold. On a phone the product may
        // still be null here.
        if (getProgressActivity().isPhone() || (mProduct != null && mProduct.getVariantCount() > ProductMultipleVariantsFragment.VARIANTS_THRESHOLD)) {
            onStartSelectingVariant.onNext(mProduct);
        }
    }

    @OnClick(R.id.special_offer_button)
    void onSpecialOfferClicked() {
        final SpecialOfferDialogFragment dialog = new SpecialOfferDialogFragment();
        dialog.show(getProgressActivity().getSupportFragmentManager(), "SpecialOfferDialogFragment");
    }

    @Optional
    @OnClick(R.id.tv_size_chart)
    void sizeChartClicked(){
        // The size chart view is optional in the layout and a product may have no chart, so both
        // are checked before opening the browser.
        if (mProduct != null && mProduct.getSizeChart() != null)
            getProgressActivity().getNavigationController().launchBrowserAddingBaseUrl(mProduct.getSizeChart().getFullUrl());
    }

    public Observable<ProductInfo> onStartSelectingVariant() {
        return onStartSelectingVariant;
    }

    private void setupViewModel() {
        // Scoped to the activity, so this fragment shares product and selection state with other
        // fragments of that activity that use the same factory.
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory).get(ProductDetailViewModel.class);
        // The returned handle is kept so setProduct can tell whether this subscription has been
        // cancelled.
        mProductSubscribe = subscribe(mViewModel.product(), this::setProduct);
        subscribe(mViewModel.selectedVariant(), this::setSelectedVariant);
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        // The layout manager and divider are added only once, because this runs on every product
        // emission and repeated decorations would stack dividers.
        if (mVariantsList.getLayoutManager() == null)
            mVariantsList.setLayoutManager(manager);

        if (mVariantsList.getItemDecorationCount() == 0 )
            mVariantsList.addItemDecoration(new DividerItemDecoration(getProgressActivity(), null, false, false));

        // The adapter is built inside the flag callback because the request-quote flag is passed
        // to it. It is rebuilt for each product, with an empty list when no product is set.
        subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isEnabled -> {
            List<Variant> variants = mProduct == null ? Collections.emptyList() : mProduct.getVariants();
            mVariantAdapter = new ProductVariantsAdapter(getProgressActivity(), variants, mPicturesManager, isEnabled);
            // Re-applies the remembered selection to the fresh adapter.
            mVariantAdapter.setSelectedItem(mSelectedVariant);

            // Row taps go to the view model, which feeds them back through setSelectedVariant,
            // instead of updating the adapter directly.
            subscribe(mVariantAdapter.onItemSelected(), mViewModel::setSelectedVariant);
            subscribe(mVariantAdapter.onCashbackClicked(), variant -> {
                InfoDialog dialog = new InfoDialog();
                // The tooltip is an HTML string resource with the variant's formatted cashback
                // inserted, converted to a Spanned for the dialog body.
                Spanned msg = DeprecationManager.fromHtml(getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(variant, getContext())));
                dialog.show(
                        getProgressActivity().getSupportFragmentManager(),
                        InfoDialog.TAG,
                        DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)),
                        msg
                );
            });
            mVariantsList.setAdapter(mVariantAdapter);
        });
    }

    private void setProduct(@Nullable ProductInfo product) {
        // Ignores emissions once the product subscription has been cancelled.
        if (mProductSubscribe != null && mProductSubscribe.isUnsubscribed())
            return;

        mProduct = product;

        // A null product is stored but leaves the current views untouched.
        if (product == null)
            return;

        // Clears any selection held in the view model so a variant of the previous product is not
        // carried over.
        if (mSelectedVariant != null)
            mViewModel.setSelectedVariant(null);

        setupRecyclerView();

        boolean isTablet = !getProgressActivity().isPhone();
        // The inline list is used only on tablets with at most VARIANTS_THRESHOLD variants, and
        // phones always get the browse button. With a threshold of 5, a tablet product with 4
        // variants lists them inline, while one with 6 shows the button.
        boolean isSmallVariables = (product.getVariantCount() <= ProductMultipleVariantsFragment.VARIANTS_THRESHOLD) && isTablet;

        if (isSmallVariables) {
            mTitle.setText(String.format(getString(R.string.select_from_models), product.getVariantCount()));
            mButtonView.setVisibility(View.GONE);
        }
        else {
            mButtonText.setText(R.string.browse_models);
            mButtonSubText.setText(String.format(getString(R.string.model_available), mProduct.getVariantCount()));
            mButtonSubText.setVisibility(View.VISIBLE);
            mButtonView.setActivated(true);
            mButtonView.setVisibility(View.VISIBLE);
        }

        mVariantsList.setVisibility(isSmallVariables ? View.VISIBLE : View.GONE);
        mTitle.setVisibility(isSmallVariables ? View.VISIBLE : View.GONE);

        // The special-offer button appears only after four checks pass in turn: the product is
        // eligible, rad_banners_enabled is on, the working-hours check passes, and getRadDelay
        // seconds have elapsed. It then fades in over 400 ms on the main thread. If the product is
        // eligible but a later check fails, visibility is left as it was.
        if (product.isRadEligible()) {
            subscribe(
                    mConfigurationRepository.getBoolConfig("rad_banners_enabled"),
                    isEnabled -> {
                        if (isEnabled) {
                            subscribe(
                                    mConfigurationRepository.workingHours(),
                                    workingHours -> {
                                        if (utilityRepository.isNowInChicagoWorkTime(workingHours))
                                            subscribe(
                                                    Observable.timer(product.getRadDelay(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()),
                                                    aLong -> {
                                                        mSpecialOfferButtonView.setVisibility(View.VISIBLE);
                                                        mSpecialOfferButtonView.setAlpha(0.0F);
                                                        mSpecialOfferButtonView.animate().alpha(1.0F).setDuration(400L);
                                                    }
                                            );
                                    }
                            );
                        }
                    }
            );
        } else {
            mSpecialOfferButtonView.setVisibility(View.GONE);
        }

        // Size chart visibility is set only in the inline layout and only when the layout contains
        // the view.
        if (isSmallVariables && mSizeChart != null)
            mSizeChart.setVisibility(mProduct.getSizeChart() != null ? View.VISIBLE : View.GONE);


        // Mirrors onCallToOrderClicked. Customizable products, or a disabled request-quote flag,
        // show the call label with the number; otherwise the quote label shows without it.
        if (product.isCustomizable()) {
            mCallToOrderButtonText.setText(R.string.call_to_order);
            mCallToOrderNumberText.setVisibility(View.VISIBLE);
        } else {
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isEnabled -> {
                if (isEnabled) {
                    mCallToOrderButtonText.setText(R.string.request_quote);
                    mCallToOrderNumberText.setVisibility(View.GONE);
                } else {
                    mCallToOrderButtonText.setText(R.string.call_to_order);
                    mCallToOrderNumberText.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void setSelectedVariant(@Nullable Variant variant) {
        mSelectedVariant = variant;
        // A null selection is remembered but leaves the adapter highlight and the button as they
        // are.
        if (variant == null)
            return;

        mVariantAdapter.setSelectedItem(variant);
        // Once a variant is chosen, the browse button is hidden.
        mButtonView.setVisibility(View.GONE);
    }
}
