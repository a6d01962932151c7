/*
 * Flattens a Customer into an Android Parcel and rebuilds it. Parceler's IdentityCollection lets
 * an instance already handled in the same pass be written or read as a single integer key.
 * writeToParcel and CREATOR each start a fresh collection and call the static write and read;
 * other wrappers can call those directly to share one collection across an object graph. The
 * nested Timezone goes through Timezone$$Parcelable with the same collection. read must consume
 * values in exactly the order write produces them.
 */
package com.telvovel.opcart.commons.legacy.models.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Customer$$Parcelable implements Parcelable, ParcelWrapper<Customer> {

    private Customer customer;

    public Customer$$Parcelable(Customer customer$$2) {
        this.customer = customer$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(customer, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first. If the customer was already written in this pass, only that
     * key goes out, as a back reference. Otherwise put assigns a new key and every field follows
     * in a fixed order that read mirrors. Adding, removing or reordering a field therefore means
     * changing both methods together.
     */
    public static void write(Customer customer$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(customer$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(customer$$1));
            parcel$$1.writeString(customer$$1.birthday);
            parcel$$1.writeString(customer$$1.promotionCredits);
            parcel$$1.writeString(customer$$1.lastName);
            parcel$$1.writeInt(customer$$1.hasSecurityAnswer ? 1 : 0);
            parcel$$1.writeString(customer$$1.securityQuestion);
            Timezone$$Parcelable.write(customer$$1.timezone, parcel$$1, flags, identityMap$$1);
            parcel$$1.writeString(customer$$1.storeCredits);
            // Enums are written by constant name, and a null enum as a null string. read converts
            // the name back with Enum.valueOf, which throws for a name the enum no longer has.
            parcel$$1.writeString(customer$$1.mEmailStatus == null ? null : customer$$1.mEmailStatus.name());
            parcel$$1.writeString(customer$$1.fullName);
            parcel$$1.writeString(customer$$1.uuid);
            parcel$$1.writeString(customer$$1.firstName);
            parcel$$1.writeString(customer$$1.totalCredits);
            parcel$$1.writeString(customer$$1.provider);
            parcel$$1.writeString(customer$$1.providerId);
            // A nullable Integer needs a marker. Null writes only -1, while 42 writes 1 and then
            // 42, so read knows whether a second int follows.
            if (customer$$1.timezoneId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(customer$$1.timezoneId);
            }
            parcel$$1.writeString(customer$$1.newEmail);
            parcel$$1.writeString(customer$$1.email);
        }
    }

    @Override
    public Customer getParcel() {
        return customer;
    }

    public static final Creator<Customer$$Parcelable> CREATOR = new Creator<Customer$$Parcelable>() {
        @Override
        public Customer$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel starts with an empty collection, so back references never reach across
            // separate parcels.
            return new Customer$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public Customer$$Parcelable[] newArray(int size) {
            return new Customer$$Parcelable[size];
        }
    };

    public static Customer read(Parcel parcel$$4, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$4.readInt();
        // A known identity is a back reference and returns the object already read. If that slot
        // is still marked reserved, the exception below is thrown instead.
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Customer) identityMap$$2.get(identity$$2);
        }
        // The new object is placed under a reserved key before its fields are read. It goes under
        // the identity from the parcel only after every field has been read, including the nested
        // Timezone, which uses the same collection.
        int key = identityMap$$2.reserve();
        Customer customer$$0 = new Customer();
        identityMap$$2.put(key, customer$$0);
        customer$$0.birthday = parcel$$4.readString();
        customer$$0.promotionCredits = parcel$$4.readString();
        customer$$0.lastName = parcel$$4.readString();
        customer$$0.hasSecurityAnswer = parcel$$4.readInt() == 1;
        customer$$0.securityQuestion = parcel$$4.readString();
        customer$$0.timezone = Timezone$$Parcelable.read(parcel$$4, identityMap$$2);
        customer$$0.storeCredits = parcel$$4.readString();
        String emailStatus = parcel$$4.readString();
        customer$$0.mEmailStatus = emailStatus == null ? null : Enum.valueOf(Customer.EmailStatus.class, emailStatus);
        customer$$0.fullName = parcel$$4.readString();
        customer$$0.uuid = parcel$$4.readString();
        customer$$0.firstName = parcel$$4.readString();
        customer$$0.totalCredits = parcel$$4.readString();
        customer$$0.provider = parcel$$4.readString();
        customer$$0.providerId = parcel$$4.readString();
        int int$$0 = parcel$$4.readInt();
        customer$$0.timezoneId = int$$0 < 0 ? null : Integer.valueOf(parcel$$4.readInt());
        customer$$0.newEmail = parcel$$4.readString();
        customer$$0.email = parcel$$4.readString();
        identityMap$$2.put(identity$$2, customer$$0);
        return customer$$0;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

}
