/*
 * Builds a Customer from a server JSON object by copying each field under its key; turning a
 * Customer back into JSON is not supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import javax.inject.Inject;

public class CustomerJsonMapper extends OpJsonMapper<Customer> {

    @Inject
    public CustomerJsonMapper() {
    }

    @Override
    public Customer fromJson(JsonElement json) {
        // Non-object input is rejected here, before any field is read, so a malformed element
        // throws instead of giving a half-filled Customer.
        assertJsonObject(json);
        Customer customer = new Customer();
        // The JSON key "timezone" fills the timezone id, read as an integer.
        customer.setTimezoneId(getInteger(json, "timezone"));
        customer.setProvider(getString(json, "provider"));
        customer.setProviderId(getString(json, "provider_id"));
        customer.setFirstName(getString(json, "firstName"));
        customer.setLastName(getString(json, "lastName"));
        customer.setFullName(getString(json, "fullName"));
        customer.setEmail(getString(json, "email"));
        customer.setNewEmail(getString(json, "newEmail"));
        customer.setBirthday(getString(json, "birthday"));
        customer.setHasSecurityAnswer(getBoolean(json, "hasSecurityAnswer"));
        customer.setStoreCredits(getString(json, "storeCredits"));
        customer.setTotalCredits(getString(json, "totalCredits"));
        customer.setPromotionCredits(getString(json, "promotionCredits"));
        // The numeric "status" key is translated through Customer.EmailStatus.lookup into an
        // email-status value rather than stored raw.
        customer.setEmailStatus(Customer.EmailStatus.lookup(getInteger(json, "status")));
        customer.setSecurityQuestion(getString(json, "securityQuestion"));
        // The UUID comes from "customerUuid", not from a key named "uuid".
        customer.setUuid(getString(json, "customerUuid"));
        return customer;
    }

    @Override
    public JsonElement toJson(Customer customer) {
        // Serialization is refused; this mapper only reads.
        throw new UnsupportedOperationException();
    }
}
