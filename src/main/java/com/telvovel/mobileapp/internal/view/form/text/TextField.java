/*
 * Delegates value, validation, error clearing and clear-button state to one TextFieldHandler built
 * from the view's attributes. The handler's verdict also feeds the drawable state, so a background
 * selector can react to an invalid field.
 */
package com.telvovel.mobileapp.internal.view.form.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.telvovel.mobileapp.internal.view.form.internal.TextFieldHandler;

/**
 * A form's text input: it validates its value against the pattern of its layout attributes,
 * shows the error through the enclosing TextFieldForm and offers a clear button while it holds
 * text.
 */
public class TextField extends AppCompatEditText {

    private TextFieldHandler mHandler;
    private boolean mPartOfRecyclerView;

    public TextField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHandler = new TextFieldHandler(this, attrs);
    }

    /**
     * This lets subclasses reach the handler, as EmailTextField does to find its form.
     */
    protected TextFieldHandler getFieldHandler() {
        return mHandler;
    }

    /** The current text, never null. */
    public String getString() {
        return getValue().toString();
    }

    public CharSequence getValue() {
        CharSequence value = mHandler.getValue();
        return value == null ? "" : value;
    }

    public void setValue(CharSequence value) {
        mHandler.setValue(value);
    }

    /**
     * Both validate and isValid go to the handler, and the drawable state below reads isValid.
     */
    public boolean validate() {
        return mHandler.validate();
    }

    public boolean isValid() {
        return mHandler.isValid();
    }

    public void clearError() {
        mHandler.clearError();
    }

    public boolean getValidateOnFocusChange() {
        return mHandler.getValidateOnFocusChange();
    }

    public void setValidateOnFocusChange(boolean validateOnFocusChange) {
        mHandler.setValidateOnFocusChange(validateOnFocusChange);
    }

    /**
     * Fields in recycled rows share their ids with other rows, so their state is not saved.
     */
    public void setPartOfRecyclerView(boolean partOfRecyclerView) {
        mPartOfRecyclerView = partOfRecyclerView;
        setSaveEnabled(!partOfRecyclerView);
    }

    public boolean isPartOfRecyclerView() {
        return mPartOfRecyclerView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The clear button depends on the enabled state, so it is refreshed here; the null check
        // covers calls made before the handler is assigned.
        if (mHandler != null) mHandler.updateClearButton();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the merged error state.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        // The handler is still null while the super constructor builds the first state.
        if (mHandler != null && !mHandler.isValid()) {
            mergeDrawableStates(state, TextFieldHandler.STATE_ERROR);
        }
        return state;
    }
}
