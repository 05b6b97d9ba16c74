// Stands in for the ads SDK's shared preferences manager: the "admob" values kept in memory.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.tasks.MultiTaskRunnable;
import app.tasks.TaskRunnable;

import client.ExecutorHolder;

import com.google.android.gms.internal.ads.Ff;
import com.google.android.gms.internal.ads.e8;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class SharedPreferenceManager {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean enabled;
    public e8 contentHashThread;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public Ff appSettings = new Ff("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs = -1L;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString;
    public int hasConsentForCookies = -1;
    public boolean installReferrerReported;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    /** Loads the preferences on a background thread (TaskRunnable 28). */
    public void init(Context context) {
        enabled = true;
        ExecutorHolder.backgroundExecutor.execute(new TaskRunnable(28, context, this));
    }

    /** With the stored hashes known, starts fetching content when they are missing. */
    public void onPreferencesLoaded() {
        ExecutorHolder.backgroundExecutor.execute(new MultiTaskRunnable(15, this));
    }

    public boolean isAppContentCached() {
        return !contentUrlHashes.isEmpty();
    }

    public boolean isWebContentCached() {
        return !contentVerticalHashes.isEmpty();
    }
}
