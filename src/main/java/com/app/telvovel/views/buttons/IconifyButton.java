/*
 * Builds an icon button with the primary button background. Its label comes from the pbTitle
 * attribute, run through Iconify so icon tokens in the text render as glyphs.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconButton;

public class IconifyButton extends IconButton {

    public IconifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = ContextCompat.getDrawable(getContext(), R.drawable.primary_button_background);
        setBackground(background);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.parent_button, 0, 0);

        try {
            String buttonIcon = a.getString(R.styleable.parent_button_pbTitle);
            // With no title attribute, the text left by the superclass constructor stays
            // unchanged.
            if (buttonIcon != null) {
                setText(Iconify.compute(getContext(), buttonIcon, this));
            }
        } finally {
            a.recycle();
        }

        // setForeground on a plain View exists only from API 23, so older devices show no ripple;
        // the foreground is the theme's selectable-item drawable, resolved to a resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);
            setForeground(ContextCompat.getDrawable(context,outValue.resourceId));
        }


    }
}
