/*
 * Fills the dependency fields of a HelpCenterHtmlPageFragment from seven Dagger providers passed
 * in at construction. injectMembers asks each provider for one value per call. It writes the
 * inherited members (android injector, configuration repository, session, navigation) through the
 * ancestor injectors first. It then sets the fragment's own assisted view-model factory,
 * navigation controller and web view helper through the static setters below. Those setters write
 * non-private fields directly and can be used on their own, without the providers.
 */
package com.telvovel.mobileapp.helpcenter.fragment;

import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterHtmlPageVMAssistedFactory;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.utility.SimpleWebViewHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HelpCenterHtmlPageFragment_MembersInjector implements MembersInjector<HelpCenterHtmlPageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<HelpCenterHtmlPageVMAssistedFactory> vmAssistedFactoryProvider;

  /**
   * This is a second NavigationController provider, separate from navigationProvider. The
   * base-class navigation field and this fragment's navigationController field each get their own
   * get() call, so whether they hold one object or two depends on the bindings.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SimpleWebViewHelper> simpleWebViewHelperProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public HelpCenterHtmlPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<HelpCenterHtmlPageVMAssistedFactory> vmAssistedFactoryProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<SimpleWebViewHelper> simpleWebViewHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.vmAssistedFactoryProvider = vmAssistedFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.simpleWebViewHelperProvider = simpleWebViewHelperProvider;
  }

  /**
   * Takes its parameters in the same order as the constructor, which pairs the two
   * NavigationController providers by position. Swapping them would still compile, since both have
   * the same type.
   */
  public static MembersInjector<HelpCenterHtmlPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<HelpCenterHtmlPageVMAssistedFactory> vmAssistedFactoryProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<SimpleWebViewHelper> simpleWebViewHelperProvider) {
    return new HelpCenterHtmlPageFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, vmAssistedFactoryProvider, navigationControllerProvider, simpleWebViewHelperProvider);
  }

  @Override
  public void injectMembers(HelpCenterHtmlPageFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    // The inherited navigation field is filled from navigationProvider. The fragment's own field
    // comes from navigationControllerProvider two lines below.
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    injectVmAssistedFactory(instance, vmAssistedFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectSimpleWebViewHelper(instance, simpleWebViewHelperProvider.get());
  }

  /**
   * Writes the field directly, as the other setters do, so the field must be reachable from this
   * package for the assignment to compile.
   */
  public static void injectVmAssistedFactory(HelpCenterHtmlPageFragment instance,
      HelpCenterHtmlPageVMAssistedFactory vmAssistedFactory) {
    instance.vmAssistedFactory = vmAssistedFactory;
  }

  public static void injectNavigationController(HelpCenterHtmlPageFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectSimpleWebViewHelper(HelpCenterHtmlPageFragment instance,
      SimpleWebViewHelper simpleWebViewHelper) {
    instance.simpleWebViewHelper = simpleWebViewHelper;
  }
}
