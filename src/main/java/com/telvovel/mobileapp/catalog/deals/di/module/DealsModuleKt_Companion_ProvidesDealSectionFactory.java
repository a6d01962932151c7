/*
 * Supplies a DealType for the deals screen from the DealsActivity: get() takes the activity from
 * its Provider and passes it to DealsModuleKt.Companion.providesDealSection, which computes the
 * value.
 */
package com.telvovel.mobileapp.catalog.deals.di.module;

import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsModuleKt_Companion_ProvidesDealSectionFactory implements Factory<DealType> {
  private final Provider<DealsActivity> activityProvider;

  public DealsModuleKt_Companion_ProvidesDealSectionFactory(
      Provider<DealsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached here, so each call fetches the activity again and recomputes the DealType.
   */
  @Override
  public DealType get() {
    return providesDealSection(activityProvider.get());
  }

  public static DealsModuleKt_Companion_ProvidesDealSectionFactory create(
      Provider<DealsActivity> activityProvider) {
    return new DealsModuleKt_Companion_ProvidesDealSectionFactory(activityProvider);
  }

  /**
   * Static so callers already holding an activity can run the module method without a Provider.
   */
  public static DealType providesDealSection(DealsActivity activity) {
    return DealsModuleKt.Companion.providesDealSection(activity);
  }
}
