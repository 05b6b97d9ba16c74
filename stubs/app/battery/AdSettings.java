// Stands in for the ads SDK's settings: flag values (their defaults) and the settings config.
package app.battery;

import com.google.android.gms.internal.ads.L9;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public static final AdSettings current = instance;
    public final Flags flags = new Flags();
    public final Config config = new Config();

    public static final class Flags {
        public Object get(L9 flag) {
            return flag.r();
        }
    }

    public static final class Config {
        public boolean enabled;
    }
}
