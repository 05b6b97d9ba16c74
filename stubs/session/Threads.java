// Stands in for the consent SDK's shared threads: the main-thread handler and the background executor.
package session;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final BackgroundExecutor EXECUTOR = new BackgroundExecutor();
}
