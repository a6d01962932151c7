package com.telvovel.opcart.commons.configuration;

import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.Locale;

/**
 * App-wide defaults: the store's locale (US) and the country preselected in forms.
 */
public final class Configuration {

    public static final Locale defaultLocale = Locale.US;

    private Configuration() {
    }

    public static Country defaultCountry() {
        return Country.USA;
    }
}
