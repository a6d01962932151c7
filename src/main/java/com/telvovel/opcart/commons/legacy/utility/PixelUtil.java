/*
 * Converts with the display density and rounds to the nearest pixel: 8 dp at density 2.0 gives 16,
 * and 5 dp at density 1.5 gives 8.
 */
package com.telvovel.opcart.commons.legacy.utility;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to screen pixels.
 */
public final class PixelUtil {

    private PixelUtil() {}

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
