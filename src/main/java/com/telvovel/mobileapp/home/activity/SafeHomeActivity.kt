/*
 * Shows HomeFragmentKt as the whole content of this activity, adding it only on a fresh start.
 */
package com.telvovel.mobileapp.home.activity

import android.os.Bundle
import com.app.telvovel.R
import com.telvovel.mobileapp.home.fragment.HomeFragmentKt
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt

/**
 * The "safe store" home that links to the mobile store host open: the home screen alone, with
 * SafeHomeModule's own bindings (its catalog pinned to the fixed shop host) instead of the
 * regular home's redirects and view model.
 */
class SafeHomeActivity : OpBaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As on the regular home, a restored state already brings the fragment back.
        if (savedInstanceState == null &&
            supportFragmentManager.findFragmentByTag(HomeFragmentKt.TAG) == null
        ) {
            // The tag given here is the one the check above looks for, so no second fragment is
            // added when one with this tag already exists.
            supportFragmentManager.beginTransaction()
                .replace(R.id.activityContent, HomeFragmentKt(), HomeFragmentKt.TAG)
                .commit()
        }
    }
}
