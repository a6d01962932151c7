/*
 * Shows the cart's order summary panel: a grand-total header, a list of summary rows, a cashback
 * message and checkout buttons. onStart first wires the views and adapter, then subscribes to the
 * activity-scoped ShoppingCartViewModel. Each emitted cart is stored in shoppingCart and, while
 * the fragment is added, redrawn by updateViews, which rebuilds the rows with getList. Tapping an
 * action row goes through handleSectionClick, which either opens a dialog (apply or delete coupon,
 * gift certificate, shipping calculator) or asks the view model to apply or clear credits, so a
 * later cart emission redraws the list. The PayPal buttons open a PayPalFragment whose success,
 * error and cancel streams feed back into the view model and navigation.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.cart.adapter.OrderSummaryTabletAdapter;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog;
import com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialogBuilder;
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog;
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogBuilder;
import com.telvovel.mobileapp.cart.dialog.ShoppingCartApplyCouponDialog;
import com.telvovel.mobileapp.cart.model.OrderSummarySection;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModel;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelFactory;
import com.telvovel.mobileapp.cart.views.CheckoutButtonsView;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.checkout.fragment.PayPalFragment;
import com.telvovel.mobileapp.checkout.fragment.PayPalFragmentBuilder;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.InfoDialogKtBuilder;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.utils.OpPriceFormattersKt;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.view.decoration.DividerItemDecoration;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

@Deprecated
public class OrderAdditionalInfoFragment extends OpProgressFragment {

    public static final String TAG = "OrderAdditionalInfoFragment";

    /**
     * Package-private so the argument builder can assign it directly. Every cart the view model
     * emits replaces it, and the click handlers, PayPal setup and row building all read it.
     */
    ShoppingCart shoppingCart;
    @Inject
    ShoppingCartViewModelFactory mViewModelFactory;
    @BindView(R.id.tv_grand_total_title)
    TextView mGrandTotalTitle;
    @BindView(R.id.tv_grand_total_details)
    TextView mSubtotalDetails;
    @Inject
    NavigationController mNavigationController;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    AnalyticsRepository mAnalyticsRepository;
    @BindView(R.id.tv_cashback)
    TextView mCashback;
    @BindView(R.id.order_summary_view)
    RecyclerView orderSummaryView;
    @BindView(R.id.cb_checkout_button_view)
    CheckoutButtonsView mCheckoutButtonsView;
    /**
     * Scoped to the activity through ViewModelProviders, so other fragments of the same activity
     * get this same instance and its cart stream.
     */
    private ShoppingCartViewModel mViewModel;
    /**
     * Created in setupViews and used by every updateViews call.
     */
    private OrderSummaryTabletAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_order_additional_info);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: the adapter must exist before the first cart emission reaches
        // updateViews.
        setupViews();
        setupViewModel();
    }

    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(getActivity(), mViewModelFactory).get(ShoppingCartViewModel.class);
        // Every cart emission from the view model ends up in setShoppingCart.
        subscribe(mViewModel.cart(), this::setShoppingCart);
    }

    private void setShoppingCart(ShoppingCart cart) {
        shoppingCart = cart;
        // When the fragment is not added, the cart is only stored; the views are redrawn on a
        // later emission that arrives while it is added.
        if (isAdded()) {
            updateViews(cart);
        }
    }

    private void setupViews() {
        mCheckoutButtonsView.setListener(new CheckoutButtonsView.OnButtonsListener() {
            @Override
            public void onCheckout() {
                mAnalyticsRepository.logProceedToCheckout();
                mNavigationController.checkout(isCustomerLoggedIn());
            }

            @Override
            public void onPayPal() {
                showPayPal();
            }

            @Override
            public void onPayPalCredit() {
                showPayPal();
            }
        });
        mAdapter = new OrderSummaryTabletAdapter(getContext());
        orderSummaryView.setAdapter(mAdapter);
        orderSummaryView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderSummaryView.addItemDecoration(new DividerItemDecoration(getContext(), null, false, false));

        // Only sections flagged as actions are forwarded; taps on other rows are ignored.
        mAdapter.onItemSelected().subscribe(section -> {
            if(section.isAction()){
                handleSectionClick(section);
            }
        });

        setupCashback();
    }

    /**
     * Builds the cashback line from the formatted cashback amount of shoppingCart; an empty amount
     * hides the view instead. The amount is colored green and bolded inside the message, and
     * guests also get clickable login and register words.
     */
    private void setupCashback() {
        final String totalCashback = PriceFormattersKt.getCashback(shoppingCart, getContext());
        if (!totalCashback.isEmpty()) {
            SpannableString cashbackMessage;
            int resCashback;
            if (isCustomer()) {
                resCashback = R.string.earn_n_after_items_ship;
            } else {
                resCashback = R.string.login_or_register_to_get;
            }
            cashbackMessage = new SpannableString(getString(resCashback, totalCashback));
            SpanUtil.colorize(cashbackMessage, totalCashback, ContextCompat.getColor(getContext(), R.color.green));
            SpanUtil.setTextStyle(cashbackMessage, totalCashback, Typeface.BOLD);
            if (!isCustomer()) {
                // Passes the literal words "Login" and "Register" as the text to make clickable,
                // each opening the matching navigation screen.
                SpanUtil.setClickableSpan(cashbackMessage, "Login", getContext(), () ->
                        mNavigationController.login());
                SpanUtil.setClickableSpan(cashbackMessage, "Register", getContext(), () ->
                        mNavigationController.register());
            }

            // A movement method must be set on the TextView for its ClickableSpans to react to
            // taps.
            mCashback.setMovementMethod(new ForgivingMovementMethod());
            // The last character of the message is drawn as the blue question icon and also
            // receives the click span below. For example, in a 40-character message both spans
            // cover index 39 to 40, so tapping the icon opens the info dialog.
            cashbackMessage.setSpan(new ImageSpan(getContext(), R.drawable.question_icon_blue, ImageSpan.ALIGN_BOTTOM), cashbackMessage.length() - 1, cashbackMessage.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cashbackMessage.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Casts the context to AppCompatActivity to reach its fragment manager. The
                    // dialog text embeds the same cashback amount shown in the message.
                    new InfoDialogKtBuilder()
                            .title(getString(R.string.order_now_and_get_promo_credits))
                            .message(DeprecationManager.fromHtml(OrderAdditionalInfoFragment.this.getString(R.string.op_bucks_tooltip, totalCashback)))
                            .build()
                            .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "InfoDialogKt");
                }
            }, cashbackMessage.length() - 1, cashbackMessage.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mCashback.setText(cashbackMessage);
            mCashback.setVisibility(View.VISIBLE);
        } else {
            mCashback.setVisibility(View.GONE);
        }
    }



    private void updateViews(ShoppingCart cart) {
        // The header is rewritten only when a grand total exists; otherwise it keeps its previous
        // text.
        if (cart.getSummary().getGrandTotal() != null) {
            final int itemsCount = cart.getItemsCount();
            setupOrderSubtotal(itemsCount, cart.getSummary().getGrandTotal());
        }
        // The buttons, adapter rows and cashback line are refreshed on every emission, even when
        // there is no grand total.
        mCheckoutButtonsView.setShoppingCart(cart);
        mAdapter.setShoppingCart(cart);
        mAdapter.setItems(getList());
        setupCashback();
    }

    private void setupOrderSubtotal(int itemsCount, OrderSummaryItem grandTotal) {
        // The plural form is picked by the item count, for example 1 versus 3. The count is also
        // passed as the format argument.
        mGrandTotalTitle.setText(getResources().getQuantityString(R.plurals.order_grand_total, itemsCount, itemsCount));
        final String subtotal = OpPriceFormattersKt.getPrice(grandTotal);
        mSubtotalDetails.setText(subtotal);
    }

    private void showPayPal() {
        // The event is logged through the repository first. Then, only if a context is available,
        // a Firebase BEGIN_CHECKOUT event is sent with checkout_option set to member or guest by
        // login state.
        mAnalyticsRepository.logPayPalCheckout();
        if (getContext() != null) {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("checkout_option", isCustomerLoggedIn() ? "Member Paypal" : "Guest Paypal");
            FirebaseAnalytics.getInstance(getContext()).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, analyticsBundle);
        }

        // The PayPal fragment is started from the cart's current payment method.
        final PayPalFragment fragment = new PayPalFragmentBuilder(shoppingCart.getPaymentMethod()).build();
        fragment.onError().subscribe(this::showError);
        // On success the view model stores the PayPal data. It is given the navigation
        // controller's checkout as the callback to run afterwards.
        subscribe(fragment.onSuccess(), data -> mViewModel.setPaymentMethodPayPal(data, mNavigationController::checkout));
        // The cancel stream carries a flag: only true reverts payment to credit card, and false
        // leaves it unchanged.
        fragment.onCancel().subscribe(cancelled -> {
            if (!cancelled) {
                return;
            }

            mViewModel.setPaymentMethodCreditCard();
        });
        addFragment(fragment, PayPalFragment.TAG);
    }

    private void handleSectionClick(OrderSummarySection orderSummarySection) {
        // This check runs before the plain COUPON branch. A COUPON row tapped while tax relief is
        // applied therefore asks to delete the coupon instead of opening the apply dialog;
        // confirming calls removeCoupon on the view model.
        if (OrderSummarySection.APPLIED_COUPON.equals(orderSummarySection) || (Objects.equals(OrderSummarySection.COUPON, orderSummarySection) && shoppingCart.isTaxReliefApplied())) {
            // Each dialog branch returns without effect when there is no fragment manager.
            if (getFragmentManager() == null) {
                return;
            }
            new ConfirmationDialog.Builder(getContext())
                    .title(getString(R.string.want_delete_coupon))
                    .confirmTitle(R.string.delete)
                    .onConfirm(() -> mViewModel.removeCoupon())
                    .build()
                    .show(getFragmentManager(), "ConfirmationDialog");

            return;
        }

        if (OrderSummarySection.COUPON.equals(orderSummarySection)) {
            if (getFragmentManager() == null) {
                return;
            }

            mAnalyticsRepository.logCouponsTriggered();
            // Analytics is logged either way, but the apply-coupon dialog is shown only while the
            // hosting progress activity is in the foreground.
            if (getProgressActivity().isActivityInForeground()) {
                new ShoppingCartApplyCouponDialog().show(getFragmentManager(), ShoppingCartApplyCouponDialog.TAG);
            }
        } else if (OrderSummarySection.STORE_CREDITS.equals(orderSummarySection)) {
            // Tapping available credits applies the full remaining amount, and tapping applied
            // credits requests zero; promo credits below follow the same pattern.
            mViewModel.applyStoreCredits(shoppingCart.getStoreCreditsRemaining());
        } else if (OrderSummarySection.APPLIED_STORE_CREDITS.equals(orderSummarySection)) {
            mViewModel.applyStoreCredits(0);
        } else if (OrderSummarySection.PROMO_CREDITS.equals(orderSummarySection)) {
            mViewModel.applyPromoCredits(shoppingCart.getPromoCreditsRemaining());
        } else if (OrderSummarySection.APPLIED_PROMO_CREDITS.equals(orderSummarySection)) {
            mViewModel.applyPromoCredits(0);
        } else if (OrderSummarySection.GIFT_CERTIFICATES.equals(orderSummarySection) || OrderSummarySection.APPLIED_GIFT_CERTIFICATES.equals(orderSummarySection)) {
            if (getFragmentManager() == null) {
                return;
            }

            mAnalyticsRepository.logGiftCertificateTriggered();
            ApplyGiftCertificateDialog dialog = new ApplyGiftCertificateDialogBuilder(shoppingCart).build();
            // With setCancelable(false), the back key and outside taps do not dismiss the dialog.
            dialog.setCancelable(false);
            dialog.show(getFragmentManager(), ApplyGiftCertificateDialog.TAG);
        } else if (OrderSummarySection.SHIPPING_AND_TAX.equals(orderSummarySection) || isShippingMethodSection(orderSummarySection)) {
            showShippingCalculator();
        }
    }

    private boolean isShippingMethodSection(OrderSummarySection orderSummarySection) {
        // Returns false when no method is selected or the row has no title string. Matching is by
        // substring, so a row titled "Ground (3-5 days)" matches a method named "Ground".
        return shoppingCart.getShippingMethod() != null && orderSummarySection.getTitleString() != null && orderSummarySection.getTitleString().toString().contains(shoppingCart.getShippingMethod().getName());
    }

    private void showShippingCalculator() {
        if (getFragmentManager() == null) {
            return;
        }
        mAnalyticsRepository.logShippingCalculatorTriggered();
        Address address;
        // Without a shipping address, a blank Address supplies the country and zip passed to the
        // calculator.
        if (shoppingCart.getShippingAddress() != null) {
            address = shoppingCart.getShippingAddress();
        } else {
            address = new Address();
        }

        ShippingCalculatorDialog calculatorDialog = new ShippingCalculatorDialogBuilder().country(address.getCountry()).zipcode(address.getZip()).build();

        calculatorDialog.show(getFragmentManager(), ShippingCalculatorDialog.TAG);
    }

    /**
     * Builds rows in a fixed order: subtotal, coupon, tax and shipping, store credits, promo
     * credits, gift certificates, grand total. Most rows are shared static OrderSummarySection
     * instances, so each call overwrites the subtitle and right text set by the previous call.
     */
    private ArrayList<OrderSummarySection> getList() {
        ArrayList<OrderSummarySection> list = new ArrayList<>();

        final OrderSummary summary = shoppingCart.getSummary();

        // Add SubTotal
        OrderSummarySection subTotalSection = OrderSummarySection.SUBTOTAL;
        // The subtitle is set even when the subtotal is null, but the row is added only when a
        // subtotal exists.
        subTotalSection.setSubtitle(getResources().getQuantityString(R.plurals.items, shoppingCart.getItemsCount(), shoppingCart.getItemsCount()));
        final OrderSummaryItem subtotal = summary.getSubtotal();
        if (subtotal != null) {
            subTotalSection.setRightTextString(OpPriceFormattersKt.getPrice(subtotal));
            list.add(subTotalSection);
        }

        // Coupon
        final OrderSummaryItem coupon = summary.getCoupon();
        if (coupon != null) {
            final OrderSummarySection appliedCouponSection = OrderSummarySection.APPLIED_COUPON;

            final String couponCode = coupon.getCouponCode();
            // The title resource is a format string that takes the coupon code, and only the code
            // is colored green.
            final String couponTitle = String.format(getString(appliedCouponSection.getTitle()), couponCode);
            final SpannableString couponTitleSpan = new SpannableString(couponTitle);
            final int greenColor = getResources().getColor(R.color.green);
            SpanUtil.colorize(couponTitleSpan, couponCode, greenColor);

            appliedCouponSection.setTitleString(couponTitleSpan);
            appliedCouponSection.setSubtitle(coupon.getOfferValue());
            appliedCouponSection.setRightTextString(OpPriceFormattersKt.getPrice(coupon));
            list.add(appliedCouponSection);
        } else {
            // Without a coupon, the plain COUPON row is added; handleSectionClick treats it as the
            // apply action.
            OrderSummarySection couponSection = OrderSummarySection.COUPON;
            list.add(couponSection);
        }

        // Shipping & Tax
        OrderSummarySection shippingAndTaxSection = OrderSummarySection.SHIPPING_AND_TAX;
        final OrderSummaryItem salesTax = summary.getSalesTax();
        if (salesTax != null) {
            // A non-zero tax gets its own row built from its title and price, followed by the
            // shipping method row. A missing or zero tax adds only the generic SHIPPING_AND_TAX
            // row, with no shipping method row.
            if (!salesTax.isZero()) {
                final String title = salesTax.getTitle();
                SpannableString styledTitle = new SpannableString(title);
                // The text from the first "(" to the end is drawn in the third text color; for
                // example, "Tax (8%)" greys "(8%)".
                if (title.contains("(")) {
                    styledTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.third_text_color)), title.indexOf("("), title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                list.add(new OrderSummarySection(styledTitle, false, R.color.black, false, OpPriceFormattersKt.getPrice(salesTax)));
                addShippingMethod(list, summary);
            } else {
                list.add(shippingAndTaxSection);
            }
        } else {
            list.add(shippingAndTaxSection);
        }

        // Store credits
        if(isCustomerLoggedIn()) {
            // The 0.009 threshold treats amounts under one cent as none: 0.01 shows the row, 0.005
            // does not.
            boolean storeCreditsLabelRequired = shoppingCart.getStoreCreditsApplied() > 0.009f || shoppingCart.getStoreCreditsRemaining() > 0.009f;
            if(storeCreditsLabelRequired){
                OrderSummaryItem storeCredits = summary.getStoreCredits();

                // If the summary has a store credits item, the applied row shows that amount with
                // the remaining balance. Otherwise the available row offers the remaining balance.
                if (storeCredits != null) {
                    OrderSummarySection appliedStoreCreditsSection = OrderSummarySection.APPLIED_STORE_CREDITS;
                    appliedStoreCreditsSection.setRightTextString(OpPriceFormattersKt.getPrice(storeCredits));
                    String subtitle = getString(R.string.you_have_money_remaining, PriceFormattersKt.formatRemainingStoreCredits(shoppingCart));
                    appliedStoreCreditsSection.setSubtitle(subtitle);
                    list.add(appliedStoreCreditsSection);
                } else {
                    OrderSummarySection storeCreditsSection = OrderSummarySection.STORE_CREDITS;
                    String subtitle = getString(R.string.you_have_money_available, PriceFormattersKt.formatRemainingStoreCredits(shoppingCart));
                    storeCreditsSection.setSubtitle(subtitle);
                    list.add(storeCreditsSection);
                }
            }
        }

        // Promo credits
        if(isCustomerLoggedIn()) {
            // Uses the same threshold and the same applied-versus-available choice as store
            // credits.
            boolean promoCreditsLabelRequired = shoppingCart.getPromoCreditsApplied() > 0.009f || shoppingCart.getPromoCreditsRemaining() > 0.009f;
            if (promoCreditsLabelRequired) {
                OrderSummaryItem promoCredits = summary.getPromoCredits();

                if (promoCredits != null) {
                    OrderSummarySection appliedPromoCreditsSection = OrderSummarySection.APPLIED_PROMO_CREDITS;
                    appliedPromoCreditsSection.setRightTextString(OpPriceFormattersKt.getPrice(promoCredits));
                    String subtitle = getString(R.string.you_have_money_remaining, PriceFormattersKt.formatRemainingPromoCredits(shoppingCart));
                    appliedPromoCreditsSection.setSubtitle(subtitle);
                    list.add(appliedPromoCreditsSection);
                } else {
                    OrderSummarySection promoCreditsSection = OrderSummarySection.PROMO_CREDITS;
                    String subtitle = getString(R.string.you_have_money_available, PriceFormattersKt.formatRemainingPromoCredits(shoppingCart));
                    promoCreditsSection.setSubtitle(subtitle);
                    list.add(promoCreditsSection);
                }
            }
        }

        // Gift Certificates
        final OrderSummaryItem giftCertificate = summary.getGiftCertificate();
        // A gift certificate row is always added, either applied or available.
        if (giftCertificate != null) {
            final OrderSummarySection appliedGiftCertificateSection = OrderSummarySection.APPLIED_GIFT_CERTIFICATES;
            appliedGiftCertificateSection.setRightTextString(OpPriceFormattersKt.getPrice(giftCertificate));
            list.add(appliedGiftCertificateSection);
        } else {
            OrderSummarySection giftCertificatesSection = OrderSummarySection.GIFT_CERTIFICATES;
            list.add(giftCertificatesSection);
        }

        // Grand Total
        final OrderSummaryItem grandTotal = summary.getGrandTotal();
        // The grand total is the last row and is added only when present.
        if (grandTotal != null) {
            final OrderSummarySection grandTotalSection = OrderSummarySection.GRAND_TOTAL;
            grandTotalSection.setRightTextString(OpPriceFormattersKt.getPrice(grandTotal));
            list.add(grandTotalSection);
        }
        return list;
    }

    /**
     * Adds a clickable row for the cart's shipping charge, taking title, price and estimate from
     * the cart's shipping method list. Nothing is added when the summary has no shipping item.
     */
    private void addShippingMethod(ArrayList<OrderSummarySection> list, OrderSummary summary) {
        OrderSummaryItem shippingMethod = summary.getShipping();
        if (shippingMethod != null) {
            final List<ShippingMethod> shippingMethods = shoppingCart.getShippingMethods();

            // Select default shipping method for displaying
            String title = null;
            String price = null;
            String estimates = null;
            // For a zero charge with free shipping, the first method whose price text equals the
            // localized "free" string, ignoring case, supplies the row.
            if (shippingMethod.isZero()) {
                // Free shipping selected
                if (shoppingCart.isFreeShipping()) {
                    // We have free shipping for current order
                    for (ShippingMethod m : shippingMethods) {
                        if (getString(R.string.free).equalsIgnoreCase(m.getPrice())) {
                            title = m.getName();
                            price = getString(R.string.free);
                            estimates = m.getEstimates();
                            break;
                        }
                    }
                } else {
                    // Otherwise the selected method is used only if it is priced free; if not,
                    // placeholder shipping and calculate labels are shown with no estimate.
                    ShippingMethod selectedMethod = shoppingCart.getShippingMethod();
                    if (selectedMethod != null && getString(R.string.free).equalsIgnoreCase(selectedMethod.getPrice())) {
                        title = selectedMethod.getName();
                        price = getString(R.string.free);
                        estimates = selectedMethod.getEstimates();
                    } else {
                        title = getString(R.string.shipping);
                        price = getString(R.string.calculate);
                    }
                }
            } else {
                for (ShippingMethod shippingMethodFromList : shippingMethods) {
                    // For a non-zero charge, the charge is formatted with two decimals in the US
                    // locale and compared to each method's price text; for example, 5.5 becomes
                    // "5.50" and matches a method priced "5.50". If nothing matches, the title
                    // stays null.
                    if (shippingMethodFromList.getPrice().equalsIgnoreCase(String.format(Locale.US, "%.2f", shippingMethod.getValue()))) {
                        title = shippingMethodFromList.getName();
                        price = PriceFormattersKt.toFormattedPrice(shippingMethodFromList.getPrice());
                        estimates = shippingMethodFromList.getEstimates();
                        break;
                    }
                }
            }

            OrderSummarySection section = new OrderSummarySection(title, true, R.color.hyper_link, false, price);
            if (!TextUtils.isEmpty(estimates)) {
                section.setSubtitle(estimates);
            }

            // The row is skipped when its title is null or empty, for example when no method in
            // the list matched the charge.
            if (!TextUtils.isEmpty(section.getTitleString())) {
                list.add(section);
            }
        }
    }
}
