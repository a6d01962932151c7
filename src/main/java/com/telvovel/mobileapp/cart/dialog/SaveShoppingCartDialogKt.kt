/*
 * Shows a dialog that either emails the shopping cart to an entered address or reveals a code for
 * retrieving it later, both through the view model shared with the host activity. onViewCreated
 * wires the cancel, close, send and show-code controls, underlines the show-code label, and then
 * mirrors the view model's loading state. Tapping show-code observes getCartCode and, when a code
 * arrives, fills the code text and swaps the link for the code container. Sending validates the
 * email field and observes emailCart, then dismisses the dialog with a snack once a result
 * arrives. vmFactory must be injected before the view is created.
 */
package com.telvovel.mobileapp.cart.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.app.telvovel.views.textviews.AwesomeEditView
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

/**
 * Dialog used to email the shopping cart or to show a code to retrieve the cart.
 */
class SaveShoppingCartDialogKt: OpBaseDialogKt(R.layout.send_cart_layout) {
    companion object {
        const val TAG = "SaveShoppingCartDialogKt"
        /**
         * When fm is null the dialog is never created or shown.
         */
        fun show(fm: FragmentManager?) {
            SaveShoppingCartDialogKt().show(fm ?: return, TAG)
        }
    }

    @Inject
    lateinit var vmFactory: ShoppingCartViewModelKtFactory

    private val viewModel by activityViewModels<ShoppingCartViewModelKt> {
        vmFactory
    }

    private val email by lazy {
        view?.findViewById<AwesomeEditView>(R.id.email) ?: null
    }

    private val cartCode by lazy {
        view?.findViewById<TextView>(R.id.cartCode) ?: null
    }

    /**
     * These lazy lookups resolve on first use inside setupViews, after the view exists, and keep
     * that result.
     */
    private val showCartCode by lazy {
        view?.findViewById<View>(R.id.showCartCode) ?: null
    }

    private val showCartCodeLabel by lazy {
        view?.findViewById<TextView>(R.id.showCartCodeLabel) ?: null
    }

    private val cartCodeContainer by lazy {
        view?.findViewById<View>(R.id.cartCodeContainer) ?: null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        view?.findViewById<View>(R.id.cancel)?.setOnClickListener {
            dialog?.cancel()
        }

        view?.findViewById<View>(R.id.close)?.setOnClickListener {
            dialog?.cancel()
        }

        view?.findViewById<View>(R.id.emailSend)?.setOnClickListener {
            emailCart()
        }

        // OR-ing the flag adds the underline while keeping every paint flag already set on the
        // label.
        showCartCodeLabel?.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        showCartCode?.setOnClickListener {
            showCartCode()
        }
    }

    private fun setupViewModel() {
        observe(viewModel.loading) { isLoading ->
            showLoading(isLoading)
        }
    }

    private fun showCartCode() {
        observe(viewModel.getCartCode()) { code: String ->
            cartCode?.text = code

            // Hiding the show-code control once a code arrives removes the only trigger for this
            // lookup.
            showCartCode?.visibility = View.GONE
            cartCodeContainer?.visibility = View.VISIBLE
        }
    }

    private fun emailCart() {
        if (email?.validate() == true) {
            val address = email?.text ?: return
            // Any emitted Boolean, true or false, dismisses the dialog and shows the sent message.
            observe(viewModel.emailCart(address)) { _: Boolean ->
                dismiss()
                makeSnack(R.string.cart_sent)
            }
        }
    }
}
