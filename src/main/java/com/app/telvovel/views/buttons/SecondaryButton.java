/*
 * A ParentButton that, once the parent constructor has run, swaps in the secondary background and
 * text colors and keeps the text's case as written.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

/**
 * ParentButton drawn with the secondary button background and text color.
 */
public class SecondaryButton extends ParentButton {

    public SecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_background));
        // A color state list, so the text color can follow view states such as disabled.
        setTextColor(ContextCompat.getColorStateList(context, R.color.secondary_button_text));
        setAllCaps(false);
    }
}
