/*
 * Passes both constructors to its parent unchanged, so it measures, draws and takes positions
 * exactly as InfinitePageIndicatorKt does.
 */
package com.telvovel.mobileapp.home.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner dots of the older home screen; they draw like the Kotlin indicator.
 */
public class InfinitePageIndicator extends InfinitePageIndicatorKt {

    public InfinitePageIndicator(Context context) {
        super(context);
    }

    public InfinitePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
