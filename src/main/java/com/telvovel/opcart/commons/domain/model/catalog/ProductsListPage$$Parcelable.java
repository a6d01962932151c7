/*
 * Wraps a ProductsListPage so it can travel in an Android Parcel using Parceler's identity scheme.
 * Each instance written gets an integer key in an IdentityCollection, and an instance seen again
 * within the same write is emitted as that key alone. write emits the key, then the PageDetails
 * through its own wrapper sharing the same map, then the ProductsContainer as an ordinary
 * Parcelable. read consumes the values in exactly that order.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProductsListPage$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage> {

	private com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage productsListPage;

	public ProductsListPage$$Parcelable(com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage productsListPage) {
		this.productsListPage = productsListPage;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh IdentityCollection is made per top-level write, so repeated instances are only
		// recognised within this one parcel operation.
		write(productsListPage, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage productsListPage, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// getKey returns -1 for an instance not yet written; a known instance is written as just
		// its key, with none of its fields.
		int identity = identityMap.getKey(productsListPage);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The new key is written before the fields, so the reader can match later references
			// carrying the same key.
			parcel.writeInt(identityMap.put(productsListPage));
			com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.write(productsListPage.getPageDetails(), parcel, flags, identityMap);
			// writeParcelable records the concrete class as well as the fields, which is why the
			// read side passes a class loader to readParcelable.
			parcel.writeParcelable(productsListPage.getProductsContainer(), flags);
		}
	}

	@Override
	public com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage getParcel() {
		return productsListPage;
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<ProductsListPage$$Parcelable> CREATOR = new Parcelable.Creator<ProductsListPage$$Parcelable>() {
		@Override
		public com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage$$Parcelable createFromParcel(Parcel parcel) {
			return new com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}

		@Override
		public com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage$$Parcelable[] newArray(int size) {
			return new com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage$$Parcelable[size];
		}
	};

	public static com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key already in the map returns the object built earlier for it instead of reading
		// fields again. A key that is still only reserved makes the read throw
		// ParcelerRuntimeException.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage) identityMap.get(identity);
		}
		// A slot is reserved and filled with the empty page before any nested field is read. Only
		// after both fields are set is the page stored under the parcel's own identity at the end.
		int key = identityMap.reserve();
		com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage productsListPage_ = new com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage();
		identityMap.put(key, productsListPage_);
		productsListPage_.setPageDetails(com.telvovel.opcart.commons.domain.model.catalog.PageDetails$$Parcelable.read(parcel, identityMap));
		productsListPage_.setProductsContainer((com.telvovel.opcart.commons.domain.model.catalog.ProductsContainer) parcel.readParcelable(com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage$$Parcelable.class.getClassLoader()));
		// Registering under the identity read from the parcel lets later references with the same
		// key in this parcel resolve to this same object.
		identityMap.put(identity, productsListPage_);
		return productsListPage_;
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
