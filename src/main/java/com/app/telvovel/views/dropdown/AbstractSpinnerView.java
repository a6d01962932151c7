/*
 * A spinner typed by its item T that reads its placeholder and error text from attributes and
 * tracks the error state in mErrorVisible. setErrorVisibility swaps the background between the
 * red-bordered and the normal drawable and puts the error on the selected TextView. onLayout
 * reapplies that error whenever a layout replaces the selected view. validate resets the error and
 * is extended by subclasses.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

/**
 * Base of the form spinners (countries, states, time zones, reasons...). The placeholder text
 * (mDefaultValue) comes from the hint of the awesomeedit styleable, at the index
 * AbstractDropDownView reads. The field's title and error line belong to the form around it; the
 * spinner shows its error state with a red border and the error on its selected text.
 */
public abstract class AbstractSpinnerView<T> extends AppCompatSpinner {

    /**
     * Refers to this same view, typed as Spinner.
     */
    protected final Spinner mSpinner = this;
    protected String mDefaultValue;

    private String mErrorText;
    private boolean mErrorVisible;

    public AbstractSpinnerView(Context context, AttributeSet attrs) {
        // Uses the spinnerStyle theme attribute as the default style.
        this(context, attrs, R.attr.spinnerStyle);
    }

    public AbstractSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.awesomeedit, 0, 0);
        try {
            mDefaultValue = a.getString(R.styleable.awesomeedit_aeHint);
            mErrorText = a.getString(R.styleable.awesomeedit_aeErrorMsg);
        } finally {
            a.recycle();
        }
        // Starts without an error, with the normal background and no error on the text, even when
        // aeErrorMsg is set.
        setErrorVisibility(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getSelectedItem() {
        // The cast is unchecked, so the adapter must hold T items, or the caller gets a
        // ClassCastException.
        return (T) super.getSelectedItem();
    }

    public void setErrorText(String error) {
        mErrorText = error;
        // Passing null turns the error off.
        setErrorVisibility(error != null);
    }

    public void setErrorVisibility(boolean visible) {
        mErrorVisible = visible;
        setBackground(ContextCompat.getDrawable(getContext(),
                visible ? R.drawable.border_red_solid_gray : R.drawable.dropdown_background));
        View selected = getSelectedView();
        // Before an adapter has produced a selected view, getSelectedView gives null and only the
        // background changes.
        if (selected instanceof TextView) {
            ((TextView) selected).setError(visible ? mErrorText : null);
        }
    }

    /** A layout after new data or a new adapter makes the selected view anew: it takes the error again. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View selected = getSelectedView();
        // The getError check keeps this from running a second layout on every later pass once the
        // error is set.
        if (mErrorVisible && selected instanceof TextView && ((TextView) selected).getError() == null) {
            ((TextView) selected).setError(mErrorText);
            super.onLayout(changed, l, t, r, b); // measures and places the view again with its error icon
        }
    }

    /**
     * The base check passes and clears the error; subclasses first reject their placeholder.
     */
    public boolean validate() {
        setErrorVisibility(false);
        return true;
    }
}
