/*
 * Maps a subscription status string to a state, falling back to UNKNOWN.
 */
package com.telvovel.opcart.commons.domain.model.customer

enum class SubscriptionState(val state: String?) {
    ADDED("added"),
    MODIFY("modify"),
    UNCONFIRMED("unconfirmed"),
    UNKNOWN(null);

    companion object {
        /**
         * Matches by exact, case-sensitive string, so null or an unmatched value such as "Added"
         * gives UNKNOWN.
         */
        fun lookup(state: String?) = SubscriptionState.values().firstOrNull { it.state == state } ?: UNKNOWN
    }
}
