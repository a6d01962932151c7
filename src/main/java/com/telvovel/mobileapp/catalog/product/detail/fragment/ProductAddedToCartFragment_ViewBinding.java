/*
 * Attaches the added-to-cart fragment's text fields and link click handlers to its inflated
 * layout, and detaches them in unbind. Every view here is required, so a layout missing any of
 * them throws during construction.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductAddedToCartFragment_ViewBinding extends OpProgressFragment_ViewBinding {

    private ProductAddedToCartFragment target;
    private View viewYourCartClickedView;
    private View checkOutNowClickedView;

    @UiThread
    public ProductAddedToCartFragment_ViewBinding(final ProductAddedToCartFragment target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.view_your_cart, "field 'mViewYourCart' and method 'viewYourCart'");
        // The link is found once as a plain view for the listener and cast to TextView for the
        // field. castView throws if the view is a different type.
        target.mViewYourCart = Utils.castView(view, R.id.view_your_cart, "field 'mViewYourCart'", TextView.class);
        viewYourCartClickedView = view;
        // Debounced so a rapid double tap emits one view-cart event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewYourCart();
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.check_out_now, "field 'mCheckOutNow' and method 'checkOutNow'");
        target.mCheckOutNow = Utils.castView(view1, R.id.check_out_now, "field 'mCheckOutNow'", TextView.class);
        checkOutNowClickedView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkOutNow();
            }
        });

        target.mYourOrderIsUnderView = Utils.findRequiredViewAsType(source, R.id.your_order_is_under, "field 'mYourOrderIsUnderView'", TextView.class);
        target.mWePayShippingView = Utils.findRequiredViewAsType(source, R.id.we_pay_shipping, "field 'mWePayShippingView'", TextView.class);
        target.mFreeRefundsView = Utils.findRequiredViewAsType(source, R.id.free_refunds, "field 'mFreeRefundsView'", TextView.class);
    }

    @Override
    public void unbind() {
        final ProductAddedToCartFragment target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewYourCart = null;
        target.mCheckOutNow = null;
        target.mYourOrderIsUnderView = null;
        target.mWePayShippingView = null;
        target.mFreeRefundsView = null;

        // Detaching the listeners releases the views' references to the fragment before the parent
        // clears its own bindings.
        viewYourCartClickedView.setOnClickListener(null);
        viewYourCartClickedView = null;
        checkOutNowClickedView.setOnClickListener(null);
        checkOutNowClickedView = null;

        super.unbind();
    }
}
