/*
 * The threshold of 0 together with enoughToFilter always returning true lets the suggestion list
 * open at any text length, including none. A chosen item's toString goes through Html.fromHtml, so
 * the field receives styled Spanned text.
 */
package com.app.telvovel.views.textviews;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete field whose list items may hold HTML (entities, tags): a chosen item is put into
 * the field as formatted text rather than as markup, and the whole list opens from an empty field.
 */
public class HtmlAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public HtmlAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(0);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true regardless of length is what lets an empty field filter and show every
        // item.
        return true;
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        return Html.fromHtml(String.valueOf(selectedItem));
    }
}
