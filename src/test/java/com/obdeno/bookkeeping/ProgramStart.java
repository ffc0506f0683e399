package com.obdeno.bookkeeping;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, launches the launcher activity and lets the
 * app's own flow run, printing each screen's activity and texts and saving it as target/screens/N-name.png.
 * On the first run it answers the privacy dialog with "同意". Not part of the test run (pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    private int screen;

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("stand-in server: " + AppRun.startServer().baseUrl());
    }

    @Test
    public void run() throws Exception {
        Activity current = AppRun.launch();
        Dialog answered = null;
        for (int step = 0; step < 20 && current != null; step++) {
            AppRun.idle(6000);
            Dialog dialog = AppRun.dialog();
            if (dialog != null && dialog != answered) {
                show(current.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                View agree = AppRun.find(dialog.getWindow().getDecorView(), "同意");
                answered = dialog;
                if (agree != null) {
                    System.out.println("click: 同意");
                    agree.performClick();
                }
                continue;
            }
            Activity next = AppRun.next();
            if (next == null) {
                show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
                if (current.isFinishing()) {
                    break;
                }
                next = AppRun.next();
                if (next == null && step > 0) {
                    break;
                }
            }
            if (next != null) {
                current = next;
            }
        }
    }

    private void show(String name, View view) throws Exception {
        System.out.println("== screen " + screen + ": " + name);
        for (String text : AppRun.texts(view)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        System.out.println("   saved " + AppRun.save(view, screen++ + "-" + name));
    }
}
