/*
 * A ParentButton that, once the parent constructor has run, applies the third background and text
 * color resources and turns off all-caps text.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

/**
 * ParentButton drawn with the third button background and text color.
 */
public class ThirdButton extends ParentButton {

    public ThirdButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(ContextCompat.getDrawable(context, R.drawable.third_button_background));
        // A color state list, so the text color can change with the button's state.
        setTextColor(ContextCompat.getColorStateList(context, R.color.third_button_text));
        setAllCaps(false);
    }
}
