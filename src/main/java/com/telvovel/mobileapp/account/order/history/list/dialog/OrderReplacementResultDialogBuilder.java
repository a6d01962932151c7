/*
 * Carries the dialog type for OrderReplacementResultDialog in a fragment arguments Bundle under
 * the key "_dialogType". The builder writes the value, build attaches the Bundle to a fragment,
 * and injectArguments reads the value back into the fragment.
 */
package com.telvovel.mobileapp.account.order.history.list.dialog;

import android.os.Bundle;

import java.util.Objects;

public final class OrderReplacementResultDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public OrderReplacementResultDialogBuilder(OrderReplacementResultDialog.DialogType _dialogType) {
    Objects.requireNonNull(_dialogType, "Argument '_dialogType' must not be null.");
    // The key must match the one injectArguments checks for, or the read back throws.
    this.mArguments.putSerializable("_dialogType", _dialogType);
  }

  public static OrderReplacementResultDialog newOrderReplacementResultDialog(
      OrderReplacementResultDialog.DialogType _dialogType) {
    return new OrderReplacementResultDialogBuilder(_dialogType).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so a caller that changes it leaves the builder's own arguments as they were.
    return new Bundle(this.mArguments);
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks the key.
   */
  public static final void injectArguments(OrderReplacementResultDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!(args.containsKey("_dialogType"))) {
      throw new IllegalStateException("required argument _dialogType is not set");
    }
    fragment.set_dialogType((OrderReplacementResultDialog.DialogType) args.getSerializable("_dialogType"));
  }

  public OrderReplacementResultDialog build() {
    OrderReplacementResultDialog fragment = new OrderReplacementResultDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends OrderReplacementResultDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
