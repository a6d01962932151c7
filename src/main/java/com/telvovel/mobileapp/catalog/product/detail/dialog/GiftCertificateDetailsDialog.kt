/*
 * Shows a dialog that collects a gift certificate's recipient email, plus an optional sender name
 * and message, and adds the product to the cart with those details. onViewCreated sets the layout
 * and subscribes to the view model's error and loading streams. onStart then wires the buttons. On
 * confirm, the email is validated and the filled fields are gathered into a map keyed by localized
 * labels. That map goes with the view model's current product and variant to addToCart, and the
 * dialog closes.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.telvovel.views.buttons.ThirdButton
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment
import com.telvovel.mobileapp.internal.view.form.text.TextField

import javax.inject.Inject

class GiftCertificateDetailsDialog : OpDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ProductDetailViewModelFactory

    /**
     * lazy caches its first result, so if a field is first read while view is null, null stays
     * cached for good. The first reads must therefore wait until the layout is in place, as they
     * do in onStart.
     */
    private val recipientEmail by lazy { view?.findViewById<TextField>(R.id.tfRecipientEmail) }
    private val yourName by lazy { view?.findViewById<TextField>(R.id.tfYourName) }
    private val message by lazy { view?.findViewById<TextField>(R.id.tfMessage) }
    private val addToCart by lazy { view?.findViewById<PrimaryButton>(R.id.btnAddToCart) }
    private val cancel by lazy { view?.findViewById<ThirdButton>(R.id.btnCancel) }
    private val close by lazy { view?.findViewById<DialogCloseButton>(R.id.btnClose) }
    /**
     * Using the activity as owner returns the same instance that other owners of that activity
     * get. viewModelFactory must already be injected when this is first read.
     */
    private val viewModel: ProductDetailViewModel by lazy {
        ViewModelProvider(
            progressActivity,
            viewModelFactory
        ).get(ProductDetailViewModel::class.java)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setContentView(R.layout.dialog_gift_certificate_details)

        subscribe(viewModel.error(), loadingFailed)
        subscribe(viewModel.loading(), setLoadingVisible)
    }

    override fun onStart() {
        super.onStart()

        message?.setHint(R.string.message_hint)

        cancel?.setOnClickListener { dismiss() }
        close?.setOnClickListener { dismiss() }
        addToCart?.setOnClickListener {
            recipientEmail?.let {
                // An invalid email returns early, so nothing is added and the dialog stays open.
                if (!it.validate()) return@setOnClickListener

                // Email is always an entry. Name and message below are added only when non-empty,
                // and whitespace-only text still counts as non-empty.
                val map = mutableMapOf(
                    getString(R.string.gift_certificate_email) to it.string
                )

                yourName?.let { field ->
                    if (field.string.isNotEmpty()) {
                        map[getString(R.string.gift_certificate_name)] = field.string
                    }
                }

                message?.let { field ->
                    if (field.string.isNotEmpty()) {
                        map[getString(R.string.gift_certificate_message)] = field.string
                    }
                }

                viewModel.addToCart(
                    viewModel.productInfo,
                    viewModel.selectedVariant,
                    map
                )

                // Reached only after addToCart. If recipientEmail resolved to null, this whole
                // block is skipped and the dialog stays open.
                dismiss()
            }
        }
    }

    override fun hasPreferredSize(): Boolean = true

    override fun dialogPreferredSize(): Rect = defaultPreferredSize()

    companion object {
        const val TAG = "GiftCertificateDetailsDialog"
    }
}
