package tasks;

/** Stands in for WorkManager's WorkSpec: the period and flex a periodic request is built with. */
public final class JobSpec {
    public static final String TAG = "WM-WorkSpec";
    public long intervalDuration;
    public long flexDuration;
}
