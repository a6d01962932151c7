/*
 * Displays the chosen timezone as text and, on click, opens a picker dialog over the list given to
 * setTimeZones, with the current value preselected. Picking an item goes back through setValue,
 * which is also the path setTimezoneById uses after looking a timezone up by id in that same list.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.dialog.PickerDialog;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import java.util.List;
import java.util.Objects;

public class TimezonesDropDown extends AbstractDropDownView<Timezone> {

    private List<Timezone> mTimeZones;

    public TimezonesDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mTimeZones is read when the click happens, not when the listener is built, so
        // setTimeZones may be called after construction.
        setOnClickListener(view -> {
            PickerDialog.PickerDialogBuilder<Timezone> builder =
                    new PickerDialog.PickerDialogBuilder<Timezone>(context)
                            .setTitleResourceId(R.string.time_zone)
                            .setValue(getValue())
                            .setItems(mTimeZones)
                            .setFormatter(item -> item.getName())
                            .setOnSelectedListener(this::setValue);

            builder.create().show();
        });
    }

    @Override
    public void updateText(TextView tvWithValueMessage, Timezone item) {
        // A null item means nothing is chosen yet, so the prompt string is shown instead of a
        // name.
        if (item == null) {
            tvWithValueMessage.setText(R.string.provide_time_zone);
        } else {
            tvWithValueMessage.setText(item.getName());
        }
    }

    public void setTimeZones(List<Timezone> pTimeZones) {
        mTimeZones = pTimeZones;
    }

    /**
     * Objects.equals compares boxed ids by value, and a null id matches a timezone whose id is
     * null. If the list is unset or no id matches, the current value is left unchanged.
     */
    public void setTimezoneById(Integer pTimezoneId) {
        if (mTimeZones != null) {
            for (Timezone timezone : mTimeZones) {
                if (Objects.equals(timezone.getId(), pTimezoneId)) {
                    setValue(timezone);
                    break;
                }
            }
        }
    }
}
