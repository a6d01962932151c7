/*
 * Supplies PicturesManagerImpl instances for dependency injection from a Provider of the activity
 * context. get asks the provider for a context and constructs a new manager each time, with no
 * caching here; create wraps a provider, and newInstance constructs directly from a given context.
 */
package com.telvovel.opcart.android.base.manager.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicturesManagerImpl_Factory implements Factory<PicturesManagerImpl> {
  private final Provider<Context> contextProvider;

  public PicturesManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PicturesManagerImpl get() {
    // Each call yields a separate manager with its own Glide RequestManager.
    return newInstance(contextProvider.get());
  }

  public static PicturesManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new PicturesManagerImpl_Factory(contextProvider);
  }

  public static PicturesManagerImpl newInstance(Context context) {
    return new PicturesManagerImpl(context);
  }
}
