// Stands in for lifecycle 2.3.1's LiveData with its posting parts open: a value posted from any thread waits in pendingData until the main thread delivers it.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.tasks.MultiTaskRunnable;

public class PendingLiveData extends MutableLiveData<Object> {
    /** Marks "no value pending". */
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;

    @Override
    public void postValue(Object value) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(21, this));
        }
    }
}
