package app.batterymeter.ui;

import app.tasks.MultiTaskRunnable;

import com.alnerel.batterychargemeter.MainActivity;

import java.util.TimerTask;

/** The dashboard's once-a-second tick: hands the refresh (MultiTaskRunnable kind 4) to the UI thread. */
public final class UiRefreshTask extends TimerTask {
    public final MainActivity activity;

    public UiRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new MultiTaskRunnable(4, this));
    }
}
