/*
 * Fills the dependency fields of a ProductsListDetailsFragment under Dagger's MembersInjector
 * contract. The constructor, or the static create, only stores nineteen providers, and nothing is
 * resolved until injectMembers runs. injectMembers calls get() on each provider once and writes
 * the results: first through the static helpers of the DaggerFragment, ProgressFragment and
 * OpProgressFragment injectors, then into the fragment's own fields through the static inject
 * methods below. Those helpers assign the fields directly, so every field they touch must be
 * accessible from this package.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import com.app.telvovel.adapters.ProductsController;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_MembersInjector;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.fragment.ProgressFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProductsListDetailsFragment_MembersInjector
  implements MembersInjector<ProductsListDetailsFragment>
{
  /**
   * There is one provider per injected value, declared in the order injectMembers consumes them.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;
  /**
   * This one feeds the OpProgressFragment injector's mPicturesManager step. The separate
   * mPicturesManagerProvider2 feeds this class's own injectMPicturesManager.
   */
  private final Provider<PicturesManager> mPicturesManagerProvider;
  private final Provider<OpCatalogRepository> catalogRepositoryProvider;
  /**
   * This one goes to OpProgressFragment's mAnalyticsRepository. The same type is needed again
   * below through analyticsRepositoryProvider for the fragment's analyticsRepository field.
   */
  private final Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider;
  private final Provider<AuthorizationManager> mAuthorizationManagerProvider;
  private final Provider<OpAccountRepository> accountRepositoryProvider;
  /**
   * This second OpAnalyticsRepository provider fills the analyticsRepository field through
   * injectAnalyticsRepository.
   */
  private final Provider<OpAnalyticsRepository> analyticsRepositoryProvider;
  private final Provider<ProductDetailViewModelFactory> viewModelFactoryProvider;
  private final Provider<ProductsController> mProductsControllerProvider;
  private final Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider;
  private final Provider<NavigationController> navigationControllerProvider;
  private final Provider<UrlUtils> mUrlUtilsProvider;
  private final Provider<OpUtilityRepository> utilityRepositoryProvider;
  /**
   * This second PicturesManager provider is read in the last group of injectMembers steps, after
   * the OpProgressFragment step that uses the first one.
   */
  private final Provider<PicturesManager> mPicturesManagerProvider2;
  private final Provider<OpConfigurationRepository> mConfigurationRepositoryProvider;
  private final Provider<OpCustomerRepository> mCustomerRepositoryProvider;
  private final Provider<OpWishlistRepository> mWishlistRepositoryProvider;
  private final Provider<OpCommunicationRepository> mCommunicationRepositoryProvider;
  
  /**
   * The constructor only keeps references and calls no get(), so building the injector creates no
   * dependency. Parameters are positional and several share a type, namely two PicturesManager and
   * two OpAnalyticsRepository providers. Swapping them still compiles but routes an instance to
   * the wrong field.
   */
  public ProductsListDetailsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SubscriptionsManager> subscriptionsManagerProvider, Provider<PicturesManager> mPicturesManagerProvider, Provider<OpCatalogRepository> catalogRepositoryProvider, Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider, Provider<AuthorizationManager> mAuthorizationManagerProvider, Provider<OpAccountRepository> accountRepositoryProvider, Provider<OpAnalyticsRepository> analyticsRepositoryProvider, Provider<ProductDetailViewModelFactory> viewModelFactoryProvider, Provider<ProductsController> mProductsControllerProvider, Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider, Provider<NavigationController> navigationControllerProvider, Provider<UrlUtils> mUrlUtilsProvider, Provider<OpUtilityRepository> utilityRepositoryProvider, Provider<PicturesManager> mPicturesManagerProvider2, Provider<OpConfigurationRepository> mConfigurationRepositoryProvider, Provider<OpCustomerRepository> mCustomerRepositoryProvider, Provider<OpWishlistRepository> mWishlistRepositoryProvider, Provider<OpCommunicationRepository> mCommunicationRepositoryProvider)
  {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.mPicturesManagerProvider = mPicturesManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.mAnalyticsRepositoryProvider = mAnalyticsRepositoryProvider;
    this.mAuthorizationManagerProvider = mAuthorizationManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mProductsControllerProvider = mProductsControllerProvider;
    this.mProductDescLinkMovementMethodProvider = mProductDescLinkMovementMethodProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.mUrlUtilsProvider = mUrlUtilsProvider;
    this.utilityRepositoryProvider = utilityRepositoryProvider;
    this.mPicturesManagerProvider2 = mPicturesManagerProvider2;
    this.mConfigurationRepositoryProvider = mConfigurationRepositoryProvider;
    this.mCustomerRepositoryProvider = mCustomerRepositoryProvider;
    this.mWishlistRepositoryProvider = mWishlistRepositoryProvider;
    this.mCommunicationRepositoryProvider = mCommunicationRepositoryProvider;
  }
  
  /**
   * The static factory takes the same nineteen parameters in the same order as the constructor and
   * returns the instance typed as the MembersInjector interface.
   */
  public static MembersInjector<ProductsListDetailsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SubscriptionsManager> subscriptionsManagerProvider, Provider<PicturesManager> mPicturesManagerProvider, Provider<OpCatalogRepository> catalogRepositoryProvider, Provider<OpAnalyticsRepository> mAnalyticsRepositoryProvider, Provider<AuthorizationManager> mAuthorizationManagerProvider, Provider<OpAccountRepository> accountRepositoryProvider, Provider<OpAnalyticsRepository> analyticsRepositoryProvider, Provider<ProductDetailViewModelFactory> viewModelFactoryProvider, Provider<ProductsController> mProductsControllerProvider, Provider<ProductDescLinkMovementMethod> mProductDescLinkMovementMethodProvider, Provider<NavigationController> navigationControllerProvider, Provider<UrlUtils> mUrlUtilsProvider, Provider<OpUtilityRepository> utilityRepositoryProvider, Provider<PicturesManager> mPicturesManagerProvider2, Provider<OpConfigurationRepository> mConfigurationRepositoryProvider, Provider<OpCustomerRepository> mCustomerRepositoryProvider, Provider<OpWishlistRepository> mWishlistRepositoryProvider, Provider<OpCommunicationRepository> mCommunicationRepositoryProvider)
  {
    return new ProductsListDetailsFragment_MembersInjector(androidInjectorProvider, subscriptionsManagerProvider, mPicturesManagerProvider, catalogRepositoryProvider, mAnalyticsRepositoryProvider, mAuthorizationManagerProvider, accountRepositoryProvider, analyticsRepositoryProvider, viewModelFactoryProvider, mProductsControllerProvider, mProductDescLinkMovementMethodProvider, navigationControllerProvider, mUrlUtilsProvider, utilityRepositoryProvider, mPicturesManagerProvider2, mConfigurationRepositoryProvider, mCustomerRepositoryProvider, mWishlistRepositoryProvider, mCommunicationRepositoryProvider);
  }
  
  /**
   * Each call asks every provider for a value once, so the number of new objects depends on how
   * each binding is scoped. The same fragment can be injected again, which overwrites every field.
   */
  @Override
  public void injectMembers(ProductsListDetailsFragment instance)
  {
    // The helpers from the other injectors run first, and the fragment's own assignments follow.
    // When two steps write the same resolved field, the later one wins.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
    ProgressFragment_MembersInjector.injectSubscriptionsManager(instance, this.subscriptionsManagerProvider.get());
    OpProgressFragment_MembersInjector.injectMPicturesManager(instance, this.mPicturesManagerProvider.get());
    OpProgressFragment_MembersInjector.injectCatalogRepository(instance, this.catalogRepositoryProvider.get());
    OpProgressFragment_MembersInjector.injectMAnalyticsRepository(instance, this.mAnalyticsRepositoryProvider.get());
    // From here on, values go through this class's own static helpers, which write fields as
    // resolved from ProductsListDetailsFragment.
    injectMAuthorizationManager(instance, this.mAuthorizationManagerProvider.get());
    injectAccountRepository(instance, this.accountRepositoryProvider.get());
    injectAnalyticsRepository(instance, this.analyticsRepositoryProvider.get());
    injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    injectMProductsController(instance, this.mProductsControllerProvider.get());
    injectMProductDescLinkMovementMethod(instance, this.mProductDescLinkMovementMethodProvider.get());
    injectNavigationController(instance, this.navigationControllerProvider.get());
    injectMUrlUtils(instance, this.mUrlUtilsProvider.get());
    injectUtilityRepository(instance, this.utilityRepositoryProvider.get());
    // This takes the second PicturesManager provider. If mPicturesManager resolves to the same
    // inherited field that the OpProgressFragment step set above, this later value replaces it.
    injectMPicturesManager(instance, this.mPicturesManagerProvider2.get());
    injectMConfigurationRepository(instance, this.mConfigurationRepositoryProvider.get());
    injectMCustomerRepository(instance, this.mCustomerRepositoryProvider.get());
    injectMWishlistRepository(instance, this.mWishlistRepositoryProvider.get());
    injectMCommunicationRepository(instance, this.mCommunicationRepositoryProvider.get());
  }
  
  /**
   * The helper is public and static, so a field can be set without an injector instance.
   * injectMembers uses the other injectors' helpers in the same way.
   */
  public static void injectMAuthorizationManager(ProductsListDetailsFragment instance, AuthorizationManager mAuthorizationManager)
  {
    instance.mAuthorizationManager = mAuthorizationManager;
  }
  
  /**
   * This is a direct assignment with no check, so whatever is passed, null included, replaces the
   * current value.
   */
  public static void injectAccountRepository(ProductsListDetailsFragment instance, OpAccountRepository accountRepository)
  {
    instance.accountRepository = accountRepository;
  }
  
  /**
   * This writes analyticsRepository, which is a separate name from mAnalyticsRepository set
   * through the OpProgressFragment injector.
   */
  public static void injectAnalyticsRepository(ProductsListDetailsFragment instance, OpAnalyticsRepository analyticsRepository)
  {
    instance.analyticsRepository = analyticsRepository;
  }
  
  /**
   * The value stored is a ProductDetailViewModelFactory, taken from viewModelFactoryProvider.
   */
  public static void injectViewModelFactory(ProductsListDetailsFragment instance, ProductDetailViewModelFactory viewModelFactory)
  {
    instance.viewModelFactory = viewModelFactory;
  }
  
  /**
   * This assigns mProductsController from its provider's value, taken once per injectMembers call.
   */
  public static void injectMProductsController(ProductsListDetailsFragment instance, ProductsController mProductsController)
  {
    instance.mProductsController = mProductsController;
  }
  
  /**
   * This stores the ProductDescLinkMovementMethod instance handed in. Whether it is shared with
   * other fragments depends on the binding's scope.
   */
  public static void injectMProductDescLinkMovementMethod(ProductsListDetailsFragment instance, ProductDescLinkMovementMethod mProductDescLinkMovementMethod)
  {
    instance.mProductDescLinkMovementMethod = mProductDescLinkMovementMethod;
  }
  
  /**
   * This assigns navigationController and replaces any earlier value when the fragment is injected
   * again.
   */
  public static void injectNavigationController(ProductsListDetailsFragment instance, NavigationController navigationController)
  {
    instance.navigationController = navigationController;
  }
  
  /**
   * This sets mUrlUtils directly on the passed instance.
   */
  public static void injectMUrlUtils(ProductsListDetailsFragment instance, UrlUtils mUrlUtils)
  {
    instance.mUrlUtils = mUrlUtils;
  }
  
  /**
   * This sets utilityRepository with the OpUtilityRepository supplied by
   * utilityRepositoryProvider.
   */
  public static void injectUtilityRepository(ProductsListDetailsFragment instance, OpUtilityRepository utilityRepository)
  {
    instance.utilityRepository = utilityRepository;
  }
  
  /**
   * The field is looked up from the static type ProductsListDetailsFragment, so a field of that
   * name declared there hides one inherited from OpProgressFragment.
   */
  public static void injectMPicturesManager(ProductsListDetailsFragment instance, PicturesManager mPicturesManager)
  {
    instance.mPicturesManager = mPicturesManager;
  }
  
  /**
   * This assigns mConfigurationRepository. It runs after the supertype steps, as do all the
   * helpers below.
   */
  public static void injectMConfigurationRepository(ProductsListDetailsFragment instance, OpConfigurationRepository mConfigurationRepository)
  {
    instance.mConfigurationRepository = mConfigurationRepository;
  }
  
  /**
   * This sets mCustomerRepository from the OpCustomerRepository argument.
   */
  public static void injectMCustomerRepository(ProductsListDetailsFragment instance, OpCustomerRepository mCustomerRepository)
  {
    instance.mCustomerRepository = mCustomerRepository;
  }
  
  /**
   * This sets mWishlistRepository from the OpWishlistRepository argument.
   */
  public static void injectMWishlistRepository(ProductsListDetailsFragment instance, OpWishlistRepository mWishlistRepository)
  {
    instance.mWishlistRepository = mWishlistRepository;
  }
  
  /**
   * This is the last assignment in injectMembers, so once it returns every listed field has been
   * written.
   */
  public static void injectMCommunicationRepository(ProductsListDetailsFragment instance, OpCommunicationRepository mCommunicationRepository)
  {
    instance.mCommunicationRepository = mCommunicationRepository;
  }
}
