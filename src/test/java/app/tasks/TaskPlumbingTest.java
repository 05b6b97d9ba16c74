/*
 * Checks how TaskImpl hands its outcome on: a ContinuationListener queued on a source task passes
 * the result, exception or cancellation to a receiver task once the source completes.
 * TaskExecutors.immediate runs each handler inline, so assertions can follow the completing call
 * directly. The last two tests check that MultiTaskRunnable calls a ListenerRegistration callback
 * while holding its lock, and that it connects, disconnects and reports status to sign-in
 * handlers.
 */
package app.tasks;

import static org.junit.Assert.*;

import api.ApiClient;
import app.continuations.SuccessContinuation;
import com.google.android.gms.internal.ads.ys;
import connection.*;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskPlumbingTest {
    /**
     * The loop in the first test adds receivers after the source already holds its result, so
     * those receivers rely on flushIfComplete to dispatch a listener queued late.
     */
    private static TaskImpl then(int mode, Object handler, TaskImpl source) {
        TaskImpl receiver = new TaskImpl();
        source.listenerQueue.add(new ContinuationListener(mode, TaskExecutors.immediate, handler, receiver));
        source.flushIfComplete();
        return receiver;
    }

    @Test
    public void continuationOutcomeLandsOnReceiver() {
        TaskImpl source = new TaskImpl();
        // Mode 0 maps the source result through the handler, so a result of 1 becomes 2 on the
        // receiver.
        TaskImpl plusOne = then(0, (TaskContinuation) t -> (Integer) t.getResult() + 1, source);
        source.setResult(1);
        assertEquals(2, plusOne.getResult());
        TaskImpl[] next = {new TaskImpl(), new TaskImpl(), new TaskImpl()};
        TaskImpl[] receivers = new TaskImpl[3];
        for (int i = 0; i < 3; i++) {
            TaskImpl n = next[i];
            // Mode 1 takes the task the handler returns and makes the receiver mirror it, so
            // completing each of the three next tasks a different way covers result, exception and
            // cancellation; n is copied so the lambda captures an effectively final value.
            receivers[i] = then(1, (SuccessContinuation) t -> n, source);
        }
        IOException io = new IOException();
        next[0].setResult("x");
        next[1].setException(io);
        next[2].setCanceled();
        assertEquals("x", receivers[0].getResult());
        assertSame(io, receivers[1].getException());
        assertTrue(receivers[2].canceled);
    }

    @Test
    public void listenersHearOutcomes() {
        List<Object> heard = new ArrayList<>();
        TaskImpl task = new TaskImpl();
        // The mode 2 listener receives the task itself and the failure listener receives its
        // exception, in that order.
        task.listenerQueue.add(new ContinuationListener(2, TaskExecutors.immediate, new Object(), (TaskCompleteListener) heard::add));
        task.addFailureListener(TaskExecutors.immediate, heard::add);
        new TaskRunnable(4, (ys) () -> { throw new IOException(); }, task).run();
        assertEquals(List.of(task, task.getException()), heard);
    }

    @Test
    public void registeredListenerIsCalledUnderItsLock() {
        boolean[] held = new boolean[1];
        ListenerRegistration[] registration = new ListenerRegistration[1];
        // An array holds the registration because the lambda refers to it before the assignment
        // finishes.
        registration[0] = new ListenerRegistration(() -> held[0] = Thread.holdsLock(registration[0].lock));
        new MultiTaskRunnable(0, registration[0]).run();
        assertTrue(held[0]);
    }

    @Test
    public void clientConnectsAndDisconnectsWithItsMessage() {
        ApiClient client = new ApiClient();
        ClientConnection connection = new ClientConnection(client);
        new MultiTaskRunnable(23, connection).run();
        assertTrue(client.connected);
        new MultiTaskRunnable(24, new holders.ValueHolder(connection)).run();
        assertFalse(client.connected);
        // The message starts with the client's fully qualified class name.
        assertEquals("api.ApiClient disconnecting because it was signed out.", client.disconnectReason);
        int[] code = new int[1];
        new MultiTaskRunnable(25, new SignInHandler(status -> code[0] = status.code)).run();
        assertEquals(4, code[0]);
    }
}
