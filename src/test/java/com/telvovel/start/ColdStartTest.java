package com.telvovel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.telvovel.mobileapp.home.adapter.BannersAdapter;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A cold start from the launcher reaches the home screen, filled from the store. On the
 * start command's device, a tablet (the home screen's departments grid is a tablet block).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "sw600dp-w600dp-h960dp-hdpi")
public class ColdStartTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        // The server must be running before route is called, because route needs its base URL.
        server = AppStart.serveAndPointAppAt();
        // Only the first route call in the JVM installs the URL handler; later calls move the
        // routing to this test's server.
        StandInNetwork.route(server.baseUrl());
    }

    @After
    public void stop() {
        // Runs whether the test passed or failed, since serve starts a new server for every test.
        server.stop();
    }

    @Test
    public void launcherOpensTheHomeScreenFilledFromTheStore() throws Exception {
        // The second argument bounds how long the start is followed; StartHost passes 60_000 in
        // the same call.
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);

        // The name is matched exactly as a string, so a renamed or moved home activity fails here.
        assertEquals("com.telvovel.mobileapp.home.activity.HomeActivityKt", screen.getClass().getName());
        // The whole list is the failure message below, so a failing check shows every text that
        // was on the screen.
        List<String> texts = AppStart.texts(screen);
        // Departments, popular categories and featured deals of the stand-in store's home page.
        assertTrue(texts.toString(), texts.containsAll(List.of("Departments", "Camping", "Hiking", "Kitchen", "Garden")));
        assertTrue(texts.toString(), texts.contains("Tents"));
        assertTrue(texts.toString(), texts.contains("Spring Sale"));
        // The store's two home-page banners, each page with its image loaded.
        ViewPager banners = AppStart.view(screen, "banners");
        // Checks the adapter's getRealSize, not the pager's page count, and it must be exactly 2.
        assertEquals(2, ((BannersAdapter) banners.getAdapter()).getRealSize());
        // Guards the loop below, which would otherwise pass without checking a single image.
        assertTrue(banners.getChildCount() > 0);
        for (int i = 0; i < banners.getChildCount(); i++) {
            // Each child page must be a LoadingImageView; any other view fails with a
            // ClassCastException rather than an assertion.
            assertNotNull(((LoadingImageView) banners.getChildAt(i)).getImageView().getDrawable());
        }
        // The update check on the screens' resume: the store has a newer version and recommends it.
        assertEquals("A new version of the app is available.", ShadowToast.getTextOfLatestToast());
    }
}
