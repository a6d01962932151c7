/*
 * Shows a list of states in a spinner, with a placeholder entry at position 0, and reports user
 * picks to an optional OnStateListener. setValues rebuilds the adapter from the given list. A
 * state id passed to setValue(String) before the list or views are ready is kept in mStateId and
 * applied on the next setValues. validate fails while the placeholder is selected.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.telvovel.opcart.commons.legacy.models.rawmodels.State;

import java.util.ArrayList;
import java.util.List;

public class StatesSpinnerView extends AbstractSpinnerView<State> {

    private List<State> mStates;
    private String mStateId;
    private ArrayAdapter<State> mAdapter;
    /**
     * The first onItemSelected after construction counts as the spinner's initial selection, not a
     * user choice. That call only sets this flag, so the listener is not called and the error
     * stays as it is.
     */
    private boolean mIsInitiated = false;

    private OnStateListener mListener;

    public StatesSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mIsInitiated) {
                    if (mListener != null) {
                        // position indexes mStates, which has the same order as the adapter
                        // because setValues fills both from one list. Position 0 is the
                        // placeholder, so the listener can receive it.
                        mListener.selected(mStates.get(position));
                    }
                    setErrorVisibility(false);
                } else {
                    mIsInitiated = true;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setValues(List<State> pStates) {
        List<State> states = new ArrayList<>();
        // The fallback text is written back into mDefaultValue so that validate compares against
        // the same text that the placeholder shows.
        if(TextUtils.isEmpty(mDefaultValue)) {
            mDefaultValue = "Select...";
        }
        // The placeholder uses the default text as both key and name. validate recognises it by
        // name, and setValue(String) can match it by key.
        states.add(new State(mDefaultValue, mDefaultValue));
        states.addAll(pStates);
        mStates = states;
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(mAdapter);
        // Clearing before adding means repeated calls replace the entries rather than append to
        // them.
        mAdapter.clear();
        mAdapter.addAll(mStates);
        // Applies an id that was requested before this list arrived.
        if (!TextUtils.isEmpty(mStateId)) {
            setValue(mStateId);
        }
    }

    public State getValue() {
        return getSelectedItem();
    }

    public void setValue(State state) {
        if (mAdapter != null && mSpinner != null) {
            mSpinner.setSelection(mAdapter.getPosition(state));
        }
    }

    /**
     * Keys are compared ignoring case, so "ca" selects a state keyed "CA", and the first match
     * wins. If nothing matches, or the adapter, spinner or list is not ready yet, the id is stored
     * so setValues can apply it later.
     */
    public void setValue(String pStateId) {
        if (mAdapter != null
                && mSpinner != null
                && mStates != null
                && !mStates.isEmpty()) {
            for (State state : mStates) {
                if (state.getKey().equalsIgnoreCase(pStateId)) {
                    setValue(state);
                    return;
                }
            }
        }
        mStateId = pStateId;
    }

    @Override
    public boolean validate() {
        State state = getValue();
        // Any selected state whose name equals the default text, ignoring case, counts as the
        // placeholder and fails validation.
        if (state == null || state.getName().equalsIgnoreCase(mDefaultValue)) {
            setErrorVisibility(true);
            return false;
        } else {
            return super.validate();
        }
    }

    public void setOnStateListener(OnStateListener listener) {
        mListener = listener;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public interface OnStateListener {

        public void selected(State state);
    }
}
