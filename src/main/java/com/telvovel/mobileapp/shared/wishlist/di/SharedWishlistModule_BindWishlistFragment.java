/*
 * Declares the subcomponent that injects a WishlistFragment and puts its factory into Dagger's
 * injector map, keyed by the fragment's class. dagger.android uses that entry to inject the
 * fragment.
 */
package com.telvovel.mobileapp.shared.wishlist.di;

import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SharedWishlistModule_BindWishlistFragment.WishlistFragmentSubcomponent.class
)
public abstract class SharedWishlistModule_BindWishlistFragment {
	
	private SharedWishlistModule_BindWishlistFragment() {}

	@Binds
	@IntoMap
	@ClassKey(WishlistFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory (final WishlistFragmentSubcomponent.Factory factory);

	/**
	 * As a subcomponent, it inherits the enclosing activity's bindings, including the activity
	 * Context.
	 */
	@Subcomponent
	public interface WishlistFragmentSubcomponent extends AndroidInjector<WishlistFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<WishlistFragment> {}
	}
	
}
