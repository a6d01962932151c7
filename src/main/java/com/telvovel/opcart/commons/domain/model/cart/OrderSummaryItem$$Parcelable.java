/*
 * Moves a single OrderSummaryItem through an Android Parcel field by field.
 * OrderSummary$$Parcelable also calls it for each item in a summary. Write and read must keep the
 * same order: identity key, type, title, value, coupon code, offer value. The caller's
 * IdentityCollection lets an item that appears twice be written once and read back as one shared
 * instance.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import android.os.Parcelable;

public class OrderSummaryItem$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem> {

    private com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem orderSummaryItem;

    public OrderSummaryItem$$Parcelable(com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem orderSummaryItem$$2) {
        orderSummaryItem = orderSummaryItem$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(orderSummaryItem, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem object$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$1) {
        // If the item was already written in this pass, only its key is emitted and all fields are
        // skipped.
        int key$$0 = identityMap$$1.getKey(object$$2);
        if (key$$0 != -1) {
            parcel$$0.writeInt(key$$0);
        } else {
            parcel$$0.writeInt(identityMap$$1.put(object$$2));
            parcel$$0.writeString(object$$2.getType());
            parcel$$0.writeString(object$$2.getTitle());
            // The value is a primitive double written with writeDouble, so unlike the string
            // fields around it, it can never be null.
            parcel$$0.writeDouble(object$$2.getValue());
            parcel$$0.writeString(object$$2.getCouponCode());
            parcel$$0.writeString(object$$2.getOfferValue());
        }
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem getParcel() {
        return orderSummaryItem;
    }

    public static final Creator<OrderSummaryItem$$Parcelable> CREATOR = new Creator<OrderSummaryItem$$Parcelable>() {
        @Override
        public OrderSummaryItem$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new OrderSummaryItem$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public OrderSummaryItem$$Parcelable[] newArray(int size) {
            return new OrderSummaryItem$$Parcelable[size];
        }
    };

    public static com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$0) {
        int key$$1 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(key$$1)) {
            if (identityMap$$0.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem) identityMap$$0.get(key$$1);
        }
        // Reserving an id and storing the empty item first marks it as under construction while
        // its fields are read.
        int tempId$$0 = identityMap$$0.reserve();
        com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem orderSummaryItem$$1 = new com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem();
        identityMap$$0.put(tempId$$0, orderSummaryItem$$1);
        // These reads must match the order of the writes in write. Swapping two of them would, for
        // example, put the title into type.
        orderSummaryItem$$1.setType(parcel$$1.readString());
        orderSummaryItem$$1.setTitle(parcel$$1.readString());
        orderSummaryItem$$1.setValue(parcel$$1.readDouble());
        orderSummaryItem$$1.setCouponCode(parcel$$1.readString());
        orderSummaryItem$$1.setOfferValue(parcel$$1.readString());
        identityMap$$0.put(key$$1, orderSummaryItem$$1);
        return orderSummaryItem$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
