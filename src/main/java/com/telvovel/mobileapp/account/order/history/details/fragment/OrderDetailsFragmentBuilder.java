/*
 * Carries a non-null OrderDetailsFragmentArgs to an OrderDetailsFragment through its arguments
 * Bundle under "_args"; injectArguments later casts it back and hands it to set_args.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment;

import android.os.Bundle;

import java.util.Objects;

public final class OrderDetailsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public OrderDetailsFragmentBuilder(OrderDetailsFragmentArgs _args) {
      // A null value fails here with NullPointerException instead of later inside the fragment.
      Objects.requireNonNull(_args, "Argument '_args' must not be null.");
      this.mArguments.putParcelable("_args", _args);
  }

  public static OrderDetailsFragment newOrderDetailsFragment(OrderDetailsFragmentArgs _args) {
    return new OrderDetailsFragmentBuilder(_args).build();
  }

  public Bundle buildBundle() {
    return new Bundle(this.mArguments);
  }

  public static final void injectArguments(OrderDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    // No Bundle means the fragment was made without build or an earlier setArguments call.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("_args")) {
        throw new IllegalStateException("required argument _args is not set");
      } else {
        fragment.set_args((OrderDetailsFragmentArgs) args.getParcelable("_args"));
      }
    }
  }

  public OrderDetailsFragment build() {
    OrderDetailsFragment result = new OrderDetailsFragment();
    result.setArguments(this.mArguments);
    return result;
  }

  public <F extends OrderDetailsFragment> F build(F fragment) {
    // Attaches the same shared Bundle as build(); this overload lets a subclass instance receive
    // it.
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
