/*
 * Fills the injectable fields of a GuestCheckOrderStatusFragment from eight providers in one pass.
 * injectMembers first hands four values to the superclass injectors (Android injector,
 * configuration repository, session, navigation), then writes the four fields declared on this
 * fragment through the static inject methods. Those methods assign the fields directly, so the
 * fields have to be visible from this package. Each provider is asked for a value on every
 * injectMembers call.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.fragment;

import com.telvovel.mobileapp.common.view.CommonViewHelper;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.orderstatus.CheckOrderStatusHelper;
import com.telvovel.mobileapp.orderstatus.check.guest.viewmodel.GuestCheckOrderStatusVMFactory;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestCheckOrderStatusFragment_MembersInjector implements MembersInjector<GuestCheckOrderStatusFragment> {
  // Supplies the DispatchingAndroidInjector handed to the DaggerFragment base class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<CommonViewHelper> commonViewHelperProvider;

  private final Provider<GuestCheckOrderStatusVMFactory> vmFactoryProvider;

  private final Provider<CheckOrderStatusHelper> checkOrderStatusHelperProvider;

  // Arguments are positional; create takes them in the same order and forwards them unchanged to
  // this constructor.
  public GuestCheckOrderStatusFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<CommonViewHelper> commonViewHelperProvider,
      Provider<GuestCheckOrderStatusVMFactory> vmFactoryProvider,
      Provider<CheckOrderStatusHelper> checkOrderStatusHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.commonViewHelperProvider = commonViewHelperProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.checkOrderStatusHelperProvider = checkOrderStatusHelperProvider;
  }

  public static MembersInjector<GuestCheckOrderStatusFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<CommonViewHelper> commonViewHelperProvider,
      Provider<GuestCheckOrderStatusVMFactory> vmFactoryProvider,
      Provider<CheckOrderStatusHelper> checkOrderStatusHelperProvider) {
    return new GuestCheckOrderStatusFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, picturesManagerProvider, commonViewHelperProvider, vmFactoryProvider, checkOrderStatusHelperProvider);
  }

  @Override
  public void injectMembers(GuestCheckOrderStatusFragment instance) {
    // Superclass fields are set first, from DaggerFragment down through the two base fragment
    // classes, before the fields declared on this fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // The remaining four go through this class's static helpers, which are public so a single
    // field can be set without running the full injection.
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectCommonViewHelper(instance, commonViewHelperProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectCheckOrderStatusHelper(instance, checkOrderStatusHelperProvider.get());
  }

  public static void injectPicturesManager(GuestCheckOrderStatusFragment instance,
      PicturesManager picturesManager) {
    // Plain field write with no null check, so whatever the provider returned, including null,
    // lands in the field as is.
    instance.picturesManager = picturesManager;
  }

  public static void injectCommonViewHelper(GuestCheckOrderStatusFragment instance,
      CommonViewHelper commonViewHelper) {
    instance.commonViewHelper = commonViewHelper;
  }

  public static void injectVmFactory(GuestCheckOrderStatusFragment instance,
      GuestCheckOrderStatusVMFactory vmFactory) {
    // Overwrites any earlier value, so a second injectMembers call replaces the factory with a new
    // provider result.
    instance.vmFactory = vmFactory;
  }

  public static void injectCheckOrderStatusHelper(GuestCheckOrderStatusFragment instance,
      CheckOrderStatusHelper checkOrderStatusHelper) {
    instance.checkOrderStatusHelper = checkOrderStatusHelper;
  }
}
