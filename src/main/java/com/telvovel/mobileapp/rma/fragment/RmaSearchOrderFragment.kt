/*
 * Runs a return-request screen where a signed-in customer picks a past order from a spinner, or
 * the user types an order number and zip code, before the item-selection screen opens. The current
 * FragmentState, held in fragmentState, decides which widgets are shown, and every assignment
 * re-runs updateView. On view creation, setupViews wires the click handlers and setupViewModel
 * observes the shared RmaViewModel. In the Loading state, the customer session either starts an
 * order-history load or switches to Manual, and the loaded history then moves the state to
 * HasOrders or NoOrders.
 */
package com.telvovel.mobileapp.rma.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpRadioButton
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.mobileapp.rma.view.OrdersSpinnerView
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.opcart.android.base.util.makeGone
import com.telvovel.opcart.android.base.util.makeVisible
import com.telvovel.opcart.android.base.util.toGone
import com.telvovel.opcart.android.base.util.toVisible
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class RmaSearchOrderFragment : OpBaseFragmentKt(R.layout.fragment_rma_search_order) {

  @Inject
  lateinit var vmFactory: RmaViewModelFactory
  /**
   * Scoped to the host activity, so any fragment in that activity that asks for RmaViewModel this
   * way, including the Manual copy pushed below, shares one instance and its state.
   */
  private val viewModel by activityViewModels<RmaViewModel> { vmFactory }

  /**
   * Each state is a parcelable singleton, so states compare by identity and can be stored in a
   * Bundle.
   */
  sealed class FragmentState : Parcelable {
    @Parcelize
    object Loading : FragmentState()

    @Parcelize
    object HasOrders : FragmentState()

    @Parcelize
    object NoOrders : FragmentState()

    @Parcelize
    object Manual : FragmentState()
  }

  /**
   * A value assigned before the view exists is not drawn, because updateView returns early; it is
   * applied when setupViews calls updateView.
   */
  var fragmentState: FragmentState = FragmentState.Loading
    set(value) {
      field = value
      updateView()
    }

  /**
   * Each lookup runs once, on first access, and its result, null included if there was no view
   * then, is kept from then on.
   */
  private val labelOr by lazy { view?.findViewById<View>(R.id.labelOr) }
  private val backButton by lazy { view?.findViewById<View>(R.id.backButton) }
  private val nextButton by lazy { view?.findViewById<View>(R.id.nextButton) }
  private val rgRmaChoices by lazy { view?.findViewById<View>(R.id.rgRmaChoices) }
  private val form by lazy { view?.findViewById<View>(R.id.form) }
  private val tfOrderNumber by lazy { view?.findViewById<TextField>(R.id.tfOrderNumber) }
  private val tfZipCode by lazy { view?.findViewById<TextField>(R.id.tfZipCode) }
  private val signInButton by lazy { view?.findViewById<TextView>(R.id.signInButton) }

  private val orders by lazy { view?.findViewById<OrdersSpinnerView>(R.id.orders) }
  private val enterOrderNumber by lazy { view?.findViewById<View>(R.id.enterOrderNumber) }
  private val noOrdersTitle by lazy { view?.findViewById<View>(R.id.noOrdersTitle) }
  private val findOrderManually by lazy { view?.findViewById<View>(R.id.findOrderManually) }
  private val switchAccount by lazy { view?.findViewById<View>(R.id.switchAccount) }
  private val returnRadioButton by lazy { view?.findViewById<OpRadioButton>(R.id.returnRadioButton) }
  private val reportRadioButton by lazy {
    view?.findViewById<OpRadioButton>(R.id.reportRadioButton)
  }

  companion object {
    const val TAG = "RmaSearchOrderFragment"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    setupViewModel()
  }

  private fun setupViewModel() {
    // Disables Next while a request runs; a null loading value counts as not loading.
    observe(viewModel.loading) { loading ->
      nextButton?.isEnabled = loading != true
    }
    observe(viewModel.error) { error ->
      error?.let {
        showError(it)
      }
    }
    // Only an instance still in Loading subscribes here, so a Manual instance is never switched to
    // HasOrders or NoOrders by a history update.
    if (fragmentState == FragmentState.Loading) {
      observe(viewModel.orderHistory) { history ->
        orders?.setOrders(history)
        // For example, a history of three orders gives HasOrders and an empty list gives NoOrders.
        fragmentState = if (history.isEmpty()) FragmentState.NoOrders else FragmentState.HasOrders
      }
      // Each customer emission re-checks the session; for a customer, the result of
      // loadOrderHistory arrives through the orderHistory observer above.
      observe(applicationSession.customer) { customer ->
        if (applicationSession.isCustomer) {
          viewModel.loadOrderHistory()
        } else {
          fragmentState = FragmentState.Manual
        }
      }
    }
  }

  private fun updateView() {
    view ?: return
    when (fragmentState) {
      is FragmentState.Manual -> {
        makeVisible(form, rgRmaChoices, nextButton, labelOr)
        makeGone(orders, enterOrderNumber, noOrdersTitle, findOrderManually)
        toGone(toVisible(isCustomer, switchAccount), signInButton)
      }
      is FragmentState.HasOrders -> {
        makeVisible(orders, rgRmaChoices, enterOrderNumber, labelOr, nextButton)
        makeGone(form, noOrdersTitle, findOrderManually, signInButton, switchAccount)
      }
      is FragmentState.NoOrders -> {
        makeVisible(noOrdersTitle, findOrderManually, labelOr)
        makeGone(orders, form, rgRmaChoices, enterOrderNumber, nextButton, signInButton)
        toVisible(isCustomer, switchAccount)
      }
      // Hides every widget the other states toggle, so only widgets outside these lists, such as
      // the back button, stay shown.
      FragmentState.Loading -> {
        makeGone(
          orders, form, rgRmaChoices, nextButton, labelOr,
          enterOrderNumber, noOrdersTitle, findOrderManually, signInButton,
          switchAccount
        )
      }
    }
  }

  private fun setupViews() {
    backButton?.setOnClickListener { activity?.onBackPressed() }
    signInButton?.setOnClickListener {
      navigation.login()
    }
    switchAccount?.setOnClickListener {
      navigation.login()
    }
    nextButton?.setOnClickListener {
      onNextClicked()
    }
    // Puts the check back on the return choice before navigating to damage reporting, so the
    // report option never stays selected on this screen.
    reportRadioButton?.setOnClickListener {
      returnRadioButton?.isChecked = true
      navigation.reportDamage()
    }
    orders?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // Stores the current spinner selection in the view model each time the selection changes;
        // clearing the selection does nothing.
        viewModel.setRmaOrder(orders?.selectedItem)
      }

      override fun onNothingSelected(p0: AdapterView<*>?) {}
    }
    // Both links share this listener, which adds a new copy of this fragment in Manual state on
    // top of this one and records it on the back stack under TAG, so Back returns to the list
    // view.
    val listener = View.OnClickListener {
      val fragment = RmaSearchOrderFragmentBuilder()
        .fragmentState(FragmentState.Manual)
        .build()
      fragmentsManager?.beginTransaction()?.run {
        setCustomAnimations(
          R.anim.slide_in_right,
          R.anim.op_fade_out,
          R.anim.op_fade_in,
          R.anim.slide_out_right
        )
        add(R.id.activityContent, fragment, RmaSearchOrderFragment.TAG)
        addToBackStack(RmaSearchOrderFragment.TAG)
        commit()
      }
    }
    enterOrderNumber?.setOnClickListener(listener)
    findOrderManually?.setOnClickListener(listener)
    // Applies whatever state was set before the view existed, now that the views are wired.
    updateView()
  }

  private fun onNextClicked() {
    // The spinner path is taken only when the spinner is visible and valid; otherwise the manual
    // path runs, and only if both text fields are visible.
    if (orders?.visibility == View.VISIBLE && orders?.validate() == true) {
      val order = orders?.selectedItem ?: return
      // showOrder runs from the view model's callback, not right after this call.
      viewModel.getRmaOrderAdditionalInformation(order) {
        showOrder()
      }
    } else if (tfOrderNumber?.visibility == View.VISIBLE &&
      tfZipCode?.visibility == View.VISIBLE
    ) {
      if (!validate()) return
      val orderId = tfOrderNumber?.string ?: return
      val zipCode = tfZipCode?.string ?: return
      viewModel.validateOrder(orderId, zipCode) {
        hideKeyboard()
        showOrder()
      }
    }
  }

  private fun showOrder() {
    // Uses add, so this screen stays underneath the item-selection screen.
    this.add(R.id.activityContent, RmaSelectItemsFragment())
  }

  private fun validate(): Boolean {
    // Both fields are validated before the results are combined, so one field failing does not
    // skip the check on the other.
    val orderNumberValid = tfOrderNumber != null && tfOrderNumber?.validate() == true
    val zipCodeValid = tfZipCode != null && tfZipCode?.validate() == true
    return orderNumberValid && zipCodeValid
  }
}
