/*
 * The spinner gets its adapter in the constructor, so it needs no setup once inflated. Its items
 * are the fixed array ReviewsSort.reviewsSortOptions. The closed spinner shows the choice wrapped
 * in a "sort by" string, while the open list shows the bare option names.
 */
package com.telvovel.mobileapp.review.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.eventbus.ShowProductsWithId.ReviewsSort;

/**
 * The review lists' sort choice: a spinner over the review sort orders, newest first, whose
 * selected item is the chosen ReviewsSort.
 */
public class ReviewSortView extends AppCompatSpinner {

    /**
     * Only the two-argument constructor exists, so the view can be inflated from XML but not built
     * in code with a bare Context.
     */
    public ReviewSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new SortAdapter(context));
    }

    /**
     * Static, so it holds no reference to the spinner, only to the Context it is given.
     */
    private static class SortAdapter extends ArrayAdapter<ReviewsSort> {

        SortAdapter(Context context) {
            // Adapter positions follow the order of reviewsSortOptions, so position 0 is that
            // array's first entry.
            super(context, R.layout.review_sort_item, ReviewsSort.reviewsSortOptions);
            setDropDownViewResource(R.layout.review_sort_dropdown_item);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // The cast holds only while review_sort_item's root is a TextView. ArrayAdapter has
            // filled it with the item's toString(), which the next line replaces.
            TextView view = (TextView) super.getView(position, convertView, parent);
            // The option's own string is passed as the format argument of review_sort_by, so the
            // collapsed spinner shows the option inside that phrase.
            view.setText(getContext().getString(R.string.review_sort_by,
                    getContext().getString(getItem(position).getResourceId())));
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            // The setText(int) overload loads the string resource, so the open list shows only the
            // option's name.
            view.setText(getItem(position).getResourceId());
            return view;
        }
    }
}
