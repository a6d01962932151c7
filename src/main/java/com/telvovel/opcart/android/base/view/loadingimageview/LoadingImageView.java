package com.telvovel.opcart.android.base.view.loadingimageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with a spinner over it while the image loads: the spinner shows on
 * setProgressBarVisibility(true) and goes away once an image (or none) is set.
 */
public class LoadingImageView extends FrameLayout {

    private ImageView imageView;
    private ProgressBar progressBar;

    public LoadingImageView(Context context) {
        super(context);
        init(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imageView = createImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The image view the picture goes into; subclasses give their own kind.
     */
    protected ImageView createImageView(Context context) {
        return new AppCompatImageView(context);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageDrawable(Drawable drawable) {
        setProgressBarVisibility(false);
        imageView.setImageDrawable(drawable);
    }

    public void setImageResource(@DrawableRes int resId) {
        setProgressBarVisibility(false);
        imageView.setImageResource(resId);
    }

    public void setProgressBarVisibility(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }
}
