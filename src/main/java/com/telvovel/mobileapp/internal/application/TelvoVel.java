/*
 * Application entry point that installs MultiDex, builds the Dagger graph and injects its own
 * fields, initialises ActiveAndroid, Iconify's FontAwesome module and the Facebook SDK, then
 * listens to process lifecycle events. Those events drive the injected CrashHandler: onResume
 * calls handleCrashes and onStop calls cancel. The same events set the foreground flag that
 * isApplicationInForeground reports. Startup also sends the Firebase messaging token, and a
 * boolean shared preference records whether a send succeeded. Injection has to come first in
 * onCreate, because the lifecycle callbacks and the token send read the injected fields.
 */
package com.telvovel.mobileapp.internal.application;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.facebook.FacebookSdk;
import com.google.firebase.messaging.FirebaseMessaging;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.telvovel.mobileapp.internal.di.component.DaggerApplicationComponent;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.crash.CrashHandler;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.Locale;

import javax.inject.Inject;

public class TelvoVel extends Application implements HasAndroidInjector,
        DefaultLifecycleObserver {

    /**
     * Passed to the component as its base API URL in onCreate.
     */
    public static final String LIVE = "https://www.examplestore.example/";

    public static final String PDF_OP = "http://images1.examplestore.example/pdf/";

    public static final String SAFE_FEED_HOST = "shop.examplestore.example";

    /**
     * Returned by androidInjector; it and the other injected fields stay null until the inject
     * call in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    OpCommunicationRepository mCommunicationRepository;

    @Inject
    SharedPrefsDataStore mSharedPrefsDataStore;

    @Inject
    CrashHandler mCrashHandler;

    /**
     * Starts true, so the app counts as foreground before the first process onStart arrives; only
     * onStart and onStop change it.
     */
    private boolean mIsApplicationInForeground = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes in secondary dex files load on older
        // devices before any library setup runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Version, host and store name go into the component along with the base URL, and inject
        // fills the four @Inject fields on this instance.
        DaggerApplicationComponent.builder()
                .application(this)
                .baseApiUrl(LIVE)
                .apiVersion("0.2")
                .originalHost("examplestore.example")
                .storeName("examplestore").build().inject(this);

        ActiveAndroid.initialize(this);
        Iconify.with(new FontAwesomeModule());

        FacebookSdk.sdkInitialize(getApplicationContext());

        // Observes the whole process rather than one activity, so onStart, onStop and onResume
        // below follow the app as a whole.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        sendMessagingToken();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        mIsApplicationInForeground = true;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        mIsApplicationInForeground = false;
        // Leaving the foreground cancels the crash handler; onResume calls handleCrashes again
        // once the app is back.
        mCrashHandler.cancel();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        mCrashHandler.handleCrashes();
    }

    public boolean isApplicationInForeground() {
        return mIsApplicationInForeground;
    }

    public static Locale getDefaultLocale() {
        return Locale.US;
    }

    public static Country defaultCountry() {
        return Country.USA;
    }

    /**
     * Runs only while PREF_IS_NOTIFICATION_TOKEN_SENT is false, so once a send reports true, later
     * launches skip it; the token fetch and the send are both asynchronous, so this returns at
     * once.
     */
    private void sendMessagingToken() {
        if (!mSharedPrefsDataStore.getBoolean("PREF_IS_NOTIFICATION_TOKEN_SENT", false)) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        // A failed task or a null token leaves the flag as it was, so the next
                        // launch tries again.
                        if (task.isSuccessful() && task.getResult() != null) {
                            String token = task.getResult();
                            mSharedPrefsDataStore.setString("PREF_TOKEN", token);
                            // The repository's boolean result becomes the sent flag; on error
                            // doOnError writes false and onErrorReturn turns the error into a
                            // false item, so subscribe still stores false and never sees the
                            // error.
                            mCommunicationRepository.sendFirstToken(token)
                                    .onBackpressureDrop()
                                    .doOnError(error -> mSharedPrefsDataStore.setBoolean("PREF_IS_NOTIFICATION_TOKEN_SENT", false))
                                    .onErrorReturn(error -> false)
                                    .subscribe(
                                            isSent -> mSharedPrefsDataStore.setBoolean("PREF_IS_NOTIFICATION_TOKEN_SENT", isSent)
                                    );
                        } else {
                            if (task.getException() != null) {
                                task.getException().printStackTrace();
                            }

                        }
                    });
        }
    }
}
