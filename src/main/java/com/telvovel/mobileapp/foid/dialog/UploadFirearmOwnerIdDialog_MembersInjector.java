/*
 * Completes an UploadFirearmOwnerIdDialog after it has been constructed by assigning eight
 * dependencies into it. The first four values target fields declared higher in its class hierarchy
 * and are written through the member injectors of DaggerAppCompatDialogFragment and
 * OpBaseDialogKt. The last four target the dialog's own fields and are written by the static
 * setters here. All eight providers are fixed at construction, and each is asked for one value on
 * every injectMembers call. Nothing here creates the dialog, so the caller must pass an existing
 * instance and use it only after injection returns.
 */
package com.telvovel.mobileapp.foid.dialog;

import com.telvovel.mobileapp.foid.viewmodel.FoidViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.utils.ImagePicker;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class UploadFirearmOwnerIdDialog_MembersInjector implements MembersInjector<UploadFirearmOwnerIdDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TelvovelSession> applicationSessionProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PicturesManager> picturesManagerProvider;

  private final Provider<ImagePicker> imagePickerProvider;

  private final Provider<FoidViewModelFactory> factoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Providers are only stored here, and no value is requested until injectMembers runs, so
   * building this injector creates none of the dependencies.
   */
  public UploadFirearmOwnerIdDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<FoidViewModelFactory> factoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationSessionProvider = applicationSessionProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.picturesManagerProvider = picturesManagerProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.factoryProvider = factoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Forwards all eight providers, in the same order, to the constructor and exposes the result
   * only as a MembersInjector.
   */
  public static MembersInjector<UploadFirearmOwnerIdDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TelvovelSession> applicationSessionProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PicturesManager> picturesManagerProvider,
      Provider<ImagePicker> imagePickerProvider,
      Provider<FoidViewModelFactory> factoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new UploadFirearmOwnerIdDialog_MembersInjector(androidInjectorProvider, applicationSessionProvider, navigationControllerProvider, configurationRepositoryProvider, picturesManagerProvider, imagePickerProvider, factoryProvider, analyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadFirearmOwnerIdDialog instance) {
    // The inherited fields are filled before the dialog's own fields, so by the time the last four
    // setters run, every base-class member already holds its value.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These three setters belong to OpBaseDialogKt's injector, so the session, navigation
    // controller and configuration repository land in fields declared by that base type rather
    // than by the dialog.
    OpBaseDialogKt_MembersInjector.injectApplicationSession(instance, applicationSessionProvider.get());
    OpBaseDialogKt_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    OpBaseDialogKt_MembersInjector.injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    // From here on the values go into fields the dialog declares itself. The factory field
    // receives a FoidViewModelFactory object, not a built view model.
    injectPicturesManager(instance, picturesManagerProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
  }

  public static void injectPicturesManager(UploadFirearmOwnerIdDialog instance,
      PicturesManager picturesManager) {
    instance.picturesManager = picturesManager;
  }

  public static void injectImagePicker(UploadFirearmOwnerIdDialog instance,
      ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  public static void injectFactory(UploadFirearmOwnerIdDialog instance, FoidViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectAnalyticsRepository(UploadFirearmOwnerIdDialog instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}
