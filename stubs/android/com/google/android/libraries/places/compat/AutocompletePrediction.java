// Stand-in for Google Places compat's com.google.android.libraries.places.compat.AutocompletePrediction (places-compat
// is not served by the registry, and the Places service can't be reached here): one
// suggestion of an autocomplete request.
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.Freezable;

public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {

    String getPlaceId();

    CharSequence getPrimaryText(CharacterStyle matchStyle);

    CharSequence getSecondaryText(CharacterStyle matchStyle);
}
