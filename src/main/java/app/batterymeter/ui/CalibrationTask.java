package app.batterymeter.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;

import async.BackgroundTask;

import com.alnerel.batterychargemeter.R;
import com.alnerel.batterychargemeter.StartActivity;

/**
 * Sets the current's sign from the summed samples: on battery the current should read negative,
 * so a positive sum means this device reports it the other way round ("positiveChargingPolarity"
 * false). Then marks the last two steps done and shows the "done" text.
 */
public final class CalibrationTask extends BackgroundTask {

    public final StartActivity activity;
    public final boolean charging;
    public final int power;

    /** charging is the charger state the samples were taken in (PowerSampleTask's recalibrate). */
    public CalibrationTask(StartActivity activity, Activity hostActivity, boolean charging, int power) {
        super(1, hostActivity);
        this.activity = activity;
        this.charging = charging;
        this.power = power;
    }

    @Override
    public final void collectData() {
        activity.sleepMillis(activity.shortDelay);
        activity.prefs.putBoolean("positiveChargingPolarity", (power > 0) == charging);
    }

    @Override
    public final void updateView() {
        activity.progressBar3.setVisibility(View.GONE);
        activity.progressBar4.setVisibility(View.GONE);
        activity.textAnimation = AnimationUtils.loadAnimation(activity, R.anim.fadein);
        activity.textAnimation.setDuration(activity.longDelay);
        activity.imageThree.setAnimation(activity.textAnimation);
        activity.imageFour.setAnimation(activity.textAnimation);
        activity.imageThree.setImageResource(R.drawable.item_confirmed);
        activity.imageFour.setImageResource(R.drawable.item_confirmed);
        activity.imageThree.setVisibility(View.VISIBLE);
        activity.imageFour.setVisibility(View.VISIBLE);
        activity.valueText.setText(String.valueOf(power / 5));
        activity.statusText.setText(activity.getResources().getString(R.string.done_text));
        activity.startLayout.setClickable(true);
    }
}
