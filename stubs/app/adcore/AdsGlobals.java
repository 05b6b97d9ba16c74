// Stands in for the ads SDK's globals: its error reporter, clock and shared preferences manager.
package app.adcore;

import android.os.SystemClock;

import app.ads.SharedPreferenceManager;

public final class AdsGlobals {
    public static final AdsGlobals INSTANCE = new AdsGlobals();
    public final AdEventReporter errorReporter = new AdEventReporter();
    public final Class<SystemClock> clock = SystemClock.class;
    public final SharedPreferenceManager preferences = new SharedPreferenceManager();
}
