// Stands in for Play services' OnCanceledListener as continuations implement it.
package app.tasks;

public interface CanceledListener extends TaskListener {
}
