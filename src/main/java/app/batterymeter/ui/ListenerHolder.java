package app.batterymeter.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.A_2;

import com.alnerel.batterychargemeter.SettingsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds a host (a SettingsActivity when hostType is 0, a fragment when it is 1),
 * an enabled flag and a list of listeners.
 */
public final class ListenerHolder extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public Object host;
    public boolean enabled;
    public u3.g_2 listener;
    public int hostType;

    /**
     * An activity host starts enabled and a fragment host starts disabled. hostType tells which of
     * the two types host holds.
     */
    public ListenerHolder(SettingsActivity activity) {
        this(true);
        this.hostType = 0;
        this.host = activity;
    }

    public ListenerHolder(A_2 fragment) {
        this(false);
        this.hostType = 1;
        this.host = fragment;
    }

    public ListenerHolder(boolean preloadView) {
        super(preloadView);
        this.enabled = preloadView;
        // CopyOnWriteArrayList lets listeners be added or removed while the list is being
        // iterated.
        this.listeners = new CopyOnWriteArrayList<>();
    }

    /** The system back does what the settings back button does. */
    @Override
    public void handleOnBackPressed() {
        new SettingsClickListener((SettingsActivity) host, 4).onClick(null);
    }
}
