/*
 * Converts between checkout JSON and CheckoutObject. fromJson combines injected mappers for the
 * order, shipping methods, gift certificates, address and payment with private helpers for
 * conflicts, coupon, preferred data and payment methods; each helper returns null instead of
 * failing when its section is null or the wrong JSON type. toJson builds a request that refers to
 * the saved shipping address and payment by id, choosing PayPal, gift-certificate or credit-card
 * payment from the order. toJsonAsGuest writes the full address and card nonce inline, and reuses
 * toJson for PayPal orders.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.exception.api.OpJsonFormatException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.PaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.AvailablePaymentMethods;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.checkout.Conflict;
import com.telvovel.opcart.commons.legacy.models.checkout.Coupon;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.checkout.PaypalExpress;
import com.telvovel.opcart.commons.legacy.models.checkout.PreferredData;
import com.telvovel.opcart.commons.legacy.models.checkout.Shipping;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CheckoutObjectJsonMapper extends OpJsonMapper<CheckoutObject> {

  private final OrderJsonMapper orderMapper;
  private final ShippingMethodJsonMapper shippingMethodMapper;
  private final GiftCertificateJsonMapper giftCertificateMapper;
  private final AddressJsonMapper addressMapper;
  private final PaymentJsonMapper paymentMapper;

  @Inject
  public CheckoutObjectJsonMapper(OrderJsonMapper orderMapper,
      ShippingMethodJsonMapper shippingMethodMapper,
      GiftCertificateJsonMapper giftCertificateMapper, AddressJsonMapper addressMapper,
      PaymentJsonMapper paymentMapper) {
    this.orderMapper = orderMapper;
    this.shippingMethodMapper = shippingMethodMapper;
    this.giftCertificateMapper = giftCertificateMapper;
    this.addressMapper = addressMapper;
    this.paymentMapper = paymentMapper;
  }

  @Override
  public CheckoutObject fromJson(JsonElement jsonElement) {
    // Rejects a non-object element before anything is set on the result.
    assertJsonObject(jsonElement);
    CheckoutObject checkoutObject = new CheckoutObject();
    checkoutObject.setOrder(orderMapper.fromJson(jsonElement, "order"));
    // Both collections share one try block. A format error is swallowed, but if the
    // shipping-method parse throws, the gift certificates are never read.
    try {
      checkoutObject.setShippingMethods(
          shippingMethodMapper.collectionFromJson(jsonElement, "shipping_methods"));
      checkoutObject.setGiftCertificates(
          giftCertificateMapper.collectionFromJson(jsonElement, "gift_certificates"));
    } catch (OpJsonFormatException ignore) {
    }
    // Each section goes through a helper that checks the JSON type itself and accepts null, so a
    // missing or mistyped section leaves that field null.
    checkoutObject.setConflicts(getConflict(getJsonElement(jsonElement, "conflicts")));
    checkoutObject.setCoupon(getCoupon(getJsonElement(jsonElement, "coupon")));
    checkoutObject.setPreferredData(getPreferredData(getJsonElement(jsonElement, "preferred_data")));
    // Read from the top level of the checkout object, not from the order.
    checkoutObject.setReserved(parseReserved(jsonElement));
    // Store credit is nested: the float is read from the "credits" sub-object.
    checkoutObject.setStoreCreditAppliedToOrder(
        getFloat(getJsonElement(jsonElement, "credits"), "storeCreditAppliedToOrder"));
    checkoutObject.setPaymentMethods(
        getPaymentMethods(getJsonElement(jsonElement, "available_payment_methods")));
    return checkoutObject;
  }

  @Override
  public JsonElement toJson(CheckoutObject checkoutObject) {
    // "op_customer_checkout" is added in every branch, while "op_order_checkout" is added only for
    // PayPal.
    final JsonObject json = new JsonObject();
    final JsonObject orderJson = new JsonObject();
    Payment selectedPayment = checkoutObject.getSelectedPayment();
    // The order is dereferenced without a null check, so callers must supply one. toJsonAsGuest,
    // by contrast, returns null in that case.
    Shipping shipping = checkoutObject.getOrder().getShipping();
    String shippingMethodId = checkoutObject.getOrder().getShippingMethod();
    final JsonObject custCheckoutJson = new JsonObject();
    // The comment lands in the customer object even for PayPal, where that object carries nothing
    // else.
    custCheckoutJson.addProperty("comment", checkoutObject.getComment());
    // PayPal sends only the payment and shipping method, under the order wrapper, with no address
    // or payment id.
    if (checkoutObject.getOrder().isPaymentMethodPayPal()) {
      orderJson.addProperty("paymentMethod", Order.PAYPAL_PAYMENT_METHOD);
      orderJson.addProperty("shippingMethod", shippingMethodId);
      json.add("op_order_checkout", orderJson);
    } else {
      // When the grand total is covered, no card is referenced; the gift-certificate method is
      // sent with the saved shipping address id.
      if (checkoutObject.getOrder().isGrandTotalCovered()) {
        custCheckoutJson.addProperty("paymentMethod", Order.GIFTCERTIFICATE_PAYMENT_METHOD);
        custCheckoutJson.addProperty("shippingAddress", shipping.getId());
        custCheckoutJson.addProperty("shippingMethod", shippingMethodId);
      } else {
        // This is the only branch that reads selectedPayment, so a selected payment must be set
        // whenever the total is not covered and PayPal is not used.
        custCheckoutJson.addProperty("paymentMethod", Order.CREDITCARD_PAYMENT_METHOD);
        custCheckoutJson.addProperty("payment", selectedPayment.getId());
        custCheckoutJson.addProperty("shippingAddress", shipping.getId());
        custCheckoutJson.addProperty("shippingMethod", shippingMethodId);
      }
    }
    json.add("op_customer_checkout", custCheckoutJson);
    return json;
  }

  public JsonElement toJsonAsGuest(CheckoutObject checkoutObject) {
    // Returns null when there is no order. PayPal orders return toJson's output, so both paths
    // share one PayPal shape.
    if (checkoutObject.getOrder() == null) return null;
    Order order = checkoutObject.getOrder();
    Shipping shipping = checkoutObject.getOrder().getShipping();
    if (order.isPaymentMethodPayPal()) return toJson(checkoutObject);
    final JsonObject json = new JsonObject();
    final JsonObject orderJson = new JsonObject();
    // Any method other than gift certificate or credit card is sent as credit card; PayPal has
    // already returned above.
    if (order.isPaymentMethodGiftCertificate() || order.isPaymentMethodCreditCard()) {
      orderJson.addProperty("paymentMethod", order.getPaymentMethod().value());
    } else {
      orderJson.addProperty("paymentMethod", PaymentMethod.CREDITCARD.value());
    }
    // The address is written inline field by field; the Shipping postcode goes out as "zip" and
    // the country id as "country".
    final JsonObject shippingAddressJson = new JsonObject();
    shippingAddressJson.addProperty("firstName", shipping.getFirstname());
    shippingAddressJson.addProperty("lastName", shipping.getLastname());
    shippingAddressJson.addProperty("company", shipping.getCompany());
    shippingAddressJson.addProperty("addressOne", shipping.getAddressOne());
    shippingAddressJson.addProperty("addressTwo", shipping.getAddressTwo());
    shippingAddressJson.addProperty("city", shipping.getCity());
    shippingAddressJson.addProperty("state", shipping.getState());
    shippingAddressJson.addProperty("zip", shipping.getPostcode());
    shippingAddressJson.addProperty("phone", shipping.getPhone());
    shippingAddressJson.addProperty("country", shipping.getCountryId());
    orderJson.add("shippingAddress", shippingAddressJson);
    // Always sent as 1, and no separate billing address is written.
    orderJson.addProperty("paymentAsShipping", 1);
    final JsonObject paymentJson = new JsonObject();
    final JsonObject paymentDetailsJson = new JsonObject();
    // Card details come from checkoutObject.getPaymentMethod(), not from the order, so that object
    // must be set for every non-PayPal guest request.
    paymentDetailsJson.addProperty("lastTwo", checkoutObject.getPaymentMethod().getLastTwo());
    paymentDetailsJson.addProperty("cardType", checkoutObject.getPaymentMethod().getCardType());
    paymentJson.add("payment_details", paymentDetailsJson);
    paymentJson.addProperty("payment_nonce", checkoutObject.getPaymentMethod().getNonce());
    paymentJson.addProperty("payment_type", checkoutObject.getPaymentMethod().getType());
    orderJson.add("payment", paymentJson);
    // Email is added only when it is non-null. The comment is always added; Gson stores a null
    // string as JsonNull.
    if (checkoutObject.getOrder().getEmail() != null) {
      orderJson.addProperty("email", checkoutObject.getOrder().getEmail());
    }
    orderJson.addProperty("comment", checkoutObject.getComment());
    json.add("op_order_checkout", orderJson);
    return json;
  }

  private List<Conflict> getConflict(JsonElement jsonElement) {
    // Returns null unless the element is an array. Otherwise it makes one Conflict per element,
    // keeping only the "message" string.
    if (jsonElement == null || !jsonElement.isJsonArray()) return null;
    List<Conflict> conflicts = new ArrayList<>();
    if (!jsonElement.isJsonArray()) return conflicts;
    for (JsonElement element : jsonElement.getAsJsonArray()) {
      Conflict conflict = new Conflict();
      conflict.setMessage(getString(element, "message"));
      conflicts.add(conflict);
    }
    return conflicts;
  }

  private Coupon getCoupon(JsonElement jsonElement) {
    // Returns null unless the element is an object, then copies code, mobInfo and info as strings.
    if (jsonElement == null || !jsonElement.isJsonObject()) return null;
    Coupon coupon = new Coupon();
    coupon.setCode(getString(jsonElement, "code"));
    coupon.setMobInfo(getString(jsonElement, "mobInfo"));
    coupon.setInfo(getString(jsonElement, "info"));
    return coupon;
  }

  private PreferredData getPreferredData(JsonElement jsonElement) {
    // Returns null unless the element is an object. A format error in shipping is swallowed and
    // leaves payment unset as well; an error in payment keeps the shipping already set.
    if (jsonElement == null || !jsonElement.isJsonObject()) return null;
    PreferredData preferredData = new PreferredData();
    try {
      preferredData.setShipping(addressMapper.fromJson(jsonElement, "shipping"));
      preferredData.setPayment(paymentMapper.fromJson(jsonElement, "payment"));
    } catch (OpJsonFormatException ignore) {
    }
    return preferredData;
  }

  private boolean parseReserved(JsonElement jsonElement) {
    Boolean reservedIfNull = getBoolean(jsonElement, "reserved");
    // A missing or null "reserved" counts as false, so null becomes false and only a true value
    // gives true.
    return reservedIfNull != null && reservedIfNull;
  }

  private AvailablePaymentMethods getPaymentMethods(JsonElement jsonElement) {
    // Only PayPal Express is read. The result is null when the section, or its "paypalexpress"
    // entry, is not an object, so a section without PayPal gives null, not an empty holder.
    if (jsonElement == null || !jsonElement.isJsonObject()) return null;
    JsonElement paypalExpressElement = getJsonElement(jsonElement, "paypalexpress");
    if (paypalExpressElement == null || !paypalExpressElement.isJsonObject()) return null;
    PaypalExpress paypalExpress = new PaypalExpress();
    // The Boolean from getBoolean is passed straight through, so a missing "isAllowed" is not
    // turned into false here.
    paypalExpress.setAllowed(getBoolean(paypalExpressElement, "isAllowed"));
    AvailablePaymentMethods paymentMethods = new AvailablePaymentMethods();
    paymentMethods.setPaypalExpress(paypalExpress);
    return paymentMethods;
  }
}
