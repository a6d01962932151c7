package com.telvovel.opcart.commons.legacy.utility

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/** Observes the live data for as long as this owner lives. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this, Observer { body(it) })
}

/** Observes the live data for as long as the owner lives. */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(owner, Observer { body(it) })
}

/** Emits the latest value only once no new value came for the given milliseconds. */
fun <T> LiveData<T>.debounce(duration: Long): LiveData<T> {
    val handler = Handler(Looper.getMainLooper())
    val result = MediatorLiveData<T>()
    var pending: Runnable? = null
    result.addSource(this) { value ->
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { result.value = value }.also { handler.postDelayed(it, duration) }
    }
    return result
}

/** Same as source.debounce(duration). */
@JvmName("debounceOf")
fun <T> debounce(source: LiveData<T>, duration: Long): LiveData<T> = source.debounce(duration)

/** Emits a value only when its key differs from the key of the last value emitted. */
fun <T, K> LiveData<T>.distinctUntilChanged(key: (T) -> K): LiveData<T> {
    val result = MediatorLiveData<T>()
    var first = true
    var lastKey: K? = null
    result.addSource(this) { value ->
        val newKey = key(value)
        if (first || newKey != lastKey) {
            first = false
            lastKey = newKey
            result.value = value
        }
    }
    return result
}
