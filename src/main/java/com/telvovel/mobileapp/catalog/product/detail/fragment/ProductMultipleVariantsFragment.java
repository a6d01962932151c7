/*
 * Shows the variant choice and purchase controls for a product with several variants, driven by
 * the activity-scoped ProductDetailViewModel. On start it subscribes to the view model's product
 * and selected variant streams. A new product resets the selection and rebuilds the variant list.
 * It then either shows the variants inline or shows a button that asks the host to open a
 * selection screen, depending on pane mode and variant count. Selecting a variant in the list goes
 * back into the view model, which feeds setSelectedVariant, and that method relabels the main
 * button. Add-to-cart and start-selection requests leave through PublishSubjects that the host
 * subscribes to. The payment click is routed through a single callback that the host sets.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class ProductMultipleVariantsFragment extends OpProgressFragment {

	/**
	 * With more variants than this, the inline list is not used even on multi-pane. For example, 3
	 * variants on a tablet are listed inline, while 4 go through the selection button.
	 */
	public static final int VARIANTS_THRESHOLD = 3;

	/**
	 * Bound as optional in onClick, so this field can be null when the layout lacks the view. That
	 * is why setProduct checks it before use.
	 */
	@BindView(R.id.tv_size_chart) TextView mSizeChart;
	@BindView(R.id.variants_list) RecyclerView mVariantsList;
	@BindView(R.id.button) View mButtonView;
	@BindView(R.id.special_offer_button) View mSpecialOfferButtonView;
	@BindView(R.id.button_text) TextView mButtonText;
	@BindView(R.id.button_sub_text) TextView mButtonSubText;
	@BindView(R.id.title) TextView mTitle;
	@BindView(R.id.iv_paypal) View mPaypalButton;

	@Inject OpAnalyticsRepository mAnalyticsRepository;
	@Inject OpConfigurationRepository mConfigurationRepository;
	@Inject ConfigurationRepository mConfigurationRepositoryKt;
	@Inject ProductDetailViewModelFactory viewModelFactory;
	@Inject OpUtilityRepository utilityRepository;

	/**
	 * All four stay null until the view model emits. Handlers check mProduct and the adapter
	 * before using them.
	 */
	@Nullable private ProductInfo mProduct;
	@Nullable private ProductVariantsAdapter mVariantAdapter;
	@Nullable private ProductDetailViewModel mViewModel;
	@Nullable private Variant mSelectedVariant;

	/**
	 * PublishSubjects deliver only to current subscribers, so the host must subscribe before the
	 * user can click, or the event is lost.
	 */
	private final PublishSubject<ProductInfo> onStartSelectingVariant = PublishSubject.create();
	private final PublishSubject<Variant> onAddToCart = PublishSubject.create();
	/**
	 * A single host callback, replaced on each call to onPaypal. While it is null, payment clicks
	 * do nothing.
	 */
	private Action1<Variant> onPaypal = null;

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.catalog_product_details_m_variants_fragment);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The view model is looked up and subscribed on each start, so product and selection
		// updates begin arriving here.
		setupViewModel();
	}

	@OnClick(R.id.button) void onButtonClick() {
		// An existing selection means the user has chosen a variant, so the click adds that
		// variant to the cart.
		if (mViewModel.getSelectedVariant() != null) {
			onAddToCart.onNext(mViewModel.getSelectedVariant());
		} else if (getProgressActivity().isPhone() || (mProduct != null && mProduct.getVariantCount() > VARIANTS_THRESHOLD)) {
			onStartSelectingVariant.onNext(mProduct);
		}
	}

	@OnClick(R.id.special_offer_button) void onSpecialOfferClicked() {
		new SpecialOfferDialogFragment()
			.show(getProgressActivity().getSupportFragmentManager(), "SpecialOfferDialogFragment");
	}

	@OnClick(R.id.tv_size_chart) @Optional void sizeChartClicked() {
		if (mProduct != null && mProduct.getSizeChart() != null) {
			getProgressActivity().getNavigationController().launchBrowserAddingBaseUrl(mProduct.getSizeChart().getFullUrl());
		}
	}

	@OnClick(R.id.iv_paypal) void paypalClicked() {
		if (onPaypal != null) {
			// Passes the current selection, which may be null if no variant has been chosen yet.
			onPaypal.call(mSelectedVariant);
		}
	}

	public Observable<ProductInfo> onStartSelectingVariant() {
		return onStartSelectingVariant;
	}

	public Observable<Variant> onAddToCart() {
		return onAddToCart;
	}

	public void onPaypal(Action1<Variant> onPaypal) {
		this.onPaypal = onPaypal;
	}

	private void setupViewModel() {
		// Scoped to the activity, so fragments of the same activity share this view model and its
		// product and selection.
		mViewModel = ViewModelProviders.of(getProgressActivity(), viewModelFactory).get(ProductDetailViewModel.class);
		subscribe(mViewModel.product(), this::setProduct);
		subscribe(mViewModel.selectedVariant(), this::setSelectedVariant);
	}

	private void setupRecyclerView() {
		final LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		// These guards keep repeated setup calls, which happen on every new product, from stacking
		// layout managers or divider decorations.
		if (mVariantsList.getLayoutManager() == null) {
			mVariantsList.setLayoutManager(lm);
		}
		if (mVariantsList.getItemDecorationCount() == 0) {
			mVariantsList.addItemDecoration(new DividerItemDecoration(getProgressActivity(), null, false, false));
		}

		// The adapter is built only after the request-quote flag emits, with false as the default.
		// Until then the list has no new adapter.
		subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isRequestQuoteEnabled -> {
			final List<Variant> items = mProduct == null ? Collections.emptyList() : mProduct.getVariants();
			mVariantAdapter = new ProductVariantsAdapter(getProgressActivity(), items, mPicturesManager, isRequestQuoteEnabled);
			// Reapplies the current selection, because the adapter is rebuilt from scratch.
			mVariantAdapter.setSelectedItem(mSelectedVariant);
			subscribe(mVariantAdapter.onCashbackClicked(), variant -> {
				InfoDialog dialog = new InfoDialog();
				final String message = getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(variant, getContext()));
				Spanned text = DeprecationManager.fromHtml(message);

				dialog.show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
					DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)), text);
			});

			// A list selection is not applied directly. It goes to the view model, which emits it
			// back through selectedVariant() into setSelectedVariant.
			subscribe(mVariantAdapter.onItemSelected(), mViewModel::setSelectedVariant);
			mVariantAdapter.setOnCheckAvailabilityListener(() -> {
				mAnalyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Availability check");
				execute(mViewModel.loadAvailability(), availabilityResponse -> {
					// The availability response arrives later, so the adapter is checked again
					// before it is used.
					if (mVariantAdapter == null) {
						return;
					}
					for (final Variant variant : mVariantAdapter.getItems()) {
						String availability = availabilityResponse.getVariantAvailability(variant.getVariantId());
						// A variant with no entry, or an empty entry, in the response is shown
						// with the extended-backorder text instead of a blank message.
						if (TextUtils.isEmpty(availability)) {
							availability = getString(R.string.extended_backorder);
						}
						variant.setAvailabilityMessage(availability);
					}
					// Every variant's message may have changed, so the whole list is refreshed
					// rather than single items.
					mVariantAdapter.notifyDataSetChanged();
				});
			});
			mVariantsList.setAdapter(mVariantAdapter);
		});

	}

	private void setProduct(final ProductInfo product) {
		// An equal product is ignored, so repeated emissions do not rebuild the list or reset the
		// selection. A null product is stored, but the screen is left unchanged.
		if (mProduct!= null && mProduct.equals(product)) return;
		mProduct = product;
		if (product == null) {
			return;
		}
		if (mSelectedVariant != null) {
			// A previous selection belongs to the old product, so it is cleared through the view
			// model, which also notifies any other observers.
			mViewModel.setSelectedVariant(null);
		}
		setupRecyclerView();

		// reset button & list containers
		final boolean isMultiPane = !getProgressActivity().isPhone();
		// The list is shown inline only on multi-pane with at most VARIANTS_THRESHOLD variants.
		// For example, 3 variants on a tablet give true, while 5 on a tablet, or any count on a
		// phone, give false.
		final boolean showVariantsInList = (product.getVariantCount() <= VARIANTS_THRESHOLD) && isMultiPane;
		mButtonText.setText(R.string.select_model);
		if (showVariantsInList) {
			mTitle.setText(String.format(getString(R.string
				.select_from_models), product.getVariantCount()));
			// disable button
			mButtonView.setActivated(false);
		} else {
			mViewModel.matchedVariantCountLd().observe(this, matched -> {
				final String available;
				// A null count, or one at least the total, shows just the total. For example, with
				// 5 variants a count of 2 gives the m-of-n text, while a count of 7 or null gives
				// "5".
				if (matched == null || matched >= product.getVariantCount()) {
					available = String.valueOf(product.getVariantCount());
				} else {
					available = getString(R.string.m_of_n, matched, product.getVariantCount());
				}
				mButtonSubText.setText(getString(R.string.model_available, available));
				mButtonView.setActivated(true);
			});
		}
		mButtonSubText.setVisibility(showVariantsInList ? View.GONE : View.VISIBLE);
		mButtonView.setVisibility(View.VISIBLE);
		mVariantsList.setVisibility(showVariantsInList ? View.VISIBLE : View.GONE);
		mTitle.setVisibility(showVariantsInList ? View.VISIBLE : View.GONE);

		if (product.isRadEligible()) {
			// The special offer button appears only after three checks in turn: the banner config
			// flag, the working-hours check, and then a delay of getRadDelay seconds, after which
			// it fades in over 400 ms.
			subscribe(mConfigurationRepository.getBoolConfig("rad_banners_enabled"), enabled -> {
					if(enabled) {
						subscribe(mConfigurationRepository.workingHours(), workingHours -> {
							if(utilityRepository.isNowInChicagoWorkTime(workingHours)) {
								// Observable.timer emits off the main thread, so the result is
								// moved to the main thread before the view is touched.
								subscribe(Observable.timer(product.getRadDelay(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()), aVoid -> {
									mSpecialOfferButtonView.setVisibility(View.VISIBLE);
									mSpecialOfferButtonView.setAlpha(0.f);
									mSpecialOfferButtonView.animate().alpha(1.f).setDuration(400L);
								});
							}
						});
					}
			});
		} else {
			mSpecialOfferButtonView.setVisibility(View.GONE);
		}

		//If we have two panels, the recycler view will contain all variants and size chart specified
		//If one panel we need show size chart only after user select variant
		if (showVariantsInList && mSizeChart != null) {
			// Only the inline-list case controls size chart visibility here. In the button case it
			// is left as it was.
			mSizeChart.setVisibility(mProduct.getSizeChart() == null ? View.GONE : View.VISIBLE);
		}
	}

	private void setSelectedVariant(final Variant variant) {
		mSelectedVariant = variant;
		// A null selection returns early, so the button keeps whatever label and activation it
		// had.
		if (mSelectedVariant == null) return;
		mButtonView.setActivated(true);
		if (mVariantAdapter != null) {
			mVariantAdapter.setSelectedItem(mSelectedVariant);
		}

		// A customizable product takes precedence over the call-to-order checks. It keeps the sub
		// text visible under the call-to-order label.
		if (mProduct != null && mProduct.isCustomizable()) {
			mButtonText.setText(R.string.call_to_order);
			mButtonSubText.setVisibility(View.VISIBLE);
		} else if ((mProduct != null && mProduct.isCallToOrder()) || variant.isCallToOrder()){
			// The request quote label is used only when the flag is on; otherwise call to order.
			subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isRequestQuoteEnabled -> {
				mButtonText.setText(isRequestQuoteEnabled ? R.string.request_quote : R.string.call_to_order);
				mButtonSubText.setVisibility(View.GONE);
			});
		} else {
			// An empty button text on the variant falls back to the default add-to-cart label.
			final String text = (variant == null || TextUtils.isEmpty(variant.getAddToCartButtonText())) ? getString(R.string.add_to_cart) : variant.getAddToCartButtonText();
			mButtonText.setText(text);
			mButtonSubText.setVisibility(View.GONE);
			// The payment button's visibility is updated only in this branch. The customizable and
			// call-to-order branches leave it unchanged.
			setupPaypalButton();
		}

	}

	private void setupPaypalButton() {
		// The payment button is shown only when the config enables it, a variant is selected, and
		// that variant is not restricted.
		if (mConfigurationRepositoryKt.config().getProductPagePaypal() && mSelectedVariant != null && !mSelectedVariant.isPaypalRestricted()) {
			mPaypalButton.setVisibility(View.VISIBLE);
		} else {
			mPaypalButton.setVisibility(View.GONE);
		}
	}
}
