/*
 * Builds a GridProduct from one JSON object that describes a product tile. Scalar fields are
 * copied by key, and the specification and deal lists are handed to two injected mappers. Only
 * fromJson is supported, since toJson throws. The specification list is trimmed to a fixed size
 * before it is stored.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.ProductSpecification;
import com.telvovel.opcart.commons.domain.model.catalog.RibbonPriority;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.List;

import javax.inject.Inject;

public class GridProductJsonMapper extends OpJsonMapper<GridProduct> {

    private final ProductSpecificationJsonMapper productSpecificationJsonMapper;
    private final VariantDealJsonMapper mVariantDealJsonMapper;

    /**
     * Upper bound on how many top specifications a product keeps; prepareTopSpecifications applies
     * it.
     */
    private static final int SPECIFICATIONS_LIMIT = 5;

    @Inject
    public GridProductJsonMapper(ProductSpecificationJsonMapper specMapper,
                                 VariantDealJsonMapper mapper) {
        this.productSpecificationJsonMapper = specMapper;
        this.mVariantDealJsonMapper = mapper;
    }

    @Override
    public GridProduct fromJson(JsonElement jsonElement) {
        // Rejects anything that is not a JSON object before any field is read.
        assertJsonObject(jsonElement);
        GridProduct product = new GridProduct();
        product.setProductId(getInteger(jsonElement, "productId"));
        product.setName(getString(jsonElement, "fullName"));
        product.setImageUrl(getString(jsonElement, "primaryImage"));
        product.setVariantCount(getInteger(jsonElement, "variantCount"));
        product.setVariantCountText(getString(jsonElement, "variantCountText"));
        product.setSaveExact(getBoolean(jsonElement, "isSaveExact"));
        // Only this read passes an explicit default, so a missing savePercent becomes 0; every
        // other getter falls back to the base mapper's own default.
        product.setSavePercents(getInteger(jsonElement, "savePercent", 0));
        product.setReviewCount(getInteger(jsonElement, "reviewCount"));
        product.setReviewRating(getFloat(jsonElement, "reviewRating"));
        product.setOldPrice(getFloat(jsonElement, "listPrice"));
        product.setCurrentPrice(getFloat(jsonElement, "price"));
        product.setFlag(getString(jsonElement, "priceFlag"));
        product.setRibbonPriority(RibbonPriority.get(getString(jsonElement, "ribbonPriority")));
        // The flag arrives as a number, so only 1 counts as true; 0, 2 or any other number gives
        // false.
        product.setMadeInUsa(getInteger(jsonElement, "isMadeInUsa") == 1);
        product.setOrderable(getBoolean(jsonElement, "isOrderable"));
        product.setSegmentSalePriceHidden(getBoolean(jsonElement, "isSegmentSalePriceHidden"));
        product.setCallToOrder(getInteger(jsonElement, "isCallToOrder") == 1);
        // True only for a non-empty itemFlag equal to mail-in in any case. So MAIL-IN gives true
        // and sale gives false, and an empty flag gives false without reaching the second read and
        // equalsIgnoreCase.
        product.setAfterRebate(!TextUtilities.isEmpty(getString(jsonElement, "itemFlag"))
                && getString(jsonElement, "itemFlag").equalsIgnoreCase("mail-in"));
        product.setShowAsLowAs(getBoolean(jsonElement, "showAsLowAs"));
        product.setTopSpecifications(prepareTopSpecifications(jsonElement));
        product.setDeals(mVariantDealJsonMapper.collectionFromJson(jsonElement, "deals"));
        product.setMatchedVariantCount(getInteger(jsonElement, "matchedVariantCount"));
        product.setUrl(getString(jsonElement, "url"));
        product.setSku(getString(jsonElement, "sku"));
        product.setSavingsText(getString(jsonElement, "savingsText"));
        product.setVariantId(getString(jsonElement, "variantId"));
        product.setMinPricePerUom(getFloat(jsonElement, "minimumPricePerUom"));
        product.setMaxPricePerUom(getFloat(jsonElement, "maximumPricePerUom"));
        product.setUomLabel(getString(jsonElement, "minimumPriceUomLabel"));
        return product;
    }

    @Override
    public JsonElement toJson(GridProduct obj) {
        // One-way mapper: any attempt to serialize throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Should not be called");
    }

    /**
     * Maps the topSpecifications array and keeps at most SPECIFICATIONS_LIMIT entries. With 7
     * entries it returns subList(0, 5), a view backed by the mapped list; 5 or fewer are returned
     * as the same list.
     */
    public List<ProductSpecification> prepareTopSpecifications(JsonElement jsonElement) {
        List<ProductSpecification> specifications =
                productSpecificationJsonMapper.collectionFromJson(jsonElement, "topSpecifications");
        return specifications.size() > SPECIFICATIONS_LIMIT ? specifications.subList(0, SPECIFICATIONS_LIMIT) : specifications;
    }

}
