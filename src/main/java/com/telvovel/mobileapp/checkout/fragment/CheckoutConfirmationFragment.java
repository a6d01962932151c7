/*
 * Shows the order confirmation screen after checkout. Once the view model's order arrives, or is
 * already held in mOrder, it fills the title, order summary, item list, payment and delivery
 * details and comments, and logs an analytics event for each purchased item. Guests get an
 * account-creation form whose password-visibility toggle is saved in shared preferences, plus
 * login options. After logging in or creating an account, the title and summary are rebuilt.
 * Featured brands, deals and recently viewed products are filled independently. setupViews runs on
 * every start, but setupTitle and setupSummaryAndItems need mOrder to be set first.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ProductsController;
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter;
import com.app.telvovel.views.RecentlyViewedProductsView;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragment;
import com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragmentBuilder;
import com.telvovel.mobileapp.cart.views.CartItemsView;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment;
import com.telvovel.mobileapp.checkout.view.ConfirmationPaymentDeliveryView;
import com.telvovel.mobileapp.checkout.view.PhoneDeliveryPaymentView;
import com.telvovel.mobileapp.home.adapter.HomeBrandsAdapter;
import com.telvovel.mobileapp.home.adapter.HomeFeaturedDealsAdapter;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;
import com.telvovel.mobileapp.internal.view.decoration.FrameItemDecorator;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.base.view.friendly.FriendlyScrollView;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * getViewModel, subscribe, setContentView, isCustomerLoggedIn, getProgressActivity and
 * mPicturesManager are not declared here, so they come from CheckoutFragment; every setup method
 * depends on them.
 */
public class CheckoutConfirmationFragment extends CheckoutFragment {

    @BindView(R.id.ci_cart_items)
    CartItemsView mItemsView;
    @BindView(R.id.cs_cart_summary_top)
    OrderSummaryView mOrderSummary;

    /**
     * Only one of this view and mPhoneDeliveryPaymentView may be in the inflated layout, so both
     * are nullable; setupSummaryAndItems tries the phone view first.
     */
    @BindView(R.id.confirmation_payment_and_delivery)
    @Nullable
    ConfirmationPaymentDeliveryView mConfirmationPaymentDeliveryView;
    @BindView(R.id.v_payment_and_delivery)
    @Nullable
    PhoneDeliveryPaymentView mPhoneDeliveryPaymentView;
    @BindView(R.id.tv_order_id)
    TextView mOrderId;
    @BindView(R.id.tv_learn_how_text)
    TextView mLearnHowText;

    @BindView(R.id.tv_comments_title)
    TextView mCommentsTitle;
    @BindView(R.id.tv_comments)
    TextView mCommentsView;

    @BindView(R.id.view_footer)
    FooterView mFooterView;
    @Inject
    NavigationController mNavigationController;

    @BindView(R.id.form_create_account_title)
    TextView mCreateAccountTitle;
    @BindView(R.id.form_create_account_content)
    TextFieldForm mCreateAccountForm;
    @BindView(R.id.tf_email)
    EmailTextField mEmailTextField;
    @BindView(R.id.tf_password)
    PasswordTextField mPasswordTextField;

    @BindView(R.id.rv_brands)
    RecyclerView mBrands;
    @BindView(R.id.view_all_brands)
    TextView mViewAllBrands;

    @BindView(R.id.featured_deals_list)
    HorizontalRecyclerViewWithTitle mDeals;

    /**
     * May be absent from the layout; setupRecentlyViewedItems does nothing when it is null.
     */
    @BindView(R.id.recently_viewed_products)
    @Nullable
    RecentlyViewedProductsView mRecentlyViewedProductsView;

    @BindView(R.id.show_password)
    OpCheckBox mShowPassword;

    @BindView(R.id.checkout_container)
    FriendlyScrollView mCheckoutContainer;

    /**
     * Null until the view model first emits an order. Once set, onStart reuses it directly instead
     * of subscribing again, so the analytics events are not logged a second time.
     */
    private Order mOrder;
    /**
     * Taken from the view model only once and stamped with the order's summary and cashback; later
     * rebuilds reuse it as is.
     */
    private ShoppingCart mShoppingCart;
    /**
     * Records which deals view already has the frame decoration, because setupDeals runs on every
     * start and would otherwise stack decorations.
     */
    private View mDecoratedDeals;
    /**
     * Together with mBrandsLinkText, this snapshots the link's original text once per view
     * instance, so the brand count is always appended to that text and not to a previous result.
     */
    private TextView mBrandsLinkView;
    private CharSequence mBrandsLinkText;

    @Inject
    ProductsController mProductsController;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    SharedPrefsDataStore mSharedPrefsDataStore;
    @Inject
    UrlUtils mUrlUtils;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_checkout_confirmation_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the subscriptions inside setupViews are registered again each
        // time.
        setupViews();
        if (mOrder == null) {
            // On the first start the title and summary can only be built inside this callback,
            // because both read mOrder.
            subscribe(getViewModel().order(), order -> {
                mOrder = order;
                setupTitle();
                setupSummaryAndItems();


                // For each emitted order, logs one "item_purchased" event per variant, using the
                // product URL as the item id and also sending the SKU.
                for (Variant variant : mOrder.getItems()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, variant.getProductUrl());
                    bundle.putString("item_sku", variant.getSku());
                    FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("item_purchased", bundle);
                }
            });
        } else {
            // The order is already known, for example on returning to the screen, so the views are
            // rebuilt without subscribing or logging again.
            setupTitle();
            setupSummaryAndItems();
        }
    }

    private void setupViews() {
        // Defaults to true, so the password is shown unless the user turned it off earlier.
        boolean showPassword = mSharedPrefsDataStore.getBoolean("show_password", true);
        mShowPassword.setChecked(showPassword);
        // Called directly so the input type is applied right away; this also writes the current
        // value back to preferences.
        onShowPasswordChanged(showPassword);

        mItemsView.setPicturesManager(mPicturesManager);
        setupBrands();
        setupDeals();
        setupRecentlyViewedItems();

        getProgressActivity().initFooterView(mFooterView);

        // When the view model reports that time has expired, the user is sent to the home screen.
        subscribe(getViewModel().onTimeExpired(), aVoid -> mNavigationController.home());
        subscribe(getViewModel().error(), this::showError);
        SpannableString learnHowText = new SpannableString(getString(R.string.learn_how_text));
        // Only the learn_how substring inside learn_how_text is clickable, and it opens the
        // "order-status-faq" info page. The LinkMovementMethod set below is what lets taps reach
        // the span.
        SpanUtil.setClickableSpan(learnHowText, getString(R.string.learn_how), getContext(), () -> mNavigationController.infoPage("order-status-faq"));
        mLearnHowText.setText(learnHowText);
        mLearnHowText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupTitle() {
        // A logged-in customer never sees the create-account title or form.
        boolean isCustomerLoggedIn = isCustomerLoggedIn();
        mCreateAccountTitle.setVisibility(isCustomerLoggedIn ? View.GONE : View.VISIBLE);
        mCreateAccountForm.setVisibility(isCustomerLoggedIn ? View.GONE : View.VISIBLE);

        final String cashback = PriceFormattersKt.getCashback(mOrder, getContext());
        // When the customer is logged in or there is no cashback text, the title keeps the text
        // from the layout.
        if (!isCustomerLoggedIn && !cashback.isEmpty()) {
            SpannableString spannableString = new SpannableString(getString(R.string.register_to_receive, cashback.toUpperCase()));
            // The amount is inserted in upper case, so it is colored green by matching that same
            // upper-cased substring.
            SpanUtil.colorize(spannableString, cashback.toUpperCase(), ContextCompat.getColor(getProgressActivity(), R.color.green));
            // The last character becomes a question icon that opens the cashback tooltip
            spannableString.setSpan(new ImageSpan(getProgressActivity(), R.drawable.question_icon_blue), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // This clickable span covers the same final character as the icon, so tapping the icon
            // shows an InfoDialog explaining this order's cashback.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String message = getString(R.string.op_bucks_tooltip_confirmation, cashback);
                    new InfoDialog().show(getProgressActivity().getSupportFragmentManager(), InfoDialog.TAG,
                            DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits)),
                            DeprecationManager.fromHtml(message));
                }
            }, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A movement method is required for the clickable span to receive taps.
            mCreateAccountTitle.setMovementMethod(new ForgivingMovementMethod());
            mCreateAccountTitle.setText(spannableString);
        }

            String orderNumberText;
            // Phones and tablets use different wording, and both include the order number.
            if (getProgressActivity().isPhone()) {
                orderNumberText = getString(R.string.your_order_has_been_received, mOrder.getOrderNumber());
            } else {
                orderNumberText = getString(R.string.thank_you_your_order_n_has_been_received, mOrder.getOrderNumber());
            }
            mOrderId.setText(orderNumberText);
    }

    private void setupSummaryAndItems() {
        mEmailTextField.setText(getViewModel().getEmail());
        // Only the first call copies the order's summary and cashback into the cart. Later calls,
        // after login or account creation, reuse the same object.
        if (mShoppingCart == null) {
            mShoppingCart = getViewModel().getShoppingCart();
            mShoppingCart.setSummary(mOrder.getSummary());
            mShoppingCart.setTotalCashback(mOrder.getCashback());
        }
        // The summary uses past tense and shows a grand total line because the order has already
        // been placed.
        mOrderSummary.setUsePastTense(true);
        mOrderSummary.setUseGrandTotalLine(true);
        mOrderSummary.setShoppingCart(mShoppingCart, isCustomerLoggedIn());
        mOrderSummary.setOnLoginRegisterListener(new OrderSummaryView.OnLoginRegisterListener() {
            @Override
            public void login() {
                // After a successful login, the title and summary are rebuilt so they reflect the
                // logged-in state.
                mAuthorizationManager.login(getProgressActivity(), () -> {
                    setupTitle();
                    setupSummaryAndItems();
                });
            }

            @Override
            public void register() {
                // Scrolls the container so the create-account section comes into view, using the
                // title's Y position.
                mCheckoutContainer.smoothScrollTo(0, (int) mCreateAccountTitle.getY());
            }
        });
        // Item sharing is turned on only on non-phone devices.
        mItemsView.setSharing(!getProgressActivity().isPhone(), mAuthorizationManager.getSession().getBaseApiUrl());
        mItemsView.setItems(mOrder.getItems());
        mItemsView.setConfirmationScreen(true);
        // Each cashback tap on an item opens a dialog showing that variant's own cashback amount.
        subscribe(mItemsView.onCashbackClicked(), variant -> {
            InfoDialog dialog = new InfoDialog();
            String message = getString(R.string.op_bucks_tooltip_confirmation, PriceFormattersKt.getCashback(variant, getContext()));
            Spanned dialogMessage = DeprecationManager.fromHtml(message);
            Spanned dialogTitle = DeprecationManager.fromHtml(getString(R.string.order_now_and_get_promo_credits));
            dialog.show(getProgressActivity().getSupportFragmentManager(),
                    InfoDialog.TAG, dialogTitle, dialogMessage);
        });
        // The phone view is read-only. PayPal takes precedence; otherwise a logged-in customer
        // sees the saved payment, and a guest sees the payment nonce and its type.
        if (mPhoneDeliveryPaymentView != null) {
            mPhoneDeliveryPaymentView
                    .setReadOnly(true);
            mPhoneDeliveryPaymentView
                    .setEmail(getViewModel().getEmail(), isCustomerLoggedIn());
            mPhoneDeliveryPaymentView
                    .setShipping(getViewModel().getShippingAddress());
            // The shipping method is built from the order's method name and estimate with a fixed
            // price string. The freight and weight flags come from the cart.
            mPhoneDeliveryPaymentView.setShippingMethod(new ShippingMethod(mOrder.getShippingMethod(), "$0.00", mOrder.getShippingEstimate()), mShoppingCart.isFreightDelivery(), mShoppingCart.isExceededWeight());
            if (getViewModel().isPaymentMethodPayPal()) {
                mPhoneDeliveryPaymentView.setPaymentMethodPayPal();
            } else {
                if (isCustomerLoggedIn()) {
                    mPhoneDeliveryPaymentView.setPayment(getViewModel().getPayment());
                    mPhoneDeliveryPaymentView.setHideablePayment(true);
                    mPhoneDeliveryPaymentView.setGrandTotalCovered(getViewModel().getShoppingCart().isGrandTotalCovered());
                } else {

                    mPhoneDeliveryPaymentView.setPayment(getViewModel().getPaymentMethodNonce()
                            , getViewModel().getPaymentMethodType());
                    mPhoneDeliveryPaymentView.setHideablePayment(true);
                    mPhoneDeliveryPaymentView.setGrandTotalCovered(getViewModel().getShoppingCart().isGrandTotalCovered());
                }
            }
            mPhoneDeliveryPaymentView.setElectronicOrder(getViewModel().getShoppingCart().isElectronicOrder());
        } else if (mConfirmationPaymentDeliveryView != null) {
            mConfirmationPaymentDeliveryView
                    .setShipping(getViewModel().getShippingAddress());
            mConfirmationPaymentDeliveryView.setShippingMethod(new ShippingMethod(mOrder.getShippingMethod(), "$0.00", mOrder.getShippingEstimate()));
            if (getViewModel().isPaymentMethodPayPal()) {
                mConfirmationPaymentDeliveryView.setPaymentMethodPayPal();
            } else if (getViewModel().isPaymentMethodGiftCertificate()) {
                mConfirmationPaymentDeliveryView.setPaymentMethodGiftCertificate();
            } else {
                if (isCustomerLoggedIn()) {
                    mConfirmationPaymentDeliveryView.setPayment(getViewModel().getPayment());
                } else {
                    mConfirmationPaymentDeliveryView.setPayment(getViewModel().getPaymentMethodNonce()
                            , getViewModel().getPaymentMethodType(), getViewModel().getBillingAddress());
                }
            }
        }
        mCommentsView.setText(getViewModel().getComment());
        // Comments are hidden when empty, and their title follows the same visibility.
        mCommentsView.setVisibility(TextUtilities.isEmpty(getViewModel().getComment()) ? View.GONE : View.VISIBLE);
        mCommentsTitle.setVisibility(mCommentsView.getVisibility());
        // The container is only made visible after everything above has been filled in.
        mCheckoutContainer.setVisibility(View.VISIBLE);
    }

    private void setupRecentlyViewedItems() {
        if (mRecentlyViewedProductsView != null) {
            // The question-mark icon is shown only when the "feature_request_quote" config is true
            // (the default is false). A new adapter is created for each emission.
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), showRequestQuote -> {
                boolean showQuestionMarkIcon = showRequestQuote;
                RecentlyViewedProductsAdapter adapter = new RecentlyViewedProductsAdapter(getProgressActivity(), mProductsController, showQuestionMarkIcon);
                adapter.setOnItemClicked(product -> mNavigationController.productDetails(product.getProductId()));
                mRecentlyViewedProductsView.setAdapter(adapter);
            });
        }
    }

    private void setupDeals() {
        if (mDeals != null) {
            // The decoration is added once per deals view instance.
            if (mDecoratedDeals != mDeals) {
                mDeals.addItemDecoration(FrameItemDecorator.defaultInstance(getContext()));
                mDecoratedDeals = mDeals;
            }
            mDeals.setNestedScrollingEnabled(false);
            mDeals.setHasFixedSize(true);
            mDeals.setMarginStartEnd(getResources().getDimensionPixelSize(R.dimen.default_margin));
            subscribe(getViewModel().featuredDeals(), deals -> {
                // At most 8 promos are shown: with 12, the first 8 are kept; with 3, all 3 are
                // kept.
                int dealsCount = Math.min(deals.getPromos().size(), 8);
                List<Promo> promos = deals.getPromos().subList(0, dealsCount);
                HomeFeaturedDealsAdapter adapter = new HomeFeaturedDealsAdapter(getProgressActivity(), promos, mPicturesManager);
                adapter.showTime(false);
                // Each emission creates a new adapter and a new selection subscription, and
                // tapping a promo opens its product list.
                subscribe(adapter.onItemSelected(), (Promo promo) -> mNavigationController.productList(promo));
                mDeals.setAdapter(adapter);
            });
        }
    }

    private void setupBrands() {
        if (mBrands != null && mViewAllBrands != null) {
            final HomeBrandsAdapter adapter = new HomeBrandsAdapter(getActivity(), mPicturesManager);
            subscribe(adapter.onItemSelected(), brand -> mNavigationController.brand(brand));
            // Brands are shown in a horizontal list, and the featuredBrands stream fills the
            // adapter.
            mBrands.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.HORIZONTAL, false));
            mBrands.setAdapter(adapter);
            subscribe(getViewModel().featuredBrands(), adapter::setItems);
            if (mBrandsLinkView != mViewAllBrands) {
                mBrandsLinkView = mViewAllBrands;
                mBrandsLinkText = new SpannableString(mViewAllBrands.getText());
            }

            subscribe(getViewModel().brands(), brands -> {
                // The count is skipped when it is null, zero, or when the fragment has no context.
                // Otherwise the formatted number goes into the count_in_brackets string.
                if (brands != null && brands != 0 && getContext() != null) {
                    SpannableString spannableString = new SpannableString(getString(R.string.count_in_brackets,
                            PriceFormattersKt.toFormattedString(brands, "")));
                    SpanUtil.colorize(spannableString, spannableString.toString(),
                            ContextCompat.getColor(getContext(), R.color.third_text_color));
                    // The count is appended after a space to the link's original text, in the
                    // third text color.
                    mViewAllBrands.setText(mBrandsLinkText);
                    mViewAllBrands.append(" ");
                    mViewAllBrands.append(spannableString);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.show_password)
    public void onShowPasswordChanged(boolean checked) {
        // The cursor position is saved because changing the input type can move it; it is restored
        // afterwards.
        int selection = mPasswordTextField.getSelectionStart();
        if (checked) {
            // When checked, the password is shown as visible text; otherwise it uses the masked
            // password variation.
            mPasswordTextField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_TEXT_VARIATION_NORMAL
                    | InputType.TYPE_CLASS_TEXT);
        } else {
            mPasswordTextField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
        }
        mPasswordTextField.setSelection(selection);

        // Saved so the next setupViews restores the same choice.
        mSharedPrefsDataStore.setBoolean("show_password", checked);
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.login_or_register)
    void anyQuestion() {
        if (getParentFragmentManager() == null) {
            return;
        }
        mNavigationController.wantHelp();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_tablet_continue_shopping, R.id.button_continue_shopping})
    @Optional
    void continueShopping() {
        mNavigationController.home();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.button_create_account)
    void createAccount() {
        // Nothing happens when there is no fragment manager, since the dialog opened below needs
        // one.
        if (getFragmentManager() == null) {
            return;
        }
        if (validate()) {
            // On success, the title and summary are rebuilt for the new session, then an
            // AdditionalInfoDialogFragment opens with the entered password and the shipping
            // address's first and last name.
            getViewModel().createAccount(mEmailTextField.getString(), mPasswordTextField.getString(), true, session -> {
                Address address = getViewModel().getShippingAddress();
                setupTitle();
                setupSummaryAndItems();
                new AdditionalInfoDialogFragmentBuilder(mPasswordTextField.getString())
                        .firstName(address.getFirstName())
                        .lastName(address.getLastName())
                        .build()
                        .show(getFragmentManager(), AdditionalInfoDialogFragment.TAG);
            });
        }
    }

    @SuppressWarnings("unused")
    @Optional
    @OnClick(R.id.button_login_facebook_confirmation)
    void facebookLogin() {
        // The Facebook login callback only updates the visibility of the create-account title and
        // form; the summary is not rebuilt.
        mAuthorizationManager.facebookLogin(getProgressActivity(), true, () -> {
            mCreateAccountTitle.setVisibility(isCustomerLoggedIn() ? View.GONE : View.VISIBLE);
            mCreateAccountForm.setVisibility(isCustomerLoggedIn() ? View.GONE : View.VISIBLE);
        });
    }

    @OnClick(R.id.view_all_brands)
    @Optional
    void viewAllBrands() {
        mNavigationController.brands();
    }

    private boolean validate() {
        // Both validations run before being combined, so short-circuit evaluation never skips the
        // password check.
        boolean emailValid = mEmailTextField.validate();
        boolean passwordValid = mPasswordTextField.validate();
        return emailValid && passwordValid;
    }
}
