/*
 * Supplies InfoPageJsonMapper instances to Dagger. Each get call builds a new mapper through
 * newInstance, while create returns one shared factory.
 */
package com.telvovel.opcart.commons.data.mapper.utility;

import dagger.internal.Factory;

public final class InfoPageJsonMapper_Factory implements Factory<InfoPageJsonMapper> {
  @Override
  public InfoPageJsonMapper get() {
    return newInstance();
  }

  public static InfoPageJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InfoPageJsonMapper newInstance() {
    return new InfoPageJsonMapper();
  }

  /**
   * The holder class builds the shared factory only when create first touches it, relying on JVM
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final InfoPageJsonMapper_Factory INSTANCE = new InfoPageJsonMapper_Factory();
  }
}
