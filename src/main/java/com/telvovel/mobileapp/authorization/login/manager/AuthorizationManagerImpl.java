/*
 * Runs the app's sign-in flows on top of the base AuthorizationManager. It shows the login,
 * registration, password-reset and identity dialogs and makes the session repository calls behind
 * them. After a sign-in it reconciles the shopping cart and links the token stored under
 * PREF_TOKEN. The current customer is kept in both an Rx BehaviorSubject and a LiveData; both are
 * reloaded whenever the session's API key changes, and set to null for non-customer sessions or
 * failed fetches. Login and registration read the feature_2fa config flag before they choose a
 * repository call.
 */
package com.telvovel.mobileapp.authorization.login.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog;
import com.telvovel.mobileapp.authorization.login.dialog.HasAccountDialog;
import com.telvovel.mobileapp.authorization.login.dialog.HasAccountDialogBuilder;
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialog;
import com.telvovel.mobileapp.authorization.login.dialog.LogoutConfirmationDialog;
import com.telvovel.mobileapp.authorization.login.dialog.NewPasswordDialog;
import com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialog;
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialog;
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogBuilder;
import com.telvovel.mobileapp.cart.dialog.MergeReplaceDialog;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.checkout.activity.CheckoutActivity;
import com.telvovel.mobileapp.home.activity.HomeActivityKt;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.Conflict;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class AuthorizationManagerImpl extends AuthorizationManager {

    private final OpSessionDataStore mSessionDataStore;
    private final SharedPrefsDataStore mSharedPrefsDataStore;
    private final OpCustomerRepository mCustomerRepository;
    private final ShoppingCartManager mShoppingCartManager;
    private final OpCommunicationRepository mCommunicationRepository;
    private final OpConfigurationRepository mConfigurationRepository;
    /**
     * Holds the latest customer, or null for a guest or a failed fetch. A BehaviorSubject replays
     * this value to late subscribers, and getEmail reads it synchronously.
     */
    private final BehaviorSubject<Customer> mCustomer = BehaviorSubject.create();
    /**
     * Mirrors mCustomer for LiveData observers. Every write uses postValue, so updates made from
     * any thread reach observers on the main thread.
     */
    private final MutableLiveData<Customer> mldCustomer = new MutableLiveData<>();

    @Inject public AuthorizationManagerImpl(OpSessionDataStore sessionDataStore,
                                            SharedPrefsDataStore sharedPrefsDataStore,
                                            OpSessionRepository sessionRepository,
                                            OpCustomerRepository customerRepository,
                                            ShoppingCartManager shoppingCartManager,
                                            OpCommunicationRepository communicationRepository,
                                            OpConfigurationRepository configurationRepository) {
        super(sessionRepository);
        mSessionDataStore = sessionDataStore;
        mSharedPrefsDataStore = sharedPrefsDataStore;
        mCustomerRepository = customerRepository;
        mShoppingCartManager = shoppingCartManager;
        mCommunicationRepository = communicationRepository;
        mConfigurationRepository = configurationRepository;
        // Must run after the fields above are assigned, because its callback calls loadCustomer,
        // which reads mSessionDataStore and mCustomerRepository.
        configureSession();

        // Tags crash reports with the customer's email, or with Guest while mCustomer holds null.
        subscribe(customer(),
                customer -> FirebaseCrashlytics.getInstance().setCustomKey("User email", customer != null ? customer.getEmail() : "Guest")
        );

        // Keeps the crash-report user agent in step with each session the data store emits.
        subscribe(sessionDataStore.stream(),
                session -> FirebaseCrashlytics.getInstance().setCustomKey("User agent", session.getUserAgent())
        );
    }

    /**
     * Refetches the customer only when the emitted API key differs from the previous one. For
     * example, keys A, A, B cause two loads, because distinctUntilChanged drops the repeated A.
     * The callback runs on the main thread.
     */
    private void configureSession() {
        subscribe(
                mSessionDataStore.stream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(OpSession::getApiKey)
                        .distinctUntilChanged(),
                apiKey -> loadCustomer()
        );
    }

    /**
     * Reads the store's current session rather than the emitted key. A null or non-customer
     * session publishes null to both holders without a network call. Otherwise it publishes the
     * fetched customer, and a fetch error also publishes null, so observers never keep a stale
     * customer.
     */
    private void loadCustomer() {
        OpSession session = mSessionDataStore.session();

        if (session == null || !session.isCustomerSession()) {
            mCustomer.onNext(null);
            mldCustomer.postValue(null);
        } else {
            subscribe(mCustomerRepository.customer(), customer -> {
                mCustomer.onNext(customer);
                mldCustomer.postValue(customer);
            }, e -> {
                mCustomer.onNext(null);
                mldCustomer.postValue(null);
            });
        }
    }

    /**
     * Observable.just evaluates its argument immediately, so the session is the one current when
     * session() is called, not when a subscriber arrives. Later session changes are not emitted.
     */
    @Override public Observable<OpSession> session() {
        return Observable.just(mSessionDataStore.session());
    }

    /**
     * asObservable hides the subject, so callers cannot push values into it. onBackpressureDrop
     * discards values that a slow subscriber has not requested.
     */
    @Override public Observable<Customer> customer() {
        return mCustomer.onBackpressureDrop().asObservable();
    }

    @Override public LiveData<Customer> ldCustomer() {
        return mldCustomer;
    }

    /**
     * Unlike loadCustomer, this fetches without checking the session type. Any error publishes
     * null to both holders.
     */
    @Override public void refreshCustomer() {
        subscribe(mCustomerRepository.customer(), customer -> {
            mCustomer.onNext(customer);
            mldCustomer.postValue(customer);
        }, e -> {
            mCustomer.onNext(null);
            mldCustomer.postValue(null);
        });
    }

    @Override public OpSession getSession() {
        return mSessionDataStore.session();
    }

    /**
     * Returns null while no customer value has been published or the latest value is null.
     */
    @Override public String getEmail() {
        return mCustomer.getValue() != null ? mCustomer.getValue().getEmail() : null;
    }

    @Override public void login(ProgressActivity activity) {
        login(activity, null);
    }

    /**
     * Builds the login dialog and wires its four listeners; nothing runs until the user acts.
     * completed runs inside mergeOrReplace's callback, so it waits for cart reconciliation, and
     * the register path also passes it on.
     */
    @Override public void login(ProgressActivity activity, Action0 completed) {
        LoginDialog dialog = new LoginDialog();
        dialog.setLoginListener(session -> {
            // The customer refetch and the cart reconciliation both start here without waiting for
            // each other.
            refreshCustomer();
            mergeOrReplace(activity.getSupportFragmentManager(), () -> {
                // When login began from checkout, the activity is finished and its navigation
                // controller starts checkout again.
                if (activity instanceof CheckoutActivity) {
                    activity.finish();
                    ((CheckoutActivity) activity).getNavigationController().checkout();
                }
                if (completed != null) {
                    completed.call();
                }
            });
            // Removes the stored Q&A author and its timestamp on every successful login.
            mSharedPrefsDataStore.removePref("PREF_Q_N_A_AUTHOR");
            mSharedPrefsDataStore.removePref("PREF_Q_N_A_AUTHOR_TIMESTAMP");
            // A non-empty stored token is linked before the dialog closes. TextUtils.isEmpty also
            // treats a missing (null) value as empty, and that case dismisses the dialog at once.
            String token = mSharedPrefsDataStore.getString("PREF_TOKEN");
            if (!TextUtils.isEmpty(token)) {
                // The dialog is dismissed whether linking succeeds or fails.
                loading(
                        mCommunicationRepository.linkToToken(token),
                        result -> dialog.dismiss(),
                        e -> dialog.dismiss()
                );
            } else {
                dialog.dismiss();
            }
        });
        // Opens the forgot-password dialog with the email the user typed, then closes the login
        // dialog.
        dialog.setForgotPasswordListener(email -> {
            forgotPassword(activity.getSupportFragmentManager(), email);
            dialog.dismiss();
        });
        // Hands off to the Facebook flow, which does its own cart reconciliation and token
        // linking.
        dialog.setFacebookListener(() -> {
            ((OpProgressActivity) activity).closeDrawer();
            facebookLogin(activity, false, completed);
            dialog.dismiss();
        });
        // Adapts completed to createAccount's Action1, and the session argument is ignored.
        dialog.setRegisterListener(() -> {
            createAccount(activity.getSupportFragmentManager(), s -> {
                if (completed != null) {
                    completed.call();
                }
            });
            dialog.dismiss();
        });
        dialog.show(activity.getSupportFragmentManager(), LoginDialog.TAG);
    }

    /**
     * completed receives true only after a login and its cart reconciliation finish, and false
     * when the dialog is cancelled. The forgot-password path calls neither.
     */
    @Override public void hasAccount(String email, ProgressActivity activity, Action1<Boolean> completed) {
        HasAccountDialog dialog = new HasAccountDialogBuilder().email(email).build();

        dialog.show(activity.getSupportFragmentManager(), LogoutConfirmationDialog.TAG);
        dialog.setLoginListener(session -> mergeOrReplace(
                activity.getSupportFragmentManager(), () -> completed.call(true))
        );
        dialog.setForgotPasswordListener(s -> forgotPassword(activity.getSupportFragmentManager(), s));
        dialog.setCancelListener(() -> completed.call(false));
    }

    @Override public void logout(AppCompatActivity activity) {
        LogoutConfirmationDialog dialog = new LogoutConfirmationDialog();
        dialog.show(activity.getSupportFragmentManager(), LogoutConfirmationDialog.TAG);
        // Only a confirmed choice logs out; declining leaves the session as it is.
        dialog.setConfirmationListener(confirmed -> {
            if (confirmed) {
                logoutWithoutConfirmation(activity);
            }
        });
    }

    /**
     * Nothing below runs until session invalidation emits. Then the Facebook SDK session is ended,
     * the analytics customer_uuid is cleared, the home screen starts and the cart size is reloaded
     * for the new session.
     */
    @Override public void logoutWithoutConfirmation(AppCompatActivity activity) {
        loading(mSessionRepository.invalidateSession(), session -> {
            LoginManager.getInstance().logOut();
            FirebaseAnalytics.getInstance(activity).setUserProperty("customer_uuid", null);
            Intent intent = new Intent(activity, HomeActivityKt.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
            // return to screens from the signed-in session.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            loading(mShoppingCartManager.loadCartSize());
        });
    }

    /**
     * Calls completed directly when there is no customer session, because there is no account cart
     * to reconcile. Otherwise it loads the account cart size and chooses one of three outcomes:
     * reload, merge, or prompt the user.
     */
    private void mergeOrReplace(FragmentManager fragmentManager, Action0 completed) {
        if (mSessionDataStore.session() == null || !mSessionDataStore.session().isCustomerSession()) {
            if (completed != null) {
                completed.call();
            }
            return;
        }

        // This is captured before the reload, so it holds the guest cart size. The callback's
        // accountCartSize is the size after login, the account cart. For example, guest 0 reloads;
        // guest 3 with account 0 merges silently; guest 3 with account 2 asks the user.
        int cartSize = mShoppingCartManager.getCartSize();
        loading(
                mShoppingCartManager.loadCartSize(),
                accountCartSize -> {
                    // An empty guest cart has nothing to keep, so the account cart is reloaded as
                    // it is.
                    if (cartSize == 0) {
                        mShoppingCartManager.reloadCart(() -> {
                            if (completed != null) {
                                completed.call();
                            }
                        });
                    } else if (accountCartSize == 0) {
                        // An empty account cart cannot conflict, so the guest items are merged
                        // without asking.
                        mShoppingCartManager.mergeCart(completed);
                    } else if (cartSize > 0) {
                        MergeReplaceDialog dialog = new MergeReplaceDialog();
                        dialog.show(fragmentManager, MergeReplaceDialog.TAG);
                        dialog.setListener(new MergeReplaceDialog.Listener() {
                            @Override public void merge() {
                                mShoppingCartManager.mergeCart(completed);
                                dialog.dismiss();
                            }

                            @Override public void replace() {
                                mShoppingCartManager.replaceCart(completed);
                                dialog.dismiss();
                            }

                            // Cancelling the prompt still merges, so guest items are kept by
                            // default. The dialog is not dismissed here.
                            @Override public void cancel() {
                                mShoppingCartManager.mergeCart(completed);
                            }
                        });
                    }
                },
                e -> {
                    // If the account cart size cannot be loaded, the carts are merged rather than
                    // asking the user.
                    mShoppingCartManager.mergeCart(completed);
                }
        );
    }

    @Override public void confirmIdentity(ProgressActivity activity,
                                          String email,
                                          ShoppingCart shoppingCart,
                                          Action1<String> completed) {
        // Returns silently unless the cart reports an identity conflict.
        Conflict confirmIdentityConflict = shoppingCart.getConfirmIdentityConflict();
        if (confirmIdentityConflict == null) {
            return;
        }

        // A dialog already attached under the same tag means a confirmation is pending, so a
        // second one is not stacked on top.
        if (activity.getSupportFragmentManager().findFragmentByTag(ConfirmIdentityDialog.TAG) != null) {
            return;
        }

        final ConfirmIdentityDialog dialog = new ConfirmIdentityDialogBuilder()
                .customerEmail(email)
                .message(confirmIdentityConflict.getMessage())
                .build();

        // Confirming re-authenticates through login2FA. On success the entered password goes to
        // completed and the dialog closes; on failure the dialog stays open.
        dialog.setConfirmListener((login, password, isFingerprintAuth) ->
                login2FA(
                        login, password, isFingerprintAuth,
                        session -> {
                            if (completed != null) {
                                completed.call(password);
                            }

                            dialog.dismiss();
                        },
                        e -> {
                            // A 401 whose JSON body has tfa_required true stores the returned
                            // customer_uuid on the dialog's view model and opens the code-entry
                            // dialog instead of showing an error. A 403 is only flagged with
                            // skipLogout, and no error is shown.
                            if (e instanceof OpUnauthorizedException) {
                                OpUnauthorizedException unauthorized = ((OpUnauthorizedException) e);
                                if (unauthorized.getJsonResponse().has("tfa_required") &&
                                        unauthorized.getJsonResponse().get("tfa_required").getAsBoolean()) {

                                    dialog.getViewModel().setCustomerUuid(
                                            unauthorized.getJsonResponse().get("customer_uuid").getAsString()
                                    );

                                    new TwoFactorAuthenticationDialog().show(
                                            activity.getSupportFragmentManager(),
                                            "TwoFactorAuthenticationDialog"
                                    );
                                } else {
                                    activity.showError(e);
                                }
                            } else if (e instanceof OpForbiddenException) {
                                ((OpForbiddenException) e).skipLogout = true;
                            } else {
                                activity.showError(e);
                            }
                        }
                )
        );

        // The dialog is built and wired even in the background, but it is shown only while the
        // activity is in the foreground.
        if (activity.isActivityInForeground()) {
            dialog.show(activity.getSupportFragmentManager(), ConfirmIdentityDialog.TAG);
        }
    }

    /**
     * Needs no cart conflict and shows the dialog without the duplicate-tag or foreground checks.
     * ignoreFingerprint goes to the builder, and failures are handled as in the cart variant.
     */
    @Override public void confirmIdentity(ProgressActivity activity, String email, boolean ignoreFingerprint, Action1<String> completed) {
        final ConfirmIdentityDialog dialog = new ConfirmIdentityDialogBuilder()
                .customerEmail(email)
                .ignoreFingerprintAuth(ignoreFingerprint)
                .build();

        dialog.setConfirmListener((login, password, isFingerprint) ->
                login2FA(
                        login, password, true,
                        session -> {
                            if (completed != null) {
                                completed.call(password);
                            }

                            dialog.dismiss();
                        },
                        e -> {
                            if (e instanceof OpUnauthorizedException) {
                                OpUnauthorizedException unauthorized = ((OpUnauthorizedException) e);
                                if (unauthorized.getJsonResponse().has("tfa_required") &&
                                        unauthorized.getJsonResponse().get("tfa_required").getAsBoolean()) {

                                    dialog.getViewModel().setCustomerUuid(
                                            unauthorized.getJsonResponse().get("customer_uuid").getAsString()
                                    );

                                    new TwoFactorAuthenticationDialog().show(
                                            activity.getSupportFragmentManager(),
                                            "TwoFactorAuthenticationDialog"
                                    );
                                } else {
                                    activity.showError(e);
                                }
                            } else if (e instanceof OpForbiddenException) {
                                ((OpForbiddenException) e).skipLogout = true;
                            } else {
                                activity.showError(e);
                            }
                        }
                )
        );

        dialog.show(activity.getSupportFragmentManager(), ConfirmIdentityDialog.TAG);
    }

    @Override public void login2FA(String login, String password, boolean isFingerprintAuth,
                                   Action1<OpSession> completed, Action1<Throwable> failed) {
        // Reads feature_2fa first. When it is true, login goes through the 2FA endpoint and sends
        // the session's stored 2FA token only for fingerprint auth; when it is false, the plain
        // customer-session login is used. completed and failed apply to the login call only.
        loading(
                mConfigurationRepository.getBoolConfig("feature_2fa"),
                enabled -> loading(
                        enabled
                                ? mSessionRepository.login2FA(
                                        login, password, isFingerprintAuth ? getSession().getToken2FA() : null, null
                                )
                                : mSessionRepository.customerSession(login, password),
                        completed, failed)
        );
    }

    @Override public void login2FA(String login, String password, String code,
                                   Action1<OpSession> completed, Action1<Throwable> failed) {
        // Submits the code the user entered, without a stored token. It always uses the 2FA
        // endpoint and does not read the flag.
        loading(mSessionRepository.login2FA(login, password, null, code), completed, failed);
    }

    @Override public void resend2FACode(String customerUuid, Action1<String> success) {
        // success receives whatever string the resend call emits.
        subscribe(mSessionRepository.resendCode(customerUuid), success);
    }

    @Override public void setNewPassword(ProgressActivity activity, String token) {
        // silentLogout only starts the invalidation. The credentials below are cleared and the
        // dialog is shown without waiting for it to finish.
        silentLogout();

        // Clears the stored encrypted password, its initialization vector and the email, so none
        // of the saved values outlive the password change.
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.ENCR_PASSWORD, null);
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.INITIALIZATION_VECTOR, null);
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.EMAIL, null);

        NewPasswordDialog dialog = new NewPasswordDialog();
        dialog.setToken(token);
        dialog.show(activity.getSupportFragmentManager(), NewPasswordDialog.TAG);
    }

    @Override public void completePasswordlessRegistration(ProgressActivity activity, String token) {
        // Same sequence as setNewPassword, except that the dialog is flagged for completing a
        // passwordless registration.
        silentLogout();

        mSharedPrefsDataStore.setString(SharedPrefsDataStore.ENCR_PASSWORD, null);
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.INITIALIZATION_VECTOR, null);
        mSharedPrefsDataStore.setString(SharedPrefsDataStore.EMAIL, null);

        NewPasswordDialog dialog = new NewPasswordDialog();
        dialog.setToken(token);
        dialog.setPasswordlessRegistration(true);
        dialog.show(activity.getSupportFragmentManager(), NewPasswordDialog.TAG);
    }

    @Override public void register(String login, String password1, String password2, boolean bindOrder,
                                   Action1<OpSession> completed, Action1<Throwable> failed) {

        // The feature_2fa value is passed into register. After success, the stored token is
        // linked, and completed gets the new session whether the link succeeds or fails. Errors
        // from register go to failed.
        loading(
                mConfigurationRepository.getBoolConfig("feature_2fa"),
                enabled -> loading(
                        mSessionRepository.register(login, password1, password2, bindOrder, enabled),
                        session -> {
                            String token = mSharedPrefsDataStore.getString("PREF_TOKEN");
                            if (!TextUtils.isEmpty(token)) {
                                loading(
                                        mCommunicationRepository.linkToToken(token),
                                        result -> completed.call(session),
                                        e -> completed.call(session)
                                );
                            } else {
                                completed.call(session);
                            }
                        }, failed
                )
        );
    }

    @Override public void createAccount(FragmentManager manager) {
        createAccount(manager, null);
    }

    /**
     * The dialog's listener fires with the new session; success may be null. This method does not
     * dismiss the register dialog.
     */
    @Override public void createAccount(FragmentManager manager, Action1<OpSession> success) {
        RegisterDialog dialog = new RegisterDialog();
        // The cart is reconciled before the push token is linked, and success runs only after
        // both. A link failure still calls success.
        dialog.setRegisterListener(session -> mergeOrReplace(manager, () -> {
            String token = mSharedPrefsDataStore.getString("PREF_TOKEN");
            if (!TextUtils.isEmpty(token)) {
                loading(
                        mCommunicationRepository.linkToToken(token),
                        result -> {
                            if (success != null) {
                                success.call(session);
                            }
                        },
                        e -> {
                            if (success != null) {
                                success.call(session);
                            }
                        }
                );
            } else if (success != null) {
                success.call(session);
            }
        }));
        dialog.show(manager, RegisterDialog.TAG);
    }

    @Override public void facebookLogin(ProgressActivity activity, boolean bindOrder, Action0 complete) {
        // Shows the loading state before the SDK flow starts. Every branch of the callback hides
        // it again, and ensureProgressActivity throws if the activity is not an
        // OpProgressActivity.
        activity.setLoadingVisible.call(true);
        ensureProgressActivity(activity).loginWithFacebook(bindOrder, succeeded -> {
            // Cart reconciliation and token linking start together. The branches below call
            // complete only when succeeded is true.
            mergeOrReplace(activity.getSupportFragmentManager(), complete);
            String token = mSharedPrefsDataStore.getString("PREF_TOKEN");
            if (!TextUtils.isEmpty(token)) {
                loading(
                        mCommunicationRepository.linkToToken(token),
                        o -> {
                            activity.setLoadingVisible.call(false);
                            if (succeeded && complete != null) {
                                complete.call();
                            }
                        },
                        e -> {
                            activity.setLoadingVisible.call(false);
                            if (succeeded && complete != null) {
                                complete.call();
                            }
                        }
                );
            } else {
                activity.setLoadingVisible.call(false);
                if (succeeded && complete != null) {
                    complete.call();
                }
            }
        });
    }

    @Override public void forgotPassword(FragmentManager manager, String email) {
        ForgotPasswordDialog.show(email, manager);
    }

    /**
     * Fails early with a descriptive IllegalStateException for a null context or a context of the
     * wrong type, instead of a ClassCastException at the call site.
     */
    private OpProgressActivity ensureProgressActivity(Context context) {
        if (context == null) {
            throw new IllegalStateException("Hosting activity is NULL!");
        }
        if (!(context instanceof OpProgressActivity)) {
            throw new IllegalStateException("Hosting activity is not an instance of OpProgressActivity class!");
        }

        return (OpProgressActivity) context;
    }

    /**
     * After invalidation, resets only the crash-report email and the Facebook session. Unlike
     * logoutWithoutConfirmation, there is no navigation, no analytics reset and no cart reload.
     */
    private void silentLogout() {
        loading(mSessionRepository.invalidateSession(), session -> {
            FirebaseCrashlytics.getInstance().setCustomKey("User email", "Guest");
            LoginManager.getInstance().logOut();
        });
    }
}
