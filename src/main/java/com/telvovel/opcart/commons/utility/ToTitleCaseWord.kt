/*
 * Lowercases a string, then capitalizes its first character, so "hELLO" becomes "Hello".
 */
package com.telvovel.opcart.commons.utility

internal object ToTitleCaseWord : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence =
        it.toLowerCase().capitalize()

}
