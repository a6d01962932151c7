/*
 * Strips the file extension from strings and URI last path segments, and checks URIs for the tel
 * scheme.
 */
package com.telvovel.opcart.android.base.util

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * @return [Uri.getLastPathSegment] without file's extension
 */
val Uri.lastPathSegmentWithoutExtension: String?
    get() = lastPathSegment?.removeFileExtension()

fun String.removeFileExtension(): String {
    return try {
        val fileExt = MimeTypeMap.getFileExtensionFromUrl(this) ?: this
        // When no extension is found, the input is returned unchanged.
        if (fileExt.isBlank()) return this
        val trimStartIndex = this.lastIndexOf(fileExt)
        val trimEndIndex = trimStartIndex + fileExt.length
        // The extension's last occurrence is removed along with the preceding character. For
        // example, "photo.jpg" gives extension "jpg" at index 6, removeRange(5, 9) drops ".jpg",
        // and the result is "photo".
        if (trimStartIndex > 0)
            this.removeRange(trimStartIndex - 1, trimEndIndex)
        else this
    } catch (t: Throwable) {
        this
    }
}

/**
 * @return true if [Uri.getScheme] is "tel"
 */
fun Uri?.isTel(): Boolean {
    return this?.scheme == "tel"
}
