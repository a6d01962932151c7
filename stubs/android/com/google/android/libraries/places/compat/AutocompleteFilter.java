// Stand-in for Google Places compat's com.google.android.libraries.places.compat.AutocompleteFilter (places-compat
// is not served by the registry, and the Places service can't be reached here): the
// country restriction of an autocomplete request.
package com.google.android.libraries.places.compat;

public class AutocompleteFilter {

    private final String mCountry;

    private AutocompleteFilter(String country) {
        mCountry = country;
    }

    public static final class Builder {

        private String mCountry;

        public Builder setCountry(String country) {
            mCountry = country;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(mCountry);
        }
    }
}
