/*
 * Stand-in for the Facebook SDK's LoginManager (sign-in services are not rebuilt here). A sign-in
 * shows no Facebook page: it gives the device's stand-in access token at once, on the main
 * thread, to the registered callbacks; the app then hands that token to the store's own Facebook
 * endpoints (the stand-in store server signs in the account linked to it). Logging out drops it.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginManager {

    static final String STAND_IN_TOKEN = "stand-in-facebook-token";

    private static LoginManager sInstance;

    private final Map<CallbackManager, FacebookCallback<LoginResult>> mCallbacks = new LinkedHashMap<>();

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        mCallbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The activity and permissions arguments are ignored here, while the SDK uses them to open
        // its login screen and ask for those read permissions; the token is made current before
        // any callback runs.
        AccessToken token = new AccessToken(STAND_IN_TOKEN);
        AccessToken.setCurrentAccessToken(token);
        List<FacebookCallback<LoginResult>> callbacks = new ArrayList<>(mCallbacks.values());
        new Handler(Looper.getMainLooper()).post(() -> {
            for (FacebookCallback<LoginResult> callback : callbacks) {
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
