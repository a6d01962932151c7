/*
 * Writes a ProductPresentation into an Android Parcel and rebuilds it, using an IdentityCollection
 * to track instances. An instance already seen in the same operation is written as just its
 * integer key. write and read must handle the fields in the same order: reviewsStatistics,
 * oldPrice, price, questionsCount, imageUrl, name, save, answersCount, url. Both writeToParcel and
 * CREATOR start a new IdentityCollection, so instances are shared only within a single parcel
 * operation.
 */
package com.telvovel.mobileapp.qna.questions.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for {@link ProductPresentation}.
 */
public class ProductPresentation$$Parcelable implements Parcelable, ParcelWrapper<ProductPresentation> {

	private ProductPresentation productPresentation;

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ProductPresentation$$Parcelable> CREATOR = new Parcelable.Creator<ProductPresentation$$Parcelable>() {
		@Override
		public ProductPresentation$$Parcelable createFromParcel(Parcel parcel) {
			return new ProductPresentation$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public ProductPresentation$$Parcelable[] newArray(int size) {
			return new ProductPresentation$$Parcelable[size];
		}
	};

	public ProductPresentation$$Parcelable(ProductPresentation productPresentation) {
		this.productPresentation = productPresentation;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(productPresentation, parcel, flags, new IdentityCollection());
	}

	public static void write(ProductPresentation productPresentation, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey gives -1 for an instance not yet written in this operation. A known instance is
		// written as its key alone, with no fields after it.
		int identity = identityMap.getKey(productPresentation);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns a key, which is written ahead of the fields; read reads this int first
			// to decide whether fields follow.
			parcel.writeInt(identityMap.put(productPresentation));
			// The nested statistics use the same identityMap, so repeated references inside them
			// are also reduced to keys.
			ReviewsStatistics$$Parcelable.write(productPresentation.reviewsStatistics, parcel, flags, identityMap);
			parcel.writeString(productPresentation.oldPrice);
			parcel.writeString(productPresentation.price);
			parcel.writeInt(productPresentation.questionsCount);
			parcel.writeString(productPresentation.imageUrl);
			parcel.writeString(productPresentation.name);
			parcel.writeString(productPresentation.save);
			parcel.writeInt(productPresentation.answersCount);
			parcel.writeString(productPresentation.url);
		}
	}

	@Override
	public int describeContents() {
		// Nothing written here is a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public ProductPresentation getParcel() {
		return productPresentation;
	}

	public static ProductPresentation read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key already in the map means this instance was fully read earlier in the same parcel,
		// and no fields follow it in the stream.
		if (identityMap.containsKey(identity)) {
			// The key exists but was only reserved, with no finished instance behind it, so
			// reading stops with an exception.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ProductPresentation) identityMap.get(identity);
		}

		// The new instance is registered under a freshly reserved key before any fields are read.
		int key = identityMap.reserve();
		ProductPresentation productPresentation = new ProductPresentation();
		identityMap.put(key, productPresentation);
		productPresentation.reviewsStatistics = ReviewsStatistics$$Parcelable.read(parcel, identityMap);
		productPresentation.oldPrice = parcel.readString();
		productPresentation.price = parcel.readString();
		productPresentation.questionsCount = parcel.readInt();
		productPresentation.imageUrl = parcel.readString();
		productPresentation.name = parcel.readString();
		productPresentation.save = parcel.readString();
		productPresentation.answersCount = parcel.readInt();
		productPresentation.url = parcel.readString();
		// The instance is stored under the key read from the parcel, so later entries carrying
		// that key return this same object.
		identityMap.put(identity, productPresentation);
		return productPresentation;
	}

}
