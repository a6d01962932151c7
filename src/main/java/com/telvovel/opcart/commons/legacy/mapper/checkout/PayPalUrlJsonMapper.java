/*
 * Reads the PayPal page to open into a PayPalUrl.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.PayPalUrl;

import javax.inject.Inject;

/**
 * Reads the PayPal page to open ({url}).
 */
public class PayPalUrlJsonMapper extends OpJsonMapper<PayPalUrl> {

    @Inject
    public PayPalUrlJsonMapper() {
    }

    @Override
    public PayPalUrl fromJson(JsonElement json) {
        // There is no object check here, and a new PayPalUrl is always returned.
        PayPalUrl url = new PayPalUrl();
        url.setUrl(getString(json, "url"));
        return url;
    }

    @Override
    public JsonElement toJson(PayPalUrl url) {
        throw new UnsupportedOperationException();
    }
}
