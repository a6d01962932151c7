/*
 * Drives the email login screen. Login requests, with or without a second-factor code, go to an
 * authorization manager, and each success or failure is recorded as an analytics event. Its
 * loading and error streams join the manager's with the base class's. A failed first-step login
 * keeps the email and password for later reading. Resending a code uses a customer id set from
 * outside. A successful code login is also published as session LiveData.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;

import rx.Observable;
import rx.functions.Action1;

public class AuthorizationViewModel extends BaseViewModel {

    /**
     * Preference key for the show-password toggle, shared by savePasswordState and
     * loadPasswordState.
     */
    private static final String SHOW_PASSWORD = "show_password";

    private final AuthorizationManager mAuthorizationManager;
    private final OpAnalyticsRepository mAnalyticsRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;

    /**
     * The email and password are written only when login fails, and the customer id only through
     * setCustomerUuid; each stays null until then.
     */
    private String mCustomerUuid, mEmail, mPassword;
    private final MutableLiveData<OpSession> mSessionLiveData = new MutableLiveData<>();

    public AuthorizationViewModel(AuthorizationManager authorizationManager, OpAnalyticsRepository analyticsRepository, SharedPrefsDataStore sharedPrefsDataStore) {
        mAuthorizationManager = authorizationManager;
        mAnalyticsRepository = analyticsRepository;
        mSharedPrefsDataStore = sharedPrefsDataStore;
    }

    @Override
    public Observable<Boolean> loading() {
        return combine(mAuthorizationManager.loading(), super.loading());
    }

    @Override
    public Observable<Throwable> error() {
        // Observable.merge relays errors from both sources as they arrive, so observers see
        // failures from the base class and the manager on one stream.
        return Observable.merge(super.error(), mAuthorizationManager.error());
    }

    public void login(String email, String password, boolean isFingerprintAuth,
                      final Action1<OpSession> completed,
                      final Action1<Throwable> error) {
        mAuthorizationManager.login2FA(email, password, isFingerprintAuth,
                (OpSession t) -> {
                    analyticsLoginSucceeded();
                    completed.call(t);
                }, t -> {
                    analyticsLoginFailed();
                    // Kept only on failure so callers can read them back through getEmail and
                    // getPassword; they are stored before the error callback runs, so the callback
                    // already sees them.
                    mEmail = email;
                    mPassword = password;
                    error.call(t);
                });
    }

    public void loginWithCode(String email, String password, String code,
                              final Action1<OpSession> completed,
                              final Action1<Throwable> error) {
        mAuthorizationManager.login2FA(email, password, code, (OpSession session) -> {
            analyticsLoginSucceeded();
            // postValue hands the session to the main thread asynchronously, so observers of
            // session() may receive it after completed has run; if two sessions are posted before
            // delivery, only the last reaches observers.
            mSessionLiveData.postValue(session);
            completed.call(session);
        }, throwable -> {
            analyticsLoginFailed();
            error.call(throwable);
        });

    }

    public void resendCode(Action1<String> success) {
        // Uses whatever id setCustomerUuid last stored, so that call must come first; otherwise
        // null is passed on.
        mAuthorizationManager.resend2FACode(mCustomerUuid, success);
    }

    public void savePasswordState(boolean state) {
        mSharedPrefsDataStore.setBoolean(SHOW_PASSWORD, state);
    }

    public boolean loadPasswordState() {
        // Defaults to true, so the password shows until a different choice is saved.
        return mSharedPrefsDataStore.getBoolean(SHOW_PASSWORD, true);
    }

    public void analyticsCreateAccountTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Registration", "Started", "From login screen");
    }

    public void analyticsLoginSucceeded() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Login", "Email login", "Successful");
    }

    public void analyticsLoginFailed() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Login", "Email login", "Failed");
    }

    public void analyticsLoginCanceled() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Login", "Email login", "Cancelled");
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public LiveData<OpSession> session() {
        return mSessionLiveData;
    }

    public void setCustomerUuid(String customerUuid) {
        this.mCustomerUuid = customerUuid;
    }

}
