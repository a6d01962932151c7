/*
 * Looks up an enum constant by exact name, returning null or the given default when none matches.
 */
package com.telvovel.opcart.commons.utility

inline fun <reified T : Enum<T>> valueOf(type: String) =
    try {
        enumValueOf<T>(type)
    } catch (e: Exception) {
        null
    }

inline fun <reified T : Enum<T>> valueOf(type: String, default: T) =
    try {
        enumValueOf<T>(type)
    } catch (e: Exception) {
        null
    } ?: default
