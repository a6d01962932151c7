/*
 * Carries a Preference across an Android Parcel through the Parceler runtime. The static write and
 * read pair share one positional layout: an identity key, then hint, name, description, showHint,
 * slug and enabled, so both must change together. An IdentityCollection passed through both
 * records the instances already handled, so a repeated reference is written as a key alone and
 * read back as the same object. writeToParcel and CREATOR each start a fresh collection, and
 * getParcel hands back the wrapped instance.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Preference$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference>
{

    private com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference preference$$0;
    public final static Parcelable.Creator<com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$$Parcelable> CREATOR = new Parcelable.Creator<com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$$Parcelable>() {


        public com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$$Parcelable createFromParcel(Parcel parcel$$1) {
            // A new IdentityCollection per parcel means back-references resolve only within this
            // one read.
            return new com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$$Parcelable(read(parcel$$1, new org.parceler.IdentityCollection()));
        }

        public com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$$Parcelable[] newArray(int size) {
            return new com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference$$Parcelable[size] ;
        }

    }
    ;

    public Preference$$Parcelable(com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference preference$$2) {
        preference$$0 = preference$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        write(preference$$0, parcel$$3, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference preference$$3, Parcel parcel$$4, int flags$$0, org.parceler.IdentityCollection identity$$2) {
        com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug slug$$0;
        // A key of -1 means this instance has not yet been written through this collection;
        // otherwise only the existing key is written and no fields follow.
        int identity$$0 = identity$$2 .getKey(preference$$3);
        if (identity$$0 != (- 1)) {
            parcel$$4 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its key, which the reader uses to spot later
            // repeats.
            parcel$$4 .writeInt(identity$$2 .put(preference$$3));
            parcel$$4 .writeString(((preference$$3).getHint()));
            parcel$$4 .writeString(((preference$$3).getName()));
            parcel$$4 .writeString(((preference$$3).getDescription()));
            // Booleans go out as 1 or 0; read treats only 1 as true, so any other int reads as
            // false.
            parcel$$4 .writeInt(((preference$$3).isShowHint())?(1):(0));
            slug$$0 = (preference$$3).getSlug();
            if (slug$$0 == null) {
                parcel$$4 .writeString(((String) null));
            } else {
                // The enum's name() is written, not its getValue() string: for example
                // PROMOTIONAL_EMAILS rather than promotional-emails.
                parcel$$4 .writeString((slug$$0).name());
            }
            parcel$$4 .writeInt(((preference$$3).isEnabled())?(1):(0));
        }
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference getParcel() {
        return preference$$0;
    }

    public static com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference read(Parcel parcel$$5, org.parceler.IdentityCollection identity$$3) {
        com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference preference$$1;
        int identity$$1 = parcel$$5 .readInt();
        if (identity$$3 .containsKey(identity$$1)) {
            // A key that is reserved but not yet filled means an instance is still being built, so
            // the read stops with ParcelerRuntimeException.
            if (identity$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            preference$$1 = ((com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference) identity$$3 .get(identity$$1));
        } else {
            // The new object is registered under a reserved key before its fields are read, then
            // stored under the key from the parcel once all setters have run.
            int identity$$2 = identity$$3 .reserve();
            preference$$1 = new com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference();
            identity$$3 .put(identity$$2, preference$$1);
            preference$$1 .setHint(((String) parcel$$5 .readString()));
            preference$$1 .setName(((String) parcel$$5 .readString()));
            preference$$1 .setDescription(((String) parcel$$5 .readString()));
            preference$$1 .setShowHint(((parcel$$5 .readInt()==1)?true:false));
            String string$$0 = parcel$$5 .readString();
            // Enum.valueOf throws IllegalArgumentException when the written name matches no Slug
            // constant; a null string yields a null slug.
            preference$$1 .setSlug(((string$$0 == null)?((com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug) null):(java.lang.Enum.valueOf(com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference.Slug.class, string$$0))));
            preference$$1 .setEnabled(((parcel$$5 .readInt()==1)?true:false));
            identity$$3 .put(identity$$1, preference$$1);
        }
        return preference$$1;
    }

}
