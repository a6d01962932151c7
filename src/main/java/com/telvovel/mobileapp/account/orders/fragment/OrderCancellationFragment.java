/*
 * Shows the order's cancellable items in a list with a check box per row, lets the user pick items
 * and quantities, and then opens the cancellation reason dialog with the picked items. mOrder must
 * already be set by OrderCancellationFragmentBuilder.injectArguments before onViewCreated, which
 * builds the adapter from mOrder.cancellationItems() and fills in the order number and date. The
 * adapter's checked-state callback keeps the select/clear-all label in step with the selection.
 * onSelectClearAllClicked reads that label to decide which action to run. On phones the shared
 * account heading is hidden from onStart until onStop.
 */
package com.telvovel.mobileapp.account.orders.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.orders.adapter.OrderCancellationAdapter;
import com.telvovel.mobileapp.account.orders.decoration.OrderCancellationDecoration;
import com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragment;
import com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragmentBuilder;
import com.telvovel.mobileapp.internal.utils.ContextKt;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.order.Order;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderCancellationFragment extends AccountMenuFragment {
    public static final String TAG = "OrderCancellationFragment";

    @BindView(R.id.rv_items_to_cancel)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_select_clear_all)
    TextView mSelectClearAllBtn;
    @BindView(R.id.tv_order_number_to_cancel)
    TextView mOrderNumber;
    @BindView(R.id.tv_order_date_to_cancel)
    @Nullable
    TextView mOrderDate;
    /**
     * Set from the fragment arguments by OrderCancellationFragmentBuilder.injectArguments;
     * onViewCreated and onNextClicked dereference it without a check, so it must be non-null
     * before the view is created.
     */
    Order mOrder;
    private OrderCancellationAdapter mAdapter;
    @Inject
    PicturesManager mPicturesManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_cancel_order);
        // Both guards keep repeated runs on the same RecyclerView from stacking a second
        // decoration or replacing its layout manager.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new OrderCancellationDecoration(requireContext()));
        if (mRecyclerView.getLayoutManager() == null)
            mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // The existing adapter, and with it the rows' checked state, is kept when the view is
        // recreated; it is rebuilt only when it is missing or no adapter is attached.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new OrderCancellationAdapter(requireContext(), mOrder.cancellationItems(), mPicturesManager);
            mAdapter.setOnCheckedChangedListener(array -> {
                // A null entry counts as selected; only an entry whose checked flag is false
                // switches the label to Select all. Example: three rows with states (true,1),
                // (false,2) and none give Select all, because row 1 is unchecked.
                boolean allSelected = true;
                for (int i = 0; i < mAdapter.getItemCount(); i++)
                    if (array.get(i) != null && !array.get(i).first) allSelected = false;
                mSelectClearAllBtn.setText(allSelected ? R.string.clear_all : R.string.select_all);
            });
        }
        mRecyclerView.setAdapter(mAdapter);
        // Phones show the bare number; other layouts prefix it with "Order: #".
        mOrderNumber.setText(ContextKt.isPhone(requireContext()) ? mOrder.getParentOrder().getSeOrderNumber() : "Order: #" + mOrder.getParentOrder().getSeOrderNumber());
        // The date view exists only in some layouts, so it is bound as optional.
        if (mOrderDate != null)
            mOrderDate.setText(mOrder.getParentOrder().getOrderDate());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The heading is hidden on phones only while this fragment is started; onStop restores it
        // before calling super.
        if (ContextKt.isPhone(requireContext()))
            setHeadingVisibility(false);
    }

    @Override
    public void onStop() {
        if (ContextKt.isPhone(requireContext()))
            setHeadingVisibility(true);
        super.onStop();
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.OrderHistory;
    }

    @OnClick(R.id.btn_next)
    void onNextClicked() {
        // Positions in itemsState match positions in cancellationItems(). Each has its entry: the
        // page's scroll view lays out, and so binds, every row.
        SparseArray<Pair<Boolean, Integer>> itemsState = mAdapter.getItemsState();
        List<OrderItem> items = new ArrayList<>(), allItems = mOrder.cancellationItems();
        for (int i = 0; i < allItems.size(); i++) {
            Pair<Boolean, Integer> pair = itemsState.get(i);
            // Only checked rows are sent. setQuantity overwrites the item's quantity with the one
            // chosen in its row.
            if (pair.first) {
                OrderItem orderItem = allItems.get(i);
                orderItem.setQuantity(pair.second);
                items.add(orderItem);
            }
        }
        // The dialog gets both the whole order and the chosen items.
        new OrderCancellationReasonDialogFragmentBuilder(mOrder, items)
                .build()
                .show(getParentFragmentManager(), OrderCancellationReasonDialogFragment.TAG);
    }

    @Optional
    @OnClick({R.id.btn_back, R.id.tv_order_number_to_cancel})
    void onBackClicked() {
        requireActivity().onBackPressed();
    }

    @Optional
    @OnClick(R.id.tv_order_history)
    void onOrderHistoryBreadcrumbClicked() {
        // The second back press leaves the screen before this one too.
        requireActivity().onBackPressed();
        requireActivity().onBackPressed();
    }

    @Optional
    @OnClick({R.id.btn_select_clear_all, R.id.v_select_clear_all})
    void onSelectClearAllClicked() {
        // The button label doubles as the selection state: if it reads the select_all text every
        // row is selected, otherwise all are cleared, and the adapter callback then flips the
        // label.
        if (getString(R.string.select_all).equals(mSelectClearAllBtn.getText().toString()))
            mAdapter.selectAll();
        else
            mAdapter.clearAll();
    }
}
