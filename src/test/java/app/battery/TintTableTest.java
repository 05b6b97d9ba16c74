/*
 * Checks BatteryMonitor's drawable helpers against AppCompat. Tint lists for the abc drawable id
 * range must match those from AppCompatDrawableManager's non-public getTintList. The progress
 * drawable must have three bitmap layers with the standard ids, and tintDrawable must apply a
 * PorterDuff color filter.
 */
package app.battery;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatDrawableManager;
import com.alnerel.batterychargemeter.R;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.widget.ResourceManagerInternal;

@RunWith(RobolectricTestRunner.class)
public class TintTableTest {
    /**
     * The MaterialComponents DayNight theme wrapper supplies the theme attributes that both sets
     * of tint lists resolve their colors from.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_DayNight_NoActionBar);

    @Test
    public void everyAbcDrawableGetsAppCompatsTintList() throws Exception {
        // getTintList is not public, so reflection with setAccessible is used to call AppCompat's
        // version as the reference.
        Method appCompat = AppCompatDrawableManager.class.getDeclaredMethod("getTintList", Context.class, int.class);
        appCompat.setAccessible(true);
        int e = android.R.attr.state_enabled;
        // The four state sets are default, enabled, enabled+pressed and enabled+checked, enough to
        // tell apart tint lists that vary by state.
        int[][] states = {{}, {e}, {e, android.R.attr.state_pressed}, {e, android.R.attr.state_checked}};
        BatteryMonitor monitor = new BatteryMonitor();
        // Walks every resource id from abc_ab_share_pack_mtrl_alpha to
        // abc_textfield_search_material, so every drawable id in that range is compared.
        for (int id = R.drawable.abc_ab_share_pack_mtrl_alpha; id <= R.drawable.abc_textfield_search_material; id++) {
            ColorStateList want = (ColorStateList) appCompat.invoke(AppCompatDrawableManager.get(), ctx, id);
            ColorStateList got = monitor.getTintList(ctx, id);
            // Both sides must first agree on whether there is a list; the color loop then compares
            // colors only when the reference has one.
            assertEquals("id " + id, want == null, got == null);
            for (int[] s : states) {
                // 1 is the default color passed to getColorForState, returned when no state in the
                // list matches.
                if (want != null) assertEquals("id " + id, want.getColorForState(s, 1), got.getColorForState(s, 1));
            }
        }
        assertNotNull(monitor.getTintList(ctx, R.drawable.abc_switch_thumb_material));
        // ic_notification is outside AppCompat's tint table, so no tint list is expected.
        assertNull(monitor.getTintList(ctx, R.drawable.ic_notification));
    }

    @Test
    public void progressDrawableHasThreeLayersAtTheirIds() {
        LayerDrawable d = BatteryMonitor.createProgressDrawable(ResourceManagerInternal.get(), ctx, R.dimen.abc_star_medium);
        // The abc_star_medium dimension fixes the bitmap width that each layer is checked against
        // below.
        int size = ctx.getResources().getDimensionPixelSize(R.dimen.abc_star_medium);
        assertEquals(3, d.getNumberOfLayers());
        int[] ids = {android.R.id.background, android.R.id.secondaryProgress, android.R.id.progress};
        for (int i = 0; i < 3; i++) {
            assertEquals(ids[i], d.getId(i));
            assertEquals(size, ((BitmapDrawable) d.getDrawable(i)).getBitmap().getWidth());
        }
        // Only the top progress layer's tile mode is checked, and it must repeat along x.
        assertEquals(Shader.TileMode.REPEAT, ((BitmapDrawable) d.getDrawable(2)).getTileModeX());
    }

    @Test
    public void tintDrawableSetsColorFilterWithDefaultMode() {
        ColorDrawable d = new ColorDrawable(Color.WHITE);
        BatteryMonitor.tintDrawable(d, Color.RED, null);
        // A null mode falls back to SRC_IN; the assertions compare whole PorterDuffColorFilter
        // objects, color and mode together.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), d.getColorFilter());
        BatteryMonitor.tintDrawable(d, Color.BLUE, PorterDuff.Mode.MULTIPLY);
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY), d.getColorFilter());
    }
}
