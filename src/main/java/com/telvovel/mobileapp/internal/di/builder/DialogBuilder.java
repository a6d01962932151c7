/*
 * Registers, for each dialog type listed below, its own injector with Dagger-Android. Each
 * abstract method's return type names the dialog class, and its annotation names the module that
 * supplies that dialog's dependencies. Dagger reads these declarations at build time. For each one
 * it adds a subcomponent and puts that subcomponent's factory into a map keyed by the dialog
 * class; the methods themselves are never called. When a dialog is injected through the
 * dispatching injector, that injector looks up the dialog's runtime class in the map, builds a
 * fresh subcomponent from the factory and fills the dialog's injected fields.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.account.order.history.details.di.GuestCheckOrderStatusDialogModule;
import com.telvovel.mobileapp.account.order.history.details.di.OneButtonInformationDialogModule;
import com.telvovel.mobileapp.account.order.history.details.di.OrderItemActionDialogModule;
import com.telvovel.mobileapp.account.order.history.details.dialog.GuestCheckOrderStatusDialog;
import com.telvovel.mobileapp.account.order.history.details.dialog.OneButtonInformationDialog;
import com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialog;
import com.telvovel.mobileapp.account.order.history.di.OrderReplacementResultDialogModule;
import com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialog;
import com.telvovel.mobileapp.account.orders.di.OrderCancellationConfirmationDialogModule;
import com.telvovel.mobileapp.account.orders.di.OrderCancellationReasonDialogModule;
import com.telvovel.mobileapp.account.orders.di.ReportDamageDialogModule;
import com.telvovel.mobileapp.account.orders.dialog.CancellationConfirmationDialogFragment;
import com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragment;
import com.telvovel.mobileapp.account.orders.dialog.ReportDamageDialog;
import com.telvovel.mobileapp.account.payment.di.PaymentMethodFormDialogModule;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment;
import com.telvovel.mobileapp.account.registration.di.AdditionalInfoDialogModule;
import com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragment;
import com.telvovel.mobileapp.authorization.forgot.di.ForgotPasswordModule;
import com.telvovel.mobileapp.authorization.forgot.di.ForgotPasswordModuleKt;
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog;
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt;
import com.telvovel.mobileapp.authorization.login.di.ChangePasswordWarningDialogModule;
import com.telvovel.mobileapp.authorization.login.di.FingerprintModule;
import com.telvovel.mobileapp.authorization.login.di.HasAccountModule;
import com.telvovel.mobileapp.authorization.login.di.LoginDialogModule;
import com.telvovel.mobileapp.authorization.login.di.LoginDialogModuleKt;
import com.telvovel.mobileapp.authorization.login.di.LogoutConfirmationModule;
import com.telvovel.mobileapp.authorization.login.di.NewPasswordModule;
import com.telvovel.mobileapp.authorization.login.di.ResetPasswordModule;
import com.telvovel.mobileapp.authorization.login.di.TwoFactorAuthModule;
import com.telvovel.mobileapp.authorization.login.di.TwoFactorAuthModuleKt;
import com.telvovel.mobileapp.authorization.login.dialog.ChangePasswordWarningDialog;
import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog;
import com.telvovel.mobileapp.authorization.login.dialog.HasAccountDialog;
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialog;
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialogKt;
import com.telvovel.mobileapp.authorization.login.dialog.LogoutConfirmationDialog;
import com.telvovel.mobileapp.authorization.login.dialog.NewPasswordDialog;
import com.telvovel.mobileapp.authorization.login.dialog.ResetPasswordDialog;
import com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialog;
import com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialogKt;
import com.telvovel.mobileapp.authorization.register.di.RegisterModule;
import com.telvovel.mobileapp.authorization.register.di.RegisterModuleKt;
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialog;
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialogKt;
import com.telvovel.mobileapp.cart.di.MergeReplaceModule;
import com.telvovel.mobileapp.cart.di.WantHelpPlacingOrderModule;
import com.telvovel.mobileapp.cart.dialog.MergeReplaceDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.catalog.departments.di.DepartmentsDialogModule;
import com.telvovel.mobileapp.catalog.departments.dialog.DepartmentsDialog;
import com.telvovel.mobileapp.feedback.di.ContactUsDialogModuleKt;
import com.telvovel.mobileapp.feedback.di.ContactUsHelpDialogModuleKt;
import com.telvovel.mobileapp.feedback.di.FeedbackModuleDialogKt;
import com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKt;
import com.telvovel.mobileapp.feedback.fragment.ContactUsHelpDialogFragmentKt;
import com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKt;
import com.telvovel.mobileapp.foid.di.FoidModule;
import com.telvovel.mobileapp.foid.di.FoidSuccessModule;
import com.telvovel.mobileapp.foid.dialog.FoidSuccessDialog;
import com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialog;
import com.telvovel.mobileapp.internal.di.modules.ConfirmationDialogModule;
import com.telvovel.mobileapp.internal.di.modules.ErrorDialogModule;
import com.telvovel.mobileapp.internal.di.modules.InfoDialogKtModule;
import com.telvovel.mobileapp.internal.di.modules.InfoDialogModule;
import com.telvovel.mobileapp.internal.di.modules.WebViewDialogModule;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.ErrorDialog;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.dialog.InfoDialogKt;
import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.qna.auth.di.QnAAuthorizationDialogModule;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment;
import com.telvovel.mobileapp.qna.questions.di.QnADialogsModule;
import com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialog;
import com.telvovel.mobileapp.review.di.AuthorReviewsDialogModule;
import com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Abstract and empty of logic because it only carries declarations. Its map entries exist only in
 * a component that lists this module, directly or through another module.
 */
@Module
public abstract class DialogBuilder {
    @PerActivity
    @ContributesAndroidInjector(modules = LoginDialogModule.class)
    abstract LoginDialog bindLoginDialog();

    /**
     * LoginDialogKt is a separate class from LoginDialog, so it needs its own map key and module.
     * The map is matched on the exact runtime class, so a subclass of LoginDialog would not be
     * served by the entry above.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = LoginDialogModuleKt.class)
    abstract LoginDialogKt bindLoginDialogKt();

    /**
     * The Java and Kt pairs (login, two-factor, forgot password, register, info) each need both
     * entries as long as both classes can be injected. Dropping one leaves that class with no
     * factory, and injecting it then fails at run time with an IllegalArgumentException.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = TwoFactorAuthModule.class)
    abstract TwoFactorAuthenticationDialog bindTwoFactorAuthenticationDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = TwoFactorAuthModuleKt.class)
    abstract TwoFactorAuthenticationDialogKt bindTwoFactorAuthenticationDialogKt();

    /**
     * The listed module is installed only in this dialog's subcomponent, so
     * ChangePasswordWarningDialog sees its bindings and no other dialog does. Anything the module
     * needs beyond its own bindings must come from the parent component.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ChangePasswordWarningDialogModule.class)
    abstract ChangePasswordWarningDialog bindChangePasswordWarningDialog();

    /**
     * ForgotPasswordDialog and ForgotPasswordDialogKt are injected from different modules. A
     * dependency added to one module is not seen by the other class.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ForgotPasswordModule.class)
    abstract ForgotPasswordDialog bindForgotPasswordDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = ForgotPasswordModuleKt.class)
    abstract ForgotPasswordDialogKt bindForgotPasswordDialogKt();

    @PerActivity
    @ContributesAndroidInjector(modules = ResetPasswordModule.class)
    abstract ResetPasswordDialog bindResetPasswordDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = NewPasswordModule.class)
    abstract NewPasswordDialog bindNewPasswordDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = LogoutConfirmationModule.class)
    abstract LogoutConfirmationDialog bindLogoutConfirmationDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = RegisterModule.class)
    abstract RegisterDialog bindRegisterDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = RegisterModuleKt.class)
    abstract RegisterDialogKt bindRegisterDialogKt();

    @PerActivity
    @ContributesAndroidInjector(modules = HasAccountModule.class)
    abstract HasAccountDialog bindHasAccountDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = FingerprintModule.class)
    abstract FingerprintDialog bindFingerprintDialog();

    /**
     * Only the return type and the module list decide what gets injected. The method name, which
     * says Module, is not used as a key, and AdditionalInfoDialogFragment is the class registered.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = AdditionalInfoDialogModule.class)
    abstract AdditionalInfoDialogFragment bindAdditionalInfoDialogModule();

    @PerActivity
    @ContributesAndroidInjector(modules = DepartmentsDialogModule.class)
    abstract DepartmentsDialog bindDepartmentsDialog();

    /**
     * ConfirmationDialog, InfoDialog, InfoDialogKt, WebViewDialog and ErrorDialog take their
     * modules from the internal.di.modules package. Changing one of those modules affects only the
     * dialog it is listed against here.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ConfirmationDialogModule.class)
    abstract ConfirmationDialog bindConfirmationDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = InfoDialogModule.class)
    abstract InfoDialog bindInfoDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = InfoDialogKtModule.class)
    abstract InfoDialogKt bindInfoDialogKt();

    @PerActivity
    @ContributesAndroidInjector(modules = WebViewDialogModule.class)
    abstract WebViewDialog bindWebViewDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = ErrorDialogModule.class)
    abstract ErrorDialog bindErrorDialog();

    /**
     * ContactUsDialogFragmentKt has no non-Kt counterpart registered in this list, so only the Kt
     * class can be injected through this map.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ContactUsDialogModuleKt.class)
    abstract ContactUsDialogFragmentKt bindContactsUsDialogFragmentKt();

    /**
     * The expanded form of this entry, with its subcomponent and map binding spelled out, is
     * DialogBuilder_BindContactUsHelpDialogFragmentKt in this package.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ContactUsHelpDialogModuleKt.class)
    abstract ContactUsHelpDialogFragmentKt bindContactUsHelpDialogFragmentKt();

    @PerActivity
    @ContributesAndroidInjector(modules = FeedbackModuleDialogKt.class)
    abstract FeedbackDialogFragmentKt bindFeedbackDialogFragmentKt();

    /**
     * ReportAbuseDialogFragment is injected from AuthorReviewsDialogModule, a module whose name
     * does not follow the dialog's. Its dependencies must be changed in that module.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = AuthorReviewsDialogModule.class)
    abstract ReportAbuseDialogFragment bindReportAbuseDialogFragment();

    @PerActivity
    @ContributesAndroidInjector(modules = QnAAuthorizationDialogModule.class)
    abstract QnAAuthorizationDialogFragment bindQnAAuthorizationDialogFragment();

    @PerActivity
    @ContributesAndroidInjector(modules = QnADialogsModule.class)
    abstract QnAReportDialog bindQnAReportDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = OrderReplacementResultDialogModule.class)
    abstract OrderReplacementResultDialog bindOrderReplacementResultDialog();

    /**
     * UploadFirearmOwnerIdDialog and FoidSuccessDialog get separate modules and separate
     * subcomponents. Nothing scoped in FoidModule is shared with the success dialog through this
     * wiring.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = FoidModule.class)
    abstract UploadFirearmOwnerIdDialog bindUploadFirearmOwnerIdDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = FoidSuccessModule.class)
    abstract FoidSuccessDialog bindFoidSuccessDialog();

    /**
     * The cancellation reason dialog and the cancellation confirmation dialog below are separate
     * entries with separate modules. Each is injected on its own subcomponent, even when one is
     * shown after the other.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = OrderCancellationReasonDialogModule.class)
    abstract OrderCancellationReasonDialogFragment bindOrderCancellationReasonDialogFragment();

    @PerActivity
    @ContributesAndroidInjector(modules = ReportDamageDialogModule.class)
    abstract ReportDamageDialog bindReportDamageDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = OrderCancellationConfirmationDialogModule.class)
    abstract CancellationConfirmationDialogFragment bindCancellationConfirmationDialogFragment();

    /**
     * Its expanded entry is DialogBuilder_BindPaymentMethodFormDialogFragment, which installs
     * PaymentMethodFormDialogModule in the same way.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = PaymentMethodFormDialogModule.class)
    abstract PaymentMethodFormDialogFragment bindPaymentMethodFormDialogFragment();

    /**
     * Registers OneButtonInformationDialog even though the method name says order completed,
     * because the key is the return type. The expanded entry in this package,
     * DialogBuilder_BindOrderCompletedDialog, takes its class name from this method.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = OneButtonInformationDialogModule.class)
    abstract OneButtonInformationDialog bindOrderCompletedDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = GuestCheckOrderStatusDialogModule.class)
    abstract GuestCheckOrderStatusDialog bindGuestCheckOrderStatusDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = OrderItemActionDialogModule.class)
    abstract OrderItemActionDialog bindOrderItemActionDialog();

    /**
     * The order of these methods has no effect on injection, since every entry goes into a map
     * keyed by class. Two methods returning the same class would clash on that key and stop the
     * build.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = MergeReplaceModule.class)
    abstract MergeReplaceDialog bindMergeReplaceDialog();

    @PerActivity
    @ContributesAndroidInjector(modules = WantHelpPlacingOrderModule.class)
    abstract WantHelpPlacingOrderDialog bindWantHelpPlacingOrderDialog();
}
