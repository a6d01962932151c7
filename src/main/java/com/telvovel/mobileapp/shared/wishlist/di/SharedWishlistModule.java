/*
 * Dagger module for the shared-wishlist activity. It exposes the activity as the @ActivityContext
 * Context and declares injectors for the two dialogs and the fragment shown inside it. Each
 * declared injector gets its own subcomponent nested under this activity's component.
 */
package com.telvovel.mobileapp.shared.wishlist.di;

import android.content.Context;

import com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialog;
import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.mobileapp.shared.wishlist.SharedWishlistActivity;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;

@dagger.Module(includes = { ActivityModule.class })
public abstract class SharedWishlistModule {
	
	// @Binds needs no factory body; every request for the qualified Context in this per-activity
	// scope resolves to the same SharedWishlistActivity instance.
	@PerActivity
	@ActivityContext
	@Binds
	abstract Context provideContext (final SharedWishlistActivity mActivity);
	
	@ContributesAndroidInjector
	abstract CheckoutStep0Dialog bindCheckoutStep0Dialog ();
	
	@ContributesAndroidInjector
	abstract WishlistFragment bindWishlistFragment ();
	
	@ContributesAndroidInjector
	abstract ShareWishlistDialog bindShareWishlistDialog ();
	
}
