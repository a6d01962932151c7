/*
 * Wraps a ReviewsStatistics as an Android Parcelable using the Parceler runtime. writeToParcel and
 * CREATOR.createFromParcel start a new IdentityCollection and pass it to the static write and read
 * methods. Write emits an identity key, then the average rating, the per-rating count map, the
 * recommend percent and the total count. Read consumes the same values in the same order, so the
 * two must change together. An instance already recorded in the collection is written as just its
 * key and read back as the same object.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewsStatistics$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics> {

    /**
     * Android finds this static field to rebuild instances from a Parcel; each call starts a new
     * identity scope.
     */
    public static final Parcelable.Creator<ReviewsStatistics$$Parcelable> CREATOR = new Parcelable.Creator<ReviewsStatistics$$Parcelable>() {

        @Override
        public ReviewsStatistics$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ReviewsStatistics$$Parcelable(ReviewsStatistics$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ReviewsStatistics$$Parcelable[] newArray(int size) {
            return new ReviewsStatistics$$Parcelable[size];
        }

    };
    private com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics reviewsStatistics$$0;

    public ReviewsStatistics$$Parcelable(com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics reviewsStatistics$$1) {
        super();
        reviewsStatistics$$0 = reviewsStatistics$$1;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        // A new IdentityCollection per top-level write numbers keys from scratch for each parcel.
        write(reviewsStatistics$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ReviewsStatistics reviewsStatistics$$5, Parcel parcel$$3, int flags$$3, IdentityCollection identity$$7) {
        int key = identity$$7.getKey(reviewsStatistics$$5);
        // Already written: emit only its identity key
        if (key != -1) {
            parcel$$3.writeInt(key);
        } else {
            // Recording the statistics object before writing its fields lets a repeat of the same
            // instance in this pass be written as its key alone.
            parcel$$3.writeInt(identity$$7.put(reviewsStatistics$$5));
            parcel$$3.writeDouble(reviewsStatistics$$5.getAverageRating());
            // A null map is written as -1; otherwise the size is written, then each entry as a
            // presence flag and int for the key and for the value. For example {5=12, 4=3} becomes
            // 2, 1,5,1,12, 1,4,1,3. Entry order follows the map's own iteration.
            if (reviewsStatistics$$5.getReviewsCount() == null) {
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(reviewsStatistics$$5.getReviewsCount().size());
                for (Map.Entry<Integer, Integer> entry : reviewsStatistics$$5.getReviewsCount().entrySet()) {
                    // A null key or value is written as -1 with no int after it, which read turns
                    // back into null.
                    if (entry.getKey() == null) {
                        parcel$$3.writeInt(-1);
                    } else {
                        parcel$$3.writeInt(1);
                        parcel$$3.writeInt(entry.getKey().intValue());
                    }
                    if (entry.getValue() == null) {
                        parcel$$3.writeInt(-1);
                    } else {
                        parcel$$3.writeInt(1);
                        parcel$$3.writeInt(entry.getValue().intValue());
                    }
                }
            }
            parcel$$3.writeDouble(reviewsStatistics$$5.getRecommendPercent());
            parcel$$3.writeInt(reviewsStatistics$$5.getTotalReviewCount());
        }
    }

    @Override
    public ReviewsStatistics getParcel() {
        return reviewsStatistics$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The leading int is either a known key, which returns the existing instance, or a new one
     * that is followed by the fields.
     */
    public static ReviewsStatistics read(Parcel parcel$$4, IdentityCollection identity$$11) {
        int int$$7 = parcel$$4.readInt();
        if (identity$$11.containsKey(int$$7)) {
            // A key that is only reserved has no finished object behind it, so reading stops with
            // an exception.
            if (identity$$11.isReserved(int$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReviewsStatistics) identity$$11.get(int$$7));
        } else {
            int identity$$13 = identity$$11.reserve();
            com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics reviewsStatistics$$4 = new com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics();
            // The empty object goes into a reserved slot before its fields are read, in the same
            // way as other wrappers that share the collection.
            identity$$11.put(identity$$13, reviewsStatistics$$4);
            reviewsStatistics$$4.setAverageRating(parcel$$4.readDouble());
            Map<Integer, Integer> reviewsCount;
            int int$$8 = parcel$$4.readInt();
            if (int$$8 < 0) {
                reviewsCount = null;
            } else {
                // Whatever map type was written, it comes back as a HashMap sized from the entry
                // count, so the original iteration order is not kept.
                reviewsCount = new HashMap<Integer, Integer>(MapsUtil.initialHashMapCapacity(int$$8));
                for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
                    Integer k$$0;
                    int int$$10 = parcel$$4.readInt();
                    // A negative flag means null; otherwise the next int is the key, boxed to
                    // Integer.
                    if (int$$10 < 0) {
                        k$$0 = null;
                    } else {
                        k$$0 = parcel$$4.readInt();
                    }
                    Integer v$$0;
                    int int$$11 = parcel$$4.readInt();
                    if (int$$11 < 0) {
                        v$$0 = null;
                    } else {
                        v$$0 = parcel$$4.readInt();
                    }
                    // A HashMap accepts a null key and null values, so entries written with -1
                    // flags survive the round trip.
                    reviewsCount.put(k$$0, v$$0);
                }
            }
            reviewsStatistics$$4.setReviewsCount(reviewsCount);
            reviewsStatistics$$4.setRecommendPercent(parcel$$4.readDouble());
            reviewsStatistics$$4.setTotalReviewCount(parcel$$4.readInt());
            // Storing under the parcel's key lets later occurrences of int$$7 resolve to this
            // object.
            identity$$11.put(int$$7, reviewsStatistics$$4);
            return reviewsStatistics$$4;
        }
    }

}
