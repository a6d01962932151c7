/*
 * Shows the user's saved addresses in a list dialog where they can pick, edit, delete, mark as
 * preferred or add an address. onViewCreated sets the content view, prepares the RecyclerView and
 * its adapter, and then wires the view model. The view model's address stream fills the adapter,
 * and adapter callbacks either call the view model directly or open a child dialog. When a form
 * dialog reports an update, the list is reloaded. Selection and deletion results go out through
 * the Listener, and a selection also closes this dialog.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragmentBuilder;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressBookViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressBookViewModelFactory;
import com.telvovel.mobileapp.checkout.adapter.CheckoutAddressBookAdapter;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;
import com.telvovel.opcart.android.base.view.decoration.ColorItemDecoration;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.List;

import rx.Observable;

public class CheckoutAddressBookDialog extends
        OpViewModelDialogFragment<AddressBookViewModelFactory, AddressBookViewModel> {
    public static final String TAG = CheckoutAddressBookDialog.class.getSimpleName();

    @BindView(R.id.rv_address_book) RecyclerView mAddressBook;

    /**
     * Created in setupViews and used by setupViewModel, so it must exist before any listener or
     * subscription is attached.
     */
    private CheckoutAddressBookAdapter mAdapter;
    /**
     * Optional. Every use checks for null, so without a listener, selection still dismisses and
     * deletion still runs.
     */
    private Listener mListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_layout_checkout_address_book);
        // setupViews must run before setupViewModel, because setupViewModel calls methods on
        // mAdapter and would hit a null adapter otherwise.
        setupViews();
        setupViewModel();
    }

    @Override
    protected Class<AddressBookViewModel> getViewModelClass() {
        return AddressBookViewModel.class;
    }

    @OnClick(R.id.button_close) void close() {
        dismiss();
    }

    @OnClick(R.id.tv_add_new_address) void addNewAddress() {
        // A child dialog cannot be shown without a fragment manager, so the click is ignored when
        // there is none.
        if (getFragmentManager() == null) {
            return;
        }
        AddressFormDialogFragment dialog = new AddressFormDialogFragmentBuilder().build();
        // The subscription is made before showing the form, so a save in the form reloads this
        // list. The emitted Boolean is ignored.
        subscribe(dialog.onUpdated(), aBoolean -> getViewModel().reload());
        dialog.show(getFragmentManager(), "AddressFormDialogFragment");
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /*
     *  Private methods
     */

    private void setupViews() {
        mAddressBook.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        // With nested scrolling turned off, the list scrolls as part of its dialog container
        // rather than on its own.
        mAddressBook.setNestedScrollingEnabled(false);
        mAddressBook.addItemDecoration(new ColorItemDecoration(getContext(), R.color.separator));
        // The assignment inside the call keeps the field and the RecyclerView pointing at the same
        // adapter instance.
        mAddressBook.setAdapter(mAdapter = new CheckoutAddressBookAdapter(getContext()));
    }

    private void setupViewModel() {
        // The base setup is given this dialog itself. getViewModel() is only called after this
        // line.
        setupViewModel(this);

        Observable<List<Address>> addressBook = getViewModel().addressBook();
        // Each emitted list replaces the adapter's items.
        subscribe(addressBook, mAdapter::setItems);
        mAdapter.setPreferredListener(address -> getViewModel().markAsPreferred(address));
        mAdapter.setDeletionListener(address -> {
            if (getFragmentManager() == null) {
                return;
            }
            // Deletion runs only if the user confirms. Dismissing the confirmation leaves the
            // address in place.
            ConfirmationDialog dialog = new ConfirmationDialog.Builder(getContext())
                    .title(getString(R.string.delete_address))
                    .confirmTitle(R.string.delete)
                    .onConfirm(() -> deleteAddress(address))
                    .build();
            dialog.show(getFragmentManager(), "ConfirmationDialog");
        });
        mAdapter.setEditListener(address -> {
            if (getFragmentManager() == null) {
                return;
            }
            AddressFormDialogFragment dialog = new AddressFormDialogFragmentBuilder()
                    .address(address)
                    .build();
            subscribe(dialog.onUpdated(), aBoolean -> getViewModel().reload());
            dialog.show(getFragmentManager(), "AddressFormDialogFragment");
        });
        // The listener receives the address before dismiss, so the caller still gets the choice
        // after the dialog closes.
        mAdapter.setSelectionListener(address -> {
            if (mListener != null) {
                mListener.onAddressSelected(address);
            }
            dismiss();
        });

        // The first load is requested after the subscription above is in place, so its result has
        // a subscriber to reach.
        getViewModel().reload();
    }

    private void deleteAddress(Address address) {
        // The list handed back by the view model's callback is forwarded to the listener, and the
        // dialog stays open.
        getViewModel().deleteAddress(address, addressList -> {
            if (mListener != null) {
                mListener.onAddressDeleted(addressList);
            }
        });
    }

    /*
     *  Listener
     */

    public interface Listener {
        /**
         * Called with the tapped address just before the dialog dismisses.
         */
        void onAddressSelected(Address address);

        /**
         * Receives the list that deleteAddress gets back from the view model.
         */
        void onAddressDeleted(List<Address> addressList);
    }
}
