/*
 * Stand-in for the Facebook SDK's AccessToken: the token that the stand-in LoginManager hands
 * out, which the app passes on to the store's own Facebook endpoints.
 */
package com.facebook;

public final class AccessToken {

    /**
     * Kept only in memory, so it is null again after a restart, unlike the SDK, which restores the
     * current token from storage.
     */
    private static AccessToken sCurrent;

    private final String mToken;

    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return sCurrent;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        sCurrent = accessToken;
    }
}
