/*
 * Shows one card per device setting (Wi-Fi, Bluetooth, GPS, NFC, auto-sync, dark theme, screen
 * timeout), each with an icon set to either a check-circle or a close drawable. onCreate takes the
 * states from the launching intent's extras when there are any, and otherwise reads them live
 * through BatteryMonitor and ContentResolver. It then starts a TaskRunnable on a background
 * executor and gives every card and the back button a ResultsClickListener with its own code.
 * onResume re-reads only the setting that pendingSetting names, so pendingSetting has to hold one
 * of the setting constants before the activity is left for any icon to refresh on return.
 */
package com.alnerel.batterychargemeter;

import app.tasks.TaskRunnable;

import util.ActivityUtils;

import app.batterymeter.ui.InsetsPaddingListener;
import app.batterymeter.ui.ResultsClickListener;

import results.ResultsAdapter;

import app.battery.BatteryMonitor;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResultsActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used for live readings, both in onCreate's no-extras branch and in
     * onResume.
     */
    public BatteryMonitor batteryHelper;
    /**
     * Filled only from intent extras; when there are no extras they stay false and the icons come
     * from live readings instead.
     */
    public boolean wifiResult,btResult,gpsResult,nfcResult,syncResult,nightResult;

    public LinearLayout summaryLayout, detailsLayout;
    public AppCompatImageButton backButton;

    /**
     * Static, so it is shared by every instance of this activity; it is set true on each onResume,
     * including the first one after onCreate, and this class never sets it back to false.
     */
    public static boolean isReturning = false;

    public CardView wifiCard, btCard, gpsCard,nfcCard, syncCard, nightCard, screenTimeCard;
    public AppCompatImageView wifiIcon, btIcon, gpsIcon,nfcIcon, syncIcon, nightIcon, screenTimeIcon;

    /**
     * Compared in onResume against the setting constants below; its default of 0 matches none of
     * them, so onResume changes no icon until it is given a value from 1 to 7.
     */
    public int pendingSetting;
    /**
     * This numbering is used only by onResume's comparisons and is separate from the codes passed
     * to ResultsClickListener at the end of onCreate.
     */
    public final int settingWifi = 1, settingBt = 2, settingGps = 3, settingNfc = 4, settingSync = 5, settingNight = 6, settingScreenTime = 7;

    public ApplicationInfo appInfo;
    public PackageManager packageManager;

    public RecyclerView resultsList;
    public ResultsAdapter resultsAdapter;
    public LinearLayoutManager layoutManager;
    public ArrayList resultItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        ActivityUtils.setDecorFitsSystemWindows(getWindow(),false);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new InsetsPaddingListener(2));
        batteryHelper = new BatteryMonitor(this);
        packageManager = getPackageManager();
        backButton = findViewById(R.id.backButton);

        //cards
        wifiCard = findViewById(R.id.wifiCard);
        btCard = findViewById(R.id.bluetoothCard);
        gpsCard = findViewById(R.id.gpsCard);
        nfcCard = findViewById(R.id.nfcCard);
        syncCard = findViewById(R.id.syncCard);
        nightCard = findViewById(R.id.nightCard);
        screenTimeCard = findViewById(R.id.screenTimeCard);

        //Icons
        wifiIcon = findViewById(R.id.wifiSettingIcon);
        btIcon = findViewById(R.id.bluetoothSettingIcon);
        gpsIcon = findViewById(R.id.gpsSettingIcon);
        nfcIcon = findViewById(R.id.nfcSettingIcon);
        syncIcon = findViewById(R.id.syncSettingIcon);
        nightIcon = findViewById(R.id.nightSettingIcon);
        screenTimeIcon = findViewById(R.id.screenTimeSettingIcon);

        summaryLayout = findViewById(R.id.summaryLayout);
        detailsLayout = findViewById(R.id.detailsLayout);


        resultsList = findViewById(R.id.resultsList);
        layoutManager = new LinearLayoutManager(this);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip re-measuring itself on those changes.
        resultsList.setHasFixedSize(true);
        resultsList.setLayoutManager(layoutManager);
        resultItems = new ArrayList();




        // Stays 0 when there are no extras; Bundle.getInt also returns 0 for a missing key, and
        // the <= 0 test below turns 0 into a check icon.
        int screenTimeResult = 0;
        Bundle extras = getIntent().getExtras();
        // A missing boolean key reads as false, so if "btResults" is absent, btResult is false and
        // the Bluetooth icon shows a check.
        if (extras != null) {
            btResult = extras.getBoolean("btResults");
            wifiResult = extras.getBoolean("wifiResults");
            gpsResult = extras.getBoolean("gpsResults");
            nfcResult = extras.getBoolean("nfcResults");
            syncResult = extras.getBoolean("syncResults");
            nightResult = extras.getBoolean("nightResults");
            screenTimeResult = extras.getInt("screenTimeResults");

            Log.i("RESULTS","bt: "+btResult);
            Log.i("RESULTS","wifi: "+wifiResult);
            Log.i("RESULTS","gps: "+gpsResult);
            Log.i("RESULTS","nfc: "+nfcResult);
            Log.i("RESULTS","sync: "+syncResult);
            Log.i("RESULTS","night: "+nightResult);
            Log.i("RESULTS","screem time: "+screenTimeResult);


            // The mapping differs by setting: true shows the check for Wi-Fi and night, but shows
            // the close icon for Bluetooth, GPS, NFC and sync. A maintainer changing one card must
            // keep the same mapping in the live branch and in onResume.
            if (wifiResult){
                wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }else {
                wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }

            if (btResult){
                btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }else {
                btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (gpsResult){
                gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }else {
                gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (nfcResult){
                nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }else {
                nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (syncResult){
                syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }else {
                syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (nightResult){
                nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }else {
                nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
            // Zero or a negative value gives a check, so 0 shows the check and 3 shows the close
            // icon.
            if (screenTimeResult <= 0){
                screenTimeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }else {
                screenTimeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }

        }else {
            // No extras: each card uses the current reading with the same true/false-to-icon
            // mapping as the extras branch when the icon view is present.
            if (batteryHelper.isWifiEnabled()){
                if (wifiIcon != null){
                    wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));

                }else {
                    wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }
            }else {
                wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
            if (batteryHelper.isBluetoothEnabled()){
                if (btIcon != null){
                    btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (batteryHelper.isGpsEnabled()){
                if (gpsIcon != null){
                    gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (batteryHelper.isNfcEnabled()){
                if (nfcIcon != null){
                    nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            // Auto-sync is read from the global ContentResolver switch rather than through
            // BatteryMonitor, both here and in onResume.
            if (ContentResolver.getMasterSyncAutomatically()){
                if (syncIcon != null){
                    syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
            if (batteryHelper.isDarkTheme()){
                if (nightIcon != null){
                    nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }else {
                    nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }
            }else {
                nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
            // Uses the same <= 0 rule as the extras value, applied to BatteryMonitor's current
            // screen-timeout level.
            if (batteryHelper.getScreenTimeoutLevel() <= 0){
                screenTimeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }else {
                screenTimeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
        }


        // TaskRunnable runs on its own single background thread, which ends once it is done. The
        // handler is bound to the main looper, so anything posted through it runs on the UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new TaskRunnable(15,this, handler));
        // shutdown() neither waits for nor interrupts the submitted task, so onCreate returns
        // while the task is still running.
        executor.shutdown();


        // Each clickable view gets its own code: 1 for the summary, 2 for back, 3 to 8 for the
        // Wi-Fi through night cards, and 0 for screen time; ResultsClickListener decides what each
        // code does.
        summaryLayout.setOnClickListener(new ResultsClickListener(this,1));

        backButton.setOnClickListener(new ResultsClickListener(this,2));
        wifiCard.setOnClickListener(new ResultsClickListener(this,3));
        btCard.setOnClickListener(new ResultsClickListener(this,4));
        gpsCard.setOnClickListener(new ResultsClickListener(this,5));
        nfcCard.setOnClickListener(new ResultsClickListener(this,6));
        syncCard.setOnClickListener(new ResultsClickListener(this,7));
        nightCard.setOnClickListener(new ResultsClickListener(this,8));
        screenTimeCard.setOnClickListener(new ResultsClickListener(this,0));
    }

    /**
     * Runs after onCreate and again on each return to this screen. It refreshes only the card that
     * matches pendingSetting, using the same icon rules as onCreate's live branch. pendingSetting
     * is not cleared afterwards, so that same card is refreshed again on every later resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.i("RESUME","BACK!");
        isReturning = true;
        if (pendingSetting == settingWifi){
            if (batteryHelper.isWifiEnabled()){
                if (wifiIcon != null){
                    wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }else {
                    wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }
            }else {
                wifiIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
        }
        if (pendingSetting == settingBt){
            if (batteryHelper.isBluetoothEnabled()){
                if (btIcon != null){
                    btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                btIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
        }
        if (pendingSetting == settingGps){
            if (batteryHelper.isGpsEnabled()){
                if (gpsIcon != null){
                    gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                gpsIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
        }
        if (pendingSetting == settingNfc){
            if (batteryHelper.isNfcEnabled()){
                if (nfcIcon != null){
                    nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                nfcIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
        }
        if (pendingSetting == settingSync){
            if (ContentResolver.getMasterSyncAutomatically()){
                if (syncIcon != null){
                    syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }else {
                    syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }
            }else {
                syncIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }
        }
        if (pendingSetting == settingNight){
            if (batteryHelper.isDarkTheme()){
                if (nightIcon != null){
                    nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
                }else {
                    nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
                }
            }else {
                nightIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
        }
        if (pendingSetting == settingScreenTime){
            if (batteryHelper.getScreenTimeoutLevel() <= 0){
                screenTimeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_check_circle_24));
            }else {
                screenTimeIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.round_close_24));
            }
        }
    }

}
