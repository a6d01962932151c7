/*
 * Packs the dialog's arguments into a Bundle and reads them back. Callers build the fragment with
 * a required password and an optional first and last name. injectArguments later copies those
 * values into the fragment's fields and fails at once when the bundle or the password key is
 * missing.
 */
package com.telvovel.mobileapp.account.registration.fragment;

import android.os.Bundle;

public final class AdditionalInfoDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AdditionalInfoDialogFragmentBuilder(String password) {
    if (password == null) throw new NullPointerException("Argument 'password' must not be null.");
    mArguments.putString("password", password);
  }

  public static AdditionalInfoDialogFragment newAdditionalInfoDialogFragment(String password) {
    return new AdditionalInfoDialogFragmentBuilder(password).build();
  }

  public AdditionalInfoDialogFragmentBuilder firstName(String firstName) {
    mArguments.putString("firstName", firstName);
    return this;
  }

  public AdditionalInfoDialogFragmentBuilder lastName(String lastName) {
    mArguments.putString("lastName", lastName);
    return this;
  }

  /**
   * Creates Bundle.
   */
  public Bundle buildBundle() {
    // Returns a copy, so later builder calls do not change the returned bundle. Both build methods
    // instead hand the builder's own bundle to the fragment.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(AdditionalInfoDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("password")) {
      throw new IllegalStateException("required argument password is not set");
    }
      fragment.password = args.getString("password");
    // Optional names are copied only when their keys exist, so otherwise the fragment's fields
    // keep whatever they already held.
    if (args != null && args.containsKey("lastName")) {
        fragment.mLastName = args.getString("lastName");
    }
    if (args != null && args.containsKey("firstName")) {
        fragment.mFirstName = args.getString("firstName");
    }
  }

  public AdditionalInfoDialogFragment build() {
    AdditionalInfoDialogFragment fragment = new AdditionalInfoDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends AdditionalInfoDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
