/*
 * Carries a HomeModel through an Android Parcel, writing and reading only its popular-categories
 * list. Each object is first written as an identity number from an IdentityCollection, so an
 * instance met again in the same pass is stored as that number alone and read back as the same
 * object. Each Category is handed to Category$$Parcelable with the same identity map, so write and
 * read must keep the same field order.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.categories.Category$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeModel$$Parcelable
    implements Parcelable, ParcelWrapper<HomeModel>
{


    /**
     * Android uses CREATOR to rebuild the wrapper, and each top-level read starts with a fresh
     * identity map.
     */
    public static final Parcelable.Creator<HomeModel$$Parcelable> CREATOR = new Parcelable.Creator<HomeModel$$Parcelable>() {


        public HomeModel$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new HomeModel$$Parcelable(HomeModel$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public HomeModel$$Parcelable[] newArray(int size) {
            return new HomeModel$$Parcelable[size] ;
        }

    }
    ;
    private HomeModel homeModel$$0;

    public HomeModel$$Parcelable(HomeModel homeModel$$2) {
        homeModel$$0 = homeModel$$2;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(homeModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * An object already in the map produces only its existing number. A new one gets a fresh
     * number, then the list size (or -1 for a null list), then each category. An empty list writes
     * 0 and nothing after it.
     */
    public static void write(HomeModel homeModel$$4, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4 .getKey(homeModel$$4);
        if (identity$$4 != -1) {
            parcel$$3 .writeInt( identity$$4 );
        } else {
            parcel$$3 .writeInt( identityMap$$4 .put(homeModel$$4) );
            if (homeModel$$4 .getPopularCategories() == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt( homeModel$$4 .getPopularCategories().size() );
                for (Category category$$ : homeModel$$4 .getPopularCategories()) {
                    Category$$Parcelable.write(category$$, parcel$$3, flags$$1, identityMap$$4);
                }
            }
        }
    }

    public HomeModel getParcel() {
        return homeModel$$0;
    }

    /**
     * Reads values in the order write produced them. A known number returns the earlier instance.
     * A number that is only reserved means the model is still being built, so the loop is reported
     * as an error.
     */
    public static HomeModel read(Parcel parcel$$5, IdentityCollection identityMap$$8) {
        int identity$$5 = parcel$$5 .readInt();
        if (identityMap$$8 .containsKey( identity$$5 )) {
            if (identityMap$$8 .isReserved( identity$$5 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HomeModel) identityMap$$8 .get( identity$$5 ));
        } else {
            // The model is put under the reserved key before its categories are read, so a
            // category that refers back to it finds it in the map.
            int key$$7 = identityMap$$8 .reserve();
            HomeModel homeModel$$6 = new HomeModel();
            identityMap$$8 .put(key$$7, homeModel$$6);
            int size$$1 = parcel$$5 .readInt();
            java.util.ArrayList<Category> list$$0;
            // A negative size restores null, which keeps a null list distinct from an empty one.
            if (size$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<Category>( size$$1);
                for (int i$$0 = 0; i$$0 < size$$1; i$$0 ++) {
                    list$$0 .add(Category$$Parcelable.read(parcel$$5, identityMap$$8));
                }
            }
            
            homeModel$$6 .setPopularCategories(list$$0);
            // The model is also stored under the number read from the parcel, so later references
            // to that number return it.
            identityMap$$8 .put(identity$$5, homeModel$$6);
            return homeModel$$6;
        }
    }

}
