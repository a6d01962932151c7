/*
 * Supplies BannerJsonMapper to dagger. create always returns one shared factory, held lazily in a
 * holder class, while get and newInstance build a new mapper on every call.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import dagger.internal.Factory;

public final class BannerJsonMapper_Factory implements Factory<BannerJsonMapper> {
  @Override
  public BannerJsonMapper get() {
    return newInstance();
  }

  public static BannerJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerJsonMapper newInstance() {
    return new BannerJsonMapper();
  }

  private static final class InstanceHolder {
    private static final BannerJsonMapper_Factory INSTANCE = new BannerJsonMapper_Factory();
  }
}
