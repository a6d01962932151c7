/*
 * Hosts the RMA screens in one activity, where the parcelable arguments that newIntent puts into
 * the launching intent decide whether the status or the order search fragment fills the content
 * area. Before the status fragment is added, the shared RmaViewModel from the injected factory
 * gets the RMA id and the order. Its loading and error streams drive the activity's progress and
 * error display.
 */
package com.telvovel.mobileapp.rma.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.app.telvovel.R
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt
import com.telvovel.mobileapp.rma.fragment.RmaSearchOrderFragment
import com.telvovel.mobileapp.rma.fragment.RmaStatusFragment
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.opcart.commons.legacy.utility.observe

import javax.inject.Inject

/**
 * Wrapper activity for the RMA screens; shows either the order search or the RMA status fragment.
 */
class RmaActivity: OpBaseActivityKt() {

    /**
     * Must be set before viewModel is first read, because the lazy delegate passes it to
     * ViewModelProvider on first access.
     */
    @Inject
    lateinit var viewModelFactory: RmaViewModelFactory

    private val args: RmaActivityArgs by lazy {
        // Throws if the intent has no arguments under this key, so the activity must be started
        // with an intent built by newIntent.
        intent.getParcelableExtra(KEY_ARGS)!!
    }

    private val viewModel: RmaViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RmaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeadingVisibility(false)
        setupFragments()
        observe(viewModel.loading) { isLoading -> showLoading(isLoading) }
        observe(viewModel.error) { error -> showError(error) }
    }

    private fun setupFragments() {
        when(args) {
            is RmaStatusRmaActivityArgs -> {
                val fragmentTag = "RmaStatusFragment"
                // After recreation the fragment manager already holds the fragment, so returning
                // here avoids adding a second copy and loading the order into the view model
                // again.
                if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) return
                viewModel.rmaId = (args as RmaStatusRmaActivityArgs).rmaId
                viewModel.loadOrder(
                    (args as RmaStatusRmaActivityArgs).order,
                    (args as RmaStatusRmaActivityArgs).orderItemUuid
                )
                supportFragmentManager.beginTransaction()
                    .replace(R.id.activityContent, RmaStatusFragment(), fragmentTag)
                    .commit()
            }
            is RmaSearchOrderRmaActivityArgs -> {
                val fragmentTag = "RmaSearchOrderFragment"
                if (supportFragmentManager.findFragmentByTag(fragmentTag) != null) return
                supportFragmentManager.beginTransaction()
                    .replace(R.id.activityContent, RmaSearchOrderFragment(), fragmentTag)
                    .commit()
            }
        }
    }

    companion object {

        private const val KEY_ARGS = "args"

        @JvmStatic
        fun newIntent(context: Context, args: RmaActivityArgs): Intent {
            return Intent(context, RmaActivity::class.java)
                .putExtra(KEY_ARGS, args)
        }

    }

}
