/*
 * Picks which deals screen to show from boolean intent extras and places the matching fragment
 * into the activity's content container. The companion's keys name the extras that callers put on
 * the launch intent; the deals module reads the title, type and URL extras from that same intent
 * for injection.
 */
package com.telvovel.mobileapp.catalog.deals.activity

import android.os.Bundle

import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.deals.fragment.AllDealsFragment
import com.telvovel.mobileapp.catalog.deals.fragment.DealsSectionFragment
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt

class DealsActivity : OpBaseActivityKt() {

    /**
     * Keys for the launch intent's extras: the two boolean keys choose the fragment, while the
     * title, type and URL keys are read only by the module's providers.
     */
    companion object {
        const val EXTRA_DEAL_TITLE = "deal_title"
        const val EXTRA_ALL_DEALS = "all_deals"
        const val EXTRA_DEALS_SECTION = "section"
        const val EXTRA_DEAL_TYPE = "deal_type"
        const val EXTRA_DEAL_URL = "deal_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // again would stack a duplicate.
        if (savedInstanceState != null) return

        setupFragments()
    }

    private fun setupFragments() {

        // The all-deals flag wins if both flags are set; if neither is set, no fragment is added
        // and the content area stays empty.
        when {
            intent.getBooleanExtra(EXTRA_ALL_DEALS, false) -> {

                val tag = "AllDealsFragment"
                if (supportFragmentManager.findFragmentByTag(tag) != null) {
                    return
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.activityContent, AllDealsFragment(), tag)
                    .commit()
            }

            intent.getBooleanExtra(EXTRA_DEALS_SECTION, false) -> {

                val tag = "DealsSectionFragment"
                if (supportFragmentManager.findFragmentByTag(tag) != null) {
                    return
                }

                supportFragmentManager.beginTransaction()
                    .replace(R.id.activityContent, DealsSectionFragment(), tag)
                    .commit()
            }
        }

    }
}
