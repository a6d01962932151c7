package com.telvovel.opcart.android.update.manager;

/**
 * Checks whether a newer version of the app is out and tells the user.
 */
public interface UpdateManager {

    void checkForUpdates();
}
