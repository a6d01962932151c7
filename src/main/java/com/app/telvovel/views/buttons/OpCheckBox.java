/*
 * Applies the op_check_box_tint color state list as the box's button tint when it is built.
 * CompoundButtonCompat makes the tint work on older API levels too, and the state list picks the
 * color by checked state.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.app.telvovel.R;

/**
 * The app's check box: the standard box tinted with the app's blue when checked and gray when not.
 */
public class OpCheckBox extends AppCompatCheckBox {

    public OpCheckBox(Context context) {
        this(context, null);
    }

    public OpCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        CompoundButtonCompat.setButtonTintList(this, ContextCompat.getColorStateList(context, R.color.op_check_box_tint));
    }
}
