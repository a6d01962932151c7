/*
 * Backs a spinner of AnswersFilter options. getView builds the closed view, a fixed filter-by
 * title above the name of the item at the given position. getDropDownView builds each list row and
 * marks the one at mSelectedPosition. The marked position is kept apart from the spinner's own
 * selection and starts at 0.
 */
package com.telvovel.mobileapp.qna.answers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.qna.answers.data.AnswersFilter;

import java.util.List;

/**
 * Spinner adapter for answer filters: the closed view shows a fixed "filter by" title plus the
 * chosen option, while the drop-down marks the row at the tracked position.
 */
public class FilterByAdapter extends ArrayAdapter<AnswersFilter> {

    /**
     * The value 0 marks the first option until the caller sets another.
     */
    private int mSelectedPosition = 0;
    /**
     * Field initializers run after the ArrayAdapter constructor, so getContext() already holds the
     * context passed in.
     */
    private final LayoutInflater mInflater = LayoutInflater.from(getContext());

    public FilterByAdapter(Context context, List<AnswersFilter> items) {
        // The layout id given to ArrayAdapter is not used by the overridden view methods, which
        // inflate their own layouts.
        super(context, R.layout.layout_q_sort_filter_by, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Recycled views are reused as-is; only a null view is inflated, and every text is
        // rewritten below.
        if (view == null) {
            view = mInflater.inflate(R.layout.layout_q_sort_filter_by, parent, false);
        }

        TextView tvSpinnerTitle = (TextView) view.findViewById(R.id.tv_spinner_title);
        tvSpinnerTitle.setText(R.string.filter_by);
        TextView tvSpinnerValue = (TextView) view.findViewById(R.id.tv_spinner_value);
        // The position here is the one the spinner shows as chosen; getItem reads the backing
        // list, so a position outside it throws.
        tvSpinnerValue.setText(getItem(position).getName());

        return view;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.sort_by_spinner_row, parent, false);
        }

        // The row layout must contain a TextView with this id, or the cast and setText fail.
        TextView textView = (TextView) view.findViewById(com.app.telvovel.R.id.text);
        textView.setText(getItem(position).getName());
        // Selection is cleared first because recycled rows may still carry the highlight of
        // another position.
        textView.setSelected(false);

        // Only an exact match is marked, so a stored position beyond the list marks no row.
        if (position == mSelectedPosition)
            textView.setSelected(true);

        return view;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Only the highlight follows this value; the spinner's own selection is not changed, so
     * callers keep the two in step.
     */
    public void setSelectedPosition(int mSelectedPosition) {
        this.mSelectedPosition = mSelectedPosition;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids follow list order rather than the filter.
        return position;
    }
}
