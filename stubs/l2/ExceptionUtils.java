// Stands in for Play services' Objects.equal.
package l2;

import java.util.Objects;

public final class ExceptionUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
