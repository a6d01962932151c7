/*
 * Drives the final review step of checkout. It shows the cart, delivery address, shipping method,
 * payment and price adjustments in phone or tablet views, and places the order. onStart runs three
 * steps in order: setupViews wires view listeners, setupViewModel subscribes to the view model's
 * cart streams, and setupConfirmIdentity watches for identity conflicts. Each cart emission
 * re-renders the views. Dialog results are written back to the view model and followed by
 * updateDeliveryPaymentView or a cart reload, which produces a new emission. An order goes through
 * identity, shipping-restriction, field-validation and ITAR checks before
 * getViewModel().placeOrder(), and PayPal starts through either the Braintree SDK or a PayPal
 * fragment, chosen by a remote config flag.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.OrderPlacementView;
import com.app.telvovel.views.ShippingRestrictionView;
import com.app.telvovel.views.SpecialInstructionsView;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragmentBuilder;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragmentBuilder;
import com.telvovel.mobileapp.cart.adapter.OrderSummaryTabletAdapter;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialogBuilder;
import com.telvovel.mobileapp.cart.model.OrderSummarySection;
import com.telvovel.mobileapp.cart.views.CartAdjustmentsView;
import com.telvovel.mobileapp.cart.views.CartItemsView;
import com.telvovel.mobileapp.cart.views.CouponMessageView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.cart.views.TaxReliefView;
import com.telvovel.mobileapp.checkout.adapter.PaymentDeliveryViewAdapter;
import com.telvovel.mobileapp.checkout.dialog.CheckoutAddressBookDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutApplyCouponDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutCommentsDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutPaymentMethodsDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutShippingMethodsDialog;
import com.telvovel.mobileapp.checkout.dialog.CheckoutShippingMethodsDialogBuilder;
import com.telvovel.mobileapp.checkout.dialog.GuestCheckoutEmailDialog;
import com.telvovel.mobileapp.checkout.dialog.GuestCheckoutPaymentMethodDialog;
import com.telvovel.mobileapp.checkout.dialog.ItarCertificationAlertDialog;
import com.telvovel.mobileapp.checkout.dialog.ItarCertificationPlaceOrderAlertDialog;
import com.telvovel.mobileapp.checkout.dialog.ItarCertificationSkipAlertDialog;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment;
import com.telvovel.mobileapp.checkout.view.FirearmOwnersIdSuccessView;
import com.telvovel.mobileapp.checkout.view.FirearmOwnersIdWarningView;
import com.telvovel.mobileapp.checkout.view.ItarCertificationView;
import com.telvovel.mobileapp.checkout.view.PhoneDeliveryPaymentView;
import com.telvovel.mobileapp.checkout.view.PlaceOrderView;
import com.telvovel.mobileapp.checkout.view.TabletDeliveryPaymentView;
import com.telvovel.mobileapp.foid.dialog.FoidSuccessDialog;
import com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialogBuilder;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.utils.FragmentResultKt;
import com.telvovel.mobileapp.internal.utils.OpPriceFormattersKt;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.decoration.DividerItemDecoration;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;

/**
 * A fragment represents place order page, aka Review Checkout page of checkout process
 */
public class ReviewCheckoutFragment extends CheckoutFragment {

    public static final String TAG = ReviewCheckoutFragment.class.getSimpleName();

    /**
     * Shown read-only on this page; its delete, restore, quantity and saved-for-later events are
     * forwarded to the view model in setupCartItemsEvents.
     */
    @BindView(R.id.ci_cart_items)                           CartItemsView mItemsView;
    @BindView(R.id.sv_fragment_content)                     NestedScrollView mContent;
    /**
     * Top and bottom placement views; both get the same PayPal state and the same submit, PayPal
     * and PayPal Credit handlers on every shipping-methods emission.
     */
    @BindViews({R.id.op_placement_top, R.id.op_placement_bottom})
                                                            List<OrderPlacementView> mPlacementViews;
    /**
     * Both summary views receive the same cart and login/register listener on each emission from
     * the shipping-methods stream.
     */
    @BindViews({R.id.cs_cart_summary_top, R.id.cs_cart_summary_bottom})
                                                            List<OrderSummaryView> mSummaryViews;
    /**
     * May be null, so every setup helper that uses it returns early or null-checks it first.
     */
    @BindView(R.id.ca_cart_adjustments_view)                CartAdjustmentsView mAdjustmentsView;
    @BindView(R.id.v_tax_relief)                            TaxReliefView mTaxReliefView;
    /**
     * May be null; when present, validate() uses its children at indexes 1, 2 and 3 as error
     * anchors, matching the section numbers handled in setupViews.
     */
    @BindView(R.id.v_payment_and_delivery)                  PhoneDeliveryPaymentView mPhoneDeliveryPaymentView;
    /**
     * Used only as the scroll target when an error is shown on the phone panel.
     */
    @BindView(R.id.tv_payment_and_delivery_title)           TextView mPaymentDeliveryViewTitle;
    @BindView(R.id.v_place_order)                           PlaceOrderView mPlaceOrderView;
    @BindView(R.id.spec_instruction_view)                   SpecialInstructionsView mSpecialInstructionsView;
    /**
     * May be null; when present, it takes the email, address, shipping method and payment through
     * its own setters and exposes containers that serve as error anchors.
     */
    @BindView(R.id.v_delivery_payment_info)                 TabletDeliveryPaymentView mTabletDeliveryPaymentView;
    @BindView(R.id.tv_items_in_cart)                        TextView mNumberOfItemsInCart;
    @BindView(R.id.itarCertificationViewReviewCheckout)     ItarCertificationView mItarCertificationView;
    /**
     * Holds the inline error texts set through showErrorMessage; if it still has errors after a
     * cart update, they are cleared and validate() is run again.
     */
    @BindView(R.id.tf_text_field_form)                      TextFieldForm mFieldForm;
    @BindView(R.id.firearmOwnersIdWarningView)              FirearmOwnersIdWarningView mFirearmOwnersIdWarningView;
    @BindView(R.id.firearmOwnersIdSuccessView)              FirearmOwnersIdSuccessView mFirearmOwnersIdSuccessView;
    @BindView(R.id.coupon_message_view)                     CouponMessageView mCouponMessageView;
    /**
     * Its visibility gates the place-order button, both on each cart emission and through its own
     * visibility callback.
     */
    @BindView(R.id.product_shipping_restriction)            ShippingRestrictionView mProductShippingRestriction;
    /**
     * Source of the boolean feature flags for tax relief and for choosing the Braintree PayPal
     * flow.
     */
    @Inject                                                 OpConfigurationRepository mConfigurationRepository;
    @Inject                                                 PicturesManager mPicturesManager;
    @Inject                                                 NavigationController mNavigationController;
    @Inject                                                 AuthorizationManager mAuthorizationManager;

    @BindView(R.id.rv_order_summary)                        RecyclerView mOrderSummaryView;
    /**
     * Created only when mOrderSummaryView is present; the cart subscription checks it for null
     * before refreshing its rows.
     */
    private OrderSummaryTabletAdapter mOrderSummaryAdapter;

    /**
     * The three dialog fields are kept so that a second tap while a dialog is still visible does
     * not open another copy.
     */
    private CheckoutAddressBookDialog mAddressBookDialog;
    private CheckoutShippingMethodsDialog mShippingMethodsDialog;
    private CheckoutPaymentMethodsDialog mPaymentMethodsDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set here, before onStart, so the setup methods called from onStart can
        // reach the views in this layout.
        setContentView(R.layout.fragment_checkout_review_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: setupViews creates the summary adapter before setupViewModel subscribes
        // to the cart stream that refills it, and that subscription skips the refill when the
        // adapter is still null.
        setupViews();
        setupViewModel();
        setupConfirmIdentity();
    }

    @OnClick({R.id.cs_checkout_add_instructions, R.id.cs_checkout_edit_instructions, R.id.spec_instruction_view})
    @Optional
    void showComments() {

        // Without a fragment manager no dialog can be shown, so the tap is ignored.
        if (getFragmentManager() == null) return;

        // As before many dialogs in this class, the dialog opens only while the activity is in the
        // foreground; otherwise the tap does nothing.
        if (getProgressActivity().isActivityInForeground()) {
            CheckoutCommentsDialog dialog = new CheckoutCommentsDialog();
            // The save result carries whether comments exist, and it picks which label the
            // special-instructions button shows.
            subscribe(dialog.onSave(), hasComments -> {
                if (mSpecialInstructionsView != null) {
                    mSpecialInstructionsView.setButtonText(hasComments ? R.string.add : R.string.edit);
                }
            });
            dialog.show(getFragmentManager(), CheckoutCommentsDialog.TAG);
        }
    }

    /**
     * Runs its checks in a fixed order, and each blocking check returns without placing the order.
     * The user must tap again after resolving one, for example after confirming identity, which
     * reloads the cart.
     */
    private void placeOrder() {
        // An identity conflict hands off to the authorization manager with the view model's email;
        // once the user confirms, the cart is reloaded rather than the order placed.
        if (getViewModel().getShoppingCart().hasConfirmIdentityConflict()) {
            mAuthorizationManager.confirmIdentity(getProgressActivity(), getViewModel().getEmail(),
                    getViewModel().getShoppingCart(), email -> {
                        getViewModel().reloadCart();
                    });
            return;
        }

        // Restricted items show the restriction warning, populated from the current cart, and stop
        // here; the warning's continue button removes those items.
        if (getViewModel().getShoppingCart().hasRestrictedItems()) {
            mProductShippingRestriction.setProductShippingRestrictionWarning(getViewModel().getShoppingCart());
            return;
        }

        // validate() also paints or clears the inline errors, so every attempt that gets this far
        // refreshes the error messages even when it fails.
        if (validate() && !getViewModel().getShoppingCart().hasRestrictedItems()) {
            // When ITAR certification is still required, the order is placed only if the user
            // picks doNotCertify in the dialog.
            if (getViewModel().isItarCertificationRequired()) {
                ItarCertificationAlertDialog dialog = new ItarCertificationPlaceOrderAlertDialog();

                dialog.setListener(new ItarCertificationAlertDialog.Listener() {
                    @Override
                    public void certify() {
                        // Certifying only scrolls the content back to the top; the order is not
                        // placed on this path.
                        mContent.smoothScrollTo(0, 0);
                    }

                    @Override
                    public void cancel() {
                        // NOP
                    }

                    @Override
                    public void doNotCertify() {
                        // The user declined to certify, and the order is placed anyway.
                        getViewModel().placeOrder();
                    }
                });

                dialog.show(getProgressActivity().getSupportFragmentManager(), ItarCertificationPlaceOrderAlertDialog.TAG);

                return;
            }

            // Reached only when validation passed and no ITAR certification is required.
            getViewModel().placeOrder();
        }
    }

    /**
     * Computes three independent checks. Payment passes with a stored payment, a method type plus
     * a nonce, PayPal, or a grand total already covered by credits. Address and shipping method
     * each pass automatically for electronic orders. Example: an electronic order paid with PayPal
     * and with no address or method still returns true.
     */
    private boolean validate() {
        boolean valid = getViewModel().getPayment() != null ||
                (getViewModel().getPaymentMethodType() != null && getViewModel().getPaymentMethodNonce() != null) ||
                getViewModel().isPaymentMethodPayPal() || getViewModel().getShoppingCart().isGrandTotalCovered();
        boolean address = getViewModel().getShippingAddress() != null || getViewModel().getShoppingCart().isElectronicOrder();
        boolean hasMethod = getViewModel().getShippingMethod() != null || getViewModel().getShoppingCart().isElectronicOrder();

        // The phone panel's children are addressed by position, and these indexes must stay in
        // line with the section numbers in setupViews (1 address, 2 method, 3 payment).
        if (mPhoneDeliveryPaymentView != null) {
            if (!getViewModel().getShoppingCart().isElectronicOrder()) {
                // Passing null text clears a previous error on that anchor, so a passing check
                // also removes its old message.
                showErrorMessage(mPhoneDeliveryPaymentView.getChildAt(3), mFieldForm, valid ? null : getString(R.string.please_provide_payment_method));
                showErrorMessage(mPhoneDeliveryPaymentView.getChildAt(1), mFieldForm, address ? null : getString(R.string.please_provide_shipping_address));
            }
            // Applied to electronic orders too, but hasMethod is always true for them, so it only
            // clears the error.
            showErrorMessage(mPhoneDeliveryPaymentView.getChildAt(2), mFieldForm, hasMethod ? null : getString(R.string.please_provide_shipping_method));
        }

        // On the tablet the payment error is set for every order type, while the address and
        // method errors only apply to non-electronic orders.
        if (mTabletDeliveryPaymentView != null) {
            if (!getViewModel().getShoppingCart().isElectronicOrder()) {
                showErrorMessage(mTabletDeliveryPaymentView.getAddressContainer(), mFieldForm, address ? null : getString(R.string.please_provide_shipping_address));
                showErrorMessage(mTabletDeliveryPaymentView.getShippingMethodContainer(), mFieldForm, hasMethod ? null : getString(R.string.please_provide_shipping_method));
            }

            showErrorMessage(mTabletDeliveryPaymentView.getPaymentContainer(), mFieldForm, !valid ? getString(R.string.please_provide_payment_method) : null);
        }

        // All three checks must pass; the error messages above are set regardless of the result.
        return valid && address && hasMethod;
    }

    /**
     * Sets or clears one field's error on the form and, when an error is set, scrolls so the user
     * can see it.
     */
    private void showErrorMessage(View field, TextFieldForm form, String text) {

        // A missing anchor, such as an absent child view, is skipped without touching the form.
        if (field == null) {
            return;
        }

        form.setErrorText(field, text);

        if (text != null) {

            // Phone layout: scrolls to the payment-and-delivery title, which is only present in
            // some layouts.
            if (mPaymentDeliveryViewTitle != null) {
                mContent.scrollTo(mPaymentDeliveryViewTitle.getLeft(), mPaymentDeliveryViewTitle.getTop());
            }
        }
        // Runs after the title scroll, so when the tablet panel exists the content ends up at the
        // top instead.
        if (text != null && mTabletDeliveryPaymentView != null) {
            mContent.scrollTo(0, 0);
        }
    }

    /**
     * Attaches listeners to whichever delivery/payment panel exists and prepares the tablet
     * summary list. It runs on every onStart, so each step must be safe to repeat.
     */
    private void setupViews() {
        mItemsView.setPicturesManager(mPicturesManager);

        if (mPhoneDeliveryPaymentView != null) {
            mPhoneDeliveryPaymentView.setListener(new PaymentDeliveryViewAdapter.Listener() {
                @Override
                public void onSectionSelected(int section) {
                    // Errors are cleared before every section tap; they come back on the next
                    // validate() call.
                    mFieldForm.clearErrors();
                    switch (section) {
                        case 0: // email
                            navigateEmail(true);
                            break;
                        case 1: // shipping address
                            navigateShippingAddress();
                            break;
                        case 2: // shipping method
                            showShippingMethods();
                            break;
                        case 3: // payment
                            showPaymentMethods(true);
                            break;
                        default:
                            // Only the four section numbers above are handled; any other value is
                            // treated as a programming error and throws.
                            throw new IllegalStateException("PaymentDeliveryView should have only 4 types, defined in PaymentDeliveryViewAdapter");
                    }
                }

                @Override
                public void onContactUs() {
                    mNavigationController.wantHelp();
                }

                @Override
                public void onShippingPolicy() {
                    mNavigationController.infoPage("free-shipping");
                }
            });
        }

        if (mTabletDeliveryPaymentView != null) {
            mTabletDeliveryPaymentView.setOnSelectedListener(new TabletDeliveryPaymentView.Listener() {
                @Override
                public void onEmail() {
                    // Customers cannot change the email from here; only guests get the email
                    // dialog.
                    if (!getViewModel().isCustomer()) {
                        navigateEmail(false);
                    }
                }

                @Override
                public void onAddress() {
                    // Logged-in users pick from their address book; guests get a single address
                    // form instead.
                    if (isCustomerLoggedIn()) {
                        showShippingAddressList();
                        return;
                    }

                    if (getProgressActivity().isActivityInForeground()) {
                        // The guest form is prefilled with the current shipping address and hides
                        // the nickname field.
                        AddressFormDialogFragment addressFormDialogFragment = new AddressFormDialogFragmentBuilder()
                                .address(getViewModel().getShippingAddress())
                                .hideNickname(true)
                                .build();
                        subscribe(addressFormDialogFragment.onGuestSetAddress(), address -> {
                            // Guest addresses go straight into the view model through the
                            // two-argument setter, unlike the address-book path in
                            // showShippingAddressList.
                            getViewModel().setShippingAddress(address, true);
                        });
                        if (getFragmentManager() != null) {
                            addressFormDialogFragment.show(getFragmentManager(), "AddressFormDialogFragment");
                        }
                    }
                }

                @Override
                public void onShippingMethod() {
                    showShippingMethods();
                }

                @Override
                public void onPayment() {
                    showPaymentMethods(false);
                }
            });
        }

        // Posted so the scroll happens after the pending layout pass; the field is checked again
        // because the runnable runs later.
        mContent.post(() -> {
            if (mContent != null) {
                mContent.scrollTo(0, 0);
            }
        });

        if (mOrderSummaryView != null) {
            mOrderSummaryAdapter = new OrderSummaryTabletAdapter(getProgressActivity());
            mOrderSummaryView.setAdapter(mOrderSummaryAdapter);
            mOrderSummaryView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false));
            // onStart can run more than once, so the divider is added only when none exists, which
            // keeps dividers from stacking.
            if (mOrderSummaryView.getItemDecorationCount() == 0) {
                mOrderSummaryView.addItemDecoration(new DividerItemDecoration(getProgressActivity(), null, false, false));
            }

            // Seeds the adapter with the current cart; the cart subscription replaces it and sets
            // the rows on every emission.
            mOrderSummaryAdapter.setShoppingCart(getViewModel().getShoppingCart());

            subscribe(mOrderSummaryAdapter.onItemSelected(), singleSection -> {
                // Only sections marked as actions react to taps; all others are display-only.
                if (singleSection.isAction()) {
                    handleSectionClick(singleSection);
                }
            });
        }

        // Closing the coupon message also hides the coupon messages inside the cart items list.
        mCouponMessageView.onClose(() -> {
            mItemsView.hideCouponMessages();
        });
    }

    /**
     * Handles the email section. With PayPal, the email is not editable here, and an info dialog
     * with a privacy-policy link is shown instead. Phone layouts leave through pop(3), and tablet
     * guests get the guest email dialog.
     */
    private void navigateEmail(boolean showPhoneDialog) {
        if (getViewModel().isPaymentMethodPayPal()) {
            String emailDesc = getString(R.string.email_use_desc);
            SpannableString spannable = new SpannableString(emailDesc);
            // Turns the privacy-policy phrase inside the description into a tappable link before
            // the text is shown.
            SpanUtil.urlSpan(spannable, getString(R.string.privacy_policy), "https://www.store.example/privacypolicy.html", getProgressActivity());

            if (getProgressActivity().isActivityInForeground()) {
                new InfoDialog().show(getFragmentManager(), InfoDialog.TAG, spannable);
            }
            return;
        }

        if (showPhoneDialog) {
            pop(3);
            return;
        }

        if (getProgressActivity().isActivityInForeground()) {
            GuestCheckoutEmailDialog guestCheckoutEmailDialog = new GuestCheckoutEmailDialog();
            // After the guest enters an email, setEmailAndPayment re-renders the tablet panel's
            // email and payment.
            guestCheckoutEmailDialog.setListener(this::setEmailAndPayment);
            if (getFragmentManager() != null) {
                guestCheckoutEmailDialog.show(getFragmentManager(), GuestCheckoutEmailDialog.TAG);
            }
        }
    }

    /**
     * With PayPal, the shipping address belongs to the PayPal flow, so tapping the address
     * restarts PayPal without logging analytics.
     */
    private void navigateShippingAddress() {
        if (getViewModel().isPaymentMethodPayPal()) {
            startPayPal(false);
            return;
        }

        if (isCustomerLoggedIn()) {
            showShippingAddressList();
            return;
        }

        // Guests on the phone layout leave through pop(2) instead of a dialog.
        pop(2);
    }

    /**
     * Opens the address book when the cart has a preferred shipping address, otherwise an empty
     * address form. If the address book is already visible, nothing happens.
     */
    private void showShippingAddressList() {
        if (getFragmentManager() == null) {
            return;
        }

        if (mAddressBookDialog == null || !mAddressBookDialog.isVisible()) {
            // Whether the user has any address is inferred only from the cart's preferred shipping
            // address.
            boolean hasAddresses = getViewModel().getShoppingCart() != null &&
                    getViewModel().getShoppingCart().getPreferredShippingAddress() != null;
            if (hasAddresses) {
                mAddressBookDialog = new CheckoutAddressBookDialog();
                mAddressBookDialog.setListener(new CheckoutAddressBookDialog.Listener() {
                    @Override
                    public void onAddressSelected(Address address) {
                        // A picked address goes into the view model, and the panels are redrawn at
                        // once without waiting for a cart emission.
                        getViewModel().setShippingAddress(address);
                        updateDeliveryPaymentView();
                    }

                    @Override
                    public void onAddressDeleted(List<Address> billing) {
                        // When the callback's list is null or empty, the shipping address is
                        // cleared; the cart is reloaded in every case.
                        if (billing == null || billing.isEmpty()) {
                            getViewModel().setShippingAddress(null);
                            updateDeliveryPaymentView();
                        }

                        getViewModel().reloadCart();
                    }
                });
                if (getProgressActivity().isActivityInForeground()) {
                    mAddressBookDialog.show(getFragmentManager(), CheckoutAddressBookDialog.TAG);
                }
            } else {
                if (getProgressActivity().isActivityInForeground()) {
                    AddressFormDialogFragment addressFormDialogFragment = new AddressFormDialogFragmentBuilder().build();
                    // Saving the new address reloads the cart, and the resulting emission
                    // re-renders this page.
                    subscribe(addressFormDialogFragment.onUpdated(), a -> getViewModel().reloadCart());
                    addressFormDialogFragment.show(getFragmentManager(), "AddressFormDialogFragment");
                }
            }
        }
    }

    /**
     * Chooses the payment flow. When PayPal is active, the method switches back to credit card.
     * Otherwise, logged-in users get their saved methods or a new-method form. Guests on the phone
     * leave through pop(1), and guests on the tablet get the guest payment dialog.
     */
    private void showPaymentMethods(boolean isPhoneDevice) {
        boolean hasPayment = getViewModel().getShoppingCart() != null &&
                getViewModel().getShoppingCart().getPreferredPaymentMethod() != null;

        if (getViewModel().isPaymentMethodPayPal()) {
            // Leaving PayPal first sets credit card as the payment method, and transitToCCWorkflow
            // runs only in the completion callback.
            getViewModel().setPaymentMethodCreditCard(() -> {
                transitToCCWorkflow();
            });
        } else {
            if (isCustomerLoggedIn()) {
                if (getFragmentManager() != null) {
                    if (mPaymentMethodsDialog == null || !mPaymentMethodsDialog.isVisible()) {
                        // Saved methods are assumed to exist only when the cart reports a
                        // preferred payment method; otherwise the form opens.
                        if (hasPayment) {
                            mPaymentMethodsDialog = new CheckoutPaymentMethodsDialog();
                            mPaymentMethodsDialog.setSelectionListener(payment -> {
                                getViewModel().setPayment(payment);
                                updateDeliveryPaymentView();
                            });
                            if (getProgressActivity().isActivityInForeground()) {
                                mPaymentMethodsDialog.show(getFragmentManager(), CheckoutPaymentMethodsDialog.TAG);
                            }
                        } else {
                            if (getProgressActivity().isActivityInForeground()) {
                                PaymentMethodFormDialogFragment paymentMethodFormDialogFragment = new PaymentMethodFormDialogFragmentBuilder()
                                        .build();
                                // The result is observed with the fragment itself as lifecycle
                                // owner, and a saved method reloads the cart.
                                paymentMethodFormDialogFragment.onUpdated().observe(this, p -> getViewModel().reloadCart());
                                paymentMethodFormDialogFragment.show(getFragmentManager(), "PaymentMethodFormDialogFragment");
                            }
                        }
                    }
                }
                return;
            }

            if (isPhoneDevice) {
                pop(1);
                return;
            }

            GuestCheckoutPaymentMethodDialog dialog = new GuestCheckoutPaymentMethodDialog();
            // The tablet panel is refreshed when the guest payment dialog closes, whether or not
            // anything was entered.
            dialog.setOnDismissListener(() -> {
                if (mTabletDeliveryPaymentView != null) {
                    Payment payment = getViewModel().getPayment();
                    Address billingAddress = getViewModel().getBillingAddress();
                    // The billing address falls back to the shipping address when none was
                    // entered. With no card (a grand total covered by credits) there is no payment.
                    if (payment != null) {
                        payment.setAddress(billingAddress == null ? getViewModel().getShippingAddress() : billingAddress);
                    }
                    // When credits cover the grand total, the panel is told so even if no card
                    // exists.
                    boolean isGC = getViewModel().getShoppingCart().isGrandTotalCovered();
                    mTabletDeliveryPaymentView.setPayment(getViewModel().getPaymentMethod(), payment, isGC);
                }
            });
            if (getProgressActivity().isActivityInForeground()) {
                dialog.show(getProgressActivity().getSupportFragmentManager(), GuestCheckoutPaymentMethodDialog.TAG);
            }
        }
    }

    /**
     * Opens the shipping-method picker preselected with the current method. If the view model has
     * no methods, an info dialog asks for a shipping address first.
     */
    private void showShippingMethods() {
        if (getFragmentManager() == null) {
            return;
        }

        if (mShippingMethodsDialog == null || !mShippingMethodsDialog.isVisible()) {
            if (getViewModel().hasShippingMethods()) {
                mShippingMethodsDialog = new CheckoutShippingMethodsDialogBuilder()
                        .shippingMethod(getViewModel().getShippingMethod())
                        .build();
                // A picked method goes into the view model, and the panels are redrawn at once.
                mShippingMethodsDialog.setListener(method -> {
                    getViewModel().setShippingMethod(method);
                    updateDeliveryPaymentView();
                });
                if (getProgressActivity().isActivityInForeground()) {
                    mShippingMethodsDialog.show(getFragmentManager(), CheckoutShippingMethodsDialog.TAG);
                }
            } else {
                new InfoDialog().show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
                        getString(R.string.select_shipping_method),
                        getString(R.string.please_enter_shipping_address_first));
            }
        }
    }

    /**
     * Registers the cart-stream subscriptions and view listeners. It runs from onStart after
     * setupViews, so the bound views and the summary adapter already exist.
     */
    private void setupViewModel() {
        setupShippingMethodsEvents();
        setupCouponEvents();
        setupStoreCredits();
        setupPromoCredits();
        setupGCEvents();
        setupCartItemsEvents();
        setupItarCertification();
        setupFirearmsOwnerIdsWarning();
        setProductShippingRestrictionWarning();
    }

    /**
     * Called on every cart emission. The tax-relief view is shown only if the feature flag is on,
     * the cart is eligible and the relief amount is above 0.009. Example: 0.01 shows the view and
     * 0.005 hides it.
     */
    private void setupTaxRelief() {
        subscribe(taxReliefFeature(), enabled -> {
            ShoppingCart shoppingCart = getViewModel().getShoppingCart();
            boolean visible = enabled && shoppingCart.isTaxReliefEligible() && shoppingCart.getTaxReliefAmount() > 0.009f;
            // The visibility is worked out before this null check, but nothing is applied when the
            // view is absent.
            if (mTaxReliefView == null) {
                return;
            }
            mTaxReliefView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible) {
                return;
            }
            mTaxReliefView.setTaxSummary(shoppingCart.getSummary().getSalesTax());
            mTaxReliefView.setTaxReliefApplied(shoppingCart.isTaxReliefApplied());
            // Toggling goes straight to the view model, which applies or removes tax relief.
            mTaxReliefView.setToggleListener(getViewModel()::applyTaxRelief);
        });
    }

    /**
     * Builds the main renderer. Each shipping-methods emission re-binds the cart to the placement,
     * summary, items, adjustments and delivery/payment views, and resets the place-order handlers.
     * A second subscription keeps the summary list, tax relief, coupon message and button state in
     * line with the shopping cart. A third subscription toggles the PayPal Credit buttons.
     */
    private void setupShippingMethodsEvents() {
        subscribe(getViewModel().getShippingMethods(), cart -> {
            if (mPlacementViews != null) {
                for (OrderPlacementView view : mPlacementViews) {
                    // The PayPal button is enabled only when PayPal is available and not already
                    // the chosen method.
                    view.setPayPalEnabled(cart.isPaypalAvailable() && !cart.isPaymentMethodPayPal());
                    view.setPayPal(cart.isPaymentMethodPayPal());

                    // Handlers are set again on each emission; they all route to placeOrder or one
                    // of the two PayPal starters.
                    view.onSubmit(aVoid -> placeOrder());
                    view.onPayPal(aVoid -> startPayPal(true));
                    view.onPayPalCredit(aVoid -> startBraintreePayPal(true));
                }
            }

            if (mSummaryViews != null && !mSummaryViews.isEmpty()) {
                // After a successful login or registration, checkout is opened again through
                // navigation and this activity is finished, so the review restarts under the
                // account.
                OrderSummaryView.OnLoginRegisterListener onLoginRegisterListener = new OrderSummaryView.OnLoginRegisterListener() {
                    @Override
                    public void login() {
                        mAuthorizationManager.login(getProgressActivity(), () -> {
                            getProgressActivity().getNavigationController().checkout();
                            getProgressActivity().finish();
                        });
                    }

                    @Override
                    public void register() {
                        mAuthorizationManager.createAccount(getProgressActivity().getSupportFragmentManager(), s -> {
                            getProgressActivity().getNavigationController().checkout();
                            getProgressActivity().finish();
                        });
                    }
                };

                for (OrderSummaryView view : mSummaryViews) {
                    view.setShoppingCart(cart, isCustomerLoggedIn());
                    view.setOnLoginRegisterListener(onLoginRegisterListener);
                }
            }

            // This page only shows items; editing happens through the item events wired in
            // setupCartItemsEvents.
            mItemsView.setReadOnly(true);
            mItemsView.setShoppingCart(cart);

            if (mAdjustmentsView != null)
                mAdjustmentsView.setShoppingCart(cart, isCustomerLoggedIn());

            // The item count is used both to pick the plural form and as the number in the text.
            mNumberOfItemsInCart.setText(getResources().getQuantityString(R.plurals.number_of_items_in_cart,
                    cart.getItemsCount(), cart.getItemsCount()));

            Address shippingAddress = getViewModel().getShippingAddress();

            if (mPhoneDeliveryPaymentView != null) {
                mPhoneDeliveryPaymentView.setEmail(getViewModel().getEmail(), isCustomerLoggedIn());
                mPhoneDeliveryPaymentView.setGrandTotalCovered(cart.isGrandTotalCovered());
                if (getViewModel().isPaymentMethodPayPal()) {
                    mPhoneDeliveryPaymentView.setPaymentMethodPayPal();
                } else {
                    Payment payment = getViewModel().getPayment();
                    // For guests, the billing address is copied onto the payment and falls back to
                    // the shipping address. Example: a guest with no billing address sees the
                    // shipping address as the card's address.
                    if (!isCustomerLoggedIn() && payment != null) {
                        payment.setAddress(getViewModel().getBillingAddress());

                        if (payment.getAddress() == null) {
                            payment.setAddress(getViewModel().getShippingAddress());
                        }
                    }
                    mPhoneDeliveryPaymentView.setPayment(payment);
                    mPhoneDeliveryPaymentView.setHideablePayment(true);
                }
                boolean electronicOrder = cart.isElectronicOrder();
                mPhoneDeliveryPaymentView.setElectronicOrder(electronicOrder);
                // Electronic orders skip the shipping address and method rows entirely.
                if (!electronicOrder) {
                    mPhoneDeliveryPaymentView.setShipping(shippingAddress);
                    mPhoneDeliveryPaymentView.setShippingMethod(cart.getShippingMethod(), cart.isFreightDelivery(), cart.isExceededWeight());
                }
            }

            if (mTabletDeliveryPaymentView != null) {
                // The tablet panel's email and payment go through the shared helper that the guest
                // email dialog also calls.
                setEmailAndPayment();

                boolean electronicOrder = cart.isElectronicOrder();
                mTabletDeliveryPaymentView.setElectronicOrder(electronicOrder);
                if (!electronicOrder) {
                    mTabletDeliveryPaymentView.setShippingAddress(shippingAddress);
                    mTabletDeliveryPaymentView.setShippingMethod(cart.getShippingMethod(), mNavigationController,
                            cart.isFreightDelivery(), cart.isExceededWeight());
                }
            }

            // The form is hidden until the first cart arrives, so it turns visible here.
            mFieldForm.setVisibility(View.VISIBLE);

            if (mPlaceOrderView != null) {
                mPlaceOrderView.setButtonsListener(new PlaceOrderView.ButtonsListener() {
                    @Override
                    public void onPlaceOrder() {
                        placeOrder();
                    }

                    @Override
                    public void onPayPal() {
                        startPayPal(true);
                    }

                    @Override
                    public void onPayPalCredit() {
                        startBraintreePayPal(true);
                    }
                });
                mPlaceOrderView.setLoginRegisterListener(new PlaceOrderView.OnLoginRegisterListener() {
                    @Override
                    public void login() {
                        mAuthorizationManager.login(getProgressActivity(), () -> {
                            getProgressActivity().getNavigationController().checkout();
                            getProgressActivity().finish();
                        });
                    }

                    @Override
                    public void register() {
                        mAuthorizationManager.createAccount(getProgressActivity().getSupportFragmentManager(), s -> {
                            getProgressActivity().getNavigationController().checkout();
                            getProgressActivity().finish();
                        });
                    }
                });

                // Without a discount both parts fall back to zero. Example: value 5 and percent 10
                // give the formatted price of 5 followed by " (10%)".
                double value = cart.getDiscount() != null ? cart.getDiscount().getValue() : 0;
                int percent = cart.getDiscount() != null ? cart.getDiscount().getPercent() : 0;
                String discountText = PriceFormattersKt.toPrice(value) + " (" + percent + "%)";

                mPlaceOrderView.setData(cart, cart.getSummary().getGrandTotal(), discountText);
            }

            // Leftover errors are cleared and validate() runs on the next frame, so the messages
            // match the cart just bound.
            if (mFieldForm.hasErrors()) {
                mFieldForm.clearErrors();
                mFieldForm.post(this::validate);
            }
        });

        subscribe(getViewModel().shoppingCart(), cart -> {
            // Place order is enabled only for a non-empty cart while the shipping-restriction
            // warning is hidden.
            enablePlaceOrderButton(!(cart.isEmpty() || mProductShippingRestriction.isVisible()));

            if (mOrderSummaryAdapter != null) {
                mOrderSummaryAdapter.setShoppingCart(getViewModel().getShoppingCart());
                // The tablet summary rows are rebuilt from scratch from the current cart.
                mOrderSummaryAdapter.setItems(getList());
            }
            // Tax-relief visibility depends on the cart, so it is recomputed on every emission.
            setupTaxRelief();
            mCouponMessageView.setShoppingCart(cart, mNavigationController);
        });

        // Bound to the view lifecycle; it shows or hides the PayPal Credit option on the placement
        // views and the place-order view.
        getViewModel().onPayPalCredit().observe(getViewLifecycleOwner(), isPayPalCredit -> {
            if (mPlacementViews != null) {
                for (OrderPlacementView view : mPlacementViews) {
                    view.showPayPalCredit(isPayPalCredit);
                }
            }

            if (mPlaceOrderView != null) {
                mPlaceOrderView.showPayPalCredit(isPayPalCredit);
            }
        });
    }

    /**
     * Sets the enabled state, not the visibility, of the submit control on both placement views
     * and of the progress button inside the place-order view.
     */
    private void enablePlaceOrderButton(Boolean visibility) {
        if (mPlacementViews != null) {
            for (OrderPlacementView view : mPlacementViews) {
                view.setPlaceOrderEnabled(visibility);
            }
        }

        if (mPlaceOrderView != null) {
            mPlaceOrderView.findViewById(R.id.pb_place_order).setEnabled(visibility);
        }
    }

    /**
     * Config errors fall back to false, so a failed lookup hides tax relief instead of reaching
     * the error handling.
     */
    private Observable<Boolean> taxReliefFeature() {
        return mConfigurationRepository.getBoolConfig("feature_tax_relief")
                .onErrorResumeNext(Observable.just(false));
    }

    /**
     * Does nothing without the tablet panel. With PayPal and no payment, an empty Payment is
     * passed so the panel has an object to render. An existing payment without an address gets the
     * billing address, which may itself be null.
     */
    private void setEmailAndPayment() {
        if (mTabletDeliveryPaymentView != null) {
            Payment payment = getViewModel().getPayment();
            PaymentMethod paymentMethod = getViewModel().getPaymentMethod();

            if (payment == null && paymentMethod == PaymentMethod.PAYPAL) {
                payment = new Payment();
            } else if (payment != null && payment.getAddress() == null) {
                payment.setAddress(getViewModel().getBillingAddress());
            }

            boolean isGrandTotalCovered = getViewModel().getShoppingCart().isGrandTotalCovered();
            mTabletDeliveryPaymentView.setEmailAndPayment(getViewModel().getEmail(), isCustomerLoggedIn(), paymentMethod, payment, isGrandTotalCovered);
        }
    }

    /**
     * The feature_braintree_paypal flag picks the flow: true starts the Braintree one-time
     * payment, and false starts the PayPal fragment flow. Analytics are logged only when
     * triggerAnalytics is set, as on checkout button taps.
     */
    private void startPayPal(boolean triggerAnalytics) {
        execute(mConfigurationRepository.getBoolConfig("feature_braintree_paypal"), logged -> {
            if (triggerAnalytics) {
                getViewModel().analyticsPayPalPaymentTriggered(isCustomerLoggedIn());
                    if (getContext() != null) {
                        Bundle bundle = new Bundle();
                        // The checkout option sent to Firebase tells members and guests apart.
                        bundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, isCustomerLoggedIn() ? "Member Paypal" : "Guest Paypal");
                        FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
                    }
            }

            if (logged) {
                startBraintreePayPal(false);
                return;
            }

            startPayPalExpress();
        });
    }

    /**
     * Fetches a Braintree token, attaches a BraintreeFragment to the activity and requests a
     * one-time PayPal payment for the grand total. isCredit makes the request offer PayPal Credit.
     */
    private void startBraintreePayPal(boolean isCredit) {
        execute(getViewModel().onBraintreeToken(), token -> {
            try {
                BraintreeFragment braintreeFragment = BraintreeFragment.newInstance(
                        (AppCompatActivity) requireActivity(), token);

                braintreeFragment.addListener((BraintreeErrorListener) error -> {
                    error.printStackTrace();
                    // Braintree errors are printed and passed to showError.
                    showError(error);
                });
                braintreeFragment.addListener((PaymentMethodNonceCreatedListener) nonce -> {
                    // Only PayPal account nonces are stored, together with the grand total; other
                    // nonce types are ignored.
                    if (nonce instanceof PayPalAccountNonce) {
                        getViewModel().setPaymentMethodBraintreePayPal((PayPalAccountNonce) nonce,
                                getViewModel().getGrandTotalAmount(), null);
                    }
                });
                // The currency is fixed to USD, the intent is ORDER, and the payer must supply a
                // shipping address in PayPal.
                PayPal.requestOneTimePayment(braintreeFragment, new PayPalRequest(getViewModel().getGrandTotalAmount())
                        .currencyCode("USD")
                        .offerCredit(isCredit)
                        .intent(PayPalRequest.INTENT_ORDER)
                        .shippingAddressRequired(true));
            } catch (InvalidArgumentException e) {
                // The checked exception from the Braintree calls above is only printed.
                e.printStackTrace();
            }

        });
    }

    /**
     * Opens the PayPal fragment for the cart's payment method. Success sets PayPal as the method
     * and moves to the PayPal workflow, and errors go to showError.
     */
    private void startPayPalExpress() {
        PayPalFragment fragment = new PayPalFragmentBuilder(getViewModel().
                getShoppingCart().getPaymentMethod()).build();

        subscribe(fragment.onSuccess(), account -> {
            getViewModel().setPaymentMethodPayPal(account, this::transitToPayPalWorkflow);
        });

        subscribe(fragment.onError(), this::showError);

        subscribe(fragment.onCancel(), cancel -> {
            // A cancel event carrying false is ignored; only a real cancel switches the method
            // back to credit card.
            if (!cancel) {
                return;
            }
            getViewModel().setPaymentMethodCreditCard();
        });

        // The fragment is added through the activity under its class name.
        getProgressActivity().addFragment(PayPalFragment.class.getName(), fragment);
    }

    /**
     * Forwards cart-item events from the items view to the view model, adding analytics, toasts or
     * dialogs where needed.
     */
    private void setupCartItemsEvents() {
        subscribe(mItemsView.onItemDelete(), variant -> {
            // The Firebase remove-from-cart event is logged before the removal, and only while a
            // context is available.
            if (getContext() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(variant.getVariantId()));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, variant.getName());
                FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle);
            }
            getViewModel().removeItem(variant);
        });

        subscribe(mItemsView.onRestoreItem(), restoreItem -> {
            getViewModel().restoreItem(restoreItem);
        });

        subscribe(mItemsView.onQuantityClicked(), quantityClicked -> {
            getViewModel().analyticsQuantityClicked();
        });

        subscribe(mItemsView.onQuantityChanged(), quantityInfo ->
                getViewModel().updateQuantity(quantityInfo, () -> {
                    // The toast is shown from the update's completion callback, not when the
                    // quantity is picked.
                    Toast.makeText(getProgressActivity(), "Quantity Changed", Toast.LENGTH_SHORT).show();
                }));

        subscribe(mItemsView.onClearClicked(), hidden -> {
            // When clearing leaves the cart empty, the activity is finished, since there is
            // nothing left to review.
            if (getViewModel().getShoppingCart().isEmpty() && getActivity() != null) {
                getActivity().finish();
            }
        });

        subscribe(mItemsView.onMoveToSavedForLater(), moveToSaved -> {
            // The event is a pair, and both halves are handed to the view model unchanged.
            getViewModel().moveToSavedForLater(moveToSaved.first, moveToSaved.second);
        });

        subscribe(mItemsView.onRestoreFromSavedForLater(), item -> {
            getViewModel().restoreFromSavedForLater(item);
        });

        subscribe(mItemsView.onCashbackClicked(), variant -> {
            InfoDialog dialog = new InfoDialog();
            // The tooltip body is HTML built from the variant's formatted cashback amount.
            Spanned spanned = DeprecationManager.fromHtml(getString(
                    R.string.op_bucks_tooltip,
                    PriceFormattersKt.getCashback(variant, getContext())));
            dialog.show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
                    DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)),
                    spanned);
        });
    }

    /**
     * The gift-certificate toggle state is ignored: turning it either way logs analytics and opens
     * the apply dialog for the current cart.
     */
    private void setupGCEvents() {
        if (mAdjustmentsView == null) return;

        mAdjustmentsView.setGCToggleListener(isOn -> {

            if (getFragmentManager() == null) {
                return;
            }

            getViewModel().analyticsGiftCertificateTriggered();

            if (getProgressActivity().isActivityInForeground()) {
                new ApplyGiftCertificateDialogBuilder(getViewModel().getShoppingCart())
                        .build().show(getFragmentManager(), ApplyGiftCertificateDialog.TAG);
            }
        });
    }

    /**
     * Turning the toggle on applies all remaining store credits, and turning it off applies 0.
     * Example: 12.50 remaining means applyStoreCredits(12.50). A null cart leaves the toggle
     * without effect.
     */
    private void setupStoreCredits() {
        if (mAdjustmentsView == null) return;

        mAdjustmentsView.setStoreCreditToggleListener(enabled -> {
            ShoppingCart shoppingCart = getViewModel().getShoppingCart();
            if (shoppingCart == null) {
                return;
            }
            getViewModel().applyStoreCredits(enabled ?
                    shoppingCart.getStoreCreditsRemaining() : 0.0f);
        });
    }

    private void setupPromoCredits() {
        if (mAdjustmentsView == null) return;

        // Same rule as store credits, using the cart's remaining promo credits.
        mAdjustmentsView.setPromoCreditToggleListener(enabled -> {
            ShoppingCart shoppingCart = getViewModel().getShoppingCart();
            if (shoppingCart == null) {
                return;
            }
            getViewModel().applyPromoCredits(enabled ?
                    shoppingCart.getPromoCreditsRemaining() : 0.0f);
        });
    }

    private void setupCouponEvents() {
        if (mAdjustmentsView == null) return;

        // On opens the apply-coupon dialog with analytics, and off asks for confirmation before
        // removing the coupon.
        mAdjustmentsView.setCouponToggleListener(isOn -> {
            if (getFragmentManager() == null) {
                return;
            }

            if (isOn) {
                getViewModel().analyticsCouponsTriggered();
                if (getProgressActivity().isActivityInForeground()) {
                    new CheckoutApplyCouponDialog().show(getFragmentManager(), CheckoutApplyCouponDialog.TAG);
                }
            } else {
                if (getProgressActivity().isActivityInForeground()) {
                    new ConfirmationDialog.Builder(getContext())
                            .title(getString(R.string.want_delete_coupon))
                            .confirmTitle(R.string.delete)
                            .onConfirm(() -> getViewModel().removeCoupon())
                            .build().show(getFragmentManager(), "ConfirmationDialog");
                }
            }
        });
    }

    /**
     * Every cart emission that reports an identity conflict opens identity confirmation with the
     * authorization manager's email, and a confirmation reloads the cart.
     */
    private void setupConfirmIdentity() {
        subscribe(getViewModel().shoppingCart().filter(ShoppingCart::hasConfirmIdentityConflict), cart -> {
            mAuthorizationManager.confirmIdentity(getProgressActivity(), mAuthorizationManager.getEmail(), cart,
                    email -> getViewModel().reloadCart());
        });
    }

    /**
     * Maps a tapped summary row to its action. Branch order matters: a COUPON row tapped while tax
     * relief is applied takes the remove-coupon confirmation, not the apply dialog.
     */
    private void handleSectionClick (OrderSummarySection orderSummarySection){
        if (OrderSummarySection.APPLIED_COUPON.equals(orderSummarySection) ||
                (Objects.equals(OrderSummarySection.COUPON, orderSummarySection) && isTaxReliefApplied())) {

            if (getFragmentManager() == null) {
                return;
            }

            if (getProgressActivity().isActivityInForeground()) {
                new ConfirmationDialog.Builder(getContext())
                        .title(getString(R.string.want_delete_coupon))
                        .confirmTitle(R.string.delete)
                        .onConfirm(() -> getViewModel().removeCoupon())
                        .build().show(getFragmentManager(), "ConfirmationDialog");
            }

        } else if (OrderSummarySection.COUPON.equals(orderSummarySection)) {
            if (getFragmentManager() == null) {
                return;
            }

            getViewModel().analyticsCouponsTriggered();

            if (getProgressActivity().isActivityInForeground()) {
                new CheckoutApplyCouponDialog().show(getFragmentManager(), CheckoutApplyCouponDialog.TAG);
            }
        } else if (OrderSummarySection.STORE_CREDITS.equals(orderSummarySection)) {

            // The available row applies the whole remaining balance, and the applied row resets it
            // to 0.
            getViewModel().applyStoreCredits(getViewModel().getShoppingCart().getStoreCreditsRemaining());

        } else if (OrderSummarySection.APPLIED_STORE_CREDITS.equals(orderSummarySection)) {
            getViewModel().applyStoreCredits(0.0f);

        } else if (OrderSummarySection.PROMO_CREDITS.equals(orderSummarySection)) {
            getViewModel().applyPromoCredits(getViewModel().getShoppingCart().getPromoCreditsRemaining());

        } else if (OrderSummarySection.APPLIED_PROMO_CREDITS.equals(orderSummarySection)) {
            getViewModel().applyPromoCredits(0.0f);

        } else if (OrderSummarySection.GIFT_CERTIFICATES.equals(orderSummarySection) ||
                OrderSummarySection.APPLIED_GIFT_CERTIFICATES.equals(orderSummarySection)) {
            if (getFragmentManager() == null) {
                return;
            }

            getViewModel().analyticsGiftCertificateTriggered();

            if (getProgressActivity().isActivityInForeground()) {
                ApplyGiftCertificateDialog dialog = new ApplyGiftCertificateDialogBuilder(getViewModel().getShoppingCart())
                        .build();
                // Unlike the adjustments toggle, the dialog opened from the summary list cannot be
                // dismissed by cancelling.
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), ApplyGiftCertificateDialog.TAG);
            }
        } else if (OrderSummarySection.SHIPPING_AND_TAX.equals(orderSummarySection) || isShippingMethodSection(orderSummarySection)){
            showShippingMethods();
        }
    }

    /**
     * Null-safe, so handleSectionClick can call it before any cart has loaded.
     */
    private boolean isTaxReliefApplied() {
        if (getViewModel().getShoppingCart() == null) {
            return false;
        }
        return getViewModel().getShoppingCart().isTaxReliefApplied();
    }

    /**
     * A substring match, for example a row titled "Ground Shipping" matches a method named
     * "Ground". It needs both a selected method and a title on the section.
     */
    private boolean isShippingMethodSection(OrderSummarySection orderSummarySection) {
        return getViewModel().getShippingMethod() != null && orderSummarySection
                .getTitleString() != null &&
                orderSummarySection.getTitleString().toString().contains(
                getViewModel().getShippingMethod().getName());
    }

    /**
     * Builds the tablet summary rows in a fixed order: subtotal, coupon, tax and shipping, store
     * credits, promo credits, gift certificates and grand total. The named rows are shared
     * OrderSummarySection constants whose subtitles and texts are set in place on each rebuild.
     */
    private ArrayList<OrderSummarySection> getList() {
        ArrayList<OrderSummarySection> result = new ArrayList<>();
        OrderSummarySection section;

        final ShoppingCart shoppingCart = getViewModel().getShoppingCart();
        final OrderSummary orderSummary = shoppingCart.getSummary();
        section = OrderSummarySection.SUBTOTAL;
        // The subtitle is set even when the subtotal is missing and the row is left out.
        section.setSubtitle(getResources().getQuantityString(R.plurals.items, shoppingCart.getItemsCount(), shoppingCart.getItemsCount()));

        OrderSummaryItem summarySection = orderSummary.getSubtotal();
        if (summarySection != null) {
            section.setRightTextString(OpPriceFormattersKt.getPrice(summarySection));
            result.add(section);
        }


        OrderSummaryItem coupon = orderSummary.getCoupon();
        if (coupon != null) {
            section = OrderSummarySection.APPLIED_COUPON;
            String couponCode = coupon.getCouponCode();
            // The coupon code is placed into the title's format string and colored green inside
            // it.
            String couponText = String.format(getString(section.getTitle()), couponCode);
            SpannableString couponString = new SpannableString(couponText);
            SpanUtil.colorize(couponString, couponCode, getResources().getColor(R.color.green));
            section.setTitleString(couponString);
            section.setSubtitle(coupon.getOfferValue());
            section.setRightTextString(OpPriceFormattersKt.getPrice(coupon));
            result.add(section);
        } else {
            section = OrderSummarySection.COUPON;
            result.add(section);
        }

        OrderSummaryItem salesTax = orderSummary.getSalesTax();
        // A non-zero sales tax gets its own row followed by the shipping row. A zero or missing
        // tax shows the shipping row when shipping exists, and the generic SHIPPING_AND_TAX row
        // otherwise.
        if (salesTax != null) {
            if (!salesTax.isZero()) {
                String title = salesTax.getTitle();
                SpannableString salesTaxText = new SpannableString(title);
                // Everything from the first "(" onward is shown in the secondary text color.
                // Example: in "Tax (8%)" only "(8%)" is recolored.
                if (title.contains("(")) {
                    salesTaxText.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(getProgressActivity(), R.color.third_text_color)),
                            title.indexOf("("),
                            title.length(),
                            SpannableString.SPAN_INCLUSIVE_EXCLUSIVE
                    );
                }
                // The second argument is the clickable flag (see addShippingMethod), so the tax
                // row ignores taps.
                section = new OrderSummarySection(
                        salesTaxText,
                        false,
                        R.color.black,
                        false,
                        OpPriceFormattersKt.getPrice(salesTax)
                );
                result.add(section);

                addShippingMethod(result, orderSummary);
            } else {
                section = OrderSummarySection.SHIPPING_AND_TAX;
                if (orderSummary.getShipping() != null) {
                    addShippingMethod(result, orderSummary);
                } else {
                    result.add(section);
                }
            }
        } else {
            section = OrderSummarySection.SHIPPING_AND_TAX;
            if (orderSummary.getShipping() != null) {
                addShippingMethod(result, orderSummary);
            } else {
                result.add(section);
            }
        }

        // Credit rows appear only for logged-in users with more than 0.009 applied or remaining;
        // for example, 0.005 remaining and nothing applied hides the row.
        if (isCustomerLoggedIn() &&
                (shoppingCart.getStoreCreditsApplied() > 0.009f || shoppingCart.getStoreCreditsRemaining() > 0.009f)) {
            OrderSummaryItem storeCredits = orderSummary.getStoreCredits();
            // A store-credit item in the summary means credits are applied, so the row shows the
            // amount and the remaining balance; otherwise it offers the available balance.
            if (storeCredits != null) {
                section = OrderSummarySection.APPLIED_STORE_CREDITS;
                section.setRightTextString(OpPriceFormattersKt.getPrice(storeCredits));
                section.setSubtitle(getString(R.string.you_have_money_remaining,
                        PriceFormattersKt.formatRemainingStoreCredits(shoppingCart)));
                result.add(section);
            } else {
                section = OrderSummarySection.STORE_CREDITS;
                section.setSubtitle(getString(R.string.you_have_money_available,
                        PriceFormattersKt.formatRemainingStoreCredits(shoppingCart)));
                result.add(section);
            }
        }

        if (isCustomerLoggedIn() &&
                (shoppingCart.getPromoCreditsApplied() > 0.009f || shoppingCart.getPromoCreditsRemaining() > 0.009f)) {
            OrderSummaryItem promoCredits = orderSummary.getPromoCredits();
            // Same choice between the applied and available rows as for store credits.
            if (promoCredits != null) {
                section = OrderSummarySection.APPLIED_PROMO_CREDITS;
                section.setRightTextString(OpPriceFormattersKt.getPrice(promoCredits));
                section.setSubtitle(getString(R.string.you_have_money_remaining,
                        PriceFormattersKt.formatRemainingPromoCredits(shoppingCart)));
                result.add(section);
            } else {
                section = OrderSummarySection.PROMO_CREDITS;
                section.setSubtitle(getString(R.string.you_have_money_available,
                        PriceFormattersKt.formatRemainingPromoCredits(shoppingCart)));
                result.add(section);
            }
        }

        OrderSummaryItem gc = orderSummary.getGiftCertificate();
        // An applied certificate shows its amount; otherwise the apply row is shown, and both
        // kinds of row open the certificate dialog.
        if (gc != null) {
            section = OrderSummarySection.APPLIED_GIFT_CERTIFICATES;
            section.setRightTextString(OpPriceFormattersKt.getPrice(gc));
            result.add(section);
        } else {
            section = OrderSummarySection.GIFT_CERTIFICATES;
            result.add(section);
        }

        OrderSummaryItem total= orderSummary.getGrandTotal();
        if (total != null) {
            section = OrderSummarySection.GRAND_TOTAL;
            section.setRightTextString(OpPriceFormattersKt.getPrice(total));
            result.add(section);
        }

        return result;
    }

    /**
     * Adds one shipping row derived from the summary's shipping item and the cart's methods.
     * Nothing is added when there is no shipping item, or when no title could be worked out.
     */
    private void addShippingMethod(ArrayList<OrderSummarySection> list, OrderSummary summary) {
        OrderSummarySection section;
        ShoppingCart shoppingCart = getViewModel().getShoppingCart();
        OrderSummaryItem orderSummaryItem = summary.getShipping();

        if (orderSummaryItem != null) {
            List<ShippingMethod> methods = shoppingCart.getShippingMethods();
            String title = null;
            String subtitle = null;
            String rightText = null;
            boolean isClickable = true;
            // A zero shipping charge has three possible outcomes, depending on whether the cart
            // has free shipping and on the selected method.
            if (orderSummaryItem.isZero()) {
                if (!shoppingCart.isFreeShipping()) {
                    ShippingMethod method = shoppingCart.getShippingMethod();
                    isClickable = true;
                    // The "free" check compares the method's price text with the localized free
                    // label, ignoring case.
                    if (method != null && getString(R.string.free).equalsIgnoreCase(method.getPrice())) {
                        title = method.getName();
                        rightText = getString(R.string.free);
                        subtitle = method.getEstimates();
                    } else if (method != null && "Freight Delivery".equalsIgnoreCase(method.getName())) {
                        isClickable = false;
                        title = getString(R.string.shipping);
                        rightText = getString(R.string.tbd);
                    } else {
                        title = getString(R.string.shipping);
                        rightText = getString(R.string.calculate);
                    }
                } else {
                    // With free shipping, the first method priced as free supplies the title; if
                    // none matches, the title stays null and no row is added.
                    for (ShippingMethod method : methods) {
                        if (getString(R.string.free).equalsIgnoreCase(method.getPrice())) {
                            isClickable = true;
                            title = method.getName();
                            rightText = getString(R.string.free);
                            subtitle = method.getEstimates();
                            break;
                        }
                    }
                }
            } else {
                ShippingMethod method = shoppingCart.getShippingMethod();
                isClickable = true;
                if (method == null) {
                    for (ShippingMethod shippingMethod : methods) {
                        // Without a selected method, the row is found by price text. Example: a
                        // value of 7.5 is formatted as "7.50" in US format and compared with each
                        // method's price string.
                        if (shippingMethod.getPrice().equalsIgnoreCase(String.format(Locale.US, "%.2f", orderSummaryItem.getValue()))) {
                            title = shippingMethod.getName();
                            rightText = PriceFormattersKt.toFormattedPrice(shippingMethod.getPrice());
                            subtitle = shippingMethod.getEstimates();
                            break;
                        }
                    }
                } else {
                    title = method.getName();
                    rightText = PriceFormattersKt.toFormattedPrice(method.getPrice());
                    subtitle = method.getEstimates();
                }
            }
            section = new OrderSummarySection(title, isClickable, R.color.hyper_link, false, rightText);
            if (!TextUtils.isEmpty(subtitle)) {
                section.setSubtitle(subtitle);
            }
            // Rows whose title stayed empty are dropped, which is how an unmatched price or
            // free-shipping lookup ends up with no row.
            if (!TextUtils.isEmpty(section.getTitleString())) {
                list.add(section);
            }
        }
    }

    /**
     * Pushes the view model's current address, method and payment into whichever panels exist.
     * Dialog selections call it so the page updates before the next cart emission.
     */
    private void updateDeliveryPaymentView() {
        if (mPhoneDeliveryPaymentView != null) {
            mPhoneDeliveryPaymentView.setShipping(getViewModel().getShippingAddress());
            mPhoneDeliveryPaymentView.setShippingMethod(getViewModel().getShippingMethod(),
                    getViewModel().getShoppingCart().isFreightDelivery(),
                    getViewModel().getShoppingCart().isExceededWeight());
            mPhoneDeliveryPaymentView.setPayment(getViewModel().getPayment());
        }

        if (mTabletDeliveryPaymentView != null) {
            mTabletDeliveryPaymentView.setShippingAddress(getViewModel().getShippingAddress());
            mTabletDeliveryPaymentView.setShippingMethod(getViewModel().getShippingMethod(), mNavigationController,
                    getViewModel().getShoppingCart().isFreightDelivery(),
                    getViewModel().getShoppingCart().isExceededWeight());

            boolean isGrandTotalCovered = getViewModel().getShoppingCart().isGrandTotalCovered();
            mTabletDeliveryPaymentView.setPayment(getViewModel().getPaymentMethod(), getViewModel().getPayment(), isGrandTotalCovered);
        }
    }

    /**
     * Wires the ITAR certification view. Its visibility follows the view model's required flag,
     * and its certify, skip and help actions update the view model or show info dialogs. The
     * listeners return Unit.INSTANCE because they are Kotlin function types.
     */
    private void setupItarCertification() {
        subscribe(getViewModel().isItarCertificationRequiredObs(), value -> {
            int visibility = value ? View.VISIBLE : View.GONE;
            mItarCertificationView.setVisibility(visibility);
        });

        mItarCertificationView.setLinkOnClickListener(((OpProgressActivity) requireActivity()).getNavigationController());

        mItarCertificationView.setNameQuestionOnClickListener(() -> {
            new InfoDialog()
                    .show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
                            getString(R.string.attention),
                            getString(R.string.itar_certification_name_description)
                    );
            return Unit.INSTANCE;
        });

        mItarCertificationView.setCertifyOnClickListener(name -> {
            // An invalid name stops here, leaving the view open and storing nothing.
            if (!mItarCertificationView.validateName()) {
                return Unit.INSTANCE;
            }

            // A valid name is stored in the view model, then the view is hidden, the keyboard
            // closed and a confirmation snackbar shown.
            getViewModel().setItarCertificationName(name);
            mItarCertificationView.setVisibility(View.GONE);
            getKeyboardManager().hideKeyboard();
            ((SnackBarDelegate) requireActivity()).makeSnack(R.string.itar_certification_successfully_submitted);
            return Unit.INSTANCE;
        });

        // Skipping asks for confirmation first; only doNotCertify hides the view and marks
        // certification as skipped.
        mItarCertificationView.setSkipOnClickListener(() -> {
            ItarCertificationAlertDialog dialog = new ItarCertificationSkipAlertDialog();

            dialog.setListener(new ItarCertificationAlertDialog.Listener() {
                @Override
                public void certify() {
                    // NOP
                }

                @Override
                public void cancel() {
                    // NOP
                }

                @Override
                public void doNotCertify() {
                    mItarCertificationView.setVisibility(View.GONE);
                    getViewModel().setItarCertificationSkipped(true);
                }
            });

            dialog.show(getProgressActivity().getSupportFragmentManager(), ItarCertificationSkipAlertDialog.TAG);
            return Unit.INSTANCE;
        });

        mItarCertificationView.setSkipQuestionOnClickListener(() -> {
            new InfoDialog()
                    .show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
                            getString(R.string.attention),
                            getString(R.string.itar_certification_skip_description)
                    );
            return Unit.INSTANCE;
        });
    }

    /**
     * Wires the FOID banners. Their visibility follows the view model's warning and success
     * streams, both attach-documents actions open the upload dialog, and an uploaded result
     * reloads the cart and shows a success dialog.
     */
    private void setupFirearmsOwnerIdsWarning() {
        subscribe(getViewModel().showFoidMessage(), showBanner -> {
            mFirearmOwnersIdWarningView.setVisibility(showBanner ? View.VISIBLE : View.GONE);

            // The remove-ammo action is offered only to customers, and this is decided again on
            // each warning emission.
            if (isCustomer()) {
                mFirearmOwnersIdWarningView.showRemoveAmmo();
            } else {
                mFirearmOwnersIdWarningView.hideRemoveAmmo();
            }
        });

        subscribe(getViewModel().showFoidSuccess(), showBanner -> {
            mFirearmOwnersIdSuccessView.setVisibility(showBanner ? View.VISIBLE : View.GONE);
        });

        mFirearmOwnersIdWarningView.setOnRemoveAmmo(() -> {
            getViewModel().removeAmmo();
            return Unit.INSTANCE;
        });

        mFirearmOwnersIdWarningView.setOnAttachDocuments(() -> {
            new UploadFirearmOwnerIdDialogBuilder(true, true)
                    .build()
                    .show(getParentFragmentManager(), "UploadFirearmOwnerIdDialog");
            return Unit.INSTANCE;
        });

        mFirearmOwnersIdSuccessView.setOnAttachDocuments(() -> {
            new UploadFirearmOwnerIdDialogBuilder(true, true)
                    .build()
                    .show(getParentFragmentManager(), "UploadFirearmOwnerIdDialog");

            return Unit.INSTANCE;
        });

        // Listens for the FOID_RESULT_KEY fragment result; when it arrives, the cart is reloaded
        // so its FOID state refreshes.
        FragmentResultKt.onResult(this, "FOID_RESULT_KEY", o -> {
            getViewModel().reloadCart();
            new FoidSuccessDialog().show(getParentFragmentManager(), "FoidSuccessDialog");
            return Unit.INSTANCE;
        });
    }

    /**
     * Wires the shipping-restriction warning. Continuing removes the restricted variants, and any
     * visibility change toggles the place-order button. The lambdas return null, which stands for
     * Unit for these Kotlin callbacks.
     */
    private void setProductShippingRestrictionWarning() {
        mProductShippingRestriction.setOnContinueCheckoutBtnClick(variants -> {
            // The variants are copied into a new list before being handed to the view model for
            // removal.
            getViewModel().removeItems(new ArrayList<>(variants));
            return null;
        });

        mProductShippingRestriction.setOnVisibilityChanged(isVisible -> {
            // While the warning is visible, place order stays disabled; hiding it enables the
            // button again.
            enablePlaceOrderButton(!isVisible);
            return null;
        });
    }
}
