/*
 * Sets up the specialist label shown with a Q&A answer. The answer's expert, manufacturer and
 * featured flags pick the label text, text color and background, and the view is hidden when none
 * of them is set. Text, color, background and visibility are all written in every case, so a
 * reused TextView carries nothing over from an earlier answer.
 */
package com.telvovel.mobileapp.qna

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.app.telvovel.R
import com.telvovel.opcart.android.base.util.getColorCompat
import com.telvovel.opcart.commons.domain.model.catalog.Answer

object QnaHelper {

    fun fillSpecialistAnswer(textViewSpecialistAnswer: TextView, answer: Answer) {
        val context = textViewSpecialistAnswer.context
        val isExpertAnswer = answer.author.isExpert
        val isManufacturerAnswer = answer.author.isManufacturer
        val isFeaturedAnswer = answer.isFeaturedAnswer
        val specialistAnswerPresent =
            isExpertAnswer || isManufacturerAnswer || isFeaturedAnswer

        val textId: Int
        val textColorId: Int
        val textBackgroundId: Int

        // Flags are checked in the order expert, manufacturer, featured, so an answer that is both
        // expert and featured gets the expert text on yellow, not the featured text on blue.
        if (isExpertAnswer) {
            textId = R.string.expert_answer
            textColorId = R.color.default_text_color
            textBackgroundId = R.color.yellow
        } else if (isManufacturerAnswer) {
            textId = R.string.manufacturer_answer
            textColorId = R.color.default_text_color
            textBackgroundId = R.color.yellow
        } else if (isFeaturedAnswer) {
            textId = R.string.featured_answer
            textColorId = R.color.white_text
            textBackgroundId = R.color.blue
        } else {
            // Zero stands for no label and no background; Android never assigns 0 as a resource
            // ID, so the checks below can use it as a marker.
            textId = 0
            textColorId = R.color.default_text_color
            textBackgroundId = 0
        }

        if (textId != 0) {
            textViewSpecialistAnswer.setText(textId)
        } else {
            textViewSpecialistAnswer.text = null
        }

        textViewSpecialistAnswer.setTextColor(context.getColorCompat(textColorId))

        if (textBackgroundId != 0) {
            textViewSpecialistAnswer.setBackgroundColor(
                ContextCompat.getColor(context, textBackgroundId)
            )
        } else {
            textViewSpecialistAnswer.background = null
        }

        textViewSpecialistAnswer.isVisible = specialistAnswerPresent
    }
}
