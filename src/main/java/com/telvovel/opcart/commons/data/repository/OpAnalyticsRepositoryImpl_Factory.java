/*
 * Dagger factory that builds OpAnalyticsRepositoryImpl from providers for the tracker and the
 * session data store.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.android.gms.analytics.Tracker;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpAnalyticsRepositoryImpl_Factory implements Factory<OpAnalyticsRepositoryImpl> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<OpSessionDataStore> sessionDataStoreProvider;

  public OpAnalyticsRepositoryImpl_Factory(Provider<Tracker> trackerProvider,
      Provider<OpSessionDataStore> sessionDataStoreProvider) {
    this.trackerProvider = trackerProvider;
    this.sessionDataStoreProvider = sessionDataStoreProvider;
  }

  @Override
  public OpAnalyticsRepositoryImpl get() {
    // Each get() asks both providers again and returns a new repository; the instance is not
    // cached.
    return newInstance(trackerProvider.get(), sessionDataStoreProvider.get());
  }

  /**
   * create only wraps the providers without calling them, while newInstance builds a repository
   * directly from ready values.
   */
  public static OpAnalyticsRepositoryImpl_Factory create(Provider<Tracker> trackerProvider,
      Provider<OpSessionDataStore> sessionDataStoreProvider) {
    return new OpAnalyticsRepositoryImpl_Factory(trackerProvider, sessionDataStoreProvider);
  }

  public static OpAnalyticsRepositoryImpl newInstance(Tracker tracker,
      OpSessionDataStore sessionDataStore) {
    return new OpAnalyticsRepositoryImpl(tracker, sessionDataStore);
  }
}
