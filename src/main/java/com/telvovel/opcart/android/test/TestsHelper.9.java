package com.telvovel.opcart.android.test;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb;
import com.telvovel.opcart.commons.domain.model.catalog.SearchListItem;
import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusStyle;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusTitle;
import com.telvovel.opcart.commons.legacy.models.checkout.PaymentAddress;
import com.telvovel.opcart.commons.legacy.models.checkout.Shipping;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.checkout.Tracking;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

/**
 * Static factories for fixture objects used by tests. The builders shown create new objects on
 * every call, so a test can change what it gets back without affecting other calls.
 */
public class TestsHelper {

    private static List<SearchListItem> getRelatedSearches() {
        final int RESULT_NUMBER = 2;
        List<SearchListItem> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            final int INDEX = i + 1;
            // Double-brace initialisation creates an anonymous subclass of SearchListItem. The
            // captured INDEX must be final.
            items.add(new SearchListItem() {
                {
                    setText("Search Item " + INDEX);
                    setUrl("search-item-" + INDEX);
                }
            });
        }
        return items;
    }

    private static List<SearchListItem> getDirectMatches() {
        final int RESULT_NUMBER = 2;
        List<SearchListItem> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            final int INDEX = i + 1;
            items.add(new SearchListItem() {
                {
                    setText("Some Item " + INDEX);
                    setUrl("some-item-" + INDEX);
                }
            });
        }
        return items;
    }

    private static List<Breadcrumb> getBreadcrumbs() {
        final int RESULT_NUMBER = 2;
        List<Breadcrumb> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            final int INDEX = i + 1;
            items.add(new Breadcrumb() {
                {
                    // The first crumb has a url and no separator. The second has the "arrow"
                    // separator and no url.
                    setSeparator(INDEX == 1 ? null : "arrow");
                    setTitle(INDEX == 1 ? "Some bread" : "Some crumb");
                    setUrl(INDEX == 1 ? "some-url" : null);
                }
            });
        }
        return items;
    }

    private static List<Order> generateOrders() {
        final int RESULT_NUMBER = 10;
        List<Order> data = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            Order order = new Order();
            // String concatenation: order numbers run "10000".."10009".
            order.setSeOrderNumber("1000" + i);
            order.setDateAdded("2018-03-26");
            order.setOrderStatus("3");
            order.setOrderStatusText("Shipped");
            List<Variant> variants = new ArrayList<>();
            // An order gets i % 3 + 1 variants and the same number of trackings: one for i = 0,
            // two for i = 1, three for i = 2, then the cycle repeats.
            for (int j = 0; j <= i % 3; ++j) {
                Variant variant = new Variant();
                // i * 10000 + j * 101, so i = 4, j = 1 gives 40101. Ids stay unique while j < 100.
                variant.setVariantId(i * 10000 + j * 100 + j);
                variant.setImage("");
                variant.setName("item_" + i + j);
                variant.setQuantity(i % 3 == 0 ? 1 : i % 3);
                variant.setSku("IM-TEST-" + i + j);
                // Each part is concatenated as text: i = 2, j = 1 gives "HASH211".
                variant.setHash("HASH" + i + j + j % 3);
                variant.setShippingStatus(Variant.StatusColor.randomStatus());
                variant.setPrice(100d);
                variant.setListPrice(123f);
                variant.setSalePrice(123f);
                variant.setDiscount(new Discount(23d, 19));
                variant.setQuantity(1);
                variant.setItemId("item-uuid-" + i);
                variants.add(variant);
            }
            order.setItems(variants);
            Shipping shipping = new Shipping();
            shipping.setPostcode("123456");
            order.setShipping(shipping);
            order.setShippingEstimate("As soon as possible");
            order.setShippingMethod("Super fast delivery");
            PaymentAddress paymentAddress = new PaymentAddress();
            order.setPaymentAddress(paymentAddress);
            List<Tracking> trackings = new LinkedList<>();
            for (int j = 0; j <= i % 3; ++j) {
                Tracking tracking = new Tracking();
                tracking.setTrackingUrl("https://google.com");
                tracking.setDateAdded("2018-05-10T14:48:53-0500");
                tracking.setShippingMethod("Ground");
                tracking.setCarrier("TEST");
                tracking.setTrackingId("ASDF" + j + i);
                // i * 10 + j, so i = 5, j = 2 gives "52". Ids stay unique while j < 10.
                tracking.setId(Integer.toString(i * 10 + j));
                trackings.add(tracking);
            }
            order.setTrackings(trackings);
            order.setOrderStatusDetails(new OrderStatusDetails() {
                {
                    setOrderStatusStyle(OrderStatusStyle.PROCESSING);
                    setOrderStatusTitle(OrderStatusTitle.ORDER_BEING_PROCESSED);
                }
            });
            order.setSummary(getOrderSummary());
            order.setTotal("1000.00");
            data.add(order);
        }

        return data;

    }

    public static List<Payment> getPayments(int defaultIndex) {
        final int RESULT_NUMBER = 3;
        List<Payment> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 1; i < RESULT_NUMBER + 1; i++) {
            Payment payment;
            // Ids run 1..3, so only defaultIndex 1 to 3 marks a payment as default; 0, as the
            // guest cart passes, leaves none. Card digits come out "1231".."1233" and years
            // "2021".."2023".
            boolean isDefault = i == defaultIndex;
            payment = new Payment(String.valueOf(i), "title-" + i, isDefault, "Visa",
                    "123" + i, "11", "202" + i, getTestAddress());
            items.add(payment);
        }
        return items;
    }

    public static List<GiftCertificate> getGiftCertificates() {
        final int RESULT_NUMBER = 4;
        List<GiftCertificate> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 1; i < RESULT_NUMBER + 1; ++i) {
            GiftCertificate giftCertificate = new GiftCertificate();
            giftCertificate.setId(String.valueOf(i));
            giftCertificate.setCode("@MOB1595YKHM3FPTT0" + i);
            giftCertificate.setLastUsed("May 1, 2018 10:3" + i);
            // String concatenation, not arithmetic: i = 2 gives "210.00". Ids run "1".."4" and
            // last-used times run "10:31".."10:34".
            giftCertificate.setRemainingBalance(i + "10.00");
            items.add(giftCertificate);
        }
        return items;
    }

    public static List<GiftCertificate> getGiftCertificates(String code) {
        List<GiftCertificate> items = getGiftCertificates();
        GiftCertificate giftCertificate = new GiftCertificate();
        // The extra certificate takes the next index after the four defaults: id "5", balance
        // "510.00", last used "10:35".
        int giftCertificateIndex = items.size() + 1;
        giftCertificate.setId(String.valueOf(giftCertificateIndex));
        giftCertificate.setCode(code);
        giftCertificate.setLastUsed("May 1, 2018 10:3" + giftCertificateIndex);
        giftCertificate.setRemainingBalance(giftCertificateIndex + "10.00");
        items.add(giftCertificate);
        return items;
    }

    public static ShoppingCart getShoppingCart() {
        ShoppingCart cart = new ShoppingCart();
        cart.setItems(TestsHelper.getVariants(5));
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPreferredShippingAddress(TestsHelper.getTestAddress());
        cart.setPreferredPaymentMethod(TestsHelper.getPayments(1).get(0));
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        cart.setPayment(TestsHelper.getPayments(1).get(0));
        cart.setShippingMethod(new ShippingMethod("International Shipping", "55.55", "23-30 days"));
        cart.setShippingMethods(Collections.singletonList(new ShippingMethod("International Shipping",
                "55.55", "23-30 days")));
        cart.setStoreCreditsApplied(123.66f);
        cart.setStoreCreditsRemaining(666.34f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getOrderSummary());
        cart.setPaypalAvailable(true);
        cart.setDiscount(new Discount(66d, 13));
        // Only the first certificate (id "1") is used. An ArrayList subList view accepts add,
        // unlike the singletonList used for shipping methods.
        cart.setAppliedGiftCertificates(TestsHelper.getGiftCertificates().subList(0, 1));
        cart.setTotalCashback(312f);
        cart.setPromoCreditsApplied(100f);
        cart.setPromoCreditsRemaining(0f);
        Variant variant = TestsHelper.getProductWithSingleVariant().getVariants().get(0);
        variant.setTitle("Some variant");
        variant.setListPrice(123f);
        variant.setDiscount(new Discount(23d, 19));
        variant.setQuantity(1);
        cart.setAddedItems(Collections.singletonList(variant));
        cart.setUpsellItems(TestsHelper.getProducts());
        return cart;
    }

    /**
     * Same as getShoppingCart, but with two items instead of five.
     */
    public static ShoppingCart getSmallShoppingCart() {
        ShoppingCart cart = getShoppingCart();
        cart.setItems(TestsHelper.getVariants(2));
        return cart;
    }

    public static ShoppingCart getShoppingCart(float storeCreditsApplied, float storeCreditsRemaining,
            float promoCreditsApplied, float promoCreditsRemaining) {
        ShoppingCart cart = new ShoppingCart();
        // Every item gets the same 62.4 cashback. The cart total of 312 is stored separately and
        // is not derived from these values.
        List<Variant> variants = TestsHelper.getVariants(5);
        for (Variant v : variants) {
            v.setCashback(62.4f);
        }
        cart.setItems(variants);
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPreferredShippingAddress(TestsHelper.getTestAddress());
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        cart.setShippingMethod(new ShippingMethod("International Shipping", "55.55", "23-30 days"));
        cart.setShippingMethods(Collections.singletonList(new ShippingMethod("International Shipping",
                "55.55", "23-30 days")));
        cart.setStoreCreditsApplied(storeCreditsApplied);
        cart.setStoreCreditsRemaining(storeCreditsRemaining);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getOrderSummary(storeCreditsApplied, promoCreditsApplied));
        cart.setPaypalAvailable(true);
        cart.setDiscount(new Discount(66d, 13));
        cart.setAppliedGiftCertificates(TestsHelper.getGiftCertificates().subList(0, 1));
        cart.setTotalCashback(312f);
        // The promo amount is negated for the cart but passed unchanged to the summary, so
        // promoCreditsApplied = -100 gives the cart 100 and a "promotion_credits" row of -100.
        cart.setPromoCreditsApplied(-promoCreditsApplied);
        cart.setPromoCreditsRemaining(promoCreditsRemaining);
        return cart;
    }

    public static ShoppingCart getShoppingCartWithGiftCert(String code) {
        ShoppingCart cart = getShoppingCart();
        GiftCertificate giftCertificate = new GiftCertificate();
        giftCertificate.setRemainingBalance("10.00");
        giftCertificate.setCode(code);
        giftCertificate.setId(code);
        giftCertificate.setLastUsed("July 31, 2018 19:31");
        List<GiftCertificate> giftCertificates = cart.getAppliedGiftCertificates();
        giftCertificates.add(giftCertificate);
        cart.setAppliedGiftCertificates(giftCertificates);
        return cart;
    }

    public static ShoppingCart getGuestShoppingCart() {
        final ShoppingCart cart = new ShoppingCart();
        cart.setItems(TestsHelper.getVariants(5));
        cart.setEmail("some.random@email.com");
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        // Index 0 matches no payment id, so the guest cart's payment is not a default one.
        cart.setPayment(TestsHelper.getPayments(0).get(0));
        // The same instance is both the only offered method and the selected one.
        ShippingMethod shippingMethod = new ShippingMethod("International Shipping", "55.55", "23-30 days");
        cart.setShippingMethods(Collections.singletonList(shippingMethod));
        cart.setShippingMethod(shippingMethod);
        cart.setStoreCreditsApplied(0f);
        cart.setStoreCreditsRemaining(0f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getGuestOrderSummary());
        cart.setPaypalAvailable(true);
        return cart;
    }

    public static ShoppingCart getShoppingCartWithPayPal() {
        final ShoppingCart cart = new ShoppingCart();
        cart.setEmail("some.random@email.com");
        cart.setItems(TestsHelper.getVariants(5));
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPaymentMethod(PaymentMethod.PAYPAL);
        final ShippingMethod shippingMethod = new ShippingMethod("International Shipping", "55.55", "23-30 days");
        cart.setShippingMethods(Collections.singletonList(shippingMethod));
        cart.setShippingMethod(shippingMethod);
        cart.setStoreCreditsApplied(0f);
        cart.setStoreCreditsRemaining(0f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getGuestOrderSummary());
        cart.setPaypalAvailable(true);
        return cart;
    }

    /**
     * No shipping address or selected shipping method is set, only the list of methods offered.
     */
    public static ShoppingCart getGuestShoppingCartWithoutAddress() {
        ShoppingCart cart = new ShoppingCart();
        cart.setItems(TestsHelper.getVariants(5));
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        cart.setShippingMethods(Collections.singletonList(new ShippingMethod("International Shipping",
                "55.55", "23-30 days")));
        cart.setStoreCreditsApplied(0f);
        cart.setStoreCreditsRemaining(0f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getGuestOrderSummary());
        cart.setPaypalAvailable(true);
        return cart;
    }

    public static ShoppingCart getShoppingCartUSAShipping(ShippingMethod selectedShipping) {
        ShoppingCart cart = getShoppingCart();
        // With null, the cart keeps the "International Shipping" method set by getShoppingCart,
        // even though the list below replaces the methods offered.
        if (selectedShipping != null) {
            cart.setShippingMethod(selectedShipping);
        }
        cart.setShippingMethods(getShippingMethodsUSA());
        return cart;
    }

    public static ShoppingCart getShoppingCartInternationalShipping(ShippingMethod selectedShipping) {
        ShoppingCart cart = getShoppingCart();
        if (selectedShipping != null) {
            cart.setShippingMethod(selectedShipping);
        }
        cart.setShippingMethods(getShippingMethodsInternational());
        return cart;
    }

    public static ShoppingCart getShoppingCartWithPayment() {
        ShoppingCart cart = getShoppingCart();
        cart.setPayment(TestsHelper.getPayments(1).get(0));
        return cart;
    }

    public static ShoppingCart getShoppingCartWithPurchaseRestriction() {
        ShoppingCart cart = getShoppingCart();
        cart.setPurchaseRestrictionMessage("The items listed below cannot be shipped to your address based on your state");
        // Marks the first three items, so the cart must hold at least three. getShoppingCart
        // builds five.
        cart.getItems().get(0).setItemRestricted(true);
        cart.getItems().get(1).setItemRestricted(true);
        cart.getItems().get(2).setItemRestricted(true);
        return cart;
    }

    public static ShoppingCart getShoppingCartWithoutPurchaseRestriction() {
        ShoppingCart cart = getShoppingCart();
        // Keeps only items 4 and 5, the ones the restriction variant leaves unrestricted. This
        // needs at least five items, or subList throws IndexOutOfBoundsException.
        cart.setItems(cart.getItems().subList(3, 5));
        return cart;
    }

    public static ShoppingCart getShoppingWithCouponMessages() {
        ShoppingCart cart = getShoppingCart();
        HashMap<String, String> map = new HashMap<>();
        // The message map is keyed by the first item's hash, so only that item shows the coupon
        // message.
        map.put(cart.getItems().get(0).getHash(), "This item price is already discounted to the max!");
        cart.setItemsWithCouponMessage(map);
        cart.setCustomerSupportMessage("Contact us support@store.example");
        cart.setExclusionsMessage("Your coupon could not be fully applied");
        return cart;
    }

    public static List<ShippingMethod> getShippingMethodsUSA() {
        List<ShippingMethod> shippingMethods = new ArrayList<>();
        // "FREE" is a literal price string, not a number.
        shippingMethods.add(new ShippingMethod("Value Shipping", "FREE", "(5 to 10 business days)"));
        shippingMethods.add(new ShippingMethod("Standard Shipping", "38.20", "(3 to 5 business days)"));
        shippingMethods.add(new ShippingMethod("Two-Day Shipping", "52.91", "( 2 business days)"));
        return shippingMethods;
    }

    public static List<ShippingMethod> getShippingMethodsInternational() {
        List<ShippingMethod> shippingMethods = new ArrayList<>();
        shippingMethods.add(new ShippingMethod("Value International Shipping", "48.20", "(7 to 15 business days)"));
        shippingMethods.add(new ShippingMethod("Standard International Shipping", "68.20", "(5 to 7 business days)"));
        return shippingMethods;
    }

    private static OrderSummary getOrderSummary() {
        OrderSummary summary = new OrderSummary();
        List<OrderSummaryItem> items = new ArrayList<>();
        items.add(new OrderSummaryItem("subtotal", 666.66d, "Subtotal"));
        items.add(new OrderSummaryItem("coupon", -10.45d, "Coupon RANDOM") {
            {
                setOfferValue("2% Off");
                setCouponCode("JUSTDOIT");
            }
        });
        // -123.66 and -100 match the 123.66 store credits and 100 promo credits set on the cart in
        // getShoppingCart. Change them together.
        items.add(new OrderSummaryItem("store_credits", -123.66d, "Store Credits"));
        items.add(new OrderSummaryItem("promotion_credits", -100d, "TelvoVel Bucks"));
        items.add(new OrderSummaryItem("shipping", 55.55d, "Shipping"));
        items.add(new OrderSummaryItem("tax", 66.66d, "Sales Tax (10.00%, IL Only)"));
        items.add(new OrderSummaryItem("credits", -154.76d, "Gift Certificate(s)"));
        items.add(new OrderSummaryItem("grandtotal", 500d, "Grand Total"));
        summary.setItems(items);
        return summary;
    }

    private static OrderSummary getOrderSummary(double storeCreditsApplied, float promoCreditsApplied) {
        OrderSummary summary = new OrderSummary();
        List<OrderSummaryItem> items = new ArrayList<>();
        items.add(new OrderSummaryItem("subtotal", 666.66d, "Subtotal"));
        items.add(new OrderSummaryItem("coupon", -10.45d, "Coupon RANDOM") {
            {
                setOfferValue("2% Off");
                setCouponCode("JUSTDOIT");
            }
        });
        // A store-credit row is added only for an amount below -0.00000001, so callers must pass a
        // negative value to get one; 0 or any positive amount leaves the row out. The same rule
        // applies to promo credits below.
        if (storeCreditsApplied < -0.00000001d) {
            items.add(new OrderSummaryItem("store_credits", storeCreditsApplied, "Store Credits"));
        }
        if (promoCreditsApplied < -0.00000001d) {
            items.add(new OrderSummaryItem("promotion_credits", promoCreditsApplied, "TelvoVel Bucks"));
        }
        items.add(new OrderSummaryItem("shipping", 55.55d, "Shipping"));
        items.add(new OrderSummaryItem("tax", 66.66d, "Sales Tax (10.00%, IL Only)"));
        items.add(new OrderSummaryItem("credits", 154.76d, "Gift Certificate(s)"));
        items.add(new OrderSummaryItem("grandtotal", 500d, "Grand Total"));
        summary.setItems(items);
        return summary;
    }

    private static OrderSummary getGuestOrderSummary() {
        OrderSummary summary = new OrderSummary();
        List<OrderSummaryItem> items = new ArrayList<>();
        // The guest summary has only a subtotal and a grand total of the same amount. There are no
        // shipping, tax or credit rows.
        items.add(new OrderSummaryItem("subtotal", 666.66, "Subtotal"));
        items.add(new OrderSummaryItem("grandtotal", 666.66, "Grand Total"));
        summary.setItems(items);
        return summary;
    }

    public static WorkingHours getWorkingHours() {
        WorkingHours workingHours = new WorkingHours(null);
        workingHours.setWeekdays("9 A.M. - 7 P.M.");
        // The from/to fields are 24-hour hours that match the labels: 7 P.M. is 19 and 5 P.M. is
        // 17.
        workingHours.setWeekdaysFrom(9);
        workingHours.setWeekdaysTo(19);
        workingHours.setSaturday("9 A.M. - 5 P.M.");
        workingHours.setSaturdayFrom(9);
        workingHours.setSaturdayTo(17);
        workingHours.setSunday("9 A.M. - 5 P.M.");
        workingHours.setSundayFrom(9);
        workingHours.setSundayTo(17);
        workingHours.setSundayComment("(Email only)");
        return workingHours;
    }

    public static List<SavedForLaterItem> getSavedForLaterItemsList() {
        List<SavedForLaterItem> testItems = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        testItems.add(new SavedForLaterItem("Some other Thing 1", "some-other-hash-1",
                null, 123.45f, 1.23f, "Piece",
                "some-other-product-1", new LinkedHashMap<String, String>(), "some-other-sku-1",
                null, false, false));
        calendar.add(Calendar.DATE, 1);
        testItems.add(new SavedForLaterItem("Some other Thing 2", "some-other-hash-2",
                null, 987.65f, 1.23f, "Piece", "some-other-product-2",
                new LinkedHashMap<String, String>() {
                    {
                        put("Spec 1", "Value 1");
                        put("Spec 2", "Value 2");
                        put("Spec 4", "Value 4");
                    }
                },
                "some-other-sku-2", null, false, false));
        return testItems;
    }

    public static ReviewsFromAuthor getMyReviews(int amount) {
        ReviewsFromAuthor reviewsFromAuthor = new ReviewsFromAuthor();
        List<ReviewResource> reviewResources = new ArrayList<>();
        Calendar addedAt = Calendar.getInstance();
        // Marked final so the anonymous Coupon initializer can read it.
        final Calendar couponDate = Calendar.getInstance();
        addedAt.set(Calendar.YEAR, 2019);
        addedAt.set(Calendar.MONTH, Calendar.JANUARY);
        addedAt.set(Calendar.DAY_OF_MONTH, 1);
        // couponDate starts at the current time in the default zone. The loop then moves it
        // forward two days for each review.
        couponDate.setTimeZone(TimeZone.getDefault());
        couponDate.add(Calendar.DATE, -2);
        couponDate.add(Calendar.HOUR, 1);
        for (int i = 0; i < amount; ++i) {
            ReviewResource r = new ReviewResource();
            r.setTitle("Review №" + (i+1));
            // Milliseconds divided by 1000 gives whole epoch seconds.
            r.setAddedAt(addedAt.getTime().getTime() / 1000);
            // The first review is stamped on day 1 of the month and year set above, and each later
            // review one month earlier. Values are seconds since the epoch, not milliseconds.
            addedAt.add(Calendar.MONTH, -1);
            r.setRating(3);
            r.setHelpfulYes(3);
            r.setHelpfulTotal(12);
            // Statuses cycle approved, pending, denied, so amount = 4 gives approved, pending,
            // denied, approved.
            r.setStatus(i % 3 == 0 ? "approved" : i % 3 == 1 ? "pending" : "denied");
            r.setProduct(TestsHelper.getProductWithoutVariants());
            r.setCoupon(new Coupon() {
                {
                    setExpired(false);
                    // Epoch seconds, read from couponDate at the time this coupon is built.
                    setExpiresAt(couponDate.getTimeInMillis() / 1000);
                    setCouponCode("RANDOM99PC");
                    setError(false);
                    setSavingPercent(99f);
                    setTitle("Some random coupon for 99% off!");
                    setDescription(
                            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus molestie" +
                                    " scelerisque eros ac ornare. Aenean venenatis, enim non commodo viverra" +
                                    ", dolor elit posuere sapien, eget tempor nisi diam in justo."
                    );
                }
            });
            // The anonymous Coupon above reads couponDate while it is being built, so this step
            // must come after it. The first coupon expires 47 hours in the past (-2 days, +1
            // hour), the second 1 hour from now and the third 49 hours from now.
            couponDate.add(Calendar.DATE, 2);
            reviewResources.add(r);
        }
        reviewsFromAuthor.setTotalCount(amount);
        reviewsFromAuthor.setReviewResources(reviewResources);
        return reviewsFromAuthor;
    }
}
