/*
 * A link span that keeps URLSpan's colour and click handling but draws no underline.
 */
package com.telvovel.opcart.android.base.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

import androidx.annotation.NonNull;

/** A link span drawn without the underline */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Must run first, because the parent turns the underline on and the next line clears it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
