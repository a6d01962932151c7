/*
 * Writes a Promo to a Parcel field by field and reads it back in exactly the same order. The
 * parcel carries no field tags, so any change to write must be mirrored in read. The nested Image
 * and SpecialField objects go through their own wrappers with the same IdentityCollection, so an
 * Image that is referenced twice is written once. Nullable values are preceded by an int marker:
 * -1 stands for null, otherwise the marker is a size, or 1 followed by the value.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.image.Image$$Parcelable;

import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Promo$$Parcelable
    implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.deals.Promo>
{

    private com.telvovel.opcart.commons.legacy.models.deals.Promo deals$Promo$$0;

    public Promo$$Parcelable(com.telvovel.opcart.commons.legacy.models.deals.Promo deals$Promo$$1) {
        deals$Promo$$0 = deals$Promo$$1;
    }

    @SuppressWarnings("unchecked")
    public void writeToParcel(Parcel parcel$$0, int flags) {
        Promo$$Parcelable.write(deals$Promo$$0, parcel$$0, flags, (new IdentityCollection()));
    }

    @SuppressWarnings("unchecked")
    public static void write(com.telvovel.opcart.commons.legacy.models.deals.Promo promo$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // -1 means this Promo has not yet been written in this pass. Otherwise only its existing
        // key is written.
        int mappedValue$$0 = identityMap$$0 .getKey(promo$$2);
        if ((mappedValue$$0 != (-1))) {
            parcel$$1 .writeInt(mappedValue$$0) ;
        } else {
            // The identity key goes first, because read takes it before any field.
            parcel$$1 .writeInt(identityMap$$0 .put(promo$$2)) ;
            parcel$$1 .writeString(promo$$2 .mCouponCode);
            // image and the images entries share the IdentityCollection. If image is also the
            // first list entry, its second occurrence is written as just a key and is read back as
            // the same Image instance.
            Image$$Parcelable.write(promo$$2 .image, parcel$$1, flags, identityMap$$0);
            // -1 marks a null list. A size of 0 marks an empty list, which read restores as an
            // empty ArrayList rather than null.
            if ((promo$$2 .images == null)) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(promo$$2 .images.size());
                Iterator iter$$0 = promo$$2 .images.iterator();
                while (iter$$0 .hasNext()) {
                    Image$$Parcelable.write(((com.telvovel.opcart.commons.legacy.models.image.Image) iter$$0 .next()), parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(promo$$2 .fullName);
            parcel$$1 .writeString(promo$$2 .description);
            parcel$$1 .writeString(promo$$2 .type);
            // For the boxed Integer, -1 stands for null, and 1 is followed by the value. For
            // example, a productCount of 12 writes 1 and then 12.
            if ((promo$$2 .productCount == null)) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(promo$$2 .productCount);
            }
            if ((promo$$2 .availableForWaitlist == null)) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(promo$$2 .availableForWaitlist);
            }
            parcel$$1 .writeString(promo$$2 .url);
            parcel$$1 .writeString(promo$$2 .anchorText);
            // The Date goes through Java serialization, and read casts the result of
            // readSerializable back to Date.
            parcel$$1 .writeSerializable(promo$$2 .expiration);
            parcel$$1 .writeString(promo$$2 .h1Name);
            SpecialField$$Parcelable.write(promo$$2 .specialField, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeString(promo$$2 .items);
            // The boolean is written as 0 or 1. read treats only 1 as true.
            parcel$$1 .writeInt(((promo$$2 .mVariantBased == false) ? 0 : 1));
            // The cached split array is parcelled too. A Promo whose getItemArray was already
            // called keeps its array, while one whose getItemArray was never called comes back
            // with null and splits items again on first use.
            if ((promo$$2 .itemArray == null)) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(promo$$2 .itemArray.length);
                String[] arr$$0 = promo$$2 .itemArray;
                int len$$0 = arr$$0 .length;
                for (int i$$0 = 0; (i$$0<len$$0); i$$0 ++) {
                    parcel$$1 .writeString(arr$$0[i$$0]);
                }
            }
        }
    }

    public com.telvovel.opcart.commons.legacy.models.deals.Promo getParcel() {
        return deals$Promo$$0;
    }

    @SuppressWarnings("unchecked")
    public static com.telvovel.opcart.commons.legacy.models.deals.Promo read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        com.telvovel.opcart.commons.legacy.models.deals.Promo deals$Promo$$3;
        // The first int is the identity key written by write.
        int key$$0 = parcel$$2 .readInt() ;
        // A key seen earlier in this read returns the Promo already built, so repeated references
        // stay the same instance.
        if (identityMap$$1 .containsKey(key$$0)) {
            if (identityMap$$1 .isReserved(key$$0)) {
                // A reserved key means this Promo's own read is still in progress, so the read
                // stops rather than return a partly filled object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.telvovel.opcart.commons.legacy.models.deals.Promo) identityMap$$1 .get(key$$0))
                
            ;
        }
        // The new Promo is held under a reservation before any fields are read, so nested reads
        // can detect that it is still being built.
        int reservation$$0 = identityMap$$1 .reserve() ;
        deals$Promo$$3 = new com.telvovel.opcart.commons.legacy.models.deals.Promo();
        identityMap$$1 .put(reservation$$0, deals$Promo$$3);
        deals$Promo$$3 .mCouponCode = parcel$$2 .readString();
        deals$Promo$$3 .image = Image$$Parcelable.read(parcel$$2, identityMap$$1);
        int count$$0 = parcel$$2 .readInt() ;
        java.util.List list$$0;
        // A negative count restores null. For example, a count of 3 reads three Images, in order,
        // through the shared IdentityCollection.
        if ((count$$0 <0)) {
            list$$0 = null;
        } else {
            list$$0 = (new java.util.ArrayList(count$$0));
            for (int i$$0 = 0; (i$$0<count$$0); i$$0 ++) {
                list$$0 .add(((com.telvovel.opcart.commons.legacy.models.image.Image) Image$$Parcelable.read(parcel$$2, identityMap$$1)));
            }
        }
        deals$Promo$$3 .images = list$$0;
        deals$Promo$$3 .fullName = parcel$$2 .readString();
        deals$Promo$$3 .description = parcel$$2 .readString();
        deals$Promo$$3 .type = parcel$$2 .readString();
        Integer integer$$1;
        // A marker below zero means null. Otherwise the next int is unboxed into the field.
        if ((parcel$$2 .readInt() <0)) {
            integer$$1 = null;
        } else {
            Integer integer$$0;
            integer$$0 = parcel$$2 .readInt();
            integer$$1 = integer$$0;
        }
        deals$Promo$$3 .productCount = integer$$1;
        Integer integer$$3;
        if ((parcel$$2 .readInt() <0)) {
            integer$$3 = null;
        } else {
            Integer integer$$2;
            integer$$2 = parcel$$2 .readInt();
            integer$$3 = integer$$2;
        }
        deals$Promo$$3 .availableForWaitlist = integer$$3;
        deals$Promo$$3 .url = parcel$$2 .readString();
        deals$Promo$$3 .anchorText = parcel$$2 .readString();
        // The cast must match the Date that write serialized.
        deals$Promo$$3 .expiration = ((java.util.Date) parcel$$2 .readSerializable());
        deals$Promo$$3 .h1Name = parcel$$2 .readString();
        deals$Promo$$3 .specialField = SpecialField$$Parcelable.read(parcel$$2, identityMap$$1);
        deals$Promo$$3 .items = parcel$$2 .readString();
        // Any value other than 1 reads as false, matching the 0 or 1 that write emits.
        deals$Promo$$3 .mVariantBased = (parcel$$2 .readInt() == 1);
        int count$$1 = parcel$$2 .readInt() ;
        String[] array$$0;
        // A negative count gives a null array. getItemArray will then split items on its next
        // call.
        if ((count$$1 <0)) {
            array$$0 = null;
        } else {
            array$$0 = new String[count$$1];
            for (int i$$1 = 0; (i$$1<count$$1); i$$1 ++) {
                array$$0[i$$1] = parcel$$2 .readString();
            }
        }
        deals$Promo$$3 .itemArray = array$$0;
        // The Promo is filed under its parcel key only after every field has been read.
        identityMap$$1 .put(key$$0, deals$Promo$$3);
        return deals$Promo$$3;
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<Promo$$Parcelable> CREATOR = (new Creator<Promo$$Parcelable>() {


        public Promo$$Parcelable[] newArray(int size) {
            return (new Promo$$Parcelable[size]);
        }

        public Promo$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level unparcel starts a fresh IdentityCollection.
            return (new Promo$$Parcelable(Promo$$Parcelable.read(parcel$$3, (new IdentityCollection()))));
        }

    }
    );

}
