/*
 * Opens the departments screen, an activity that only puts DepartmentsFragment into its
 * activityContent container on first creation. The fragment is added under a fixed tag, and a
 * recreated activity adds no second copy.
 */
package com.telvovel.mobileapp.catalog.departments.activity

import android.os.Bundle

import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.departments.fragment.DepartmentsFragment
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt

/**
 * The full-page list of departments: hosts [DepartmentsFragment] in the activity's content.
 */
class DepartmentsActivity : OpBaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return

        // replace clears whatever is in activityContent first. commit is asynchronous, so the
        // fragment is attached after onCreate returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.activityContent, DepartmentsFragment(), TAG)
            .commit()
    }

    companion object {
        /**
         * The tag the fragment is added under, so it can be found again with findFragmentByTag.
         */
        private const val TAG = "DepartmentsFragment"
    }
}
