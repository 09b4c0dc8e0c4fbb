/*
 * Runs start-up under Robolectric against a StubServer serving the files under stubs/data, whose
 * URL goes into the preference manager before SplashActivity is built. waitFor drives the main
 * looper while it polls, so work posted to that looper can run, and startWithBackend uses it to
 * wait until the language list shows rows. The tests then check saved preferences, started
 * activities and posted notifications.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.services.BootReceiver;
import com.maxconnect.iptv.player.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started only by the tests that need a live server and left null otherwise, which the stop
     * below checks.
     */
    private StubServer backend;

    @After
    public void stopBackend() {
        if (backend != null) backend.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 200 times with 25 ms sleeps, about five seconds, idling the main looper
        // each time so callbacks posted to it run. The assertion after the loop fails the test
        // with "timed out" if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private SplashActivity startWithBackend(String url) throws InterruptedException {
        // Set before the activity is built so that start-up uses this URL.
        MyApplication.getInstance().getPrefManager().setBackendUrl(url);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.recycler_language) != null
                && ((RecyclerView) splash.findViewById(R.id.recycler_language)).getChildCount() > 0);
        return splash;
    }

    @Test
    public void firstStartReadsConfigAndSavesTheLanguageChosenOnTheIntro() throws Exception {
        backend = new StubServer(new File("stubs/data"), 0).start();
        SplashActivity splash = startWithBackend(backend.getBaseUrl());
        assertEquals("Xstream", MyApplication.getInstance().getPrefManager().getRemoteConfig().getApp_mode());

        RecyclerView list = splash.findViewById(R.id.recycler_language);
        // The adapter holds eight languages, but only the laid-out rows are children, and those
        // are all that the loop below searches.
        assertEquals(8, list.getAdapter().getItemCount());
        View french = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.language_text);
            if (name.getText().toString().equals("French")) french = list.getChildAt(i);
        }
        french.performClick();
        // Tapping the French row stores the code fr.
        assertEquals("fr", MyApplication.getInstance().getPrefManager().getLanguageCode());
    }

    @Test
    public void startWithUnreachableBackendStillShowsTheIntro() throws Exception {
        StubServer closed = new StubServer(new File("stubs/data"), 0).start();
        String url = closed.getBaseUrl();
        // Stopping the server after taking its URL leaves an address where no server answers.
        closed.stop();
        SplashActivity splash = startWithBackend(url);
        // The intro still appears, since startWithBackend waited for language rows, and the
        // activity is not finishing.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void bootStartsTheAppOnlyWhenAutoStartIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new BootReceiver().onReceive(app, boot);
        // With auto start off the receiver starts no activity. getNextStartedActivity also removes
        // what it returns, so the next check sees only the second broadcast.
        assertNull(shadowOf(app).getNextStartedActivity());

        MyApplication.getInstance().getPrefManager().setAutoStart(true);
        new BootReceiver().onReceive(app, boot);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startKeepsTheBackendsNoticeForTheTickerAndShowsIt() throws Exception {
        backend = new StubServer(new File("stubs/data"), 0).start();
        SplashActivity splash = startWithBackend(backend.getBaseUrl());
        String message = "Service maintenance tonight from 02:00 to 03:00";
        assertTrue(MyApplication.getInstance().getPrefManager().getNotificationJson().contains(message));
        // The first posted notification carries the notice text.
        Notification pushed = shadowOf(splash.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(message, pushed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogMessageActivity.class.getName(), popup.getComponent().getClassName());
        // Builds the dialog activity from the captured intent, since Robolectric records started
        // activities without creating them.
        DialogMessageActivity dialog = Robolectric.buildActivity(DialogMessageActivity.class, popup).setup().get();
        assertEquals(message, dialog.messageView.getText().toString());
    }
}
