/*
 * Moves an Option through a Parcel: identity key, then its spec list as a count and Spec entries,
 * then id, then category. The shared IdentityCollection lets a Spec or Option reached twice be
 * written once and read back as the same instance. read follows exactly the order write emits.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Option$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.categories.Option>
{

    private com.telvovel.opcart.commons.legacy.models.categories.Option option;

    public Option$$Parcelable(com.telvovel.opcart.commons.legacy.models.categories.Option option) {
        this.option = option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write, so keys are local to this parcel.
        write(option, parcel, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.categories.Option option, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity;
        identity = identityCollection.getKey(option);
        // A known instance is written as its key alone; read turns that key back into the existing
        // object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(option));
        // getSpecs sorts the stored list before returning it, so specs are written in title order.
        // The list must be non-null for that sort to run.
        if (option.getSpecs() == null) {
            // -1 marks a null list, so read can tell it from an empty one.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(option.getSpecs().size());
            for (Iterator<Spec> it = option.getSpecs().iterator(); it.hasNext(); Spec$$Parcelable.write(it.next(), parcel, flags, identityCollection)) {
                ;
            }
        }
        // id goes before category, and read restores them in that same order.
        parcel.writeString(option.getId());
        parcel.writeString(option.getCategory());
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.categories.Option getParcel() {
        return option;
    }

    public static com.telvovel.opcart.commons.legacy.models.categories.Option read(Parcel parcel, IdentityCollection identityCollection) {
        com.telvovel.opcart.commons.legacy.models.categories.Option option;
        com.telvovel.opcart.commons.legacy.models.categories.Option result;
        java.util.ArrayList<Spec> specs;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key is one whose Option is still under construction, so reading cannot
            // continue.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.categories.Option)identityCollection.get(identity);
        }
        option = new com.telvovel.opcart.commons.legacy.models.categories.Option();
        // The Option sits under a reserved slot until all its fields are read.
        identityCollection.put(identityCollection.reserve(), option);
        int specCount = parcel.readInt();
        // A negative count restores a null list; 0 gives an empty one.
        if (specCount < 0) {
            specs = null;
        } else {
            specs = new java.util.ArrayList<Spec>(specCount);
            int i = 0;
            while (i < specCount) {
                specs.add(Spec$$Parcelable.read(parcel, identityCollection));
                i++;
            }
        }
        option.setSpecs(specs);
        option.setId(parcel.readString());
        option.setCategory(parcel.readString());
        // Registers the completed Option under the key read at the start.
        identityCollection.put(identity, option);
        result = option;
        return result;
    }

    public static final android.os.Parcelable.Creator<Option$$Parcelable> CREATOR = (new android.os.Parcelable.Creator<Option$$Parcelable>() {

        @Override
        public Option$$Parcelable[] newArray(int size) {
            return new Option$$Parcelable[size];
        }

        @Override
        public Option$$Parcelable createFromParcel(Parcel parcel) {
            return new Option$$Parcelable(read(parcel, new IdentityCollection()));
        }
    });

}
