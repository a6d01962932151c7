/*
 * Lets an OrderSummary travel in an Android Parcel, writing and reading its item list through
 * OrderSummaryItem$$Parcelable. Each top-level writeToParcel or createFromParcel starts one
 * IdentityCollection and shares it with every nested call. Write emits an identity key first and
 * emits the items only the first time an object is seen. Read returns the same instance for a
 * repeated key. The static write and read also accept a caller's identity map, so objects shared
 * across a larger graph stay shared.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import android.os.Parcelable;

public class OrderSummary$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.telvovel.opcart.commons.domain.model.cart.OrderSummary> {

    private com.telvovel.opcart.commons.domain.model.cart.OrderSummary orderSummary;

    public OrderSummary$$Parcelable(com.telvovel.opcart.commons.domain.model.cart.OrderSummary orderSummary$$2) {
        orderSummary = orderSummary$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(orderSummary, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.domain.model.cart.OrderSummary object$$2, android.os.Parcel parcel$$0, int flags, org.parceler.IdentityCollection identityMap$$1) {
        // A key of -1 means the object has not been written yet in this pass. Any other key means
        // only that key goes out, and the reader returns the instance it built earlier.
        int key$$0 = identityMap$$1.getKey(object$$2);
        if (key$$0 != -1) {
            parcel$$0.writeInt(key$$0);
        } else {
            parcel$$0.writeInt(identityMap$$1.put(object$$2));
            // A length of -1 marks a null list, so read can return null rather than an empty list.
            // For example, two items write 2 followed by each item's own key and fields.
            if (object$$2.getItems() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(object$$2.getItems().size());
                for (com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem orderSummaryItem$$0 : object$$2.getItems()) {
                    OrderSummaryItem$$Parcelable.write(orderSummaryItem$$0, parcel$$0, flags, identityMap$$1);
                }
            }

        }
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.cart.OrderSummary getParcel() {
        return orderSummary;
    }

    /**
     * Each createFromParcel call uses a fresh identity map, so instances are only shared within a
     * single parcel.
     */
    public static final Parcelable.Creator<OrderSummary$$Parcelable> CREATOR = new Creator<OrderSummary$$Parcelable>() {
        @Override
        public OrderSummary$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new OrderSummary$$Parcelable(read(parcel$$3, new org.parceler.IdentityCollection()));
        }

        @Override
        public OrderSummary$$Parcelable[] newArray(int size) {
            return new OrderSummary$$Parcelable[size];
        }
    };

    public static com.telvovel.opcart.commons.domain.model.cart.OrderSummary read(android.os.Parcel parcel$$1, org.parceler.IdentityCollection identityMap$$0) {
        int key$$1 = parcel$$1.readInt();
        if (identityMap$$0.containsKey(key$$1)) {
            if (identityMap$$0.isReserved(key$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.domain.model.cart.OrderSummary) identityMap$$0.get(key$$1);
        }
        // The new summary is stored under a reserved id before its items are read. A nested
        // reference back to it during that read hits isReserved and throws instead of recursing
        // forever.
        int tempId$$0 = identityMap$$0.reserve();
        com.telvovel.opcart.commons.domain.model.cart.OrderSummary orderSummary$$1 = new com.telvovel.opcart.commons.domain.model.cart.OrderSummary();
        identityMap$$0.put(tempId$$0, orderSummary$$1);
        int length$$0 = parcel$$1.readInt();
        java.util.ArrayList<com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem> list$$0;
        // Any negative length, not only -1, produces a null list.
        if (length$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem>(length$$0);
            int int$$0 = 0;
            for (; int$$0 < length$$0; int$$0++) {
                list$$0.add(OrderSummaryItem$$Parcelable.read(parcel$$1, identityMap$$0));
            }
        }
        orderSummary$$1.setItems(list$$0);
        // Registering under the key read from the parcel lets later occurrences of that key in the
        // same pass return this instance.
        identityMap$$0.put(key$$1, orderSummary$$1);
        return orderSummary$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
