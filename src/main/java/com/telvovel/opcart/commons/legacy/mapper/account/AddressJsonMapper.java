/*
 * Turns a saved or received address between JSON and Address. fromJson accepts both the store's
 * snake_case names and the camelCase names that toJson writes, so an object written by toJson can
 * be read back into an equal Address. For each pair of names, the first non-empty value wins,
 * chosen through the private first helper. toJson writes only the camelCase form names, with the
 * country and state taken from whichever of their two sources is filled.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import javax.inject.Inject;

/**
 * Reads an address in the store's shape (customer_address_uuid|id, country_id, firstname,
 * address_one, postcode, phone_ext...) and writes it with the form names the store takes (firstName,
 * addressOne, zip, phoneExtension...). Reading also takes the form names, so an address written here
 * (the checkout keeps the guest's addresses so) reads back.
 */
public class AddressJsonMapper extends OpJsonMapper<Address> {

    @Inject
    public AddressJsonMapper() {
    }

    @Override
    public Address fromJson(JsonElement json) {
        // A missing element, a non-object or an empty object {} all give null rather than a blank
        // Address, so callers must null-check.
        if (json == null || !json.isJsonObject() || json.getAsJsonObject().size() == 0) {
            return null;
        }
        Address address = new Address();
        // The uuid takes precedence, and "id" is used only when the uuid is null or empty.
        address.setId(first(getString(json, "customer_address_uuid"), getString(json, "id")));
        address.setTitle(getString(json, "title"));
        // "primary" counts as true if it is either a JSON boolean true or an integer flag. toJson
        // writes 1 or 0, so that round trip relies on getBooleanInt.
        address.setPrimary(getBoolean(json, "primary", false) || getBooleanInt(json, "primary"));
        Integer countryId = getInteger(json, "country_id");
        // "country" is the name toJson writes, so a written address still gets its country id back
        // on reading.
        if (countryId == null) countryId = getInteger(json, "country");
        address.setCountryId(countryId);
        address.setFirstName(first(getStringNA(json, "firstname"), getStringNA(json, "firstName")));
        address.setLastName(first(getStringNA(json, "lastname"), getStringNA(json, "lastName")));
        address.setCompany(getStringNA(json, "company"));
        address.setAddressOne(first(getStringNA(json, "address_one"), getStringNA(json, "addressOne")));
        address.setAddressTwo(first(getStringNA(json, "address_two"), getStringNA(json, "addressTwo")));
        address.setCity(getStringNA(json, "city"));
        address.setStateId(getStringNA(json, "state"));
        address.setZip(first(getStringNA(json, "postcode"), getStringNA(json, "zip")));
        address.setPhone(getStringNA(json, "phone"));
        address.setPhoneExtension(first(getStringNA(json, "phone_ext"), getStringNA(json, "phoneExtension")));
        return address;
    }

    @Override
    public JsonObject toJson(Address address) {
        JsonObject json = new JsonObject();
        json.addProperty("title", address.getTitle());
        // The precedence is the explicit countryId first, then the id of the attached Country, and
        // otherwise a JSON null.
        json.addProperty("country", address.getCountryId() != null ? address.getCountryId()
                : address.getCountry() != null ? address.getCountry().getCountryId() : null);
        json.addProperty("firstName", address.getFirstName());
        json.addProperty("lastName", address.getLastName());
        json.addProperty("company", address.getCompany());
        json.addProperty("addressOne", address.getAddressOne());
        json.addProperty("addressTwo", address.getAddressTwo());
        json.addProperty("city", address.getCity());
        // A state key that is null or empty falls back to stateId. For example, an attached State
        // whose key is "" writes stateId instead.
        json.addProperty("state", address.getState() != null && !TextUtils.isEmpty(address.getState().getKey())
                ? address.getState().getKey() : address.getStateId());
        json.addProperty("zip", address.getZip());
        json.addProperty("phone", address.getPhone());
        json.addProperty("phoneExtension", address.getPhoneExtension());
        json.addProperty("primary", address.isPrimary() ? 1 : 0);
        return json;
    }

    /**
     * Returns b whenever a is null or empty. So first("", "7") gives "7", and first(null, null)
     * gives null.
     */
    private static String first(String a, String b) {
        return TextUtils.isEmpty(a) ? b : a;
    }
}
