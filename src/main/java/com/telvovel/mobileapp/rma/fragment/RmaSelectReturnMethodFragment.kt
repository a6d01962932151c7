/*
 * Lets the user choose a return method for a return request and then moves on to the confirmation
 * screen. The fragment reads the available methods from an activity-scoped RmaViewModel and
 * inflates one radio row per method. Each row's label is rich text built from the method's title
 * and subtitle style segments, and checking a row writes that method back to the view model.
 * Submit calls requestRma only while some row is checked. Any rmaStatus emission clears the back
 * stack and swaps in RmaConfirmationFragment. Both setup steps run from onViewCreated, because the
 * view getters below need an existing view.
 */
package com.telvovel.mobileapp.rma.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpRadioButton
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.mobileapp.internal.fragment.OpBaseFragmentKt
import com.telvovel.mobileapp.internal.navigation.NavigationController
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModel
import com.telvovel.mobileapp.rma.viewmodel.RmaViewModelFactory
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod
import com.telvovel.opcart.commons.domain.model.order.ReturnMethod
import com.telvovel.opcart.commons.domain.model.order.ReturnMethodStyle
import com.telvovel.opcart.commons.legacy.utility.observe

import javax.inject.Inject

import kotlin.text.trim

class RmaSelectReturnMethodFragment : OpBaseFragmentKt(R.layout.fragment_rma_select_return_method) {

    companion object {
        const val TAG = "RmaSelectReturnMethod"
    }

    /**
     * Both fields must be injected before viewModel is first read, since its lazy initializer uses
     * factory.
     */
    @Inject lateinit var factory: RmaViewModelFactory
    @Inject lateinit var navigationController: NavigationController

    private val returnMethodsRadioGroup: RadioGroup
        // The views resolve from the current view on each use; an access before
        // onViewCreated or after the view is gone throws because the cast is non-null.
        get() = view?.findViewById<RadioGroup>(R.id.rg_return_methods) as RadioGroup
    private val btnSubmit: PrimaryButton
        get() = view?.findViewById<PrimaryButton>(R.id.btn_submit) as PrimaryButton
    private val btnBack: View
        get() = view?.findViewById<View>(R.id.tv_back) as View

    /**
     * The view model is scoped to the activity, so other fragments of the same activity share this
     * instance and see the selected method and request state.
     */
    private val viewModel: RmaViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(RmaViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        btnBack.setOnClickListener {
            // If the fragment is no longer attached to an activity, the click does nothing.
            activity?.onBackPressed()
        }
    btnSubmit.setOnClickListener {
        // Every child is scanned and one checked row is enough. With no rows, or none checked, the
        // click is ignored. The cast throws if the group ever holds a child that is not an
        // OpRadioButton.
        var hasChecked = false
        for (i in 0 until returnMethodsRadioGroup.childCount) {
            val radio = returnMethodsRadioGroup.getChildAt(i) as OpRadioButton

            if (radio.isChecked) {
                hasChecked = true
            }
        }

    if (hasChecked) {
        viewModel.requestRma()
    }
}
}

    private fun setupViewModel() {
        observe(viewLifecycleOwner, viewModel.rmaReturnMethods) { returnMethods ->
            if (returnMethodsRadioGroup.childCount == 0) {
                val inflater = LayoutInflater.from(context)
                // Each row is inflated against the group for its layout params but not attached,
                // so the single addView below is the only attachment.
                returnMethods.forEach { item ->
                    val row = inflater.inflate(
                        R.layout.row_return_method,
                        returnMethodsRadioGroup,
                        false
                    ) as OpRadioButton

                    decorateReturnMethod(item, row)
                    // The listener captures this row's item. Unchecking never clears
                    // selectedReturnMethod; only the newly checked row overwrites it.
                    row.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            viewModel.selectedReturnMethod = item
                        }
                    }

                    returnMethodsRadioGroup.addView(row)
                }
            }
        }
        // The emitted value is not inspected, so every emission navigates to the confirmation
        // screen.
        observe(viewLifecycleOwner, viewModel.rmaStatus) {

            val fragmentManager = requireActivity().supportFragmentManager
            // Clear the back stack before showing the confirmation screen
            for (i in 0 until fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
    // The confirmation fragment replaces whatever occupies activityContent, under a fixed tag.
    val confirmationFragment = RmaConfirmationFragment()
    fragmentManager.beginTransaction()
        .replace(R.id.activityContent, confirmationFragment, "RmaConfirmationFragment")
        .commit()
        }
    }

    /**
     * Builds the label: each title segment is followed by a space. A non-empty subtitle adds a
     * middle_gray em dash, then gray subtitle segments, each also followed by a space. For
     * example, a bold "Drop off" title and a plain "free" subtitle give "Drop off — free".
     */
    private fun decorateReturnMethod(item: ReturnMethod, view: OpRadioButton) {
        val style = item.title
        val subtitle = item.subtitle

        val wholeString = SpannableStringBuilder()
        style.forEach {
            applyStyle(it, wholeString, false)
            wholeString.append(" ")
        }

       if (subtitle.isNotEmpty()) {
            val origSubtitle = SpannableString("\u2014 ")
            origSubtitle.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.middle_gray)),
        0, origSubtitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    wholeString.append(origSubtitle)
    subtitle.forEach {
        applyStyle(it, wholeString, true)
    wholeString.append(" ")
    }
    }

    // Trimming removes the space left after the last segment before the text is set.
    view.text = wholeString.trim()
    // The movement method lets the URLSpan links in the label respond to taps, handing them to
    // UrlMovementMethod built with the navigation controller.
    view.movementMethod = UrlMovementMethod(navigationController)
    }


    /**
     * Turns one segment into spanned text according to its style string and appends it to target.
     * Each span covers the whole segment. When mediumGray is true, which is the subtitle case,
     * most branches also colour the segment with third_text_color.
     */
    private fun applyStyle(style: ReturnMethodStyle, target: SpannableStringBuilder, mediumGray: Boolean) {
        var text = style.text
        val mediumColor = ContextCompat.getColor(requireContext(), R.color.third_text_color)

        when (style.style) {
            "lineBreak" -> {
                // quantity must be non-null for lineBreak or the !! throws. The newlines go after
                // the segment's own text: text "a" with quantity 2 becomes "a\n\n", and quantity 0
                // adds nothing.
                for (i in 0 until style.quantity!!) {
                    text += "\n"
                }

                val spannable = SpannableString(text)
                if (mediumGray) {
                    spannable.setSpan(
                        ForegroundColorSpan(mediumColor),
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                target.append(spannable)
            }
            "bold" -> {
                val spannable = SpannableString(text)
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (mediumGray) {
                    spannable.setSpan(
                        ForegroundColorSpan(mediumColor),
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                target.append(spannable)
            }
            "italic" -> {
                val spannable = SpannableString(text)
                spannable.setSpan(
                    StyleSpan(Typeface.ITALIC),
                    0,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (mediumGray) {
                    spannable.setSpan(
                        ForegroundColorSpan(mediumColor),
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                target.append(spannable)
            }
            "underlined" -> {
                val spannable = SpannableString(text)
                spannable.setSpan(
                    UnderlineSpan(),
                    0,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (mediumGray) {
                    spannable.setSpan(
                        ForegroundColorSpan(mediumColor),
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                target.append(spannable)
            }
            "link" -> {
                // The segment's url becomes the link target, while its text is what is shown.
                val spannable = SpannableString(style.text)
                spannable.setSpan(
                    URLSpan(style.url),
                    0,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                if (mediumGray) {
                    spannable.setSpan(
                        ForegroundColorSpan(mediumColor),
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                target.append(spannable)
            }
            "mostPopularOption" -> {
                // This branch always uses green and ignores mediumGray, so such a segment stays
                // green even inside the subtitle.
                val greenText = SpannableString(style.text)
                greenText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
                    0,
                    greenText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                target.append(greenText)
            }
            else -> {
                // Unrecognised style names fall through to plain text, gray only in the subtitle.
                val spannable = SpannableString(style.text)
                if (mediumGray) {
                    spannable.setSpan(
                        ForegroundColorSpan(mediumColor),
                        0,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                target.append(spannable)
            }
        }
    }
}
