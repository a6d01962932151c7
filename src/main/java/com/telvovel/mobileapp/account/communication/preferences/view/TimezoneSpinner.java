/*
 * Drop-down of time zones whose first row is a placeholder asking the user to provide one.
 * validate fails while the placeholder is selected and otherwise defers to the base check. setData
 * replaces the list and puts the placeholder back at the top.
 */
package com.telvovel.mobileapp.account.communication.preferences.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.AbstractSpinnerView;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import java.util.List;

public class TimezoneSpinner extends AbstractSpinnerView<Timezone> {

    /**
     * Placeholder row with id -1. Field initializers run after the super constructor, so
     * getContext() is available here, and both fields exist before the constructor body runs.
     */
    private Timezone mEmpty = new Timezone() {{
        setId(-1);
        setName(TimezoneSpinner.this.getContext().getString(R.string.provide_time_zone));
    }};
    private ArrayAdapter<Timezone> mAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_row_native_layout);

    public TimezoneSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimezoneSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAdapter.add(mEmpty);
        setAdapter(mAdapter);
    }

    @Override
    public boolean validate() {
        // Rejects the placeholder before running the base validation.
        if (mEmpty.equals(getSelectedItem())) {
            return false;
        }

        return super.validate();
    }

    public void setData(List<Timezone> data) {
        // Clearing also removes the placeholder, so it is re-added before the new items to stay at
        // position 0.
        mAdapter.clear();
        mAdapter.add(mEmpty);
        mAdapter.addAll(data);
    }
}
