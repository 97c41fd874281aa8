package com.taltavio.freeguide;

import android.app.Activity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app under Robolectric with the stand-in config server and prints each
 * screen it reaches. Not part of the test run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ConfigServer server = new ConfigServer(ConfigServer.DATA, ConfigServer.PORT);
        server.start();
        try {
            Activity splash = Screens.launch();
            print(splash);
            Screens.answerPermissions(splash, true);
            Screens.idleUntil(splash::isFinishing);
            print(Screens.openNext());
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + Screens.buttons(screen));
    }
}
