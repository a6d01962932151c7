/*
 * Moves a PageDetails through an Android Parcel with the Parceler library: write emits its
 * properties in a fixed order, and read rebuilds them in the same order through the PageDetails
 * setters. Both sides share an IdentityCollection that numbers each instance, so an object met
 * again is written as its number only and read back as the same instance. PopularItems is handed
 * to its own wrapper with that same collection. A list goes out as -1 when null, otherwise as its
 * size followed by each element as a Parcelable.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PageDetails$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.catalog.PageDetails>
{

    /**
     * The wrapped instance, given to the constructor or produced by read and returned by
     * getParcel.
     */
    private com.telvovel.opcart.commons.domain.model.catalog.PageDetails pageDetails$$3;
    public final static Creator<PageDetails$$Parcelable> CREATOR = new Creator<PageDetails$$Parcelable>() {


        public PageDetails$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh identity collection, so identity numbers only
            // have meaning within one parcel.
            return new PageDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PageDetails$$Parcelable[] newArray(int size) {
            return new PageDetails$$Parcelable[size] ;
        }

    }
    ;

    public PageDetails$$Parcelable(com.telvovel.opcart.commons.domain.model.catalog.PageDetails pageDetails$$2) {
        pageDetails$$3 = pageDetails$$2;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        // As with reading, a new identity collection scopes the numbering to this single write.
        write(pageDetails$$3, parcel$$3, flags, new IdentityCollection());
    }

    public static void write(com.telvovel.opcart.commons.domain.model.catalog.PageDetails pageDetails$$5, Parcel parcel$$5, int flags$$1, IdentityCollection identityMap$$3) {
        // getKey gives -1 for an instance not yet written in this parcel.
        int identity$$3 = identityMap$$3 .getKey(pageDetails$$5);
        if (identity$$3 != (-1)) {
            // A repeated instance is written as its identity number alone; read turns that number
            // back into the object it already built.
            parcel$$5 .writeInt(identity$$3);
        } else {
            // put registers the instance, and its new identity is written ahead of the fields,
            // because read consumes the number first.
            parcel$$5 .writeInt(identityMap$$3 .put(pageDetails$$5));
            parcel$$5 .writeString(pageDetails$$5 .getPageTitle());
            parcel$$5 .writeString(pageDetails$$5 .getBrandImage());
            parcel$$5 .writeString(pageDetails$$5 .getDescription());
            // A null list is written as size -1, which read turns back into null; an empty list is
            // written as 0 and comes back as an empty list.
            if (pageDetails$$5 .getVideos() == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(pageDetails$$5 .getVideos().size());
                for (com.telvovel.opcart.commons.domain.model.catalog.Video video$$3 : pageDetails$$5 .getVideos()) {
                    parcel$$5 .writeParcelable(((com.telvovel.opcart.commons.domain.model.catalog.Video) video$$3), flags$$1);
                }
            }
            parcel$$5 .writeString(pageDetails$$5 .getUrl());
            // Passing the same identity collection lets an object shared between this page and its
            // popular items be written once.
            com.telvovel.opcart.commons.domain.model.catalog.PopularItems$$Parcelable.write(pageDetails$$5 .getPopularItems(), parcel$$5, flags$$1, identityMap$$3);
            parcel$$5 .writeString(pageDetails$$5 .getOptionalText());
            parcel$$5 .writeString(pageDetails$$5 .getBannerImage());
            if (pageDetails$$5 .getYoutubeVideos() == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(pageDetails$$5 .getYoutubeVideos().size());
                for (com.telvovel.opcart.commons.domain.model.catalog.Video video$$4 : pageDetails$$5 .getYoutubeVideos()) {
                    parcel$$5 .writeParcelable(((com.telvovel.opcart.commons.domain.model.catalog.Video) video$$4), flags$$1);
                }
            }
            parcel$$5 .writeString(pageDetails$$5 .getAdditionalDescription());
            if (pageDetails$$5 .getGridCoupons() == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(pageDetails$$5 .getGridCoupons().size());
                for (com.telvovel.opcart.commons.domain.model.catalog.GridCoupon gridCoupon$$3 : pageDetails$$5 .getGridCoupons()) {
                    parcel$$5 .writeParcelable(((com.telvovel.opcart.commons.domain.model.catalog.GridCoupon) gridCoupon$$3), flags$$1);
                }
            }
            parcel$$5 .writeString(pageDetails$$5 .getOptionalTitle());
            if (pageDetails$$5 .getProductListBanners() == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(pageDetails$$5 .getProductListBanners().size());
                for (com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner productListBanner$$3 : pageDetails$$5 .getProductListBanners()) {
                    parcel$$5 .writeParcelable(((com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner) productListBanner$$3), flags$$1);
                }
            }
            if (pageDetails$$5 .getBreadcrumbs() == null) {
                parcel$$5 .writeInt(-1);
            } else {
                parcel$$5 .writeInt(pageDetails$$5 .getBreadcrumbs().size());
                for (com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb breadcrumb$$3 : pageDetails$$5 .getBreadcrumbs()) {
                    parcel$$5 .writeParcelable(((com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb) breadcrumb$$3), flags$$1);
                }
            }
            // The date goes through Java serialization rather than as a Parcelable.
            parcel$$5 .writeSerializable(pageDetails$$5 .getExpirationDate());
            // The hero banner is cast to Parcelable, so ProductListBanner has to implement it or
            // the cast throws ClassCastException.
            parcel$$5 .writeParcelable(((android.os.Parcelable) pageDetails$$5 .getHeroBanner()), flags$$1);
        }
    }

    public int describeContents() {
        return  0;
    }

    public com.telvovel.opcart.commons.domain.model.catalog.PageDetails getParcel() {
        return pageDetails$$3;
    }

    /**
     * Reads the identity number first. A known number returns the instance already built; an
     * unknown one starts a new PageDetails and reads its fields in write order.
     */
    public static com.telvovel.opcart.commons.domain.model.catalog.PageDetails read(Parcel parcel$$6, IdentityCollection identityMap$$6) {
        int identity$$6 = parcel$$6 .readInt();
        if (identityMap$$6 .containsKey(identity$$6)) {
            // A reserved number belongs to an instance that is still being built, so meeting it
            // again means a reference loop that this reader cannot resolve, and it throws.
            if (identityMap$$6 .isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.domain.model.catalog.PageDetails) identityMap$$6 .get(identity$$6));
        } else {
            // A key is reserved and the empty instance is stored under it before any field is
            // read, so it is already registered while nested objects such as PopularItems are read
            // with the same collection.
            int key$$3 = identityMap$$6 .reserve();
            com.telvovel.opcart.commons.domain.model.catalog.PageDetails pageDetails$$1 = new com.telvovel.opcart.commons.domain.model.catalog.PageDetails();
            identityMap$$6 .put(key$$3, pageDetails$$1);
            pageDetails$$1 .setPageTitle(parcel$$6 .readString());
            pageDetails$$1 .setBrandImage(parcel$$6 .readString());
            pageDetails$$1 .setDescription(parcel$$6 .readString());
            // A negative size stands for a null list, so -1 gives null and 0 gives an empty list;
            // every list below is decoded the same way.
            int size$$3 = parcel$$6 .readInt();
            java.util.ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Video> list$$3;
            if (size$$3 < 0) {
                list$$3 = null;
            } else {
                list$$3 = new ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Video>(size$$3);
                for (int i$$3 = 0; i$$3 < size$$3; i$$3 ++) {
                    // Each element is read with this class's class loader, which has to be able to
                    // load the concrete Video type.
                    list$$3 .add(((com.telvovel.opcart.commons.domain.model.catalog.Video) parcel$$6 .readParcelable((com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.class.getClassLoader()))));
                }
            }
            pageDetails$$1 .setVideos(list$$3);
            pageDetails$$1 .setUrl(parcel$$6 .readString());
            // PopularItems is read by its own wrapper with the same identity collection, at the
            // same position in the parcel where write put it.
            pageDetails$$1 .setPopularItems(com.telvovel.opcart.commons.domain.model.catalog.PopularItems$$Parcelable.read(parcel$$6, identityMap$$6));
            pageDetails$$1 .setOptionalText(parcel$$6 .readString());
            pageDetails$$1 .setBannerImage(parcel$$6 .readString());
            int size$$4 = parcel$$6 .readInt();
            java.util.ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Video> list$$4;
            if (size$$4 < 0) {
                list$$4 = null;
            } else {
                list$$4 = new ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Video>(size$$4);
                for (int i$$4 = 0; i$$4 < size$$4; i$$4 ++) {
                    list$$4 .add(((com.telvovel.opcart.commons.domain.model.catalog.Video) parcel$$6 .readParcelable((com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.class.getClassLoader()))));
                }
            }
            pageDetails$$1 .setYoutubeVideos(list$$4);
            pageDetails$$1 .setAdditionalDescription(parcel$$6 .readString());
            int size$$5 = parcel$$6 .readInt();
            java.util.ArrayList<com.telvovel.opcart.commons.domain.model.catalog.GridCoupon> list$$5;
            if (size$$5 < 0) {
                list$$5 = null;
            } else {
                list$$5 = new ArrayList<com.telvovel.opcart.commons.domain.model.catalog.GridCoupon>(size$$5);
                for (int i$$5 = 0; i$$5 < size$$5; i$$5 ++) {
                    list$$5 .add(((com.telvovel.opcart.commons.domain.model.catalog.GridCoupon) parcel$$6 .readParcelable((com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.class.getClassLoader()))));
                }
            }
            pageDetails$$1 .setGridCoupons(list$$5);
            pageDetails$$1 .setOptionalTitle(parcel$$6 .readString());
            int size$$6 = parcel$$6 .readInt();
            java.util.ArrayList<com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner> list$$6;
            if (size$$6 < 0) {
                list$$6 = null;
            } else {
                list$$6 = new ArrayList<com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner>(size$$6);
                for (int i$$6 = 0; i$$6 < size$$6; i$$6 ++) {
                    list$$6 .add(((com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner) parcel$$6 .readParcelable((com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.class.getClassLoader()))));
                }
            }
            pageDetails$$1 .setProductListBanners(list$$6);
            int size$$7 = parcel$$6 .readInt();
            java.util.ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb> list$$7;
            if (size$$7 < 0) {
                list$$7 = null;
            } else {
                list$$7 = new ArrayList<com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb>(size$$7);
                for (int i$$7 = 0; i$$7 < size$$7; i$$7 ++) {
                    list$$7 .add(((com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb) parcel$$6 .readParcelable((com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.class.getClassLoader()))));
                }
            }
            pageDetails$$1 .setBreadcrumbs(list$$7);
            // Matches writeSerializable in write, and the result is cast back to Date.
            pageDetails$$1 .setExpirationDate(((java.util.Date) parcel$$6 .readSerializable()));
            pageDetails$$1 .setHeroBanner(((com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner) parcel$$6 .readParcelable((com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.class.getClassLoader()))));
            com.telvovel.opcart.commons.domain.model.catalog.PageDetails pageDetails = pageDetails$$1;
            // The finished object is also stored under the identity number read from the parcel,
            // so later occurrences of that number resolve to it.
            identityMap$$6 .put(identity$$6, pageDetails);
            return pageDetails;
        }
    }

}
