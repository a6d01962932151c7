/*
 * Lets a Value travel through an Android Parcel by writing and reading its fields in one fixed
 * order, with the child list handled recursively through the same two methods. An
 * IdentityCollection shared across one pass maps each object to an integer key. An instance met a
 * second time is written as its key alone, and on reading that key returns the same instance.
 * Because read matches fields purely by position, any change to the order in write must be made
 * the same way in read.
 */
package com.telvovel.opcart.commons.legacy.models.facets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Value$$Parcelable
    implements Parcelable, ParcelWrapper<Value>
{

    public Value$$Parcelable(Value value) {
        this.value = value;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(value, parcel, flags, new IdentityCollection());
    }

    /**
     * Starts with the object's key. If the value was already written in this pass, the key alone
     * is written and nothing else. Otherwise the key is followed by the child count and each
     * child, then count, fullName, an id marker with the id, enabled as 1 or 0, and slug.
     */
    public static void write(Value value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(value);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            key = identityMap.put(value);
            parcel.writeInt(key);
            // A -1 count stands for a null list, so read can restore null rather than an empty
            // list.
            if (value.values == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(value.values.size());
                Iterator<Value> iterator = value.values.iterator();
                while (iterator.hasNext()) {
                    write(iterator.next(), parcel, flags, identityMap);
                }
            }
            parcel.writeLong(value.count);
            parcel.writeString(value.fullName);
            // A null id is written as the -1 marker alone. A present id is written as 1 followed
            // by its long value, so read knows whether a long follows.
            if (value.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(value.id.longValue());
            }
            int enabledFlag;
            if (value.enabled) {
                enabledFlag = 1;
            } else {
                enabledFlag = 0;
            }
            parcel.writeInt(enabledFlag);
            parcel.writeString(value.slug);
        }
    }

    public Value getParcel() {
        return value;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The first int is the writer's key. A key that maps to a finished object returns that shared
     * instance. A key that is only reserved means the object is still being built, so the loop
     * cannot be resolved and the read throws.
     */
    public static Value read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Value)identityMap.get(key);
        }
        // The new instance is registered before its children are read, so nested reads see its
        // slot as taken.
        int reserved = identityMap.reserve();
        Value value = new Value();
        identityMap.put(reserved, value);
        int size = parcel.readInt();
        List<Value> list;
        boolean flag;
        // Any negative size, which is -1 from write, gives a null list.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                list.add(read(parcel, identityMap));
            }

        }
        value.values = list;
        value.count = parcel.readLong();
        value.fullName = parcel.readString();
        Long id;
        // Mirrors write: a negative marker means no long follows and the id stays null.
        if (parcel.readInt() < 0) {
            id = null;
        } else {
            id = Long.valueOf(parcel.readLong());
        }
        value.id = id;
        // Only the value 1 gives true, and any other int gives false.
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        value.enabled = flag;
        value.slug = parcel.readString();
        // Stores the completed instance under the stream key, so later references to that key
        // resolve to this object.
        identityMap.put(key, value);
        return value;
    }

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so shared references are resolved
     * only within one parcel.
     */
    public static final Parcelable.Creator<Value$$Parcelable> CREATOR = new Parcelable.Creator<Value$$Parcelable>() {

        public Value$$Parcelable createFromParcel(Parcel parcel) {
            return new Value$$Parcelable(Value$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Value$$Parcelable[] newArray(int size) {
            return new Value$$Parcelable[size];
        }

    };
    private Value value;

}
