/*
 * Dagger Factory for MyFeedbackReportJsonMapper, which has no dependencies; one shared factory
 * hands out a new mapper each time get() or newInstance() is called.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import dagger.internal.Factory;

public final class MyFeedbackReportJsonMapper_Factory implements Factory<MyFeedbackReportJsonMapper> {
  @Override
  public MyFeedbackReportJsonMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same holder instance, yet each get() on it still creates a separate
   * mapper.
   */
  public static MyFeedbackReportJsonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyFeedbackReportJsonMapper newInstance() {
    return new MyFeedbackReportJsonMapper();
  }

  private static final class InstanceHolder {
    private static final MyFeedbackReportJsonMapper_Factory INSTANCE = new MyFeedbackReportJsonMapper_Factory();
  }
}
