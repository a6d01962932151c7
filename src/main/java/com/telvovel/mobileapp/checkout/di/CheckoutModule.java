/*
 * Wires the checkout activity's Dagger graph on top of ActivityModule's bindings. It binds the
 * CheckoutActivity itself as the @ActivityContext Context. From that context it builds a
 * ProductsController and a per-activity Google autocomplete repository. It also declares injectors
 * for the dialogs and fragments used during checkout. Each @ContributesAndroidInjector method
 * gives its type a subcomponent of this graph, so those dialogs and fragments can receive the
 * bindings declared here when they are injected.
 */
package com.telvovel.mobileapp.checkout.di;

import android.content.Context;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog;
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog;
import com.telvovel.mobileapp.checkout.activity.CheckoutActivity;
import com.telvovel.mobileapp.checkout.dialog.CheckoutAddressBookDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutApplyCouponDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutCommentsDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutPaymentMethodsDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutShippingMethodsDialog;
import com.telvovel.mobileapp.checkout.dialog.GuestCheckoutEmailDialog;
import com.telvovel.mobileapp.checkout.dialog.GuestCheckoutPaymentMethodDialog;
import com.telvovel.mobileapp.checkout.dialog.ItarCertificationPlaceOrderAlertDialog;
import com.telvovel.mobileapp.checkout.dialog.ItarCertificationSkipAlertDialog;
import com.telvovel.mobileapp.checkout.dialog.PurchaseRestrictionDialog;
import com.telvovel.mobileapp.checkout.fragment.CheckoutConfirmationFragment;
import com.telvovel.mobileapp.checkout.fragment.GuestEmailCheckoutFragment;
import com.telvovel.mobileapp.checkout.fragment.GuestPaymentCheckoutFragment;
import com.telvovel.mobileapp.checkout.fragment.GuestShippingCheckoutFragment;
import com.telvovel.mobileapp.checkout.fragment.ReviewCheckoutFragment;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.data.repository.OpGoogleAutocompleteRepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module(includes = ActivityModule.class)
public abstract class CheckoutModule {
    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(CheckoutActivity activity);

    /**
     * Unscoped, so each injection site gets its own ProductsController, built from the activity
     * context and the PicturesManager the graph supplies.
     */
    @Provides
    static ProductsController providesProductsController(@ActivityContext Context context, PicturesManager picturesManager) {
        return new ProductsController(context, picturesManager);
    }

    @PerActivity
    @Provides
    static OpGoogleAutocompleteRepository bindOpGoogleAutocompleteRepository(@ActivityContext Context context,
                                                                             OpStaticRepository opStaticRepository) {
        return new OpGoogleAutocompleteRepositoryImpl(context, opStaticRepository);
    }

    /**
     * Each method in this block only names a type. Dagger creates a subcomponent for that type and
     * registers its injector factory in a map keyed by the class. A checkout dialog or fragment
     * without such a method has no factory here when its injection is requested.
     */
    @ContributesAndroidInjector
    abstract GuestCheckoutPaymentMethodDialog bindGuestCheckoutPaymentMethodDialog();

    @ContributesAndroidInjector
    abstract GuestCheckoutEmailDialog bindGuestCheckoutEmailDialog();

    @ContributesAndroidInjector
    abstract ItarCertificationSkipAlertDialog bindItarCertificationSkipAlertDialog();

    @ContributesAndroidInjector
    abstract ItarCertificationPlaceOrderAlertDialog bindItarCertificationPlaceOrderAlertDialog();

    @ContributesAndroidInjector
    abstract CheckoutPaymentMethodsDialog bindCheckoutPaymentMethodsDialog();

    @ContributesAndroidInjector
    abstract CheckoutCommentsDialog bindCheckoutCommentsDialog();

    @ContributesAndroidInjector
    abstract CheckoutShippingMethodsDialog bindShippingMethodsDialog();

    /**
     * AddressFormDialogFragment and the cart dialogs below live in other packages. Listing them
     * here lets them be injected with this activity's bindings.
     */
    @ContributesAndroidInjector
    abstract AddressFormDialogFragment bindAddressFormDialogFragment();

    @ContributesAndroidInjector
    abstract CheckoutAddressBookDialog bindCheckoutAddressBookDialog();

    @ContributesAndroidInjector
    abstract CheckoutApplyCouponDialog bindApplyCouponDialog();

    @ContributesAndroidInjector
    abstract ApplyGiftCertificateDialog bindApplyGiftCertificateDialog();

    @ContributesAndroidInjector
    abstract PurchaseRestrictionDialog bindPurchaseRestrictionDialog();

    @ContributesAndroidInjector
    abstract ConfirmIdentityDialog bindConfirmIdentityDialog();

    @ContributesAndroidInjector
    abstract ShippingCalculatorDialog bindShippingCalculatorDialog();

    @ContributesAndroidInjector
    abstract GuestShippingCheckoutFragment bindGuestShippingCheckoutFragment();

    @ContributesAndroidInjector
    abstract GuestPaymentCheckoutFragment bindGuestPaymentCheckoutFragment();

    @ContributesAndroidInjector
    abstract GuestEmailCheckoutFragment bindGuestEmailCheckoutFragment();

    @ContributesAndroidInjector
    abstract ReviewCheckoutFragment bindReviewCheckoutFragment();

    @ContributesAndroidInjector
    abstract CheckoutConfirmationFragment bindCheckoutConfirmationFragment();

}
