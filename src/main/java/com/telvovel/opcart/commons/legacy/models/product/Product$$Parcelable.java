/*
 * Wraps a Product so it can travel through an Android Parcel, and rebuilds it on the other side.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static write
 * or read methods. Those methods walk every field in one fixed order, passing the same collection
 * and flags into the helper classes for nested objects. Each Product is tagged with an identity
 * key so that an instance met a second time, including a product nested in its own lists, is
 * stored once and comes back as the same object. The write order and the read order must match
 * field for field, or every later value is read from the wrong bytes.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.PdfItem$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.brands.Brand$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.deals.Promo$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.image.Image$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable so the wrapper can be put into Android parcels, and ParcelWrapper so
 * callers can take the Product back out through getParcel.
 */
public class Product$$Parcelable implements Parcelable, ParcelWrapper<Product> {

    /**
     * The wrapped product, set once in the constructor and returned unchanged by getParcel.
     */
    private Product product;

    /**
     * Android rebuilds the wrapper through this static field. Each top-level read starts with an
     * empty IdentityCollection, so keys recorded for one parcel are never matched against another.
     */
    public static final Parcelable.Creator<Product$$Parcelable> CREATOR = new Parcelable.Creator<Product$$Parcelable>() {
        public Product$$Parcelable createFromParcel(Parcel in) {
            return new Product$$Parcelable(Product$$Parcelable.read(in, new IdentityCollection()));
        }

        // Follows the Parcelable.Creator contract: an array of the requested size whose slots are
        // all null.
        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size];
        }
    };

    /**
     * Keeps the reference it is given. Later changes to that Product show up in what writeToParcel
     * writes.
     */
    public Product$$Parcelable(Product product$$1) {
        product = product$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(product, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes one product as an identity int, followed by all fields only the first time the
     * instance is met. Nested objects and list elements reuse the same identityMap, so repeats
     * anywhere in the object graph are detected. A new field must be added at the same position
     * here and in read.
     */
    public static void write(Product product$$2, Parcel parcel$$1,
            int flags$$0, IdentityCollection identityMap$$0) {
        // getKey answers -1 for an instance not yet recorded in this collection.
        int identity$$0 = identityMap$$0.getKey(product$$2);
        if (identity$$0 != -1) {
            // Already written earlier in this parcel, so only its key goes out. This ends
            // recursion when a product appears again in items or mYMALList, and read turns the key
            // back into the same object.
            parcel$$1.writeInt(identity$$0);
        } else {
            // The instance is registered before its fields are written, so a nested reference back
            // to it inside the lists below finds the key instead of writing it again.
            int identity$$1 = identityMap$$0.put(product$$2);
            parcel$$1.writeInt(identity$$1);
            parcel$$1.writeString(product$$2.madeInUSADescription);
            // A nested object is handed to its own wrapper's static write, which keeps the shared
            // identityMap and the flags.
            ReviewResource$$Parcelable.write(product$$2.helpfulNegative, parcel$$1, flags$$0, identityMap$$0);
            // List encoding used throughout: -1 for a null list, otherwise the size followed by
            // each element. An empty list writes 0 and so stays distinct from null when read back.
            if (product$$2.mYMALList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.mYMALList.size());
                for (Product product$$3 : product$$2.mYMALList) {
                    // A recursive call, so a related product that is already registered costs only
                    // its key.
                    Product$$Parcelable.write(product$$3, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (product$$2.documents == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.documents.size());
                for (PdfItem pdfItem$$0 : product$$2.documents) {
                    PdfItem$$Parcelable.write(pdfItem$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeDouble(product$$2.minSalePrice);
            if (product$$2.unOrderableVariants == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.unOrderableVariants.size());
                for (Variant variant$$1 : product$$2.unOrderableVariants) {
                    Variant$$Parcelable.write(variant$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (product$$2.videos == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.videos.size());
                for (Video video$$1 : product$$2.videos) {
                    Video$$Parcelable.write(video$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // Int flag fields are written as raw ints, not squeezed to 0 or 1, so values such as 2
            // round-trip unchanged.
            parcel$$1.writeInt(product$$2.isFeaturedNew);
            if (product$$2.variants == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.variants.size());
                for (Variant variant$$2 : product$$2.variants) {
                    Variant$$Parcelable.write(variant$$2, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeInt(product$$2.isDemo);
            parcel$$1.writeDouble(product$$2.reviewRating);
            if (product$$2.specifications == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.specifications.size());
                for (Specification specification$$1 : product$$2.specifications) {
                    Specification$$Parcelable.write(specification$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeInt(product$$2.isBest);
            // A boolean becomes 1 or 0. read turns it back with == 1.
            parcel$$1.writeInt(product$$2.saveExact ? 1 : 0);
            parcel$$1.writeInt(product$$2.isClearance);
            parcel$$1.writeString(product$$2.reviewCount);
            parcel$$1.writeString(product$$2.price);
            Brand$$Parcelable.write(product$$2.brand, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeString(product$$2.isAvailableOnOp);
            parcel$$1.writeDouble(product$$2.saveAmount);
            parcel$$1.writeInt(product$$2.isRebate);
            parcel$$1.writeInt(product$$2.isBestRated);
            if (product$$2.images == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.images.size());
                for (Image image$$0 : product$$2.images) {
                    Image$$Parcelable.write(image$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeString(product$$2.productId);
            parcel$$1.writeString(product$$2.primaryImage);
            // A Date has no Parcel primitive, so it goes through Java serialization. read casts
            // the result back to Date.
            parcel$$1.writeSerializable(product$$2.saveDate);
            parcel$$1.writeString(product$$2.specialMessage);
            parcel$$1.writeInt(product$$2.instantRebate ? 1 : 0);
            parcel$$1.writeInt(product$$2.hasFreeGifts);
            parcel$$1.writeInt(product$$2.showAsLowAs ? 1 : 0);
            parcel$$1.writeString(product$$2.hasCoupons);
            ReviewResource$$Parcelable.write(product$$2.helpfulPositive, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeSerializable(product$$2.saleEndTz);
            if (product$$2.appPromotions == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.appPromotions.size());
                for (Promo promo$$0 : product$$2.appPromotions) {
                    Promo$$Parcelable.write(promo$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (product$$2.youtubes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.youtubes.size());
                for (Youtube youtube$$0 : product$$2.youtubes) {
                    Youtube$$Parcelable.write(youtube$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeString(product$$2.itemFlag);
            parcel$$1.writeInt(product$$2.isSale);
            parcel$$1.writeString(product$$2.mUomLabel);
            parcel$$1.writeInt(product$$2.savePercent);
            parcel$$1.writeString(product$$2.shortName);
            if (product$$2.items == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.items.size());
                for (Product product$$4 : product$$2.items) {
                    Product$$Parcelable.write(product$$4, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (product$$2.validVariants == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.validVariants.size());
                for (Variant variant$$3 : product$$2.validVariants) {
                    Variant$$Parcelable.write(variant$$3, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // The breadcrumbs are a list of lists. The outer count comes first, then each inner
            // list with its own -1 or size prefix, so a null inner list survives as null.
            if (product$$2.breadCrumbsList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.breadCrumbsList.size());
                for (List<BreadCrumb> breadCrumb$$0 : product$$2.breadCrumbsList) {
                    if (breadCrumb$$0 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(breadCrumb$$0.size());
                        for (BreadCrumb breadCrumb$$1 : breadCrumb$$0) {
                            BreadCrumb$$Parcelable.write(breadCrumb$$1, parcel$$1, flags$$0, identityMap$$0);
                        }
                    }
                }
            }
            parcel$$1.writeString(product$$2.description);
            parcel$$1.writeDouble(product$$2.listPriceAsDouble);
            parcel$$1.writeInt(product$$2.totalVariantCount);
            ProductFlags$$Parcelable.write(product$$2.productFlags, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeInt(product$$2.radEligible ? 1 : 0);
            parcel$$1.writeInt(product$$2.isCallToOrder);
            parcel$$1.writeInt(product$$2.isSegmentSalePriceHidden);
            if (product$$2.bundleList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.bundleList.size());
                for (ProductBundle productBundle$$0 : product$$2.bundleList) {
                    ProductBundle$$Parcelable.write(productBundle$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // A nullable Float is written as a -1 marker when null, or as 1 followed by the float
            // value. read tests the marker with < 0 before it reads the value.
            if (product$$2.mMaxPricePerUom == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(product$$2.mMaxPricePerUom.floatValue());
            }
            if (product$$2.credits == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.credits.size());
                // Each Integer element carries its own presence marker, so null entries inside
                // credits are kept in place. For example [5, null] writes 2, 1, 5, -1.
                for (Integer integer$$0 : product$$2.credits) {
                    if (integer$$0 == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(integer$$0.intValue());
                    }
                }
            }
            if (product$$2.promos == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.promos.size());
                for (Promo promo$$1 : product$$2.promos) {
                    Promo$$Parcelable.write(promo$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            if (product$$2.mMinPricePerUom == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(product$$2.mMinPricePerUom.floatValue());
            }
            if (product$$2.topSpecifications == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.topSpecifications.size());
                for (Specification specification$$3 : product$$2.topSpecifications) {
                    Specification$$Parcelable.write(specification$$3, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            Proposition65$$Parcelable.write(product$$2.mProposition65, parcel$$1, flags$$0, identityMap$$0);
            ReviewsStatistics$$Parcelable.write(product$$2.reviewsStatistics, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeInt(product$$2.unOrderableVariantCount);
            parcel$$1.writeDouble(product$$2.rebate);
            parcel$$1.writeInt(product$$2.mailInRebate ? 1 : 0);
            parcel$$1.writeString(product$$2.fullName);
            parcel$$1.writeString(product$$2.productStatus);
            if (product$$2.productSpecifications == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.productSpecifications.size());
                for (Specification specification$$4 : product$$2.productSpecifications) {
                    Specification$$Parcelable.write(specification$$4, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeInt(product$$2.isNew);
            parcel$$1.writeString(product$$2.url);
            parcel$$1.writeInt(product$$2.isSecondDayAir);
            parcel$$1.writeInt(product$$2.variantCount);
            parcel$$1.writeDouble(product$$2.maxSalePrice);
            // The same -1 or 1 marker scheme keeps a null Integer distinct from 0.
            if (product$$2.hasWaitlistableVariants == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(product$$2.hasWaitlistableVariants.intValue());
            }
            parcel$$1.writeDouble(product$$2.minSaving);
            parcel$$1.writeInt(product$$2.isOrderable);
            RadCoupon$$Parcelable.write(product$$2.radCoupon, parcel$$1, flags$$0, identityMap$$0);
            parcel$$1.writeInt(product$$2.radDelay);
            if (product$$2.productFlagsExpanded == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(product$$2.productFlagsExpanded.size());
                for (VariantFlag variantFlag$$0 : product$$2.productFlagsExpanded) {
                    VariantFlag$$Parcelable.write(variantFlag$$0, parcel$$1, flags$$0, identityMap$$0);
                }
            }
            // The Short is written through serialization, so its null state travels with it. read
            // casts it back to Short.
            parcel$$1.writeSerializable(product$$2.madeInUSA);
            parcel$$1.writeString(product$$2.listPrice);
            parcel$$1.writeInt(product$$2.couponInGrid ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Product getParcel() {
        return product;
    }

    /**
     * Mirrors write. It reads the identity int, then either returns the already rebuilt instance
     * or builds a new one by reading every field in exactly the order write emitted them.
     */
    public static Product read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$4.readInt();
        // The key was seen before in this parcel, so this is a repeat reference rather than a new
        // object.
        if (identityMap$$1.containsKey(identity$$2)) {
            // A key that is reserved but not yet filled in cannot be handed out, so
            // deserialization stops with ParcelerRuntimeException instead of returning an
            // incomplete placeholder.
            if (identityMap$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The earlier instance is returned, so references that were shared before writing are
            // shared again after reading.
            return (Product) identityMap$$1.get(identity$$2);
        }
        // A key is reserved and the empty product is recorded under it before any field is read.
        // Nested reads that reach this product again then receive this same object and do not
        // recurse without end.
        int key$$2 = identityMap$$1.reserve();
        // The no-arg constructor runs the field initializers, but every field they set is
        // overwritten below from the parcel.
        Product product$$5 = new Product();
        identityMap$$1.put(key$$2, product$$5);
        product$$5.madeInUSADescription = parcel$$4.readString();
        product$$5.helpfulNegative = ReviewResource$$Parcelable.read(parcel$$4, identityMap$$1);
        int count$$2 = parcel$$4.readInt();
        // A negative count restores null, and a count of 0 gives an empty list. For example -1
        // gives null, while 3 presizes a list and reads three products.
        List<Product> list$$2 = count$$2 < 0 ? null : new ArrayList<Product>(count$$2);
        for (int i$$2 = 0; i$$2 < count$$2; i$$2++) {
            list$$2.add(Product$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.mYMALList = list$$2;
        int count$$3 = parcel$$4.readInt();
        List<PdfItem> list$$3 = count$$3 < 0 ? null : new ArrayList<PdfItem>(count$$3);
        for (int i$$3 = 0; i$$3 < count$$3; i$$3++) {
            list$$3.add(PdfItem$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.documents = list$$3;
        product$$5.minSalePrice = parcel$$4.readDouble();
        int count$$4 = parcel$$4.readInt();
        List<Variant> list$$4 = count$$4 < 0 ? null : new ArrayList<Variant>(count$$4);
        for (int i$$4 = 0; i$$4 < count$$4; i$$4++) {
            list$$4.add(Variant$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.unOrderableVariants = list$$4;
        int count$$5 = parcel$$4.readInt();
        List<Video> list$$5 = count$$5 < 0 ? null : new ArrayList<Video>(count$$5);
        for (int i$$5 = 0; i$$5 < count$$5; i$$5++) {
            list$$5.add(Video$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.videos = list$$5;
        product$$5.isFeaturedNew = parcel$$4.readInt();
        int count$$6 = parcel$$4.readInt();
        List<Variant> list$$6 = count$$6 < 0 ? null : new ArrayList<Variant>(count$$6);
        for (int i$$6 = 0; i$$6 < count$$6; i$$6++) {
            list$$6.add(Variant$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.variants = list$$6;
        product$$5.isDemo = parcel$$4.readInt();
        product$$5.reviewRating = parcel$$4.readDouble();
        int count$$7 = parcel$$4.readInt();
        List<Specification> list$$7 = count$$7 < 0 ? null : new ArrayList<Specification>(count$$7);
        for (int i$$7 = 0; i$$7 < count$$7; i$$7++) {
            list$$7.add(Specification$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.specifications = list$$7;
        product$$5.isBest = parcel$$4.readInt();
        // Only an exact 1 reads as true, matching the 1 or 0 that write emits.
        product$$5.saveExact = parcel$$4.readInt() == 1;
        product$$5.isClearance = parcel$$4.readInt();
        product$$5.reviewCount = parcel$$4.readString();
        product$$5.price = parcel$$4.readString();
        product$$5.brand = Brand$$Parcelable.read(parcel$$4, identityMap$$1);
        product$$5.isAvailableOnOp = parcel$$4.readString();
        product$$5.saveAmount = parcel$$4.readDouble();
        product$$5.isRebate = parcel$$4.readInt();
        product$$5.isBestRated = parcel$$4.readInt();
        int count$$8 = parcel$$4.readInt();
        List<Image> list$$8 = count$$8 < 0 ? null : new ArrayList<Image>(count$$8);
        for (int i$$8 = 0; i$$8 < count$$8; i$$8++) {
            list$$8.add(Image$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.images = list$$8;
        product$$5.productId = parcel$$4.readString();
        product$$5.primaryImage = parcel$$4.readString();
        // The cast mirrors the writeSerializable call for saveDate in write.
        product$$5.saveDate = (Date) parcel$$4.readSerializable();
        product$$5.specialMessage = parcel$$4.readString();
        product$$5.instantRebate = parcel$$4.readInt() == 1;
        product$$5.hasFreeGifts = parcel$$4.readInt();
        product$$5.showAsLowAs = parcel$$4.readInt() == 1;
        product$$5.hasCoupons = parcel$$4.readString();
        product$$5.helpfulPositive = ReviewResource$$Parcelable.read(parcel$$4, identityMap$$1);
        product$$5.saleEndTz = (Date) parcel$$4.readSerializable();
        int count$$9 = parcel$$4.readInt();
        List<Promo> list$$9 = count$$9 < 0 ? null : new ArrayList<Promo>(count$$9);
        for (int i$$9 = 0; i$$9 < count$$9; i$$9++) {
            list$$9.add(Promo$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.appPromotions = list$$9;
        int count$$10 = parcel$$4.readInt();
        List<Youtube> list$$10 = count$$10 < 0 ? null : new ArrayList<Youtube>(count$$10);
        for (int i$$10 = 0; i$$10 < count$$10; i$$10++) {
            list$$10.add(Youtube$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.youtubes = list$$10;
        product$$5.itemFlag = parcel$$4.readString();
        product$$5.isSale = parcel$$4.readInt();
        product$$5.mUomLabel = parcel$$4.readString();
        product$$5.savePercent = parcel$$4.readInt();
        product$$5.shortName = parcel$$4.readString();
        int count$$11 = parcel$$4.readInt();
        List<Product> list$$11 = count$$11 < 0 ? null : new ArrayList<Product>(count$$11);
        for (int i$$11 = 0; i$$11 < count$$11; i$$11++) {
            list$$11.add(Product$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.items = list$$11;
        int count$$12 = parcel$$4.readInt();
        List<Variant> list$$12 = count$$12 < 0 ? null : new ArrayList<Variant>(count$$12);
        for (int i$$12 = 0; i$$12 < count$$12; i$$12++) {
            list$$12.add(Variant$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.validVariants = list$$12;
        int count$$13 = parcel$$4.readInt();
        // The outer count is read first. For each slot an inner count follows, and a negative
        // inner count stores null in that slot.
        List<List<BreadCrumb>> list$$13 = count$$13 < 0 ? null : new ArrayList<List<BreadCrumb>>(count$$13);
        for (int i$$13 = 0; i$$13 < count$$13; i$$13++) {
            int count$$14 = parcel$$4.readInt();
            List<BreadCrumb> list$$14 = count$$14 < 0 ? null : new ArrayList<BreadCrumb>(count$$14);
            for (int i$$14 = 0; i$$14 < count$$14; i$$14++) {
                list$$14.add(BreadCrumb$$Parcelable.read(parcel$$4, identityMap$$1));
            }
            list$$13.add(list$$14);
        }
        product$$5.breadCrumbsList = list$$13;
        product$$5.description = parcel$$4.readString();
        product$$5.listPriceAsDouble = parcel$$4.readDouble();
        product$$5.totalVariantCount = parcel$$4.readInt();
        product$$5.productFlags = ProductFlags$$Parcelable.read(parcel$$4, identityMap$$1);
        product$$5.radEligible = parcel$$4.readInt() == 1;
        product$$5.isCallToOrder = parcel$$4.readInt();
        product$$5.isSegmentSalePriceHidden = parcel$$4.readInt();
        int count$$15 = parcel$$4.readInt();
        List<ProductBundle> list$$15 = count$$15 < 0 ? null : new ArrayList<ProductBundle>(count$$15);
        for (int i$$15 = 0; i$$15 < count$$15; i$$15++) {
            list$$15.add(ProductBundle$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.bundleList = list$$15;
        // The first readInt consumes the presence marker, and readFloat runs only when the marker
        // is not negative. The ternary's order of evaluation therefore consumes exactly the bytes
        // write produced.
        product$$5.mMaxPricePerUom = parcel$$4.readInt() < 0 ? null : parcel$$4.readFloat();
        int count$$16 = parcel$$4.readInt();
        List<Integer> list$$16 = count$$16 < 0 ? null : new ArrayList<Integer>(count$$16);
        for (int i$$16 = 0; i$$16 < count$$16; i$$16++) {
            // Reads the per-element marker, then the value only when present, keeping null entries
            // in place.
            list$$16.add(parcel$$4.readInt() < 0 ?
                    null : parcel$$4.readInt());
        }
        product$$5.credits = list$$16;
        int count$$17 = parcel$$4.readInt();
        List<Promo> list$$17 = count$$17 < 0 ? null : new ArrayList<Promo>(count$$17);
        for (int i$$17 = 0; i$$17 < count$$17; i$$17++) {
            list$$17.add(Promo$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.promos = list$$17;
        product$$5.mMinPricePerUom = parcel$$4.readInt() < 0 ? null : parcel$$4.readFloat();
        int count$$18 = parcel$$4.readInt();
        List<Specification> list$$18 = count$$18 < 0 ? null : new ArrayList<Specification>(count$$18);
        for (int i$$18 = 0; i$$18 < count$$18; i$$18++) {
            list$$18.add(Specification$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.topSpecifications = list$$18;
        product$$5.mProposition65 = Proposition65$$Parcelable.read(parcel$$4, identityMap$$1);
        product$$5.reviewsStatistics = ReviewsStatistics$$Parcelable.read(parcel$$4, identityMap$$1);
        product$$5.unOrderableVariantCount = parcel$$4.readInt();
        product$$5.rebate = parcel$$4.readDouble();
        product$$5.mailInRebate = parcel$$4.readInt() == 1;
        product$$5.fullName = parcel$$4.readString();
        product$$5.productStatus = parcel$$4.readString();
        int count$$19 = parcel$$4.readInt();
        List<Specification> list$$19 = count$$19 < 0 ? null : new ArrayList<Specification>(count$$19);
        for (int i$$19 = 0; i$$19 < count$$19; i$$19++) {
            list$$19.add(Specification$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.productSpecifications = list$$19;
        product$$5.isNew = parcel$$4.readInt();
        product$$5.url = parcel$$4.readString();
        product$$5.isSecondDayAir = parcel$$4.readInt();
        product$$5.variantCount = parcel$$4.readInt();
        product$$5.maxSalePrice = parcel$$4.readDouble();
        // Same marker-then-value pattern as the Float fields, boxed into an Integer.
        product$$5.hasWaitlistableVariants = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
        product$$5.minSaving = parcel$$4.readDouble();
        product$$5.isOrderable = parcel$$4.readInt();
        product$$5.radCoupon = RadCoupon$$Parcelable.read(parcel$$4, identityMap$$1);
        product$$5.radDelay = parcel$$4.readInt();
        int count$$20 = parcel$$4.readInt();
        List<VariantFlag> list$$20 = count$$20 < 0 ? null : new ArrayList<VariantFlag>(count$$20);
        for (int i$$20 = 0; i$$20 < count$$20; i$$20++) {
            list$$20.add(VariantFlag$$Parcelable.read(parcel$$4, identityMap$$1));
        }
        product$$5.productFlagsExpanded = list$$20;
        product$$5.madeInUSA = (Short) parcel$$4.readSerializable();
        product$$5.listPrice = parcel$$4.readString();
        product$$5.couponInGrid = parcel$$4.readInt() == 1;
        // The finished product is also recorded under the identity read at the top, so later
        // repeats of that key resolve to this instance.
        identityMap$$1.put(identity$$2, product$$5);
        return product$$5;
    }
}
