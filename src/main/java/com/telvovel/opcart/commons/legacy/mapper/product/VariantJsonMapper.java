/*
 * Maps one product variant JSON object into a Variant. Plain fields are read directly, and the
 * discount, coupon, wishlist-purchase flags and deals are delegated to four collaborator mappers
 * held in fields. Several values need fallbacks or derivation: a second key when the first is
 * empty, a choice between two price-per-unit keys, and flags taken from option, property and flag
 * lists. The collaborators must be assigned, by Dagger or by the setters, before fromJson runs,
 * because it dereferences every one of them. Writing a Variant back to JSON throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.data.mapper.catalog.VariantDealJsonMapper;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundleKt;
import com.telvovel.opcart.commons.legacy.models.product.SpecificationKt;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class VariantJsonMapper extends OpJsonMapper<Variant> {

    /**
     * The field is package-private so that VariantJsonMapper_MembersInjector, in the same package,
     * can assign it directly. The public setter below assigns the same field.
     */
    @Inject
    DiscountJsonMapper discountJsonMapper;

    @Inject
    CouponDataJsonMapper mCouponDataJsonMapper;

    @Inject
    WishlistPurchaseJsonMapper mWishlistPurchaseJsonMapper;

    @Inject
    VariantDealJsonMapper mVariantDealJsonMapper;

    /**
     * The constructor sets nothing; all four collaborators arrive after construction.
     */
    @Inject
    public VariantJsonMapper() {
    }

    @Override
    public Variant fromJson(JsonElement json) {
        assertJsonObject(json);
        Variant variant = new Variant();
        variant.setOrderProductUuid(getString(json, "order_product_uuid"));

        variant.setItemId(getString(json, "item_id"));
        variant.setVariantId(getInteger(json, "variant_id"));
        variant.setHash(getString(json, "hash"));
        variant.setProductId(getString(json, "product_id"));
        variant.setProductUrl(getString(json, "product_url"));
        variant.setTitle(getString(json, "title"));
        variant.setExpirationTime(getString(json, "expiration_time"));
        variant.setLeadTime(getString(json, "lead_time"));
        variant.setSku(getString(json, "sku"));
        // When "sku" yields null or an empty string, the SKU is read from "variant_sku" instead.
        if (TextUtils.isEmpty(variant.getSku())) {
            variant.setSku(getString(json, "variant_sku"));
        }
        variant.setManufacturerCode(getString(json, "manufacturer_code"));
        variant.setCode(getString(json, "code"));
        variant.setUpc(getString(json, "upc"));
        variant.setPrice(getDouble(json, "price", 0.0));
        variant.setDescription(getString(json, "description"));
        variant.setName(getString(json, "name"));
        variant.setImage(getString(json, "image"));
        variant.setAvailabilityMessage(getString(json, "availability_message"));
        // The sale price is read as a float from "sale", while "price" is read as a double with a
        // 0.0 fallback.
        variant.setSalePrice(getFloat(json, "sale"));
        variant.setIsSegmentSalePriceHidden(getInteger(json, "is_segment_sale_price_hidden"));
        variant.setListPrice(getFloat(json, "list_price"));
        variant.setQuantity(getInteger(json, "quantity", 0));
        variant.setShippedQuantity(getInteger(json, "shipped_quantity"));
        variant.setDiscount(discountJsonMapper.fromJson(json, "discount"));
        // Specifications are parsed first and then filtered, so only the filterable ones are kept
        // on the variant.
        variant.setSpecs(SpecificationKt.onlyFilterable(SpecificationKt.toSpecifications(getJsonArray(json, "specifications"))));
        variant.setCallToOrder(getInteger(json, "is_call_to_order", 0));
        variant.setVariantStatus(getString(json, "variant_status"));
        variant.setShippingStatus(getString(json, "shipping_status", ""));
        variant.setBundleSavings(getFloat(json, "bundle_savings", 0F));
        variant.setCouponData(mCouponDataJsonMapper.fromJson(json, "couponData"));
        variant.setKillerDeal(getBoolean(json, "is_killer_deal", false));
        variant.setSecondDayAir(getBooleanInt(json, "is_second_day_air", false));
        variant.setOnSale(getBooleanInt(json, "is_sale", false));
        variant.setClearance(getBooleanInt(json, "is_clearance", false));
        variant.setBestRated(getBooleanInt(json, "is_best_rated", false));
        variant.setNew(getBooleanInt(json, "is_new", false));
        // The variant counts as restricted when either the ammo-restricted flag or the
        // non-exportable-vendor flag is true.
        variant.setItemRestricted(getBoolean(json, "is_ammo_restricted_item", false) || getBoolean(json, "is_non_exportable_vendor_item", false));
        variant.setReviewCount(getInteger(json, "review_count", 0));
        variant.setReviewRating(getDouble(json, "review_rating", 0.0));
        variant.setDateAdded(OpDateUtils.formatVariantDate(getStringNA(json, "date_added")));
        // The made-in-USA value is set only when a value is read, and it is narrowed to a short.
        // Otherwise the Variant keeps its default.
        Integer isMadeInUSA = getInteger(json, "is_made_in_usa");
        if (isMadeInUSA != null) {
            variant.setMadeInUSA(isMadeInUSA.shortValue());
        }
        // Wishlist purchase entries come from "variant_flags_expanded". The plain "variant_flags"
        // list is read separately at the end, for the PayPal check.
        variant.setWishlistPurchase(mWishlistPurchaseJsonMapper.collectionFromJson(json, "variant_flags_expanded"));
        variant.setCashback(getFloat(json, "cashback"));
        // Scans the options for the bundle parent and bundle child option names. A match sets the
        // matching flag and stores that option's value as the bundle hash. Both flags can end up
        // true, and if several options match, the value of the last one is the hash that remains.
        for (JsonElement jsonElement : getJsonArray(json, "options")) {
            String name = getString(jsonElement, "name");
            boolean isOpbp = Objects.equals(Variant.OP_BUNDLE_PARENT_OPTION, name);
            boolean isOpbc = Objects.equals(Variant.OP_BUNDLE_CHILD_OPTION, name);
            if (isOpbp) {
                variant.setBundleParent(true);
            }
            if (isOpbc) {
                variant.setBundleChild(true);
            }
            if (isOpbp || isOpbc) {
                String value = getString(jsonElement, "value");
                variant.setBundleHash(value);
            }
        }
        //bundles
        JsonArray bundleItems = getJsonArray(json, "bundle_items");
        // Each element of "bundle_items" becomes one inner list of bundles. Every element must be
        // a JSON array, because Gson's getAsJsonArray throws IllegalStateException for anything
        // else. With no items, the variant gets an empty list rather than null.
        List<List<ProductBundle>> bundles = new ArrayList<>();
        if (bundleItems.size() > 0) {
            for (JsonElement item : bundleItems) {
                List<ProductBundle> parsedBundle = ProductBundleKt.toProductBundles(item.getAsJsonArray());
                bundles.add(parsedBundle);
            }
        }
        variant.setVariantBundles(bundles);
        variant.setVariantDeals(mVariantDealJsonMapper.collectionFromJson(json, "deals"));
        variant.setCancellable(getBoolean(json, "is_cancellable", false));
        //check final sale
        JsonArray properties = getJsonArray(json, "properties");
        // Marks the variant as a final deal at the first property named "is_final_sale" whose
        // integer value is 1, then stops; for example, two such entries with values 0 and then 1
        // set the flag at the second. The value is read with 0 as the fallback, which leaves the
        // flag untouched.
        for (int i = 0; i < properties.size(); i++) {
            JsonElement item = properties.get(i);
            if ("is_final_sale".equals(getString(item, "name") ) && 1 == getInteger(item, "value", 0)) {
                variant.setFinalDeal(true);
                break;
            }
        }
        variant.setHazMat(getBoolean(json, "is_hazmat"));
        variant.setRmaRequestId(getInteger(json, "rma_request_id"));

        variant.setAddToCartButtonText(getString(json, "add_to_cart_text"));
        // has() only checks whether the key exists, so a present "sale_per_uom" wins over
        // "price_per_uom" even when its value is JSON null.
        if (json.getAsJsonObject().has("sale_per_uom")){
            variant.setPricePerUom(getFloat(json,"sale_per_uom"));
        } else{
            variant.setPricePerUom(getFloat(json,"price_per_uom"));

        }
        variant.setUomLabel(getString(json, "uom_label"));
        variant.setSavingsText(getString(json, "savings_text"));

        // Three readings of the same key are OR-ed together, so the variant is non-orderable only
        // when all three come out false. An integer 1, for example, makes the last check true on
        // its own.
        boolean isOrderable = getBoolean(json, "is_orderable", true)
                || getBooleanInt(json, "is_orderable", true)
                || getInteger(json, "is_orderable", 1) == 1;
        variant.setOrderable(isOrderable);
        ArrayList<String> flags= getStringArrayList(json, "variant_flags");
        // PayPal restriction requires an exact string match within "variant_flags".
        boolean isPaypalRestricted = flags.contains("custom-options-set-is-paypal-restricted");
        variant.setPaypalRestricted(isPaypalRestricted);
        return variant;
    }

    @Override
    public JsonElement toJson(Variant obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * These setters let callers wire the collaborators without Dagger. Each one assigns the same
     * field that the members injector assigns.
     */
    public void setDiscountJsonMapper(DiscountJsonMapper discountJsonMapper) {
        this.discountJsonMapper = discountJsonMapper;
    }

    public void setCouponDataJsonMapper(CouponDataJsonMapper couponDataJsonMapper) {
        mCouponDataJsonMapper = couponDataJsonMapper;
    }

    public void setWishlistPurchaseJsonMapper(WishlistPurchaseJsonMapper wishlistPurchaseJsonMapper) {
        mWishlistPurchaseJsonMapper = wishlistPurchaseJsonMapper;
    }

    public void setVariantDealJsonMapper(VariantDealJsonMapper variantDealJsonMapper) {
        mVariantDealJsonMapper = variantDealJsonMapper;
    }
}
