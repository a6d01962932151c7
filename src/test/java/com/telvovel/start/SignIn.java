/*
 * Signs in through the app's own drawer and login dialog, for tests that need a signed-in session.
 * asCustomer is openLogin followed by submit. openLogin opens the drawer, taps "Log in" and waits
 * for the drawer to shut. submit fills the dialog's fields by id, taps its button and waits for
 * the app to settle. The drawer's slide is played frame by frame in playDrawer, because the
 * sandbox doesn't animate it.
 */
package com.telvovel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

/**
 * Logs in through the app's own login screen, as a customer does: the menu button of the
 * screen's heading opens the drawer, its "Log in" opens the login dialog, the e-mail and password
 * are typed and "Log in" is tapped.
 */
public final class SignIn {

    private SignIn() {
    }

    /**
     * Logs in from the given screen (typically the home screen) and returns the screen it settles
     * on; the login dialog is gone then, or shows what the store answered.
     */
    public static Activity asCustomer(Activity screen, String email, String password) throws Exception {
        openLogin(screen);
        return submit(screen, email, password);
    }

    /** Opens the login dialog through the drawer: the heading's menu button, then "Log in". */
    public static void openLogin(Activity screen) {
        openDrawer(screen);
        AppStart.click(screen, "Log in");
        // The drawer closes as the login dialog opens.
        playDrawer(screen, false);
    }

    /** Types the e-mail and password into the login dialog shown and taps its "Log in". */
    public static Activity submit(Activity screen, String email, String password) throws Exception {
        // The dialog must already be showing on this screen, because email, password and
        // emailLogin are looked up there.
        AppStart.<EditText>view(screen, "email").setText(email);
        AppStart.<EditText>view(screen, "password").setText(password);
        AppStart.view(screen, "emailLogin").performClick();
        // The returned activity may be a different screen from the one passed in, so callers
        // should use the result.
        return AppStart.settle(screen, 20_000);
    }

    /** Opens the drawer as the heading's menu button does and lets it slide open. */
    public static void openDrawer(Activity screen) {
        AppStart.view(screen, "menu").performClick();
        playDrawer(screen, true);
    }

    /**
     * The drawer slides open or shut over frames; Robolectric draws none, so the host plays them
     * (the drawer's scroll step on each frame) until the drawer is open, or shut.
     */
    public static void playDrawer(Activity screen, boolean open) {
        // Ids are resolved by name in the app package; getIdentifier returns 0 for a name it
        // doesn't find.
        int id = screen.getResources().getIdentifier("activityDrawerLayout", "id", AppStart.PACKAGE);
        int menuId = screen.getResources().getIdentifier("activityMenuContainer", "id", AppStart.PACKAGE);
        DrawerLayout drawer = screen.findViewById(id);
        View menu = screen.findViewById(menuId);
        // Opening stops once isDrawerOpen is true; closing stops once the menu isn't visible at
        // all. The 200-frame cap, about 3.2 s at 16 ms a frame, ends the loop without any error if
        // the drawer never gets there.
        for (int frame = 0; frame < 200 && (open ? !drawer.isDrawerOpen(menu) : drawer.isDrawerVisible(menu)); frame++) {
            // Moves the drawer's slide on by one step, as a drawn frame would.
            drawer.computeScroll();
            // Then 16 ms of main-looper time pass, about one frame at 60 fps, which runs whatever
            // that step posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
