package com.telvovel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.stub.server.StoreServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program as a device would, for the start command and the tests that run a job from
 * the program's start: the stand-in store server on 127.0.0.1, the app's own base-URL setting
 * pointed at it before the application is created (the test class must load the application
 * lazily), then the launcher or a link, followed from screen to screen.
 */
public final class AppStart {

    public static final String PACKAGE = "com.app.telvovel";

    /** The session preferences and key that hold the base API URL (OpSessionDataStoreImpl). */
    private static final String SESSION_PREFS = "telvovel_session_v1";
    private static final String BASE_API_URL = "session_api_base_url";

    private AppStart() {
    }

    /** Starts the stand-in store server and points the app's setting at it. */
    public static StoreServer serveAndPointAppAt() throws Exception {
        StoreServer server = StoreServer.start(0);
        // The app's data folder, as Robolectric lays it out before it creates the application.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir")
                .resolve("shared_prefs");
        Files.createDirectories(prefs);
        Files.writeString(prefs.resolve(SESSION_PREFS + ".xml"),
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                        + "    <string name=\"" + BASE_API_URL + "\">" + server.baseUrl() + "</string>\n</map>\n");
        return server;
    }

    /** The launcher's intent: the activity that the manifest names for MAIN/LAUNCHER. */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
    }

    /** A link opened from outside the app (a browser, an e-mail, a notification). */
    public static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(PACKAGE);
    }

    /**
     * Starts the activity that the intent resolves to and follows every activity it starts in
     * turn, until no new screen opens and the texts on screen stay the same for two seconds.
     * Returns the last screen.
     */
    public static Activity follow(Intent intent, long timeoutMillis) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This device has no browser that offers custom tabs (Robolectric would bind any service).
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        Activity current = start(app, intent);
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long stableSince = System.currentTimeMillis();
        List<String> last = texts(current);
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(app, next);
                stableSince = System.currentTimeMillis();
                continue;
            }
            List<String> now = texts(current);
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 2000) {
                break;
            }
            Thread.sleep(100);
        }
        return current;
    }

    private static Activity start(Application app, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that the screen shows: every visible text view, in drawing order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
