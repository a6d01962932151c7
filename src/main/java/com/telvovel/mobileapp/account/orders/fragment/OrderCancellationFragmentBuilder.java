/*
 * Packs an Order into fragment arguments and reads it back into OrderCancellationFragment. The
 * constructor stores the order through ParcelerArgsBundler under "order", together with a boolean
 * marker key. injectArguments, run on the fragment later, requires both the arguments and that
 * marker before it sets mOrder. build() hands the builder's own Bundle to the fragment, while
 * buildBundle() returns a copy.
 */
package com.telvovel.mobileapp.account.orders.fragment;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.order.Order;

import java.util.Objects;

public final class OrderCancellationFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    public OrderCancellationFragmentBuilder(@NonNull Order order) {
        // A null order fails here with a NullPointerException, before anything is written to the
        // Bundle.
        Objects.requireNonNull(order, "Argument 'mOrder' must not be null.");
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.order", true);
        bundler.put("order", order, this.mArguments);
    }

    @NonNull
    @CheckResult
    public static OrderCancellationFragment newOrderCancellationFragment(@NonNull Order order) {
        return (new OrderCancellationFragmentBuilder(order)).build();
    }

    @NonNull
    public Bundle buildBundle() {
        return new Bundle(this.mArguments);
    }

    public static final void injectArguments(@NonNull OrderCancellationFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else {
            // Only the marker key's presence is tested; the order value is then read through the
            // same bundler.
            if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.order")) {
                throw new IllegalStateException("required argument order is not set");
            } else {
                fragment.mOrder = (Order) bundler.get("order", args);
            }
        }
    }

    @NonNull
    public OrderCancellationFragment build() {
        OrderCancellationFragment fragment = new OrderCancellationFragment();
        // The builder's own Bundle is attached, not a copy, so fragments built twice from one
        // builder share arguments.
        fragment.setArguments(this.mArguments);
        return fragment;
    }

    @NonNull
    public <F extends OrderCancellationFragment> F build(@NonNull F mFragment) {
        mFragment.setArguments(this.mArguments);
        return mFragment;
    }
}
