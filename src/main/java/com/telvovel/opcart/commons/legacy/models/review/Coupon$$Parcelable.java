/*
 * Lets a Coupon travel inside an Android Parcel by writing its fields directly after an identity
 * key and reading them back in exactly the same order. Primitive booleans are written as 1 or 0.
 * Each boxed field is preceded by a marker int: -1 when it is null, or 1 followed by its value.
 * writeToParcel and CREATOR each start a fresh IdentityCollection, while the static write and read
 * can share one, so a Coupon referenced twice is stored once.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Coupon$$Parcelable
    implements Parcelable, ParcelWrapper<Coupon>
{

    public Coupon$$Parcelable(Coupon coupon1)
    {
        coupon$$0 = coupon1;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(coupon$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Coupon coupon1, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // getKey gives -1 for a Coupon not yet written; otherwise only its key is written.
        int key = identitycollection.getKey(coupon1);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(coupon1));
            parcel.writeString(coupon1.description);
            // Parcel has no boolean writer here, so error is written as an int.
            int errorValue;
            if(coupon1.error)
                errorValue = 1;
            else
                errorValue = 0;
            parcel.writeInt(errorValue);
            // For example, a null savingPercent writes only -1, while 12.5 writes 1 and then the
            // float 12.5.
            if(coupon1.savingPercent == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeFloat(coupon1.savingPercent.floatValue());
            }
            parcel.writeString(coupon1.title);
            // A present flag takes two ints, the marker 1 and then 1 or 0 for the value.
            if(coupon1.isExpired == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                int expiredValue;
                if(coupon1.isExpired.booleanValue())
                    expiredValue = 1;
                else
                    expiredValue = 0;
                parcel.writeInt(expiredValue);
            }
            parcel.writeString(coupon1.couponCode);
            // expiresAt follows the same marker scheme, with a long after the marker.
            if(coupon1.expiresAt == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeLong(coupon1.expiresAt.longValue());
            }
        }
    }

    public Coupon getParcel()
    {
        return coupon$$0;
    }

    public static Coupon read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved key means this Coupon is still being built, which signals a reference
            // loop.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Coupon)identitycollection.get(identity);
        } else
        {
            // Reserving before reading marks the Coupon as in progress for the loop check.
            int reserved = identitycollection.reserve();
            Coupon coupon1 = new Coupon();
            identitycollection.put(reserved, coupon1);
            coupon1.description = parcel.readString();
            // Any int other than 1 reads as false.
            coupon1.error = parcel.readInt() == 1;
            // a negative marker means the nullable value was not written
            if(parcel.readInt() < 0)
                coupon1.savingPercent = null;
            else
                coupon1.savingPercent = Float.valueOf(parcel.readFloat());
            coupon1.title = parcel.readString();
            // When present, this branch consumes a second int, so the marker and value must be
            // written as a pair.
            if(parcel.readInt() < 0)
                coupon1.isExpired = null;
            else
                coupon1.isExpired = Boolean.valueOf(parcel.readInt() == 1);
            coupon1.couponCode = parcel.readString();
            if(parcel.readInt() < 0)
                coupon1.expiresAt = null;
            else
                coupon1.expiresAt = Long.valueOf(parcel.readLong());
            // Replacing the reservation with the finished Coupon lets later references to this
            // identity return it.
            identitycollection.put(identity, coupon1);
            return coupon1;
        }
    }

    /**
     * Android looks up this static field to rebuild the wrapper.
     */
    public static final android.os.Parcelable.Creator<Coupon$$Parcelable> CREATOR = new ParcelableCreator();
    private Coupon coupon$$0;

    static class ParcelableCreator
        implements android.os.Parcelable.Creator<Coupon$$Parcelable>
    {

        public Coupon$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Coupon$$Parcelable(Coupon$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Coupon$$Parcelable[] newArray(int size)
        {
            return new Coupon$$Parcelable[size];
        }

        ParcelableCreator()
        {
        }
    }

}
