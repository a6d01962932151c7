/*
 * Keeps the app's API session, meaning guest and customer keys and session keys, user agent,
 * device signature, base URL, 2FA token and an impersonation flag, in private SharedPreferences.
 * The constructor loads the stored values once, filling a missing user agent and device signature
 * from device data, and seeds both an Rx BehaviorSubject and a LiveData with that session. update
 * writes a session to preferences and pushes it to both caches; invalidate and clear change the
 * cached session and pass it back through update. Without the Encryption, base URL and API
 * version, session() returns null and update ignores every call.
 */
package com.telvovel.opcart.commons.data.datastore.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.encrypt.Encryption;

import java.util.UUID;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@SuppressWarnings("deprecation")
public class OpSessionDataStoreImpl extends OpSharedPrefsDataStoreImpl implements OpSessionDataStore {

    private static final String CUSTOMER_SESSION_KEY = "session_customer_cart";
    private static final String GUEST_SESSION_KEY = "session_guest_cart";
    private static final String CUSTOMER_API_KEY = "session_customer_api_key";
    private static final String GUEST_API_KEY = "session_guest_api_key";
    private static final String USER_AGENT = "session_user_agent";
    private static final String DEVICE_SIGNATURE = "session_device_signature";
    private static final String BASE_API_URL = "session_api_base_url";
    private static final String PREF_DEVICE_ID = "PREF_DEVICE_ID";
    private static final String PREF_TOKEN_2FA = "PREF_TOKEN_2FA";
    /**
     * Name of the preferences file holding the session keys above; update(null) clears every key
     * in this file.
     */
    private static final String SESSION_SHARED_PREFS_NAME = "telvovel_session_v1";
    private static final String IS_IMPERSONATED = "IS_IMPERSONATED";
    private final Context context;
    private final Encryption encryption;
    private final String baseApiUrl;
    private final String apiVersion;

    @Deprecated
    private BehaviorSubject<OpSession> mSessionCache;
    private MutableLiveData<OpSession> mSessionLiveDataCache;

    public OpSessionDataStoreImpl(final Context context,
                                  final Encryption encryption,
                                  final String baseApiUrl,
                                  final String apiVersion) {
        super(context);
        this.context = context;
        this.encryption = encryption;
        this.baseApiUrl = baseApiUrl;
        this.apiVersion = apiVersion;
        // The final fields must already be assigned here because read() uses baseApiUrl and
        // encryption; the subject starts with the same object the LiveData holds.
        mSessionLiveDataCache = new MutableLiveData<>(read());
        mSessionCache = BehaviorSubject.create(mSessionLiveDataCache.getValue());
    }

    @Deprecated
    public OpSessionDataStoreImpl(@NonNull final Context context) {
        super(context);
        this.context = context;
        // With encryption, baseApiUrl and apiVersion all null, initialized() is false, so
        // session() returns null and update does nothing for an instance built this way.
        this.encryption = null;
        this.baseApiUrl = null;
        this.apiVersion = null;
        mSessionLiveDataCache = new MutableLiveData<>(read());
        mSessionCache = BehaviorSubject.create(mSessionLiveDataCache.getValue());
    }

    @Deprecated
    @NonNull
    @Override
    public Observable<OpSession> stream() {
        // Emissions are dropped for a subscriber that cannot keep up, so it may miss intermediate
        // sessions.
        return mSessionCache.asObservable().onBackpressureDrop();
    }
    @NonNull
    @Override
    public LiveData<OpSession> ldSession() {
        return mSessionLiveDataCache;
    }

    @Override
    public synchronized OpSession session() {
        if (!initialized())
            return null;
        // Returns the cached object itself, not a copy, so changing it alters what every later
        // caller of session() sees until update pushes it on.
        return mSessionCache.getValue();
    }

    @NonNull
    private synchronized OpSession read() {
        final OpSession result = new OpSession();
        final SharedPreferences preferences = context.getSharedPreferences(SESSION_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        result.setGuestApiKey(preferences.getString(GUEST_API_KEY, null));
        result.setCustomerApiKey(preferences.getString(CUSTOMER_API_KEY, null));
        result.setUserAgent(preferences.getString(USER_AGENT, null));
        result.setDeviceSignature(preferences.getString(DEVICE_SIGNATURE, null));
        result.setCustomerSessionKey(preferences.getString(CUSTOMER_SESSION_KEY, null));
        result.setGuestSessionKey(preferences.getString(GUEST_SESSION_KEY, null));
        // The configured URL serves as the default when no URL is stored, and the check below
        // applies it again if the read still yields null.
        result.setBaseApiUrl(preferences.getString(BASE_API_URL, baseApiUrl));
        result.setToken2FA(preferences.getString(PREF_TOKEN_2FA, null));
        result.setImpersonated(preferences.getBoolean(IS_IMPERSONATED,false));

        if (result.getBaseApiUrl() == null) {
            result.setBaseApiUrl(baseApiUrl);
        }
        if (result.getUserAgent() == null) {
            // A missing user agent or signature is computed from device data, not written back; it
            // is persisted only when a session is passed to update.
            result.setUserAgent(getInitialUserAgent());
        }
        if (result.getDeviceSignature() == null) {
            result.setDeviceSignature(getInitialDeviceSignature());
        }
        return result;
    }

    @Override
    public synchronized void update(@Nullable final OpSession session) {
        if (!initialized())
            return;
        SharedPreferences.Editor editor = context.getSharedPreferences(
                SESSION_SHARED_PREFS_NAME,
                Context.MODE_PRIVATE)
                .edit();
        if (session == null) {
            editor.clear();
        } else {
            editor.putString(GUEST_API_KEY, session.getGuestApiKey());
            editor.putString(CUSTOMER_API_KEY, session.getCustomerApiKey());
            editor.putString(USER_AGENT, session.getUserAgent());
            editor.putString(DEVICE_SIGNATURE, session.getDeviceSignature());
            editor.putString(CUSTOMER_SESSION_KEY, session.getCustomerSessionKey());
            editor.putString(GUEST_SESSION_KEY, session.getGuestSessionKey());
            editor.putString(BASE_API_URL, session.getBaseApiUrl());
            editor.putBoolean(IS_IMPERSONATED, session.isImpersonated());
            // The token is written only for a customer session with a non-null token; otherwise
            // any previously stored token stays as it was.
            if (session.isCustomerSession() && session.getToken2FA() != null)
                editor.putString(PREF_TOKEN_2FA, session.getToken2FA());
        }
        editor.apply();
        // Passing null leaves the subject holding null, after which session() returns null and
        // invalidate and clear do nothing.
        mSessionCache.onNext(session);
        // postValue makes the change visible on the main thread later; session() reads the
        // subject, which already holds the new value.
        mSessionLiveDataCache.postValue(session);
    }

    @Override
    synchronized public void invalidate() {
        // session() returns null when not initialized, so nothing is done in that state; it also
        // changes the cached object in place.
        OpSession session = session();
        if (session == null)
            return;
        session.setCustomerApiKey(null);
        session.setCustomerSessionKey(null);
        session.setImpersonated(false);
        // Guest keys and the stored 2FA token are kept; only the customer credentials and the
        // impersonation flag are reset.
        update(session);
    }

    @Override
    public void clear() {
        // Unlike invalidate, this method is not synchronized, although session() and update each
        // lock the instance on their own.
        final OpSession session = session();
        if (session == null)
            return;
        session.setGuestApiKey(null);
        session.setGuestSessionKey(null);
        session.setCustomerApiKey(null);
        session.setCustomerSessionKey(null);
        session.setImpersonated(false);
        update(session);
    }

    @Override
    public String getDeviceId() {
        String deviceId = getString(PREF_DEVICE_ID);
        // isEmpty treats both a missing value and "" as absent; the new UUID is stored so later
        // calls return the same ID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            setString(PREF_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    @Nullable
    private String getInitialUserAgent() {
        if (encryption == null)
            return null;
        String deviceId = getDeviceId();
        String packageName = context.getApplicationContext().getPackageName();
        String deviceName = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // For example a device ID hash H, model "AB 12", release "14" and API version "3" give
        // "H___device_AB12_os_14_api_3", because every whitespace character is removed after
        // formatting.
        return String.format("%s___device_%s_os_%s_api_%s", encryption.md5(deviceId + packageName),
                deviceName, osVersion, apiVersion).replaceAll("\\s", "");
    }

    @Nullable
    private String getInitialDeviceSignature() {
        if (encryption == null)
            return null;
        // The user agent is computed again here rather than taken from the stored session, so a
        // stored user agent does not feed into a newly made signature.
        return encryption.encryptRSA(context, getInitialUserAgent());
    }
    private boolean initialized(){
        // Only the first constructor can make this true, and only when all three of its arguments
        // are non-null.
        return encryption != null &&
                baseApiUrl != null &&
                apiVersion != null;
    }
}
