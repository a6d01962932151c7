/*
 * Runs the Kotlin price formatters and Variant's saving rules under Robolectric, because the
 * label-returning formatters take the application Context. variant builds a Variant with only a
 * price and a sale price set, and other flags are set per test. The tests pin dollar formatting
 * with grouping and two decimals, truncation to whole dollars, and signed credits. They also pin
 * which label replaces a price, and when savings and cashback show at all.
 */
package com.telvovel.opcart.commons.utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.telvovel.opcart.commons.legacy.models.product.Variant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Prices in the store's currency (US dollars) and the labels that stand in for a price. */
@RunWith(RobolectricTestRunner.class)
public class PriceFormattersTest {

    /**
     * Application context from Robolectric, passed to every formatter that can return a label
     * instead of an amount.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Variant variant(double price, Float salePrice) {
        Variant variant = new Variant();
        variant.setPrice(price);
        variant.setSalePrice(salePrice);
        return variant;
    }

    @Test
    public void formatsAmountsInDollars() {
        assertEquals("$1,234.50", PriceFormattersKt.toPrice(1234.5));
        assertEquals(PriceFormattersKt.ZERO_PRICE, PriceFormattersKt.toPrice(0.0));
        // Whole dollars are cut, not rounded.
        assertEquals("$19", PriceFormattersKt.toPriceWithoutDecimal(19.99));
        assertEquals("$12.50", PriceFormattersKt.toFormattedPrice("12.5"));
        assertEquals(PriceFormattersKt.ZERO_PRICE, PriceFormattersKt.toFormattedPrice("n/a"));
        // Credits carry their sign; none shows nothing.
        assertEquals("+$5.00", PriceFormattersKt.toCredits(5f));
        assertEquals("-$2.00", PriceFormattersKt.toCredits(-2f));
        assertEquals("", PriceFormattersKt.toCredits(null));
    }

    @Test
    public void aVariantsPriceOrTheLabelInItsPlace() {
        Variant onSale = variant(24.99, 19.99f);
        // With a sale price, the current price is the sale price and the old price is the regular
        // one. A sale price of 0 shows as Free rather than as zero dollars.
        assertEquals("$19.99", PriceFormattersKt.getCurrentPrice(onSale, context, true));
        assertEquals("$24.99", PriceFormattersKt.getOldPrice(onSale));
        assertEquals("Free", PriceFormattersKt.getCurrentPrice(variant(10, 0f), context, true));

        Variant callToOrder = variant(10, 8f);
        callToOrder.setCallToOrder(1);
        // For a call-to-order variant the boolean picks the label: true gives Request a quote,
        // false gives Call to order.
        assertEquals("Request a quote", PriceFormattersKt.getCurrentPrice(callToOrder, context, true));
        assertEquals("Call to order", PriceFormattersKt.getCurrentPrice(callToOrder, context, false));

        // A hidden segment price wins over call-to-order.
        callToOrder.setIsSegmentSalePriceHidden(1);
        assertEquals("Add to cart for special lower price",
                PriceFormattersKt.getCurrentPrice(callToOrder, context, true));
    }

    @Test
    public void savingsShowAsPercentFromTenPercentElseAsAmount() {
        // 50 down to 40 saves 10, which is 20 percent, so the saving shows as a percent. 20 down
        // to 18.5 saves 1.50, only 7.5 percent, so it shows as the amount. 10 down to 9.5 saves
        // 0.50, 5 percent and under a dollar, so it shows nothing.
        assertEquals("20%", variant(50, 40f).getSaveValue());
        assertEquals("Save 20%", PriceFormattersKt.getSavings(variant(50, 40f), context));
        assertEquals("$1.50", variant(20, 18.5f).getSaveValue());
        // Under ten percent and under a dollar: nothing to show.
        assertEquals("", variant(10, 9.5f).getSaveValue());
        assertEquals("", PriceFormattersKt.getSavings(variant(10, 9.5f), context));
    }

    @Test
    public void cashbackShowsOnlyAboveACent() {
        // Price equals sale price, so only the cashback varies; a cashback of 0 gives an empty
        // string.
        Variant variant = variant(10, 10f);
        variant.setCashback(2.5f);
        assertEquals("$2.50 in Some Bucks", PriceFormattersKt.getCashback(variant, context));
        variant.setCashback(0f);
        assertEquals("", PriceFormattersKt.getCashback(variant, context));
    }
}
