/*
 * Lets an AddressContainer travel through an Android Parcel using Parceler's identity-tracking
 * scheme. write puts an identity key first; a container already seen in the same pass is written
 * as that key alone, otherwise the key is followed by the address count and each Address, written
 * through Address$$Parcelable.write with the same IdentityCollection. read consumes values in
 * exactly that order, so any change to write's field order must be made to read as well. CREATOR
 * starts every read with a fresh IdentityCollection, matching writeToParcel.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddressContainer$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.account.AddressContainer>
{

    /**
     * The wrapped instance; getParcel returns this same reference, and CREATOR fills it from read.
     */
    private com.telvovel.opcart.commons.legacy.models.account.AddressContainer addressContainer;

    public AddressContainer$$Parcelable(com.telvovel.opcart.commons.legacy.models.account.AddressContainer addressContainer) {
        this.addressContainer = addressContainer;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write makes identity keys start over for each parcel,
        // matching the new collection CREATOR uses when reading.
        write(addressContainer, parcel, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.account.AddressContainer addressContainer, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(addressContainer);
        // The code treats -1 from getKey as "not yet written in this pass".
        if (identity != -1) {
            // A repeated reference writes only its key, and read resolves that key to the instance
            // it already built, so shared objects come back as one object.
            parcel.writeInt(identity);
        } else {
            // put registers the container and returns its new key, which goes out before the
            // fields so read can register the instance under the same key.
            parcel.writeInt(identityCollection.put(addressContainer));
            if (addressContainer.addresses == null) {
                // -1 marks a null list, so read can tell it apart from an empty list, which writes
                // 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(addressContainer.addresses.size());
                Iterator iterator = addressContainer.addresses.iterator();
                while (iterator.hasNext()) {
                    // Passing the shared collection lets an Address that appears more than once in
                    // this parcel be written in full once and as a key afterwards.
                    Address$$Parcelable.write((Address) iterator.next(), parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.account.AddressContainer getParcel() {
        return addressContainer;
    }

    public static final Parcelable.Creator<AddressContainer$$Parcelable> CREATOR = new Parcelable.Creator<AddressContainer$$Parcelable>() {
        public AddressContainer$$Parcelable createFromParcel(Parcel parcel) {
            return new AddressContainer$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AddressContainer$$Parcelable[] newArray(int size) {
            return new AddressContainer$$Parcelable[size];
        }
    };

    public static com.telvovel.opcart.commons.legacy.models.account.AddressContainer read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is still reserved belongs to an object whose construction has not
            // finished, so read cannot hand it back.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.account.AddressContainer) identityCollection.get(identity));
        }
        // The slot is reserved and filled with the empty container before its addresses are read.
        int reservation = identityCollection.reserve();
        com.telvovel.opcart.commons.legacy.models.account.AddressContainer addressContainer = new com.telvovel.opcart.commons.legacy.models.account.AddressContainer();
        identityCollection.put(reservation, addressContainer);
        List arrayList = null;
        int size = parcel.readInt();
        // Any negative count, such as the -1 written for null, leaves the list null; a count of 2
        // builds a two-element list from the next two Address records.
        if (size >= 0) {
            arrayList = new ArrayList(size);
            for (int index = 0; index < size; index++) {
                arrayList.add(Address$$Parcelable.read(parcel, identityCollection));
            }
        }
        addressContainer.addresses = arrayList;
        // Registering under the key taken from the parcel lets later back-references in this
        // parcel return this same instance.
        identityCollection.put(identity, addressContainer);
        return addressContainer;
    }
}
