// Stands in for WorkManager's AbstractFuture.Cancellation: the value of a future that was stopped.
package app.futures;

public final class StoppedState {
}
