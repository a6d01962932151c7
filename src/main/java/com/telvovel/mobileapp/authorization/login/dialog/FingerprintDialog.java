/*
 * Runs a fingerprint check whose cipher sets the mode. With a password it generates a new keystore
 * key to encrypt that password; without one it opens the kept key to decrypt. onStart begins
 * listening and onStop cancels, so each return to the screen starts a fresh check with a fresh
 * cipher. A successful touch hands the unlocked cipher to onUnlocked, which stores or reads the
 * password in SharedPrefsDataStore and emits to the matching subject before dismissing.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Fingerprint prompt. Given a password (enrolment) it keeps the password for the email, encrypted
 * with a key only a fingerprint unlocks, and reports true on onEnroll(); without one
 * (authentication) it unlocks the kept password of the email and hands it to onAuthenticate().
 */
public class FingerprintDialog extends OpDialogFragment {

    public static final String TAG = "FingerprintDialog";

    /**
     * Alias of the keystore key. Each enrolment generates a key under it, replacing the previous
     * one.
     */
    private static final String KEY_NAME = "fingerprint_password_key";

    @Inject SharedPrefsDataStore mSharedPrefsDataStore;

    String mEmail;
    String mPassword;
    /**
     * Only hides the check box. The fingerprint check runs either way.
     */
    boolean mHideUseFingerprint;

    private final PublishSubject<String> mAuthenticate = PublishSubject.create();
    private final PublishSubject<Boolean> mEnroll = PublishSubject.create();
    private CancellationSignal mCancellationSignal;
    private TextView mStatus;
    /**
     * Set once enrolment succeeds, so onDestroy does not also report false.
     */
    private boolean mReported;

    public Observable<String> onAuthenticate() {
        return mAuthenticate.asObservable();
    }

    public Observable<Boolean> onEnroll() {
        return mEnroll.asObservable();
    }

    private boolean isEnrolment() {
        // Any non-null password means enrolment, even an empty one.
        return mPassword != null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_fingerprint);
        View root = getView();
        mStatus = root.findViewById(R.id.tv_fingerprint_status);
        ((TextView) root.findViewById(R.id.tv_fingerprint_title)).setText(isEnrolment()
                ? R.string.auth_fingerprint_enroll_title : R.string.auth_fingerprint_sign_in_title);
        OpCheckBox useFingerprint = root.findViewById(R.id.cb_use_fingerprint);
        useFingerprint.setVisibility(mHideUseFingerprint ? View.GONE : View.VISIBLE);
        // The choice defaults to true and is written on every change. This dialog only stores it
        // and never reads it to decide anything.
        useFingerprint.setChecked(mSharedPrefsDataStore.getBoolean("use_fingerprint", true));
        useFingerprint.setOnCheckedChangeListener((button, checked) ->
                mSharedPrefsDataStore.setBoolean("use_fingerprint", checked));
        root.findViewById(R.id.btn_fingerprint_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Below API 23 nothing listens, and the status text stays as the layout set it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) startListening();
    }

    @Override
    public void onStop() {
        // Cancelling ends the system check. Clearing the field lets onStart create a new signal.
        if (mCancellationSignal != null) mCancellationSignal.cancel();
        mCancellationSignal = null;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // An enrolment that closes without success still emits false once. Authentication emits
        // nothing on failure.
        if (isEnrolment() && !mReported) mEnroll.onNext(false);
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void startListening() {
        FingerprintManager manager = requireContext().getSystemService(FingerprintManager.class);
        Cipher cipher = initCipher();
        // If there is no fingerprint service, or no usable key or kept password, the dialog stays
        // open with the unavailable message and no listener.
        if (manager == null || cipher == null) {
            mStatus.setText(R.string.auth_fingerprint_unavailable);
            return;
        }
        mCancellationSignal = new CancellationSignal();
        // The cipher travels inside the CryptoObject because its key requires user authentication.
        // The key can only be used once the fingerprint unlocks it.
        manager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        onUnlocked(result.getCryptoObject().getCipher());
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A touch that doesn't match only updates the text, and listening goes on.
                        mStatus.setText(R.string.auth_fingerprint_not_recognized);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        mStatus.setText(errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        mStatus.setText(helpString);
                    }
                }, null);
    }

    private void onUnlocked(Cipher cipher) {
        try {
            if (isEnrolment()) {
                // For GCM, doFinal returns the ciphertext with the authentication tag appended.
                byte[] sealed = cipher.doFinal(mPassword.getBytes(StandardCharsets.UTF_8));
                // Stored as Base64(IV):Base64(ciphertext). NO_WRAP keeps newlines out, and ':' is
                // not a Base64 character, so split(":") later yields exactly these two parts.
                mSharedPrefsDataStore.setString(SharedPrefsDataStore.ENCR_PASSWORD,
                        Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                                + Base64.encodeToString(sealed, Base64.NO_WRAP));
                // The email is kept beside the password so initCipher only decrypts for the same
                // email.
                mSharedPrefsDataStore.setString(SharedPrefsDataStore.EMAIL, mEmail);
                mReported = true;
                mEnroll.onNext(true);
            } else {
                String[] parts = mSharedPrefsDataStore.getString(SharedPrefsDataStore.ENCR_PASSWORD).split(":");
                // The IV in parts[0] was already used to set up this cipher in initCipher.
                byte[] password = cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP));
                mAuthenticate.onNext(new String(password, StandardCharsets.UTF_8));
            }
            dismiss();
        } catch (Exception e) {
            // Any failure, such as a tag that doesn't match, shows the unavailable message and
            // leaves the dialog open without emitting.
            mStatus.setText(R.string.auth_fingerprint_unavailable);
        }
    }

    /**
     * Encrypting makes a new key; decrypting opens the key with the IV kept beside the password.
     * A key the system invalidated (fingerprints changed) forgets the kept password.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private Cipher initCipher() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore must be loaded, with no stream, before keys can be read or
            // made.
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            if (isEnrolment()) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The key encrypts and decrypts with GCM and no padding.
                // setUserAuthenticationRequired makes it usable only through a
                // fingerprint-unlocked cipher.
                generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setUserAuthenticationRequired(true)
                        .build());
                // No IV is given for encryption, so the provider picks one, which getIV() reads
                // back later.
                cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
            } else {
                String kept = mSharedPrefsDataStore.getString(SharedPrefsDataStore.ENCR_PASSWORD);
                // Nothing kept, or a password kept for another email, means no cipher.
                // TextUtils.equals treats two nulls as equal.
                if (TextUtils.isEmpty(kept) || !TextUtils.equals(mEmail, mSharedPrefsDataStore.getString(SharedPrefsDataStore.EMAIL))) {
                    return null;
                }
                byte[] iv = Base64.decode(kept.split(":")[0], Base64.NO_WRAP);
                cipher.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore.getKey(KEY_NAME, null),
                        new GCMParameterSpec(128, iv));
            }
            return cipher;
        } catch (android.security.keystore.KeyPermanentlyInvalidatedException e) {
            // The key can no longer open the kept password, so the password is cleared.
            mSharedPrefsDataStore.setString(SharedPrefsDataStore.ENCR_PASSWORD, null);
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
