/*
 * Decides whether to offer fingerprint sign-in options by combining FingerprintManager device
 * checks (API 23+) with stored preferences. Each public check goes through isFingerprintAvailable,
 * which needs hardware with enrolled fingerprints and a "use_fingerprint" preference that defaults
 * to true. Enrollment is offered only for a non-null email that differs from the stored one.
 * Authentication also needs a non-empty stored encrypted password.
 */
package com.telvovel.opcart.android.base.util

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.text.TextUtils
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import javax.inject.Inject

class FingerprintHelperKtImpl @Inject constructor(
    @ActivityContext private val context: Context,
    private val sharedPrefs: SharedPrefsDataStore
) : FingerprintHelperKt {

    /**
     * Below API 23 this is null, so every hardware check returns false there.
     */
    private val manager: FingerprintManager? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getSystemService(FingerprintManager::class.java) else null

    override fun isFingerprintEnrollAvailable(email: String?): Boolean {
        if (!isFingerprintAvailable()) return false
        if (email == null) return false
        return isNewSignIn(email)
    }

    override fun isFingerprintAuthAvailable(): Boolean {
        // A null or empty stored password makes authentication unavailable even when the hardware
        // is ready.
        return isFingerprintAvailable() &&
                !TextUtils.isEmpty(sharedPrefs.getString(SharedPrefsDataStore.ENCR_PASSWORD))
    }

    override fun isFingerprintPasswordChangeEnrollAvailable(): Boolean {
        return isFingerprintAvailable()
    }

    override fun isFingerprintHardwareAvailable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) manager?.let {
            if (it.isHardwareDetected &&
                it.hasEnrolledFingerprints()
            ) return true
        }
        return false
    }

    private fun isFingerprintAvailable(): Boolean {
        return isFingerprintHardwareAvailable() &&
                sharedPrefs.getBoolean("use_fingerprint", true)
    }

    private fun isNewSignIn(email: String): Boolean {
        val previousEmail = sharedPrefs.getString(SharedPrefsDataStore.EMAIL)
        // For example, stored "a@x" with email "b@x" gives true, the same email gives false, and
        // nothing stored gives true.
        if (previousEmail.isNullOrEmpty() || previousEmail != email)
            return true
        return false
    }
}
