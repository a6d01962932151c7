/*
 * Converts an Images object to and from an Android Parcel, and writes only its thumb, through
 * Thumb$$Parcelable. Each object gets an integer key from an IdentityCollection that is shared
 * across the whole write or read. A repeated reference is written as just its key and is rebuilt
 * as the same instance. writeToParcel and CREATOR each start a fresh collection. The static write
 * and read take a collection as a parameter, so parent wrappers such as Sale$$Parcelable can pass
 * in theirs.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Images$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.deals.Images>
{

    private com.telvovel.opcart.commons.legacy.models.deals.Images deals$Images$$0;

    public Images$$Parcelable(com.telvovel.opcart.commons.legacy.models.deals.Images deals$Images$$1) {
        deals$Images$$0 = deals$Images$$1;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel$$0, int flags) {
        Images$$Parcelable.write(deals$Images$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    @SuppressWarnings("unchecked")
    public static void write(com.telvovel.opcart.commons.legacy.models.deals.Images images$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance that has not yet been written in this pass.
        int mappedValue$$0 = identityMap$$0.getKey(images$$2);
        if ((mappedValue$$0 != (-1))) {
            // The instance was already written, so only its key is emitted, and read returns the
            // instance it already built.
            parcel$$1 .writeInt(mappedValue$$0) ;
        } else {
            // put registers the instance and returns its new key. The key goes ahead of the fields
            // because read takes it first.
            parcel$$1 .writeInt(identityMap$$0 .put(images$$2)) ;
            Thumb$$Parcelable.write(images$$2 .thumb, parcel$$1, flags, identityMap$$0);
        }
    }

    public com.telvovel.opcart.commons.legacy.models.deals.Images getParcel() {
        return deals$Images$$0;
    }

    @SuppressWarnings("unchecked")
    public static com.telvovel.opcart.commons.legacy.models.deals.Images read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        com.telvovel.opcart.commons.legacy.models.deals.Images deals$Images$$3;
        int key$$0 = parcel$$2 .readInt() ;
        // A key seen earlier in this read maps to an instance already built, so shared references
        // stay shared.
        if (identityMap$$1 .containsKey(key$$0)) {
            // A key that is still reserved belongs to an object whose read has not finished. The
            // read aborts with ParcelerRuntimeException instead of returning a half-built object.
            if (identityMap$$1 .isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.deals.Images) identityMap$$1 .get(key$$0))
                
            ;
        }
        // The empty instance is stored under a reservation before its fields are read, so nested
        // reads can tell that it is still being built.
        int reservation$$0 = identityMap$$1 .reserve() ;
        deals$Images$$3 = new com.telvovel.opcart.commons.legacy.models.deals.Images();
        identityMap$$1 .put(reservation$$0, deals$Images$$3);
        deals$Images$$3 .thumb = Thumb$$Parcelable.read(parcel$$2, identityMap$$1);
        // The instance is filed under the key from the parcel only after thumb has been read.
        identityMap$$1 .put(key$$0, deals$Images$$3);
        return deals$Images$$3;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Images$$Parcelable> CREATOR = (new Creator<Images$$Parcelable>() {


        public Images$$Parcelable[] newArray(int size) {
            return (new Images$$Parcelable[size]);
        }

        public Images$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unparcel uses its own IdentityCollection, so keys from separate
            // parcels never mix.
            return (new Images$$Parcelable(Images$$Parcelable.read(parcel$$3, (new IdentityCollection()))));
        }

    }
    );

}
