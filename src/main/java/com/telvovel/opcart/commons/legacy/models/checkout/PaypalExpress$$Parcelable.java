/*
 * Parcels a PaypalExpress with Parceler's identity scheme: a fresh IdentityCollection per
 * top-level write or CREATOR read, and an int identity before each object. On first occurrence a
 * single int for the isAllowed flag follows the identity. Repeat references write only the
 * identity and read back the instance already built. The isAllowed field is read and set directly
 * rather than through accessors.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaypalExpress$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress> {
    private com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress paypalExpress$$0;

    public PaypalExpress$$Parcelable(com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress paypalExpress$$2) {
        paypalExpress$$0 = paypalExpress$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(paypalExpress$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress paypalExpress$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // -1 from getKey means this instance has not been seen yet with this collection, so its
        // field must be written in full.
        int identity$$0 = identityCollection$$0.getKey(paypalExpress$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(paypalExpress$$1));
            // The boolean is stored as 1 for true and 0 for false.
            parcel$$1.writeInt(paypalExpress$$1.isAllowed ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress getParcel() {
        return paypalExpress$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved identity marks an object still under construction; reaching it again is a
            // loop this reader cannot resolve, so it throws.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress) identityCollection$$1.get(identity$$1);
        } else {
            int reservation$$0 = identityCollection$$1.reserve();
            com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress paypalExpress$$4 = new com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress();
            // The empty instance takes the reservation before its field is read.
            identityCollection$$1.put(reservation$$0, paypalExpress$$4);
            // Only 1 reads back as true; 0 or any other int gives false.
            paypalExpress$$4.isAllowed = parcel$$3.readInt() == 1;
            // Storing the object under the parcel's identity makes later back-references with that
            // int return this instance.
            identityCollection$$1.put(identity$$1, paypalExpress$$4);
            return paypalExpress$$4;
        }
    }

    public static final android.os.Parcelable.Creator<PaypalExpress$$Parcelable> CREATOR = new Creator<PaypalExpress$$Parcelable>() {
        @Override
        public PaypalExpress$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each Parcel read starts a new IdentityCollection, so identities match only within
            // one parcel.
            return new PaypalExpress$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public PaypalExpress$$Parcelable[] newArray(int size) {
            return new PaypalExpress$$Parcelable[size];
        }
    };
}
