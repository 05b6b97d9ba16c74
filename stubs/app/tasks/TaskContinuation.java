// Stands in for Play services' Continuation: turns a finished task into a result.
package app.tasks;

public interface TaskContinuation {
    Object then(TaskImpl task) throws Exception;
}
