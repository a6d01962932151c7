/*
 * Shows an order-not-found screen with a contact button and a footer, and turns view-model
 * navigation events into a contact dialog. The view model is built from the injected factory. The
 * button forwards clicks to the view model. Its navigationActions, observed in setupViewModel,
 * come back through processNavigation, which opens the dialog. The error and loading streams feed
 * the base fragment's showError and showLoading.
 */
package com.telvovel.mobileapp.orderstatus.check.customer.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.opticsplanet.views.footer.view.FooterView
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder
import com.telvovel.mobileapp.common.view.CommonViewHelper
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.activity.OpProgressActivity
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.orderstatus.check.customer.viewmodel.OrderNotFoundNavigationAction
import com.telvovel.mobileapp.orderstatus.check.customer.viewmodel.OrderNotFoundVM
import com.telvovel.mobileapp.orderstatus.check.customer.viewmodel.OrderNotFoundVMFactory
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class OrderNotFoundFragment : OpBaseFragmentKt(R.layout.fragment_order_not_found) {

    companion object {
        const val TAG = "OrderNotFoundFragment"

        @JvmStatic
        fun getNewInstance() = OrderNotFoundFragment()
    }

    @Inject
    lateinit var vmFactory: OrderNotFoundVMFactory

    @Inject
    lateinit var commonViewHelper: CommonViewHelper

    /**
     * This is set in onViewCreated and cleared in onDestroyView. Reading binding outside that
     * window throws, because of the non-null assertion.
     */
    private var _binding: ViewBinding? = null

    private val binding: ViewBinding
        get() = _binding!!

    /**
     * This is created lazily on first access, so vmFactory must already be injected by then.
     */
    private val viewModel: OrderNotFoundVM by viewModels {
        vmFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is rebuilt on each view creation, so it never holds views from a destroyed
        // view.
        _binding = ViewBinding(requireView())
        setupViews()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        // The keyboard is hidden before the view model reacts, so it is not left open behind the
        // dialog.
        binding.buttonContactUs.setOnClickListener {
            hideKeyboard()
            viewModel.onContactUsClick()
        }
        setupFooter()
    }

    private fun setupFooter() {
        with(binding.footerView) {
            // On phones the host activity wires the footer, using a setup call that depends on its
            // type. Other activity types leave it untouched. Otherwise the footer is hidden.
            if (isPhone) {
                when (val activity = activity) {
                    is OpBaseActivityKt -> {
                        activity.setupFooter(this)
                    }
                    is OpProgressActivity -> {
                        activity.initFooterView(this)
                    }
                }
            } else {
                gone()
            }
        }
    }

    private fun setupViewModel() {
        observe(viewModel.error) {
            showError(it)
        }
        observe(viewModel.loading) {
            showLoading(it)
        }
        observe(viewModel.navigationActions) {
            processNavigation(it)
        }
    }

    private fun processNavigation(event: Event<OrderNotFoundNavigationAction>) {
        // Nothing runs when getContentIfNotHandled returns null.
        event.getContentIfNotHandled()?.run {
            when (this) {
                OrderNotFoundNavigationAction.NavigateToContactUs -> {
                    showContactUsDialog()
                }
            }
        }
    }

    private fun showContactUsDialog() {
        // The dialog is attached to parentFragmentManager under the dialog's own TAG.
        WantHelpPlacingOrderDialogBuilder()
            .title(getString(R.string.contact_us))
            .build()
            .show(parentFragmentManager, WantHelpPlacingOrderDialog.TAG)
    }

    /**
     * Views are looked up by id once per created view. The layout must contain both ids.
     */
    private class ViewBinding(rootView: View) {
        val buttonContactUs: PrimaryButton = rootView.findViewById(R.id.buttonOrderNotFoundContactUs)
        val footerView: FooterView = rootView.findViewById(R.id.view_footer)
    }
}
