/*
 * Converts a ShowProductsWithId into an Android Parcel and back, so it can be passed wherever
 * Android accepts a Parcelable. The static write appends every field in a fixed order, and the
 * static read takes them back in that same order. A change to one sequence must be mirrored in the
 * other, or every later field is read from the wrong position. An IdentityCollection is threaded
 * through both passes and into Value$$Parcelable, so an object reached again is written as a key
 * alone and restored as the instance already built. An instance of this class only wraps one
 * ShowProductsWithId, which writeToParcel hands to write and getParcel returns.
 */
package com.telvovel.opcart.commons.legacy.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.facets.Value$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one ShowProductsWithId and implements Parcelable for it; through ParcelWrapper, code that
 * knows only the wrapper gets the original object back from getParcel.
 */
public class ShowProductsWithId$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId> {
    /**
     * Android looks up this static CREATOR to rebuild the wrapper from a Parcel; each call starts
     * a fresh IdentityCollection, so shared identity is tracked within one top-level read, not
     * across separate parcels.
     */
    public static final Parcelable.Creator<com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable> CREATOR = new Parcelable.Creator<com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable>() {
        @Override
        public com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable(com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable[] newArray(int size$$1) {
            // Only allocates an array of null slots of the requested size; the caller fills the
            // elements.
            return new com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId$$Parcelable[size$$1];
        }
    };
    /**
     * The wrapped object; writeToParcel writes it and getParcel returns it.
     */
    private com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId showProductsWithId$$0;

    public ShowProductsWithId$$Parcelable(com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId showProductsWithId$$2) {
        showProductsWithId$$0 = showProductsWithId$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        // A new IdentityCollection per call means repeated references are recognised only within
        // this one write.
        write(showProductsWithId$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    /**
     * Writes an identity key first, then, only for an object not yet in identityMap$$0, its
     * fields. Each map is written as a size followed by its entries, with -1 standing for a null
     * map; title, gridSize and madeInUSA sit in between. Example: a finalMap holding the single
     * pair "a" to "1" writes 1, "a", "1", while an empty map writes just 0, so read can tell empty
     * from null.
     */
    public static void write(com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId showProductsWithId$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
        // getKey yields -1 when this object has not been written yet in the current pass.
        int key$$1 = identityMap$$0.getKey(showProductsWithId$$1);
        if (key$$1 != -1) {
            // Already written earlier in this pass: only its key goes out, and read maps that key
            // back to the same instance.
            parcel$$1.writeInt(key$$1);
        } else {
            // Registers the object before writing its fields, so any later reference to it in this
            // pass is written as a key alone.
            parcel$$1.writeInt(identityMap$$0.put(showProductsWithId$$1));
            // -1 is the null marker that read tests with size < 0; a real map never has a negative
            // size, so the two cases cannot collide.
            if (showProductsWithId$$1.finalMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.finalMap.size());
                // Keys and values go out as strings in the map's own iteration order; read relies
                // only on the pair count written just before, not on that order.
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$5 : showProductsWithId$$1.finalMap.entrySet()) {
                    parcel$$1.writeString(entry$$5.getKey());
                    parcel$$1.writeString(entry$$5.getValue());
                }
            }
            if (showProductsWithId$$1.brands == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.brands.size());
                // Value entries are delegated to Value$$Parcelable, passing on flags$$1 and the
                // same identityMap$$0 rather than a new one.
                for (java.util.Map.Entry<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value> entry$$6 : showProductsWithId$$1.brands.entrySet()) {
                    parcel$$1.writeString(entry$$6.getKey());
                    Value$$Parcelable.write(entry$$6.getValue(), parcel$$1, flags$$1, identityMap$$0);
                }
            }
            if (showProductsWithId$$1.totalsMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.totalsMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$7 : showProductsWithId$$1.totalsMap.entrySet()) {
                    parcel$$1.writeString(entry$$7.getKey());
                    parcel$$1.writeString(entry$$7.getValue());
                }
            }
            // title has no size prefix because writeString encodes null itself; it sits between
            // totalsMap and sortMap, and read must take it at that same point.
            parcel$$1.writeString(showProductsWithId$$1.title);
            if (showProductsWithId$$1.sortMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.sortMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$8 : showProductsWithId$$1.sortMap.entrySet()) {
                    parcel$$1.writeString(entry$$8.getKey());
                    parcel$$1.writeString(entry$$8.getValue());
                }
            }
            if (showProductsWithId$$1.specifications == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.specifications.size());
                // specifications nests two levels: the outer map size, then for each entry its
                // key, the list size (-1 for a null list) and each Value. Example: "color" mapped
                // to a list of two Values writes 1, "color", 2, then the two Values.
                for (java.util.Map.Entry<java.lang.String, java.util.List<com.telvovel.opcart.commons.legacy.models.facets.Value>> entry$$9 : showProductsWithId$$1.specifications.entrySet()) {
                    parcel$$1.writeString(entry$$9.getKey());
                    if (entry$$9.getValue() == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(entry$$9.getValue().size());
                        for (com.telvovel.opcart.commons.legacy.models.facets.Value value$$14 : entry$$9.getValue()) {
                            Value$$Parcelable.write(value$$14, parcel$$1, flags$$1, identityMap$$0);
                        }
                    }
                }
            }
            if (showProductsWithId$$1.minMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.minMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$10 : showProductsWithId$$1.minMap.entrySet()) {
                    parcel$$1.writeString(entry$$10.getKey());
                    parcel$$1.writeString(entry$$10.getValue());
                }
            }
            // gridSize is a plain int with no null marker, placed between minMap and filterMap.
            parcel$$1.writeInt(showProductsWithId$$1.gridSize);
            if (showProductsWithId$$1.filterMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.filterMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$11 : showProductsWithId$$1.filterMap.entrySet()) {
                    parcel$$1.writeString(entry$$11.getKey());
                    parcel$$1.writeString(entry$$11.getValue());
                }
            }
            if (showProductsWithId$$1.maxMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.maxMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$12 : showProductsWithId$$1.maxMap.entrySet()) {
                    parcel$$1.writeString(entry$$12.getKey());
                    parcel$$1.writeString(entry$$12.getValue());
                }
            }
            if (showProductsWithId$$1.ratingMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.ratingMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$13 : showProductsWithId$$1.ratingMap.entrySet()) {
                    parcel$$1.writeString(entry$$13.getKey());
                    parcel$$1.writeString(entry$$13.getValue());
                }
            }
            if (showProductsWithId$$1.pageMap == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.pageMap.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$14 : showProductsWithId$$1.pageMap.entrySet()) {
                    parcel$$1.writeString(entry$$14.getKey());
                    parcel$$1.writeString(entry$$14.getValue());
                }
            }
            if (showProductsWithId$$1.categories == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.categories.size());
                for (java.util.Map.Entry<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value> entry$$15 : showProductsWithId$$1.categories.entrySet()) {
                    parcel$$1.writeString(entry$$15.getKey());
                    Value$$Parcelable.write(entry$$15.getValue(), parcel$$1, flags$$1, identityMap$$0);
                }
            }
            // madeInUSA is a single Value with no size or null marker written here, placed
            // directly between categories and map.
            Value$$Parcelable.write(showProductsWithId$$1.madeInUSA, parcel$$1, flags$$1, identityMap$$0);
            if (showProductsWithId$$1.map == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.map.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$16 : showProductsWithId$$1.map.entrySet()) {
                    parcel$$1.writeString(entry$$16.getKey());
                    parcel$$1.writeString(entry$$16.getValue());
                }
            }
            if (showProductsWithId$$1.dealTypes == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(showProductsWithId$$1.dealTypes.size());
                for (java.util.Map.Entry<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value> entry$$17 : showProductsWithId$$1.dealTypes.entrySet()) {
                    parcel$$1.writeString(entry$$17.getKey());
                    Value$$Parcelable.write(entry$$17.getValue(), parcel$$1, flags$$1, identityMap$$0);
                }
            }
        }
    }

    /**
     * Returns the wrapped instance itself, not a copy.
     */
    @Override
    public com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId getParcel() {
        return showProductsWithId$$0;
    }

    /**
     * Reads back what write produced, in the same field order. The leading int is either the key
     * of an object already built in this pass, which is returned as is, or a new key. For a new
     * key a fresh ShowProductsWithId is created and each field is filled from the stream.
     */
    public static com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int id$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(id$$1)) {
            // A reserved key means the object for that id is still being built further up the call
            // chain; returning it would hand out an unfinished instance, so reading stops with an
            // exception instead.
            if (identityMap$$1.isReserved(id$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen before resolves to the same instance, keeping references shared as they
            // were when written.
            return (com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId) identityMap$$1.get(id$$1);
        } else {
            // Reserves a key and stores the new, still empty object under it before any field is
            // read; the object is registered under the stream's id$$1 only after all fields are
            // set.
            int key$$3 = identityMap$$1.reserve();
            // The no-argument constructor gives each map an empty HashMap and gridSize 60, but
            // every one is overwritten below, so a map written as null comes back null.
            com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId showProductsWithId$$3 = new com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId();
            identityMap$$1.put(key$$3, showProductsWithId$$3);
            // Each map is read as a count: a negative count restores null, zero or more restores a
            // HashMap with that many entries, mirroring the -1 marker from write.
            int size$$7 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$3;
            if (size$$7 < 0) {
                map$$3 = null;
            } else {
                // MapsUtil.initialHashMapCapacity derives the starting capacity from the entry
                // count, so the map need not grow while it is filled.
                map$$3 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$7));
                for (int i$$8 = 0; i$$8 < size$$7; i$$8++) {
                    // The key is read first because Java evaluates put's arguments left to right,
                    // which matches the key-then-value order of write.
                    map$$3.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.finalMap = map$$3;
            int size$$8 = parcel$$2.readInt();
            java.util.Map<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value> map$$4;
            if (size$$8 < 0) {
                map$$4 = null;
            } else {
                map$$4 = new java.util.HashMap<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value>(MapsUtil.initialHashMapCapacity(size$$8));
                for (int i$$9 = 0; i$$9 < size$$8; i$$9++) {
                    // The String key is read before its Value, in the order write emitted them.
                    map$$4.put(parcel$$2.readString(), Value$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            showProductsWithId$$3.brands = map$$4;
            int size$$9 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$5;
            if (size$$9 < 0) {
                map$$5 = null;
            } else {
                map$$5 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$9));
                for (int i$$10 = 0; i$$10 < size$$9; i$$10++) {
                    map$$5.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.totalsMap = map$$5;
            // title comes between totalsMap and sortMap, exactly where write placed it.
            showProductsWithId$$3.title = parcel$$2.readString();
            int size$$10 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$6;
            if (size$$10 < 0) {
                map$$6 = null;
            } else {
                map$$6 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$10));
                for (int i$$11 = 0; i$$11 < size$$10; i$$11++) {
                    map$$6.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.sortMap = map$$6;
            int size$$11 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.util.List<com.telvovel.opcart.commons.legacy.models.facets.Value>> map$$7;
            if (size$$11 < 0) {
                map$$7 = null;
            } else {
                map$$7 = new java.util.HashMap<java.lang.String, java.util.List<com.telvovel.opcart.commons.legacy.models.facets.Value>>(MapsUtil.initialHashMapCapacity(size$$11));
                // For each specifications entry the key comes before the inner list count; a
                // negative count puts a null list under that key, otherwise an ArrayList with that
                // many Values.
                for (int i$$12 = 0; i$$12 < size$$11; i$$12++) {
                    java.lang.String key$$4 = parcel$$2.readString();
                    int size$$12 = parcel$$2.readInt();
                    java.util.List<com.telvovel.opcart.commons.legacy.models.facets.Value> arrayList$$0;
                    if (size$$12 < 0) {
                        arrayList$$0 = null;
                    } else {
                        arrayList$$0 = new java.util.ArrayList<com.telvovel.opcart.commons.legacy.models.facets.Value>(size$$12);
                        for (int i$$14 = 0; i$$14 < size$$12; i$$14++) {
                            arrayList$$0.add(Value$$Parcelable.read(parcel$$2, identityMap$$1));
                        }
                    }
                    map$$7.put(key$$4, arrayList$$0);
                }
            }
            showProductsWithId$$3.specifications = map$$7;
            int size$$13 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$8;
            if (size$$13 < 0) {
                map$$8 = null;
            } else {
                map$$8 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$13));
                for (int i$$15 = 0; i$$15 < size$$13; i$$15++) {
                    map$$8.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.minMap = map$$8;
            // gridSize is taken as a plain int, replacing the initial value of 60.
            int value$$31 = parcel$$2.readInt();
            showProductsWithId$$3.gridSize = value$$31;
            int size$$14 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$9;
            if (size$$14 < 0) {
                map$$9 = null;
            } else {
                map$$9 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$14));
                for (int i$$16 = 0; i$$16 < size$$14; i$$16++) {
                    map$$9.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.filterMap = map$$9;
            int size$$15 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$10;
            if (size$$15 < 0) {
                map$$10 = null;
            } else {
                map$$10 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$15));
                for (int i$$17 = 0; i$$17 < size$$15; i$$17++) {
                    map$$10.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.maxMap = map$$10;
            int size$$16 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$11;
            if (size$$16 < 0) {
                map$$11 = null;
            } else {
                map$$11 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$16));
                for (int i$$18 = 0; i$$18 < size$$16; i$$18++) {
                    map$$11.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.ratingMap = map$$11;
            int size$$17 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$12;
            if (size$$17 < 0) {
                map$$12 = null;
            } else {
                map$$12 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$17));
                for (int i$$19 = 0; i$$19 < size$$17; i$$19++) {
                    map$$12.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.pageMap = map$$12;
            int size$$18 = parcel$$2.readInt();
            java.util.Map<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value> map$$13;
            if (size$$18 < 0) {
                map$$13 = null;
            } else {
                map$$13 = new java.util.HashMap<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value>(MapsUtil.initialHashMapCapacity(size$$18));
                for (int i$$20 = 0; i$$20 < size$$18; i$$20++) {
                    map$$13.put(parcel$$2.readString(), Value$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            showProductsWithId$$3.categories = map$$13;
            // madeInUSA is read with no count in front of it, mirroring write.
            showProductsWithId$$3.madeInUSA = Value$$Parcelable.read(parcel$$2, identityMap$$1);
            int size$$19 = parcel$$2.readInt();
            java.util.Map<java.lang.String, java.lang.String> map$$14;
            if (size$$19 < 0) {
                map$$14 = null;
            } else {
                map$$14 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$19));
                for (int i$$21 = 0; i$$21 < size$$19; i$$21++) {
                    map$$14.put(parcel$$2.readString(), parcel$$2.readString());
                }
            }
            showProductsWithId$$3.map = map$$14;
            int size$$20 = parcel$$2.readInt();
            java.util.Map<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value> map$$15;
            if (size$$20 < 0) {
                map$$15 = null;
            } else {
                map$$15 = new java.util.HashMap<java.lang.String, com.telvovel.opcart.commons.legacy.models.facets.Value>(MapsUtil.initialHashMapCapacity(size$$20));
                for (int i$$22 = 0; i$$22 < size$$20; i$$22++) {
                    map$$15.put(parcel$$2.readString(), Value$$Parcelable.read(parcel$$2, identityMap$$1));
                }
            }
            showProductsWithId$$3.dealTypes = map$$15;
            // Maps the id from the stream to the finished object, so later occurrences of that id
            // in this pass return it.
            identityMap$$1.put(id$$1, showProductsWithId$$3);
            return showProductsWithId$$3;
        }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
