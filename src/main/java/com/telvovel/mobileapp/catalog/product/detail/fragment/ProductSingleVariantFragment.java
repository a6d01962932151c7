/*
 * Drives the product page's main button, PayPal button and special offer button. It observes the
 * shared ProductDetailViewModel: each product sets the main button text (call to order, request
 * quote or add to cart), decides on the delayed special offer button and on PayPal. Each selected
 * variant refreshes the add-to-cart text and PayPal visibility, since both depend on the variant.
 * Taps on the main button are published through onAddToCart, and PayPal taps go to the single
 * callback set with onPaypal.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.detail.fragment.rad.SpecialOfferDialogFragment;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ProductSingleVariantFragment extends OpProgressFragment {

    /**
     * Emits the selected variant on each main button tap.
     */
    private final PublishSubject<Variant> onAddToCart = PublishSubject.create();



    private Variant mSelectedVariant;
    @BindView(R.id.special_offer_button)
    View mSpecialOfferButtonView;
    @BindView(R.id.button)
    View mButtonView;
    @BindView(R.id.iv_paypal)
    View mPaypalButton;
    @BindView(R.id.button_text)
    TextView mButtonText;
    @BindView(R.id.button_sub_text)
    TextView mButtonSubText;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    OpUtilityRepository utilityRepository;
    @Inject
    ConfigurationRepository mConfigurationRepositoryKt;
    @Inject
    ProductDetailViewModelFactory viewModelFactory;
    /**
     * Kept so the variant callback can read the current product, which is null before the first
     * product arrives.
     */
    private ProductDetailViewModel mViewModel;
    /**
     * Kept so setProduct can ignore products once this subscription is unsubscribed.
     */
    private Subscription mProductSubscribe;
    /**
     * Single PayPal tap handler; while it is null, taps are ignored.
     */
    private Action1<Variant> onPaypal = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.catalog_product_details_s_variant_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViewModel();
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders
                .of(getProgressActivity(), viewModelFactory)
                .get(ProductDetailViewModel.class);
        mProductSubscribe = subscribe(mViewModel.product(), this::setProduct);
        // Both buttons are rebuilt on each new variant (the add-to-cart text only when the product
        // is not call-to-order), since their text and visibility depend on the variant.
        subscribe(mViewModel.selectedVariant(), (mSelectedVariant) -> {
            this.mSelectedVariant = mSelectedVariant;
            if (mViewModel.getProductInfo() == null || !mViewModel.getProductInfo().isCallToOrder()) {
                setupAddToCartButton();
            }
            setupPaypalButton(mViewModel.getProductInfo());
        });
    }

    private void setProduct(ProductInfo product) {
        // Stops here once the product subscription has been unsubscribed.
        if (mProductSubscribe != null && mProductSubscribe.isUnsubscribed()) return;
        // Customizable call-to-order products always show call to order with the toll number.
        // Others show request quote without a sub text when the quote flag is on.
        if (product.isCallToOrder()) {
            if (product.isCustomizable()) {
                mButtonText.setText(getString(R.string.call_to_order));
                mButtonSubText.setVisibility(View.VISIBLE);
                mButtonSubText.setText(getString(R.string.toll_num));
            } else {
                subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isQuote -> {
                    if (isQuote) {
                        mButtonText.setText(getString(R.string.request_quote));
                        mButtonSubText.setVisibility(View.GONE);
                    } else {
                        mButtonText.setText(getString(R.string.call_to_order));
                        mButtonSubText.setVisibility(View.VISIBLE);
                        mButtonSubText.setText(getString(R.string.toll_num));
                    }
                });
            }
        } else {
            // mSelectedVariant may still be null here, in which case the default add-to-cart text
            // is used.
            setupAddToCartButton();
            mButtonSubText.setVisibility(View.GONE);
        }
        // The offer button appears only if the product is eligible, the banner flag is on and the
        // current time is inside the working hours. If any check fails, its visibility is left
        // unchanged. With a delay of 5, it becomes visible about 5 seconds later and fades from 0
        // to 1 over 400 ms.
        if (product.isRadEligible()) {
            subscribe(mConfigurationRepository.getBoolConfig("rad_banners_enabled"), isOn -> {
              if (isOn) {
                subscribe(mConfigurationRepository.workingHours(), workingHours -> {
                  if (utilityRepository.isNowInChicagoWorkTime(workingHours)) {
                    subscribe(
                        Observable
                            .timer(product.getRadDelay(), TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()),
                        timer -> {
                          mSpecialOfferButtonView.setVisibility(View.VISIBLE);
                          mSpecialOfferButtonView.setAlpha(0);
                          mSpecialOfferButtonView.animate()
                                                 .alpha(1)
                                                 .setDuration(400);
                        }
                    );
                  }
                });
              }
            });
        } else {
            mSpecialOfferButtonView.setVisibility(View.GONE);
        }
        setupPaypalButton(product);
    }

    private void setupAddToCartButton() {
        // Uses the variant's own button text when it is non-empty; otherwise it falls back to the
        // default string.
        if (mSelectedVariant != null && !TextUtils.isEmpty(mSelectedVariant.getAddToCartButtonText())) {
            mButtonText.setText(mSelectedVariant.getAddToCartButtonText());
        } else {
            mButtonText.setText(R.string.add_to_cart);
        }
    }

    private void setupPaypalButton(ProductInfo product) {
        // PayPal is shown only when the config enables it, a variant is selected and that variant
        // is not PayPal-restricted.
        if (mConfigurationRepositoryKt.config().getProductPagePaypal() && mSelectedVariant != null && !mSelectedVariant.isPaypalRestricted()) {
            mPaypalButton.setVisibility(View.VISIBLE);
        } else {
            mPaypalButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button)
    void addToCartClicked() {
        // Emits null if tapped before any variant has arrived.
        onAddToCart.onNext(mSelectedVariant);
    }

    @OnClick(R.id.iv_paypal)
    void paypalClicked() {
        if (onPaypal != null) onPaypal.call(mSelectedVariant);
    }

    @OnClick(R.id.special_offer_button)
    void onSpecialOfferClicked() {
        SpecialOfferDialogFragment dialogFragment = new SpecialOfferDialogFragment();
        dialogFragment.show(getProgressActivity().getSupportFragmentManager(), "SpecialOfferDialogFragment");
    }

    public Observable<Variant> onAddToCart() {
        // asObservable hides the subject, so callers can listen but cannot push events.
        return onAddToCart.asObservable();
    }

    public void onPaypal(Action1<Variant> action1) {
        // Replaces any earlier handler; passing null turns PayPal taps off.
        onPaypal = action1;
    }
}
