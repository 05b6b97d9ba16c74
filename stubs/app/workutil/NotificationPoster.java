// Stands in for WorkManager's WorkForegroundUpdater: the executor foreground notifications are posted on.
package app.workutil;

import java.util.concurrent.Executor;

public final class NotificationPoster {
    public final Executor taskExecutor;

    public NotificationPoster(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
