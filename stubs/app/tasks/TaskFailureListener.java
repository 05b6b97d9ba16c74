// Stands in for Play services' OnFailureListener.
package app.tasks;

public interface TaskFailureListener {
    void onFailure(Exception e);
}
