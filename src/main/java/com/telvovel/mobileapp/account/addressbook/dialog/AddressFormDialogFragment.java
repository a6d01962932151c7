/*
 * The dialog reads the address and hideNickname fields that its builder sets, inflates the form in
 * onViewCreated, and hands the CheckoutAddressView to AddressFormViewModel.configure. Save
 * validates the form first. A logged-in customer's address goes to saveAddress and comes back
 * through onAddressSaved, while a guest's goes through setGuestAddress and is answered directly.
 * Both paths emit true on onUpdated and then dismiss.
 */
package com.telvovel.mobileapp.account.addressbook.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModelFactory;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Adds or edits an address. A customer's address is saved to the address book (onUpdated and
 * onUpdatedList hear the saved list); a guest's becomes the cart's shipping address
 * (onGuestSetAddress hears it).
 */
public class AddressFormDialogFragment extends OpDialogFragment {

    @Inject AddressFormViewModelFactory mViewModelFactory;

    /**
     * A null address, or one with a null id, counts as new and picks the add title.
     */
    Address address;
    boolean hideNickname;

    /**
     * PublishSubjects do not replay, so only subscribers present when the dialog saves hear it.
     * mUpdatedList keeps its last list for later observers.
     */
    private final PublishSubject<Boolean> mUpdated = PublishSubject.create();
    private final PublishSubject<Address> mGuestSetAddress = PublishSubject.create();
    private final MutableLiveData<List<Address>> mUpdatedList = new MutableLiveData<>();
    private AddressFormViewModel mViewModel;
    private CheckoutAddressView mAddressView;

    public Observable<Boolean> onUpdated() {
        return mUpdated.asObservable();
    }

    public LiveData<List<Address>> onUpdatedList() {
        return mUpdatedList;
    }

    public Observable<Address> onGuestSetAddress() {
        return mGuestSetAddress.asObservable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_address_form);
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_dialog_title)).setText(
                address == null || address.getId() == null ? R.string.account_add_address : R.string.account_edit_address);
        mAddressView = root.findViewById(R.id.av_address_form);
        mAddressView.hideNickname(hideNickname);
        root.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.btn_save_address).setOnClickListener(v -> save());

        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(AddressFormViewModel.class);
        subscribe(mViewModel.loading(), this::setLoadingVisible);
        subscribe(mViewModel.error(), this::showError);
        // A new address starts from Address(Country.USA, false).
        mViewModel.configure(mAddressView, this, address == null ? new Address(Country.USA, false) : address);
        // The list is set before true is emitted on mUpdated, so an onUpdated observer that reads
        // onUpdatedList already sees the saved list.
        subscribe(mViewModel.onAddressSaved(), addresses -> {
            mUpdatedList.setValue(addresses);
            mUpdated.onNext(true);
            dismiss();
        });
    }

    private void save() {
        // An invalid form sends nothing and keeps the dialog open.
        if (!mAddressView.validate()) return;
        Address edited = mAddressView.getAddress();
        if (isCustomerLoggedIn()) {
            mViewModel.saveAddress(edited);
        } else {
            // The guest path never sets mUpdatedList. It emits the edited address rather than the
            // call's result.
            execute(mViewModel.setGuestAddress(edited), set -> {
                mGuestSetAddress.onNext(edited);
                mUpdated.onNext(true);
                dismiss();
            });
        }
    }
}
