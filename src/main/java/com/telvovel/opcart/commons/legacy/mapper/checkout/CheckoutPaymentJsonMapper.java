/*
 * Reads the billing address of an order or a card into a PaymentAddress. Only the reading
 * direction is supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.PaymentAddress;

import javax.inject.Inject;

/**
 * Reads the flat billing address of an order's or a card's "payment" object.
 */
public class CheckoutPaymentJsonMapper extends OpJsonMapper<PaymentAddress> {

    @Inject
    public CheckoutPaymentJsonMapper() {
    }

    @Override
    public PaymentAddress fromJson(JsonElement json) {
        // The payment object must be an object.
        assertJsonObject(json);
        PaymentAddress address = new PaymentAddress();
        address.setAddressUuid(getString(json, "customer_address_uuid"));
        // The country id is passed with the fallback 0, and the "country" string is kept
        // separately beside it.
        address.setCountryId(getInteger(json, "country_id", 0));
        address.setCountry(getString(json, "country"));
        // The display fields use getStringNA, while the uuid and country use getString.
        address.setFirstname(getStringNA(json, "firstname"));
        address.setLastname(getStringNA(json, "lastname"));
        address.setCompany(getStringNA(json, "company"));
        address.setAddressOne(getStringNA(json, "address_one"));
        address.setAddressTwo(getStringNA(json, "address_two"));
        address.setCity(getStringNA(json, "city"));
        address.setState(getStringNA(json, "state"));
        address.setPostcode(getStringNA(json, "postcode"));
        address.setPhone(getStringNA(json, "phone"));
        address.setPhoneExt(getStringNA(json, "phone_ext"));
        return address;
    }

    @Override
    public JsonElement toJson(PaymentAddress address) {
        throw new UnsupportedOperationException();
    }
}
