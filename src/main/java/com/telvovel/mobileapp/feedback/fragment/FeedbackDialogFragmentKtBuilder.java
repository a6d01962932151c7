/*
 * Packs the required referralUrl into a Bundle for a FeedbackDialogFragmentKt, and reads it back
 * on the fragment side. injectArguments throws unless arguments are set and hold referralUrl.
 */
package com.telvovel.mobileapp.feedback.fragment;

import android.os.Bundle;

import java.util.Objects;

public final class FeedbackDialogFragmentKtBuilder {
  private final Bundle mArguments = new Bundle();

  public FeedbackDialogFragmentKtBuilder(String referralUrl) {
    // Rejecting null here means any Bundle built by this class carries a non-null referralUrl.
    mArguments.putString("referralUrl", Objects.requireNonNull(referralUrl, "Argument 'referralUrl' must not be null."));
  }

  public static FeedbackDialogFragmentKt newFeedbackDialogFragmentKt(String referralUrl
      ) {
    return new FeedbackDialogFragmentKtBuilder(referralUrl).build();
  }

  public
  Bundle buildBundle() {
    // Returns a copy, so changes to the result do not reach the builder's own Bundle.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(final FeedbackDialogFragmentKt mFragment) {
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

  public FeedbackDialogFragmentKt build() {
    FeedbackDialogFragmentKt fragment = new FeedbackDialogFragmentKt();
    // Unlike buildBundle, this hands the fragment the builder's own Bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends FeedbackDialogFragmentKt> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
