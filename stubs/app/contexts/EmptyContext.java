// Stands in for Kotlin's EmptyCoroutineContext: a context with no elements.
package app.contexts;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
