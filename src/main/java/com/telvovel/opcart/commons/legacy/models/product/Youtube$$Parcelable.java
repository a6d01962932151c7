/*
 * Copies a Youtube item into an Android Parcel and reads it back, keeping object identity within a
 * pass. The CREATOR and writeToParcel each start with an empty IdentityCollection and then call
 * the static read and write, which wrappers of enclosing objects can call with one shared
 * collection. The first occurrence of an instance is written as a handle plus its duration, name,
 * title and url, and a repeat occurrence is written as the handle alone. Any change to the field
 * order in write has to be made in read too, or the values are read from the wrong positions.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Youtube$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.product.Youtube>
{

    /**
     * The wrapped Youtube instance; getParcel returns it unchanged.
     */
    private com.telvovel.opcart.commons.legacy.models.product.Youtube youtube$$0;
    public final static Parcelable.Creator<Youtube$$Parcelable>CREATOR = new Youtube$$Parcelable.Creator<Youtube$$Parcelable>() {


        public Youtube$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Youtube$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Youtube$$Parcelable[] newArray(int size) {
            return new Youtube$$Parcelable[size] ;
        }

    }
    ;

    public Youtube$$Parcelable(com.telvovel.opcart.commons.legacy.models.product.Youtube youtube$$2) {
        youtube$$0 = youtube$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(youtube$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.product.Youtube youtube$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // Any value other than -1 is the handle from an earlier write in this pass, so only that
        // handle is written and the reader returns the instance it already built.
        int handle$$0 = identityMap$$0 .getKey(youtube$$1);
        if (handle$$0 != (- 1)) {
            parcel$$2 .writeInt(handle$$0);
            return;
        }
        // Registers the instance and writes its new handle ahead of the fields so the reader can
        // map the handle before the fields arrive.
        parcel$$2 .writeInt(identityMap$$0 .put(youtube$$1));
        parcel$$2 .writeInt(youtube$$1.mDurationSeconds);
        parcel$$2 .writeString(youtube$$1.name);
        parcel$$2 .writeString(youtube$$1.title);
        parcel$$2 .writeString(youtube$$1.url);
    }

    public com.telvovel.opcart.commons.legacy.models.product.Youtube getParcel() {
        return youtube$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.product.Youtube read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$3 .readInt();
        // A handle seen before is a back-reference; if the referenced instance is only reserved it
        // is still being filled, and returning it would expose a partial object, so an exception
        // is thrown.
        if (identityMap$$1 .containsKey(id$$1)) {
            if (identityMap$$1 .isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.product.Youtube) identityMap$$1 .get(id$$1));
        }
        // The new Youtube is mapped under a reserved handle while its four fields are read and is
        // mapped to the parcel's id once they are complete.
        int realHandle$$0 = identityMap$$1 .reserve();
        com.telvovel.opcart.commons.legacy.models.product.Youtube youtube$$2 = new com.telvovel.opcart.commons.legacy.models.product.Youtube();
        identityMap$$1 .put(realHandle$$0, youtube$$2);
        youtube$$2.mDurationSeconds = parcel$$3 .readInt();
        youtube$$2.name = parcel$$3 .readString();
        youtube$$2.title = parcel$$3 .readString();
        youtube$$2.url = parcel$$3 .readString();
        identityMap$$1 .put(id$$1, youtube$$2);
        return youtube$$2;
    }

    /**
     * Returns 0 because no file descriptors are involved.
     */
    public int describeContents() {
        return 0;
    }

}
