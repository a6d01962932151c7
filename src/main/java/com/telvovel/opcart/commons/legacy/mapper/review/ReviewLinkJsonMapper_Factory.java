/*
 * Dagger Factory for ReviewLinkJsonMapper, which has no dependencies; create() returns one shared
 * factory, and get() or newInstance() builds a new mapper each time.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import dagger.internal.Factory;

public final class ReviewLinkJsonMapper_Factory implements Factory<ReviewLinkJsonMapper> {
  @Override
  public ReviewLinkJsonMapper get() {
    return newInstance();
  }

  public static ReviewLinkJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewLinkJsonMapper newInstance() {
    return new ReviewLinkJsonMapper();
  }

  /**
   * The instance is created when create() first loads this holder, and class initialization
   * guarantees only one.
   */
  private static final class InstanceHolder {
    private static final ReviewLinkJsonMapper_Factory INSTANCE = new ReviewLinkJsonMapper_Factory();
  }
}
