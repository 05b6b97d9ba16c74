// Stands in for the client library's result callback; kind 4 records a logged event on its EventLogger.
package tasks;

import android.os.Bundle;

import logging.EventLogger;

public final class CallbackTask {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void onResult(Object result) {
        if (kind == 4) {
            ((EventLogger) first).events.add((Bundle) result);
        }
    }
}
