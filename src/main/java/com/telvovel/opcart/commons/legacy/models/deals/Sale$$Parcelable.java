/*
 * Parcels a Sale field by field and rebuilds it in the same order: departmentName, images,
 * departmentId, fullName, expiration, then url. The Images object goes through Images$$Parcelable
 * with the shared IdentityCollection. Two Sales that point at one Images write it once and are
 * read back sharing a single instance. writeToParcel creates a fresh collection for each top-level
 * write, and CREATOR does the same for each top-level read.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Sale$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.deals.Sale>
{

    private com.telvovel.opcart.commons.legacy.models.deals.Sale deals$Sale$$0;

    public Sale$$Parcelable(com.telvovel.opcart.commons.legacy.models.deals.Sale deals$Sale$$1) {
        deals$Sale$$0 = deals$Sale$$1;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel$$0, int flags) {
        Sale$$Parcelable.write(deals$Sale$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    @SuppressWarnings("unchecked")
    public static void write(com.telvovel.opcart.commons.legacy.models.deals.Sale sale$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this Sale has not yet been written in this pass. Otherwise only its key is
        // written.
        int mappedValue$$0 = identityMap$$0 .getKey(sale$$2);
        if ((mappedValue$$0 != (-1))) {
            parcel$$1 .writeInt(mappedValue$$0) ;
        } else {
            // The new key is written before the fields because read takes it first.
            parcel$$1 .writeInt(identityMap$$0 .put(sale$$2)) ;
            // departmentName has no @Expose in Sale but is still parcelled, so a name set with
            // setDepartmentName survives the trip.
            parcel$$1 .writeString(sale$$2 .departmentName);
            Images$$Parcelable.write(sale$$2 .images, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(sale$$2 .departmentId);
            parcel$$1 .writeString(sale$$2 .fullName);
            // The Date is written through Java serialization, and read casts it back.
            parcel$$1 .writeSerializable(sale$$2 .expiration);
            parcel$$1 .writeString(sale$$2 .url);
        }
    }

    public com.telvovel.opcart.commons.legacy.models.deals.Sale getParcel() {
        return deals$Sale$$0;
    }

    @SuppressWarnings("unchecked")
    public static com.telvovel.opcart.commons.legacy.models.deals.Sale read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        com.telvovel.opcart.commons.legacy.models.deals.Sale deals$Sale$$3;
        int key$$0 = parcel$$2 .readInt() ;
        // A key that was already read returns the same Sale instance. A reserved key means that
        // Sale is still being built, and the read aborts.
        if (identityMap$$1 .containsKey(key$$0)) {
            if (identityMap$$1 .isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.deals.Sale) identityMap$$1 .get(key$$0))
                
            ;
        }
        // The empty Sale is stored under a reservation before its fields are read, so nested reads
        // can see that it is still being built.
        int reservation$$0 = identityMap$$1 .reserve() ;
        deals$Sale$$3 = new com.telvovel.opcart.commons.legacy.models.deals.Sale();
        identityMap$$1 .put(reservation$$0, deals$Sale$$3);
        deals$Sale$$3 .departmentName = parcel$$2 .readString();
        // images is read second, the same position it was written in. Reordering either side would
        // shift every later field.
        deals$Sale$$3 .images = Images$$Parcelable.read(parcel$$2, identityMap$$1);
        deals$Sale$$3 .departmentId = parcel$$2 .readString();
        deals$Sale$$3 .fullName = parcel$$2 .readString();
        deals$Sale$$3 .expiration = ((java.util.Date) parcel$$2 .readSerializable());
        deals$Sale$$3 .url = parcel$$2 .readString();
        // The Sale is filed under its parcel key only once all six fields are set.
        identityMap$$1 .put(key$$0, deals$Sale$$3);
        return deals$Sale$$3;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Sale$$Parcelable> CREATOR = (new Creator<Sale$$Parcelable>() {


        public Sale$$Parcelable[] newArray(int size) {
            return (new Sale$$Parcelable[size]);
        }

        public Sale$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unparcel gets its own IdentityCollection.
            return (new Sale$$Parcelable(Sale$$Parcelable.read(parcel$$3, (new IdentityCollection()))));
        }

    }
    );

}
