/*
 * Runs one of many unrelated jobs, chosen by the int given at construction, on a target object
 * that each branch of run() casts to the type it needs. Some kinds chain together. Kind 3 does a
 * background task's work on the calling thread and then posts a kind-2 runnable wrapping itself to
 * the activity's UI thread for the follow-up step. Kind 16 reposts itself on every animation frame
 * until its scroller stops. The largest branch, kind 4, reads the sticky battery broadcast and
 * BatteryManager properties and writes level, power, current extremes and time estimates into
 * MainActivity's fields and views, keeping charging-session state there between calls. Other kinds
 * forward single callbacks to listeners, fragments, live data, connections or views, and kind 28
 * drains a reference queue until its thread is interrupted.
 */
package app.tasks;

import ads.AdListenerHolder;
import ads.AdLoadListener;
import ads.AdLoaderHolder;
import ads.InitListenerHolder;

import app.ads.SharedPreferenceManager;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ExitAnimationListener;
import androidx.lifecycle.PendingLiveData;
import androidx.work.Worker;

import com.alnerel.batterychargemeter.MainActivity;
import com.alnerel.batterychargemeter.MonitorActivity;
import com.alnerel.batterychargemeter.ResultsActivity;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.Ue;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.ja;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import connection.ApiManager;
import connection.ClientConnection;
import connection.SignInHandler;

import widgets.DrawableStateView;

import util.TextSetter;

import app.batterymeter.ui.ActionClickListener;
import app.batterymeter.ui.MonitorTask;
import app.batterymeter.ui.UiRefreshTask;

import app.usage.AppUsageEntry;
import results.ResultsAdapter;

import sheets.SettleTracker;

import logging.AdLog;

import overlay.ActivityBackground;
import overlay.OverlayController;

import scroll.AutoScroller;
import scroll.ScrollRamp;

import drag.DragHelper;

import holders.ValueHolder;

import status.ConnectionStatus;

import api.ApiClient;

import refs.TrackedReference;

import cache.ReferenceCleaner;

import androidx.appcompat.app.AlertDialog;

import async.BackgroundTask;

/**
 * Runnable whose behaviour is selected by {@link #kind}; each kind runs a different task on {@link #target}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Branch selector read once per run() call; any value not matched by a case, including values
     * outside 0 to 28, falls through to the default branch.
     */
    public final int kind;
    /**
     * Object the selected branch works on. Its runtime type must match the cast in that branch, or
     * run() fails with a ClassCastException when it executes rather than when it is built. For
     * kind 2 it is another MultiTaskRunnable, not a task.
     */
    public final Object target;

    /**
     * General constructor with no null or type check, so a wrong pairing of kind and target shows
     * up only when run() is called.
     */
    public MultiTaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes the kind to 14, whose branch calls execute() on the task; requireNonNull makes a null
     * task fail here instead of later on the thread that runs this.
     */
    public MultiTaskRunnable(BackgroundTask backgroundTask) {
        this.kind = 14;
        Objects.requireNonNull(backgroundTask);
        this.target = backgroundTask;
    }

    /**
     * Fixes the kind to 8, which reports a load failure through the holder's delegate listener;
     * null is rejected at construction.
     */
    public MultiTaskRunnable(AdLoaderHolder adLoaderHolder) {
        this.kind = 8;
        Objects.requireNonNull(adLoaderHolder);
        this.target = adLoaderHolder;
    }

    /**
     * Fixes the kind to 9, which reports a load failure straight to the holder's listener; null is
     * rejected at construction.
     */
    public MultiTaskRunnable(AdListenerHolder adListenerHolder) {
        this.kind = 9;
        Objects.requireNonNull(adListenerHolder);
        this.target = adListenerHolder;
    }

    /**
     * Fixes the kind to 26 and keeps only the dialog builder as the target.
     */
    public MultiTaskRunnable(ApiManager apiManager, AlertDialog.Builder alertDialogBuilder) {
        this.kind = 26;
        this.target = alertDialogBuilder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case ends with a return or a throw, so no branch falls into the next one.
        switch (this.kind) {
            case 0:
                // The null check and the callback both happen while holding the registration's
                // lock, so the listener cannot be swapped between the test and the call. If the
                // listener is null, nothing happens.
                synchronized (((ListenerRegistration) this.target).lock) {
                    ListenerRegistration registration = (ListenerRegistration) this.target;
                    TaskListener taskListener = (TaskListener) registration.listener;
                    if (taskListener != null) {
                        taskListener.onEvent();
                    }
                }
                return;
            case 1:
                Worker worker = (Worker) this.target;
                // startWork() runs on whatever thread executes this runnable; no thread switch
                // happens here.
                worker.startWork();
                return;
            // Second half of the kind-3 chain: the target is the kind-3 runnable, whose own target
            // is the BackgroundTask, so onPostExecute() runs after doInBackground() has finished.
            case 2:
                ((BackgroundTask) ((MultiTaskRunnable) this.target).target).onPostExecute();
                return;
            case 3:
                // doInBackground() runs on the calling thread. Only after it returns is a kind-2
                // runnable wrapping this one posted to the task's activity UI thread, which keeps
                // the post step ordered after the work and on the UI thread.
                final BackgroundTask backgroundTask = (BackgroundTask) this.target;
                backgroundTask.doInBackground();
                ((Activity) backgroundTask.activity).runOnUiThread(new MultiTaskRunnable(2, this));
                return;
            case 4:
                // The battery-changed broadcast is sticky. registerReceiver with a null receiver,
                // on the next line, returns its latest intent without registering anything.
                IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
                MainActivity mainActivity = ((UiRefreshTask) this.target).activity;
                Intent registerReceiver = mainActivity.registerReceiver(null, intentFilter);
                int intExtra = registerReceiver.getIntExtra("level", 0);
                mainActivity.levelText.setText("" + intExtra);
                mainActivity.percentText.setText(intExtra + "%");
                // Maps the 0 to 100 level onto a 0 to 75 progress range with integer math, for
                // example level 80 gives 80 * 75 / 100 = 60 for both progress bars.
                int i = (intExtra * 75) / 100;
                mainActivity.primaryProgress.setProgress(i);
                mainActivity.secondaryProgress.setProgress(i);
                int intExtra2 = registerReceiver.getIntExtra("health", 0);
                int intExtra3 = registerReceiver.getIntExtra("status", 0);
                // Status codes 1, 2, 4 and 5 count as charging here. Any other code, or a missing
                // extra (default 0), takes the not-charging branch.
                boolean z = intExtra3 == 2 || intExtra3 == 1 || intExtra3 == 2 || intExtra3 == 4 || intExtra3 == 5;
                Log.i("Charging", "is charging?: " + z);
                if (z) {
                    // Starts a session only on the first charging reading after a non-charging
                    // one. Timers, min, max and current values are zeroed once, so the min and max
                    // tracking below starts fresh for each plug-in.
                    if (!mainActivity.chargingSessionStarted) {
                        mainActivity.chargingSessionStarted = true;
                        TextSetter.setText(mainActivity, 2131886121, mainActivity.powerLabel);
                        mainActivity.hoursText.setText("00");
                        mainActivity.minutesText.setText("00");
                        mainActivity.secondsText.setText("00");
                        mainActivity.maxCurrent = 0.0d;
                        mainActivity.minCurrent = 0.0d;
                        mainActivity.currentNow = 0.0d;
                        mainActivity.powerText.setText("0.0");
                        mainActivity.currentText.setText("0 mA");
                        mainActivity.minCurrentText.setText("0 mA");
                        mainActivity.maxCurrentText.setText("0 mA");
                    }
                    TextSetter.setText(mainActivity, 2131886144, mainActivity.statusText);
                    TextSetter.setText(mainActivity, 2131886402, mainActivity.statusDetailText);
                } else {
                    // Clearing the flag on every non-charging reading is what lets the next
                    // charging reading reset the session counters again.
                    mainActivity.chargingSessionStarted = false;
                    TextSetter.setText(mainActivity, 2131886183, mainActivity.statusText);
                    TextSetter.setText(mainActivity, 2131886403, mainActivity.statusDetailText);
                    mainActivity.pluggedText.setText("-");
                }
                // A missing extra reads as -1. The four comparisons test distinct codes, so at
                // most one plugged label is set; while charging, an unmatched code leaves the
                // previous text in place.
                int intExtra4 = registerReceiver.getIntExtra("plugged", -1);
                boolean z2 = intExtra4 == 1;
                boolean z3 = intExtra4 == 4;
                boolean z4 = intExtra4 == 8;
                boolean z5 = intExtra4 == 2;
                if (z5) {
                    TextSetter.setText(mainActivity, 2131886410, mainActivity.pluggedText);
                }
                if (z2) {
                    TextSetter.setText(mainActivity, 2131886407, mainActivity.pluggedText);
                }
                if (z3) {
                    TextSetter.setText(mainActivity, 2131886411, mainActivity.pluggedText);
                }
                if (z4) {
                    TextSetter.setText(mainActivity, 2131886408, mainActivity.pluggedText);
                }
                // Voltage arrives in millivolts, for example 4200 becomes 4.2 V. With the
                // doubleBattery preference on, it is shown and used for power as 8.4 V.
                double intExtra5 = registerReceiver.getIntExtra("voltage", 0) / 1000.0d;
                if (((SharedPreferences) mainActivity.preferences.sharedPreferences).getBoolean("doubleBattery", false)) {
                    intExtra5 *= 2.0d;
                }
                mainActivity.voltageText.setText(mainActivity.decimalFormat.format(intExtra5) + " V ");
                mainActivity.voltageDetailText.setText(mainActivity.decimalFormat.format(intExtra5) + " V ");
                // Temperature arrives in tenths of a degree and is cut by integer division, for
                // example 315 becomes 31 °C. Fahrenheit is 31 * 9 / 5 + 32 = 87.8, rounded to 88.
                int intExtra6 = registerReceiver.getIntExtra("temperature", 0) / 10;
                if (((SharedPreferences) mainActivity.preferences.sharedPreferences).getBoolean("tempCels", true)) {
                    mainActivity.temperatureText.setText(intExtra6 + "°C");
                } else {
                    mainActivity.temperatureText.setText(Math.round(intExtra6 * 9.0f / 5.0f + 32.0f) + "°F");
                }
                mainActivity.temperatureDetailText.setText(intExtra6 + "°C / " + Math.round(intExtra6 * 9.0f / 5.0f + 32.0f) + "°F");
                String string = registerReceiver.getExtras().getString("technology");
                mainActivity.technologyText.setText(string);
                // Health codes 1 to 7 each set the same resource on both health views; codes 1 and
                // 6 share a label. Any other code leaves both views unchanged from the previous
                // reading.
                if (intExtra2 == 1) {
                    TextSetter.setText(mainActivity, 2131886207, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886207, mainActivity.healthDetailText);
                }
                if (intExtra2 == 2) {
                    TextSetter.setText(mainActivity, 2131886203, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886203, mainActivity.healthDetailText);
                }
                if (intExtra2 == 3) {
                    TextSetter.setText(mainActivity, 2131886204, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886204, mainActivity.healthDetailText);
                }
                if (intExtra2 == 4) {
                    TextSetter.setText(mainActivity, 2131886202, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886202, mainActivity.healthDetailText);
                }
                if (intExtra2 == 5) {
                    TextSetter.setText(mainActivity, 2131886205, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886205, mainActivity.healthDetailText);
                }
                if (intExtra2 == 6) {
                    TextSetter.setText(mainActivity, 2131886207, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886207, mainActivity.healthDetailText);
                }
                if (intExtra2 == 7) {
                    TextSetter.setText(mainActivity, 2131886201, mainActivity.healthText);
                    TextSetter.setText(mainActivity, 2131886201, mainActivity.healthDetailText);
                }
                BatteryManager batteryManager = (BatteryManager) mainActivity.getSystemService("batterymanager");
                int currentProperty;
                if (batteryManager != null) {
                    // This reading feeds currentNow. A result of 0 or Integer.MIN_VALUE is
                    // replaced by 300 before scaling, so when a BatteryManager is present the
                    // value passed on is not zero.
                    currentProperty = batteryManager.getIntProperty(2);
                    if (currentProperty == 0 || currentProperty == Integer.MIN_VALUE) {
                        currentProperty = 300;
                    }
                } else {
                    currentProperty = 0;
                }
                // The unit test divides as ints before comparing. A reading of 1500 gives 1, below
                // 5.2, so it becomes 1,500,000. A reading of 1,500,000 gives 1500 and is kept.
                // Both end as 1500 after the later division by 1000, and any magnitude under 6000
                // is multiplied.
                double d = currentProperty;
                // values below about 5 A are taken to be in mA and scaled to µA
                if (Math.abs(currentProperty / 1000) < 5.2d) {
                    d = currentProperty * 1000;
                    Log.d("aTag", "getBatteryCurrentNow  if(curr < 1.0) : " + d);
                }
                double d3 = d;
                // With the positiveChargingPolarity preference off, the sign is flipped for both
                // current readings, so which direction counts as positive is a user setting.
                if (!((SharedPreferences) mainActivity.preferences.sharedPreferences).getBoolean("positiveChargingPolarity", true)) {
                    d3 = d * (-1.0d);
                }
                // Stored in milliamps. The zero guard can only trigger when no BatteryManager was
                // returned, because otherwise 0 and MIN_VALUE were already replaced by 300.
                mainActivity.currentNow = (currentProperty == 0 || currentProperty == Integer.MIN_VALUE) ? 0.0d : d3 / 1000.0d;
                BatteryManager batteryManager2 = (BatteryManager) mainActivity.getSystemService("batterymanager");
                int intProperty;
                if (batteryManager2 != null) {
                    // The reading that feeds currentAverage uses property 3, falling back to
                    // property 2 when it reports 0 or MIN_VALUE. It is then scaled and
                    // sign-flipped exactly like the current above.
                    intProperty = batteryManager2.getIntProperty(3);
                    if (intProperty == 0 || intProperty == Integer.MIN_VALUE) {
                        intProperty = batteryManager2.getIntProperty(2);
                    }
                } else {
                    intProperty = 0;
                }
                double d4 = intProperty;
                if (Math.abs(intProperty / 1000) < 5.2d) {
                    d4 = intProperty * 1000;
                }
                double d5 = d4;
                if (!((SharedPreferences) mainActivity.preferences.sharedPreferences).getBoolean("positiveChargingPolarity", true)) {
                    d5 = d4 * (-1.0d);
                }
                double d6 = 0.0d;
                // currentAverage stays 0 only when nothing usable was read. This matters for the
                // discharge estimate below, which divides by its absolute value.
                if (intProperty != 0 && intProperty != Integer.MIN_VALUE) {
                    d6 = d5 / 1000.0d;
                }
                mainActivity.currentAverage = d6;
                // Power in watts is milliamps / 1000 times volts, for example 1500 mA at 4.2 V
                // gives 1.5 * 4.2 = 6.3 W.
                double d7 = (mainActivity.currentNow / 1000.0d) * intExtra5;
                // While charging, power and current are only refreshed for a positive power value,
                // so a negative or zero reading keeps the last shown numbers. While not charging,
                // they are written on every call.
                if (z) {
                    if (d7 > 0.0d) {
                        mainActivity.powerText.setText(mainActivity.decimalFormat.format(d7));
                        mainActivity.currentText.setText(((int) mainActivity.currentNow) + " mA");
                        TextSetter.setText(mainActivity, 2131886123, mainActivity.powerLabel);
                    }
                } else {
                    mainActivity.powerText.setText(mainActivity.decimalFormat.format(d7));
                    mainActivity.currentText.setText(((int) mainActivity.currentNow) + " mA");
                    TextSetter.setText(mainActivity, 2131886124, mainActivity.powerLabel);
                }
                // The needle angle is picked by power bands of 2.5 W, for example 6.3 W falls in
                // the band above 5.0 and up to 7.5 and rotates to 145 degrees. At level 100 it
                // rests at 0 whatever the power.
                if (intExtra != 100) {
                    if (d7 <= 0.0d) {
                        mainActivity.gaugeNeedle.animate().rotation(0.0f);
                    }
                    if (d7 > 0.0d && d7 <= 2.5d) {
                        mainActivity.gaugeNeedle.animate().rotation(40.0f);
                    }
                    if (d7 > 2.5d && d7 <= 5.0d) {
                        mainActivity.gaugeNeedle.animate().rotation(85.0f);
                    }
                    if (d7 > 5.0d && d7 <= 7.5d) {
                        mainActivity.gaugeNeedle.animate().rotation(145.0f);
                    }
                    if (d7 > 7.5d && d7 <= 10.0d) {
                        mainActivity.gaugeNeedle.animate().rotation(195.0f);
                    }
                    if (d7 > 10.0d && d7 <= 12.5d) {
                        mainActivity.gaugeNeedle.animate().rotation(225.0f);
                    }
                    if (d7 > 12.5d) {
                        mainActivity.gaugeNeedle.animate().rotation(270.0f);
                    }
                } else {
                    mainActivity.gaugeNeedle.animate().rotation(0.0f);
                }
                // Charging session extremes start at 0 from the session reset. A zero minimum is
                // first set from a current below the current maximum. After that, a positive
                // current lowers a positive minimum or replaces a negative one. The maximum only
                // rises.
                if (z) {
                    double d8 = mainActivity.minCurrent;
                    if (d8 == 0.0d) {
                        double d9 = mainActivity.currentNow;
                        if (d9 < mainActivity.maxCurrent) {
                            mainActivity.minCurrent = d9;
                            mainActivity.minCurrentText.setText(((int) mainActivity.minCurrent) + " mA");
                        }
                    } else {
                        double d10 = mainActivity.currentNow;
                        if (d10 > 0.0d && d8 < 0.0d && d10 > d8 && d10 < mainActivity.maxCurrent) {
                            mainActivity.minCurrent = d10;
                            mainActivity.minCurrentText.setText(((int) mainActivity.minCurrent) + " mA");
                        }
                        double d11 = mainActivity.currentNow;
                        if (d11 > 0.0d) {
                            double minCurrent = mainActivity.minCurrent;
                            if (minCurrent > 0.0d && d11 < minCurrent) {
                                mainActivity.minCurrent = d11;
                                mainActivity.minCurrentText.setText(((int) mainActivity.minCurrent) + " mA");
                            }
                        }
                    }
                    double d12 = mainActivity.maxCurrent;
                    if (d12 == 0.0d) {
                        double d13 = mainActivity.currentNow;
                        if (d13 > mainActivity.minCurrent) {
                            mainActivity.maxCurrent = d13;
                            mainActivity.maxCurrentText.setText(((int) mainActivity.maxCurrent) + " mA");
                        }
                    } else {
                        double d14 = mainActivity.currentNow;
                        if (d14 > d12) {
                            mainActivity.maxCurrent = d14;
                            mainActivity.maxCurrentText.setText(((int) mainActivity.maxCurrent) + " mA");
                        }
                    }
                } else {
                    // Outside charging, a negative minimum only moves further down, while a zero
                    // or positive one is replaced whenever the current is below the maximum. The
                    // maximum follows the same pattern mirrored.
                    double d15 = mainActivity.minCurrent;
                    if (!(d15 > 0.0d) && d15 != 0.0d) {
                        double d16 = mainActivity.currentNow;
                        if (d16 < d15) {
                            mainActivity.minCurrent = d16;
                            mainActivity.maxCurrentText.setText(((int) mainActivity.minCurrent) + " mA");
                        }
                    } else {
                        double d17 = mainActivity.currentNow;
                        if (d17 < mainActivity.maxCurrent) {
                            mainActivity.minCurrent = d17;
                            mainActivity.maxCurrentText.setText(((int) mainActivity.minCurrent) + " mA");
                        }
                    }
                    double d18 = mainActivity.maxCurrent;
                    if (!(d18 > 0.0d) && d18 != 0.0d) {
                        double d19 = mainActivity.currentNow;
                        if (d19 > d18) {
                            mainActivity.maxCurrent = d19;
                            mainActivity.minCurrentText.setText(((int) mainActivity.maxCurrent) + " mA");
                        }
                    } else {
                        double d20 = mainActivity.currentNow;
                        if (d20 > mainActivity.minCurrent) {
                            mainActivity.maxCurrent = d20;
                            mainActivity.minCurrentText.setText(((int) mainActivity.maxCurrent) + " mA");
                        }
                    }
                }
                // Uses the stored BatteryCapacity preference when it is non-zero, otherwise the
                // capacity reported by permissionHelper, truncated to int.
                int storedCapacity = ((SharedPreferences) mainActivity.preferences.sharedPreferences).getInt("BatteryCapacity", 0);
                int f = storedCapacity == 0 ? (int) mainActivity.permissionHelper.getBatteryCapacity() : ((SharedPreferences) mainActivity.preferences.sharedPreferences).getInt("BatteryCapacity", 0);
                // Remaining charge in mAh from capacity and level, for example 4000 mAh at 80
                // percent gives 3200 mAh remaining.
                int i2 = (f * intExtra) / 100;
                mainActivity.capacityText.setText(f + " mAh");
                mainActivity.capacityRemainingText.setText(i2 + " mAh");
                // The missing charge is divided by the session's maximum current to get hours to
                // full, for example 800 mAh at 1600 mA gives 0.5 hours.
                int i3 = f - i2;
                double d21 = i3 / mainActivity.maxCurrent;
                MainActivity.formatHoursMinutesSeconds(d21);
                // Minutes per percent point, for example 0.5 h * 60 / (100 - 80) = 1.5 minutes.
                // The per-hour rate two lines below is then 60 / 1.5 = 40 percent.
                double d22 = (d21 * 60.0d) / (100 - intExtra);
                mainActivity.chargeTimeLeft = MainActivity.formatHoursMinutes(i3 / mainActivity.maxCurrent);
                mainActivity.chargeTimePerPercent = MainActivity.formatHoursMinutes(d22 / 60.0d);
                mainActivity.chargeRatePerHour = mainActivity.decimalFormat.format(60.0d / d22) + "%";
                if (z) {
                    String formatHoursMinutesSeconds = MainActivity.formatHoursMinutesSeconds(i3 / mainActivity.maxCurrent);
                    // The formatted duration is split on whitespace. Three or more parts fill
                    // hours, minutes and seconds. Fewer parts hide the hours view and put the
                    // first two parts into minutes and seconds.
                    String[] split = formatHoursMinutesSeconds.split("\\s+");
                    if (split.length > 2) {
                        String str = split[0];
                        String str2 = split[1];
                        String str3 = split[2];
                        Log.i("Remaining Time", "is: " + formatHoursMinutesSeconds + " HOUR: " + str + " MIN: " + str2 + " SEC: " + str3);
                        mainActivity.hoursText.setVisibility(0);
                        mainActivity.hoursSeparator.setVisibility(0);
                        // The countdown is only written once a positive maximum current exists; at
                        // level 100 it is forced to zeros instead.
                        if (mainActivity.maxCurrent > 0.0d) {
                            if (intExtra < 100) {
                                mainActivity.hoursText.setText(str);
                                mainActivity.minutesText.setText(str2);
                                mainActivity.secondsText.setText(str3);
                            }
                            if (intExtra == 100) {
                                mainActivity.hoursText.setText("00");
                                mainActivity.minutesText.setText("00");
                                mainActivity.secondsText.setText("00");
                            }
                        }
                    } else {
                        String str4 = split[0];
                        String str5 = split[1];
                        if (mainActivity.maxCurrent > 0.0d) {
                            if (intExtra < 100) {
                                mainActivity.hoursText.setVisibility(8);
                                mainActivity.hoursSeparator.setVisibility(8);
                                mainActivity.minutesText.setText(str4);
                                mainActivity.secondsText.setText(str5);
                            }
                            if (intExtra == 100) {
                                mainActivity.hoursText.setVisibility(0);
                                mainActivity.hoursSeparator.setVisibility(0);
                                mainActivity.hoursText.setText("00");
                                mainActivity.minutesText.setText("00");
                                mainActivity.secondsText.setText("00");
                            }
                        }
                    }
                } else {
                    // A zero reference means no discharge estimate has been made yet. The first
                    // reading becomes the reference and fills every discharge string.
                    if (mainActivity.referenceAverage == 0.0d) {
                        double d23 = mainActivity.currentAverage;
                        mainActivity.referenceAverage = d23;
                        mainActivity.dischargeTimeHms = MainActivity.formatHoursMinutesSeconds(i2 / Math.abs(d23));
                        mainActivity.dischargeTimeParts = mainActivity.dischargeTimeHms.split("\\s+");
                        // Discharge minutes per percent, for example 3200 mAh at an average of
                        // -400 mA lasts 8 h. That gives 480 minutes / level 80 = 6 minutes per
                        // percent and a rate of 60 / 6 = 10 percent.
                        double abs = ((i2 / Math.abs(mainActivity.currentAverage)) * 60.0d) / intExtra;
                        mainActivity.dischargeTimeLeft = MainActivity.formatHoursMinutes(i2 / Math.abs(mainActivity.currentAverage));
                        mainActivity.dischargeTimePerPercent = MainActivity.formatHoursMinutes(abs / 60.0d);
                        mainActivity.dischargeRatePerHour = mainActivity.decimalFormat.format(60.0d / abs) + "%";
                    }
                    // Example of the 20 mA band: with a reference of -400, an average of -415
                    // keeps the old estimate, while -430 recomputes it and makes -430 the new
                    // reference.
                    double d24 = mainActivity.referenceAverage;
                    double d25 = mainActivity.currentAverage;
                    // recompute only when the average current moved more than 20 mA
                    if (d25 < d24 - 20.0d || d25 > d24 + 20.0d) {
                        mainActivity.dischargeTimeHms = MainActivity.formatHoursMinutesSeconds(i2 / Math.abs(d25));
                        mainActivity.referenceAverage = mainActivity.currentAverage;
                        mainActivity.dischargeTimeParts = mainActivity.dischargeTimeHms.split("\\s+");
                        double abs2 = ((i2 / Math.abs(mainActivity.currentAverage)) * 60.0d) / intExtra;
                        mainActivity.dischargeTimeLeft = MainActivity.formatHoursMinutes(i2 / Math.abs(mainActivity.currentAverage));
                        mainActivity.dischargeTimePerPercent = MainActivity.formatHoursMinutes(abs2 / 60.0d);
                        mainActivity.dischargeRatePerHour = mainActivity.decimalFormat.format(60.0d / abs2) + "%";
                    }
                    // Shows the cached parts rather than recomputing them, so the discharge
                    // countdown stays fixed between recomputations.
                    String[] strArr = mainActivity.dischargeTimeParts;
                    if (strArr.length > 2) {
                        String str6 = strArr[0];
                        String str7 = strArr[1];
                        String str8 = strArr[2];
                        mainActivity.hoursText.setVisibility(0);
                        mainActivity.hoursSeparator.setVisibility(0);
                        mainActivity.hoursText.setText(str6);
                        mainActivity.minutesText.setText(str7);
                        mainActivity.secondsText.setText(str8);
                    } else {
                        String str9 = strArr[0];
                        String str10 = strArr[1];
                        mainActivity.hoursText.setVisibility(8);
                        mainActivity.hoursSeparator.setVisibility(8);
                        mainActivity.minutesText.setText(str9);
                        mainActivity.secondsText.setText(str10);
                    }
                }
                // Labels switch between the charging and discharging sets on every call,
                // independent of whether the values below are updated.
                if (z) {
                    TextSetter.setText(mainActivity, 2131886150, mainActivity.timeLabel);
                    TextSetter.setText(mainActivity, 2131886150, mainActivity.timeLabelSecondary);
                    TextSetter.setText(mainActivity, 2131886145, mainActivity.perPercentLabel);
                    TextSetter.setText(mainActivity, 2131886147, mainActivity.rateLabel);
                    // Charging estimates are shown only with a positive maximum current and level
                    // below 100. At level 100 fixed zero strings replace them.
                    if (mainActivity.maxCurrent > 0.0d && intExtra < 100) {
                        mainActivity.timeValueText.setText(mainActivity.chargeTimeLeft);
                        mainActivity.perPercentValueText.setText(mainActivity.chargeTimePerPercent);
                        mainActivity.rateValueText.setText(mainActivity.chargeRatePerHour + "/h");
                    }
                    if (intExtra == 100) {
                        mainActivity.timeValueText.setText("0h 0m 0s");
                        mainActivity.perPercentValueText.setText("0m 0s");
                        mainActivity.rateValueText.setText("0%/h");
                    }
                } else {
                    TextSetter.setText(mainActivity, 2131886149, mainActivity.timeLabel);
                    TextSetter.setText(mainActivity, 2131886149, mainActivity.timeLabelSecondary);
                    TextSetter.setText(mainActivity, 2131886146, mainActivity.perPercentLabel);
                    TextSetter.setText(mainActivity, 2131886148, mainActivity.rateLabel);
                    // Discharge estimates are written only when the tracked maximum current is
                    // negative. Otherwise the value views keep whatever they held before.
                    if (mainActivity.maxCurrent < 0.0d) {
                        mainActivity.timeValueText.setText(mainActivity.dischargeTimeLeft);
                        mainActivity.perPercentValueText.setText(mainActivity.dischargeTimePerPercent);
                        mainActivity.rateValueText.setText(mainActivity.dischargeRatePerHour + "/h");
                    }
                }
                return;
            case 5:
                // Looks up both buttons by id on the monitor activity and wires the start button
                // to an ActionClickListener of kind 2 that holds this runnable. Visibility is then
                // set so only the start button shows.
                MonitorActivity monitorActivity = (MonitorActivity) ((MonitorTask) this.target).activity;
                monitorActivity.startButton = (AppCompatButton) monitorActivity.findViewById(2131296379);
                monitorActivity.startButton.setOnClickListener(new ActionClickListener(2, this));
                monitorActivity.stopButton = (AppCompatButton) monitorActivity.findViewById(2131296371);
                monitorActivity.startButton.setVisibility(View.VISIBLE);
                monitorActivity.stopButton.setVisibility(View.GONE);
                return;
            case 6:
                TaskRunnable resultsLoader = (TaskRunnable) this.target;
                // The target is a TaskRunnable whose own target is the results activity; the item
                // list is read from that activity.
                Log.i("Objects", "is: " + ((ResultsActivity) resultsLoader.target).resultItems);
                ResultsActivity resultsActivity = (ResultsActivity) resultsLoader.target;
                ArrayList arrayList = resultsActivity.resultItems;
                // A null list changes nothing, an empty list hides the details layout (visibility
                // 8, GONE), and only a non-empty list builds the adapter.
                if (arrayList != null) {
                    if (arrayList.isEmpty()) {
                        resultsActivity.detailsLayout.setVisibility(8);
                    } else {
                        resultsActivity.detailsLayout.setVisibility(0);
                        ArrayList arrayList2 = resultsActivity.resultItems;
                        ResultsAdapter resultsAdapter = new ResultsAdapter();
                        resultsAdapter.context = resultsActivity;
                        resultsAdapter.items = arrayList2;
                        resultsAdapter.packageManager = resultsActivity.getPackageManager();
                        int i5 = 0;
                        // Each entry's amount is added and the sum cast back to int after every
                        // step, so any fractional part is dropped at each addition rather than
                        // once at the end.
                        for (int i6 = 0; i6 < resultsAdapter.items.size(); i6++) {
                            i5 = (int) (i5 + ((AppUsageEntry) resultsAdapter.items.get(i6)).amount);
                        }
                        Log.i("SUM", "The Sum of all the numbers is " + i5 + " convert: " + ResultsAdapter.formatTotal(i5));
                        resultsAdapter.total = i5;
                        resultsActivity.resultsAdapter = resultsAdapter;
                        // The adapter is stored on the activity before it is attached, and nested
                        // scrolling is turned off for the list afterwards.
                        resultsActivity.resultsList.setAdapter(resultsActivity.resultsAdapter);
                        resultsActivity.resultsList.setNestedScrollingEnabled(false);
                    }
                }
                return;
            case 7:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // The posted flag is cleared first, so a settle request made during this run can
                // be posted again.
                settleTracker.continueSettlingPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = DragHelper.of(settleTracker.view);
                // While the drag helper reports that settling continues, settleTo is called again
                // with the same target state. Otherwise a sheet still in state 2 (settling) is set
                // straight to the target state, and any other state is left alone.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.settleTo(settleTracker.targetState);
                    return;
                } else {
                    if (behavior.getState() == 2) {
                        behavior.setState(settleTracker.targetState);
                        return;
                    }
                    return;
                }
            case 8:
                // Reports a failure with code 1 through the holder's delegate listener. A null
                // listener is skipped, and a RemoteException is logged as a warning, not thrown.
                AdLoadListener adLoadListener = ((AdLoaderHolder) this.target).delegate.listener;
                if (adLoadListener != null) {
                    try {
                        adLoadListener.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 9:
                // Same failure report as kind 8, but the listener is read directly from the
                // holder.
                AdLoadListener adLoadListener2 = ((AdListenerHolder) this.target).listener;
                if (adLoadListener2 != null) {
                    try {
                        adLoadListener2.onAdFailedToLoad(1);
                        return;
                    } catch (RemoteException e2) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e2);
                        return;
                    }
                }
                return;
            case 10:
                // Calls O1 with an empty list on the holder's listener. A null listener is
                // skipped, and a RemoteException is logged as a warning.
                ec initListener = ((InitListenerHolder) this.target).listener;
                if (initListener != null) {
                    try {
                        initListener.O1(Collections.emptyList());
                        return;
                    } catch (RemoteException e3) {
                        AdLog.warn("Could not notify onComplete event.", e3);
                        return;
                    }
                }
                return;
            case 11:
                // Calls t(1) on the target when it is not null. A RemoteException is logged as an
                // error and not rethrown.
                Ue ue = (Ue) this.target;
                if (ue != null) {
                    try {
                        ue.t(1);
                        return;
                    } catch (RemoteException e4) {
                        AdLog.error("#007 Could not call remote method.", e4);
                        return;
                    }
                }
                return;
            case 12:
                OverlayController overlayController = (OverlayController) this.target;
                // The activity is finished only when shouldFinish is set; otherwise this run does
                // nothing.
                if (overlayController.shouldFinish) {
                    overlayController.activity.finish();
                    return;
                }
                return;
            // Closes the target; there are no checks on it here.
            case 13:
                ((ActivityBackground) this.target).close();
                return;
            case 14:
                // Target of the BackgroundTask constructor: run() simply calls execute() on the
                // task.
                BackgroundTask backgroundTask2 = (BackgroundTask) this.target;
                backgroundTask2.execute();
                return;
            case 15:
                SharedPreferenceManager sharedPreferenceManager = (SharedPreferenceManager) this.target;
                // Work starts only when the manager is enabled, at least one of the two content
                // caches is missing, and the flag read through ja.b is true.
                if (sharedPreferenceManager.enabled && (!sharedPreferenceManager.isAppContentCached() || !sharedPreferenceManager.isWebContentCached()) && ((Boolean) ja.b.r()).booleanValue()) {
                    // Creation and start of the e8 instance happen under the manager's lock, so
                    // concurrent runs see and share a single instance.
                    synchronized (sharedPreferenceManager.lock) {
                        // Nothing is created or started when there is no main looper.
                        if (Looper.getMainLooper() != null) {
                            // The instance is created lazily on first use and reused by every
                            // later run.
                            if (sharedPreferenceManager.contentHashThread == null) {
                                sharedPreferenceManager.contentHashThread = new e8();
                            }
                            e8 e8Var = sharedPreferenceManager.contentHashThread;
                            Object obj = e8Var.j;
                            boolean startThread = false;
                            // The started flag h is tested and set under e8's own lock j. Only the
                            // call that flips it from false to true goes on to call start(), so
                            // repeated runs only log and skip.
                            synchronized (obj) {
                                if (e8Var.h) {
                                    AdLog.debug("Content hash thread already started, quitting...");
                                } else {
                                    e8Var.h = true;
                                    startThread = true;
                                }
                            }
                            // start() is called after the inner lock is released, using the
                            // decision made while the lock was held.
                            if (startThread) {
                                e8Var.start();
                            }
                            AdLog.info("start fetching content...");
                        }
                    }
                    return;
                }
                return;
            case 16:
                // Runs once per animation frame and reposts itself at the end. The chain ends when
                // animating is cleared, which can happen here or elsewhere.
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.animating) {
                    boolean z6 = autoScroller.needsReset;
                    ScrollRamp scrollRamp = autoScroller.scroller;
                    // A pending reset restarts the ramp at the current time with no stop time,
                    // which clears needsReset so it happens only once per request.
                    if (z6) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollRamp.startTime = currentAnimationTimeMillis;
                        scrollRamp.stopTime = -1L;
                        scrollRamp.deltaTime = currentAnimationTimeMillis;
                        scrollRamp.stopValue = 0.5f;
                    }
                    // Stops once the ramp's stop time plus its ramp-down duration has passed, or
                    // when shouldAnimate() says no. It clears animating and does not repost.
                    if ((scrollRamp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scrollRamp.stopTime + scrollRamp.rampDownDuration) || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                        return;
                    }
                    View view = autoScroller.target;
                    // Sends a single action-3 (cancel) touch event to the target view the first
                    // time a frame runs after needsCancel is set, then recycles the event.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A deltaTime of 0 means the ramp was never started. That would make the
                    // elapsed time below meaningless, so the branch throws instead.
                    if (scrollRamp.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    // The scroll for this frame is elapsed ms times 4a - 4a², scaled by velocity.
                    // For example a = 0.5 gives a factor of 1, so 16 ms at velocity 2 scrolls 32
                    // pixels; a = 0 or 1 gives no scroll.
                    float a = scrollRamp.getValueAt(currentAnimationTimeMillis2);
                    long j = currentAnimationTimeMillis2 - scrollRamp.deltaTime;
                    scrollRamp.deltaTime = currentAnimationTimeMillis2;
                    float f2 = j * ((a * 4.0f) + (a * (-4.0f) * a));
                    int i7 = (int) (f2 * scrollRamp.velocity);
                    autoScroller.listView.scrollListBy(i7);
                    // Reposting the same runnable schedules the next frame, which continues the
                    // loop.
                    view.postOnAnimation(this);
                    return;
                }
                return;
            // Sets the drag helper's state to 0; no other work happens here.
            case 17:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 18:
                // The container stops treating the view as transitioning before the effect is
                // marked complete, so completion listeners see the view's transition already
                // ended.
                ExitAnimationListener transitionEnd = (ExitAnimationListener) this.target;
                transitionEnd.container.endViewTransition(transitionEnd.view);
                transitionEnd.effect.complete();
                return;
            case 19:
                // Passes the fragment's current dialog, which may be null, into its own onDismiss.
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            // Runs any queued fragment transactions right away on the thread that runs this.
            case 20:
                ((FragmentManager) this.target).executePendingTransactions();
                return;
            case 21:
                // The pending value is taken and reset to NOT_SET in one locked step, so each
                // stored value is delivered at most once by this branch. setValue is called after
                // the lock is released.
                PendingLiveData liveData = (PendingLiveData) this.target;
                Object pendingValue;
                synchronized (liveData.dataLock) {
                    pendingValue = liveData.pendingData;
                    liveData.pendingData = PendingLiveData.NOT_SET;
                }
                liveData.setValue(pendingValue);
                return;
            case 22:
                // Registers the request manager as a listener on its own lifecycle.
                RequestManager requestManager = (RequestManager) this.target;
                requestManager.lifecycle.addListener(requestManager);
                return;
            // Resumes the client connection; no checks are done before the call.
            case 23:
                ((ClientConnection) this.target).resume();
                return;
            case 24:
                // The target wraps a ClientConnection. Its client is disconnected with a message
                // built from the client's runtime class name.
                ApiClient apiClient = ((ClientConnection) ((ValueHolder) this.target).value).client;
                String name = apiClient.getClass().getName();
                apiClient.disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            // Delivers a ConnectionStatus with code 4 and no further data to the handler's
            // callbacks.
            case 25:
                ((SignInHandler) this.target).callbacks.onResult(new ConnectionStatus(4, null, null));
                return;
            case 26:
                throw null;
            // Lowers the calling thread to priority 10 (background) before running the wrapped
            // runnable. The new priority stays on that thread after run() returns.
            case 27:
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 28:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // This loop blocks on the reference queue and returns only when its thread is
                // interrupted, so it needs a thread that does nothing else.
                while (true) {
                    try {
                        // remove() waits until a tracked reference is enqueued. Each one is handed
                        // to cleanUp before the loop waits again.
                        TrackedReference trackedReference = (TrackedReference) ((ReferenceQueue) referenceCleaner.queue).remove();
                        referenceCleaner.cleanUp(trackedReference);
                    } catch (InterruptedException unused) {
                        // Restores the interrupt flag cleared by remove() before returning, so
                        // code higher up on that thread can still see that it was interrupted.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            default:
                // Handles every unmatched kind. The pending-update marker is cleared before the
                // view recomputes its drawable state.
                DrawableStateView drawableStateView = (DrawableStateView) this.target;
                drawableStateView.pendingUpdate = null;
                drawableStateView.drawableStateChanged();
                return;
        }
    }
}
