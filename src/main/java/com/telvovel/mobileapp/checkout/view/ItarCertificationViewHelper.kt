/*
 * Wires the views of an ITAR certification screen: it finds the child views of the container,
 * styles the requirements text with links and sets up a tap area that shows or hides the
 * requirements. init must run before any other method, because every view field is lateinit and is
 * only assigned there. Callers then attach click callbacks through the setters, and the certify
 * callback receives the name typed into the text field. Both requirement texts link to the same
 * URL, and a NavigationController handles those links once setLinkOnClickListener is called.
 */
package com.telvovel.mobileapp.checkout.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.internal.view.switchVisibleAndGone
import com.telvovel.mobileapp.internal.view.form.text.TextField
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod
import com.telvovel.opcart.android.base.util.getColorCompat
import com.telvovel.opcart.android.base.util.URLSpanNoUnderline
import com.telvovel.opcart.android.base.util.listspan.fromHtmlWithListSupport
import com.telvovel.opcart.commons.legacy.utility.PixelUtil

class ItarCertificationViewHelper(val containerView: ItarCertificationView) {

    private lateinit var textViewRequirements: TextView

    private lateinit var textViewRequirementsDescription: TextView

    private lateinit var nameIcon: ImageButton

    private lateinit var skipQuestionIcon: ImageButton

    /**
     * This field is public so callers can reach the name field directly, and it is assigned in
     * init like the private view fields.
     */
    lateinit var textFieldName: TextField

    private lateinit var certifyButton: TextView

    private lateinit var skipButton: TextView

    fun init() {
        textViewRequirements = containerView.findViewById(R.id.textViewItarCertificationViewRequirements)
        textViewRequirementsDescription = containerView.findViewById(R.id.textViewItarCertificationViewRequirementsDescription)
        nameIcon = containerView.findViewById(R.id.imageButtonItarCertificationViewNameLabelIcon)
        textFieldName = containerView.findViewById(R.id.textFieldItarCertificationViewName)
        certifyButton = containerView.findViewById(R.id.buttonItarCertificationViewCertify)
        skipButton = containerView.findViewById(R.id.buttonItarCertificationViewSkip)
        skipQuestionIcon = containerView.findViewById(R.id.imageButtonItarCertificationViewNameSkipIcon)

        // The styling steps below write into the views found above, so these lookups must come
        // first.
        containerView.setBackgroundColor(containerView.context.getColorCompat(R.color.itar_certification_background))
        initRequirementsTitle()
        initRequirementsList()
        initRequirementsDescription()
        // Validation is turned off on focus change, so the name is checked only when validateName
        // is called.
        textFieldName.setValidateOnFocusChange(false)
    }

    fun setLinkOnClickListener(navigationController: NavigationController) {
        // Each of the two linked text views gets its own UrlMovementMethod, so taps on either link
        // go through the given navigation controller.
        sequenceOf(textViewRequirements, textViewRequirementsDescription).forEach {
            it.movementMethod = UrlMovementMethod(navigationController)
        }
    }

    fun setNameQuestionOnClickListener(listener: (() -> Unit)?) {
        nameIcon.setSimpleListener(listener)
    }

    fun setCertifyOnClickListener(listener: ((String) -> Unit)?) {
        // A null listener clears the click listener. The name is read when the button is clicked,
        // not when the listener is set, so the callback gets the current text.
        certifyButton.setOnClickListener(listener?.let { listenerNotNull ->
            { _: View ->
                listenerNotNull(textFieldName.getString())
            }
        })
    }

    fun setSkipOnClickListener(listener: (() -> Unit)?) {
        skipButton.setSimpleListener(listener)
    }

    fun setSkipQuestionOnClickListener(listener: (() -> Unit)?) {
        skipQuestionIcon.setSimpleListener(listener)
    }

    fun validateName(): Boolean = textFieldName.validate()

    // A null listener clears the click listener.
    private fun View.setSimpleListener(listener: (() -> Unit)?) {
        setOnClickListener(listener?.let { listenerNotNull ->
            { _: View ->
                listenerNotNull()
            }
        })
    }

    private fun initRequirementsTitle() {
        val clickArea = containerView.findViewById<View>(R.id.viewItarCertificationViewViewHideRequirementsClickArea)
        val viewHideRequirements = containerView.findViewById<TextView>(R.id.textViewItarCertificationViewViewHideRequirements)
        val requirementsIcon = containerView.findViewById<ImageButton>(R.id.imageButtonItarCertificationViewRequirementsIcon)
        val groupItarCertificationViewRequirements =
                containerView.findViewById<Group>(R.id.groupItarCertificationViewRequirements)

        clickArea.setOnClickListener {
            // The label and icon are chosen from the state before the group is switched. If the
            // group is visible, the label goes back to the view text and the icon to 0 degrees,
            // and the reverse happens otherwise.
            val isShown: Boolean = groupItarCertificationViewRequirements.visibility == View.VISIBLE

            viewHideRequirements.setText(if (isShown) {
                R.string.itar_certification_view_requirements
            } else {
                R.string.itar_certification_hide_requirements
            })

            val angle: Float = if (isShown) {
                0f
            } else {
                180f
            }
            // The icon rotates with an animation rather than snapping to the new angle.
            requirementsIcon.animate().rotation(angle)

            groupItarCertificationViewRequirements.switchVisibleAndGone()
        }
    }

    private fun initRequirementsList() {
        // The HTML list is parsed with 28 dp, converted to pixels, passed to the list support.
        val listString = containerView.context.getString(R.string.itar_certification_requirements)
                .fromHtmlWithListSupport(PixelUtil.dpToPx(containerView.context, 28))
        val spannableList = SpannableString(listString)

        // The whole list is bold. The link spans added next cover only part of it.
        spannableList.setSpan(StyleSpan(Typeface.BOLD), 0, spannableList.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The word "here." in the requirements text becomes the link.
        val startIndex = listString.toString().indexOf("here.")
        // The end is exclusive. If "here." starts at index 40, the spans cover 40 to 45.
        val endIndex = startIndex + "here.".length
        setUrlSpans(spannableList, startIndex, endIndex)

        textViewRequirements.text = spannableList
    }

    private fun initRequirementsDescription() {
        val hyperlink = SpannableString(containerView.context.getString(R.string.itar_certification_requirements_description_url_text))
        // Here the whole resource string becomes the link, and it is also made bold.
        setUrlSpans(hyperlink, 0, hyperlink.length)

        hyperlink.setSpan(StyleSpan(Typeface.BOLD), 0, hyperlink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A space separates the description from the link. The spans of the link text are kept
        // when it is appended.
        val descriptionBuilder = SpannableStringBuilder(containerView.context.getString(R.string.itar_certification_requirements_description))
                .append(" ")
                .append(hyperlink)

        textViewRequirementsDescription.text = descriptionBuilder
    }

    private fun setUrlSpans(spannableString: SpannableString, start: Int, end: Int) {
        // All three spans share one range and the single URL resource, so every link made here
        // opens the same address. RelativeSizeSpan 1.1f draws the text 10% larger, and
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableString.setSpan(URLSpanNoUnderline(containerView.context.getString(R.string.itar_certification_url)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(containerView.context.getColorCompat(R.color.dark_blue)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(RelativeSizeSpan(1.1f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
