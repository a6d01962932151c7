/*
 * Injects a CheckoutPaymentMethodsDialog's dependencies by pulling one value from each provider
 * and assigning it through the injector helper of the class that declares that field.
 * injectMembers sets the base-class fields first and then this dialog's own checkout view model
 * factory, so all of them are in place before the dialog uses any.
 */
package com.telvovel.mobileapp.checkout.dialog;

import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModelFactory;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment_MembersInjector;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment_MembersInjector;
import com.telvovel.opcart.android.base.manager.LoadingManager;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class CheckoutPaymentMethodsDialog_MembersInjector implements MembersInjector<CheckoutPaymentMethodsDialog> {
  /**
   * Each provider is queried once per injectMembers call, so every injected instance gets whatever
   * get() returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<PaymentMethodViewModelFactory> mViewModelFactoryProvider;

  private final Provider<CheckoutViewModelFactory> mCheckoutViewModelFactoryProvider;

  public CheckoutPaymentMethodsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
      Provider<SubscriptionsManager> subscriptionsManagerProvider, 
      Provider<LoadingManager> loadingManagerProvider, 
      Provider<PaymentMethodViewModelFactory> mViewModelFactoryProvider, 
      Provider<CheckoutViewModelFactory> mCheckoutViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mCheckoutViewModelFactoryProvider = mCheckoutViewModelFactoryProvider;
  }

  /**
   * Wraps the five providers in the same order the constructor takes them.
   */
  public static MembersInjector<CheckoutPaymentMethodsDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
      Provider<SubscriptionsManager> subscriptionsManagerProvider, 
      Provider<LoadingManager> loadingManagerProvider, 
      Provider<PaymentMethodViewModelFactory> mViewModelFactoryProvider, 
      Provider<CheckoutViewModelFactory> mCheckoutViewModelFactoryProvider) {
    return new CheckoutPaymentMethodsDialog_MembersInjector(
        androidInjectorProvider, 
        subscriptionsManagerProvider, 
        loadingManagerProvider, 
        mViewModelFactoryProvider, 
        mCheckoutViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutPaymentMethodsDialog instance) {
    // The helpers run from the outermost base class down to the dialog itself.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ProgressDialogFragment_MembersInjector.injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    ProgressDialogFragment_MembersInjector.injectLoadingManager(instance, loadingManagerProvider.get());
    OpViewModelDialogFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // The checkout factory is the only field this dialog declares itself, so it uses the local
    // helper.
    injectMCheckoutViewModelFactory(instance, mCheckoutViewModelFactoryProvider.get());
  }

  /**
   * Static so the field can be set without creating an injector. It writes the package-visible
   * field directly.
   */
  public static void injectMCheckoutViewModelFactory(
      CheckoutPaymentMethodsDialog instance, CheckoutViewModelFactory mCheckoutViewModelFactory) {
    instance.mCheckoutViewModelFactory = mCheckoutViewModelFactory;
  }
}
