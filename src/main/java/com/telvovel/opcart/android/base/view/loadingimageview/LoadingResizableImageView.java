package com.telvovel.opcart.android.base.view.loadingimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A LoadingImageView whose image is a ResizableImageView, so it takes the picture's aspect ratio.
 */
public class LoadingResizableImageView extends LoadingImageView {

    public LoadingResizableImageView(Context context) {
        super(context);
    }

    public LoadingResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected ImageView createImageView(Context context) {
        return new ResizableImageView(context);
    }
}
