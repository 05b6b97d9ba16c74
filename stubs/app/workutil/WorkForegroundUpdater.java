// Stands in for WorkManager's WorkForegroundRunnable: brings an important worker's foreground info to its notification.
package app.workutil;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import app.futures.ListenableFutureHolder;

public final class WorkForegroundUpdater {
    public static final String TAG = "WM-WorkForegroundRunnab";
    /**
     * Nothing completes this future, unlike WorkForegroundRunnable, whose run completes it.
     */
    public final ListenableFutureHolder future = new ListenableFutureHolder();
    public final Context context;
    public final WorkSpec workSpec;
    public final ListenableWorker worker;
    public final NotificationPoster notificationPoster;

    public WorkForegroundUpdater(Context context, WorkSpec workSpec, ListenableWorker worker, NotificationPoster notificationPoster) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.notificationPoster = notificationPoster;
    }
}
