/*
 * Fills a Bundle through chained setters and attaches it to a new or given dialog. On recreation
 * the static injectArguments copies whatever keys are present back into the dialog's fields, so
 * absent values keep the fields' defaults.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

/**
 * Puts the optional country (Parceler-wrapped) and zip code of a {@link ShippingCalculatorDialog} into its arguments and
 * reads them back after the dialog is recreated.
 */
public final class ShippingCalculatorDialogBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    public ShippingCalculatorDialogBuilder() {
    }

    public ShippingCalculatorDialogBuilder country(Country country) {
        if (country != null) {
            // A null country writes nothing, so injectArguments sees no flag and leaves the field
            // alone; the flag key, not the bundler's key, signals presence.
            mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.country", true);
            bundler.put("country", country, mArguments);
        }
        return this;
    }

    public ShippingCalculatorDialogBuilder zipcode(String zipcode) {
        // A null zip code is still stored, so the key exists and injection writes null into the
        // field.
        mArguments.putString("zipcode", zipcode);
        return this;
    }

    public Bundle buildBundle() {
        // Returns a copy, so later setter calls do not change a bundle already handed out.
        return new Bundle(mArguments);
    }

    public static final void injectArguments(ShippingCalculatorDialog target) {
        Bundle arguments = target.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.country")) {
            target.country = (Country) bundler.get("country", arguments);
        }
        if (arguments.containsKey("zipcode")) {
            target.zipcode = arguments.getString("zipcode");
        }
    }

    public ShippingCalculatorDialog build() {
        ShippingCalculatorDialog fragment = new ShippingCalculatorDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends ShippingCalculatorDialog> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
