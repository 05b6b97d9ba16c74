/*
 * Tests WorkManager-facing steps of TaskRunnable with hand-built workers, wrappers and futures:
 * fetching a worker's ForegroundInfo, posting its notification, starting a WorkerWrapper unless
 * its future is cancelled, scheduling specs and tracking constrained ones, and keeping WorkLock
 * and ExecutorTask queues moving after a task throws. Executors are Runnable::run or backed by a
 * list, so the test decides exactly when queued work runs.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.work.*;
import androidx.work.impl.model.*;
import app.concurrent.*;
import app.dispatch.ExecutorTask;
import app.dispatchers.TaskDispatcher;
import app.foreground.ForegroundDispatcher;
import app.futures.ListenableFutureHolder;
import app.scheduling.WorkSchedulerHost;
import app.workers.*;
import app.workutil.*;
import java.util.*;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkPlumbingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WorkSpec spec = new WorkSpec("n", "W");

    /**
     * Counts doWork calls and returns the ForegroundInfo it was given, or falls back to Worker's
     * own getForegroundInfo, which the second half of the first test expects to end in
     * IllegalStateException.
     */
    static class TestWorker extends Worker {
        final ForegroundInfo info;
        int runs;

        TestWorker(ForegroundInfo info) {
            super(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                    new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null));
            this.info = info;
        }

        @Override
        public Result doWork() {
            runs++;
            return Result.success();
        }

        @Override
        public ForegroundInfo getForegroundInfo() {
            return info != null ? info : super.getForegroundInfo();
        }
    }

    @Test
    public void foregroundInfoOrFailureReachesFutureAndNotification() {
        Notification notification = new Notification.Builder(app, "c").setSmallIcon(1).build();
        TestWorker worker = new TestWorker(new ForegroundInfo(7, notification));
        ListenableFutureHolder info = new ListenableFutureHolder();
        // Code 8 fills the holder from the worker; code 25 hands that info to
        // WorkForegroundUpdater, whose inline NotificationPoster posts the notification under id 7
        // before the assertion runs.
        new TaskRunnable(8, worker, info).run();
        new TaskRunnable(25, new WorkForegroundUpdater(app, spec, worker, new NotificationPoster(Runnable::run)), info).run();
        assertSame(notification, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7));
        new TaskRunnable(8, new TestWorker(null), info = new ListenableFutureHolder()).run();
        assertTrue(info.value instanceof IllegalStateException);
    }

    @Test
    public void wrapperStartsWorkUnlessStoppedAndKeepsResult() {
        ListenableFutureHolder ready = new ListenableFutureHolder();
        // Completed up front so that code 10 can go on without waiting.
        ready.set(null);
        TestWorker worker = new TestWorker(null);
        WorkerWrapper wrapper = new WorkerWrapper(worker, spec);
        new TaskRunnable(10, wrapper, ready).run();
        new TaskRunnable(11, wrapper, "n").run();
        assertEquals(ListenableWorker.Result.success(), wrapper.result);
        WorkerWrapper stopped = new WorkerWrapper(worker, spec);
        // Cancelling first makes code 10 skip the worker, so the run count stays at 1 from the
        // first wrapper.
        stopped.future.cancel(true);
        new TaskRunnable(10, stopped, ready).run();
        assertEquals(1, worker.runs);
    }

    @Test
    public void specIsScheduledAndConstrainedSpecTrackedUnderItsKey() throws Exception {
        List<WorkSpec> seen = new ArrayList<>();
        new TaskRunnable(16, new WorkSchedulerHost(seen::add), spec).run();
        WorkSpec charging = new WorkSpec("c", "W");
        charging.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        WorkerRegistry registry = new WorkerRegistry();
        registry.wrappers.put("c", new WorkerWrapper(null, charging));
        registry.wrappers.put("n", new WorkerWrapper(null, spec));
        // The dispatcher's scheduling callback appends to seen, and its own work runs on a single
        // background thread.
        ForegroundDispatcher dispatcher = new ForegroundDispatcher(registry, (s, listener) -> seen.add(s),
                new TaskExecutor(new Dispatcher(Executors.newSingleThreadExecutor())));
        // Only "c", which requires charging, ends up tracked under generation 0 and reaches seen;
        // waiting on its job future makes sure the background thread has added it before seen is
        // compared.
        new TaskRunnable(22, dispatcher, "c").run();
        new TaskRunnable(22, dispatcher, "n").run();
        WorkGenerationalId key = new WorkGenerationalId("c", 0);
        dispatcher.jobs.get(key).future.get();
        assertEquals(List.of(spec, charging), seen);
        assertEquals(Set.of(key), dispatcher.workSpecs.keySet());
    }

    @Test
    public void queuesMoveOnPastThrowingTasks() {
        List<Runnable> pending = new ArrayList<>();
        WorkLock lock = new WorkLock(pending::add);
        int[] count = new int[1];
        // The first runnable taken from pending rethrows, yet a second one is still queued and
        // runs the counter task, so a throwing task does not stall the lock.
        lock.execute(() -> { throw new IllegalStateException(); });
        lock.execute(() -> count[0]++);
        assertThrows(IllegalStateException.class, () -> pending.remove(0).run());
        pending.remove(0).run();
        assertEquals(1, count[0]);

        // Each exception reaching this handler adds 100. After the first run the count is 1 + 100
        // + 15 = 116: the throwing task and 15 counters ran, then the runner queued itself again
        // for the remaining 4, which bring it to 120.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> count[0] += 100);
        ExecutorTask tasks = new ExecutorTask(new TaskDispatcher(pending::add));
        tasks.execute(() -> { throw new IllegalStateException(); });
        for (int i = 0; i < 19; i++) {
            tasks.execute(() -> count[0]++);
        }
        pending.get(0).run();
        assertEquals(116, count[0]);
        assertSame(pending.get(0), pending.get(1));
        pending.get(1).run();
        assertEquals(120, count[0]);
        // Reset so the handler does not carry over into later tests on this thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }
}
