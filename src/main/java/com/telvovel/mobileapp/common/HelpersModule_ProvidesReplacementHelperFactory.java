/*
 * Supplies an OrderReplacementHelper by asking the held HelpersModule for one. Both get() and the
 * static providesReplacementHelper take the same path, and a null result from the module fails
 * with a NullPointerException rather than being returned.
 */
package com.telvovel.mobileapp.common;

import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpersModule_ProvidesReplacementHelperFactory implements Factory<OrderReplacementHelper> {
  private final HelpersModule module;

  public HelpersModule_ProvidesReplacementHelperFactory(HelpersModule module) {
    this.module = module;
  }

  @Override
  public OrderReplacementHelper get() {
    return providesReplacementHelper(module);
  }

  public static HelpersModule_ProvidesReplacementHelperFactory create(HelpersModule module) {
    return new HelpersModule_ProvidesReplacementHelperFactory(module);
  }

  /**
   * Static, so a caller that holds only a module can get the helper without building a factory.
   */
  public static OrderReplacementHelper providesReplacementHelper(HelpersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesReplacementHelper());
  }
}
