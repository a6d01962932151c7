/*
 * Collects the dialog's arguments in one Bundle and puts them on the fragment, which later reads
 * them back through injectArguments. The constructor stores both required flags, and orderNumber
 * may add the order. build and build(fragment) hand the builder's own Bundle to setArguments,
 * while buildBundle returns a copy.
 */
package com.telvovel.mobileapp.foid.dialog;

import android.os.Bundle;

/**
 * FragmentArgs builder of {@link UploadFirearmOwnerIdDialog}: which cards are required (the
 * required arguments, in name order) and the order the documents belong to (optional).
 */
public final class UploadFirearmOwnerIdDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public UploadFirearmOwnerIdDialogBuilder(boolean foidCardRequired, boolean idCardRequired) {
    mArguments.putBoolean("foidCardRequired", foidCardRequired);
    mArguments.putBoolean("idCardRequired", idCardRequired);
  }

  public static UploadFirearmOwnerIdDialog newUploadFirearmOwnerIdDialog(boolean foidCardRequired,
      boolean idCardRequired) {
    return new UploadFirearmOwnerIdDialogBuilder(foidCardRequired, idCardRequired).build();
  }

  /**
   * A null order number is not stored, so injectArguments then leaves the fragment's order number
   * unset instead of setting null.
   */
  public UploadFirearmOwnerIdDialogBuilder orderNumber(String orderNumber) {
    if (orderNumber != null) {
      mArguments.putString("orderNumber", orderNumber);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException when there is no Bundle or a required flag is missing.
   * foidCardRequired is checked and set before idCardRequired is checked, so a Bundle lacking only
   * idCardRequired still sets the first flag before throwing.
   */
  public static final void injectArguments(UploadFirearmOwnerIdDialog fragment) {
    Bundle arguments = fragment.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!arguments.containsKey("foidCardRequired")) {
      throw new IllegalStateException("required argument foidCardRequired is not set");
    }
    fragment.setFoidCardRequired(arguments.getBoolean("foidCardRequired"));
    if (!arguments.containsKey("idCardRequired")) {
      throw new IllegalStateException("required argument idCardRequired is not set");
    }
    fragment.setIdCardRequired(arguments.getBoolean("idCardRequired"));
    if (arguments.containsKey("orderNumber")) {
      fragment.setOrderNumber(arguments.getString("orderNumber"));
    }
  }

  public UploadFirearmOwnerIdDialog build() {
    UploadFirearmOwnerIdDialog fragment = new UploadFirearmOwnerIdDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends UploadFirearmOwnerIdDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
