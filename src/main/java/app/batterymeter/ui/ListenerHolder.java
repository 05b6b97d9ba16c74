package app.batterymeter.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.alnerel.batterychargemeter.SettingsActivity;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds a host (a SettingsActivity when hostType is 0, a FragmentManager when it is 1),
 * an enabled flag and a list of listeners.
 */
public final class ListenerHolder extends OnBackPressedCallback {
    public final CopyOnWriteArrayList listeners;
    public Object host;
    public boolean enabled;
    public Function0<Unit> listener;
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

    public ListenerHolder(FragmentManager fragmentManager) {
        this(false);
        this.hostType = 1;
        this.host = fragmentManager;
    }

    public ListenerHolder(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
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
