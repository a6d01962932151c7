/*
 * Writes and rebuilds a Facets bean through a Parcel as four lists in a fixed order: brands,
 * options, categories, then status. Each list is a count followed by its elements, written and
 * read by the element types' own wrappers with the shared IdentityCollection, so one instance
 * appearing in several lists is stored once. read must consume fields in exactly the order write
 * produced them, or every later value is misread.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Facets$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.categories.Facets>
{

    private com.telvovel.opcart.commons.legacy.models.categories.Facets facets;

    public Facets$$Parcelable(com.telvovel.opcart.commons.legacy.models.categories.Facets facets) {
        this.facets = facets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own IdentityCollection; keys do not carry across parcels.
        write(facets, parcel, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.legacy.models.categories.Facets facets, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity;
        identity = identityCollection.getKey(facets);
        // getKey returns -1 for an instance not yet written; otherwise only the key is emitted.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(facets));
        // A count of -1 marks a null list, distinct from 0 for an empty one. Facets.getBrands
        // returns a new empty list rather than null, so a null brands field goes out as 0 and
        // comes back as an empty list.
        if (facets.getBrands() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(facets.getBrands().size());
            // The loop body is empty; each element is written in the update clause. getBrands
            // sorts the stored list in place, so brands are written in title order.
            for (Iterator<DvorBrand> it = facets.getBrands().iterator(); it.hasNext(); DvorBrand$$Parcelable.write(it.next(), parcel, flags, identityCollection)) {
                ;
            }
        }
        if (facets.getOptions() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(facets.getOptions().size());
            // getOptions sorts by category in place, so options go out in category order.
            for (Iterator<Option> it1 = facets.getOptions().iterator(); it1.hasNext(); Option$$Parcelable.write(it1.next(), parcel, flags, identityCollection)) {
                ;
            }
        }
        if (facets.getCategories() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(facets.getCategories().size());
            for (Iterator<com.telvovel.opcart.commons.legacy.models.categories.DvorCategory> it2 = facets.getCategories().iterator(); it2.hasNext(); DvorCategory$$Parcelable.write(it2.next(), parcel, flags, identityCollection)) {
                ;
            }
        }
        // getStatus is the only getter here that can return null, so only this list can be written
        // as -1.
        if (facets.getStatus() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(facets.getStatus().size());
            for (Iterator<Status> it3 = facets.getStatus().iterator(); it3.hasNext(); Status$$Parcelable.write(it3.next(), parcel, flags, identityCollection)) {
                ;
            }
        }
    }

    @Override
    public com.telvovel.opcart.commons.legacy.models.categories.Facets getParcel() {
        return facets;
    }

    public static com.telvovel.opcart.commons.legacy.models.categories.Facets read(Parcel parcel, IdentityCollection identityCollection) {
        com.telvovel.opcart.commons.legacy.models.categories.Facets facets;
        int identity;
        java.util.ArrayList<com.telvovel.opcart.commons.legacy.models.categories.DvorBrand> brands;
        java.util.ArrayList<Option> options;
        java.util.ArrayList<com.telvovel.opcart.commons.legacy.models.categories.DvorCategory> categories;
        java.util.ArrayList<Status> statuses;
        identity = parcel.readInt();
        // A reserved key means the object under that key is still being filled in, so
        // deserialization stops with an exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.telvovel.opcart.commons.legacy.models.categories.Facets)identityCollection.get(identity);
        }
        facets = new com.telvovel.opcart.commons.legacy.models.categories.Facets();
        // The new Facets is held under a reserved slot while its lists are read.
        identityCollection.put(identityCollection.reserve(), facets);
        int brandCount = parcel.readInt();
        // A negative count restores null. Otherwise the count sizes the list; for example, 3 reads
        // exactly three DvorBrand entries before moving to the option count.
        if (brandCount < 0) {
            brands = null;
        } else {
            brands = new java.util.ArrayList<com.telvovel.opcart.commons.legacy.models.categories.DvorBrand>(brandCount);
            int i = 0;
            while (i < brandCount) {
                brands.add(DvorBrand$$Parcelable.read(parcel, identityCollection));
                i++;
            }
        }
        facets.setBrands(brands);
        int optionCount = parcel.readInt();
        if (optionCount < 0) {
            options = null;
        } else {
            options = new java.util.ArrayList<Option>(optionCount);
            int i = 0;
            while (i < optionCount) {
                options.add(Option$$Parcelable.read(parcel, identityCollection));
                i++;
            }
        }
        facets.setOptions(options);
        int categoryCount = parcel.readInt();
        if (categoryCount < 0) {
            categories = null;
        } else {
            categories = new java.util.ArrayList<com.telvovel.opcart.commons.legacy.models.categories.DvorCategory>(categoryCount);
            int i = 0;
            while (i < categoryCount) {
                categories.add(DvorCategory$$Parcelable.read(parcel, identityCollection));
                i++;
            }
        }
        facets.setCategories(categories);
        int statusCount = parcel.readInt();
        if (statusCount < 0) {
            statuses = null;
        } else {
            statuses = new java.util.ArrayList<Status>(statusCount);
            int i = 0;
            while (i < statusCount) {
                statuses.add(Status$$Parcelable.read(parcel, identityCollection));
                i++;
            }
        }
        facets.setStatus(statuses);
        // Registers the finished object under the key from the parcel so later back-references
        // return it.
        identityCollection.put(identity, facets);
        return facets;
    }

    public static final android.os.Parcelable.Creator<Facets$$Parcelable> CREATOR = (new android.os.Parcelable.Creator<Facets$$Parcelable>() {

        @Override
        public Facets$$Parcelable[] newArray(int size) {
            return new Facets$$Parcelable[size];
        }

        @Override
        public Facets$$Parcelable createFromParcel(Parcel parcel) {
            return new Facets$$Parcelable(read(parcel, new IdentityCollection()));
        }
    });
}
