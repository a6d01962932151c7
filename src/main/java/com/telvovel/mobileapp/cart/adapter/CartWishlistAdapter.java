/*
 * Shows a list of Variant items in which any item can be switched into a removed row with clear
 * and undo buttons. The removed state is kept apart from the list data, as a set of variant ids.
 * getItemViewType checks each position against that set, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills either a full product row or a one-line removed notice. Taps
 * go out through OnItemActionsListener. The adapter changes its own state only through
 * confirmItemRemoved, restoreItem and delete, the last also called by the clear button, so the
 * caller drives the remove and undo flow by calling these in response to the listener.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.account.wishlist.views.PurchaseRestrictionView;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartWishlistAdapter extends BaseAdapter<Variant, BaseAdapter.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder gives any value other than
     * VIEW_TYPE_REMOVED_ITEM the full item layout.
     */
    private static final int VIEW_TYPE_ITEM         = 1;
    private static final int VIEW_TYPE_REMOVED_ITEM = 2;

    private final LayoutInflater         mInflater;
    private final Context                mContext;
    /**
     * Must be set through setPicturesManager before a row whose variant has an image path is
     * bound, since setVariant uses it with no check.
     */
    private       PicturesManager        mPicturesManager;
    private       OnItemActionsListener  mListener;
    /**
     * Ids of variants shown as removed rows; an id stays until restoreItem or delete drops it, and
     * adding the same id twice has no extra effect.
     */
    private       Set<Integer>           mRemovedIds = new HashSet<>();

    /**
     * The adapter only reports taps here; onRemoveFromList, for example, does not turn the row
     * into a removed row until the caller calls confirmItemRemoved.
     */
    public interface OnItemActionsListener {
        void onRemoveFromList(Variant variant);
        void onAddToCart(Variant variant);
        void onRestoreRemovedItem(Variant variant);
        void onClearRemovedItem();
    }

    public CartWishlistAdapter(Context context, List<Variant> items) {
        super(items);

        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With no removed ids every row is a full item and the lookup is skipped; otherwise the
        // variant at this position is matched by id, so ids {42} make only the row of variant 42 a
        // removed row.
        if (getItemCount() > 0 && ! mRemovedIds.isEmpty()) {
            Variant variant = get(position);
            return mRemovedIds.contains(variant.getVariantId()) ? VIEW_TYPE_REMOVED_ITEM : VIEW_TYPE_ITEM;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;

        if (VIEW_TYPE_REMOVED_ITEM == viewType) {
            viewHolder = new RemovedItemViewHolder(mInflater.inflate(R.layout.wishlist_item_removed, parent, false));
        } else {
            viewHolder = new ItemViewHolder(mInflater.inflate(R.layout.wishlist_item, parent, false));
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).setVariant(get(position));
        } else if (holder instanceof RemovedItemViewHolder) {
            ((RemovedItemViewHolder)holder).setVariant(get(position));
        }
    }

    public void setPicturesManager(PicturesManager picturesManager) {
        mPicturesManager = picturesManager;
    }

    public void confirmItemRemoved(Variant variant) {
        // Only the id is stored and the variant stays in the list; the full refresh makes each row
        // recompute its view type, so this row is redrawn as a removed row.
        mRemovedIds.add(variant.getVariantId());

        notifyDataSetChanged();
    }

    public void restoreItem(Variant variant) {
        mRemovedIds.remove(variant.getVariantId());

        notifyDataSetChanged();
    }

    @Override
    public void delete(Variant removedItem) {
        // The id is dropped before the item leaves the list, so the set does not keep ids of
        // variants that are no longer in it.
        mRemovedIds.remove(removedItem.getVariantId());

        super.delete(removedItem);
    }

    public void setOnItemActionsListener(OnItemActionsListener listener) {
        mListener = listener;
    }

    class ItemViewHolder extends ViewHolder {
        @BindView(R.id.iv_product_image)        LoadingImageView    mImage;
        @BindView(R.id.tv_date_added)           TextView            mDateAdded;
        @BindView(R.id.tv_product_name)         TextView            mProductName;
        @BindView(R.id.tv_specifications)       TextView            mSpecifications;
        @BindView(R.id.tv_old_price)            TextView            mOldPrice;
        @BindView(R.id.tv_price)                TextView            mPrice;
        @BindView(R.id.tv_price_per_uom)        TextView            mPricePerUom;
        @BindView(R.id.tv_utc_code)             TextView            mUpcCode;
        @BindView(R.id.tv_mpn_code)             TextView            mMpnCode;
        @BindView(R.id.tv_scu_code)             TextView            mScuCode;
        @BindView(R.id.star)                    StarRating          mRating;
        @BindView(R.id.purchase_restriction_view)PurchaseRestrictionView  mPurchaseRestrictionView;
        @BindView(R.id.v_variant_deals)    VariantDealsBadgeView  mVariantDealsBadgeView;
        @BindView(R.id.add_to_cart)             View                mAddToCart;

        ItemViewHolder(View view) {
            super(view);

            // Done once per holder rather than per bind: purchase views are removed, the
            // restriction view is hidden and the deal badge arrows are turned off.
            mPurchaseRestrictionView.removePurchaseViews();
            mPurchaseRestrictionView.setVisibility(View.GONE);
            mVariantDealsBadgeView.setHideArrows(true);
        }

        @OnClick(R.id.button_remove)
        void onRemoveClicked() {
            if (null != mListener) {
                // The variant is read at the holder's adapter position at tap time, not captured
                // at bind time.
                mListener.onRemoveFromList(get(getAdapterPosition()));
            }
        }

        @OnClick(R.id.add_to_cart)
        void onAddToCartClicked() {
            if (null != mListener) {
                mListener.onAddToCart(get(getAdapterPosition()));
            }
        }

        void setVariant(Variant variant) {
            // Each view is set in every branch because holders are reused across variants and
            // would otherwise keep another row's state.
            String imagePath = variant.getImage();

            if (!TextUtils.isEmpty(imagePath)) {
                // TextUtils.isEmpty also treats a null path as empty, so both cases show the
                // placeholder directly.
                mPicturesManager.loadProductGridImage(mImage, imagePath, R.drawable.placeholder, true, false);
            } else {
                mImage.setImageResource(R.drawable.placeholder);
            }

            mProductName.setText(DeprecationManager.fromHtml(variant.getName()));

            if (variant.getReviewCount() > 0) {
                mRating.setVisibility(View.VISIBLE);
                mRating.setCount(variant.getReviewCount());
                mRating.setRating(variant.getReviewRating());
            } else {
                mRating.setVisibility(View.GONE);
            }

            mDateAdded.setText(mContext.getString(R.string.added, variant.getDateAdded()));

            setPrices(variant);
            setSpecs(variant.getSpecs());
            setCodes(variant);

            mAddToCart.setVisibility(variant.isOrderable() ? View.VISIBLE : View.GONE);
        }

        private void setPrices(Variant variant) {
            // Non-orderable variants show only the unavailable text in mPrice; for orderable ones,
            // each of the three price lines appears only when its formatted string is non-empty,
            // so a variant with no old price hides mOldPrice and keeps the other two.
            if (variant.isOrderable()) {
                String price = PriceFormattersKt.getCurrentPrice(variant, mContext, true);

                if (!price.isEmpty()) {
                    mPrice.setVisibility(View.VISIBLE);
                    mPrice.setText(price);
                } else {
                    mPrice.setVisibility(View.GONE);
                }

                String oldPrice = PriceFormattersKt.getOldPrice(variant);
                if (!oldPrice.isEmpty()) {
                    mOldPrice.setVisibility(View.VISIBLE);
                    mOldPrice.setText(oldPrice);
                    // OR-ing keeps the view's other paint flags while adding the strike-through.
                    mOldPrice.setPaintFlags(mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    mOldPrice.setVisibility(View.GONE);
                }

                String formattedPricePerUom = PriceFormattersKt.getFormattedPricePerUom(variant);
                if (!formattedPricePerUom.isEmpty()) {
                    mPricePerUom.setText(formattedPricePerUom);
                    mPricePerUom.setVisibility(View.VISIBLE);
                } else {
                    mPricePerUom.setVisibility(View.GONE);
                }
            } else {
                mPricePerUom.setVisibility(View.GONE);
                mOldPrice.setVisibility(View.GONE);

                mPrice.setVisibility(View.VISIBLE);
                mPrice.setText(R.string.currently_unavailable);
            }
        }

        private void setSpecs(List<Specification> specifications) {
            mSpecifications.setText("");

            boolean first = true;
            // Only the first five specifications are considered; ones without values are skipped
            // but still count toward the five, so fewer than five lines can appear.
            if (specifications.size() > 5) {
                specifications = specifications.subList(0, 5);
            }

            for (Specification spec : specifications) {
                String specValue = spec.getSpecificationName() + ":";
                // Only the first value is shown, and a spec with no values adds nothing. Example:
                // Color [Red, Blue], Size [], Weight [2kg] gives Color: Red, a newline, then
                // Weight: 2kg.
                if (spec.getValues().size() > 0) {
                    specValue += " " + spec.getValues().get(0).toString();

                    // The newline goes before each written spec except the first, so the text
                    // neither starts nor ends with one.
                    if (!first) {
                        specValue = "\n" + specValue;
                    }

                    first = false;

                    SpannableString textForSpan = new SpannableString(specValue);

                    // Bolds only the name and colon, leaving the value in normal weight.
                    SpanUtil.setTextStyle(textForSpan, spec.getSpecificationName() + ":", Typeface.BOLD);

                    mSpecifications.append(textForSpan);
                }
            }
        }

        private void setCodes(Variant variant) {
            // Each code is shown as its label string followed directly by the value, and hidden
            // when the value is null or empty; the three checks are independent.
            if (!TextUtils.isEmpty(variant.getManufacturerCode())) {
                String text = mContext.getString(R.string.mpn_) + variant.getManufacturerCode();
                mMpnCode.setText(text);
                mMpnCode.setVisibility(View.VISIBLE);
            } else {
                mMpnCode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(variant.getUpc())) {
                String text = mContext.getString(R.string.upc_) + variant.getUpc();
                mUpcCode.setText(text);
                mUpcCode.setVisibility(View.VISIBLE);
            } else {
                mUpcCode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(variant.getSku())) {
                String text = mContext.getString(R.string.code) + variant.getSku();
                mScuCode.setText(text);
                mScuCode.setVisibility(View.VISIBLE);
            } else {
                mScuCode.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row for a variant whose id is in mRemovedIds: its name with a removed notice, plus clear and
     * undo buttons.
     */
    class RemovedItemViewHolder extends ViewHolder {
        @BindView(R.id.tv_product_name) TextView mProductName;

        RemovedItemViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.clear)
        void onClearClicked() {
            // Clear deletes the variant from the list, which also drops its id, before telling the
            // listener, which receives no variant.
            Variant removedItem = get(getAdapterPosition());

            delete(removedItem);

            if (null != mListener) {
                mListener.onClearRemovedItem();
            }
        }

        @OnClick(R.id.undo)
        void onUndoClicked() {
            // Undo only reports the variant; the row stays a removed row until restoreItem is
            // called.
            if (null != mListener) {
                mListener.onRestoreRemovedItem(get(getAdapterPosition()));
            }
        }

        void setVariant(Variant variant) {
            // The name is followed by a space and the removed notice, and then the name part is
            // bolded.
            String fullNameText = variant.getName() + " " + mContext.getString(R.string.has_been_removed_from_list);
            SpannableString fullName = new SpannableString(fullNameText);
            SpanUtil.setTextStyle(fullName, variant.getName(), Typeface.BOLD);

            mProductName.setText(fullName);
        }
    }

}
