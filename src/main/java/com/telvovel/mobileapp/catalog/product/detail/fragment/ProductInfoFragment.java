/*
 * Renders the price, savings, cashback, variant code, deals and availability block of a product
 * detail screen. On each start it gets the activity-scoped ProductDetailViewModel and subscribes
 * to the product and the selected variant. These update the shared fields mProduct and
 * mSelectedVariant. Each product emission waits for the request-quote flag, then lays out either a
 * multi-variant summary or a single variant through showForSingle. Tapping check availability
 * emits on onCheckAvailability, and the answer comes back through updateAvailability. Both
 * updateAvailability and the click handlers read mProduct, so they rely on a product having
 * arrived.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ProductsController;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductInfoFragment extends OpProgressFragment {
    @BindView(R.id.ll_info_container)
    View mParent;

    @BindView(R.id.save)
    TextView mSave;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.old_price)
    TextView mOldPrice;
    @BindView(R.id.check_availability)
    View mCheckAvailability;
    @BindView(R.id.variant_message)
    TextView mVariantMessage;
    @BindView(R.id.availability_message_container)
    View mAvailabilityMessageContainer;
    @BindView(R.id.variant_code)
    TextView mVariantCode;
    @BindView(R.id.all_info_container)
    View mAllInfoContainer;
    @BindView(R.id.price_container)
    LinearLayout mPriceContainer;
    @BindView(R.id.tv_size_chart)
    TextView mSizeChart;
    /**
     * The code null-checks this view at every use, as it does mParent, mSizeChart, mVariantDeals,
     * mCashbackUpTo and mVariantCode.
     */
    @BindView(R.id.v_divider)
    View mDivider;
    @BindView(R.id.rv_variant_deals)
    VariantDealsBadgeView mVariantDeals;
    @BindView(R.id.tv_cashback)
    TextView mCashback;
    @BindView(R.id.tv_cashback_up_to)
    TextView mCashbackUpTo;
    @Inject
    ProductDetailViewModelFactory viewModelFactory;

    /**
     * Stays null until the view model emits a product.
     */
    private ProductInfo mProduct;

    /**
     * Emits no value on subscription and replays nothing: only subscribers attached at click time
     * see the event.
     */
    private PublishSubject<Boolean> mOnCheckAvailability = PublishSubject.create();

    private ProductDetailViewModel mViewModel;
    @Inject
    ProductsController productsController;
    @Inject
    OpCatalogRepository catalogRepository;
    /**
     * Null means no variant is chosen. setProduct then picks between the multi-variant summary and
     * the first variant.
     */
    private Variant mSelectedVariant;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    ProductDescLinkMovementMethod mMovementMethod;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_catalog_product_details_info);
    }

    @Override
    public void onStart() {
        // Runs on every start, so setupViewModel is called again after each stop and restart.
        super.onStart();
        setupViewModel();
    }

    @OnClick(R.id.variant_message_hint)
    void variantMessageHint() {
        new WebViewDialogBuilder(getString(R.string.we_are_here_to_help), getString(R.string.we_are_here_to_help_info))
                .build().show(getProgressActivity().getSupportFragmentManager(), WebViewDialog.TAG);
    }

    @Optional
    @OnClick(R.id.tv_size_chart)
    void sizeChartClicked() {
        // Opens the browser only when the product has a size chart. The full URL is handed to the
        // navigation controller to have the base URL added.
        if (mProduct.getSizeChart() != null) {
            getProgressActivity().getNavigationController().launchBrowserAddingBaseUrl(mProduct.getSizeChart().getFullUrl());
        }
    }

    @Optional
    @OnClick({R.id.tv_cashback_up_to, R.id.tv_cashback})
    void onCashbackClicked() {
        // The product's formatted cashback is inserted into the tooltip text.
        String title = getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(mProduct, getContext()));
        new WebViewDialogBuilder(getString(R.string.order_now_and_get_promo_credits), title)
                .build()
                .show(getProgressActivity().getSupportFragmentManager(), WebViewDialog.TAG);
    }

    public void updateAvailability(OpProductAvailability opProductAvailability) {
        // A null result leaves the current availability display unchanged.
        if (opProductAvailability == null) {
            return;
        }
        // Reads the availability of the selected variant, or of the product's first variant when none is selected.
        Variant variant = mSelectedVariant != null ? mSelectedVariant : mProduct.getVariants().iterator().next();
        // TextUtils.isEmpty also covers null, so a missing message falls back to the extended
        // backorder text.
        String availabilityMessage = opProductAvailability.getVariantAvailability(variant.getVariantId());
        if (!TextUtils.isEmpty(availabilityMessage)) {
            mVariantMessage.setText(availabilityMessage);
        } else {
            mVariantMessage.setText(R.string.extended_backorder);
        }
        // After an answer the message is shown and the check button is hidden.
        mAvailabilityMessageContainer.setVisibility(View.VISIBLE);
        mCheckAvailability.setVisibility(View.GONE);
    }

    @OnClick(R.id.check_availability)
    void checkAvailability() {
        mOnCheckAvailability.onNext(true);
    }

    public Observable<Boolean> onCheckAvailability() {
        // asObservable hides the subject, so callers can listen but cannot emit.
        return mOnCheckAvailability.asObservable();
    }

    private void setupViewModel() {
        // Scoping the view model to the activity gives this fragment the same instance, and the
        // same product stream, as other fragments of that activity.
        mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory).get(ProductDetailViewModel.class);
        subscribe(mViewModel.product(), this::setProduct);
        subscribe(mViewModel.selectedVariant(), this::setSelectedVariant);
    }

    private void setSelectedVariant(Variant variant) {
        mSelectedVariant = variant;
        // A null selection is only stored. The layout switches back on the next product emission.
        if (variant != null) {
            showForSingle(variant);
        }
    }

    private void setProduct(ProductInfo product) {
        mProduct = product;
        // All rendering below waits for the feature_request_quote flag, with true passed as the
        // default. It reruns on each value the config observable emits.
        subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", true), featureRequestQuote ->{

        String oldPrice = PriceFormattersKt.getOldPrice(mProduct, getContext());
        String price = PriceFormattersKt.getCurrentPrice(mProduct, getContext(), featureRequestQuote);
        String save = PriceFormattersKt.getSavings(mProduct, getContext());
        String pricePerUom = PriceFormattersKt.getFormattedPricePerUom(mProduct);
        // Example: 3 variants with none selected gives the summary layout, while 3 variants with
        // one selected, or a single variant, gives the single layout.
        boolean isMultiVariantPriceDetails = mProduct.getVariantCount() > 1 && mSelectedVariant == null;
        if (isMultiVariantPriceDetails) {
            showForMultiVariant();
        } else if (mSelectedVariant != null || (mProduct.getVariants() != null && !mProduct.getVariants().isEmpty())) {
            showForSingle(mSelectedVariant == null ? mProduct.getVariants().iterator().next() : mSelectedVariant);
        }
        // In summary mode the old price is removed. When the text is empty it goes INVISIBLE,
        // which keeps its space.
        if (isMultiVariantPriceDetails) {
            mOldPrice.setVisibility(View.GONE);
        } else if (oldPrice.isEmpty()) {
            mOldPrice.setVisibility(View.INVISIBLE);
        } else {
            SpannableUtil spannableUtil = new SpannableUtil().append(oldPrice);
            // Only a string starting with "$" is struck through; any other old-price text is shown
            // plain.
            if (oldPrice.startsWith("$")) {
                spannableUtil.strike(oldPrice);
            }
            // When a per-unit price exists, the savings text moves onto the old-price line,
            // because mSave then shows the per-unit price.
            if (!pricePerUom.isEmpty()) {
                spannableUtil.append(" ").append(save);
            }
            mOldPrice.setText(spannableUtil);
            mOldPrice.setVisibility(View.VISIBLE);
        }

        mPrice.setText(price);

        // Example: pricePerUom "" and a non-empty save shows the savings. A non-empty pricePerUom
        // shows that instead. Both empty hides mSave.
        if (pricePerUom.isEmpty() && !save.isEmpty()) {
            mSave.setText(save);
            mSave.setVisibility(View.VISIBLE);
        } else if (!pricePerUom.isEmpty()) {
            mSave.setText(pricePerUom);
            mSave.setVisibility(View.VISIBLE);
        } else {
            mSave.setVisibility(View.GONE);
        }

        // The negated comparison also sends NaN into the no-cashback branch.
        Float cashback = mProduct.getProductCashback();
        // cashback below one cent counts as none
        if (cashback == null || !(cashback > 0.009F)) {
            if (mCashbackUpTo != null) {
                mCashbackUpTo.setVisibility(View.GONE);
            }
            mCashback.setVisibility(View.GONE);
        } else {
            String cashbackValue = PriceFormattersKt.getCashback(mProduct, getContext());
            // Multi-variant cashback uses the "up to" wording. It goes into mCashbackUpTo when
            // that view exists, otherwise into mCashback.
            if (isMultiVariantPriceDetails) {
                SpannableString cashbackSpan = new SpannableString(getString(R.string.get_up_to_bucks, cashbackValue));
                // Only the cashback value inside the sentence is colored green and made bold.
                SpanUtil.colorize(cashbackSpan, cashbackValue, ContextCompat.getColor(getProgressActivity(), R.color.green));
                SpanUtil.setTextStyle(cashbackSpan, cashbackValue, Typeface.BOLD);
                if (mCashbackUpTo != null) {
                    mCashbackUpTo.setText(cashbackSpan);
                    mCashbackUpTo.setVisibility(View.VISIBLE);
                } else {
                    mCashback.setText(cashbackSpan);
                    mCashback.setVisibility(View.VISIBLE);
                }
            } else {
                SpannableString cashbackSpan = new SpannableString(getString(R.string.get_bucks, cashbackValue));
                SpanUtil.colorize(cashbackSpan, cashbackValue, ContextCompat.getColor(getProgressActivity(), R.color.green));
                SpanUtil.setTextStyle(cashbackSpan, cashbackValue, Typeface.BOLD);

                mCashback.setText(cashbackSpan);
                mCashback.setVisibility(View.VISIBLE);
            }
        }
    });
    }

    private void showForSingle(final Variant variant) {
        // A call-to-order variant centers the price, hides the divider and savings, and on phones
        // hides the whole info container.
        if (variant.isCallToOrder()) {
            mPriceContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            if (mDivider != null) {
                mDivider.setVisibility(View.GONE);
            }
            if (getProgressActivity().isPhone()) {
                mAllInfoContainer.setVisibility(View.GONE);
            }
            mSave.setVisibility(View.INVISIBLE);
            // The existing RelativeLayout params are edited in place, swapping right alignment for
            // centering. Setting them again makes the layout apply the change.
            if (mPriceContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPriceContainer.getLayoutParams();
                params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                mPriceContainer.setLayoutParams(params);
                mOldPrice.setGravity(Gravity.CENTER);
                mPrice.setGravity(Gravity.CENTER);
                mSave.setGravity(Gravity.CENTER);
            }
        } else {
            // Restores the views that the multi-variant or call-to-order layout may have hidden.
            if (mDivider != null) {
                mDivider.setVisibility(View.VISIBLE);
            }
            mAllInfoContainer.setVisibility(View.VISIBLE);
            // When called from setProduct, the old-price logic that follows overrides this
            // visibility.
            mOldPrice.setVisibility(View.VISIBLE);
        }
        if (mParent != null) {
            mParent.setBackground(getResources().getDrawable(R.drawable.border_gray_solid_white));
        }
        updateVariantInfo(variant);
        updateVariantDeals(variant);

        // A hidden segment sale price shrinks the price text and colors the savings red.
        if (variant.isSegmentSalePriceHidden()) {
            mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_size));
            mSave.setTextColor(getResources().getColor(R.color.price_red));
        } else {
            mPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.product_price_size));
            mSave.setTextColor(getResources().getColor(R.color.third_text_color));
        }

        String availabilityMessage = variant.getAvailabilityMessage();
        // With no availability message the check button is offered. Its click starts the
        // onCheckAvailability flow.
        if (TextUtils.isEmpty(availabilityMessage)) {
            mAvailabilityMessageContainer.setVisibility(View.GONE);
            mCheckAvailability.setVisibility(View.VISIBLE);
        } else {
            mAvailabilityMessageContainer.setVisibility(View.VISIBLE);
            mCheckAvailability.setVisibility(View.GONE);
            mVariantMessage.setText(availabilityMessage);
        }

        // Size chart visibility depends on the product, not the variant.
        if (mSizeChart != null) mSizeChart.setVisibility(mProduct.getSizeChart() != null ? View.VISIBLE : View.GONE);
    }

    private void updateVariantDeals(Variant variant) {
        if (mVariantDeals == null) return;
        // Deals show only for a non-empty list. The listeners show a snack message when a coupon
        // code is copied or a final deal is tapped.
        if (variant != null && variant.getVariantDeals() != null && !variant.getVariantDeals().isEmpty()) {
            mVariantDeals.setVisibility(View.VISIBLE);
            mVariantDeals.setOnCouponCodeListener(s ->
                    getProgressActivity().makeSnack(R.string.coupon_code_copied_message));
            mVariantDeals.setOnFinalDealListener(() ->
                    getProgressActivity().makeSnack(R.string.final_deal_message));
        } else {
            mVariantDeals.setVisibility(View.GONE);
        }
    }

    private void updateVariantInfo(Variant variant) {
        if (mVariantCode == null) return;
        mVariantCode.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder()
                .append(getString(R.string.code)).append(variant.getCode())
                .append("\nMPN: ").append(variant.getManufacturerCode());

        // Example: on a phone the UPC always starts a new line. On a tablet with variant cashback
        // 2.5 it also starts a new line. On a tablet with null cashback or cashback ≤ 0.009 it
        // follows on the same line after three spaces.
        if (!getProgressActivity().isPhone() && !(!getProgressActivity().isPhone() && (variant.getCashback() != null && variant.getCashback() > 0.009F))) {
            sb.append("   UPC: ");
        } else {
            sb.append("\nUPC: ");
        }

        sb.append(variant.getUpc());
        mVariantCode.setText(sb);
    }

    private void showForMultiVariant() {
        mOldPrice.setVisibility(View.GONE);

        mPriceContainer.setGravity(Gravity.CENTER_HORIZONTAL);

        // Fresh wrap_content params replace the old ones, which drops earlier rules such as
        // ALIGN_PARENT_RIGHT.
        RelativeLayout.LayoutParams params = null;
        if (mPriceContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        if (params != null) {
            mPriceContainer.setLayoutParams(params);
        }

        mOldPrice.setGravity(Gravity.CENTER);
        mPrice.setGravity(Gravity.CENTER);
        mSave.setGravity(Gravity.CENTER);
        if (mParent != null) {
            // The summary uses a transparent background, where the single layout uses a bordered
            // one.
            mParent.setBackgroundColor(ContextCompat.getColor(getProgressActivity(), android.R.color.transparent));
        }
        if (mDivider != null) {
            mDivider.setVisibility(View.GONE);
        }
        if (getProgressActivity().isPhone()) {
            mAllInfoContainer.setVisibility(View.GONE);
        }
        // Per-variant details, availability and the plain cashback line are hidden in the summary.
        if (mVariantCode != null) mVariantCode.setVisibility(View.GONE);
        if (mVariantDeals != null) mVariantDeals.setVisibility(View.GONE);
        mAvailabilityMessageContainer.setVisibility(View.GONE);
        mCashback.setVisibility(View.GONE);
    }

}
