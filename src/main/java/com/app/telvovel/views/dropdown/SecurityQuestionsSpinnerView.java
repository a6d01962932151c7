/*
 * Fills the spinner from the security_questions string array, using the one-line list item layout
 * for both the closed spinner and its drop-down. There is no placeholder, so the first question
 * starts selected.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.app.telvovel.R;

/**
 * Spinner of the security questions a new account picks from (R.array.security_questions).
 */
public class SecurityQuestionsSpinnerView extends AbstractSpinnerView<String> {

    public SecurityQuestionsSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                context.getResources().getStringArray(R.array.security_questions));
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        setAdapter(adapter);
    }
}
