/*
 * Builds the user-agent and x-signature values the legacy client sends, as a two-element list. The
 * user agent hashes the device id together with the package name, then appends the device model,
 * OS release and API version. The signature is that same string encrypted by Encryption.
 */
package com.telvovel.opcart.commons.legacy.encrypt;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.telvovel.opcart.commons.encrypt.Encryption;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the user agent and device signature headers of the legacy client, in the same form as
 * the session data store: an md5 of device id and package, then device, os and api version; the
 * signature is that user agent encrypted by Encryption.
 */
public class UserAgentGenerator {

    private static final String API_VERSION = "0.2";

    /**
     * @return the user agent at index 0 and the signature at index 1
     */
    public List<String> createUserAgentAndSignature(Context context) {
        Encryption encryption = new Encryption();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // replaceAll removes every whitespace character, so a model such as "Pixel 7" becomes
        // Pixel7 and the header stays one token.
        String userAgent = String.format("%s___device_%s_os_%s_api_%s",
                encryption.md5(deviceId + context.getPackageName()),
                Build.MODEL, Build.VERSION.RELEASE, API_VERSION).replaceAll("\\s", "");
        // A new Encryption is created on each call, so each call gets its own key pair; the
        // signature slot may be null if encryption fails.
        return Arrays.asList(userAgent, encryption.encryptRSA(context, userAgent));
    }
}
