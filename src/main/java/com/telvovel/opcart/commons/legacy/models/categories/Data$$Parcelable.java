/*
 * Wraps a Data bean so Android can pass it through a Parcel, writing its product and then its page
 * through the AllProducts and Page wrappers. Both write and read share one IdentityCollection
 * across the whole object graph, so an instance met a second time is stored only as its integer
 * key and read back as the same object. The two methods must stay in step: identity int first,
 * then product, then page.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Data$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.categories.Data>
{

    private com.telvovel.opcart.commons.legacy.models.categories.Data data;

    public Data$$Parcelable(com.telvovel.opcart.commons.legacy.models.categories.Data data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write means identity keys only have meaning
        // inside this one parcel.
        write(data, parcel, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.categories.Data data, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity;
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out.
        identity = identityCollection.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The new key is written ahead of the fields because read consumes it first to decide
        // between a back-reference and a full object.
        parcel.writeInt(identityCollection.put(data));
        AllProducts$$Parcelable.write(data.getProduct(), parcel, flags, identityCollection);
        Page$$Parcelable.write(data.getPage(), parcel, flags, identityCollection);
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.categories.Data getParcel() {
        return data;
    }

    public static com.telvovel.opcart.commons.legacy.models.categories.Data read(Parcel parcel, IdentityCollection identityCollection) {
        com.telvovel.opcart.commons.legacy.models.categories.Data data;
        com.telvovel.opcart.commons.legacy.models.categories.Data result;
        int identity;
        identity = parcel.readInt();
        // A known key points to an instance built earlier in this parcel; a reserved one is still
        // being built.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.categories.Data)identityCollection.get(identity);
        }
        data = new com.telvovel.opcart.commons.legacy.models.categories.Data();
        // The object is held under a reserved slot while its fields are read.
        identityCollection.put(identityCollection.reserve(), data);
        data.setProduct(AllProducts$$Parcelable.read(parcel, identityCollection));
        data.setPage(Page$$Parcelable.read(parcel, identityCollection));
        // Only once both fields are set is it stored under the key from the parcel, so later
        // references to that key resolve to this instance.
        identityCollection.put(identity, data);

        result = data;
        return result;
    }

    public static final android.os.Parcelable.Creator<Data$$Parcelable> CREATOR = (new android.os.Parcelable.Creator<Data$$Parcelable>() {

        @Override
        public Data$$Parcelable[] newArray(int size) {
            return new Data$$Parcelable[size];
        }

        @Override
        public Data$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new IdentityCollection, matching the one writeToParcel began with.
            return new Data$$Parcelable(read(parcel, new IdentityCollection()));
        }
    });
}
