/*
 * Keeps a guest's checkout data in a shared-preferences store under fixed keys: the email, the
 * shipping and billing addresses, and the time an order was placed. Addresses are stored as JSON
 * text produced by AddressJsonMapper. They are read back by parsing that text with Gson's
 * JsonParser and mapping the resulting tree to an Address. Instances are built by injection with
 * the store and mapper they use.
 */
package com.telvovel.mobileapp.checkout.internal.sharedprefs;

import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class CheckoutSharedPrefs {

    private static final String PREF_CHECKOUT_GUEST_EMAIL = "PREF_CHECKOUT_GUEST_EMAIL";

    private static final String PREF_CHECKOUT_GUEST_SHIPPING_ADDRESS = "PREF_CHECKOUT_GUEST_SHIPPING_ADDRESS";
    private static final String PREF_CHECKOUT_GUEST_BILLING_ADDRESS = "PREF_CHECKOUT_GUEST_BILLING_ADDRESS";

    private static final String PREF_CHECKOUT_GUEST_PLACE_ORDER_TIME = "PREF_CHECKOUT_GUEST_PLACE_ORDER_TIME";

    private final SharedPrefsDataStore mSharedPrefsDataStore;

    private final AddressJsonMapper mAddressJsonMapper;

    /**
     * One parser instance serves both address loads.
     */
    private final JsonParser mJsonParser = new JsonParser();

    @Inject
    public CheckoutSharedPrefs(SharedPrefsDataStore sharedPrefsDataStore,
                               AddressJsonMapper addressJsonMapper) {

        mSharedPrefsDataStore = sharedPrefsDataStore;
        mAddressJsonMapper = addressJsonMapper;
    }

    public String loadEmail() {
        return mSharedPrefsDataStore.getString(PREF_CHECKOUT_GUEST_EMAIL);
    }

    public void saveEmail(String email) {
        mSharedPrefsDataStore.setString(PREF_CHECKOUT_GUEST_EMAIL, email);
    }

    /**
     * Returns null when the store gives null for the key. Otherwise the string is fetched a second
     * time, parsed into a JSON tree and mapped to an Address.
     */
    public Address loadGuestShippingAddress() {
        return mSharedPrefsDataStore.getString(PREF_CHECKOUT_GUEST_SHIPPING_ADDRESS) == null
                ? null
                : mAddressJsonMapper.fromJson(mJsonParser.parse(
                mSharedPrefsDataStore.getString(PREF_CHECKOUT_GUEST_SHIPPING_ADDRESS)));
    }

    /**
     * The mapper's JSON tree is stored in its text form, which is the same text
     * loadGuestShippingAddress later parses.
     */
    public void saveGuestShippingAddress(Address address) {
        mSharedPrefsDataStore.setString(PREF_CHECKOUT_GUEST_SHIPPING_ADDRESS, mAddressJsonMapper.toJson(address)
                .toString());
    }

    /**
     * Follows the same null check and parse path as the shipping address, but reads the billing
     * key.
     */
    public Address loadGuestBillingAddress() {
        return mSharedPrefsDataStore.getString(PREF_CHECKOUT_GUEST_BILLING_ADDRESS) == null
                ? null
                : mAddressJsonMapper.fromJson(mJsonParser.parse(
                mSharedPrefsDataStore.getString(PREF_CHECKOUT_GUEST_BILLING_ADDRESS)));
    }

    public void saveGuestBillingAddress(Address address) {
        mSharedPrefsDataStore.setString(PREF_CHECKOUT_GUEST_BILLING_ADDRESS, mAddressJsonMapper.toJson(address)
                .toString());
    }

    /**
     * Only the billing address can be deleted here; the email and the shipping address are only
     * ever overwritten.
     */
    public void removeGuestBillingAddress() {
        mSharedPrefsDataStore.removePref(PREF_CHECKOUT_GUEST_BILLING_ADDRESS);
    }

    /**
     * Stores the current wall-clock time in milliseconds since the Unix epoch, replacing any
     * earlier value.
     */
    public void savePlaceOrderTime() {
        mSharedPrefsDataStore.setLong(PREF_CHECKOUT_GUEST_PLACE_ORDER_TIME, System.currentTimeMillis());
    }

    /**
     * Gives back the value savePlaceOrderTime wrote, in epoch milliseconds.
     */
    public long getPlaceOrderTime() {
        return mSharedPrefsDataStore.getLong(PREF_CHECKOUT_GUEST_PLACE_ORDER_TIME);
    }
}
