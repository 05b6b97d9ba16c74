// Stands in for the ads SDK's executors: a background one and a task one.
package client;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor taskExecutor = Executors.newCachedThreadPool();
}
