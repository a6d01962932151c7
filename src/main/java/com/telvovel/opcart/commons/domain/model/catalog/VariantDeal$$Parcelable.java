/*
 * Flattens a VariantDeal into an Android Parcel and rebuilds it field by field, using Parceler's
 * identity scheme. write and read mirror each other exactly. Each record starts with an integer
 * identity, then five strings, the type name, a length-prefixed Parameter list handed to
 * VariantDeal$Parameter$$Parcelable, and two more strings. The IdentityCollection is passed on to
 * the Parameter class, so an instance already written in the same pass goes out as its identity
 * alone. Any change to the order or number of fields must be made in both write and read.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VariantDeal$$Parcelable implements Parcelable, ParcelWrapper<VariantDeal> {

	private VariantDeal variantDeal;

	public VariantDeal$$Parcelable(VariantDeal variantDeal) {
		this.variantDeal = variantDeal;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write gets a fresh IdentityCollection, so repeated instances are detected
		// only within one parcel.
		write(variantDeal, parcel, flags, new IdentityCollection());
	}

	public static void write(VariantDeal variantDeal, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this instance has not been written in this pass. Any other key means only that
		// key is written, and the reader resolves it from its own map.
		int identity = identityMap.getKey(variantDeal);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put registers the instance and returns its new key. The key comes before the fields
			// so read can register the object before reading them.
			parcel.writeInt(identityMap.put(variantDeal));
			parcel.writeString(variantDeal.getBadgeColor());
			parcel.writeString(variantDeal.getBadge());
			parcel.writeString(variantDeal.getDescription());
			parcel.writeString(variantDeal.getHeader());
			parcel.writeString(variantDeal.getText());
			VariantDeal.Type type = variantDeal.getType();
			// The constant's name() is stored, not its value string, so read must use
			// Enum.valueOf. A null type is written as a null string.
			parcel.writeString(type == null ? null : type.name());
			if (variantDeal.getParameters() == null) {
				// -1 marks a null list, kept apart from 0 for an empty one.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(variantDeal.getParameters().size());
				for (VariantDeal.Parameter parameter$Type : variantDeal.getParameters()) {
					// The same identityMap is passed down, so a Parameter object that appears
					// twice is written in full once and later only as its key.
					VariantDeal$Parameter$$Parcelable.write(parameter$Type, parcel, flags, identityMap);
				}
			}
			parcel.writeString(variantDeal.getCouponCode());
			parcel.writeString(variantDeal.getTextColor());
		}
	}

	@Override
	public VariantDeal getParcel() {
		return variantDeal;
	}

	public static final Parcelable.Creator<VariantDeal$$Parcelable> CREATOR = new Parcelable.Creator<VariantDeal$$Parcelable>() {
		public VariantDeal$$Parcelable createFromParcel(Parcel parcel) {
			// The fresh collection mirrors writeToParcel, so keys in this parcel start over.
			return new VariantDeal$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public VariantDeal$$Parcelable[] newArray(int size) {
			return new VariantDeal$$Parcelable[size];
		}
	};

	public static VariantDeal read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known key either returns the instance built earlier or, while the slot is still
		// reserved, fails because the data points back into an object not yet finished.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (VariantDeal) identityMap.get(identity);
		}
		// The empty instance fills the reserved slot before any field is read, so nested reads
		// that meet this identity can find it.
		int key = identityMap.reserve();
		VariantDeal variantDeal = new VariantDeal();
		identityMap.put(key, variantDeal);
		variantDeal.setBadgeColor(parcel.readString());
		variantDeal.setBadge(parcel.readString());
		variantDeal.setDescription(parcel.readString());
		variantDeal.setHeader(parcel.readString());
		variantDeal.setText(parcel.readString());
		String type$Type = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException for a name that no VariantDeal.Type
		// constant has.
		variantDeal.setType(type$Type == null ? null : Enum.valueOf(VariantDeal.Type.class, type$Type));
		// Written [p1, p2] gives size 2 followed by two nested records. A size of -1 gives a null
		// list, and 0 gives an empty ArrayList.
		int size = parcel.readInt();
		final java.util.List<VariantDeal.Parameter> list;
		if (size < 0) {
			list = null;
		} else {
			list = new ArrayList<VariantDeal.Parameter>(size);
			for (int i = 0; i < size; i++) {
				list.add(VariantDeal$Parameter$$Parcelable.read(parcel, identityMap));
			}
		}
		variantDeal.setParameters(list);
		variantDeal.setCouponCode(parcel.readString());
		variantDeal.setTextColor(parcel.readString());
		// The finished object is stored under the identity read from the parcel, the key that
		// later back-references in this parcel carry.
		identityMap.put(identity, variantDeal);
		return variantDeal;
	}

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor, so there are no special contents to report.
		return 0;
	}

}
