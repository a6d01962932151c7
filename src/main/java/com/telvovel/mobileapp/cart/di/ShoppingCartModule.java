/*
 * Wires the object graph for the shopping cart activity. It exposes ShoppingCartActivity as the
 * @ActivityContext Context and builds a ProductsController from that context and a
 * PicturesManager. It also registers a member injector for each cart fragment and dialog declared
 * below. Because ActivityModule is listed in includes, its bindings are available to everything
 * here as well.
 */
package com.telvovel.mobileapp.cart.di;

import android.content.Context;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.cart.activity.ShoppingCartActivity;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog;
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;
import com.telvovel.mobileapp.cart.dialog.RetrieveShoppingCartDialog;
import com.telvovel.mobileapp.cart.dialog.SaveShoppingCartDialog;
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog;
import com.telvovel.mobileapp.cart.dialog.ShoppingCartApplyCouponDialog;
import com.telvovel.mobileapp.cart.fragment.EmptyShoppingCartFragment;
import com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragment;
import com.telvovel.mobileapp.cart.fragment.ShoppingCartFragment;
import com.telvovel.mobileapp.cart.fragment.WantHelpDialogFragment;
import com.telvovel.mobileapp.cart.fragment.WantHelpFragment;
import com.telvovel.mobileapp.checkout.dialog.PurchaseRestrictionDialog;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module(includes = ActivityModule.class)
public abstract class ShoppingCartModule {
    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(ShoppingCartActivity shoppingCartActivity);

    /**
     * This method has no scope annotation, so Dagger calls it for each ProductsController request,
     * and each caller gets a new instance. Each instance is built with the activity context rather
     * than an application one.
     */
    @Provides
    static ProductsController providesProductsController(@ActivityContext Context context,
                                                         PicturesManager picturesManager) {
        return new ProductsController(context, picturesManager);
    }

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract ShoppingCartFragment bindShoppingCartFragment();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract OrderAdditionalInfoFragment bindOrderAdditionalInfoFragment();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract EmptyShoppingCartFragment bindEmptyShoppingCartFragment();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract ShoppingCartApplyCouponDialog bindShoppingCartApplyCouponDialog();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract SaveShoppingCartDialog bindSaveShoppingCartDialog();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract RetrieveShoppingCartDialog bindRetrieveShoppingCartDialog();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract ApplyGiftCertificateDialog bindApplyGiftCertificateDialog();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract WantHelpFragment bindWantHelpFragment();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract WantHelpDialogFragment bindWantHelpDialogFragment();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract PurchaseRestrictionDialog bindPurchaseRestrictionDialog();

    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract ShippingCalculatorDialog bindShippingCalculatorDialog();

    /**
     * ConfirmIdentityDialog is given an injector here in the same way as the fragments and dialogs
     * above.
     */
    @SuppressWarnings("unused")
    @ContributesAndroidInjector
    abstract ConfirmIdentityDialog bindConfirmIdentityDialog();

}
