/*
 * Entry screen for links opened from outside the app. onCreate sets the theme, locks orientation
 * on phones, records a device-type analytics property and prepares notification channels. onStart
 * then picks a destination: a host matching the store domain goes to SafeHomeActivity, and VIEW
 * intents with data go to ExternalDeepLinkNavigator, which shows a loader and reports back.
 * Anything else opens HomeActivityKt, and every route ends by finishing this activity.
 */
package com.telvovel.mobileapp.splash.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.telvovel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.mobileapp.home.activity.HomeActivityKt;
import com.telvovel.mobileapp.home.activity.SafeHomeActivity;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.navigation.ExternalDeepLinkNavigator;
import com.telvovel.mobileapp.internal.notifications.NotificationChannelsManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import javax.inject.Inject;

import kotlin.Unit;

public class DeepLinkSplashScreenActivity extends OpProgressActivity {
	
	@Inject
	UrlUtils urlUtils;
	
	@Inject
	ExternalDeepLinkNavigator navigator;
	
	@Inject
	OpAnalyticsRepository mOpAnalyticsRepository;
	
	@Inject
	NotificationChannelsManager mNotificationChannelsManager;
	
	@Inject
	OpUtilityRepository utilityRepository;
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		handleDataAutomatically = false;
		
		// setTheme must precede super.onCreate and setContentView, or the layout is inflated with
		// whatever theme the activity was launched with.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash_screen);
		
		if (cv_default_heading != null)
			cv_default_heading.setVisibility(View.GONE);
		
		// is_phone is a resource boolean, so portrait is forced only where resource qualifiers
		// mark the device as a phone; tablets keep rotating.
		if (getResources().getBoolean(R.bool.is_phone))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		FirebaseAnalytics.getInstance(this).setUserProperty("device_type", isPhone() ? "phone" : "tablet");
		
		// Notification channels exist only from API 26 (Oreo) onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			mNotificationChannelsManager.prepareNotificationsChannels();
	}
	
	@Override
	protected void onStart () {
		super.onStart();
		
		final Intent intent = getIntent();
		final String action = intent.getAction();
		final Uri dataIntent = intent.getData();
		
		// This check comes before the action test, so a matching host wins for any action; for
		// example, a VIEW intent to that host still skips the navigator.
		if (dataIntent != null &&
				dataIntent.getHost() != null &&
				dataIntent.getHost().toLowerCase().contains("mobile-store.example")) {
			startSafeHomeActivity();
			return;
		}
		
		if (!TextUtils.isEmpty(action) && Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
			if (dataIntent != null) {
				navigator.navigate(dataIntent, () -> {
					showLoading(true);
					return Unit.INSTANCE;
				}, e -> {
					showLoading(false);
					if(e == null)
						finish();
					else
						startHomeActivity(e);
					return Unit.INSTANCE;
				});
			} else {
				startHomeActivity(null);
			}
		} else {
			startHomeActivity(null);
		}
	}
	
	private void startHomeActivity (Throwable err) {
		// A null err is the normal no-link case with nothing to report.
		if (err != null)
			FirebaseCrashlytics.getInstance().recordException(err);
		
		startActivity(new Intent(this, HomeActivityKt.class));
		finish();
	}
	
	private void startSafeHomeActivity () {
		startActivity(new Intent(this, SafeHomeActivity.class));
		finish();
	}
}
