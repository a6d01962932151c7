/*
 * Declares the subcomponent that injects a CheckoutStep0Dialog and puts its factory into Dagger's
 * injector map, keyed by the dialog's class. That map entry is how dagger.android finds the right
 * injector when the dialog asks to be injected.
 */
package com.telvovel.mobileapp.shared.wishlist.di;

import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SharedWishlistModule_BindCheckoutStep0Dialog.CheckoutStep0DialogSubcomponent.class
)
public abstract class SharedWishlistModule_BindCheckoutStep0Dialog {
	
	/**
	 * The class is only read for its annotations and is never instantiated.
	 */
	private SharedWishlistModule_BindCheckoutStep0Dialog() {}

	@Binds
	@IntoMap
	@ClassKey(CheckoutStep0Dialog.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (final CheckoutStep0DialogSubcomponent.Factory factory);

	@Subcomponent
	public interface CheckoutStep0DialogSubcomponent extends AndroidInjector<CheckoutStep0Dialog> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<CheckoutStep0Dialog> {}
	}
	
}
