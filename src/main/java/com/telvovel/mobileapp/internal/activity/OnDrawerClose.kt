/*
 * Adapts DrawerLayout's four-callback listener into a single lambda. The lambda runs only when the
 * drawer reports it has closed, and the other three callbacks do nothing.
 */
package com.telvovel.mobileapp.internal.activity

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

internal class OnDrawerClose(
    val onClose: () -> Unit
): DrawerLayout.DrawerListener {

    override fun onDrawerStateChanged(newState: Int) {
        //empty
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        //empty
    }

    override fun onDrawerOpened(drawerView: View) {
        //empty
    }

    /**
     * DrawerLayout calls this once the drawer has settled fully closed, not when closing begins.
     */
    override fun onDrawerClosed(drawerView: View) {
        onClose()
    }
}
