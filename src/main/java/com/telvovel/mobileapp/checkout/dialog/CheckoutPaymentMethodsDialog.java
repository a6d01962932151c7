/*
 * Lists saved payment methods and lets the user pick, edit, delete, mark as preferred or add one.
 * Two view models are involved: the payment method view model, held by the base class, which
 * supplies the list and performs the changes, and a checkout view model, built from an injected
 * factory on the progress activity, which is asked to reload the cart after a deletion. Form
 * dialogs signal updates through an observable that is watched with this dialog as lifecycle
 * owner, and each update triggers a reload. A selection goes to the SelectionListener, and then
 * the dialog closes.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragmentBuilder;
import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModel;
import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModelFactory;
import com.telvovel.mobileapp.checkout.adapter.CheckoutPaymentMethodsAdapter;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModel;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;
import com.telvovel.opcart.android.base.view.decoration.ColorItemDecoration;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

import javax.inject.Inject;

public class CheckoutPaymentMethodsDialog extends
        OpViewModelDialogFragment<PaymentMethodViewModelFactory, PaymentMethodViewModel> {

    public static final String TAG = CheckoutPaymentMethodsDialog.class.getSimpleName();

    @BindView(R.id.rv_payment_methods) RecyclerView mPaymentMethods;

    /**
     * This must be injected before onViewCreated, because setupViewModel uses it straight away.
     */
    @Inject CheckoutViewModelFactory mCheckoutViewModelFactory;

    private CheckoutPaymentMethodsAdapter mAdapter;
    private SelectionListener mSelectionListener;
    /**
     * Kept only so the delete confirmation can reload the cart.
     */
    private CheckoutViewModel mCheckoutViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_layout_checkout_payment);
        setupViews();
        // setupViews creates mAdapter, which setupViewModel then configures, so this order is
        // required.
        setupViewModel();
    }

    @Override
    protected Class<PaymentMethodViewModel> getViewModelClass() {
        return PaymentMethodViewModel.class;
    }

    @OnClick(R.id.button_close) void close() {
        dismiss();
    }

    @OnClick(R.id.tv_add_new_payment) void addNewPayment() {
        if (getFragmentManager() == null) {
            return;
        }
        PaymentMethodFormDialogFragment dialog = new PaymentMethodFormDialogFragmentBuilder().build();
        // The dialog is the lifecycle owner, so the update is delivered only while this dialog is
        // active. The emitted payment method is ignored.
        dialog.onUpdated().observe(this, paymentMethod -> getViewModel().reload());
        dialog.show(getFragmentManager(), "PaymentMethodFormDialogFragment");
    }

    public void setSelectionListener(SelectionListener listener) {
        mSelectionListener = listener;
    }

    /*
     *  Private methods
     */

    private void setupViews() {
        mPaymentMethods.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mPaymentMethods.setNestedScrollingEnabled(false);
        mPaymentMethods.addItemDecoration(new ColorItemDecoration(getContext(), R.color.separator));
        mPaymentMethods.setAdapter(mAdapter = new CheckoutPaymentMethodsAdapter(getContext()));
    }

    private void setupViewModel() {
        // Created from the progress activity with the injected factory, separately from the base
        // class's payment view model.
        mCheckoutViewModel = new ViewModelProvider(getProgressActivity(), mCheckoutViewModelFactory)
                .get(CheckoutViewModel.class);

        setupViewModel(getProgressActivity());

        // Each emitted list replaces the adapter's items.
        subscribe(getViewModel().paymentMethods(), mAdapter::setItems);
        mAdapter.setPreferredListener(payment -> getViewModel().markAsPreferred(payment));
        mAdapter.setDeletionListener(payment -> {
            if (getFragmentManager() == null) {
                return;
            }
            ConfirmationDialog dialog = new ConfirmationDialog.Builder(getContext())
                    .title(getString(R.string.delete_payment))
                    .confirmTitle(R.string.delete)
                    .onConfirm(() -> getViewModel().deletePayment(payment, () -> mCheckoutViewModel
                            .reloadCart()))
                    .build();
            dialog.show(getFragmentManager(), "ConfirmationDialog");
        });
        mAdapter.setEditListener(payment -> {
            if (getFragmentManager() == null) {
                return;
            }
            PaymentMethodFormDialogFragment dialog = new PaymentMethodFormDialogFragmentBuilder()
                    .payment(payment)
                    .build();
            // The edit form is observed the same way as the add form, so saving an edit reloads
            // the list.
            dialog.onUpdated().observe(this, paymentMethod -> getViewModel().reload());
            dialog.show(getFragmentManager(), "PaymentMethodFormDialogFragment");
        });
        mAdapter.setSelectionListener(payment -> {
            // A missing listener skips the notification, but the dialog still closes.
            if (mSelectionListener != null) {
                mSelectionListener.onPaymentSelected(payment);
            }
            dismiss();
        });
    }

    /*
     *  Interface
     */

    public interface SelectionListener {
        void onPaymentSelected(Payment payment);
    }
}
