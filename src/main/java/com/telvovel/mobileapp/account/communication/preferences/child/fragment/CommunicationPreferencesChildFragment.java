/*
 * Shows one Preference. Its title and description appear at once, then the view model loads its
 * PreferenceDetails with sid and hash. showDetails rebuilds the widget list from the details and
 * replaces the title and description when the details carry them. Widgets are created by type,
 * walking sections, channels and widgets in order, with section texts between them. Null lists and
 * unknown types are skipped. Every widget shares one listener that sends the whole details object,
 * not the changed widget, to toggleWidget.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.communication.preferences.child.view.CommunicationPreferenceDiscoveriesWidgetView;
import com.telvovel.mobileapp.account.communication.preferences.child.view.CommunicationPreferenceFrequencyWidgetView;
import com.telvovel.mobileapp.account.communication.preferences.child.view.CommunicationPreferenceInterestsWidgetView;
import com.telvovel.mobileapp.account.communication.preferences.child.view.CommunicationPreferenceToggleWidgetView;
import com.telvovel.mobileapp.account.communication.preferences.child.view.CommunicationPreferenceWidgetView;
import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModel;
import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModelFactory;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Section;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.DiscoveryWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.FrequencyWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.InterestsWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.ToggleWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

import javax.inject.Inject;

/**
 * One communication preference group: its sections, each with the widgets of its channels
 * (toggles, frequencies, interests, discoveries). Every change is handed to the view model, which
 * saves the group shortly after the last one. A guest reaches it with the email link's sid and
 * hash.
 */
public class CommunicationPreferencesChildFragment extends AccountMenuFragment {

    public static final String TAG = "CommunicationPreferencesChildFragment";

    @Inject CommunicationPreferencesViewModelFactory mViewModelFactory;

    /**
     * Filled by injectArguments in onCreate. It must be non-null by onViewCreated, which reads its
     * name at once. sid and hash are passed unchanged to every view model call.
     */
    Preference preference;
    String sid;
    String hash;

    private CommunicationPreferencesViewModel mViewModel;
    private LinearLayout mWidgets;
    private TextView mTitle;
    private TextView mDescription;

    public Preference getPreference() {
        return preference;
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.CommunicationPreferences;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses the injected fields.
        CommunicationPreferencesChildFragmentBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_communication_preferences_child);
        mTitle = view.findViewById(R.id.tv_preference_title);
        mDescription = view.findViewById(R.id.tv_preference_description);
        mWidgets = view.findViewById(R.id.ll_preference_widgets);
        // Shown straight from the passed Preference, so the header is filled before the details
        // load.
        mTitle.setText(preference.getName());
        mDescription.setText(preference.getDescription());

        mViewModel = new ViewModelProvider(this, mViewModelFactory).get(CommunicationPreferencesViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);
        subscribe(mViewModel.childCommunicationPreference(), this::showDetails);
        // The details arrive through childCommunicationPreference, which is subscribed just above.
        mViewModel.getCommunicationPreference(preference, sid, hash);
    }

    private void showDetails(PreferenceDetails details) {
        // Clearing first makes each new emission replace the list instead of appending to it.
        mWidgets.removeAllViews();
        if (details.getName() != null) mTitle.setText(details.getName());
        if (details.getDescription() != null) mDescription.setText(details.getDescription());
        // With null sections the header is still updated, but no widgets are shown.
        if (details.getSections() == null) return;
        CommunicationPreferenceWidgetView.OnWidgetStateChangeListener<Widget> listener =
                widget -> mViewModel.toggleWidget(details, sid, hash);
        for (Section section : details.getSections()) {
            // A section's name is shown as a title and its description as plain text. Each is
            // skipped when null or empty.
            addText(section.getName(), true);
            addText(section.getDescription(), false);
            if (section.getChannels() == null) continue;
            for (Channel channel : section.getChannels()) {
                if (channel.getWidgets() == null) continue;
                for (Widget widget : channel.getWidgets()) {
                    CommunicationPreferenceWidgetView<?> view = widgetView(widget, listener);
                    // Unknown types come back null and add nothing.
                    if (view != null) mWidgets.addView(view.getView());
                }
            }
        }
    }

    private CommunicationPreferenceWidgetView<?> widgetView(Widget widget,
            CommunicationPreferenceWidgetView.OnWidgetStateChangeListener<Widget> listener) {
        // getType must not be null, since a switch on a null enum throws NullPointerException.
        // Each cast relies on the type matching the widget's class.
        switch (widget.getType()) {
            case TOGGLE:
                return new CommunicationPreferenceToggleWidgetView(getContext(), (ToggleWidget) widget, listener);
            case FREQUENCY:
                return new CommunicationPreferenceFrequencyWidgetView(getContext(), (FrequencyWidget) widget, listener);
            case INTERESTS:
                return new CommunicationPreferenceInterestsWidgetView(getContext(), (InterestsWidget) widget, listener);
            case DISCOVERY:
                return new CommunicationPreferenceDiscoveriesWidgetView(getContext(), (DiscoveryWidget) widget, listener);
            default:
                return null;
        }
    }

    /**
     * Null or empty text adds no view. Only titles get the medium text appearance, and
     * descriptions keep the default style.
     */
    private void addText(String text, boolean title) {
        if (text == null || text.isEmpty()) return;
        TextView view = new TextView(getContext());
        view.setText(text);
        if (title) view.setTextAppearance(getContext(), androidx.appcompat.R.style.TextAppearance_AppCompat_Medium);
        mWidgets.addView(view);
    }
}
