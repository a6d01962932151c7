/*
 * Carries a single Preference.Slug across an Android Parcel through the Parceler runtime, with the
 * same identity-key scheme as Preference$$Parcelable. write emits a key and, the first time an
 * instance is seen, the constant's name() or a null string; read turns that name back into the
 * constant with Enum.valueOf. Both methods must keep this two-value layout in step, and each
 * writeToParcel or createFromParcel call starts with an empty IdentityCollection.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Preference$Slug$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug>
{

    private com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug slug$$0;
    public final static Parcelable.Creator<com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$Slug$$Parcelable> CREATOR = new Parcelable.Creator<com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$Slug$$Parcelable>() {


        public com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$Slug$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$Slug$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
        }

        public com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$Slug$$Parcelable[] newArray(int size) {
            return new com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$Slug$$Parcelable[size] ;
        }

    }
    ;

    public Preference$Slug$$Parcelable(com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug slug$$2) {
        slug$$0 = slug$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(slug$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug slug$$3, Parcel parcel$$4, int flags$$0, org.parceler.IdentityCollection identity$$2) {
        int identity$$0 = identity$$2 .getKey(slug$$3);
        // An already registered slug is written as its key only, with no name after it, so read
        // must take the cached object for that key.
        if (identity$$0 != (- 1)) {
            parcel$$4 .writeInt(identity$$0);
        } else {
            parcel$$4 .writeInt(identity$$2 .put(slug$$3));
            // A null slug still gets a key and a null string, and reads back as null.
            if (slug$$3 == null) {
                parcel$$4 .writeString(((String) null));
            } else {
                parcel$$4 .writeString((slug$$3).name());
            }
        }
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug getParcel() {
        return slug$$0;
    }

    public static com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug read(Parcel parcel$$5, org.parceler.IdentityCollection identity$$3) {
        com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug slug$$1;
        int identity$$1 = parcel$$5 .readInt();
        if (identity$$3 .containsKey(identity$$1)) {
            // A key that is only reserved in the collection means an object is still under
            // construction, which makes this read throw ParcelerRuntimeException.
            if (identity$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            slug$$1 = ((com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug) identity$$3 .get(identity$$1));
        } else {
            // Unlike Preference$$Parcelable, nothing is reserved first: the enum constant is
            // resolved in one step and stored under the parcel's key.
            String string$$0 = parcel$$5 .readString();
            // The lookup is by constant name, so "INTERESTS_AND_DISCOVERIES" resolves, but the
            // slug value "interests-and-discoveries" makes valueOf throw IllegalArgumentException.
            slug$$1 = ((string$$0 == null)?((com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug) null):(java.lang.Enum.valueOf(com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug.class, string$$0)));
            identity$$3 .put(identity$$1, slug$$1);
        }
        return slug$$1;
    }

}
