/*
 * A password field built on TextField that starts hidden and switches visibility by changing its
 * input type. It keeps the cursor position across the change and always uses the default typeface.
 */
package com.telvovel.mobileapp.internal.view.form.password;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class PasswordTextField extends TextField {
    public PasswordTextField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextVisible(false);
    }

    public void setTextVisible(boolean visible) {
        // The selection is saved before the input type changes and restored afterward. A value of
        // -1 means there is no selection, so nothing is restored.
        int pos = getSelectionStart();
        // Passing true adds the visible-password variation. Passing false leaves only the password
        // variation.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : 0));

        if(pos != -1)
            setSelection(pos);
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);

        // keep the default typeface whatever the input type
        setTypeface(Typeface.DEFAULT);
    }
}
