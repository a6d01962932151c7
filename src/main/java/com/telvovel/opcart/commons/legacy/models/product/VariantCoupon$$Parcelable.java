/*
 * Writes a VariantCoupon into an Android Parcel and reads it back as a new instance. The CREATOR
 * and writeToParcel each open a fresh IdentityCollection and call the static read and write, which
 * can also be called by wrappers of enclosing objects that pass in one shared collection. Within a
 * pass, the first occurrence of an instance is written as a handle followed by its two strings,
 * and each later occurrence is written as the handle alone. read must take the strings in the same
 * order write puts them: variantCouponText, then couponCode.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VariantCoupon$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.product.VariantCoupon>
{

    /**
     * The coupon being carried; getParcel hands it back unchanged.
     */
    private com.telvovel.opcart.commons.legacy.models.product.VariantCoupon variantCoupon$$0;
    public final static Parcelable.Creator<VariantCoupon$$Parcelable>CREATOR = new VariantCoupon$$Parcelable.Creator<VariantCoupon$$Parcelable>() {


        public VariantCoupon$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new VariantCoupon$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public VariantCoupon$$Parcelable[] newArray(int size) {
            return new VariantCoupon$$Parcelable[size] ;
        }

    }
    ;

    public VariantCoupon$$Parcelable(com.telvovel.opcart.commons.legacy.models.product.VariantCoupon variantCoupon$$2) {
        variantCoupon$$0 = variantCoupon$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(variantCoupon$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.product.VariantCoupon variantCoupon$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 marks an instance not yet written in this pass; any other value is its earlier
        // handle, which is written alone so the reader can return the object it already built.
        int handle$$0 = identityMap$$0 .getKey(variantCoupon$$1);
        if (handle$$0 != (- 1)) {
            parcel$$2 .writeInt(handle$$0);
            return;
        }
        // The handle comes first so the reader can register the object before reading its fields.
        parcel$$2 .writeInt(identityMap$$0 .put(variantCoupon$$1));
        parcel$$2 .writeString(variantCoupon$$1.variantCouponText);
        parcel$$2 .writeString(variantCoupon$$1.couponCode);
    }

    public com.telvovel.opcart.commons.legacy.models.product.VariantCoupon getParcel() {
        return variantCoupon$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.product.VariantCoupon read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$3 .readInt();
        // A known id either points to a finished object, which is returned as is, or to one that
        // is only reserved and still being read, which throws because the object graph loops back
        // into an unfinished instance.
        if (identityMap$$1 .containsKey(id$$1)) {
            if (identityMap$$1 .isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.product.VariantCoupon) identityMap$$1 .get(id$$1));
        }
        // The object is put under a reserved handle while its strings are read and is mapped to
        // the parcel's id only after both are set.
        int realHandle$$0 = identityMap$$1 .reserve();
        com.telvovel.opcart.commons.legacy.models.product.VariantCoupon variantCoupon$$2 = new com.telvovel.opcart.commons.legacy.models.product.VariantCoupon();
        identityMap$$1 .put(realHandle$$0, variantCoupon$$2);
        variantCoupon$$2.variantCouponText = parcel$$3 .readString();
        variantCoupon$$2.couponCode = parcel$$3 .readString();
        identityMap$$1 .put(id$$1, variantCoupon$$2);
        return variantCoupon$$2;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
