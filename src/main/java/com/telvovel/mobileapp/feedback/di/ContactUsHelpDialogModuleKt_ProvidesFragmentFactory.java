/*
 * Supplies the contact-us help dialog as a plain Fragment. get() takes a
 * ContactUsHelpDialogFragmentKt from the stored provider, passes it to the module's
 * providesFragment, and null-checks the result. The module and the provider are fixed at
 * construction, and create() is the static way to build the factory.
 */
package com.telvovel.mobileapp.feedback.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.feedback.fragment.ContactUsHelpDialogFragmentKt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactUsHelpDialogModuleKt_ProvidesFragmentFactory implements Factory<Fragment> {
  private final ContactUsHelpDialogModuleKt module;

  private final Provider<ContactUsHelpDialogFragmentKt> fragmentProvider;

  public ContactUsHelpDialogModuleKt_ProvidesFragmentFactory(ContactUsHelpDialogModuleKt module,
      Provider<ContactUsHelpDialogFragmentKt> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Fragment get() {
    // The provider is asked on every get(), so whether repeated calls return the same fragment
    // depends on how that provider is scoped.
    return providesFragment(module, fragmentProvider.get());
  }

  public static ContactUsHelpDialogModuleKt_ProvidesFragmentFactory create(
      ContactUsHelpDialogModuleKt module,
      Provider<ContactUsHelpDialogFragmentKt> fragmentProvider) {
    return new ContactUsHelpDialogModuleKt_ProvidesFragmentFactory(module, fragmentProvider);
  }

  public static Fragment providesFragment(ContactUsHelpDialogModuleKt instance,
      ContactUsHelpDialogFragmentKt fragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesFragment(fragment));
  }
}
