/*
 * Reads a gift certificate into a GiftCertificate. Only the reading direction is supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;

import javax.inject.Inject;

/**
 * Reads a gift certificate ({giftCertificateAccountUuid|id, code, remaining_balance, applied,
 * last_used}), as GiftCertificate.kt does.
 */
public class GiftCertificateJsonMapper extends OpJsonMapper<GiftCertificate> {

    @Inject
    public GiftCertificateJsonMapper() {
    }

    @Override
    public GiftCertificate fromJson(JsonElement json) {
        assertJsonObject(json);
        GiftCertificate certificate = new GiftCertificate();
        certificate.setId(getString(json, "giftCertificateAccountUuid"));
        // The id falls back to "id" when giftCertificateAccountUuid is null or empty.
        if (TextUtils.isEmpty(certificate.getId())) {
            certificate.setId(getString(json, "id"));
        }
        certificate.setCode(getString(json, "code"));
        certificate.setRemainingBalance(getString(json, "remaining_balance"));
        // A missing "applied" reads as 0.0.
        certificate.setApplied(getDouble(json, "applied", 0.0));
        // The fallback for last_used is the empty string rather than null.
        certificate.setLastUsed(getString(json, "last_used", ""));
        return certificate;
    }

    @Override
    public JsonElement toJson(GiftCertificate certificate) {
        throw new UnsupportedOperationException();
    }
}
