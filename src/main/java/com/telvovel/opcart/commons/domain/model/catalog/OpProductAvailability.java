/*
 * Holds an availability string for each variant, keyed by variant id, and looks one up by id.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import java.util.Collections;
import java.util.Map;

public class OpProductAvailability {

    /**
     * Starts as an immutable empty map, so lookups made before the setter runs return null instead
     * of failing.
     */
    private Map<Integer, String> variantsAvailability = Collections.emptyMap();

    public Map<Integer, String> getVariantsAvailability() {
        return variantsAvailability;
    }

    public void setVariantsAvailability(Map<Integer, String> variantsAvailability) {
        this.variantsAvailability = variantsAvailability;
    }

    @Override
    public String toString() {
        return "OpProductAvailability{" +
                "variantsAvailability=" + variantsAvailability +
                '}';
    }

    public String getVariantAvailability(int variantId) {
        return variantsAvailability.get(variantId);
    }

}
