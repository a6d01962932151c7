/*
 * Wraps a ShippingMethod with an Android Context to build the label shown for that method, while
 * price and estimates are read straight from the wrapped object. getTitle picks one of three forms
 * from the price, and equals lets a wrapper match the plain method it holds.
 */
package com.telvovel.mobileapp.internal.decorator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Objects;

public class ShippingMethodDecorator extends ShippingMethod {

    private final Context mContext;

    private final ShippingMethod mShippingMethod;

    public ShippingMethodDecorator(Context context, ShippingMethod shippingMethod) {
        mContext = context;
        mShippingMethod = shippingMethod;
    }

    /**
     * Example: a raw price "FREE" fills the title template with the name and "FREE", then makes
     * that word dark blue and bold; a price that formats to "$0.00" gives only the name; any other
     * price fills the template with the formatted price.
     */
    public CharSequence getTitle() {
        if (Objects.equals(mShippingMethod.getPrice(), "FREE")) {
            final SpannableString spannableString = new SpannableString(mContext.getString(R.string.shipping_methods_dd_title, mShippingMethod.getName(), getPrice()));
            SpanUtil.colorize(spannableString, mShippingMethod.getPrice(), ContextCompat.getColor(mContext, R.color.dark_blue));
            SpanUtil.setTextStyle(spannableString, mShippingMethod.getPrice(), Typeface.BOLD);
            return spannableString;
        } else {
            final String price = PriceFormattersKt.toFormattedPrice(mShippingMethod.getPrice());
            if (price.equals("$0.00")) {
                return mShippingMethod.getName();
            } else {
                return mContext.getString(R.string.shipping_methods_dd_title, mShippingMethod.getName(), price);
            }
        }
    }

    public ShippingMethod getOrigin() {
        return mShippingMethod;
    }

    @Override
    public String getEstimates() {
        return mShippingMethod.getEstimates();
    }

    @Override
    public String getPrice() {
        return mShippingMethod.getPrice();
    }

    /**
     * getTitle, getPrice and getEstimates all dereference the wrapped method, so callers check
     * this first when it may be null.
     */
    public boolean isEmpty() {
        return mShippingMethod == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShippingMethod) {
            return Objects.equals(mShippingMethod, obj);
        } else {
            return false;
        }
    }
}
