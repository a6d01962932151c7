/*
 * Decides whether fingerprint sign-in features should be offered by combining what the device
 * supports (API 23 or later, sensor present, at least one fingerprint enrolled) with values held
 * in shared preferences. Every public check except the hardware one also needs the
 * "use_fingerprint" flag, which counts as on when unset. Enrollment is offered only for a sign-in
 * id that differs from the stored email or after a recent failed fingerprint attempt, and
 * authentication only when a non-empty encrypted password is stored.
 */
package com.telvovel.opcart.android.base.util;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.text.TextUtils;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;

import javax.inject.Inject;

public class FingerprintHelperImpl implements FingerprintHelper{

    @Inject
    public FingerprintHelperImpl(Context context, SharedPrefsDataStore sharedPrefsDataStore){
        mSharedPrefsDataStore = sharedPrefsDataStore;
        // FingerprintManager exists only from API 23, so on older devices the field stays null,
        // and isFingerprintHardwareAvailable checks for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mFingerprintManager = context.getSystemService(FingerprintManager.class);
        }
    }

    @Override
    public boolean isFingerprintEnrollAvailable(String signInId){
        // Because of short-circuiting, hasFailedAuth runs, and clears the stored failure time,
        // only when fingerprint is available and signInId matches the stored email.
        return isFingerprintAvailable() && (isNewSignIn(signInId) || hasFailedAuth());
    }

    @Override
    public boolean isFingerprintAuthAvailable(){
        return isFingerprintAvailable() && !TextUtils.isEmpty(mSharedPrefsDataStore.getString(SharedPrefsDataStore.ENCR_PASSWORD));
    }

    @Override
    public boolean isFingerprintPasswordChangeEnrollAvailable(){
        return isFingerprintAvailable();
    }

    @Override
    public boolean isFingerprintHardwareAvailable(){
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mFingerprintManager != null
                && mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints());
    }

    private boolean isFingerprintAvailable(){
        return isFingerprintHardwareAvailable() && mSharedPrefsDataStore.getBoolean("use_fingerprint", true);
    }

    private boolean isNewSignIn(String signInId){
        // A missing or empty stored email counts as a new sign-in, and so does any id that differs
        // from it, including a null signInId.
        return TextUtils.isEmpty(mSharedPrefsDataStore.getString(SharedPrefsDataStore.EMAIL))
                || !mSharedPrefsDataStore.getString(SharedPrefsDataStore.EMAIL).equals(signInId);
    }

    // Reads and clears the last failed fingerprint auth time; true if it was within the last five minutes.
    private boolean hasFailedAuth(){
        long lastFailedAuthTime = mSharedPrefsDataStore.getLong("LAST_FAILED_FINGERPRINT_AUTH");
        mSharedPrefsDataStore.removePref("LAST_FAILED_FINGERPRINT_AUTH");
        // With a failure stored at time t, a check at t+299999 ms returns true and one at t+300000
        // ms returns false.
        return lastFailedAuthTime + FIVE_MIN > System.currentTimeMillis();
    }

    private final SharedPrefsDataStore mSharedPrefsDataStore;
    private FingerprintManager mFingerprintManager;
    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private final long FIVE_MIN = 5 * 60 * 1000;
}
