/*
 * Supplies VariantDealJsonMapper instances for Dagger: get() builds a new mapper on every call,
 * while create() returns one shared factory held in a lazily loaded holder class.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import dagger.internal.Factory;

public final class VariantDealJsonMapper_Factory implements Factory<VariantDealJsonMapper> {
  @Override
  public VariantDealJsonMapper get() {
    return newInstance();
  }

  public static VariantDealJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VariantDealJsonMapper newInstance() {
    return new VariantDealJsonMapper();
  }

  private static final class InstanceHolder {
    private static final VariantDealJsonMapper_Factory INSTANCE = new VariantDealJsonMapper_Factory();
  }
}
