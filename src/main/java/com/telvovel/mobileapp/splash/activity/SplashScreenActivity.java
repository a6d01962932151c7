/*
 * Shows the splash layout, tags the device as phone or tablet in Firebase Analytics and prepares
 * notification channels. It then launches the home screen and closes itself.
 */
package com.telvovel.mobileapp.splash.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.app.telvovel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.home.activity.HomeActivityKt;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.notifications.NotificationChannelsManager;

import javax.inject.Inject;

public class SplashScreenActivity extends OpProgressActivity {
    @Inject
    NotificationChannelsManager mNotificationChannelsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it already holds false while the base class's onCreate
        // runs.
        handleDataAutomatically = false;

        // The theme must be applied before super.onCreate and setContentView for the layout to
        // inflate with it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        if (cv_default_heading != null)
            cv_default_heading.setVisibility(View.GONE);

        if (getResources().getBoolean(R.bool.is_phone))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setUserProperty("device_type", isPhone() ? "phone" : "tablet");

        // Notification channels exist only from Android O (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mNotificationChannelsManager.prepareNotificationsChannels();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, and finish() below removes the splash so Back from the home screen
        // does not return to it.
        startHomeActivity();
    }

    private void startHomeActivity() {
        Intent intent = new Intent(this, HomeActivityKt.class);
        startActivity(intent);
        finish();
    }
}
