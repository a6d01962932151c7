/*
 * Adds a clear button, padding read from attributes, and regex validation to an EditText it does
 * not subclass. Errors are shown through the nearest TextFieldForm ancestor. The constructor reads
 * the styled attributes first, then installs a text watcher, the padding, touch and focus
 * listeners, and the input type. mValid and mError are shared between validate, clearError and the
 * focus-loss listener. Any real text edit hides the shown error. Showing or hiding an error needs
 * a TextFieldForm above the EditText, otherwise setErrorText throws.
 */
package com.telvovel.mobileapp.internal.view.form.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.regex.Pattern;

public class TextFieldHandler {

    public static final int[] STATE_ERROR = {R.attr.state_error};

    private final EditText mEditText;
    private final Drawable mClearDrawable;

    private CharSequence mError;
    /**
     * Starts true, so the field counts as valid before its first validation.
     */
    private boolean mValid = true;

    private boolean mValidateOnFocusChange = true;

    private String mRegex;
    private int mTopPadding;
    private int mBottomPadding;
    private int mStartPadding;
    private int mEndPadding;

    public TextFieldHandler(EditText editText, AttributeSet attrs) {
        mEditText = editText;
        // Start and end padding default to 10dp when unset; top and bottom keep the background's.
        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.TextField, 0, 0);

        // The recycle in finally frees the attribute array even if a read throws.
        try {
            mBottomPadding = styledAttributes.getDimensionPixelOffset(R.styleable.TextField_android_paddingBottom, editText.getPaddingBottom());
            mTopPadding = styledAttributes.getDimensionPixelOffset(R.styleable.TextField_android_paddingTop, editText.getPaddingTop());
            mStartPadding = styledAttributes.getDimensionPixelOffset(R.styleable.TextField_android_paddingStart, PixelUtil.dpToPx(getContext(), 10));
            mEndPadding = styledAttributes.getDimensionPixelOffset(R.styleable.TextField_android_paddingEnd, PixelUtil.dpToPx(getContext(), 10));

            // A null pattern means there is no rule, and validate then always passes.
            mRegex = styledAttributes.getString(R.styleable.TextField_pattern);
            mError = styledAttributes.getText(R.styleable.TextField_error);
            // Falls back to the "required" string when no error attribute is given.
            if (mError == null) {
                mError = getContext().getString(R.string.required);
            }
        } finally {
            styledAttributes.recycle();
        }

        mClearDrawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.erase_icon);

        configureClearWatcher();
        configurePadding();
        configureClearEvent();
        int inputType = editText.getInputType();
        // A zero class means no input class was set, so the text class is added. For example, 0
        // becomes TYPE_CLASS_TEXT plus the no-suggestions flag. An existing number class is kept
        // and only gets the flag.
        if ((inputType & InputType.TYPE_MASK_CLASS) == 0) {
            inputType |= InputType.TYPE_CLASS_TEXT;
        }
        editText.setInputType(inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        editText.refreshDrawableState();
    }

    private void configureClearEvent() {
        mEditText.setOnTouchListener((view, motionEvent) -> {
            // index 2 holds the end (right) compound drawable, i.e. the clear icon
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mEditText.getCompoundDrawables()[2] != null) {

                // Here the tap zone uses view-local X against the view's width; the zone is
                // capped at 50dp.
                int imgWidth = Math.min(mEditText.getHeight(), PixelUtil.dpToPx(getContext(), 50));

                // For example, a 300px-wide field that is 40px high, at a density where 50dp is
                // 100px, gets a 40px zone. Taps from X 260 to 300 then clear it.
                if (motionEvent.getX() >= (mEditText.getWidth() - imgWidth) && motionEvent.getX() <= mEditText.getWidth()) {
                    clear();


                    return view.performClick();
                }
            }

            return false;
        });
        // Both setters replace any touch or focus listener set on the EditText before. Gaining
        // focus does nothing, and losing it validates if that is enabled.
        mEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                return;
            }

            if (mValidateOnFocusChange) {
                validate();
            }
        });
    }

    private void configurePadding() {
        // This 10dp only sets the gap beside the drawables. The four paddings come from the
        // attributes read earlier.
        int padding = PixelUtil.dpToPx(getContext(), 10);

        mEditText.setPaddingRelative(mStartPadding, mTopPadding, mEndPadding, mBottomPadding);
        mEditText.setCompoundDrawablePadding(padding);
    }

    private void configureClearWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                updateClearButton();

                // Any real change hides the error. A call where all three are zero, as when empty
                // text is set to empty, leaves the error in place. This path reaches setErrorText
                // on each edit, so it throws without a form ancestor.
                if (start != 0 || before != 0 || count != 0) {
                    setErrorText(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    public void clear() {
        mEditText.setText("");
    }


    public CharSequence getValue() {
        return mEditText.getText();
    }

    public void setValue(CharSequence value) {
        mEditText.setText(value);
    }

    public boolean validate() {
        // The pattern is compiled on each call, and matches() needs the whole text to fit. For
        // example, with "[a-z]+" the text "ABC" passes because the match ignores case, while
        // "abc1" fails.
        mValid = mRegex == null || Pattern.compile(mRegex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(getValue()).matches();
        setErrorText(mValid ? null : mError);
        // Makes the EditText query its drawable state again now that mValid may have changed.
        mEditText.refreshDrawableState();
        return mValid;
    }

    public void clearError() {
        // Marks the field valid without checking the pattern.
        mValid = true;
        setErrorText(null);
        mEditText.refreshDrawableState();
    }

    public boolean isValid() {
        return mValid;
    }

    /**
     * The walk starts from the given view itself and moves up through the parents. It returns the
     * first TextFieldForm it finds, or null once a parent is not a View.
     */
    public TextFieldForm getFormLayout(View parent) {
        if (parent == null || parent instanceof TextFieldForm)
            return (TextFieldForm) parent;

        if (!(parent.getParent() instanceof View))
            return null;

        return getFormLayout((View) parent.getParent());
    }

    public void updateClearButton() {
        boolean empty = TextUtilities.isEmpty(mEditText.getText());

        // The clear icon shows only for non-empty text in an enabled field. Passing null for the
        // start slot also removes any start drawable.
        mEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                empty || !mEditText.isEnabled() ? null : mClearDrawable, null);
    }

    /**
     * Only stores the message for the next failed validation. It does not show it.
     */
    public void setError(CharSequence error) {
        mError = error;
    }

    private void setErrorText(CharSequence error) {
        TextFieldForm formLayout = getFormLayout(mEditText);
        if (formLayout == null) {
            throw new IllegalStateException("parent must be FormLayout");
        }

        formLayout.setErrorText(mEditText, error);
    }

    public boolean getValidateOnFocusChange() {
        return mValidateOnFocusChange;
    }

    /**
     * False stops validation on focus loss. Calling validate directly still works.
     */
    public void setValidateOnFocusChange(boolean validateOnFocusChange) {
        mValidateOnFocusChange = validateOnFocusChange;
    }

    private Context getContext() {
        return mEditText.getContext();
    }
}
