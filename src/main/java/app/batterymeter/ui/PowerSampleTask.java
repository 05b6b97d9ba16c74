/*
 * Takes five battery current readings from the StartActivity, each after a 300 ms pause, for about
 * 1.5 s of waiting in all, and keeps them in the sample fields. The view step marks calibration
 * step two as confirmed with a fade lasting longDelay. It then passes the summed readings and the
 * recalibrate flag on to a CalibrationTask, continuing the chain begun by MonitorTask's
 * StartActivity branch.
 */
package app.batterymeter.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import async.BackgroundTask;

import com.alnerel.batterychargemeter.R;
import com.alnerel.batterychargemeter.StartActivity;

public final class PowerSampleTask extends BackgroundTask {

    public final StartActivity activity;
    public final boolean recalibrate;
    /**
     * Written only in collectData and read in updateView; until collectData has run, they hold 0.0
     * and the sum passed on is 0.
     */
    public double sample1;
    public double sample2;
    public double sample3;
    public double sample4;
    public double sample5;


    public PowerSampleTask(StartActivity activity, Activity hostActivity, boolean recalibrate) {
        super(1, hostActivity);
        this.activity = activity;
        this.recalibrate = recalibrate;
    }


    @Override
    public final void collectData() {
        StartActivity activity0 = (StartActivity)this.activity;
        // Each pause comes before its reading, so even the first sample is taken 300 ms into the
        // data step.
        activity0.sleepMillis(300);
        sample1 = activity0.readBatteryCurrent();
        Log.i("Power Sample", "a: " + sample1);
        activity0.sleepMillis(300);
        sample2 = activity0.readBatteryCurrent();
        Log.i("Power Sample", "b: " + sample2);
        activity0.sleepMillis(300);
        sample3 = activity0.readBatteryCurrent();
        Log.i("Power Sample", "c: " + sample3);
        activity0.sleepMillis(300);
        sample4 = activity0.readBatteryCurrent();
        Log.i("Power Sample", "d: " + sample4);
        activity0.sleepMillis(300);
        sample5 = activity0.readBatteryCurrent();
        Log.i("Power Sample", "e: " + sample5);
    }

    @Override
    public final void updateView() {
        // The readings are summed, not averaged, and cut to an int: five readings of 100.6 give
        // 503. A sum between -1 and 1, as when the device reports no current, gives 0, and
        // calibration still goes on with it.
        int power = (int) (sample1 + sample2 + sample3 + sample4 + sample5);
        StartActivity activity0 = (StartActivity)this.activity;
        activity0.progressBar2.setVisibility(View.GONE);
        activity0.textAnimation = AnimationUtils.loadAnimation(activity0, R.anim.fadein);
        activity0.textAnimation.setDuration(activity0.longDelay);
        activity0.imageTwo.setAnimation(activity0.textAnimation);
        activity0.imageTwo.setImageResource(R.drawable.item_confirmed);
        activity0.imageTwo.setVisibility(View.VISIBLE);
        (new CalibrationTask(activity0, this.activity, this.recalibrate, power)).execute();
    }


}
