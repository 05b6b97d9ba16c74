// Stands in for Play services' RuntimeExecutionException: a task's failure rethrown by a continuation.
package app.tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
