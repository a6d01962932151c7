/*
 * A radio button that tints its circle with the color state list named by getTint. The tint is set
 * once in the constructor through CompoundButtonCompat so it also works on older API levels, and
 * subclasses change the color only by overriding getTint.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.app.telvovel.R;

/**
 * The app's radio button: the standard circle tinted by getTint(), green when checked.
 */
public class OpRadioButton extends AppCompatRadioButton {

    public OpRadioButton(Context context) {
        this(context, null);
    }

    public OpRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTint runs in the constructor, before subclass fields exist, so overrides must return
        // a constant.
        CompoundButtonCompat.setButtonTintList(this, ContextCompat.getColorStateList(context, getTint()));
    }

    @ColorRes
    protected int getTint() {
        return R.color.op_radio_button_tint;
    }
}
