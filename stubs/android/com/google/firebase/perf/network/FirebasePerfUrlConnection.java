// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection
// (firebase-perf is not served by the registry): measures nothing and hands back the connection
// it is given.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /**
     * Takes and returns any object, where the library's instrument takes a URLConnection and
     * returns a timing wrapper around it.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
