/*
 * Fills the bound LinearLayout with one inflated row per option of the frequency widget, giving
 * every row the same layout weight. Each row shows the option's slug with its first letter
 * capitalised, plus a checkbox for the option's enabled flag. Tapping a row flips that flag on the
 * option object itself, sets the checkbox from it and reports the whole widget to the listener.
 * With no options the constructor returns early and the layout stays as inflated.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.FrequencyWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

public class CommunicationPreferenceFrequencyWidgetView extends CommunicationPreferenceWidgetView<FrequencyWidget> {

    @BindView(R.id.ll_options)
    LinearLayout mOptions;

    /**
     * Initializes a communication preference frequency widget view.
     *
     * @param context  the context
     * @param widget   the widget
     * @param listener the state change listener
     */
    public CommunicationPreferenceFrequencyWidgetView(Context context, FrequencyWidget widget, OnWidgetStateChangeListener<Widget> listener) {
        super(context, widget, R.layout.communication_preference_frequncey_widget);

        // Null or empty options stop here, before removeAllViews, so the layout keeps whatever
        // children it was inflated with.
        if (widget.getOptions() == null || widget.getOptions().size() == 0) {
            return;
        }
        LayoutInflater inf = LayoutInflater.from(context);
        mOptions.removeAllViews();
        // The weight sum equals the option count and each row gets weight 1, so with three options
        // each row takes one third of the space.
        mOptions.setWeightSum(widget.getOptions().size());
        for (Option option : widget.getOptions()) {

            FrameLayout itemRoot = (FrameLayout) inf.inflate(R.layout.row_cp_frequency_item, mOptions, false);
            itemRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mOptions.addView(itemRoot);

            TextView name = (TextView) itemRoot.findViewById(R.id.tv_frequency_name);
            OpCheckBox enabled = (OpCheckBox) itemRoot.findViewById(R.id.cb_frequency_enabled);

            // Only the first character is upper-cased, so slug "weekly" shows as "Weekly". An
            // empty slug is shown unchanged and skips the substring calls, which would throw on a
            // zero-length string.
            name.setText(
                    TextUtilities.isEmpty(option.getSlug()) || option.getSlug().length() < 1
                            ? option.getSlug()
                            : option.getSlug().substring(0, 1).toUpperCase() + option.getSlug().substring(1)
            );
            enabled.setChecked(option.isEnabled());
            itemRoot.setOnClickListener(v -> {
                // The option is flipped first and the checkbox then takes its value, so the model
                // and the view stay in step.
                option.setEnabled(!option.isEnabled());
                enabled.setChecked(option.isEnabled());
                listener.changed(getWidget());
            });
        }
    }
}
