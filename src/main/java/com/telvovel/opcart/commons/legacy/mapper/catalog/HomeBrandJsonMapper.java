/*
 * Builds a HomeBrand from one vendor logo entry.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;

import javax.inject.Inject;

/**
 * Reads one entry of "vendorLogos" ({link, title, logoSlug}) into a HomeBrand; the reverse
 * direction is not supported and throws.
 */
public class HomeBrandJsonMapper extends OpJsonMapper<HomeBrand> {

    @Inject public HomeBrandJsonMapper() {
        super();
    }

    @Override public HomeBrand fromJson(JsonElement jsonElement) {
        // Each entry must be an object.
        assertJsonObject(jsonElement);
        HomeBrand homeBrand = new HomeBrand();
        // The JSON names differ from the model's names: link becomes url and logoSlug becomes
        // logo.
        homeBrand.setUrl(getString(jsonElement, "link"));
        homeBrand.setTitle(getString(jsonElement, "title"));
        homeBrand.setLogo(getString(jsonElement, "logoSlug"));
        return homeBrand;
    }

    @Override public JsonElement toJson(HomeBrand homeBrand) {
        throw new UnsupportedOperationException("Should not be used!");
    }
}
