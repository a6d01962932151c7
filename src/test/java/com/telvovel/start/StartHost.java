/*
 * Runs the app once under Robolectric outside the test suite and reports the screen it lands on.
 * main runs the start test through JUnit and passes an optional link to it through the start.link
 * system property. The test starts the store, routes https, opens the launcher or the link, then
 * prints the screen's class and texts and saves a screenshot. The process exits with 0 only when
 * the run passed.
 */
package com.telvovel.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telvovel.stub.server.StoreServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The host's part of the start command (README): Robolectric plays the device. It starts the
 * stand-in store server on 127.0.0.1, sets the app's base-URL setting to it (and the device's
 * network: the store's https hosts answer from it, StandInNetwork), lets Robolectric
 * create the Application that the manifest names and launch the launcher activity (or open the
 * link given as the first argument), follows the app to the screen it settles on, and writes
 * that screen's visible texts to standard output and a screenshot to target/start-screen.png.
 * Surefire does not run it (its name is no test's); README's command runs main.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tablet: the home screen shows its departments grid on tablets (phones show departments in
// the drawer menu, and popular brands on the home screen instead).
@Config(qualifiers = "sw600dp-w600dp-h960dp-hdpi", shadows = TaskStackShadow.class)
public class StartHost {

    public static void main(String[] args) {
        // A system property: Robolectric loads the test's own copy of this class, whose fields
        // main's copy doesn't set (the link was lost and the launcher opened).
        if (args.length > 0 && !args[0].trim().isEmpty()) {
            System.setProperty("start.link", args[0].trim());
        }
        // Runs the @Test below in a Robolectric sandbox and prints the trace of every failure.
        Result result = JUnitCore.runClasses(StartHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 1 on any failure, so a calling script can tell that the start failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StoreServer server = AppStart.serveAndPointAppAt();
        try {
            System.out.println("Stand-in store server: " + server.baseUrl());
            StandInNetwork.route(server.baseUrl());
            String link = System.getProperty("start.link");
            // An unset start.link means a launcher start. The start is followed for up to 60_000,
            // twice the bound ColdStartTest uses.
            Activity screen = AppStart.follow(link == null ? AppStart.launcher() : AppStart.link(link), 60_000);
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppStart.texts(screen)) {
                System.out.println("  " + text.replace('\n', ' '));
            }
            // The path is relative to the working directory; FileOutputStream throws if target
            // doesn't exist.
            File png = new File("target/start-screen.png");
            View root = screen.getWindow().getDecorView();
            // Sized from the laid-out decor view; a width or height of 0 makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // The NATIVE graphics mode on the class is what makes this draw real pixels.
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // The quality argument doesn't apply to PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // The server is stopped even when the start or the screenshot fails.
            server.stop();
        }
    }
}
