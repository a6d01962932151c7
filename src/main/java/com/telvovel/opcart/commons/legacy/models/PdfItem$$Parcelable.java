/*
 * Wraps a PdfItem so it can pass through an Android Parcel, writing and reading its five fields in
 * one fixed order. An IdentityCollection records each instance already handled, so a repeated
 * reference is stored as just its integer key and comes back as the same object. CREATOR starts
 * reading and writeToParcel starts writing, and each top-level call uses its own
 * IdentityCollection.
 */
package com.telvovel.opcart.commons.legacy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PdfItem$$Parcelable
        implements Parcelable, ParcelWrapper<PdfItem> {

  private PdfItem pdfItem;

  public static final Parcelable.Creator<PdfItem$$Parcelable> CREATOR = new Parcelable.Creator<PdfItem$$Parcelable>() {
    @Override
    public PdfItem$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh identity map per parcel keeps keys local to that parcel, matching the fresh map
      // used when writing.
      return new PdfItem$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PdfItem$$Parcelable[] newArray(int size) {
      return new PdfItem$$Parcelable[size];
    }
  };

  public PdfItem$$Parcelable(PdfItem pdfItem) {
    this.pdfItem = pdfItem;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pdfItem, parcel, flags, new IdentityCollection());
  }

  /**
   * The first int is always the identity key; for a new item the fields follow as type, mList,
   * name, title, url, and read must consume them in exactly this order or every later field
   * shifts.
   */
  public static void write(PdfItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(item);
    // An item seen earlier in this parcel costs only its key, so a second reference to the same
    // PdfItem adds one int and no fields.
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    } else {
      parcel.writeInt(identityMap.put(item));
    }
    parcel.writeString(item.type);
    // The list goes through Java serialization, so every element it holds must be Serializable
    // when written.
    parcel.writeSerializable(item.mList);
    parcel.writeString(item.name);
    parcel.writeString(item.title);
    parcel.writeString(item.url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public PdfItem getParcel() {
    return pdfItem;
  }

  public static PdfItem read(Parcel parcel, IdentityCollection identityMap) {
    PdfItem item;
    int identity = parcel.readInt();
    // A known key means this object was already rebuilt earlier in the same parcel, so that
    // instance is returned instead of reading fields.
    if (identityMap.containsKey(identity)) {
      // A key that is reserved but not yet filled means reading came back to an object still under
      // construction, and deserialization stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PdfItem) identityMap.get(identity);
    } else {
      item = new PdfItem();
      // The new item is registered under a reserved key before its fields are read, so nested
      // lookups during the reads can find it.
      int key = identityMap.reserve();
      identityMap.put(key, item);
      item.type = parcel.readString();
      // Unchecked cast: the serialized value must be an ArrayList, or this throws
      // ClassCastException.
      item.mList = (ArrayList<Object>) parcel.readSerializable();
      item.name = parcel.readString();
      item.title = parcel.readString();
      item.url = parcel.readString();
      // Also stored under the key taken from the parcel, so later references carrying that key
      // resolve to this same object.
      identityMap.put(identity, item);
    }
    return item;
  }

}
