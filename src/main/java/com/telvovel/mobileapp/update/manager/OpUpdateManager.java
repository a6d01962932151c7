/*
 * checkForUpdates sends the package name and version to the utility repository and subscribes to
 * the answer through SubscriptionsManager. onUpdate then acts on the answer. A Required answer
 * shows a toast and opens the store page. A Recommended answer shows a toast unless one has
 * already been shown by this instance. Other answers are ignored. mRecommendationShown is the only
 * state that changes.
 */
package com.telvovel.mobileapp.update.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.manager.SubscriptionsManager;
import com.telvovel.opcart.android.update.manager.UpdateManager;
import com.telvovel.opcart.commons.domain.model.utilities.ApplicationUpdate;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

/**
 * Asks the store whether this version of the app is still supported. A recommended update is
 * announced once per process; a required one sends the user to the app's store page each time.
 */
public class OpUpdateManager implements UpdateManager {

    /**
     * Used for both the toasts and startActivity. Without the NEW_TASK flag, a non-activity
     * Context could not start the store.
     */
    private final Context mContext;
    private final String mPackageName;
    private final String mVersion;
    private final SubscriptionsManager mSubscriptionsManager;
    private final OpUtilityRepository mUtilityRepository;

    /**
     * Set once and never reset, so this instance shows the recommendation at most once no matter
     * how often checkForUpdates runs.
     */
    private boolean mRecommendationShown;

    public OpUpdateManager(Context context, String packageName, String version,
                           SubscriptionsManager subscriptionsManager, OpUtilityRepository utilityRepository) {
        mContext = context;
        mPackageName = packageName;
        mVersion = version;
        mSubscriptionsManager = subscriptionsManager;
        mUtilityRepository = utilityRepository;
    }

    @Override
    public void checkForUpdates() {
        // Each call starts a new check. Two checks in a row both reach onUpdate, and a Required
        // answer then opens the store twice.
        mSubscriptionsManager.subscribe(mUtilityRepository.checkUpdates(mPackageName, mVersion), this::onUpdate);
    }

    private void onUpdate(ApplicationUpdate update) {
        // Required is never remembered, so every check that returns it shows the toast and opens
        // the store again.
        if (update == ApplicationUpdate.Required) {
            Toast.makeText(mContext, R.string.update_required, Toast.LENGTH_LONG).show();
            openStorePage();
        } else if (update == ApplicationUpdate.Recommended && !mRecommendationShown) {
            // Set before the toast, so the recommendation is marked as shown even if the toast
            // never appears.
            mRecommendationShown = true;
            Toast.makeText(mContext, R.string.update_recommended, Toast.LENGTH_LONG).show();
        }
    }

    private void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mPackageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The toast has already been shown before this runs, so a failed start still leaves the
        // user with the message.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app on the device: the message alone has to do.
        }
    }
}
