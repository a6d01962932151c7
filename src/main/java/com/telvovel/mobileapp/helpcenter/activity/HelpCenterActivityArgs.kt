package com.telvovel.mobileapp.helpcenter.activity

import android.os.Parcelable

/**
 * What [HelpCenterActivity] opens: the help center itself or one of its HTML pages. Sealed, so
 * the activity's `when` over it needs no else branch.
 */
sealed class HelpCenterActivityArgs : Parcelable
