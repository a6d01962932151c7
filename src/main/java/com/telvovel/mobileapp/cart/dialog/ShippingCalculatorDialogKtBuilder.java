/*
 * Collects arguments in a Bundle via chained setters and attaches it in build. After recreation,
 * injectArguments reads each present key back through the dialog's setters. The keys written in
 * country and zipCode must stay equal to the ones read there.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

/**
 * Puts the optional country (Parceler-wrapped) and zip code of a {@link ShippingCalculatorDialogKt} into its arguments and
 * reads them back after the dialog is recreated.
 */
public final class ShippingCalculatorDialogKtBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    public ShippingCalculatorDialogKtBuilder() {
    }

    public ShippingCalculatorDialogKtBuilder country(Country country) {
        if (country != null) {
            // This flag key, not the bundler's entry, marks that a country is present; null writes
            // neither, so the setter is never called for it.
            mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.country", true);
            bundler.put("country", country, mArguments);
        }
        return this;
    }

    public ShippingCalculatorDialogKtBuilder zipCode(String zipCode) {
        // Even null is put, so the key exists and setZipCode later receives null.
        mArguments.putString("zipCode", zipCode);
        return this;
    }

    public Bundle buildBundle() {
        return new Bundle(mArguments);
    }

    public static final void injectArguments(ShippingCalculatorDialogKt target) {
        Bundle arguments = target.getArguments();
        // A dialog made without build has no arguments and fails here, even though both values are
        // optional.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.country")) {
            target.setCountry((Country) bundler.get("country", arguments));
        }
        if (arguments.containsKey("zipCode")) {
            target.setZipCode(arguments.getString("zipCode"));
        }
    }

    public ShippingCalculatorDialogKt build() {
        ShippingCalculatorDialogKt fragment = new ShippingCalculatorDialogKt();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends ShippingCalculatorDialogKt> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
