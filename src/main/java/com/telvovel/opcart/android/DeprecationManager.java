/*
 * Wraps Html.fromHtml so callers get legacy-mode parsing on API 24 and above and the older
 * single-argument call below that.
 */
package com.telvovel.opcart.android;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class DeprecationManager {

    // Take care of both API 24 and API 23 html unescaping.
    public static Spanned fromHtml(String html) {
        if (html == null) {
            // A null input gives null instead of a Spanned.
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            return Html.fromHtml(html);
        }
    }

    /**
     * Same version split, with an image getter to resolve img tags and no tag handler.
     */
    public static Spanned fromHtml(String html, Html.ImageGetter imageGetter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            //noinspection deprecation
            return Html.fromHtml(html, imageGetter, null);
        }
    }
}
