/*
 * Converts a ProductInfo to and from an Android Parcel by visiting its bean properties one after
 * another in a fixed order. writeToParcel and the CREATOR each start a fresh IdentityCollection
 * and pass it to the static write and read. Those two call the matching wrapper classes for nested
 * objects, and call themselves for the related-product and YMAL lists. The collection gives each
 * object a key the first time it is written; a repeat is written as that key alone, and read hands
 * back the instance it already built, so shared references stay shared. write and read must visit
 * the same fields in the same order with the same encodings, or every later value is misread.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.PdfItem$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.brands.Brand$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.deals.Promo$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.image.Image$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.AfterOption;
import com.telvovel.opcart.commons.legacy.models.product.AfterOption$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Proposition65$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.RadCoupon$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Specification$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.product.Variant$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Video$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;
import com.telvovel.opcart.commons.legacy.models.product.Youtube$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one ProductInfo so that both Android's Parcelable machinery and Parceler's ParcelWrapper
 * lookup can handle it. All of the encoding lives in the static write and read, which can be
 * called without an instance, as nested wrappers do.
 */
public class ProductInfo$$Parcelable implements Parcelable, ParcelWrapper<ProductInfo> {

    /**
     * The product given to the constructor or rebuilt by CREATOR; writeToParcel serializes it and
     * getParcel returns it unchanged.
     */
    private ProductInfo productInfo;

    public ProductInfo$$Parcelable(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write restarts key numbering for every
        // parcel, matching the fresh collection that CREATOR uses when reading.
        write(productInfo, parcel, flags, new IdentityCollection());
    }

    /**
     * Appends productInfo to the parcel: first an int key, then all its properties, but only the
     * first time this instance appears in the collection. Lists become -1 for null or a size
     * followed by each element, booleans become 1 or 0, nullable floats get a -1 or 1 marker
     * before the value, and the ribbon priority enum is written as its name. For example, a
     * product with two documents writes 2 and then two PdfItem records in the documents slot.
     */
    public static void write(final ProductInfo productInfo, final Parcel parcel, final int flags, final IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written in this parcel. Any other value means it
        // was written earlier, for example a product that sits in both the related-product and
        // YMAL lists.
        int identity = identityCollection.getKey(productInfo);
        if (identity != -1) {
            // Only the key goes out for a repeat; read then finds that key already known and
            // returns the stored instance instead of reading fields.
            parcel.writeInt(identity);
            return;
        }
        // The product is registered before any of its fields are written. A nested reference back
        // to it, met while its own lists are being written, is then encoded as the key instead of
        // recursing without end.
        parcel.writeInt(identityCollection.put(productInfo));
        parcel.writeString(productInfo.getMadeInUSADescription());
        // Nested objects go to their own wrappers with the same flags and collection, so shared
        // instances are tracked across the whole parcel.
        ReviewResource$$Parcelable.write(productInfo.getHelpfulNegative(), parcel, flags, identityCollection);
        parcel.writeDouble(productInfo.getRebateAmount());
        // A null list and an empty list stay distinct: null writes -1, and empty writes 0 with no
        // elements after it; read restores each as it was.
        if (productInfo.getDocuments() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getDocuments().size());
            for (PdfItem pdfItem : productInfo.getDocuments()) {
                PdfItem$$Parcelable.write(pdfItem, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(productInfo.isOrderable() ? 1 : 0);
        if (productInfo.getRelatedProducts() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getRelatedProducts().size());
            for (ProductInfo relatedProduct : productInfo.getRelatedProducts()) {
                // Related products recurse into this same method, so each one carries its own key
                // and, on first appearance, its full field set.
                write(relatedProduct, parcel, flags, identityCollection);
            }
        }
        parcel.writeDouble(productInfo.getMinSalePrice());
        if (productInfo.getQuestions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getQuestions().size());
            for (Question question : productInfo.getQuestions()) {
                Question$$Parcelable.write(question, parcel, flags, identityCollection);
            }
        }
        if (productInfo.getUnOrderableVariants() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getUnOrderableVariants().size());
            for (Variant variant : productInfo.getUnOrderableVariants()) {
                Variant$$Parcelable.write(variant, parcel, flags, identityCollection);
            }
        }
        if (productInfo.getVideos() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getVideos().size());
            for (Video video : productInfo.getVideos()) {
                Video$$Parcelable.write(video, parcel, flags, identityCollection);
            }
        }
        if (productInfo.getVariants() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getVariants().size());
            for (Variant variant : productInfo.getVariants()) {
                Variant$$Parcelable.write(variant, parcel, flags, identityCollection);
            }
        }
        parcel.writeDouble(productInfo.getReviewRating());
        if (productInfo.getSpecifications() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getSpecifications().size());
            for (Specification specification : productInfo.getSpecifications()) {
                Specification$$Parcelable.write(specification, parcel, flags, identityCollection);
            }
        }
        parcel.writeInt(productInfo.isSaveExact() ? 1 : 0);
        // writeFloat has no null form, so a null Float is written as the marker -1 alone; a value
        // writes 1 and then the float, e.g. 3.5 becomes 1, 3.5.
        if (productInfo.getMaxPricePerUom() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(productInfo.getMaxPricePerUom());
        }
        parcel.writeInt(productInfo.getAnswerCount());
        parcel.writeInt(productInfo.getReviewCount());
        parcel.writeDouble(productInfo.getPrice());
        parcel.writeString(productInfo.getRibbonText());
        parcel.writeInt(productInfo.isBestRated() ? 1 : 0);
        if (productInfo.getAfterOptions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getAfterOptions().size());
            for (AfterOption afterOption : productInfo.getAfterOptions()) {
                AfterOption$$Parcelable.write(afterOption, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(productInfo.getId());
        Brand$$Parcelable.write(productInfo.getBrand(), parcel, flags, identityCollection);
        parcel.writeDouble(productInfo.getSaveAmount());
        parcel.writeInt(productInfo.isNew() ? 1 : 0);
        if (productInfo.getImages() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getImages().size());
            for (Image image : productInfo.getImages()) {
                Image$$Parcelable.write(image, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(productInfo.getPrimaryImage());
        parcel.writeString(productInfo.getSavingsText());
        parcel.writeInt(productInfo.isInstantRebate() ? 1 : 0);
        parcel.writeInt(productInfo.isHasFreeGifts() ? 1 : 0);
        parcel.writeInt(productInfo.isShowAsLowAs() ? 1 : 0);
        ReviewResource$$Parcelable.write(productInfo.getHelpfulPositive(), parcel, flags, identityCollection);
        RibbonPriority ribbonPriority = productInfo.getRibbonPriority();
        // The enum is written by constant name, or as a null string when unset, so read can only
        // restore names that still exist in RibbonPriority.
        parcel.writeString(ribbonPriority == null ? null : ribbonPriority.name());
        if (productInfo.getAppPromotions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getAppPromotions().size());
            for (Promo promo : productInfo.getAppPromotions()) {
                Promo$$Parcelable.write(promo, parcel, flags, identityCollection);
            }
        }
        if (productInfo.getYMALList() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getYMALList().size());
            for (ProductInfo ymalProduct : productInfo.getYMALList()) {
                // YMAL products recurse in the same way as related products and share the same
                // collection, so a product already written in either list appears here as its key
                // only.
                write(ymalProduct, parcel, flags, identityCollection);
            }
        }
        if (productInfo.getYoutubes() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getYoutubes().size());
            for (Youtube youtube : productInfo.getYoutubes()) {
                Youtube$$Parcelable.write(youtube, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(productInfo.getItemFlag());
        if (productInfo.getDeals() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getDeals().size());
            for (VariantDeal variantDeal : productInfo.getDeals()) {
                VariantDeal$$Parcelable.write(variantDeal, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(productInfo.getUomLabel());
        parcel.writeInt(productInfo.getSavePercent());
        if (productInfo.getBreadcrumbs() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getBreadcrumbs().size());
            // Breadcrumbs are a list of lists: the outer size comes first, then each inner list
            // gets its own -1 or size marker followed by its crumbs. For example, [[a, b], null]
            // writes 2, 2, a, b, -1.
            for (List<BreadCrumb> rightCrumb : productInfo.getBreadcrumbs()) {
                if (rightCrumb == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(rightCrumb.size());
                    for (BreadCrumb breadCrumb : rightCrumb) {
                        BreadCrumb$$Parcelable.write(breadCrumb, parcel, flags, identityCollection);
                    }
                }
            }
        }
        parcel.writeInt(productInfo.isSecondDayAir() ? 1 : 0);
        parcel.writeInt(productInfo.isCustomizable() ? 1 : 0);
        parcel.writeString(productInfo.getUnOrderableReasonDescription());
        parcel.writeString(productInfo.getDescription());
        parcel.writeInt(productInfo.isBest() ? 1 : 0);
        parcel.writeString(productInfo.getUnOrderableReasonTitle());
        parcel.writeInt(productInfo.getTotalVariantCount());
        parcel.writeInt(productInfo.isRadEligible() ? 1 : 0);
        // The size chart is a single object, not a list, so no size marker is written here; its
        // null handling is left to PdfItem$$Parcelable.
        PdfItem$$Parcelable.write(productInfo.getSizeChart(), parcel, flags, identityCollection);
        parcel.writeInt(productInfo.isClearance() ? 1 : 0);
        if (productInfo.getMinPricePerUom() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(productInfo.getMinPricePerUom());
        }
        if (productInfo.getPromos() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getPromos().size());
            for (Promo promo : productInfo.getPromos()) {
                Promo$$Parcelable.write(promo, parcel, flags, identityCollection);
            }
        }
        if (productInfo.getTopSpecifications() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getTopSpecifications().size());
            for (Specification specification : productInfo.getTopSpecifications()) {
                Specification$$Parcelable.write(specification, parcel, flags, identityCollection);
            }
        }
        // Like every boolean in this method, the flag becomes int 1 for true and 0 for false; read
        // treats only 1 as true.
        parcel.writeInt(productInfo.getHasExtraCashback() ? 1 : 0);
        ReviewsStatistics$$Parcelable.write(productInfo.getReviewsStatistics(), parcel, flags, identityCollection);
        parcel.writeInt(productInfo.isSegmentSalePriceHidden() ? 1 : 0);
        parcel.writeString(productInfo.getFullNameLong());
        parcel.writeInt(productInfo.isRebate() ? 1 : 0);
        parcel.writeInt(productInfo.getQuestionsCount());
        parcel.writeInt(productInfo.getUnOrderableVariantCount());
        parcel.writeInt(productInfo.isMailInRebate() ? 1 : 0);
        parcel.writeString(productInfo.getFullName());
        if (productInfo.getSpecialMessages() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getSpecialMessages().size());
            // Special messages are plain strings written inline with writeString, with no wrapper
            // and no identity key.
            for (String specialMessage : productInfo.getSpecialMessages()) {
                parcel.writeString(specialMessage);
            }
        }
        if (productInfo.getProductBundle() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(productInfo.getProductBundle().size());
            for (ProductBundle productBundle : productInfo.getProductBundle()) {
                ProductBundle$$Parcelable.write(productBundle, parcel, flags, identityCollection);
            }
        }
        parcel.writeString(productInfo.getUrl());
        parcel.writeInt(productInfo.getShowReturnPolicy() ? 1 : 0);
        parcel.writeDouble(productInfo.getMaxSalePrice());
        parcel.writeInt(productInfo.getVariantCount());
        parcel.writeDouble(productInfo.getMinSaving());
        parcel.writeInt(productInfo.isSale() ? 1 : 0);
        parcel.writeInt(productInfo.isCallToOrder() ? 1 : 0);
        // The coupon, like the other single nested objects here, is written through its wrapper
        // with no marker at this level, so its wrapper decides how an absent coupon is encoded.
        RadCoupon$$Parcelable.write(productInfo.getRadCoupon(), parcel, flags, identityCollection);
        parcel.writeInt(productInfo.getRadDelay());
        parcel.writeInt(productInfo.isMadeInUSA() ? 1 : 0);
        parcel.writeInt(productInfo.isGiftCertificate() ? 1 : 0);
        Proposition65$$Parcelable.write(productInfo.getProposition65(), parcel, flags, identityCollection);
        parcel.writeDouble(productInfo.getListPrice());
        // This is the last field. A property added to ProductInfo must be written at a chosen
        // position here and read at the matching position in read.
        parcel.writeInt(productInfo.isCouponInGrid() ? 1 : 0);
    }

    /**
     * Returns the wrapped instance itself, which lets Parceler's unwrapping get the product back
     * after createFromParcel.
     */
    @Override
    public ProductInfo getParcel() {
        return productInfo;
    }

    /**
     * Rebuilds a ProductInfo by reading fields in exactly the order write produced them. A key
     * seen before returns the instance already built. Otherwise the bean is made with its
     * no-argument constructor and filled only through setters. A negative size restores a null
     * list, and zero restores an empty ArrayList.
     */
    public static ProductInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key normally means this product was already read from this parcel, so the same
        // object is returned.
        if (identityCollection.containsKey(identity)) {
            // A key still marked as reserved belongs to an object whose construction has not
            // finished, and the library stops with ParcelerRuntimeException.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductInfo) identityCollection.get(identity);
        }
        // A key is reserved and the empty instance is stored under it before any field is read. A
        // nested entry carrying that key then resolves to this same object instead of being
        // rebuilt.
        int reservation = identityCollection.reserve();
        ProductInfo productInfo = new ProductInfo();
        identityCollection.put(reservation, productInfo);
        productInfo.setMadeInUSADescription(parcel.readString());
        productInfo.setHelpfulNegative(ReviewResource$$Parcelable.read(parcel, identityCollection));
        productInfo.setRebateAmount(parcel.readDouble());
        int documentsSize = parcel.readInt();
        // The list is pre-sized from the count read. A count of -1 gives null, matching a null
        // list on the write side, and 3 followed by three PdfItem records gives a three-element
        // list.
        List<PdfItem> documentslist = documentsSize < 0 ? null : new ArrayList<PdfItem>(documentsSize);
        if (documentsSize >= 0) {
            for (int documents = 0; documents < documentsSize; documents++) {
                PdfItem pdfItem = PdfItem$$Parcelable.read(parcel, identityCollection);
                documentslist.add(pdfItem);
            }
        }
        productInfo.setDocuments(documentslist);
        // A boolean comes back as true only for the int 1, mirroring the 1 or 0 that write stores.
        productInfo.setOrderable(parcel.readInt() == 1);
        int relatedProductsSize = parcel.readInt();
        List<ProductInfo> relatedProductslist = relatedProductsSize < 0 ? null : new ArrayList<ProductInfo>(relatedProductsSize);
        if (relatedProductsSize >= 0) {
            for (int relatedProducts = 0; relatedProducts < relatedProductsSize; relatedProducts++) {
                // A nested product is read by calling this method again with the same collection,
                // so a product shared between lists comes back as one object.
                ProductInfo relatedProduct = read(parcel, identityCollection);
                relatedProductslist.add(relatedProduct);
            }
        }
        productInfo.setRelatedProducts(relatedProductslist);
        productInfo.setMinSalePrice(parcel.readDouble());
        int questionsSize = parcel.readInt();
        List<Question> questionslist = questionsSize < 0 ? null : new ArrayList<Question>(questionsSize);
        if (questionsSize >= 0) {
            for (int i = 0; i < questionsSize; i++) {
                Question question = Question$$Parcelable.read(parcel, identityCollection);
                questionslist.add(question);
            }
        }
        productInfo.setQuestions(questionslist);
        int unOrderableVariantsSize = parcel.readInt();
        List<Variant> unOrderableVariantslist = unOrderableVariantsSize < 0 ? null : new ArrayList<Variant>(unOrderableVariantsSize);
        if (unOrderableVariantsSize >= 0) {
            for (int i = 0; i < unOrderableVariantsSize; i++) {
                Variant variant = Variant$$Parcelable.read(parcel, identityCollection);
                unOrderableVariantslist.add(variant);
            }
        }
        productInfo.setUnOrderableVariants(unOrderableVariantslist);
        int videosSize = parcel.readInt();
        List<Video> videoslist = videosSize < 0 ? null : new ArrayList<Video>(videosSize);
        if (videosSize >= 0) {
            for (int i = 0; i < videosSize; i++) {
                Video video = Video$$Parcelable.read(parcel, identityCollection);
                videoslist.add(video);
            }
        }
        productInfo.setVideos(videoslist);
        int variantsSize = parcel.readInt();
        List<Variant> variantslist = variantsSize < 0 ? null : new ArrayList<Variant>(variantsSize);
        if (variantsSize >= 0) {
            for (int i = 0; i < variantsSize; i++) {
                Variant variant = Variant$$Parcelable.read(parcel, identityCollection);
                variantslist.add(variant);
            }
        }
        productInfo.setVariants(variantslist);
        productInfo.setReviewRating(parcel.readDouble());
        int specificationsSize = parcel.readInt();
        List<Specification> specificationslist = specificationsSize < 0 ? null : new ArrayList<Specification>(specificationsSize);
        if (specificationsSize >= 0) {
            for (int i = 0; i < specificationsSize; i++) {
                Specification specification = Specification$$Parcelable.read(parcel, identityCollection);
                specificationslist.add(specification);
            }
        }
        productInfo.setSpecifications(specificationslist);
        productInfo.setSaveExact(parcel.readInt() == 1);
        Float maxPricePerUom;
        // The marker decides whether a float follows: a negative marker restores null and reads
        // nothing more, otherwise the next float is autoboxed into a Float.
        if (parcel.readInt() < 0) {
            maxPricePerUom = null;
        } else {
            maxPricePerUom = parcel.readFloat();
        }
        productInfo.setMaxPricePerUom(maxPricePerUom);
        productInfo.setAnswerCount(parcel.readInt());
        productInfo.setReviewCount(parcel.readInt());
        productInfo.setPrice(parcel.readDouble());
        productInfo.setRibbonText(parcel.readString());
        productInfo.setBestRated(parcel.readInt() == 1);
        int afterOptionsSize = parcel.readInt();
        List<AfterOption> afterOptionslist = afterOptionsSize < 0 ? null : new ArrayList<AfterOption>(afterOptionsSize);
        if (afterOptionsSize >= 0) {
            for (int i = 0; i < afterOptionsSize; i++) {
                AfterOption afterOption = AfterOption$$Parcelable.read(parcel, identityCollection);
                afterOptionslist.add(afterOption);
            }
        }
        productInfo.setAfterOptions(afterOptionslist);
        productInfo.setId(parcel.readString());
        productInfo.setBrand(Brand$$Parcelable.read(parcel, identityCollection));
        productInfo.setSaveAmount(parcel.readDouble());
        productInfo.setNew(parcel.readInt() == 1);
        int imagesSize = parcel.readInt();
        List<Image> imageslist = imagesSize < 0 ? null : new ArrayList<Image>(imagesSize);
        if (imagesSize >= 0) {
            for (int i = 0; i < imagesSize; i++) {
                Image image = Image$$Parcelable.read(parcel, identityCollection);
                imageslist.add(image);
            }
        }
        productInfo.setImages(imageslist);
        productInfo.setPrimaryImage(parcel.readString());
        productInfo.setSavingsText(parcel.readString());
        productInfo.setInstantRebate(parcel.readInt() == 1);
        productInfo.setHasFreeGifts(parcel.readInt() == 1);
        productInfo.setShowAsLowAs(parcel.readInt() == 1);
        productInfo.setHelpfulPositive(ReviewResource$$Parcelable.read(parcel, identityCollection));

        String ribbonPriority = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the stored name matches no
        // RibbonPriority constant; a null string restores a null priority.
        productInfo.setRibbonPriority(ribbonPriority == null ? null : Enum.valueOf(RibbonPriority.class, ribbonPriority));
        int appPromotionsSize = parcel.readInt();
        List<Promo> appPromotionslist = appPromotionsSize < 0 ? null : new ArrayList<Promo>(appPromotionsSize);
        if (appPromotionsSize >= 0) {
            for (int i = 0; i < appPromotionsSize; i++) {
                Promo promo = Promo$$Parcelable.read(parcel, identityCollection);
                appPromotionslist.add(promo);
            }
        }
        productInfo.setAppPromotions(appPromotionslist);
        int yMALListSize = parcel.readInt();
        List<ProductInfo> yMALListlist = yMALListSize < 0 ? null : new ArrayList<ProductInfo>(yMALListSize);
        if (yMALListSize >= 0) {
            for (int i = 0; i < yMALListSize; i++) {
                ProductInfo ymalProduct = read(parcel, identityCollection);
                yMALListlist.add(ymalProduct);
            }
        }
        productInfo.setYMALList(yMALListlist);
        int youtubesSize = parcel.readInt();
        List<Youtube> youtubeslist = youtubesSize < 0 ? null : new ArrayList<Youtube>(youtubesSize);
        if (youtubesSize >= 0) {
            for (int i = 0; i < youtubesSize; i++) {
                Youtube youtube = Youtube$$Parcelable.read(parcel, identityCollection);
                youtubeslist.add(youtube);
            }
        }
        productInfo.setYoutubes(youtubeslist);
        productInfo.setItemFlag(parcel.readString());
        int dealsSize = parcel.readInt();
        List<VariantDeal> dealslist = dealsSize < 0 ? null : new ArrayList<VariantDeal>(dealsSize);
        if (dealsSize >= 0) {
            for (int i = 0; i < dealsSize; i++) {
                VariantDeal variantDeal = VariantDeal$$Parcelable.read(parcel, identityCollection);
                dealslist.add(variantDeal);
            }
        }
        productInfo.setDeals(dealslist);
        productInfo.setUomLabel(parcel.readString());
        productInfo.setSavePercent(parcel.readInt());
        int breadcrumbsSize = parcel.readInt();
        List<List<BreadCrumb>> breadcrumbslist = breadcrumbsSize < 0 ? null : new ArrayList<List<BreadCrumb>>(breadcrumbsSize);
        if (breadcrumbsSize >= 0) {
            for (int breadcrumbs = 0; breadcrumbs < breadcrumbsSize; breadcrumbs++) {
                // Each inner breadcrumb list has its own marker, so a null inner list comes back
                // as a null element of the outer list.
                int rightCrumbSize = parcel.readInt();
                List<BreadCrumb> rightCrumblist = rightCrumbSize < 0 ? null : new ArrayList<BreadCrumb>(rightCrumbSize);
                if (rightCrumbSize >= 0) {
                    for (int i = 0; i < rightCrumbSize; i++) {
                        BreadCrumb breadCrumb = BreadCrumb$$Parcelable.read(parcel, identityCollection);
                        rightCrumblist.add(breadCrumb);
                    }
                }
                breadcrumbslist.add(rightCrumblist);
            }
        }
        productInfo.setBreadcrumbs(breadcrumbslist);
        productInfo.setSecondDayAir(parcel.readInt() == 1);
        productInfo.setCustomizable(parcel.readInt() == 1);
        productInfo.setUnOrderableReasonDescription(parcel.readString());
        productInfo.setDescription(parcel.readString());
        productInfo.setBest(parcel.readInt() == 1);
        productInfo.setUnOrderableReasonTitle(parcel.readString());
        productInfo.setTotalVariantCount(parcel.readInt());
        productInfo.setRadEligible(parcel.readInt() == 1);
        productInfo.setSizeChart(PdfItem$$Parcelable.read(parcel, identityCollection));
        productInfo.setClearance(parcel.readInt() == 1);
        Float minPricePerUom;
        if (parcel.readInt() < 0) {
            minPricePerUom = null;
        } else {
            minPricePerUom = parcel.readFloat();
        }
        productInfo.setMinPricePerUom(minPricePerUom);
        int promosSize = parcel.readInt();
        List<Promo> promoslist = promosSize < 0 ? null : new ArrayList<Promo>(promosSize);
        if (promosSize >= 0) {
            for (int i = 0; i < promosSize; i++) {
                Promo promo = Promo$$Parcelable.read(parcel, identityCollection);
                promoslist.add(promo);
            }
        }
        productInfo.setPromos(promoslist);
        int topSpecificationsSize = parcel.readInt();
        List<Specification> topSpecificationslist = topSpecificationsSize < 0 ? null : new ArrayList<Specification>(topSpecificationsSize);
        if (topSpecificationsSize >= 0) {
            for (int i = 0; i < topSpecificationsSize; i++) {
                Specification specification = Specification$$Parcelable.read(parcel, identityCollection);
                topSpecificationslist.add(specification);
            }
        }
        productInfo.setTopSpecifications(topSpecificationslist);
        productInfo.setHasExtraCashback(parcel.readInt() == 1);
        productInfo.setReviewsStatistics(ReviewsStatistics$$Parcelable.read(parcel, identityCollection));
        productInfo.setSegmentSalePriceHidden(parcel.readInt() == 1);
        productInfo.setFullNameLong(parcel.readString());
        productInfo.setRebate(parcel.readInt() == 1);
        productInfo.setQuestionsCount(parcel.readInt());
        productInfo.setUnOrderableVariantCount(parcel.readInt());
        productInfo.setMailInRebate(parcel.readInt() == 1);
        productInfo.setFullName(parcel.readString());
        int specialMessagesSize = parcel.readInt();
        List<String> specialMessageslist = specialMessagesSize < 0 ? null : new ArrayList<String>(specialMessagesSize);
        if (specialMessagesSize >= 0) {
            for (int specialMessages = 0; specialMessages < specialMessagesSize; specialMessages++) {
                String specialMessage = parcel.readString();
                specialMessageslist.add(specialMessage);
            }
        }
        productInfo.setSpecialMessages(specialMessageslist);
        int productBundleSize = parcel.readInt();
        List<ProductBundle> productBundlelist = productBundleSize < 0 ? null : new ArrayList<ProductBundle>(productBundleSize);
        if (productBundleSize >= 0) {
            for (int productBundle = 0; productBundle < productBundleSize; productBundle++) {
                ProductBundle bundle = ProductBundle$$Parcelable.read(parcel, identityCollection);
                productBundlelist.add(bundle);
            }
        }
        productInfo.setProductBundle(productBundlelist);
        productInfo.setUrl(parcel.readString());
        productInfo.setShowReturnPolicy(parcel.readInt() == 1);
        productInfo.setMaxSalePrice(parcel.readDouble());
        productInfo.setVariantCount(parcel.readInt());
        productInfo.setMinSaving(parcel.readDouble());
        productInfo.setSale(parcel.readInt() == 1);
        productInfo.setCallToOrder(parcel.readInt() == 1);
        productInfo.setRadCoupon(RadCoupon$$Parcelable.read(parcel, identityCollection));
        productInfo.setRadDelay(parcel.readInt());
        productInfo.setMadeInUSA(parcel.readInt() == 1);
        productInfo.setGiftCertificate(parcel.readInt() == 1);
        productInfo.setProposition65(Proposition65$$Parcelable.read(parcel, identityCollection));
        productInfo.setListPrice(parcel.readDouble());
        productInfo.setCouponInGrid(parcel.readInt() == 1);
        // The finished product is also stored under the key read from the parcel, so later entries
        // carrying that key return this instance.
        identityCollection.put(identity, productInfo);
        return productInfo;
    }

    /**
     * Android locates this public static CREATOR to rebuild the wrapper. Each createFromParcel
     * starts a fresh IdentityCollection, so shared-instance tracking applies only within a single
     * parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<ProductInfo$$Parcelable> CREATOR = new Creator<ProductInfo$$Parcelable>() {

        @Override
        public ProductInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ProductInfo$$Parcelable[] newArray(int size) {
            // Allocates an array of the requested size whose elements all start as null.
            return new ProductInfo$$Parcelable[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors; this class itself writes only primitives,
     * strings and nested wrapper records.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
