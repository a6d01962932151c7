/*
 * Builds a MyFeedbackReport; helpful is false when absent or unreadable as a boolean.
 */
package com.telvovel.opcart.commons.legacy.models.product

import org.json.JSONObject

fun JSONObject?.toMyFeedbackReport(): MyFeedbackReport? = this?.let { json ->
    MyFeedbackReport().also { report ->
        report.isHelpful = json.optBoolean("helpful")
    }
}
