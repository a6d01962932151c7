/*
 * An ArrayAdapter whose closed view and open rows are both built by getCustomView. That method
 * inflates a fresh row each time and colors the row at mSelection in hyper_link and every other
 * row black. Subclasses change the row text by overriding getString, or the whole row by
 * overriding getCustomView. setSelection moves the mark and redraws.
 */
package com.app.telvovel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;

import java.util.List;

/**
 * List of a DropDownView: its items' toString in rows, the selected row marked in the link color.
 */
public class DropDownAdapter<T> extends ArrayAdapter<T> {
    private final List<T> mList;
    /**
     * -1 marks no row, since no position equals it.
     */
    private int mSelection = -1;

    public DropDownAdapter(Context context, List<T> items) {
        super(context, R.layout.simple_spinner_dropdown_item, R.id.text, items);
        // The list reference passed in is kept, so getList gives subclasses the same items the
        // ArrayAdapter serves.
        mList = items;
    }

    public void setSelection(int selection) {
        mSelection = selection;
        notifyDataSetChanged();
    }

    protected List<T> getList() {
        return mList;
    }

    /**
     * The row's text: the item's toString.
     */
    protected CharSequence getString(int position) {
        T item = getItem(position);
        // A null item shows as an empty row instead of failing in toString.
        return item == null ? "" : item.toString();
    }

    /**
     * A row showing getString(position), the selected row in the link color. currentText is the
     * text the row was asked for under (the plain rows show their own text whatever it is).
     */
    protected View getCustomView(int position, CharSequence currentText, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.simple_spinner_dropdown_item, parent, false);
        TextView text = view.findViewById(R.id.text);
        text.setText(getString(position));
        // Because getView also comes through here, the closed view is colored too when its
        // position is the selected one.
        text.setTextColor(ContextCompat.getColor(getContext(), position == mSelection ? R.color.hyper_link : R.color.black));
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, getString(position), parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, getString(position), parent);
    }
}
