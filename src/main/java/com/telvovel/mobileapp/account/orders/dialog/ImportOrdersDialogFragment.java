/*
 * Holds a dialog where the user enters order numbers one at a time, builds them into a list, and
 * submits the whole list for import through the customer repository. Clicking add validates the
 * text field, moves its value into the adapter, and reveals the list's column labels. It also
 * enables the verify button, which stays disabled until at least one order has been added. Verify
 * sends the adapter's orders and then trims the list down to the orders that failed. It emits on a
 * shared subject so that a listener can reload its own order list. The dialog closes once every
 * order has been imported.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.telvovel.mobileapp.account.orders.adapter.ImportOrdersAdapter;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ImportOrdersDialogFragment extends OpDialogFragment {

    /**
     * Tag used when showing or finding this dialog in a fragment manager.
     */
    public static final String TAG = "ImportOrdersDialogFragment";

    @BindView(R.id.rv_orders)
    RecyclerView mRecyclerView;

    @BindView(R.id.tf_order_number)
    TextField mOrderNumber;
    @BindView(R.id.order_number_label)
    TextView mOrderNumberLabel;
    @BindView(R.id.post_code_label)
    TextView mPostCodeLabel;
    @BindView(R.id.pb_verify)
    PrimaryButton mVerifyButton;

    @Inject
    OpCustomerRepository customerRepository;

    private ImportOrdersAdapter mAdapter;

    /**
     * Emits true after each import request that succeeds, including partial ones. Listeners reach
     * it through onRefreshOrders.
     */
    private PublishSubject<Boolean> mOnRefreshOrders = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.import_orders_dialog);
        setupRecyclerView();
        setupListeners();
        // Disabled here so an empty list can't be submitted; add() enables it after the first
        // valid order.
        mVerifyButton.setEnabled(false);
    }

    @OnClick({R.id.button_close, R.id.tv_cancel})
    void close() {
        dismiss();
    }

    @OnClick(R.id.tv_add)
    void add() {
        // A failed validation leaves the text in place and adds nothing to the list.
        if (mOrderNumber.validate()){
            mAdapter.add(mOrderNumber.getString());
            mOrderNumber.setText("");
            mOrderNumberLabel.setVisibility(View.VISIBLE);
            mPostCodeLabel.setVisibility(View.VISIBLE);
            mVerifyButton.setEnabled(true);
        }
    }

    @OnClick(R.id.pb_verify)
    void verify() {
        // Nothing is sent while any listed order lacks a postal code.
        if (!mAdapter.hasEmptyPostalCode()) {
            execute(
                    customerRepository.importOrders(mAdapter.getOrders()),
                    importedOrderNumbers -> {
                        mOnRefreshOrders.onNext(true);

                        // Example: with 5 orders listed and 3 numbers returned, the 2 remaining
                        // rows are highlighted and the 3 imported rows are removed, so the user
                        // can correct them and verify again.
                        if (mAdapter.getItemCount() > importedOrderNumbers.size()) {
                            mAdapter.highlightUnimported(importedOrderNumbers);
                            mAdapter.removeImportedOrders();
                        } else {
                            close();
                        }
                    }, e -> {
                        // On failure every row is marked and the error is shown through the
                        // hosting progress activity; the list is left unchanged.
                        mAdapter.highlightAllCheckedFields();
                        getProgressActivity().showError(e);
                    }
            );
        }
    }

    /**
     * The width is the smaller of the screen width less 100 px and the pixel value for 400 dp. For
     * example, with a 1080 px screen and 800 px for 400 dp, the width is min(980, 800) = 800. The
     * fixed 300 dp width is used only when the dialog has no window. The height always wraps the
     * content.
     */
    @Override
    public Rect dialogPreferredSize() {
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

    /**
     * Exposes the subject as an Observable only, so callers can subscribe but cannot emit.
     */
    public Observable<Boolean> onRefreshOrders() {
        return mOnRefreshOrders.asObservable();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new ImportOrdersAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setupListeners() {
        mOrderNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs validate again on every edit while the field has text. Empty text skips
                // validation. The null check covers edits that arrive after unbind has cleared the
                // field.
                if (mOrderNumber != null && !mOrderNumber.getString().isEmpty()) mOrderNumber.validate();
            }
        });

        // Focus changes no longer trigger validation; only typing and add() do.
        mOrderNumber.setValidateOnFocusChange(false);
    }
}
