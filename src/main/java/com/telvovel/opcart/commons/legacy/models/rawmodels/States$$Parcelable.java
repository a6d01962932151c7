/*
 * Lets a States object travel inside an Android Parcel by writing its list of State items after an
 * identity key and rebuilding the list on read. writeToParcel and CREATOR each start a fresh
 * IdentityCollection; the static write and read can also be called with a shared one. Each element
 * is stored through Parcel's own writeParcelable and readParcelable, so the identity collection
 * does not reach the elements.
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class States$$Parcelable
    implements Parcelable, ParcelWrapper<States>
{

    public States$$Parcelable(States states1)
    {
        states$$0 = states1;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(states$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(States states1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // getKey gives -1 for an instance not yet written; a known instance is written as its key
        // alone.
        int key = identitycollection.getKey(states1);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(states1));
            // A size of -1 marks a null list so it stays distinct from an empty list, which writes
            // 0 and reads back as an empty ArrayList.
            if(states1.states == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(states1.states.size());
                // writeParcelable records each element's class name before its data, so every
                // State must itself be Parcelable.
                for(State state : states1.states)
                    parcel.writeParcelable(state, flags);
            }
        }
    }

    public States getParcel()
    {
        return states$$0;
    }

    public static States read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved key means this object is still being built, which signals a reference
            // loop.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (States)identitycollection.get(identity);
        } else
        {
            // Reserving first marks the object as in progress before its list is read.
            int reserved = identitycollection.reserve();
            States states1 = new States();
            identitycollection.put(reserved, states1);
            ArrayList<State> list;
            // For example, -1 leaves states null, and 3 leads to three readParcelable calls in
            // order.
            int size = parcel.readInt();
            if(size < 0)
            {
                list = null;
            } else
            {
                list = new ArrayList<>(size);
                for(int index = 0; index < size; index++)
                    list.add((State)parcel.readParcelable(States$$Parcelable.class.getClassLoader()));
            }
            states1.states = list;
            // Swapping the reservation for the finished object lets later references to this
            // identity return it.
            identitycollection.put(identity, states1);
            return states1;
        }
    }

    public static final android.os.Parcelable.Creator<States$$Parcelable> CREATOR = new ParcelableCreator();
    private States states$$0;

    static class ParcelableCreator
        implements android.os.Parcelable.Creator<States$$Parcelable>
    {

        public States$$Parcelable createFromParcel(Parcel parcel)
        {
            return new States$$Parcelable(States$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public States$$Parcelable[] newArray(int size)
        {
            return new States$$Parcelable[size];
        }

        ParcelableCreator()
        {
        }
    }

}
