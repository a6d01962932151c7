/*
 * Sets the dependency fields of a HelpCenterFragment from seven Dagger providers held since
 * construction. Each injectMembers call asks every provider for a value once and writes it into
 * the fragment. The members declared on its ancestors go in first, through the DaggerFragment,
 * BaseFragmentKt and OpBaseFragmentKt injectors. The fragment's own three factory fields follow,
 * through the static inject methods here. Only the providers are kept between calls, so one
 * injector can fill any number of fragments.
 */
package com.telvovel.mobileapp.helpcenter.fragment;

import com.app.telvovel.views.footer.delegate.FooterViewDelegateFactory;
import com.telvovel.mobileapp.helpcenter.viewmodel.HelpCenterVMFactory;
import com.telvovel.mobileapp.home.delegate.SiteWideDelegateFactory;
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.fragment.BaseFragmentKt_MembersInjector;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationProvider;

  private final Provider<HelpCenterVMFactory> vmFactoryProvider;

  private final Provider<SiteWideDelegateFactory> siteWideDelegateFactoryProvider;

  private final Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider;

  /**
   * Only stores the providers and asks none of them for a value, so a missing or failing binding
   * shows up at the first injectMembers call, not at construction.
   */
  public HelpCenterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<HelpCenterVMFactory> vmFactoryProvider,
      Provider<SiteWideDelegateFactory> siteWideDelegateFactoryProvider,
      Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationProvider = navigationProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.siteWideDelegateFactoryProvider = siteWideDelegateFactoryProvider;
    this.footerViewDelegateFactoryProvider = footerViewDelegateFactoryProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * depend on the contract rather than on this class.
   */
  public static MembersInjector<HelpCenterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationProvider,
      Provider<HelpCenterVMFactory> vmFactoryProvider,
      Provider<SiteWideDelegateFactory> siteWideDelegateFactoryProvider,
      Provider<FooterViewDelegateFactory> footerViewDelegateFactoryProvider) {
    return new HelpCenterFragment_MembersInjector(androidInjectorProvider, configurationRepositoryProvider, applicationSessionProvider, navigationProvider, vmFactoryProvider, siteWideDelegateFactoryProvider, footerViewDelegateFactoryProvider);
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    // Inherited members are written first, so the android injector, configuration repository,
    // session and navigation are in place before the fragment-specific factories are set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragmentKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    OpBaseFragmentKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseFragmentKt_MembersInjector.injectNavigation(instance, navigationProvider.get());
    // Each get() runs once per injection, so whether the fragment receives a shared or a fresh
    // object depends on the binding behind the provider, not on this class.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectSiteWideDelegateFactory(instance, siteWideDelegateFactoryProvider.get());
    injectFooterViewDelegateFactory(instance, footerViewDelegateFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so vmFactory must be non-private and reachable from this package.
   * Being static and public, this setter also lets a caller fill the field without building the
   * injector.
   */
  public static void injectVmFactory(HelpCenterFragment instance, HelpCenterVMFactory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectSiteWideDelegateFactory(HelpCenterFragment instance,
      SiteWideDelegateFactory siteWideDelegateFactory) {
    instance.siteWideDelegateFactory = siteWideDelegateFactory;
  }

  public static void injectFooterViewDelegateFactory(HelpCenterFragment instance,
      FooterViewDelegateFactory footerViewDelegateFactory) {
    instance.footerViewDelegateFactory = footerViewDelegateFactory;
  }
}
