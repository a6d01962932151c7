/*
 * Opens web links in a browser that supports Custom Tabs or, when none fits, in the app's
 * WebViewActivity. launchUrl builds a Custom Tabs intent with toolbar colors and a share item,
 * then asks getPackageNameToUse for a target package. It either pins the intent to that package or
 * starts WebViewActivity with the URL under key_url. getPackageNameToUse matches apps that handle
 * VIEW for the URL against those exposing the Custom Tabs service, and uses
 * hasSpecializedHandlerIntents to decide whether the default handler may be used. warmUpChrome
 * separately binds the stable package's service and keeps the client in customTabsClient.
 */
package com.telvovel.mobileapp.internal.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.mobileapp.url.handling.activity.WebViewActivity;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsManager {

    private final Context mContext;

    public CustomTabsManager(@ActivityContext Context context) {
        this.mContext = context;
    }

    /**
     * These browser packages are tried in the fixed order stable, beta, dev, local when the
     * default handler cannot be used.
     */
    private static final String LOCAL_PACKAGE = "com.google.android.apps.chrome";
    private static final String STABLE_PACKAGE = "com.android.chrome";
    private static final String BETA_PACKAGE = "com.chrome.beta";
    private static final String DEV_PACKAGE = "com.chrome.dev";
    /**
     * A package must resolve this service action to count as supporting Custom Tabs.
     */
    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public void warmUpChrome() {
        // An existing client means the service is already connected, so a second bind is skipped;
        // the field is cleared on disconnect, which lets the next call bind again.
        if (customTabsClient != null)
            return;

        CustomTabsServiceConnection connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name,
                                                     CustomTabsClient client) {
                customTabsClient = client;
                customTabsClient.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                customTabsClient = null;
            }
        };

        // Binds with the application's context rather than the activity context held in mContext.
        CustomTabsClient.bindCustomTabsService(mContext.getApplicationContext(), STABLE_PACKAGE, connection);
    }

    private CustomTabsClient customTabsClient;

    /**
     * Uses the context argument, not the field, for colors, package lookup and starting the
     * activity.
     */
    public void launchUrl(Context mContext, String url) {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.dark_blue));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(mContext, R.color.dark_blue_darker));
        builder.addDefaultShareMenuItem();

        CustomTabsIntent customTabsIntent = builder.build();

        String packageNameToUse = getPackageNameToUse(mContext, url);

        if (packageNameToUse == null) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("key_url", url);
            // NEW_TASK lets the start succeed even when the given context is not an activity;
            // CLEAR_TOP reuses an existing WebViewActivity in the task by clearing the activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            customTabsIntent.intent.setPackage(packageNameToUse);
            customTabsIntent.launchUrl(mContext, Uri.parse(url));
        }
    }

    private String getPackageNameToUse(Context context, String url) {
        String packageNameToUse = null;
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(
                Intent.ACTION_VIEW, Uri.parse(url));
        // Get default VIEW intent handler.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }

        // Get all apps that can handle VIEW intents.
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Check if this package also resolves the Custom Tabs service.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        // Example: if exactly one app both handles the link and exposes the Custom Tabs service,
        // it is chosen whatever the default handler is. With stable and beta both capable and a
        // default handler package outside that list, the preference chain below returns stable. If
        // beta is the default and no specialized handler exists, the final else returns beta.
        if (packagesSupportingCustomTabs.size() == 1) {
            packageNameToUse = packagesSupportingCustomTabs.get(0);
        } else if (TextUtils.isEmpty(defaultViewHandlerPackageName)
                || hasSpecializedHandlerIntents(context, activityIntent)
                || !packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                return STABLE_PACKAGE;
            } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                return BETA_PACKAGE;
            } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                return DEV_PACKAGE;
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                return LOCAL_PACKAGE;
            } else if (url.endsWith(".pdf")) {
                if (!TextUtils.isEmpty(defaultViewHandlerPackageName) || resolvedActivityList.size() > 0) {
                    if (TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                        packageNameToUse = resolvedActivityList.get(0).activityInfo.packageName;
                    } else {
                        packageNameToUse = defaultViewHandlerPackageName;
                    }
                } else {
                    packageNameToUse = null;
                }
            } else {
                packageNameToUse = null;
            }
        } else {
            packageNameToUse = defaultViewHandlerPackageName;
        }
        return packageNameToUse;
    }

    /**
     * Returns true as soon as any handler's resolved filter declares at least one data authority
     * and one data path and has activity info, meaning an app registered for particular hosts and
     * paths. An empty result, or a RuntimeException from the package manager, counts as false.
     */
    private boolean hasSpecializedHandlerIntents(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER);
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) {
                    continue;
                }
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue;
                }
                if (resolveInfo.activityInfo == null) {
                    continue;
                }
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
