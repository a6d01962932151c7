/*
 * Keeps a map from each field to the error line it added. The line is inserted right after the
 * form child that holds the field and removed when the error is cleared. The same map answers
 * whether any error is shown.
 */
package com.telvovel.mobileapp.internal.view.form.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A vertical form that shows each field's error message in a line right under the field (under
 * the form's child holding it).
 */
public class TextFieldForm extends LinearLayout {

    private final Map<View, TextView> mErrors = new HashMap<>();

    public TextFieldForm(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the error under the view, or removes it when the text is empty.
     */
    public void setErrorText(View view, @Nullable CharSequence error) {
        TextView errorView = mErrors.get(view);
        if (TextUtils.isEmpty(error)) {
            if (errorView != null) {
                removeView(errorView);
                mErrors.remove(view);
            }
            return;
        }

        if (errorView == null) {
            View child = directChild(view);
            // A view outside this form gets no line and no entry, so hasErrors ignores it.
            if (child == null) return;
            errorView = new TextView(getContext());
            errorView.setTextColor(ContextCompat.getColor(getContext(), R.color.form_error));
            errorView.setTextSize(12);
            // The index is looked up at insert time, so lines added earlier for other fields do
            // not throw off the position.
            addView(errorView, indexOfChild(child) + 1,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mErrors.put(view, errorView);
        }
        errorView.setText(error);
    }

    public boolean hasErrors() {
        return !mErrors.isEmpty();
    }

    public void clearErrors() {
        // This iterates a copy of the keys because setErrorText removes entries from the map.
        for (View view : new ArrayList<>(mErrors.keySet())) {
            setErrorText(view, null);
        }
    }

    @Nullable
    private View directChild(View view) {
        View current = view;
        ViewParent parent = view.getParent();
        // This walks up until the parent is this form. A view that is itself a direct child is
        // returned unchanged, and reaching the top or a non-View parent means the view is not
        // inside.
        while (parent != null && parent != this) {
            if (!(parent instanceof View)) return null;
            current = (View) parent;
            parent = current.getParent();
        }
        return parent == this ? current : null;
    }
}
