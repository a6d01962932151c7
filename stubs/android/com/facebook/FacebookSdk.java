/*
 * Stand-in for the Facebook SDK's FacebookSdk (sign-in services are not rebuilt here): it only
 * keeps the application context; it talks to no Facebook server.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context sContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
