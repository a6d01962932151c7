/*
 * Holds the state behind the communication preferences screens and exposes it as streams that
 * replay their latest value: loaded preferences, one section's details, a personal coupon, a hint
 * message and the push-subscription flag. Each load chooses a customer or guest repository call
 * from AuthorizationManager and the sid/hash pair. Widget edits arrive through toggleWidget, are
 * debounced, and are compared with a baseline of the loaded details; each differing widget is sent
 * with updatePreference, after which the preferences are reloaded and the response goes to the
 * hint stream. getCommunicationPreference must run first, because it sets the baseline and the
 * section that updates refer to.
 */
package com.telvovel.mobileapp.account.communication.preferences.viewmodel;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Section;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.domain.model.utilities.Triplet;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class CommunicationPreferencesViewModel extends BaseViewModel {

    private final OpCommunicationRepository mCommunicationRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;
    private final AuthorizationManager mAuthorizationManager;
    private final OpStaticRepository mStaticRepository;

    /**
     * BehaviorSubjects replay the most recent value, so a screen that subscribes again gets the
     * current data without a new request.
     */
    private final BehaviorSubject<Preferences> mCommunicationPreferences = BehaviorSubject.create();
    private final BehaviorSubject<PreferenceDetails> mPreferenceStream = BehaviorSubject.create();
    private final BehaviorSubject<CharSequence> mHintStream = BehaviorSubject.create();
    private final BehaviorSubject<PersonalCoupon> mPersonalCouponStream = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> mSubscribedToPushStream = BehaviorSubject.create();

    /**
     * Baseline that edits are compared against. It stays null until a section loads, and
     * updatePreferences ignores every change while it is null.
     */
    private PreferenceDetails mOriginPreferenceDetails;
    /**
     * The section given to getCommunicationPreference; every update request sends it.
     */
    private Preference mOriginalPreference;

    /**
     * Raw edit events. A PublishSubject delivers only to current subscribers, which is why the
     * constructor subscribes to it immediately.
     */
    private PublishSubject<Triplet<PreferenceDetails, String, String>> mChangesSubject = PublishSubject.create();

    CommunicationPreferencesViewModel(
            OpCommunicationRepository communicationRepository,
            SharedPrefsDataStore sharedPrefs,
            AuthorizationManager manager,
            OpStaticRepository staticRepository) {

        mCommunicationRepository = communicationRepository;
        mSharedPrefsDataStore = sharedPrefs;
        mAuthorizationManager = manager;
        mStaticRepository = staticRepository;


        subscribe(onPreferenceChange(), it -> updatePreferences(it.first, it.second, it.third));
        // Reads the stored push token once, at construction. The server's answer is written to
        // shared preferences and also emitted on the stream.
        subscribe(communicationRepository.isSubscribedToPush(sharedPrefs.getString("PREF_TOKEN")),
                it -> {
                    mSharedPrefsDataStore.setBoolean("PREF_IS_SUBSCRIBED_TO_PUSH", it);
                    mSubscribedToPushStream.onNext(it);
                });

    }

    public Observable<Preferences> communicationPreferences() {
        // A slow consumer receives only the newest value instead of a backlog.
        return mCommunicationPreferences.asObservable()
                .onBackpressureLatest();
    }

    public Observable<PreferenceDetails> childCommunicationPreference() {
        return mPreferenceStream.asObservable()
                .onBackpressureLatest();
    }

    public Observable<PersonalCoupon> personalCoupon() {
        return mPersonalCouponStream.asObservable()
                .onBackpressureLatest();
    }

    public Observable<CharSequence> onHintReady() {
        return mHintStream.asObservable()
                .onBackpressureLatest();
    }

    public Observable<Boolean> isSubscribedToPush() {
        return mSubscribedToPushStream.asObservable()
                .onBackpressureLatest();
    }

    /**
     * Customers with both sid and hash load by that pair; customers missing either use the plain
     * call; guests always pass sid and hash, even when they are empty.
     */
    public void getCommunicationPreferences(String sid, String hash) {

        Observable<Preferences> seq;

        if (mAuthorizationManager.isCustomer()) {
            if (TextUtilities.isEmpty(sid) || TextUtilities.isEmpty(hash)) {
                seq = mCommunicationRepository.getPreferences();
            } else {
                seq = mCommunicationRepository.getPreferences(sid, hash);
            }
        } else {
            seq = mCommunicationRepository.getGuestPreferences(sid, hash);
        }

        loading(seq, mCommunicationPreferences::onNext);
    }

    public void getPersonalCoupon(String sid, String hash) {
        loading(mCommunicationRepository.getPersonalCoupon(sid, hash), mPersonalCouponStream::onNext);
    }

    public void getCommunicationPreference(Preference section, String sid, String hash) {
        // Stored before the request starts, so later updates refer to this section even while the
        // load is still running.
        mOriginalPreference = section;

        if (mAuthorizationManager.isCustomer()) {
            loading(mCommunicationRepository.getSectionDetails(section), it -> {
                mPreferenceStream.onNext(it);
                // The copy() of the loaded details becomes the baseline that later edits are
                // compared against.
                mOriginPreferenceDetails = it.copy();
            });
        } else {
            loading(mCommunicationRepository.getSectionDetailsGuest(section, sid, hash), it -> {
                mPreferenceStream.onNext(it);
                mOriginPreferenceDetails = it.copy();
            });
        }
    }

    /**
     * Returns null until the first section details have been loaded.
     */
    public PreferenceDetails getPreference() {
        return mPreferenceStream.getValue();
    }

    /**
     * sid and hash travel with the event so that the reload after an update uses the same
     * credentials.
     */
    public void toggleWidget(PreferenceDetails section, String sid, String hash) {
        mChangesSubject.onNext(Triplet.create(section, sid, hash));
    }

    public Observable<Customer> customer() {
        return mAuthorizationManager.customer();
    }

    public Observable<List<Timezone>> timezones() {
        return mStaticRepository.timeZones();
    }

    /**
     * The local flag is written before the request is sent, and a failed request is only printed,
     * so the stored value holds the requested state.
     */
    public void subscribeToPush(Boolean realState) {

        String token = mSharedPrefsDataStore.getString("PREF_TOKEN");
        mSharedPrefsDataStore.setBoolean("PREF_IS_SUBSCRIBED_TO_PUSH", realState);
        subscribe(mCommunicationRepository.subscribeToPush(token, realState),
                res -> { /*Just status response*/ },
                Throwable::printStackTrace);
    }

    public void fillEmptyCustomer(String firstName, String lastName, Timezone timezone, Action0 filled) {

        // Requires preferences to be loaded already, because the subscription id and hash come
        // from the last emitted value.
        Preferences current = this.mCommunicationPreferences.getValue();

        loading(mCommunicationRepository.fillEmptyCustomer(current.getSubscriptionId(),
                current.getSubscriptionHash(),
                firstName,
                lastName,
                timezone), res -> {
            // On success, the customer is refreshed before the caller's callback runs.
            mAuthorizationManager.refreshCustomer();
            filled.call();
        });

    }

    private void updateCommunicationPreference(Channel channel, Widget widget, String sid, String hash) {
        // Moves the baseline to the current details before sending, so the next debounced edit is
        // compared against what is being submitted.
        mOriginPreferenceDetails = getPreference().copy();

        // After the update succeeds, preferences are reloaded with the same customer/guest
        // branching as getCommunicationPreferences.
        subscribe(mCommunicationRepository.updatePreference(getPreference().getSubscription(), mOriginalPreference, channel, widget), it -> {

            Observable<Preferences> seq;

            if (mAuthorizationManager.isCustomer()) {
                if (TextUtilities.isEmpty(sid) || TextUtilities.isEmpty(hash)) {
                    seq = mCommunicationRepository.getPreferences();
                } else {
                    seq = mCommunicationRepository.getPreferences(sid, hash);
                }
            } else {
                seq = mCommunicationRepository.getGuestPreferences(sid, hash);
            }

            subscribe(seq, mCommunicationPreferences::onNext);
            // The hint is emitted as soon as the reload starts, not after it finishes.
            mHintStream.onNext(it);

        });
    }

    /**
     * Walks sections, then channels, then widgets, pairing each element with the baseline element
     * at the same index and skipping equal pairs. Any null, empty or size-mismatched list stops
     * the whole walk without sending. For example, if only widget 1 of channel 0 in section 2
     * differs, one update is sent with that channel and that widget.
     */
    private void updatePreferences(PreferenceDetails preferenceDetails, String sid, String hash) {
        if (mOriginPreferenceDetails == null) return;
        // An edit that matches the baseline has nothing to send.
        if (Objects.equals(preferenceDetails, mOriginPreferenceDetails)) {
            return; // In not proper case - do nothing
        }

        if (preferenceDetails.getSections() == null
                || mOriginPreferenceDetails.getSections() == null
                || preferenceDetails.getSections().size() == 0
                || mOriginPreferenceDetails.getSections().size() == 0) {
            return; // In not proper case - do nothing
        }

        if (preferenceDetails.getSections().size() != mOriginPreferenceDetails.getSections().size()) {
            return; // In not proper case - do nothing
        }

        for (int i = 0; i < preferenceDetails.getSections().size(); i++) {
            if (Objects.equals(preferenceDetails.getSections().get(i), mOriginPreferenceDetails.getSections().get(i))) {
                continue;
            }

            Section section = preferenceDetails.getSections().get(i);
            Section originSection = mOriginPreferenceDetails.getSections().get(i);

            if (section.getChannels() == null
                    || originSection.getChannels() == null
                    || section.getChannels().size() == 0
                    || originSection.getChannels().size() == 0) {
                return; // In not proper case - do nothing
            }

            if (section.getChannels().size() != originSection.getChannels().size()) {
                return; // In not proper case - do nothing
            }

            for (int j = 0; j < section.getChannels().size(); j++) {
                if (Objects.equals(section.getChannels().get(j), originSection.getChannels().get(j))) {
                    continue;
                }

                Channel channel = section.getChannels().get(j);
                Channel originChannel = originSection.getChannels().get(j);

                if (channel.getWidgets() == null
                        || originChannel.getWidgets() == null
                        || channel.getWidgets().size() == 0
                        || originChannel.getWidgets().size() == 0) {
                    return; // In not proper case - do nothing
                }

                if (channel.getWidgets().size() != originChannel.getWidgets().size()) {
                    return; // In not proper case - do nothing
                }

                for (int k = 0; k < channel.getWidgets().size(); k++) {

                    if (Objects.equals(channel.getWidgets().get(k), originChannel.getWidgets().get(k))) {
                        continue;
                    }

                    // Sends the edited channel together with the single changed widget.
                    updateCommunicationPreference(channel, channel.getWidgets().get(k), sid, hash);
                }
            }
        }

    }

    private Observable<Triplet<PreferenceDetails, String, String>> onPreferenceChange() {
        // Only the last event after 500 ms of quiet passes through. For example, three toggles 100
        // ms apart produce one update carrying the third triplet; events arriving while downstream
        // is busy are dropped.
        return mChangesSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .onBackpressureDrop();
    }

}
