/*
 * Text view that draws a radio-style indicator on its right side. Four images cover every mix of
 * the selected and enabled states.
 */
package com.telvovel.mobileapp.catalog.product.detail.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.telvovel.R;

public class RadioTextView extends AppCompatTextView {
    public RadioTextView(Context context) {
        super(context);
        setViewDrawable();
    }

    public RadioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewDrawable();
    }

    public RadioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewDrawable();
    }

    private void setViewDrawable() {
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first entry whose listed states all match. The
        // selected-and-enabled entry must therefore come before the plain enabled one, or a
        // selected, enabled view would show the unselected image. A minus sign marks a state that
        // must be absent.
        background.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.radio_selected));
        background.addState(new int[]{android.R.attr.state_enabled}, AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.radio_unselected));
        background.addState(new int[]{android.R.attr.state_selected, -android.R.attr.state_enabled}, AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.radio_selected_unactive));
        background.addState(new int[]{-android.R.attr.state_selected, -android.R.attr.state_enabled}, AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.radio_unselected_unactive));

        // Set as the right compound drawable at the drawable's own intrinsic size. The view's
        // actual background is not changed.
        setCompoundDrawablesWithIntrinsicBounds(null, null, background, null);
    }
}
