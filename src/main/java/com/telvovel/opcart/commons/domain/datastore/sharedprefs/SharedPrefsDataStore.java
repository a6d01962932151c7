/*
 * Defines a key/value store for boolean, string and long values, together with the keys the app
 * saves under it. hasKey tells whether a key is stored, and removePref deletes one. The constant
 * values are the stored key strings, so changing a value strands data already saved under the old
 * string.
 */
package com.telvovel.opcart.commons.domain.datastore.sharedprefs;

public interface SharedPrefsDataStore {
    String PREF_TOKEN = "PREF_TOKEN";
    String PREF_PDATA = "PREF_PDATA";
    String PREF_PDATA_TIMESTAMP = "PREF_PDATA_TIMESTAMP";

    /**
     * Several features use a value key plus a matching PREF_SHOULD_OVERRIDE_ key, as here and for
     * RMA, 2FA and order cancellation.
     */
    String PREF_POPULAR_ITEMS_VALUE = "PREF_POPULAR_ITEMS_VALUE";
    String PREF_SHOULD_OVERRIDE_POPULAR_ITEMS = "PREF_SHOULD_OVERRIDE_POPULAR_ITEMS";

    // credentials
    String EMAIL = "objhlhexsz";
    /**
     * Unlike most keys here, the credential key strings do not match their constant names, so look
     * them up by constant rather than by stored text.
     */
    String ENCR_PASSWORD = "vhuqwdcmpl";
    String INITIALIZATION_VECTOR = "gqigcewmgn";
    String SHOW_PASSWORD = "show_password";
    String USE_FINGERPRINT = "use_fingerprint";
    String LAST_FAILED_FINGERPRINT_AUTH = "LAST_FAILED_FINGERPRINT_AUTH";

    // push subscription
    String PREF_IS_SUBSCRIBED_TO_PUSH = "PREF_IS_SUBSCRIBED_TO_PUSH";
    String PREF_IS_NOTIFICATION_TOKEN_SENT = "PREF_IS_NOTIFICATION_TOKEN_SENT";

    String PREF_RMA = "PREF_RMA";
    String PREF_SHOULD_OVERRIDE_RMA = "PREF_SHOULD_OVERRIDE_RMA";

    String PREF_REFERRAL_PROGRAM = "PREF_REFERRAL_PROGRAM";

    String PREF_2FA = "PREF_2FA";
    String PREF_SHOULD_OVERRIDE_2FA = "PREF_SHOULD_OVERRIDE_2FA";

    // order cancellation
    String PREF_ORDER_CANCELLATION = "PREF_ORDER_CANCELLATION";
    String PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION = "PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION";

    //Gift Cert Check
    String LAST_INPUTTED_GIFT_CERT = "last_inputted_gift_cert";
    String LAST_INPUTTED_GIFT_CERT_TIME = "last_inputted_gift_cert_time";

    boolean hasKey(String key);
    boolean getBoolean(String key, boolean defaultValue);
    void setBoolean(String key, boolean value);

    String getString(String key);
    void setString(String key, String value);

    void setLong(String key, long value);
    long getLong(String key);

    void removePref(String key);
}
