/*
 * Turns a URL into a HelpCenterHtmlPageVMFactory by passing it to the delegate factory, which adds
 * the injected dependencies.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HelpCenterHtmlPageVMAssistedFactory_Impl implements HelpCenterHtmlPageVMAssistedFactory {
  private final HelpCenterHtmlPageVMFactory_Factory delegateFactory;

  HelpCenterHtmlPageVMAssistedFactory_Impl(HelpCenterHtmlPageVMFactory_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HelpCenterHtmlPageVMFactory create(String _url) {
    return delegateFactory.get(_url);
  }

  /**
   * Wraps one new impl in an InstanceFactory, so every get() on the returned provider yields that
   * same object.
   */
  public static Provider<HelpCenterHtmlPageVMAssistedFactory> create(
      HelpCenterHtmlPageVMFactory_Factory delegateFactory) {
    return InstanceFactory.create(new HelpCenterHtmlPageVMAssistedFactory_Impl(delegateFactory));
  }
}
