/*
 * Bundles device-state queries, timestamp checks against stored preferences, a notification, two
 * dialogs, periodic worker scheduling, tint lookups and session assembly in one class. Its
 * Object-typed fields mean different things depending on which constructor built the instance, and
 * kind records that choice. An instance built from a Context (kind 1) serves the system-service
 * checks, the preference timing checks, the notification, the dialogs and scheduleWorker. The
 * no-argument form (kind 4) holds the int arrays that getTintList searches. get() builds a
 * SessionForm for kind 5 and a SessionClient for every other kind. Each method casts fields to the
 * types stored by one particular constructor, so it relies on the instance having been built that
 * way.
 */
package app.battery;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnerel.batterychargemeter.MainActivity;
import com.alnerel.batterychargemeter.Worker.ServiceWorker;

import androidx.appcompat.app.AlertDialog;
import app.auth.NoOptions;
import app.batterymeter.ui.NotificationPermissionListener;
import app.batterymeter.ui.UsageAccessListener;
import androidx.core.content.ContextCompat;
import component.AppComponent;
import errors.IteratorErrors;
import androidx.core.graphics.ColorUtils;
import inject.InstanceHolder;
import client.ErrorLogger;
import logging.EventLogger;
import scheduling.WorkChain;
import scheduling.WorkScheduler;
import session.BackgroundExecutor;
import session.Checks;
import session.FormProvider;
import session.LazyValue;
import session.SessionClient;
import session.SessionForm;
import session.SessionInfo;
import session.SessionLoader;
import session.SessionOptions;
import session.SessionRequests;
import session.SessionStore;
import session.Threads;
import session.ValueProvider;
import prefs.AppPreferences;
import tasks.CallbackTask;
import androidx.work.impl.model.WorkSpec;
import tasks.TaskConfig;
import androidx.appcompat.widget.ResourceManagerInternal;
import widget.ThemeColors;
import work.PeriodicRequest;
import work.PeriodicRequestBuilder;
import work.RequestBuilder;
import androidx.work.Logger;
import wrappers.PackageLookup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class BatteryMonitor implements ValueProvider {
    /**
     * Set by each constructor: 1 for Context, 2 for Context plus String, 3 for Set, 4 for the
     * no-argument form, or whatever the seven-argument form receives. get() tests only for 5.
     */
    public final int kind;
    /**
     * The contents of these untyped slots depend on kind. For example, context is a Context for
     * kinds 1 and 2 but an unmodifiable Set for kind 3, and store is AppPreferences, a String, a
     * Set or an int array for kinds 1, 2, 3 and 4.
     */
    public final Object context;
    public final Object store;
    /**
     * cache, manager, notification and payload are non-final because kind 1 fills them lazily.
     * showNotification caches the NotificationManager, the channel and the Notification, and
     * showPermissionDialog keeps its dialog in cache.
     */
    public Object cache;
    public Object manager;
    public Object notification;
    public Object payload;

    public BatteryMonitor() {
        // Holds resource-id tables for getTintList, which searches store, notification and payload
        // with contains.
        kind = 4;

        context = new int[]{2131230837, 2131230835, 2131230761};
        store = new int[]{2131230785, 2131230820, 2131230792, 2131230787, 2131230788, 2131230791, 2131230790};
        cache = new int[]{2131230834, 2131230836, 2131230778, 2131230830, 2131230831, 2131230832, 2131230833};
        manager = new int[]{2131230810, 2131230776, 2131230809};
        notification = new int[]{2131230828, 2131230838};
        payload = new int[]{2131230764, 2131230770, 2131230765, 2131230771};
    }

    /**
     * Stores every slot as given. With kind 5, get() expects InstanceHolders in context and
     * notification, LazyValues in store, cache and manager, and a CallbackTask in payload.
     * createClient, used for any other kind, expects an AppComponent in manager, a FormProvider in
     * notification and a LazyValue in payload instead.
     */
    public BatteryMonitor(Object context, Object store, Object cache, Object manager, Object notification, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.store = store;
        this.cache = cache;
        this.manager = manager;
        this.notification = notification;
        this.payload = payload;
    }

    public BatteryMonitor(Set set, String cache, String manager) {
        kind = 3;
        NoOptions noOptions = NoOptions.INSTANCE;

        // A null set becomes an empty set. Otherwise the caller's set is wrapped rather than
        // copied, so later changes to it show through context, while store below receives an
        // independent copy.
        context = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        Map map = Collections.emptyMap();

        this.cache = cache;
        this.manager = manager;
        // For this kind, notification holds the shared NoOptions.INSTANCE and payload stays null.
        notification = noOptions;

        HashSet hashSet = new HashSet((Collection) context);

        Iterator it = map.values().iterator();
        if (it.hasNext()) {
            throw IteratorErrors.fromNext(it);
        }

        store = Collections.unmodifiableSet(hashSet);
    }

    public BatteryMonitor(Context context) {
        // The Context is kept as given, whereas kind 2 switches to the application context.
        // showPermissionDialog and showDialog build their AlertDialogs from this Context.
        kind = 1;

        payload = null;
        this.context = context;
        // This preferences wrapper is read by shouldRunAnalyzer and shouldShowNotification for
        // their stored timestamps.
        store = new AppPreferences(context, 5);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    }

    public BatteryMonitor(Context context, String store) {
        kind = 2;

        // Only the application context is retained, so a short-lived Context passed in is not kept
        // alive by this instance.
        this.context = context.getApplicationContext();
        this.store = store;

        cache = new TreeMap();
        String packageName = context.getPackageName();
        String concat;
        try {
            PackageInfo packageInfo = PackageLookup.get(context).getPackageInfo(context.getPackageName(), 0);
            // The builder is sized to the final string: the package name, one dash and the version
            // name. A null versionName is written as "null", giving a label ending in -null.
            StringBuilder builder = new StringBuilder(
                    String.valueOf(packageName).length() + 1 + String.valueOf(packageInfo.versionName).length());
            builder.append(packageName);
            builder.append("-");
            builder.append(packageInfo.versionName);
            concat = builder.toString();
        } catch (PackageManager.NameNotFoundException ex) {
            ErrorLogger.log("Unable to get package version name for reporting", ex);
            concat = String.valueOf(packageName).concat("-missing");
        }
        // Example: package a.b at version 1.2 gives the label a.b-1.2.
        payload = concat;
    }

    /**
     * Scans the whole array in order; an empty array returns false.
     */
    public static boolean contains(int[] ids, int id) {
        for (int i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList uses the first state set that matches, so order matters here. Disabled wins
     * over pressed and focused, and the empty set placed last matches every remaining state and
     * supplies the plain color. Pressed and focused both composite the theme highlight over color.
     * With color 0, which is fully transparent and is what getTintList passes for one drawable,
     * the composite is the highlight itself.
     */
    public static ColorStateList buildColorStateList(Context context, int color) {
        int[] colors = new int[4];
        int baseColor = ThemeColors.getThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorControlHighlight);
        int disabledColor = ThemeColors.getDisabledThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = ThemeColors.DISABLED_STATE_SET;
        colors[0] = disabledColor;
        states[1] = ThemeColors.PRESSED_STATE_SET;
        colors[1] = ColorUtils.compositeColors(baseColor, color);
        states[2] = ThemeColors.FOCUSED_STATE_SET;
        colors[2] = ColorUtils.compositeColors(baseColor, color);
        states[3] = ThemeColors.EMPTY_STATE_SET;
        colors[3] = color;


        return new ColorStateList(states, colors);
    }

    public static boolean isBluetoothEnabled() {
        boolean enabled = false;
        // A device without Bluetooth has no default adapter, and a missing permission raises
        // SecurityException; both cases give false.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null) {
            try {
                enabled = defaultAdapter.isEnabled();
            } catch (SecurityException ignored) {
            }
        }
        return enabled;
    }

    public static LayerDrawable createProgressDrawable(ResourceManagerInternal drawables, Context context, int sizeRes) {
        BitmapDrawable backgroundDrawable;
        BitmapDrawable progressDrawable;
        // Both layers are built as square bitmaps whose side is this dimension in pixels.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable primary = drawables.getDrawable(context, 2131230824);
        Drawable secondary = drawables.getDrawable(context, 2131230825);
        // A BitmapDrawable that is already exactly the target size is reused as the background and
        // shares its bitmap with the progress layer. Anything else is drawn once into a new
        // ARGB_8888 bitmap of that size, and the background and progress layers each wrap that
        // bitmap.
        if ((primary instanceof BitmapDrawable) && primary.getIntrinsicWidth() == dimensionPixelSize && primary.getIntrinsicHeight() == dimensionPixelSize) {
            backgroundDrawable = (BitmapDrawable) primary;
            progressDrawable = new BitmapDrawable(backgroundDrawable.getBitmap());
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            primary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            primary.draw(canvas);
            backgroundDrawable = new BitmapDrawable(createBitmap);
            progressDrawable = new BitmapDrawable(createBitmap);
        }
        // Only the progress layer repeats horizontally, so when its bounds are wider than one
        // bitmap the image tiles instead of stretching.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryDrawable;
        // The secondary layer follows the same reuse-or-rasterize rule but keeps the default tile
        // mode.
        if ((secondary instanceof BitmapDrawable) && secondary.getIntrinsicWidth() == dimensionPixelSize && secondary.getIntrinsicHeight() == dimensionPixelSize) {
            secondaryDrawable = (BitmapDrawable) secondary;
        } else {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            secondary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondary.draw(canvas2);
            secondaryDrawable = new BitmapDrawable(createBitmap2);
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, secondaryDrawable, progressDrawable});
        // Each of the three layers gets its own id, so a consumer can find the background,
        // secondary and progress layers by id rather than by position.
        layerDrawable.setId(0, 16908288);
        layerDrawable.setId(1, 16908303);
        layerDrawable.setId(2, 16908301);
        return layerDrawable;
    }

    /**
     * Parses the timestamp in the default time zone, subtracts it from now and truncates to whole
     * minutes. For example, 119 seconds ago gives 1, and a timestamp in the future gives a
     * negative count. A string that can't be parsed throws ParseException to the caller.
     */
    public static int minutesSinceAnalysis(String str) throws ParseException {
        Date parse;
        Calendar calendar = Calendar.getInstance();
        parse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).parse(str);

        calendar.setTime(parse);
        long timeInMillis = (Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis()) / 1000;
        long minutes = timeInMillis / 60;
        Log.i("Time Ago", "analyzis in: " + str + " difference: " + minutes);
        return (int) minutes;

    }

    /**
     * Same calculation as minutesSinceAnalysis, with only the log tag differing.
     * shouldShowNotification compares its result with 720 minutes, which is 12 hours.
     */
    public static int minutesSinceNotification(String str) throws ParseException {
        Date parse;
        Calendar calendar = Calendar.getInstance();
        parse = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH).parse(str);

        calendar.setTime(parse);
        long timeInMillis = (Calendar.getInstance().getTimeInMillis() - calendar.getTimeInMillis()) / 1000;
        long minutes = timeInMillis / 60;
        Log.i("Time Ago Notification", "analyzis in: " + str + " difference: " + minutes);
        return (int) minutes;

    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate() gives the drawable its own state, so the filter doesn't also tint other
        // drawables loaded from the same resource. A null mode falls back to SRC_IN, which keeps
        // the drawable's alpha and replaces its color.
        drawable.mutate().setColorFilter(ResourceManagerInternal.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Sends one event whose bundle carries action no_ads_fallback and the given flow, tagged with
     * the client id from the shared ClientRegistry.
     */
    public static void logNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        ClientRegistry registry = ClientRegistry.INSTANCE;
        EventLogger eventLogger = registry.eventLogger;
        String clientId = registry.clientInfo.id;
        EventLogger.logEvent(context, clientId, bundle, new CallbackTask(4, eventLogger, context));
    }

    @Override
    public Object get() {
        // Only kind 5 builds a SessionForm; every other kind falls through to createClient. Both
        // paths cast the fields to the types the seven-argument constructor is given, so they need
        // an instance built that way.
        switch (kind) {
            case 5: {
                Application application = (Application) ((InstanceHolder) context).instance;
                SessionInfo sessionInfo = (SessionInfo) ((LazyValue) store).get();
                SessionRequests requests = (SessionRequests) ((LazyValue) cache).get();
                SessionStore sessionStore = (SessionStore) ((LazyValue) manager).get();
                SessionOptions options = (SessionOptions) ((InstanceHolder) notification).instance;
                return new SessionForm(application, requests, sessionStore, options, (CallbackTask) payload);
            }
            default:
                return createClient();
        }
    }

    /**
     * Posts the notification with id 1 each time, so a repeated call replaces the earlier
     * notification rather than adding another.
     */
    public void showNotification() {
        Context context = (Context) this.context;
        // The NotificationManager is looked up once and then reused from manager.
        if (this.manager == null) {
            this.manager = (NotificationManager) context.getSystemService("notification");
        }
        // A new channel object is built on every call. Its id must match the one given to
        // Notification.Builder below, or the notification has no channel to appear in on Android 8
        // and later.
        payload = new NotificationChannel("com.example.batterycharge", "CHAN1", 3);
        ((NotificationChannel) payload).enableLights(false);
        ((NotificationChannel) payload).setLightColor(-16776961);
        ((NotificationChannel) payload).setShowBadge(false);
        ((NotificationChannel) payload).setLockscreenVisibility(-1);

        NotificationManager notificationManager = (NotificationManager) this.manager;
        if (notificationManager != null) {
            notificationManager.createNotificationChannel((NotificationChannel) payload);
        }

        // Auto-cancel removes the notification when it is tapped, and only-alert-once keeps an
        // update under the same id from alerting again.
        notification = new Notification.Builder(context, "com.example.batterycharge")
                .setContentText(context.getResources().getString(2131886336))
                .setSmallIcon(2131230907)
                .setColor(-16711936)
                .setOnlyAlertOnce(true)
                .setOngoing(false)
                .setLocalOnly(true)
                .setAutoCancel(true)
                .build();

        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings back an existing MainActivity and drops the
        // activities above it, instead of starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);


        ((Notification) notification).contentIntent = PendingIntent.getActivity(context, 0, intent, 33554432);

        ((NotificationChannel) payload).setImportance(3);  //Set the importance level
        ((NotificationManager) this.manager).createNotificationChannel((NotificationChannel) payload);
        ((NotificationManager) this.manager).notify(1, (Notification) notification);
    }

    /**
     * Only an explicit MODE_ALLOWED for this app's uid and package returns true; any other mode,
     * including the default one, gives false.
     */
    public boolean hasUsageStatsAccess() {
        AppOpsManager appOpsManager = (AppOpsManager) ((Context) context).getSystemService(Context.APP_OPS_SERVICE);
        return appOpsManager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), ((Context) context).getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Reads the capacity from the platform's internal PowerProfile through reflection. It tries
     * getBatteryCapacity() first and, if that fails or returns 0, falls back to
     * getAveragePower("battery.capacity"). Every exception is printed and swallowed, so the result
     * is 0 when neither call works.
     */
    public double getBatteryCapacity() {
        double capacity = 0;
        Context context = (Context) this.context;
        Object[] args = {context};

        Object powerProfile = null;
        try {
            Object profile = Class.forName(
                            "com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class)
                    .newInstance(args);

            // Any failure here, such as the method being absent, leaves capacity at 0, which
            // triggers the fallback below.
            capacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity", new Class[]{})
                    .invoke(profile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (capacity != 0) {
            return capacity;
        }
        try {
            Object newProfile = Class
                    .forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class)
                    .newInstance(context);

            powerProfile = newProfile;
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        Object result = null;
        try {
            // If construction above failed, powerProfile is still null. Invoking an instance
            // method on null throws, and the catch turns that into a 0 result.
            result = Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", new Class[]{String.class})
                    .invoke(powerProfile, new Object[]{"battery.capacity"});
            capacity = (Double) result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return capacity;
    }

    public boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) ((Context) this.context).getSystemService(Context.LOCATION_SERVICE);
        // When there is no LocationManager, GPS counts as disabled.
        if (locationManager != null && locationManager.isProviderEnabled("gps")) {
            return true;
        }
        return false;
    }

    public boolean isNfcEnabled() {
        // A device without NFC has no default adapter, which gives false.
        NfcAdapter defaultAdapter = ((NfcManager) ((Context) this.context).getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    public boolean isDarkTheme() {
        // Only the masked bits are compared, so other flags packed into uiMode don't affect the
        // answer. The value reflects the configuration at the time of the call.
        if ((((Context) this.context).getResources().getConfiguration().uiMode & 48) == 32) {
            return true;
        }
        return false;

    }


    // Maps the screen timeout (30 s, 1, 2, 10 or 30 min) to a level from 1 to 5, 0 for any other value
    public int getScreenTimeoutLevel() {
        // Example: a 5-minute timeout (300000 ms) matches no branch and yields 0. A missing
        // setting also yields 0, because its exception is caught.
        int level = 0;
        try {
            int timeout = Settings.System.getInt(((Context) this.context).getContentResolver(), "screen_off_timeout");
            if (timeout == 30000) {
                level = 1;
            }
            if (timeout == 60000) {
                level = 2;
            }
            if (timeout == 120000) {
                level = 3;
            }
            if (timeout == 600000) {
                level = 4;
            }
            // The values are distinct, so returning early here gives the same result as assigning
            // the level.
            if (timeout == 1800000) {
                return 5;
            }

        } catch (android.provider.Settings.SettingNotFoundException e)
        {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * Maps a drawable id to its tint, or to null when no rule applies. A few ids get fixed color
     * resources or theme-derived lists. Next, ids found in the store, notification or payload
     * arrays get shared lists. Those lookups cast the fields to int[], as the no-argument
     * constructor sets them.
     */
    public ColorStateList getTintList(Context context, int drawableId) {
        if (drawableId == 2131230781) {
            return ContextCompat.getColorStateList(context, 2131099669);
        }
        if (drawableId == 2131230827) {
            return ContextCompat.getColorStateList(context, 2131099672);
        }

        if (drawableId == 2131230826) {
            int[][] states = new int[3][];
            int[] colors = new int[3];

            ColorStateList colorList = ThemeColors.getThemeAttrColorStateList(context, com.alnerel.batterychargemeter.R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled and default colors. Otherwise the
            // disabled color is derived from the single theme color, and that color becomes the
            // default. In both branches, checked uses the activated control color, and disabled is
            // listed before checked so it takes precedence.
            if (colorList != null && colorList.isStateful()) {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = colorList.getColorForState(states[0], 0);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = colorList.getDefaultColor();
            } else {
                states[0] = ThemeColors.DISABLED_STATE_SET;
                colors[0] = ThemeColors.getDisabledThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorSwitchThumbNormal);
                states[1] = ThemeColors.CHECKED_STATE_SET;
                colors[1] = ThemeColors.getThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorControlActivated);
                states[2] = ThemeColors.EMPTY_STATE_SET;
                colors[2] = ThemeColors.getThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == 2131230769) {
            return buildColorStateList(context, ThemeColors.getThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorButtonNormal));
        }
        if (drawableId == 2131230763) {
            return buildColorStateList(context, 0);
        }
        if (drawableId == 2131230768) {
            return buildColorStateList(context, ThemeColors.getThemeAttrColor(context, com.alnerel.batterychargemeter.R.attr.colorAccent));
        }

        // The two ids excluded here skip the array lookups and share the color list returned at
        // the end of the method.
        if (drawableId != 2131230822 && drawableId != 2131230823) {

            if (contains((int[]) store, drawableId)) {
                return ThemeColors.getThemeAttrColorStateList(context, com.alnerel.batterychargemeter.R.attr.colorControlNormal);
            }
            if (contains((int[]) notification, drawableId)) {
                return ContextCompat.getColorStateList(context, 2131099668);
            }
            if (contains((int[]) payload, drawableId)) {
                return ContextCompat.getColorStateList(context, 2131099667);
            }
            if (drawableId == 2131230819) {
                return ContextCompat.getColorStateList(context, 2131099670);
            }
            // No rule covers this id.
            return null;
        }
        return ContextCompat.getColorStateList(context, 2131099671);
    }

    public boolean isWifiEnabled() {
        return ((WifiManager) ((Context) this.context).getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
    }

    /**
     * Returns true only when a timestamp is stored and fewer than 8 minutes have passed: 7 minutes
     * keeps it true, while 8 or more turns it false. An empty value starts and stays false. A
     * stored value that can't be parsed is logged and leaves the result true, because the parse
     * failure in the log line skips the comparison.
     */
    public boolean shouldRunAnalyzer() throws ParseException {
        boolean shouldRun = !((AppPreferences) this.store).getString("timeAnalyzer").isEmpty();
        try {
            Log.e("Analyzer Time", "passed: " + minutesSinceAnalysis(((AppPreferences) this.store).getString("timeAnalyzer")));
            if (minutesSinceAnalysis(((AppPreferences) this.store).getString("timeAnalyzer")) >= 8) {
                Log.e("Analyzer Time", "RESET analyzer time");
                shouldRun = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return shouldRun;
    }

    /**
     * Returns false when no time is stored or when 720 or more minutes have passed since it. Fewer
     * minutes, or a stored value that can't be parsed, return true.
     */
    public boolean shouldShowNotification() {
        if (((AppPreferences) this.store).getString("timeNotification").isEmpty()) {
            return false;
        }
        try {
            Log.e("Notification Time", "passed: " + minutesSinceNotification(((AppPreferences) this.store).getString("timeNotification")));
            if (minutesSinceNotification(((AppPreferences) this.store).getString("timeNotification")) >= 720) {
                Log.e("Notification Time", "RESET!");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    public boolean notificationsEnabled() {
        // scheduleWorker starts its periodic work only when this returns true.
        if (((NotificationManager) ((Context) context).getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled()) {
            return true;
        }
        return false;
    }

    public void showPermissionDialog() {
        Context context = (Context) this.context;
        // Does nothing once the permission is granted. Otherwise it shows a dialog whose two
        // buttons each get a NotificationPermissionListener built with this instance and a
        // different index.
        if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            View inflate = LayoutInflater.from(context).inflate(2131492920, null, false);
            TextView textView = (TextView) inflate.findViewById(2131296987);
            TextView textView2 = (TextView) inflate.findViewById(2131296565);
            Button button = (Button) inflate.findViewById(2131296378);

            Button button2 = (Button) inflate.findViewById(2131296377);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setView(inflate);
            // The dialog is kept in cache, which the listeners can reach through the instance they
            // receive. It is then made non-cancelable, so back presses and outside taps don't
            // close it, and given a transparent window background.
            this.cache = alertDialogBuilder.create();

            button.setOnClickListener(new NotificationPermissionListener(this, 0));

            button2.setOnClickListener(new NotificationPermissionListener(this, 1));

            ((AlertDialog) this.cache).setCancelable(false);
            ((AlertDialog) this.cache).getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((AlertDialog) this.cache).show();
        }
    }

    /**
     * Shows a cancelable dialog with a transparent window background. Unlike showPermissionDialog,
     * the dialog is not stored in a field but handed directly to both UsageAccessListener
     * instances.
     */
    public void showDialog() {
        Context context = (Context) this.context;
        View inflate = LayoutInflater.from(context).inflate(2131492922, null, false);

        TextView textView = (TextView) inflate.findViewById(2131296989);
        TextView textView2 = (TextView) inflate.findViewById(2131296939);
        TextView textView3 = (TextView) inflate.findViewById(2131296889);
        Button button = (Button) inflate.findViewById(2131296370);
        Button button2 = (Button) inflate.findViewById(2131296371);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(inflate);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.create();
        Dialog dialog = alertDialogBuilder.create();

        button.setOnClickListener(new UsageAccessListener(this, dialog, 0));

        button2.setOnClickListener(new UsageAccessListener(this, dialog, 1));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Schedules ServiceWorker as periodic work, but only while notificationsEnabled() is true;
     * otherwise nothing is scheduled.
     */
    public void scheduleWorker() {
        if (this.notificationsEnabled()) {
            Log.i("Service Worker", "starting");
            TimeUnit unit = TimeUnit.MINUTES;
            RequestBuilder builder = new PeriodicRequestBuilder(1, ServiceWorker.class);
            WorkSpec spec = (WorkSpec) builder.spec;
            // Every 15 minutes with a 1 minute flex window, clamped to the allowed minimums
            long intervalMillis = unit.toMillis(15L);
            long flexMillis = unit.toMillis(1L);
            long minInterval = 900000L;
            String tag = Logger.tagWithPrefix("WorkSpec");
            // Fifteen minutes is 900000 ms, exactly the minimum, so the interval stays 900000 and
            // no warning is logged.
            if (intervalMillis < 900000L) {
                Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
            }
            spec.intervalDuration = intervalMillis >= 900000L ? intervalMillis : minInterval;
            // One minute is 60000 ms, below the 300000 floor, so a warning is logged here and the
            // flex is raised to 300000 below. The result is a 5-minute flex window within each
            // 15-minute period.
            if (flexMillis < 300000L) {
                Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
            }
            if (flexMillis > spec.intervalDuration) {
                Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
            }
            long interval = spec.intervalDuration;
            if (300000L > interval) {
                String message = "Cannot coerce value to an empty range: maximum " + interval + " is less than minimum 300000.";
                throw new IllegalArgumentException(message);
            }
            if (flexMillis < 300000L) {
                flexMillis = 300000L;
            } else if (flexMillis > interval) {
                flexMillis = interval;
            }
            spec.flexDuration = flexMillis;
            PeriodicRequest request = (PeriodicRequest) builder.build();


            WorkScheduler scheduler = WorkScheduler.getInstance((Context) context);
            // The request is enqueued under the fixed name BTTRY, so every call targets the same
            // named chain.
            new WorkChain(scheduler, "BTTRY", 1, Collections.singletonList(request)).enqueue();


            Log.i("Service Worker", "running...");
        }
    }

    /**
     * Resolves the providers in field order and builds a SessionClient with the shared Threads
     * handler and executor. The Threads values are checked before any loader, form or store is
     * obtained.
     */
    public SessionClient createClient() {
        Application application = (Application) ((InstanceHolder) context).instance;
        SessionRequests requests = (SessionRequests) ((LazyValue) store).get();
        Handler handler = Threads.HANDLER;
        Checks.checkNotNull(handler);
        BackgroundExecutor executor = Threads.EXECUTOR;
        Checks.checkNotNull(executor);
        SessionLoader loader = (SessionLoader) ((LazyValue) cache).get();
        TaskConfig taskConfig = ((AppComponent) manager).taskConfig();
        SessionForm form = (SessionForm) ((FormProvider) notification).get();
        SessionStore sessionStore = (SessionStore) ((LazyValue) payload).get();
        return new SessionClient(application, requests, handler, executor, loader, taskConfig, form, sessionStore);
    }
}
