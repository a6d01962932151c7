/*
 * A ParentButton that, once the parent constructor has run, replaces the background and text color
 * with the primary resources and keeps the text's case as written.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

/**
 * ParentButton drawn with the primary button background and text color.
 */
public class PrimaryButton extends ParentButton {

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(ContextCompat.getDrawable(context, R.drawable.primary_button_background));
        // A color state list, so the text color can follow states such as pressed or disabled.
        setTextColor(ContextCompat.getColorStateList(context, R.color.primary_button_text));
        setAllCaps(false);
    }
}
