/*
 * Shows a shipping calculator where the user picks a country and enters a zip or postal code; the
 * activity-scoped cart view model then calculates shipping, and the dialog shows the resulting
 * shipping methods and order summary. onViewCreated wires the views first and then observes the
 * view model. Every cart result, whether from observation, a method change or a calculation, goes
 * through updateViews. setupViews reads country and zipCode only once, so values set after the
 * view is created are not shown.
 */
package com.telvovel.mobileapp.cart.dialog

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.app.telvovel.views.dropdown.CountriesSpinnerView
import com.app.telvovel.views.dropdown.ShippingMethodsSpinnerView
import com.app.telvovel.views.textviews.AwesomeEditView
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.cart.views.OrderSummaryView
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.dialog.WebViewDialog
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class ShippingCalculatorDialogKt : OpBaseDialogKt(R.layout.dialog_shipping_calculator) {
    /**
     * activityViewModels scopes the view model to the host activity, so cart state is shared with
     * it; vmFactory is read on first access, so injection must happen before then.
     */
    private val viewModel by activityViewModels<ShoppingCartViewModelKt> { vmFactory }
    @Inject lateinit var vmFactory: ShoppingCartViewModelKtFactory
    /**
     * Each lazy lookup is cached on first read; if read before the view exists, null is cached for
     * the life of this instance.
     */
    private val countries by lazy<CountriesSpinnerView?> { view?.findViewById(R.id.countries) }
    private val summaryView by lazy<OrderSummaryView?> { view?.findViewById(R.id.summaryView) }
    private val shippingMethods by lazy<ShippingMethodsSpinnerView?> { view?.findViewById(R.id.shippingMethods) }
    private val shippingMethodLabel by lazy<TextView?> { view?.findViewById(R.id.shippingMethodLabel) }
    private val summaryLabel by lazy<TextView?> { view?.findViewById(R.id.summaryLabel) }
    private val zipCodeView by lazy<AwesomeEditView?> { view?.findViewById(R.id.zipCode) }

    var country: Country? = null
    var zipCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        zipCodeView?.setText(zipCode)
        zipCodeView?.addTextListener { zipCodeView?.hideError() }
        countries?.setOnCountryListener(::updateCountry)
        // A preset country sets the field title and input type just as a user selection would.
        country?.let(::updateCountry)

        summaryView?.setOnLoginRegisterListener(object : OrderSummaryView.OnLoginRegisterListener {
            override fun login() {
                applicationSession.loginDialog()
            }

            override fun register() {
                applicationSession.createAccountDialog()
            }

        })
        view?.findViewById<View>(R.id.cancel)?.setOnClickListener {
            dialog?.cancel()
        }
        view?.findViewById<View>(R.id.close)?.setOnClickListener {
            dialog?.cancel()
        }
        view?.findViewById<View>(R.id.calculate)?.setOnClickListener { calculate() }
        view?.findViewById<View>(R.id.question_shipping)?.setOnClickListener {
            fragmentManager?.let { fm ->
                WebViewDialogBuilder(getString(R.string.calculate_shipping_title),
                        getString(R.string.shipping_additional_info))
                        .build()
                        .show(fm, WebViewDialog.TAG)
            }
        }

        // updateViews is passed as the callback so the cart returned for the new method redraws
        // the dialog.
        shippingMethods?.setOnChangeListener { viewModel.setShippingMethod(it, ::updateViews) }
    }

    private fun setupViewModel() {
        observe(viewModel.loading, ::showLoading)
        observe(viewModel.countries) {
            countries?.setCountries(it)
            // Registered inside the countries observer, so the cart is first drawn only after the
            // country list has been set.
            observe(viewModel.ldCart, ::updateViews)
        }
    }

    internal fun updateViews(cart: ShoppingCart) {
        shippingMethods?.setShoppingCart(cart)
        summaryView?.setShoppingCart(cart, isCustomer)

        // A null list or an empty list gives false and hides the shipping section; a list of two
        // methods gives true.
        val showShippingInfo = cart.shippingMethods?.size != null && cart.shippingMethods.size > 0

        shippingMethods?.visibility = showShippingInfo.toVisibility()
        summaryView?.visibility = showShippingInfo.toVisibility()
        shippingMethodLabel?.visibility = showShippingInfo.toVisibility()
        summaryLabel?.visibility = showShippingInfo.toVisibility()
    }

    private fun updateCountry(country: Country?) {
        // Only Country.USA gets the zip code title and numeric input; any other country, including
        // null, gets a text postal code field.
        val isUsa = Country.USA == country
        countries?.value = if (isUsa) Country.USA else country
        zipCodeView?.setTitle(resources.getString(if(isUsa) R.string.zip_code else R.string.post_code))
        zipCodeView?.setInputType(if (isUsa) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT)
    }

    private fun calculate() {
        // A failed validation or a missing field yields null, and the method returns without any
        // error of its own.
        val zipCode = if (zipCodeView?.validate() == true) zipCodeView?.text else null
        zipCode ?: return

        // The USA branch adds an explicit error for an empty zip code.
        if (countries?.value == Country.USA && zipCode.isEmpty()) {
            zipCodeView?.showCustomError(getString(R.string.enter_valid_zip_code))
            zipCodeView?.bringToFront()
            return
        }

        keyboardManager.hideKeyboard()
        // With no selected country, the calculation falls back to USA, and each emitted cart
        // redraws through updateViews.
        observe(viewModel.calculateShipping(countries?.value ?: Country.USA, zipCode), ::updateViews)
    }

    companion object {
        const val TAG = "ShippingCalculatorDialogKt"
    }
}
