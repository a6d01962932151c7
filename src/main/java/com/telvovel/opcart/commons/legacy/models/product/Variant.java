/*
 * Holds the data for one product variant: prices and discounts, identifiers, availability and
 * shipping state, specifications, bundles, returns and deal flags. Fields marked @Expose are
 * filled from JSON by Gson, with @SerializedName giving the JSON key. The remaining fields are set
 * through setters or restored by parcelling. @Parcel lets Variant$$Parcelable copy the variant
 * field by field, and Serializable allows Java serialization. Several getters derive values rather
 * than return a field: getCode joins two fields, getSaveValue builds a savings label,
 * getStatusColor maps shipping text to a color, and equals compares many fields while hashCode
 * uses only hash.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.text.TextUtils;

import com.activeandroid.annotation.Column;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.parceler.Parcel;

/**
 * Fields stay package-private because Variant$$Parcelable, in the same package, reads and writes
 * them directly.
 */
@Parcel
public class Variant implements Serializable {

    public static final String OP_BUNDLE_PARENT_OPTION = "OPBP";
    public static final String OP_BUNDLE_CHILD_OPTION = "OPBC";
    public static final float CASHBACK_ZERO = 0.009f;

    /**
     * Values that variantStatus can hold. isNoLongerAvailable counts only AVAILABLE and RESERVED
     * as still available.
     */
    public interface VariantStatus {
        String AVAILABLE = "available";
        String RESERVED = "reserved";
        String SOLD_OUT = "sold-out";
        String RECENTLY_OFFERED = "recently-offered";
        String EXPIRED = "expired";
    }

    /**
     * Color group for shipping status text, looked up by getStatusColor.
     */
    public static enum StatusColor {
        RED,
        ORANGE,
        GREEN;

        /**
         * Keys are lower-case, so a lookup must be trimmed and lower-cased first, as
         * getStatusColor does. Both the "cancelled" and "canceled" spellings are listed so either
         * form from the server maps to RED.
         */
        final static HashMap<String, StatusColor> STATUSES = new HashMap<String, StatusColor>() {{
            put("item shipped", GREEN);
            put("order shipped", GREEN);
            put("credit issued", GREEN);
            put("item on order", GREEN);
            put("item sent for fulfillment", GREEN);
            put("order being processed", GREEN);
            put("order completed", GREEN);
            put("order approved", GREEN);
            put("pending", GREEN);
            put("item ordered", GREEN);
            put("item backordered", GREEN);

            put("item cancelled", RED);
            put("item canceled", RED);
            put("item returned", RED);
            put("n/a", RED);
            put("order cancelled", RED);
            put("order canceled", RED);

            put("item needs your attention", ORANGE);
            put("item on hold", ORANGE);
            put("order on hold", ORANGE);
        }};

        /**
         * Any status not in the map, null included, falls back to ORANGE. For example, "pending"
         * gives GREEN, while "delivered" gives ORANGE.
         */
        public static StatusColor byStatus(String status) {
            return STATUSES.get(status) != null ? STATUSES.get(status) : ORANGE;
        }

        /**
         * Copies the key set into a list to allow index access, then picks one known status text
         * using a new Random on each call.
         */
        public static String randomStatus() {
            return new ArrayList<>(STATUSES.keySet()).get(new Random().nextInt(STATUSES.size()));
        }
    }

    @Expose
    double price;

    @Expose
    Discount discount;

    @Expose
    String title, code, hash, image, description, name, sku, upc;

    @Expose
    @SerializedName("manufacturer_code")
    String manufacturerCode;

    @Expose
    @SerializedName("product_id")
    String productId;

    @Expose
    @SerializedName("product_url")
    String productUrl;

    @Expose
    @SerializedName("lead_time")
    String leadTime;

    /**
     * Boxed Float so that a missing sale price stays null; getSaveValue needs it non-null before
     * comparing it with price.
     */
    @Expose
    @SerializedName("sale")
    Float salePrice;

    @Expose
    @SerializedName("is_segment_sale_price_hidden")
    Integer isSegmentSalePriceHidden;

    @Expose
    @SerializedName("list_price")
    Float listPrice;

    @Expose
    @SerializedName("variant_id")
    Integer variantId;

    @Expose
    int quantity;

    /**
     * Starts as an immutable empty list, so adding to it without first replacing it throws
     * UnsupportedOperationException. setSpecs or parcelling can also leave it null, which
     * getFormattedSpecs and getSpecsString check for.
     */
    @Expose
    @SerializedName("specifications")
    List<Specification> specs = Collections.emptyList();

    @Expose
    @SerializedName("product_url_on_op")
    String urlOnOP;

    @Expose
    @SerializedName("incentive_credits")
    double credits;

    @Expose
    @SerializedName("is_available_on_op")
    boolean isInOp;

    @Expose
    @SerializedName("variant_status")
    String variantStatus;

    @Expose
    @SerializedName("shipping_status")
    String shippingStatus;

    @Expose
    @SerializedName("availability_message")
    String availabilityMessage;

    @Expose
    Promotion promotions;

    @Expose
    Promo promo;

    Order historyOrder;

    @Expose
    @SerializedName("is_made_in_usa")
    @Column
    Short madeInUSA;

    @Expose
    List<BundleOptions> options = Collections.emptyList();

    /**
     * isCallToOrder() is true only when this is exactly 1.
     */
    @Expose
    @SerializedName("is_call_to_order")
    int isCallToOrder;

    @Expose
    @SerializedName("shipped_quantity")
    Integer shippedQuantity;

    @Expose
    CouponData couponData;

    float bundleSavings;

    Float mCashback;

    Float mPricePerUom;

    String mUomLabel;

    String mSavingsText;

    boolean mBundleParent;

    boolean mBundleChild;

    String mBundleHash;

    String mPackageId;

    /**
     * When non-null, getSaveValue returns an empty string without looking at discount or prices.
     */
    Integer savePercent = null;

    boolean mKillerDeal = false;

    boolean mSecondDayAir = false;

    boolean mClearance = false;

    boolean mOnSale = false;

    boolean mBestRated = false;

    boolean mNew = false;

    String itemId;

    @Expose
    @SerializedName("expiration_time")
    String expirationTime;

    boolean isRemoved;

    List<WishlistPurchase> wishlistPurchases;

    int reviewCount;

    double reviewRating;

    String dateAdded;

    boolean isItemRestricted = false;

    boolean mIsCancellable = false;

    boolean mIsFinalDeal = false;

    String orderProductUuid;

    boolean isHazMat = false;

    String hazMatMessage = null;

    boolean isBundled = false;

    /**
     * Defaults to true, unlike the other boolean flags, so a variant counts as orderable unless
     * told otherwise.
     */
    boolean isOrderable = true;

    int returnableQuantity;

    String reasonUnreturnable;

    boolean mIsPaypalRestricted;

    Integer rmaRequestId;

    String addToCartButtonText;

    /**
     * Starts as a mutable empty list, unlike specs and options, so bundles can be added without
     * replacing it.
     */
    List<List<ProductBundle>> mVariantBundles = new ArrayList<>();

    List<VariantDeal> mVariantDeals;

    public String getBundleHash() {
        return mBundleHash;
    }

    public void setBundleHash(String bundleHash) {
        mBundleHash = bundleHash;
    }

    public boolean isBundleParent() {
        return mBundleParent;
    }

    public void setBundleParent(boolean bundleParent) {
        mBundleParent = bundleParent;
    }

    public boolean isBundleChild() {
        return mBundleChild;
    }

    public void setBundleChild(boolean bundleChild) {
        mBundleChild = bundleChild;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Unboxes variantId to int, so variantId must be set first; a null throws
     * NullPointerException.
     */
    public int getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getManufacturerCode() {
        return manufacturerCode;
    }

    public void setManufacturerCode(String manufacturerCode) {
        this.manufacturerCode = manufacturerCode;
    }

    /**
     * Returns code and manufacturerCode joined by a dash, not the raw code field. For example,
     * code "AB12" and manufacturerCode "X9" give "AB12-X9", and a null part prints as "null".
     * toString and equals use the raw field instead.
     */
    public String getCode() {
        return code + "-" + manufacturerCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Specification> getSpecs() {
        return specs;
    }

    public void setSpecs(List<Specification> specs) {
        this.specs = specs;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * True only for a positive value; null, 0 and negative values all give false.
     */
    public boolean isSegmentSalePriceHidden() {
        return isSegmentSalePriceHidden != null && isSegmentSalePriceHidden > 0;
    }

    public void setIsSegmentSalePriceHidden(Integer isSegmentSalePriceHidden) {
        this.isSegmentSalePriceHidden = isSegmentSalePriceHidden;
    }

    public Float getListPrice() {
        return listPrice;
    }

    public void setListPrice(Float listPrice) {
        this.listPrice = listPrice;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSavePercent(Integer savePercent) {
        this.savePercent = savePercent;
    }

    public Integer getShippedQuantity() {
        return shippedQuantity;
    }

    public void setShippedQuantity(Integer shippedQuantity) {
        this.shippedQuantity = shippedQuantity;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getVariantStatus() {
        return variantStatus;
    }

    public void setVariantStatus(String variantStatus) {
        this.variantStatus = variantStatus;
    }

    public boolean isCallToOrder() {
        return isCallToOrder == 1;
    }

    public void setCallToOrder(int callToOrder) {
        isCallToOrder = callToOrder;
    }

    public Promotion getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotion promotions) {
        this.promotions = promotions;
    }

    public float getBundleSavings() {
        return bundleSavings;
    }

    public void setBundleSavings(float bundleSavings) {
        this.bundleSavings = bundleSavings;
    }

    public Float getCashback() {
        return mCashback;
    }

    public void setCashback(Float cashback) {
        mCashback = cashback;
    }

    public List<List<ProductBundle>> getVariantBundles() {
        return mVariantBundles;
    }

    public void setVariantBundles(List<List<ProductBundle>> variantBundles) {
        mVariantBundles = variantBundles;
    }

    public String getOrderProductUuid() {
        return orderProductUuid;
    }

    public void setOrderProductUuid(String orderProductUuid) {
        this.orderProductUuid = orderProductUuid;
    }

    /**
     * Builds a pipe-separated text from name, sku, manufacturerCode, the raw code and upc, then
     * appends the lower-cased formatted specs. Any null field appears as "null".
     */
    @Override
    public String toString() {
        return name + "|" + sku + "|" + manufacturerCode + "|" + code + "|" + upc + "|" + getFormattedSpecs().toLowerCase();
    }

    /**
     * Writes one chunk of specificationId, a space, the value and a pipe for every value of every
     * spec. For example, spec 7 with values red and blue gives "7 red|7 blue|". Returns an empty
     * string when specs is null or empty.
     */
    public String getFormattedSpecs() {

        StringBuilder builder = new StringBuilder();

        if (specs != null) {
            for (Specification specification : specs) {
                for (Value value : specification.getValues()) {
                    builder.append(specification.getSpecificationId()).append(" ");
                    builder.append(value.getValue());
                    builder.append("|");
                }
            }
        }

        return builder.toString();
    }

    /**
     * Writes one "name: value" entry per spec, using only the first value of each, and separates
     * entries with a newline or a space. The final character is then cut off to remove the
     * trailing separator. Specs Color=red and Size=M with false give "Color: red Size: M". Each
     * spec must have at least one value.
     */
    public String getSpecsString(boolean shouldMoveToNextRow) {
        StringBuilder builder = new StringBuilder();
        List<Specification> specs = getSpecs();

        if (specs != null && !specs.isEmpty()) {
            for (Specification specification : specs) {
                List<Value> values = specification.getValues();
                builder.append(specification.getName()).append(": ").append(values.get(0).getValue());
                builder.append(shouldMoveToNextRow ? "\n" : " ");
            }
            // drop the trailing separator
            return builder.subSequence(0, builder.length() - 1).toString();
        }

        return "";
    }

    public Order getHistoryOrder() {
        return historyOrder;
    }

    public void setHistoryOrder(Order historyOrder) {
        this.historyOrder = historyOrder;
    }

    public String getSaveValue() {
        // An explicit savePercent takes precedence over every other source; in that case the
        // method skips all the logic below and returns "".
        if (savePercent == null) {
            Discount discount = getDiscount();

            // A discount object takes precedence over comparing price with salePrice. Discounts of
            // 10% or more show as a percentage. Smaller ones show as a price only when their value
            // is above 0.99, and otherwise give "".
            if (discount != null) {
                int percent = discount.getPercent();
                double value = discount.getValue();

                if (percent < 10 && value > .99)
                    return PriceFormattersKt.toPrice(value);
                else if (percent >= 10)
                    return percent + "%";
                else
                    return "";
            } else if (getSalePrice() != null && Double.compare(getPrice(), getSalePrice()) != 0 && Double.compare(getPrice(), 0.00d) != 0) {
                // Reached only when salePrice is set, differs from price, and price is not zero,
                // which rules out division by zero. Price 20 with sale 15 gives (1 - 0.75) * 100 =
                // 25, so "25%". Price 100 with sale 95 gives 5% but a 5.0 saving, so the formatted
                // price. Price 100 with sale 99.5 gives "".
                double percentSave = ((1 - getSalePrice() / getPrice()) * 100);
                double valueSave = getPrice() - getSalePrice();

                if (percentSave < 10 && valueSave > .99) {
                    return PriceFormattersKt.toPrice(valueSave);
                } else if (percentSave >= 10) {
                    // Rounds to the nearest whole percent, so 24.6 shows as "25%".
                    return Math.round(percentSave) + "%";
                }
                return "";
            }
        }

        return "";
    }

    public Promo getPromo() {
        return promo;
    }

    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    public boolean isInOp() {
        return isInOp;
    }

    public void setInOp(boolean inOp) {
        isInOp = inOp;
    }

    public String getUrlOnOP() {
        return urlOnOP;
    }

    public void setUrlOnOP(String urlOnOP) {
        this.urlOnOP = urlOnOP;
    }

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(String leadTime) {
        this.leadTime = leadTime;
    }

    public boolean isMadeInUSA() {
        return madeInUSA != null && madeInUSA > 0;
    }

    public void setMadeInUSA(Short madeInUSA) {
        this.madeInUSA = madeInUSA;
    }

    public CouponData getCouponData() {
        return couponData;
    }

    public void setCouponData(CouponData couponData) {
        this.couponData = couponData;
    }

    public void setShippingStatus(String status) {
        shippingStatus = status;
    }

    public boolean isKillerDeal() {
        return mKillerDeal;
    }

    public void setKillerDeal(boolean killerDeal) {
        mKillerDeal = killerDeal;
    }

    public boolean isSecondDayAir() {
        return mSecondDayAir;
    }

    public void setSecondDayAir(boolean secondDayAir) {
        mSecondDayAir = secondDayAir;
    }

    public boolean isClearance() {
        return mClearance;
    }

    public void setClearance(boolean clearance) {
        mClearance = clearance;
    }

    public boolean isOnSale() {
        return mOnSale;
    }

    public void setOnSale(boolean onSale) {
        mOnSale = onSale;
    }

    public boolean isBestRated() {
        return mBestRated;
    }

    public void setBestRated(boolean bestRated) {
        mBestRated = bestRated;
    }

    public boolean isNew() {
        return mNew;
    }

    public void setNew(boolean aNew) {
        mNew = aNew;
    }

    public String getPackageId() {
        return mPackageId;
    }

    public void setPackageId(String packageId) {
        mPackageId = packageId;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public double getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(double reviewRating) {
        this.reviewRating = reviewRating;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<WishlistPurchase> getWishlistPurchases() {
        return wishlistPurchases;
    }

    public void setWishlistPurchase(List<WishlistPurchase> wishlistPurchases) {
        this.wishlistPurchases = wishlistPurchases;
    }

    public boolean isItemRestricted() {
        return isItemRestricted;
    }

    public void setItemRestricted(boolean itemRestricted) {
        isItemRestricted = itemRestricted;
    }

    public boolean isCancellable() {
        return mIsCancellable;
    }

    public void setCancellable(boolean cancellable) {
        mIsCancellable = cancellable;
    }

    public boolean isFinalDeal() {
        return mIsFinalDeal;
    }

    public void setFinalDeal(boolean finalDeal) {
        mIsFinalDeal = finalDeal;
    }

    public boolean isHazMat() {
        return isHazMat;
    }

    public void setHazMat(boolean hazMat) {
        isHazMat = hazMat;
    }

    public String getHazMatMessage() {
        return hazMatMessage;
    }

    public void setHazMatMessage(String hazMatMessage) {
        this.hazMatMessage = hazMatMessage;
    }

    public boolean isBundled() {
        return isBundled;
    }

    public void setBundled(boolean bundled) {
        isBundled = bundled;
    }

    public boolean isOrderable() {
        return isOrderable;
    }

    public void setOrderable(boolean orderable) {
        isOrderable = orderable;
    }

    public int getReturnableQuantity() {
        return returnableQuantity;
    }

    public void setReturnableQuantity(int returnableQuantity) {
        this.returnableQuantity = returnableQuantity;
    }

    public String getReasonUnreturnable() {
        return reasonUnreturnable;
    }

    public void setReasonUnreturnable(String reasonUnreturnable) {
        this.reasonUnreturnable = reasonUnreturnable;
    }

    public boolean isPaypalRestricted() {
        return mIsPaypalRestricted;
    }

    public void setPaypalRestricted(boolean mIsPaypalRestricted) {
        this.mIsPaypalRestricted = mIsPaypalRestricted;
    }

    /**
     * False only for a non-empty status equal to "available" or "reserved". Null, an empty string,
     * "sold-out", "expired" or any unknown text all count as no longer available.
     */
    public boolean isNoLongerAvailable() {
        return !(!TextUtils.isEmpty(variantStatus) && (variantStatus.equals(VariantStatus.AVAILABLE) || variantStatus.equals(VariantStatus.RESERVED)));
    }

    /**
     * Trims and lower-cases the text so it matches the map keys, so " Item Shipped " gives GREEN.
     * A null shippingStatus is passed as null and gives ORANGE.
     */
    public StatusColor getStatusColor() {
        return StatusColor.byStatus(shippingStatus != null ? shippingStatus.trim().toLowerCase() : null);
    }

    /**
     * Compares prices, quantity, several flags and many identifier and text fields. Double.compare
     * and Float.compare make NaN equal to NaN but keep 0.0 and -0.0 different. Lists, nested
     * models such as discount and promo, and many flags are not compared, and code is compared as
     * the raw field rather than through getCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Variant)) {
            return false;
        }
        Variant variant = (Variant) o;
        return Double.compare(variant.price, price) == 0 &&
                quantity == variant.quantity &&
                isInOp == variant.isInOp &&
                Double.compare(variant.credits, credits) == 0 &&
                mBundleParent == variant.mBundleParent &&
                mBundleChild == variant.mBundleChild &&
                Float.compare(variant.bundleSavings, bundleSavings) == 0 &&
                mKillerDeal == variant.mKillerDeal &&
                Objects.equals(hash, variant.hash) &&
                Objects.equals(variantId, variant.variantId) &&
                Objects.equals(productId, variant.productId) &&
                Objects.equals(sku, variant.sku) &&
                Objects.equals(manufacturerCode, variant.manufacturerCode) &&
                Objects.equals(code, variant.code) &&
                Objects.equals(upc, variant.upc) &&
                Objects.equals(description, variant.description) &&
                Objects.equals(name, variant.name) &&
                Objects.equals(image, variant.image) &&
                Objects.equals(availabilityMessage, variant.availabilityMessage) &&
                Objects.equals(salePrice, variant.salePrice) &&
                Objects.equals(isSegmentSalePriceHidden, variant.isSegmentSalePriceHidden) &&
                Objects.equals(listPrice, variant.listPrice) &&
                Objects.equals(title, variant.title) &&
                Objects.equals(leadTime, variant.leadTime) &&
                Objects.equals(shippedQuantity, variant.shippedQuantity) &&
                Objects.equals(shippingStatus, variant.shippingStatus) &&
                Objects.equals(expirationTime, variant.expirationTime) &&
                Objects.equals(variantStatus, variant.variantStatus) &&
                Objects.equals(urlOnOP, variant.urlOnOP) &&
                Objects.equals(productUrl, variant.productUrl) &&
                Objects.equals(savePercent, variant.savePercent) &&
                Objects.equals(mBundleHash, variant.mBundleHash) &&
                Objects.equals(mPackageId, variant.mPackageId) &&
                Objects.equals(dateAdded, variant.dateAdded) &&
                Objects.equals(mIsCancellable, variant.mIsCancellable);
    }

    /**
     * Uses only hash, which equals also compares, so equal variants always share a hash code.
     * Variants with the same hash but different prices land in the same hash bucket yet stay
     * unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(hash);
    }

    public void setVariantDeals(List<VariantDeal> variantDeals) {
        mVariantDeals = variantDeals;
    }

    public List<VariantDeal> getVariantDeals() {
        return mVariantDeals;
    }

    public Integer getRmaRequestId() {
        return rmaRequestId;
    }

    public void setRmaRequestId(Integer rmaRequestId) {
        this.rmaRequestId = rmaRequestId;
    }

    public String getAddToCartButtonText() {
        return addToCartButtonText;
    }

    public void setAddToCartButtonText(String addToCartButtonText) {
        this.addToCartButtonText = addToCartButtonText;
    }

    public Float getPricePerUom() {
        return mPricePerUom;
    }

    public void setPricePerUom(Float pricePerUom) {
        mPricePerUom = pricePerUom;
    }

    public String getUomLabel() {
        return mUomLabel;
    }

    public void setUomLabel(String uomLabel) {
        mUomLabel = uomLabel;
    }

    public String getSavingsText() {
        return mSavingsText;
    }

    public void setSavingsText(String savingsText) {
        mSavingsText = savingsText;
    }
}
