/*
 * Provides a button whose title can come from the pbTitle attribute, with the theme's
 * touch-feedback foreground on API 23 and above. It also offers a static helper that other buttons
 * use to derive darker stroke colors.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

public class ParentButton extends AppCompatButton{

    public ParentButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.parent_button, 0, 0);

        try {

            String buttonTitle = a.getString(R.styleable.parent_button_pbTitle);
            if (buttonTitle != null) {
                setText(buttonTitle);
            }
        } finally {
            a.recycle();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);

            setForeground(ContextCompat.getDrawable(context,outValue.resourceId));
        }


    }

    /**
     * Scales only the HSV value, so hue and saturation stay. Alpha is dropped and the result is
     * always opaque. Example: red 0xFFFF0000 with factor 0.9 gets value 0.9, a red channel of
     * about 229.
     */
    public static int darker (int color, float factor) {
        float hsv[] = new float[3];


        Color.colorToHSV(color, hsv);



        hsv[2] *= factor;


        return Color.HSVToColor(hsv);
    }

}
