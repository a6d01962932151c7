/*
 * Binds the single-variant product fragment's button views to its fields and routes taps on the
 * main button, the special-offer view and the PayPal view to the fragment's handler methods. The
 * constructor runs the parent binding first and then looks up each view by id. Butter Knife's
 * required lookups fail at bind time if an id is missing from the layout. unbind may run once: it
 * nulls the fragment's fields, removes the three click listeners and then lets the parent clear
 * its own bindings.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductSingleVariantFragment_ViewBinding extends OpProgressFragment_ViewBinding {
    private ProductSingleVariantFragment target;

    public ProductSingleVariantFragment_ViewBinding(final ProductSingleVariantFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button, "field 'mButtonView' and method 'addToCartClicked'");
        target.mButtonView = view;
        buttonView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap cannot call addToCartClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addToCartClicked();
            }
        });
        target.mButtonText = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.button_text, "field 'mButtonText'", TextView.class);
        target.mButtonSubText = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.button_sub_text, "field 'mButtonSubText'", TextView.class);
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.special_offer_button, "field 'mSpecialOfferButtonView' and method 'onSpecialOfferClicked'");
        target.mSpecialOfferButtonView = view;
        specialOfferButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onSpecialOfferClicked();
            }
        });
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.iv_paypal, "field 'mPaypalButton' and method 'paypalClicked'");
        target.mPaypalButton = view;
        paypalButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.paypalClicked();
            }
        });
    }

    public void unbind() {
        ProductSingleVariantFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing views twice.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mButtonView = null;
            target.mButtonText = null;
            target.mButtonSubText = null;
            target.mSpecialOfferButtonView = null;
            target.mPaypalButton = null;
            // Listeners are removed through this binding's private copies, because the fragment's
            // own fields were nulled just above.
            buttonView.setOnClickListener(null);
            this.buttonView = null;
            specialOfferButtonView.setOnClickListener(null);
            this.specialOfferButtonView = null;
            paypalButtonView.setOnClickListener(null);
            this.paypalButtonView = null;
            // The parent unbinds last, after this subclass has released its own views.
            super.unbind();
        }
    }

    /**
     * These copies of the clickable views exist only so that unbind can detach their listeners.
     */
    private View buttonView;
    private View specialOfferButtonView;
    private View paypalButtonView;
}
