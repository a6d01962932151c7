/*
 * Packs the arguments for OrderCancellationReasonDialogFragment into a Bundle and restores them
 * into the fragment's fields. The order and the selected items are required. Each is stored
 * through a Parceler bundler together with a boolean marker key that records its presence. The
 * whole-order flag is optional and is stored as a plain boolean. injectArguments reads back what
 * the constructor wrote and throws if a required marker is missing.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.order.Order;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;

import java.util.List;
import java.util.Objects;

public final class OrderCancellationReasonDialogFragmentBuilder {
  /**
   * One static bundler, shared by every builder and by injectArguments, writes and reads the
   * Parceler-wrapped values.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public OrderCancellationReasonDialogFragmentBuilder(@NonNull Order order,
      @NonNull List<OrderItem> selectedItems) {
    // A null argument fails here with a NullPointerException before anything is written to the
    // bundle.
    Objects.requireNonNull(order, "Argument 'mOrder' must not be null.");
    // The marker is written next to the value so that injectArguments can tell a missing argument
    // apart from one that was stored.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.order", true);
    bundler.put("order", order, mArguments);
    Objects.requireNonNull(selectedItems, "Argument 'mSelectedItems' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selectedItems", true);
    bundler.put("selectedItems", selectedItems, mArguments);
  }

  /**
   * Creates a new instance of {@link OrderCancellationReasonDialogFragment} ready to be shown
   * via {@link androidx.fragment.app.FragmentManager FragmentManager}.
   */
  @NonNull
  public static OrderCancellationReasonDialogFragment newOrderCancellationReasonDialogFragment(
      @NonNull Order order, @NonNull List<OrderItem> selectedItems) {
    return new OrderCancellationReasonDialogFragmentBuilder(order, selectedItems).build();
  }

  public OrderCancellationReasonDialogFragmentBuilder fullOrderCancellation(
      boolean fullOrderCancellation) {
    // Without this call the key is absent, and the fragment keeps its default of false.
    mArguments.putBoolean("fullOrderCancellation", fullOrderCancellation);
    return this;
  }

  @NonNull
  public Bundle buildBundle() {
    // Returns a copy, so later changes to this builder don't reach a bundle that was already
    // handed out.
    return new Bundle(mArguments);
  }

  /**
   * Binds the given {@link OrderCancellationReasonDialogFragment} with the arguments
   * that have been used for this builder.
   */
  public static final void injectArguments(@NonNull OrderCancellationReasonDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Thrown when the fragment was created without arguments, for example with its constructor
      // instead of this builder.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.selectedItems")) {
      throw new IllegalStateException("required argument selectedItems is not set");
    }
    fragment.mSelectedItems = bundler.get("selectedItems", args);

    // The flag is optional, so a missing key leaves the field unchanged.
    if (args != null && args.containsKey("fullOrderCancellation")) {
      fragment.mFullOrderCancellation = (boolean) args.getBoolean("fullOrderCancellation");
    }

    // The order is checked after the other arguments, so a bundle missing both reports
    // selectedItems first.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.order")) {
      throw new IllegalStateException("required argument order is not set");
    }
    fragment.mOrder = bundler.get("order", args);
  }

  /**
   * Creates a new {@link OrderCancellationReasonDialogFragment} instance set to builder
   * that has been used.
   */
  @NonNull
  public OrderCancellationReasonDialogFragment build() {
    OrderCancellationReasonDialogFragment fragment = new OrderCancellationReasonDialogFragment();
    // Unlike buildBundle, this passes the builder's own bundle without copying it, so the fragment
    // shares that bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects the arguments from the builder into the given {@link OrderCancellationReasonDialogFragment}.
   */
  @NonNull
  public <F extends OrderCancellationReasonDialogFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
