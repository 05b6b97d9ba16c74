/*
 * Checks the B3 dispatch of two ad binder stubs: each returns false for code 2 and true for code
 * 1, and only code 1 reaches the callback. The second test writes int 1 and then an AdErrorParcel,
 * and rewinds the parcel so that the stub reads both back.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStubsTest {
    @Test
    public void clickStubHandlesCode1Only() {
        int[] clicks = new int[1];
        AdClickStub stub = new AdClickStub(() -> clicks[0]++);
        assertFalse(stub.B3(2, Parcel.obtain(), Parcel.obtain()));
        assertTrue(stub.B3(1, Parcel.obtain(), Parcel.obtain()));
        // A count of exactly one shows that the code-2 call did not fire the callback.
        assertEquals(1, clicks[0]);
    }

    @Test
    public void inspectorClosedStubReadsTheErrorOnCode1Only() throws Exception {
        AdErrorParcel[] closed = new AdErrorParcel[1];
        AdInspectorClosedStub stub = new AdInspectorClosedStub() {
            @Override
            public void onAdInspectorClosed(AdErrorParcel error) {
                closed[0] = error;
            }
        };
        Parcel data = Parcel.obtain();
        data.writeInt(1);
        new AdErrorParcel(3, "no fill", "ads").writeToParcel(data, 0);
        data.setDataPosition(0);
        // The same data parcel serves both calls, so the code-1 assertion also depends on the
        // code-2 call leaving the read position at the start.
        assertFalse(stub.B3(2, data, Parcel.obtain()));
        assertTrue(stub.B3(1, data, Parcel.obtain()));
        assertEquals(3, closed[0].code);
    }
}
