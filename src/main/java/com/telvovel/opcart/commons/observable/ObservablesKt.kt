@file:JvmName("ObservablesKt")

package com.telvovel.opcart.commons.observable

import java.io.IOException

import kotlinx.coroutines.delay

/**
 * Only IOException is retried; any other exception propagates at once. If times is 1 or less, the
 * block runs just once.
 */
suspend fun <T> retryIO(
    times: Int = 3, //attempts
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var curDelay = initialDelay
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // you can log an error here and/or make a more finer-grained
            // analysis of the cause to see if retry is needed
        }
        // With the defaults, the waits are 100 ms and then 200 ms; each wait doubles up to a cap
        // of maxDelay.
        delay(curDelay)
        curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // This attempt is not caught, so its failure reaches the caller.
    return block() // last attempt throws an exception
}
