/*
 * Supplies a String title from the DealsActivity by handing the activity from its Provider to
 * DealsModuleKt.Companion.providesDealTitle.
 */
package com.telvovel.mobileapp.catalog.deals.di.module;

import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsModuleKt_Companion_ProvidesDealTitleFactory implements Factory<String> {
  private final Provider<DealsActivity> activityProvider;

  public DealsModuleKt_Companion_ProvidesDealTitleFactory(
      Provider<DealsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * No caching here: each call fetches the activity and recomputes the title.
   */
  @Override
  public String get() {
    return providesDealTitle(activityProvider.get());
  }

  public static DealsModuleKt_Companion_ProvidesDealTitleFactory create(
      Provider<DealsActivity> activityProvider) {
    return new DealsModuleKt_Companion_ProvidesDealTitleFactory(activityProvider);
  }

  /**
   * Static so the module method can be called directly with an activity, without a Provider.
   */
  public static String providesDealTitle(DealsActivity activity) {
    return DealsModuleKt.Companion.providesDealTitle(activity);
  }
}
