/*
 * Moves a Video through an Android Parcel by writing its duration and three strings and rebuilding
 * a new Video from them. writeToParcel and the CREATOR each begin with an empty IdentityCollection
 * and then call the static write and read. When wrappers of larger objects call these with one
 * shared collection, an instance that appears more than once is written fully only the first time
 * and later only as its handle. The order duration, name, title, url is shared by write and read
 * and must stay the same in both.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Video$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.product.Video>
{

    /**
     * The Video held by this wrapper; getParcel returns it.
     */
    private com.telvovel.opcart.commons.legacy.models.product.Video video$$0;
    public final static Parcelable.Creator<Video$$Parcelable>CREATOR = new Video$$Parcelable.Creator<Video$$Parcelable>() {


        public Video$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Video$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Video$$Parcelable[] newArray(int size) {
            return new Video$$Parcelable[size] ;
        }

    }
    ;

    public Video$$Parcelable(com.telvovel.opcart.commons.legacy.models.product.Video video$$2) {
        video$$0 = video$$2;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(video$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.product.Video video$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // -1 means the video has not been written in this pass; otherwise only its earlier handle
        // is written, and the reader maps it back to the same instance.
        int handle$$0 = identityMap$$0 .getKey(video$$1);
        if (handle$$0 != (- 1)) {
            parcel$$2 .writeInt(handle$$0);
            return;
        }
        // Writes a newly assigned handle, then the int duration before the three strings, which
        // read consumes in the same order.
        parcel$$2 .writeInt(identityMap$$0 .put(video$$1));
        parcel$$2 .writeInt(video$$1.mDurationSeconds);
        parcel$$2 .writeString(video$$1.name);
        parcel$$2 .writeString(video$$1.title);
        parcel$$2 .writeString(video$$1.url);
    }

    public com.telvovel.opcart.commons.legacy.models.product.Video getParcel() {
        return video$$0;
    }

    public static com.telvovel.opcart.commons.legacy.models.product.Video read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$3 .readInt();
        // A handle already present is either finished and returned directly, or only reserved,
        // meaning the video is still being built, which throws instead of handing out a partial
        // object.
        if (identityMap$$1 .containsKey(id$$1)) {
            if (identityMap$$1 .isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.product.Video) identityMap$$1 .get(id$$1));
        }
        // The Video is registered under a reserved handle before its fields are read and stored
        // under the parcel's id once they are all set.
        int realHandle$$0 = identityMap$$1 .reserve();
        com.telvovel.opcart.commons.legacy.models.product.Video video$$2 = new com.telvovel.opcart.commons.legacy.models.product.Video();
        identityMap$$1 .put(realHandle$$0, video$$2);
        video$$2.mDurationSeconds = parcel$$3 .readInt();
        video$$2.name = parcel$$3 .readString();
        video$$2.title = parcel$$3 .readString();
        video$$2.url = parcel$$3 .readString();
        identityMap$$1 .put(id$$1, video$$2);
        return video$$2;
    }

    /**
     * Always 0, since nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

}
