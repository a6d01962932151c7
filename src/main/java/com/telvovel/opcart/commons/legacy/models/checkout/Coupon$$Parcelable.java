/*
 * Writes a Coupon into an Android Parcel and reads it back as an identity int followed by code,
 * mobInfo and info, touching the package-private fields directly. CheckoutObject$$Parcelable calls
 * the static write and read with its own IdentityCollection, while writeToParcel and CREATOR start
 * a new one for a standalone coupon.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Coupon$$Parcelable implements Parcelable, ParcelWrapper<Coupon> {

    private Coupon coupon;

    public static final Creator<Coupon$$Parcelable> CREATOR = new Creator<Coupon$$Parcelable>() {


        public Coupon$$Parcelable createFromParcel(Parcel parcel) {
            return new Coupon$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Coupon$$Parcelable[] newArray(int size) {
            return new Coupon$$Parcelable[size];
        }

    };

    public Coupon$$Parcelable(Coupon coupon$$0) {
        coupon = coupon$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(coupon, parcel, flags, new IdentityCollection());
    }

    /**
     * The strings are written as code, mobInfo, info, which differs from the declaration order in
     * Coupon; read must follow this order, not the class's.
     */
    public static void write(Coupon coupon$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0.getKey(coupon$$1);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            parcel$$0.writeInt(identityCollection$$0.put(coupon$$1));
            parcel$$0.writeString(coupon$$1.code);
            parcel$$0.writeString(coupon$$1.mobInfo);
            parcel$$0.writeString(coupon$$1.info);
        }
    }

    public Coupon getParcel() {
        return coupon;
    }

    /**
     * An id already restored in this pass returns the shared instance, and a reserved one throws
     * because that coupon would still be incomplete.
     */
    public static Coupon read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Coupon) identityCollection$$1.get(identity);
        }
        // The reserved slot is filled with the empty coupon before its strings are read, and the
        // same instance is stored under the parcel id at the end.
        int key = identityCollection$$1.reserve();
        Coupon coupon$$2 = new Coupon();
        identityCollection$$1.put(key, coupon$$2);
        coupon$$2.code = parcel$$1.readString();
        coupon$$2.mobInfo = parcel$$1.readString();
        coupon$$2.info = parcel$$1.readString();
        identityCollection$$1.put(identity, coupon$$2);
        return coupon$$2;
    }

    public int describeContents() {
        return 0;
    }

}
