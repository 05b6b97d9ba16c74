// Stands in for WorkManager's generationalId: the key a work spec is tracked under.
package app.cache;

public final class CacheKeys {
    public static Object keyOf(CacheEntry entry) {
        return entry.id;
    }
}
