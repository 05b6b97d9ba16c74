// Stands in for the consent SDK's consent form, built from its application, requests, store, options and callback.
package session;

import android.app.Application;

import tasks.CallbackTask;

public final class SessionForm {
    public final Application application;
    public final SessionRequests requests;
    public final SessionStore store;
    public final SessionOptions options;
    public final CallbackTask callback;

    public SessionForm(Application application, SessionRequests requests, SessionStore store, SessionOptions options, CallbackTask callback) {
        this.application = application;
        this.requests = requests;
        this.store = store;
        this.options = options;
        this.callback = callback;
    }
}
