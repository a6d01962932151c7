/*
 * Adapts Variant items into a list of cart rows. Bundle-savings rows, keyed by adapter position,
 * are mixed in, along with a single undo row for an item just deleted or moved to saved-for-later.
 * getItemViewType picks each row's type, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it; getCorrectItemPosition turns adapter positions back into indexes in
 * mItems. Handlers in the holders update the undo state and report each action twice: on a
 * PublishSubject exposed as an Observable, and to the optional Listener. The code casts the
 * Context to SnackBarDelegate, KeyboardDelegate and Activity, so the host must be all three.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.views.QuantityEditText;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.delegate.KeyboardDelegate;
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Value;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class CartItemsAdapter extends BaseAdapter<Variant, BaseAdapter.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType. Any type other than item, bundle savings or moved
     * falls through to the removed-item layout in onCreateViewHolder.
     */
    public static final int VIEW_TYPE_BUNDLE_SAVINGS = 2;
    public static final int VIEW_TYPE_ITEM = 1;


    /**
     * Types for the undo row, chosen by comparing the position against mMovedItemPosition and
     * mRemovedItemPosition.
     */
    private static final int VIEW_TYPE_MOVED_TO_S_F_L = 4;
    private static final int VIEW_TYPE_REMOVED = 3;


    private final PicturesManager mPicturesManager;
    /**
     * Each user action is published on its own subject and exposed read-only through the public
     * method of matching name. The same action also goes to mListener when one is set.
     */
    private final PublishSubject<Variant> mOnItemDelete = PublishSubject.create();
    private final PublishSubject<String> mOnItemClicked = PublishSubject.create();
    private final PublishSubject<String> mOnRestoreItem = PublishSubject.create();
    private final PublishSubject<Pair<String, String>> mOnQuantityChanged = PublishSubject.create();
    private final PublishSubject<Boolean> mOnClearClicked = PublishSubject.create();
    private final PublishSubject<Boolean> mOnQuantityClicked = PublishSubject.create();
    private final PublishSubject<Pair<String, Boolean>> mOnMoveToSavedForLater = PublishSubject.create();
    private final PublishSubject<String> mOnRestoreFromSavedForLater = PublishSubject.create();
    private final PublishSubject<Variant> mOnCashbackClicked = PublishSubject.create();

    private boolean mSharing;

    private final boolean mIsPhone;
    private final Context mContext;
    private List<Variant> mItems = new ArrayList<>();
    /**
     * Adapter positions of the removed and moved undo rows, or -1 when absent. The holders'
     * handlers set only one of them at a time, clearing the other.
     */
    private int mRemovedItemPosition;
    private int mMovedItemPosition;
    /**
     * Name, hash and product URL captured when the undo row was created; the undo holders read
     * these fields rather than mItems.
     */
    private String mRemovedItemName;
    private String mMovedItemName;
    private String mRemovedItemHash;
    private String mMovedItemHash;
    private String mRemovedItemUrl;
    private String mMovedItemUrl;
    private boolean mReadOnly;
    private boolean mConfirmationScreen;
    private String mBaseApiUrl;
    private Listener mListener;
    /**
     * Savings amounts keyed by the adapter position of their savings row; each key adds one row to
     * getItemCount.
     */
    private SparseArray<Float> mBundleSavings = new SparseArray<>();

    /**
     * Coupon text keyed by variant hash; null until set by setItems, and again after
     * clearItemWithCouponMessages.
     */
    @Nullable
    private Map<String, String> mItemsWithCouponMessage;

    public CartItemsAdapter(Context context, PicturesManager picturesManager, boolean isPhone) {
        // Rows live in mItems, and get and getItemCount are overridden, so the list handed to the
        // base class is empty.
        super(Collections.<Variant>emptyList());
        mPicturesManager = picturesManager;
        mIsPhone = isPhone;
        mContext = context;
        // -1 means there is no undo row; getItemCount, getItemViewType and getCorrectItemPosition
        // all test against it.
        mRemovedItemPosition = -1;
        mMovedItemPosition = -1;
    }

    @Override
    public int getItemViewType(int position) {
        // At a given position an undo row takes precedence over a bundle-savings row; every other
        // position is a cart item.
        if (position  == mRemovedItemPosition) {
           return VIEW_TYPE_REMOVED;
        } else if (position == mMovedItemPosition) {
            return VIEW_TYPE_MOVED_TO_S_F_L;
        } else if (mBundleSavings.indexOfKey(position) >= 0) {
            return VIEW_TYPE_BUNDLE_SAVINGS;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because the list attaches them itself.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == VIEW_TYPE_ITEM) {
            return new CartItemViewHolder(inflater.inflate(R.layout.row_shopping_cart_item, parent, false));
        } else if (viewType == VIEW_TYPE_BUNDLE_SAVINGS) {
            return new BundleSavingsViewHolder(inflater.inflate(R.layout.layout_bundle_savings, parent, false));
        } else if (viewType == VIEW_TYPE_MOVED_TO_S_F_L) {
            return new MovedItemViewHolder(inflater.inflate(R.layout.row_shopping_cart_moved, parent, false));
        } else {
            return new RemovedItemViewHolder(inflater.inflate(R.layout.row_shopping_cart_removed, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Dispatch is by holder class. Only bundle savings needs the position passed in; item rows
        // read the holder's adapter position, and undo rows read the stored undo fields.
        if (holder instanceof CartItemViewHolder) {
            showCartItem((CartItemViewHolder) holder);
        } else if (holder instanceof BundleSavingsViewHolder) {
            showBundleSavings((BundleSavingsViewHolder) holder, position);
        } else if (holder instanceof MovedItemViewHolder) {
            showMovedItem(((MovedItemViewHolder) holder));
        } else {
            showRemovedItem(((RemovedItemViewHolder) holder));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 items, 2 savings rows and a removed item awaiting undo give 5 + 1 + 2 = 8
        // rows.
        return mItems.size() + (mRemovedItemPosition > -1 || mMovedItemPosition > -1 ? 1 : 0) + mBundleSavings.size();
    }

    /**
     * Copies the item list, so later changes to the caller's list do not shift rows. The savings
     * array and coupon map are kept by reference, and the undo positions are left unchanged.
     */
    public void setItems(List<Variant> items, SparseArray<Float> bundleSavings, Map<String, String> itemsWithCouponMessage) {
        mItems = new ArrayList<>(items);
        mItemsWithCouponMessage = itemsWithCouponMessage;
        mBundleSavings = bundleSavings;
        notifyDataSetChanged();
    }

    /**
     * Same as the overload above, but leaves the current coupon map in place.
     */
    public void setItems(List<Variant> items, SparseArray<Float> bundleSavings) {
        mItems = new ArrayList<>(items);
        mBundleSavings = bundleSavings;
        notifyDataSetChanged();
    }

    @Override
    public Variant get(int position) {
        // The removed undo row and the savings rows have no variant, so null is returned for them.
        if (position == mRemovedItemPosition) return null;

        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_BUNDLE_SAVINGS) return null;


        position = getCorrectItemPosition(position);

        // Returns null rather than throwing when the mapped index falls outside mItems.
        if (position >= mItems.size() || position < 0) return null;

        return mItems.get(position);
    }

    public Observable<Variant> onItemDelete() {
        return mOnItemDelete.asObservable();
    }

    public Observable<String> onItemClicked() {
        return mOnItemClicked.asObservable();
    }

    public Observable<String> onRestoreItem() {
        return mOnRestoreItem.asObservable();
    }

    public Observable<Pair<String, String>> onQuantityChanged() {
        return mOnQuantityChanged.asObservable();
    }

    public Observable<Boolean> onClearClicked() {
        return mOnClearClicked.asObservable();
    }

    public Observable<Boolean> onQuantityClicked() {
        return mOnQuantityClicked.asObservable();
    }

    public Observable<Pair<String, Boolean>> onMoveToSavedForLater() {
        return mOnMoveToSavedForLater.asObservable();
    }

    public Observable<String> onRestoreFromSavedForLater() { return mOnRestoreFromSavedForLater.asObservable(); }

    public Observable<Variant> onCashbackClicked() {
        // Keeps only the latest cashback click when a subscriber falls behind, instead of
        // buffering every tap.
        return mOnCashbackClicked.asObservable()
                .onBackpressureLatest();
    }

    public boolean hasUndo() {
        // True only while a removed item awaits undo; a moved item does not count.
        return mRemovedItemHash != null;
    }

    public int getRemovedItemPosition() { return mRemovedItemPosition; }

    public int getMovedItemPosition() { return mMovedItemPosition; }

    /**
     * Resets both undo rows without notifying the list, so the rows on screen change only after
     * the next refresh.
     */
    public void clearUndos() {
        clearMovedItem();
        clearRemovedItem();
    }

    public boolean hasMoved() {
        return mMovedItemPosition > -1;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void showCartItem(CartItemViewHolder vh) {
        // The adapter position counts undo and savings rows, so it is mapped to an index in
        // mItems. An out-of-range index leaves the row untouched.
        int position = getCorrectItemPosition(vh.getAdapterPosition());
        if (mItems.isEmpty() || position >= mItems.size()) return;

        Variant variant = mItems.get(position);

        // Rows without an image get the placeholder explicitly, so a reused row does not keep the
        // previous item's picture.
        if (variant.getImage() != null) {
            mPicturesManager.loadSquareImage(vh.image, variant.getImage(), R.drawable.placeholder, false, false);
        } else {
            vh.image.setImageResource(R.drawable.placeholder);
        }
        vh.title.setText(variant.getName());

        vh.price.setText(PriceFormattersKt.getCurrentPriceForCheckout(variant));
        vh.price.setTextColor(ContextCompat.getColor(mContext, R.color.price_red));

        SpannableStringBuilder specs = getSpecsString(variant);
        if (specs.length() > 0) {
            vh.info.setVisibility(View.VISIBLE);
            vh.info.setText(specs);
        } else {
            vh.info.setVisibility(View.GONE);
        }

        vh.quantity.setText(String.valueOf(variant.getQuantity()));
        // Enter or the IME Done action ends editing through removeEditTextFocus. Returning false
        // leaves the event unconsumed, so the editor's default handling still runs.
        vh.quantity.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                removeEditTextFocus(vh);
            }
            return false;
        });

        // Losing focus is where this adapter commits an edited quantity, through updateQuantity.
        vh.quantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                updateQuantity(vh, variant);
            }
        });

        // The field's dismiss callback also goes through removeEditTextFocus, so the resulting
        // loss of focus commits the quantity.
        vh.quantity.setKeyboardDismiss(() -> removeEditTextFocus(vh));

        String oldPrice = PriceFormattersKt.getOldPriceForCheckout(variant);
        String savings = PriceFormattersKt.getSavings(variant, mContext);
        String pricePerUom = PriceFormattersKt.getFormattedPricePerUom(variant);
        // When there is no old price, tablets keep the view's space (INVISIBLE) while phones drop
        // it (GONE).
        if (oldPrice.isEmpty()) {
            vh.oldPrice.setVisibility(isPhone() ? View.GONE : View.INVISIBLE);
        } else {
            SpannableUtil sb = new SpannableUtil(oldPrice);

            // Only text starting with a dollar sign is struck through; any other old-price text is
            // shown plain.
            if (oldPrice.startsWith("$")) {
                sb.strike(oldPrice);
            }
            // Savings are appended to the old price only when there is also a per-unit price. In
            // that case the save view shows the per-unit price instead of the savings.
            if (!pricePerUom.isEmpty() && !savings.isEmpty()) {
                sb.append(" (").append(savings).append(")");
            }
            vh.oldPrice.setText(sb);
            vh.oldPrice.setVisibility(View.VISIBLE);
        }


        // Example: with both a per-unit price and savings, this view shows the per-unit price and
        // the savings move beside the old price; with savings alone, this view shows the savings.
        String presentSavings = pricePerUom.isEmpty() ? savings : pricePerUom;
        vh.save.setText(presentSavings);
        if (savings.isEmpty() && pricePerUom.isEmpty()) {
            vh.save.setVisibility(isPhone() ? View.GONE : View.INVISIBLE);
        } else {
            vh.save.setVisibility(View.VISIBLE);
        }
        // A price below 0.009 counts as zero, and the old price and savings are hidden whatever
        // was decided above.
        if (variant.getPrice() < 0.009f) {
            vh.oldPrice.setVisibility(isPhone() ? View.GONE : View.INVISIBLE);
            vh.save.setVisibility(isPhone() ? View.GONE : View.INVISIBLE);
        }
        showBundleStuff(vh);

        // Read-only and confirmation screens remove the editing controls and shrink the quantity
        // field to its text. This runs after showBundleStuff, so GONE here overrides the
        // visibility set there.
        if (mReadOnly || mConfirmationScreen) {
            vh.saveForLater.setVisibility(View.GONE);
            vh.delete.setVisibility(View.GONE);
            vh.quantity.setEnabled(false);
            vh.quantityOverlay.setEnabled(false);
            ViewGroup.LayoutParams params = vh.quantity.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            vh.quantity.setLayoutParams(params);
        }

        // The sharing views exist only in some layouts, hence the null checks.
        if (mSharing) {
            if (vh.sharing != null) {
                vh.sharing.setVisibility(View.VISIBLE);
            }
            if (vh.sharingOverlay != null) {
                vh.sharingOverlay.setVisibility(View.VISIBLE);
            }
        }

        String cashback = PriceFormattersKt.getCashback(variant, mContext);

        if (!cashback.isEmpty()) {
            // The confirmation screen uses a different string resource. In either case, only the
            // cashback amount inside the message is coloured green and made bold.
            int stringId = mConfirmationScreen ? R.string.some_received : R.string.get_bucks;
            SpannableString spannableString = new SpannableString(mContext.getString(stringId, cashback));
            SpanUtil.colorize(spannableString, cashback, ContextCompat.getColor(mContext, R.color.green));
            SpanUtil.setTextStyle(spannableString, cashback, Typeface.BOLD);
            vh.mItemCashback.setText(spannableString);
            vh.mItemCashback.setVisibility(View.VISIBLE);
        } else {
            vh.mItemCashback.setVisibility(View.GONE);
        }

        // Messages are looked up by the variant's hash; rows without an entry hide the message
        // view.
        if (mItemsWithCouponMessage != null && !mItemsWithCouponMessage.isEmpty()
                && mItemsWithCouponMessage.containsKey(variant.getHash())) {
            vh.mCouponMessageText.setVisibility(View.VISIBLE);
            vh.mCouponMessageText.setText(mItemsWithCouponMessage.get(variant.getHash()));
        } else {
            vh.mCouponMessageText.setVisibility(View.GONE);
        }

        // Each deal flag adds one badge, in the order final, hazmat, killer. Tapping a badge shows
        // a snackbar through the Context cast to SnackBarDelegate.
        if (variant.isFinalDeal() || variant.isHazMat() || variant.isKillerDeal()) {
            List<VariantDeal> deals = new ArrayList<>();
            if (variant.isFinalDeal()) {
                deals.add(VariantDealsBadgeView.ClickableVariantDeal.finalSale(mContext, view ->
                        ((SnackBarDelegate) mContext).makeSnack(R.string.final_deal_message, vh.itemView, true)
                ));
            }
            if (variant.isHazMat()) {
                deals.add(VariantDealsBadgeView.ClickableVariantDeal.hazMat(mContext, view -> {
                    // The hazmat badge shows a snackbar only when the variant carries a message.
                    if (variant.getHazMatMessage() != null) {
                        ((SnackBarDelegate) mContext).makeSnack(variant.getHazMatMessage(), vh.itemView, true);
                    }
                }));
            }
            if (variant.isKillerDeal()) {
                deals.add(VariantDealsBadgeView.ClickableVariantDeal.killerDeal(mContext, view ->
                        ((SnackBarDelegate) mContext).makeSnack(R.string.pricing_already_dropped_significantly_coupons_do_not_apply, vh.itemView, true)));
            }
            vh.mVariantDealsBadgeView.showAdditionalText();
            vh.mVariantDealsBadgeView.setDeals(deals);
            vh.mVariantDealsBadgeView.setHideArrows(true);
            vh.mVariantDealsBadgeView.setVisibility(View.VISIBLE);
        } else {
            vh.mVariantDealsBadgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the keyboard at once, then clears the field's focus 100 ms later on the main thread.
     * Clearing focus fires the focus listener, which commits the quantity.
     */
    private void removeEditTextFocus(CartItemViewHolder vh) {
        ((KeyboardDelegate) mContext).getKeyboardManager().hideKeyboard();
        Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    vh.quantity.clearFocus();
                });
    }


    /**
     * Commits the typed quantity. Empty text restores the current quantity, and 0 deletes the item
     * as if delete were tapped. Any other changed value is published with the variant hash.
     * Example: with quantity 2, text "3" emits (hash, "3"), while text "2" emits nothing.
     */
    private void updateQuantity(CartItemViewHolder vh, Variant variant) {
        String quantity = vh.quantity.getText().toString();
        if (!TextUtils.isEmpty(quantity)) {
            long newQuantity = Long.parseLong(quantity);
            if (newQuantity == 0L) {
                ((KeyboardDelegate) mContext).getKeyboardManager().hideKeyboard();
                vh.onDelete();
            } else if (variant.getQuantity() != newQuantity) {
                mOnQuantityChanged.onNext(Pair.create(variant.getHash(), quantity));
                if (mListener != null) {
                    mListener.onQuantityChanged(variant.getHash(), quantity);
                }
            }
        } else {
            vh.quantity.setText(String.valueOf(variant.getQuantity()));
        }
    }

    private boolean isPhone() {
        return mIsPhone;
    }

    private void showBundleStuff(CartItemViewHolder holder) {

        // Only items outside a bundle and bundle parents get editing controls; bundle children
        // have them hidden and the quantity disabled.
        boolean shouldShow = false;

        Variant variant = mItems.get(getCorrectItemPosition(holder.getAdapterPosition()));

        if (TextUtils.isEmpty(variant.getBundleHash())) {
            shouldShow = true;
        } else if (variant.isBundleParent()) {
            shouldShow = true;
        }

        setControlViewsVisible(holder, shouldShow);
    }

    private void showRemovedItem(RemovedItemViewHolder vh) {
        // On phones only the item name is set; on tablets the removed label is appended after it
        // in bold.
        if (isPhone()) {
            vh.text.setText(mRemovedItemName);
        } else {
            String checked = mContext.getString(R.string.has_b_removed);
            SpannableString spannable = new SpannableString(mRemovedItemName + " " + checked);
            SpanUtil.setTextStyle(spannable, checked, Typeface.BOLD);
            vh.text.setText(spannable);

        }
    }

    // Maps an adapter position to an index in mItems, skipping the undo row and the bundle savings rows above it.
    private int getCorrectItemPosition(int position) {
        // Example: with an undo row at 2 and one savings row at 1, position 4 becomes 4 - 1 - 1 =
        // 2.
        int newPosition = position;
        // Only rows after the undo row shift by one. The removed position is tested first, so the
        // moved position is not consulted while a removed row exists.
        if (mRemovedItemPosition > -1 && position > mRemovedItemPosition) {
            newPosition--;
        } else if (mMovedItemPosition > -1 && position > mMovedItemPosition) {
            newPosition--;
        }

        // Finds the nearest savings row at or above the position and subtracts its rank plus one.
        // Because SparseArray keys are sorted, that count covers every savings row up to it.
        if (mBundleSavings.size() > 0) {
            for (int i = position; i >= 0; i--) {
                Float bundleSaving = mBundleSavings.get(i);
                if (bundleSaving != null) {
                    newPosition -= (mBundleSavings.indexOfKey(i) + 1);
                    break;
                }
            }
        }

        return newPosition;
    }

    /**
     * Hidden controls use INVISIBLE rather than GONE, so they keep their space in the row.
     */
    private void setControlViewsVisible(CartItemViewHolder holder, boolean visible) {
        holder.delete.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        holder.quantity.setEnabled(visible);
        holder.quantityOverlay.setEnabled(visible);
        holder.saveForLater.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds up to five "name: value" entries from the first value of each spec, with bold names.
     * A non-breaking space after the colon keeps name and value together. Returns an empty builder
     * when there are no specs.
     */
    private SpannableStringBuilder getSpecsString(Variant variant) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<Specification> specs = variant.getSpecs();
        if (specs != null && !specs.isEmpty()) {

            if (specs.size() > 5) {
                specs = specs.subList(0, 5);
            }
            for (Specification s : specs) {
                List<Value> values = s.getValues();
                String name = s.getName();
                sb.append(name)
                        .append(":\u00A0")
                        .append(values.get(0)
                                .getValue());
                // Entries are separated by a newline on phones and three spaces on tablets.
                sb.append(isPhone() ? "\n" : "   ");
                SpanUtil.setTextStyle(sb, name, Typeface.BOLD);
            }

            // Cuts off the trailing separator: 1 character on phones, 3 on tablets.
            return (SpannableStringBuilder) sb.subSequence(0, sb.length() - (isPhone() ? 1 : 3));
        }

        return sb;
    }

    public void setReadOnly(boolean readOnly) {
        mReadOnly = readOnly;
    }

    public void setConfirmationScreen(boolean confirmationScreen) {
        mConfirmationScreen = confirmationScreen;
    }

    /**
     * The base URL is later prefixed to a product URL to build the shared link.
     */
    public void setSharing(boolean sharing, String baseUrl) {
        this.mSharing = sharing;
        mBaseApiUrl = baseUrl;
    }

    private void showBundleSavings(BundleSavingsViewHolder holder, int position) {

        // Formats the amount as a negative US-dollar figure with two decimals; for example, 4.5
        // shows as -$4.50.
        holder.bundleSavings.setText(String.format(Locale.US, "-$%.2f", mBundleSavings.get(position)));
    }

    private void showMovedItem(MovedItemViewHolder holder) {
        SpannableString checked = new SpannableString(mContext.getString(R.string.find_your_items));
        // Bolds the has-been-moved text where it appears inside the find-your-items message.
        SpanUtil.setTextStyle(checked, mContext.getString(R.string.has_b_moved), Typeface.BOLD);
        // Phones split the name and the message across two views, the second optional in the
        // layout; tablets join them in one.
        if (isPhone()) {
            holder.text.setText(mMovedItemName);
            if(holder.hasBeenMovedText != null) {
                holder.hasBeenMovedText.setText(checked);
            }
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(mMovedItemName);
            builder.append(" ").append(checked);
            holder.text.setText(builder);
        }
    }

    /**
     * Setting the position to -1 drops the undo row from getItemCount and getItemViewType, but the
     * list is not notified here.
     */
    private void clearRemovedItem() {
        mRemovedItemHash = null;
        mRemovedItemPosition = -1;
        mRemovedItemName = null;
        mRemovedItemUrl = null;
    }

    private void clearMovedItem() {
        mMovedItemHash = null;
        mMovedItemPosition = -1;
        mMovedItemName = null;
        mMovedItemUrl = null;
    }

    public void clearItemWithCouponMessages() {
        mItemsWithCouponMessage = null;
        notifyDataSetChanged();
    }

    class CartItemViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.image)
        LoadingImageView image;
        @BindView(R.id.text)
        TextView title;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.save)
        TextView save;
        @BindView(R.id.quantity)
        QuantityEditText quantity;
        @BindView(R.id.quantity_overlay)
        View quantityOverlay;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.tv_save_for_later)
        TextView saveForLater;
        @BindView(R.id.bundle_parent_strip)
        RelativeLayout bundleParentLine;
        @BindView(R.id.bundle_child_strip)
        RelativeLayout bundleMiddleChildLine;
        @BindView(R.id.bundle_last_child_strip)
        RelativeLayout bundleLastChildLine;
        @BindView(R.id.tv_item_cashback)
        TextView mItemCashback;
        @BindView(R.id.coupon_message_text)
        TextView mCouponMessageText;
        @BindView(R.id.v_variant_deals)
        VariantDealsBadgeView mVariantDealsBadgeView;
        /**
         * Optional in the layout, so these two fields may be null.
         */
        @BindView(R.id.tv_sharing)
        @Nullable
        TextView sharing;
        @BindView(R.id.sharing_overlay)
        @Nullable
        View sharingOverlay;

        CartItemViewHolder(View itemView) {
            super(itemView);

            // The index is checked because the mapped position can fall outside mItems. For
            // example, a holder with no adapter position (-1) maps to -1.
            itemView.setOnClickListener(v -> {
                int position = getCorrectItemPosition(getAdapterPosition());

                if (position < 0 || position >= mItems.size()) return;

                Variant variant = mItems.get(position);
                mOnItemClicked.onNext(variant.getProductUrl());
                if (mListener != null) {
                    mListener.onItemClicked(variant.getProductUrl());
                }
            });
        }

        /**
         * When enabled, a tap opens the keyboard for the quantity field and selects all its text,
         * so typing replaces the old value.
         */
        @OnClick(R.id.quantity_overlay)
        void onQuantity(View view) {
            if (view.isEnabled()) {
                ((KeyboardDelegate) mContext).getKeyboardManager().showKeyboard(quantity);
                quantity.setSelection(0, quantity.getText()
                        .length());
            }
        }

        /**
         * Publishes the deletion and turns this row into the removed undo row. Example: tapping
         * position 5 while an undo row sits at 3 sets the removed position to 4; with no undo row,
         * or one after position 5, it stays 5. Any moved undo row is then cleared.
         */
        @OnClick(R.id.delete)
        public void onDelete() {
            int position = getAdapterPosition();
            int correctItemPosition = getCorrectItemPosition(position);

            if (correctItemPosition < 0 || correctItemPosition >= mItems.size()) return;

            Variant variant = mItems.get(correctItemPosition);
            mOnItemDelete.onNext(variant);
            if (mListener != null) {
                mListener.onItemDelete(variant);
            }


            if ((mRemovedItemPosition != -1 && position >= mRemovedItemPosition) || (mMovedItemPosition != -1 && position >= mMovedItemPosition)) {
                mRemovedItemPosition = position - 1;
            } else {
                mRemovedItemPosition = position;
            }

            mRemovedItemName = variant.getName();
            mRemovedItemHash = variant.getHash();
            mRemovedItemUrl = variant.getProductUrl();

            clearMovedItem();
        }

        @OnClick(R.id.save_for_later_overlay)
        void onSaveForLater() {
            // Does nothing while the save-for-later label is hidden, as it is for bundle children,
            // because the overlay's listener stays attached regardless.
            if (saveForLater.getVisibility() == View.VISIBLE) {
                int position = getAdapterPosition();
                int correctItemPosition = getCorrectItemPosition(getAdapterPosition());
                if (correctItemPosition < 0 || correctItemPosition >= mItems.size()) return;

                Variant variant = mItems.get(correctItemPosition);

                // The moved row keeps this position only when it comes before every existing undo
                // row; otherwise it takes one slot earlier.
                if ((mRemovedItemPosition == -1 || position < mRemovedItemPosition) && (mMovedItemPosition == -1 || position < mMovedItemPosition)) {
                    mMovedItemPosition = position;
                } else {
                    mMovedItemPosition = position - 1;
                }

                if (variant != null) {
                    mOnMoveToSavedForLater.onNext(Pair.create(variant.getHash(), false));
                    if (mListener != null) {
                        mListener.onSaveForLater(variant.getHash(), false);
                    }

                    mMovedItemHash = variant.getHash();
                    mMovedItemName = variant.getName();
                    mMovedItemUrl = variant.getProductUrl();
                }

                // Clearing the removed row keeps a single undo row.
                clearRemovedItem();
            }
        }

        @OnClick(R.id.sharing_overlay)
        @Optional
        void onSharing() {
            // Returns early in layouts without the sharing label. The shared text is the base URL,
            // then the product URL, then ".html", offered through the system chooser; this
            // requires the Context to be an Activity.
            if (sharing == null) {
                return;
            }
            if (sharing.getVisibility() == View.VISIBLE) {
                int position = getCorrectItemPosition(getAdapterPosition());

                if (position < 0 || position >= mItems.size()) return;

                Variant variant = mItems.get(position);

                String shareText = mBaseApiUrl + variant.getProductUrl() + ".html";

                ShareCompat.IntentBuilder.from(((Activity) mContext))
                        .setType("text/plain")
                        .setChooserTitle(R.string.share)
                        .setText(shareText)
                        .startChooser();
            }
        }

        @OnClick(R.id.tv_item_cashback)
        void onCashbackClicked() {
            // Reports the tapped row's variant on the cashback stream and to the listener.
            int position = getCorrectItemPosition(getAdapterPosition());
            if (position < 0 || position >= mItems.size()) return;

            Variant variant = mItems.get(position);
            mOnCashbackClicked.onNext(variant);

            if (mListener != null) {
                mListener.onCashback(variant);
            }
        }
    }

    class RemovedItemViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        RemovedItemViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick({R.id.text})
        void onTitleClick() {
            // Opens the removed item from its stored URL, since the row has no variant of its own.
            mOnItemClicked.onNext(mRemovedItemUrl);

            if (mListener != null) {
                mListener.onItemClicked(mRemovedItemUrl);
            }
        }

        @OnClick(R.id.undo)
        void onUndo() {
            // Acts only while a removed hash is stored. It publishes the hash for restoration and
            // drops the undo row without notifying the list.
            if (!TextUtils.isEmpty(mRemovedItemHash)) {
                mRemovedItemPosition = -1;
                mOnRestoreItem.onNext(mRemovedItemHash);
                if (mListener != null) {
                    mListener.onItemRestore(mRemovedItemHash);
                }
                clearRemovedItem();
            }
        }

        @OnClick(R.id.clear)
        void onClear() {
            // The listener receives the hash before clearRemovedItem erases it; then the list
            // refreshes and the clear stream emits.
            if (mListener != null) {
                mListener.onClearClicked(mRemovedItemHash);
            }
            clearRemovedItem();
            notifyDataSetChanged();
            mOnClearClicked.onNext(true);
        }

        @OnClick(R.id.save_for_later)
        void onSaveForLater() {
            // Turns the removed undo row into a moved row at the same position. The hash is
            // published with the flag true, where a cart row sends false.
            mOnMoveToSavedForLater.onNext(Pair.create(mRemovedItemHash, true));
            if (mListener != null) {
                mListener.onSaveForLater(mRemovedItemHash, true);
            }

            mMovedItemPosition = mRemovedItemPosition;
            mMovedItemHash = mRemovedItemHash;
            mMovedItemName = mRemovedItemName;
            mMovedItemUrl = mRemovedItemUrl;

            clearRemovedItem();
        }
    }

    class MovedItemViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @Nullable
        @BindView(R.id.tv_has_been_moved)
        TextView hasBeenMovedText;

        MovedItemViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.text)
        void onText() {
            mOnItemClicked.onNext(mMovedItemUrl);

            if (mListener != null) {
                mListener.onItemClicked(mMovedItemUrl);
            }
        }

        @OnClick(R.id.undo)
        void onUndo() {
            // The hash is published before clearMovedItem erases it.
            mMovedItemPosition = -1;
            mOnRestoreFromSavedForLater.onNext(mMovedItemHash);
            if (mListener != null) {
                mListener.onRestoreFromLater(mMovedItemHash);
            }
            clearMovedItem();
        }

        @OnClick(R.id.clear)
        public void onClose() {
            // Notifies the listener, clears the moved row, refreshes the list and emits on the
            // clear stream, in the same order as clearing a removed row.
            if (mListener != null) {
                mListener.onClearClicked(mRemovedItemHash);
            }
            clearMovedItem();
            notifyDataSetChanged();
            mOnClearClicked.onNext(true);
        }
    }

    class BundleSavingsViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_bundle_savings)
        TextView bundleSavings;


        BundleSavingsViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callbacks made alongside the subjects. onClearClicked receives the undo row's hash, whereas
     * its subject emits only true.
     */
    public interface Listener {
        void onItemDelete(Variant variant);

        void onClearClicked(String removedItemHash);

        void onItemRestore(String removedItemHash);

        void onQuantityChanged(String productHash, String quantity);

        void onItemClicked(String url);

        void onCashback(Variant variant);

        void onRestoreFromLater(String movedItemHash);

        /**
         * removed is true when the move started from a removed undo row, and false when it started
         * from a cart row.
         */
        void onSaveForLater(String removedItemHash, boolean removed);
    }
}
