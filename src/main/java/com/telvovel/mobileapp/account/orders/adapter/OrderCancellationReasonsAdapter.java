/*
 * Shows one row per order item for picking a cancellation reason and records each pick by item
 * UUID. The constructor hides bundle child items from the rows but keeps the full list, so a
 * bundle parent's row can find its children by position and give them the same reason. setReasons
 * fills every row's spinner with the options. Spinner callbacks write into the shared selection
 * map, which allReasonsSelected, itemsWithReasons and getSingleItemReason then read across the
 * full item list.
 */
package com.telvovel.mobileapp.account.orders.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.ReasonsSpinnerView;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCancellationReasonsAdapter extends BaseAdapter<OrderItem, BaseAdapter.ViewHolder> {

    /**
     * getItemViewType picks between these two view types: bundle parents get the layout with
     * bundle names, and every other shown item gets the plain one.
     */
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_ITEM_WITH_BUNDLE = 2;

    /**
     * Full, unfiltered item list in its given order. Bundle children appear only here, right after
     * their parent, and getBundles depends on that order.
     */
    private final List<OrderItem> mAllItems;
    /**
     * Reason options handed to every row's spinner; the map stays empty until setReasons is
     * called.
     */
    private Map<String, String> mReasons = Collections.emptyMap();
    /**
     * Selected reason per item UUID, written by the row spinners. An item with no entry counts as
     * not yet chosen.
     */
    private HashMap<String, String> mSelectedReasons = new HashMap<>();

    public OrderCancellationReasonsAdapter(List<OrderItem> orderItems) {
        // The shown rows leave out bundle children. For example, [A parent, B child, C last child,
        // D] shows only A and D, while mAllItems keeps all four.
        super(withoutBundleChilds(orderItems));
        mAllItems = orderItems;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isParent = get(position).isBundleParent();
        return isParent ? VIEW_TYPE_ITEM_WITH_BUNDLE : VIEW_TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_WITH_BUNDLE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_cancellation_reason_with_bundle, viewGroup, false);
            return new BundleItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_order_cancellation_reason, viewGroup, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type. The two holder classes are separate,
        // so at most one branch runs.
        if (holder instanceof ItemViewHolder) ((ItemViewHolder) holder).setup(get(position));
        if (holder instanceof BundleItemViewHolder) ((BundleItemViewHolder) holder).setup(get(position));
    }

    public void setReasons(Map<String, String> reasons) {
        this.mReasons = reasons;
        // Rebinds all rows so every visible spinner receives the new options.
        notifyDataSetChanged();
    }

    public boolean allReasonsSelected() {
        // Checks the full list, bundle children included. Children only get an entry through their
        // parent's spinner. An empty list returns true.
        for (OrderItem orderItem : mAllItems) {
            if (!mSelectedReasons.containsKey(orderItem.getUuid())) return false;
        }
        return true;
    }

    public List<Pair<OrderItem, String>> itemsWithReasons() {
        List<Pair<OrderItem, String>> reasonsList = new ArrayList<>();

        // Pairs follow mAllItems order, and an item with no pick is paired with null.
        for (OrderItem orderItem : mAllItems) {
            reasonsList.add(new Pair<>(orderItem, getReasonForItem(orderItem)));
        }

        return reasonsList;
    }

    @SuppressWarnings("ConstantConditions")
    public String getSingleItemReason() {
        // Returns the reason of the first item in the full list. An empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return itemsWithReasons().get(0).second;
    }

    private String getReasonForItem(OrderItem orderItem) {
        return mSelectedReasons.get(orderItem.getUuid());
    }

    private static List<OrderItem> withoutBundleChilds(List<OrderItem> items) {
        List<OrderItem> filtered = new ArrayList<>();

        for (OrderItem orderItem : items) {
            // Drops items that are bundle members but not parents; parents and ordinary items
            // stay.
            if (!orderItem.isBundleParent() && orderItem.isBundleItem()) continue;
            filtered.add(orderItem);
        }

        return filtered;
    }

    private List<OrderItem> getBundles(OrderItem item) {
        List<OrderItem> bundles = new ArrayList<>();
        OrderItem derivedItem;

        // indexOf matches by equals. An item not in the full list gives -1 and an empty result.
        int indexOfParent = mAllItems.indexOf(item);

        if (indexOfParent > -1) {
            // Collects the run of bundle items right after the parent. It stops at the first
            // non-bundle item or after the one flagged last, e.g. [A, B, C last, D] gives [B, C]
            // for A.
            for (int i = indexOfParent + 1; i < mAllItems.size(); i++) {
                derivedItem = mAllItems.get(i);
                if (!derivedItem.isBundleItem()) break;

                bundles.add(derivedItem);
                if (derivedItem.isLastBundleItem()) break;
            }
        }

        return bundles;
    }

    /**
     * Row for an item without bundles: a title plus a spinner whose pick is stored under the
     * item's UUID.
     */
    class ItemViewHolder extends ViewHolder {
        @BindView(R.id.cancel_order_reasons_product_name)
        TextView mProductName;

        @BindView(R.id.reasons_spinner_view)
        ReasonsSpinnerView mReasonsSpinnerView;

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        void setup(OrderItem orderItem) {
            // An empty title hides the name view. Both branches set visibility because a recycled
            // holder may carry the state of an earlier row.
            if (orderItem.getTitle().isEmpty()) {
                mProductName.setVisibility(View.GONE);
            } else {
                mProductName.setVisibility(View.VISIBLE);
                mProductName.setText(orderItem.getTitle());
            }

            mReasonsSpinnerView.setReasons(mReasons);
            // A null pick removes the entry, so allReasonsSelected turns false again once a
            // selection is cleared.
            mReasonsSpinnerView.setReasonSelected(selectedReason -> {
                if (selectedReason != null) {
                    mSelectedReasons.put(orderItem.getUuid(), selectedReason);
                } else {
                    mSelectedReasons.remove(orderItem.getUuid());
                }
            });
        }
    }

    /**
     * Row for a bundle parent: it shows the parent title, up to two bundle child names with
     * connecting strips, and one spinner shared by parent and children.
     */
    class BundleItemViewHolder extends ViewHolder {
        @BindView(R.id.cancel_order_reasons_product_name)
        TextView mProductName;

        @BindView(R.id.cancel_order_reasons_bundle1_name)
        TextView mBundle1Name;

        @BindView(R.id.cancel_order_reasons_bundle2_name)
        TextView mBundle2Name;

        @BindView(R.id.bundle2_horizontal_strip)
        View mBundle2HorizontalStrip;

        @BindView(R.id.bundle1_to_bundle2_vertical_strip)
        View mBundle1ToBundle2VerticalStrip;

        @BindView(R.id.reasons_spinner_view)
        ReasonsSpinnerView mReasonsSpinnerView;

        BundleItemViewHolder(View itemView) {
            super(itemView);
        }

        void setup(OrderItem item) {
            mProductName.setText(item.getTitle());

            mReasonsSpinnerView.setReasons(mReasons);

            // Children come from the full list, since the shown rows don't contain them.
            List<OrderItem> itemBundles = getBundles(item);

            //NOTE: assumes 2 or less bundles will be available for an item. More than 2 bundles
            //for an item needs new views and different orientation to support such cases.

            if (itemBundles.size() == 1) {
                setupSingleBundle(itemBundles);

                // One pick is stored for both the parent and its child, so allReasonsSelected,
                // which checks children too, sees them all covered. Clearing the pick removes both
                // entries.
                mReasonsSpinnerView.setReasonSelected(selectedReason -> {
                    if (selectedReason != null) {
                        mSelectedReasons.put(item.getUuid(), selectedReason);
                        mSelectedReasons.put(itemBundles.get(0).getUuid(), selectedReason);
                    } else {
                        mSelectedReasons.remove(item.getUuid());
                        mSelectedReasons.remove(itemBundles.get(0).getUuid());
                    }
                });
            } else if (itemBundles.size() == 2) {
                setupDoubleBundle(itemBundles);

                // Same as the single case but for both children. The lambdas capture the
                // itemBundles list from this bind.
                mReasonsSpinnerView.setReasonSelected(selectedReason -> {
                    if (selectedReason != null) {
                        mSelectedReasons.put(item.getUuid(), selectedReason);
                        mSelectedReasons.put(itemBundles.get(0).getUuid(), selectedReason);
                        mSelectedReasons.put(itemBundles.get(1).getUuid(), selectedReason);
                    } else {
                        mSelectedReasons.remove(item.getUuid());
                        mSelectedReasons.remove(itemBundles.get(0).getUuid());
                        mSelectedReasons.remove(itemBundles.get(1).getUuid());
                    }
                });
            }
        }

        /**
         * Sets every visibility explicitly because the holder may earlier have shown a two-bundle
         * row.
         */
        private void setupSingleBundle(List<OrderItem> bundles) {
            mBundle1Name.setVisibility(View.VISIBLE);
            mBundle2Name.setVisibility(View.GONE);
            mBundle2HorizontalStrip.setVisibility(View.GONE);
            mBundle1ToBundle2VerticalStrip.setVisibility(View.GONE);

            mBundle1Name.setText(bundles.get(0).getTitle());
        }

        /**
         * Shows both child names and the strips linking them.
         */
        private void setupDoubleBundle(List<OrderItem> bundles) {
            mBundle1Name.setVisibility(View.VISIBLE);
            mBundle2Name.setVisibility(View.VISIBLE);
            mBundle2HorizontalStrip.setVisibility(View.VISIBLE);
            mBundle1ToBundle2VerticalStrip.setVisibility(View.VISIBLE);

            mBundle1Name.setText(bundles.get(0).getTitle());
            mBundle2Name.setText(bundles.get(1).getTitle());
        }
    }
}
