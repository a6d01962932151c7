/*
 * Moves an OrderStatusDetails between an Android Parcel and memory using Parceler's identity
 * scheme. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read, which other wrappers can also call with a shared collection. Each object
 * is preceded by an int identity. A repeat reference writes only that int, while a first
 * occurrence writes it followed by five strings. read must consume those strings in exactly the
 * order write emits them, so a change to one method has to be mirrored in the other.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderStatusDetails$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails> {
    private com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails orderStatusDetails$$0;

    public OrderStatusDetails$$Parcelable(com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails orderStatusDetails$$2) {
        orderStatusDetails$$0 = orderStatusDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(orderStatusDetails$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails orderStatusDetails$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey returns -1 when this instance has not yet been written with this collection; any
        // other value means only the back-reference int is needed.
        int identity$$0 = identityCollection$$0.getKey(orderStatusDetails$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new identity, which is written ahead of
            // the fields so read can tell a new object from a repeat.
            parcel$$1.writeInt(identityCollection$$0.put(orderStatusDetails$$1));
            parcel$$1.writeString(orderStatusDetails$$1.getTitleRoute()
            );
            parcel$$1.writeString(orderStatusDetails$$1.getStyleText()
            );
            // Enums travel as their constant name, and null stays a null string; renaming a
            // constant means parcels holding the old name can no longer be read.
            parcel$$1.writeString((orderStatusDetails$$1.getOrderStatusStyle() == null) ? null : orderStatusDetails$$1.getOrderStatusStyle().name()
            );
            parcel$$1.writeString((orderStatusDetails$$1.getOrderStatusTitle() == null) ? null : orderStatusDetails$$1.getOrderStatusTitle().name()
            );
            parcel$$1.writeString(orderStatusDetails$$1.getDescriptionRoute()
            );
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails getParcel() {
        return orderStatusDetails$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved identity belongs to an object that is still being built, so a reference
            // back to it cannot be resolved and reading stops with an exception.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails) identityCollection$$1.get(identity$$1);
        } else {
            // The slot is reserved and filled with the empty instance before any field is read, so
            // nested reads see this object as in progress.
            int reservation$$0 = identityCollection$$1.reserve();
            com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails orderStatusDetails$$4 = new com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails();
            identityCollection$$1.put(reservation$$0, orderStatusDetails$$4);
            orderStatusDetails$$4.setTitleRoute(parcel$$3.readString()
            );
            orderStatusDetails$$4.setStyleText(parcel$$3.readString()
            );
            String string$$1 = parcel$$3.readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // OrderStatusStyle constant.
            orderStatusDetails$$4.setOrderStatusStyle(string$$1 == null ? null : (OrderStatusStyle) Enum.valueOf(OrderStatusStyle.class, string$$1));
            String string$$2 = parcel$$3.readString();
            orderStatusDetails$$4.setOrderStatusTitle(string$$2 == null ? null : (OrderStatusTitle) Enum.valueOf(OrderStatusTitle.class, string$$2));
            orderStatusDetails$$4.setDescriptionRoute(parcel$$3.readString()
            );
            // Registering under the identity read from the parcel lets later back-references
            // carrying that int return this same instance.
            identityCollection$$1.put(identity$$1, orderStatusDetails$$4);
            return orderStatusDetails$$4;
        }
    }

    public static final android.os.Parcelable.Creator<OrderStatusDetails$$Parcelable> CREATOR = new Creator<OrderStatusDetails$$Parcelable>() {
        @Override
        public OrderStatusDetails$$Parcelable createFromParcel(Parcel parcel$$5) {
            return new OrderStatusDetails$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        @Override
        public OrderStatusDetails$$Parcelable[] newArray(int size) {
            return new OrderStatusDetails$$Parcelable[size];
        }
    };
}
