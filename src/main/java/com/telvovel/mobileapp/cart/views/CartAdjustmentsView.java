/*
 * A RecyclerView that sets up its own vertical layout, divider decoration and adapter in the
 * constructor. Beyond that it only forwards the cart and four toggle listeners to that adapter,
 * which draws the rows and calls the listeners.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.adapter.CartAdjustmentsAdapter;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

/**
 * The cart's coupon, gift certificate and credit toggles. Nested scrolling is off so that an outer
 * scrolling container can scroll it.
 */
public class CartAdjustmentsView extends RecyclerView {

    private final CartAdjustmentsAdapter mAdapter;

    public CartAdjustmentsView(Context context) {
        // Delegates with null attributes so both constructors share the same setup.
        this(context, null);
    }

    public CartAdjustmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addItemDecoration(new BundleItemDecoration(ContextCompat.getDrawable(context, R.drawable.default_divider)));
        setNestedScrollingEnabled(false);
        mAdapter = new CartAdjustmentsAdapter(context);
        // The adapter is created once and never replaced; every setter below forwards to it.
        setAdapter(mAdapter);
    }

    public void setShoppingCart(ShoppingCart shoppingCart, boolean isCustomer) {
        // Pass a new cart to refresh the rows; the adapter decides how isCustomer shapes them.
        mAdapter.setShoppingCart(shoppingCart, isCustomer);
    }

    public void setCouponToggleListener(CartAdjustmentsAdapter.ToggleListener listener) {
        mAdapter.setCouponToggleListener(listener);
    }

    public void setGCToggleListener(CartAdjustmentsAdapter.ToggleListener listener) {
        mAdapter.setGCToggleListener(listener);
    }

    public void setStoreCreditToggleListener(CartAdjustmentsAdapter.ToggleListener listener) {
        mAdapter.setStoreCreditToggleListener(listener);
    }

    public void setPromoCreditToggleListener(CartAdjustmentsAdapter.ToggleListener listener) {
        mAdapter.setPromoCreditToggleListener(listener);
    }
}
