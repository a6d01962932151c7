package com.telvovel.opcart.commons.utility

/**
 * The store sends colours as hex text with or without the leading '#' ("1e5631", "#1e5631").
 */
object ColorUtil {

    private val HEX_COLOR = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

    /** The colour as "#RRGGBB" (or "#AARRGGBB") text for Color.parseColor; "" for no colour. */
    @JvmStatic
    fun toHexColor(value: String?): String {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return ""
        return if (text.startsWith("#")) text else "#$text"
    }

    /** True when the text is a colour Color.parseColor reads. */
    @JvmStatic
    fun validate(value: String?): Boolean = value != null && HEX_COLOR.matches(value)
}
