package com.telvovel.opcart.commons.domain.repository.crash;

/**
 * Records the app's crashes and reports them when the app is next in the foreground.
 */
public interface CrashHandler {
    /**
     * Reports the crashes recorded so far.
     */
    void handleCrashes();

    /**
     * Stops a report in progress.
     */
    void cancel();
}
