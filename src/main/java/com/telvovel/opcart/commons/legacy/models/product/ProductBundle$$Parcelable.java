/*
 * Moves a ProductBundle through an Android Parcel as an identity number followed by ten fields in
 * a fixed sequence: image, original price, free flag, parent flag, price, bundle id, variant id,
 * variant name, URL and cashback. A bundle met again in the same pass is written as its number
 * only and read back as the same instance. The parcel carries no field names, so write and read
 * must list the fields in exactly the same order with matching types.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProductBundle$$Parcelable
    implements Parcelable, ParcelWrapper<ProductBundle>
{


    public static final Parcelable.Creator<ProductBundle$$Parcelable> CREATOR = new Parcelable.Creator<ProductBundle$$Parcelable>() {


        public ProductBundle$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new ProductBundle$$Parcelable(ProductBundle$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public ProductBundle$$Parcelable[] newArray(int size) {
            return new ProductBundle$$Parcelable[size] ;
        }

    }
    ;
    private ProductBundle productBundle$$0;

    public ProductBundle$$Parcelable(ProductBundle productBundle$$2) {
        productBundle$$0 = productBundle$$2;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(productBundle$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Booleans go out as 1 or 0. The parent flag, which ProductBundle marks as not coming from the
     * server, is carried too, so it survives the round trip.
     */
    public static void write(ProductBundle productBundle$$4, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4 .getKey(productBundle$$4);
        if (identity$$4 != -1) {
            parcel$$3 .writeInt( identity$$4 );
        } else {
            parcel$$3 .writeInt( identityMap$$4 .put(productBundle$$4) );
            parcel$$3 .writeString( productBundle$$4 .image );
            // originalPrice is a double and price is a float, so they use writeDouble and
            // writeFloat. Swapping either one would misalign every field read after it.
            parcel$$3 .writeDouble( productBundle$$4 .originalPrice );
            parcel$$3 .writeInt( (productBundle$$4 .isFree)?(1):(0) );
            parcel$$3 .writeInt( (productBundle$$4 .mIsParent)?(1):(0) );
            parcel$$3 .writeFloat( productBundle$$4 .price );
            parcel$$3 .writeInt( productBundle$$4 .bundleId );
            parcel$$3 .writeInt( productBundle$$4 .variantId );
            parcel$$3 .writeString( productBundle$$4 .variantName );
            parcel$$3 .writeString( productBundle$$4 .url );
            parcel$$3 .writeFloat( productBundle$$4 .cashback );
        }
    }

    public ProductBundle getParcel() {
        return productBundle$$0;
    }

    /**
     * Returns the earlier instance for a known number. Throws if that number is still reserved,
     * which signals a cycle during construction.
     */
    public static ProductBundle read(Parcel parcel$$5, IdentityCollection identityMap$$8) {
        int identity$$5 = parcel$$5 .readInt();
        if (identityMap$$8 .containsKey( identity$$5 )) {
            if (identityMap$$8 .isReserved( identity$$5 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ProductBundle) identityMap$$8 .get( identity$$5 ));
        } else {
            // The empty bundle is put in the map before its fields are read, and the fields are
            // then filled in write order.
            int key$$7 = identityMap$$8 .reserve();
            ProductBundle productBundle$$6 = new ProductBundle(); identityMap$$8 .put(key$$7, productBundle$$6);
            productBundle$$6 .image = parcel$$5 .readString();
            productBundle$$6 .originalPrice = parcel$$5 .readDouble();
            productBundle$$6 .isFree = ( parcel$$5 .readInt()==1 );
            productBundle$$6 .mIsParent = ( parcel$$5 .readInt()==1 );
            productBundle$$6 .price = parcel$$5 .readFloat();
            productBundle$$6 .bundleId = parcel$$5 .readInt();
            productBundle$$6 .variantId = parcel$$5 .readInt();
            productBundle$$6 .variantName = parcel$$5 .readString();
            productBundle$$6 .url = parcel$$5 .readString();
            productBundle$$6 .cashback = parcel$$5 .readFloat();
            // The bundle is also indexed under the number taken from the parcel.
            identityMap$$8 .put(identity$$5, productBundle$$6);
            return productBundle$$6;
        }
    }

}
