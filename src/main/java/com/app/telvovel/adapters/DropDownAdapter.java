package com.app.telvovel.adapters;

import android.content.Context;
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
    private int mSelection = -1;

    public DropDownAdapter(Context context, List<T> items) {
        super(context, R.layout.simple_spinner_dropdown_item, R.id.text, items);
    }

    public void setSelection(int selection) {
        mSelection = selection;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(R.id.text);
        text.setTextColor(ContextCompat.getColor(getContext(), position == mSelection ? R.color.hyper_link : R.color.black));
        return view;
    }
}
