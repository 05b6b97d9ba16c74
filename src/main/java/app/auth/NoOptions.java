/*
 * Supplies a shared options object that carries no settings, and makes every instance equal to
 * every other with one common hash.
 */
package app.auth;

import java.util.Arrays;
import java.util.Objects;

import api.ApiOptions;

public final class NoOptions implements ApiOptions {

    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoOptions)) {
            return false;
        }
        // Each comparison is null against null, so any two NoOptions objects compare equal.
        return Objects.equals(null, null)
                && Objects.equals(null, null)
                && Objects.equals(null, null)
                && Objects.equals(null, null)
                && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance gets the same hash, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
