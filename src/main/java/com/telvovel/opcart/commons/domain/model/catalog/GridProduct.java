/*
 * Flattens a catalog product into the fields a grid tile shows: name, image, prices, savings,
 * review data, badges and top specifications. An instance is filled in one of three ways: through
 * the setters after the empty constructor, from a legacy Product through the mapping constructor,
 * or from an Android Parcel through CREATOR. writeToParcel and the Parcel constructor must keep
 * one field order. Only the fields from productId through topSpecifications travel, so deals, the
 * variant text and count fields, url, sku, savings text, variant id and the per-unit price fields
 * come back null after a round trip. The Boolean setters turn null into false.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.product.Product;
import com.telvovel.opcart.commons.legacy.utility.CastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds data for Products in grid view.
 */
public class GridProduct implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor, and newArray to size typed arrays.
     */
    public static final Creator<GridProduct> CREATOR = new Creator<GridProduct>() {
        @Override
        public GridProduct createFromParcel(Parcel source) {
            return new GridProduct(source);
        }

        @Override
        public GridProduct[] newArray(int size) {
            return new GridProduct[size];
        }
    };

    private Integer productId;

    private String name;

    private String imageUrl;

    private Integer variantCount;

    private boolean isSaveExact;

    private Integer savePercents;

    private Integer reviewCount;

    private Float reviewRating;

    /**
     * Compared with oldPrice in hasOldPrice to decide whether a struck-through price has a real
     * difference to show.
     */
    private Float currentPrice;

    private Float oldPrice;

    private String flag;

    /**
     * Written to the Parcel as its value() string and looked up again with RibbonPriority.get when
     * read.
     */
    private RibbonPriority ribbonPriority;

    private boolean isMadeInUsa;

    private boolean isOrderable;

    private boolean isSegmentSalePriceHidden;

    private boolean showAsLowAs;

    private boolean isCallToOrder;

    private boolean isAfterRebate;

    /**
     * Written with writeTypedList and read back with ProductSpecification.CREATOR, so the element
     * type has to keep that creator.
     */
    private List<ProductSpecification> topSpecifications;

    /**
     * This field and every field declared below it are left out of writeToParcel and the Parcel
     * constructor.
     */
    private List<VariantDeal> mDeals;

    private String mVariantCountText;

    private Integer mMatchedVariantCount;

    private String mUrl;

    private String mSku;

    private String mSavingsText;

    private String mVariantId;

    /**
     * Either bound alone is enough for hasPricePerUom to return true.
     */
    private Float mMinPricePerUom;

    private Float mMaxPricePerUom;

    private String mUomLabel;

    /**
     * Leaves every reference field null and every flag false until the setters fill them.
     */
    public GridProduct() {

    }

    /**
     * Copies a legacy Product field by field. The ribbon priority is always UNKNOWN and orderable
     * is always true here, whatever the product holds. showAsLowAs, top specifications, deals,
     * url, sku, savings text, variant id and matched variant count are not set.
     */
    public GridProduct(Product product) {
        setProductId(CastUtil.toInt(product.getProductId(), -1));
        setName(product.getFullName());
        setImageUrl(product.getPrimaryImage());
        setVariantCount(product.getVariantCount());
        setSaveExact(product.isSaveExact());
        setSavePercents(product.getSavePercent());
        setReviewCount(CastUtil.toInt(product.getReviewCount()));
        setReviewRating((float) product.getReviewRating());
        setCurrentPrice(CastUtil.toFloat(product.getPrice()));
        setOldPrice(CastUtil.toFloat(product.getListPrice()));
        setFlag(product.getItemFlag());
        setRibbonPriority(RibbonPriority.UNKNOWN);
        setMadeInUsa(product.isMadeInUSA());
        setOrderable(true);
        setSegmentSalePriceHidden(product.isSegmentSalePriceHidden());
        setCallToOrder(product.isCallToOrder());
        // A product counts as after-rebate when either its mail-in or its instant rebate flag is
        // set.
        setAfterRebate(product.isMailInRebate() || product.isInstantRebate());
        setMinPricePerUom(product.getMinPricePerUom());
        setMaxPricePerUom(product.getMaxPricePerUom());
        setUomLabel(product.getUomLabel());
        // The text is the variant count turned into a string, so a count of 12 becomes "12".
        setVariantCountText(String.valueOf(product.getVariantCount()));
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getVariantCount() {
        return variantCount;
    }

    public void setVariantCount(Integer variantCount) {
        this.variantCount = variantCount;
    }

    public boolean isSaveExact() {
        return isSaveExact;
    }

    /**
     * A null Boolean is stored as false, so the getter can return a primitive; the other Boolean
     * setters below follow the same rule.
     */
    public void setSaveExact(Boolean saveExact) {
        this.isSaveExact = saveExact != null ? saveExact : false;
    }

    public Integer getSavePercents() {
        return savePercents;
    }

    public void setSavePercents(Integer savePercents) {
        this.savePercents = savePercents;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public Float getReviewRating() {
        return reviewRating;
    }

    public void setReviewRating(Float reviewRating) {
        this.reviewRating = reviewRating;
    }

    public Float getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public Float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public RibbonPriority getRibbonPriority() {
        return ribbonPriority;
    }

    public void setRibbonPriority(RibbonPriority ribbonPriority) {
        this.ribbonPriority = ribbonPriority;
    }

    public boolean isMadeInUsa() {
        return isMadeInUsa;
    }

    public void setMadeInUsa(Boolean madeInUsa) {
        isMadeInUsa = madeInUsa != null ? madeInUsa : false;
    }

    public boolean isOrderable() {
        return isOrderable;
    }

    public void setOrderable(Boolean orderable) {
        isOrderable = orderable != null ? orderable : false;
    }

    public boolean isSegmentSalePriceHidden() {
        return isSegmentSalePriceHidden;
    }

    public void setSegmentSalePriceHidden(Boolean segmentSalePriceHidden) {
        isSegmentSalePriceHidden = segmentSalePriceHidden != null ? segmentSalePriceHidden : false;
    }

    public boolean isShowAsLowAs() {
        return showAsLowAs;
    }

    /**
     * Unlike the other flags, this setter takes a primitive, so it never receives null.
     */
    public void setShowAsLowAs(boolean showAsLowAs) {
        this.showAsLowAs = showAsLowAs;
    }

    public boolean isCallToOrder() {
        return isCallToOrder;
    }

    public void setCallToOrder(Boolean callToOrder) {
        isCallToOrder = callToOrder != null ? callToOrder : false;
    }

    public boolean isAfterRebate() {
        return isAfterRebate;
    }

    public void setAfterRebate(Boolean afterRebate) {
        isAfterRebate = afterRebate != null ? afterRebate : false;
    }

    public List<ProductSpecification> getTopSpecifications() {
        return topSpecifications;
    }

    public void setTopSpecifications(List<ProductSpecification> topSpecifications) {
        this.topSpecifications = topSpecifications;
    }

    /**
     * True only when an old price exists, is above 0.009 and differs from the current price by
     * more than 0.009, so gaps under about a cent count as equal. For example, old 19.99 against
     * current 14.99 gives true, old 14.99 against 14.99 gives false, and old 0 gives false.
     * currentPrice is unboxed once the first two checks pass, so it must be non-null then.
     */
    public boolean hasOldPrice() {
        return oldPrice != null
                && oldPrice > 0.009f
                && Math.abs(oldPrice - currentPrice) > 0.009f;
    }

    public List<VariantDeal> getDeals() {
        return mDeals;
    }

    public void setDeals(List<VariantDeal> deals) {
        mDeals = deals;
    }

    public String getVariantCountText() {
        return mVariantCountText;
    }

    public void setVariantCountText(String variantCountText) {
        mVariantCountText = variantCountText;
    }

    public Integer getMatchedVariantCount() {
        return mMatchedVariantCount;
    }

    public void setMatchedVariantCount(Integer matchedVariantCount) {
        mMatchedVariantCount = matchedVariantCount;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String sku) {
        mSku = sku;
    }

    public String getSavingsText() {
        return mSavingsText;
    }

    public void setSavingsText(String savingsText) {
        mSavingsText = savingsText;
    }

    public String getVariantId() {
        return mVariantId;
    }

    public void setVariantId(String variantId) {
        mVariantId = variantId;
    }

    public Float getMinPricePerUom() {
        return mMinPricePerUom;
    }

    public void setMinPricePerUom(Float minPricePerUom) {
        mMinPricePerUom = minPricePerUom;
    }

    public Float getMaxPricePerUom() {
        return mMaxPricePerUom;
    }

    public void setMaxPricePerUom(Float maxPricePerUom) {
        mMaxPricePerUom = maxPricePerUom;
    }

    public String getUomLabel() {
        return mUomLabel;
    }

    public void setUomLabel(String uomLabel) {
        mUomLabel = uomLabel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * writeInt and writeFloat unbox the numeric fields, and ribbonPriority is dereferenced, so
     * each of them must be non-null here or a NullPointerException is thrown. Each boolean goes
     * out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productId);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.variantCount);
        dest.writeByte(this.isSaveExact ? (byte) 1 : (byte) 0);
        dest.writeInt(this.savePercents);
        dest.writeInt(this.reviewCount);
        dest.writeFloat(this.reviewRating);
        dest.writeFloat(this.currentPrice);
        dest.writeFloat(this.oldPrice);
        dest.writeString(this.flag);
        dest.writeString(this.ribbonPriority.value());
        dest.writeByte(this.isMadeInUsa ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOrderable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSegmentSalePriceHidden ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showAsLowAs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCallToOrder ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAfterRebate ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.topSpecifications);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; changing the order in one
     * method without the other shifts every later value.
     */
    protected GridProduct(Parcel in) {
        this.productId = in.readInt();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.variantCount = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        this.isSaveExact = in.readByte() != 0;
        this.savePercents = in.readInt();
        this.reviewCount = in.readInt();
        this.reviewRating = in.readFloat();
        this.currentPrice = in.readFloat();
        this.oldPrice = in.readFloat();
        this.flag = in.readString();
        this.ribbonPriority = RibbonPriority.get(in.readString());
        this.isMadeInUsa = in.readByte() != 0;
        this.isOrderable = in.readByte() != 0;
        this.isSegmentSalePriceHidden = in.readByte() != 0;
        this.showAsLowAs = in.readByte() != 0;
        this.isCallToOrder = in.readByte() != 0;
        this.isAfterRebate = in.readByte() != 0;
        // readTypedList fills an existing list, so an empty one is created first.
        this.topSpecifications = new ArrayList<>();
        in.readTypedList(this.topSpecifications, ProductSpecification.CREATOR);
    }

    /**
     * True when at least one per-unit price bound is set, even if the other is null.
     */
    public boolean hasPricePerUom() {
        return mMinPricePerUom != null || mMaxPricePerUom != null;
    }
}
