/*
 * Copies a Value into an Android Parcel and rebuilds it, keeping object identity within one pass.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read. Other wrappers can call write and read directly with a shared collection, so an
 * instance reached twice in one object graph is sent in full once and afterwards only as its
 * handle. The field order in write must match the order in read exactly, or every later field is
 * read from the wrong position.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Value$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.product.Value>
{

    /**
     * The wrapped instance that getParcel returns and writeToParcel serializes.
     */
    private com.telvovel.opcart.commons.legacy.models.product.Value value$$0;
    public final static Parcelable.Creator<Value$$Parcelable>CREATOR = new Value$$Parcelable.Creator<Value$$Parcelable>() {


        public Value$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level unparcel gets its own empty identity collection, so handles never
            // carry over from another parcel.
            return new Value$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Value$$Parcelable[] newArray(int size) {
            return new Value$$Parcelable[size] ;
        }

    }
    ;

    public Value$$Parcelable(com.telvovel.opcart.commons.legacy.models.product.Value value$$2) {
        value$$0 = value$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(value$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.product.Value value$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // A result other than -1 means this instance was already written in this pass, so only its
        // handle is written and the reader resolves it to the same object.
        int handle$$0 = identityMap$$0 .getKey(value$$1);
        if (handle$$0 != (- 1)) {
            parcel$$2 .writeInt(handle$$0);
            return;
        }
        // First time this instance is seen: register it, write its new handle, then the four
        // fields in the fixed order uom, specificationValueId, value, slug.
        parcel$$2 .writeInt(identityMap$$0 .put(value$$1));
        parcel$$2 .writeString(value$$1.uom);
        parcel$$2 .writeInt(value$$1.specificationValueId);
        parcel$$2 .writeString(value$$1.value);
        parcel$$2 .writeString(value$$1.slug);
    }

    public com.telvovel.opcart.commons.legacy.models.product.Value getParcel() {
        return value$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.product.Value read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$3 .readInt();
        // A handle already in the collection is a back-reference to an earlier object; if it is
        // only reserved, that object is still being built, and this is reported as a loop instead
        // of returning a half-filled instance.
        if (identityMap$$1 .containsKey(id$$1)) {
            if (identityMap$$1 .isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.product.Value) identityMap$$1 .get(id$$1));
        }
        // The new instance is put under a reserved handle before its fields are read and stored
        // under the parcel's id only once all four are filled.
        int realHandle$$0 = identityMap$$1 .reserve();
        com.telvovel.opcart.commons.legacy.models.product.Value value$$2 = new com.telvovel.opcart.commons.legacy.models.product.Value();
        identityMap$$1 .put(realHandle$$0, value$$2);
        value$$2.uom = parcel$$3 .readString();
        value$$2.specificationValueId = parcel$$3 .readInt();
        value$$2.value = parcel$$3 .readString();
        value$$2.slug = parcel$$3 .readString();
        identityMap$$1 .put(id$$1, value$$2);
        return value$$2;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
