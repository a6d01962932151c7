/*
 * Builds a clickable row from its layout and the button_left attributes: a background color or the
 * default drawable, an icon, text and a text size, each applied only when set. On API 23 and later
 * it also gets the theme's selectable-item foreground for touch feedback. setImage and setText
 * change the icon and text later.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;

/**
 * Inflates R.layout.button_with_left_image into itself: an icon left of the text, both taken from
 * the button_left styleable, on the secondary button background.
 */
public class ButtonWithLeftImage extends LinearLayout {

    @BindView(R.id.image)
    ImageView mImageLeft;
    @BindView(R.id.button_text)
    TextView mTextRight;

    public ButtonWithLeftImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        View mainLayout = LayoutInflater.from(context).inflate(R.layout.button_with_left_image, this, true);
        ButterKnife.bind(this, mainLayout);

        // The default style values are 0, so only attributes given in the layout or in an explicit
        // style count.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.button_left, 0, 0);

        try {
            // -1 marks an absent attribute, since getResourceId returns the given default when the
            // attribute is missing.
            int backgroundColor = a.getResourceId(R.styleable.button_left_blBackgroundColor, -1);
            int srcImage = a.getResourceId(R.styleable.button_left_blImage, -1);
            String text = a.getString(R.styleable.button_left_blText);
            int textSize = a.getDimensionPixelSize(R.styleable.button_left_blTextSize, 0);

            if (backgroundColor != -1) {
                setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
            } else {
                // Without a color attribute the drawable background is used; with one, a flat
                // color replaces it.
                setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_background));
            }
            if (srcImage != -1) {
                setImage(srcImage);
            }
            // A missing text attribute gives null, which shows no text.
            mTextRight.setText(text);
            if (textSize != 0) {
                // getDimensionPixelSize already returns pixels, so the size is applied in PX to
                // avoid scaling it twice. A value of 0 keeps the layout's own size.
                mTextRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle();
        }

        setClickable(true);

        // View.setForeground exists from API 23 on, so below that the button gets no foreground
        // feedback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);
            // resolveAttribute with resolveRefs true leaves the drawable's resource id in
            // outValue.resourceId.
            setForeground(ContextCompat.getDrawable(context, outValue.resourceId));
        }
    }

    public void setImage(@DrawableRes int drawableId) {
        mImageLeft.setImageResource(drawableId);
    }

    public void setText(CharSequence text) {
        mTextRight.setText(text);
    }
}
