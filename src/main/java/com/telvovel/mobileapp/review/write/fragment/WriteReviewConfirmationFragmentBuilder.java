/*
 * Packs a required Coupon into a fragment-arguments Bundle for WriteReviewConfirmationFragment and
 * reads it back into the fragment's mCoupon field. The constructor, or
 * newWriteReviewConfirmationFragment, stores the coupon through a shared ParcelerArgsBundler
 * together with a boolean marker key. build() attaches that bundle to a fragment.
 * injectArguments() later checks for the marker and restores the coupon.
 */
package com.telvovel.mobileapp.review.write.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;

import java.util.Objects;

/**
 * The builder class that creates arguments for {@link WriteReviewConfirmationFragment}.
 * This class uses the custom bundler {@link ParcelerArgsBundler}
 */
public final class WriteReviewConfirmationFragmentBuilder {

    private final Bundle mArguments;

    /**
     * One static bundler serves every builder and every injectArguments call.
     */
    private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public WriteReviewConfirmationFragmentBuilder(Coupon mCoupon) {
        // A null coupon throws NullPointerException with this message before any bundle is made.
        Objects.requireNonNull(mCoupon, "Argument 'mCoupon' must not be null.");

        mArguments = new Bundle();
        // injectArguments tests for this marker key, not for "coupon", so both writes are needed
        // for a later read to succeed.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.coupon", true);
        bundler.put("coupon", mCoupon, mArguments);
    }

    public static com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment newWriteReviewConfirmationFragment(Coupon coupon) {
        return new WriteReviewConfirmationFragmentBuilder(coupon).build();
    }

    public Bundle buildBundle() {
        // Returns a shallow copy, so changes to the returned bundle leave this builder's arguments
        // untouched.
        return new Bundle(mArguments);
    }

    public static final void injectArguments(com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment created without any arguments bundle fails here rather than with a null
        // coupon.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.coupon")) {
            throw new IllegalStateException("required argument coupon is not set");
        }
        fragment.mCoupon = (Coupon) bundler.get("coupon", args);
    }

    public com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment build() {
        com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment fragment = new com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment();
        // The fragment receives this builder's own Bundle, not a copy, so fragments built twice
        // from one builder share it.
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * This Fragment must be already instantiated !
     *
     * @param fragment instance of the Fragment class
     * @return the param fragment
     */
    public <F extends com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

}
