/*
 * Holds one deferred action and the two objects it needs, and carries it out when run. The action
 * number fixes which branch of run() executes and how target and argument are cast. The branches
 * cover several areas: forwarding task results to continuations, WorkManager-style worker
 * start-up, scheduling and foreground updates, activity recreation and lifecycle cleanup, ad
 * loading and ad preference loading, monitor and results screen updates, and a batching loop over
 * an executor's queue. Each runnable is independent. The only state that changes after
 * construction is argument, which the batching branch replaces with each next queued task.
 */
package app.tasks;

import app.activity.ActivityCallbacks;
import app.activity.ActivityRecreator;

import app.adcore.AdEventReporter;
import app.adcore.AdsGlobals;

import app.adloading.AdLoader;
import app.adloading.AdRequestWrapper;
import app.adloading.AdViewHolder;

import app.ads.AdLogger;
import app.ads.SharedPreferenceManager;

import app.battery.AdRequestFactory;
import app.battery.AdRequestHolder;
import app.battery.AdSettings;
import app.battery.AdViewContainer;

import app.batterymeter.ui.MonitorTask;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import app.callbacks.ResourceCallback;

import app.concurrent.Job;
import app.concurrent.ThrowableHandler;

import app.contexts.EmptyContext;

import app.continuations.SuccessContinuation;

import app.dispatch.ExecutorTask;

import app.dispatchers.TaskDispatcher;

import drag.DragHelper;

import holders.ValueHolder;

import app.foreground.ForegroundDispatcher;

import app.frames.AdFrameHandler;

import app.futures.ListenableFutureHolder;
import app.futures.StoppedState;

import client.ErrorLogger;

import overlay.ActivityBackground;
import app.overlay.ActivityHolder;

import app.scheduling.WorkSchedulerHost;

import app.sorting.UsageTimeComparator;

import app.tracking.ConstraintsTracking;

import app.typeface.FontLoader;

import app.usage.AppUsageEntry;


import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.ListenableWorker;

import app.workers.WorkerRegistry;
import app.workers.WorkerWrapper;

import app.workutil.NotificationPoster;
import app.workutil.NotificationUpdateTask;
import app.workutil.WorkForegroundUpdater;
import app.workutil.WorkLock;

import app.wrappers.ViewFactory;
import app.wrappers.ViewFactoryArgs;

import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.Worker;

import com.alnerel.batterychargemeter.MonitorActivity;
import com.alnerel.batterychargemeter.ResultsActivity;
import com.google.android.gms.internal.ads.Dn;
import com.google.android.gms.internal.ads.Ff;
import com.google.android.gms.internal.ads.Pc;
import com.google.android.gms.internal.ads.Qt;
import com.google.android.gms.internal.ads.Wm;
import com.google.android.gms.internal.ads.gD;
import com.google.android.gms.internal.ads.ge;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.ys;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several small deferred actions, chosen by {@link #action}. */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and anything else falls to
     * the default case, which reads target as an array. A mismatch between this number and the
     * runtime types of target and argument fails with ClassCastException when run() executes.
     */
    public final int action;

    /**
     * The primary receiver of the action, such as a continuation listener, worker wrapper,
     * activity or dispatcher. Its type depends entirely on action.
     */
    public final Object target;

    /**
     * The secondary object for the action. It is not final because the batching case 17 overwrites
     * it with each next Runnable taken from the executor's queue, so the same instance can be
     * re-dispatched holding the task it has yet to run.
     */
    public Object argument;

    /**
     * Stores target and argument in the order given. Compare the four-argument constructor, which
     * takes them the other way round.
     */
    public TaskRunnable(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Always builds action 9, the settle loop. The view becomes argument, so run() can look up its
     * drag helper and post back onto it. The behavior is kept as target, and the flag is not
     * stored.
     */
    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.action = 9;
        this.target = swipeDismissBehavior;
        this.argument = view;
    }

    /**
     * Starts constraint tracking for one work id: argument holds the id and target is the
     * ForegroundDispatcher. Nothing happens when the id has no wrapper or its spec has no
     * constraints.
     */
    private final void trackConstraints() {
        WorkerRegistry workerRegistry = ((ForegroundDispatcher) this.target).manager.workerRegistry;
        String str = (String) this.argument;
        WorkerWrapper workerWrapper;
        WorkSpec workSpec;
        // The wrapper lookup is done under the registry's own lock, and only the spec is carried
        // out. The later dispatcher lock is then taken without holding the registry lock.
        synchronized (workerRegistry.lock) {
            workerWrapper = workerRegistry.getWorkerWrapper(str);
            if (workerWrapper != null) {
                workSpec = workerWrapper.workSpec;
            } else {
                workSpec = null;
            }
        }
        if (workSpec != null && workSpec.hasConstraints()) {
            // The spec and its job are stored under the same key inside one lock, so the two
            // maps change together.
            synchronized (((ForegroundDispatcher) this.target).lock) {
                ((ForegroundDispatcher) this.target).workSpecs.put(WorkSpecKt.generationalId(workSpec), workSpec);
                ForegroundDispatcher foregroundDispatcher = (ForegroundDispatcher) this.target;
                // Registers the dispatcher itself as the listener on the dispatcher's task
                // executor. The returned Job is kept so that tracking for this generational id can
                // later be found and stopped through the jobs map.
                Job job = ConstraintsTracking.listen(foregroundDispatcher.tracker, workSpec, foregroundDispatcher.taskExecutor.dispatcher, foregroundDispatcher);
                ((ForegroundDispatcher) this.target).jobs.put(WorkSpecKt.generationalId(workSpec), job);
            }
        }
    }

    /**
     * Takes argument first and target second, the reverse of the three-argument constructor. The
     * boolean is not stored.
     */
    public TaskRunnable(Object obj, Object obj2, int i, boolean z) {
        this.action = i;
        this.argument = obj;
        this.target = obj2;
    }

    /**
     * Runs the wrapped Runnable, then asks the WorkLock to schedule its next task.
     */
    private final void runAndScheduleNext() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((WorkLock) this.argument).lock) {
                ((WorkLock) this.argument).scheduleNext();
            }
        }
    }

    /**
     * Loads every persisted ad preference into the manager in one pass. argument holds the manager
     * and target holds the Context used to open the "admob" preferences file.
     */
    private final void initializePreferences() {
        SharedPreferenceManager sharedPreferenceManager = (SharedPreferenceManager) this.argument;
        Context context = (Context) this.target;
        sharedPreferenceManager.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            // All fields are assigned while holding the manager's lock, so no reader sees a
            // half-loaded mix of old and new values.
            synchronized (sharedPreferenceManager.lock) {
                sharedPreferenceManager.preferences = sharedPreferences;
                sharedPreferenceManager.editor = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                // Each read passes the current in-memory value as the default. A key missing from
                // the file leaves that field unchanged rather than resetting it.
                sharedPreferenceManager.useHttps = sharedPreferenceManager.preferences.getBoolean("use_https", sharedPreferenceManager.useHttps);
                sharedPreferenceManager.contentUrlOptedOut = sharedPreferenceManager.preferences.getBoolean("content_url_opted_out", sharedPreferenceManager.contentUrlOptedOut);
                sharedPreferenceManager.contentUrlHashes = sharedPreferenceManager.preferences.getString("content_url_hashes", sharedPreferenceManager.contentUrlHashes);
                sharedPreferenceManager.gadIdless = sharedPreferenceManager.preferences.getBoolean("gad_idless", sharedPreferenceManager.gadIdless);
                sharedPreferenceManager.contentVerticalOptedOut = sharedPreferenceManager.preferences.getBoolean("content_vertical_opted_out", sharedPreferenceManager.contentVerticalOptedOut);
                sharedPreferenceManager.contentVerticalHashes = sharedPreferenceManager.preferences.getString("content_vertical_hashes", sharedPreferenceManager.contentVerticalHashes);
                sharedPreferenceManager.versionCode = sharedPreferenceManager.preferences.getInt("version_code", sharedPreferenceManager.versionCode);
                // When both the ka.g value and the current AdSettings config are enabled, stored
                // app settings are ignored and replaced with an empty string and timestamp 0.
                // Otherwise the stored JSON and last-update time are used, falling back to the
                // existing values.
                if (((Boolean) ka.g.r()).booleanValue() && AdSettings.current.config.enabled) {
                    sharedPreferenceManager.appSettings = new Ff("", 0L);
                } else {
                    String str = sharedPreferenceManager.appSettings.e;
                    sharedPreferenceManager.appSettings = new Ff(sharedPreferenceManager.preferences.getString("app_settings_json", str), sharedPreferenceManager.preferences.getLong("app_settings_last_update_ms", sharedPreferenceManager.appSettings.f));
                }
                sharedPreferenceManager.appLastBackgroundTimeMs = sharedPreferenceManager.preferences.getLong("app_last_background_time_ms", sharedPreferenceManager.appLastBackgroundTimeMs);
                sharedPreferenceManager.requestInSessionCount = sharedPreferenceManager.preferences.getInt("request_in_session_count", sharedPreferenceManager.requestInSessionCount);
                sharedPreferenceManager.firstAdRequestTimeMs = sharedPreferenceManager.preferences.getLong("first_ad_req_time_ms", sharedPreferenceManager.firstAdRequestTimeMs);
                sharedPreferenceManager.neverPoolSlots = sharedPreferenceManager.preferences.getStringSet("never_pool_slots", sharedPreferenceManager.neverPoolSlots);
                sharedPreferenceManager.displayCutout = sharedPreferenceManager.preferences.getString("display_cutout", sharedPreferenceManager.displayCutout);
                sharedPreferenceManager.appMeasurementNpa = sharedPreferenceManager.preferences.getInt("app_measurement_npa", sharedPreferenceManager.appMeasurementNpa);
                sharedPreferenceManager.sdAppMeasureNpa = sharedPreferenceManager.preferences.getInt("sd_app_measure_npa", sharedPreferenceManager.sdAppMeasureNpa);
                sharedPreferenceManager.sdAppMeasureNpaTimestamp = sharedPreferenceManager.preferences.getLong("sd_app_measure_npa_ts", sharedPreferenceManager.sdAppMeasureNpaTimestamp);
                sharedPreferenceManager.inspectorInfo = sharedPreferenceManager.preferences.getString("inspector_info", sharedPreferenceManager.inspectorInfo);
                sharedPreferenceManager.linkedDevice = sharedPreferenceManager.preferences.getBoolean("linked_device", sharedPreferenceManager.linkedDevice);
                sharedPreferenceManager.linkedAdUnit = sharedPreferenceManager.preferences.getString("linked_ad_unit", sharedPreferenceManager.linkedAdUnit);
                sharedPreferenceManager.inspectorUiStorage = sharedPreferenceManager.preferences.getString("inspector_ui_storage", sharedPreferenceManager.inspectorUiStorage);
                sharedPreferenceManager.tcString = sharedPreferenceManager.preferences.getString("IABTCF_TCString", sharedPreferenceManager.tcString);
                sharedPreferenceManager.hasConsentForCookies = sharedPreferenceManager.preferences.getInt("gad_has_consent_for_cookies", sharedPreferenceManager.hasConsentForCookies);
                sharedPreferenceManager.installReferrerReported = sharedPreferenceManager.preferences.getBoolean("is_install_referrer_reported", sharedPreferenceManager.installReferrerReported);
                // A malformed stored string only logs a warning and keeps the previous
                // nativeAdvancedSettings. A missing key parses as the empty object "{}".
                try {
                    sharedPreferenceManager.nativeAdvancedSettings = new JSONObject(sharedPreferenceManager.preferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    ErrorLogger.warn("Could not convert native advanced settings to json object", e);
                }
                // Runs only after every field is assigned. If anything earlier throws, the outer
                // catch reports the error and this call is skipped.
                sharedPreferenceManager.onPreferencesLoaded();
            }
        } catch (Throwable th) {
            AdsGlobals.INSTANCE.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th);
            AdLogger.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
        }
    }

    @Override
    public final void run() {
        Method method;
        int i = 0;
        switch (this.action) {
            // Continuation case: target is the listener whose handler maps the finished task
            // (argument) to a value for receiver. A canceled source cancels the receiver without
            // calling the handler.
            case 0:
                if (((TaskImpl) this.argument).canceled) {
                    ((TaskImpl) ((ContinuationListener) this.target).receiver).setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((TaskContinuation) ((ContinuationListener) this.target).handler).then((TaskImpl) this.argument);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped when its cause is an Exception, so the
                    // receiver fails with the underlying error. Otherwise the wrapper itself is
                    // stored.
                    if (e.getCause() instanceof Exception) {
                        ((TaskImpl) ((ContinuationListener) this.target).receiver).setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskImpl) ((ContinuationListener) this.target).receiver).setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((TaskImpl) ((ContinuationListener) this.target).receiver).setException(e2);
                    return;
                }
                ((TaskImpl) ((ContinuationListener) this.target).receiver).setResult(result);
                return;
            // Chaining continuation: the handler returns a further task, and the outer receiver
            // completes only when that task does.
            case 1:
                ContinuationListener continuationListener = (ContinuationListener) this.target;
                TaskImpl nextTask;
                try {
                    nextTask = (TaskImpl) ((SuccessContinuation) continuationListener.handler).then((TaskImpl) this.argument);
                } catch (TaskExecutionException e3) {
                    if (e3.getCause() instanceof Exception) {
                        ((TaskImpl) continuationListener.receiver).setException((Exception) e3.getCause());
                        return;
                    } else {
                        ((TaskImpl) continuationListener.receiver).setException(e3);
                        return;
                    }
                } catch (Exception e4) {
                    ((TaskImpl) continuationListener.receiver).setException(e4);
                    return;
                }
                // A null returned task is treated as a failure with a NullPointerException instead
                // of leaving the receiver pending.
                if (nextTask == null) {
                    continuationListener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Success, failure and cancellation listeners are attached on the immediate
                // executor, so the outcome of nextTask is forwarded to continuationListener on
                // whatever thread completes it.
                InlineExecutor executor = TaskExecutors.immediate;
                ContinuationListener successListener = new ContinuationListener(executor, continuationListener);
                ListenerQueue listenerQueue = nextTask.listenerQueue;
                listenerQueue.add(successListener);
                // Calling flushIfComplete after each addition makes a task that has already
                // finished notify the newly added listeners at once, since they missed the
                // original completion.
                nextTask.flushIfComplete();
                nextTask.addFailureListener(executor, continuationListener);
                listenerQueue.add(new ContinuationListener((Executor) executor, (CanceledListener) continuationListener));
                nextTask.flushIfComplete();
                return;
            // Completion callback: receiver is notified of the task in argument while holding the
            // listener's handler object as a lock.
            case 2:
                synchronized (((ContinuationListener) this.target).handler) {
                    ((TaskCompleteListener) ((ContinuationListener) this.target).receiver).onComplete((TaskImpl) this.argument);
                }
                return;
            // Failure callback, skipped when receiver is null. The task must already hold an
            // exception, because requireNonNull throws on a task that did not fail.
            case 3:
                synchronized (((ContinuationListener) this.target).handler) {
                    if (((ContinuationListener) this.target).receiver != null) {
                        TaskFailureListener failureListener = (TaskFailureListener) ((ContinuationListener) this.target).receiver;
                        TaskImpl failedTask = (TaskImpl) this.argument;
                        Exception exception = failedTask.getException();
                        Objects.requireNonNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            // Runs the target's call() and completes the task in argument with its value. Any
            // Exception is stored as is, while other Throwables such as Errors are wrapped in a
            // RuntimeException first.
            case 4:
                TaskImpl task = (TaskImpl) this.argument;
                try {
                    task.setResult(((ys) this.target).call());
                } catch (Exception e5) {
                    task.setException(e5);
                } catch (Throwable th2) {
                    task.setException(new RuntimeException(th2));
                }
                return;
            case 5:
                ((ActivityCallbacks) this.argument).recreatingActivity = this.target;
                return;
            // Removes the lifecycle callbacks in target from the Application in argument.
            case 6:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.target);
                return;
            // Stops the activity in target through reflection on argument. The variant that takes
            // a reason string is preferred, and the two-argument one is used when it is absent.
            case 7:
                try {
                    method = ActivityRecreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(this.argument, new Object[]{this.target, Boolean.FALSE, "AppCompat recreation"});
                    } else {
                        ActivityRecreator.performStop.invoke(this.argument, new Object[]{this.target, Boolean.FALSE});
                    }
                } catch (RuntimeException e6) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. Every other RuntimeException is dropped
                    // silently, and other Throwables are logged.
                    if (e6.getClass() == RuntimeException.class && e6.getMessage() != null && e6.getMessage().startsWith("Unable to stop")) {
                        throw e6;
                    }
                    return;
                } catch (Throwable th3) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th3);
                    return;
                }
                return;
            // Fills the future in argument with the worker's foreground info. Any Throwable from
            // the worker is passed into the future instead of escaping.
            case 8:
                ListenableFutureHolder listenableFutureHolder = (ListenableFutureHolder) this.argument;
                try {
                    listenableFutureHolder.set(((Worker) this.target).getForegroundInfo());
                    return;
                } catch (Throwable th4) {
                    listenableFutureHolder.setException(th4);
                    return;
                }
            // Settle loop: while the view's drag helper reports it is still settling, this same
            // runnable is posted for the next animation frame. It stops when the helper is absent
            // or settling ends.
            case 9:
                DragHelper dragHelper = DragHelper.of((View) this.argument);
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.argument).postOnAnimation(this);
                    return;
                }
                return;
            // Starts the worker once the precondition future in argument has completed. Nothing is
            // done if the wrapper's future has already been stopped.
            case 10:
                if (!(((WorkerWrapper) this.target).future.value instanceof StoppedState)) {
                    try {
                        ((ListenableFutureHolder) this.argument).get();
                        Logger logger = Logger.get();
                        String tag = WorkerWrapper.TAG;
                        logger.debug(tag, "Starting work for " + ((WorkerWrapper) this.target).workSpec.workerClassName);
                        WorkerWrapper workerWrapper = (WorkerWrapper) this.target;
                        // The wrapper's future follows the future returned by startWork, so its
                        // eventual result or failure flows through to the wrapper.
                        workerWrapper.future.setFuture(workerWrapper.worker.startWork());
                    } catch (Throwable th) {
                        ((WorkerWrapper) this.target).future.setException(th);
                    }
                }
                return;
            // Collects the worker's result. argument is a name used only in log messages.
            case 11:
                String str2 = (String) this.argument;
                WorkerWrapper workerWrapper2 = (WorkerWrapper) this.target;
                try {
                    ListenableWorker.Result workResult = (ListenableWorker.Result) workerWrapper2.future.get();
                    // A null result is logged as an error and not stored, so workerWrapper2.result
                    // keeps its previous value.
                    if (workResult == null) {
                        Logger.get().error(WorkerWrapper.TAG, workerWrapper2.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        return;
                    }
                    Logger.get().debug(WorkerWrapper.TAG, workerWrapper2.workSpec.workerClassName + " returned a " + workResult + ".");
                    workerWrapper2.result = workResult;
                    return;
                } catch (CancellationException th5) {
                    Logger logger = Logger.get();
                    String tag = WorkerWrapper.TAG;
                    String message = str2 + " was cancelled";
                    logger.info(tag, message, th5);
                    return;
                } catch (InterruptedException | ExecutionException th6) {
                    Logger.get().error(WorkerWrapper.TAG, str2 + " failed because it threw an exception/error", th6);
                    return;
                } finally {
                    // The finally block makes onWorkFinished run on every path, including the
                    // early returns above and the exception branches.
                    workerWrapper2.onWorkFinished();
                }
            // Binds the first step's views from the inflated layout in argument into the monitor
            // activity. It hides the progress view (8 is View.GONE), shows the icon (0 is
            // View.VISIBLE) and writes the scan count text.
            case 12:
                MonitorTask monitorTask = (MonitorTask) this.target;
                ViewGroup viewGroup = (ViewGroup) this.argument;
                ((MonitorActivity) monitorTask.activity).statusText = viewGroup.findViewById(2131296918);
                ((MonitorActivity) monitorTask.activity).detailText = viewGroup.findViewById(2131296917);
                ((MonitorActivity) monitorTask.activity).progress1 = viewGroup.findViewById(2131296755);
                ((MonitorActivity) monitorTask.activity).step2Icon = viewGroup.findViewById(2131296546);
                ((MonitorActivity) monitorTask.activity).progress1.setVisibility(8);
                ((MonitorActivity) monitorTask.activity).step2Icon.setVisibility(0);
                ((MonitorActivity) monitorTask.activity).statusText.setText(((MonitorActivity) monitorTask.activity).scanCount + " " + ((MonitorActivity) monitorTask.activity).getResources().getString(2131886265) + " ");
                ((MonitorActivity) monitorTask.activity).detailText.setText(((MonitorActivity) monitorTask.activity).getResources().getString(2131886263));
                return;
            // Same pattern for the next step: it shows the settings scan count instead of the scan
            // count.
            case 13:
                MonitorTask monitorTask2 = (MonitorTask) this.target;
                View view2 = (ViewGroup) this.argument;
                ((MonitorActivity) monitorTask2.activity).countText = view2.findViewById(2131296927);
                ((MonitorActivity) monitorTask2.activity).countDetailText = view2.findViewById(2131296926);
                ((MonitorActivity) monitorTask2.activity).progress2 = view2.findViewById(2131296759);
                ((MonitorActivity) monitorTask2.activity).step3Icon = view2.findViewById(2131296550);
                ((MonitorActivity) monitorTask2.activity).progress2.setVisibility(8);
                ((MonitorActivity) monitorTask2.activity).step3Icon.setVisibility(0);
                ((MonitorActivity) monitorTask2.activity).countText.setText(((MonitorActivity) monitorTask2.activity).settingsScanCount + " " + ((MonitorActivity) monitorTask2.activity).getResources().getString(2131886267) + " ");
                ((MonitorActivity) monitorTask2.activity).countDetailText.setText(((MonitorActivity) monitorTask2.activity).getResources().getString(2131886264));
                return;
            // Final step: the icon image and footer text depend on whether usage-stats access is
            // granted. The icon is made visible on both paths.
            case 14:
                MonitorTask monitorTask3 = (MonitorTask) this.target;
                View view3 = (ViewGroup) this.argument;
                ((MonitorActivity) monitorTask3.activity).footerText = view3.findViewById(2131296886);
                ((MonitorActivity) monitorTask3.activity).progress3 = view3.findViewById(2131296749);
                ((MonitorActivity) monitorTask3.activity).step4Icon = view3.findViewById(2131296539);
                ((MonitorActivity) monitorTask3.activity).progress3.setVisibility(8);
                if (!((MonitorActivity) monitorTask3.activity).permissionHelper.hasUsageStatsAccess()) {
                    ((MonitorActivity) monitorTask3.activity).step4Icon.setImageResource(2131230939);
                    ((MonitorActivity) monitorTask3.activity).footerText.setText(((MonitorActivity) monitorTask3.activity).getResources().getString(2131886266));
                } else {
                    ((MonitorActivity) monitorTask3.activity).step4Icon.setImageResource(2131230938);
                    ((MonitorActivity) monitorTask3.activity).footerText.setText(((MonitorActivity) monitorTask3.activity).getResources().getString(2131886262));
                }
                ((MonitorActivity) monitorTask3.activity).step4Icon.setVisibility(0);
                return;
            // When the activity has no results yet, it builds them from today's usage statistics.
            // When a list already exists, it is cleared and replaced by the "apps" list from the
            // launching intent. Either way, follow-up work is then posted to the Handler in
            // argument.
            case 15:
                ResultsActivity resultsActivity = (ResultsActivity) this.target;
                if (resultsActivity.resultItems == null || resultsActivity.resultItems.isEmpty()) {
                    // Fields 11 to 14 are Calendar's hour-of-day, minute, second and millisecond,
                    // so the query starts at local midnight today and ends now.
                    Calendar instance = Calendar.getInstance();
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    long timeInMillis = instance.getTimeInMillis();
                    long currentTimeMillis = System.currentTimeMillis();
                    List<UsageStats> queryUsageStats = ((UsageStatsManager) resultsActivity.getSystemService("usagestats")).queryUsageStats(0, timeInMillis, currentTimeMillis);
                    while (i < queryUsageStats.size()) {
                        UsageStats usageStats = queryUsageStats.get(i);
                        // Only packages with non-zero foreground time, a label and a loadable icon
                        // become entries. A package that cannot be resolved is skipped rather than
                        // failing the scan.
                        if (usageStats != null && usageStats.getTotalTimeInForeground() != 0) {
                            String packageName = usageStats.getPackageName();
                            String label;
                            try {
                                PackageManager packageManager = resultsActivity.packageManager;
                                label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 128));
                            } catch (PackageManager.NameNotFoundException unused) {
                                label = null;
                            }
                            if (label != null) {
                                String packageName2 = usageStats.getPackageName();
                                try {
                                    resultsActivity.appInfo = resultsActivity.packageManager.getApplicationInfo(packageName2, 128);
                                } catch (PackageManager.NameNotFoundException unused2) {
                                    resultsActivity.appInfo = null;
                                }
                                ApplicationInfo applicationInfo = resultsActivity.appInfo;
                                Drawable loadIcon = applicationInfo != null ? applicationInfo.loadIcon(resultsActivity.packageManager) : null;
                                if (loadIcon != null) {
                                    Log.i("PROGRESS", "ADDED");
                                    Log.i("PROGRESS", "is: " + usageStats.getPackageName());
                                    ArrayList arrayList = resultsActivity.resultItems;
                                    int totalTimeInForeground = (int) usageStats.getTotalTimeInForeground();
                                    String packageName3 = usageStats.getPackageName();
                                    String packageName4 = usageStats.getPackageName();
                                    String appLabel;
                                    try {
                                        PackageManager packageManager2 = resultsActivity.packageManager;
                                        appLabel = (String) packageManager2.getApplicationLabel(packageManager2.getApplicationInfo(packageName4, 128));
                                    } catch (PackageManager.NameNotFoundException unused3) {
                                        appLabel = null;
                                    }
                                    int totalTimeInForeground2 = (int) usageStats.getTotalTimeInForeground();
                                    // Example: 3,725,000 ms gives hours 1, minutes 2 and seconds
                                    // 5, which formats as "01h 02m 05s". 125,000 ms has zero
                                    // hours, so the shorter form "02m 05s" is used.
                                    int i2 = (totalTimeInForeground2 / 60000) % 60;
                                    int i3 = (totalTimeInForeground2 / 1000) % 60;
                                    int i4 = (totalTimeInForeground2 / 3600000) % 24;
                                    String timeText;
                                    if (i4 == 0) {
                                        timeText = String.format("%02dm %02ds", Integer.valueOf(i2), Integer.valueOf(i3));
                                    } else {
                                        timeText = String.format("%02dh %02dm %02ds", Integer.valueOf(i4), Integer.valueOf(i2), Integer.valueOf(i3));
                                    }
                                    arrayList.add(new AppUsageEntry((long) totalTimeInForeground, packageName3, appLabel, timeText));
                                }
                            }
                        }
                        i++;
                    }
                    // Sorted only when freshly built. The list taken from the intent keeps its
                    // original order.
                    Collections.sort(resultsActivity.resultItems, new UsageTimeComparator(2));
                } else {
                    resultsActivity.resultItems.clear();
                    resultsActivity.resultItems = resultsActivity.getIntent().getParcelableArrayListExtra("apps");
                    Iterator it = resultsActivity.resultItems.iterator();
                    while (it.hasNext()) {
                        AppUsageEntry appUsageEntry = (AppUsageEntry) it.next();
                        Log.i("Objects", "is: " + appUsageEntry);
                        Log.i("Objects", "id: " + appUsageEntry.id);
                        Log.i("Objects", "name: " + appUsageEntry.name);
                    }
                }
                // Posted after the list is settled, so the follow-up runnable sees the final
                // resultItems.
                MultiTaskRunnable dispatchRunnable = new MultiTaskRunnable(6, this);
                ((Handler) this.argument).post(dispatchRunnable);
                return;
            // Hands the WorkSpec in argument to the host's scheduler after logging its id.
            case 16:
                WorkSchedulerHost workSchedulerHost = (WorkSchedulerHost) this.target;
                Logger workLogger = Logger.get();
                String str3 = WorkSchedulerHost.TAG;
                Object obj2 = this.argument;
                WorkSpec entry = (WorkSpec) obj2;
                workLogger.debug(str3, "Scheduling work " + entry.id);
                workSchedulerHost.scheduler.schedule(entry);
                return;
            case 17:
                // Runs queued tasks back to back; after 16 in a row it hands itself back to the dispatcher.
                ExecutorTask executorTask;
                do {
                    try {
                        ((Runnable) this.argument).run();
                    } catch (Throwable th7) {
                        ThrowableHandler.handle(th7, EmptyContext.INSTANCE);
                    }
                    // Example of the count: i starts at 0 and is pre-incremented after each task,
                    // so the loop runs up to 16 tasks. An empty queue returns at once without
                    // re-dispatching.
                    executorTask = (ExecutorTask) this.target;
                    Runnable next = executorTask.nextTask();
                    if (next == null) {
                        return;
                    }
                    // The next task is stored before the count check, so after the 16th run the
                    // re-dispatched runnable starts with a task that has not been run yet.
                    this.argument = next;
                } while (++i < 16);
                TaskDispatcher taskDispatcher = executorTask.dispatcher;
                taskDispatcher.dispatch(executorTask, this);
                return;
            // Builds an ad request from the holder in target using the loader's context, then
            // passes it to the loader's service. A RemoteException from that service is only
            // logged.
            case 18:
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.target;
                AdLoader adLoader = (AdLoader) this.argument;
                try {
                    adLoader.service.loadAd(AdRequestFactory.create(adLoader.context, adRequestHolder));
                    return;
                } catch (RemoteException e7) {
                    ErrorLogger.error("Failed to load ad.", e7);
                    return;
                }
            // Loads the wrapped request through the view's delegate. An IllegalStateException is
            // passed to ge.a(...).c with the view's context rather than thrown.
            case 19:
                AdRequestWrapper adRequestWrapper = (AdRequestWrapper) this.target;
                AdViewHolder adViewHolder = (AdViewHolder) this.argument;
                try {
                    adViewHolder.delegate.loadAd(adRequestWrapper.request);
                    return;
                } catch (IllegalStateException e8) {
                    ge.a(adViewHolder.getContext()).c("BaseAdView.loadAd", e8);
                    return;
                }
            // Delivers the typeface in target to the loader held in argument. It does nothing if
            // the holder's value is null.
            case 20:
                FontLoader fontLoader = (FontLoader) ((ValueHolder) this.argument).value;
                if (fontLoader != null) {
                    fontLoader.onFontRetrieved((Typeface) this.target);
                    return;
                }
                return;
            case 21:
                ((ResourceCallback) this.argument).accept(this.target);
                return;
            case 22:
                trackConstraints();
                return;
            // Records the time elapsed since the timestamp in target under the "cld_r" key. The
            // timestamp must come from SystemClock.elapsedRealtime for the difference to be
            // meaningful.
            case 23:
                long longValue = ((Long) this.target).longValue();
                AdEventReporter.recordTiming((Dn) this.argument, "cld_r", SystemClock.elapsedRealtime() - longValue);
                return;
            case 24:
                runAndScheduleNext();
                return;
            // Posts the worker's foreground notification once its foreground-info future
            // completes, unless the updater's future has already been stopped.
            case 25:
                if (!(((WorkForegroundUpdater) this.target).future.value instanceof StoppedState)) {
                    try {
                        ForegroundInfo foregroundInfo = (ForegroundInfo) ((ListenableFutureHolder) this.argument).get();
                        if (foregroundInfo != null) {
                            Logger.get().debug(WorkForegroundUpdater.TAG, "Updating notification for " + ((WorkForegroundUpdater) this.target).workSpec.workerClassName);
                            WorkForegroundUpdater workForegroundUpdater = (WorkForegroundUpdater) this.target;
                            // The updater's future is chained to a new future that the
                            // notification task completes on the poster's executor, so it finishes
                            // only after the notification update does.
                            ListenableFutureHolder listenableFutureHolder2 = workForegroundUpdater.future;
                            NotificationPoster notificationPoster = workForegroundUpdater.notificationPoster;
                            Context context = workForegroundUpdater.context;
                            UUID id = workForegroundUpdater.worker.getId();
                            ListenableFutureHolder listenableFutureHolder3 = new ListenableFutureHolder();
                            notificationPoster.taskExecutor.execute(new NotificationUpdateTask(notificationPoster, listenableFutureHolder3, id, foregroundInfo, context));
                            listenableFutureHolder2.setFuture(listenableFutureHolder3);
                        } else {
                            // A null ForegroundInfo is an error for important work. The exception
                            // is caught just below and stored in the updater's future, so it does
                            // not propagate.
                            throw new IllegalStateException("Worker was marked important (" + ((WorkForegroundUpdater) this.target).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                        }
                    } catch (Throwable th8) {
                        ((WorkForegroundUpdater) this.target).future.setException(th8);
                    }
                }
                return;
            // Unwraps the view described by target and adds it to the container held in argument.
            // This must run on the thread that owns that view hierarchy.
            case 26:
                AdViewContainer adViewContainer = (AdViewContainer) this.argument;
                ViewGroup viewGroup2 = adViewContainer.container;
                View adView = (View) ViewFactory.unwrap((ViewFactoryArgs) this.target);
                viewGroup2.addView(adView);
                return;
            // Sets the bitmap in target as the window background of the activity reached through
            // argument's overlay.
            case 27:
                ((ActivityBackground) ((ActivityHolder) this.argument).overlay).activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.target);
                return;
            case 28:
                initializePreferences();
                return;
            // Any other action number: target is read as an array and only its first element is
            // used. A null first element does nothing. Otherwise it is converted with Pc.f and
            // inserted at the front of the handler's event queue while holding the queue's
            // monitor.
            default:
                AdFrameHandler adFrameHandler = (AdFrameHandler) this.argument;
                adFrameHandler.getClass();
                Wm wm = ((Wm[]) this.target)[0];
                if (wm != null) {
                    gD frame = Pc.f(wm);
                    Qt qt = adFrameHandler.eventQueue;
                    synchronized (qt) {
                        qt.a.addFirst(frame);
                    }
                    return;
                }
                return;
        }
    }
}
