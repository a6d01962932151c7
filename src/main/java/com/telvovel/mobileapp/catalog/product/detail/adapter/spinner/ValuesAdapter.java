/*
 * Spinner adapter that lists a leading "All" entry followed by the given values, so every adapter
 * position is one more than the list index. The constructor listens to the spinner's selections
 * and publishes the chosen value through onValueSelected, with null standing for "All". The first
 * selection callback, the spinner's initial one, is skipped. Subclasses decide which values are
 * selectable and which are selected; drop-down rows show this with an overlay and the text's
 * selected state.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.product.Value;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class ValuesAdapter extends BaseAdapter {
    private final Context mContext;
    final private List<Value> mItems;
    final private Value allValue;
    /**
     * Emits only to observers subscribed at the moment of a selection; nothing is replayed to
     * later subscribers.
     */
    private final PublishSubject<Value> onValueSelectedSubject = PublishSubject.create();
    /**
     * Stays false until the first selection callback has arrived.
     */
    private boolean sequentialSelection;

    public ValuesAdapter(Context context, List<Value> items, Spinner spinner) {
        mContext = context;

        mItems = items;
        // getContext reads mContext, so this line must come after mContext is assigned.
        allValue = new Value(getContext().getString(R.string.all));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the first selection is the spinner's initial one and is not reported
                if (sequentialSelection) {
                    // Position 0 is reported as null, not as allValue, so observers see "All" as
                    // no filter value.
                    onValueSelectedSubject.onNext(position == 0 ? null : getItem(position));
                }
                sequentialSelection = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public int getCount() {
        // One extra slot for "All": three values give a count of four.
        return mItems.size() + 1;
    }

    /**
     * Inverse of getItem: null maps to 0, the value at list index 1 maps to position 2, and an
     * absent value gives -1.
     */
    public int getItemPosition(Value value) {
        if (value == null){
            return 0;
        }

        int indexOf = mItems.indexOf(value);
        if(indexOf == -1){
            return indexOf;
        }else{
            return indexOf + 1;
        }
    }

    @Override
    public Value getItem(int position) {
        if (position == 0) {
            return allValue;
        }
        // Position 1 reads list index 0.
        return mItems.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Position 0 returns the id of the locally built allValue.
        return getItem(position).getSpecificationValueId();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; only its text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spec_value_row, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.text);
        textView.setText(getItem(position).getValue());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_specification_value, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.text);
        View disabledOverlay = convertView.findViewById(R.id.disabled_overlay);

        // Left null for the "All" row, so the subclass hooks receive null for it while its text
        // still comes from allValue.
        Value value = null;

        if (position != 0) {
            value = getItem(position);
        }

        textView.setText(getItem(position).getValue());
        // The overlay is hidden for selectable values and shown otherwise, on every call, because
        // recycled rows keep their old visibility.
        disabledOverlay.setVisibility(isSelectable(value) ? View.GONE : View.VISIBLE);
        textView.setSelected(isSelected(value));

        return convertView;
    }


    public Context getContext() {
        return mContext;
    }

    public Observable<Value> onValueSelected() {
        // Callers get a read-only view and cannot push values into the subject.
        return onValueSelectedSubject.asObservable();
    }

    public abstract boolean isSelectable(Value value);

    public abstract boolean isSelected(Value value);
}
