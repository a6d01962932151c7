package com.telvovel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 1: a cold start from the launcher reaches the home screen, filled from the store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ColdStartTest {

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
    public void launcherOpensTheHomeScreenFilledFromTheStore() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);

        assertEquals("com.telvovel.mobileapp.home.activity.HomeActivityKt", screen.getClass().getName());
        List<String> texts = AppStart.texts(screen);
        // Popular categories, popular brands and featured deals of the stand-in store's home page.
        assertTrue(texts.toString(), texts.contains("Tents"));
        assertTrue(texts.toString(), texts.contains("NorthPeak"));
        assertTrue(texts.toString(), texts.contains("Spring Sale"));
    }
}
