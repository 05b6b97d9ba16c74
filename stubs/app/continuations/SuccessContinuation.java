// Stands in for Play services' Continuation used by continueWithTask: turns a finished task into the next task.
package app.continuations;

import app.tasks.TaskImpl;

public interface SuccessContinuation {
    Object then(TaskImpl task) throws Exception;
}
