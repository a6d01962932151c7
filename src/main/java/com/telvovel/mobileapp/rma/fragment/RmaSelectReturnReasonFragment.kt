/*
 * Lets the user choose a return reason, and optionally a comment, for each item being returned,
 * then passes those choices to the shared RMA view model. The items list feeds the adapter, which
 * keeps each reason and comment keyed by SKU. The Next button reads them back into ReturnItem
 * objects. The view model supplies the order header and the reason choices, and its return-methods
 * result opens the next screen. items must be assigned before the view is created, because
 * setupViews reads it.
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
import com.telvovel.mobileapp.rma.adapter.RmaReturnReasonAdapter
import com.telvovel.mobileapp.rma.dialog.RmaAdditionalCommentDialogBuilder
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.ReturnItem
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class RmaSelectReturnReasonFragment : OpBaseFragmentKt(R.layout.fragment_rma_return_reason) {
    @Inject
    lateinit var factory: RmaViewModelFactory

    @Inject
    lateinit var picturesManager: PicturesManager

    private val tvBack: TextView by lazy {
        requireView().findViewById(R.id.backButton)
    }
    private val btnNext: PrimaryButton by lazy {
        requireView().findViewById(R.id.btnNext)
    }
    private val tvOrderNumberToReturn: TextView by lazy {
        requireView().findViewById(R.id.tvOrderNumber)
    }
    private val tvOrderDateToReturn: TextView by lazy {
        requireView().findViewById(R.id.tvOrderDateToReturn)
    }
    private val recyclerView: RecyclerView by lazy {
        requireView().findViewById(R.id.rvItems)
    }

    /**
     * Must be set before onViewCreated; each entry pairs an order item with the count to return.
     */
    lateinit var items: List<VariantCount>

    private lateinit var adapter: RmaReturnReasonAdapter

    /**
     * Scoped to the activity, so it outlives this fragment and is the same instance for anything
     * else that asks that activity for RmaViewModel.
     */
    private val viewModel: RmaViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(RmaViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first because the listeners and observers both use the adapter it
        // creates.
        setupViews()
        setupListeners()
        setupViewModel()
    }

    private fun setupViews() {
        adapter = RmaReturnReasonAdapter(requireContext(), variants(), picturesManager)
        // Opens the comment dialog prefilled with the variant's current comment; saving writes the
        // new text back into the adapter.
        adapter.onComment = { variant, existingComment ->
            RmaAdditionalCommentDialogBuilder()
                .existingComment(existingComment)
                .build()
                .apply {
                    onSave = {
                        adapter.updateComment(variant, it)
                    }
                }
                .show(requireFragmentManager(), "RmaAdditionalCommentDialog")
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    private fun setupListeners() {
        tvBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        btnNext.setOnClickListener {
            // Nothing is sent unless the adapter accepts the current selections.
            if (adapter.validate()) {
                // Builds one ReturnItem per item, in items order, looking up reason and comment by
                // SKU; an item with no cache entry gets null for both.
                val returnItems = items.map {
                    ReturnItem(
                        it.variant.sku,
                        it.count,
                        adapter.cache[it.variant.sku]?.reason,
                        adapter.cache[it.variant.sku]?.comment
                    )
                }
                viewModel.getReturnReasons(returnItems)
            }
        }
    }

    private fun variants(): List<OrderItem> {
        val variants = ArrayList<OrderItem>()
        items.forEach {
            variants.add(it.variant)
        }
        return variants
    }

    private fun setupViewModel() {
        observe(this, viewModel.rmaOrder) { order ->
            tvOrderNumberToReturn.text = order.parentOrder.orderNumberFormatted
            tvOrderDateToReturn.text = OpDateUtils.format(order.parentOrder.orderDate)
            // The reason choices come from the order, so the list can be shown before it has any
            // choices.
            adapter.returnReasons = order.returnReasons
        }
        observe(this, viewModel.rmaReturnMethods) {
            // Uses add rather than replace, so this fragment stays underneath, and going back
            // returns to it.
            requireActivity().supportFragmentManager.beginTransaction()
                .add(
                    R.id.activityContent,
                    RmaSelectReturnMethodFragment(),
                    "RmaSelectReturnMethod"
                )
                .addToBackStack("RmaSelectReturnMethod")
                .commit()
        }
    }

    companion object {
        const val TAG = "RmaSelectReturnReasonFragment"
    }
}
