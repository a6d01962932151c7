/*
 * Flattens a ShoppingCart into an Android Parcel and rebuilds it, so a cart can cross process or
 * saved-state boundaries. The static write and read walk the cart's fields in one fixed order.
 * Each nested model is handed to its own wrapper's static write or read along with the same
 * IdentityCollection, so an object reached twice is stored once and comes back as one shared
 * instance. The constructor, writeToParcel and CREATOR only start a fresh IdentityCollection and
 * delegate, so write and read must stay in exact step: a field added, dropped or moved on one side
 * shifts every later value on the other.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.legacy.models.account.Address$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.account.Payment$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.checkout.Conflict;
import com.telvovel.opcart.commons.legacy.models.checkout.Conflict$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.checkout.Coupon$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Discount$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.product.Variant$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one cart so Parceler callers can hand it to Android and unwrap it again through getParcel
 * after the round trip.
 */
public class ShoppingCart$$Parcelable implements Parcelable, ParcelWrapper<ShoppingCart> {

    /**
     * The cart that writeToParcel serializes and getParcel returns; it is set once by the
     * constructor.
     */
    private ShoppingCart shoppingCart$$0;

    /**
     * Android calls createFromParcel to rebuild the wrapper, and each call starts an empty
     * IdentityCollection, so shared-instance tracking spans only this one parcel.
     */
    public static final Parcelable.Creator<ShoppingCart$$Parcelable> CREATOR = new Parcelable.Creator<ShoppingCart$$Parcelable>() {
        @Override
        public ShoppingCart$$Parcelable createFromParcel(Parcel parcel) {
            return new ShoppingCart$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShoppingCart$$Parcelable[] newArray(int size) {
            return new ShoppingCart$$Parcelable[size];
        }
    };

    public ShoppingCart$$Parcelable(ShoppingCart shoppingCart$$2) {
        shoppingCart$$0 = shoppingCart$$2;
    }

    /**
     * A new IdentityCollection is started for each top-level write, and flags pass unchanged to
     * nested writers and to writeParcelable for the upsell items.
     */
    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(shoppingCart$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first. If identityMap already holds this cart, only that key is
     * written, so a cart reached again within the same parcel costs one int and is restored as the
     * same object. Otherwise the key returned by put is written, followed by every field. The
     * method is public and static so an enclosing wrapper can embed a cart while sharing its own
     * IdentityCollection.
     */
    public static void write(ShoppingCart shoppingCart$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(shoppingCart$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The cart is registered before its fields are written, so a nested object that points
            // back to this cart writes only the key instead of recursing.
            parcel$$1.writeInt(identityMap$$0.put(shoppingCart$$1));
            parcel$$1.writeFloat(shoppingCart$$1.getStoreCreditsRemaining());
            parcel$$1.writeFloat(shoppingCart$$1.getPromoCreditsApplied());
            parcel$$1.writeInt(shoppingCart$$1.isElectronicOrder() ? 1 : 0);
            Discount$$Parcelable.write(shoppingCart$$1.getDiscount(), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeString(shoppingCart$$1.getPurchaseRestrictionMessage());
            // Nullable collections use a count prefix: -1 marks null, 0 an empty collection, and n
            // is followed by n entries. For example, a map with one coupon message writes 1, then
            // the key, then the value. read turns -1 back into null, not into an empty map.
            if (shoppingCart$$1.getItemsWithCouponMessage() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getItemsWithCouponMessage().size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$0 : shoppingCart$$1.getItemsWithCouponMessage().entrySet()) {
                    parcel$$1.writeString(entry$$0.getKey());
                    parcel$$1.writeString(entry$$0.getValue());
                }
            }
            parcel$$1.writeFloat(shoppingCart$$1.getPromoCreditsRemaining());
            parcel$$1.writeInt(shoppingCart$$1.isPaypalAvailable() ? 1 : 0);
            Payment$$Parcelable.write(shoppingCart$$1.getPreferredPaymentMethod(), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(shoppingCart$$1.isFreeShipping() ? 1 : 0);
            if (shoppingCart$$1.getConflicts() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getConflicts().size());
                for (Conflict conflict$$0 : shoppingCart$$1.getConflicts()) {
                    Conflict$$Parcelable.write(conflict$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (shoppingCart$$1.getAddedItems() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getAddedItems().size());
                for (Variant variant$$0 : shoppingCart$$1.getAddedItems()) {
                    Variant$$Parcelable.write(variant$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            Payment$$Parcelable.write(shoppingCart$$1.getPayment(), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(shoppingCart$$1.isAmmoDocumentationSubmitted() ? 1 : 0);
            parcel$$1.writeString(shoppingCart$$1.getCustomerSupportMessage());
            // A nullable Boolean takes one or two ints: null writes -1, true writes 1 then 1, and
            // false writes 1 then 0. read mirrors this by reading the second int only when the
            // first is not negative.
            if (shoppingCart$$1.isFreightDelivery() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(shoppingCart$$1.isFreightDelivery() ? 1 : 0);
            }
            parcel$$1.writeString(shoppingCart$$1.getEmail());
            if (shoppingCart$$1.getShippingMethods() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getShippingMethods().size());
                for (ShippingMethod shippingMethod$$0 : shoppingCart$$1.getShippingMethods()) {
                    ShippingMethod$$Parcelable.write(shippingMethod$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeFloat(shoppingCart$$1.getStoreCreditsApplied());
            OrderSummary$$Parcelable.write(shoppingCart$$1.getSummary(), parcel$$1, flags, identityMap$$0);
            if (shoppingCart$$1.isExceededWeight() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(shoppingCart$$1.isExceededWeight() ? 1 : 0);
            }
            Coupon$$Parcelable.write(shoppingCart$$1.getAppliedCoupon(), parcel$$1, flags, identityMap$$0);
            ShippingMethod$$Parcelable.write(shoppingCart$$1.getShippingMethod(), parcel$$1, flags, identityMap$$0);
            if (shoppingCart$$1.getAppliedGiftCertificates() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getAppliedGiftCertificates().size());
                for (GiftCertificate giftCertificate$$0 : shoppingCart$$1.getAppliedGiftCertificates()) {
                    GiftCertificate$$Parcelable.write(giftCertificate$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1.writeString(shoppingCart$$1.getNonExportableVendorMessage());
            if (shoppingCart$$1.getUpsellItems() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getUpsellItems().size());
                for (GridProduct gridProduct$$0 : shoppingCart$$1.getUpsellItems()) {
                    // Upsell items go through the platform writeParcelable, which records each
                    // item's concrete class, instead of a static write with the shared identity
                    // map, so repeated products here are written out in full each time.
                    parcel$$1.writeParcelable(gridProduct$$0, flags);
                }
            }
            TaxRelief$$Parcelable.write(shoppingCart$$1.getTaxRelief(), parcel$$1, flags, identityMap$$0);
            parcel$$1.writeInt(shoppingCart$$1.isAbleToItarCertify() ? 1 : 0);
            parcel$$1.writeString(shoppingCart$$1.getExclusionsMessage());
            // A nullable float: null writes -1, while 2.5 writes 1 and then 2.5f.
            if (shoppingCart$$1.getTotalCashback() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeFloat(shoppingCart$$1.getTotalCashback());
            }
            Address$$Parcelable.write(shoppingCart$$1.getShippingAddress(), parcel$$1, flags, identityMap$$0);
            // The enum is stored by name rather than ordinal, so reordering PaymentMethod
            // constants is harmless. Renaming one makes Enum.valueOf in read throw
            // IllegalArgumentException for data carrying the old name.
            PaymentMethod paymentMethod$$0 = shoppingCart$$1.getPaymentMethod();
            parcel$$1.writeString(paymentMethod$$0 == null ? null : paymentMethod$$0.name());
            parcel$$1.writeInt(shoppingCart$$1.isAmmoDocumentationRequired() ? 1 : 0);
            if (shoppingCart$$1.getItems() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(shoppingCart$$1.getItems().size());
                for (Variant variant$$1 : shoppingCart$$1.getItems()) {
                    Variant$$Parcelable.write(variant$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            Address$$Parcelable.write(shoppingCart$$1.getPreferredShippingAddress(), parcel$$1, flags, identityMap$$0);
        }
    }

    @Override
    public ShoppingCart getParcel() {
        return shoppingCart$$0;
    }

    /**
     * Reads the identity int first, and a known key returns the instance already built for it,
     * which restores shared references. A key that is known but still reserved means this cart was
     * requested while it was itself being built, and deserialization stops with
     * ParcelerRuntimeException.
     */
    public static ShoppingCart read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShoppingCart) identityMap$$1.get(identity$$1);
        }
        // A slot is reserved and the empty cart is stored there before any field is read, so a
        // nested field that refers back to this cart receives this very instance. Fields are then
        // assigned through setters in exactly the order write emitted them.
        int key$$0 = identityMap$$1.reserve();
        ShoppingCart shoppingCart$$3 = new ShoppingCart();
        identityMap$$1.put(key$$0, shoppingCart$$3);
        shoppingCart$$3.setStoreCreditsRemaining(parcel$$2.readFloat());
        shoppingCart$$3.setPromoCreditsApplied(parcel$$2.readFloat());
        shoppingCart$$3.setElectronicOrder(parcel$$2.readInt() == 1);
        shoppingCart$$3.setDiscount(Discount$$Parcelable.read(parcel$$2, identityMap$$1));
        shoppingCart$$3.setPurchaseRestrictionMessage(parcel$$2.readString());
        int int$$0 = parcel$$2.readInt();
        // A negative count yields null; otherwise the map is presized through
        // MapsUtil.initialHashMapCapacity. The rebuilt map is always a HashMap, whatever Map type
        // the cart held when written.
        java.util.HashMap<java.lang.String, java.lang.String> itemsWithCouponMessage$$0 = int$$0 < 0 ? null : new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(int$$0));
        for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
            String key$$1 = parcel$$2.readString();
            String value$$0 = parcel$$2.readString();
            itemsWithCouponMessage$$0.put(key$$1, value$$0);
        }
        shoppingCart$$3.setItemsWithCouponMessage(itemsWithCouponMessage$$0);
        shoppingCart$$3.setPromoCreditsRemaining(parcel$$2.readFloat());
        shoppingCart$$3.setPaypalAvailable(parcel$$2.readInt() == 1);
        shoppingCart$$3.setPreferredPaymentMethod(Payment$$Parcelable.read(parcel$$2, identityMap$$1));
        shoppingCart$$3.setFreeShipping(parcel$$2.readInt() == 1);
        int int$$1 = parcel$$2.readInt();
        // Lists come back as ArrayList, so a rebuilt cart has mutable lists even where the
        // original held Collections.emptyList(). An empty list written as 0 returns as an empty
        // ArrayList, not null.
        java.util.ArrayList<Conflict> conflicts$$0 = int$$1 < 0 ? null : new java.util.ArrayList<Conflict>(int$$1);
        for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
            conflicts$$0.add(Conflict$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        shoppingCart$$3.setConflicts(conflicts$$0);
        int int$$2 = parcel$$2.readInt();
        java.util.ArrayList<Variant> addedItems$$0 = int$$2 < 0 ? null : new java.util.ArrayList<Variant>(int$$2);
        for (int i$$2 = 0; i$$2 < int$$2; i$$2++) {
            addedItems$$0.add(Variant$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        shoppingCart$$3.setAddedItems(addedItems$$0);
        shoppingCart$$3.setPayment(Payment$$Parcelable.read(parcel$$2, identityMap$$1));
        shoppingCart$$3.setAmmoDocumentationSubmitted(parcel$$2.readInt() == 1);
        shoppingCart$$3.setCustomerSupportMessage(parcel$$2.readString());
        // The first readInt is the null marker, and the second, evaluated only when the marker is
        // not negative, carries the value. Any rewrite must keep those two reads in this order.
        shoppingCart$$3.setFreightDelivery(parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1);
        shoppingCart$$3.setEmail(parcel$$2.readString());
        int int$$3 = parcel$$2.readInt();
        java.util.ArrayList<ShippingMethod> shippingMethods$$0 = int$$3 < 0 ? null : new java.util.ArrayList<ShippingMethod>(int$$3);
        for (int i$$3 = 0; i$$3 < int$$3; i$$3++) {
            shippingMethods$$0.add(ShippingMethod$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        shoppingCart$$3.setShippingMethods(shippingMethods$$0);
        shoppingCart$$3.setStoreCreditsApplied(parcel$$2.readFloat());
        shoppingCart$$3.setSummary(OrderSummary$$Parcelable.read(parcel$$2, identityMap$$1));
        shoppingCart$$3.setExceededWeight(parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1);
        shoppingCart$$3.setAppliedCoupon(Coupon$$Parcelable.read(parcel$$2, identityMap$$1));
        shoppingCart$$3.setShippingMethod(ShippingMethod$$Parcelable.read(parcel$$2, identityMap$$1));
        int int$$4 = parcel$$2.readInt();
        java.util.ArrayList<GiftCertificate> giftCertificates$$0 = int$$4 < 0 ? null : new java.util.ArrayList<GiftCertificate>(int$$4);
        for (int i$$4 = 0; i$$4 < int$$4; i$$4++) {
            giftCertificates$$0.add(GiftCertificate$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        shoppingCart$$3.setAppliedGiftCertificates(giftCertificates$$0);
        shoppingCart$$3.setNonExportableVendorMessage(parcel$$2.readString());
        int int$$5 = parcel$$2.readInt();
        java.util.ArrayList<GridProduct> upsellItems$$0 = int$$5 < 0 ? null : new java.util.ArrayList<GridProduct>(int$$5);
        for (int i$$5 = 0; i$$5 < int$$5; i$$5++) {
            // Each upsell product is read with this class's class loader, which must be able to
            // load the concrete class that writeParcelable recorded.
            upsellItems$$0.add((GridProduct) parcel$$2.readParcelable(ShoppingCart$$Parcelable.class.getClassLoader()));
        }
        shoppingCart$$3.setUpsellItems(upsellItems$$0);
        shoppingCart$$3.setTaxRelief(TaxRelief$$Parcelable.read(parcel$$2, identityMap$$1));
        shoppingCart$$3.setAbleToItarCertify(parcel$$2.readInt() == 1);
        shoppingCart$$3.setExclusionsMessage(parcel$$2.readString());
        // A -1 marker leaves total cashback null; otherwise the following float is boxed through
        // Float.valueOf.
        shoppingCart$$3.setTotalCashback(parcel$$2.readInt() < 0 ? null : Float.valueOf(parcel$$2.readFloat()));
        shoppingCart$$3.setShippingAddress(Address$$Parcelable.read(parcel$$2, identityMap$$1));
        String paymentMethodName$$0 = parcel$$2.readString();
        // A null name restores a null payment method, and any other name must match an existing
        // PaymentMethod constant exactly.
        shoppingCart$$3.setPaymentMethod(paymentMethodName$$0 == null ? null : Enum.valueOf(PaymentMethod.class, paymentMethodName$$0));
        shoppingCart$$3.setAmmoDocumentationRequired(parcel$$2.readInt() == 1);
        int int$$6 = parcel$$2.readInt();
        java.util.ArrayList<Variant> items$$0 = int$$6 < 0 ? null : new java.util.ArrayList<Variant>(int$$6);
        for (int i$$6 = 0; i$$6 < int$$6; i$$6++) {
            items$$0.add(Variant$$Parcelable.read(parcel$$2, identityMap$$1));
        }
        shoppingCart$$3.setItems(items$$0);
        shoppingCart$$3.setPreferredShippingAddress(Address$$Parcelable.read(parcel$$2, identityMap$$1));
        // Finally binds the finished cart to the identity read from the stream, so later
        // references to that identity in this parcel resolve to it.
        identityMap$$1.put(identity$$1, shoppingCart$$3);
        return shoppingCart$$3;
    }

    /**
     * Reports no special contents, such as file descriptors, for this parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
