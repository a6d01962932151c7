/*
 * Declares an image-picking contract: pick starts the flow with a result launcher and a permission
 * launcher, handleResult reports a possibly null Bitmap through complete and offers onLoading as a
 * separate callback, and onError exposes failures as LiveData.
 */
package com.telvovel.mobileapp.internal.utils

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData

interface ImagePicker {
    fun pick(
        title: CharSequence,
        resultLauncher: ActivityResultLauncher<Intent>,
        permissionLauncher: ActivityResultLauncher<String>
    )

    fun handleResult(
        result: ActivityResult,
        permissionLauncher: ActivityResultLauncher<String>,
        complete: (avatar: Bitmap?) -> Unit,
        onLoading: () -> Unit
    )

    fun onError(): LiveData<Throwable>
}
