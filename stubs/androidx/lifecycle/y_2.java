// Stands in for lifecycle 2.3.1's obfuscated LiveData (y): a value posted from any thread waits in f until the main thread delivers it.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.tasks.MultiTaskRunnable;

public class y_2 extends LiveData<Object> {
    /** Marks "no value pending". */
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    @Override
    public void postValue(Object value) {
        boolean post;
        synchronized (a) {
            post = f == k;
            f = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(21, this));
        }
    }

    public void e(Object value) {
        setValue(value);
    }
}
