/*
 * Drives the main battery screen. The saved language is applied while the base context is
 * attached, and the saved night mode is applied in onCreate. The gauge, card and label views are
 * bound into public fields, and helper objects are built with this activity. Startup work goes to
 * a one-off background executor and to a runnable posted two seconds later. Between onResume and
 * onPause, the sticky battery broadcast seeds the level gauges and a Timer task then runs every
 * second. initAds starts the shared ads manager only when it is neither initializing nor
 * initialized, then loads a banner and an interstitial; startScan picks the next screen.
 */
package com.alnerel.batterychargemeter;

import prefs.AppPreferences;

import util.ActivityUtils;

import app.batterymeter.ui.AdListenerAdapter;
import app.batterymeter.ui.AppBarOffsetListener;
import ui.InitCompleteListener;
import app.batterymeter.ui.InsetsPaddingListener;
import app.batterymeter.ui.InterstitialClickListener;
import app.batterymeter.ui.InterstitialLoadCallback;
import app.batterymeter.ui.StartupRunnable;
import app.batterymeter.ui.UiRefreshTask;

import ads.AdFormat;
import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdView;
import ads.BannerSize;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import core.AdLoader;
import core.AdManager;
import app.battery.AdSettings;
import core.AdsSettingManager;
import app.battery.BatteryMonitor;
import core.InitListener;
import core.InitTask;

import client.ErrorLogger;
import client.ExecutorHolder;

import interstitial.InterstitialAd;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.internal.ads.L9;
import com.google.android.gms.internal.ads.Oc;
import com.google.android.gms.internal.ads.P9;
import com.google.android.gms.internal.ads.pa;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rewarded.RewardedAdHolder;

public class MainActivity extends AppCompatActivity {
    public static final int INITIAL;
    public TextView healthText;
    public TextView voltageText;
    public TextView temperatureText;
    public AppPreferences preferences;
    public TextView technologyText;
    /**
     * Shared helper for the notification prompt, worker scheduling, the usage-access checks in
     * startScan and the dialog kept in its cache that the permission result dismisses; onCreate
     * reads the prompt counters through its store rather than through preferences.
     */
    public BatteryMonitor permissionHelper;
    public TextView voltageDetailText;
    public RelativeLayout rootLayout;
    public TextView temperatureDetailText;
    public FrameLayout adContainer;
    public String chargeTimeLeft;
    public LinearLayout chargeCard;
    public String chargeTimePerPercent;
    public LinearLayout timeCard;
    public String chargeRatePerHour;
    public LinearLayout loadingLayout;
    public FrameLayout topAdContainer;
    public AppCompatImageButton settingsButton;
    public FrameLayout bannerContainer;
    public CircularProgressIndicator primaryProgress;
    public AdView bannerAdView;
    public CircularProgressIndicator secondaryProgress;
    public InterstitialAd interstitialAd;
    public TextView levelText;
    public FrameLayout snackbarHost;
    public TextView percentText;
    public RewardedAdHolder rewardedAd;
    public TextView hoursSeparator;
    public TextView timeValueText;
    public TextView currentText;
    public TextView hoursText;
    public TextView minutesText;
    public TextView secondsText;
    public TextView perPercentValueText;
    public TextView rateValueText;
    public TextView capacityText;
    public TextView timeLabelSecondary;
    public TextView capacityRemainingText;
    public TextView minCurrentText;
    public TextView maxCurrentText;
    public TextView perPercentLabel;
    public TextView rateLabel;
    public TextView healthDetailText;
    public TextView timeLabel;
    public TextView pluggedText;
    public TextView powerText;
    public TextView statusDetailText;
    public TextView powerLabel;
    public AppCompatImageView gaugeNeedle;
    /**
     * Replaced on every onResume and cancelled in onPause, because a cancelled Timer cannot
     * schedule again.
     */
    public Timer refreshTimer;
    public DecimalFormat decimalFormat;
    public String dischargeTimeHms;
    public String dischargeTimeLeft;
    public String dischargeTimePerPercent;
    public String dischargeRatePerHour;
    public String[] dischargeTimeParts;
    public TextView statusText;
    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * activity; onDestroy clears everything queued on it.
     */
    public final Handler handler = new Handler();
    public boolean chargingSessionStarted = false;
    public double referenceAverage = 0.0d;
    public double maxCurrent = 0.0d;
    public double currentAverage = 0.0d;
    public double minCurrent = 0.0d;
    public double currentNow = 0.0d;

    static {
        INITIAL = 0;
    }

    /**
     * Splits a fractional hour count by truncation, never rounding: 2.75 gives "2h 45m", and 0.375
     * is 22.5 minutes, so it gives "22m 30s". Seconds appear only when the value is under one
     * hour.
     */
    public static String formatHoursMinutes(double hours) {
        int wholeHours = (int) hours;
        double minutes = (hours - wholeHours) * 60.0d;
        int wholeMinutes = (int) minutes;
        int seconds = (int) ((minutes - wholeMinutes) * 60.0d);
        if (wholeHours > 0) {
            return wholeHours + "h " + wholeMinutes + "m";
        }
        return wholeMinutes + "m " + seconds + "s";
    }

    /**
     * Same truncating split as formatHoursMinutes, but zero-padded and space-separated with no
     * unit letters: 2.75 gives "02 45 00" and 0.375 gives "22 30". String.format without a Locale
     * uses the default format locale, so the digits follow that locale.
     */
    public static String formatHoursMinutesSeconds(double hours) {
        int wholeHours = (int) hours;
        double minutes = (hours - wholeHours) * 60.0d;
        int wholeMinutes = (int) minutes;
        int seconds = (int) ((minutes - wholeMinutes) * 60.0d);
        if (wholeHours > 0) {
            return String.format("%02d %02d %02d", Integer.valueOf(wholeHours), Integer.valueOf(wholeMinutes), Integer.valueOf(seconds));
        }
        return String.format("%02d %02d", Integer.valueOf(wholeMinutes), Integer.valueOf(seconds));
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The device language is used only when no language has been stored under this key.
        String language = Locale.getDefault().getLanguage();
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", language);
        // The wrapped context has to be attached here, before super stores it, so the resources
        // the activity loads later, including those in onCreate, come from it.
        super.attachBaseContext(ActivityUtils.setLocale(context, string));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so any request that returns OK recreates the activity. That
        // runs attachBaseContext and onCreate again and reapplies the stored language and theme.
        if (-1 == resultCode) {
            recreate();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate and before the layout is inflated. The
        // decor is then told not to fit system windows, so content can extend under the system
        // bars.
        ActivityUtils.enableEdgeToEdge(this);
        super.onCreate(bundle);
        setContentView(2131492892);
        ActivityUtils.setDecorFitsSystemWindows(getWindow(), false);
        this.snackbarHost = (FrameLayout) findViewById(2131296779);
        ViewCompat.setOnApplyWindowInsetsListener(this.snackbarHost, new InsetsPaddingListener(0));
        this.preferences = new AppPreferences(this, 5);
        this.permissionHelper = new BatteryMonitor(this);
        this.decimalFormat = new DecimalFormat("#.##");
        // The checks use contains and run in order, so a value holding "system" wins over "light"
        // and "dark". The values -1, 1 and 2 are MODE_NIGHT_FOLLOW_SYSTEM, MODE_NIGHT_NO and
        // MODE_NIGHT_YES, and a value matching none leaves the night mode unchanged.
        String string = this.preferences.getString("themeSelected");
        if (string.contains("system")) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else if (string.contains("light")) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (string.contains("dark")) {
            AppCompatDelegate.setDefaultNightMode(2);
        }
        // Zeroes three of the current readings on each create; a new instance already starts with
        // every reading at 0.
        this.currentNow = 0.0d;
        this.minCurrent = 0.0d;
        this.currentAverage = 0.0d;
        this.adContainer = (FrameLayout) findViewById(2131296508);
        this.chargeCard = (LinearLayout) findViewById(2131296599);
        this.timeCard = (LinearLayout) findViewById(2131296590);
        this.loadingLayout = (LinearLayout) findViewById(2131296621);
        this.settingsButton = (AppCompatImageButton) findViewById(2131296376);
        this.primaryProgress = (CircularProgressIndicator) findViewById(2131296753);
        this.secondaryProgress = (CircularProgressIndicator) findViewById(2131296754);
        TextView levelLabel = (TextView) findViewById(2131296989);
        TextView timeRemainingLabel = (TextView) findViewById(2131296990);
        this.levelText = (TextView) findViewById(2131296919);
        this.percentText = (TextView) findViewById(2131296921);
        this.hoursText = (TextView) findViewById(2131296896);
        this.minutesText = (TextView) findViewById(2131296897);
        this.secondsText = (TextView) findViewById(2131296914);
        TextView secondsUnit = (TextView) findViewById(2131296915);
        this.perPercentValueText = (TextView) findViewById(2131296924);
        TextView estimateUnit = (TextView) findViewById(2131296925);
        this.rateValueText = (TextView) findViewById(2131296936);
        this.hoursSeparator = (TextView) findViewById(2131296894);
        this.timeValueText = (TextView) findViewById(2131296969);
        this.currentText = (TextView) findViewById(2131296932);
        this.capacityText = (TextView) findViewById(2131296953);
        this.timeLabelSecondary = (TextView) findViewById(2131296970);
        this.capacityRemainingText = (TextView) findViewById(2131296880);
        this.minCurrentText = (TextView) findViewById(2131296882);
        this.maxCurrentText = (TextView) findViewById(2131296884);
        this.gaugeNeedle = (AppCompatImageView) findViewById(2131296834);
        this.statusText = (TextView) findViewById(2131296991);
        this.healthText = (TextView) findViewById(2131296961);
        this.voltageText = (TextView) findViewById(2131296962);
        this.temperatureText = (TextView) findViewById(2131296949);
        this.technologyText = (TextView) findViewById(2131296933);
        this.voltageDetailText = (TextView) findViewById(2131296934);
        this.temperatureDetailText = (TextView) findViewById(2131296935);
        TextView designCapacityLabel = (TextView) findViewById(2131296954);
        this.perPercentLabel = (TextView) findViewById(2131296907);
        TextView currentFullLabel = (TextView) findViewById(2131296955);
        this.rateLabel = (TextView) findViewById(2131296908);
        TextView estimateLifeLabel = (TextView) findViewById(2131296944);
        this.healthDetailText = (TextView) findViewById(2131296902);
        TextView estTimeRemainingLabel = (TextView) findViewById(2131296957);
        this.timeLabel = (TextView) findViewById(2131296910);
        TextView adapterLabel = (TextView) findViewById(2131296958);
        this.pluggedText = (TextView) findViewById(2131296911);
        TextView adapterPowerLabel = (TextView) findViewById(2131296939);
        this.powerText = (TextView) findViewById(2131296899);
        TextView statusMessageLabel = (TextView) findViewById(2131296940);
        this.statusDetailText = (TextView) findViewById(2131296900);
        TextView detailLabel = (TextView) findViewById(2131296963);
        this.powerLabel = (TextView) findViewById(2131296912);
        this.rootLayout = (RelativeLayout) findViewById(2131296767);
        this.topAdContainer = (FrameLayout) findViewById(2131296326);
        // Each create starts its startup work on a new single-thread executor, off the main
        // thread; the executor ends its thread once that work is done.
        ExecutorService startupExecutor = Executors.newSingleThreadExecutor();
        startupExecutor.execute(new StartupRunnable(this, 0));
        startupExecutor.shutdown();
        ((AppBarLayout) findViewById(2131296341)).addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // The settings button and the time card are both handled by InterstitialClickListener, and
        // the 0 and 1 tell the two uses apart.
        this.settingsButton.setOnClickListener(new InterstitialClickListener(this, 0));
        this.timeCard.setOnClickListener(new InterstitialClickListener(this, 1));
        // The Handler was built on the thread that created the activity, so this runs there, 2 s
        // after create, unless the activity is destroyed first.
        StartupRunnable delayedRunnable = new StartupRunnable(this, 1);
        this.handler.postDelayed(delayedRunnable, 2000L);
        BatteryMonitor batteryMonitor = this.permissionHelper;
        AppPreferences appPreferences = (AppPreferences) batteryMonitor.store;
        // The prompt is considered only while declineNotify is at most 2 and POST_NOTIFICATIONS is
        // not granted, since checkSelfPermission returns 0 for granted.
        if (((SharedPreferences) appPreferences.sharedPreferences).getInt("declineNotify", 0) <= 2
                && ContextCompat.checkSelfPermission((Context) batteryMonitor.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            SharedPreferences preferences = (SharedPreferences) appPreferences.sharedPreferences;
            // permNotify defaults to 3, so a first launch with nothing stored shows the dialog at
            // once. The dialog keeps showing on each create while the stored value stays 3.
            if (preferences.getInt("permNotify", 3) >= 3) {
                batteryMonitor.showPermissionDialog();
            }
            // Below 3 the dialog is skipped and the counter rises by one per create. After a
            // denial resets it to 0, creates with 0, 1 and 2 store 1, 2 and 3 without prompting,
            // and the fourth create shows the dialog again.
            if (preferences.getInt("permNotify", 3) < 3) {
                appPreferences.putInt("permNotify", preferences.getInt("permNotify", 0) + 1);
            }
            Log.i("Notify Count", "is: " + preferences.getInt("permNotify", 0));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the delayed startup runnable if the activity goes away within the two seconds,
        // along with anything else queued on this handler, so nothing posted here runs after
        // destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the per-second UiRefreshTask while the activity is not in the foreground, and
        // purge drops the cancelled tasks from the timer's queue. The field is null only if
        // onResume never ran.
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
            this.refreshTimer.purge();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 13010 is handled here. grantResults[0] == 0 means PERMISSION_GRANTED,
        // and an empty result, as from a cancelled request, counts as a denial.
        if (requestCode == 13010) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                this.permissionHelper.scheduleWorker();
            } else {
                // A denial sets the denied flag and resets permNotify to 0, which starts the
                // three-create pause before onCreate prompts again.
                this.preferences.putBoolean("permNotifyDenied", true);
                this.preferences.putInt("permNotify", 0);
            }
            // Whichever way the request ended, the dialog held in the helper's cache is closed if
            // one exists.
            AlertDialog dialog = (AlertDialog) this.permissionHelper.cache;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last intent without registering anything. "level" falls back to 0 when it is absent.
        int intExtra = registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")).getIntExtra("level", 0);
        this.levelText.setText(String.valueOf(intExtra));
        this.percentText.setText(intExtra + "%");
        this.levelText.setText("" + intExtra);
        // Scales the level by 75/100 with integer division: 80% gives 60, and 55% gives 4125 / 100
        // = 41.
        int progress = (intExtra * 75) / 100;
        // Both indicators are reset to 0 first, so a level of 0 leaves them empty rather than at
        // an earlier value.
        this.primaryProgress.setProgress(0);
        this.secondaryProgress.setProgress(0);
        if (intExtra != 0) {
            this.primaryProgress.setProgress(progress);
            this.secondaryProgress.setProgress(progress);
        }
        // Uses a new Timer each resume because onPause cancelled the previous one. UiRefreshTask
        // first runs one second after resume and then every second, on the Timer's own thread
        // rather than the main thread.
        Timer timer = new Timer();
        this.refreshTimer = timer;
        timer.schedule(new UiRefreshTask(this), 1000L, 1000L);
    }

    /**
     * When shouldRunAnalyzer returns true, the results screen opens. Otherwise, if usage-stats
     * access is missing and the usage-access settings screen resolves, the helper's dialog is
     * shown. In every other case MonitorActivity opens, including missing access with no such
     * settings screen.
     */
    public final void startScan() {
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        try {
            if (!this.permissionHelper.shouldRunAnalyzer()) {
                if (!this.permissionHelper.hasUsageStatsAccess() && intent.resolveActivity(getPackageManager()) != null) {
                    this.permissionHelper.showDialog();
                } else {
                    startActivity(new Intent(this, MonitorActivity.class));
                }
            } else {
                Log.i("Analyzer", "recently exec");
                startActivity(new Intent(this, ResultsActivity.class));
            }
        } catch (ParseException e) {
            // A ParseException from the helper checks is rethrown unchecked, so callers of
            // startScan are not forced to handle it.
            throw new RuntimeException(e);
        }
    }

    /**
     * The labeled block lets both early exits skip straight to the banner setup. Every call
     * therefore still builds a new banner and starts an interstitial load, whatever state the
     * manager is in.
     */
    public final void initAds() {
        InitCompleteListener completeListener = new InitCompleteListener();
        AdsSettingManager manager = AdsSettingManager.getInstance();
        Object lock = manager.lock;
        init:
        {
            // Only the flag check runs under manager.lock. A call that finds initialization in
            // progress just queues its listener, and one that finds it finished reports completion
            // at once. Only a call that finds neither marks it in progress and goes on to start
            // it.
            synchronized (lock) {
                if (manager.initializing) {
                    manager.listeners.add(completeListener);
                    break init;
                }
                if (manager.initialized) {
                    manager.getStatus();
                    InitCompleteListener.onComplete();
                    break init;
                }
                manager.initializing = true;
                manager.listeners.add(completeListener);
            }
            // Startup runs under the separate managerLock. A RemoteException while creating the
            // manager is logged, and the steps after the catch still run, including creation of
            // the three preloaders.
            synchronized (manager.managerLock) {
                try {
                    manager.ensureManager(this);
                    AdManager adManager = manager.adManager;
                    if (adManager != null) {
                        adManager.setInitListener(new InitListener(manager));
                        manager.adManager.setAdapterCreator(new Oc());
                    }
                } catch (RemoteException e) {
                    ErrorLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
                P9.a(this);
                // Initialization runs on a background thread, an executor or the calling thread, depending on flags
                L9 flag = P9.sc;
                if ((Boolean) pa.a.r() && (Boolean) AdSettings.instance.flags.get(flag)) {
                    ErrorLogger.logInfo("Initializing on bg thread");
                    ExecutorHolder.backgroundExecutor.execute(new InitTask(manager, 1));
                } else if ((Boolean) pa.b.r() && (Boolean) AdSettings.instance.flags.get(flag)) {
                    ExecutorHolder.taskExecutor.execute(new InitTask(manager, 0));
                } else {
                    ErrorLogger.logInfo("Initializing on calling thread");
                    manager.startInitialization();
                }
                // Each initialization replaces the manager's interstitial, rewarded and app-open
                // preloaders with new ones built on this activity.
                manager.interstitialPreloader = new AdLoader(this, AdFormat.INTERSTITIAL);
                manager.rewardedPreloader = new AdLoader(this, AdFormat.REWARDED);
                manager.appOpenPreloader = new AdLoader(this, AdFormat.APP_OPEN_AD);
            }
        }
        this.bannerContainer = (FrameLayout) findViewById(2131296328);
        // Each call adds another AdView to the banner container.
        this.bannerAdView = new AdView(this);
        this.bannerContainer.addView(this.bannerAdView);
        this.bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        Bundle extras = new Bundle();
        // The "collapsible" extra set to "bottom" is attached to the banner request.
        extras.putString("collapsible", "bottom");
        AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder(2).addExtras(extras);
        AdRequest adRequest = new AdRequest(builder);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
        int widthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        BannerSize adSize = BannerSize.DEFAULT;
        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            applicationContext = this;
        }
        Resources resources = applicationContext.getResources();
        // Screen height in dp from the application resources, rounded. -1 marks missing resources,
        // metrics or configuration and selects the fallback size.
        int round = (resources == null || resources.getDisplayMetrics() == null || resources.getConfiguration() == null) ? -1 : Math.round(resources.getDisplayMetrics().heightPixels / resources.getDisplayMetrics().density);
        if (round == -1) {
            adSize = BannerSize.FALLBACK;
        } else {
            // Banner height follows the width, capped at 15% of the screen height and at least 50dp
            int min = Math.min(90, Math.round(round * 0.15f));
            int height;
            // Widths above 655 dp scale the 728 x 90 ratio and 633 to 655 use 81. Widths 527 to
            // 632 scale 468 x 60, 433 to 526 use 68, and narrower screens scale 320 x 50.
            if (widthDp > 655) {
                height = Math.round((widthDp / 728.0f) * 90.0f);
            } else if (widthDp > 632) {
                height = 81;
            } else if (widthDp > 526) {
                height = Math.round((widthDp / 468.0f) * 60.0f);
            } else if (widthDp > 432) {
                height = 68;
            } else {
                height = Math.round((widthDp / 320.0f) * 50.0f);
            }
            adSize = new BannerSize(widthDp, Math.max(Math.min(height, min), 50));
        }
        // The adaptive flag is set on whichever size was chosen, the fallback included.
        adSize.adaptive = true;
        this.bannerAdView.setAdSize(adSize);
        this.bannerAdView.loadAd(adRequest);
        this.bannerAdView.setAdListener(new AdListenerAdapter(this));
        loadInterstitial();
    }

    public final void loadInterstitial() {
        // The outcome goes to the InterstitialLoadCallback passed in, and this request carries no
        // extras, unlike the banner's.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222", new AdRequest(new AdRequestBuilder(2)), new InterstitialLoadCallback(this));
        // The loading layout is hidden as soon as the load call returns, without waiting for the
        // callback; 0 is View.VISIBLE and 8 is View.GONE.
        if (this.loadingLayout.getVisibility() == 0) {
            this.loadingLayout.setVisibility(8);
        }
    }
}
