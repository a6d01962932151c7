/*
 * Moves a CartCode through an Android Parcel as an int id followed by its code string, touching
 * the field directly rather than through accessors. writeToParcel and CREATOR.createFromParcel
 * each open a new IdentityCollection, so repeated references are collapsed only within one parcel
 * operation.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CartCode$$Parcelable implements Parcelable, ParcelWrapper<CartCode> {

    private CartCode cartCode;

    public static final Creator<CartCode$$Parcelable> CREATOR = new Creator<CartCode$$Parcelable>() {


        public CartCode$$Parcelable createFromParcel(Parcel parcel) {
            return new CartCode$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CartCode$$Parcelable[] newArray(int size) {
            return new CartCode$$Parcelable[size];
        }

    };

    public CartCode$$Parcelable(CartCode cartCode$$0) {
        cartCode = cartCode$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(cartCode, parcel, flags, new IdentityCollection());
    }

    /**
     * If the same CartCode appears twice in one pass, the second occurrence writes only the id it
     * got the first time, and the reader then hands back the earlier instance.
     */
    public static void write(CartCode cartCode$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0.getKey(cartCode$$1);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            parcel$$0.writeInt(identityCollection$$0.put(cartCode$$1));
            parcel$$0.writeString(cartCode$$1.code);
        }
    }

    public CartCode getParcel() {
        return cartCode;
    }

    /**
     * Reads in write's order: id, then code; a null code written by writeString comes back as
     * null.
     */
    public static CartCode read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CartCode) identityCollection$$1.get(identity);
        }
        int key = identityCollection$$1.reserve();
        CartCode cartCode$$2 = new CartCode();
        identityCollection$$1.put(key, cartCode$$2);
        cartCode$$2.code = parcel$$1.readString();
        // Registering under the parcel id lets later back-references in this pass resolve to this
        // instance.
        identityCollection$$1.put(identity, cartCode$$2);
        return cartCode$$2;
    }

    public int describeContents() {
        return 0;
    }

}
