/*
 * Shows the status of a return request and lets the user reprint its label, open detailed
 * instructions or resend the email. On view creation the fragment wires its clicks and item list,
 * subscribes to three view-model streams, and only then asks the view model to load the status.
 * Each status update fills the status line, the optional under-review details, the HTML
 * description and the item list, and rebinds the reprint and instructions buttons. Email-resend
 * results show a snackbar, and instruction URLs open in a web view dialog.
 */
package com.telvovel.mobileapp.rma.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.dialog.WebViewDialog
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.mobileapp.rma.adapter.RmaStatusItemsAdapter
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethodKt
import com.telvovel.opcart.android.DeprecationManager
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.SpanUtil
import javax.inject.Inject

class RmaStatusFragment : OpBaseFragmentKt(R.layout.fragment_rma_status) {

    @Inject
    lateinit var factory: RmaViewModelFactory

    @Inject
    lateinit var picturesManager: PicturesManager

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * injected factory must be set before first access.
     */
    private val viewModel: RmaViewModel by activityViewModels { factory }

    /**
     * Each view lookup reads the current view; it must only be read after the view exists,
     * since a null view fails the cast.
     */
    private val btnBack get() = run {
        view?.findViewById<View>(R.id.tv_back) as View
    }

    private val rmaItems get() = run {
        view?.findViewById<RecyclerView>(R.id.rv_rma_items) as RecyclerView
    }

    private lateinit var adapter: RmaStatusItemsAdapter

    private val rmaStatus get() = run {
        view?.findViewById<TextView>(R.id.tv_rma_status) as TextView
    }

    private val rmaStatusDescription get() = run {
        view?.findViewById<TextView>(R.id.tv_rma_status_description) as TextView
    }

    private val rmaStatusDetails get() = run {
        view?.findViewById<TextView>(R.id.tv_rma_details) as TextView
    }

    private val btnReprintLabel get() = run {
        view?.findViewById<View>(R.id.wb_reprint_label) as View
    }

    private val btnSeeDetailedInstructions get() = run {
        view?.findViewById<View>(R.id.tv_see_detailed_instructions) as View
    }

    private val email get() = run {
        view?.findViewById<TextField>(R.id.tf_email) as TextField
    }

    private val btnResendEmail get() = run {
        view?.findViewById<View>(R.id.pb_resend_email) as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()

        viewModel.loadRmaStatus()
    }

    private fun setupViews() {
        btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        btnResendEmail.setOnClickListener {
            // A failed validation stops the request; otherwise the trimmed text is sent.
            if (email.validate().not()) {
                return@setOnClickListener
            }
            viewModel.resendEmail(email.getString().trim())
        }

        // Starts empty; each status update replaces the items.
        adapter = RmaStatusItemsAdapter(emptyList(), picturesManager)
        rmaItems.adapter = adapter

        // Keeps a layout manager already set on the list, for example from the layout file, and
        // only adds a vertical one when none exists.
        if (rmaItems.layoutManager == null) {
            rmaItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }

        // Each addItemDecoration call adds another decoration, so this check keeps the spacing
        // from stacking when setup runs again on the same list.
        if (rmaItems.itemDecorationCount == 0) {
            rmaItems.addItemDecoration(RmaItemsDecoration(requireContext()))
        }
    }

    private fun setupViewModel() {

        observe(viewModel.rmaStatus) { rmaData ->
            val status = rmaData.status

            // For status "Shipped" this builds "Return Status: Shipped", and SpanUtil styles the
            // status portion bold.
            val statusString = SpannableString("Return Status: $status")
            SpanUtil.setTextStyle(statusString, status, Typeface.BOLD)

            rmaStatus.text = statusString

            // Only an exact match fills the details; for any other status the details view keeps
            // whatever text it already had.
            if (status == STATUS_UNDER_REVIEW) {
                val details = SpannableString(getString(R.string.under_review_message))
                // The "contact us" phrase in the message becomes a link to help, and the
                // LinkMovementMethod set below is what makes that span respond to taps.
                SpanUtil.setClickableSpan(details, getString(R.string.contact_us_lower_nbsp), activity) {
                    navigation.wantHelp()
                }

                rmaStatusDetails.text = details
                rmaStatusDetails.movementMethod = LinkMovementMethod.getInstance()
            }

            // Rebound on every update so the tap uses the latest label link; a null link makes the
            // tap do nothing.
            btnReprintLabel.setOnClickListener {
                val labelLink = rmaData.labelLink ?: return@setOnClickListener
                navigation.launchBrowser(labelLink)
            }

            btnSeeDetailedInstructions.setOnClickListener {
                viewModel.getDetailedInstructions()
            }

            // Items come from the view model rather than from this update's data.
            adapter.items = viewModel.getRmaItems()

            rmaStatusDescription.text = DeprecationManager.fromHtml(rmaData.statusDescription)
            // Links in the description are routed through the fragment's navigation.
            rmaStatusDescription.movementMethod = UrlMovementMethodKt.default(navigation)
        }

        // The host activity must be an OpBaseActivityKt, or this cast throws.
        observe(viewModel.rmaEmailResend) {
            (activity as OpBaseActivityKt).makeSnack(R.string.email_successfully_sent)
        }

        // If the fragment is no longer attached to an activity, the URL is dropped and no dialog
        // is shown.
        observe(viewModel.rmaDetailedInstructions) { webUrl ->
            activity?.let { nonNullActivity ->
                WebViewDialogBuilder("Detailed Instructions", webUrl)
                    .build()
                    .show(nonNullActivity.supportFragmentManager, WebViewDialog.TAG)
            }
        }
    }

    companion object {
        const val TAG = "RmaStatusFragment"
        /**
         * Compared against the raw status string from the view model, so case and spacing must
         * match exactly.
         */
        private const val STATUS_UNDER_REVIEW = "Under Review"
    }
}
