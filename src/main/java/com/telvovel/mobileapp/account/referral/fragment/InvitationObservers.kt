/*
 * Builds the callbacks the invitations screen subscribes to. Each returns a lambda that closes
 * over the given delegate or fragment. A false value does nothing in the resend and send
 * observers, and the snack appears only when the activity is a SnackBarDelegate.
 */
package com.telvovel.mobileapp.account.referral.fragment

import android.view.View
import com.app.telvovel.R
import com.telvovel.opcart.android.base.delegate.LoadingDelegate
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate

/** Shows the loading flag of the invitations screen on the given delegate. */
internal fun loadingObserver(delegate: LoadingDelegate): (Boolean) -> Unit = { delegate.showLoading(it) }

/** Confirms a resent invitation with a snack. */
internal fun resendObserver(fragment: ManageInvitesFragment): (Boolean) -> Unit = { resent ->
    if (resent) (fragment.activity as? SnackBarDelegate)?.makeSnack(R.string.email_successfully_sent)
}

/** Once the invitations were sent, the list gives way to the success message. */
internal fun sendObserver(fragment: ManageInvitesFragment): (Boolean) -> Unit = { sent ->
    if (sent) {
        // Safe calls make this a no-op once the fragment's view is gone or if either view is
        // missing.
        fragment.view?.findViewById<View>(R.id.invitations)?.visibility = View.GONE
        fragment.view?.findViewById<View>(R.id.success)?.visibility = View.VISIBLE
    }
}
