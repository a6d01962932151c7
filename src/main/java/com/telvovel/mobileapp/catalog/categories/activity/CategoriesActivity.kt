/*
 * onCreate puts a new CategoriesFragment in the content container under a fixed tag, but only on
 * first creation.
 */
package com.telvovel.mobileapp.catalog.categories.activity

import android.os.Bundle

import com.app.telvovel.R
import com.telvovel.mobileapp.catalog.categories.fragment.CategoriesFragment
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt

/**
 * The full-page list of categories: hosts [CategoriesFragment] in the activity's content.
 */
class CategoriesActivity : OpBaseActivityKt() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return

        // replace removes any fragment already in the container, and the tag lets this one be
        // found later by findFragmentByTag.
        supportFragmentManager.beginTransaction()
            .replace(R.id.activityContent, CategoriesFragment(), TAG)
            .commit()
    }

    companion object {
        private const val TAG = "CategoriesFragment"
    }
}
