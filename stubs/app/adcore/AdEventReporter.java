// Stands in for the ads SDK's event reporter: reports failures and records timings.
package app.adcore;

import com.google.android.gms.internal.ads.Dn;

import client.ErrorLogger;

public final class AdEventReporter {
    public static void recordTiming(Dn report, String name, long millis) {
        report.timings.put(name, millis);
    }

    public void report(String where, Throwable throwable) {
        ErrorLogger.error(where, throwable);
    }
}
