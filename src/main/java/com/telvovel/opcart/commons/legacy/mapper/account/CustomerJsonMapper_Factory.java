/*
 * Supplies CustomerJsonMapper instances for injection. create returns one shared factory, built on
 * first use through the nested holder class, and get returns a new mapper on each call.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import dagger.internal.Factory;

public final class CustomerJsonMapper_Factory implements Factory<CustomerJsonMapper> {
  @Override
  public CustomerJsonMapper get() {
    return newInstance();
  }

  public static CustomerJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerJsonMapper newInstance() {
    return new CustomerJsonMapper();
  }

  private static final class InstanceHolder {
    private static final CustomerJsonMapper_Factory INSTANCE = new CustomerJsonMapper_Factory();
  }
}
