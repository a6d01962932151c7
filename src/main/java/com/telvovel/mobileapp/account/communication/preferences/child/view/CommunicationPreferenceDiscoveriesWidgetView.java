/*
 * Builds the discoveries preference card. The superclass inflates the layout and binds the list.
 * The constructor then fills a vertical RecyclerView with the widget's options through a
 * DiscoveriesViewAdapter. Each change the adapter reports is passed on to the state change
 * listener as the whole widget.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.communication.preferences.child.adapter.DiscoveriesViewAdapter;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.DiscoveryWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

import java.util.Collections;

public class CommunicationPreferenceDiscoveriesWidgetView extends CommunicationPreferenceWidgetView<DiscoveryWidget> {
    @BindView(R.id.rv_options)
    RecyclerView mOptions;

    /**
     * Initializes a communication preference discoveries widget view.
     *
     * @param context  the context
     * @param widget   the widget
     * @param listener the state change listener
     */
    public CommunicationPreferenceDiscoveriesWidgetView(Context context, DiscoveryWidget widget, OnWidgetStateChangeListener<Widget> listener) {
        super(context, widget, R.layout.communication_preference_discoveries_widget);
        // The bound RecyclerView is already usable here because the superclass constructor runs
        // ButterKnife. A null options list is replaced with an empty one, which gives a card with
        // no rows.
        DiscoveriesViewAdapter adapter = new DiscoveriesViewAdapter(getContext(), widget.getOptions() == null ? Collections.emptyList() : widget.getOptions());

        mOptions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mOptions.setAdapter(adapter);

        mOptions.setBackgroundResource(R.drawable.border_gray_solid_white);
        // The adapter's callback carries no data, so the listener is handed the widget model from
        // getWidget() instead.
        adapter.setOnChangeListener(() -> listener.changed(getWidget()));
    }
}
