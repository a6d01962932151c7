/*
 * Builds styled text step by step: each styling call adds spans and returns the same builder, so
 * calls chain. all covers the current text from start to end, and each covers every match of a
 * part. replace swaps each match for other text and keeps that text's spans. Two private span
 * classes add a fixed line height and a numbered-list margin. Order matters: text appended after a
 * whole-text style is left out of that style.
 */
package com.telvovel.opcart.commons.legacy.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.core.content.ContextCompat;

/**
 * A SpannableStringBuilder with chainable styling. A style without a part applies to all the text
 * built so far; with a part, to each occurrence of that part.
 */
public class SpannableUtil extends SpannableStringBuilder {

    public SpannableUtil() {
        super();
    }

    public SpannableUtil(CharSequence text) {
        // Null text becomes empty, so the constructors and append never fail on a null.
        super(text == null ? "" : text);
    }

    public SpannableUtil(Context context, int textRes) {
        this(context.getString(textRes));
    }

    @Override
    public SpannableUtil append(CharSequence text) {
        super.append(text == null ? "" : text);
        return this;
    }

    private SpannableUtil all(Object what) {
        // The start is inclusive and the end exclusive, so text appended later stays unstyled.
        // Apply a whole-text style only after appending everything it should cover.
        setSpan(what, 0, length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Supplies a new span for each match, since setting the same span object a second time only
     * moves it.
     */
    private interface SpanFactory {
        Object create();
    }

    /**
     * Matches come from a snapshot of the text and do not overlap, so "aa" in "aaa" is styled
     * once, from 0 to 2. A null or empty part changes nothing.
     */
    private SpannableUtil each(CharSequence part, SpanFactory factory) {
        if (part == null || part.length() == 0) return this;
        String text = toString();
        String find = part.toString();
        int start = text.indexOf(find);
        while (start >= 0) {
            setSpan(factory.create(), start, start + find.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(find, start + find.length());
        }
        return this;
    }

    public SpannableUtil bold() {
        return all(new StyleSpan(Typeface.BOLD));
    }

    public SpannableUtil bold(CharSequence part) {
        return each(part, () -> new StyleSpan(Typeface.BOLD));
    }

    public SpannableUtil strike() {
        return all(new StrikethroughSpan());
    }

    public SpannableUtil strike(CharSequence part) {
        return each(part, StrikethroughSpan::new);
    }

    public SpannableUtil underline() {
        return all(new UnderlineSpan());
    }

    public SpannableUtil underline(CharSequence part) {
        return each(part, UnderlineSpan::new);
    }

    public SpannableUtil relativeSize(float proportion) {
        return all(new RelativeSizeSpan(proportion));
    }

    public SpannableUtil relativeSize(float proportion, CharSequence part) {
        return each(part, () -> new RelativeSizeSpan(proportion));
    }

    public SpannableUtil foregroundColor(int color) {
        return all(new ForegroundColorSpan(color));
    }

    public SpannableUtil foregroundColor(Context context, int colorRes) {
        return foregroundColor(ContextCompat.getColor(context, colorRes));
    }

    public SpannableUtil foregroundColor(Context context, int colorRes, CharSequence part) {
        // The color is resolved once, outside the factory, and every match's span shares it.
        int color = ContextCompat.getColor(context, colorRes);
        return each(part, () -> new ForegroundColorSpan(color));
    }

    /** Same as foregroundColor(color). */
    public SpannableUtil color(int color) {
        return foregroundColor(color);
    }

    public SpannableUtil backgroundColor(int color) {
        return all(new BackgroundColorSpan(color));
    }

    public SpannableUtil link(String url) {
        return all(new URLSpan(url));
    }

    public SpannableUtil onClick(ClickableSpan span) {
        return all(span);
    }

    /** Line height of the text in pixels. */
    public SpannableUtil lineHeight(int height) {
        return all(new FixedLineHeightSpan(height));
    }

    /**
     * Indents the text as item number of a numbered list: "number." is drawn in a margin of indent
     * pixels.
     */
    public SpannableUtil numberIndent(int number, int indent) {
        return all(new NumberSpan(number, indent));
    }

    /** Replaces each occurrence of the part with the (styled) replacement. */
    public SpannableUtil replace(CharSequence part, CharSequence replacement) {
        if (part == null || part.length() == 0 || replacement == null) return this;
        String find = part.toString();
        int start = toString().indexOf(find);
        while (start >= 0) {
            replace(start, start + find.length(), replacement);
            // The next search starts after the inserted text, so a replacement that contains the
            // part is never matched again. Replacing "a" with "aa" in "ab" gives "aab" and stops.
            start = toString().indexOf(find, start + replacement.length());
        }
        return this;
    }

    private static class FixedLineHeightSpan implements LineHeightSpan {
        private final int height;

        FixedLineHeightSpan(int height) {
            this.height = height;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                                 Paint.FontMetricsInt fm) {
            // Skipped when the metrics are empty or inverted. The whole difference goes to
            // descent, so extra space sits below the text: ascent -20, descent 5 and height 40
            // give descent and bottom 20. A smaller height pulls descent up instead.
            int current = fm.descent - fm.ascent;
            if (current <= 0) return;
            int delta = height - current;
            fm.descent += delta;
            fm.bottom = fm.descent;
        }
    }

    private static class NumberSpan implements LeadingMarginSpan {
        private final String label;
        private final int indent;

        NumberSpan(int number, int indent) {
            this.label = number + ".";
            this.indent = indent;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Every line of the span gets the margin, wrapped lines included, so they align under
            // the first line.
            return indent;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                      int bottom, CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            // The label is drawn only on the first line of a paragraph that begins where the span
            // begins. Wrapped lines and later paragraphs therefore get the margin without a
            // number. The label is drawn at the margin's edge x, using the line's own paint and
            // baseline.
            if (first && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
                c.drawText(label, x, baseline, p);
            }
        }
    }

    /** The text of a string resource filled with its format arguments. */
    public SpannableUtil(Context context, int textRes, Object... formatArgs) {
        // Fills the resource's format placeholders first, so styling then applies to the finished
        // text.
        this(context.getString(textRes, formatArgs));
    }
}
