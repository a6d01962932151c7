/*
 * Turns a listing's facets JSON into one FacetsContainer, reading product counts, the overall
 * price span, price ranges, star ratings and several facet lists. Three private mappers, held as
 * fields and reused on every call, handle the repeated shapes (plain facets, price ranges and
 * specifications), each fed the array under its key through collectionFromJson. Optional sections
 * such as pricesFacet and madeInUsa are set only when present, while ratings is always set, empty
 * if absent. Only reading is supported; every toJson throws UnsupportedOperationException.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.PriceRangeFacet;
import com.telvovel.opcart.commons.domain.model.catalog.PricesFacet;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads a listing's facets answer: totalProducts, filteredProducts, pricesFacet{min,max},
 * priceRangeFacets[], ratings{stars: count}, deals[], categories[], brands[], madeInUsa,
 * specifications[] and availability (its product_count: the products in stock). Facet entries are {full_name, slug|url, url, product_count, type}.
 */
public class FacetsHolderJsonMapper extends OpJsonMapper<FacetsContainer> {

    /**
     * Shared by deals, categories, brands and madeInUsa, which all use the same entry shape.
     */
    private final FacetJsonMapper facetMapper = new FacetJsonMapper();
    private final PriceRangeFacetJsonMapper priceRangeMapper = new PriceRangeFacetJsonMapper();
    private final SpecificationFacetJsonMapper specificationMapper = new SpecificationFacetJsonMapper();

    @Inject
    public FacetsHolderJsonMapper() {
    }

    @Override
    public FacetsContainer fromJson(JsonElement jsonElement) {
        // The top level must be an object, because every helper call below reads keys from it
        // directly.
        assertJsonObject(jsonElement);

        FacetsContainer container = new FacetsContainer();
        // Missing counts default to 0 rather than leaving the fields unset.
        container.setTotalProducts(getInteger(jsonElement, "totalProducts", 0));
        container.setFilteredProducts(getInteger(jsonElement, "filteredProducts", 0));

        JsonObject prices = getJsonObject(jsonElement, "pricesFacet");
        // Without a pricesFacet object the container's price facet is left untouched rather than
        // replaced by a 0 to 0 span.
        if (prices != null) {
            PricesFacet pricesFacet = new PricesFacet();
            pricesFacet.setMinPrice(getFloat(prices, "min", 0f));
            pricesFacet.setMaxPrice(getFloat(prices, "max", 0f));
            container.setPricesFacet(pricesFacet);
        }
        container.setPriceRangeFacets(priceRangeMapper.collectionFromJson(jsonElement, "priceRangeFacets"));

        Map<String, Integer> ratings = new HashMap<>();
        JsonObject ratingsJson = getJsonObject(jsonElement, "ratings");
        if (ratingsJson != null) {
            // Keys are kept as the strings the answer uses, so {"5": 120, "4": 30} gives "5" to
            // 120 and "4" to 30. Each value goes through getAsInt, so it has to be a number.
            for (Map.Entry<String, JsonElement> entry : ratingsJson.entrySet()) {
                ratings.put(entry.getKey(), entry.getValue().getAsInt());
            }
        }
        container.setRatings(ratings);

        container.setDeals(facetMapper.collectionFromJson(jsonElement, "deals"));
        container.setCategories(facetMapper.collectionFromJson(jsonElement, "categories"));
        container.setBrands(facetMapper.collectionFromJson(jsonElement, "brands"));
        // madeInUsa is a single facet object, not an array, so it is mapped with fromJson and only
        // when the object exists.
        if (getJsonObject(jsonElement, "madeInUsa") != null) {
            container.setMadeInUsa(facetMapper.fromJson(jsonElement, "madeInUsa"));
        }
        container.setSpecifications(specificationMapper.collectionFromJson(jsonElement, "specifications"));
        // The count is written into the availability object the container already holds instead of
        // a new one; a missing product_count gives 0.
        container.getAvailability().setCount(getInteger(getJsonObject(jsonElement, "availability"), "product_count", 0));
        return container;
    }

    @Override
    public JsonElement toJson(FacetsContainer e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Maps one facet entry; the name comes from full_name, not from a key called name.
     */
    private static class FacetJsonMapper extends OpJsonMapper<Facet> {
        @Override
        public Facet fromJson(JsonElement jsonElement) {
            assertJsonObject(jsonElement);
            Facet facet = new Facet();
            facet.setName(getString(jsonElement, "full_name"));
            // The url is read first because it doubles as the slug fallback: {"url": "/x"} with no
            // slug gives slug "/x" and url "/x".
            String url = getString(jsonElement, "url");
            facet.setSlug(getString(jsonElement, "slug", url));
            facet.setUrl(url);
            facet.setCount(getInteger(jsonElement, "product_count", 0));
            facet.setType(getString(jsonElement, "type"));
            return facet;
        }

        @Override
        public JsonElement toJson(Facet e) {
            throw new UnsupportedOperationException("Should not be called!");
        }
    }

    private static class PriceRangeFacetJsonMapper extends OpJsonMapper<PriceRangeFacet> {
        @Override
        public PriceRangeFacet fromJson(JsonElement jsonElement) {
            assertJsonObject(jsonElement);
            PriceRangeFacet facet = new PriceRangeFacet();
            // The range's min and max become its from and to bounds, each 0 when missing.
            facet.setFrom(getFloat(jsonElement, "min", 0f));
            facet.setTo(getFloat(jsonElement, "max", 0f));
            facet.setCount(getInteger(jsonElement, "product_count", 0));
            return facet;
        }

        @Override
        public JsonElement toJson(PriceRangeFacet e) {
            throw new UnsupportedOperationException("Should not be called!");
        }
    }
}
