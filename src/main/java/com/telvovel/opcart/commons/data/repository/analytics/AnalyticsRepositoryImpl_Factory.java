/*
 * Builds AnalyticsRepositoryImpl instances for Dagger's dependency graph. The constructor keeps
 * three providers. Each get() pulls a FirebaseAnalytics, a Tracker and an OpSessionDataStore from
 * them and passes them, in that order, to newInstance. create() wraps existing providers in a
 * factory, and newInstance builds the repository from dependencies the caller already has.
 */
package com.telvovel.opcart.commons.data.repository.analytics;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OpSessionDataStore> sessionProvider;

  public AnalyticsRepositoryImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Tracker> trackerProvider, Provider<OpSessionDataStore> sessionProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AnalyticsRepositoryImpl get() {
    // The providers are read on every call, so each get() builds a new repository. Whether the
    // three dependencies are shared between repositories depends on how those providers are
    // scoped.
    return newInstance(firebaseAnalyticsProvider.get(), trackerProvider.get(), sessionProvider.get());
  }

  public static AnalyticsRepositoryImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Tracker> trackerProvider,
      Provider<OpSessionDataStore> sessionProvider) {
    return new AnalyticsRepositoryImpl_Factory(firebaseAnalyticsProvider, trackerProvider, sessionProvider);
  }

  public static AnalyticsRepositoryImpl newInstance(FirebaseAnalytics firebaseAnalytics,
      Tracker tracker, OpSessionDataStore session) {
    return new AnalyticsRepositoryImpl(firebaseAnalytics, tracker, session);
  }
}
