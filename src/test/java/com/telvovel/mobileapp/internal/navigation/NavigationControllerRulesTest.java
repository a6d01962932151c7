/*
 * Calls NavigationController methods on the running home screen's own controller and reads back
 * each activity it starts. Each check takes the next started intent from the home activity's
 * shadow, so the calls and reads must alternate in this order. The checks cover the target class
 * and the extras, read under the same keys the target screens define.
 */
package com.telvovel.mobileapp.internal.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvovel.mobileapp.account.communication.preferences.activity.PreferencesActivity;
import com.telvovel.mobileapp.account.main.activity.AccountActivity;
import com.telvovel.mobileapp.helpcenter.activity.HelpCenterActivity;
import com.telvovel.mobileapp.helpcenter.activity.HtmlPageHelpCenterActivityArgs;
import com.telvovel.mobileapp.home.activity.HomeActivityKt;
import com.telvovel.mobileapp.infopage.activity.InfoPageActivity;
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivity;
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivityArgs;
import com.telvovel.start.AppStart;
import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The navigation rules the jobs rest on: a NavigationController method, called on the app's own
 * controller of a running screen, starts the screen its callers expect with the extras that
 * screen reads (under the keys the screen reads them by).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NavigationControllerRulesTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachMethodStartsItsScreenWithTheExtrasTheScreenReads() throws Exception {
        // Starting from the launcher gives a real HomeActivityKt whose controller is tied to a
        // live activity.
        HomeActivityKt home = (HomeActivityKt) AppStart.follow(AppStart.launcher(), 30_000);
        NavigationController navigation = home.getNavigationController();

        // An order-status e-mail link: the number, the ZIP code and the documents it asks for.
        navigation.orderStatus("S100101", "12207", List.of("FOID_CCL"));
        // getNextStartedActivity removes the intent it returns, so each later read sees only the
        // intent from the call just before it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), intent.getComponent().getClassName());
        // The order-status arguments travel as one parcelable under the screen's KEY_ARGS.
        OrderStatusActivityArgs args = intent.getParcelableExtra(OrderStatusActivity.KEY_ARGS);
        assertEquals("S100101", args.getOrderNumber());
        assertEquals("12207", args.getZipCode());
        // With the document list given here, holding one entry, the arguments report that the
        // document is required.
        assertTrue(args.getFoidRequired());

        // A help-center article opens the help center on that page ("args", as the screen reads it).
        navigation.helpCenterHtmlPage("help/track-order");
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), intent.getComponent().getClassName());
        // The help-center arguments are compared with a new instance built from the same path, so
        // the check relies on that type's equals comparing the path.
        assertEquals(new HtmlPageHelpCenterActivityArgs("help/track-order"), intent.getParcelableExtra("args"));

        // The drawer's information rows open the info page by its URL key.
        navigation.ourPolicy();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoPageActivity.class.getName(), intent.getComponent().getClassName());
        // The info page receives only a URL key, "our-policy", and not a full URL.
        assertEquals("our-policy", intent.getStringExtra(InfoPageActivity.EXTRA_INFO_PAGE_URL));

        // Account destinations are sections of the account screen.
        navigation.orderHistory();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        // The order history is not its own screen: it is the account screen opened on the section
        // named in EXTRA_SECTION.
        assertEquals(AccountActivity.SECTION_ORDER_HISTORY, intent.getStringExtra(AccountActivity.EXTRA_SECTION));

        // A guest's e-mail preferences link names the subscriber by sid and hash.
        navigation.communicationPreferences("4242", "beef");
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), intent.getComponent().getClassName());
        // The sid and hash from the preferences link are passed through unchanged as two separate
        // string extras.
        assertEquals("4242", intent.getStringExtra(PreferencesActivity.EXTRA_SID));
        assertEquals("beef", intent.getStringExtra(PreferencesActivity.EXTRA_HASH));
    }
}
