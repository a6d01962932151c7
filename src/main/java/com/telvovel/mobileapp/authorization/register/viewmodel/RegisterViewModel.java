/*
 * Backs the registration screen: it creates an account through the authorization manager, then
 * signs the new user in, reporting each outcome to analytics and each error to the base class's
 * onError stream. The constructor feeds a configuration flag into a replaying subject that the
 * screen reads through fingerPrintFeature, and loading combines the manager's busy state with the
 * base one.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class RegisterViewModel extends BaseViewModel {
    private final OpAnalyticsRepository mAnalyticsRepository;
    private final AuthorizationManager mAuthorizationManager;
    /**
     * Holds the latest value of the feature_fingerprint config flag; a BehaviorSubject replays
     * that value to each new subscriber, so a screen that subscribes late still receives it.
     */
    private final BehaviorSubject<Boolean> fingerPrintFeature = BehaviorSubject.create();

    RegisterViewModel(
            AuthorizationManager authorizationManager,
            OpConfigurationRepository configurationRepository,
            OpAnalyticsRepository analyticsRepository
            ) {
        mAuthorizationManager = authorizationManager;
        mAnalyticsRepository = analyticsRepository;

        subscribe(configurationRepository.getBoolConfig("feature_fingerprint"), fingerPrintFeature::onNext);
    }

    @Override
    public Observable<Boolean> loading() {
        return combine(mAuthorizationManager.loading(), super.loading());
    }

    public void register(String email, String password, String repeatPassword, Action1<OpSession> onSuccess) {
        // Shared by both steps, so a failure in either account creation or the follow-up sign-in
        // reaches onError and logs a Failed event.
        Action1<Throwable> onFailure = (error) -> {
            onError.onNext(error);
            analyticsRegisterFailed(error);
        };
        // Once the account is created, sign the new user in with the same credentials
        mAuthorizationManager.register(email, password, repeatPassword, false,
                (session) -> {
                    // Completed is logged before sign-in starts, so if the sign-in then fails, a
                    // Failed event is logged as well.
                    analyticsRegisterSucceeded();
                    mAuthorizationManager.login2FA(email, password, false, onSuccess, onFailure);
                },
                onFailure);
    }

    private void analyticsRegisterFailed(Throwable error){
        mAnalyticsRepository.sendGoogleAnalyticsEvent(
                "Registration",
                "Failed",
                error.getLocalizedMessage()
        );
    }

    private void analyticsRegisterSucceeded(){
        mAnalyticsRepository.sendGoogleAnalyticsEvent(
            "Registration",
            "Completed",
            "Using email"
        );
    }

    public void analyticsRegisterCanceled() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent(
                "Registration",
                "Cancelled",
                "Form closed"
        );
    }

    public Observable<Boolean> fingerPrintFeature() {
        // Values the subscriber cannot take yet are dropped rather than buffered.
        return fingerPrintFeature.onBackpressureDrop().asObservable();
    }
}
