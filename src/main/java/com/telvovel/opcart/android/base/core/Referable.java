/*
 * Declares how a screen reports its own referral URL.
 */
package com.telvovel.opcart.android.base.core;

/**
 * A screen that can name itself as the referral URL of what it opens (and of crash reports).
 */
public interface Referable {
    String getReferralUrl();
}
