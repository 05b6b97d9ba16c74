// Stands in for the consent SDK's consent information client, built from its parts.
package session;

import android.app.Application;
import android.os.Handler;

import tasks.TaskConfig;

/**
 * Only holds the eight parts it is built from; it has none of the real client's consent-request
 * methods.
 */
public final class SessionClient {
    public final Application application;
    public final SessionRequests requests;
    public final Handler handler;
    public final BackgroundExecutor executor;
    public final SessionLoader loader;
    public final TaskConfig taskConfig;
    public final SessionForm form;
    public final SessionStore store;

    public SessionClient(Application application, SessionRequests requests, Handler handler, BackgroundExecutor executor, SessionLoader loader, TaskConfig taskConfig, SessionForm form, SessionStore store) {
        this.application = application;
        this.requests = requests;
        this.handler = handler;
        this.executor = executor;
        this.loader = loader;
        this.taskConfig = taskConfig;
        this.form = form;
        this.store = store;
    }
}
