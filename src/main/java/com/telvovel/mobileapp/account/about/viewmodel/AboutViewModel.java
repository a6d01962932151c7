/*
 * The constructor starts two loads through loading: the four static lists zipped into one
 * AccountAboutFormData, and the customer and author zipped into a CustomerAuthor. Each result goes
 * into a BehaviorSubject, so a screen that subscribes later still gets the last value.
 * saveCustomerAuthor pushes the updated pair into the same subject and then calls back with the
 * author. The birthday is a plain field with no observers.
 */
package com.telvovel.mobileapp.account.about.viewmodel;

import com.telvovel.mobileapp.account.about.model.AccountAboutFormData;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.CustomerAuthor;

import java.util.Calendar;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * About me: the lists the form picks from (countries, states, provinces, timezones), the customer
 * with the author profile, and the birthday picked so far. Saving updates both and replays them.
 */
public class AboutViewModel extends BaseViewModel {

    private final OpCustomerRepository mCustomerRepository;
    private final BehaviorSubject<AccountAboutFormData> mFormData = BehaviorSubject.create();
    private final BehaviorSubject<CustomerAuthor> mCustomerAuthor = BehaviorSubject.create();
    /**
     * Lives as long as the view model, which outlasts configuration changes of the screen, so a
     * picked date survives a rotation.
     */
    private Calendar mSelectedBirthday;

    /**
     * Package-private, so it is built through AboutViewModelFactory.
     */
    AboutViewModel(OpCustomerRepository customerRepository, OpStaticRepository staticRepository) {
        mCustomerRepository = customerRepository;
        // zip emits only once all four sources have emitted, pairing their values in order. If any
        // source never emits, aboutFormData never produces a value.
        loading(Observable.zip(staticRepository.countries(), staticRepository.usaStates(),
                staticRepository.canadaProvinces(), staticRepository.timeZones(),
                AccountAboutFormData::new), mFormData::onNext);
        loading(Observable.zip(customerRepository.customer(), customerRepository.author(),
                CustomerAuthor::new), mCustomerAuthor::onNext);
    }

    public Observable<AccountAboutFormData> aboutFormData() {
        return mFormData.asObservable();
    }

    public Observable<CustomerAuthor> customerAuthor() {
        return mCustomerAuthor.asObservable();
    }

    public Calendar getSelectedBirthday() {
        return mSelectedBirthday;
    }

    public void setSelectedBirthday(Calendar selectedBirthday) {
        mSelectedBirthday = selectedBirthday;
    }

    public void saveCustomerAuthor(Author author, Customer customer, int day, int month, int year,
                                   Action1<Author> saved) {
        // The subject is updated before saved runs, so observers of customerAuthor already hold
        // the saved data when the callback fires.
        loading(mCustomerRepository.updateAuthor(author, customer, day, month, year), customerAuthor -> {
            mCustomerAuthor.onNext(customerAuthor);
            saved.call(customerAuthor.getAuthor());
        });
    }
}
