/*
 * A dialog for entering gift certificate codes and for applying or removing listed certificates,
 * all through an activity-scoped shopping cart view model. onViewCreated wires the views first,
 * then observes loading, certificates and cart, and fetches saved certificates only for customers.
 * The list is rebuilt whenever the certificates or the cart change. On dismiss, the typed code and
 * the time are stored in shared prefs, and the code is restored on reopening if less than a day
 * has passed.
 */
package com.telvovel.mobileapp.cart.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.views.textviews.AwesomeEditView
import com.telvovel.mobileapp.cart.adapter.GiftCertificateAdapter
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.cart.views.OrderSummaryView
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.utils.isPhone
import com.telvovel.opcart.android.base.util.toVisibility
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class GiftCertificatesDialog : OpBaseDialogKt(R.layout.dialog_apply_gift_certificate_layout) {

    @Inject
    lateinit var prefs: SharedPrefsDataStore

    @Inject
    lateinit var shoppingCartVmFactory: ShoppingCartViewModelKtFactory
    /**
     * activityViewModels shares one instance with the host activity, so cart changes made here
     * reach other screens; the injected factory must be set before first access.
     */
    private val shoppingCartVm: ShoppingCartViewModelKt by activityViewModels { shoppingCartVmFactory }

    /**
     * These lazy lookups cache their first result, so reading them before the view exists would
     * fix them at null; they are only read from onViewCreated onwards.
     */
    private val summaryView: OrderSummaryView? by lazy { view?.findViewById<OrderSummaryView>(R.id.summaryView) }
    private val code: AwesomeEditView? by lazy { view?.findViewById<AwesomeEditView>(R.id.code) }
    private val certificates: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.certificatesView) }
    private val applyGiftCertificateCallback: () -> Unit = { makeSnack(R.string.gift_cert_applied) }
    private val removeGiftCertificateCallback: () -> Unit = { makeSnack(R.string.gift_cert_removed) }

    private val adapter by lazy {
        GiftCertificateAdapter(context, context.isPhone).apply {
            applyListener = {
                shoppingCartVm.applyGiftCertificate(it, applyGiftCertificateCallback)
            }
            removeListener = {
                shoppingCartVm.removeGiftCertificate(it, removeGiftCertificateCallback)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    /**
     * Saving the text and time before super.dismiss lets lastCertificate restore an unfinished
     * code later.
     */
    override fun dismiss() {
        prefs.setString("last_inputted_gift_cert", code?.text)
        prefs.setLong("last_inputted_gift_cert_time", System.currentTimeMillis())
        super.dismiss()
    }

    private fun setupViews() {
        certificates?.adapter = adapter
        code?.addTextListener {
            code?.hideError()
        }
        code?.setText(lastCertificate())
        view?.findViewById<View>(R.id.close)?.setOnClickListener { dismiss() }
        view?.findViewById<View>(R.id.cancel)?.setOnClickListener { dismiss() }
        view?.findViewById<View>(R.id.addCode)?.setOnClickListener { addCode() }
    }

    private fun setupViewModel() {
        observe(shoppingCartVm.loading, ::showLoading)
        observe(shoppingCartVm.giftCertificates) { updateGiftCertificates() }
        observe(shoppingCartVm.ldCart) {
            summaryView?.setShoppingCart(it, isCustomer)
            updateGiftCertificates()
        }
        if (isCustomer) {
            shoppingCartVm.fetchGiftCertificates()
        }
    }

    private fun updateGiftCertificates() {
        // Null cart or unloaded certificate data is treated as an empty list, so the merge below
        // still runs.
        val applied = shoppingCartVm.cart?.appliedGiftCertificates ?: emptyList()
        val customer = shoppingCartVm.giftCertificates.value ?: emptyList()
        // union keeps first-seen order and drops equal duplicates, and it never removes existing
        // rows; for example items [A], applied [A, B] and customer [C] give [A, B, C].
        val set = adapter.items union applied union customer
        this.adapter.items = set.toList()
        this.adapter.appliedGiftCertificates = applied
        this.certificates?.visibility = set.isNotEmpty().toVisibility()
        // With rows to show, the keyboard is hidden; with none, focus goes to the code field for
        // typing.
        if (set.isNotEmpty()) {
            keyboardManager.hideKeyboard()
        } else {
            code?.requestFocus()
        }
    }

    private fun lastCertificate(): String? {
        val time = prefs.getLong("last_inputted_gift_cert_time")
        // A code saved at time T is returned only until T plus 86,400,000 ms; after that it reads
        // as null.
        if (System.currentTimeMillis() > time + ONE_DAY_MILLIS) {
            return null
        }
        return prefs.getString("last_inputted_gift_cert")
    }

    private fun addCode() {
        // Nothing is sent unless the text matches GC_REGEX, an @ followed by exactly 18 word
        // characters.
        if (code?.validate(GC_REGEX) == true) {
            val value = code?.text ?: return
            val applyTo = GiftCertificate(value, "")
            // This callback runs after a successful apply; customers also get the code saved, and
            // the field is cleared so the next dismiss stores an empty text.
            shoppingCartVm.applyGiftCertificate(applyTo) {
                if (isCustomer) {
                    shoppingCartVm.saveGiftCertificate(value)
                }
                this.code?.setText("")
                makeSnack(R.string.gift_cert_applied)
            }
        }
    }

    companion object {
        const val TAG = "GiftCertificatesDialog"

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an Int.
         */
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000

        private const val GC_REGEX = "^(@\\w{18})$"
    }
}
