package com.telvovel.mobileapp.account.sections;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.app.telvovel.views.textviews.AwesomeEditView;

import java.util.ArrayList;
import java.util.List;

import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;

/** Steps of the account tests: Alice signs in from the home screen, then opens an account link. */
public final class AccountSteps {

    static final String STORE = "https://www.examplestore.example/";

    private AccountSteps() {
    }

    /** Types into the shown field with that id name (a text field, or the box of an AwesomeEditView). */
    static void type(Activity screen, String idName, String text) {
        View field = AppStart.view(screen, idName);
        EditText box = field instanceof AwesomeEditView ? ((AwesomeEditView) field).getEditText() : (EditText) field;
        box.setText(text);
        AppStart.pause();
    }

    /** Fills the shown address form with Alice's cabin, 5 Pine Road, Lake Placid, NY 12946. */
    static void typeCabinAddress(Activity screen) {
        type(screen, "tf_nick_name", "Cabin");
        type(screen, "tf_first_name", "Alice");
        type(screen, "tf_last_name", "Jensen");
        type(screen, "tf_address_one", "5 Pine Road");
        type(screen, "tf_city", "Lake Placid");
        type(screen, "tf_zip_code", "12946");
        type(screen, "tf_phone", "5185550111");
        AppStart.<StatesSpinnerView>view(screen, "dd_state").setValue("NY");
    }

    /** From the launcher, Alice signs in through the drawer, then opens the store link of a section. */
    static Activity aliceOpens(String path) throws Exception {
        Activity home = AppStart.follow(AppStart.launcher(), 30_000);
        SignIn.asCustomer(home, "alice@example.test", "Passw0rd!");
        return AppStart.follow(AppStart.link(STORE + path), 30_000);
    }

    /** Taps a text and lets the screen settle, or show the given texts (a snackbar's among them). */
    static Activity tap(Activity screen, String text, String... shows) throws Exception {
        AppStart.click(screen, text);
        return AppStart.settleShowing(screen, 20_000, shows);
    }

    /** The shown views of the screen (not its dialogs) with that id name, top to bottom. */
    static List<View> views(Activity screen, String idName) {
        List<View> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), screen.getResources().getIdentifier(idName, "id", AppStart.PACKAGE), out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) return;
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The shown list's last row follows the row above it, or the list's top (nothing pushes it down to the bottom). */
    static void assertLastRowFollows(Activity screen, String listId) {
        ViewGroup list = AppStart.view(screen, listId);
        int n = list.getChildCount();
        int gap = list.getChildAt(n - 1).getTop() - (n > 1 ? list.getChildAt(n - 2).getBottom() : 0);
        assertTrue(gap + " px", gap < 10);
    }

    /** Touches the view's centre as a finger does: the touch goes from its window's root to whichever view takes it. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.pause();
    }

    /** Taps the n-th shown view with that id name (a row's button in a list) and lets the screen settle, as tap. */
    static Activity press(Activity screen, String idName, int n, String... shows) throws Exception {
        views(screen, idName).get(n).performClick();
        return AppStart.settleShowing(screen, 20_000, shows);
    }
}
