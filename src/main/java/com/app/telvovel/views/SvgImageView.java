/*
 * A thin AppCompatImageView wrapper with two setImage overloads: one forwards a resource id to
 * setImageResource, the other forwards a ready drawable to setImageDrawable. The three
 * constructors only pass through to the parent.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the app's vector icons: setImage takes a drawable resource, vector or bitmap, the
 * same way app:srcCompat does in a layout, or a drawable already built.
 */
public class SvgImageView extends AppCompatImageView {

    public SvgImageView(Context context) {
        super(context);
    }

    public SvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SvgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImage(@DrawableRes int drawableRes) {
        // AppCompatImageView resolves the id through AppCompat's resource loading, which is what
        // lets vector resources load here.
        setImageResource(drawableRes);
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
    }
}
