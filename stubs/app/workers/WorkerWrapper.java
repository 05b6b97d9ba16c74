// Stands in for WorkManager's WorkerWrapper: runs one worker for its spec, keeps its result and tells when finished.
package app.workers;

import androidx.work.ListenableWorker;

import app.cache.CacheEntry;
import app.futures.ListenableFutureHolder;

public final class WorkerWrapper {
    public static final String TAG = "WM-WorkerWrapper";
    public final ListenableFutureHolder future = new ListenableFutureHolder();
    public final ListenableFutureHolder finished = new ListenableFutureHolder();
    public final ListenableWorker worker;
    public final CacheEntry workSpec;
    public ListenableWorker.Result result;

    public WorkerWrapper(ListenableWorker worker, CacheEntry workSpec) {
        this.worker = worker;
        this.workSpec = workSpec;
    }

    public void onWorkFinished() {
        finished.set(result);
    }
}
