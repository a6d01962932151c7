/*
 * Builds the wishlist screen's rows: a header at position 0, then either one empty-state row or
 * one row per variant, and on phones a trailing footer. Variants live in the BaseAdapter item
 * list, so the row at adapter position p reads variant p - 1. Removal takes two steps: a variant
 * whose id is in mRemovedIds renders as a removed row offering undo and clear. The header's switch
 * flips mIsSimpleView and rebinds every row to show or hide product codes. User actions go out
 * through OnItemActionsListener, and navigation goes through NavigationController.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.account.wishlist.span.BaselineImageSpan;
import com.telvovel.mobileapp.account.wishlist.views.PurchaseRestrictionView;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.product.WishlistPurchase;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The item list holds only Variants, but the row count adds a header and an optional footer around
 * them, so list index and adapter position differ by one.
 */
public class WishlistAdapter extends BaseAdapter<Variant, BaseAdapter.ViewHolder> {

    /**
     * Row type ids; they only need to be distinct, because onCreateViewHolder compares them by
     * equality.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_EMPTY = 3;
    private static final int VIEW_TYPE_REMOVED = 4;
    private static final int VIEW_TYPE_FOOTER = 33;

    /**
     * Carries no data; posting null signals that the header banner has finished loading.
     */
    private final MutableLiveData<Void> mOnBannerLoaded = new MutableLiveData<>();
    /**
     * Adapter positions whose purchase-restriction panel is expanded, so a rebound row can restore
     * its expand state.
     */
    private final Set<Integer> mExpanded = new HashSet<>();
    /**
     * Item ids of variants shown as removed rows. Because this is a list, an id added twice needs
     * two removals before its row shows normally again.
     */
    private final ArrayList<String> mRemovedIds = new ArrayList<>();
    /**
     * Fixed at construction from isPhone, so the row count includes a footer only on phones.
     */
    private final boolean mShouldShowFooter;
    private final OpProgressActivity mActivity;
    private final PicturesManager mPicturesManager;
    private final NavigationController mNavigationController;

    private Wishlist mWishlist;
    private OnItemActionsListener mListener;

    /**
     * True until setWishlist receives a non-empty variant list; while true, getItemCount and
     * getItemViewType show a single empty row instead of items.
     */
    private boolean mIsEmpty = true;
    private boolean mIsSharedWishlist = false;
    /**
     * Starts in simple view, where setCodes hides the MPN, UPC and SKU texts; the header switch
     * flips it.
     */
    private boolean mIsSimpleView = true;

    public WishlistAdapter(OpProgressActivity activity
            , PicturesManager picturesManager
            , NavigationController navigationController) {
        // Starts with an empty immutable list until setWishlist passes variants to setItems.
        super(Collections.emptyList());

        mActivity = activity;
        mPicturesManager = picturesManager;
        mNavigationController = navigationController;
        mShouldShowFooter = activity.isPhone();
    }

    @Override
    public int getItemCount() {
        // With no items the rows are the header and the empty row, plus the footer on phones: 3
        // rows on a phone, 2 otherwise.
        if (mIsEmpty) {
            return mShouldShowFooter ? 3 : 2;
        }

        // Items plus header plus optional footer; for example, 4 variants on a phone gives 4 + 1 +
        // 1 = 6 rows, at positions 0 to 5.
        return super.getItemCount() + 1 + (mShouldShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }

        // With no items the positions are 0 header, 1 empty and, on phones, 2 footer, so the
        // variant lookup below is never reached.
        if (mIsEmpty && position == 1) {
            return VIEW_TYPE_EMPTY;
        }

        // The footer takes the last position, for example position 5 of 6 rows when there are four
        // variants.
        if (mShouldShowFooter && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }

        // Any remaining position maps to variant position - 1, and that variant's item id decides
        // between the removed row and the normal product row.
        return mRemovedIds.contains(get(position - 1).getItemId()) ? VIEW_TYPE_REMOVED : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.wishlist_header, parent, false));
        }

        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_wishlist_empty, parent, false));
        }

        if (viewType == VIEW_TYPE_REMOVED) {
            return new RemovedItemViewHolder(inflater.inflate(R.layout.wishlist_item_removed, parent, false));
        }

        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.layout_default_footer, parent, false));
        }

        // Any type not matched above, which means VIEW_TYPE_ITEM, gets the product row layout.
        return new ItemViewHolder(inflater.inflate(R.layout.wishlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position) {
        // Empty and footer holders need no per-position binding; item and removed rows get the
        // variant at position - 1.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setVariant(get(position - 1));
        } else if (holder instanceof RemovedItemViewHolder) {
            ((RemovedItemViewHolder) holder).setVariant(get(position - 1));
        }
    }

    /**
     * Null variants are treated as empty and replaced by an empty list, so setItems never receives
     * null. The wishlist itself is kept for the header's title and share line.
     */
    public void setWishlist(Wishlist wishlist) {
        mIsEmpty = wishlist.getVariants() == null || wishlist.getVariants().isEmpty();
        mWishlist = wishlist;

        setItems(mIsEmpty ? Collections.emptyList() : wishlist.getVariants());
    }

    /**
     * Flags the variant as removed rather than dropping it, so its row turns into the removed
     * layout with undo. The full refresh is needed because the row type at that position changes.
     */
    public void setItemRemoved(Variant variant) {
        mRemovedIds.add(variant.getItemId());

        notifyDataSetChanged();
    }

    /**
     * Drops one occurrence of the id, which turns the row back into the product layout.
     */
    public void restoreItem(Variant variant) {
        mRemovedIds.remove(variant.getItemId());

        notifyDataSetChanged();
    }

    public void setOnItemActionsListener(OnItemActionsListener listener) {
        mListener = listener;
    }

    /**
     * Returned as read-only LiveData, so observers cannot post banner events themselves.
     */
    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    /**
     * Only stored here; it takes effect on the next bind, choosing the title text and hiding the
     * remove button on item rows.
     */
    public void setSharedWishlist(boolean sharedWishlist) {
        mIsSharedWishlist = sharedWishlist;
    }

    /**
     * Header row. The banner load starts when a holder is created, not on each bind.
     */
    class HeaderViewHolder extends ViewHolder {

        @BindView(R.id.wishlist_title)
        TextView mTitle;

        @Nullable
        @BindView(R.id.sw_banner)
        View mBanner;

        @BindView(R.id.tv_share)
        TextView mShare;

        @BindView(R.id.vs_switch)
        ViewSwitcher mSimpleViewSwitcher;

        HeaderViewHolder(final View itemView) {
            super(itemView);

            // The banner loads only on phones; its callback uses postValue, which LiveData accepts
            // from any thread.
            if (mActivity.isPhone()) {
                mActivity.loadSiteWideBanner("/my-account/account-reviews", mBanner, () -> mOnBannerLoaded.postValue(null));
            }
        }

        @OnClick(R.id.tv_share)
        void onShareClicked() {
            if (mListener != null) {
                mListener.onShare();
            }
        }

        @OnClick(R.id.ll_switch_parent)
        void toggleSwitchClicked() {
            mSimpleViewSwitcher.showNext();
            // Flips the switcher and the simple-view flag together, then rebinds every row so
            // setCodes shows or hides the codes on each item.
            mIsSimpleView = !mIsSimpleView;

            notifyDataSetChanged();
        }

        /**
         * Builds the title as the list name or the shared owner's name plus a grey count. The
         * share line is a link-colored Share label followed by a bracketed icon and a public or
         * private label. Does nothing until setWishlist has supplied a wishlist.
         */
        void bind() {
            if (mWishlist == null) {
                return;
            }

            // The count is zero in the empty state; three variants gives " - 3 " followed by the
            // plural form for 3.
            int itemCount = mIsEmpty ? 0 : mWishlist.getVariants().size();
            String count = " - " + itemCount + " " +
                    mActivity.getResources().getQuantityString(R.plurals.products, itemCount);

            // A shared wishlist shows the owner's customer name through a format string instead of
            // the list name.
            String title = mIsSharedWishlist ? mActivity.getString(R.string._s_wishlist, mWishlist.getCustomerName()) : mWishlist.getName();
            SpannableString titleString = new SpannableString(title + count);
            // Passes the count substring so that only that part turns grey.
            SpanUtil.colorize(titleString, count, ContextCompat.getColor(mActivity, R.color.default_grey));
            mTitle.setText(titleString);

            String shareString = mActivity.getString(R.string.share);
            SpannableStringBuilder sb = new SpannableStringBuilder();

            // The resulting text is the share label, a space, an opening bracket, the icon in
            // place of a space, the public or private label, and a closing bracket.
            sb.append(shareString).append(" ");
            boolean isPublic = mWishlist.isPublic();
            SpannableString publicString = new SpannableString(" " + mActivity.getString(isPublic ?
                    R.string.wishlist_public : R.string.wishlist_private));

            // The icon span takes the place of the space before the public/private label.
            publicString.setSpan(new BaselineImageSpan(mActivity, isPublic ? R.drawable.ic_public : R.drawable.ic_private),
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            sb.append("(").append(publicString).append(")");
            // Colors the share label as a link so it stands out from the bracketed status.
            SpanUtil.colorize(sb, shareString, ContextCompat.getColor(mActivity, R.color.hyper_link));

            mShare.setText(sb);
        }
    }

    /**
     * Empty-state row; its only action sends the user to the home screen.
     */
    class EmptyViewHolder extends ViewHolder {

        EmptyViewHolder(final View itemView) {
            super(itemView);
        }

        @OnClick(R.id.continue_shopping)
        void continueShopping() {
            mNavigationController.home();
        }
    }

    /**
     * Shown for a variant whose id is in mRemovedIds. It offers undo, which goes to the listener,
     * or clear, which drops the row for good.
     */
    class RemovedItemViewHolder extends ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView mProductName;

        @BindView(R.id.clear)
        ImageView mClear;

        @BindView(R.id.undo)
        TextView mUndo;

        RemovedItemViewHolder(final View itemView) {
            super(itemView);
        }

        @OnClick(R.id.clear)
        void onClearClicked() {
            // adapter positions are shifted by one for the header row
            Variant removedVariant = get(getAdapterPosition() - 1);
            // Clear removes both the removed flag and the variant itself, so the row disappears
            // instead of returning as a product row.
            mRemovedIds.remove(removedVariant.getItemId());
            getItems().remove(removedVariant);
            // Recomputed so that clearing the last variant switches the adapter to its empty row.
            mIsEmpty = getItems().isEmpty();
            notifyDataSetChanged();
        }

        @OnClick(R.id.undo)
        void onUndoClicked() {
            // Undo only asks the listener; the row stays removed until restoreItem is called, and
            // nothing happens when no listener is set.
            if (mListener != null) {
                mListener.onRestoreRemovedItem(get(getAdapterPosition() - 1));
            }
        }

        public void setVariant(Variant variant) {
            String text = variant.getName() + " " + mActivity.getString(R.string.has_been_removed_from_list);

            SpannableString spannableString = new SpannableString(text);
            // Bolds only the product name within the sentence.
            SpanUtil.setTextStyle(spannableString, variant.getName(), Typeface.BOLD);

            mProductName.setText(spannableString);
        }
    }

    /**
     * Product row showing the image, name, rating, date added, prices, up to five specs, codes in
     * detailed view, purchase restrictions, deals and availability.
     */
    class ItemViewHolder extends ViewHolder {

        @BindView(R.id.iv_product_image)
        LoadingImageView mImage;

        @BindView(R.id.tv_date_added)
        TextView mDateAdded;

        @BindView(R.id.tv_product_name)
        TextView mProductName;

        @BindView(R.id.tv_specifications)
        TextView mSpecifications;

        @BindView(R.id.tv_old_price)
        TextView mOldPrice;

        @BindView(R.id.tv_price)
        TextView mPrice;

        @BindView(R.id.tv_price_per_uom)
        TextView mPricePerUom;

        @BindView(R.id.tv_utc_code)
        TextView mUpcCode;

        @BindView(R.id.tv_mpn_code)
        TextView mMpnCode;

        @BindView(R.id.tv_scu_code)
        TextView mScuCode;

        @BindView(R.id.star)
        StarRating mRating;

        @BindView(R.id.purchase_restriction_view)
        PurchaseRestrictionView mPurchaseRestrictionView;

        @BindView(R.id.add_to_cart)
        View mAddToCart;

        @BindView(R.id.button_remove)
        View mRemove;

        @BindView(R.id.v_variant_deals)
        VariantDealsBadgeView mVariantDealsBadgeView;

        @BindView(R.id.tv_availability)
        TextView mAvailability;

        @BindView(R.id.tv_check_availability)
        TextView mCheckAvailability;

        ItemViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // After the base class handles the click, a row tap opens product details for the
            // variant at position - 1.
            super.onClick(v);
            Variant variant = get(getAdapterPosition() - 1);
            String productId = variant.getProductId();

            mNavigationController.productDetails(productId);
        }

        @OnClick(R.id.add_to_cart)
        void onAddToCartClicked() {
            // Like remove below, this action is ignored when no listener is set.
            if (mListener != null) {
                mListener.onAddToCart(get(getAdapterPosition() - 1));
            }
        }

        @OnClick(R.id.button_remove)
        void onRemoveClicked() {
            if (mListener != null) {
                mListener.onRemoveFromList(get(getAdapterPosition() - 1));
            }
        }

        /**
         * Sets every view on each bind, including visibility in both branches, because a recycled
         * holder keeps the state of the variant it showed before.
         */
        void setVariant(Variant variant) {
            String imageUrl = variant.getImage();

            // A missing or empty image url shows the placeholder directly instead of loading an
            // image.
            if (!TextUtils.isEmpty(imageUrl)) {
                mPicturesManager.loadProductGridImage(mImage, imageUrl, R.drawable.placeholder, true, false);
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

            mDateAdded.setText(mActivity.getString(R.string.added, variant.getDateAdded()));

            setPrices(variant);
            setSpecs(variant.getSpecs());
            setCodes(variant);
            setPurchaseRestrictions(variant.getWishlistPurchases());

            // INVISIBLE keeps the button's space, so shared lists keep the same row layout without
            // offering a remove action.
            mRemove.setVisibility(mIsSharedWishlist ? View.INVISIBLE : View.VISIBLE);

            mVariantDealsBadgeView.setHideArrows(true);
            mVariantDealsBadgeView.setVisibility(variant.getVariantDeals().isEmpty() ? View.GONE : View.VISIBLE);
            // Both deal callbacks only show a snackbar; the copied code is not used here.
            mVariantDealsBadgeView.setOnCouponCodeListener(code -> mActivity.makeSnack(R.string.coupon_code_copied_message));
            mVariantDealsBadgeView.setOnFinalDealListener(() -> mActivity.makeSnack(R.string.final_deal_message));
            mVariantDealsBadgeView.setDeals(variant.getVariantDeals());

            mAddToCart.setVisibility(variant.isOrderable() ? View.VISIBLE : View.GONE);

            // The availability text shows when the message is non-empty, and the
            // check-availability button only when the message is null and the variant is
            // orderable, so an empty but non-null message hides both.
            final boolean shouldShowAvailability = !TextUtilities.isEmpty(variant.getAvailabilityMessage());
            final boolean shouldShowCheckAvailabilityButton = variant.getAvailabilityMessage() == null && variant.isOrderable();

            mAvailability.setVisibility(shouldShowAvailability ? View.VISIBLE : View.GONE);
            mAvailability.setText(variant.getAvailabilityMessage());

            mCheckAvailability.setVisibility(shouldShowCheckAvailabilityButton ? View.VISIBLE : View.GONE);

            // The listener is cleared in the other branch so that a recycled row cannot fire a
            // stale check-availability click.
            if (shouldShowCheckAvailabilityButton) {
                mCheckAvailability.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onCheckAvailability();
                    }
                });
            } else {
                mCheckAvailability.setOnClickListener(null);
            }
        }

        /**
         * Orderable variants show the current price only when a sale price exists, a
         * struck-through old price only when the list price is above zero, and a unit price only
         * when its formatted text is non-empty. Unorderable variants hide all but mPrice, which
         * shows the unavailable text.
         */
        private void setPrices(Variant variant) {
            if (variant.isOrderable()) {
                if (variant.getSalePrice() != null) {
                    mPrice.setVisibility(View.VISIBLE);
                    mPrice.setText(PriceFormattersKt.getCurrentPrice(variant, mActivity, true));
                } else {
                    mPrice.setVisibility(View.GONE);
                }

                if (variant.getPrice() > 0) {
                    mOldPrice.setVisibility(View.VISIBLE);
                    mOldPrice.setText(PriceFormattersKt.getOldPrice(variant));
                    // ORs in the strike-through flag so other paint flags stay set; repeating this
                    // on a rebind changes nothing.
                    mOldPrice.setPaintFlags(mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    mOldPrice.setVisibility(View.GONE);
                }

                String pricePerUom = PriceFormattersKt.getFormattedPricePerUom(variant);

                if (!pricePerUom.isEmpty()) {
                    mPricePerUom.setText(pricePerUom);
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

        /**
         * Rebuilds the spec text from scratch: at most the first five specs, each shown as a bold
         * name with a colon followed by its first value, one per line.
         */
        private void setSpecs(List<Specification> specs) {
            mSpecifications.setText("");
            boolean first = true;

            // For example, with seven specs only indices 0 to 4 are considered.
            for (Specification spec : specs.size() > 5 ? specs.subList(0, 5) : specs) {
                String name = spec.getSpecificationName() + ":";

                // Specs without values are skipped and do not use up the first slot, so the text
                // never starts with a newline.
                if (spec.getValues().size() > 0) {
                    String value = spec.getValues().get(0).toString();
                    String text;

                    if (first) {
                        text = name + " " + value;
                        first = false;
                    } else {
                        text = "\n" + name + " " + value;
                    }

                    SpannableString spannableString = new SpannableString(text);
                    SpanUtil.setTextStyle(spannableString, name, Typeface.BOLD);
                    mSpecifications.append(spannableString);
                }
            }
        }

        private void setCodes(Variant variant) {
            // Simple view hides all three codes; detailed view shows each code only when its value
            // is non-empty, prefixed by its label string.
            if (mIsSimpleView) {
                mMpnCode.setVisibility(View.GONE);
                mUpcCode.setVisibility(View.GONE);
                mScuCode.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(variant.getManufacturerCode())) {
                    String mpnText = mActivity.getString(R.string.mpn_) + variant.getManufacturerCode();

                    mMpnCode.setText(mpnText);
                    mMpnCode.setVisibility(View.VISIBLE);
                } else {
                    mMpnCode.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(variant.getUpc())) {
                    String upcText = mActivity.getString(R.string.upc_) + variant.getUpc();

                    mUpcCode.setText(upcText);
                    mUpcCode.setVisibility(View.VISIBLE);
                } else {
                    mUpcCode.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(variant.getSku())) {
                    String scuText = mActivity.getString(R.string.code) + variant.getSku();

                    mScuCode.setText(scuText);
                    mScuCode.setVisibility(View.VISIBLE);
                } else {
                    mScuCode.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Shows the restriction panel only for a non-empty list, restoring the expand state stored
         * for this position. Otherwise it clears the panel's child views and hides it.
         */
        private void setPurchaseRestrictions(List<WishlistPurchase> restrictions) {
            if (restrictions != null && restrictions.size() > 0) {
                mPurchaseRestrictionView.setVisibility(View.VISIBLE);
                mPurchaseRestrictionView.setExpand(mExpanded.contains(getAdapterPosition()));
                // Records each expand toggle under the position at click time, which the next bind
                // reads back.
                mPurchaseRestrictionView.setOnExpandClicked(expanded -> {
                    if (expanded) {
                        mExpanded.add(getAdapterPosition());
                    } else {
                        mExpanded.remove(getAdapterPosition());
                    }
                });
                mPurchaseRestrictionView.setWishlistPurchases(restrictions, mPicturesManager);
                mPurchaseRestrictionView.setOnClickListener(view -> {

                });
            } else {
                mPurchaseRestrictionView.removePurchaseViews();
                mPurchaseRestrictionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Footer row, which exists only on phones; the footer view is initialized once, when the
     * holder is created.
     */
    class FooterViewHolder extends ViewHolder {

        @BindView(R.id.view_footer)
        FooterView mFooterView;

        FooterViewHolder(View itemView) {
            super(itemView);

            mActivity.initFooterView(mFooterView);
        }
    }

    /**
     * Callbacks the screen implements; the adapter calls each one only when a listener is set.
     */
    public interface OnItemActionsListener {

        void onShare();

        void onAddToCart(Variant variant);

        void onRemoveFromList(Variant variant);

        void onRestoreRemovedItem(Variant variant);

        void onCheckAvailability();
    }
}
