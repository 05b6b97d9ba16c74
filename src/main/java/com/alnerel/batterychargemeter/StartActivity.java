/*
 * Chooses at launch between skipping to the dashboard and running calibration. With
 * "batteryCalibrate" stored true and no "recalibrate" extra, it starts MainActivity and finishes.
 * Otherwise it inflates the calibration layout, binds its views into public fields, and wires the
 * start area and close button to StartClickListener kinds 0 and 1. Tasks run the calibration
 * through these public fields and helpers; CalibrationTask, for example, sleeps via sleepMillis,
 * writes prefs and updates the progress bars, images and texts. So the views must be bound before
 * such a task runs.
 */
package com.alnerel.batterychargemeter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.batterymeter.ui.MonitorTask;
import app.batterymeter.ui.StartClickListener;
import prefs.AppPreferences;

/**
 * Launcher and calibration screen. Once calibrated it opens MainActivity at once, unless it was
 * opened with the "recalibrate" extra.
 */
public class StartActivity extends AppCompatActivity {

    public TextView hintText, statusText, valueText, unitText, detailText;
    public LinearLayout footerLayout, contentLayout, startLayout;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
    public ImageView imageOne, imageTwo, imageThree, imageFour;
    public AppPreferences prefs;
    /**
     * Changes only through updateChargingState, so it holds the last value read, and false before
     * the first call.
     */
    public boolean isCharging;
    public Animation textAnimation;
    /**
     * Both delays are in ms: CalibrationTask sleeps shortDelay before saving the polarity and uses
     * longDelay as its fade-in duration.
     */
    public final int longDelay = 1000;
    public final int shortDelay = 500;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new AppPreferences(this, 5);
        // The return after finish() stops the method from inflating and binding views for an
        // activity that is already closing.
        if (((SharedPreferences) prefs.sharedPreferences).getBoolean("batteryCalibrate", false)
                && !getIntent().getBooleanExtra("recalibrate", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        hintText = findViewById(R.id.hintText);
        statusText = findViewById(R.id.statusText);
        valueText = findViewById(R.id.valueText);
        unitText = findViewById(R.id.unitText);
        detailText = findViewById(R.id.detailText);
        footerLayout = findViewById(R.id.footerLayout);
        contentLayout = findViewById(R.id.contentLayout);
        startLayout = findViewById(R.id.startLayout);
        progressBar1 = findViewById(R.id.progressBar1);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar3 = findViewById(R.id.progressBar3);
        progressBar4 = findViewById(R.id.progressBar4);
        imageOne = findViewById(R.id.imageOne);
        imageTwo = findViewById(R.id.imageTwo);
        imageThree = findViewById(R.id.imageThree);
        imageFour = findViewById(R.id.imageFour);
        startLayout.setOnClickListener(new StartClickListener(this, 0));
        findViewById(R.id.closeButton).setOnClickListener(new StartClickListener(this, 1));
    }

    public void updateChargingState() {
        isCharging = ((BatteryManager) getSystemService(BATTERY_SERVICE)).isCharging();
    }

    /** Runs the charger check (MonitorTask's StartActivity step); presses wait until a step ends. */
    public void startCalibration() {
        // Making the start area unclickable stops a second press from launching a second task
        // while one runs; CalibrationTask makes it clickable again when it ends.
        startLayout.setClickable(false);
        new MonitorTask(this, this, 4).execute();
    }

    /** The battery current now, in mA. */
    public double readBatteryCurrent() {
        // CURRENT_NOW is reported in microamperes, so dividing by 1000.0 gives mA as a double; for
        // example, -450000 becomes -450.0.
        return ((BatteryManager) getSystemService(BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000.0d;
    }

    public void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets code further up the same thread see that an
            // interrupt arrived.
            Thread.currentThread().interrupt();
        }
    }
}
