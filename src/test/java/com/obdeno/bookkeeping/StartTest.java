package com.obdeno.bookkeeping;

import android.app.Dialog;

import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher's start round trip, as StartObserver handles the start config on a first run. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void firstRunStoresDeviceIdGetsGuestTokenAndAsksForConsent() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        assertNotNull(AppRun.server.last("Common/Init/start"));
        assertFalse(UserSettings.getDeviceId().isEmpty());
        // The guest request must carry the device id that was just stored, so the token is tied to
        // this install.
        assertEquals(UserSettings.getDeviceId(), AppRun.server.last("auth/guest").get("deviceid"));
        assertFalse(UserSettings.getToken().isEmpty());
        Dialog privacy = AppRun.dialog();
        assertNotNull(privacy);
        assertNotNull(AppRun.find(privacy.getWindow().getDecorView(), "同意"));
    }

    @Test
    public void stopServerCodeShowsItsMessageAndStartsNothing() throws Exception {
        // Switches the shared server to stop mode with a message; the finally block switches it
        // back, so a test that runs later still gets a normal start.
        AppRun.server.stopServer(1, "系统维护中，请稍后再试");
        try {
            AppRun.launch();
            AppRun.idle(3000);
            assertEquals("系统维护中，请稍后再试", ShadowToast.getTextOfLatestToast());
            // Neither a device id nor a token is stored, which shows the stop code ended the start
            // before the guest step.
            assertTrue(UserSettings.getDeviceId().isEmpty() && UserSettings.getToken().isEmpty());
        } finally {
            AppRun.server.stopServer(0, "");
        }
    }
}
