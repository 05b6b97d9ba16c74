/*
 * Drives the calibration screen from its main click (action 0) by reading which texts it currently
 * shows; any other action closes the screen. The three checks are separate ifs rather than
 * else-ifs, so each one sees the texts as left by any branch before it.
 */
package app.batterymeter.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alnerel.batterychargemeter.MainActivity;
import com.alnerel.batterychargemeter.R;
import com.alnerel.batterychargemeter.StartActivity;

public final class StartClickListener implements View.OnClickListener {

    public final StartActivity activity;
    public final int action;

    public StartClickListener(StartActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Initial state (start hint and display-off status): hides the content, shows the
                // footer, fades in the value texts and starts calibration.
                if (activity.hintText.getText().toString().contains(activity.getResources().getString(R.string.press_start_text))
                        && activity.statusText.getText().toString().contains(activity.getResources().getString(R.string.displayOff_text))) {
                    activity.updateChargingState();
                    activity.valueText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadein));
                    activity.unitText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadein));
                    activity.detailText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadein));
                    activity.footerLayout.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.startCalibration();
                }
                // State left by MonitorTask's charging branch (capacity hint, status beginning
                // with the press-next text): resets all four steps to spinning progress bars and
                // starts calibration again.
                if (activity.hintText.getText().toString().contains(activity.getResources().getString(R.string.batteryCapacity_text))
                        && activity.statusText.getText().toString().startsWith(activity.getResources().getString(R.string.press_next_text))) {
                    activity.updateChargingState();
                    activity.progressBar1.setVisibility(View.VISIBLE);
                    activity.progressBar2.setVisibility(View.VISIBLE);
                    activity.progressBar3.setVisibility(View.VISIBLE);
                    activity.progressBar4.setVisibility(View.VISIBLE);
                    activity.imageOne.setVisibility(View.GONE);
                    activity.imageTwo.setVisibility(View.GONE);
                    activity.imageThree.setVisibility(View.GONE);
                    activity.imageFour.setVisibility(View.GONE);
                    activity.startCalibration();
                }
                // Once the status contains the done text, MainActivity opens, batteryCalibrate is
                // stored as true and this screen finishes.
                if (activity.statusText.getText().toString().contains(activity.getResources().getString(R.string.done_text))) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.prefs.putBoolean("batteryCalibrate", true);
                    activity.finish();
                }
                break;
            default:
                // Any other action closes the screen without touching preferences.
                activity.finish();
                break;
        }
    }
}
