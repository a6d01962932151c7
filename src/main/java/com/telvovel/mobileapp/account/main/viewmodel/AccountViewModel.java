/*
 * Holds the signed-in customer for the account screens and runs account-changing requests against
 * the customer repository. Results go into a BehaviorSubject, so each new subscriber to customer()
 * first receives the latest customer, and getCustomer can read it synchronously. Most requests go
 * through BaseViewModel's loading helper, whose loading stream AccountNotVerifiedMenuFragment
 * binds to its progress overlay.
 */
package com.telvovel.mobileapp.account.main.viewmodel;

import com.facebook.login.LoginManager;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AccountViewModel extends BaseViewModel {

    private OpCustomerRepository mCustomerRepository;
    private final BehaviorSubject<Customer> customerStream;

    public AccountViewModel(OpCustomerRepository customerRepository, boolean isPhone) {
        customerStream = BehaviorSubject.create();
        this.mCustomerRepository = customerRepository;
        // On a phone the first fetch shows the loading state; on other devices it loads quietly
        // through subscribe.
        if (isPhone) {
            loading(customerRepository.customer(), customerStream::onNext);
        } else {
            subscribe(customerRepository.customer(), customerStream::onNext);
        }
    }

    public Observable<Customer> customer() {
        return customerStream.asObservable();
    }

    public Customer getCustomer() {
        // Returns null until the repository has emitted a customer.
        return customerStream.getValue();
    }

    public void resendVerificationEmail(Action1<String> success) {
        loading(mCustomerRepository.resendVerificationEmail(), success);
    }

    public void cancelEmailChange() {
        // After cancelling, fetches the customer again so the stream carries the current state.
        loading(
                mCustomerRepository
                        .cancelEmailChange()
                        .flatMap(result -> mCustomerRepository.customer()),
                customerStream::onNext
        );
    }

    public void changeEmail(String newEmail, String password, Action0 success) {
        loading(mCustomerRepository.updateEmail(newEmail, password), newCustomer -> {
            customerStream.onNext(newCustomer);
            success.call();
        });
    }

    public void changePassword(String oldPass, String newPass, String newPassConfirmation, Action0 success) {
        // A password change does not emit a new customer; only the callback runs.
        loading(mCustomerRepository.updatePassword(oldPass, newPass, newPassConfirmation), v -> success.call());
    }

    public void updateSecurityQuestion(String question, String answer, String password, Action0 success) {
        loading(mCustomerRepository.updateSecurityQuestion(question, answer, password), newCustomer -> {
            customerStream.onNext(newCustomer);
            success.call();
        });
    }

    public void linkFacebook(OpProgressActivity activity) {
        // When linked is false, loading is turned off here. When it is true, the customer is
        // fetched again through subscribe rather than loading.
        activity.linkFacebook(linked -> {
            if (linked) subscribe(mCustomerRepository.customer(), customerStream::onNext);
            else setLoadingVisible(false);
        });
    }

    public void unlinkFacebook() {
        loading(mCustomerRepository.unlinkFacebook().flatMap(result -> mCustomerRepository.customer()),
                customer -> {
                    // The local Facebook session is logged out only after both the unlink and the
                    // new fetch succeed.
                    LoginManager.getInstance().logOut();
                    customerStream.onNext(customer);
                });
    }

}
