package com.telvovel.mobileapp.internal.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.app.telvovel.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Default implementation of [ImagePicker]
 *
 * Method [pick] must be called with a pair of [ActivityResultLauncher]]:
 * one - used for launching image picker, second - for launching the camera permission if it is not granted
 *
 * Method [handleResult] should be called on picker result arrived
 * In callback [handleResult]::complete it returns a bitmap of the picked image from the gallery or camera.
 * During loading it invokes the loading callback, which you can use to display a loading picker
 * The error state is expected by [ImagePicker.onError] observing.
 *
 * To enable the camera intent during picking, add the camera permission to your manifest.
 * During loading, the phone's internal storage is read. Therefore, you also need to add the read
 * external permission to the manifest.
 */
internal class ImagePickerImpl(
    val context: Context,
    fragment: Fragment
) : ImagePicker {

    /**
     * Resolved lazily because the fragment's view lifecycle owner exists only after its view is
     * created; touching it earlier throws.
     */
    private val scope by lazy { fragment.viewLifecycleOwner.lifecycleScope }
    private val onError = MutableLiveData<Throwable>()

    override fun onError(): LiveData<Throwable> = onError

    /**
     * Without camera permission only the permission request is launched; the caller must call pick
     * again once it is granted.
     */
    override fun pick(
        title: CharSequence,
        resultLauncher: ActivityResultLauncher<Intent>,
        permissionLauncher: ActivityResultLauncher<String>
    ) = if (cameraPermissionRequired())
        permissionLauncher.launch(Manifest.permission.CAMERA)
    else
        resultLauncher.launch(getPickImageChooserIntent(title))

    override fun handleResult(
        result: ActivityResult,
        permissionLauncher: ActivityResultLauncher<String>,
        complete: (Bitmap?) -> Unit,
        onLoading: () -> Unit
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            onLoading()
            val uri = getPickImageResultUriContent(result.data)
            // Reading the image itself is not attempted here; the caller must retry once
            // READ_EXTERNAL_STORAGE is granted.
            if (isReadExternalStoragePermissionsRequired(uri)) {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                scope.launch {
                    var bitmap: Bitmap? = null
                    withContext(Dispatchers.IO) {
                        bitmap = getBitmap(uri)
                    }
                    // A null bitmap means decoding failed; the error is posted and complete still
                    // receives null, so callers must handle both.
                    if (bitmap == null)
                        onError.postValue(
                            Exception(context.getString(R.string.file_format_is_not_supported))
                        )
                    complete(bitmap)
                }
            }
        }
    }

    /**
     * Get chooser intent for selecting the image source (camera or gallery).
     */
    private fun getPickImageChooserIntent(title: CharSequence): Intent {
        val allIntents = mutableListOf<Intent>()
        val packageManager = context.packageManager

        // Camera intents are left out entirely while the permission is missing, so the chooser
        // then offers gallery apps only.
        if (!cameraPermissionRequired())
            allIntents.addAll(getCameraIntents(packageManager))

        allIntents.addAll(getGalleryIntents(packageManager))

        // Create a chooser from the main  intent
        val chooserIntent = Intent.createChooser(allIntents.removeAt(allIntents.size - 1), title)

        // Add all other intents
        val intents = allIntents.toTypedArray<Parcelable>()
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)

        return chooserIntent
    }

    private fun cameraPermissionRequired(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED

    private fun getCameraIntents(packageManager: PackageManager): MutableList<Intent> {
        val allIntents = mutableListOf<Intent>()
        // Determine Uri of camera image to  save.
        val outputFileUri = getCaptureImageOutputUriContent()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val listCam = packageManager.queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            // Each camera app gets its own copy of the capture intent pinned to its component, all
            // sharing one output file.
            val intent = Intent(captureIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            allIntents.add(intent)
        }
        // With no camera app found, the bare intent is kept so the chooser still shows a camera
        // entry.
        if (allIntents.isEmpty())
            allIntents.add(captureIntent)
        return allIntents
    }

    @Suppress("DEPRECATION")
    private fun getGalleryIntents(packageManager: PackageManager): MutableList<Intent> {
        val allIntents = mutableListOf<Intent>()
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)

        galleryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        var listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        // On Android 10 and higher keep only the two gallery-like apps ranked first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && listGallery.size > 2) {
            // The comparator looks only at first, so it is not a consistent ordering; it merely tends
            // to move names containing these words forward.
            listGallery.sortWith { first, second ->
                when {
                    first.activityInfo.packageName.contains("photo") -> -1
                    first.activityInfo.packageName.contains("gallery") -> -1
                    first.activityInfo.packageName.contains("album") -> -1
                    first.activityInfo.packageName.contains("media") -> -1
                    else -> 0
                }
            }
            // subList is a view backed by the sorted list, and only its first two entries are
            // turned into intents.
            listGallery = listGallery.subList(0, 2)
        }

        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            allIntents.add(intent)
        }

        // if there are no intents then populate default
        if (allIntents.isEmpty())
            allIntents.add(galleryIntent)
        return allIntents
    }

    /**
     * Get URI to image received from capture by camera.
     */
    private fun getCaptureImageOutputUriContent(): Uri {
        // Every capture writes to the same file name, so each new photo replaces the previous one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            externalFilesDir?.let {
                if (!it.exists())
                    it.mkdir()
            }
            // Get URI using "FileProvider" for devices with SDK 24 or higher
            // "FileProvider" allows sharing the result outside the app for example on Camera app.
            try {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws and the plain file Uri is used.
                FileProvider.getUriForFile(
                    context,
                    "com.app.telvovel.picker.fileprovider",
                    File(externalFilesDir?.path, "picked_image.jpeg")
                )
            } catch (e: Exception) {
                Uri.fromFile(
                    File(externalFilesDir?.path, "picked_image.jpeg")
                )
            }
        } else {
            Uri.fromFile(
                File(context.externalCacheDir?.path, "picked_image.jpeg")
            )
        }
    }

    /**
     * Get the URI of the selected image from [getPickImageChooserIntent].<br></br>
     * Will return the correct URI for camera and gallery image.
     *
     * @param data the returned data of the activity result
     */
    private fun getPickImageResultUriContent(data: Intent?): Uri {
        // treat the result as a camera capture when no data Uri was returned
        // or the action is image capture
        val isCamera = data == null
                || data.data == null
                || data.action == MediaStore.ACTION_IMAGE_CAPTURE
        var selectedImage = data?.data

        // This always returns the fixed capture file Uri whenever the result has no data Uri.
        return (if (isCamera) getCaptureImageOutputUriContent() else selectedImage) ?: getCaptureImageOutputUriContent()
    }

    /**
     * The storage permission is requested only if it is missing and the Uri also cannot be opened.
     */
    private fun isReadExternalStoragePermissionsRequired(uri: Uri) =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                isUriRequiresPermissions(context, uri)

    /**
     * Test if we can open the given Android URI to test if permission required error is thrown.<br></br>
     * Only relevant for API version 23 and above.
     */
    private fun isUriRequiresPermissions(context: Context, uri: Uri) = try {
        val resolver = context.contentResolver
        // Opening and closing the stream at once is just a probe; any exception counts as needing
        // permission.
        val stream = resolver.openInputStream(uri)
        stream?.close()
        false
    } catch (e: Exception) {
        true
    }

    /**
     * Method for get a Bitmap from a gallery or camera URI
     * @param uri Image URI
     */
    @Suppress("DEPRECATION")
    private fun getBitmap(uri: Uri) = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            // Shared memory allocation and an immutable result keep the decoded bitmap out of the
            // app heap.
            ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                decoder.isMutableRequired = false
                decoder.allocator = ImageDecoder.ALLOCATOR_SHARED_MEMORY
                // The sample size is derived from the source height so large photos decode scaled
                // down.
                decoder.setTargetSampleSize(BitmapUtils.sampleSizeByHeight(info.size.height))
            }
        } else
            uri.getCompressedBitmap(context.contentResolver)
    } catch (e: Exception) {
        // Every decode failure is logged and reduced to null, which handleResult reports as an
        // unsupported format.
        Log.e("javaClass", e.message, e)
        null
    }

}
