/*
 * Carries a PaymentMethod constant through an Android Parcel by writing its constant name after an
 * identity key, then restoring it with Enum.valueOf. It uses the same identity-map scheme as the
 * other wrappers, so a constant already seen in the same pass is written as its key only.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import android.os.Parcelable;

public class PaymentMethod$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.telvovel.opcart.commons.domain.model.cart.PaymentMethod> {

    private com.telvovel.opcart.commons.domain.model.cart.PaymentMethod paymentMethod;

    public PaymentMethod$$Parcelable(com.telvovel.opcart.commons.domain.model.cart.PaymentMethod paymentMethod$$3) {
        paymentMethod = paymentMethod$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(paymentMethod, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.domain.model.cart.PaymentMethod object$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$1) {
        int key$$0 = identityMap$$1.getKey(object$$2);
        if (key$$0 != -1) {
            parcel$$0.writeInt(key$$0);
        } else {
            parcel$$0.writeInt(identityMap$$1.put(object$$2));
            // Writes the constant name, such as BT_PAYPAL, not its value() string. Renaming a
            // constant therefore makes parcels holding the old name fail to read.
            parcel$$0.writeString(object$$2 == null ? null : object$$2.name());
        }
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.cart.PaymentMethod getParcel() {
        return paymentMethod;
    }

    public static final Creator<PaymentMethod$$Parcelable> CREATOR = new Creator<PaymentMethod$$Parcelable>() {
        @Override
        public PaymentMethod$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new PaymentMethod$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public PaymentMethod$$Parcelable[] newArray(int size) {
            return new PaymentMethod$$Parcelable[size];
        }
    };

    public static com.telvovel.opcart.commons.domain.model.cart.PaymentMethod read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$0) {
        int key$$1 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(key$$1)) {
            if (identityMap$$0.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.domain.model.cart.PaymentMethod) identityMap$$0.get(key$$1);
        }
        // There is no reservation step here, because an enum constant has no nested objects to
        // read. A null string maps back to null. A name matching no constant makes Enum.valueOf
        // throw IllegalArgumentException.
        java.lang.String string$$0 = parcel$$1.readString();
        com.telvovel.opcart.commons.domain.model.cart.PaymentMethod paymentMethod$$1 = string$$0 == null ? null : (com.telvovel.opcart.commons.domain.model.cart.PaymentMethod) Enum.valueOf(com.telvovel.opcart.commons.domain.model.cart.PaymentMethod.class, string$$0);
        identityMap$$0.put(key$$1, paymentMethod$$1);
        return paymentMethod$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
