/*
 * A deprecated drop-down for choosing a State. It shows a hint until a state is chosen; the hint
 * comes from the sdValue attribute or, failing that, the provide_state string. A click opens a
 * picker over the states, labelled by name. setValueById selects a state by its key, ignoring
 * case.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.dialog.PickerDialog;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;

import java.util.List;

@Deprecated
public class StatesDropDown extends AbstractDropDownView<State> {

    private String hint;
    private List<State> states;


    public StatesDropDown(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default hint is replaced only when the attribute is present and not empty.
        hint = context.getString(R.string.provide_state);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.StatesDropDown, 0, 0);
        try {
            String value = a.getString(R.styleable.StatesDropDown_sdValue);
            if (!TextUtils.isEmpty(value)) {
                hint = value;
            }
        } finally {
            a.recycle();
        }

        // The states and the current value are read at click time, so the list must be set through
        // setStates before the view is tapped.
        setOnClickListener(view -> new PickerDialog.PickerDialogBuilder<State>(context)
                .setTitleResourceId(R.string.state)
                .setValue((State) getValue())
                .setItems(states)
                .setFormatter(State::getName)
                .setOnSelectedListener(this::setValue)
                .create()
                .show());
    }

    @Override
    public void updateText(TextView textview, State value) {
        if (value == null) {
            textview.setText(hint);
        } else {
            textview.setText(value.getName());
        }
    }

    public void setStates(List<State> states) {
        // The list is only stored here. It is read when the picker opens and by setValueById.
        this.states = states;
    }

    public void setValueById(String id) {
        if (this.states != null) {
            for (State state: this.states) {
                // The first state whose key matches, ignoring case, is selected. A null id or no
                // match leaves the current value unchanged. For example, "ca" matches the key
                // "CA".
                if (state.getKey().equalsIgnoreCase(id)) {
                    this.setValue(state);
                    break;
                }
            }
        }
    }
}
