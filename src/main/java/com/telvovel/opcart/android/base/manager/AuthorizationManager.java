/*
 * Declares the account and session operations a concrete manager must supply, such as session and
 * customer streams, login, two-factor login, registration, logout and password flows. It keeps the
 * session repository handed to the constructor. Results return through the Rx actions that callers
 * pass in, not through return values. The two concrete checks, isCustomer and isImpersonated, both
 * read the current session from the abstract getSession and treat a null session as false.
 */
package com.telvovel.opcart.android.base.manager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Extending BaseApplicationManager gives every implementation the shared loading counter, error
 * stream and subscription tracking for its Rx calls.
 */
public abstract class AuthorizationManager extends BaseApplicationManager  {
    /**
     * Set once in the constructor and exposed through getSessionRepository; subclasses also read
     * it directly.
     */
    protected final OpSessionRepository mSessionRepository;

    public AuthorizationManager(OpSessionRepository sessionRepository) {
        mSessionRepository = sessionRepository;
    }

    public abstract LiveData<Customer> ldCustomer();

    public abstract Observable<OpSession> session();

    public abstract Observable<Customer> customer();

    public abstract OpSession getSession();

    public abstract void refreshCustomer();

    public boolean isCustomer() {
        OpSession session = getSession();
        // A missing session counts as not a customer, so callers need no null check before a
        // session exists.
        return session != null && session.isCustomerSession();
    }

    public abstract void confirmIdentity(ProgressActivity activity, String email, ShoppingCart cart, Action1<String> emailConfirmResultAction);

    public abstract void confirmIdentity(ProgressActivity activity, String email, boolean isLogin, Action1<String> emailConfirmResultAction);

    public abstract void resend2FACode(String userName, Action1<String> resultAction);

    /**
     * This overload takes the entered code, while the one below takes a remember-device flag
     * instead; both report through resultAction or errorAction.
     */
    public abstract void login2FA(String email, String password, String code, Action1<OpSession> resultAction, Action1<Throwable> errorAction);

    public abstract void login2FA(String email, String password, boolean rememberMeDevice, Action1<OpSession> resultAction, Action1<Throwable> errorAction);

    public abstract void completePasswordlessRegistration(ProgressActivity activity, String email);

    public abstract void register(String userName, String firstName, String lastName, boolean subscribe, Action1<OpSession> resultAction, Action1<Throwable> errorAction);

    public abstract void login(ProgressActivity activity);

    public abstract void login(ProgressActivity activity, Action0 action);

    public abstract void createAccount(FragmentManager fragmentManager);

    public abstract void createAccount(FragmentManager fragmentManager, Action1<OpSession> action);

    public abstract void facebookLogin(ProgressActivity activity, boolean isEdit, Action0 onSuccessAction);

    public abstract void logout(AppCompatActivity activity);

    public abstract void logoutWithoutConfirmation(AppCompatActivity activity);

    public abstract void forgotPassword(FragmentManager fragmentManager, String email);

    public abstract void setNewPassword(ProgressActivity activity, String id);

    public abstract void hasAccount(String email, ProgressActivity progress, Action1<Boolean> onSuccess);
    public OpSessionRepository getSessionRepository() {
        return mSessionRepository;
    }

    public abstract String getEmail();

    public boolean isImpersonated() {
        OpSession session = getSession();
        // Same rule as isCustomer: with no session the answer is false.
        return session != null && session.isImpersonated();
    }
}
