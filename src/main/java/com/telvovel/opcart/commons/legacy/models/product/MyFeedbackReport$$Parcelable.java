/*
 * Carries a MyFeedbackReport through an Android Parcel as an identity number followed by its
 * single helpful flag. The identity map lets a report referenced twice in one pass be written once
 * and restored as one instance. Write and read must keep the same order.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyFeedbackReport$$Parcelable
    implements Parcelable, ParcelWrapper<MyFeedbackReport>
{


    public static final Parcelable.Creator<MyFeedbackReport$$Parcelable> CREATOR = new Parcelable.Creator<MyFeedbackReport$$Parcelable>() {


        public MyFeedbackReport$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MyFeedbackReport$$Parcelable(MyFeedbackReport$$Parcelable.read(parcel$$1, new IdentityCollection()));
        }

        public MyFeedbackReport$$Parcelable[] newArray(int size) {
            return new MyFeedbackReport$$Parcelable[size] ;
        }

    }
    ;
    private MyFeedbackReport myFeedbackReport$$0;

    public MyFeedbackReport$$Parcelable(MyFeedbackReport myFeedbackReport$$2) {
        myFeedbackReport$$0 = myFeedbackReport$$2;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(myFeedbackReport$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A repeat object writes only its existing number. A new one gets a fresh number and then the
     * flag, written as 1 for true and 0 for false.
     */
    public static void write(MyFeedbackReport myFeedbackReport$$4, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$4) {
        int identity$$4 = identityMap$$4 .getKey(myFeedbackReport$$4);
        if (identity$$4 != -1) {
            parcel$$3 .writeInt( identity$$4 );
        } else {
            parcel$$3 .writeInt( identityMap$$4 .put(myFeedbackReport$$4) );
            parcel$$3 .writeInt( (myFeedbackReport$$4 .isHelpful)?(1):(0) );
        }
    }

    public MyFeedbackReport getParcel() {
        return myFeedbackReport$$0;
    }

    /**
     * A known number returns the stored report. If that number is only reserved, the report is
     * still under construction and the read fails.
     */
    public static MyFeedbackReport read(Parcel parcel$$5, IdentityCollection identityMap$$8) {
        int identity$$5 = parcel$$5 .readInt();
        if (identityMap$$8 .containsKey( identity$$5 )) {
            if (identityMap$$8 .isReserved( identity$$5 )) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MyFeedbackReport) identityMap$$8 .get( identity$$5 ));
        } else {
            // The slot is reserved and filled before the flag is read, so the instance is already
            // in the map while its fields load.
            int key$$7 = identityMap$$8 .reserve();
            MyFeedbackReport myFeedbackReport$$6 = new MyFeedbackReport(); identityMap$$8 .put(key$$7, myFeedbackReport$$6);
            // Only exactly 1 reads as true, and any other int gives false.
            myFeedbackReport$$6 .isHelpful = ( parcel$$5 .readInt()==1 );
            identityMap$$8 .put(identity$$5, myFeedbackReport$$6);
            return myFeedbackReport$$6;
        }
    }

}
