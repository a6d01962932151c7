/*
 * Fills the injectable fields of a FeedbackDialogFragmentKt from six providers that are stored at
 * construction and not invoked until injection. Each injectMembers call takes one value from every
 * provider. The Android injector goes through the support dialog fragment helper. The session,
 * navigation controller and configuration repository go through the OpBaseDialogKt helper. The
 * forms view-model factory and the PicturesManager are written straight into this fragment's own
 * fields. None of these fields is assigned here until injectMembers runs, so it must run before
 * the fragment reads them.
 */
package com.telvovel.mobileapp.feedback.fragment;

import com.telvovel.mobileapp.feedback.viewmodel.FormsViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class FeedbackDialogFragmentKt_MembersInjector implements MembersInjector<FeedbackDialogFragmentKt> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<FormsViewModelFactory> factoryProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  public FeedbackDialogFragmentKt_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsViewModelFactory> factoryProvider,
      Provider<PicturesManager> mPicturesManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector. The argument order must
   * match the constructor's, since several parameters are providers that differ only in their type
   * argument.
   */
  public static MembersInjector<FeedbackDialogFragmentKt> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<FormsViewModelFactory> factoryProvider,
      Provider<PicturesManager> mPicturesManagerProvider) {
    return new FeedbackDialogFragmentKt_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, factoryProvider, mPicturesManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackDialogFragmentKt instance) {
    // Members that belong to the base dialog types are set first, each through that type's own
    // injector helper. This class's two fields are set after them, factory and then
    // mPicturesManager.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    // Each provider is asked again on every call, so whether repeated injections share one
    // instance depends on how that provider is scoped.
    injectFactory(instance, factoryProvider.get());
    injectMPicturesManager(instance, mPicturesManagerProvider.get());
  }

  /**
   * Public and static, so other code can set this field without an injector instance. Because it
   * assigns the field directly, the field must stay visible to this package.
   */
  public static void injectFactory(FeedbackDialogFragmentKt instance, FormsViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Works the same way as injectFactory. It writes the PicturesManager straight into the
   * fragment's mPicturesManager field, which must therefore stay visible to this package.
   */
  public static void injectMPicturesManager(FeedbackDialogFragmentKt instance,
      PicturesManager mPicturesManager) {
    instance.mPicturesManager = mPicturesManager;
  }
}
