/*
 * Packs the required referralUrl into a Bundle for a ContactUsDialogFragmentKt, and reads it back
 * on the fragment side. injectArguments throws unless arguments are set and hold referralUrl.
 */
package com.telvovel.mobileapp.feedback.fragment;

import android.os.Bundle;

import java.util.Objects;

public final class ContactUsDialogFragmentKtBuilder {
  private final Bundle mArguments = new Bundle();

  public ContactUsDialogFragmentKtBuilder(String referralUrl) {
    // Rejecting null here means any Bundle built by this class carries a non-null referralUrl.
    mArguments.putString("referralUrl", Objects.requireNonNull(referralUrl, "Argument 'referralUrl' must not be null."));
  }

  public static ContactUsDialogFragmentKt newContactUsDialogFragmentKt(String referralUrl
      ) {
    return new ContactUsDialogFragmentKtBuilder(referralUrl).build();
  }

  public
  Bundle buildBundle() {
    // Returns a copy, so changes to the result do not reach the builder's own Bundle.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(final ContactUsDialogFragmentKt mFragment) {
    Bundle args = mFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is true even when the key maps to null, so a null value put there by other code
    // still reaches setReferralUrl.
    if (!args.containsKey("referralUrl")) {
      throw new IllegalStateException("required argument referralUrl is not set");
    }
    mFragment.setReferralUrl(
        args.getString("referralUrl"));
  }

  public ContactUsDialogFragmentKt build() {
    ContactUsDialogFragmentKt fragment = new ContactUsDialogFragmentKt();
    // Unlike buildBundle, this hands the fragment the builder's own Bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ContactUsDialogFragmentKt> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
