// Stands in for WorkManager's SettableFuture: completed once by a value, a failure or another future's outcome.
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ListenableFutureHolder extends CompletableFuture<Object> implements ListenableFuture<Object> {
    /** The outcome once done: the value, the failure, or a StoppedState when canceled. */
    public volatile Object value;

    {
        whenComplete((v, t) -> value = isCancelled() ? new StoppedState() : t != null ? t : v);
    }

    public boolean set(Object v) {
        return complete(v);
    }

    public boolean setException(Throwable t) {
        return completeExceptionally(t);
    }

    public void setFuture(ListenableFuture<?> future) {
        future.addListener(() -> {
            try {
                set(future.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((v, t) -> executor.execute(listener));
    }
}
