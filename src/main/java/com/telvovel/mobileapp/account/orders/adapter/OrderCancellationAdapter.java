/*
 * Lists the items of an order for cancellation; each row has a check box to pick the item and a
 * spinner for how many units. The choices are kept in mItemsState, keyed by adapter position.
 * ItemViewHolder.init binds each row and seeds a default state for it. User changes flow through
 * onCheckChanged and the spinner listener, and both also copy the change to the bundle items that
 * follow a bundle item. selectAll and clearAll rewrite every check state, and the registered
 * listener receives the whole state map after each check change.
 */
package com.telvovel.mobileapp.account.orders.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.account.orders.view.ItemCountSpinner;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

import javax.annotation.Nullable;

public class OrderCancellationAdapter extends BaseAdapter<OrderItem, BaseAdapter.ViewHolder> {
    public enum ItemBundlePosition {
        /**
         * PARENT is a bundle's head row, MIDDLE and LAST are the items that follow it, and NONE is
         * a plain item.
         */
        PARENT, MIDDLE, LAST, NONE
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final PicturesManager mPicturesManager;
    /**
     * Maps an adapter position to a pair of (checked, count to cancel). A position has an entry
     * only once it has been bound or touched by selectAll or clearAll. getItemsState hands out
     * this same map, not a copy.
     */
    private SparseArray<Pair<Boolean, Integer>> mItemsState;
    private OnCheckedChangedListener mOnCheckedChangedListener;

    public interface OnCheckedChangedListener {
        void onCheckedChanged(SparseArray<Pair<Boolean, Integer>> itemsState);
    }

    public OrderCancellationAdapter(Context context, List<OrderItem> items, PicturesManager picturesManager) {
        super(items);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mPicturesManager = picturesManager;
        mItemsState = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.row_order_cancellation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).init(get(position));
        }
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        mOnCheckedChangedListener = onCheckedChangedListener;
    }

    /**
     * Sets only the check flag and keeps any count already chosen: a state of (false, 2) becomes
     * (true, 2). A position not seen yet defaults to the item's full quantity.
     */
    public void selectAll() {
        Pair<Boolean, Integer> itemState;
        for (int i = 0; i < getItems().size(); i++) {
            itemState = mItemsState.get(i);
            if (itemState == null) {
                itemState = Pair.create(true, get(i).getQuantity());
            }
            mItemsState.put(i, Pair.create(true, itemState.second));
        }

        notifyDataSetChanged();
    }

    /**
     * Mirrors selectAll but unchecks. A position not seen yet gets (false, full quantity).
     */
    public void clearAll() {
        Pair<Boolean, Integer> itemState;
        for (int i = 0; i < getItems().size(); i++) {
            itemState = mItemsState.get(i);
            if (itemState == null) {
                itemState = Pair.create(false, get(i).getQuantity());
            }
            mItemsState.put(i, Pair.create(false, itemState.second));
        }

        notifyDataSetChanged();
    }

    /**
     * The parent test runs first, so an item that reports both parent and bundle item is treated
     * as PARENT.
     */
    public Pair<Boolean, ItemBundlePosition> isBundleItem(OrderItem item) {
        if (item.isBundleParent()) {
            return Pair.create(true, ItemBundlePosition.PARENT);
        } else if (item.isBundleItem()) {
            if (item.isLastBundleItem()) {
                return Pair.create(true, ItemBundlePosition.LAST);
            } else {
                return Pair.create(true, ItemBundlePosition.MIDDLE);
            }
        }

        return Pair.create(false, ItemBundlePosition.NONE);
    }

    public SparseArray<Pair<Boolean, Integer>> getItemsState() {
        return mItemsState;
    }

    class ItemViewHolder extends ViewHolder {
        @BindView(R.id.cb_order_item)
        OpCheckBox mOrderItemCheckbox;
        @BindView(R.id.iv_image)
        LoadingImageView mImage;
        @BindView(R.id.tv_item_name)
        TextView mItemName;
        @BindView(R.id.spinner_item_count)
        ItemCountSpinner mItemCountSpinner;
        @BindView(R.id.iv_question)
        ImageView mQuestion;
        @BindView(R.id.v_bundle_first)
        FrameLayout mBundleFirst;
        @BindView(R.id.v_bundle_middle)
        FrameLayout mBundleMiddle;
        @BindView(R.id.v_bundle_last)
        FrameLayout mBundleLast;
        @BindView(R.id.tv_price)
        @Nullable
        TextView mPrice;
        @BindView(R.id.tv_quantity)
        @Nullable
        TextView mQuantity;
        @BindView(R.id.tv_sku)
        @Nullable
        TextView mSku;

        ItemViewHolder(View view) {
            super(view);
        }

        @OnCheckedChanged(R.id.cb_order_item)
        void onCheckChanged(boolean isChecked) {
            // init seeded the state when this row was bound, so the stored entry is read and only
            // its check flag is replaced.
            int position = getAdapterPosition();
            Pair<Boolean, Integer> itemState = mItemsState.get(position);
            mItemsState.put(position, Pair.create(isChecked, itemState.second));

            /** apply the check state of a bundle parent to its bundle items */
            OrderItem orderItem = get(position);
            Pair<Boolean, ItemBundlePosition> bundleState = isBundleItem(orderItem);
            // Only a parent pushes its check to its children. The positions after it are updated
            // while they are bundle items, stopping after the last bundle item or at the first
            // non-bundle item. Children take the parent's count. Example: a parent at 2 with
            // bundle items at 3 and 4, where 4 is last, updates 3 and 4 only.
            if (bundleState.first && ItemBundlePosition.PARENT == bundleState.second) {
                OrderItem bundleItem;
                int index = position;
                while (++index < getItemCount()) {
                    bundleItem = get(index);
                    if (bundleItem.isBundleItem()) {
                        mItemsState.put(index, Pair.create(isChecked, itemState.second));
                        if (bundleItem.isLastBundleItem()) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // The count can be changed only while the row is checked.
            mItemCountSpinner.setEnabled(isChecked);

            // The listener receives the live map, so later changes show up in it too.
            if (mOnCheckedChangedListener != null) {
                mOnCheckedChangedListener.onCheckedChanged(mItemsState);
            }
        }

        @OnClick(R.id.iv_question)
        void onQuestionClicked() {
            InfoDialog infoDialog = new InfoDialog();
            // The adapter's context must be an OpProgressActivity, or this cast throws
            // ClassCastException.
            infoDialog.show(((OpProgressActivity) mContext).getSupportFragmentManager(), InfoDialog.TAG,
                    mContext.getString(R.string.order_cancel_items_number_info));
        }

        @Override
        public void onClick(View v) {
            // Toggling the check box fires onCheckChanged through the check-change listener set in
            // the binding.
            mOrderItemCheckbox.setChecked(!mOrderItemCheckbox.isChecked());
        }

        void init(OrderItem orderItem) {
            // State is keyed by adapter position. A row bound for the first time gets (checked,
            // full quantity), and a rebind restores the stored choice.
            final int position = getAdapterPosition();

            final int quantity = orderItem.getQuantity();
            Pair<Boolean, Integer> itemState = mItemsState.get(position);
            if (itemState == null) {
                itemState = Pair.create(true, quantity);
                mItemsState.put(position, itemState);
            }

            mOrderItemCheckbox.setChecked(itemState.first);
            mItemName.setText(orderItem.getTitle());
            mPicturesManager.loadSmallImage(mImage, orderItem.getImageUrl(), R.drawable.ic_no_photo_image, true, false);
            mItemCountSpinner.setEnabled(itemState.first);
            mItemCountSpinner.setAmount(itemState.second);
            // A quantity of one leaves nothing to choose, so the spinner and its help icon are
            // hidden.
            mItemCountSpinner.setVisibility(quantity == 1 ? View.GONE : View.VISIBLE);
            mQuestion.setVisibility(quantity == 1 ? View.GONE : View.VISIBLE);
            mItemCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long id) {
                    // The position is read again when the selection fires, not captured at bind,
                    // because the holder may since have been rebound to another row.
                    final int position = getAdapterPosition();
                    Pair<Boolean, Integer> itemState = mItemsState.get(position);
                    // The spinner's selected item is parsed as the new count, and the check flag
                    // is kept.
                    mItemsState.put(position, Pair.create(itemState.first, Integer.valueOf(mItemCountSpinner.getSelectedItem())));
                    OrderItem orderItem = get(position);
                    Pair<Boolean, ItemBundlePosition> bundleState = isBundleItem(orderItem);
                    // Unlike onCheckChanged, this copies the count forward from any bundle row,
                    // parent or child. The walk stops after the last bundle item or at the first
                    // non-bundle item.
                    if (bundleState.first) {
                        OrderItem bundleItem;
                        int index = position;
                        while (++index < getItemCount()) {
                            bundleItem = get(index);
                            if (bundleItem.isBundleItem()) {
                                mItemsState.put(index, Pair.create(itemState.first, Integer.valueOf(mItemCountSpinner.getSelectedItem())));
                                if (bundleItem.isLastBundleItem()) {
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // All three markers are hidden first, because a recycled holder may still show one
            // from its previous row. Middle and last bundle rows hide their check box, so only the
            // parent's box drives the bundle.
            Pair<Boolean, ItemBundlePosition> bundleState = isBundleItem(orderItem);
            if (bundleState.first) {
                mBundleFirst.setVisibility(View.GONE);
                mBundleMiddle.setVisibility(View.GONE);
                mBundleLast.setVisibility(View.GONE);
                switch (bundleState.second) {
                    case PARENT:
                        mOrderItemCheckbox.setVisibility(View.VISIBLE);
                        mBundleFirst.setVisibility(View.VISIBLE);
                        break;
                    case MIDDLE:
                        mOrderItemCheckbox.setVisibility(View.GONE);
                        mBundleMiddle.setVisibility(View.VISIBLE);
                        break;
                    case LAST:
                        mOrderItemCheckbox.setVisibility(View.GONE);
                        mBundleLast.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mOrderItemCheckbox.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                mBundleFirst.setVisibility(View.GONE);
                mBundleMiddle.setVisibility(View.GONE);
                mBundleLast.setVisibility(View.GONE);
                mOrderItemCheckbox.setVisibility(View.VISIBLE);
            }

            // Bundle children never show their own count controls; their count is copied from the
            // row above when a bundle row's spinner changes.
            if (bundleState.first && ItemBundlePosition.PARENT != bundleState.second) {
                mItemCountSpinner.setVisibility(View.GONE);
                mQuestion.setVisibility(View.GONE);
            }

            // Price and quantity appear only on plain items and bundle parents. All three optional
            // views may be null when the layout lacks them.
            if (mPrice != null) {
                if (bundleState.first) {
                    mPrice.setVisibility(ItemBundlePosition.PARENT == bundleState.second ? View.VISIBLE : View.GONE);
                } else {
                    mPrice.setVisibility(View.VISIBLE);
                }
                mPrice.setText(PriceFormattersKt.getFormattedPriceForCheckout(orderItem));
            }
            if (mQuantity != null) {
                // The label from the resource string is followed directly by the number, for
                // example the label followed by 3.
                String quantityText = mContext.getString(R.string.qty) + quantity;
                if (bundleState.first) {
                    mQuantity.setVisibility(ItemBundlePosition.PARENT == bundleState.second ? View.VISIBLE : View.GONE);
                } else {
                    mQuantity.setVisibility(View.VISIBLE);
                }
                mQuantity.setText(quantityText);
            }
            if (mSku != null) {
                String sku = mContext.getString(R.string.sku) + orderItem.getSku();
                SpannableString spannableString = new SpannableString(sku);
                SpanUtil.colorize(spannableString, orderItem.getSku(), ContextCompat.getColor(mContext, R.color.middle_gray));
                mSku.setText(spannableString);
            }
        }
    }
}
