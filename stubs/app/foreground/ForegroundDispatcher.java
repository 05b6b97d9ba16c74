// Stands in for WorkManager's SystemForegroundDispatcher: tracks the constraints of foreground work, by key.
package app.foreground;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import app.concurrent.Job;
import app.concurrent.TaskExecutor;
import app.workers.WorkerRegistry;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class ForegroundDispatcher {
    public final Object lock = new Object();
    public final Map<WorkGenerationalId, WorkSpec> workSpecs = new HashMap<>();
    public final Map<WorkGenerationalId, Job> jobs = new HashMap<>();
    public final Manager manager;
    public final BiConsumer<WorkSpec, ForegroundDispatcher> tracker;
    public final TaskExecutor taskExecutor;

    public ForegroundDispatcher(WorkerRegistry workerRegistry, BiConsumer<WorkSpec, ForegroundDispatcher> tracker, TaskExecutor taskExecutor) {
        this.manager = new Manager(workerRegistry);
        this.tracker = tracker;
        this.taskExecutor = taskExecutor;
    }

    /** Stands in for WorkManagerImpl as far as its processor. */
    public static final class Manager {
        public final WorkerRegistry workerRegistry;

        Manager(WorkerRegistry workerRegistry) {
            this.workerRegistry = workerRegistry;
        }
    }
}
