/*
 * Supplies TimeZoneJsonMapper instances for injection. create returns one shared factory, built on
 * first use through the nested holder class, and get returns a new mapper on each call.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import dagger.internal.Factory;

public final class TimeZoneJsonMapper_Factory implements Factory<TimeZoneJsonMapper> {
  @Override
  public TimeZoneJsonMapper get() {
    return newInstance();
  }

  public static TimeZoneJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeZoneJsonMapper newInstance() {
    return new TimeZoneJsonMapper();
  }

  private static final class InstanceHolder {
    private static final TimeZoneJsonMapper_Factory INSTANCE = new TimeZoneJsonMapper_Factory();
  }
}
