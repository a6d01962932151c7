/*
 * Holds the catalog data for one product: identity, names, pricing, ribbon flags, reviews,
 * questions, variants, media, promotions and nested lists of related and YMAL products. It can
 * also turn itself into the legacy Product model. Parceler's BEAN mode serializes it through its
 * getters and setters, which ProductInfo$$Parcelable calls in a fixed order, so renaming or adding
 * a property must be mirrored there. Most list fields start as immutable empty lists, but setters
 * store whatever they receive, including null from a parcel. toProduct copies field by field and
 * converts nested products recursively, while equals and hashCode cover the same subset of fields.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.text.TextUtils;

import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.AfterOption;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;
import com.telvovel.opcart.commons.legacy.models.product.Product;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.ProductFlags;
import com.telvovel.opcart.commons.legacy.models.product.Proposition65;
import com.telvovel.opcart.commons.legacy.models.product.RadCoupon;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

/**
 * BEAN serialization means Parceler reads and writes this class through its getters and setters,
 * and needs the implicit no-argument constructor that the wrapper's read uses.
 */
@Parcel(Parcel.Serialization.BEAN)
@SuppressWarnings("unused")
public class ProductInfo {

    //region Group Variants
    private String mId;
    private String mUrl;
    private String mFullName;
    private String mFullNameLong;
    private String mDescription;
    private String mPrimaryImage;
    private String mItemFlag;
    //endregion

    //region Product Type
    private boolean mCallToOrder;
    private boolean mGiftCertificate;
    private boolean mCustomizable;
    //endregion

    //region RIBBONS
    private boolean mNew;
    private boolean mBest;
    private boolean mSale;
    private boolean mBestRated;
    private boolean mClearance;
    private boolean mHasFreeGifts;
    private boolean mSecondDayAir;
    private boolean mMailInRebate;
    private boolean mInstantRebate;
    //endregion

    //region Pricing
    private double mPrice;
    private double mListPrice;
    private double mMaxSalePrice;
    private double mMinSalePrice;
    private boolean mSaveExact;
    private double mSaveAmount;
    private double mRebateAmount;
    private double mMinSaving;
    private int mSavePercent;
    /**
     * A boxed Float, so a missing per-unit price is null rather than 0; the wrapper writes a
     * marker so that null survives a parcel round trip.
     */
    private Float mMinPricePerUom;
    private Float mMaxPricePerUom;
    /**
     * The label goes with the min and max per-unit prices; toProduct passes all three on, but
     * equals and hashCode ignore all three.
     */
    private String mUomLabel;
    //endregion

    //region Reviews
    private double mReviewRating;
    private int mReviewCount;
    private ReviewResource mHelpfulPositive;
    private ReviewResource mHelpfulNegative;
    private ReviewsStatistics mReviewsStatistics;
    //endregion

    //region Question Answers
    private int mAnswerCount;
    private int mQuestionsCount;
    /**
     * Unlike most lists in this class it has no default, so getQuestions returns null on a new
     * instance until a setter is called.
     */
    private List<Question> mQuestions;
    //endregion

    //region Variants
    private int mVariantCount;
    private int mUnOrderableVariantCount;
    /**
     * This total is stored exactly as set and is not derived from either variant list or from the
     * other two counts.
     */
    private int mTotalVariantCount;
    /**
     * Starts as an immutable empty list, so getProductCashback and toProduct can iterate a new
     * instance. Adding to it throws UnsupportedOperationException until a setter replaces the
     * list.
     */
    private List<Variant> mVariants = Collections.emptyList();
    private List<Variant> mUnOrderableVariants = Collections.emptyList();
    //endregion

    private RadCoupon mRadCoupon;
    private boolean mRadEligible;
    private int radDelay;

    //region Images
    private List<Image> mImages = Collections.emptyList();
    //endregion

    //region Related Products
    private List<ProductInfo> mRelatedProducts = Collections.emptyList();
    //endregion

    //region Specs
    private List<Specification> mSpecifications = Collections.emptyList();
    private List<Specification> mTopSpecifications = Collections.emptyList();
    //endregion

    //region Product Bundle
    private List<ProductBundle> mProductBundle = Collections.emptyList();
    //endregion

    //region Made In USA
    private boolean mMadeInUSA;
    private String mMadeInUSADescription;
    //endregion

    private Proposition65 mProposition65;
    private Brand mBrand;
    /**
     * Each inner list is one breadcrumb trail; toProduct hands the whole list of trails to Product
     * as is.
     */
    private List<List<BreadCrumb>> mBreadcrumbs = Collections.emptyList();
    private List<AfterOption> mAfterOptions = Collections.emptyList();
    private List<String> mSpecialMessages = Collections.emptyList();
    private List<Video> mVideos = Collections.emptyList();
    private List<Youtube> mYoutubes = Collections.emptyList();
    private List<PdfItem> mDocuments = Collections.emptyList();
    private PdfItem mSizeChart;
    private List<Promo> mAppPromotions = Collections.emptyList();
    private List<Promo> mPromos = Collections.emptyList();
    private boolean mRebate;
    /**
     * Each nested entry is a full ProductInfo, converted with toProduct whenever this product is
     * converted, so the cost grows with the depth of nesting.
     */
    private List<ProductInfo> mYMALList = Collections.emptyList();
    private List<VariantDeal> mDeals = Collections.emptyList();
    private boolean mHasExtraCashback;


    private boolean mOrderable;
    private boolean mShowAsLowAs;
    private boolean mSegmentSalePriceHidden;
    /**
     * Defaults to true, the only boolean field here whose default is not false, so it stays true
     * if setShowReturnPolicy is never called.
     */
    private boolean mShowReturnPolicy = true;
    private boolean mCouponInGrid;
    private String mSavingsText;
    /**
     * Carried across a parcel by constant name, so RibbonPriority constant names must stay stable
     * for parcels to read back.
     */
    private RibbonPriority mRibbonPriority;
    private String mRibbonText;

    // Highest cashback among the variants, or null if none has one.
    public Float getProductCashback() {
        // While no value is held, each variant's cashback is taken as is, even when null; once a
        // value is held, only a larger non-null one replaces it. For cashbacks [null, 2.0, 5.0,
        // null] the held value goes null, 2.0, 5.0, 5.0. An empty variant list returns null.
        Float bestCashback = null;
        for (Variant variant : mVariants) {
            if (bestCashback == null
                    || (variant.getCashback() != null && variant.getCashback() > bestCashback)) {
                bestCashback = variant.getCashback();
            }
        }
        return bestCashback;
    }

    public boolean isSingleVariant() {
        // Checks the stored count, not mVariants.size(), so the answer follows whatever count was
        // set, whatever the list holds.
        return mVariantCount == 1;
    }


    /**
     * Builds a new legacy Product from this product's fields. Numbers that Product keeps as text
     * go through String.valueOf, and most flags become 1 or 0 ints, while a few pass through as
     * booleans. Lists and nested objects go to Product's setters as they are, except related and
     * YMAL products, which are converted into new Product lists. Questions, deals, the size chart,
     * the ribbon and savings text, and the unorderable reasons are not carried over.
     */
    public Product toProduct() {
        Product product = new Product();
        // String.valueOf turns a null id into the text "null", not into a null product id.
        product.setProductId(String.valueOf(mId));
        product.setUrl(mUrl);
        product.setFullName(mFullName);
        product.setDescription(mDescription);
        product.setPrimaryImage(mPrimaryImage);
        product.setItemFlag(mItemFlag);
        // A price of 19.99 becomes the text "19.99"; the list price and the review count below are
        // converted the same way.
        product.setPrice(String.valueOf(mPrice));
        product.setListPrice(String.valueOf(mListPrice));
        product.setIsCallToOrder(mCallToOrder ? 1 : 0);
        product.setIsNew(mNew ? 1 : 0);
        product.setIsOrderable(mOrderable ? 1 : 0);
        product.setIsRebate(mRebate ? 1 : 0);
        product.setIsBest(mBest ? 1 : 0);
        product.setIsSale(mSale ? 1 : 0);
        product.setIsBestRated(mBestRated ? 1 : 0);
        product.setIsClearance(mClearance ? 1 : 0);
        product.setIsSecondDayAir(mSecondDayAir ? 1 : 0);
        product.setHasFreeGifts(mHasFreeGifts ? 1 : 0);
        product.setMailInRebate(mMailInRebate);
        product.setInstantRebate(mInstantRebate);
        product.setCouponInGrid(mCouponInGrid);
        product.setShowAsLowAs(mShowAsLowAs);
        product.setIsSegmentSalePriceHidden(mSegmentSalePriceHidden ? 1 : 0);
        product.setSaveExact(mSaveExact);
        product.setMaxSalePrice(mMaxSalePrice);
        product.setMinSalePrice(mMinSalePrice);
        product.setSaveAmount(mSaveAmount);
        product.setRebate(mRebateAmount);
        product.setMinSaving(mMinSaving);
        product.setSavePercent(mSavePercent);
        product.setReviewCount(String.valueOf(mReviewCount));
        product.setReviewRating(mReviewRating);
        product.setHelpfulPositive(mHelpfulPositive);
        product.setHelpfulNegative(mHelpfulNegative);
        product.setReviewsStatistics(mReviewsStatistics);
        product.setVariantCount(mVariantCount);
        product.setUnOrderableVariantCount(mUnOrderableVariantCount);
        product.setTotalVariantCount(mTotalVariantCount);
        product.setVariants(mVariants);
        product.setUnOrderableVariants(mUnOrderableVariants);
        product.setRadCoupon(mRadCoupon);
        product.setRadEligible(mRadEligible);
        product.setRadDelay(radDelay);
        product.setImages(mImages);
        // toProductList converts each related product recursively, so every nested ProductInfo
        // becomes its own Product with its own nested lists converted too.
        product.setItems(toProductList(mRelatedProducts));
        product.setSpecifications(mSpecifications);
        product.setTopSpecifications(mTopSpecifications);
        product.setBundleList(mProductBundle);
        product.setMadeInUSA(mMadeInUSA);
        product.setMadeInUSADescription(mMadeInUSADescription);
        product.setProposition65(mProposition65);
        product.setBrand(mBrand);
        product.setBreadCrumbsList(mBreadcrumbs);
        // The after options are passed by wrapping the list in a new ProductFlags.
        product.setProductFlags(new ProductFlags(mAfterOptions));
        // Messages are joined with newlines, so ["Free shipping", "Limited stock"] becomes "Free
        // shipping\nLimited stock". An empty list gives an empty string, and a null list gives
        // null.
        product.setSpecialMessage(mSpecialMessages != null ? TextUtils.join("\n", mSpecialMessages) : null);
        product.setVideos(mVideos);
        product.setYoutubes(mYoutubes);
        product.setDocuments(mDocuments);
        product.setAppPromotions(mAppPromotions);
        product.setPromos(mPromos);
        product.setYMALList(toProductList(mYMALList));
        product.setMinPricePerUom(mMinPricePerUom);
        product.setMaxPricePerUom(mMaxPricePerUom);
        product.setUomLabel(mUomLabel);
        return product;
    }

    /**
     * Converts each entry in order and adds it to a new ArrayList, so the result never shares
     * storage with the input; an empty input gives an empty list.
     */
    private static List<Product> toProductList(List<ProductInfo> productDetails) {
        final List<Product> products = new ArrayList<>();
        for (ProductInfo productDetail : productDetails) {
            Product product = productDetail.toProduct();
            products.add(product);
        }
        return products;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getFullName() {
        return mFullName;
    }

    public void setFullName(String fullName) {
        this.mFullName = fullName;
    }

    public String getFullNameLong() {
        return mFullNameLong;
    }

    public void setFullNameLong(String fullNameLong) {
        this.mFullNameLong = fullNameLong;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getPrimaryImage() {
        return mPrimaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.mPrimaryImage = primaryImage;
    }

    public String getItemFlag() {
        return mItemFlag;
    }

    public void setItemFlag(String itemFlag) {
        this.mItemFlag = itemFlag;
    }

    public double getPrice() {
        return mPrice;
    }

    public void setPrice(double price) {
        this.mPrice = price;
    }

    public double getListPrice() {
        return mListPrice;
    }

    public void setListPrice(double listPrice) {
        this.mListPrice = listPrice;
    }

    public boolean isCallToOrder() {
        return mCallToOrder;
    }

    public void setCallToOrder(boolean callToOrder) {
        this.mCallToOrder = callToOrder;
    }

    public boolean isNew() {
        return mNew;
    }

    public void setNew(boolean aNew) {
        this.mNew = aNew;
    }

    public boolean isOrderable() {
        return mOrderable;
    }

    public void setOrderable(boolean orderable) {
        this.mOrderable = orderable;
    }

    public boolean isRebate() {
        return mRebate;
    }

    public void setRebate(boolean rebate) {
        this.mRebate = rebate;
    }

    public boolean isBest() {
        return mBest;
    }

    public void setBest(boolean best) {
        this.mBest = best;
    }

    public boolean isSale() {
        return mSale;
    }

    public void setSale(boolean sale) {
        this.mSale = sale;
    }

    public boolean isBestRated() {
        return mBestRated;
    }

    public void setBestRated(boolean bestRated) {
        this.mBestRated = bestRated;
    }

    public boolean isClearance() {
        return mClearance;
    }

    public void setClearance(boolean clearance) {
        this.mClearance = clearance;
    }

    public boolean isSecondDayAir() {
        return mSecondDayAir;
    }

    public void setSecondDayAir(boolean secondDayAir) {
        this.mSecondDayAir = secondDayAir;
    }

    public boolean isHasFreeGifts() {
        return mHasFreeGifts;
    }

    public void setHasFreeGifts(boolean hasFreeGifts) {
        this.mHasFreeGifts = hasFreeGifts;
    }

    public boolean isMailInRebate() {
        return mMailInRebate;
    }

    public void setMailInRebate(boolean mailInRebate) {
        this.mMailInRebate = mailInRebate;
    }

    public boolean isInstantRebate() {
        return mInstantRebate;
    }

    public void setInstantRebate(boolean instantRebate) {
        this.mInstantRebate = instantRebate;
    }

    public boolean isCouponInGrid() {
        return mCouponInGrid;
    }

    public void setCouponInGrid(boolean couponInGrid) {
        this.mCouponInGrid = couponInGrid;
    }

    public boolean isCustomizable() {
        return mCustomizable;
    }

    public void setCustomizable(boolean customizable) {
        this.mCustomizable = customizable;
    }

    public boolean isMadeInUSA() {
        return mMadeInUSA;
    }

    public void setMadeInUSA(boolean madeInUSA) {
        this.mMadeInUSA = madeInUSA;
    }

    public String getMadeInUSADescription() {
        return mMadeInUSADescription;
    }

    public void setMadeInUSADescription(String madeInUSADescription) {
        this.mMadeInUSADescription = madeInUSADescription;
    }

    public boolean isShowAsLowAs() {
        return mShowAsLowAs;
    }

    public void setShowAsLowAs(boolean showAsLowAs) {
        this.mShowAsLowAs = showAsLowAs;
    }

    public boolean isSegmentSalePriceHidden() {
        return mSegmentSalePriceHidden;
    }

    public void setSegmentSalePriceHidden(boolean segmentSalePriceHidden) {
        this.mSegmentSalePriceHidden = segmentSalePriceHidden;
    }

    public boolean isSaveExact() {
        return mSaveExact;
    }

    public void setSaveExact(boolean saveExact) {
        this.mSaveExact = saveExact;
    }

    public double getMaxSalePrice() {
        return mMaxSalePrice;
    }

    public void setMaxSalePrice(double maxSalePrice) {
        this.mMaxSalePrice = maxSalePrice;
    }

    public double getMinSalePrice() {
        return mMinSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.mMinSalePrice = minSalePrice;
    }

    public double getSaveAmount() {
        return mSaveAmount;
    }

    public void setSaveAmount(double saveAmount) {
        this.mSaveAmount = saveAmount;
    }

    public double getRebateAmount() {
        return mRebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.mRebateAmount = rebateAmount;
    }

    public double getMinSaving() {
        return mMinSaving;
    }

    public void setMinSaving(double minSaving) {
        this.mMinSaving = minSaving;
    }

    public int getSavePercent() {
        return mSavePercent;
    }

    public void setSavePercent(int savePercent) {
        this.mSavePercent = savePercent;
    }

    public int getReviewCount() {
        return mReviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.mReviewCount = reviewCount;
    }

    public double getReviewRating() {
        return mReviewRating;
    }

    public void setReviewRating(double reviewRating) {
        this.mReviewRating = reviewRating;
    }

    public ReviewResource getHelpfulPositive() {
        return mHelpfulPositive;
    }

    public void setHelpfulPositive(ReviewResource helpfulPositive) {
        this.mHelpfulPositive = helpfulPositive;
    }

    public ReviewResource getHelpfulNegative() {
        return mHelpfulNegative;
    }

    public void setHelpfulNegative(ReviewResource helpfulNegative) {
        this.mHelpfulNegative = helpfulNegative;
    }

    public ReviewsStatistics getReviewsStatistics() {
        return mReviewsStatistics;
    }

    public void setReviewsStatistics(ReviewsStatistics reviewsStatistics) {
        this.mReviewsStatistics = reviewsStatistics;
    }

    public int getAnswerCount() {
        return mAnswerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.mAnswerCount = answerCount;
    }

    public List<Question> getQuestions() {
        return mQuestions;
    }

    /**
     * Stores the list as given, with no copy; a parcel whose questions were null passes null here.
     */
    public void setQuestions(List<Question> questions) {
        this.mQuestions = questions;
    }

    public int getQuestionsCount() {
        return mQuestionsCount;
    }

    public void setQuestionsCount(int questionsCount) {
        this.mQuestionsCount = questionsCount;
    }

    public int getVariantCount() {
        return mVariantCount;
    }

    public void setVariantCount(int variantCount) {
        this.mVariantCount = variantCount;
    }

    public int getUnOrderableVariantCount() {
        return mUnOrderableVariantCount;
    }

    public void setUnOrderableVariantCount(int unOrderableVariantCount) {
        this.mUnOrderableVariantCount = unOrderableVariantCount;
    }

    public int getTotalVariantCount() {
        return mTotalVariantCount;
    }

    public void setTotalVariantCount(int totalVariantCount) {
        this.mTotalVariantCount = totalVariantCount;
    }

    public List<Variant> getVariants() {
        return mVariants;
    }

    /**
     * Stores the list as given, with no copy or null check; getProductCashback and toProduct work
     * on whatever list is stored.
     */
    public void setVariants(List<Variant> variants) {
        this.mVariants = variants;
    }

    public List<Variant> getUnOrderableVariants() {
        return mUnOrderableVariants;
    }

    public void setUnOrderableVariants(List<Variant> unOrderableVariants) {
        this.mUnOrderableVariants = unOrderableVariants;
    }

    public RadCoupon getRadCoupon() {
        return mRadCoupon;
    }

    public void setRadCoupon(RadCoupon radCoupon) {
        this.mRadCoupon = radCoupon;
    }

    public boolean isRadEligible() {
        return mRadEligible;
    }

    public void setRadEligible(boolean radEligible) {
        this.mRadEligible = radEligible;
    }

    public int getRadDelay() {
        return radDelay;
    }

    public void setRadDelay(int radDelay) {
        this.radDelay = radDelay;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        this.mImages = images;
    }

    public List<ProductInfo> getRelatedProducts() {
        return mRelatedProducts;
    }

    /**
     * The stored list may include products that also appear in the YMAL list; the parcel wrapper
     * keeps such shared instances as one object.
     */
    public void setRelatedProducts(List<ProductInfo> relatedProducts) {
        this.mRelatedProducts = relatedProducts;
    }

    public List<Specification> getSpecifications() {
        return mSpecifications;
    }

    public void setSpecifications(List<Specification> specifications) {
        this.mSpecifications = specifications;
    }

    public List<Specification> getTopSpecifications() {
        return mTopSpecifications;
    }

    public void setTopSpecifications(List<Specification> topSpecifications) {
        this.mTopSpecifications = topSpecifications;
    }

    public List<ProductBundle> getProductBundle() {
        return mProductBundle;
    }

    public void setProductBundle(List<ProductBundle> productBundle) {
        this.mProductBundle = productBundle;
    }

    public Brand getBrand() {
        return mBrand;
    }

    public void setBrand(Brand brand) {
        this.mBrand = brand;
    }

    public List<List<BreadCrumb>> getBreadcrumbs() {
        return mBreadcrumbs;
    }

    /**
     * Keeps the outer list and its inner trails exactly as given, including null inner lists
     * restored from a parcel.
     */
    public void setBreadcrumbs(List<List<BreadCrumb>> breadcrumbs) {
        this.mBreadcrumbs = breadcrumbs;
    }

    public List<AfterOption> getAfterOptions() {
        return mAfterOptions;
    }

    public void setAfterOptions(List<AfterOption> afterOptions) {
        this.mAfterOptions = afterOptions;
    }

    public List<Video> getVideos() {
        return mVideos;
    }

    public void setVideos(List<Video> videos) {
        this.mVideos = videos;
    }

    public List<Youtube> getYoutubes() {
        return mYoutubes;
    }

    public void setYoutubes(List<Youtube> youtubes) {
        this.mYoutubes = youtubes;
    }

    public List<PdfItem> getDocuments() {
        return mDocuments;
    }

    public void setDocuments(List<PdfItem> documents) {
        this.mDocuments = documents;
    }

    public List<Promo> getAppPromotions() {
        return mAppPromotions;
    }

    public void setAppPromotions(List<Promo> appPromotions) {
        this.mAppPromotions = appPromotions;
    }

    public List<Promo> getPromos() {
        return mPromos;
    }

    public void setPromos(List<Promo> promos) {
        this.mPromos = promos;
    }

    public List<ProductInfo> getYMALList() {
        return mYMALList;
    }

    public void setYMALList(List<ProductInfo> YMALList) {
        mYMALList = YMALList;
    }

    public List<VariantDeal> getDeals() {
        return mDeals;
    }

    public void setDeals(List<VariantDeal> deals) {
        mDeals = deals;
    }

    public List<String> getSpecialMessages() {
        return mSpecialMessages;
    }

    public void setSpecialMessages(List<String> specialMessages) {
        this.mSpecialMessages = specialMessages;
    }

    public Proposition65 getProposition65() {
        return mProposition65;
    }

    public void setProposition65(Proposition65 proposition65) {
        this.mProposition65 = proposition65;
    }

    public PdfItem getSizeChart() {
        return mSizeChart;
    }

    public void setSizeChart(PdfItem sizeChart) {
        this.mSizeChart = sizeChart;
    }

    /**
     * Uses a get prefix rather than is, and the parcel wrapper calls it by this exact name.
     */
    public boolean getHasExtraCashback() {
        return mHasExtraCashback;
    }

    public void setHasExtraCashback(boolean hasExtraCashback) {
        this.mHasExtraCashback = hasExtraCashback;
    }

    public boolean isGiftCertificate() {
        return mGiftCertificate;
    }

    public void setGiftCertificate(boolean giftCertificate) {
        mGiftCertificate = giftCertificate;
    }

    /**
     * Uses a get prefix; the wrapper calls it by this exact name, and it returns the true default
     * until a setter is called.
     */
    public boolean getShowReturnPolicy() {
        return mShowReturnPolicy;
    }

    public void setShowReturnPolicy(boolean showReturnPolicy) {
        mShowReturnPolicy = showReturnPolicy;
    }

    public String getUnOrderableReasonTitle() {
        return mUnOrderableReasonTitle;
    }

    public void setUnOrderableReasonTitle(String unOrderableReasonTitle) {
        mUnOrderableReasonTitle = unOrderableReasonTitle;
    }

    public String getUnOrderableReasonDescription() {
        return mUnOrderableReasonDescription;
    }

    public void setUnOrderableReasonDescription(String unOrderableReasonDescription) {
        mUnOrderableReasonDescription = unOrderableReasonDescription;
    }

    /**
     * The unorderable reason title and description are declared after their accessors but take
     * part in equals and hashCode like the fields above.
     */
    private String mUnOrderableReasonTitle;
    private String mUnOrderableReasonDescription;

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

    /**
     * Prints only id, URL and full name, so two products that differ in any other field print the
     * same text.
     */
    @Override
    public String toString() {
        return "ProductInfo{" +
                "mId='" + mId + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mFullName='" + mFullName + '\'' +
                '}';
    }

    /**
     * Compares the same fields that hashCode hashes, so equal products always hash alike. Doubles
     * go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0. Lists use
     * Objects.equals, which compares element by element and recurses into nested related and YMAL
     * products. The long name, gift certificate, extra cashback and return policy flags, savings
     * and ribbon text, ribbon priority, per-unit prices and unit label are left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductInfo)) return false;
        ProductInfo that = (ProductInfo) o;
        return Double.compare(that.mPrice, mPrice) == 0 &&
                Double.compare(that.mListPrice, mListPrice) == 0 &&
                mCallToOrder == that.mCallToOrder &&
                mNew == that.mNew &&
                mOrderable == that.mOrderable &&
                mRebate == that.mRebate &&
                mBest == that.mBest &&
                mSale == that.mSale &&
                mBestRated == that.mBestRated &&
                mClearance == that.mClearance &&
                mSecondDayAir == that.mSecondDayAir &&
                mHasFreeGifts == that.mHasFreeGifts &&
                mMailInRebate == that.mMailInRebate &&
                mInstantRebate == that.mInstantRebate &&
                mCouponInGrid == that.mCouponInGrid &&
                mCustomizable == that.mCustomizable &&
                mShowAsLowAs == that.mShowAsLowAs &&
                mSegmentSalePriceHidden == that.mSegmentSalePriceHidden &&
                mSaveExact == that.mSaveExact &&
                Double.compare(that.mMaxSalePrice, mMaxSalePrice) == 0 &&
                Double.compare(that.mMinSalePrice, mMinSalePrice) == 0 &&
                Double.compare(that.mSaveAmount, mSaveAmount) == 0 &&
                Double.compare(that.mRebateAmount, mRebateAmount) == 0 &&
                Double.compare(that.mMinSaving, mMinSaving) == 0 &&
                mSavePercent == that.mSavePercent &&
                mReviewCount == that.mReviewCount &&
                Double.compare(that.mReviewRating, mReviewRating) == 0 &&
                mQuestionsCount == that.mQuestionsCount &&
                mAnswerCount == that.mAnswerCount &&
                mVariantCount == that.mVariantCount &&
                mUnOrderableVariantCount == that.mUnOrderableVariantCount &&
                mTotalVariantCount == that.mTotalVariantCount &&
                mRadEligible == that.mRadEligible &&
                radDelay == that.radDelay &&
                mMadeInUSA == that.mMadeInUSA &&
                Objects.equals(mId, that.mId) &&
                Objects.equals(mUrl, that.mUrl) &&
                Objects.equals(mFullName, that.mFullName) &&
                Objects.equals(mDescription, that.mDescription) &&
                Objects.equals(mPrimaryImage, that.mPrimaryImage) &&
                Objects.equals(mItemFlag, that.mItemFlag) &&
                Objects.equals(mHelpfulPositive, that.mHelpfulPositive) &&
                Objects.equals(mHelpfulNegative, that.mHelpfulNegative) &&
                Objects.equals(mReviewsStatistics, that.mReviewsStatistics) &&
                Objects.equals(mQuestions, that.mQuestions) &&
                Objects.equals(mVariants, that.mVariants) &&
                Objects.equals(mUnOrderableVariants, that.mUnOrderableVariants) &&
                Objects.equals(mRadCoupon, that.mRadCoupon) &&
                Objects.equals(mImages, that.mImages) &&
                Objects.equals(mRelatedProducts, that.mRelatedProducts) &&
                Objects.equals(mSpecifications, that.mSpecifications) &&
                Objects.equals(mTopSpecifications, that.mTopSpecifications) &&
                Objects.equals(mProductBundle, that.mProductBundle) &&
                Objects.equals(mMadeInUSADescription, that.mMadeInUSADescription) &&
                Objects.equals(mProposition65, that.mProposition65) &&
                Objects.equals(mBrand, that.mBrand) &&
                Objects.equals(mBreadcrumbs, that.mBreadcrumbs) &&
                Objects.equals(mAfterOptions, that.mAfterOptions) &&
                Objects.equals(mSpecialMessages, that.mSpecialMessages) &&
                Objects.equals(mVideos, that.mVideos) &&
                Objects.equals(mYoutubes, that.mYoutubes) &&
                Objects.equals(mDocuments, that.mDocuments) &&
                Objects.equals(mSizeChart, that.mSizeChart) &&
                Objects.equals(mAppPromotions, that.mAppPromotions) &&
                Objects.equals(mPromos, that.mPromos) &&
                Objects.equals(mYMALList, that.mYMALList) &&
                Objects.equals(mUnOrderableReasonDescription, that.mUnOrderableReasonDescription) &&
                Objects.equals(mUnOrderableReasonTitle, that.mUnOrderableReasonTitle) &&
                Objects.equals(mDeals, that.mDeals)
                ;
    }

    /**
     * Hashes exactly the fields equals compares, so a field added to one must be added to the
     * other. Objects.hash boxes the primitives and hashes nested lists element by element, so the
     * cost grows with the whole product tree.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mId, mUrl, mFullName, mDescription, mPrimaryImage, mItemFlag, mPrice, mListPrice, mCallToOrder, mNew, mOrderable, mRebate, mBest, mSale, mBestRated, mClearance, mSecondDayAir, mHasFreeGifts, mMailInRebate, mInstantRebate, mCouponInGrid, mCustomizable, mShowAsLowAs, mSegmentSalePriceHidden, mSaveExact, mMaxSalePrice, mMinSalePrice, mSaveAmount, mRebateAmount, mMinSaving, mSavePercent, mReviewCount, mReviewRating, mHelpfulPositive, mHelpfulNegative, mReviewsStatistics, mQuestionsCount, mQuestions, mAnswerCount, mVariantCount, mUnOrderableVariantCount, mTotalVariantCount, mVariants, mUnOrderableVariants, mRadCoupon, mRadEligible, radDelay, mImages, mRelatedProducts, mSpecifications, mTopSpecifications, mProductBundle, mMadeInUSA, mMadeInUSADescription, mProposition65, mBrand, mBreadcrumbs, mAfterOptions, mSpecialMessages, mVideos, mYoutubes, mDocuments, mSizeChart, mAppPromotions, mPromos, mYMALList, mDeals, mUnOrderableReasonTitle, mUnOrderableReasonDescription);
    }


    public String getSavingsText() {
        return mSavingsText;
    }

    /**
     * Savings text survives a parcel round trip but is neither compared by equals nor copied by
     * toProduct.
     */
    public void setSavingsText(String savingsText) {
        mSavingsText = savingsText;
    }

    public String getRibbonText() {
        return mRibbonText;
    }

    public void setRibbonText(String ribbonText) {
        mRibbonText = ribbonText;
    }

    public RibbonPriority getRibbonPriority() {
        return mRibbonPriority;
    }

    /**
     * Accepts any constant or null; the parcel wrapper stores name() and restores the constant
     * with Enum.valueOf.
     */
    public void setRibbonPriority(RibbonPriority ribbonPriority) {
        mRibbonPriority = ribbonPriority;
    }
}
