/*
 * A row view that inflates the layout named by getLayout into itself and sends a click anywhere on
 * the row to its check box, then to one optional listener. Subclasses swap only the layout, which
 * must still hold views with the ids checkbox, title and sub_title_right. Enabling and disabling
 * both go through setEnabled, which keeps the row, the box and the dimming in step.
 */
package com.app.opticsplanet.views.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;

import rx.functions.Action1;

/**
 * A filter row: check box, title and a sub text (e.g. a count) on the right. A click on the row
 * toggles the box and reports the row; a disabled row is dimmed and takes no clicks.
 */
public class CheckboxRow extends LinearLayout {

    protected OpCheckBox mCheckBox;
    protected TextView mTitle;
    protected TextView mSubText;
    private Action1<CheckboxRow> mListener;

    public CheckboxRow(Context context) {
        this(context, null);
    }

    public CheckboxRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getLayout runs here, inside the constructor and before any subclass fields are set, so
        // an override may only return a constant.
        View view = LayoutInflater.from(context).inflate(getLayout(), this, true);
        mCheckBox = view.findViewById(R.id.checkbox);
        mTitle = view.findViewById(R.id.title);
        mSubText = view.findViewById(R.id.sub_title_right);
        // The row handles the click, so the box itself does not toggle on its own.
        mCheckBox.setClickable(false);
        // The box toggles before the listener runs, so the listener reads the new state through
        // isChecked. A disabled view performs no click, so a disabled row never toggles.
        setOnClickListener(v -> {
            mCheckBox.toggle();
            if (mListener != null) {
                mListener.call(this);
            }
        });
    }

    protected int getLayout() {
        return R.layout.checkbox_row_layout;
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setSubText(CharSequence subText) {
        mSubText.setText(subText);
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    /**
     * setDisabled(true) is the same as setEnabled(false).
     */
    public void setDisabled(boolean disabled) {
        setEnabled(!disabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mCheckBox.setEnabled(enabled);
        // A disabled row is drawn at half opacity and an enabled one fully opaque.
        setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * null removes the listener.
     */
    public void onCheckBoxRowClicked(Action1<CheckboxRow> listener) {
        mListener = listener;
    }
}
