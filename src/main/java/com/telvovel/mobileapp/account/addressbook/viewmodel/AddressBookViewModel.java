/*
 * Keeps the address list in a BehaviorSubject. reload, deleteAddress and markAsPreferred each
 * replace the list with the one the repository returns, so observers always hold the latest answer
 * and a new subscriber gets it at once. Nothing loads on construction, so addressBook emits
 * nothing until one of these calls completes.
 */
package com.telvovel.mobileapp.account.addressbook.viewmodel;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * The customer's saved addresses. Every change (delete, preferred) answers with the new list,
 * which replaces the one shown.
 */
public class AddressBookViewModel extends BaseViewModel {

    private final OpAccountRepository mAccountRepository;
    private final BehaviorSubject<List<Address>> mAddressBook = BehaviorSubject.create();

    AddressBookViewModel(OpAccountRepository accountRepository) {
        mAccountRepository = accountRepository;
    }

    public Observable<List<Address>> addressBook() {
        return mAddressBook.asObservable();
    }

    public void reload() {
        loading(mAccountRepository.addresses(), mAddressBook::onNext);
    }

    public void deleteAddress(Address address) {
        deleteAddress(address, null);
    }

    public void deleteAddress(Address address, Action1<List<Address>> deleted) {
        loading(mAccountRepository.deleteAddress(address), addresses -> {
            // The subject is updated before the optional callback, which may be null, as the
            // one-argument overload passes.
            mAddressBook.onNext(addresses);
            if (deleted != null) deleted.call(addresses);
        });
    }

    public void markAsPreferred(Address address) {
        loading(mAccountRepository.makeAddressPreferred(address), mAddressBook::onNext);
    }
}
