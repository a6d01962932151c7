/*
 * STATUSES maps each spinner position to a status string. Position i of the my_reviews_filter
 * array must match STATUSES[i]. mStatus holds the current choice. setup must be called before
 * anything is emitted: it fills the adapter, restores the selection from mStatus, and only then
 * installs the listener that publishes changes.
 */
package com.telvovel.mobileapp.account.reviews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.app.telvovel.R;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Picks which of my reviews to show: all, approved, pending or denied. onFilter() hears the review
 * status to ask for ("" for all) whenever the choice changes.
 */
public class ReviewsFilterSpinnerView extends AppCompatSpinner {

    /**
     * The empty first entry stands for all reviews.
     */
    private static final String[] STATUSES = {"", "approved", "pending", "denied"};

    /**
     * No replay: a subscriber hears only the choices made after it subscribes.
     */
    private final PublishSubject<String> mOnFilter = PublishSubject.create();
    private String mStatus = "";

    public ReviewsFilterSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.my_reviews_filter, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // The selection is restored before the listener exists, so restoring the current status
        // emits nothing.
        for (int i = 0; i < STATUSES.length; i++) {
            if (STATUSES[i].equals(mStatus)) setSelection(i);
        }
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the status already current, as in the spinner's first selection
                // callback, is ignored, so every emission is a real change.
                if (STATUSES[position].equals(mStatus)) return;
                mStatus = STATUSES[position];
                mOnFilter.onNext(mStatus);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public Observable<String> onFilter() {
        return mOnFilter.asObservable();
    }
}
