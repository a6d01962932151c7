/*
 * Holds the small user steps that HelpJobsTest shares. Rows are found by their text and tapped
 * through a background ancestor. The drawer is opened, a row clicked, then the drawer closed.
 * Labelled fields take text through their inner EditText. Id names are resolved in the app's
 * package, and each step idles or pauses so the screen catches up.
 */
package com.telvovel.mobileapp.help;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;

/** A user's steps on the help, contact and order-status screens. */
final class HelpSteps {

    /**
     * Every help and order-status link is built by appending a path to this base.
     */
    static final String STORE = "https://www.examplestore.example/";

    private HelpSteps() {
    }

    /** Taps a row of the drawer and lets the drawer slide shut behind what the row opens. */
    static void tapMenu(Activity screen, String row) {
        SignIn.openDrawer(screen);
        AppStart.click(screen, row);
        // Closing the drawer afterwards keeps it from covering the screen the row opened.
        SignIn.playDrawer(screen, false);
    }

    /** Types into one of the app's labelled edit fields. */
    static void type(Activity screen, String idName, String text) {
        AppStart.<AwesomeEditView>view(screen, idName).getEditText().setText(text);
        // The pause lets the field's text watchers react before the next step.
        AppStart.pause();
    }

    /**
     * Taps a help-center row whose tappable area is a background view behind its text (the row's
     * background, with the given id name), as a finger on the text reaches it.
     */
    static void tapRow(Activity screen, String text, String backgroundIdName) {
        View row = find(AppStart.view(screen, "activityContent"), text);
        // Walks up from the matching TextView until an ancestor contains the background id; if the
        // text is not found at all, row starts null and the AssertionError below lists what is on
        // screen.
        while (row != null && row.findViewById(id(screen, backgroundIdName)) == null) {
            row = (View) row.getParent();
        }
        if (row == null) {
            throw new AssertionError("No row \"" + text + "\" on screen: " + AppStart.texts(screen));
        }
        row.findViewById(id(screen, backgroundIdName)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches;
        // the search is depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int id(Activity screen, String name) {
        // Resolves the id name in the app's own package, whatever package the test runs under.
        return screen.getResources().getIdentifier(name, "id", AppStart.PACKAGE);
    }
}
