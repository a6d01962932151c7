/*
 * Reads an order's shipping address into a Shipping. Reading is the only direction supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Shipping;

import javax.inject.Inject;

/**
 * Reads an order's shipping address.
 */
public class ShippingJsonMapper extends OpJsonMapper<Shipping> {

    @Inject
    public ShippingJsonMapper() {
    }

    @Override
    public Shipping fromJson(JsonElement json) {
        // Anything that is not an object yields null.
        if (json == null || !json.isJsonObject()) return null;
        Shipping shipping = new Shipping();
        shipping.setId(getString(json, "customer_address_uuid"));
        // The id falls back to "id" when customer_address_uuid is null or empty.
        if (TextUtils.isEmpty(shipping.getId())) {
            shipping.setId(getString(json, "id"));
        }
        // The country id is passed with the fallback 0, while the "country" string is stored
        // separately.
        shipping.setCountryId(getInteger(json, "country_id", 0));
        shipping.setCountry(getString(json, "country"));
        // As in the payment address, the display fields go through getStringNA.
        shipping.setFirstname(getStringNA(json, "firstname"));
        shipping.setLastname(getStringNA(json, "lastname"));
        shipping.setCompany(getStringNA(json, "company"));
        shipping.setAddressOne(getStringNA(json, "address_one"));
        shipping.setAddressTwo(getStringNA(json, "address_two"));
        shipping.setCity(getStringNA(json, "city"));
        shipping.setState(getStringNA(json, "state"));
        shipping.setPostcode(getStringNA(json, "postcode"));
        shipping.setPhone(getStringNA(json, "phone"));
        return shipping;
    }

    @Override
    public JsonElement toJson(Shipping shipping) {
        throw new UnsupportedOperationException();
    }
}
