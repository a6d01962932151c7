/*
 * Shows a dialog where the user types a coupon code, checks it locally, and passes it to the cart
 * view model shared with the hosting activity. The view model answers through its loading, error
 * and navigation streams. onViewCreated wires the views first and then attaches the observers.
 * Navigation events either close the dialog or show the returned message under the input field.
 */
package com.telvovel.mobileapp.cart.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.app.telvovel.views.textviews.AwesomeEditView
import com.telvovel.mobileapp.cart.viewmodel.NavigationAction
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKt
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelKtFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class ShoppingCartApplyCouponDialogKt :
    OpBaseDialogKt(R.layout.dialog_apply_coupon_layout) {

    @Inject
    lateinit var vmFactory: ShoppingCartViewModelKtFactory
    /**
     * Built by the injected factory, so vmFactory must be set before the first access in
     * setupViewModel.
     */
    private val viewModel: ShoppingCartViewModelKt by activityViewModels { vmFactory }
    /**
     * Resolved once on first use; a read before the view exists would cache null.
     */
    private val couponCode by lazy { view?.findViewById<AwesomeEditView>(R.id.couponCode) }

    companion object {
        const val TAG = "ShoppingCartApplyCouponDialogKt"

        /**
         * Does nothing when the fragment manager is null.
         */
        fun show(fragmentManager: FragmentManager?) {
            ShoppingCartApplyCouponDialogKt().show(
                fragmentManager ?: return,
                TAG
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        // Any edit clears the shown error so it does not outlive the text it described.
        couponCode?.addTextListener {
            couponCode?.hideError()
        }

        view?.findViewById<View>(R.id.wbCancel)?.setOnClickListener {
            dialog?.cancel()
        }

        view?.findViewById<View>(R.id.pbDone)?.setOnClickListener {
            dialog?.cancel()
        }

        view?.findViewById<View>(R.id.pbApply)?.setOnClickListener {
            // Only text that passes the field's own validation reaches the view model.
            if (couponCode?.validate() == true) {
                couponCode?.text?.let { viewModel.onApplyCouponClick(it)
                }
            }
        }

    }

    private fun setupViewModel() {
        observe(viewModel.loading, LoadingObserver(this))
        observe(viewModel.error, ErrorObserver(this))
        observe(viewModel.navigationActions) { processNavigation(it) }
    }

    private fun processNavigation(event: Event<NavigationAction>) {
        // A null result from getContentIfNotHandled is ignored.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is NavigationAction.DismissApplyCouponDialog -> dismiss()
                is NavigationAction.ShowApplyCouponDialogError -> couponCode?.showCustomError(it.message)
            }
        }
    }
}
