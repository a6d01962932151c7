/*
 * Dagger Factory for ReviewAuthorJsonMapper that keeps a Provider of ReviewLinkJsonMapper. get()
 * asks the provider for a link mapper each time it builds an author mapper. Because the factory
 * carries a provider, create() makes a new factory on every call instead of sharing a holder
 * instance.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAuthorJsonMapper_Factory implements Factory<ReviewAuthorJsonMapper> {
  /**
   * Queried on every get() call, so whether author mappers share one link mapper depends on how
   * this provider is bound.
   */
  private final Provider<ReviewLinkJsonMapper> reviewLinkJsonMapperProvider;

  public ReviewAuthorJsonMapper_Factory(
      Provider<ReviewLinkJsonMapper> reviewLinkJsonMapperProvider) {
    this.reviewLinkJsonMapperProvider = reviewLinkJsonMapperProvider;
  }

  @Override
  public ReviewAuthorJsonMapper get() {
    return newInstance(reviewLinkJsonMapperProvider.get());
  }

  public static ReviewAuthorJsonMapper_Factory create(
      Provider<ReviewLinkJsonMapper> reviewLinkJsonMapperProvider) {
    return new ReviewAuthorJsonMapper_Factory(reviewLinkJsonMapperProvider);
  }

  /**
   * Lets a caller pass a ready link mapper directly, with no provider involved.
   */
  public static ReviewAuthorJsonMapper newInstance(ReviewLinkJsonMapper reviewLinkJsonMapper) {
    return new ReviewAuthorJsonMapper(reviewLinkJsonMapper);
  }
}
