/*
 * Wires the shopping cart activity into Dagger Android. It exposes the activity as its qualified
 * Context and declares injectors for the cart's fragments and dialogs. Each contributed type gets
 * a generated subcomponent, so it can have its fields injected when it attaches to this activity.
 */
package com.telvovel.mobileapp.cart.di

import android.content.Context

import com.telvovel.mobileapp.cart.activity.ShoppingCartActivityKt
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogKt
import com.telvovel.mobileapp.cart.dialog.GiftCertificatesDialog
import com.telvovel.mobileapp.cart.dialog.RetrieveShoppingCartDialogKt
import com.telvovel.mobileapp.cart.dialog.SaveShoppingCartDialogKt
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogKt
import com.telvovel.mobileapp.cart.dialog.ShoppingCartApplyCouponDialogKt
import com.telvovel.mobileapp.cart.fragment.EmptyShoppingCartFragmentKt
import com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentKt
import com.telvovel.mobileapp.cart.fragment.ShoppingCartFragmentKt
import com.telvovel.mobileapp.cart.fragment.WantHelpDialogFragment
import com.telvovel.mobileapp.cart.fragment.WantHelpFragment
import com.telvovel.mobileapp.checkout.dialog.PurchaseRestrictionDialog
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Including ActivityModule adds its bindings to the same activity graph, so the contributed
 * subcomponents can use them too.
 */
@Module(includes = [ActivityModule::class])
abstract class ShoppingCartModuleKt {

    @ActivityContext
    @PerActivity
    @Binds
    abstract fun provideContext(activity: ShoppingCartActivityKt): Context

    @ContributesAndroidInjector
    abstract fun bindEmptyShoppingCartFragment(): EmptyShoppingCartFragmentKt

    @ContributesAndroidInjector
    abstract fun bindShoppingCartFragmentKt(): ShoppingCartFragmentKt

    @ContributesAndroidInjector
    abstract fun bindRetrieveShoppingCartDialogKt(): RetrieveShoppingCartDialogKt

    @ContributesAndroidInjector
    abstract fun bindSaveShoppingCartDialogKt(): SaveShoppingCartDialogKt

    @ContributesAndroidInjector
    abstract fun bindOrderAdditionalInfoFragmentKt(): OrderAdditionalInfoFragmentKt

    /**
     * ConfirmIdentityDialog and ConfirmIdentityDialogKt are separate types, so each needs its own
     * injector.
     */
    @ContributesAndroidInjector
    abstract fun bindConfirmIdentityDialog(): ConfirmIdentityDialog

    /**
     * This dialog comes from the checkout package but still needs an injector here when shown from
     * the cart.
     */
    @ContributesAndroidInjector
    abstract fun bindPurchaseRestrictionDialog(): PurchaseRestrictionDialog

    @ContributesAndroidInjector
    abstract fun bindShippingCalculatorDialog(): ShippingCalculatorDialog

    @ContributesAndroidInjector
    abstract fun bindGiftCertificateDialog(): GiftCertificatesDialog

    @ContributesAndroidInjector
    abstract fun bindApplyGiftCertificateDialog(): ApplyGiftCertificateDialog

    @ContributesAndroidInjector
    abstract fun bindWantHelpFragment(): WantHelpFragment

    @ContributesAndroidInjector
    abstract fun bindWantHelpDialogFragment(): WantHelpDialogFragment

    @ContributesAndroidInjector
    abstract fun bindConfirmIdentityDialogKt(): ConfirmIdentityDialogKt

    @ContributesAndroidInjector
    abstract fun bindShippingCalculatorDialogKt(): ShippingCalculatorDialogKt

    /**
     * Like the others, this entry needs the dialog to call Android injection before its fields are
     * used.
     */
    @ContributesAndroidInjector
    abstract fun bindShoppingCartApplyCouponDialogKt(): ShoppingCartApplyCouponDialogKt
}
