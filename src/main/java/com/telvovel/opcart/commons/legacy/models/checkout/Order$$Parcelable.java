/*
 * Wraps an Order so Android can flatten it into a Parcel and rebuild it, field by field, in one
 * fixed order that write and read must share. write records each Order in an IdentityCollection. A
 * repeated reference is written as only its integer id, and read hands back the same instance for
 * it. Nested objects go through their own companion write/read pairs with the same
 * IdentityCollection, so sharing holds across the whole graph. Null collections and nullable boxed
 * values are flagged with a -1 marker. Booleans travel as 1 or 0.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvovel.opcart.commons.domain.model.cart.OrderSummary$$Parcelable;
import com.telvovel.opcart.commons.domain.model.order.RmaReturnReason;
import com.telvovel.opcart.commons.legacy.models.product.Discount$$Parcelable;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.product.Variant$$Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Order$$Parcelable implements Parcelable, ParcelWrapper<Order> {

    /**
     * Android calls this to rebuild the wrapper from a Parcel; each call starts a new
     * IdentityCollection, so shared references are only matched up inside one parcel.
     */
    public static final Parcelable.Creator<Order$$Parcelable> CREATOR = new Parcelable.Creator<Order$$Parcelable>() {
        @Override
        public Order$$Parcelable createFromParcel(Parcel parcel) {
            return new Order$$Parcelable(Order$$Parcelable.read(parcel, new IdentityCollection()));
        }


        @Override
        public Order$$Parcelable[] newArray(int size) {
            return new Order$$Parcelable[size];
        }

    };

    /**
     * The wrapped instance handed back by getParcel; it is written as is, with no copy made.
     */
    private Order order;

    public Order$$Parcelable(Order order) {
        this.order = order;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts an empty identity collection, so ids begin afresh for every
        // parcel.
        write(order, parcel, flags, new IdentityCollection());
    }

    /**
     * Any change to the order of the calls below has to be mirrored in read, because the parcel
     * carries no field names, only values in sequence.
     */
    public static void write(Order order, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Order has not been written in this parcel yet; any other value is the id
        // it got the first time.
        int identity = identityMap.getKey(order);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put gives the new id, and it is written before the fields, so read can register the
            // instance before it reads nested objects that may refer back to it.
            parcel.writeInt(identityMap.put(order));
            parcel.writeString(order.seOriginalOrderNumber);
            // dateAddedRaw is private in Order, so it is fetched by reflection rather than by
            // direct field access.
            parcel.writeSerializable(InjectionUtil.getField(Date.class, Order.class, order, "dateAddedRaw"));
            parcel.writeString(order.orderStatus);
            parcel.writeInt(order.isFreeShipping ? 1 : 0);
            parcel.writeString(order.seOrderNumber);
            // A size of -1 stands for a null map, which keeps it apart from an empty map, written
            // as size 0.
            if (order.sortedSubtotals == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.sortedSubtotals.size());
                for (Map.Entry<Integer, Totals> subtotalEntry : order.sortedSubtotals.entrySet()) {
                    // Each key is preceded by a marker: -1 for a null key with nothing after it, 1
                    // followed by the int key otherwise.
                    if (subtotalEntry.getKey() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(subtotalEntry.getKey());
                    }
                    Totals$$Parcelable.write(subtotalEntry.getValue(), parcel, flags, identityMap);
                }
            }

            parcel.writeString(order.dateAdded);
            parcel.writeString(order.total);
            Shipping$$Parcelable.write(order.shipping, parcel, flags, identityMap);
            // The boxed Float uses the same marker scheme: -1 for null, or 1 followed by the
            // float.
            if (order.mCashback == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeFloat(order.mCashback);
            }

            if (order.trackings == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.trackings.size());
                for (Tracking tracking : order.trackings) {
                    // Tracking elements go through Java serialization rather than a companion
                    // write.
                    parcel.writeSerializable(tracking);
                }
            }

            parcel.writeString(order.id);
            parcel.writeInt(order.isCancelable ? 1 : 0);
            parcel.writeString(order.email);
            OrderStatusDetails$$Parcelable.write(order.orderStatusDetails, parcel, flags, identityMap);
            if (order.returnReasons == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.returnReasons.size());
                for (RmaReturnReason returnReason : order.returnReasons) {
                    // writeParcelable also records the element's class name, which readParcelable
                    // needs to pick the type back up.
                    parcel.writeParcelable(returnReason, flags);
                }
            }

            OrderSummary$$Parcelable.write(order.summary, parcel, flags, identityMap);
            parcel.writeString(order.shippingMethod);
            if (order.totals == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.totals.size());
                for (Map.Entry<Integer, Totals> totalEntry : order.totals.entrySet()) {
                    if (totalEntry.getKey() == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(totalEntry.getKey());
                    }
                    Totals$$Parcelable.write(totalEntry.getValue(), parcel, flags, identityMap);
                }
            }

            parcel.writeString(order.shippingEstimate);
            parcel.writeString(order.orderStatusText);
            parcel.writeParcelable(order.paymentAddress, flags);
            parcel.writeInt(order.hasCancelableItems ? 1 : 0);
            parcel.writeString(order.paymentMethod);
            Discount$$Parcelable.write(order.totalDiscount, parcel, flags, identityMap);
            parcel.writeString(order.comment);
            if (order.items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.items.size());
                for (Variant variant : order.items) {
                    Variant$$Parcelable.write(variant, parcel, flags, identityMap);
                }
            }

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Order getParcel() {
        return order;
    }

    /**
     * Returns the same Order instance for every occurrence of one id in the parcel and throws if
     * an id is met again while its object is still being built.
     */
    public static Order read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known id that is still only reserved means the object is still being built, so a
        // reference back to it cannot be resolved.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Order) identityMap.get(identity);
            }
        } else {
            // The Order is created and registered under a reserved key before any field is read,
            // so nested objects that point back to it get this instance.
            int key = identityMap.reserve();
            Order order = new Order();
            identityMap.put(key, order);
            order.seOriginalOrderNumber = parcel.readString();
            InjectionUtil.setField(Order.class, order, "dateAddedRaw", (Date) parcel.readSerializable());
            order.orderStatus = parcel.readString();
            order.isFreeShipping = parcel.readInt() == 1;
            order.seOrderNumber = parcel.readString();
            LinkedHashMap<Integer, Totals> subtotals = null;
            int subtotalsSize = parcel.readInt();
            if (subtotalsSize < 0) {
                subtotals = null;
            } else {
                subtotals = new LinkedHashMap<Integer, Totals>(subtotalsSize);
                for (int i = 0; i < subtotalsSize; i++) {
                    Integer subtotalKey = null;
                    // The first readInt takes the marker and the second, run only when the marker
                    // is not negative, takes the key. For example, 1 then 4 gives key 4, while -1
                    // gives null and reads no key.
                    subtotalKey = parcel.readInt() < 0 ? null : parcel.readInt();
                    Totals subtotalValue = null;
                    subtotalValue = Totals$$Parcelable.read(parcel, identityMap);
                    subtotals.put(subtotalKey, subtotalValue);
                }
            }

            order.sortedSubtotals = subtotals;
            order.dateAdded = parcel.readString();
            order.total = parcel.readString();
            order.shipping = Shipping$$Parcelable.read(parcel, identityMap);
            // Mirrors the -1 or 1 marker written for mCashback, so the float is read only when the
            // marker is not negative.
            order.mCashback = parcel.readInt() < 0 ? null : parcel.readFloat();
            ArrayList<Tracking> trackings = null;
            int trackingsSize = parcel.readInt();
            if (trackingsSize < 0) {
                trackings = null;
            } else {
                trackings = new ArrayList<Tracking>(trackingsSize);
                for (int i = 0; i < trackingsSize; i++) {
                    trackings.add((Tracking) parcel.readSerializable());
                }
            }

            order.trackings = trackings;
            order.id = parcel.readString();
            order.isCancelable = parcel.readInt() == 1;
            order.email = parcel.readString();
            order.orderStatusDetails = OrderStatusDetails$$Parcelable.read(parcel, identityMap);
            ArrayList<RmaReturnReason> returnReasons = null;
            int returnReasonsSize = parcel.readInt();
            if (returnReasonsSize < 0) {
                returnReasons = null;
            } else {
                returnReasons = new ArrayList<RmaReturnReason>(returnReasonsSize);
                for (int i = 0; i < returnReasonsSize; i++) {
                    // The class loader of this class is used to resolve the element type named in
                    // the parcel.
                    returnReasons.add((RmaReturnReason) parcel.readParcelable(Order$$Parcelable.class.getClassLoader()));
                }
            }

            order.returnReasons = returnReasons;
            order.summary = OrderSummary$$Parcelable.read(parcel, identityMap);
            order.shippingMethod = parcel.readString();
            HashMap<Integer, Totals> totals = null;
            int totalsSize = parcel.readInt();
            if (totalsSize < 0) {
                totals = null;
            } else {
                // The totals come back in a HashMap, so their iteration order is not kept across
                // parceling; sortedSubtotals is read into a LinkedHashMap and keeps its order.
                totals = new HashMap<Integer, Totals>(MapsUtil.initialHashMapCapacity(totalsSize));
                for (int i = 0; i < totalsSize; i++) {
                    Integer totalKey = null;
                    totalKey = parcel.readInt() < 0 ? null : parcel.readInt();
                    Totals totalValue = null;
                    totalValue = Totals$$Parcelable.read(parcel, identityMap);
                    totals.put(totalKey, totalValue);
                }
            }

            order.totals = totals;
            order.shippingEstimate = parcel.readString();
            order.orderStatusText = parcel.readString();
            order.paymentAddress = (PaymentAddress) parcel.readParcelable(Order$$Parcelable.class.getClassLoader());
            order.hasCancelableItems = parcel.readInt() == 1;
            order.paymentMethod = parcel.readString();
            order.totalDiscount = Discount$$Parcelable.read(parcel, identityMap);
            order.comment = parcel.readString();
            ArrayList<Variant> items = null;
            int itemsSize = parcel.readInt();
            if (itemsSize < 0) {
                items = null;
            } else {
                items = new ArrayList<Variant>(itemsSize);
                for (int i = 0; i < itemsSize; i++) {
                    items.add(Variant$$Parcelable.read(parcel, identityMap));
                }
            }

            order.items = items;
            // The finished Order is also filed under the id read from the parcel, so later
            // references that carry that id find it.
            identityMap.put(identity, order);
            return order;
        }
    }

}
