/*
 * Shows cart line items as a vertical list framed by BundleItemDecoration, delegating row content
 * and user events to a CartItemsAdapter. The adapter only exists after setPicturesManager runs.
 * That call must therefore come before setItems, setShoppingCart, the event observables and the
 * other setters, which use the adapter without a null check; hasUndo, hasMoved and setListener
 * return false or do nothing while it is missing. Before each item list reaches the adapter,
 * getBundleSavings computes the savings row to insert after each bundle and the adapter position
 * where it goes.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.adapter.CartItemsAdapter;
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.utils.ContextKt;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.List;
import java.util.Objects;

import rx.Observable;

public class CartItemsView extends RecyclerView {

    private CartItemsAdapter mCartItemAdapter;
    private Context mContext;

    public CartItemsView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CartItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        BundleItemDecoration itemDecoration = new BundleItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.default_divider));
        addItemDecoration(itemDecoration);

        setNestedScrollingEnabled(false);
    }

    public void setPicturesManager(PicturesManager picturesManager) {
        // isPhone is read once, here, so the adapter keeps the layout choice made when it is
        // created.
        mCartItemAdapter = new CartItemsAdapter(getContext(), picturesManager, isPhone());
        setAdapter(mCartItemAdapter);
    }

    public void setItems(List<Variant> items) {
        SparseArray<Float> bundleSavings = getBundleSavings(items);
        mCartItemAdapter.setItems(items, bundleSavings);
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        SparseArray<Float> bundleSavings = getBundleSavings(shoppingCart.getItems());
        mCartItemAdapter.setItems(shoppingCart.getItems(), bundleSavings, shoppingCart.getItemsWithCouponMessage());
    }

    public Observable<Variant> onItemDelete() {
        return mCartItemAdapter.onItemDelete();
    }

    public Observable<String> onItemClicked() {
        return mCartItemAdapter.onItemClicked();
    }

    public Observable<String> onRestoreItem() {
        return mCartItemAdapter.onRestoreItem();
    }

    public Observable<Boolean> onClearClicked() {
        return mCartItemAdapter.onClearClicked();
    }

    public Observable<Boolean> onQuantityClicked() {
        return mCartItemAdapter.onQuantityClicked();
    }

    public Observable<Pair<String, String>> onQuantityChanged() {
        return mCartItemAdapter.onQuantityChanged();
    }

    public Observable<Pair<String, Boolean>> onMoveToSavedForLater() {
        return mCartItemAdapter.onMoveToSavedForLater();
    }

    public Observable<String> onRestoreFromSavedForLater() {
        return mCartItemAdapter.onRestoreFromSavedForLater();
    }

    public Observable<Variant> onCashbackClicked() {
        return mCartItemAdapter.onCashbackClicked();
    }

    public boolean hasUndo() {
        return mCartItemAdapter != null && mCartItemAdapter.hasUndo();
    }

    public boolean hasMoved() {
        return mCartItemAdapter != null && mCartItemAdapter.hasMoved();
    }

    public void clearUndoViews() {
        mCartItemAdapter.clearUndos();
    }

    public void setListener(CartItemsAdapter.Listener listener) {
        if (mCartItemAdapter != null) {
            mCartItemAdapter.setListener(listener);
        }
    }

    // Sums the savings of each bundle and keys them by the adapter position after the bundle's last item.
    private SparseArray<Float> getBundleSavings(List<Variant> items) {
        SparseArray<Float> bundleSavings = new SparseArray<>();
        boolean bundleStarts;
        int count = 0;
        boolean onUndo;
        boolean onMoved;
        Variant item;
        Variant nextItem;
        int i = 0;
        while (i < items.size()) {
            item = items.get(i);
            nextItem = null;
            if (i + 1 < items.size()) {
                nextItem = items.get(i + 1);
            }
            // A bundle child closes its bundle when the next item has a different bundle hash or
            // there is no next item; the savings are computed at that last child.
            bundleStarts = item.isBundleChild() && (nextItem != null &&
                    !Objects.equals(item.getBundleHash(), nextItem.getBundleHash()) || nextItem == null);
            if (bundleStarts) {
                float bundleSaving = 0.0f;
                int startBundle = i;
                // Walks back from that last child, adding each item's savings, until it reaches
                // the bundle parent (which is included) or index 0. The walk does not compare
                // bundle hashes.
                do {
                    int skipIndexes = startBundle - 1;
                    Variant bundleItem = items.get(startBundle);
                    bundleSaving += bundleItem.getBundleSavings();
                    if (!bundleItem.isBundleParent() && skipIndexes >= 0) {
                        startBundle = skipIndexes;
                    } else {
                        break;
                    }
                } while (true);

                // count tracks adapter positions, so this extra step accounts for the inserted
                // savings row. Example: with parent P, children C1 and C2, then X, the step at C2
                // (index 2) sums C2, C1 and P. count moves to 3, so the savings are keyed at 3,
                // right after C2, and X then sits at position 4.
                count++;

                // An undo or moved placeholder row earlier in the list pushes the savings row down
                // one position, hence the key count + 1.
                onUndo = mCartItemAdapter.getRemovedItemPosition() > -1 && count > mCartItemAdapter.getRemovedItemPosition();
                onMoved = mCartItemAdapter.getMovedItemPosition() > -1 && count > mCartItemAdapter.getMovedItemPosition();
                bundleSavings.put(mCartItemAdapter != null && (onUndo || onMoved) ? count + 1 : count, bundleSaving);
            }
            i++;
            count++;
        }
        return bundleSavings;
    }

    public void setReadOnly(boolean readOnly) {
        mCartItemAdapter.setReadOnly(readOnly);
    }

    public void setConfirmationScreen(boolean isConfirmationScreen) {
        mCartItemAdapter.setConfirmationScreen(isConfirmationScreen);
    }

    public void setSharing(boolean enabled, String baseUrl) {
        mCartItemAdapter.setSharing(enabled, baseUrl);
    }

    public void hideCouponMessages() {
        mCartItemAdapter.clearItemWithCouponMessages();
    }

    /**
     * mContext is the context passed to the constructor as given. A context that wraps an activity
     * therefore matches neither type, and the view is treated as a phone.
     */
    private boolean isPhone() {
        if (mContext instanceof OpProgressActivity) {
            return ((OpProgressActivity)mContext).isPhone();
        } else if (mContext instanceof OpBaseActivityKt) {
            return ContextKt.isPhone(this);
        }
        return true;
    }
}
