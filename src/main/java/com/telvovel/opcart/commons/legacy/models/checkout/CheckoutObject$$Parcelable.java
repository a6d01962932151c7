/*
 * Carries a CheckoutObject across an Android Parcel by writing its bean properties through getters
 * and restoring them through setters, handing each nested model to its own $$Parcelable writer and
 * reader. The record is the id from the shared IdentityCollection followed by shippingDeficit,
 * coupon, giftCertificates, storeCreditAppliedToOrder, reserved, paymentMethods, preferredData,
 * conflicts, comment, selectedPayment, order and shippingMethods, and read consumes them in that
 * same order. Nested writers receive the same collection, so an object reachable from two places
 * is stored once. Adding or moving a property means changing write and read together, or every
 * later value is read from the wrong position.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.legacy.models.account.Payment$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckoutObject$$Parcelable implements Parcelable, ParcelWrapper<CheckoutObject> {

    private CheckoutObject checkoutObject;

    public static final Creator<CheckoutObject$$Parcelable> CREATOR = new Creator<CheckoutObject$$Parcelable>() {


        public CheckoutObject$$Parcelable createFromParcel(Parcel parcel) {
            return new CheckoutObject$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CheckoutObject$$Parcelable[] newArray(int size) {
            return new CheckoutObject$$Parcelable[size];
        }

    };

    public CheckoutObject$$Parcelable(CheckoutObject checkoutObject$$0) {
        checkoutObject = checkoutObject$$0;
    }

    /**
     * A fresh IdentityCollection per call means ids only collapse duplicates within this one
     * write.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(checkoutObject, parcel, flags, new IdentityCollection());
    }

    public static void write(CheckoutObject checkoutObject$$1, Parcel parcel$$0, int flags, IdentityCollection identityCollection$$0) {
        int identity = identityCollection$$0.getKey(checkoutObject$$1);
        if (identity != -1) {
            parcel$$0.writeInt(identity);
        } else {
            parcel$$0.writeInt(identityCollection$$0.put(checkoutObject$$1));
            // A nullable Double uses a marker int: -1 for null, or 1 followed by the value; read
            // treats any negative marker as null.
            if (checkoutObject$$1.getShippingDeficit() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeDouble(checkoutObject$$1.getShippingDeficit());
            }
            Coupon$$Parcelable.write(checkoutObject$$1.getCoupon(), parcel$$0, flags, identityCollection$$0);
            // Lists are prefixed by their size, with -1 standing for null; two certificates write
            // 2 and then two certificate records, while an empty list writes just 0.
            if (checkoutObject$$1.getGiftCertificates() == null)
            {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(checkoutObject$$1.getGiftCertificates().size());
                {
                    Iterator<GiftCertificate> certificateIterator = checkoutObject$$1.getGiftCertificates().iterator();
                    while (certificateIterator.hasNext())
                    {
                        GiftCertificate certificate = certificateIterator.next();
                        GiftCertificate$$Parcelable.write(certificate, parcel$$0, flags, identityCollection$$0);
                    }
                }
            }

            if (checkoutObject$$1.getStoreCreditAppliedToOrder() == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeFloat(checkoutObject$$1.getStoreCreditAppliedToOrder());
            }

            // The boolean travels as an int, 1 for true and 0 for false.
            parcel$$0.writeInt((checkoutObject$$1.isReserved()) ? 1 : 0);
            // Nested objects go through their own writers with the same flags and collection, so
            // their byte layout is defined there.
            AvailablePaymentMethods$$Parcelable.write(checkoutObject$$1.getPaymentMethods(), parcel$$0, flags, identityCollection$$0);
            PreferredData$$Parcelable.write(checkoutObject$$1.getPreferredData(), parcel$$0, flags, identityCollection$$0);
            if (checkoutObject$$1.getConflicts() == null)
            {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(checkoutObject$$1.getConflicts().size());
                {
                    Iterator<Conflict> conflictIterator = checkoutObject$$1.getConflicts().iterator();
                    while (conflictIterator.hasNext())
                    {
                        Conflict conflict = conflictIterator.next();
                        Conflict$$Parcelable.write(conflict, parcel$$0, flags, identityCollection$$0);
                    }
                }
            }

            parcel$$0.writeString(checkoutObject$$1.getComment());
            // getSelectedPayment falls back to the preferred data's payment when none was chosen,
            // so that fallback is what gets written, and read later stores it as the explicit
            // selection through setSelectedPayment.
            Payment$$Parcelable.write(checkoutObject$$1.getSelectedPayment(), parcel$$0, flags, identityCollection$$0);
            Order$$Parcelable.write(checkoutObject$$1.getOrder(), parcel$$0, flags, identityCollection$$0);
            if (checkoutObject$$1.getShippingMethods() == null)
            {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(checkoutObject$$1.getShippingMethods().size());
                {
                    Iterator<ShippingMethod> methodIterator = checkoutObject$$1.getShippingMethods().iterator();
                    while (methodIterator.hasNext())
                    {
                        ShippingMethod method = methodIterator.next();
                        ShippingMethod$$Parcelable.write(method, parcel$$0, flags, identityCollection$$0);
                    }
                }
            }

        }
    }

    public CheckoutObject getParcel() {
        return checkoutObject;
    }

    /**
     * Returns the instance already restored when the id was seen earlier in this pass, and throws
     * if that id is only reserved, since the object would still be half built.
     */
    public static CheckoutObject read(Parcel parcel$$1, IdentityCollection identityCollection$$1) {
        int identity = parcel$$1.readInt();
        if (identityCollection$$1.containsKey(identity)) {
            if (identityCollection$$1.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckoutObject) identityCollection$$1.get(identity);
        }
        int key = identityCollection$$1.reserve();
        CheckoutObject checkoutObject$$1 = new CheckoutObject();
        // The new object is registered before any nested reader runs, so nested records are read
        // with this instance already present in the collection.
        identityCollection$$1.put(key, checkoutObject$$1);
        Double shippingDeficit;
        // Mirrors the marker written for shippingDeficit: a negative int means no value follows,
        // so readDouble is skipped.
        if (parcel$$1.readInt() < 0) {
            shippingDeficit = null;
        } else {
            shippingDeficit = parcel$$1.readDouble();
        }
        checkoutObject$$1.setShippingDeficit(shippingDeficit);
        checkoutObject$$1.setCoupon(Coupon$$Parcelable.read(parcel$$1, identityCollection$$1));
        int certificateCount = parcel$$1.readInt();
        java.util.ArrayList<GiftCertificate> certificates;
        // A count of -1 restores null rather than an empty list, keeping the distinction write
        // recorded; a count of 0 gives an empty ArrayList.
        if (certificateCount < 0) {
            certificates = null;
        } else {
            certificates = new ArrayList<GiftCertificate>(certificateCount);
            {
                int index = 0;
                for (; index < certificateCount; index++)
                {
                    GiftCertificate certificate;
                    certificate = GiftCertificate$$Parcelable.read(parcel$$1, identityCollection$$1);
                    certificates.add(certificate);
                }
            }

        }
        checkoutObject$$1.setGiftCertificates(certificates);
        // readInt runs before the ternary picks a branch, so the float is consumed only when the
        // marker is non-negative, matching the write side.
        checkoutObject$$1.setStoreCreditAppliedToOrder(parcel$$1.readInt() < 0 ? null : parcel$$1.readFloat());
        // Only exactly 1 reads as true, which matches the 1 or 0 that write produces.
        checkoutObject$$1.setReserved((((parcel$$1.readInt() == 1) ? true : false)));
        checkoutObject$$1.setPaymentMethods(AvailablePaymentMethods$$Parcelable.read(parcel$$1, identityCollection$$1));
        checkoutObject$$1.setPreferredData(PreferredData$$Parcelable.read(parcel$$1, identityCollection$$1));
        int conflictCount = parcel$$1.readInt();
        java.util.ArrayList<Conflict> conflicts;
        if (conflictCount < 0) {
            conflicts = null;
        } else {
            conflicts = new ArrayList<Conflict>(conflictCount);
            {
                int index = 0;
                for (; index < conflictCount; index++)
                {
                    Conflict conflict;
                    conflict = Conflict$$Parcelable.read(parcel$$1, identityCollection$$1);
                    conflicts.add(conflict);
                }
            }

        }
        checkoutObject$$1.setConflicts(conflicts);
        checkoutObject$$1.setComment(parcel$$1.readString());
        checkoutObject$$1.setSelectedPayment(Payment$$Parcelable.read(parcel$$1, identityCollection$$1));
        checkoutObject$$1.setOrder(Order$$Parcelable.read(parcel$$1, identityCollection$$1));
        int methodCount = parcel$$1.readInt();
        java.util.ArrayList<ShippingMethod> methods;
        if (methodCount < 0) {
            methods = null;
        } else {
            methods = new ArrayList<ShippingMethod>(methodCount);
            {
                int index = 0;
                for (; index < methodCount; index++)
                {
                    ShippingMethod method;
                    method = ShippingMethod$$Parcelable.read(parcel$$1, identityCollection$$1);
                    methods.add(method);
                }
            }

        }
        checkoutObject$$1.setShippingMethods(methods);
        // Stores the finished object under the id taken from the parcel, so later back-references
        // in an enclosing read resolve to it.
        identityCollection$$1.put(identity, checkoutObject$$1);
        return checkoutObject$$1;
    }

    public int describeContents() {
        return 0;
    }

}
