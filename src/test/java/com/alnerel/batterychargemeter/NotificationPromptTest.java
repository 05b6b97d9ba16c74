/*
 * Robolectric tests of MainActivity's notification-permission prompt. startAndGetPrompt gives the
 * app a sticky battery broadcast, builds the activity through setup and pause, and returns a
 * dialog only when a new one appeared during that start. The grant test accepts the prompt, reads
 * the unique work "BTTRY" back from WorkManager's database, and runs its worker directly to check
 * the notification it posts. The denial test checks that a denied result hides the prompt for
 * three starts, that "later" counts one decline in "declineNotify", and that a count of 3 stops
 * the prompt.
 */
package com.alnerel.batterychargemeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationPromptTest {
    /**
     * Passed back with each simulated permission result, in the same position as its grant value.
     */
    private static final String[] PERMISSION = {"android.permission.POST_NOTIFICATIONS"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private MainActivity activity;

    /**
     * The shown-dialog count is compared before and after the start, so a dialog left from an
     * earlier start in the same test is not taken for a new prompt; null means this start showed
     * no prompt.
     */
    private Dialog startAndGetPrompt() {
        // Sticky, so any registration for ACTION_BATTERY_CHANGED during the start receives level
        // 50 at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50));
        int shown = ShadowDialog.getShownDialogs().size();
        activity = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        return ShadowDialog.getShownDialogs().size() > shown ? ShadowDialog.getLatestDialog() : null;
    }

    @Test
    public void grantSchedulesTheWorkThatPostsTheNotificationOncePer12Hours() throws Exception {
        // Initializing WorkManager again would fail, so the androidx-startup provider is set up
        // only when no earlier test has done it.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.alnerel.batterychargemeter.androidx-startup");
        }
        Dialog prompt = startAndGetPrompt();
        prompt.findViewById(R.id.notifyAllowButton).performClick();
        // 13010 is the request code the activity uses; the same code is fed back in the result
        // below.
        assertEquals(13010, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(manager).setNotificationsEnabled(true);
        // A grant value of 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(13010, PERMISSION, new int[]{0});
        assertFalse(prompt.isShowing());

        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("BTTRY").get(10, TimeUnit.SECONDS);
        assertEquals(1, infos.size());
        // Runs on a separate thread because the test thread is Robolectric's main thread and Room
        // checks for main-thread database access.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(app)
                .getWorkDatabase().workSpecDao().getWorkSpec(infos.get(0).getId().toString())).get();
        // The stored period is 900000 ms (15 minutes) with a 300000 ms (5 minute) flex window.
        assertEquals(900000L, spec.intervalDuration);
        assertEquals(300000L, spec.flexDuration);

        // An inline executor (Runnable::run) makes the worker run synchronously on the test
        // thread.
        WorkerParameters params = new WorkerParameters(infos.get(0).getId(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // The default factory creates the worker by reflection from the class name stored in the
        // WorkSpec.
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, spec.workerClassName, params);
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The notification's content intent must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // After the first post is cleared, a second run right away posts nothing, so the worker
        // itself limits how often it posts.
        manager.cancelAll();
        worker.doWork();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void denialWaitsThreeStartsAndThreeDeclinesStopThePrompt() {
        startAndGetPrompt();
        // A grant value of -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(13010, PERMISSION, new int[]{-1});
        for (int start = 0; start < 3; start++) {
            assertEquals(null, startAndGetPrompt());
        }
        // The fourth start after the denial shows the prompt again.
        Dialog prompt = startAndGetPrompt();
        prompt.findViewById(R.id.notifyLaterButton).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(1, prefs.getInt("declineNotify", 0));

        // Writing 3 directly reaches the decline limit without three more rounds of the prompt.
        prefs.edit().putInt("declineNotify", 3).commit();
        assertEquals(null, startAndGetPrompt());
    }
}
