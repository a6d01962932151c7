/*
 * Sets the injectable fields of a GuestShippingCheckoutFragment from seven providers, one for each
 * dependency. A Dagger component builds it through create or the constructor, then calls
 * injectMembers for each fragment instance. Each provider's get runs during that call, so the
 * providers' scoping decides whether instances are shared between fragments. Fields declared on
 * superclasses are set through the static injectors of the classes that declare them, and only the
 * address form factory is set here directly.
 */
package com.telvovel.mobileapp.checkout.fragment;

import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModelFactory;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.fragment.OpViewModelFragment_MembersInjector;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GuestShippingCheckoutFragment_MembersInjector implements MembersInjector<GuestShippingCheckoutFragment> {
  /**
   * Providers are kept instead of values so that every injectMembers call asks for its
   * dependencies again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<PicturesManager> mPicturesManagerProvider;

  private final Provider<OpCatalogRepository> catalogRepositoryProvider;

  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;

  private final Provider<CheckoutViewModelFactory> mViewModelFactoryProvider;

  private final Provider<AddressFormViewModelFactory> mAddressFormViewModelFactoryProvider;

  /**
   * The parameter order has to match create and the order used by the component that calls it.
   */
  public GuestShippingCheckoutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CheckoutViewModelFactory> mViewModelFactoryProvider,
      Provider<AddressFormViewModelFactory> mAddressFormViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAddressFormViewModelFactoryProvider = mAddressFormViewModelFactoryProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, used by generated component code.
   */
  public static MembersInjector<GuestShippingCheckoutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<PicturesManager> mPicturesManagerProvider,
      Provider<OpCatalogRepository> catalogRepositoryProvider,
      Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider,
      Provider<CheckoutViewModelFactory> mViewModelFactoryProvider,
      Provider<AddressFormViewModelFactory> mAddressFormViewModelFactoryProvider) {
    return new GuestShippingCheckoutFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mViewModelFactoryProvider, mAddressFormViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GuestShippingCheckoutFragment instance) {
    // Inherited fields are filled first, each through the injector of the class that declares it,
    // and this class's own field is filled last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, mAnalyticsRepositoryProvider.get());
    OpViewModelFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAddressFormViewModelFactory(instance, mAddressFormViewModelFactoryProvider.get());
  }

  /**
   * Public and static, in the same form as the superclass injectors called above, so code holding
   * only a factory can set this one field without building the whole injector.
   */
  public static void injectMAddressFormViewModelFactory(GuestShippingCheckoutFragment instance,
      AddressFormViewModelFactory mAddressFormViewModelFactory) {
    // Assigns the package-private field directly, which works because this class is in the
    // fragment's package.
    instance.mAddressFormViewModelFactory = mAddressFormViewModelFactory;
  }
}
