/*
 * Holds a dialog that collects a cancellation reason for each selected order item, or one reason
 * for the whole order, and submits it through OrderCancellationViewModel. The order, the selected
 * items, and the optional whole-order flag arrive as fragment arguments that the matching builder
 * injects. The adapter is built first, and then the view model feeds it the list of reasons. When
 * the view model reports the outcome, the dialog shows a confirmation dialog built from the
 * response type, dismisses itself, and pops one back-stack entry if one exists.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.telvovel.mobileapp.account.orders.adapter.OrderCancellationReasonsAdapter;
import com.telvovel.mobileapp.account.orders.viewmodel.OrderCancellationViewModel;
import com.telvovel.mobileapp.account.orders.viewmodel.OrderCancellationViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.model.order.Order;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class OrderCancellationReasonDialogFragment extends OpDialogFragment {

    public final static String TAG = "OrderCancellationReasonDialogFragment";
    /**
     * Placeholder row added in whole-order mode, so the adapter shows exactly one row for picking
     * a single reason.
     */
    private static final OrderItem EMPTY_ITEM = new OrderItem("empty", "", "", "",
            0, false, false, false, false, null,
            0.0F, "", false, 0, 0, null, null, null);

    @BindView(R.id.order_cancellation_reason_items)
    RecyclerView mItems;
    @BindView(R.id.order_cancellation_reason_description)
    TextView mDescription;

    @Arg
    Order mOrder;

    @Arg
    List<OrderItem> mSelectedItems;

    /**
     * Optional argument; it stays false unless the builder set it.
     */
    @Arg(required = false)
    boolean mFullOrderCancellation = false;

    @Inject
    OrderCancellationViewModelFactory mViewModelFactory;

    private OrderCancellationViewModel mViewModel;
    private OrderCancellationReasonsAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_order_cancellation_reason);
        // Must run before setupViewModel, because the reasons observer there is a method reference
        // on mAdapter and would fail if mAdapter were still null.
        setupViews();
        setupViewModel();
    }

    @Override
    public Rect dialogPreferredSize() {
        // The sizing is the same as in ImportOrdersDialogFragment. The width is min(screen width −
        // 100 px, pixels for 400 dp), and 300 dp is used only when the dialog has no window.
        Rect rect = new Rect(0, 0, PixelUtil.dpToPx(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getDialog().getWindow() != null) {
            int dialogWidth = PixelUtil.dpToPx(getContext(), 400);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            int actualWidth = Math.min(screenWidth - 100, dialogWidth);

            rect = new Rect(0, 0, actualWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return rect;
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @OnClick(R.id.button_close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.button_cancel_items)
    void cancelItems() {
        // If any row still lacks a reason, nothing is sent and a snackbar asks the user to pick
        // one.
        if (mAdapter.allReasonsSelected()) {
            final String orderNumber = mOrder.getParentOrder().getOrderNumberFormatted();
            // In whole-order mode a single reason cancels the parent order. Otherwise each item is
            // sent with its own chosen reason.
            if (mFullOrderCancellation) {
                mViewModel.cancelOrder(mOrder.getParentOrder().getOrderUuid(), orderNumber, mAdapter.getSingleItemReason());
            } else {
                mViewModel.cancelItems(mOrder.getParentOrder().getOrderUuid(), orderNumber, mAdapter.itemsWithReasons());
            }
        } else {
            getProgressActivity().makeSnack(R.string.please_select_reason, getView());
        }
    }

    private void setupViews() {
        if (mFullOrderCancellation) {
            // This adds the placeholder to the argument list itself, not to a copy.
            mSelectedItems.add(EMPTY_ITEM);
        }

        mAdapter = new OrderCancellationReasonsAdapter(mSelectedItems);
        mItems.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mItems.setNestedScrollingEnabled(false);
        mItems.setAdapter(mAdapter);

        String description;
        if (mFullOrderCancellation) {
            description = getString(R.string.select_cancellation_reason_and_confirm_for_whole_order);
        } else {
            // Example: one selected item uses the singular text, and three items use the plural
            // text with 3 filled in.
            description = mSelectedItems.size() == 1 ?
                    getString(R.string.select_cancellation_reason_and_confirm_for_one_item) :
                    getString(R.string.select_cancellation_reason_and_confirm_for_many_items, mSelectedItems.size());
        }
        mDescription.setText(description);
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)
                .get(OrderCancellationViewModel.class);
        // Errors and the loading state are forwarded to the base dialog's error display and
        // loading indicator.
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisible);

        // Starts the reasons request. The LiveData observer on the next line delivers the result
        // to the adapter, tied to this fragment's lifecycle.
        mViewModel.getCancellationReasons();
        mViewModel.cancellationReasons().observe(this, mAdapter::setReasons);
        mViewModel.cancellationResponse().observe(this, type -> {
            showCancellationConfirmDialog(type);
            dismiss();
            // The back stack is popped only when the fragment manager exists and has entries, so
            // the screen underneath leaves only after a real response.
            if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            }
        });
    }

    /**
     * The title and message depend on the response type. CONFIRMED_IMMEDIATE and SUBMITTED each
     * have their own text, and any other value uses the not-processed text. Every message includes
     * the pluralised item count and the formatted parent order number. The result dialog is shown
     * on the parent fragment manager because this dialog dismisses itself right after.
     */
    private void showCancellationConfirmDialog(OrderCancellationViewModel.CancellationResponseType cancellationResponseType) {
        final String itemsString = getResources().getQuantityString(
                R.plurals.count_items, mSelectedItems.size(), mSelectedItems.size());
        final String orderNumber = mOrder.getParentOrder().getOrderNumberFormatted();

        final String message, title;

        switch (cancellationResponseType) {
            case CONFIRMED_IMMEDIATE:
                title = getString(R.string.your_cancellation_request_is_confirmed_immediate_cancel);
                message = getString(R.string.your_cancellation_request_is_confirmed_immediate_cancel_message, itemsString, orderNumber);
                break;
            case SUBMITTED:
                title = getString(R.string.your_cancellation_request_has_been_submitted);
                message = getString(R.string.your_cancellation_request_has_been_submitted_message, itemsString, orderNumber);
                break;
            default:
                title = getString(R.string.we_were_not_able_to_process_cancellation_request);
                message = getString(R.string.we_were_not_able_to_process_cancellation_request_message, itemsString, orderNumber);
        }

        new CancellationConfirmationDialogFragmentBuilder(message, title)
                .build()
                .show(getParentFragmentManager(), CancellationConfirmationDialogFragment.TAG);
    }
}
