/*
 * Copies a Variant into an Android Parcel and rebuilds it from one, so a variant can be passed
 * wherever a Parcelable is expected. The static write emits fields in one fixed order and the
 * static read consumes them in exactly that order, so adding, removing or reordering a field means
 * changing both methods the same way. Both thread an IdentityCollection through the call tree: it
 * maps each instance to an integer key, and an instance met again is written as its key alone.
 * Nested models such as discounts, deals, specifications, bundle options, orders, coupons, promos
 * and product bundles are handed to their own Parcelable helpers with the same map, so references
 * shared across the whole graph stay shared.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.checkout.Order$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.deals.Promo$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a single Variant; getParcel returns the same reference that was given to the constructor
 * or rebuilt by CREATOR.
 */
public class Variant$$Parcelable
    implements Parcelable, ParcelWrapper<Variant>
{

    private Variant variant;
    /**
     * Android calls this to unparcel; each createFromParcel starts a fresh IdentityCollection, so
     * back-references resolve only inside one parcelled graph and never across separate parcels.
     */
    public static final Parcelable.Creator<Variant$$Parcelable> CREATOR = new Parcelable.Creator<Variant$$Parcelable>() {


        public Variant$$Parcelable createFromParcel(Parcel parcel) {
            return new Variant$$Parcelable(Variant$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Variant$$Parcelable[] newArray(int size) {
            return new Variant$$Parcelable[size] ;
        }

    }
    ;

    public Variant$$Parcelable(Variant variant) {
        this.variant = variant;
    }

    /**
     * Reports no special contents such as file descriptors; only plain values and nested
     * parcelable data are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Uses a fresh identity map per top-level write, mirroring createFromParcel, and passes flags
     * down unchanged to every nested writer.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(variant, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes variant in the exact order read expects. The first int is either a key already
     * assigned in this pass, and then nothing else follows for this object, or a newly assigned
     * key followed by the full field stream.
     */
    public static void write(Variant variant, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not yet been written in the current pass.
        int key = identityMap.getKey(variant);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // The instance is registered before its fields are written, so a nested object that
            // points back at this variant is written as just its key instead of recursing without
            // end.
            parcel.writeInt(identityMap.put(variant));
            parcel.writeString(variant.reasonUnreturnable);
            parcel.writeFloat(variant.bundleSavings);
            // Lists carry a length prefix: -1 stands for null, so read can restore null rather
            // than an empty list; otherwise the size comes first and then the elements. Two
            // purchases, for example, write 2 followed by two serialized objects.
            if (variant.wishlistPurchases == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(variant.wishlistPurchases.size());
                for (WishlistPurchase purchase : variant.wishlistPurchases) {
                    // WishlistPurchase goes through Java serialization rather than a Parcelable
                    // helper, so these objects are not tracked in the identity map and are copied
                    // one by one.
                    parcel.writeSerializable(purchase);
                }
            }
            Discount$$Parcelable.write(variant.discount, parcel, flags, identityMap);
            if (variant.mVariantDeals == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(variant.mVariantDeals.size());
                for (VariantDeal deal : variant.mVariantDeals) {
                    VariantDeal$$Parcelable.write(deal, parcel, flags, identityMap);
                }
            }
            parcel.writeDouble(variant.reviewRating);
            parcel.writeString(variant.dateAdded);
            if (variant.specs == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(variant.specs.size());
                for (Specification specification : variant.specs) {
                    Specification$$Parcelable.write(specification, parcel, flags, identityMap);
                }
            }
            // Booleans travel as the ints 1 or 0; read treats only 1 as true.
            parcel.writeInt(((variant.mBundleParent)? 1 : 0));
            parcel.writeInt(((variant.isInOp)? 1 : 0));
            parcel.writeInt(variant.reviewCount);
            parcel.writeDouble(variant.price);
            parcel.writeInt(((variant.mIsCancellable)? 1 : 0));
            if (variant.options == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(variant.options.size());
                for (BundleOptions option : variant.options) {
                    BundleOptions$$Parcelable.write(option, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(((variant.mOnSale)? 1 : 0));
            // Nullable boxed numbers use a presence marker: a null writes -1 alone, while
            // variantId = 42 writes two ints, 1 and then 42.
            if (variant.variantId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(variant.variantId);
            }
            parcel.writeString(variant.sku);
            if (variant.mPricePerUom == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(variant.mPricePerUom);
            }
            parcel.writeString(variant.image);
            parcel.writeString(variant.productId);
            parcel.writeInt(((variant.mIsFinalDeal)? 1 : 0));
            parcel.writeString(variant.upc);
            parcel.writeString(variant.manufacturerCode);
            Order$$Parcelable.write(variant.historyOrder, parcel, flags, identityMap);
            parcel.writeString(variant.hazMatMessage);
            parcel.writeString(variant.itemId);
            parcel.writeInt(((variant.mKillerDeal)? 1 : 0));
            parcel.writeInt(variant.returnableQuantity);
            parcel.writeString(variant.mPackageId);
            parcel.writeString(variant.expirationTime);
            parcel.writeString(variant.variantStatus);
            parcel.writeString(variant.name);
            parcel.writeString(variant.mUomLabel);
            if (variant.rmaRequestId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(variant.rmaRequestId);
            }
            if (variant.savePercent == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(variant.savePercent);
            }
            parcel.writeString(variant.hash);
            CouponData$$Parcelable.write(variant.couponData, parcel, flags, identityMap);
            parcel.writeString(variant.mBundleHash);
            parcel.writeInt(((variant.mNew)? 1 : 0));
            parcel.writeString(variant.code);
            parcel.writeInt(((variant.mBestRated)? 1 : 0));
            // A list of lists writes the outer length, then for each inner list its own length or
            // -1 for null, then that list's bundles. For example, [[a, b], null] writes 2, 2, a,
            // b, -1.
            if (variant.mVariantBundles == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(variant.mVariantBundles.size());
                for (List<ProductBundle> bundles : variant.mVariantBundles) {
                    if (bundles == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(bundles.size());
                        for (ProductBundle bundle : bundles) {
                            ProductBundle$$Parcelable.write(bundle, parcel, flags, identityMap);
                        }
                    }
                }
            }
            parcel.writeString(variant.description);
            parcel.writeString(variant.leadTime);
            parcel.writeString(variant.title);
            parcel.writeString(variant.shippingStatus);
            Promo$$Parcelable.write(variant.promo, parcel, flags, identityMap);
            // isCallToOrder is a primitive int and is written as-is, with no presence marker.
            parcel.writeInt(variant.isCallToOrder);
            if (variant.isSegmentSalePriceHidden == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(variant.isSegmentSalePriceHidden);
            }
            parcel.writeInt(((variant.isRemoved)? 1 : 0));
            parcel.writeInt(((variant.mClearance)? 1 : 0));
            if (variant.mCashback == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(variant.mCashback);
            }
            parcel.writeDouble(variant.credits);
            parcel.writeString(variant.urlOnOP);
            parcel.writeInt(((variant.mSecondDayAir)? 1 : 0));
            if (variant.shippedQuantity == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(variant.shippedQuantity);
            }
            parcel.writeInt(((variant.mIsPaypalRestricted)? 1 : 0));
            parcel.writeString(variant.addToCartButtonText);
            parcel.writeString(variant.availabilityMessage);
            parcel.writeInt(((variant.isBundled)? 1 : 0));
            parcel.writeInt(variant.quantity);
            if (variant.salePrice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(variant.salePrice);
            }
            parcel.writeString(variant.mSavingsText);
            parcel.writeInt(((variant.mBundleChild)? 1 : 0));
            parcel.writeInt(((variant.isItemRestricted)? 1 : 0));
            Promotion$$Parcelable.write(variant.promotions, parcel, flags, identityMap);
            parcel.writeInt(((variant.isOrderable)? 1 : 0));
            parcel.writeString(variant.orderProductUuid);
            parcel.writeString(variant.productUrl);
            // madeInUSA is a boxed Short written through serialization, which records null as well
            // as a value, so it needs no separate marker.
            parcel.writeSerializable(variant.madeInUSA);
            parcel.writeInt(((variant.isHazMat)? 1 : 0));
            if (variant.listPrice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(variant.listPrice);
            }
        }
    }

    public Variant getParcel() {
        return variant;
    }

    /**
     * Rebuilds a Variant by consuming the stream in write's order. A key already in the map
     * returns the instance built earlier in this pass, which is how shared and cyclic references
     * come back as one object.
     */
    public static Variant read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A reserved key means that object is still under construction further up the call
            // stack and has no usable instance yet, so reading stops with an exception.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Variant) identityMap.get(key);
        }
        // The key is reserved and the empty instance is stored under it before any field is read.
        // That way nested reads which refer back to this variant get the same object.
        int reservedKey = identityMap.reserve();
        Variant variant = new Variant();
        identityMap.put(reservedKey, variant);
        variant.reasonUnreturnable = parcel.readString();
        variant.bundleSavings = parcel.readFloat();
        int wishlistPurchasesSize = parcel.readInt();
        ArrayList<WishlistPurchase> wishlistPurchases = null;
        // A negative size restores null, matching write's -1; a size of 0 gives an empty, non-null
        // list.
        if (wishlistPurchasesSize >= 0) {
            wishlistPurchases = new ArrayList<WishlistPurchase>(wishlistPurchasesSize);
            for (int i = 0; i < wishlistPurchasesSize; i++) {
                wishlistPurchases.add((WishlistPurchase) parcel.readSerializable());
            }
        }
        variant.wishlistPurchases = wishlistPurchases;
        variant.discount = Discount$$Parcelable.read(parcel, identityMap);
        int variantDealsSize = parcel.readInt();
        ArrayList<VariantDeal> variantDeals = null;
        if (variantDealsSize >= 0) {
            variantDeals = new ArrayList<VariantDeal>(variantDealsSize);
            for (int i = 0; i < variantDealsSize; i++) {
                variantDeals.add(VariantDeal$$Parcelable.read(parcel, identityMap));
            }
        }
        variant.mVariantDeals = variantDeals;
        variant.reviewRating = parcel.readDouble();
        variant.dateAdded = parcel.readString();
        int specsSize = parcel.readInt();
        ArrayList<Specification> specs = null;
        if (specsSize >= 0) {
            specs = new ArrayList<Specification>(specsSize);
            for (int i = 0; i < specsSize; i++) {
                specs.add(Specification$$Parcelable.read(parcel, identityMap));
            }
        }
        variant.specs = specs;
        // Only exactly 1 reads as true; any other int gives false.
        variant.mBundleParent = ((parcel.readInt() == 1)? true : false) ;
        variant.isInOp = ((parcel.readInt() == 1)? true : false) ;
        variant.reviewCount = parcel.readInt();
        variant.price = parcel.readDouble();
        variant.mIsCancellable = ((parcel.readInt() == 1)? true : false) ;
        int optionsSize = parcel.readInt();
        ArrayList<BundleOptions> options = null;
        if (optionsSize >= 0) {
            options = new ArrayList<BundleOptions>(optionsSize);
            for (int i = 0; i < optionsSize; i++) {
                options.add(BundleOptions$$Parcelable.read(parcel, identityMap));
            }
        }
        variant.options = options;
        variant.mOnSale = ((parcel.readInt() == 1)? true : false) ;
        // The marker is read first. When it is negative, write emitted no value int, so the second
        // readInt must run only in the non-negative branch, as the ternary ensures.
        variant.variantId = ((parcel.readInt() < 0)? null : Integer.valueOf(parcel.readInt()));
        variant.sku = parcel.readString();
        variant.mPricePerUom = ((parcel.readInt() < 0)? null : Float.valueOf(parcel.readFloat()));
        variant.image = parcel.readString();
        variant.productId = parcel.readString();
        variant.mIsFinalDeal = ((parcel.readInt() == 1)? true : false) ;
        variant.upc = parcel.readString();
        variant.manufacturerCode = parcel.readString();
        variant.historyOrder = Order$$Parcelable.read(parcel, identityMap);
        variant.hazMatMessage = parcel.readString();
        variant.itemId = parcel.readString();
        variant.mKillerDeal = ((parcel.readInt() == 1)? true : false) ;
        variant.returnableQuantity = parcel.readInt();
        variant.mPackageId = parcel.readString();
        variant.expirationTime = parcel.readString();
        variant.variantStatus = parcel.readString();
        variant.name = parcel.readString();
        variant.mUomLabel = parcel.readString();
        variant.rmaRequestId = ((parcel.readInt() < 0)? null : Integer.valueOf(parcel.readInt()));
        variant.savePercent = ((parcel.readInt() < 0)? null : Integer.valueOf(parcel.readInt()));
        variant.hash = parcel.readString();
        variant.couponData = CouponData$$Parcelable.read(parcel, identityMap);
        variant.mBundleHash = parcel.readString();
        variant.mNew = ((parcel.readInt() == 1)? true : false) ;
        variant.code = parcel.readString();
        variant.mBestRated = ((parcel.readInt() == 1)? true : false) ;
        // Mirrors write's nested layout: an outer size, then for each entry an inner size, where
        // -1 becomes a null inner list, followed by that many bundles.
        int variantBundlesSize = parcel.readInt();
        ArrayList<List<ProductBundle>> variantBundles = null;
        if (variantBundlesSize >= 0) {
            variantBundles = new ArrayList<List<ProductBundle>>(variantBundlesSize);
            for (int i = 0; i < variantBundlesSize; i++) {
                int productBundlesSize = parcel.readInt();
                ArrayList<ProductBundle> productBundles = null;
                if (productBundlesSize >= 0) {
                    productBundles = new ArrayList<ProductBundle>(productBundlesSize);
                    for (int j = 0; j < productBundlesSize; j++) {
                        productBundles.add(ProductBundle$$Parcelable.read(parcel, identityMap));
                    }
                }
                variantBundles.add(productBundles);
            }
        }
        variant.mVariantBundles = variantBundles;
        variant.description = parcel.readString();
        variant.leadTime = parcel.readString();
        variant.title = parcel.readString();
        variant.shippingStatus = parcel.readString();
        variant.promo = Promo$$Parcelable.read(parcel, identityMap);
        // Read as a plain int with no marker, matching write.
        variant.isCallToOrder = parcel.readInt();
        variant.isSegmentSalePriceHidden = ((parcel.readInt() < 0)? null : Integer.valueOf(parcel.readInt()));
        variant.isRemoved = ((parcel.readInt() == 1)? true : false) ;
        variant.mClearance = ((parcel.readInt() == 1)? true : false) ;
        variant.mCashback = ((parcel.readInt() < 0)? null : Float.valueOf(parcel.readFloat()));
        variant.credits = parcel.readDouble();
        variant.urlOnOP = parcel.readString();
        variant.mSecondDayAir = ((parcel.readInt() == 1)? true : false) ;
        variant.shippedQuantity = ((parcel.readInt() < 0)? null : Integer.valueOf(parcel.readInt()));
        variant.mIsPaypalRestricted = ((parcel.readInt() == 1)? true : false) ;
        variant.addToCartButtonText = parcel.readString();
        variant.availabilityMessage = parcel.readString();
        variant.isBundled = ((parcel.readInt() == 1)? true : false) ;
        variant.quantity = parcel.readInt();
        variant.salePrice = ((parcel.readInt() < 0)? null : Float.valueOf(parcel.readFloat()));
        variant.mSavingsText = parcel.readString();
        variant.mBundleChild = ((parcel.readInt() == 1)? true : false) ;
        variant.isItemRestricted = ((parcel.readInt() == 1)? true : false) ;
        variant.promotions = Promotion$$Parcelable.read(parcel, identityMap);
        variant.isOrderable = ((parcel.readInt() == 1)? true : false) ;
        variant.orderProductUuid = parcel.readString();
        variant.productUrl = parcel.readString();
        // The cast back to Short relies on write having serialized a Short or null;
        // readSerializable yields null for a null that was written.
        variant.madeInUSA = (Short) parcel.readSerializable();
        variant.isHazMat = ((parcel.readInt() == 1)? true : false) ;
        // listPrice is the last field in the stream and uses the same marker scheme as the other
        // nullable numbers.
        Float listPrice = null;
        if (parcel.readInt() >= 0) {
            listPrice = Float.valueOf(parcel.readFloat());
        }
        variant.listPrice = listPrice;
        // Records the finished variant under the key read from the stream. For a stream produced
        // by write, this is the same key that reserve handed out above.
        identityMap.put(key, variant);
        return variant;
    }

}
