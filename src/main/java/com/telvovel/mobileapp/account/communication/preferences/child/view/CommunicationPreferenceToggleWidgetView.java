/*
 * Shows a single on/off preference: name, hint and description texts that are hidden when empty,
 * and a checkbox that mirrors the widget's enabled flag. A click anywhere on the root view toggles
 * the checkbox, writes the new state into the widget model and reports the widget to the listener.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.ToggleWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

public class CommunicationPreferenceToggleWidgetView extends CommunicationPreferenceWidgetView<ToggleWidget> {
    @BindView(R.id.tv_notification_name)
    TextView mName;
    @BindView(R.id.tv_notification_hint)
    TextView mHint;
    @BindView(R.id.tv_notification_description)
    TextView mDescription;
    @BindView(R.id.cb_notification_enabled)
    OpCheckBox mEnabled;

    /**
     * Initializes a communication preference toggle widget view.
     *
     * @param context  the context
     * @param widget   the widget
     * @param listener the widget state change listener
     */
    public CommunicationPreferenceToggleWidgetView(Context context, ToggleWidget widget, OnWidgetStateChangeListener<Widget> listener) {
        super(context, widget, R.layout.communication_preference_toggle_widget);

        // Empty texts use GONE rather than INVISIBLE, so they take no space in the card.
        mName.setVisibility(TextUtilities.isEmpty(widget.getName()) ? View.GONE : View.VISIBLE);
        mHint.setVisibility(TextUtilities.isEmpty(widget.getHint()) ? View.GONE : View.VISIBLE);
        mDescription.setVisibility(TextUtilities.isEmpty(widget.getDescription()) ? View.GONE : View.VISIBLE);

        mName.setText(widget.getName());
        mHint.setText(widget.getHint());
        mDescription.setText(widget.getDescription());
        mEnabled.setChecked(widget.isEnabled());

        // The handler sits on the root view, so a tap anywhere on the card toggles it. The
        // checkbox is flipped first and the model then copies its value, which keeps the two
        // equal.
        getView().setOnClickListener(v -> {
            mEnabled.setChecked(!mEnabled.isChecked());

            getWidget().setEnabled(mEnabled.isChecked());
            listener.changed(getWidget());
        });
    }
}
