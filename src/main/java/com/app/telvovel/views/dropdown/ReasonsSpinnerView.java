/*
 * A spinner of reason keys. setReasons fills the adapter with a "please select" prompt and then
 * the map's keys. When an item is picked, the listener, if set, receives the map's value for the
 * chosen key. setReasons must run before any selection, since the handler reads both the map and
 * the adapter.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.app.telvovel.R;

import java.util.Map;

import rx.functions.Action1;

public class ReasonsSpinnerView extends AbstractSpinnerView<String> {

    private Map<String, String> mReasons;
    private Action1<String> mListener;
    private ArrayAdapter<String> mAdapter;

    public ReasonsSpinnerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // The label is used as the map key. For the prompt at position 0 there is
                    // usually no such key, so the listener gets null.
                    mListener.call(mReasons.get(mAdapter.getItem(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The adapter is created after the selection listener is set, which works because the
        // handler reads this field only when a selection happens.
        mAdapter = new ArrayAdapter<>(context, R.layout.reasons_spinner_item);
    }

    public void setReasons(Map<String, String> reasons) {
        mReasons = reasons;
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(mAdapter);
        // Clearing comes first, so the prompt always sits at position 0 and the reasons start at
        // 1. Their order follows the map's key order; a LinkedHashMap, for example, keeps
        // insertion order.
        mAdapter.clear();
        mAdapter.add(getContext().getString(R.string.please_select_reason));
        mAdapter.addAll(mReasons.keySet());
    }

    public void setReasonSelected(Action1<String> listener) {
        mListener = listener;
    }

    @Override
    public void setErrorText(String error) {
        super.setErrorText(error);
    }

    public void showError(boolean visible) {
        setErrorVisibility(visible);
    }

    /** Shows the reason at the given position (0 being the "nothing chosen" entry). */
    public void selectItem(int position) {
        // The position includes the prompt, so the first reason is at 1.
        setSelection(position);
    }
}
