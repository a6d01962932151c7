/*
 * Shows the result of a started return: a fixed title, a back button, a print-label button, a
 * detailed-instructions button and a form to resend the email. It reads and drives an RmaViewModel
 * scoped to the host activity, so it shares that state with any other screen of the activity built
 * from the same factory. onViewCreated wires the views first and then subscribes to the view
 * model. Each status emission re-binds the print-label and instructions buttons, and each emission
 * from the instructions stream opens a web view dialog.
 */
package com.telvovel.mobileapp.rma.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.internal.dialog.WebViewDialog
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class RmaConfirmationFragment : OpBaseFragmentKt(R.layout.fragment_rma_confirmation) {

    companion object {
        const val TAG = "RmaConfirmationFragment"
    }


    /**
     * Must be injected before viewModel is first read in setupViewModel, or the lateinit read
     * throws.
     */
    @Inject
    lateinit var factory: RmaViewModelFactory

    /**
     * Each lazy view lookup casts the result to non-null, so it must first run while the
     * fragment's view exists; after that the cached reference is reused.
     */
    private val tvStartedSuccessfullyTitle: TextView by lazy {
        view?.findViewById<TextView>(R.id.tv_started_successfully) as TextView
    }
    private val btnBack: View by lazy { view?.findViewById<View>(R.id.tv_back) as View }
    private val btnPrintLabel: View by lazy { view?.findViewById<View>(R.id.wb_print_label) as View }
    private val btnSeeDetailedInstructions: View by lazy {
        view?.findViewById<View>(R.id.tv_see_detailed_instructions) as View
    }
    private val email: TextField by lazy { view?.findViewById<TextField>(R.id.tf_email) as TextField }
    private val btnResendEmail: View by lazy { view?.findViewById<View>(R.id.pb_resend_email) as View }

    /**
     * Scoped to requireActivity() rather than this fragment, so it shares one instance with other
     * fragments of the activity.
     */
    private val viewModel: RmaViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[RmaViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        tvStartedSuccessfullyTitle.setText(R.string.return_process_started_successfully)

        btnBack.setOnClickListener { activity?.onBackPressed() }

        // Nothing is sent unless the email field validates, and the address is trimmed before it
        // is passed on.
        btnResendEmail.setOnClickListener {
            if (email.validate()) {
                viewModel.resendEmail(email.string.trim())
            }
        }
    }

    private fun setupViewModel() {
        // Until the first status arrives, these buttons have no click listener from this fragment;
        // each later status replaces both listeners, so print label uses the latest labelLink and
        // does nothing when it is null.
        observe(viewModel.rmaStatus) { status ->
            btnPrintLabel.setOnClickListener {
                status.labelLink?.let { link -> navigation.launchBrowser(link) }
            }

            btnSeeDetailedInstructions.setOnClickListener {
                viewModel.getDetailedInstructions()
            }
        }

        // The emitted value is ignored: each emission shows the same snackbar.
        observe(viewModel.rmaEmailResend) {
            (activity as OpBaseActivityKt).makeSnack(R.string.email_successfully_sent)
        }

        observe(viewModel.rmaDetailedInstructions) { instructions ->
            activity?.let {
                val title = "Detailed Instructions"
                WebViewDialogBuilder(title, instructions).build()
                    .show(it.supportFragmentManager, WebViewDialog.TAG)
            }
        }
    }
}
