// Stands in for the client library's event logger: the events logged, each with its client id.
package logging;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tasks.CallbackTask;

public final class EventLogger {
    public final List<Bundle> events = new CopyOnWriteArrayList<>();

    public static void logEvent(Context context, String clientId, Bundle event, CallbackTask callback) {
        Bundle logged = new Bundle(event);
        logged.putString("client_id", clientId);
        callback.onResult(logged);
    }
}
