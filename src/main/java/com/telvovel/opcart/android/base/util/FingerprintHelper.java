package com.telvovel.opcart.android.base.util;

/**
 * Tells whether fingerprint sign-in and enrolment can be offered.
 */
public interface FingerprintHelper {

    /**
     * Whether to offer fingerprint enrolment after signing in with the given id.
     */
    boolean isFingerprintEnrollAvailable(String signInId);

    boolean isFingerprintAuthAvailable();

    boolean isFingerprintPasswordChangeEnrollAvailable();

    boolean isFingerprintHardwareAvailable();
}
