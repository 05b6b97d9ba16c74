// Stands in for Play services' OnCompleteListener.
package app.tasks;

public interface TaskCompleteListener {
    void onComplete(TaskImpl task);
}
