/*
 * An autocomplete text view that shares the form fields' handler for validation, and adds an error
 * drawable state while the handler reports the value invalid.
 */
package com.telvovel.mobileapp.internal.view.form.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.telvovel.mobileapp.internal.view.form.internal.TextFieldHandler;

/**
 * A form text field that suggests values from its adapter while typing.
 */
public class AutoCompleteTextField extends AppCompatAutoCompleteTextView {

    private TextFieldHandler mHandler;

    public AutoCompleteTextField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHandler = new TextFieldHandler(this, attrs);
    }

    public String getString() {
        return getText() == null ? "" : getText().toString();
    }

    public boolean validate() {
        return mHandler.validate();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds the error state merged below; mHandler is still null while the
        // super constructor asks for the first state.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mHandler != null && !mHandler.isValid()) {
            mergeDrawableStates(state, TextFieldHandler.STATE_ERROR);
        }
        return state;
    }
}
