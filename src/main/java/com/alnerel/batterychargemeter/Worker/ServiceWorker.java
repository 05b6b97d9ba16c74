package com.alnerel.batterychargemeter.Worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.battery.BatteryMonitor;
import prefs.AppPreferences;

/**
 * The periodic "BTTRY" work: posts the battery notification unless one was posted in the last
 * 12 hours (shouldShowNotification), and stores the time it posted.
 */
public class ServiceWorker extends Worker {
    public ServiceWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        BatteryMonitor monitor = new BatteryMonitor(getApplicationContext());
        if (!monitor.shouldShowNotification()) {
            monitor.showNotification();
            ((AppPreferences) monitor.store).putString("timeNotification",
                    new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        }
        return Result.success();
    }
}
