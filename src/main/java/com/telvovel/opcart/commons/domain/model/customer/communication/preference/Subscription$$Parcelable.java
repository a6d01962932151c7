/*
 * Lets a Subscription travel inside an Android Parcel with Parceler's identity tracking. write()
 * puts a numeric identity first, and it writes the three string fields only the first time an
 * instance is seen in the given IdentityCollection. read() reverses this and returns the instance
 * already built when an identity repeats. Android calls CREATOR to rebuild the wrapper.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Subscription$$Parcelable implements Parcelable, ParcelWrapper<Subscription> {

    private Subscription subscription;

    public Subscription$$Parcelable(Subscription subscription$$0) {
        subscription = subscription$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(subscription, parcel, flags, new IdentityCollection());
    }

    public static void write(Subscription subscription$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(subscription$$1);
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
        } else {
            // The field order subscriber, id, hash must match the reads in read(). Changing either
            // side alone would put each value into the wrong field.
            parcel$$0.writeInt(identityMap$$0.put(subscription$$1));
            parcel$$0.writeString(subscription$$1.getSubscriber());
            parcel$$0.writeString(subscription$$1.getId());
            parcel$$0.writeString(subscription$$1.getHash());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Subscription getParcel() {
        return subscription;
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels. Each rebuild
     * starts with an empty IdentityCollection, the same way writeToParcel does.
     */
    public static final Parcelable.Creator<Subscription$$Parcelable> CREATOR = new Parcelable.Creator<Subscription$$Parcelable>() {
        @Override
        public Subscription$$Parcelable createFromParcel(Parcel parcel) {
            return new Subscription$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Subscription$$Parcelable[] newArray(int size) {
            return new Subscription$$Parcelable[size];
        }
    };

    public static Subscription read(Parcel parcel$$0, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$0.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Subscription) identityMap$$1.get(identity$$1);
        } else {
            // A key is reserved before the Subscription is filled in. The isReserved check above
            // uses such keys to detect an instance that is requested while it is still being
            // built.
            int key = identityMap$$1.reserve();
            Subscription subscription = new Subscription();
            identityMap$$1.put(key, subscription);
            subscription.setSubscriber(parcel$$0.readString());
            subscription.setId(parcel$$0.readString());
            subscription.setHash(parcel$$0.readString());
            Subscription subscription$$0 = subscription;
            identityMap$$1.put(identity$$1, subscription$$0);
            return subscription$$0;
        }
    }
}
