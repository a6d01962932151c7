/*
 * Builds an Order from order JSON. Nested sections (shipping, payment address, discount, items,
 * totals, trackings and status details) go to injected mappers; the rest are read as plain values.
 * Items are regrouped so bundle members sit together. The "totals" object is read a second time
 * into an OrderSummary sorted by numeric key, with zero lines dropped except shipping, subtotal
 * and grand total. toJson throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.legacy.mapper.product.DiscountJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class OrderJsonMapper extends OpJsonMapper<Order> {

  private final ShippingJsonMapper shippingMapper;
  private final CheckoutPaymentJsonMapper paymentMapper;
  private final DiscountJsonMapper discountMapper;
  private final VariantJsonMapper variantMapper;
  private final TotalsJsonMapper totalsMapper;
  private final TrackingsJsonMapper trackingsMapper;
  private final OrderStatusDetailsJsonMapper statusDetailsJsonMapper;

  @Inject
  public OrderJsonMapper(ShippingJsonMapper shippingMapper, CheckoutPaymentJsonMapper paymentMapper,
      DiscountJsonMapper discountMapper, VariantJsonMapper variantMapper,
      TotalsJsonMapper totalsMapper, TrackingsJsonMapper trackingsMapper,
      OrderStatusDetailsJsonMapper statusDetailsJsonMapper) {
    this.shippingMapper = shippingMapper;
    this.paymentMapper = paymentMapper;
    this.discountMapper = discountMapper;
    this.variantMapper = variantMapper;
    this.totalsMapper = totalsMapper;
    this.trackingsMapper = trackingsMapper;
    this.statusDetailsJsonMapper = statusDetailsJsonMapper;
  }

  @Override
  public Order fromJson(JsonElement jsonElement) {
    // Rejects a non-object element before anything is read.
    assertJsonObject(jsonElement);
    Order order = new Order();
    order.setId(getString(jsonElement, "order_uuid"));
    // "order_uuid" is preferred; "id" is read only when the uuid is null or empty.
    if (TextUtils.isEmpty(order.getId())) {
      order.setId(getString(jsonElement, "id"));
    }
    order.setPaymentMethod(PaymentMethod.get(getString(jsonElement, "payment_method")));
    order.setSeOrderNumber(getString(jsonElement, "se_order_number"));
    order.setSeOriginalOrderNumber(getString(jsonElement, "se_original_order_number"));
    order.setOrderStatus(getString(jsonElement, "order_status"));
    order.setOrderStatusText(getString(jsonElement, "order_status_text"));
    order.setEmail(getString(jsonElement, "email"));
    order.setShippingMethod(getString(jsonElement, "shipping_method"));
    order.setShippingEstimate(getString(jsonElement, "shipping_estimate"));
    String total = getString(jsonElement, "total");
    // A missing or empty total becomes "0", so the stored total is never null or empty.
    if (TextUtils.isEmpty(total)) {
      total = "0";
    }
    order.setTotal(total);
    order.setComment(getString(jsonElement, "comment"));
    // The raw "date_added" string, read through getStringNA, is reformatted by OpDateUtils.format
    // before it is stored.
    order.setDateAdded(OpDateUtils.format(getStringNA(jsonElement, "date_added")));
    order.setFreeShipping(getBoolean(jsonElement, "is_free_shipping"));
    order.setShipping(shippingMapper.fromJson(jsonElement, "shipping"));
    order.setPaymentAddress(paymentMapper.fromJson(jsonElement, "payment"));
    order.setTotalDiscount(discountMapper.fromJson(jsonElement, "total_discount"));
    // Items are stored in the order sortCartItems gives, not the order they arrive in.
    order.setItems(sortCartItems(variantMapper.collectionFromJson(jsonElement, "items")));
    // The same totals are kept twice: here as a map, and below as summary items.
    order.setTotals(totalsMapper.integerMapFromJson(jsonElement, "totals"));
    order.setTrackings(trackingsMapper.collectionFromJson(jsonElement, "trackings"));
    order.setOrderStatusDetails(
        statusDetailsJsonMapper.fromJson(jsonElement, "order_status_details"));
    order.setCashback(getFloat(jsonElement, "cashback"));
    order.setCancelable(getBoolean(jsonElement, "is_cancellable"));
    JsonObject totalsJsonObject = getJsonObject(jsonElement, "totals");
    OrderSummary summary = new OrderSummary();
    if (totalsJsonObject != null) {
      List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(totalsJsonObject.entrySet());
      // Keys are compared as integers, so "10" follows "2", and keys that are not numbers parse to
      // -1 and sort first. Keys "2", "10" and "x" end up as "x", "2", "10". The sort is stable, so
      // tied keys keep their JSON order.
      Collections.sort(entries,
          (o1, o2) -> Integer.compare(safeIntParse(o1.getKey()), safeIntParse(o2.getKey())));
      List<OrderSummaryItem> items = new ArrayList<>();
      for (Map.Entry<String, JsonElement> entry : entries) {
        // A missing "value" becomes 0.
        Double value = getDouble(entry.getValue(), "value");
        OrderSummaryItem summaryItem =
            new OrderSummaryItem(getString(entry.getValue(), "type"), value == null ? 0 : value,
                getString(entry.getValue(), "title"));
        // Zero-valued lines are dropped unless they are shipping, subtotal or grand total, so a
        // shipping line of 0 still shows while any other zero line is hidden.
        if (summaryItem.isZero() && !(summaryItem.isShipping()
            || summaryItem.isSubTotal()
            || summaryItem.isGrandTotal())) {
          continue;
        }
        items.add(summaryItem);
      }
      summary.setItems(items);
      // Only when the summary yields a coupon after setItems, its code and offer text are filled
      // from the order's top-level "coupon" object ("code" and "mobInfo").
      if (summary.getCoupon() != null) {
        summary.getCoupon().setCouponCode(getString(getJsonElement(jsonElement, "coupon"), "code"));
        summary.getCoupon().setOfferValue(getString(getJsonElement(jsonElement, "coupon"), "mobInfo"));
      }
    }
    // Always set. When "totals" is absent, the summary is new and has no items set.
    order.setSummary(summary);
    return order;
  }

  /**
   * Non-numeric keys give -1, which places them before every numbered key.
   */
  private int safeIntParse(String orderKey) {
    try {
      return Integer.parseInt(orderKey);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * Groups variants by bundle hash, or by their own hash when they have no bundle hash, and keeps
   * groups in first-seen order through the LinkedHashMap. Inside a bundle group the parent moves
   * to the front. [A, childOfB, X, parentOfB] becomes [A, parentOfB, childOfB, X].
   */
  private List<Variant> sortCartItems(List<Variant> variants) {

    List<Variant> items = new ArrayList<>();
    Map<String, List<Variant>> sortedMap = new LinkedHashMap<>();
    for (Variant variant : variants) {
      String key = variant.getBundleHash() == null ? variant.getHash() : variant.getBundleHash();
      if (sortedMap.containsKey(key)) {
        sortedMap.get(key).add(variant);
      } else {
        List<Variant> list = new ArrayList<>();
        list.add(variant);
        sortedMap.put(key, list);
      }
    }
    for (List<Variant> list : sortedMap.values()) {
      Collections.sort(list, (lhs, rhs) -> {
        // Pairs without a shared bundle hash compare equal, and the stable sort leaves them in
        // their original order.
        if (lhs.getBundleHash() == null || rhs.getBundleHash() == null) {
          return 0;
        } else if (!Objects.equals(lhs.getBundleHash(), rhs.getBundleHash())) {
          return 0;
        } else {
          return lhs.isBundleParent() ? -1 : 1;
        }
      });
      items.addAll(list);
    }
    return items;
  }

  @Override
  public JsonElement toJson(Order order) {
    throw new UnsupportedOperationException();
  }
}
