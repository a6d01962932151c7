/*
 * Fills the injectable fields of an RmaSelectReturnReasonFragment from six providers held since
 * construction. Each injectMembers call asks every provider for one value. The first four values
 * go, in order, to the injectors of the fragment's base classes: Android injector, configuration
 * repository, session and navigation. The last two go to this class's own injectFactory and
 * injectPicturesManager. The static create takes the same arguments as the constructor, and the
 * two static inject methods let a caller set one field without building an injector.
 */
package com.telvovel.mobileapp.rma.fragment;

import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RmaSelectReturnReasonFragment_MembersInjector implements MembersInjector<RmaSelectReturnReasonFragment> {
  /**
   * Supplies the dispatcher that DaggerFragment_MembersInjector stores as the fragment's Android
   * injector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<RmaViewModelFactory> factoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  public RmaSelectReturnReasonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.factoryProvider = factoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
  }

  public static MembersInjector<RmaSelectReturnReasonFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<RmaViewModelFactory> factoryProvider,
      Provider<PicturesManager> picturesManagerProvider) {
    return new RmaSelectReturnReasonFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, factoryProvider, picturesManagerProvider);
  }

  /**
   * Base-class fields are set before the fragment's own factory and picturesManager. Each get()
   * runs at injection time, so whether an instance is new or shared depends on how each Provider
   * is bound.
   */
  @Override
  public void injectMembers(RmaSelectReturnReasonFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectPicturesManager(instance, picturesManagerProvider.get());
  }

  /**
   * Writes the field directly, so factory must stay visible to this package; the passed value is
   * not checked for null.
   */
  public static void injectFactory(RmaSelectReturnReasonFragment instance,
      RmaViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Same direct assignment as injectFactory, applied to the fragment's picturesManager field.
   */
  public static void injectPicturesManager(RmaSelectReturnReasonFragment instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }
}
