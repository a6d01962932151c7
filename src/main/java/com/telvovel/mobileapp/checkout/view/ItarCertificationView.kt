/*
 * Wraps a layout for certifying, and forwards every listener setup and name check to
 * ItarCertificationViewHelper, which holds the behaviour. The view only inflates the layout and
 * hands itself to the helper.
 */
package com.telvovel.mobileapp.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.navigation.NavigationController

class ItarCertificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block, so the helper is built before inflation.
     * Its init() is called only after the layout has been inflated.
     */
    private val helper = ItarCertificationViewHelper(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_itar_certification, this, true)
        helper.init()
    }

    fun setLinkOnClickListener(navigationController: NavigationController) {
        helper.setLinkOnClickListener(navigationController)
    }

    fun setNameQuestionOnClickListener(listener: () -> Unit) {
        helper.setNameQuestionOnClickListener(listener)
    }

    /**
     * The listener receives a String from the helper when certify is triggered.
     */
    fun setCertifyOnClickListener(listener: (String) -> Unit) {
        helper.setCertifyOnClickListener(listener)
    }

    fun setSkipOnClickListener(listener: () -> Unit) {
        helper.setSkipOnClickListener(listener)
    }

    fun setSkipQuestionOnClickListener(listener: () -> Unit) {
        helper.setSkipQuestionOnClickListener(listener)
    }

    /**
     * This returns whatever result the helper's validateName produces.
     */
    fun validateName() = helper.validateName()
}
