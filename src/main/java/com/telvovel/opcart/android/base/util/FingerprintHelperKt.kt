package com.telvovel.opcart.android.base.util

/** Tells whether fingerprint sign-in and enrolment can be offered */
interface FingerprintHelperKt {
    /** Whether to offer fingerprint enrolment after signing in with the given email */
    fun isFingerprintEnrollAvailable(email: String?): Boolean

    fun isFingerprintAuthAvailable(): Boolean

    fun isFingerprintPasswordChangeEnrollAvailable(): Boolean

    fun isFingerprintHardwareAvailable(): Boolean
}
