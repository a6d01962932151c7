/*
 * Inflates its layout into itself and exposes only the action word. The view as a whole is
 * clickable, so the screen's click listener goes on the whole row.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.app.telvovel.R;

/**
 * The checkout's "Special instructions" row with its action word (add or edit); the screen opens
 * the instructions dialog when the row is clicked.
 */
public class SpecialInstructionsView extends LinearLayout {
    private final TextView mButton;

    public SpecialInstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.special_instructions_layout, this, true);
        mButton = findViewById(R.id.tv_button);
        // Makes the whole row take taps, not just the text inside it.
        setClickable(true);
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    public void setButtonText(@StringRes int text) {
        mButton.setText(text);
    }
}
