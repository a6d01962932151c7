/*
 * Lets a GiftCertificate travel through an Android Parcel by writing its five fields in a fixed
 * order and reading them back in that same order. An IdentityCollection records each instance
 * already written or read, so a repeated reference is encoded only as its integer key and restored
 * as the same object. writeToParcel starts writing with a fresh collection, and CREATOR starts
 * reading with a fresh collection through read.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GiftCertificate$$Parcelable implements Parcelable, ParcelWrapper<GiftCertificate> {

    public static final Parcelable.Creator<GiftCertificate$$Parcelable> CREATOR = new Parcelable.Creator<GiftCertificate$$Parcelable>() {
        @Override
        public GiftCertificate$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new GiftCertificate$$Parcelable(GiftCertificate$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public GiftCertificate$$Parcelable[] newArray(int size) {
            return new GiftCertificate$$Parcelable[size];
        }
    };
    private GiftCertificate giftCertificate$$0;

    public GiftCertificate$$Parcelable(GiftCertificate giftCertificate$$2) {
        giftCertificate$$0 = giftCertificate$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        GiftCertificate$$Parcelable.write(giftCertificate$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(GiftCertificate giftCertificate$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an instance not yet recorded; a known instance gets only its key
        // written, with no fields.
        int identity = identityCollection$$0.getKey(giftCertificate$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put records the instance, and the key it returns is written first so that read can
            // bind the rebuilt object to it.
            parcel$$1.writeInt(identityCollection$$0.put(giftCertificate$$1)
            );
            // Field order here must match the reads in read exactly, because reordering either
            // side shifts every later value.
            parcel$$1.writeString(giftCertificate$$1.lastUsed);
            parcel$$1.writeString(giftCertificate$$1.code);
            // The nullable Double is written as a marker int, -1 for null, otherwise 1 followed by
            // the value; for example, applied 2.5 writes 1 and then 2.5.
            if (giftCertificate$$1.applied == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(giftCertificate$$1.applied);
            }
            parcel$$1.writeString(giftCertificate$$1.remainingBalance);
            parcel$$1.writeString(giftCertificate$$1.id);
        }
    }

    @Override
    public GiftCertificate getParcel() {
        return giftCertificate$$0;
    }

    public static GiftCertificate read(Parcel parcel$$3, IdentityCollection identityCollection$$2) {
        int identity$$1 = parcel$$3.readInt();
        // A key already in the collection means the object was rebuilt earlier in this parcel, so
        // it is returned without reading any fields.
        if (identityCollection$$2.containsKey(identity$$1)) {
            if (identityCollection$$2.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate) identityCollection$$2.get(identity$$1);
        }
        // The new object is registered under a reserved key before its fields are read.
        int identity$$0 = identityCollection$$2.reserve();
        GiftCertificate giftCertificate$$3 = new GiftCertificate();
        identityCollection$$2.put(identity$$0, giftCertificate$$3);
        giftCertificate$$3.lastUsed = parcel$$3.readString();
        giftCertificate$$3.code = parcel$$3.readString();
        // The negative check mirrors the -1 null marker that write uses.
        giftCertificate$$3.applied = (parcel$$3.readInt() < 0) ? null : parcel$$3.readDouble();
        giftCertificate$$3.remainingBalance = parcel$$3.readString();
        giftCertificate$$3.id = parcel$$3.readString();
        // Binding under the key read from the parcel lets later back-references that carry that
        // key resolve to this same object.
        identityCollection$$2.put(identity$$1, giftCertificate$$3);
        return giftCertificate$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
