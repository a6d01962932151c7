/*
 * Builds a version string from package info and prefixes a store name that is mapped from the
 * package name.
 */
package com.telvovel.opcart.android.base.util

import android.content.pm.PackageInfo
import android.os.Build

fun PackageInfo?.getAppVersion(): String {
    val storeName = when(this?.packageName) {
        "com.app.telvovel" -> "TelvoVel"
        "com.dvor.androidapp" -> "Dvor"
        else -> "UnsupportedStore"
    }
    // From API 28 the format is "Store/Android/versionName/longVersionCode". Earlier versions omit
    // the store and use versionCode, and a null receiver yields "null" segments.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        "$storeName/Android/${this?.versionName}/${this?.longVersionCode}"
    else
        "Android/${this?.versionName}/${this?.versionCode}"
}
