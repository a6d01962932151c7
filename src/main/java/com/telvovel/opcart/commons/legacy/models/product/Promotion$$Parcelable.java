/*
 * Carries a Promotion through an Android Parcel as an identity number followed by its coupon list.
 * Each VariantCoupon is delegated to VariantCoupon$$Parcelable with the same identity map. A
 * promotion seen earlier in the same pass is written as its number alone and read back as that
 * same instance. Field order in write and read must stay identical.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Promotion$$Parcelable
    implements Parcelable, ParcelWrapper<Promotion>
{


    public static final Parcelable.Creator<Promotion$$Parcelable> CREATOR = new Parcelable.Creator<Promotion$$Parcelable>() {


        public Promotion$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new Promotion$$Parcelable(Promotion$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public Promotion$$Parcelable[] newArray(int size) {
            return new Promotion$$Parcelable[size] ;
        }

    }
    ;
    private Promotion promotion$$0;

    public Promotion$$Parcelable(Promotion promotion$$2) {
        promotion$$0 = promotion$$2;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(promotion$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * For a new promotion, writes a fresh number, then the coupon count (or -1 when coupon is
     * null), then each coupon.
     */
    public static void write(Promotion promotion$$4, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4 .getKey(promotion$$4);
        if (identity$$4 != -1) {
            parcel$$3 .writeInt( identity$$4 );
        } else {
            parcel$$3 .writeInt( identityMap$$4 .put(promotion$$4) );
            if (promotion$$4 .coupon == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt( promotion$$4 .coupon.size() );
                for (VariantCoupon variantCoupon$$ : promotion$$4 .coupon) {
                    VariantCoupon$$Parcelable.write(variantCoupon$$, parcel$$3, flags$$1, identityMap$$4);
                }
            }
        }
    }

    public Promotion getParcel() {
        return promotion$$0;
    }

    /**
     * A known number resolves to the stored promotion. A number that is only reserved throws,
     * because that promotion is still being assembled.
     */
    public static Promotion read(Parcel parcel$$5, IdentityCollection identityMap$$8) {
        int identity$$5 = parcel$$5 .readInt();
        if (identityMap$$8 .containsKey( identity$$5 )) {
            if (identityMap$$8 .isReserved( identity$$5 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Promotion) identityMap$$8 .get( identity$$5 ));
        } else {
            // The new promotion is reserved and registered first, so nested reads that refer to it
            // find it in the map.
            int key$$7 = identityMap$$8 .reserve();
            Promotion promotion$$6 = new Promotion();
            identityMap$$8 .put(key$$7, promotion$$6);
            int size$$1 = parcel$$5 .readInt();
            java.util.ArrayList<VariantCoupon> list$$0;
            // A negative count restores null, and a count of 0 gives an empty list.
            if (size$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new java.util.ArrayList<VariantCoupon>( size$$1);
                for (int i$$0 = 0; i$$0 < size$$1; i$$0 ++) {
                    list$$0 .add(VariantCoupon$$Parcelable.read(parcel$$5, identityMap$$8));
                }
            }
            
            promotion$$6 .coupon = list$$0;
            // The promotion is stored again under the number read from the parcel, so later
            // references to that number return it.
            identityMap$$8 .put(identity$$5, promotion$$6);
            return promotion$$6;
        }
    }

}
