package com.telvovel.opcart.android.base.util

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Helper function to launch coroutines when Activity is at least in [minActiveState] and
 * cancel them when it falls below that state
 */
inline fun ComponentActivity.launchAndRepeatWithActivityLifecycle(
    minActiveState: Lifecycle.State,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    // The outer launch lives until the lifecycle is destroyed; repeatOnLifecycle suspends it until
    // then.
    lifecycle.coroutineScope.launch {
        // Each time the state drops below minActiveState the block is cancelled, and it is
        // restarted from the top when the state is reached again.
        lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}
