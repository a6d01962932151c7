/*
 * Shows the product's currently selected variant as a one-row list with a title and a change
 * label, and reports requests to pick another variant through an observable. On each start it
 * looks up the shared ProductDetailViewModel, stores every product it emits and rebuilds the list
 * whenever a selected variant arrives. Phones get a VariantSelectionAdapter; other devices get a
 * ProductVariantsAdapter with a variant-count title and a size chart row. Both adapters are built
 * only after the "feature_request_quote" flag arrives. The stored product is read by the title,
 * size chart, availability check and every change emission, so a product must have arrived before
 * those run.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ProductVariantsAdapter;
import com.app.telvovel.adapters.VariantSelectionAdapter;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductSelectedVariantFragment extends OpProgressFragment {

	/**
	 * Emits the stored product each time the user asks to change variant, from the change label or
	 * a row tap. Being a PublishSubject, it delivers only to observers already subscribed at that
	 * moment.
	 */
	private final PublishSubject<ProductInfo> onSelectNewVariant = PublishSubject.create();

	@Inject
	OpAnalyticsRepository mAnalyticsRepository;
	@Inject
	OpCatalogRepository mCatalogRepository;
	@BindView(R.id.selected_variant)
    RecyclerView mSelectedVariantRecyclerView;
	@BindView(R.id.change)
    TextView mChange;
	@BindView(R.id.title)
	TextView mTitle;
    @BindView(R.id.tv_size_chart)
    TextView mSizeChart;
    @BindView(R.id.tv_size_chart_divider)
    View mSizeChartDivider;
	@Inject
	OpConfigurationRepository mConfigurationRepository;
	@Inject
    NavigationController mNavigationController;
	/**
	 * Last product received from the view model; null until the first product emission.
	 */
	private ProductInfo mProduct;
	@Inject
	ProductDetailViewModelFactory viewModelFactory;


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.catalog_product_details_selected_variant_fragment);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the view model subscriptions are made again each time the
		// fragment starts.
		setupViewModel();
	}
	@OnClick(R.id.tv_size_chart)
	@Optional
	void sizeChartClicked() {
		// Does nothing when the product has no size chart.
		if (mProduct.getSizeChart() != null)
			getProgressActivity().getNavigationController().launchBrowserAddingBaseUrl(mProduct.getSizeChart().getFullUrl());
	}

	private void setupViewModel() {
		// Scoped to the host activity, so fragments of that activity that ask for
		// ProductDetailViewModel share one instance and its product and selection streams.
		ProductDetailViewModel mViewModel = ViewModelProviders
				.of(getActivity(), viewModelFactory)
				.get(ProductDetailViewModel.class);
		subscribe(mViewModel.product(), this::setProduct);
		subscribe(mViewModel.selectedVariant(), this::setSelectedVariant);
	}

	private void setProduct(ProductInfo mProduct) {
		this.mProduct = mProduct;
	}

	private void setSelectedVariant(Variant variant) {
		// A null selection is ignored and leaves the previous list on screen.
		if (variant == null) return;
		// The list always holds exactly the one selected variant, so position 0 used below is that
		// variant.
		List<Variant> variants = Collections.singletonList(variant);

	    if (getProgressActivity().isPhone()) {
			mTitle.setText(R.string.selected_model);
			mChange.setText(R.string.change);
			// The adapter is built inside this callback because its constructor takes the quote
			// flag; false is passed as the second argument of getBoolConfig.
			subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), isQuote -> {
				VariantSelectionAdapter variantSelectionAdapter =
						new VariantSelectionAdapter(getProgressActivity(), variants, mPicturesManager, mNavigationController, isQuote);
				// With a single row there is no choice to make, so the radio button is hidden.
				variantSelectionAdapter.setShowRadioButton(false);
				// A cashback tap opens an info dialog whose message is the tooltip string filled
				// with the tapped variant's formatted cashback and rendered from HTML.
				subscribe(variantSelectionAdapter.onCashbackClicked(), v -> {
                    InfoDialog dialog = new InfoDialog();
                    Spanned message = DeprecationManager.fromHtml(
                        getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(v, getContext()))
                    );

                    dialog.show(
                        getProgressActivity().getSupportFragmentManager(),
                        InfoDialog.TAG,
                        DeprecationManager.fromHtml(
                            getString(R.string.order_now_and_get_promo_credits)),
                        message
                    );
				});
				// A row tap emits the stored product, not the tapped variant, exactly as the
				// change label does.
				subscribe(variantSelectionAdapter.onItemSelected(), item -> onSelectNewVariant.onNext(mProduct));
				variantSelectionAdapter.setOnCheckAvailabilityListener(
						() -> {
							// The analytics event is sent before the availability request starts.
							mAnalyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Availability check");
							// Availability is requested for the whole product by its id, and the
							// result is applied to every variant listed in the adapter.
							execute(
									mCatalogRepository.productAvailability(mProduct.getId()),
									(availability) -> {
										for (Variant listedVariant : variantSelectionAdapter.getItems()) {
											String availabilityString = availability.getVariantAvailability(listedVariant.getVariantId());
											// A null or empty availability text for a variant is
											// replaced with the extended backorder message.
											if (TextUtils.isEmpty(availabilityString)) {
												availabilityString = getString(R.string.extended_backorder);
											}
											listedVariant.setAvailabilityMessage(availabilityString);
										}
										// The messages were set on the Variant objects in place,
										// so the adapter must be told to redraw.
										variantSelectionAdapter.notifyDataSetChanged();
									}
							);

						}
				);
				variantSelectionAdapter.setOnFinalSaleDealAction(
						() -> getProgressActivity().makeSnack(R.string.final_deal_message, getView())
				);

				// Set Adapter
				mSelectedVariantRecyclerView.setAdapter(variantSelectionAdapter);
				// Selects position 0, the only row.
				variantSelectionAdapter.setSelectedItem(0);
			});
	        // Set right away, outside the config callback, so the layout manager is already in
	        // place when the adapter is attached.
	        mSelectedVariantRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	    } else {
			// The placeholder in the title is filled with the product's variant count, so this
			// line reads mProduct.
			mTitle.setText(String.format(getString(R.string.selected_model_out_of_available), mProduct.getVariantCount()));
			mChange.setText(R.string.change_model);
		    subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false),
				    isQuote -> {
					    ProductVariantsAdapter variantsAdapter =
							    new ProductVariantsAdapter(getProgressActivity(), variants,
									    mPicturesManager, isQuote);
					    variantsAdapter.setShowRadioButton(false);
					    variantsAdapter
							    .onItemSelected()
							    .subscribe(item -> onSelectNewVariant.onNext(mProduct));
					    subscribe(variantsAdapter.onCashbackClicked(), v -> {
						    InfoDialog dialog = new InfoDialog();
						    Spanned message = DeprecationManager.fromHtml(
						    	getString(R.string.op_bucks_tooltip, PriceFormattersKt.getCashback(v, getContext()))
						    );
						    dialog.show(
								    getProgressActivity().getSupportFragmentManager(),
								    InfoDialog.TAG,
								    DeprecationManager.fromHtml(
											getString(R.string.order_now_and_get_promo_credits)),
								    message
						    );
					    });

					    variantsAdapter.setOnCheckAvailabilityListener(
							    () -> {
								    mAnalyticsRepository.sendGoogleAnalyticsEvent("Product Page", "used", "Availability check");
								    execute(
										    mCatalogRepository.productAvailability(mProduct.getId()),
										    (availability) -> {
											    for (Variant listedVariant : variantsAdapter.getItems()) {
												    String availabilityString = availability.getVariantAvailability(listedVariant.getVariantId());
												    if (TextUtils.isEmpty(availabilityString)) {
													    availabilityString = getString(R.string.extended_backorder);
												    }
												    listedVariant.setAvailabilityMessage(availabilityString);
											    }

											    variantsAdapter.notifyDataSetChanged();
										    }
								    );

							    }
					    );

					    // Set Adapter
					    mSelectedVariantRecyclerView.setAdapter(variantsAdapter);
					    variantsAdapter.setSelectedItem(0);

				    }
		    );
		    mSelectedVariantRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		    // Either size chart view can be null when the layout lacks it; both then stay
		    // untouched. Otherwise both are shown only when the product has a size chart.
		    if(mSizeChart != null && mSizeChartDivider != null) {
            mSizeChart
                .setVisibility(
                    mProduct.getSizeChart() != null ? View.VISIBLE : View.GONE
                );
            mSizeChartDivider
                .setVisibility(
                    mProduct.getSizeChart() != null ? View.VISIBLE : View.GONE
                );
          }
	    }
		// Set after either branch, and replaced on every new variant.
		mChange.setOnClickListener((view) -> onSelectNewVariant.onNext(mProduct));
	}



	/**
	 * Hands out the subject itself, typed as an Observable.
	 */
	public Observable<ProductInfo> onSelectNewVariant() {
		return onSelectNewVariant;
	}

}
