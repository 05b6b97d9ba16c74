// Stands in for WorkManager's TaskExecutor: the dispatcher its background work runs on.
package app.concurrent;

public final class TaskExecutor {
    public final Dispatcher dispatcher;

    public TaskExecutor(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
