/*
 * Shows a dialog form that adds a new card payment method or edits an existing one held in
 * mPayment. In add mode with nothing restored, onCreate asks the payment view model for a
 * Braintree client token and opens the Drop-in card picker. The picked card comes back through
 * onActivityResult, which stores its nonce in the view model and updates the card row. The billing
 * address comes either from the address-book dropdown or from the inline address form. When the
 * inline form is in use, submit saves the address first and saves the payment only from the
 * onAddressSaved callback. A successful save closes the dialog and publishes the saved payment
 * through the onUpdated LiveData.
 */
package com.telvovel.mobileapp.account.payment.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.app.telvovel.views.dropdown.AddressDropDownView;
import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragmentBuilder;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressBookViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressBookViewModelFactory;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressFormViewModelFactory;
import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModel;
import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModelFactory;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static java.lang.Math.min;

public class PaymentMethodFormDialogFragment extends OpDialogFragment {

    public static final String TAG = "PaymentMethodFormDialogFragment";
    private static final int REQUEST_CODE = 1234;

    /**
     * The payment being edited, filled from the fragment arguments by
     * PaymentMethodFormDialogFragmentBuilder.injectArguments. Null means add mode, which decides
     * the title, the button label, the fallback save path and the toast text.
     */
    Payment mPayment;

    @BindView(R.id.tv_debit_card_message)
    TextView mDebitCardMessage;
    @BindView(R.id.ll_debit_card_message)
    View mDebitCardContainer;

    @BindView(R.id.av_address)
    CheckoutAddressView mAddressForm;

    @BindView(R.id.address_dropdown)
    AddressDropDownView mAddressDropDown;

    @BindView(R.id.tf_alias)
    TextField mNickName;
    @BindView(R.id.cb_default_payment)
    OpCheckBox mCheckbox;

    @Inject
    ConfigurationRepository configurationRepository;

    @Inject
    PaymentMethodViewModelFactory mPaymentViewModelFactory;

    @Inject
    AddressBookViewModelFactory mAddressBookViewModelFactory;

    @Inject
    AddressFormViewModelFactory mAddressFormViewModelFactory;

    @BindView(R.id.tv_add_new_card)
    TextView mAddNewCard;


    @BindView(R.id.tv_address)
    TextView mAddressText;

    private AddressFormViewModel mAddressFormViewModel;
    private AddressBookViewModel mAddressBookViewModel;
    private PaymentMethodViewModel mPaymentMethodViewModel;

    @BindView(R.id.tf_payment_method_form)
    TextFieldForm mPaymentMethodForm;

    @BindView(R.id.tv_add_card)
    PrimaryButton mSave;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Receives the saved payment in both save callbacks through postValue, and callers read it
     * through onUpdated().
     */
    private final MutableLiveData<Payment> onUpdated = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view models are scoped to this fragment, so a picked card nonce kept in
        // mPaymentMethodViewModel outlives recreation; setupViews reads it back from there.
        mAddressBookViewModel = ViewModelProviders.of(this, mAddressBookViewModelFactory).get(AddressBookViewModel.class);
        mAddressFormViewModel = ViewModelProviders.of(this, mAddressFormViewModelFactory).get(AddressFormViewModel.class);
        mPaymentMethodViewModel = ViewModelProviders.of(this, mPaymentViewModelFactory).get(PaymentMethodViewModel.class);

        // Requiring a null savedInstanceState keeps the card picker from opening again when the
        // fragment is recreated, for example after rotation.
        if (mPayment == null && savedInstanceState == null)
            showPaymentForm();

        // The loaded list arrives through addressBook(), which setupViewModel routes to setupForm.
        mAddressBookViewModel.reload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViewModel and setupViews both read the view fields, so they run only after the
        // content view is set.
        setContentView(R.layout.fragment_payment_form_layout);
        setupViewModel();
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Field values taken from mPayment are written once when the view is created, so edits
        // survive the dialog coming back to the foreground.
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CardNonce is accepted; any other nonce type, or a result with no nonce, leaves
        // the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            PaymentMethodNonce paymentMethodNonce = null;
            DropInResult paymentInfo = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
            if (paymentInfo != null && paymentInfo.getPaymentMethodNonce() != null && paymentInfo.getPaymentMethodNonce() instanceof CardNonce) {
                paymentMethodNonce = paymentInfo.getPaymentMethodNonce();
                onPaymentMethodSuccess(paymentMethodNonce, paymentInfo.getPaymentMethodType());
            }
        } else {
            // With no result intent there is no exception, so onPaymentMethodError only clears the
            // token and shows nothing.
            Exception exception = data == null ? null : (Exception) data.getSerializableExtra("com.braintreepayments.api.dropin.EXTRA_ERROR");
            onPaymentMethodError(exception);
        }
    }

    @Override
    public Rect dialogPreferredSize() {
        int width = MATCH_PARENT;
        int height = WRAP_CONTENT;
        if (getDialog().getWindow() != null) {
            int desiredWidth = getProgressActivity().isPhone() ? 400 : 640;
            // Width is the smaller of the screen width minus 100 pixels and the desired width
            // after PixelUtil.dpToPx. On a 1080-pixel-wide screen where dpToPx returns 800, width
            // = min(980, 800) = 800; height stays WRAP_CONTENT.
            int minSize = min(getResources().getDisplayMetrics().widthPixels - 100, PixelUtil.dpToPx(getContext(), desiredWidth));
            width = minSize;
            height = WRAP_CONTENT;
        }
        return new Rect(0, 0, width, height);
    }

    @OnClick(R.id.tv_add_card)
    void submit() {
        // A failed validation shows its error texts and stops here, so nothing is saved.
        if (!validate()) return;

        hideKeyboard();

        // A visible inline form means the "add new address" entry is selected. The address is
        // saved first, and the onAddressSaved subscription then selects it and calls savePayment,
        // so the payment always carries a stored address.
        if (mAddressForm.getVisibility() == VISIBLE) {
            mAddressFormViewModel.saveAddress(mAddressForm.getAddress());
        } else {
            savePayment();
        }
    }

    private void ensureNickName() {
        // Only an empty or all-space nickname is replaced. generatePaymentNickName can return
        // null, which is then written into the field.
        if (TextUtilities.isEmpty(mNickName.getString().trim())) {
            mNickName.setText(generatePaymentNickName());
        }
    }

    @OnClick(R.id.tv_add_new_card)
    void addNewCard() {
        showPaymentForm();
    }

    @OnClick({R.id.close, R.id.toolbar})
    void close() {
        dismiss();
    }

    private void showPaymentForm() {
        // Requests the client token, then opens Drop-in with Google Pay, PayPal and Venmo turned
        // off, so only cards can be picked.
        execute(mPaymentMethodViewModel.requestBraintreeToken(), clientToken ->
                startActivityForResult(new DropInRequest()
                        .clientToken(clientToken)
                        .disableGooglePayment()
                        .disablePayPal()
                        .disableVenmo()
                        .getIntent(getContext()), REQUEST_CODE));
    }

    private void onPaymentMethodError(Exception error) {
        // Clears the token kept in the view model before any error is shown.
        mPaymentMethodViewModel.clearBraintreeToken();
        if (error != null)
            showError(error);
    }

    private void onPaymentMethodSuccess(PaymentMethodNonce nonce, PaymentMethodType paymentMethodType) {
        CardNonce cardNonce = (CardNonce) nonce;
        // Stores the nonce and type so validate, generatePaymentNickName and savePayment can read
        // them later.
        mPaymentMethodViewModel.setPaymentMethod(cardNonce, paymentMethodType);
        mPaymentMethodForm.setErrorText(mAddNewCard, null);

        boolean isMasked = mPaymentMethodViewModel.isPaymentMethodAvailable();
        updatePaymentMethodDrawable(paymentMethodType);
        // The "ending in" label is used only when the view model reports a payment method as
        // available; otherwise the row goes back to the add-new-card text.
        mAddNewCard.setText(isMasked ? getString(R.string.card_type_ending_in, paymentMethodType.getCanonicalName(), cardNonce.getDescription()) : getString(R.string.add_new_card));
        ensureNickName();
        String debitCardWarning = configurationRepository.config().getDebitCardWarning();
        // The debit warning shows only when the card's BIN data marks it as debit with exactly
        // "Yes" and the configuration holds a non-empty warning text.
        boolean isVisible = cardNonce.getBinData() != null && "Yes".equals(cardNonce.getBinData().getDebit()) && !TextUtils.isEmpty(debitCardWarning);
        mDebitCardContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible)
            mDebitCardMessage.setText(debitCardWarning);
        // Makes the "here" text in the warning open the "our-policy" info page.
        SpanUtil.setClickableText(mDebitCardMessage, R.string.here, () -> getProgressActivity().getNavigationController().infoPage("our-policy"));
    }

    public LiveData<Payment> onUpdated() {
        return onUpdated;
    }

    private String generatePaymentNickName() {
        // Returns null until both a nonce and a type are set. With a type named "Visa" and last
        // four "1111", the result is "Visa 1111".
        if (mPaymentMethodViewModel.getPaymentMethodNonce() == null
                || mPaymentMethodViewModel.getPaymentMethodType() == null) return null;
        String last = mPaymentMethodViewModel.getPaymentMethodNonce().getLastFour();
        return mPaymentMethodViewModel.getPaymentMethodType().getCanonicalName() + " " + last;
    }

    private void setupViewModel() {
        // Loading and error states from the view models drive the dialog's spinner and the
        // activity's error handling.
        subscribe(mPaymentMethodViewModel.loading(), setLoadingVisible);
        subscribe(mPaymentMethodViewModel.error(), getProgressActivity()::handleError);
        subscribe(mAddressBookViewModel.loading(), setLoadingVisible);
        subscribe(mAddressBookViewModel.addressBook(), this::setupForm);
        subscribe(mAddressFormViewModel.formData(), addressForm ->
                mAddressForm.setData(addressForm.getCountries(), addressForm.getUsStates(), addressForm.getCanadaProvinces())
        );
        // The inline address form and the address-form view model feed each other: validation
        // requests go out and suggestions come back, and autocomplete text goes out and
        // predictions and details come back.
        subscribe(mAddressForm.onAddressValidation(), mAddressFormViewModel::validateAddress);
        subscribe(mAddressFormViewModel.validationSuggestion(), mAddressForm::setAddressCandidate);
        subscribe(mAddressForm.onGoogleAutocomplete(), value -> mAddressFormViewModel.googleAutocomplete(value));
        subscribe(mAddressForm.onPredictionSelected(), prediction -> mAddressFormViewModel.fetchAddressDetails(prediction, mAddressForm.getAddress()));
        subscribe(mAddressFormViewModel.autocompleteSuggestion(), mAddressForm::setAutocompleteSuggestions);
        subscribe(mAddressFormViewModel.addressDetails(), mAddressForm::setAddressDetails);
        // Selects the saved address in the dropdown before savePayment reads
        // mAddressDropDown.getValue().
        subscribe(mAddressFormViewModel.onAddressSaved(), addresses -> {
            findAndSetupAddress(addresses);
            savePayment();
        });
    }

    private void setupViews() {
        // Edit mode fills in the stored nickname, primary flag, address and card label; add mode
        // keeps the defaults.
        mTitle.setText(mPayment == null ? R.string.add_new_payment : R.string.edit_payment_method);
        if (getProgressActivity().isPhone())
            mSave.setText(mPayment == null ? R.string.add : R.string.update);
        else
            mSave.setText(mPayment == null ? R.string.add_new_payment : R.string.update_payment);

        if (mPayment != null) {
            mNickName.setText(mPayment.getTitle());
            mCheckbox.setChecked(mPayment.isPrimary());
            mAddressForm.setAddress(mPayment.getAddress());
            mAddressDropDown.setValue(mPayment.getAddress());
            String issuer = mPayment.getIssuer();
            mAddNewCard.setText(getString(R.string.card_type_ends_with, issuer, mPayment.getLastNumbers()));
        }
        // A card picked in this session, which may be kept across recreation, decides the icon
        // ahead of the stored payment's issuer.
        if (mPaymentMethodViewModel.isPaymentMethodAvailable()) {
            updatePaymentMethodDrawable(mPaymentMethodViewModel.getPaymentMethodType());
        } else {
            updatePaymentMethodDrawable(mPayment);
        }

        // Tapping the address summary opens the address editor for the selected address. When the
        // list comes back updated, the same id is selected again, falling back to the first entry.
        mAddressText.setOnClickListener(v -> {
            AddressFormDialogFragment fragment = new AddressFormDialogFragmentBuilder().address(mAddressDropDown.getValue()).build();
            fragment.onUpdatedList().observe(getViewLifecycleOwner(), addresses -> setupPreferredAddress(addresses, mAddressDropDown.getValue().getId()));
            fragment.show(getParentFragmentManager(), "AddressFormDialogFragment");
        });
    }

    /**
     * Runs on every address-book emission. Edit mode keeps the payment's own address, while add
     * mode picks a preferred one.
     */
    private void setupForm(List<Address> addresses) {
        mAddressDropDown.setAddresses(addresses);
        mAddressDropDown.setOnValueChangeListener(this::setAddress);

        if (mPayment == null) {
            setupPreferredAddress(addresses);
        } else {
            mAddressDropDown.setValue(mPayment.getAddress());
        }
    }

    private void setupPreferredAddress(List<Address> addresses) {
        // An empty list leaves the form as it is. Otherwise the first primary address wins, else
        // the first entry. For [A, B(primary), C] the result is B.
        if (addresses.size() == 0) return;
        Address preferred = addresses.get(0);
        for (Address item : addresses) {
            if (item.isPrimary()) {
                preferred = item;
                break;
            }
        }
        setAddress(preferred);
        mAddressDropDown.setValue(preferred);
    }

    private void setupPreferredAddress(List<Address> addresses, String addressId) {
        // Picks the address whose id equals addressId, else the first entry; an empty list changes
        // nothing.
        if (addresses.size() == 0) return;
        Address preferred = addresses.get(0);
        for (Address item : addresses) {
            if (item.getId().equals(addressId)) {
                preferred = item;
                break;
            }
        }
        setAddress(preferred);
        mAddressDropDown.setValue(preferred);
    }


    /**
     * Matches on the first letter only and expects lowercase input. "visa" gives ic_visa, while
     * "jcb" and "" give the generic credit_card_icon.
     */
    private int setIssuerDrawable(String title) {
        int resourceId;
        if (title.startsWith("v")) {
            resourceId = R.drawable.ic_visa;
        } else if (title.startsWith("p")) {
            resourceId = R.drawable.ic_paypal;
        } else if (title.startsWith("m")) {
            resourceId = R.drawable.ic_mastercard;
        } else if (title.startsWith("d")) {
            resourceId = R.drawable.ic_discover;
        } else if (title.startsWith("a")) {
            resourceId = R.drawable.ic_amex;
        } else {
            resourceId = R.drawable.credit_card_icon;
        }
        return resourceId;
    }


    private void savePayment() {
        // A card picked in this session takes priority. When none was picked, the stored mPayment
        // is updated in place; validate only lets this point be reached with mPayment set or a
        // nonce present.
        if (mPaymentMethodViewModel.getPaymentMethodNonce() != null) {
            savePayment(mPaymentMethodViewModel.getPaymentMethodNonce());
        } else {
            savePayment(mPayment);
        }
    }

    private void savePayment(Payment payment) {
        // Changes mPayment itself, so the edited object carries the new address, title and flag
        // even before the server replies.
        payment.setAddress(mAddressDropDown.getValue());
        payment.setTitle(mNickName.getString());
        payment.setPrimary(mCheckbox.isChecked());
        // On success this logs ADD_PAYMENT_INFO when a context is still attached, closes the
        // dialog, shows the saved or updated toast and publishes the result.
        mPaymentMethodViewModel.updatePayment(payment, paymentItem -> {
            if (getContext() != null)
                FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, new Bundle());
            dismiss();
            showToast(mPayment == null ? R.string.saved : R.string.updated);
            onUpdated.postValue(paymentItem);
        });
    }

    private void savePayment(CardNonce paymentMethodNonce) {
        Payment payment = new Payment();
        // Carrying the edited payment's id asks for that payment to be replaced by the new card;
        // in add mode the id is null.
        payment.setId(mPayment == null ? null : mPayment.getId());
        payment.setAddress(mAddressDropDown.getValue());
        payment.setTitle(mNickName.getString());
        payment.setPrimary(mCheckbox.isChecked());
        mPaymentMethodViewModel.savePayment(payment, paymentMethodNonce, paymentItem -> {
            if (getContext() != null)
                FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, new Bundle());
            dismiss();
            showToast(mPayment == null ? R.string.saved : R.string.updated);
            onUpdated.postValue(paymentItem);
        });
    }

    private boolean validate() {
        // A payment method counts as set when editing or when both a nonce and a type were picked.
        // The address check uses whichever input is visible.
        boolean isPaymentMethodSet = mPayment != null || (mPaymentMethodViewModel.getPaymentMethodNonce() != null && mPaymentMethodViewModel.getPaymentMethodType() != null);
        boolean isAddressSet = mAddressForm.getVisibility() == VISIBLE ?
                mAddressForm.validate() :
                mAddressDropDown.validate();
        // Both checks run before returning, so the card error text is set or cleared even when the
        // address check fails.
        mPaymentMethodForm.setErrorText(mAddNewCard, isPaymentMethodSet ? null : getString(R.string.please_provide_payment_method));
        return isPaymentMethodSet && isAddressSet;
    }

    private void findAndSetupAddress(List<Address> addresses) {
        Address address = null;
        for (Address item : addresses) {
            // The match is by address content, not id. The store may send the address back
            // normalized (an empty second line reads back as null), so nothing may match: then
            // the dropdown keeps the primary address that setAddresses picked, which is the new
            // one, as the form saves a new address as the primary one.
            if (item.equalAddress(mAddressForm.getAddress())) {
                address = item;
                break;
            }
        }
        // The list is given to the dropdown before setAddress, so the matched item is one of the
        // dropdown's own entries.
        mAddressDropDown.setAddresses(addresses);
        if (address != null) setAddress(address);
    }

    private void setAddress(Address address) {
        // ADD_NEW_ADDRESS is the dropdown's add-new-address entry. Choosing it shows the inline
        // form with a blank Address for Country.USA and hides the summary text.
        if (!Objects.equals(address, mAddressDropDown.ADD_NEW_ADDRESS)) {
            // The hidden form is still loaded with the chosen address, which keeps
            // mAddressForm.getAddress() in step with the dropdown.
            mAddressForm.setAddress(address);
            mAddressForm.setVisibility(View.GONE);
            mAddressText.setVisibility(VISIBLE);
            mAddressText.setText(address.getInfoPayment());
        } else {
            mAddressForm.setVisibility(VISIBLE);
            mAddressForm.setAddress(new Address(Country.USA, true));
            mAddressText.setText("");
            mAddressText.setVisibility(View.GONE);
        }
    }

    private void updatePaymentMethodDrawable(PaymentMethodType paymentMethodType) {
        // With no type, the generic card icon is shown.
        if (paymentMethodType == null) {
            setPaymentMethodDrawable(R.drawable.credit_card_icon);
        } else {
            setPaymentMethodDrawable(paymentMethodType.getDrawable());
        }
    }

    private void updatePaymentMethodDrawable(Payment payment) {
        // With no payment, as in add mode, the generic icon is used. The issuer is lowercased for
        // setIssuerDrawable, and a null issuer becomes "", which also maps to the generic icon.
        if (payment == null) {
            setPaymentMethodDrawable(R.drawable.credit_card_icon);
        } else {
            String title = payment.getIssuer();
            title = title == null ? "" : title.toLowerCase();
            setPaymentMethodDrawable(setIssuerDrawable(title));
        }
    }

    private void setPaymentMethodDrawable(@DrawableRes int id) {
        // The start slot gets the card icon, and the end slot always gets edit_icon_gray.
        mAddNewCard.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(getProgressActivity(), id),
                null, ContextCompat.getDrawable(getProgressActivity(), R.drawable.edit_icon_gray),
                null
        );
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }
}
