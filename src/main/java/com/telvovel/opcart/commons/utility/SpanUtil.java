package com.telvovel.opcart.commons.utility;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Sets spans on the first occurrence of a piece of text inside a spannable. Text that does not occur
 * leaves the spannable as it is.
 */
public final class SpanUtil {

    private SpanUtil() {}

    private static void span(Spannable spannable, CharSequence part, Object what) {
        if (spannable == null || part == null || part.length() == 0) return;
        int start = spannable.toString().indexOf(part.toString());
        if (start < 0) return;
        spannable.setSpan(what, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void colorize(Spannable spannable, CharSequence part, int color) {
        span(spannable, part, new ForegroundColorSpan(color));
    }

    public static void background(Spannable spannable, CharSequence part, int color) {
        span(spannable, part, new BackgroundColorSpan(color));
    }

    /** style is a Typeface style, e.g. Typeface.BOLD. */
    public static void setTextStyle(Spannable spannable, CharSequence part, int style) {
        span(spannable, part, new StyleSpan(style));
    }

    /** Sets the style on the part of the text view's current text. */
    public static void setTextStyle(TextView textView, CharSequence part, int style) {
        if (textView == null) return;
        SpannableString spannable = new SpannableString(textView.getText());
        setTextStyle(spannable, part, style);
        textView.setText(spannable);
    }

    public static void setRelativeSize(Spannable spannable, CharSequence part, float proportion) {
        span(spannable, part, new RelativeSizeSpan(proportion));
    }

    /** Sizes the part of the text view's current text relative to the rest. */
    public static void setRelativeSize(TextView textView, CharSequence part, float proportion) {
        if (textView == null) return;
        SpannableString spannable = new SpannableString(textView.getText());
        setRelativeSize(spannable, part, proportion);
        textView.setText(spannable);
    }

    public static void setBulletSpan(Spannable spannable, CharSequence part, int color, int gapWidth) {
        span(spannable, part, new BulletSpan(gapWidth, color));
    }

    /**
     * Makes the text a link that runs onClick. The text view needs a LinkMovementMethod (callers set
     * one) for the link to take taps.
     */
    public static void setClickableSpan(Spannable spannable, CharSequence part, Context context,
                                        Runnable onClick) {
        span(spannable, part, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        });
    }

    /** Like setClickableSpan, but the text keeps its own colour and has no underline. */
    public static void setClickableSpanNotHyperlink(Spannable spannable, CharSequence part,
                                                    Runnable onClick) {
        span(spannable, part, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        });
    }

    /** Makes the part of the text view's current text a link that runs onClick. */
    public static void setClickableText(TextView textView, CharSequence part, Runnable onClick) {
        if (textView == null) return;
        SpannableString spannable = new SpannableString(textView.getText());
        setClickableSpan(spannable, part, textView.getContext(), onClick);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Like setClickableText, the part named by a string resource. */
    public static void setClickableText(TextView textView, int partRes, Runnable onClick) {
        if (textView == null) return;
        setClickableText(textView, textView.getContext().getString(partRes), onClick);
    }

    /**
     * Makes the text a link to url; without a url the text is only drawn as a link (underlined).
     */
    public static void urlSpan(Spannable spannable, CharSequence part, String url, Context context) {
        span(spannable, part, url != null ? new URLSpan(url) : new UnderlineSpan());
    }

    /** Colours the part of the text view's current text. */
    public static void colorize(TextView textView, CharSequence part, int color) {
        if (textView == null) return;
        SpannableString spannable = new SpannableString(textView.getText());
        colorize(spannable, part, color);
        textView.setText(spannable);
    }
}
