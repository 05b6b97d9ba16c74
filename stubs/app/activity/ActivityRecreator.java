// Stands in for AndroidX core's ActivityRecreator: the ActivityThread stop methods, and queueing the stop of an activity recreated before it started.
package app.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.tasks.TaskRunnable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Method performStopWithReason = stopMethod(IBinder.class, boolean.class, String.class);
    public static final Method performStop = stopMethod(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method stopMethod(Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Object field(Activity activity, String name) throws ReflectiveOperationException {
        Field field = Activity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    /** Posts the stop at the front of the main queue when activity still holds the token being recreated. */
    static boolean queueOnStopIfNecessary(Object token, Activity activity) {
        try {
            if (token == null || field(activity, "mToken") != token) {
                return false;
            }
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new TaskRunnable(7, token, field(activity, "mMainThread")));
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
