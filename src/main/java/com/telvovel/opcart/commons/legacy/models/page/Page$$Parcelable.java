/*
 * Lets a Page travel through an Android Parcel. It writes the YouTube, image and video arrays, the
 * header and description text, the URL and the expiration date in a fixed order, and read restores
 * them in the same order. Each array element goes through its own type's helper, and all of them
 * share one IdentityCollection. An object referenced more than once in the page is therefore
 * written once and later only as its key. All access goes through the Page getters and setters.
 */
package com.telvovel.opcart.commons.legacy.models.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.image.Image$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Video$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;
import com.telvovel.opcart.commons.legacy.models.product.Youtube$$Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Page$$Parcelable
    implements Parcelable, ParcelWrapper<Page>
{

    public Page$$Parcelable(Page page) {
        this.page = page;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(page, parcel, flags, new IdentityCollection());
    }

    /**
     * The key comes first. A page already written in this pass is sent as its key alone. Otherwise
     * come the youtube array, the image array, header, description, the video array, url and the
     * expiration date.
     */
    public static void write(Page page, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(page);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            key = identityMap.put(page);
            parcel.writeInt(key);
            // Each array is written as its length and then its elements, or as -1 when the array
            // is null.
            if (page.getYoutube() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(page.getYoutube().length);
                Youtube[] youtubes = page.getYoutube();
                int length = youtubes.length;
                for (int index = 0; index < length; index++) {
                    // Passing the same identityMap means an element shared with another part of
                    // the page is written in full only once.
                    Youtube$$Parcelable.write(youtubes[index], parcel, flags, identityMap);
                }

            }
            if (page.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(page.getImages().length);
                Image[] images = page.getImages();
                int length = images.length;
                for (int index = 0; index < length; index++) {
                    Image$$Parcelable.write(images[index], parcel, flags, identityMap);
                }
            }
            parcel.writeString(page.getHeader());
            parcel.writeString(page.getDescription());
            if (page.getVideos() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(page.getVideos().length);
                Video[] videos = page.getVideos();
                int length = videos.length;
                for (int index = 0; index < length; index++) {
                    Video$$Parcelable.write(videos[index], parcel, flags, identityMap);
                }
            }
            parcel.writeString(page.getUrl());
            // The Date goes through Java serialization rather than as a long.
            parcel.writeSerializable(page.getExpirationDate());
        }
    }

    public Page getParcel() {
        return page;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors write field by field. A known finished key returns the shared Page, and a key that
     * is reserved but not finished throws, since that object is still under construction.
     */
    public static Page read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Page)identityMap.get(key);
        }
        int reserved = identityMap.reserve();
        Page page = new Page();
        // Registers the empty Page before its nested elements are read, so their reads see its
        // slot as taken.
        identityMap.put(reserved, page);
        int youtubeCount = parcel.readInt();
        Youtube[] youtubes;
        Image[] images;
        // videos starts as null, so a negative count leaves it null without an explicit branch.
        // The other two arrays set null in their own negative branches.
        Video[] videos = null;
        if (youtubeCount < 0) {
            youtubes = null;
        } else {
            youtubes = new Youtube[youtubeCount];
            for (int index = 0; index < youtubeCount; index++) {
                youtubes[index] = Youtube$$Parcelable.read(parcel, identityMap);
            }

        }
        page.setYoutube(youtubes);
        int imageCount = parcel.readInt();
        if (imageCount < 0) {
            images = null;
        } else {
            // A count of 0 gives an empty array, not null, matching a non-null empty array on the
            // writing side.
            images = new Image[imageCount];
            for (int index = 0; index < imageCount; index++) {
                images[index] = Image$$Parcelable.read(parcel, identityMap);
            }

        }
        page.setImages(images);
        page.setHeader(parcel.readString());
        page.setDescription(parcel.readString());
        int videoCount = parcel.readInt();
        if (videoCount >= 0) {
            videos = new Video[videoCount];
            for (int index = 0; index < videoCount; index++) {
                videos[index] = Video$$Parcelable.read(parcel, identityMap);
            }

        }
        page.setVideos(videos);
        page.setUrl(parcel.readString());
        // The cast restores the Date written by writeSerializable.
        page.setExpirationDate((Date)parcel.readSerializable());
        // Records the finished Page under the stream key so later references resolve to it.
        identityMap.put(key, page);
        return page;
    }

    public static final Parcelable.Creator<Page$$Parcelable> CREATOR = new Parcelable.Creator<Page$$Parcelable>() {

        public Page$$Parcelable createFromParcel(Parcel parcel) {
            return new Page$$Parcelable(Page$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Page$$Parcelable[] newArray(int size) {
            return new Page$$Parcelable[size];
        }

    };
    private Page page;

}
