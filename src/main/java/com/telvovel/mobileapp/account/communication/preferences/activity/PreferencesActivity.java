/*
 * Opens CommunicationPreferencesParentFragment in its container, passing the sid and hash from the
 * intent extras. getStringExtra gives null for a missing extra, so either value may reach the
 * fragment as null.
 */
package com.telvovel.mobileapp.account.communication.preferences.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragment;
import com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragmentBuilder;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;

/**
 * Communication preferences reached from an email link without signing in: the link's sid and
 * hash (extras "_sid" and "_hash") name the subscriber.
 */
public class PreferencesActivity extends OpProgressActivity {

    public static final String EXTRA_SID = "_sid";
    public static final String EXTRA_HASH = "_hash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ViewGroup container = findViewById(R.id.fl_preferences_container);
        // onStart runs every time the activity becomes visible, and after recreation the fragment
        // manager restores the fragment into the container. A non-empty container therefore means
        // it is already there, and adding again would put a second fragment on top.
        if (container.getChildCount() > 0) return;
        addFragment(R.id.fl_preferences_container,
                new CommunicationPreferencesParentFragmentBuilder()
                        .sid(getIntent().getStringExtra(EXTRA_SID))
                        .hash(getIntent().getStringExtra(EXTRA_HASH))
                        .build(),
                CommunicationPreferencesParentFragment.TAG, false);
    }
}
