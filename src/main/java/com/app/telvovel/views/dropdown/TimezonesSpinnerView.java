/*
 * Keeps the wanted timezone in mSelectedTimezone and applies it only once an adapter and a
 * non-empty list both exist. Because of this, setSelectedTimezone and setTimezones can be called
 * in either order. Adapter positions are shifted by one because of the leading placeholder, and
 * validate rejects that placeholder.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import java.util.List;

/**
 * Spinner view for Timezones
 * Shows an empty placeholder item before the timezones and allows to set the selected timezone
 */
public class TimezonesSpinnerView extends AbstractSpinnerView<Timezone> {

    /**
     * The placeholder carries only a localized name. validate identifies it through
     * Timezone.equals against this one instance.
     */
    private final Timezone mEmptyTimezone;

    private List<Timezone> mTimezones;
    private ArrayAdapter<Timezone> mAdapter;
    private Timezone mSelectedTimezone;

    public TimezonesSpinnerView(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
        mEmptyTimezone = new Timezone() {{
            setName(pContext.getString(R.string.select_timezone));
        }};
    }

    @Override
    public boolean validate() {
        if (mEmptyTimezone.equals(getSelectedItem())) {
            setErrorVisibility(true);
            return false;
        }
        return super.validate();
    }

    public void setTimezones(List<Timezone> pTimezones) {
        mTimezones = pTimezones;
        // A fresh adapter is built on each call with the placeholder first, so adapter position
        // equals list index plus one.
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item);

        mAdapter.add(mEmptyTimezone);
        mAdapter.addAll(mTimezones);
        setAdapter(mAdapter);

        setupSelectedTimezone();
    }

    public void setSelectedTimezone(Timezone pTimezone) {
        mSelectedTimezone = pTimezone;

        setupSelectedTimezone();
    }

    /**
     * Requires setTimezones to have been called first, because the loop reads mTimezones directly.
     * Only the first matching id is used, and no match leaves the selection unchanged.
     */
    public void setTimezoneById(int pTimezoneId) {
        for (Timezone item : mTimezones) {
            if (item.getId() == pTimezoneId) {
                setSelectedTimezone(item);
                break;
            }
        }
    }

    private void setupSelectedTimezone() {
        if (mAdapter == null || mSelectedTimezone == null || mTimezones == null || mTimezones.isEmpty()) {
            return;
        }

        // Example: the third timezone has index 2, so it is selected at position 3. An unknown
        // timezone gives indexOf -1, which maps to position 0, the placeholder.
        int timezonePosition = mTimezones.indexOf(mSelectedTimezone) + 1; // +1 because we added a zero position item.
        setSelection(timezonePosition);
    }
}
