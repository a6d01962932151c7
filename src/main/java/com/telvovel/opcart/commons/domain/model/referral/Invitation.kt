/*
 * Holds an invitation's email and comment, and maps server status strings to Status entries that
 * each carry a display string resource.
 */
package com.telvovel.opcart.commons.domain.model.referral

import androidx.annotation.StringRes
import com.telvovel.opcart.commons.R

data class Invitation(
    var email: String = "",
    var comment: String = "",
) {

    enum class Status(val value: String?, @StringRes val title: Int) {
        Unknown(null, R.string.unknown),
        Pending("invited", R.string.pending),
        Completed("completed", R.string.completed),
        Unsubscibed("unsubscribed", R.string.unsubscribed),
        AlreadyRegistered("already_registered", R.string.already_registered),
        /**
         * Bought shows the same title resource as Pending.
         */
        Bought("bought", R.string.pending);

        companion object {

            /**
             * Returns the first entry whose value equals the argument; null matches Unknown, and
             * unmatched strings also fall back to Unknown, so lookup("invited") gives Pending
             * while lookup("sent") gives Unknown.
             */
            fun lookup(value: String?): Status =
                Status.values().firstOrNull { it.value == value } ?: Unknown
        }
    }
}
