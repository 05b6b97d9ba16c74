// Stands in for Play services' cancel-listener registration: the listener and the lock it is called under.
package app.tasks;

public final class ListenerRegistration {
    public final Object lock = new Object();
    public TaskListener listener;

    public ListenerRegistration(TaskListener listener) {
        this.listener = listener;
    }
}
