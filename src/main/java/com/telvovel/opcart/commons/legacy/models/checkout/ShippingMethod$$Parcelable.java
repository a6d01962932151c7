/*
 * Parcels a ShippingMethod with Parceler's identity scheme. Each top-level write or CREATOR read
 * gets a fresh IdentityCollection, and every object is preceded by an int identity. On first
 * occurrence that identity is followed by three strings in the order price, name, estimates, which
 * differs from the field declaration order. read must use the same order. A repeat reference
 * writes only its identity and reads back the instance already built.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShippingMethod$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod> {
    private com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod shippingMethod$$0;

    public ShippingMethod$$Parcelable(com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod shippingMethod$$2) {
        shippingMethod$$0 = shippingMethod$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(shippingMethod$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod shippingMethod$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // -1 from getKey means this instance has not been written yet with this collection.
        int identity$$0 = identityCollection$$0.getKey(shippingMethod$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The new identity goes out before the strings so read can register the object before
            // filling it.
            parcel$$1.writeInt(identityCollection$$0.put(shippingMethod$$1));
            // Strings are written through the getters; null values are kept as null by
            // Parcel.writeString.
            parcel$$1.writeString(shippingMethod$$1.getPrice()
            );
            parcel$$1.writeString(shippingMethod$$1.getName()
            );
            parcel$$1.writeString(shippingMethod$$1.getEstimates()
            );
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod getParcel() {
        return shippingMethod$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved identity belongs to an object still being built, a loop this reader
            // cannot resolve, so it throws.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod) identityCollection$$1.get(identity$$1);
        } else {
            int reservation$$0 = identityCollection$$1.reserve();
            com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod shippingMethod$$4 = new com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod();
            // Putting the empty instance under the reservation marks it as in progress while its
            // fields are read.
            identityCollection$$1.put(reservation$$0, shippingMethod$$4);
            // Setters are called in the same price, name, estimates order the write method used.
            shippingMethod$$4.setPrice(parcel$$3.readString()
            );
            shippingMethod$$4.setName(parcel$$3.readString()
            );
            shippingMethod$$4.setEstimates(parcel$$3.readString()
            );
            // Later back-references with this identity return this same instance.
            identityCollection$$1.put(identity$$1, shippingMethod$$4);
            return shippingMethod$$4;
        }
    }

    public static final android.os.Parcelable.Creator<ShippingMethod$$Parcelable> CREATOR = new Creator<ShippingMethod$$Parcelable>() {
        @Override
        public ShippingMethod$$Parcelable createFromParcel(Parcel parcel$$5) {
            // Each parcel read starts a new IdentityCollection, so identities are not shared
            // across parcels.
            return new ShippingMethod$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public ShippingMethod$$Parcelable[] newArray(int size) {
            return new ShippingMethod$$Parcelable[size];
        }
    };
}
