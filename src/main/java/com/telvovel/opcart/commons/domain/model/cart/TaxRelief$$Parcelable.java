/*
 * Wraps a TaxRelief so Android can pass it through a Parcel, writing and reading its coupon code
 * and two flags in one fixed order. Both directions share an IdentityCollection that numbers each
 * object. The first write of an instance sends a new id followed by its fields, and any later
 * write of the same instance sends only that id. read mirrors this, so write and read must list
 * the fields in the same order, or every value after the first mismatch is misread. CREATOR starts
 * each top-level read with a fresh collection, as writeToParcel does for writes.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("all")
public class TaxRelief$$Parcelable implements Parcelable, ParcelWrapper<com.telvovel.opcart.commons.domain.model.cart.TaxRelief> {

  /**
   * The instance that writeToParcel serializes and getParcel hands back unchanged.
   */
  private com.telvovel.opcart.commons.domain.model.cart.TaxRelief taxRelief$$0;

  public TaxRelief$$Parcelable(com.telvovel.opcart.commons.domain.model.cart.TaxRelief taxRelief$$2) {
    taxRelief$$0 = taxRelief$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(taxRelief$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * The collection comes from the caller, so an enclosing object's write can share ids with this
   * one. With a fresh collection, the first call always writes a new id and then the three fields.
   */
  public static void write(com.telvovel.opcart.commons.domain.model.cart.TaxRelief taxRelief$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(taxRelief$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(taxRelief$$1));
      parcel$$1.writeString(taxRelief$$1.getDisabledCouponCode());
      // The booleans go out as 1 or 0 because Parcel has no boolean writer.
      parcel$$1.writeInt(taxRelief$$1.isApplied() ? 1 : 0);
      parcel$$1.writeInt(taxRelief$$1.isEligible() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.telvovel.opcart.commons.domain.model.cart.TaxRelief getParcel() {
    return taxRelief$$0;
  }

  public static com.telvovel.opcart.commons.domain.model.cart.TaxRelief read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    // The leading int is the writer's id. A known id means the object was already built earlier in
    // this parcel, so no fields follow it.
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved id has no finished object behind it yet, so returning it here would hand back
      // an incomplete value.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.telvovel.opcart.commons.domain.model.cart.TaxRelief) identityMap$$1.get(identity$$1);
    }
    // The new instance is registered before its fields are read, so a nested reference back to it
    // resolves to this same object.
    int reservation$$0 = identityMap$$1.reserve();
    com.telvovel.opcart.commons.domain.model.cart.TaxRelief taxRelief$$3 = new com.telvovel.opcart.commons.domain.model.cart.TaxRelief();
    identityMap$$1.put(reservation$$0, taxRelief$$3);
    taxRelief$$3.setDisabledCouponCode(parcel$$2.readString());
    taxRelief$$3.setApplied(parcel$$2.readInt() == 1);
    taxRelief$$3.setEligible(parcel$$2.readInt() == 1);
    // The instance is also recorded under the id read from the parcel, so a later occurrence of
    // that id returns it.
    identityMap$$1.put(identity$$1, taxRelief$$3);
    return taxRelief$$3;
  }

  public static final Parcelable.Creator<com.telvovel.opcart.commons.domain.model.cart.TaxRelief$$Parcelable> CREATOR = new Parcelable.Creator<com.telvovel.opcart.commons.domain.model.cart.TaxRelief$$Parcelable>() {
    @Override
    public com.telvovel.opcart.commons.domain.model.cart.TaxRelief$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new com.telvovel.opcart.commons.domain.model.cart.TaxRelief$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.telvovel.opcart.commons.domain.model.cart.TaxRelief$$Parcelable[] newArray(int size) {
      return new TaxRelief$$Parcelable[size];
    }
  };

}
