/*
 * Shows a vertical list of bundled products, one row per item with an image, a name and a
 * checkbox, and tracks which items are checked so the caller can price them and add them to the
 * cart. setup or setItems replaces the list, clears the holders and the checked-state map, and
 * rebuilds the rows, with every row starting out checked. A tap on a row's checkbox flips it,
 * updates the shared mCheckedItems map and passes that map to the listener, which is also called
 * at the end of every rebuild. getAddToCartList and getCheckedItemsCashback read the same map.
 */
package com.telvovel.mobileapp.catalog.product.detail.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductBundleView extends LinearLayout {

    private List<ProductBundle> mItems;
    /**
     * Row holders keyed by list position. They are rebuilt each time the items change.
     */
    private SparseArray<ItemViewHolder> mViewHoldersContainer;
    /**
     * Checked state per bundle item, keyed by the ProductBundle object itself, so lookups rely on
     * its equals and hashCode. Two equal items share one entry.
     */
    private Map<ProductBundle, Boolean> mCheckedItems;

    private PicturesManager mPicturesManager;
    private NavigationController mNavigationController;
    private OnCheckedItemsChangedListener mListener;

    private LayoutInflater mInflater;

    private boolean mIsPhone;

    public ProductBundleView(Context context) {
        super(context);
        init();
    }

    public ProductBundleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductBundleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Must be called before the view is used. It supplies the pictures manager and navigation
     * controller the rows need, and the phone flag that picks the divider style.
     */
    public void setup(List<ProductBundle> items, boolean isPhone, PicturesManager picturesManager, NavigationController navigationController) {
        mItems = items;
        mIsPhone = isPhone;
        mPicturesManager = picturesManager;
        mNavigationController = navigationController;
        mViewHoldersContainer.clear();
        mCheckedItems.clear();
        setupProducts();
    }

    /**
     * Keeps the earlier phone flag and managers, so setup must already have run.
     */
    public void setItems(List<ProductBundle> items) {
        mItems = items;
        mViewHoldersContainer.clear();
        mCheckedItems.clear();

        setupProducts();
    }

    /**
     * A listener registered before setup or setItems receives the initial price update sent at the
     * end of each rebuild. A listener set later is first called on the next checkbox toggle.
     */
    public void setOnCheckedItemsChangedListener(OnCheckedItemsChangedListener listener) {
        mListener = listener;
    }

    public List<AddToCartObject> getAddToCartList(Variant selectedVariant, String productUrl) {
        List<AddToCartObject> addToCartObjects = new ArrayList<>();

        // Counts every checked entry, including the main item and the locked free or parent items,
        // which stay true from the initial fill. More than one checked entry makes this a bundle.
        int checkedCount = 0;
        for (ProductBundle product: mCheckedItems.keySet()) {
            if (mCheckedItems.get(product)){
                checkedCount++;
            }
        }
        boolean isBundle = checkedCount > 1;

        String productSku = selectedVariant.getSku();
        int variantId = selectedVariant.getVariantId();
        // The main item always comes first in the result and is built from the selected variant.
        // productUrl is passed for two of the constructor's arguments.
        AddToCartObject mainItem  = new AddToCartObject(productSku, variantId, productUrl, productUrl);

        mainItem.setHasBundle(isBundle);
        addToCartObjects.add(mainItem);

        if (isBundle) {
            List<Integer> bundleVariantIds = new ArrayList<>();
            bundleVariantIds.add(selectedVariant.getVariantId());
            // List index 0 is skipped, because the main entry already came from selectedVariant.
            // Example: selected variant 10 with items 20 and 30 checked gives OPBP "10-20-30" on
            // the main entry, plus two extra entries that each carry OPBC "10-20-30". With only
            // the main item checked, a single entry with hasBundle false is returned.
            for (int i = 1; i < mItems.size(); i++) {
                ProductBundle productInBundle = mItems.get(i);
                if (mCheckedItems.get(productInBundle)) {
                    bundleVariantIds.add(productInBundle.getVariantId());
                    addToCartObjects.add(new AddToCartObject(productInBundle.getVariantId(), productUrl, productInBundle.getBundleId()));
                }
            }

            String OPBP = TextUtils.join("-", bundleVariantIds);
            addToCartObjects.get(0).setOPBP(OPBP);
            // Every entry after the main one gets the same joined ids, stored as OPBC.
            for (int i = 1; i < addToCartObjects.size(); i++) {
                AddToCartObject object = addToCartObjects.get(i);
                object.setOPBC(OPBP);
            }
        }

        return addToCartObjects;
    }

    /**
     * Sums cashback over all checked entries, the main item included. It returns 0 when nothing is
     * checked or no items have been set.
     */
    public float getCheckedItemsCashback() {
        float bundleCashback = 0;
        for (ProductBundle product: mCheckedItems.keySet() ) {
            if (mCheckedItems.get(product) ){
                bundleCashback += product.getCashback();
            }
        }

        return bundleCashback;
    }

    /**
     * Returns the live map, not a copy, so any change the caller makes also shows up in later
     * totals and cart lists.
     */
    public Map<ProductBundle, Boolean> getCheckedItems() {
        return mCheckedItems;
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Callbacks
    // -----------------------------------------------------------------------------------------------------------------

    public interface OnCheckedItemsChangedListener {
        /**
         * Receives that same live map on each toggle and after each rebuild.
         */
        void updatePrices(Map<ProductBundle, Boolean> items);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // ViewHolder
    // -----------------------------------------------------------------------------------------------------------------

    class ItemViewHolder{
        @BindView(R.id.iv_image)
        LoadingImageView mImage;
        @BindView(R.id.tv_product_name)
        TextView mProductName;
        @BindView(R.id.cb_product)
        OpCheckBox mCheckbox;

        private ProductBundle mProduct;
        private View mParentView;

        ItemViewHolder(View parentView) {
            mParentView = parentView;
            ButterKnife.bind(this, parentView);
        }

        @OnClick(R.id.v_checkbox_overlay)
        void onCheckboxClicked() {
            // Disabled checkboxes, which belong to free, parent or zero-priced items, ignore taps,
            // so their entries stay true.
            if (mCheckbox.isEnabled()) {
                boolean updateChecked = !mCheckbox.isChecked();
                mCheckbox.setChecked(updateChecked);
                mCheckedItems.put(mProduct, updateChecked);

                if (mListener != null) {
                    mListener.updatePrices(mCheckedItems);
                }
            }
        }

        @OnClick(R.id.tv_product_name)
        void onProductClicked() {
            // Opens the product's page only when it has a URL. Otherwise the tap does nothing.
            if (!TextUtils.isEmpty(mProduct.getUrl())) {
                mNavigationController.productDetails(mProduct.getUrl(), null, true);
            }
        }

        void setup(ProductBundle product) {
            mProduct = product;
            // The product is still stored, so later taps use it, but an empty product leaves the
            // row's image, name and checkbox exactly as they were inflated.
            if (product.isEmpty()) return;

            mPicturesManager.loadSmallSquareImage(mImage, mProduct.getImage(), R.drawable.placeholder, true, false);

            SpannableString variantName = new SpannableString(mProduct.getVariantName());
            // Free items show the localized free label in front of the variant name. Only that
            // prefix is colored and made bold.
            if (mProduct.isFree()) {
                String freeText = getContext().getString(R.string.free);
                String fullText = freeText + " " + mProduct.getVariantName();
                variantName = new SpannableString(fullText);
                SpanUtil.colorize(variantName, freeText, ContextCompat.getColor(getContext(), R.color.additional_info_blue));
                SpanUtil.setTextStyle(variantName, freeText, Typeface.BOLD);
            }
            mProductName.setText(variantName);

            // A price of 0.009 or less counts as zero, which absorbs float rounding. Such items,
            // free items and the parent item are locked as checked.
            if (mProduct.getPrice() <= 0.009f || mProduct.isFree() || mProduct.isParent()) {
                mCheckbox.setChecked(true);
                mCheckbox.setEnabled(false);
            } else {
                mCheckbox.setEnabled(true);
                // Reads the stored choice. After the fill in setupProducts every entry is true,
                // and a missing entry also counts as checked.
                Boolean isChecked = mCheckedItems.get(mProduct);
                mCheckbox.setChecked(isChecked != null ? isChecked : true);
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Utils
    // -----------------------------------------------------------------------------------------------------------------

    private void init() {
        // In the layout editor preview nothing below runs, so the inflater and both containers
        // stay unset.
        if (isInEditMode()) return;

        setOrientation(LinearLayout.VERTICAL);

        mInflater = LayoutInflater.from(getContext());

        if (mViewHoldersContainer == null) {
            mViewHoldersContainer = new SparseArray<>();
        }

        if (mCheckedItems == null) {
            mCheckedItems = new HashMap<>();
        }
    }

    private void setupProducts() {
        // Old rows are removed first, so repeated rebuilds do not stack rows.
        removeAllViews();

        // Holders are created only when the container is empty, which setup and setItems ensure by
        // clearing it. Each item gets one inflated row, keyed by its index.
        if (mViewHoldersContainer.size() == 0) {
            for (int i = 0; i < mItems.size(); i++) {
                View rowView = mInflater.inflate(R.layout.row_product_bundle, this, false);
                ItemViewHolder holder = new ItemViewHolder(rowView);
                mViewHoldersContainer.append(i, holder);
            }
        }

        // Every item starts out checked when the map is empty, which is always the case after
        // setup or setItems.
        if (mCheckedItems.isEmpty()) {
            for (ProductBundle productBundle : mItems) {
                mCheckedItems.put(productBundle, true);
            }
        }

        for (int i = 0; i < mItems.size(); i++) {
            ItemViewHolder holder = mViewHoldersContainer.get(i);
            if (holder != null) {
                ProductBundle productBundle = mItems.get(i);
                addView(holder.mParentView);
                holder.setup(productBundle);
                // Example: with three items, a tablet gets dividers after rows 0 and 1 only, while
                // a phone also gets one after row 2.
                if (mIsPhone || i < mItems.size() - 1) { // add divider for every row for phone / add divider for every row except last row for tablet
                    addView(mInflater.inflate(R.layout.view_divider, this, false));
                }
            }
        }

        // Sends the starting state so the caller's prices match the freshly built rows.
        if (mListener != null) {
            mListener.updatePrices(mCheckedItems);
        }
    }
}
