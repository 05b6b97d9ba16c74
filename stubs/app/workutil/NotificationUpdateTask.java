// Stands in for WorkManager's setForegroundAsync task: shows a worker's foreground notification, then completes its future.
package app.workutil;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ForegroundInfo;

import app.futures.ListenableFutureHolder;

import java.util.UUID;

public final class NotificationUpdateTask implements Runnable {
    private final ListenableFutureHolder future;
    private final ForegroundInfo info;
    private final Context context;

    public NotificationUpdateTask(NotificationPoster poster, ListenableFutureHolder future, UUID id, ForegroundInfo info, Context context) {
        this.future = future;
        this.info = info;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (!future.isCancelled()) {
                // Posts the notification directly, ignoring poster and id; WorkManager starts its
                // foreground service instead.
                context.getSystemService(NotificationManager.class).notify(info.getNotificationId(), info.getNotification());
            }
            future.set(null);
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
