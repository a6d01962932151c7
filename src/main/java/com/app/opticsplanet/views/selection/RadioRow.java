/*
 * Inflates radio_row_layout and makes the whole row the click target. The radio button itself
 * takes no clicks; a row click checks it and then calls the single listener. The row never
 * unchecks itself, so callers clear the other rows through setChecked(false). setEnabled dims the
 * row and the button together.
 */
package com.app.opticsplanet.views.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpRadioButton;

import rx.functions.Action1;

/**
 * A single-choice row: radio button, title and a sub text on the right. A click on an enabled row
 * checks it and reports the row; unchecking the others is the list's job.
 */
public class RadioRow extends LinearLayout {

    private final OpRadioButton mRadioButton;
    private final TextView mTitle;
    private final TextView mSubText;
    private Action1<RadioRow> mListener;

    public RadioRow(Context context) {
        this(context, null);
    }

    public RadioRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.radio_row_layout, this, true);
        mRadioButton = view.findViewById(R.id.radio_blue);
        mTitle = view.findViewById(R.id.title);
        mSubText = view.findViewById(R.id.sub_title_right);
        // Without this, a tap on the button could check it without running the row's listener.
        mRadioButton.setClickable(false);
        setOnClickListener(v -> {
            // Checking only goes one way here: clicking a row that is already checked leaves it
            // checked but still calls the listener again.
            mRadioButton.setChecked(true);
            if (mListener != null) {
                mListener.call(this);
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setSubText(CharSequence subText) {
        mSubText.setText(subText);
    }

    public void setChecked(boolean checked) {
        mRadioButton.setChecked(checked);
    }

    public boolean isChecked() {
        return mRadioButton.isChecked();
    }

    /**
     * The argument is a color resource id, resolved against the view's context, and only the title
     * changes color.
     */
    public void setColor(@ColorRes int color) {
        mTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mRadioButton.setEnabled(enabled);
        // Half opacity marks the disabled state. A disabled row performs no click, so its listener
        // is not called.
        setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null removes it.
     */
    public void onRadioRowClicked(Action1<RadioRow> listener) {
        mListener = listener;
    }
}
