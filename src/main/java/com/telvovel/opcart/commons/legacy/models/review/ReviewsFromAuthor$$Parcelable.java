/*
 * Lets a ReviewsFromAuthor travel inside an Android Parcel by writing its list of ReviewResource
 * items and then totalCount after an identity key. Unlike wrappers that use writeParcelable, it
 * calls ReviewResource$$Parcelable.write and read with this same IdentityCollection. A review
 * resource that appears more than once in the graph is therefore written once and read back as a
 * single shared object. writeToParcel and CREATOR each start the collection fresh.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewsFromAuthor$$Parcelable
    implements Parcelable, ParcelWrapper<ReviewsFromAuthor>
{

    public ReviewsFromAuthor$$Parcelable(ReviewsFromAuthor reviewsfromauthor)
    {
        reviewsFromAuthor$$0 = reviewsfromauthor;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(reviewsFromAuthor$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(ReviewsFromAuthor reviewsfromauthor, Parcel parcel, int flags, IdentityCollection identitycollection)
    {
        // getKey gives -1 for an instance not yet written; otherwise only its key is written.
        int key = identitycollection.getKey(reviewsfromauthor);
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            parcel.writeInt(identitycollection.put(reviewsfromauthor));
            // A size of -1 marks a null list, while an empty list writes 0 and reads back as an
            // empty ArrayList.
            if(reviewsfromauthor.reviewResources == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(reviewsfromauthor.reviewResources.size());
                // Passing the shared collection lets each element write just its key when it was
                // already stored earlier in this Parcel.
                for(ReviewResource reviewresource : reviewsfromauthor.reviewResources)
                    ReviewResource$$Parcelable.write(reviewresource, parcel, flags, identitycollection);
            }
            // totalCount comes after all list elements, so read must take it only after it has
            // consumed the whole list.
            parcel.writeInt(reviewsfromauthor.totalCount);
        }
    }

    public ReviewsFromAuthor getParcel()
    {
        return reviewsFromAuthor$$0;
    }

    public static ReviewsFromAuthor read(Parcel parcel, IdentityCollection identitycollection)
    {
        int identity = parcel.readInt();
        if(identitycollection.containsKey(identity))
        {
            // A reserved key means this object is still being built, which signals a reference
            // loop.
            if(identitycollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ReviewsFromAuthor)identitycollection.get(identity);
        } else
        {
            // The reservation is made before any elements are read, so a nested element that
            // refers back to this object hits the loop check instead of getting a half-built
            // instance.
            int reserved = identitycollection.reserve();
            ReviewsFromAuthor reviewsfromauthor = new ReviewsFromAuthor();
            identitycollection.put(reserved, reviewsfromauthor);
            ArrayList<ReviewResource> list;
            // For example, 2 reads two resources in order, and -1 leaves the list null.
            int size = parcel.readInt();
            if(size < 0)
            {
                list = null;
            } else
            {
                list = new ArrayList<>(size);
                for(int index = 0; index < size; index++)
                    list.add(ReviewResource$$Parcelable.read(parcel, identitycollection));
            }
            reviewsfromauthor.reviewResources = list;
            reviewsfromauthor.totalCount = parcel.readInt();
            // Replacing the reservation with the finished object lets later references to this
            // identity return it.
            identitycollection.put(identity, reviewsfromauthor);
            return reviewsfromauthor;
        }
    }

    /**
     * Android looks up this static field to rebuild the wrapper.
     */
    public static final android.os.Parcelable.Creator<ReviewsFromAuthor$$Parcelable> CREATOR = new ParcelableCreator();
    private ReviewsFromAuthor reviewsFromAuthor$$0;

    static class ParcelableCreator
        implements android.os.Parcelable.Creator<ReviewsFromAuthor$$Parcelable>
    {

        public ReviewsFromAuthor$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ReviewsFromAuthor$$Parcelable(ReviewsFromAuthor$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ReviewsFromAuthor$$Parcelable[] newArray(int size)
        {
            return new ReviewsFromAuthor$$Parcelable[size];
        }

        ParcelableCreator()
        {
        }
    }

}
