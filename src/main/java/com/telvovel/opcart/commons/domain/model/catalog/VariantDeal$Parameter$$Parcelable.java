/*
 * Applies the same identity-then-fields scheme to VariantDeal.Parameter: an integer identity, then
 * parameter key, text, type name and URL as strings, read back in that order. It runs on its own
 * through writeToParcel and CREATOR, or nested inside VariantDeal$$Parcelable with the caller's
 * IdentityCollection. In the nested case, one Parameter instance referenced several times in a
 * parcel comes back as a single object.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VariantDeal$Parameter$$Parcelable implements Parcelable, ParcelWrapper<VariantDeal.Parameter> {

	private VariantDeal.Parameter parameter;

	public VariantDeal$Parameter$$Parcelable(VariantDeal.Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// A fresh collection here means identities are tracked only within this one Parameter
		// record.
		write(parameter, parcel, flags, new IdentityCollection());
	}

	public static void write(VariantDeal.Parameter parameter, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means not yet written in this pass; otherwise only the earlier key is emitted.
		int identity = identityMap.getKey(parameter);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// The key goes first so read can register the instance before its fields.
			parcel.writeInt(identityMap.put(parameter));
			parcel.writeString(parameter.getParameterKey());
			parcel.writeString(parameter.getText());
			VariantDeal.Parameter.Type type = parameter.getType();
			// The enum's name() is written, not its type string, e.g. Link is stored as "Link"
			// rather than "link".
			parcel.writeString(type == null ? null : type.name());
			parcel.writeString(parameter.getUrl());
		}
	}

	@Override
	public VariantDeal.Parameter getParcel() {
		return parameter;
	}

	public static final Parcelable.Creator<VariantDeal$Parameter$$Parcelable> CREATOR = new Parcelable.Creator<VariantDeal$Parameter$$Parcelable>() {
		public VariantDeal$Parameter$$Parcelable createFromParcel(Parcel parcel) {
			// Read with a new collection to match writeToParcel.
			return new VariantDeal$Parameter$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public VariantDeal$Parameter$$Parcelable[] newArray(int size) {
			return new VariantDeal$Parameter$$Parcelable[size];
		}
	};

	public static VariantDeal.Parameter read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A key seen before returns the stored instance, unless its slot is still reserved, which
		// means a reference back into an unfinished object.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (VariantDeal.Parameter) identityMap.get(identity);
		}
		// Reserving and filling the slot before reading fields keeps nested lookups of this
		// identity consistent.
		int key = identityMap.reserve();
		VariantDeal.Parameter parameter = new VariantDeal.Parameter();
		identityMap.put(key, parameter);
		parameter.setParameterKey(parcel.readString());
		parameter.setText(parcel.readString());
		String type$Type = parcel.readString();
		// A name that matches no Parameter.Type constant makes Enum.valueOf throw
		// IllegalArgumentException.
		parameter.setType(type$Type == null ? null : Enum.valueOf(VariantDeal.Parameter.Type.class, type$Type));
		parameter.setUrl(parcel.readString());
		// Stored under the identity read from the parcel, the key any back-reference will carry.
		identityMap.put(identity, parameter);
		return parameter;
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
