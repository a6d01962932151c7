/*
 * Lets a Payment travel through an Android Parcel using Parceler's identity-tracking scheme. write
 * puts an identity key first; a Payment already seen in the same pass is written as that key
 * alone, otherwise the key is followed by the string fields, the nested Address, and the primary
 * flag. read consumes these values in exactly the same order. The one IdentityCollection is shared
 * with Address$$Parcelable, so an address that is referenced more than once in a parcel is rebuilt
 * as a single instance.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.account.Payment>
{

    private com.telvovel.opcart.commons.legacy.models.account.Payment payment;

    public Payment$$Parcelable(com.telvovel.opcart.commons.legacy.models.account.Payment payment) {
        this.payment = payment;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new collection, matching the new collection CREATOR uses
        // when it reads.
        write(payment, parcel, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.account.Payment payment, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(payment);
        if (identity != -1) {
            // A Payment already written in this pass is sent as its key only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(payment));
            // Field order here is the wire format; read takes the fields in this same order, so
            // any change must be made in both places.
            parcel.writeString(payment.expirationYear);
            // The address goes inline with the shared collection, so it may be written as a
            // back-reference key.
            Address$$Parcelable.write(payment.address, parcel, flags, identityCollection);
            parcel.writeString(payment.lastNumbers);
            parcel.writeString(payment.id);
            parcel.writeString(payment.expirationMonth);
            parcel.writeString(payment.title);
            parcel.writeString(payment.issuer);
            // The boolean goes out as 1 or 0 because it is written with writeInt.
            parcel.writeInt(payment.primary ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.account.Payment getParcel() {
        return payment;
    }

    public static final Parcelable.Creator<Payment$$Parcelable> CREATOR = new Parcelable.Creator<Payment$$Parcelable>() {
        public Payment$$Parcelable createFromParcel(Parcel parcel) {
            return new Payment$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Payment$$Parcelable[] newArray(int size) {
            return new Payment$$Parcelable[size];
        }
    };

    public static com.telvovel.opcart.commons.legacy.models.account.Payment read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key means this Payment is still being built, so a reference back to it
            // ends the read with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.account.Payment) identityCollection.get(identity));
        }
        int reservation = identityCollection.reserve();
        com.telvovel.opcart.commons.legacy.models.account.Payment payment = new com.telvovel.opcart.commons.legacy.models.account.Payment();
        // The slot is filled with the new, empty Payment before its fields, including the nested
        // Address, are read.
        identityCollection.put(reservation, payment);
        payment.expirationYear = parcel.readString();
        payment.address = Address$$Parcelable.read(parcel, identityCollection);
        payment.lastNumbers = parcel.readString();
        payment.id = parcel.readString();
        payment.expirationMonth = parcel.readString();
        payment.title = parcel.readString();
        payment.issuer = parcel.readString();
        // Only exactly 1 reads back as true; write emits only 1 or 0.
        payment.primary = parcel.readInt() == 1;
        // Registering under the key from the parcel lets later references in this parcel resolve
        // to this instance.
        identityCollection.put(identity, payment);
        return payment;
    }
}
