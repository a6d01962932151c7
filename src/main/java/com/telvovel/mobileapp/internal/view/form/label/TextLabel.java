/*
 * A TextView label built from a main label, an optional sub-label in a secondary color, and a red
 * " *" when the field is required. Each setter stores its part and rebuilds the whole text through
 * updateText. So the parts can be changed in any order, and each change shows at once. The
 * attributes are read once, in the constructor.
 */
package com.telvovel.mobileapp.internal.view.form.label;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.utility.SpanUtil;

public class TextLabel extends AppCompatTextView {

    public static final String REQUIRED_STAR = " *";

    private boolean mRequired;
    private CharSequence mLabelText;
    private CharSequence mSubLabelText;

    public TextLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextLabel, 0, 0);

        int labelTextColor;
        try {
            mRequired = attributes.getBoolean(R.styleable.TextLabel_required, false);
            // The main label text is read from the android:labelFor attribute slot.
            mLabelText = attributes.getText(R.styleable.TextLabel_android_labelFor);

            // Falls back to middle gray when no text color is given.
            labelTextColor = attributes.getColor(R.styleable.TextLabel_android_textColor, ContextCompat.getColor(getContext(), R.color.middle_gray));
        } finally {
            attributes.recycle();
        }
        
        setLabel(mLabelText);
        setTextColor(labelTextColor);
    }

    public void setLabel(CharSequence label) {
        mLabelText = label;
        updateText();
    }

    public void setSubLabel(CharSequence subLabel) {
        mSubLabelText = subLabel;
        updateText();
    }

    /**
     * The resource-id overloads resolve the string and then hand off to the CharSequence setters.
     */
    public void setLabel(int textId) {
        setLabel(getContext().getString(textId));
    }

    public void setSubLabel(int textId) {
        setSubLabel(getContext().getString(textId));
    }

    private void updateText() {
        // Setting fresh text first stops repeated updates from adding up. A null label becomes
        // empty. For example, "Name" with sub-label "(optional)" and required set gives "Name
        // (optional) *".
        setText(new SpannableString(mLabelText != null ? mLabelText : ""));
        if(mSubLabelText != null) {
            // The leading space separates the sub-label, and the color span covers it too.
            SpannableString spannableString = new SpannableString(" " + mSubLabelText);
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.third_text_color)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            append(spannableString);
        }
        if (mRequired) {
            SpannableString spannableString = new SpannableString(REQUIRED_STAR);
            SpanUtil.colorize(spannableString, REQUIRED_STAR, ContextCompat.getColor(getContext(), R.color.red));
            append(spannableString);
        }
    }

    public void setRequired(boolean required) {
        mRequired = required;
        updateText();
    }
}
