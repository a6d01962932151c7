/*
 * Backs a spinner of AnswersSort options. getView produces the closed view, a fixed sort-by title
 * with the current option's name below it. getDropDownView produces the rows of the open list and
 * marks the one at mSelectedPosition. The marked position is separate from the spinner's selection
 * and begins at 0.
 */
package com.telvovel.mobileapp.qna.answers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.qna.answers.data.AnswersSort;

import java.util.List;

/**
 * Spinner adapter for answer sort orders; the closed view shows a fixed "sort by" title plus the
 * chosen option, and the drop-down highlights the tracked position.
 */
public class SortByAdapter extends ArrayAdapter<AnswersSort> {

    /**
     * The value 0 marks the first sort option until setSelectedPosition is called.
     */
    private int mSelectedPosition = 0;
    /**
     * Runs after the ArrayAdapter constructor, so getContext() returns the context given to it.
     */
    private final LayoutInflater mInflater = LayoutInflater.from(getContext());

    public SortByAdapter(Context context, List<AnswersSort> items) {
        // The layout passed here goes unused by the overridden getView and getDropDownView, which
        // inflate their layouts directly.
        super(context, R.layout.layout_q_sort_filter_by, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A non-null view is a recycled one and is reused; all its texts are set again below.
        if (view == null) {
            view = mInflater.inflate(R.layout.layout_q_sort_filter_by, parent, false);
        }

        TextView tvSpinnerTitle = (TextView) view.findViewById(R.id.tv_spinner_title);
        tvSpinnerTitle.setText(R.string.sort_by);
        TextView tvSpinnerValue = (TextView) view.findViewById(R.id.tv_spinner_value);
        // getItem reads the backing list, so a position outside it throws.
        tvSpinnerValue.setText(getItem(position).getName());

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.sort_by_spinner_row, parent, false);
        }

        // The inflated row must hold a TextView with this id or this line fails.
        TextView textView = (TextView) view.findViewById(com.app.telvovel.R.id.text);
        textView.setText(getItem(position).getName());
        // Reset because a recycled row may still be marked selected from another position.
        textView.setSelected(false);

        // With mSelectedPosition at 2, only the third row is marked, and a value outside the list
        // marks no row.
        if (position == mSelectedPosition)
            textView.setSelected(true);

        return view;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Controls only which drop-down row is highlighted; it does not move the spinner's selection.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so reordering the list changes every id.
        return position;
    }
}
