/*
 * Turns a cart response into a ShoppingCart. fromJson reads order fields from the nested "order"
 * object and cart-wide sections such as cashback, credits, coupon and preferred data from the
 * top-level element. It hands nested lists and objects to the injected collaborator mappers, and
 * it regroups the cart items so that bundle members sit together before cashback and hazmat data
 * are attached to them. A missing or non-object element yields an empty cart rather than an error.
 * Mapping only goes from JSON to the model, and every collaborator field must be set before
 * fromJson runs.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.catalog.GridProductJsonMapper;
import com.telvovel.opcart.commons.domain.exception.api.OpJsonFormatException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.PaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.GiftCertificateJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.ShippingMethodJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.product.VariantJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

/**
 * A cart json data mapper that converts a Json object to {@link ShoppingCart} object
 */

public class ShoppingCartJsonMapper extends OpJsonMapper<ShoppingCart> {

    /**
     * Collaborator mappers for nested sections, filled by field injection after the no-arg
     * constructor runs or through the setters below; fromJson dereferences them without null
     * checks.
     */
    @Inject
    VariantJsonMapper mVariantJsonMapper;
    @Inject
    ShippingMethodJsonMapper mShippingMethodJsonMapper;
    @Inject
    GiftCertificateJsonMapper mGiftCertificateJsonMapper;
    @Inject
    ConflictJsonMapper mConflictJsonMapper;
    @Inject
    CouponJsonMapper mCouponJsonMapper;
    @Inject
    AddressJsonMapper mAddressJsonMapper;
    @Inject
    PaymentJsonMapper mPaymentJsonMapper;
    @Inject
    TaxReliefJsonMapper mTaxReliefJsonMapper;
    @Inject
    GridProductJsonMapper mGridProductJsonMapper;

    /**
     * Empty on purpose, because dependencies arrive through field injection after construction, so
     * a bare instance cannot map yet.
     */
    @Inject
    public ShoppingCartJsonMapper() {
    }

    @Override
    public ShoppingCart fromJson(JsonElement element) {
        ShoppingCart cart = new ShoppingCart();
        if (element != null && element.isJsonObject()) {
            // Order-level fields are read from the nested "order" object, while cashback, payment
            // methods, credits, coupon and similar sections come from the top-level element.
            JsonObject json = getJsonObject(element, "order");
            cart.setEmail(getString(json, "email"));
            JsonObject cashback = getJsonObject(element, "cashback");
            List<Variant> items = mVariantJsonMapper.collectionFromJson(json, "items");
            // The cart keeps the sorted list, but the loops below still walk the unsorted list;
            // both hold the same Variant objects, so setting a hazmat message or cashback on one
            // shows in the other.
            cart.setItems(sortCartItems(items));
            String messageHazMat = getString(json, "hazmat_message");

            // set hazmat message for item
            for (Variant item : items) {
                item.setHazMatMessage(messageHazMat);
            }

            if (cashback != null) {
                JsonObject cashbackItems = cashback.getAsJsonObject("variants");
                JsonObject cashbackBundle = cashback.getAsJsonObject("variants_bundle");
                if (cashbackItems != null && !cashbackItems.keySet().isEmpty()) {
                    for (Variant item : items) {
                        // Cashback is matched by variant id first and by bundle hash only when
                        // that id is absent; the bundle map is consulted only when the per-variant
                        // map has at least one key.
                        if (cashbackItems.has(String.valueOf(item.getVariantId()))) {
                            item.setCashback(getFloat(cashbackItems, String.valueOf(item.getVariantId())));
                        } else if (cashbackBundle != null && !cashbackBundle.keySet().isEmpty() && cashbackBundle.has(String.valueOf(item.getBundleHash()))) {
                            item.setCashback(getFloat(cashbackBundle, String.valueOf(item.getBundleHash())));
                        }
                    }
                }
                // The total is taken whenever a cashback object exists, even when no item received
                // a per-item value.
                cart.setTotalCashback(getFloat(cashback, "total"));
            }

            JsonObject totals = getJsonObject(json, "totals");
            OrderSummary summary = new OrderSummary();
            if (totals != null) {
                List<Map.Entry<String, JsonElement>> list = new ArrayList<>(totals.entrySet());
                // Totals are ordered by their numeric keys, and non-numeric keys parse to -1 so
                // they come first; for example, keys "10", "2" and "x" give the order "x", "2",
                // "10".
                Collections.sort(list, (a, b) -> Integer.compare(safeIntParse(a.getKey()), safeIntParse(b.getKey())));
                List<OrderSummaryItem> summaryItems = new ArrayList<>();
                for (Map.Entry<String, JsonElement> totalsEntry : list) {
                    Double value = getDouble(totalsEntry.getValue(), "value");
                    // A missing "value" becomes 0, so that line counts as zero in the filter
                    // below.
                    OrderSummaryItem item = new OrderSummaryItem(getString(totalsEntry.getValue(), "type"), value == null ? 0 : value, getString(totalsEntry.getValue(), "title"));
                    // Zero-valued lines are dropped, except shipping, subtotal and grand total,
                    // which are kept even at 0.
                    if (!item.isZero() || item.isShipping() || item.isSubTotal() || item.isGrandTotal()) {
                        summaryItems.add(item);
                    }
                }
                summary.setItems(summaryItems);
                // Coupon code and offer text come from the top-level "coupon" object, and they are
                // set only when the summary exposes a coupon after its items are assigned.
                if (summary.getCoupon() != null) {
                    summary.getCoupon().setCouponCode(getString(getJsonElement(element, "coupon"), "code"));
                    summary.getCoupon().setOfferValue(getString(getJsonElement(element, "coupon"), "mobInfo"));
                }
            }
            cart.setSummary(summary);


            JsonObject methods = getJsonObject(element, "available_payment_methods");
            JsonObject paypalMethods = getJsonObject(methods, "paypalexpress");
            JsonObject braintreeMethods = getJsonObject(methods, "btpaypal");
            // PayPal counts as available if either the express or the braintree entry allows it,
            // and a missing entry counts as not allowed.
            cart.setPaypalAvailable(getBoolean(paypalMethods, "isAllowed", false) || getBoolean(braintreeMethods, "isAllowed", false));

            JsonObject discount = getJsonObject(json, "total_discount");
            if (discount != null) {
                // Missing value or percent inside an existing discount object default to 0;
                // without the object no discount is set.
                cart.setDiscount(new Discount(getDouble(discount, "value", 0d), getInteger(discount, "percent", 0)));
            }
            cart.setFreeShipping(getBoolean(json, "is_free_shipping"));
            JsonElement shippingJsonObject = getJsonElement(json, "shipping");
            if (shippingJsonObject != null) {
                String shippingUuid = getString(shippingJsonObject, "customer_address_uuid");
                // fall back to "id" when no customer address uuid is given
                shippingUuid = TextUtilities.isEmpty(shippingUuid) ? getString(shippingJsonObject, "id") : shippingUuid;
                // Every text field goes through getStringNA, while the uuid and country come from
                // plain getters.
                Address address = new Address(shippingUuid, getInteger(shippingJsonObject, "country_id")
                        , getStringNA(shippingJsonObject, "firstname")
                        , getStringNA(shippingJsonObject, "lastname")
                        , getStringNA(shippingJsonObject, "company")
                        , getStringNA(shippingJsonObject, "address_one")
                        , getStringNA(shippingJsonObject, "address_two")
                        , getStringNA(shippingJsonObject, "city")
                        , getStringNA(shippingJsonObject, "state")
                        , getStringNA(shippingJsonObject, "postcode")
                        , getStringNA(shippingJsonObject, "phone")
                        , null
                        , false
                );
                cart.setShippingAddress(address);

            }
            JsonElement billingJsonObject = getJsonElement(json, "payment");
            // A payment is built only when selected card info exists, and its billing address
            // fields are read from the surrounding "payment" object, not from the card info.
            JsonElement creditCardInfo = getJsonElement(billingJsonObject, "selected_credit_card_info");
            if (creditCardInfo != null) {
                Payment payment = new Payment(getString(creditCardInfo, "customer_credit_card_uuid")
                        , getString(creditCardInfo, "title")
                        , getBoolean(creditCardInfo, "primary", false)
                        , getString(creditCardInfo, "issuer")
                        , getString(creditCardInfo, "lastNumbers")
                        , getString(creditCardInfo, "expirationMonth")
                        , getString(creditCardInfo, "expirationYear")
                        , new Address(getStringNA(billingJsonObject, "customer_address_uuid")
                        , getInteger(billingJsonObject, "country_id")
                        , getStringNA(billingJsonObject, "firstname")
                        , getStringNA(billingJsonObject, "lastname")
                        , getStringNA(billingJsonObject, "company")
                        , getStringNA(billingJsonObject, "address_one")
                        , getStringNA(billingJsonObject, "address_two")
                        , getStringNA(billingJsonObject, "city")
                        , getStringNA(billingJsonObject, "state")
                        , getStringNA(billingJsonObject, "postcode")
                        , getStringNA(billingJsonObject, "phone")
                        , getStringNA(billingJsonObject, "phone_ext")
                        , false
                )
                );
                cart.setPayment(payment);
            }
            // A malformed shipping_methods section is ignored and leaves the methods unset, which
            // also skips selection of the chosen method below.
            try {
                List<ShippingMethod> shippingMethods = mShippingMethodJsonMapper.collectionFromJson(element, "shipping_methods");
                cart.setShippingMethods(shippingMethods);
            } catch (OpJsonFormatException e) {
            }
            String shipping = getString(json, "shipping_method");
            if (cart.getShippingMethods() != null && cart.getShippingMethods().size() > 0 && shipping != null) {
                // The chosen method is the first listed method whose name equals the order's
                // shipping_method string, or null when none matches.
                cart.setShippingMethod(Observable.from(cart.getShippingMethods()).filter(shippingMethod -> Objects.equals(shippingMethod.getName(), shipping)).toBlocking().firstOrDefault(null));
            }
            JsonObject credits = getJsonObject(element, "credits");
            // Credit amounts default to 0 when the credits object or a key is missing.
            cart.setStoreCreditsRemaining(getFloat(credits, "storeCreditRemaining", 0f));
            cart.setStoreCreditsApplied(getFloat(credits, "storeCreditAppliedToOrder", 0f));
            cart.setPromoCreditsRemaining(getFloat(credits, "promoCreditRemaining", 0f));
            cart.setPromoCreditsApplied(getFloat(credits, "promoCreditAppliedToOrder", 0f));
            // Gift certificates, coupon and conflicts are each parsed on their own, so a format
            // error in one leaves that field unset without stopping the rest.
            try {
                cart.setAppliedGiftCertificates(mGiftCertificateJsonMapper.collectionFromJson(element, "gift_certificates"));
            } catch (OpJsonFormatException e) {
            }
            try {
                cart.setAppliedCoupon(mCouponJsonMapper.fromJson(element, "coupon"));
            } catch (OpJsonFormatException e) {
            }
            try {
                cart.setConflicts(mConflictJsonMapper.collectionFromJson(element, "conflicts"));
            } catch (OpJsonFormatException e) {
            }
            cart.setPaymentMethod(PaymentMethod.get(getString(json, "payment_method")));
            JsonElement preferredDataObject = getJsonElement(element, "preferred_data");
            // Preferred shipping address and payment are set only when preferred_data is present.
            if (preferredDataObject != null) {
                cart.setPreferredShippingAddress(mAddressJsonMapper.fromJson(preferredDataObject, "shipping"));
                cart.setPreferredPaymentMethod(mPaymentJsonMapper.fromJson(preferredDataObject, "payment"));
            }
            cart.setPurchaseRestrictionMessage(getString(json, "ammo_restriction_message"));
            cart.setNonExportableVendorMessage(getString(json, "non_exportable_vendor_message"));
            cart.setTaxRelief(mTaxReliefJsonMapper.fromJson(json, "tax_relief"));
            cart.setExclusionsMessage(getString(element, "exclusions_message"));
            cart.setCustomerSupportMessage(getString(element, "customer_support_message"));
            cart.setItemsWithCouponMessage(parseItemWithCouponMessage(element));
            cart.setElectronicOrder(getBoolean(json, "is_electronic_order", false));
            cart.setAddedItems(mVariantJsonMapper.collectionFromJson(element, "added"));
            cart.setUpsellItems(mGridProductJsonMapper.collectionFromJson(element, "upsellCarousel"));
            cart.setFreightDelivery(getBoolean(json, "is_freight_delivery"));
            cart.setExceededWeight(getBoolean(json, "is_exceeded_weight"));
            cart.setAbleToItarCertify(getBoolean(json, "is_able_to_itar_certify", false));
            cart.setAmmoDocumentationRequired(getBoolean(json, "is_ammo_documentation_required", false));
            cart.setAmmoDocumentationSubmitted(getBoolean(json, "is_ammo_documentation_submitted", false));
        }
        return cart;
    }

    /**
     * Return list of cart item with sorted bundle items
     * Bundle parent item will be at first and bundle child item under him
     *
     * @param items cart items to group and sort
     * @return list of items
     */
    private List<Variant> sortCartItems(List<Variant> items) {
        // Items are keyed by bundle hash, or by their own hash when they have no bundle, and the
        // LinkedHashMap keeps groups in first-appearance order; for example, A (bundle h1 child),
        // B (no bundle) and C (bundle h1 parent) become the groups [A, C] and [B], giving C, A, B.
        List<Variant> sortedList = new ArrayList<>();
        Map<String, List<Variant>> map = new LinkedHashMap<>();
        for (Variant current : items) {
            String key = current.getBundleHash() == null ? current.getHash() : current.getBundleHash();
            if (map.containsKey(key)) {
                map.get(key).add(current);
            } else {
                List<Variant> list = new ArrayList<>();
                list.add(current);
                map.put(key, list);
            }
        }

        for (List<Variant> current : map.values()) {
            Collections.sort(current, (lhs, rhs) -> {
                int result = 0;
                // check that lhs and rhs is a bundle item
                if (lhs.getBundleHash() != null && rhs.getBundleHash() != null) {
                    if (Objects.equals(lhs.getBundleHash(), rhs.getBundleHash())) {
                        // Within one bundle the parent is moved ahead of its siblings; pairs with
                        // no bundle hash, or with different hashes, compare as equal and keep
                        // their order.
                        result = lhs.isBundleParent() ? -1 : 1;
                    }
                }
                return result;
            });
            sortedList.addAll(current);
        }
        return sortedList;
    }

    @Override
    public JsonElement toJson(ShoppingCart shoppingCart) {
        // Mapping is one-way, so any call to serialize a cart fails at runtime.
        throw new UnsupportedOperationException("not implemented");
    }

    /**
     * Returns -1 for keys that are not integers, which places them ahead of all non-negative
     * numeric keys when totals are sorted.
     */
    private int safeIntParse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Setters let a caller replace a collaborator after construction; each one only overwrites the
     * matching field.
     */
    public void setVariantJsonMapper(VariantJsonMapper variantJsonMapper) {
        mVariantJsonMapper = variantJsonMapper;
    }

    public void setShippingMethodJsonMapper(ShippingMethodJsonMapper shippingMethodJsonMapper) {
        mShippingMethodJsonMapper = shippingMethodJsonMapper;
    }

    public void setGiftCertificateJsonMapper(GiftCertificateJsonMapper giftCertificateJsonMapper) {
        mGiftCertificateJsonMapper = giftCertificateJsonMapper;
    }

    public void setConflictJsonMapper(ConflictJsonMapper conflictJsonMapper) {
        mConflictJsonMapper = conflictJsonMapper;
    }

    public void setCouponJsonMapper(CouponJsonMapper couponJsonMapper) {
        mCouponJsonMapper = couponJsonMapper;
    }

    public void setAddressJsonMapper(AddressJsonMapper addressJsonMapper) {
        mAddressJsonMapper = addressJsonMapper;
    }

    public void setPaymentJsonMapper(PaymentJsonMapper paymentJsonMapper) {
        mPaymentJsonMapper = paymentJsonMapper;
    }

    public void setTaxReliefJsonMapper(TaxReliefJsonMapper taxReliefJsonMapper) {
        mTaxReliefJsonMapper = taxReliefJsonMapper;
    }

    /**
     * Reads the top-level "items_with_coupon_message" object into a string map through the base
     * class helper.
     */
    public Map<String, String> parseItemWithCouponMessage(JsonElement json) {
        return stringMapFromJson(json, "items_with_coupon_message");
    }
}
