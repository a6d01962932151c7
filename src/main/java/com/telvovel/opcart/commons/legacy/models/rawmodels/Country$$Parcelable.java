/*
 * Lets a Country travel inside an Android Parcel by writing its ISO code, name and id in a fixed
 * order and reading them back through its setters in the same order. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and hand off to the static write and read. Other wrappers
 * can call write and read with their own shared collection, so one Country reached twice in a
 * graph is stored once.
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Country$$Parcelable
    implements Parcelable, ParcelWrapper<Country>
{

    public Country$$Parcelable(Country country)
    {
        country$$0 = country;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(country$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Country country, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // getKey gives -1 for an instance not yet written in this collection; otherwise only its
        // key is written, and read returns the already rebuilt object.
        int key = identitycollection.getKey(country);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The new key goes first so read can check it before any fields; the field order below
            // must match read exactly.
            parcel.writeInt(identitycollection.put(country));
            parcel.writeString(country.getIsoCode2());
            parcel.writeString(country.getName());
            parcel.writeInt(country.getCountryId());
        }
    }

    public Country getParcel()
    {
        return country$$0;
    }

    public static Country read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved key belongs to an instance whose fields are still being read further up
            // the call chain, so it cannot be returned yet.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Country)identitycollection.get(identity);
        } else
        {
            // Reserving before reading the fields marks this Country as in progress for the loop
            // check above.
            int reserved = identitycollection.reserve();
            Country country = new Country();
            identitycollection.put(reserved, country);
            country.setIsoCode2(parcel.readString());
            country.setName(parcel.readString());
            country.setCountryId(parcel.readInt());
            // Replacing the reservation with the finished object lets later references to the same
            // identity resolve to it.
            identitycollection.put(identity, country);
            return country;
        }
    }

    /**
     * Android looks up this static field to rebuild the wrapper from a Parcel.
     */
    public static final android.os.Parcelable.Creator<Country$$Parcelable> CREATOR = new ParcelableCreator();
    private Country country$$0;

    static class ParcelableCreator
        implements android.os.Parcelable.Creator<Country$$Parcelable>
    {

        public Country$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Country$$Parcelable(Country$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Country$$Parcelable[] newArray(int size)
        {
            return new Country$$Parcelable[size];
        }

        ParcelableCreator()
        {
        }
    }

}
