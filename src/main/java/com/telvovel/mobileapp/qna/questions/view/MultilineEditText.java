/*
 * Wraps an AppCompatEditText and a red error TextView in a vertical LinearLayout built in code.
 * Callers read and set the text, subscribe with addTextListener, and switch the error line with
 * validate, showCustomError and hideError. Those three also set or clear the box's activated state
 * together with the message.
 */
package com.telvovel.mobileapp.qna.questions.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

import rx.functions.Action1;

/**
 * A multi-line text box of the Q&A forms with an error line below it: the forms read its text,
 * listen to every change, and show their own messages (too short, required) under the box.
 */
public class MultilineEditText extends LinearLayout {

    private final AppCompatEditText mEditText;
    private final TextView mErrorView;

    public MultilineEditText(Context context) {
        this(context, null);
    }

    public MultilineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mEditText = new AppCompatEditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        // A three-line minimum keeps the box tall even when empty. Its height wraps content, so it
        // grows as the text gets longer.
        mEditText.setMinLines(3);
        mEditText.setBackgroundResource(R.drawable.bg_multiline_edit_text);
        int padding = getResources().getDimensionPixelSize(R.dimen.q_n_a_edit_text_padding);
        mEditText.setPadding(padding, padding, padding, padding);

        // Only android:hint is read here. Any other XML attributes apply to the LinearLayout
        // itself, not to the inner box.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            mEditText.setHint(a.getText(0));
            a.recycle();
        }

        mErrorView = new TextView(context);
        mErrorView.setTextColor(ContextCompat.getColor(context, R.color.red));
        mErrorView.setVisibility(View.GONE);

        // The box is added first and the error line second, so the message always sits below the
        // text.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The current text, never null. */
    public String getText() {
        Editable text = mEditText.getText();
        return text == null ? "" : text.toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    /** Calls the listener with the whole text after every change. */
    public void addTextListener(Action1<String> listener) {
        // Each call adds one more watcher, and none is ever removed. Calling this twice makes
        // every change reach both listeners.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.call(s.toString());
            }
        });
    }

    public void showCustomError(String error) {
        mErrorView.setText(error);
        mErrorView.setVisibility(View.VISIBLE);
        // Activated stays on while the error shows, and hideError clears it together with the
        // message.
        mEditText.setActivated(true);
    }

    public void hideError() {
        mErrorView.setVisibility(View.GONE);
        mEditText.setActivated(false);
    }

    /** A blank text is refused with the "required" message. */
    public boolean validate() {
        // Whitespace alone counts as blank: "  " fails and " a " passes. On success, any earlier
        // error, custom or required, is hidden.
        if (TextUtils.isEmpty(getText().trim())) {
            showCustomError(getContext().getString(R.string.q_n_a_field_required));
            return false;
        }
        hideError();
        return true;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests on the wrapper go to the inner box, so requestFocus places the cursor in
        // the text.
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }
}
