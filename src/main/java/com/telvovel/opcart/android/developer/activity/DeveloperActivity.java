package com.telvovel.opcart.android.developer.activity;

import android.os.Bundle;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.base.activity.BaseActivity;
import com.telvovel.opcart.android.developer.fragment.DeveloperLoginFragment;
import com.telvovel.opcart.android.developer.fragment.EndpointListFragment;

import rx.Subscription;

/**
 * The developer screen: asks for the developer password first, then shows the endpoint list and
 * the feature overrides. Picking an endpoint ends the activity with RESULT_OK and the endpoint in
 * the "developer_activity_endpoint" extra.
 */
public class DeveloperActivity extends BaseActivity {

    private Subscription accessSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.op_activity_developer);

        if (savedInstanceState == null) {
            DeveloperLoginFragment login = new DeveloperLoginFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.developer_container, login, DeveloperLoginFragment.TAG)
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The login fragment may be a restored one, so it is looked up rather than kept.
        DeveloperLoginFragment login = (DeveloperLoginFragment) getSupportFragmentManager()
                .findFragmentByTag(DeveloperLoginFragment.TAG);
        if (login != null) {
            accessSubscription = login.onAccessGranted().subscribe(granted -> showEndpoints());
        }
    }

    @Override
    protected void onStop() {
        if (accessSubscription != null) {
            accessSubscription.unsubscribe();
            accessSubscription = null;
        }
        super.onStop();
    }

    private void showEndpoints() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.developer_container, new EndpointListFragment(), EndpointListFragment.TAG)
                .commit();
    }
}
