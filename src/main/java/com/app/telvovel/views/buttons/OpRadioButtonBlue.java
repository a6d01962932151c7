/*
 * Changes only the tint resource; everything else comes from OpRadioButton.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.app.telvovel.R;

/**
 * OpRadioButton that is blue when checked, as in the variant rows.
 */
public class OpRadioButtonBlue extends OpRadioButton {

    public OpRadioButtonBlue(Context context) {
        super(context);
    }

    public OpRadioButtonBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the OpRadioButton constructor, so it returns a constant and reads no fields.
     */
    @Override
    protected int getTint() {
        return R.color.op_radio_button_blue_tint;
    }
}
