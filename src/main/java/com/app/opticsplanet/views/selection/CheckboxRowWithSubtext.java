/*
 * Reuses all of CheckboxRow's behaviour and only swaps the inflated layout.
 */
package com.app.opticsplanet.views.selection;

import android.content.Context;
import android.util.AttributeSet;

import com.app.telvovel.R;

/**
 * CheckboxRow with its sub text on a second line under the title.
 */
public class CheckboxRowWithSubtext extends CheckboxRow {

    public CheckboxRowWithSubtext(Context context) {
        super(context);
    }

    public CheckboxRowWithSubtext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the CheckboxRow constructor. The layout must keep the ids checkbox, title and
     * sub_title_right.
     */
    @Override
    protected int getLayout() {
        return R.layout.checkbox_row_with_subtext_layout;
    }
}
