/*
 * Builds the account activity's Dagger graph. It pulls in ActivityModule, registers an injector
 * for each account fragment and dialog, binds the activity as the qualified Context, and supplies
 * repositories and view-model factories. Each listed fragment or dialog gets its own child
 * subcomponent under the activity's component, so its dependencies can draw on every binding here,
 * including the AccountActivity context and the per-activity ReferralRepository. The three static
 * providers have no scope, so each request gets a freshly built object.
 */
package com.telvovel.mobileapp.account.main.di;

import android.content.Context;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.about.fragment.AboutFragment;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;
import com.telvovel.mobileapp.account.addressbook.fragment.AddressBookFragment;
import com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragment;
import com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragment;
import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModelFactory;
import com.telvovel.mobileapp.account.fingerprint.fragment.FingerprintSettingFragment;
import com.telvovel.mobileapp.account.giftcertificate.fragment.GiftCertificateListFragment;
import com.telvovel.mobileapp.account.main.activity.AccountActivity;
import com.telvovel.mobileapp.account.main.viewmodel.AccountViewModelFactory;
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragment;
import com.telvovel.mobileapp.account.order.history.list.fragment.OrdersListFragment;
import com.telvovel.mobileapp.account.orders.dialog.ImportOrdersDialogFragment;
import com.telvovel.mobileapp.account.orders.fragment.OrderCancellationFragment;
import com.telvovel.mobileapp.account.payment.fragment.PaymentMethodListFragment;
import com.telvovel.mobileapp.account.promocredit.fragment.PromoCreditsHistoryFragment;
import com.telvovel.mobileapp.account.referral.fragment.ManageInvitesFragment;
import com.telvovel.mobileapp.account.reviews.fragment.MyReviewsFragment;
import com.telvovel.mobileapp.account.settings.dialog.ChangeEmailDialogFragment;
import com.telvovel.mobileapp.account.settings.dialog.ChangePasswordDialogFragment;
import com.telvovel.mobileapp.account.settings.dialog.ChangeSecurityQuestionDialogFragment;
import com.telvovel.mobileapp.account.settings.dialog.FacebookUnlinkConfirmDialogFragment;
import com.telvovel.mobileapp.account.settings.fragment.AccountSettingsFragment;
import com.telvovel.mobileapp.account.storecredit.fragment.StoreCreditHistoryFragment;
import com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialog;
import com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment;
import com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.data.repository.OpGoogleAutocompleteRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.referral.ReferralRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.referral.ReferralRepository;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

/**
 * Including ActivityModule means any component that installs this module also receives
 * ActivityModule's bindings without naming it separately.
 */
@dagger.Module(includes = ActivityModule.class)
public abstract class AccountModule {

    @ContributesAndroidInjector
    abstract AccountSettingsFragment bindAccountSettingsFragment();

    @ContributesAndroidInjector
    abstract ChangePasswordDialogFragment bindChangePasswordDialogFragment();

    @ContributesAndroidInjector
    abstract ChangeSecurityQuestionDialogFragment bindChangeSecurityQuestionDialogFragment();

    @ContributesAndroidInjector
    abstract ChangeEmailDialogFragment bindChangeEmailDialogFragment();

    @ContributesAndroidInjector
    abstract FacebookUnlinkConfirmDialogFragment bindFacebookUnlinkConfirmDialogFragment();

    @ContributesAndroidInjector
    abstract CommunicationPreferencesParentFragment bindCommunicationPreferencesParentFragment();

    @ContributesAndroidInjector
    abstract CommunicationPreferencesChildFragment bindCommunicationPreferencesChildFragment();

    @ContributesAndroidInjector
    abstract AboutFragment bindAboutFragment();

    @ContributesAndroidInjector
    abstract WishlistFragment bindWishlistFragment();

    @ContributesAndroidInjector
    abstract OrdersListFragment bindOrdersListFragment();

    @ContributesAndroidInjector
    abstract OrderCancellationFragment bindOrderCancelFragment();

    @ContributesAndroidInjector
    abstract GiftCertificateListFragment bindGiftCertificateListFragment();

    @ContributesAndroidInjector
    abstract PaymentMethodListFragment bindPaymentMethodListFragment();

    @ContributesAndroidInjector
    abstract OrderDetailsFragment bindOrderDetailsFragment();

    @ContributesAndroidInjector
    abstract AddressBookFragment bindAddressBookFragment();

    @ContributesAndroidInjector
    abstract AddressFormDialogFragment bindAddressFormDialogFragment();

    /**
     * CheckoutStep0Dialog and ConfirmIdentityDialog live in the catalog and cart packages, but
     * registering them here lets them be injected through this activity's component too.
     */
    @ContributesAndroidInjector
    abstract CheckoutStep0Dialog bindCheckoutStep0Dialog();

    @ContributesAndroidInjector
    abstract ConfirmIdentityDialog bindConfirmIdentityDialog();

    @ContributesAndroidInjector
    abstract StoreCreditHistoryFragment bindStoreCreditHistoryFragment();

    @ContributesAndroidInjector
    abstract FingerprintSettingFragment bindFingerprintSettingFragment();

    @ContributesAndroidInjector
    abstract PromoCreditsHistoryFragment bindPromoCreditsHistoryFragment();

    @ContributesAndroidInjector
    abstract MyReviewsFragment bindMyReviewsFragment();

    @ContributesAndroidInjector
    abstract ImportOrdersDialogFragment bindImportOrdersDialogFragment();

    @ContributesAndroidInjector
    abstract ShareWishlistDialog bindShareWishlistDialog();

    @ContributesAndroidInjector
    abstract ManageInvitesFragment bindManageInvitesFragment();

    @PerActivity
    @ActivityContext
    @Binds
    abstract Context provideContext(AccountActivity activity);

    @PerActivity
    @Binds
    abstract ReferralRepository provideReferralRepository(ReferralRepositoryImpl repositoryImpl);

    /**
     * This provider is unscoped, so each injection site gets a new
     * OpGoogleAutocompleteRepositoryImpl built from the activity context and the static
     * repository.
     */
    @Provides
    static OpGoogleAutocompleteRepository providesGoogleAutocompleteRepository(@ActivityContext final Context context,
                                                                               final OpStaticRepository staticRepository) {
        return new OpGoogleAutocompleteRepositoryImpl(context, staticRepository);
    }

    @Provides
    static AccountViewModelFactory providesAccountViewModelFactory(@ActivityContext final Context context,
                                                                   final OpCustomerRepository customerRepository) {
        // Reads the boolean resource through the activity's Resources, so the value is the one
        // resolved for the current configuration. It is read at provision time and passed with the
        // customer repository into the factory.
        boolean isPhone = context.getResources().getBoolean(R.bool.is_phone);
        return new AccountViewModelFactory(customerRepository, isPhone);
    }

    /**
     * Needs no Context. It only forwards four graph-supplied dependencies into the factory
     * constructor, in that constructor's parameter order.
     */
    @Provides
    static CommunicationPreferencesViewModelFactory providesCommunicationPreferencesViewModelFactory(final OpCommunicationRepository communicationRepository,
                                                                                                     final SharedPrefsDataStore sharedPrefs,
                                                                                                     final AuthorizationManager manager,
                                                                                                     final OpStaticRepository staticRepository) {
        return new CommunicationPreferencesViewModelFactory(communicationRepository, sharedPrefs, manager, staticRepository);
    }
}
