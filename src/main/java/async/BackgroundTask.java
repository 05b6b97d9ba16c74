package async;

import android.app.Activity;

import app.tasks.MultiTaskRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task for an activity: collectData() runs on a background thread, then updateView() on the
 * activity's UI thread (MultiTaskRunnable kinds 3 and 2).
 */
public abstract class BackgroundTask {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final int kind;
    public final Object activity;

    public BackgroundTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public abstract void collectData();

    public abstract void updateView();

    public final void execute() {
        EXECUTOR.execute(new MultiTaskRunnable(3, this));
    }

    public final void doInBackground() {
        collectData();
    }

    public final void onPostExecute() {
        updateView();
    }
}
