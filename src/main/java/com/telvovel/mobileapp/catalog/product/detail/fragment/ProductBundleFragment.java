/*
 * Shows a "buy together" bundle on the product page: a parent row for the product or the chosen
 * variant, followed by the bundled items, with summed prices, savings, cashback and an add-to-cart
 * button. On start it attaches the bundle view's checked-items listener and subscribes to the
 * activity-scoped product detail view model. The product stream builds the first set of rows, and
 * the selected-variant stream replaces them with that variant's bundles. Every data or checkbox
 * change ends in updateViews, which totals the checked rows and renders one of two layouts
 * depending on whether a variant is selected.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.SecondaryButton;
import com.telvovel.mobileapp.catalog.product.detail.view.ProductBundleView;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductBundleFragment extends OpProgressFragment {

    @Inject
    OpAnalyticsRepository mAnalyticsRepository;
    @Inject
    NavigationController mNavigationController;
    @Inject
    PicturesManager mPicturesManager;
    @Inject
    ProductDetailViewModelFactory mViewModelFactory;

    @BindView(R.id.view_product_bundle)
    ProductBundleView mProductBundleView;
    @BindView(R.id.tv_bundle_full_price)
    TextView mBundleFullPrice;
    @BindView(R.id.tv_bundle_price)
    TextView mBundlePrice;
    @BindView(R.id.rl_bundle_savings_container)
    RelativeLayout mBundleSavingsContainer;
    @BindView(R.id.tv_bundle_savings_value)
    TextView mBundleSavingsValue;
    @BindView(R.id.rl_op_bucks_container)
    RelativeLayout mOpBucksContainer;
    @BindView(R.id.tv_op_bucks_value)
    TextView mOpBucksValue;
    @BindView(R.id.btn_add_bundle_to_cart)
    SecondaryButton mAddBundleToCart;

    /**
     * Set by the product subscription; the savings, cashback, free-item and cart code all read it.
     */
    private ProductInfo mProduct;
    /**
     * Null while no model is chosen; updateViews then uses the "as low as" layout, and the add
     * button does nothing.
     */
    private Variant mSelectedVariant;

    /**
     * Obtained with the activity as owner, so it is the same instance the rest of the product page
     * gets from this activity.
     */
    private ProductDetailViewModel mViewModel;

    /*
     * Life cycle
     * */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_product_bundle);
    }

    @Override
    public void onStart() {
        super.onStart();

        // setupViews runs first so the listener and strike-through are in place before any
        // subscription callback calls updateViews.
        setupViews();
        setupViewModel();
    }

    /*
     * Private methods
     * */

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.btn_add_bundle_to_cart)
    void onAddBundleToCartClicked() {
        // Without a selected model there is nothing to add; updateViews has already set the button
        // text to ask for a model.
        if (mSelectedVariant != null) {
            mAnalyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Add to cart");

            // The bundle view builds the cart entries from the selected variant and the product
            // URL.
            List<AddToCartObject> addToCartList = mProductBundleView.getAddToCartList(mSelectedVariant, mProduct.getUrl());

            // As the page's own add: the product page shows the added-to-cart dialog only with this flag set.
            mViewModel.setAddedToCart(true);
            mViewModel.addToCart(addToCartList);
        }
    }

    @OnClick(R.id.tv_bundle_title)
    void onTitleClicked() {
        new InfoDialog()
                .show(getProgressActivity().getSupportFragmentManager(),
                        InfoDialog.TAG,
                        getString(R.string.buy_together_and_save_even_more),
                        getString(R.string.buy_together_and_save_even_more_message));
    }

    /**
     * Optional lets binding succeed on layouts that lack the bucks title or value views.
     */
    @Optional
    @OnClick({R.id.tv_op_bucks_value, R.id.tv_op_bucks_title})
    void onOpBucksClicked() {
        InfoDialog dialog = new InfoDialog();
        // The tooltip amount is the cashback of the currently checked rows, formatted as in
        // updateViews and inserted into an HTML string.
        Spanned description =
                DeprecationManager.fromHtml(getString(R.string.op_bucks_tooltip, PriceFormattersKt.toCashback(mProductBundleView.getCheckedItemsCashback(), getContext())));

        dialog.show(getProgressActivity().getSupportFragmentManager(),
                InfoDialog.TAG,
                DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)),
                description);
    }

    private void setupViews() {
        mProductBundleView.setOnCheckedItemsChangedListener(this::updateViews);
        // The strike-through flag is added once here; setupSelectedVariant later changes only this
        // view's text and visibility.
        mBundleFullPrice.setPaintFlags(mBundleFullPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ProductDetailViewModel.class);

        subscribe(mViewModel.product(), product -> {
            mProduct = product;

            List<ProductBundle> bundleList = product.getProductBundle();
            List<ProductBundle> bundles = new ArrayList<>();

            // A null or empty list leaves bundles empty, so the view gets no rows and the totals
            // come out as zero.
            if (bundleList != null && !bundleList.isEmpty()) {
                ProductBundle parent;
                if (mProduct.isSingleVariant()) {
                    // A single-variant product uses that variant as the parent and takes the
                    // bundle id of the first bundled item, so every row shares one bundle id.
                    parent = ProductBundle.from(mProduct.getVariants().get(0));
                    parent.setBundleId(bundleList.get(0).getBundleId());
                } else {
                    // With several variants no model is known yet, so the parent is a placeholder
                    // with the primary image and the price pair of the best-saving variant.
                    parent = new ProductBundle();

                    parent.setVariantName(getString(R.string.selected_model_see_above));
                    parent.setImage(mProduct.getPrimaryImage());

                    Pair<Float, Float> savings = calculateBundleSavings();
                    parent.setOriginalPrice(savings.first);
                    parent.setPrice(savings.second);
                    // The placeholder shows the highest cashback of any variant, which matches the
                    // "get up to" wording in setupNoSelectedVariant.
                    parent.setCashback(calculateBundleCashback());
                }

                parent.setParent(true);
                bundles.add(parent);

                // Must run after the parent price is set, because free items are matched to
                // variants whose sale price equals that price.
                setupFreeItem(bundleList, parent);

                bundles.addAll(bundleList);
            }

            // setup installs the rows; updateViews then renders totals for whatever rows the view
            // starts with checked.
            mProductBundleView.setup(bundles, getProgressActivity().isPhone(), mPicturesManager, mNavigationController);
            updateViews(mProductBundleView.getCheckedItems());
        });

        subscribe(mViewModel.selectedVariant(), selectedVariant -> {
            mSelectedVariant = selectedVariant;

            // A null or bundle-less variant keeps the current rows and only re-renders, which now
            // picks the layout from the new mSelectedVariant.
            if (selectedVariant == null || selectedVariant.getVariantBundles().isEmpty()) {
                updateViews(mProductBundleView.getCheckedItems());
                return;
            }

            // Only the variant's first bundle list is shown, and its first item supplies the
            // parent's bundle id, so that list must not be empty.
            List<ProductBundle> bundles = mSelectedVariant.getVariantBundles().get(0);

            List<ProductBundle> productBundles = new ArrayList<>();
            ProductBundle parent = ProductBundle.from(mSelectedVariant);
            parent.setBundleId(bundles.get(0).getBundleId());
            parent.setParent(true);
            productBundles.add(parent);
            productBundles.addAll(bundles);

            // setItems replaces the rows that setup installed, and the totals are then recomputed
            // for them.
            mProductBundleView.setItems(productBundles);
            updateViews(mProductBundleView.getCheckedItems());
        });


    }

    /**
     * Fills in each free item from the variant that matches the parent's price. For each free item
     * it scans every variant whose sale price equals parent.getPrice() and copies bundle id,
     * variant id, original price and cashback from each free bundle of that variant. When several
     * free bundles match, the last one visited wins. If none match, the item keeps its own values.
     */
    private void setupFreeItem(List<ProductBundle> products, ProductBundle parent) {
        for (ProductBundle freeItem : products) {
            if (!freeItem.isFree()) {
                continue;
            }

            for (Variant variant : mProduct.getVariants()) {
                if (variant.getSalePrice().floatValue() != parent.getPrice()) {
                    continue;
                }

                for (List<ProductBundle> bundles : variant.getVariantBundles()) {
                    for (ProductBundle bundle : bundles) {
                        if (!bundle.isFree()) {
                            continue;
                        }

                        freeItem.setBundleId(bundle.getBundleId());
                        freeItem.setVariantId(bundle.getVariantId());
                        freeItem.setOriginalPrice(bundle.getOriginalPrice());
                        freeItem.setCashback(bundle.getCashback());
                    }
                }
            }
        }
    }

    /**
     * Picks the variant whose bundles save the most and returns that variant's own price and sale
     * price. For example, price 100, sale 90 and one item at 50 reduced to 40 give full 150 and
     * sale 130. That is a saving of 20, which rounds to 13%. Variants without bundles are skipped.
     */
    private Pair<Float, Float> calculateBundleSavings() {
        float maxSavingsVariantPrice = 0;
        float maxSavingsVariantSalePrice = 0;
        float maxSavings = 0;
        int maxSavingsPercentage = 0;

        for (Variant variant : mProduct.getVariants()) {
            if (variant.getVariantBundles().isEmpty()) {
                continue;
            }

            float fullPrice = (float) variant.getPrice();
            float salePrice = variant.getSalePrice();

            // .009 serves as the zero test for prices, so a variant without a list price counts as
            // priced at its sale price.
            if (fullPrice <= .009f) {
                fullPrice = salePrice;
            }

            for (List<ProductBundle> bundles : variant.getVariantBundles()) {
                for (ProductBundle item : bundles) {
                    // Every item of every bundle list of the variant is added to the totals.
                    fullPrice += item.getOriginalPrice();
                    salePrice += item.getPrice();
                }
            }

            float savings = fullPrice - salePrice;
            int savingsPercentage = Math.round(savings / fullPrice * 100);

            // Below 10% the absolute savings decide, otherwise the percentage
            if (savingsPercentage < 10 && maxSavingsPercentage < 10) {
                if (savings >= 1 && savings > maxSavings) {
                    maxSavingsVariantPrice = (float) variant.getPrice();
                    maxSavingsVariantSalePrice = variant.getSalePrice();
                    maxSavings = savings;
                }
            } else if (savingsPercentage > maxSavingsPercentage) {
                maxSavingsVariantPrice = (float) variant.getPrice();
                maxSavingsVariantSalePrice = variant.getSalePrice();
                maxSavingsPercentage = savingsPercentage;
            }
        }

        // Applies the same zero-price fallback to the winner.
        if (maxSavingsVariantPrice <= .009f) {
            maxSavingsVariantPrice = maxSavingsVariantSalePrice;
        }

        // Returns (0, 0) when no variant has bundles or none qualifies, for example because every
        // saving is below 1 and below 10%.
        return Pair.create(maxSavingsVariantPrice, maxSavingsVariantSalePrice);
    }

    /**
     * Returns the largest variant cashback, or 0 when no variant has a positive one.
     */
    private float calculateBundleCashback() {
        float maxCashbackVariantCashback = 0;

        for (Variant variant : mProduct.getVariants()) {
            if (variant.getCashback() > maxCashbackVariantCashback) {
                maxCashbackVariantCashback = variant.getCashback();
            }
        }

        return maxCashbackVariantCashback;
    }

    /**
     * Totals the checked rows and renders them. For example, rows 50/40 and 30/30 checked give
     * full 80, price 70 and savings 10. 10/80 is 12.5%, which rounds to 13%.
     */
    private void updateViews(Map<ProductBundle, Boolean> checkedItems) {
        float fullPrice = 0;
        float price = 0;
        float cashback = 0;

        for (ProductBundle bundle : checkedItems.keySet()) {
            Boolean checked = checkedItems.get(bundle);

            // Rows missing from the map or unchecked are left out of the totals.
            if (checked == null || !checked) {
                continue;
            }

            fullPrice += bundle.getOriginalPrice();
            price += bundle.getPrice();
            cashback += bundle.getCashback();
        }

        float savings = fullPrice - price;
        // With nothing checked, fullPrice is 0, so 0/0 is NaN, and Math.round(NaN) gives 0.
        int savingsPercentage = Math.round(savings / fullPrice * 100);

        String cashbackText = PriceFormattersKt.toCashback(cashback, getContext());

        if (mSelectedVariant == null) {
            setupNoSelectedVariant(savings, savingsPercentage, cashbackText);
        } else {
            setupSelectedVariant(fullPrice, price, savings, savingsPercentage, cashbackText);
        }

        if (mSelectedVariant == null) {
            mAddBundleToCart.setText(R.string.select_model_above);
            return;
        }

        // Zero checked rows fall through to the default "add all" label, as do four or more.
        int checkedItemsCount = 0;
        for (ProductBundle bundle : checkedItems.keySet()) {
            if (checkedItems.get(bundle)) {
                checkedItemsCount++;
            }
        }

        switch (checkedItemsCount) {
            case 1:
                mAddBundleToCart.setText(R.string.add_to_cart);
                break;
            case 2:
                mAddBundleToCart.setText(R.string.add_both_to_cart);
                break;
            case 3:
                mAddBundleToCart.setText(R.string.add_all_three_to_cart);
                break;
            default:
                mAddBundleToCart.setText(R.string.add_all_to_cart);
        }
    }

    /**
     * Renders the "from" layout. The price shown is the lowest sale price across the product
     * minimum and all variants. The savings and cashback are those of the checked rows.
     */
    private void setupNoSelectedVariant(float savings, int savingsPercentage, String op) {
        mBundleFullPrice.setVisibility(View.GONE);

        float bundlePrice = (float) mProduct.getMinSalePrice();

        for (Variant variant : mProduct.getVariants()) {
            if (variant.getSalePrice() < bundlePrice) {
                bundlePrice = variant.getSalePrice();
            }
        }

        String bundlePriceText = getString(R.string.as_low_as) + " " + PriceFormattersKt.toPrice(bundlePrice);
        mBundlePrice.setText(bundlePriceText);

        // A saving of 10% or more is shown as a percentage; below that, an absolute saving of at
        // least 1 is shown as an amount; smaller savings hide the row.
        if (savings > .009f) {
            String bundleSavings = getString(R.string.you_save_up_to);
            if (savingsPercentage >= 10) {
                bundleSavings = bundleSavings + " " + savingsPercentage + "%";
                mBundleSavingsValue.setText(bundleSavings);
                mBundleSavingsContainer.setVisibility(View.VISIBLE);
            } else if (savings >= 1) {
                bundleSavings = bundleSavings + " " + PriceFormattersKt.toPrice(savings);
                mBundleSavingsValue.setText(bundleSavings);
                mBundleSavingsContainer.setVisibility(View.VISIBLE);
            } else {
                mBundleSavingsContainer.setVisibility(View.GONE);
            }
        } else {
            mBundleSavingsContainer.setVisibility(View.GONE);
        }

        // An empty cashback text hides the bucks row.
        if (!op.isEmpty()) {
            String cashbackFormat = getString(R.string.get_up_to_bucks, op);
            if (getProgressActivity().isPhone()) {
                mOpBucksValue.setText(cashbackFormat);
            } else {
                // On larger screens the cashback amount inside the text is coloured green and made
                // bold.
                SpannableString cashbackSpannable = new SpannableString(cashbackFormat);

                SpanUtil.colorize(cashbackSpannable, op, ContextCompat.getColor(getProgressActivity(), R.color.green));
                SpanUtil.setTextStyle(cashbackSpannable, op, Typeface.BOLD);

                mOpBucksValue.setText(cashbackSpannable);
            }

            mOpBucksContainer.setVisibility(View.VISIBLE);
        } else {
            mOpBucksContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Renders exact totals for the chosen model: struck-through full price, bundle price, savings
     * and cashback.
     */
    private void setupSelectedVariant(float fullPrice, float price, float savings, int savingsPercentage, String op) {
        mBundleFullPrice.setText(PriceFormattersKt.toPrice(fullPrice));
        mBundleFullPrice.setVisibility(View.VISIBLE);

        mBundlePrice.setText(PriceFormattersKt.toPrice(price));

        if (savings > .009f) {
            String bundleSavings = getString(R.string.you_save);
            bundleSavings += PriceFormattersKt.toPrice(savings);

            // The percentage is appended only from 10%. For example, saving 15 on 200 is 8% (7.5
            // rounds to 8), so only the amount is shown.
            if (savingsPercentage >= 10) {
                bundleSavings += " (" + savingsPercentage + "%)";
            }

            mBundleSavingsValue.setText(bundleSavings);
            mBundleSavingsContainer.setVisibility(View.VISIBLE);
        } else {
            mBundleSavingsContainer.setVisibility(View.GONE);
        }

        if (!op.isEmpty()) {
            String cashbackFormat = getString(R.string.get_bucks, op);
            if (getProgressActivity().isPhone()) {
                mOpBucksValue.setText(cashbackFormat);
            } else {
                SpannableString cashbackSpannable = new SpannableString(cashbackFormat);

                SpanUtil.colorize(cashbackSpannable, op, ContextCompat.getColor(getProgressActivity(), R.color.green));
                SpanUtil.setTextStyle(cashbackSpannable, op, Typeface.BOLD);

                mOpBucksValue.setText(cashbackSpannable);
            }

            mOpBucksContainer.setVisibility(View.VISIBLE);
        } else {
            mOpBucksContainer.setVisibility(View.GONE);
        }
    }

}
