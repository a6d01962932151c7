/*
 * Maps a personal coupon JSON object to a PersonalCoupon; writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.communicationpreference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;

import javax.inject.Inject;

/**
 * Reads personal_data_coupon {code, offer_value, minimum_amount, expiration_date, is_valid}.
 */
public class PersonalCouponJsonMapper extends OpJsonMapper<PersonalCoupon> {

    @Inject
    public PersonalCouponJsonMapper() {
    }

    @Override
    public PersonalCoupon fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        PersonalCoupon coupon = new PersonalCoupon();
        coupon.setCode(getString(jsonElement, "code"));
        // offer_value and expiration_date stay as text; nothing here parses them into amounts or
        // dates.
        coupon.setOfferValue(getString(jsonElement, "offer_value"));
        // A missing minimum_amount reads as 0 and a missing is_valid as false, so an incomplete
        // coupon counts as not valid.
        coupon.setMinimumAmount(getFloat(jsonElement, "minimum_amount", 0f));
        coupon.setExpirationDate(getString(jsonElement, "expiration_date"));
        coupon.setValid(getBoolean(jsonElement, "is_valid", false));
        return coupon;
    }

    @Override
    public JsonElement toJson(PersonalCoupon e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
