/* Stand-in for the Facebook SDK's LoginResult: the token of a stand-in sign-in. */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    /**
     * Holds only the token; the SDK's LoginResult also carries the recently granted and recently
     * denied permissions.
     */
    private final AccessToken mAccessToken;

    public LoginResult(AccessToken accessToken) {
        mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
