/*
 * Serializes cart-add requests into Gson JSON, in one direction only. toJson chooses which
 * identifier fields to write from the object's codes. listToJson runs each item through toJson and
 * joins them into a JSON array string, adding an extra PDATA field to entries that carry OPBP.
 */
package com.telvovel.opcart.commons.legacy.mapper;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;

import java.util.List;

import javax.inject.Inject;

/**
 * Makes JSON objects out of AddToCart objects.
 * Does not support reverse-direction conversion.
 */
public class AddToCartObjectJsonMapper extends OpJsonMapper<AddToCartObject> {

    @Inject
    public AddToCartObjectJsonMapper() {
    }

    @Override
    public AddToCartObject fromJson(JsonElement jsonElement) {
        // Reading JSON back into an AddToCartObject is refused, so callers must only serialize.
        throw new UnsupportedOperationException("Should not be used");
    }

    @Override
    public JsonElement toJson(AddToCartObject addToCartObject) {

        JsonObject json = new JsonObject();
        String bpCode = addToCartObject.getOPBP();
        String bcCode = addToCartObject.getOPBC();
        String variant = addToCartObject.getVariant();

        // Precedence is OPBP, then OPBC, then the bare variant; TextUtils.isEmpty treats null and
        // "" alike. For example, OPBP "a" with OPBC "b" writes Variant, OPBP and hasBundle, and
        // drops OPBC.
        if (!TextUtils.isEmpty(bpCode)) {
            json.addProperty("Variant", variant);
            json.addProperty("OPBP", bpCode);
            json.addProperty("hasBundle", addToCartObject.isHasBundle());
        } else if (!TextUtils.isEmpty(bcCode)) {
            json.addProperty("OPBC", bcCode);
        } else {
            // With neither code present, only the variant identifies the item.
            json.addProperty("Variant", variant);
        }
        // vwitem and ProductUrl are written in every branch.
        json.addProperty("vwitem", addToCartObject.getVwitem());
        json.addProperty("ProductUrl", addToCartObject.getProductUrl());

        return json;
    }

    /**
     * Organizes a JSON array from a list of {@link AddToCartObject} objects
     */
    public String listToJson(List<AddToCartObject> objects, String pdata) {
        JsonArray array = new JsonArray();
        for (AddToCartObject object : objects) {
            // The cast holds because toJson always builds a JsonObject.
            JsonObject jsonObject = (JsonObject) toJson(object);
            // PDATA is attached only when pdata is non-null and the entry took the OPBP branch.
            if (pdata != null && jsonObject.has("OPBP"))
                jsonObject.addProperty("PDATA", pdata);
            array.add(jsonObject);
        }
        // An empty list yields "[]".
        return array.toString();
    }
}
