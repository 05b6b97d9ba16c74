// Stands in for the ads SDK's error logger.
package app.ads;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message + throwable);
    }
}
