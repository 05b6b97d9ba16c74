// Stands in for Play services' OnCanceledListener: told that a task was canceled.
package app.tasks;

public interface TaskListener {
    void onEvent();
}
