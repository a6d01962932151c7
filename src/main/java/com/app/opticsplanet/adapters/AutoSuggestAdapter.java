/*
 * A thin ArrayAdapter: filtering and row binding are inherited, and only the row layout is chosen
 * here.
 */
package com.app.opticsplanet.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.app.telvovel.R;

import java.util.List;

/**
 * Suggestions of a review field's auto-complete: the store's suggested entries as plain rows,
 * filtered by what has been typed.
 */
public class AutoSuggestAdapter extends ArrayAdapter<String> {

    public AutoSuggestAdapter(Context context, List<String> suggestions) {
        // Each string is written into the R.id.text view of simple_spinner_dropdown_item.
        super(context, R.layout.simple_spinner_dropdown_item, R.id.text, suggestions);
    }
}
