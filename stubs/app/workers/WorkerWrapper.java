// Stands in for WorkManager's WorkerWrapper: runs one worker for its spec, keeps its result and tells when finished.
package app.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import app.futures.ListenableFutureHolder;

public final class WorkerWrapper {
    public static final String TAG = "WM-WorkerWrapper";
    public final ListenableFutureHolder future = new ListenableFutureHolder();
    public final ListenableFutureHolder finished = new ListenableFutureHolder();
    public final ListenableWorker worker;
    public final WorkSpec workSpec;
    public ListenableWorker.Result result;

    public WorkerWrapper(ListenableWorker worker, WorkSpec workSpec) {
        this.worker = worker;
        this.workSpec = workSpec;
    }

    public void onWorkFinished() {
        finished.set(result);
    }
}
