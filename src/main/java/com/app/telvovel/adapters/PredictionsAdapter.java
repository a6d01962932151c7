package com.app.telvovel.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

/**
 * Lists place autocomplete predictions in a drop-down and treats the last list position as an
 * attribution row inflated from google_row_layout. Other rows come from the DropDownAdapter
 * superclass. getString formats a prediction's primary and secondary text with the
 * address_form_predication string and colours the primary part with the red color resource via
 * SpanUtil.
 */
public class PredictionsAdapter extends DropDownAdapter<AutocompletePrediction> {

    public PredictionsAdapter(final Context context, final List<AutocompletePrediction> objects) {
        super(context, objects);
    }

    // The last row is the Google attribution row.
    @Override
    protected View getCustomView(final int position, final CharSequence currentText, final ViewGroup parent) {
        if (getList().size() - 1 == position) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.google_row_layout, parent, false);
            // The attribution row is given no click listener and no tag, so it carries no
            // prediction data.
            view.setOnClickListener(null);
            view.setTag(null);
            return view;
        }
        return super.getCustomView(position, currentText, parent);
    }

    @Override
    protected CharSequence getString(final int position) {
        final CharSequence value;
        // The last position and any item that is not a prediction both yield an empty string.
        if (getList().size() - 1 != position && getItem(position) instanceof AutocompletePrediction) {
            final AutocompletePrediction prediction = getItem(position);
            if (prediction == null) {
                // A null prediction at a valid position also gives an empty string.
                return "";
            }
            // Passing null as the style means no highlight spans are added to the returned text.
            final CharSequence primaryText = prediction.getPrimaryText(null);
            final SpannableString spannable = new SpannableString(getContext().getString(R.string.address_form_predication, primaryText, prediction.getSecondaryText(null)));
            SpanUtil.colorize(spannable, String.valueOf(primaryText), ContextCompat.getColor(getContext(), R.color.red));
            value = spannable;
        } else {
            value = "";
        }

        return String.valueOf(value);
    }
}
