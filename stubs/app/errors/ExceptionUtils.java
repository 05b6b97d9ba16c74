// Stands in for Play services' Preconditions.checkNotNull.
package app.errors;

public final class ExceptionUtils {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
