package com.obdeno.bookkeeping;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stand-in server, launches the launcher activity and lets the
 * app's own flow run, printing each screen's activity and texts and saving it as target/screens/N-name.png.
 * Where the flow waits for the user it taps what a first-time user taps: "同意" in the privacy dialog and
 * "立即体验" on the guide's last page; on HomeUI it shows each of the five tabs in turn. Not part of the test run (pom.xml excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    private static final String[] GO_ON = {"同意", "立即体验"};
    private int screen;

    @BeforeClass
    public static void server() throws Exception {
        System.out.println("stand-in server: " + AppRun.startServer().baseUrl());
    }

    @Test
    public void run() throws Exception {
        Activity current = AppRun.launch();
        Dialog shownDialog = null;
        Activity shown = null;
        for (int idle = 0; idle < 6 && current != null; ) {
            AppRun.idle(6000);
            Dialog dialog = AppRun.dialog();
            View root = dialog != null ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
            if (dialog != null && dialog != shownDialog) {
                show(current.getClass().getSimpleName() + "-dialog", root);
                shownDialog = dialog;
            } else if (dialog == null && current != shown) {
                show(current.getClass().getSimpleName(), root);
                shown = current;
            }
            Activity next = AppRun.next();
            if (next != null) {
                current = next;
                idle = 0;
            } else if (!tapGoOn(root)) {
                idle++;
            }
        }
        BottomNavigationView tabs = current == null ? null : current.findViewById(R.id.navigation);
        for (int i = 0; tabs != null && i < tabs.getMenu().size(); i++) {
            MenuItem tab = tabs.getMenu().getItem(i);
            tabs.setSelectedItemId(tab.getItemId());
            AppRun.idle(3000);
            show(current.getClass().getSimpleName() + "-" + tab.getTitle(), current.getWindow().getDecorView());
        }
    }

    private static boolean tapGoOn(View root) {
        for (String text : GO_ON) {
            View view = AppRun.find(root, text);
            if (view != null) {
                System.out.println("tap: " + text);
                view.performClick();
                return true;
            }
        }
        return false;
    }

    private void show(String name, View view) throws Exception {
        System.out.println("== screen " + screen + ": " + name);
        for (String text : AppRun.texts(view)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        System.out.println("   saved " + AppRun.save(view, screen++ + "-" + name));
    }
}

