/*
 * Supplies a String URL from the DealsActivity by passing the activity from its Provider to
 * DealsModuleKt.Companion.providesDealUrl.
 */
package com.telvovel.mobileapp.catalog.deals.di.module;

import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsModuleKt_Companion_ProvidesDealUrlFactory implements Factory<String> {
  private final Provider<DealsActivity> activityProvider;

  public DealsModuleKt_Companion_ProvidesDealUrlFactory(Provider<DealsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Each call fetches the activity again and recomputes the URL, since nothing is stored.
   */
  @Override
  public String get() {
    return providesDealUrl(activityProvider.get());
  }

  public static DealsModuleKt_Companion_ProvidesDealUrlFactory create(
      Provider<DealsActivity> activityProvider) {
    return new DealsModuleKt_Companion_ProvidesDealUrlFactory(activityProvider);
  }

  /**
   * Static so the module method can run with an activity directly, skipping the Provider.
   */
  public static String providesDealUrl(DealsActivity activity) {
    return DealsModuleKt.Companion.providesDealUrl(activity);
  }
}
