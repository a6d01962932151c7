/*
 * Surrounding spaces are trimmed, so " 42 " counts as a whole number. "4.2", text of only spaces,
 * and numbers beyond the int range such as "3000000000" do not.
 */
package com.telvovel.opcart.commons.legacy.models.utility;

/**
 * Whether a text is a whole number.
 */
public final class IsInteger {

    private IsInteger() {}

    public static boolean isInteger(String text) {
        if (text == null || text.isEmpty()) return false;
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
