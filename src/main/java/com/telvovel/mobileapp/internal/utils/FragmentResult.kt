/*
 * Passes one value between fragments through the parent FragmentManager's fragment result API,
 * storing it in a Bundle under one shared key. postResult sets it for a request key; each onResult
 * variant registers a listener tied to the view lifecycle and reads the value back by plain cast,
 * as Parcelable or as Serializable.
 */
package com.telvovel.mobileapp.internal.utils

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable

private const val RESULT_KEY = "RESULT_KEY"

@Suppress("UNCHECKED_CAST")
fun <T> Fragment.onResult(requestKey: String, block: (T) -> Unit) {
    // Reading viewLifecycleOwner needs an existing view; exceptions from block are swallowed.
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
        try {
            block(result[RESULT_KEY] as T)
        } catch (_: Exception) { }
    }
}

fun <T: Parcelable> Fragment.onParcelableResult(requestKey: String, block: (T) -> Unit) {
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
        try {
            // A missing value is skipped by let.
            result.getParcelable<T>(RESULT_KEY)?.let(block)
        } catch (_: Exception) { }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T: Serializable> Fragment.onSerializableResult(requestKey: String, block: (T) -> Unit) {
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
        try {
            block(result.getSerializable(RESULT_KEY) as T)
        } catch (_: Exception) { }
    }
}

fun <T> Fragment.postResult(requestKey: String, result: T) {
    parentFragmentManager.setFragmentResult(requestKey, bundleOf(RESULT_KEY to result))
}
