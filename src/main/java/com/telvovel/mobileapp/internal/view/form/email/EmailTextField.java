/*
 * Narrows the generic form field to email addresses: the value is trimmed, the keyboard is set for
 * addresses, and validation adds the platform email pattern after the field's own checks.
 */
package com.telvovel.mobileapp.internal.view.form.email;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

/**
 * A text field for an email address: besides its own pattern it has to hold a valid address.
 */
public class EmailTextField extends TextField {

    public EmailTextField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public String getString() {
        // Because of the trim, both validation and callers see the address without surrounding
        // spaces.
        return super.getString().trim();
    }

    @Override
    public boolean validate() {
        if (!super.validate()) return false;
        if (Patterns.EMAIL_ADDRESS.matcher(getString()).matches()) return true;

        // The error reaches the user only through an enclosing form; when none is found, the field
        // still fails but shows no message.
        TextFieldForm form = getFieldHandler().getFormLayout(this);
        if (form != null) {
            form.setErrorText(this, getContext().getString(R.string.invalid_email));
        }
        return false;
    }
}
