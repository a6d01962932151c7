/*
 * Dagger Factory for WishlistPurchaseJsonMapper, which has no dependencies; create() returns one
 * shared factory, while get() and newInstance() build a fresh mapper on every call.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import dagger.internal.Factory;

public final class WishlistPurchaseJsonMapper_Factory implements Factory<WishlistPurchaseJsonMapper> {
  @Override
  public WishlistPurchaseJsonMapper get() {
    return newInstance();
  }

  public static WishlistPurchaseJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WishlistPurchaseJsonMapper newInstance() {
    return new WishlistPurchaseJsonMapper();
  }

  /**
   * Holder idiom: the shared factory is built when create() first touches this class, and JVM
   * class initialization keeps it to one instance.
   */
  private static final class InstanceHolder {
    private static final WishlistPurchaseJsonMapper_Factory INSTANCE = new WishlistPurchaseJsonMapper_Factory();
  }
}
