package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.util.Locale;

/** The language the user picked, and edge-to-edge windows. */
public final class ActivityUtils {
    public static final String LANGUAGE_KEY = "Locale.Helper.Selected.Language";

    private ActivityUtils() {
    }

    /** Stores the language as the user's choice and returns the context in it. */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).apply();
        return attachLocale(context, language);
    }

    /** Returns a context whose resources load in the given language. */
    public static Context attachLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /** Makes the system bars transparent, so that content laid out behind them shows through. */
    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
