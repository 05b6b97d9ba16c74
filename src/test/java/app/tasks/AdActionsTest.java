/*
 * Runs single TaskRunnable and MultiTaskRunnable actions synchronously through run() against ad
 * objects built in the test, then inspects their public fields. Action 28 copies stored admob
 * preferences onto a SharedPreferenceManager, action 29 places a frame on an AdFrameHandler's
 * queue, and kind 15 starts the manager's content-hash thread only when no hashes are cached.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ads.SharedPreferenceManager;
import app.frames.AdFrameHandler;

import com.google.android.gms.internal.ads.Pc;
import com.google.android.gms.internal.ads.Wm;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdActionsTest {
    @Test
    public void action28LoadsTheAdmobPreferencesAndKeepsWhatIsMissingOrInvalid() {
        Context context = RuntimeEnvironment.getApplication();
        // The settings entry is deliberately not JSON, so the run must keep the existing settings
        // object rather than replace it; no linked ad unit is stored, so the preset "unit" must
        // survive the load.
        context.getSharedPreferences("admob", 0).edit().putBoolean("use_https", true)
                .putString("content_url_hashes", "h1").putInt("version_code", 7)
                .putString("native_advanced_settings", "not json").commit();
        SharedPreferenceManager manager = new SharedPreferenceManager();
        manager.linkedAdUnit = "unit";
        // Held by reference so that identity, not mere equality, is checked after the run.
        JSONObject settings = manager.nativeAdvancedSettings;
        new TaskRunnable(28, context, manager).run();
        assertTrue(manager.useHttps);
        assertEquals("h1", manager.contentUrlHashes);
        assertEquals(7, manager.versionCode);
        assertEquals("unit", manager.linkedAdUnit);
        assertSame(settings, manager.nativeAdvancedSettings);
    }

    @Test
    public void defaultActionPutsTheFrameAtTheFrontAndIgnoresNull() {
        AdFrameHandler handler = new AdFrameHandler();
        // One entry is queued first; a final size of 2 means only the non-null frame was added,
        // and it went ahead of the seeded entry.
        handler.eventQueue.a.add(Pc.f("queued"));
        Wm frame = new Wm();
        new TaskRunnable(29, new Wm[] {frame}, handler).run();
        new TaskRunnable(29, new Wm[] {null}, handler).run();
        assertEquals(2, handler.eventQueue.a.size());
        assertSame(frame, handler.eventQueue.a.peekFirst().value);
    }

    @Test
    public void kind15StartsTheContentThreadOnceAndOnlyWithoutCachedHashes() {
        SharedPreferenceManager manager = new SharedPreferenceManager();
        manager.enabled = true;
        new MultiTaskRunnable(15, manager).run();
        // If the second run called start() again on the same thread object, Thread would throw
        // IllegalThreadStateException and fail the test.
        new MultiTaskRunnable(15, manager).run();
        assertNotEquals(Thread.State.NEW, manager.contentHashThread.getState());
        SharedPreferenceManager cached = new SharedPreferenceManager();
        cached.enabled = true;
        // With both hash strings already present, kind 15 never creates the thread at all.
        cached.contentUrlHashes = "h1";
        cached.contentVerticalHashes = "h2";
        new MultiTaskRunnable(15, cached).run();
        assertNull(cached.contentHashThread);
    }
}
