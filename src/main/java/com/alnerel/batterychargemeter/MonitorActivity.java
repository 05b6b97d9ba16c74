/*
 * Runs the scanning screen. onCreate lays the window out edge to edge and starts an endlessly
 * repeating rotation on the logo. It binds step icons, progress bars, texts and animations into
 * public fields and wires the stop button. It then starts a MonitorTask that receives this
 * activity for both of its first two arguments. sleepMillis gives callers a blocking pause.
 */
package com.alnerel.batterychargemeter;

import prefs.AppPreferences;

import util.ActivityUtils;

import app.batterymeter.ui.ActionClickListener;
import app.batterymeter.ui.InsetsPaddingListener;
import app.batterymeter.ui.MonitorTask;

import androidx.core.view.ViewCompat;

import app.battery.BatteryMonitor;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MonitorActivity extends AppCompatActivity {
    public static final int INITIAL_STATE;
    public BatteryMonitor permissionHelper;
    public AppPreferences settings;
    public Animation rotateAnim;
    public AppCompatImageView logoImage;
    public ImageView step1Icon;
    public ImageView step2Icon;
    public ImageView step3Icon;
    public ImageView step4Icon;
    public ProgressBar progress1;
    public ProgressBar progress2;
    public ProgressBar progress3;
    public TextView headerText;
    public TextView statusText;
    public TextView detailText;
    public TextView countText;
    public TextView countDetailText;
    public TextView footerText;
    public AppCompatButton startButton;
    public AppCompatButton stopButton;
    public LottieAnimationView scanAnimation;
    public LottieAnimationView successAnimation;
    public PackageManager packageManager;
    public ApplicationInfo appInfo;
    /**
     * Both counters start at 0 and scannedApps starts empty for every new instance; no method in
     * this class changes them.
     */
    public int scanCount = 0;
    public int settingsScanCount = 0;
    public final ArrayList scannedApps = new ArrayList<>();

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492893);
        // The decor stops fitting system windows so content can reach under the bars. The insets
        // listener goes on the root LinearLayout with mode 1, where MainActivity uses mode 0.
        ActivityUtils.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) findViewById(2131296778), new InsetsPaddingListener(1));
        this.permissionHelper = new BatteryMonitor(this);
        this.settings = new AppPreferences(this, 5);
        this.packageManager = getPackageManager();
        this.logoImage = (AppCompatImageView) findViewById(2131296654);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        this.rotateAnim = loadAnimation;
        // -1 is Animation.INFINITE, so the logo keeps rotating until the animation is cleared or
        // the view goes away.
        loadAnimation.setRepeatCount(-1);
        this.logoImage.startAnimation(this.rotateAnim);
        this.headerText = (TextView) findViewById(2131296891);
        this.detailText = (TextView) findViewById(2131296917);
        this.countDetailText = (TextView) findViewById(2131296926);
        this.footerText = (TextView) findViewById(2131296886);
        this.step1Icon = (ImageView) findViewById(2131296558);
        this.step2Icon = (ImageView) findViewById(2131296546);
        this.step3Icon = (ImageView) findViewById(2131296550);
        this.step4Icon = (ImageView) findViewById(2131296539);
        this.progress1 = (ProgressBar) findViewById(2131296755);
        this.progress2 = (ProgressBar) findViewById(2131296759);
        this.progress3 = (ProgressBar) findViewById(2131296749);
        this.scanAnimation = (LottieAnimationView) findViewById(2131296758);
        this.successAnimation = (LottieAnimationView) findViewById(2131296464);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(2131296371);
        this.stopButton = appCompatButton;
        // Only the stop button gets a listener here; ActionClickListener receives mode 1 and this
        // activity.
        appCompatButton.setOnClickListener(new ActionClickListener(1, this));
        // The task is started last, after every view field has been bound.
        new MonitorTask(this, this, 0).execute();
    }

    /**
     * Blocks whichever thread calls it for the given milliseconds, so on the main thread it would
     * freeze the UI for that long. An interrupt is rethrown as an unchecked RuntimeException
     * instead of ending the pause quietly.
     */
    public final void sleepMillis(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
