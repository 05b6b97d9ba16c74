/*
 * Tests BatteryMonitor's constructors as plain holders of data. It covers the report tag built
 * from package name and versionName, the copy kept of a scope set, and how session forms and
 * clients are wired from injected slots.
 */
package app.battery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import inject.InstanceHolder;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import session.*;
import tasks.TaskConfig;

@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorPlumbingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reportTagIsPackageVersionOrMissing() {
        // Robolectric's shadow lets the test set versionName for its own package, giving
        // "<package>-1.2". A context that reports package "x" has no installed package info, so
        // its tag becomes "x-missing".
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2";
        assertEquals(app.getPackageName() + "-1.2", new BatteryMonitor(app, "s").payload);
        assertEquals("x-missing", new BatteryMonitor(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "x";
            }
        }, "s").payload);
    }

    @Test
    public void scopeSetIsKeptAsUnmodifiableCopy() {
        Set<String> scopes = new HashSet<>(Set.of("email"));
        // Adding "profile" to the source set afterwards, and clear() throwing, show that the
        // stored set is a separate unmodifiable copy.
        Set<?> kept = (Set<?>) new BatteryMonitor(scopes, "a", "b").store;
        scopes.add("profile");
        assertEquals(Set.of("email"), kept);
        assertThrows(UnsupportedOperationException.class, kept::clear);
    }

    @Test
    public void sessionFormAndClientAreBuiltFromSlots() {
        SessionStore store = new SessionStore();
        TaskConfig config = new TaskConfig();
        BatteryMonitor forms = new BatteryMonitor(new InstanceHolder(app), new LazyValue(SessionInfo::new), new LazyValue(SessionRequests::new),
                new LazyValue(() -> store), new InstanceHolder(new SessionOptions()), null, 5);
        // The client monitor receives the form monitor through FormProvider and the config through
        // a lambda AppComponent. The assertSame checks then require createClient to pass through
        // the same store, application and config instances, compared by identity.
        SessionClient client = new BatteryMonitor(new InstanceHolder(app), new LazyValue(SessionRequests::new),
                new LazyValue(SessionLoader::new), (component.AppComponent) () -> config, new FormProvider(forms),
                new LazyValue(() -> store), 0).createClient();
        assertSame(store, client.form.store);
        assertSame(app, client.form.application);
        assertSame(config, client.taskConfig);
    }
}
