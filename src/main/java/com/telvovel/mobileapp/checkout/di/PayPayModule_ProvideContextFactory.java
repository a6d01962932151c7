/*
 * Resolves the PayPalFragment from its provider on each get() and passes it to
 * PayPayModule.provideContext. The result is the fragment's activity, returned as the Context. The
 * lookup repeats on every call.
 */
package com.telvovel.mobileapp.checkout.di;

import android.content.Context;

import com.telvovel.mobileapp.checkout.fragment.PayPalFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayPayModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<PayPalFragment> payPalFragmentProvider;

  public PayPayModule_ProvideContextFactory(Provider<PayPalFragment> payPalFragmentProvider) {
    this.payPalFragmentProvider = payPalFragmentProvider;
  }

  @Override
  public Context get() {
    return provideContext(payPalFragmentProvider.get());
  }

  public static PayPayModule_ProvideContextFactory create(
      Provider<PayPalFragment> payPalFragmentProvider) {
    return new PayPayModule_ProvideContextFactory(payPalFragmentProvider);
  }

  public static Context provideContext(PayPalFragment payPalFragment) {
    // If the fragment is detached and getActivity() yields null, this throws a
    // NullPointerException instead of handing out a null Context.
    return Preconditions.checkNotNullFromProvides(PayPayModule.provideContext(payPalFragment));
  }
}
