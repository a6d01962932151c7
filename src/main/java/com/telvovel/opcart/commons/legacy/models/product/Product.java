/*
 * A product record that serves three purposes. Gson fills it from JSON through the @SerializedName
 * keys. ActiveAndroid stores the @Column fields in a local table. Product$$Parcelable moves it
 * between Android components. Most members are plain accessors, while a few getters derive values:
 * int counters are read as booleans when they are above zero, and the list price string is parsed
 * once and cached. saveWithTime stamps a product and inserts it only when no stored row already
 * has its productId. It then trims the table back to 60 rows, oldest by saveDate first. getLast
 * and all read the table back newest first.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.image.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Table(name = "legacy_Product")
@Parcel(analyze = {Product.class})
@Deprecated
public class Product extends Model implements Serializable {
    // Compared against the lower-cased itemFlag in hasMailInRebateFlag.
    private static final String MAIL_IN_ITEM_FLAG = "mail-in";
    // The most rows saveWithTime keeps. Once the table exceeds it, the oldest rows by saveDate are
    // deleted.
    private static final int RECENTLY_VIEWED_LIMIT = 60;
    // The row limit for getLast.
    private static final int RECENTLY_VIEWED_SMALL_LIST_LIMIT = 12;

    // Unlike most lists here, this one has no initializer and stays null unless JSON, a parcel or
    // the setter supplies it.
    @Expose
    @SerializedName("app_promotions")
    List<Promo> appPromotions;
    @Expose
    Brand brand;
    @Expose
    List<Product> items = new ArrayList();
    // Collections.emptyList() is immutable. Calling add on this default, before Gson or a setter
    // replaces it, throws UnsupportedOperationException.
    @Expose
    List<Specification> specifications = Collections.emptyList();
    @Expose
    @SerializedName("top_specifications")
    List<Specification> topSpecifications = Collections.emptyList();
    @Expose
    @SerializedName("regular_specifications")
    List<Specification> productSpecifications = Collections.emptyList();
    @Expose
    List<Video> videos = new ArrayList();
    @Expose
    List<Youtube> youtubes = new ArrayList();
    @Expose
    @SerializedName("documents")
    List<PdfItem> documents = new ArrayList();
    @Expose
    List<Promo> promos = new ArrayList();
    @Expose
    @SerializedName("product_flags_expanded")
    List<VariantFlag> productFlagsExpanded = new ArrayList();
    @Expose
    @SerializedName("incentives_credits_list")
    List<Integer> credits = new ArrayList();
    // A nullable object that is filled from the prop65_messages key and returned by
    // getProposition65.
    @Expose
    @SerializedName("prop65_messages")
    Proposition65 mProposition65;
    @Expose
    @SerializedName("display_mail_in_rebate_grid")
    boolean mailInRebate;
    @Expose
    @SerializedName("display_instant_rebate_grid")
    boolean instantRebate;
    @Expose
    @SerializedName("display_coupon_in_grid")
    boolean couponInGrid;
    @Expose
    double rebate;
    @Expose
    @SerializedName("rad_eligible")
    boolean radEligible;
    @Expose
    @SerializedName("rad_delay")
    int radDelay;
    @Expose
    @SerializedName("rad_coupon")
    RadCoupon radCoupon = null;
    @Expose
    @SerializedName("sale_end_tz")
    Date saleEndTz;
    @Expose
    @SerializedName("product_status")
    String productStatus;
    // Kept boxed so "absent" (null) differs from 0. isMadeInUSA treats both as false.
    @Expose
    @SerializedName("is_made_in_usa")
    Short madeInUSA;
    @Expose
    @SerializedName("made_in_usa_description")
    String madeInUSADescription;
    // Boxed so a missing JSON value stays null. getHasWaitlistableVariants maps that null to 0.
    @Expose
    @SerializedName("has_waitlistable_variants")
    Integer hasWaitlistableVariants;
    @Expose
    @SerializedName("min_saving")
    double minSaving;
    // Fields marked @Column are the only ones ActiveAndroid writes to and reads from the table.
    // Unmarked fields such as the lists above do not come back from a table query.
    @Column
    @Expose
    String description;
    @Column
    @Expose
    @SerializedName("variant_count")
    int variantCount;
    @Column
    @Expose
    @SerializedName("full_name")
    String fullName;
    @Column
    @Expose
    String url;
    @Expose
    @SerializedName("short_name")
    String shortName;
    @Expose
    @SerializedName("special_message")
    String specialMessage;
    @Expose
    @SerializedName("unorderable_variants")
    List<Variant> unOrderableVariants;
    @Expose
    List<Variant> variants;
    // Carries no @Expose, so a Gson instance that only binds exposed fields leaves it as this
    // empty list. It is set through setValidVariants or restored from a parcel.
    List<Variant> validVariants = new ArrayList();
    @Expose
    @SerializedName("unorderable_variant_count")
    int unOrderableVariantCount;
    // Has a JSON key but no @Expose, so whether Gson fills it depends on how that Gson instance is
    // configured.
    @SerializedName("product_flags")
    ProductFlags productFlags;
    @Expose
    @SerializedName("main_panel_bundles")
    List<ProductBundle> bundleList = new ArrayList();
    @Expose
    @SerializedName("left_panel_bundles")
    List<Product> mYMALList = new ArrayList();
    @Expose
    @SerializedName("breadcrumbs")
    List<List<BreadCrumb>> breadCrumbsList = new ArrayList();
    @Expose
    @SerializedName("mostHelpfulPositiveReview")
    ReviewResource helpfulPositive;
    @Expose
    @SerializedName("mostHelpfulNegativeReview")
    ReviewResource helpfulNegative;
    @Expose
    @SerializedName("reviewsStatistics")
    ReviewsStatistics reviewsStatistics;
    // The only timestamp that orders the table. It is set by saveWithTime rather than by JSON, and
    // getLast, all and deleteOld sort by it.
    @Column
    Date saveDate;
    // Stored as an int, and isCallToOrder reads any value above zero as true. This pattern covers
    // the is* int fields that have a matching boolean getter.
    @Column
    @Expose
    @SerializedName("is_call_to_order")
    int isCallToOrder;
    @Column
    @Expose
    @SerializedName("is_new")
    int isNew;
    @Column
    @Expose
    @SerializedName("is_orderable")
    int isOrderable;
    @Column
    @Expose
    @SerializedName("is_demo")
    int isDemo;
    @Column
    @Expose
    @SerializedName("is_rebate")
    int isRebate;
    @Column
    @Expose
    @SerializedName("is_best")
    int isBest;
    @Column
    @Expose
    @SerializedName("is_sale")
    int isSale;
    @Column
    @Expose
    @SerializedName("is_clearance")
    int isClearance;
    @Column
    @Expose
    @SerializedName("is_second_day_air")
    int isSecondDayAir;
    @Column
    @Expose
    @SerializedName("is_featured_new")
    int isFeaturedNew;
    @Column
    @Expose
    @SerializedName("save_percent")
    int savePercent;
    @Column
    @Expose
    @SerializedName("review_count")
    String reviewCount;
    @Column
    @Expose
    @SerializedName("is_best_rated")
    int isBestRated;
    @Column
    @Expose
    @SerializedName("product_id")
    String productId;
    @Column
    @Expose
    @SerializedName("is_segment_sale_price_hidden")
    int isSegmentSalePriceHidden;
    @Column
    @Expose
    @SerializedName("is_save_exact")
    boolean saveExact;
    @Column
    @Expose
    @SerializedName("max_sale_price")
    double maxSalePrice;
    @Column
    @Expose
    @SerializedName("min_sale_price")
    double minSalePrice;
    @Expose
    @SerializedName("total_variant_count")
    int totalVariantCount;
    @Column
    @Expose
    @SerializedName("review_rating")
    double reviewRating;
    @Column
    @Expose
    @SerializedName("primary_image")
    String primaryImage;
    @Column
    @Expose
    List<Image> images;
    @Column
    @Expose
    @SerializedName("item_flag")
    String itemFlag;
    @Column
    @Expose
    @SerializedName("price")
    String price;
    @Column
    @Expose
    @SerializedName("list_price")
    String listPrice;
    // NaN marks "not parsed yet" for getListPriceAsDouble. setListPrice does not reset it, so
    // after the first call the cached value stays until setListPriceAsDouble changes it. It is
    // also carried through the parcel.
    double listPriceAsDouble = Double.NaN;
    @Column
    @Expose
    @SerializedName("save_amount")
    double saveAmount;
    @Column
    @Expose
    @SerializedName("has_free_gifts")
    int hasFreeGifts;
    @Column
    @Expose
    @SerializedName("show_as_low_as")
    boolean showAsLowAs;
    @Column
    @Expose
    @SerializedName("has_coupons")
    String hasCoupons;
    @Column
    @Expose
    @SerializedName("is_available_on_op")
    String isAvailableOnOp;
    @Column
    @Expose
    String mUomLabel;
    // A nullable boxed price. Product$$Parcelable writes it behind a presence marker so null
    // survives the trip.
    @Column
    @Expose
    Float mMaxPricePerUom;
    @Column
    @Expose
    Float mMinPricePerUom;

    public List<Variant> getUnOrderableVariants() {
        return this.unOrderableVariants;
    }

    public int getUnOrderableVariantCount() {
        return this.unOrderableVariantCount;
    }

    public int getTotalVariantCount() {
        return this.totalVariantCount;
    }

    public List<ProductBundle> getBundleList() {
        return this.bundleList;
    }

    public List<List<BreadCrumb>> getBreadCrumbsList() {
        return this.breadCrumbsList;
    }

    public void setBreadCrumbsList(List<List<BreadCrumb>> breadCrumbsList) {
        this.breadCrumbsList = breadCrumbsList;
    }

    public ReviewsStatistics getReviewsStatistics() {
        return this.reviewsStatistics;
    }

    public ReviewResource getHelpfulNegative() {
        return this.helpfulNegative;
    }

    public ReviewResource getHelpfulPositive() {
        return this.helpfulPositive;
    }

    public java.util.List<com.telvovel.opcart.commons.legacy.models.deals.Promo> getAppPromotions() {
        return appPromotions;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getUrl() {
        return this.url;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPrimaryImage() {
        return this.primaryImage;
    }

    public String getItemFlag() {
        return this.itemFlag;
    }

    public String getPrice() {
        return this.price;
    }

    public String getListPrice() {
        return this.listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public boolean isCallToOrder() {
        // Only strictly positive values count as true. Zero and negative values give false.
        return this.isCallToOrder > 0;
    }

    public boolean isNew() {
        return this.isNew > 0;
    }

    public boolean isBest() {
        return this.isBest > 0;
    }

    public boolean isSale() {
        return this.isSale > 0;
    }

    public boolean isClearance() {
        return this.isClearance > 0;
    }

    public boolean isSecondDayAir() {
        return this.isSecondDayAir > 0;
    }

    // True if either source reports gifts: a promo whose type equals "FG", or a positive
    // hasFreeGifts counter. Objects.equals tolerates a null promo type. For example no promos and
    // hasFreeGifts 1 gives true, and one "FG" promo with hasFreeGifts 0 also gives true.
    public boolean hasFreeGifts() {
        boolean hasFreeGiftsByString = false;
        if (this.promos != null && !this.promos.isEmpty()) {
            for (Promo promo : this.promos) {
                if (Objects.equals("FG", promo.getType())) {
                    hasFreeGiftsByString = true;
                    break;
                }
            }
        }
        if (this.hasFreeGifts > 0) {
            hasFreeGiftsByString = true;
        }
        return hasFreeGiftsByString;
    }

    public boolean isShowAsLowAs() {
        return this.showAsLowAs;
    }

    public boolean shouldShowAsLowAs() {
        // Shows the "as low as" price only when the JSON flag is set and the product is neither
        // call-to-order nor has its segment sale price hidden.
        return isShowAsLowAs() && !isCallToOrder() && !isSegmentSalePriceHidden();
    }

    public boolean hasListPrice() {
        // Double.MIN_VALUE is the smallest positive double, so this is true for any positive
        // parsed list price. A missing or empty list price parses to 0.0 and gives false.
        return getListPriceAsDouble().doubleValue() > Double.MIN_VALUE;
    }

    public boolean isSaveExact() {
        return this.saveExact;
    }

    public String getReviewCount() {
        return this.reviewCount;
    }

    public double getReviewRating() {
        return this.reviewRating;
    }

    public List<Product> getItems() {
        return this.items;
    }

    public int getVariantCount() {
        return this.variantCount;
    }

    public void setVariantCount(int variantCount) {
        this.variantCount = variantCount;
    }

    public double getMinSalePrice() {
        return this.minSalePrice;
    }

    public double getMaxSalePrice() {
        return this.maxSalePrice;
    }

    public boolean isSegmentSalePriceHidden() {
        return this.isSegmentSalePriceHidden > 0;
    }

    public int getSavePercent() {
        return this.savePercent;
    }

    public double getSaveAmount() {
        return this.saveAmount;
    }

    public Brand getBrand() {
        return this.brand;
    }

    public List<Variant> getVariants() {
        return this.variants;
    }

    public void setVariants(List<Variant> variants) {
        this.variants = variants;
    }

    public List<Specification> getSpecifications() {
        return this.specifications;
    }

    public List<Specification> getProductSpecifications() {
        return this.productSpecifications;
    }

    public List<Specification> getTopSpecifications() {
        return this.topSpecifications;
    }

    public ProductFlags getProductFlags() {
        return this.productFlags;
    }

    public List<Video> getVideos() {
        return this.videos;
    }

    public List<Youtube> getYoutubes() {
        return this.youtubes;
    }

    public void setYoutubes(List<Youtube> youtubes) {
        this.youtubes = youtubes;
    }

    public List<PdfItem> getDocuments() {
        return this.documents;
    }

    public List<Image> getImages() {
        return this.images;
    }

    public Date getSaveDate() {
        return this.saveDate;
    }

    public boolean isMailInRebate() {
        return this.mailInRebate;
    }

    public boolean isInstantRebate() {
        return this.instantRebate;
    }

    public boolean isCouponInGrid() {
        return this.couponInGrid;
    }

    public boolean hasMailInRebateFlag() {
        // The comparison ignores case, so "Mail-In" and "MAIL-IN" match. A null flag gives false
        // before toLowerCase runs.
        return getItemFlag() != null && getItemFlag().toLowerCase().equals(MAIL_IN_ITEM_FLAG);
    }

    // Parses listPrice on the first call and caches the result in listPriceAsDouble. For example
    // "19.99" becomes 19.99, and null or "" becomes 0.0. A non-numeric string makes Double.valueOf
    // throw NumberFormatException, and the cache stays NaN.
    public Double getListPriceAsDouble() {
        if (Double.isNaN(this.listPriceAsDouble)) {
            if (TextUtils.isEmpty(getListPrice())) {
                this.listPriceAsDouble = Double.valueOf(0.0d);
            } else {
                this.listPriceAsDouble = Double.valueOf(Double.valueOf(getListPrice()).doubleValue());
            }
        }
        return this.listPriceAsDouble;
    }

    // Unlike the other is* getters, this returns the raw int rather than a boolean.
    public int isRebate() {
        return this.isRebate;
    }

    public double getRebate() {
        return this.rebate;
    }

    public List<Variant> getValidVariants() {
        return this.validVariants;
    }

    public List<VariantFlag> getProductFlagsExpanded() {
        return this.productFlagsExpanded;
    }

    public Date getSaleEndTz() {
        return this.saleEndTz;
    }

    public void setProductFlagsExpanded(List<VariantFlag> productFlagsExpanded) {
        this.productFlagsExpanded = productFlagsExpanded;
    }

    public List<Integer> getCredits() {
        return this.credits;
    }

    public List<Product> getYMALList() {
        return this.mYMALList;
    }

    public Proposition65 getProposition65() {
        return this.mProposition65;
    }

    public boolean isMadeInUSA() {
        // A null value, 0 or a negative value all give false. Only a positive value gives true.
        return this.madeInUSA != null && this.madeInUSA.shortValue() > 0;
    }

    public boolean isRadEligible() {
        return this.radEligible;
    }

    public int getRadDelay() {
        return this.radDelay;
    }

    public RadCoupon getRadCoupon() {
        return this.radCoupon;
    }

    public List<Promo> getPromos() {
        return this.promos;
    }

    public String getProductStatus() {
        return this.productStatus;
    }

    public int getHasWaitlistableVariants() {
        // Maps the missing (null) value to 0, so callers always get a primitive.
        return this.hasWaitlistableVariants == null ? 0 : this.hasWaitlistableVariants.intValue();
    }

    public String getSpecialMessage() {
        return this.specialMessage;
    }

    public String getShortName() {
        return this.shortName;
    }

    public double getMinSaving() {
        return this.minSaving;
    }

    public void setCredits(List<Integer> credits) {
        this.credits = credits;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public void setItemFlag(String itemFlag) {
        this.itemFlag = itemFlag;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIsCallToOrder(int isCallToOrder) {
        this.isCallToOrder = isCallToOrder;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setIsOrderable(int isOrderable) {
        this.isOrderable = isOrderable;
    }

    public void setIsDemo(int isDemo) {
        this.isDemo = isDemo;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public void setIsBest(int isBest) {
        this.isBest = isBest;
    }

    public void setIsSale(int isSale) {
        this.isSale = isSale;
    }

    public void setIsBestRated(int isBestRated) {
        this.isBestRated = isBestRated;
    }

    public void setIsClearance(int isClearance) {
        this.isClearance = isClearance;
    }

    public void setIsSecondDayAir(int isSecondDayAir) {
        this.isSecondDayAir = isSecondDayAir;
    }

    public void setIsFeaturedNew(int isFeaturedNew) {
        this.isFeaturedNew = isFeaturedNew;
    }

    public void setHasFreeGifts(int hasFreeGifts) {
        this.hasFreeGifts = hasFreeGifts;
    }

    public void setShowAsLowAs(boolean showAsLowAs) {
        this.showAsLowAs = showAsLowAs;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setReviewRating(double reviewRating) {
        this.reviewRating = reviewRating;
    }

    public void setItems(List<Product> items) {
        this.items = items;
    }

    public void setHasCoupons(String hasCoupons) {
        this.hasCoupons = hasCoupons;
    }

    public void setIsAvailableOnOp(String isAvailableOnOp) {
        this.isAvailableOnOp = isAvailableOnOp;
    }

    public void setMaxSalePrice(double maxSalePrice) {
        this.maxSalePrice = maxSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public void setIsSegmentSalePriceHidden(int isSegmentSalePriceHidden) {
        this.isSegmentSalePriceHidden = isSegmentSalePriceHidden;
    }

    public void setSavePercent(int savePercent) {
        this.savePercent = savePercent;
    }

    public void setSaveExact(boolean saveExact) {
        this.saveExact = saveExact;
    }

    public void setSaveAmount(double saveAmount) {
        this.saveAmount = saveAmount;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setUnOrderableVariants(List<Variant> unOrderableVariants) {
        this.unOrderableVariants = unOrderableVariants;
    }

    public void setSpecifications(List<Specification> specifications) {
        this.specifications = specifications;
    }

    public void setTopSpecifications(List<Specification> topSpecifications) {
        this.topSpecifications = topSpecifications;
    }

    public void setProductFlags(ProductFlags productFlags) {
        this.productFlags = productFlags;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setDocuments(List<PdfItem> documents) {
        this.documents = documents;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public void setAppPromotions(List<Promo> appPromotions) {
        this.appPromotions = appPromotions;
    }

    public void setUnOrderableVariantCount(int unOrderableVariantCount) {
        this.unOrderableVariantCount = unOrderableVariantCount;
    }

    public void setTotalVariantCount(int totalVariantCount) {
        this.totalVariantCount = totalVariantCount;
    }

    public void setMailInRebate(boolean mailInRebate) {
        this.mailInRebate = mailInRebate;
    }

    public void setInstantRebate(boolean instantRebate) {
        this.instantRebate = instantRebate;
    }

    public void setCouponInGrid(boolean couponInGrid) {
        this.couponInGrid = couponInGrid;
    }

    public void setHelpfulPositive(ReviewResource helpfulPositive) {
        this.helpfulPositive = helpfulPositive;
    }

    public void setHelpfulNegative(ReviewResource helpfulNegative) {
        this.helpfulNegative = helpfulNegative;
    }

    public void setReviewsStatistics(ReviewsStatistics reviewsStatistics) {
        this.reviewsStatistics = reviewsStatistics;
    }

    public void setBundleList(List<ProductBundle> bundleList) {
        this.bundleList = bundleList;
    }

    public void setListPriceAsDouble(Double listPriceAsDouble) {
        this.listPriceAsDouble = listPriceAsDouble;
    }

    public void setMadeInUSA(boolean madeInUSA) {
        // Stores 1 or 0, which isMadeInUSA reads back as true or false. A setter cannot restore
        // the null state.
        this.madeInUSA = Short.valueOf((short) (madeInUSA ? 1 : 0));
    }

    public String getMadeInUSADescription() {
        return this.madeInUSADescription;
    }

    public void setMadeInUSADescription(String madeInUSADescription) {
        this.madeInUSADescription = madeInUSADescription;
    }

    public void setYMALList(List<Product> YMALList) {
        this.mYMALList = YMALList;
    }

    public void setRadCoupon(RadCoupon radCoupon) {
        this.radCoupon = radCoupon;
    }

    public void setSaleEndTz(Date saleEndTz) {
        this.saleEndTz = saleEndTz;
    }

    public boolean isSingleVariant() {
        // Decided from the variantCount value alone, not from the size of the variants list.
        return this.variantCount == 1;
    }

    public void setValidVariants(List<Variant> validVariants) {
        this.validVariants = validVariants;
    }

    public void setRadEligible(boolean radEligible) {
        this.radEligible = radEligible;
    }

    public void setRadDelay(int radDelay) {
        this.radDelay = radDelay;
    }

    public void setPromos(List<Promo> promos) {
        this.promos = promos;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setHasWaitlistableVariants(Integer hasWaitlistableVariants) {
        this.hasWaitlistableVariants = hasWaitlistableVariants;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public void setSpecialMessage(String specialMessage) {
        this.specialMessage = specialMessage;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setMinSaving(double minSaving) {
        this.minSaving = minSaving;
    }

    public void setProposition65(Proposition65 proposition65) {
        this.mProposition65 = proposition65;
    }

    public Float getMinPricePerUom() {
        return this.mMinPricePerUom;
    }

    public void setMinPricePerUom(Float minPricePerUom) {
        this.mMinPricePerUom = minPricePerUom;
    }

    public Float getMaxPricePerUom() {
        return this.mMaxPricePerUom;
    }

    public void setMaxPricePerUom(Float maxPricePerUom) {
        this.mMaxPricePerUom = maxPricePerUom;
    }

    public String getUomLabel() {
        return this.mUomLabel;
    }

    public void setUomLabel(String uomLabel) {
        this.mUomLabel = uomLabel;
    }

    // Runs an ActiveAndroid select on the table of classRef, with a where clause whose ?
    // placeholders are filled from args in order.
    public static <T extends Model> List<T> find(Class<T> classRef, String where, Object... args) {
        return new Select().from(classRef).where(where, args).execute();
    }

    // Returns an iterator over every row of the table, in no specified order.
    public static <T extends Model> Iterator<T> findAll(Class<T> classRef) {
        return new Select().from(classRef).execute().iterator();
    }

    // Answers false and saves nothing when a row with this productId already exists. Otherwise it
    // inserts the product and returns true. The check and the insert are two separate queries.
    public boolean saveWithTime() {
        // The timestamp is set before the duplicate check, so even a rejected product keeps the
        // new saveDate in memory.
        this.saveDate = new GregorianCalendar().getTime();
        // String.valueOf turns a null productId into the text "null", which is what gets matched
        // in that case.
        if (!find(Product.class, "productid = ?", String.valueOf(this.productId)).isEmpty()) {
            return false;
        }
        save();
        // The trim runs only after an insert, so the table exceeds the limit by at most one row at
        // a time. For example 61 rows trigger deleteOld, which removes the single oldest row.
        if (count() > RECENTLY_VIEWED_LIMIT) {
            deleteOld();
        }
        return true;
    }

    public static List<Product> getLast() {
        // Returns at most 12 rows, newest saveDate first.
        return new Select().from(Product.class).limit(RECENTLY_VIEWED_SMALL_LIST_LIMIT).orderBy("saveDate DESC").execute();
    }

    public static List<Product> all() {
        // Every stored row, newest saveDate first.
        return new Select().from(Product.class).orderBy("saveDate DESC").execute();
    }

    public static int count() {
        // Each call runs a new count query against the table.
        return new Select().from(Product.class).count();
    }

    private void deleteOld() {
        // Deletes count() - 60 rows in ascending saveDate order, which are the oldest ones.
        // saveWithTime calls it only when the count is above 60, so the limit is at least 1.
        new Delete().from(Product.class).limit(count() - RECENTLY_VIEWED_LIMIT).orderBy("saveDate ASC").execute();
    }
}
