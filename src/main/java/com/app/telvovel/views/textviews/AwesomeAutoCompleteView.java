/*
 * Reuses the edit field's title, validation, clear and error behaviour, but inflates a layout
 * whose field is an HtmlAutoCompleteTextView and returns it from getThisText(), so base-class
 * operations that go through that method act on it.
 */
package com.app.telvovel.views.textviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import butterknife.BindView;

import com.app.telvovel.R;

public class AwesomeAutoCompleteView extends AwesomeEditView {
    @BindView(R.id.awesome_edit)
    HtmlAutoCompleteTextView mAwesomeEdit;

    public AwesomeAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected EditText getThisText() {
        return mAwesomeEdit;
    }

    @Override
    protected int getLayout() {
        return R.layout.awesome_auto_complete_view_layout;
    }
}
