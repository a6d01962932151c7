/*
 * Turns a saved-card JSON object into a Payment, in one direction only. Card fields are read
 * directly. The billing address comes from a nested "address" object through AddressJsonMapper. If
 * that is absent, CheckoutPaymentJsonMapper reads flat address fields from the same object, and
 * they are rebuilt into an Address with its Country. Malformed input gives null or an address-less
 * Payment rather than an exception.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.exception.api.OpJsonFormatException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.CheckoutPaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.PaymentAddress;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import javax.inject.Inject;

public class PaymentJsonMapper extends OpJsonMapper<Payment> {

    private final AddressJsonMapper addressMapper;
    private final CheckoutPaymentJsonMapper mCheckoutPaymentJsonMapper;

    @Inject
    public PaymentJsonMapper(AddressJsonMapper addressMapper, CheckoutPaymentJsonMapper mCheckoutPaymentJsonMapper) {
        this.addressMapper = addressMapper;
        this.mCheckoutPaymentJsonMapper = mCheckoutPaymentJsonMapper;
    }

    @Override
    public Payment fromJson(JsonElement json) {
        // Unlike the customer mapper, a non-object element returns null instead of throwing, so
        // callers must handle null.
        try {
            assertJsonObject(json);
        } catch (OpJsonFormatException ex) {
            return null;
        }
        Payment payment = new Payment();
        // The id prefers "customer_credit_card_uuid" and falls back to "id" when that is null or
        // empty.
        payment.setId(getString(json, "customer_credit_card_uuid"));
        if (TextUtils.isEmpty(payment.getId())) {
            payment.setId(getString(json, "id"));
        }
        payment.setTitle(getString(json, "title"));
        payment.setPrimary(getBoolean(json, "primary"));
        payment.setIssuer(getString(json, "issuer"));
        payment.setLastNumbers(getString(json, "lastNumbers"));
        payment.setExpirationMonth(getString(json, "expirationMonth"));
        payment.setExpirationYear(getString(json, "expirationYear"));

        // Format errors while reading the address are swallowed, so the card data is still
        // returned and only the address may be missing.
        try {
            // The cast is valid because assertJsonObject has already passed.
            if (((JsonObject) json).has("address")) {
                payment.setAddress(addressMapper.fromJson(json, "address"));
            } else {
                // The whole card object is passed, so in this case the address keys are expected
                // at its top level.
                PaymentAddress address = mCheckoutPaymentJsonMapper.fromJson(json);
                // An empty address leaves the payment's address unset instead of storing a blank
                // one.
                if (!address.isEmpty()) {
                    Address addressObject = new Address(address.getCountryId(),
                            address.getFirstname(),
                            address.getLastname(),
                            address.getCompany(),
                            address.getAddressOne(), address.getAddressTwo(),
                            address.getCity(), address.getState(),
                            address.getPostcode(),
                            address.getPhone(),
                            "");
                    addressObject.setId(address.getAddressUuid());

                    // The Country is rebuilt from the address's country id and name, with an empty
                    // third value.
                    addressObject.setCountry(new Country(address.getCountryId(), address.getCountry(), ""));

                    payment.setAddress(addressObject);
                }
            }
        } catch (OpJsonFormatException ignored) {
        }
        return payment;
    }

    @Override
    public JsonElement toJson(Payment payment) {
        // Serialization is refused; this mapper only reads.
        throw new UnsupportedOperationException();
    }
}
