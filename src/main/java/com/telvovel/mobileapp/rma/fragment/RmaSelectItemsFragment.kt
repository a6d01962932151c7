/*
 * Shows the first step of a return: it lists every item from an order's delivered packages, lets
 * the user select items, and passes the selection on to the return reason step. setupViewModel
 * observes rmaOrder on an activity-scoped RmaViewModel, fills in the order number and date, and
 * creates the adapter and the divider decoration once each. The adapter's callback turns Next on
 * or off according to itemsState. Next builds a VariantCount list, sets partialRma and pushes the
 * reason fragment. The factory must be injected before viewModel is first read.
 */
package com.telvovel.mobileapp.rma.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.rma.adapter.RmaSelectItemsAdapter
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class RmaSelectItemsFragment : OpBaseFragmentKt(R.layout.fragment_rma_select_items) {

  @Inject
  lateinit var factory: RmaViewModelFactory

  @Inject
  lateinit var picturesManager: PicturesManager

  /**
   * These views are looked up lazily on first access, so they can only be read once the fragment
   * has a view; otherwise the cast throws.
   */
  private val tvBack: TextView by lazy { view?.findViewById<TextView>(R.id.tv_back) as TextView }
  internal val btnNext: PrimaryButton by lazy {
    view?.findViewById<PrimaryButton>(R.id.btn_next) as PrimaryButton
  }
  private val tvOrderNumberToReturn: TextView by lazy {
    view?.findViewById<TextView>(R.id.tv_order_number_to_return) as TextView
  }
  private val tvOrderDateToReturn: TextView by lazy {
    view?.findViewById<TextView>(R.id.tv_order_date_to_return) as TextView
  }
  internal val rvItemsToReturn: RecyclerView by lazy {
    view?.findViewById<RecyclerView>(R.id.rv_items_to_return) as RecyclerView
  }

  /**
   * The ViewModel is scoped to the activity, so later return steps share this RmaViewModel and its
   * order data.
   */
  private val viewModel: RmaViewModel by lazy {
    ViewModelProvider(requireActivity(), factory).get(RmaViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    tvBack.setOnClickListener { activity?.onBackPressed() }
    // Next stays disabled until the adapter callback finds a selected row.
    btnNext.isEnabled = false
    setupViewModel()
  }

  @Suppress("IMPLICIT_CAST_TO_ANY")
  private fun setupViewModel() {
    observe(this, viewModel.rmaOrder) { orderData ->
      tvOrderNumberToReturn.text = orderData.parentOrder.orderNumberFormatted
      tvOrderDateToReturn.text = OpDateUtils.format(orderData.parentOrder.orderDate)
      // The adapter is built only on the first emission; later emissions keep the existing adapter
      // and its item list.
      var adapter: RmaSelectItemsAdapter? = rvItemsToReturn.adapter as? RmaSelectItemsAdapter
      val items: MutableList<OrderItem> = mutableListOf<OrderItem>()
      // All delivered packages are flattened into one list, keeping package order and the item
      // order inside each package.
      orderData.parentOrder.deliveredPackages.forEach {
        it.items.forEach {
          items.add(it)
          val quantity = it.returnableQuantity
        }
      }
      if (adapter == null) {
        adapter =
          RmaSelectItemsAdapter(items, picturesManager, {
            // Next is enabled if any row's selected flag is true, for example states false, true,
            // false give enabled.
            val itemCount = rvItemsToReturn.adapter?.itemCount ?: 0
            var enabled = false
            for (i in 0..itemCount - 1) {
              if ((rvItemsToReturn.adapter as RmaSelectItemsAdapter).itemsState[i].first) {
                enabled = true
              }
            }
            btnNext.isEnabled = enabled
          })
        rvItemsToReturn.adapter = adapter
        rvItemsToReturn.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
            false)
      }
      // This check stops a second divider decoration from being stacked when the observer fires
      // again.
      if (rvItemsToReturn.itemDecorationCount == 0) {
        rvItemsToReturn.addItemDecoration(RmaSelectItemsDecoration(requireContext()))
      }
      // Each emission sets a new click listener, which replaces the previous one and uses the
      // current adapter.
      btnNext.setOnClickListener {
        var selected: Boolean = false
        for (i in 0..adapter.itemCount - 1) {
          if (adapter.itemsState[i].first) {
            selected = true
            break
          }
        }
        if (selected) {
          val selectedItems: MutableList<VariantCount> = mutableListOf()
          var item: OrderItem? = null
          // Each selected row becomes a VariantCount that pairs the item with the second value of
          // its itemsState entry.
          for (position in 0..adapter.itemCount - 1) {
            val adapterItem = adapter.itemsState[position]
            if (adapterItem.first) {
              item = adapter.get(position)
              if (item != null) {
                selectedItems.add(VariantCount(item, adapterItem.second))
              }
            }
          }
          // partialRma compares the number of selected rows with the number of rows, not
          // quantities: 2 of 3 rows selected gives true, and all 3 give false.
          viewModel.partialRma = selectedItems.size < adapter.itemCount
          openSelectReturnReasonFragment(selectedItems)
        }
      }
    }
  }

  private fun openSelectReturnReasonFragment(items: List<VariantCount>) {
    // add keeps this fragment underneath, and the back stack entry lets Back return to it with its
    // selections.
    requireActivity().supportFragmentManager
      .beginTransaction()
      .add(R.id.activityContent,
          RmaSelectReturnReasonFragmentBuilder(items).build(),
          "RmaSelectReturnReasonFragment")
      .addToBackStack("RmaSelectReturnReasonFragment")
      .commit()
  }
}
