/*
 * Shows a dialog that asks for a cart code and has the shopping cart view model, shared with the
 * host activity, retrieve that cart. onViewCreated wires the cancel, close and retrieve buttons,
 * then observes the view model's loading state to toggle the loading indicator. Pressing retrieve
 * validates the code field and passes its text to retrieveCart, whose callback dismisses the
 * dialog and shows a confirmation snack. vmFactory must be injected before the view is created,
 * since that is when the view model is first read.
 */
package com.telvovel.mobileapp.cart.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

/**
 * Requires a [ShoppingCartViewModelKtFactory] to properly construct the view model object.
 */
class RetrieveShoppingCartDialogKt: OpBaseDialogKt(R.layout.retrieve_cart_kt_layout) {
    companion object {
        const val TAG = "RetrieveShoppingCartDialogKt"
        /**
         * Returns without showing anything when no fragment manager is given; TAG names the dialog
         * inside the manager.
         */
        fun show(fragmentManager: FragmentManager?) {
            RetrieveShoppingCartDialogKt().show(fragmentManager ?: return, TAG)
        }
    }

    @Inject
    lateinit var vmFactory: ShoppingCartViewModelKtFactory

    private val viewModel by activityViewModels<ShoppingCartViewModelKt> {
        vmFactory
    }

    /**
     * Looked up on first access, which happens after the view exists, then kept for later calls.
     */
    private val cartCode by lazy {
        view?.findViewById<TextField>(R.id.cartCode) ?: null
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

        view?.findViewById<View>(R.id.retrieve)?.setOnClickListener {
            submit()
        }
    }

    private fun setupViewModel() {
        observe(viewModel.loading) { isLoading ->
            showLoading(isLoading)
        }
    }

    private fun submit() {
        // A missing field or a failed validation leaves the dialog open and sends no request.
        if (cartCode?.validate() == true) {
            val code = cartCode?.string ?: return
            viewModel.retrieveCart(code) {
                dismiss()
                makeSnack(R.string.cart_updated)
            }
        }
    }
}
