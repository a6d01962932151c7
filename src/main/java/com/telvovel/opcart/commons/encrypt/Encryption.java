/*
 * Produces the md5 hex digest and the RSA-encrypted, Base64 signature. The RSA key pair is created
 * lazily on the first encryptRSA call and is then kept in this instance, so every later signature
 * from the same instance uses the same key.
 */
package com.telvovel.opcart.commons.encrypt;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hashing and the device signature. md5 gives the lowercase hex digest. encryptRSA encrypts the
 * text (the user agent) with an RSA key of this installation and gives it Base64-encoded; the
 * result goes out as the x-signature header.
 */
@Singleton
public class Encryption {

    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Null until keyPair() first runs; after that it holds the pair this instance encrypts with.
     */
    private KeyPair keyPair;

    @Inject
    public Encryption() {
    }

    public String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, and %02x pads it to two
                // digits, so 0x0a gives "0a" and -1 gives "ff", and a 16-byte digest gives 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing MD5 algorithm or a null text surfaces as an unchecked exception instead of
            // a return value.
            throw new IllegalStateException(e);
        }
    }

    public String encryptRSA(Context context, String text) {
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyPair().getPublic());
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null text or key generation failing, gives null instead of
            // throwing, so callers must handle a null signature.
            return null;
        }
    }

    /**
     * synchronized keeps two threads from each generating a pair on the first call; a 2048-bit key
     * makes that first call noticeably slower.
     */
    private synchronized KeyPair keyPair() throws Exception {
        if (keyPair == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        }
        return keyPair;
    }
}
