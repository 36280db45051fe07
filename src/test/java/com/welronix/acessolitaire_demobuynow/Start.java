package com.welronix.acessolitaire_demobuynow;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program on Robolectric, its device here, with an 800x480 landscape display, and reads
 * lines from standard input until they end: tap X Y, drag X1 Y1 X2 Y2, key NAME (back, menu, up,
 * down, left, right, center, space or one character), wait MS, shot FILE. Beside a done: line for
 * each, it prints the dialogs that open, the links opened, the sounds and vibrations, and ends when
 * the program finishes.
 */
public class Start {
    public static void main(String[] args) {
        // Running through JUnitCore gives the Robolectric runner, which sets up the Android
        // environment the app needs.
        Result result = new JUnitCore().run(Device.class);
        for (org.junit.runner.notification.Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exits with 0 only when the run passed; System.exit also ends any threads still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w800dp-h480dp-land-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        @Test
        public void run() throws Exception {
            // The driver reports dialogs, links, sounds and vibrations on System.out.
            AppDriver d = new AppDriver(System.out);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                // A blank line splits to [""] and is skipped by case "". A line missing its
                // numbers throws, which ends the run as a failure.
                String[] w = line.trim().split("\\s+");
                switch (w[0]) {
                case "tap":
                    d.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    break;
                case "drag":
                    d.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                    break;
                case "key":
                    d.key(w[1]);
                    break;
                case "wait":
                    d.waitMs(Long.parseLong(w[1]));
                    break;
                case "shot":
                    d.shot(w[1]);
                    break;
                case "":
                    break;
                default:
                    System.err.println("unknown line: " + line);
                }
                // Printed for unknown lines too, so each input line gets exactly one done line.
                System.out.println("done: " + line);
                if (d.app.isFinishing()) {
                    // Takes the activity through pause, stop and destroy in that order before the
                    // run ends.
                    d.controller.pause().stop().destroy();
                    System.out.println("finished: the program ended");
                    return;
                }
            }
        }
    }
}
