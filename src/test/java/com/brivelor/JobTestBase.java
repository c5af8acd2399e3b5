package com.brivelor;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.VelmeTia.GlobalBus;
import com.brivelor.server.AndroidHost;
import com.brivelor.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in for each test and waits on the main looper for the app's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /**
     * A fresh server for each test.
     */
    protected StubServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = StubServer.start();
        // Runs before any activity is built, so every test starts from the same server state.
        mServer.reset();
        AndroidHost.prepare();
        // The app's event bus is static: each test starts with an empty one, as the app does, so
        // that screens of earlier tests' activities (never destroyed) don't take its events.
        Field bus = GlobalBus.class.getDeclaredField("sBus");
        bus.setAccessible(true);
        bus.set(null, new EventBus());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // The ten-second limit is wall-clock time. Each round runs the looper before checking,
        // then sleeps 20 ms so background threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a showing dialog that holds the view id (R.id.message, android.R.id.message, ...) and gives its text. */
    protected String dialogText(int id) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs what the click posted before the caller checks.
        idle();
    }
}
