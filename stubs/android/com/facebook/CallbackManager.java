/*
 * Stand-in for the Facebook SDK's CallbackManager: the key under which LoginManager keeps a
 * registered callback. The stand-in sign-in answers at once, so no activity result is waited for.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false here, whereas the SDK's manager handles the results of its own login
            // request codes.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
