/*
 * Lets an AvailablePaymentMethods travel in an Android Parcel, writing and reading its
 * paypalExpress field (the only one written) through PaypalExpress$$Parcelable. The static write
 * and read share an IdentityCollection that maps each object seen in one pass to an int id, so an
 * instance referenced twice is written once and restored as the same object. writeToParcel and
 * CREATOR each start a fresh collection, and read must consume values in exactly the order write
 * produced them.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailablePaymentMethods$$Parcelable implements Parcelable, ParcelWrapper<AvailablePaymentMethods> {

    private AvailablePaymentMethods availablePaymentMethods;

    public static final Creator<AvailablePaymentMethods$$Parcelable> CREATOR = new Creator<AvailablePaymentMethods$$Parcelable>() {


        public AvailablePaymentMethods$$Parcelable createFromParcel(Parcel parcel) {
            return new AvailablePaymentMethods$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AvailablePaymentMethods$$Parcelable[] newArray(int size) {
            return new AvailablePaymentMethods$$Parcelable[size];
        }

    };

    public AvailablePaymentMethods$$Parcelable(AvailablePaymentMethods availablePaymentMethods$$0) {
        availablePaymentMethods = availablePaymentMethods$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(availablePaymentMethods, parcel, flags, new IdentityCollection());
    }

    /**
     * The id always comes first: an object already in the collection gets only its existing id,
     * while a new one gets a fresh id from put followed by its fields.
     */
    public static void write(AvailablePaymentMethods availablePaymentMethods$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0.getKey(availablePaymentMethods$$1);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            parcel$$0.writeInt(identityCollection$$0.put(availablePaymentMethods$$1));
            PaypalExpress$$Parcelable.write(availablePaymentMethods$$1.paypalExpress, parcel$$0, flags, identityCollection$$0);
        }
    }

    public AvailablePaymentMethods getParcel() {
        return availablePaymentMethods;
    }

    /**
     * A reserved id means the instance is still being built further up the call chain, so
     * returning it would hand out a half-read object; it throws instead. The new instance is
     * registered under a reserved key before paypalExpress is read and under the parcel's id
     * afterwards.
     */
    public static AvailablePaymentMethods read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AvailablePaymentMethods) identityCollection$$1.get(identity);
        }
        int key = identityCollection$$1.reserve();
        AvailablePaymentMethods availablePaymentMethods$$2 = new AvailablePaymentMethods();
        identityCollection$$1.put(key, availablePaymentMethods$$2);
        availablePaymentMethods$$2.paypalExpress = PaypalExpress$$Parcelable.read(parcel$$1, identityCollection$$1);
        identityCollection$$1.put(identity, availablePaymentMethods$$2);
        return availablePaymentMethods$$2;
    }

    public int describeContents() {
        return 0;
    }

}
