// Stands in for kotlinx.coroutines' handleCoroutineException: with no handler in the context, the thread's handler gets it.
package app.concurrent;

import app.contexts.EmptyContext;

public final class ThrowableHandler {
    public static void handle(Throwable throwable, EmptyContext context) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, throwable);
    }
}
