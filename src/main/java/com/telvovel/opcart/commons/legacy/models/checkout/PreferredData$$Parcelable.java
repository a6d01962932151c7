/*
 * Parcels a PreferredData by writing its identity and then handing its shipping Address and
 * payment Payment to their own wrappers' static write and read. The same IdentityCollection is
 * passed down, so an object reached twice anywhere in the tree is written once and read back as
 * one shared instance. Shipping always comes before payment in both directions, and swapping the
 * order in only write or only read would misread the parcel.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.account.Address$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.account.Payment$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreferredData$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.checkout.PreferredData> {
    private com.telvovel.opcart.commons.legacy.models.checkout.PreferredData preferredData$$0;

    public PreferredData$$Parcelable(com.telvovel.opcart.commons.legacy.models.checkout.PreferredData preferredData$$2) {
        preferredData$$0 = preferredData$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(preferredData$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.checkout.PreferredData preferredData$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // -1 means this PreferredData is new to the collection; otherwise only its identity is
        // written and the nested objects are skipped.
        int identity$$0 = identityCollection$$0.getKey(preferredData$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(preferredData$$1));
            // Passing flags and the shared collection to the nested write keeps identities unique
            // across the whole tree.
            Address$$Parcelable.write(preferredData$$1.shipping, parcel$$1, flags$$0, identityCollection$$0);
            Payment$$Parcelable.write(preferredData$$1.payment, parcel$$1, flags$$0, identityCollection$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.checkout.PreferredData getParcel() {
        return preferredData$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.checkout.PreferredData read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved identity points to an object that is still being read, which is a loop
            // this path cannot finish.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.checkout.PreferredData) identityCollection$$1.get(identity$$1);
        } else {
            int reservation$$0 = identityCollection$$1.reserve();
            com.telvovel.opcart.commons.legacy.models.checkout.PreferredData preferredData$$4 = new com.telvovel.opcart.commons.legacy.models.checkout.PreferredData();
            // The reservation is filled before the nested reads, so a nested object that refers
            // back to this one finds it reserved rather than missing.
            identityCollection$$1.put(reservation$$0, preferredData$$4);
            // Fields are assigned directly, matching Parceler's default field access for
            // PreferredData.
            preferredData$$4.shipping = Address$$Parcelable.read(parcel$$3, identityCollection$$1);
            preferredData$$4.payment = Payment$$Parcelable.read(parcel$$3, identityCollection$$1);
            // Registering under the parcel's identity lets later back-references in the same
            // parcel return this instance.
            identityCollection$$1.put(identity$$1, preferredData$$4);
            return preferredData$$4;
        }
    }

    public static final android.os.Parcelable.Creator<PreferredData$$Parcelable> CREATOR = new Creator<PreferredData$$Parcelable>() {
        @Override
        public PreferredData$$Parcelable createFromParcel(Parcel parcel$$5) {
            // A new IdentityCollection per top-level read keeps identities scoped to one parcel.
            return new PreferredData$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public PreferredData$$Parcelable[] newArray(int size) {
            return new PreferredData$$Parcelable[size];
        }
    };
}
