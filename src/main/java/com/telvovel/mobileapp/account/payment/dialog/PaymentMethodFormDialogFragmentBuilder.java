package com.telvovel.mobileapp.account.payment.dialog;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

/**
 * Builds the arguments for PaymentMethodFormDialogFragment and reads them back. A payment is
 * stored only through payment().
 */
public final class PaymentMethodFormDialogFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public PaymentMethodFormDialogFragmentBuilder payment(Payment payment) {
    // The flag records that a payment was set, because the payment itself goes through the
    // Parceler bundler rather than a plain key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.payment", true);
    bundler.put("payment", payment, mArguments);

    return this;
  }

  /**
   * Build a Bundle using the current builder configuration.
   */
  public Bundle buildBundle() {
    // A copy is returned, so later calls on this builder do not change a bundle already handed
    // out.
    return new Bundle(mArguments);
  }

  /**
   * Reads the arguments of the given fragment and sets the payment field
   * if a payment was stored in them.
   */
  public static final void injectArguments(PaymentMethodFormDialogFragment fragment) {
    // If no arguments were ever set, args is null and the next line throws.
    Bundle args = fragment.getArguments();

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.payment")) {
      fragment.mPayment = (com.telvovel.opcart.commons.legacy.models.account.Payment) bundler.get("payment", args);
    }
  }

  public PaymentMethodFormDialogFragment build() {
    PaymentMethodFormDialogFragment fragment = new PaymentMethodFormDialogFragment();
    // The builder's own bundle is passed directly rather than a copy, so calling payment() after
    // build() still changes this fragment's arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the current builder arguments on the given fragment f.
   *
   * @param f The fragment that receives the arguments
   */
  public <F extends PaymentMethodFormDialogFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }
}
