/*
 * Parcelable singleton argument that selects the main help-center fragment in the activity.
 */
package com.telvovel.mobileapp.helpcenter.activity

import kotlinx.parcelize.Parcelize

@Parcelize
object MainHelpCenterActivityArgs : HelpCenterActivityArgs()
