// Stands in for Play services' TaskExecutors.
package app.tasks;

public final class TaskExecutors {
    public static final InlineExecutor immediate = new InlineExecutor();
}
