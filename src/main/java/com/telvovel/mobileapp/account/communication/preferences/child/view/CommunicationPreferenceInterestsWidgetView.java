/*
 * Shows the interests preference card as one vertical RecyclerView in which each group is followed
 * by its own options. The constructor flattens the widget's groups into a single list of
 * InterestWrapper items. It hands that list to an InterestsViewAdapter with the default item
 * animator. Each state change the adapter reports is forwarded to the listener as the whole
 * widget. A null groups list gives an empty card.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.view;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.communication.preferences.child.adapter.InterestWrapper;
import com.telvovel.mobileapp.account.communication.preferences.child.adapter.InterestsViewAdapter;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Group;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.InterestsWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommunicationPreferenceInterestsWidgetView extends CommunicationPreferenceWidgetView<InterestsWidget> {
    @BindView(R.id.rv_groups)
    RecyclerView mGroups;

    /**
     * Initializes a communication preference interests widget view.
     *
     * @param context  the context
     * @param widget   the widget
     * @param listener the state change listener
     */
    public CommunicationPreferenceInterestsWidgetView(Context context, InterestsWidget widget, OnWidgetStateChangeListener<Widget> listener) {
        super(context, widget, R.layout.communication_preference_interests_widget);

        List<InterestWrapper<?>> groups;

        if (widget.getGroups() != null) {
            groups = flattenAndWrap(widget.getGroups());
        } else {
            groups = Collections.emptyList();
        }

        InterestsViewAdapter adapter = new InterestsViewAdapter(getContext(), groups);

        mGroups.setItemAnimator(new DefaultItemAnimator());
        mGroups.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mGroups.setAdapter(adapter);
        // The adapter's callback has no arguments, so the listener is handed the widget model from
        // getWidget().
        adapter.setOnStateChangedListener(() -> listener.changed(getWidget()));
    }

    /**
     * Produces a flat list in group order, with each group's wrapper placed directly before its
     * options. For example, group A with options x and y, then group B with option z, gives [A, x,
     * y, B, z]. The wildcard element type lets one list hold both group and option wrappers.
     */
    private List<InterestWrapper<?>> flattenAndWrap(List<Group> groups) {
        List<InterestWrapper<?>> result = new ArrayList<>();

        for (Group group : groups) {
            result.add(InterestWrapper.wrap(group));

            for (Option option : group.getOptions()) {
                result.add(InterestWrapper.wrap(option));
            }
        }

        return result;
    }
}
