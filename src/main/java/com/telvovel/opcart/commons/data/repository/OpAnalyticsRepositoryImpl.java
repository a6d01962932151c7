/*
 * Sends analytics hits through an injected Tracker: plain events, purchase screen views with
 * product lines, screen and fragment views, and campaign parameters. Every hit except the campaign
 * hit carries a guest or member custom dimension, computed from the stored session at send time.
 * The screen name, and for checkout the currency, are set on the tracker itself before sending, so
 * they also apply to later hits from the same tracker.
 */
package com.telvovel.opcart.commons.data.repository;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.model.analytics.OpAnalytics;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import javax.inject.Inject;

/**
 * Repository for Google Analytics event sending
 */

public class OpAnalyticsRepositoryImpl implements OpAnalyticsRepository {

    private final OpSessionDataStore mSessionDataStore;
    private final Tracker tracker;

    /**
     * Constructs {@link OpAnalyticsRepositoryImpl} for google analytics event sending
     */
    @Inject
    public OpAnalyticsRepositoryImpl(Tracker tracker,
                                     OpSessionDataStore sessionDataStore) {
        this.tracker = tracker;
        this.mSessionDataStore = sessionDataStore;
    }

    /**
     * Sends an event without error details by delegating to the four-argument version with a null
     * error.
     */
    @Override
    public void sendGoogleAnalyticsEvent(String category, String action, String label) {
        sendGoogleAnalyticsEvent(category, action, label, null);
    }

    @Override
    public void sendGoogleAnalyticsEvent(String category, String action, String label, Throwable
            error) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder
                .setCategory(category)
                .setLabel(label)
                .setAction(action)
                .setCustomDimension(OpAnalytics.GUEST_MEMBER_DIMENSION, getGuestMemberDimension());

        // When an error is given, its localized message is attached as an "error" parameter; with
        // no error the parameter is omitted.
        if (error != null) {
            builder.set("error", error.getLocalizedMessage());
        }

        tracker.send(builder.build());
    }

    /**
     * Reports a completed purchase as a purchase product action carrying the order number,
     * revenue, tax and shipping, plus one product per order item.
     */
    @Override
    public void sendGoogleAnalyticsCheckoutEvent(boolean isCustomer, Order order) {

        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(order.getSeOrderNumber())
                .setTransactionRevenue(getOrderRevenue(order))
                .setTransactionTax(order.getTaxTotal())
                .setTransactionShipping(order.getShippingTotal());

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .setProductAction(productAction)
                .setCustomDimension(OpAnalytics.GUEST_MEMBER_DIMENSION, getGuestMemberDimension());
        for (Variant variant : order.getItems()) {
            Product product = new Product();
            product.setId(variant.getSku());
            product.setName(variant.getName()
            );
            // The numeric variant id is sent in its string form.
            product.setVariant(String.valueOf(variant.getVariantId()));
            product.setPrice(variant.getPrice());
            product.setQuantity(variant.getQuantity());

            builder.addProduct(product);
        }

        // The screen name separates member and guest checkouts. Both it and the "&cu" currency
        // parameter, USD, stay on the tracker for hits sent afterwards.
        tracker.setScreenName(isCustomer ? "CustomerCheckout" : "GuestCheckout");
        tracker.set("&cu", "USD");

        tracker.send(builder.build());
    }

    @Override
    public void sendGoogleAnalyticsCheckoutEvent(Order order) {
        // Chooses customer or guest checkout from the current stored session.
        sendGoogleAnalyticsCheckoutEvent(mSessionDataStore.session().isCustomerSession(), order);
    }

    /**
     * Revenue is the subtotal minus the absolute coupon and tax relief discounts, so a discount
     * lowers it whatever its sign. For example, subtotal 100, coupon -10 and relief 5 give 100 -
     * 10 - 5 = 85.
     */
    private double getOrderRevenue(Order order) {
        double details = order.getSubTotal();
        double reliefDiscount = Math.abs(order.getTaxReliefDiscount());
        double couponDiscount = Math.abs(order.getCouponDiscount());

        return details - couponDiscount - reliefDiscount;
    }

    @Override
    public void sendGoogleAnalyticsScreenEvent(Class clazz) {
        // Uses the class's simple name as the screen name, whereas the fragment variant uses the
        // fully qualified name.
        tracker.setScreenName(clazz.getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(OpAnalytics.GUEST_MEMBER_DIMENSION, getGuestMemberDimension()).build());
    }

    @Override
    public void sendGoogleAnalyticsFragment(Class<? extends Fragment> fragmentClass) {
        tracker.setScreenName(fragmentClass.getName());
        tracker.send(new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(OpAnalytics.GUEST_MEMBER_DIMENSION, getGuestMemberDimension()).build());
    }

    @Override
    public void sendGoogleAnalyticsCampaignParams(String data) {
        // Campaign parameters are read from the given URL string; this hit carries no guest or
        // member dimension.
        tracker.send(new HitBuilders.ScreenViewBuilder().setCampaignParamsFromUrl(data).build());
    }

    /**
     * Returns "Member" only for a customer session; a missing data store or a missing session
     * counts as "Guest".
     */
    private String getGuestMemberDimension() {
        if (mSessionDataStore == null) {
            return "Guest";
        }

        if (mSessionDataStore.session() == null) {
            return "Guest";
        }

        return mSessionDataStore.session().isCustomerSession() ? "Member" : "Guest";
    }

}
