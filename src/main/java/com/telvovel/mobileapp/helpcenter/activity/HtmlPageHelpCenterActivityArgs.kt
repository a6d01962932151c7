/*
 * Parcelable arguments that make the help-center activity show the page at url.
 */
package com.telvovel.mobileapp.helpcenter.activity

import kotlinx.parcelize.Parcelize

@Parcelize
data class HtmlPageHelpCenterActivityArgs(val url: String) : HelpCenterActivityArgs()
