/*
 * Drives the app end to end under Robolectric. serveAndPointAppAt starts a StoreServer and writes
 * the session preferences file holding its base URL into the app's data folder, so it has to run
 * before the application is created. follow resolves an intent to an activity and starts it.
 * settle and settleShowing then idle the main looper, start every activity the current one
 * launches, and poll the visible texts until they stop changing and the server has been quiet for
 * two seconds. click and view search the newest shown dialog first and the activity window last.
 */
package com.telvovel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.stub.server.StoreServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as a device would, for the start command and the tests that run a job from
 * the program's start: the stand-in store server on 127.0.0.1, the app's own base-URL setting
 * pointed at it before the application is created (the test class must load the application
 * lazily), then the launcher or a link, followed from screen to screen.
 */
public final class AppStart {

    /**
     * Used to resolve launcher and link intents, to name the data folder, and to look up view ids
     * by name.
     */
    public static final String PACKAGE = "com.app.telvovel";

    /** The session preferences and key that hold the base API URL (OpSessionDataStoreImpl). */
    private static final String SESSION_PREFS = "telvovel_session_v1";
    private static final String BASE_API_URL = "session_api_base_url";

    private AppStart() {
    }

    /** Starts the stand-in store server and points the app's setting at it. */
    /** The stand-in that the app talks to: settle waits for it to be quiet too. */
    private static StoreServer serving;

    /**
     * Keeps the server in serving so settleShowing can wait on its lastBusy time, and clears any
     * snackbar state a previous test left behind.
     */
    public static StoreServer serveAndPointAppAt() throws Exception {
        StoreServer server = StoreServer.start(0);
        serving = server;
        forgetTheLastTestsSnackbar();
        // The app's data folder, as Robolectric lays it out before it creates the application.
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir")
                .resolve("shared_prefs");
        // The preferences folder may not exist yet. The file follows the SharedPreferences XML
        // layout with one string entry, so the app reads the server's base URL as its setting when
        // it starts.
        Files.createDirectories(prefs);
        Files.writeString(prefs.resolve(SESSION_PREFS + ".xml"),
                "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                        + "    <string name=\"" + BASE_API_URL + "\">" + server.baseUrl() + "</string>\n</map>\n");
        return server;
    }

    /**
     * Material's SnackbarManager is one for the process, and Robolectric keeps it from test to test.
     * The last test's snackbar, which never timed out (Robolectric's clock stands still while nothing
     * animates), stayed its current one: the next test's first snackbar waited behind its dismissal,
     * held there only weakly, and a garbage collection at that moment dropped it (CartJobsTest's
     * "Quantity changed" now and then). Each test starts with none.
     */
    private static void forgetTheLastTestsSnackbar() throws ReflectiveOperationException {
        // Reached by reflection, with setAccessible so the calls work whatever the members'
        // visibility. Clearing both the current and the queued record leaves the manager holding
        // no snackbar.
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method getInstance = manager.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object instance = getInstance.invoke(null);
        for (String record : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getDeclaredField(record);
            field.setAccessible(true);
            field.set(instance, null);
        }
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
        // The first getApplication call is where a lazily loaded application gets created, so
        // serveAndPointAppAt must already have written the preferences.
        Application app = RuntimeEnvironment.getApplication();
        // This device has no browser that offers custom tabs (Robolectric would bind any service).
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        return settle(start(app, intent), timeoutMillis);
    }

    /**
     * Lets the screen run (its looper, the server's answers) and follows every activity that it
     * starts in turn, until no new screen opens and for two seconds neither the texts on screen
     * change nor the stand-in store works (a slow answer on a busy machine is waited for). Returns
     * the last screen.
     */
    public static Activity settle(Activity current, long timeoutMillis) throws Exception {
        // With no expected texts, only two quiet seconds or the deadline end the loop.
        return settleShowing(current, timeoutMillis);
    }

    /**
     * As settle, but returns as soon as the screen shows every given text: a snackbar's goes once
     * Robolectric's clock, which the animations on screen move on, passes its time.
     */
    public static Activity settleShowing(Activity current, long timeoutMillis, String... expected) throws Exception {
        // deadline bounds the whole loop. stableSince marks when the texts last changed or a new
        // activity started, and last holds the texts seen then.
        Application app = RuntimeEnvironment.getApplication();
        long deadline = System.currentTimeMillis() + timeoutMillis;
        long stableSince = System.currentTimeMillis();
        List<String> last = texts(current);
        while (System.currentTimeMillis() < deadline) {
            // Each round first runs every queued main-looper task, then takes a started activity
            // if there is one. A new screen restarts the quiet period and skips this round's text
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(app, next);
                stableSince = System.currentTimeMillis();
                continue;
            }
            List<String> now = texts(current);
            // With expected texts, the loop ends as soon as all of them show, even while the
            // screen is still changing.
            if (expected.length > 0 && now.containsAll(Arrays.asList(expected))) {
                break;
            } else if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - Math.max(stableSince, serving == null ? 0 : serving.lastBusy()) > 2000) {
                break;
            }
            // The 100 ms sleep lets server threads and other-thread listeners make progress in
            // wall-clock time between rounds. When the deadline passes, the current screen is
            // returned without failing.
            Thread.sleep(100);
        }
        return current;
    }

    /**
     * A user's pause between typing and the next tap: the text fields' debounced listeners, which
     * post from another thread (AwesomeEditView hides its error on them), run before the tap.
     */
    public static void pause() {
        // Parks for 200 ms of real time, then runs on the main looper whatever those listeners
        // posted meanwhile.
        LockSupport.parkNanos(200_000_000L);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view (in a dialog on top, else on the screen) whose text is the given one. */
    public static void click(Activity activity, String text) {
        // pause runs first so pending debounced work lands before the tap. Roots are searched
        // newest dialog first, and the first match wins, so later roots are skipped in effect.
        pause();
        View view = null;
        for (View root : roots(activity)) {
            view = view != null ? view : withText(root, text);
        }
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on screen: " + texts(activity));
        }
        // A matched TextView may not take clicks itself, so the nearest clickable ancestor is
        // tapped. If none is clickable, the topmost View ancestor is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // Idling after the click runs what it posted before the caller looks at the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view (in a dialog on top, else on the screen) with the app's id of that name. */
    public static <T extends View> T view(Activity activity, String idName) {
        // The id is looked up by name among the app package's resources. Only a shown view counts,
        // so a hidden match lets the search go on to lower roots.
        int id = activity.getResources().getIdentifier(idName, "id", PACKAGE);
        for (View root : roots(activity)) {
            T view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("No view " + idName + " on screen: " + texts(activity));
    }
    /**
     * Intents without a component, such as the launcher and links, are resolved through the
     * package manager and given the component found. setup then takes the activity through create,
     * start and resume.
     */
    private static Activity start(Application app, Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        // Loads the named class and narrows it to Activity; asSubclass throws ClassCastException
        // if it is not one.
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that the screen shows, then those of the dialogs on it: every visible text view. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        List<View> roots = roots(activity);
        // roots lists the newest dialog first, so walking it backwards puts the screen's texts
        // before the dialogs', oldest dialog first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), out);
        }
        return out;
    }

    /** The dialogs shown over the screen, the newest first, then the screen itself. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        // Only dialogs still showing and with a window are taken, newest first; the activity's
        // decor view is always added last.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /**
     * Depth-first search over shown views, where a hidden view hides its whole subtree. Text is
     * compared after trimming, so padded labels still match.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as withText, but it collects every non-blank trimmed text in layout order
     * instead of stopping at a match.
     */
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
