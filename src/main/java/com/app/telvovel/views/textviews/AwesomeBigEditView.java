/*
 * Reuses AwesomeEditView unchanged except for getLayout, which returns the big edit-text layout in
 * place of the parent's.
 */
package com.app.telvovel.views.textviews;

import android.content.Context;
import android.util.AttributeSet;

import com.app.telvovel.R;

/**
 * AwesomeEditView with a tall, multi-line text box for free text such as a message.
 */
public class AwesomeBigEditView extends AwesomeEditView {

    public AwesomeBigEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.awesome_big_edittext_layout;
    }
}
