/*
 * Turns a catalog specification facet JSON object into a SpecificationFacet. Name, slug and
 * sorting type are read first. The "values" array is parsed by the nested ValueJsonMapper and
 * reordered in place according to the sorting type, and "member_ids" becomes a list of strings.
 * Sorting must follow setSortingType because sortValues reads the type back from the facet. Only
 * parsing is supported; both toJson methods throw.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class SpecificationFacetJsonMapper extends OpJsonMapper<SpecificationFacet> {

    /**
     * Value parser owned by this mapper and built here rather than injected.
     */
    private ValueJsonMapper mValueJsonMapper = new ValueJsonMapper();

    @Inject
    SpecificationFacetJsonMapper() {
    }

    @Override
    public SpecificationFacet fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);

        SpecificationFacet specificationFacet = new SpecificationFacet();
        specificationFacet.setName(getString(jsonElement, "full_name"));
        specificationFacet.setSlug(getString(jsonElement, "slug"));
        String sortingType = getString(jsonElement, "sorting_type");
        // An empty sorting type is stored as "", which sortValues handles in its default branch,
        // ordering by descending product count.
        specificationFacet.setSortingType(TextUtilities.isEmpty(sortingType) ? "" : sortingType);

        // Each entry of the "values" array is mapped by ValueJsonMapper.fromJson, and the list is
        // sorted before it is stored, so the facet receives it already ordered.
        List<SpecificationFacet.Value> values = mValueJsonMapper.collectionFromJson(jsonElement, "values");
        sortValues(specificationFacet, values);
        specificationFacet.setValues(values);

        List<String> memberIds = new ArrayList<>();
        JsonArray jsonArray = getJsonArray(jsonElement, "member_ids");
        for (int i = 0; i < jsonArray.size(); i++) {
            // Primitive elements are read as their plain text, so a string id arrives without its
            // surrounding quotes and a numeric id such as 42 becomes "42".
            JsonElement memberId = jsonArray.get(i);
            memberIds.add(memberId.isJsonPrimitive() ? memberId.getAsString() : memberId.toString());
        }
        specificationFacet.setMemberIds(memberIds);

        return specificationFacet;
    }

    /**
     * Sorts values in place. Every branch applies the same first two rules: values with a positive
     * product count come before values with zero, and then an entry named "Other" (any case) goes
     * after the rest. Only the final tie-break differs by sorting type. Under "N", take A(count 5,
     * slug b), B(count 0), C(name Other, count 3) and D(count 5, slug a). B is last for its zero
     * count, C follows A and D, and D precedes A by slug, giving D, A, C, B.
     */
    void sortValues(SpecificationFacet facet, List<SpecificationFacet.Value> values) {
        switch (facet.getSortingType()) {
            case "N":
            case "VA":
                Collections.sort(values, (v1, v2) -> {
                    if (v1.getProductCount() > 0 && v2.getProductCount() == 0) {
                        return -1;
                    }
                    if (v1.getProductCount() == 0 && v2.getProductCount() > 0) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v1.getName())) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v2.getName())) {
                        return -1;
                    }
                    // N and VA: ascending slug in String.compareTo order, which is case-sensitive.
                    return v1.getSlug().compareTo(v2.getSlug());
                });
                break;
            case "P":
                Collections.sort(values, (v1, v2) -> {
                    if (v1.getProductCount() > 0 && v2.getProductCount() == 0) {
                        return -1;
                    }
                    if (v1.getProductCount() == 0 && v2.getProductCount() > 0) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v1.getName())) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v2.getName())) {
                        return -1;
                    }
                    // P: ascending priority, so priority 1 comes before priority 5.
                    return Integer.compare(v1.getPriority(), v2.getPriority());
                });
                break;
            case "VN":
                Collections.sort(values, (v1, v2) -> {
                    if (v1.getProductCount() > 0 && v2.getProductCount() == 0) {
                        return -1;
                    }
                    if (v1.getProductCount() == 0 && v2.getProductCount() > 0) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v1.getName())) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v2.getName())) {
                        return -1;
                    }
                    // VN: ascending parsed minimum, so a minimum of 2.5 comes before 10.
                    return Float.compare(v1.getMinValue(), v2.getMinValue());
                });
                break;
            // C and any unknown or empty type: descending product count, so counts 12, 5 and 3
            // sort in that order.
            case "C":
            default:
                Collections.sort(values, (v1, v2) -> {
                    if (v1.getProductCount() > 0 && v2.getProductCount() == 0) {
                        return -1;
                    }
                    if (v1.getProductCount() == 0 && v2.getProductCount() > 0) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v1.getName())) {
                        return 1;
                    }
                    if ("Other".equalsIgnoreCase(v2.getName())) {
                        return -1;
                    }
                    return Integer.compare(v2.getProductCount(), v1.getProductCount());
                });
                break;
        }
    }

    @Override
    public JsonElement toJson(SpecificationFacet type) {
        throw new UnsupportedOperationException("Should not be called!");
    }


    /**
     * Parses one facet value. value_min is kept only when it is non-empty and matches the float
     * grammar in isFloat, so malformed input leaves the minimum unset instead of reaching
     * Float.parseFloat.
     */
    private static class ValueJsonMapper extends OpJsonMapper<SpecificationFacet.Value> {

        @Override
        public SpecificationFacet.Value fromJson(JsonElement jsonElement) {
            assertJsonObject(jsonElement);

            SpecificationFacet.Value value = new SpecificationFacet.Value();
            // The display name is requested with "N/A" as the fallback.
            value.setName(getString(jsonElement, "full_name", "N/A"));
            value.setPriority(getInteger(jsonElement, "priority"));
            value.setProductCount(getInteger(jsonElement, "product_count"));
            value.setUnitOfMeasurement(getString(jsonElement, "uom"));
            value.setUrl(getString(jsonElement, "url"));
            String minValue = getString(jsonElement, "value_min");
            if (!TextUtils.isEmpty(minValue) && isFloat(minValue)) {
                value.setMinValue(Float.parseFloat(minValue));
            }
            value.setSlug(getString(jsonElement, "slug"));
            return value;
        }

        @Override
        public JsonElement toJson(SpecificationFacet.Value type) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        private boolean isFloat(String value) {
            // Accepts optional surrounding whitespace or control characters and an optional sign.
            // The number can be NaN, Infinity, a decimal with optional fraction and exponent such
            // as "1.5e3" or ".5", or a hexadecimal float with a binary exponent, each with an
            // optional f, F, d or D suffix.
            return Pattern.matches("[\\x00-\\x20]*[+-]?(NaN|Infinity|((((\\p{Digit}+)(\\.)?((\\p{Digit}+)?)([eE][+-]?(\\p{Digit}+))?)|(\\.((\\p{Digit}+))([eE][+-]?(\\p{Digit}+))?)|(((0[xX](\\p{XDigit}+)(\\.)?)|(0[xX](\\p{XDigit}+)?(\\.)(\\p{XDigit}+)))[pP][+-]?(\\p{Digit}+)))[fFdD]?))[\\x00-\\x20]*", value);
        }
    }
}
