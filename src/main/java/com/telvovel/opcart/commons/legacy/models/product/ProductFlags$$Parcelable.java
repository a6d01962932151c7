/*
 * Carries a ProductFlags through an Android Parcel as an identity number followed by its
 * after-options list. Each option is handed to AfterOption$$Parcelable with the shared identity
 * map. An object already written in the same pass is emitted as its number only and restored as
 * the same instance. The list is length-prefixed, with -1 standing for null.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductFlags$$Parcelable
    implements Parcelable, ParcelWrapper<ProductFlags>
{


    public static final Parcelable.Creator<ProductFlags$$Parcelable> CREATOR = new Parcelable.Creator<ProductFlags$$Parcelable>() {


        public ProductFlags$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ProductFlags$$Parcelable(ProductFlags$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public ProductFlags$$Parcelable[] newArray(int size) {
            return new ProductFlags$$Parcelable[size] ;
        }

    }
    ;
    private ProductFlags productFlags$$0;

    public ProductFlags$$Parcelable(ProductFlags productFlags$$2) {
        productFlags$$0 = productFlags$$2;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(productFlags$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A repeat object writes only its number. Otherwise a fresh number is written, then the list
     * size and each option; an empty list writes 0 and nothing else.
     */
    public static void write(ProductFlags productFlags$$4, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4 .getKey(productFlags$$4);
        if (identity$$4 != -1) {
            parcel$$3 .writeInt( identity$$4 );
        } else {
            parcel$$3 .writeInt( identityMap$$4 .put(productFlags$$4) );
            if (productFlags$$4 .afterOptions == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt( productFlags$$4 .afterOptions.size() );
                for (AfterOption afterOption$$ : productFlags$$4 .afterOptions) {
                    AfterOption$$Parcelable.write(afterOption$$, parcel$$3, flags$$1, identityMap$$4);
                }
            }
        }
    }

    public ProductFlags getParcel() {
        return productFlags$$0;
    }

    /**
     * Mirrors write: a known number returns the stored object. If the number is still reserved,
     * the read throws, because the object would be needed before it is finished.
     */
    public static ProductFlags read(Parcel parcel$$5, IdentityCollection identityMap$$8) {
        int identity$$5 = parcel$$5 .readInt();
        if (identityMap$$8 .containsKey( identity$$5 )) {
            if (identityMap$$8 .isReserved( identity$$5 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductFlags) identityMap$$8 .get( identity$$5 ));
        } else {
            // The object is registered under the reserved key before the options are read, so an
            // option that points back at it gets this same instance.
            int key$$7 = identityMap$$8 .reserve();
            ProductFlags productFlags$$6 = new ProductFlags(); identityMap$$8 .put(key$$7, productFlags$$6);
            int size$$1 = parcel$$5 .readInt();
            java.util.ArrayList<AfterOption> list$$0;
            // A negative size restores null, so a null list and an empty list stay distinct after
            // the round trip.
            if (size$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<AfterOption>( size$$1);
                for (int i$$0 = 0; i$$0 < size$$1; i$$0 ++) {
                    list$$0 .add(AfterOption$$Parcelable.read(parcel$$5, identityMap$$8));
                }
            }
            
            productFlags$$6 .afterOptions = list$$0;
            identityMap$$8 .put(identity$$5, productFlags$$6);
            return productFlags$$6;
        }
    }

}
