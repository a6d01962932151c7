/*
 * Copies four dependencies into a TelvoVel instance, each drawn from its own Provider. The
 * constructor, or create, only stores the providers; injectMembers then calls get on each one and
 * hands the value to the matching static inject method, which assigns the field. Because get runs
 * at injection time, the scope each binding has in the component decides whether a fresh or a
 * shared object arrives.
 */
package com.telvovel.mobileapp.internal.application;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.crash.CrashHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets each injected field of TelvoVel from its Provider; fields must stay non-private and
 * package-visible for these direct assignments to compile.
 */
public final class TelvoVel_MembersInjector implements MembersInjector<TelvoVel> {
  /**
   * None of these providers is called until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<OpCommunicationRepository> mCommunicationRepositoryProvider;

  private final Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider;

  private final Provider<CrashHandler> mCrashHandlerProvider;

  public TelvoVel_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<OpCommunicationRepository> mCommunicationRepositoryProvider,
      Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider,
      Provider<CrashHandler> mCrashHandlerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mCommunicationRepositoryProvider = mCommunicationRepositoryProvider;
    this.mSharedPrefsDataStoreProvider = mSharedPrefsDataStoreProvider;
    this.mCrashHandlerProvider = mCrashHandlerProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<TelvoVel> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<OpCommunicationRepository> mCommunicationRepositoryProvider,
      Provider<SharedPrefsDataStore> mSharedPrefsDataStoreProvider,
      Provider<CrashHandler> mCrashHandlerProvider) {
    return new TelvoVel_MembersInjector(
        dispatchingAndroidInjectorProvider,
        mCommunicationRepositoryProvider,
        mSharedPrefsDataStoreProvider,
        mCrashHandlerProvider);
  }

  @Override
  public void injectMembers(TelvoVel instance) {
    // Fields are set one at a time in this order; if a get throws, the fields before it are
    // already set and the later ones keep their previous values.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMCommunicationRepository(instance, mCommunicationRepositoryProvider.get());
    injectMSharedPrefsDataStore(instance, mSharedPrefsDataStoreProvider.get());
    injectMCrashHandler(instance, mCrashHandlerProvider.get());
  }

  /**
   * Each static setter overwrites its field with whatever it is given, null included, so one field
   * can be set without a full injectMembers pass.
   */
  public static void injectDispatchingAndroidInjector(TelvoVel instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectMCommunicationRepository(TelvoVel instance,
      OpCommunicationRepository mCommunicationRepository) {
    instance.mCommunicationRepository = mCommunicationRepository;
  }

  public static void injectMSharedPrefsDataStore(TelvoVel instance,
      SharedPrefsDataStore mSharedPrefsDataStore) {
    instance.mSharedPrefsDataStore = mSharedPrefsDataStore;
  }

  public static void injectMCrashHandler(TelvoVel instance, CrashHandler mCrashHandler) {
    instance.mCrashHandler = mCrashHandler;
  }
}
