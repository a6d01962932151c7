/*
 * Shows the referral program's invitation list and connects it to ReferralViewModel. onViewCreated
 * inflates the layout, binds the three views, starts observing loading and history, requests the
 * history, and then attaches the click and adapter callbacks. The bindings must run first because
 * the later steps read the lateinit views. History results flow from the view model into
 * adapter.historyItems. Each resend or send action from the adapter starts its own LiveData
 * request, which this fragment observes.
 */
package com.telvovel.mobileapp.account.referral.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment
import com.telvovel.mobileapp.account.main.model.AccountSection
import com.telvovel.mobileapp.account.referral.adapter.InvitationsAdapter
import com.telvovel.mobileapp.account.referral.viewmodel.ReferralViewModel
import com.telvovel.mobileapp.account.referral.viewmodel.ReferralViewModelFactory
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class ManageInvitesFragment : AccountMenuFragment() {

    companion object {
        const val TAG = "ManageInvitesFragment"
    }

    @Inject
    lateinit var vmf: ReferralViewModelFactory

    private val vm: ReferralViewModel by viewModels { vmf }

    private val adapter: InvitationsAdapter by lazy { InvitationsAdapter(requireContext()) }

    private lateinit var content: RecyclerView

    private lateinit var success: View

    private lateinit var showHistory: View

    override val accountSection = AccountSection.ReferralProgram

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(R.layout.fragment_manage_invites)
        setupViews()
        setupViewModel()
        setupListeners()
    }

    private fun setupViews() {
        content = requireView().findViewById(R.id.invitations)
        success = requireView().findViewById(R.id.success)
        showHistory = requireView().findViewById(R.id.showHistory)
        content.adapter = adapter
        // A pool size of zero for the Item view type keeps no recycled item views for reuse, so
        // item rows that scroll in get newly created holders.
        content.recycledViewPool.setMaxRecycledViews(InvitationsAdapter.ViewType.Item.ordinal, 0)
    }

    private fun setupViewModel() = vm.run {
        observe(this@ManageInvitesFragment, loading,
            loadingObserver(loadingDelegate)
        )
        observe(this@ManageInvitesFragment, history) {
            adapter.historyItems = it
        }
        vm.requestHistory()
    }

    /**
     * The click hides the success view, shows the list again and fetches the history once more.
     */
    private fun setupListeners() = showHistory.setOnClickListener {
        content.visibility = View.VISIBLE
        success.visibility = View.GONE
        vm.requestHistory()
    }.also {
        // Items with a null email are skipped. Each resend or send call returns a new LiveData, so
        // every action adds a separate observation tied to this fragment.
        adapter.onResend = { item ->
            item.email?.let { email ->
                observe(this@ManageInvitesFragment, vm.resend(email),
                    resendObserver(this@ManageInvitesFragment)
                )
            }
        }
        adapter.onSendInvites = { items ->
            observe(this@ManageInvitesFragment, vm.send(items),
                sendObserver(this@ManageInvitesFragment)
            )
        }
    }
}
