/*
 * Models checkout state built from a JSON response: order, coupon, free-shipping deficit, payment
 * and shipping options, preferred data, gift certificates and conflicts, plus fields that only
 * setters fill such as the selected payment, comment, reserved flag and store credit. The
 * JsonObject constructor fills the JSON-backed fields, while the no-arg constructor and setters
 * serve the Parceler bean round trip in CheckoutObject$$Parcelable. getSelectedPayment links the
 * explicit choice to the preferred data.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler go through getters and setters, which is why
 * CheckoutObject$$Parcelable calls them instead of touching fields.
 */
@Parcel(value = Parcel.Serialization.BEAN)
public class CheckoutObject {

    @Expose
    Order order;
    @Expose
    Coupon coupon;
    @Expose
    @SerializedName("free_shipping_deficit")
    Double shippingDeficit;
    @Expose
    @SerializedName("available_payment_methods")
    AvailablePaymentMethods paymentMethods;
    @Expose
    @SerializedName("preferred_data")
    PreferredData preferredData;
    /**
     * The empty-list initialisers hold only for the no-arg constructor; the JSON constructor
     * overwrites them, with null when the key is absent.
     */
    @Expose
    @SerializedName("shipping_methods")
    List<ShippingMethod> shippingMethods = new ArrayList<>();
    @Expose
    @SerializedName("gift_certificates")
    List<GiftCertificate> giftCertificates = new ArrayList<>();
    /**
     * Collections.emptyList() is immutable, so adding to conflicts fails until a mutable list is
     * set through setConflicts or the JSON constructor.
     */
    @Expose
    @SerializedName("conflicts")
    List<Conflict> conflicts = Collections.emptyList();
    protected String comment;
    protected Payment selectedPayment;
    protected BtPaymentMethod paymentMethod;
    protected boolean reserved;

    private Float storeCreditAppliedToOrder;

    public CheckoutObject() {
    }

    public CheckoutObject(JsonObject checkoutJson) {
        // Each key is pulled out and parsed on its own, and Gson returns null for an absent key,
        // so missing lists end up null rather than empty; isGiftCertificateUsed and
        // hasConfirmIdentityConflict check for null for that reason.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        order = gson.fromJson(checkoutJson.get("order"), Order.class);
        coupon = gson.fromJson(checkoutJson.get("coupon"), Coupon.class);
        shippingDeficit = gson.fromJson(checkoutJson.get("free_shipping_deficit"), Double.class);
        paymentMethods = gson.fromJson(checkoutJson.get("available_payment_methods"), AvailablePaymentMethods.class);
        // The TypeToken keeps the list's element type, so entries become Conflict objects rather
        // than generic maps.
        Type conflictType = new TypeToken<List<Conflict>>() {}.getType();
        this.conflicts = gson.fromJson(checkoutJson.get("conflicts"), conflictType);
        Type shippingType = new TypeToken<List<ShippingMethod>>() {}.getType();
        shippingMethods = gson.fromJson(checkoutJson.get("shipping_methods"), shippingType);
        Type giftCertificateType = new TypeToken<List<GiftCertificate>>() {}.getType();
        giftCertificates = gson.fromJson(checkoutJson.get("gift_certificates"), giftCertificateType);

        // preferred_data goes through PreferredData's own constructor, and only when the value is
        // a JSON object; a missing key or a JSON null leaves preferredData null.
        JsonElement prefDataElement = checkoutJson.get("preferred_data");
        if (prefDataElement != null && prefDataElement.isJsonObject()) {
            preferredData = new PreferredData(prefDataElement.getAsJsonObject());
        }
    }

    public AvailablePaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(AvailablePaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public PreferredData getPreferredData() {
        return preferredData;
    }

    public void setPreferredData(PreferredData preferredData) {
        this.preferredData = preferredData;
    }

    public List<ShippingMethod> getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(List<ShippingMethod> shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public List<GiftCertificate> getGiftCertificates() {
        return giftCertificates;
    }

    public void setGiftCertificates(List<GiftCertificate> giftCertificates) {
        this.giftCertificates = giftCertificates;
    }

    public List<Conflict> getConflicts() {
        return conflicts;
    }

    public void setConflicts(List<Conflict> conflicts) {
        this.conflicts = conflicts;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Payment getSelectedPayment() {
        // An explicit selection wins; otherwise the payment from preferredData is used, and null
        // comes back when neither exists.
        return selectedPayment != null ? selectedPayment : (getPreferredData() != null ? getPreferredData().getPayment() : null);
    }

    public void setSelectedPayment(Payment payment) {
        selectedPayment = payment;
    }

    public void setBtPaymentMethod(BtPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public BtPaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public Double getShippingDeficit() {
        return shippingDeficit;
    }

    public void setShippingDeficit(Double shippingDeficit) {
        this.shippingDeficit = shippingDeficit;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public Float getStoreCreditAppliedToOrder() {
        return storeCreditAppliedToOrder;
    }

    public void setStoreCreditAppliedToOrder(Float storeCreditAppliedToOrder) {
        this.storeCreditAppliedToOrder = storeCreditAppliedToOrder;
    }

    public boolean isGiftCertificateUsed() {
        return giftCertificates != null && !giftCertificates.isEmpty();
    }

    /**
     * Any entry in conflicts counts, whatever its content.
     */
    public boolean hasConfirmIdentityConflict() {
        return conflicts != null && conflicts.size() > 0;
    }
}
