package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;

import javax.inject.Inject;

/**
 * A brand logo of vendorLogos[] {link, title, logoSlug}, as BrandKt.toPopular reads it.
 */
public class HomeBrandJsonMapper extends OpJsonMapper<HomeBrand> {

    @Inject
    public HomeBrandJsonMapper() {
    }

    @Override
    public HomeBrand fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        HomeBrand brand = new HomeBrand();
        brand.setUrl(getString(jsonElement, "link"));
        brand.setTitle(getString(jsonElement, "title"));
        brand.setLogo(getString(jsonElement, "logoSlug"));
        return brand;
    }

    @Override
    public JsonElement toJson(HomeBrand brand) {
        throw new UnsupportedOperationException();
    }
}
