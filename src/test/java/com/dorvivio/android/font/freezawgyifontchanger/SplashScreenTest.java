/*
 * Robolectric tests of SplashScreen check three things: the name label, the interstitial ad loaded
 * at launch and then shown before frontpage opens after the 3000 ms timer, and the one-time
 * consent dialog in the EEA. A last test checks that pressing back ends the process. The helpers
 * launch the activity and move the main looper's clock forward so posted timer work runs.
 */
package com.dorvivio.android.font.freezawgyifontchanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static SplashScreen launch() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    static String startedAfterTimer(SplashScreen splash) {
        // Runs each task posted on the main looper that falls due within the next 3000 ms; if
        // nothing was started, getNextStartedActivity gives null and the next call throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsNameThenAdThenFrontPage() {
        // The activity is recreated and stopped before its timer is due, and nothing may start
        // while it is stopped.
        var controller = Robolectric.buildActivity(SplashScreen.class).setup().recreate().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        SplashScreen splash = controller.restart().get();
        assertEquals("Font\n Changer", ((TextView) splash.findViewById(R.id.textView1)).getText().toString());
        assertTrue(splash.interstitialAd.isLoaded());
        assertEquals(frontpage.class.getName(), startedAfterTimer(splash));
        // The stub's show() clears the loaded flag, so false here means the ad was shown before
        // frontpage opened.
        assertFalse(splash.interstitialAd.isLoaded());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentInEeaIsAskedOnceThenAdsLoad() {
        SplashScreen splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(frontpage.class.getName(), startedAfterTimer(splash));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isConsentDone());
        assertTrue(splash.interstitialAd.isLoaded());
        // A second launch must show no new dialog, so the consent answer has to outlive the first
        // activity.
        launch();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backEndsTheProcess() throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Drobolectric.usePreinstrumentedJars=false", "-cp", System.getProperty("java.class.path"),
                "org.junit.runner.JUnitCore", PressBack.class.getName()).inheritIO().start();
        // JUnitCore exits 1 when back() fails, so 0 means onBackPressed ended the child JVM with
        // status 0 before fail ran; running it in a child process keeps that exit from ending this
        // test run.
        assertEquals(0, process.waitFor());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class PressBack {
        @Test
        public void back() {
            launch().onBackPressed();
            fail("back returned");
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void start() {
            SplashScreen splash = launch();
            System.out.println(((TextView) splash.findViewById(R.id.textView1)).getText());
            System.out.println(startedAfterTimer(splash));
        }
    }
}
