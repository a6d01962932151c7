/*
 * Java entry points for the shared PRICE_FORMAT, plus the list-price, price and savings texts of a
 * Product. Each text method checks the product's label cases in a fixed order and falls back to
 * formatted numbers. String resources supply the labels.
 */
package com.telvovel.opcart.commons.legacy.utility;

import android.content.Context;

import com.telvovel.opcart.commons.R;
import com.telvovel.opcart.commons.legacy.models.product.Product;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

/**
 * Price texts of a legacy Product, by the same rules as the ProductInfo formatters in
 * PriceFormatters.kt, in the store's (US) currency format.
 */
public final class PriceFormatter {

    private PriceFormatter() {}

    public static String formatPrice(double price) {
        return PriceFormattersKt.getPRICE_FORMAT().format(price);
    }

    /** Rebate and "as low as" labels take precedence over the list price; no list price gives "". */
    public static String formatListPrice(Context context, Product product) {
        // Order matters: a product that is both "as low as" and mail-in rebate shows the "as low
        // as" label.
        if (product.shouldShowAsLowAs()) {
            return context.getString(R.string.as_low_as);
        }
        if (product.isMailInRebate()) {
            return context.getString(R.string.price_after_rebate);
        }
        return product.hasListPrice() ? formatPrice(product.getListPriceAsDouble()) : "";
    }

    /** Call-to-order and hidden prices show their labels; otherwise the sale price or its range. */
    public static String formatPrice(Context context, Product product, boolean isRequestQuoteEnabled) {
        if (product.isCallToOrder()) {
            // With quotes enabled, a call-to-order product shows the request-quote label instead.
            // This is checked before the hidden price, so it wins when both apply.
            return context.getString(isRequestQuoteEnabled ? R.string.request_quote : R.string.call_to_order);
        }
        if (product.isSegmentSalePriceHidden()) {
            return context.getString(R.string.add_to_cart_for_special_lower_price);
        }
        double min = product.getMinSalePrice();
        double max = product.getMaxSalePrice();
        // A range shows only when the max is above the min. A min of 10 and a max of 15 give
        // formatPrice(10) + " — " + formatPrice(15); equal values, or a max below the min, give
        // the min alone.
        if (max > min) {
            return formatPrice(min) + " — " + formatPrice(max);
        }
        return formatPrice(min);
    }

    /** A percent of 10 or more shows as a percent, below that as the amount saved; none gives "". */
    public static String formatSavings(Context context, Product product) {
        if (product.getSavePercent() <= 0) {
            return "";
        }
        String text = context.getString(product.isSaveExact() ? R.string.save : R.string.save_up_to);
        // A percent of 25 shows as the percent; a percent of 5 shows the amount from getSaveAmount
        // instead.
        if (product.getSavePercent() >= 10) {
            return text + " " + product.getSavePercent() + "%";
        }
        return text + " " + formatPrice(product.getSaveAmount());
    }
}
