/*
 * Holds seven Boolean outcome flags for an invitation. It writes them into an Android Parcel as
 * one int per flag and restores them in the same order through CREATOR.
 */
package com.telvovel.opcart.commons.domain.model.customer

import android.os.Parcel
import android.os.Parcelable

data class InvitationResponse(
        var isSuccess: Boolean = false,
        var isResent: Boolean = false,
        var isBadEmails: Boolean = false,
        var isAlreadyInvited: Boolean = false,
        var isFailed: Boolean = false,
        var isUnsubscribed: Boolean = false,
        var isLimitReached: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each flag is written as 1 for true and 0 for false. This write order is the layout
     * createFromParcel reads back, so a new flag must be added at the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeInt(if (isResent) 1 else 0)
        dest.writeInt(if (isBadEmails) 1 else 0)
        dest.writeInt(if (isAlreadyInvited) 1 else 0)
        dest.writeInt(if (isFailed) 1 else 0)
        dest.writeInt(if (isUnsubscribed) 1 else 0)
        dest.writeInt(if (isLimitReached) 1 else 0)
    }

	companion object {
        @JvmField
		val CREATOR = object : Parcelable.Creator<InvitationResponse> {

			// Starts from an all-false default instance and sets each flag from the next int,
			// treating any non-zero value as true; for example, 2 reads as true.
			override fun createFromParcel(source: Parcel): InvitationResponse {
				val instance = InvitationResponse()
				instance.isSuccess = source.readInt() != 0
				instance.isResent = source.readInt() != 0
				instance.isBadEmails = source.readInt() != 0
				instance.isAlreadyInvited = source.readInt() != 0
				instance.isFailed = source.readInt() != 0
				instance.isUnsubscribed = source.readInt() != 0
				instance.isLimitReached = source.readInt() != 0
				return instance
			}

			override fun newArray(size: Int): Array<InvitationResponse?> = arrayOfNulls(size)
		}
	}
}
