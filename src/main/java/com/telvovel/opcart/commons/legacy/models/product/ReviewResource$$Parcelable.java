/*
 * Wraps a ReviewResource as an Android Parcelable using the Parceler runtime. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection and pass it to the static write and
 * read methods. Other wrappers call those static methods with their own shared collection, so an
 * instance met a second time in one pass is written as just its key and read back as the same
 * object. Read must take values in exactly the order write puts them, and nested product, coupon,
 * author, links and feedback report go through their own wrappers at matching positions.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.review.Coupon$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewResource$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.legacy.models.product.ReviewResource> {

    /**
     * Android finds this static field to rebuild instances from a Parcel; every createFromParcel
     * call starts its own identity scope.
     */
    public static final Parcelable.Creator<ReviewResource$$Parcelable> CREATOR = new Parcelable.Creator<ReviewResource$$Parcelable>() {

        @Override
        public ReviewResource$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new ReviewResource$$Parcelable(ReviewResource$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ReviewResource$$Parcelable[] newArray(int size) {
            return new ReviewResource$$Parcelable[size];
        }

    };
    /**
     * The wrapped model; getParcel returns this same reference unchanged.
     */
    private com.telvovel.opcart.commons.legacy.models.product.ReviewResource reviewResource$$1;

    public ReviewResource$$Parcelable(com.telvovel.opcart.commons.legacy.models.product.ReviewResource reviewResource$$2) {
        super();
        reviewResource$$1 = reviewResource$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        // A new IdentityCollection per top-level write means keys are numbered from scratch for
        // each parcel.
        write(reviewResource$$1, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * The first int written is always an identity key; the fields follow only when this instance
     * has not yet been recorded in identity$$10.
     */
    public static void write(ReviewResource reviewResource$$6, Parcel parcel$$4, int flags$$5, IdentityCollection identity$$10) {
        int key = identity$$10.getKey(reviewResource$$6);
        // Already written: emit only its identity key
        if (key != -1) {
            parcel$$4.writeInt(key);
        } else {
            // Recording the review before its nested objects are written means any later write of
            // this same instance, with the same collection, emits only the key instead of the
            // fields again.
            parcel$$4.writeInt(identity$$10.put(reviewResource$$6));
            // The order of the writes below is the wire format; read consumes them one for one, so
            // inserting, removing or reordering a field here needs the same change in read.
            parcel$$4.writeLong(reviewResource$$6.getAddedAt());
            ProductInfo$$Parcelable.write(reviewResource$$6.getProduct(), parcel$$4, flags$$5, identity$$10);
            Coupon$$Parcelable.write(reviewResource$$6.getCoupon(), parcel$$4, flags$$5, identity$$10);
            ReviewAuthor$$Parcelable.write(reviewResource$$6.getAuthor(), parcel$$4, flags$$5, identity$$10);
            parcel$$4.writeInt(reviewResource$$6.getRating());
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$4.writeInt((reviewResource$$6.isRecommend() ? 1 : 0));
            parcel$$4.writeInt(reviewResource$$6.getHelpfulNo());
            parcel$$4.writeInt(reviewResource$$6.getHelpfulTotal());
            parcel$$4.writeInt(reviewResource$$6.getHelpfulYes());
            parcel$$4.writeString(reviewResource$$6.getTitle());
            // A list is written as -1 when null, otherwise as its size followed by each element;
            // for example pros ["a","b"] becomes 2, "a", "b", and an empty list becomes just 0.
            if (reviewResource$$6.getBestUsedFor() == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(reviewResource$$6.getBestUsedFor().size());
                for (String string$$0 : reviewResource$$6.getBestUsedFor()) {
                    parcel$$4.writeString(string$$0);
                }
            }
            if (reviewResource$$6.getPros() == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(reviewResource$$6.getPros().size());
                for (String string$$1 : reviewResource$$6.getPros()) {
                    parcel$$4.writeString(string$$1);
                }
            }
            if (reviewResource$$6.getLinks() == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(reviewResource$$6.getLinks().size());
                for (ReviewLink reviewLink$$0 : reviewResource$$6.getLinks()) {
                    // Links share identity$$10, so a link instance that appears twice in the list
                    // is written in full once and then as a key.
                    ReviewLink$$Parcelable.write(reviewLink$$0, parcel$$4, flags$$5, identity$$10);
                }
            }
            parcel$$4.writeInt((reviewResource$$6.isExpertReview() ? 1 : 0));
            parcel$$4.writeString(reviewResource$$6.getText());
            parcel$$4.writeString(reviewResource$$6.getReviewId());
            // MyFeedbackReport$$Parcelable is referenced without an import because it lives in
            // this same package.
            MyFeedbackReport$$Parcelable.write(reviewResource$$6.getFeedbackReport(), parcel$$4, flags$$5, identity$$10);
            if (reviewResource$$6.getCons() == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(reviewResource$$6.getCons().size());
                for (String string$$2 : reviewResource$$6.getCons()) {
                    parcel$$4.writeString(string$$2);
                }
            }
            // Status is the last value, matching the final setter call in read.
            parcel$$4.writeString(reviewResource$$6.getStatus());
        }
    }

    @Override
    public ReviewResource getParcel() {
        return reviewResource$$1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The leading int decides the path: a key already in identity$$15 returns the existing
     * instance, and any other key starts a new object.
     */
    public static ReviewResource read(Parcel parcel$$5, IdentityCollection identity$$15) {
        int int$$14 = parcel$$5.readInt();
        if (identity$$15.containsKey(int$$14)) {
            // A key that is only reserved has no finished object behind it, so reading stops with
            // an exception instead of returning an incomplete instance.
            if (identity$$15.isReserved(int$$14)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ReviewResource) identity$$15.get(int$$14));
        } else {
            // The empty review is put under a reserved slot before any nested read, so nested
            // reads that refer back to it can resolve it from the collection.
            int identity$$17 = identity$$15.reserve();
            com.telvovel.opcart.commons.legacy.models.product.ReviewResource reviewResource$$5 = new com.telvovel.opcart.commons.legacy.models.product.ReviewResource();
            identity$$15.put(identity$$17, reviewResource$$5);
            reviewResource$$5.setAddedAt(parcel$$5.readLong());
            reviewResource$$5.setProduct(ProductInfo$$Parcelable.read(parcel$$5, identity$$15));
            reviewResource$$5.setCoupon(Coupon$$Parcelable.read(parcel$$5, identity$$15));
            reviewResource$$5.setAuthor(ReviewAuthor$$Parcelable.read(parcel$$5, identity$$15));
            reviewResource$$5.setRating(parcel$$5.readInt());
            // Only an int equal to 1 reads as true; 0 or any other value gives false.
            reviewResource$$5.setRecommend((parcel$$5.readInt() == 1));
            reviewResource$$5.setHelpfulNo(parcel$$5.readInt());
            reviewResource$$5.setHelpfulTotal(parcel$$5.readInt());
            reviewResource$$5.setHelpfulYes(parcel$$5.readInt());
            reviewResource$$5.setTitle(parcel$$5.readString());
            java.util.List<String> list$$12;
            // A negative count restores null, 0 restores an empty ArrayList, and a positive count
            // n reads exactly n strings into a list presized to n.
            int int$$15 = parcel$$5.readInt();
            if (int$$15 < 0) {
                list$$12 = null;
            } else {
                list$$12 = new ArrayList<String>(int$$15);
                for (int int$$16 = 0; int$$16 < int$$15; int$$16++) {
                    list$$12.add(parcel$$5.readString());
                }
            }
            reviewResource$$5.setBestUsedFor(list$$12);
            java.util.List<String> list$$13;
            int int$$17 = parcel$$5.readInt();
            if (int$$17 < 0) {
                list$$13 = null;
            } else {
                list$$13 = new ArrayList<String>(int$$17);
                for (int int$$18 = 0; int$$18 < int$$17; int$$18++) {
                    list$$13.add(parcel$$5.readString());
                }
            }
            reviewResource$$5.setPros(list$$13);
            java.util.List<ReviewLink> list$$14;
            int int$$19 = parcel$$5.readInt();
            if (int$$19 < 0) {
                list$$14 = null;
            } else {
                list$$14 = new ArrayList<ReviewLink>(int$$19);
                for (int int$$20 = 0; int$$20 < int$$19; int$$20++) {
                    // Each link is read through its own wrapper with the shared collection,
                    // matching how write emitted it.
                    list$$14.add(ReviewLink$$Parcelable.read(parcel$$5, identity$$15));
                }
            }
            reviewResource$$5.setLinks(list$$14);
            reviewResource$$5.setExpertReview((parcel$$5.readInt() == 1));
            reviewResource$$5.setText(parcel$$5.readString());
            reviewResource$$5.setReviewId(parcel$$5.readString());
            reviewResource$$5.setFeedbackReport(MyFeedbackReport$$Parcelable.read(parcel$$5, identity$$15));
            java.util.List<String> list$$15;
            int int$$21 = parcel$$5.readInt();
            if (int$$21 < 0) {
                list$$15 = null;
            } else {
                list$$15 = new ArrayList<String>(int$$21);
                for (int int$$22 = 0; int$$22 < int$$21; int$$22++) {
                    list$$15.add(parcel$$5.readString());
                }
            }
            reviewResource$$5.setCons(list$$15);
            reviewResource$$5.setStatus(parcel$$5.readString());
            // Also storing the instance under the key read from the parcel lets later keys equal
            // to int$$14 return this same review.
            identity$$15.put(int$$14, reviewResource$$5);
            return reviewResource$$5;
        }
    }

}
