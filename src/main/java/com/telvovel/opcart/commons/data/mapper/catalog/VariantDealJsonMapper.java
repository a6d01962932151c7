/*
 * Builds a VariantDeal from a deal JSON object. Plain text fields and the type are copied
 * directly, and the badge colour is kept only when its normalised hex value passes validation.
 * Each entry of the "parameters" object is parsed by the nested parameter mapper and tagged with
 * its key. Parsing only; toJson throws.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.utility.ColorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class VariantDealJsonMapper extends OpJsonMapper<VariantDeal> {

    private final VariantDealParameterJsonMapper mParameterJsonMapper = new VariantDealParameterJsonMapper();

    @Inject
    public VariantDealJsonMapper() {
    }

    @Override
    public VariantDeal fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);

        VariantDeal variantDeal = new VariantDeal();
        variantDeal.setText(getString(jsonElement, "tabName"));
        variantDeal.setBadge(getString(jsonElement, "badgeName"));
        variantDeal.setHeader(getString(jsonElement, "header"));
        variantDeal.setDescription(getString(jsonElement, "description"));

        String type = getString(jsonElement, "type");
        variantDeal.setType(VariantDeal.Type.lookup(type));

        JsonObject color = getJsonObject(jsonElement, "badgeColor");
        // A missing badgeColor object, or a hex value that fails ColorUtil.validate, leaves the
        // badge colour unset.
        if (color != null) {
            String value = ColorUtil.toHexColor(getString(color, "hex"));
            if (ColorUtil.validate(value)) {
                variantDeal.setBadgeColor(value);
            }
        }

        JsonObject parametersJson = getJsonObject(jsonElement, "parameters");
        List<VariantDeal.Parameter> parameters = new ArrayList<>();
        if (parametersJson != null) {
            // Parameters follow the key order of the JsonObject, which Gson keeps as insertion
            // order.
            Set<String> keys = parametersJson.keySet();
            for (String key : keys) {
                // The nested mapper reads the value stored under key and never sees the key
                // itself, so the key is attached afterwards; null results are skipped.
                VariantDeal.Parameter parameter = mParameterJsonMapper.fromJson(parametersJson, key);
                if (parameter != null) {
                    parameter.setParameterKey(key);
                    parameters.add(parameter);
                }
            }
        }
        // An absent parameters object still yields an empty list, never null.
        variantDeal.setParameters(parameters);
        variantDeal.setCouponCode(getString(jsonElement, "couponCode"));
        return variantDeal;
    }

    @Override
    public JsonElement toJson(VariantDeal variantDeal) {
        throw new UnsupportedOperationException("Should not be used");
    }


    private static class VariantDealParameterJsonMapper extends OpJsonMapper<VariantDeal.Parameter> {
        @Override
        public VariantDeal.Parameter fromJson(JsonElement jsonElement) {
            assertJsonObject(jsonElement);
            VariantDeal.Parameter parameter = new VariantDeal.Parameter();
            // Parameter text falls back to an empty string; url is read without a fallback.
            parameter.setText(getString(jsonElement, "text", ""));
            parameter.setType(VariantDeal.Parameter.Type.lookup(getString(jsonElement, "type")));
            parameter.setUrl(getString(jsonElement, "url"));
            return parameter;
        }

        @Override
        public JsonElement toJson(VariantDeal.Parameter parameter) {
            throw new UnsupportedOperationException("Should not be used");
        }
    }
}
