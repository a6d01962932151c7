/*
 * Wraps a single Customer.EmailStatus value for Android parcels, using the same identity-key
 * scheme as the Customer wrapper: a key int, then the constant's name when the value is new in
 * this pass. CREATOR and writeToParcel each start a fresh IdentityCollection; the static write and
 * read let callers share one.
 */
package com.telvovel.opcart.commons.legacy.models.customer;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Customer$EmailStatus$$Parcelable implements Parcelable, ParcelWrapper<Customer.EmailStatus> {

    private Customer.EmailStatus emailStatus;

    public Customer$EmailStatus$$Parcelable(Customer.EmailStatus emailStatus$$2) {
        this.emailStatus = emailStatus$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(emailStatus, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Only the name is stored, so renaming a constant breaks reading data written before the
     * rename: Enum.valueOf in read throws for an unknown name.
     */
    public static void write(Customer.EmailStatus emailStatus$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(emailStatus$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(emailStatus$$1));
            parcel$$1.writeString(emailStatus$$1 == null ? null : emailStatus$$1.name());
        }
    }

    @Override
    public Customer.EmailStatus getParcel() {
        return emailStatus;
    }

    public static final Creator<Customer$EmailStatus$$Parcelable> CREATOR = new Creator<Customer$EmailStatus$$Parcelable>() {
        @Override
        public Customer$EmailStatus$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Every unparcel begins with an empty collection, so keys resolve only within one
            // parcel.
            return new Customer$EmailStatus$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Customer$EmailStatus$$Parcelable[] newArray(int size) {
            return new Customer$EmailStatus$$Parcelable[size];
        }
    };

    public static Customer.EmailStatus read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Customer.EmailStatus) identityMap$$2.get(identity$$2);
        }
        // An enum has no fields to fill, so no key is reserved first. The constant, or null for a
        // null name, is stored under the parcel's identity for later back references.
        String enumValue = parcel$$4.readString();
        Customer.EmailStatus emailStatus$$0 = enumValue == null ? null : Enum.valueOf(Customer.EmailStatus.class, enumValue);
        identityMap$$2.put(identity$$2, emailStatus$$0);
        return emailStatus$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
