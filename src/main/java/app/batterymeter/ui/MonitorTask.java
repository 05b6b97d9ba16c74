/*
 * Runs one step of a chained, staged scan on a MonitorActivity, or the charger-status step on a
 * StartActivity, chosen by type. Its data step counts enabled radios (type 0) and settings (type
 * 1) into counters on the activity, or fills and sorts the activity's scannedApps list from
 * today's usage stats (type 2). For types 0 to 2, the view step swaps a new layout scene into a
 * container with a 70 ms AutoTransition and then executes a fresh MonitorTask of the next type, so
 * one type-0 task drives the sequence 0, 1, 2, 3. Type 3 ends the sequence with the header success
 * animation. Any other type casts to StartActivity, and its view step either starts power sampling
 * or shows every calibration step as done.
 */
package app.batterymeter.ui;

import androidx.transition.AutoTransition;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import async.BackgroundTask;
import app.tasks.MultiTaskRunnable;
import app.tasks.TaskRunnable;
import app.usage.AppUsageEntry;
import app.sorting.UsageTimeComparator;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.alnerel.batterychargemeter.MonitorActivity;
import com.alnerel.batterychargemeter.R;
import com.alnerel.batterychargemeter.StartActivity;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public final class MonitorTask extends BackgroundTask {

    public final AppCompatActivity activity;
    /**
     * Selects the branch in both collectData and updateView: 0 to 3 are MonitorActivity steps and
     * every other value, negative ones included, takes the StartActivity branch, so activity must
     * be of the matching class or the cast fails.
     */
    public final int type;

    public MonitorTask(AppCompatActivity activity, Activity hostActivity, int type) {
        super(1, hostActivity);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void collectData() {
        switch (type) {
            // Wi-Fi is counted when it is off, while Bluetooth, GPS and NFC are counted when on,
            // and each counted item costs a 600 ms pause. Example: Wi-Fi off, Bluetooth on, GPS
            // off and NFC off add 2 to scanCount after 1,200 ms. This method only increments the
            // counter and never resets it.
            case 0:
                MonitorActivity activity0 = (MonitorActivity)activity;
                Log.i("Monitor Network", "Wifi active: " + activity0.permissionHelper.isWifiEnabled());
                if (!activity0.permissionHelper.isWifiEnabled()) {
                    activity0.sleepMillis(600);
                    ++activity0.scanCount;
                }
                Log.i("Monitor Network", "Bluetooth active: " + activity0.permissionHelper.isBluetoothEnabled());
                if (activity0.permissionHelper.isBluetoothEnabled()) {
                    activity0.sleepMillis(600);
                    ++activity0.scanCount;
                }
                Log.i("Monitor Network", "GPS active: " + activity0.permissionHelper.isGpsEnabled());
                if (activity0.permissionHelper.isGpsEnabled()) {
                    activity0.sleepMillis(600);
                    ++activity0.scanCount;
                }
                Log.i("Monitor Network", "NFC active: " + activity0.permissionHelper.isNfcEnabled());
                if (activity0.permissionHelper.isNfcEnabled()) {
                    activity0.sleepMillis(600);
                    ++activity0.scanCount;
                }
                break;
            // Counts master auto-sync on, a screen timeout level above 0 and a light (not dark)
            // theme into settingsScanCount, at most 3 per run, with a 600 ms pause per counted
            // item; brightness is read and logged but does not change the count.
            case 1:
                MonitorActivity activity1 = (MonitorActivity)activity;
                Log.i("Monitor Settings", "Sync active: " + ContentResolver.getMasterSyncAutomatically());
                if (ContentResolver.getMasterSyncAutomatically()) {
                    activity1.sleepMillis(600);
                    ++activity1.settingsScanCount;
                }
                Log.i("Monitor Settings", "Screen time: " + activity1.permissionHelper.getScreenTimeoutLevel());
                if (activity1.permissionHelper.getScreenTimeoutLevel()>0) {
                    activity1.sleepMillis(600);
                    ++activity1.settingsScanCount;
                }
                // Brightness in percent, 0 when the system settings cannot be read
                Context context = (Context)activity1.permissionHelper.context;
                int brightness;
                // canWrite checks the write-settings grant; without it the brightness setting is
                // not queried at all.
                if (Settings.System.canWrite(context)) {
                    ContentResolver contentResolver = context.getContentResolver();
                    try {
                        // The raw 0 to 255 setting is scaled to a percent and rounded: a raw 128
                        // gives 128 * 100 / 255 = 50.2, so 50, and 255 gives 100.
                        brightness = Math.round(Math.abs(Settings.System.getInt(contentResolver, "screen_brightness") * 100.0F / 255.0F));
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                        brightness = 0;
                    }
                } else {
                    brightness = 0;
                }
                Log.i("Monitor Settings", "Brightness: " + brightness);
                Log.i("Monitor Settings", "Night theme: " + activity1.permissionHelper.isDarkTheme());
                if (!activity1.permissionHelper.isDarkTheme()) {
                    activity1.sleepMillis(600);
                    ++activity1.settingsScanCount;
                }
                break;
            case 2:
                MonitorActivity activity2 = (MonitorActivity)activity;
                activity2.sleepMillis(800);
                // Today's local midnight is the current time with hour, minute, second and
                // millisecond zeroed, so at 14:30:12.500 the window starts 14 h 30 min 12.5 s
                // earlier.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long l1 = calendar.getTimeInMillis();
                long l2 = System.currentTimeMillis();
                // Daily usage buckets from midnight to now; without usage access the platform
                // returns an empty list and the loop adds nothing, which is why
                // ResultsClickListener checks that access before opening this activity.
                List usageStats = ((UsageStatsManager)activity2.getSystemService(Context.USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_DAILY, l1, l2);
                activity2.packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                for (int i=0; i<usageStats.size(); i++) {
                    UsageStats usageStats0 = (UsageStats) usageStats.get(i);
                    // Entries that are null or have no foreground time are skipped, and so is an
                    // app whose label or info cannot be found, since NameNotFoundException leaves
                    // appName or appIcon null.
                    if (usageStats0 != null && usageStats0.getTotalTimeInForeground()!=0.0) {
                        String PackageName = usageStats0.getPackageName();
                        String appName = null;
                        try {
                            appName = activity2.packageManager.getApplicationLabel(activity2.packageManager.getApplicationInfo(PackageName, PackageManager.GET_META_DATA)).toString();
                        } catch (PackageManager.NameNotFoundException e) {}
                        if (appName!=null) {
                            Drawable appIcon = null;
                            try {
                                // The looked-up ApplicationInfo is written to the activity's
                                // shared appInfo field, so after the loop that field holds the
                                // last package that reached this lookup, or null if that lookup
                                // failed.
                                activity2.appInfo = activity2.packageManager.getApplicationInfo(usageStats0.getPackageName(), PackageManager.GET_META_DATA);
                            } catch (PackageManager.NameNotFoundException e) {
                                activity2.appInfo = null;
                            }
                            if (activity2.appInfo != null) {
                                appIcon = activity2.appInfo.loadIcon(activity2.packageManager);
                            }
                            if (appIcon!=null) {
                                Log.i("PROGRESS", "ADDED");
                                String entryName = null;
                                try {
                                    entryName = activity2.packageManager.getApplicationLabel(activity2.packageManager.getApplicationInfo(usageStats0.getPackageName(), PackageManager.GET_META_DATA)).toString();
                                } catch (PackageManager.NameNotFoundException e) {}
                                // Foreground time is cut to an int of milliseconds and split into
                                // clock parts: 3,725,000 ms gives 1 h, 2 min, 5 s and "01h 02m
                                // 05s", while 125,000 ms has no hours and gives "02m 05s". Hours
                                // wrap at 24, so whole days are dropped from the text.
                                int foregroundMillis = (int) usageStats0.getTotalTimeInForeground();
                                int minutes = foregroundMillis / 60000 % 60;
                                int seconds = foregroundMillis / 1000 % 60;
                                int hours = foregroundMillis / 3600000 % 24;
                                String usageTime = hours == 0
                                        ? String.format("%02dm %02ds", minutes, seconds)
                                        : String.format("%02dh %02dm %02ds", hours, minutes, seconds);
                                // Entries are appended, since this method does not clear
                                // scannedApps first; the same int millisecond value is kept on the
                                // entry for sorting.
                                activity2.scannedApps.add(new AppUsageEntry((int) usageStats0.getTotalTimeInForeground(), usageStats0.getPackageName(), entryName, usageTime));
                            }
                        }
                    }
                }

                // The list is sorted once, after every entry is added, using the comparator in
                // mode 1.
                Collections.sort(activity2.scannedApps, new UsageTimeComparator(1));
                break;
            case 3:
                MonitorActivity activity3 = (MonitorActivity)activity;
                // Only a 200 ms pause, so the final header animation in updateView follows shortly
                // after the app list scene.
                activity3.sleepMillis(200);
                break;
            default:
                StartActivity activity = (StartActivity)this.activity;
                // Any type outside 0 to 3 pauses 1 s on the StartActivity and only logs; the view
                // step then reads the activity's isCharging field.
                activity.sleepMillis(1000);
                Log.i("GET", "Charger Status");
                break;
        }
    }

    @Override
    public final void updateView() {
        switch (type) {
            case 0:
                MonitorActivity activity0 = (MonitorActivity)activity;
                // The scene change and the next task happen only while step2Icon is GONE; if it is
                // already visible, the chain stops here and types 1 to 3 never run.
                if (activity0.step2Icon.getVisibility() == View.GONE) {
                    ViewGroup transitionContainer = (ViewGroup)activity0.findViewById(R.id.monitor_layout_content);
                    // getSceneForLayout inflates layout_monitor_mid into the container when the
                    // scene is entered. TransitionManager.go then replaces the container's content
                    // with it over 70 ms, and the TaskRunnable set as enter action runs once the
                    // new layout is in place.
                    Scene layoutSceneTransition = Scene.getSceneForLayout(transitionContainer, R.layout.layout_monitor_mid, activity0);
                    Transition transitionAnimator = new AutoTransition();
                    transitionAnimator.setDuration(70L);
                    layoutSceneTransition.setEnterAction(new TaskRunnable(12, this, transitionContainer));
                    TransitionManager.go(layoutSceneTransition, transitionAnimator);
                    (new MonitorTask(activity0, activity0, 1)).execute();
                }
                break;
            case 1:
                MonitorActivity activity1 = (MonitorActivity)activity;
                // Same pattern as type 0, guarded by step3Icon, showing the settings layout and
                // then launching the app usage step (type 2).
                if (activity1.step3Icon.getVisibility() == View.GONE) {
                    ViewGroup transitionContainer = (ViewGroup)activity1.findViewById(R.id.monitor_layout_mid);
                    Scene layoutSceneTransition = Scene.getSceneForLayout(transitionContainer, R.layout.layout_monitor_settings, activity1);
                    Transition transitionAnimator = new AutoTransition();
                    transitionAnimator.setDuration(70L);
                    layoutSceneTransition.setEnterAction(new TaskRunnable(13, this, transitionContainer));
                    TransitionManager.go(layoutSceneTransition, transitionAnimator);
                    (new MonitorTask(activity1, activity1, 2)).execute();
                }
                break;
            case 2:
                MonitorActivity activity2 = (MonitorActivity)activity;
                // Guarded by progress1 being GONE; the bottom layout scene follows, and the type-3
                // task closes the chain.
                if (activity2.progress1.getVisibility() == View.GONE) {
                    Log.i("APPS!", "LIST: " + activity2.scannedApps);
                    ViewGroup transitionContainer = (ViewGroup)activity2.findViewById(R.id.monitor_layout_bottom);
                    Scene layoutSceneTransition = Scene.getSceneForLayout(transitionContainer, R.layout.layout_monitor_bottom, activity2);
                    Transition transitionAnimator = new AutoTransition();
                    transitionAnimator.setDuration(70L);
                    layoutSceneTransition.setEnterAction(new TaskRunnable(14, this, transitionContainer));
                    TransitionManager.go(layoutSceneTransition, transitionAnimator);
                    (new MonitorTask(activity2, activity2, 3)).execute();
                }
                break;
            case 3:
                MonitorActivity activity3 = (MonitorActivity)activity;
                // Final stage: hides the scanning logo and animation, reveals the header, first
                // step icon and success animation, and plays only frames 0 to 20 of it before
                // swapping the header scene in over 100 ms. No further task is started.
                activity3.headerText.setVisibility(View.VISIBLE);
                activity3.logoImage.clearAnimation();
                activity3.logoImage.setVisibility(View.GONE);
                activity3.scanAnimation.setVisibility(View.GONE);
                activity3.step1Icon.setVisibility(View.VISIBLE);
                activity3.successAnimation.setVisibility(View.VISIBLE);
                activity3.successAnimation.setMinAndMaxFrame(0, 20);
                activity3.successAnimation.playAnimation();
                Scene layoutSceneTransition = Scene.getSceneForLayout((ViewGroup)activity3.findViewById(R.id.monitor_layout_header), R.layout.layout_monitor_top, activity3);
                Transition transitionAnimator = new AutoTransition();
                transitionAnimator.setDuration(100L);
                layoutSceneTransition.setEnterAction(new MultiTaskRunnable(5, this));
                TransitionManager.go(layoutSceneTransition, transitionAnimator);
                break;
            default:
                StartActivity activity = (StartActivity)this.activity;
                // When not charging, only the first step is marked confirmed, with a fade lasting
                // longDelay, and PowerSampleTask continues the sequence; isCharging, false on this
                // branch, is passed as its recalibrate flag.
                if (!activity.isCharging) {
                    activity.progressBar1.setVisibility(View.GONE);
                    activity.textAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadein);
                    activity.textAnimation.setDuration(activity.longDelay);
                    activity.imageOne.setAnimation(activity.textAnimation);
                    activity.imageOne.setImageResource(R.drawable.item_confirmed);
                    activity.imageOne.setVisibility(View.VISIBLE);
                    (new PowerSampleTask(activity, activity, activity.isCharging)).execute();
                    break;
                }
                // When charging, no sampling runs: all four progress bars are swapped for their
                // images at once, and the hint and status are set to the battery capacity and
                // press-next strings. StartClickListener checks exactly these strings to restart
                // calibration on the next click.
                activity.progressBar1.setVisibility(View.GONE);
                activity.imageOne.setVisibility(View.VISIBLE);
                activity.progressBar2.setVisibility(View.GONE);
                activity.imageTwo.setVisibility(View.VISIBLE);
                activity.progressBar3.setVisibility(View.GONE);
                activity.imageThree.setVisibility(View.VISIBLE);
                activity.progressBar4.setVisibility(View.GONE);
                activity.imageFour.setVisibility(View.VISIBLE);
                activity.hintText.setText(activity.getResources().getString(R.string.batteryCapacity_text));
                activity.hintText.setVisibility(View.VISIBLE);
                activity.textAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadein);
                activity.textAnimation.setDuration(activity.shortDelay);
                activity.statusText.setAnimation(activity.textAnimation);
                activity.statusText.setText(activity.getResources().getString(R.string.press_next_text));
                activity.startLayout.setClickable(true);
                break;
        }
    }

}
