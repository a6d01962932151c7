/*
 * Shows the cart's order summary panel: grand total header, summary rows, cashback note and
 * checkout buttons, all redrawn from the cart held by a view model shared across the activity.
 * onStart wires the buttons and the list, then subscribes to the view model, so each cart it emits
 * is stored in shoppingCart and pushed into the views. The stored cart is then read by the row
 * builder, the row click handler and the shipping helpers. Checkout buttons lead to plain checkout
 * or to PayPal, either through Braintree or through a PayPal fragment, as chosen by remote config.
 * Both PayPal paths save the payment method on the view model and then navigate to checkout.
 */
package com.telvovel.mobileapp.cart.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.telvovel.R
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.cart.adapter.OrderSummaryTabletAdapter
import com.telvovel.mobileapp.cart.dialog.GiftCertificatesDialog
import com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogKtBuilder
import com.telvovel.mobileapp.cart.dialog.ShoppingCartApplyCouponDialogKt
import com.telvovel.mobileapp.cart.model.OrderSummarySection
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.cart.views.CheckoutButtonsView
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod
import com.telvovel.mobileapp.checkout.fragment.PayPalFragment
import com.telvovel.mobileapp.checkout.fragment.PayPalFragmentBuilder
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog
import com.telvovel.mobileapp.internal.dialog.InfoDialogKtBuilder
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.utils.getPrice
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.view.decoration.DividerItemDecoration
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.models.account.Address
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.formatRemainingPromoCredits
import com.telvovel.opcart.commons.utility.formatRemainingStoreCredits
import com.telvovel.opcart.commons.utility.getCashback
import com.telvovel.opcart.commons.utility.toFormattedPrice
import com.telvovel.opcart.commons.utility.SpanUtil

import java.util.Locale

import javax.inject.Inject

/**
 * Fragment for the order summary side panel, built on the layout passed to the base class;
 * collaborators are injected, and the views are looked up lazily from the inflated layout.
 */
@SuppressLint("NonConstantResourceId")
class OrderAdditionalInfoFragmentKt
    : OpBaseFragmentKt(R.layout.fragment_order_additional_info) {

    // Injected factory that activityViewModels uses to build vm, so it must be injected before vm
    // is first read.
    @Inject
    lateinit var vmFactory: ShoppingCartViewModelKtFactory
    @Inject
    lateinit var analytics: AnalyticsRepository

    // Scoped to the host activity, so other fragments of the same activity get this same cart view
    // model and see the same cart.
    private val vm: ShoppingCartViewModelKt by activityViewModels(factoryProducer = { vmFactory })

    // Each view below is found once, on first access, and then cached by lazy, including a null
    // result when no view exists yet.
    private val mSubtotalDetails: TextView? by lazy { view?.findViewById(R.id.tv_grand_total_details) }
    private val mGrandTotalTitle: TextView? by lazy { view?.findViewById(R.id.tv_grand_total_title) }
    private val mCheckoutButtonsView: CheckoutButtonsView? by lazy { view?.findViewById(R.id.cb_checkout_button_view) }
    private val orderSummaryView: RecyclerView? by lazy { view?.findViewById(R.id.order_summary_view) }
    private val mCashback: TextView? by lazy { view?.findViewById(R.id.tv_cashback) }

    // Latest cart from the view model, set by the ldCart observer; any read before the first
    // emission throws UninitializedPropertyAccessException, because it is lateinit.
    lateinit var shoppingCart: ShoppingCart

    // Created on first access with the fragment's context at that moment.
    private val mAdapter: OrderSummaryTabletAdapter by lazy {
        OrderSummaryTabletAdapter(context)
    }

    // Views and listeners are set up before the observers, so the adapter and button listener are
    // already attached when the first cart is delivered.
    override fun onStart() {
        super.onStart()
        setupViews()
        setupViewModel()
    }

    private fun setupViewModel() {
        // Every cart emission replaces the stored cart and then redraws everything that depends on
        // it.
        observe(vm.ldCart) {
            shoppingCart = it
            updateViews(shoppingCart)
        }
        // The view model decides whether the PayPal Credit button is offered, and each emission
        // updates the buttons view.
        observe(vm.payPalCredit) {
            mCheckoutButtonsView?.showPayPalCredit(it)
        }
    }

    private fun setupViews() {
        // Maps the three buttons: checkout logs analytics and then navigates, PayPal goes through
        // showPayPal, and PayPal Credit starts Braintree with credit offered.
        mCheckoutButtonsView?.setListener(object : CheckoutButtonsView.OnButtonsListener {
            override fun onCheckout() {
                analytics.logProceedToCheckout()
                navigation.checkout()
            }

            override fun onPayPal() {
                showPayPal()
            }

            override fun onPayPalCredit() {
                startBraintreePayPal(true)
            }
        })
        // Summary rows form a vertical list separated by dividers.
        orderSummaryView?.adapter = mAdapter
        orderSummaryView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        orderSummaryView?.addItemDecoration(DividerItemDecoration(context, null, false, false))
        // Rows not flagged isAction ignore taps; action rows go to handleSectionClick.
        mAdapter.setOnItemClickListener { item: OrderSummarySection ->
            if (item.isAction)
                handleSectionClick(item)
        }
        setupCashback()
    }

    // Builds the cashback line from the cart's formatted cashback amount; an empty amount hides
    // the view entirely. Customers see the earn message and guests see the login-or-register
    // message, each with the amount highlighted.
    private fun setupCashback() {
        val totalCashback: String = shoppingCart.getCashback(requireContext())
        if (totalCashback.isNotEmpty()) {
            val stringRes = if (isCustomer)
                R.string.earn_n_after_items_ship
            else
                R.string.login_or_register_to_get
            val link = SpannableString(getString(stringRes, totalCashback)).also {
                context?.let { c -> SpanUtil.colorize(it, totalCashback, ContextCompat.getColor(c, R.color.green)) }
                SpanUtil.setTextStyle(it, totalCashback, Typeface.BOLD)
            }
            // For guests only, the words "Login" and "Register" in the text become links to the
            // matching navigation targets.
            if (!isCustomer) {
                SpanUtil.setClickableSpan(link, "Login", context) { navigation.login() }
                SpanUtil.setClickableSpan(link, "Register", context) { navigation.register() }
            }
            // A movement method is required on the TextView for the clickable spans to receive
            // touches.
            mCashback?.movementMethod = ForgivingMovementMethod()
            context?.let {
                // Replaces the last character of the text with a question icon; with a 40
                // character text the span covers 39 to 40.
                link.setSpan(
                    ImageSpan(it, R.drawable.question_icon_blue, DynamicDrawableSpan.ALIGN_BOTTOM),
                    link.length - 1,
                    link.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The same last-character range gets a click span, so tapping the icon opens the info
            // dialog showing the cashback amount; when fragmentsManager is null the click returns
            // without a dialog.
            link.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        InfoDialogKtBuilder()
                            .title(context!!.getString(R.string.order_now_and_get_promo_credits))
                            .message(
                                DeprecationManager.fromHtml(
                                    getString(
                                        R.string.op_bucks_tooltip,
                                        totalCashback
                                    )
                                )
                            )
                            .build()
                            .show(
                                fragmentsManager ?: return,
                                "InfoDialogKt"
                            )
                    }
                },
                link.length - 1, link.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mCashback!!.text = link
            mCashback!!.visibility = View.VISIBLE
        } else {
            mCashback!!.visibility = View.GONE
        }
    }

    // Header total is only updated when the summary has a grand total; the buttons and adapter
    // always get the new cart, rows are rebuilt from scratch through the list getter, and the
    // cashback line is refreshed.
    private fun updateViews(cart: ShoppingCart) {
        if (cart.summary.grandTotal != null) {
            setupOrderSubtotal(cart.itemsCount, cart.summary.grandTotal)
        }
        mCheckoutButtonsView!!.setShoppingCart(cart)
        mAdapter.setShoppingCart(cart)
        // Reading list builds a new row list from shoppingCart each time.
        mAdapter.items = list
        setupCashback()
    }

    // Plural header chosen by item count, for example count 1 picks the singular form and count 3
    // the plural; the count also fills the format argument.
    private fun setupOrderSubtotal(count: Int, subtotal: OrderSummaryItem?) {
        mGrandTotalTitle!!.text = resources
            .getQuantityString(
                R.plurals.order_grand_total,
                count,
                count
            )
        mSubtotalDetails!!.text = subtotal?.getPrice()
    }

    // Logs the PayPal checkout to the analytics repository and to Firebase as BEGIN_CHECKOUT with
    // a member or guest option, then lets remote config choose between the Braintree and Express
    // flows.
    private fun showPayPal() {
        analytics.logPayPalCheckout()
        if (context != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CHECKOUT_OPTION, if (isCustomer) "Member Paypal" else "Guest Paypal")
            context?.let { FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle) }
        }
        if (remoteConfig.useBraintreePaypal) {
            startBraintreePayPal(false)
        } else {
            startPayPalExpress()
        }
    }

    // Fetches a Braintree token from the view model, then runs the whole PayPal flow inside that
    // callback. The amount string is taken once from the grand total and used for the request and
    // for both nonce paths. useCredit is true only from the PayPal Credit button.
    fun startBraintreePayPal(useCredit: Boolean) {
        vm.getBraintreeToken(isCustomer) { token ->
            val amount = vm.getGrandTotal().toString()
            val mBraintreeFragment = BraintreeFragment.newInstance(requireActivity() as AppCompatActivity, token)
            // Braintree errors are printed and shown to the user, and the flow stops there.
            mBraintreeFragment.addListener(BraintreeErrorListener { error ->
                error.printStackTrace()
                showError(error)
            })
            // A new PayPal nonce is saved as the payment method with the captured amount, and
            // checkout opens once saving completes; other nonce types are ignored.
            mBraintreeFragment.addListener(PaymentMethodNonceCreatedListener { paymentMethodNonce ->
                if (paymentMethodNonce is PayPalAccountNonce) {
                    vm.setPaymentMethodBraintreePayPal(paymentMethodNonce, amount) { navigation.checkout() }
                }
            })

            // One-time USD payment request with order intent that requires a shipping address,
            // offering PayPal Credit only when asked.
            val request = PayPalRequest(amount)
                .currencyCode("USD")
                .offerCredit(useCredit)
                .intent("order")
                .shippingAddressRequired(true)

            // When Braintree already holds cached nonces, the first one is reused without showing
            // PayPal, but only if it is a PayPal nonce; otherwise a new PayPal payment is
            // requested.
            if (mBraintreeFragment.cachedPaymentMethodNonces.size > 0) {
                val paymentMethodNonce = mBraintreeFragment.cachedPaymentMethodNonces[0]
                if (paymentMethodNonce is PayPalAccountNonce) {
                    vm.setPaymentMethodBraintreePayPal(paymentMethodNonce, amount) { navigation.checkout() }
                }
            } else {
                PayPal.requestOneTimePayment(mBraintreeFragment, request)
            }
        }
    }

    // Does nothing when the view model has no cart. Otherwise it opens a PayPal fragment for the
    // cart's payment method inside cartContainer and reacts to its result.
    fun startPayPalExpress() {
        val cart = vm.cart ?: return
        val payPalFragment = PayPalFragmentBuilder(cart.paymentMethod).build()
        payPalFragment.setListener(object : PayPalFragment.OnResultListener {
            override fun onSuccess(token: String) {
                // The returned token becomes the payment method, and checkout opens after it is
                // saved.
                vm.setPaymentMethodPayPal(token) { navigation.checkout() }
            }

            override fun onCancel(shouldSwitchToCreditCard: Boolean) {
                // A cancel only changes anything when the PayPal fragment asks to fall back to
                // credit card.
                if (shouldSwitchToCreditCard) {
                    vm.setPaymentMethodCreditCard()
                }
            }

            override fun onError(error: Throwable) {
                showError(error)
            }
        })
        addFragment(payPalFragment, PayPalFragment.TAG, R.id.cartContainer)
    }

    // Routes an action row to its handler: coupon removal confirmation, the coupon dialog, store
    // or promo credit toggles, the gift certificate dialog, or the shipping calculator. Both the
    // unapplied and applied gift certificate rows open the same dialog. Dialogs are skipped when
    // their fragment manager is null.
    private fun handleSectionClick(item: OrderSummarySection) {
        // An applied coupon, or the coupon row while tax relief is applied, asks to remove the coupon
        if (item == OrderSummarySection.APPLIED_COUPON ||
            item == OrderSummarySection.COUPON && shoppingCart.isTaxReliefApplied) {
            ConfirmationDialog.Builder(context)
                .title(getString(R.string.want_delete_coupon))
                .confirmTitle(R.string.delete)
                .onConfirm {
                    vm.removeCoupon()
                }
                .build()
                .show(
                    fragmentsManager ?: return,
                    "ConfirmationDialog"
                )
        } else if (item == OrderSummarySection.COUPON) {
            analytics.logCouponsTriggered()
            ShoppingCartApplyCouponDialogKt.show(fragmentManager)
        } else if (item == OrderSummarySection.STORE_CREDITS) {
            // Unapplied credit rows apply the credits and applied rows remove them; promo credits
            // below follow the same pattern.
            vm.toggleStoreCredits(true)
        } else if (item == OrderSummarySection.APPLIED_STORE_CREDITS) {
            vm.toggleStoreCredits(false)
        } else if (item == OrderSummarySection.PROMO_CREDITS) {
            vm.togglePromoCredits(true)
        } else if (item == OrderSummarySection.APPLIED_PROMO_CREDITS) {
            vm.togglePromoCredits(false)
        } else if (item == OrderSummarySection.GIFT_CERTIFICATES || item == OrderSummarySection.APPLIED_GIFT_CERTIFICATES) {
            analytics.logGiftCertificateTriggered()
            GiftCertificatesDialog().show(
                fragmentManager ?: return,
                "GiftCertificatesDialog"
            )
        } else if (item == OrderSummarySection.SHIPPING_AND_TAX || isShippingMethodSection(item)) {
            showShippingCalculator()
        }
    }

    // A row counts as the shipping method row when its title contains the selected method's name,
    // for example a title "Ground Shipping" with method "Ground"; it is false with no selected
    // method or no title.
    private fun isShippingMethodSection(section: OrderSummarySection): Boolean {
        val shippingMethod = shoppingCart.shippingMethod ?: return false
        return section.titleString != null &&
            section.titleString.toString().contains(shippingMethod.name)
    }

    // Opens the shipping calculator prefilled with the cart's shipping country and zip, using a
    // blank Address when the cart has none.
    private fun showShippingCalculator() {
        analytics.logShippingCalculatorTriggered()
        val address = shoppingCart.shippingAddress ?: Address()
        ShippingCalculatorDialogKtBuilder()
            .country(address.country)
            .zipCode(address.zip)
            .build()
            .show(
                fragmentsManager ?: return,
                "ShippingCalculatorDialogKt"
            )
    }

    // Recomputed on every read from shoppingCart. Row order is subtotal when present, coupon, tax
    // and shipping, store credits, promo credits, gift certificates, then grand total when
    // present. The single variable is reused to hold each named section as it is configured and
    // added.
    private val list: ArrayList<OrderSummarySection>
        get() {
            val list = ArrayList<OrderSummarySection>()
            val summary = shoppingCart.summary
            // The subtitle shows the plural item count, but the row is only added when the summary
            // has a subtotal.
            var itemsCount: OrderSummarySection = OrderSummarySection.SUBTOTAL
            itemsCount.setSubtitle(
                resources.getQuantityString(
                    R.plurals.items,
                    shoppingCart.itemsCount,
                    shoppingCart.itemsCount
                )
            )
            val subtotal = summary.subtotal
            if (subtotal != null) {
                itemsCount!!.setRightTextString(subtotal.getPrice())
                list.add(itemsCount)
            }
            val coupon = summary.coupon
            // An applied row needs both a coupon amount in the summary and an applied coupon on
            // the cart; otherwise the plain coupon prompt row is added.
            if (coupon != null &&
                shoppingCart.appliedCoupon != null
            ) {
                val appliedCoupon = shoppingCart.appliedCoupon
                itemsCount = OrderSummarySection.APPLIED_COUPON
                // Fills the coupon code into the title template and colors the code green, with
                // the coupon's info as subtitle and its amount on the right.
                val title = String.format(getString(itemsCount.title), appliedCoupon.code)
                itemsCount.setTitleString(
                    SpannableString(title).also {
                        SpanUtil.colorize(it, appliedCoupon.code, resources.getColor(R.color.green))
                    }
                )
                itemsCount.setSubtitle(appliedCoupon.mobInfo)
                itemsCount.setRightTextString(coupon.getPrice())
                list.add(itemsCount)
            } else {
                itemsCount = OrderSummarySection.COUPON
                list.add(itemsCount)
            }
            val salesTax = summary.salesTax
            if (salesTax != null) {
                // A nonzero tax gets its own row followed by the shipping row; a zero or missing
                // tax gets the single shipping-and-tax row instead, so the shipping row only
                // appears alongside a nonzero tax.
                if (!salesTax.isZero) {
                    val labelText = SpannableString(salesTax.title)
                    // Greys the title from its first parenthesis to the end, for example "(8%)" in
                    // "Tax (8%)", from index 4 to 8.
                    if (salesTax.title.contains("(")) {
                        context?.let { c ->
                            labelText.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(c, R.color.third_text_color)),
                                salesTax.title.indexOf("("),
                                salesTax.title.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    list.add(
                        OrderSummarySection(
                            labelText,
                            false,
                            R.color.black,
                            false,
                            salesTax.getPrice()
                        )
                    )
                    addShippingMethod(list, summary)
                } else {
                    list.add(OrderSummarySection.SHIPPING_AND_TAX)
                }
            } else {
                list.add(OrderSummarySection.SHIPPING_AND_TAX)
            }
            // Store credit rows are only for customers who have applied or remaining credit above
            // 0.009, so 0.01 shows a row and 0.005 does not.
            if (isCustomer &&
                (shoppingCart.storeCreditsApplied > 0.009f || shoppingCart.storeCreditsRemaining > 0.009f)
            ) {
                // A store credit amount in the summary means the credits are applied, so the row
                // shows that amount and the remaining balance; otherwise it shows the available
                // balance for applying.
                val storeCredits = summary.storeCredits
                if (storeCredits != null) {
                    itemsCount = OrderSummarySection.APPLIED_STORE_CREDITS
                    itemsCount!!.setRightTextString(storeCredits.getPrice())
                    itemsCount!!.setSubtitle(
                        getString(
                            R.string.you_have_money_remaining,
                            shoppingCart.formatRemainingStoreCredits()
                        )
                    )
                    list.add(itemsCount)
                } else {
                    itemsCount = OrderSummarySection.STORE_CREDITS
                    itemsCount!!.setSubtitle(
                        getString(
                            R.string.you_have_money_available,
                            shoppingCart.formatRemainingStoreCredits()
                        )
                    )
                    list.add(itemsCount)
                }
            }
            // Same rule and threshold as store credits, using promo credit balances and the promo
            // credit amount in the summary.
            if (isCustomer &&
                (shoppingCart.promoCreditsApplied > 0.009f || shoppingCart.promoCreditsRemaining > 0.009f)
            ) {
                val promoCredits = summary.promoCredits
                if (promoCredits != null) {
                    itemsCount = OrderSummarySection.APPLIED_PROMO_CREDITS
                    itemsCount!!.setRightTextString(promoCredits.getPrice())
                    itemsCount!!.setSubtitle(
                        getString(
                            R.string.you_have_money_remaining,
                            shoppingCart.formatRemainingPromoCredits()
                        )
                    )
                    list.add(itemsCount)
                } else {
                    itemsCount = OrderSummarySection.PROMO_CREDITS
                    itemsCount!!.setSubtitle(
                        getString(
                            R.string.you_have_money_available,
                            shoppingCart.formatRemainingPromoCredits()
                        )
                    )
                    list.add(itemsCount)
                }
            }
            // Applied gift certificates show their amount; otherwise a prompt row to add one is
            // shown.
            val giftCertificate = summary.giftCertificate
            if (giftCertificate != null) {
                itemsCount = OrderSummarySection.APPLIED_GIFT_CERTIFICATES
                itemsCount!!.setRightTextString(giftCertificate.getPrice())
                list.add(itemsCount)
            } else {
                itemsCount = OrderSummarySection.GIFT_CERTIFICATES
                list.add(itemsCount)
            }
            val grandTotal = summary.grandTotal
            if (grandTotal != null) {
                itemsCount = OrderSummarySection.GRAND_TOTAL
                itemsCount!!.setRightTextString(grandTotal.getPrice())
                list.add(itemsCount)
            }
            return list
        }

    // Adds a shipping row only when the summary has a shipping amount. The label and price are
    // picked from the cart's shipping methods, and the row is dropped when no label could be
    // picked.
    private fun addShippingMethod(list: ArrayList<OrderSummarySection>, summary: OrderSummary) {
        val shipping = summary.shipping
        if (shipping != null) {
            val shippingMethods = shoppingCart.shippingMethods
            var labelText: String? = null
            var rightText: String? = null
            var subtitle: String? = null
            var clickEnable = false
            // With zero shipping and no cart-wide free shipping, a selected method priced as the
            // localized "free" text is shown as free. A selected "Freight Delivery" method shows
            // Shipping with a non-clickable TBD, and anything else shows a clickable Calculate.
            if (shipping.isZero) {
                if (!shoppingCart.isFreeShipping) {
                    val selectedMethod = shoppingCart.shippingMethod
                    if (selectedMethod != null &&
                        getString(R.string.free).equals(selectedMethod.price, ignoreCase = true)) {
                        labelText = selectedMethod.name
                        rightText = getString(R.string.free)
                        subtitle = selectedMethod.estimates
                        clickEnable = true
                    } else if (selectedMethod != null &&
                        "Freight Delivery".equals(selectedMethod.name, ignoreCase = true)) {
                        labelText = getString(R.string.shipping)
                        rightText = getString(R.string.tbd)
                        subtitle = null
                        clickEnable = false
                    } else {
                        labelText = getString(R.string.shipping)
                        rightText = getString(R.string.calculate)
                        subtitle = null
                        clickEnable = true
                    }
                } else {
                    // With cart-wide free shipping, the first method whose price text matches the
                    // localized "free" is shown; if none matches, the label stays null.
                    for (shippingMethod in shippingMethods) {
                        if (getString(R.string.free).equals(shippingMethod.price, ignoreCase = true)) {
                            labelText = shippingMethod.name
                            rightText = getString(R.string.free)
                            subtitle = shippingMethod.estimates
                            clickEnable = true
                            break
                        }
                    }
                }
            } else {
                // A nonzero shipping amount is formatted with two decimals in US locale, for
                // example 7.5 becomes "7.50", and the first method whose price string equals that
                // text supplies the label, price and estimates.
                for (shippingMethod in shippingMethods) {
                    val shippingMethodPrice = shippingMethod.price
                    val price = java.lang.String.format(Locale.US, "%.2f", shipping.value)
                    if (shippingMethodPrice.equals(price, ignoreCase = true)) {
                        labelText = shippingMethod.name
                        rightText = shippingMethod.price.toFormattedPrice()
                        subtitle = shippingMethod.estimates
                        clickEnable = true
                        break
                    }
                }
            }
            // Shipping rows use the hyperlink color and are only clickable when a method or the
            // Calculate prompt was chosen.
            val section =
                OrderSummarySection(labelText, clickEnable, R.color.hyper_link, false, rightText)
            if (!TextUtils.isEmpty(subtitle)) {
                section.setSubtitle(subtitle)
            }
            // A null or empty label, from no matching method, means no shipping row is added.
            if (!TextUtils.isEmpty(section.titleString)) {
                list.add(section)
            }
        }
    }

    companion object {
        /**
         * Tag string that callers can use to identify this fragment.
         */
        const val TAG = "OrderAdditionalInfoFragmentKt"
    }
}
