/*
 * Loads images from content URIs downsampled to at most 1440 px high, and turns bitmaps into JPEG
 * byte streams. getCompressedBitmap opens the URI twice: a bounds-only decode supplies outHeight
 * to sampleSizeByHeight, whose power-of-two result drives the full decode.
 */
package com.telvovel.mobileapp.internal.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream

private const val HEIGHT_WQHD_1440p = 1440

/**
 * A null receiver skips compress and yields an empty stream.
 */
fun Bitmap?.byteOutputStream(quality: Int = 100): ByteArrayOutputStream {
    return ByteArrayOutputStream().apply {
        this@byteOutputStream?.compress(Bitmap.CompressFormat.JPEG, quality, this)
    }
}

/**
 * toByteArray copies the bytes before use closes the output stream, so the returned stream stays
 * readable.
 */
fun Bitmap?.inputStream(quality: Int = 100): InputStream = byteOutputStream(quality).use {
    ByteArrayInputStream(it.toByteArray())
}

fun Uri.getCompressedBitmap(contentResolver: ContentResolver): Bitmap? {
    var inputStream: InputStream?
    var bitmap: Bitmap? = null
    BitmapFactory.Options().apply {
        var scale = 0
        // First pass only reads the bounds to choose a sample size
        try {
            // A missing URI throws FileNotFoundException, which is logged and makes the whole call
            // return null.
            inputStream = contentResolver.openInputStream(this@getCompressedBitmap)
            inJustDecodeBounds = true
            inputStream.use {
                BitmapFactory.decodeStream(it, null, this)
            }
            // Example: outHeight 3000 gives 4, since 3000/2 = 1500 is still above 1440 but 3000/4
            // = 750 is not.
            scale = BitmapUtils.sampleSizeByHeight(outHeight)
        } catch (e: FileNotFoundException) {
            Log.e(BitmapUtils.TAG, "getCompressedBitmap()", e)
            return null
        }
        try {
            // The URI is opened again because use already closed the first stream.
            inputStream = contentResolver.openInputStream(this@getCompressedBitmap)
            inputStream.use {
                // Bounds-only mode must be switched off, or this decode would again return no
                // bitmap.
                inJustDecodeBounds = false
                inSampleSize = scale
                bitmap = BitmapFactory.decodeStream(it, null, this)
            }
        } catch (e: FileNotFoundException) {
            Log.e(BitmapUtils.TAG, "getCompressedBitmap()", e)
            return null
        }
    }
    return bitmap
}

object BitmapUtils {
    const val TAG = "BitmapUtils"

    /**
     * The power-of-two sample size that brings an image of this height down to at most 1440 px
     * high (1 for images that are not taller).
     */
    fun sampleSizeByHeight(height: Int): Int {
        var sampleSize = 1
        // Integer division; a height of zero or less never enters the loop and gives 1.
        while (height / sampleSize > HEIGHT_WQHD_1440p) {
            sampleSize *= 2
        }
        return sampleSize
    }
}
